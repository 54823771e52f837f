/*
 * Describes one product as a serializable record of string attributes (identity, dates, investment
 * limits, fees, rates, text and links), two flags for subscribed and selected, an icon value, and
 * a list of StockQuote holdings. Setters store values as given, except setDescription, which turns
 * null into an empty string. addHolding creates the holdings list on first use, while getHoldings
 * returns null until addHolding or setHoldings has run, so readers must handle null.
 */
package com.wellebex.jingyinghui.model;

import com.wellebex.jingyinghui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetail implements Serializable {

	/**
	 * Fixed version number for Java serialization. Changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1314520L;
	/**
	 * All string attributes start as null and are only ever replaced by their setters.
	 */
	private String code, category, type, name, status, issuer, startDate,
			endDate;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/** 是否已经认购 **/
	private boolean subscribed;
	/** 投资风险等级 **/
	private String riskLevel, period, minInvest, maxInvest, fee, currency,
			benchmark, manager, yieldRate, netValue, strategy, description,
			imageUrl, link, note;
	/**
	 * Starts false and is changed only through setSelected.
	 */
	private boolean selected = false;
	/**
	 * Null until addHolding or setHoldings runs.
	 */
	private List<StockQuote> holdings;
	private R.drawable icon;

	public R.drawable getIcon() {
		return icon;
	}

	/**
	 * Stores the caller's list by reference, so a later addHolding appends to that same list.
	 */
	public void setHoldings(List<StockQuote> holdings) {
		this.holdings = holdings;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setIcon(R.drawable icon) {
		this.icon = icon;
	}

	/**
	 * Creates the list on first add and appends without checking for duplicates, so the same quote
	 * can appear twice.
	 */
	public void addHolding(StockQuote holding) {
		if (holdings == null)
			holdings = new ArrayList<StockQuote>();
		holdings.add(holding);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * May return null, since the list is not created until a holding is added or set.
	 */
	public List<StockQuote> getHoldings() {
		return holdings;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getName() {
		return name;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getType() {
		return type;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setMinInvest(String minInvest) {
		this.minInvest = minInvest;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setMaxInvest(String maxInvest) {
		this.maxInvest = maxInvest;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getMinInvest() {
		return minInvest;
	}

	public void setNetValue(String netValue) {
		this.netValue = netValue;
	}

	public String getMaxInvest() {
		return maxInvest;
	}

	public void setYieldRate(String yieldRate) {
		this.yieldRate = yieldRate;
	}

	public String getCurrency() {
		return currency;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getNetValue() {
		return netValue;
	}

	public void setStrategy(String strategy) {
		this.strategy = strategy;
	}

	public String getYieldRate() {
		return yieldRate;
	}

	public void setBenchmark(String benchmark) {
		this.benchmark = benchmark;
	}

	public String getManager() {
		return manager;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getStrategy() {
		return strategy;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getBenchmark() {
		return benchmark;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPeriod() {
		return period;
	}

	public String getFee() {
		return fee;
	}

	public void setDescription(String description) {
		// After this setter runs, getDescription never returns null, but before any call it still
		// returns the field's initial null.
		if (description == null)
			this.description = "";
		else
			this.description = description;
	}

	public String getStatus() {
		return status;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public boolean isSubscribed() {
		return subscribed;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLink() {
		return link;
	}

	public String getNote() {
		return note;
	}

}
