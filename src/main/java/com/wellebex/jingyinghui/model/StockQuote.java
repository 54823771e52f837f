/*
 * Holds the quote and position data of one security identified by a CodeInfo: names and codes,
 * market fields, float prices, volumes, and holding figures such as quantity, cost price and
 * market value. Identity rests on codeInfo alone: equals and hashCode use only it, so two quotes
 * for the same CodeInfo are equal whatever their prices. AccountSession.removeHolding also matches
 * on it. Price getters format through QuoteSimpleInitPacket.getDecimalFormat(codeInfo) and fall
 * back to placeholders when codeInfo is null. getChangeRate derives a percentage from latest and
 * previous close and caches it.
 */
package com.wellebex.jingyinghui.model;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.io.Serializable;

public class StockQuote implements Serializable {
    /**
     * Fixed serialization version; changing it breaks reading previously serialized quotes.
     */
    private static final long serialVersionUID = 8126192730607746853L;
    /**
     * Sole key for equals and hashCode. While it is null, getCode returns "", getCodeType returns
     * -1 and the formatted price getters return placeholders.
     */
    private CodeInfo codeInfo;
    private String stockName, shortName, englishName, pinyin, pinyinCode, exchangeCode,
            alias, market, timeStamp, buyLevel, sellLevel, changeRate, subType, securityType, category, sector, industry;
    private String fullName;
    /**
     * Raw prices as floats; getChangeValue and getChangeRate compute from latestPrice and
     * previousClose.
     */
    private float previousClose, latestPrice, turnover, dayChange;
    private int volume, dealCount;
    private String openPrice, lastTradeTime, highPrice, lowPrice;
    private String unit, priceTag, rank;
    private String exchange;
    private String sortKey;
    private String shortCode;
    private int lotSize;
    private String marketCode, notes, extra, remark, dayRange;
    private String blockCode;;
    private String assetType;
    private int holdingCount = 0;
    /**
     * Quantity is kept as a string with default "0", unlike the integer availableQty and
     * holdingCount, which default to 0.
     */
    private String quantity = "0";
    private int availableQty = 0;
    private float costPrice = 0;
    private double marketValue = 0;
    private String tradeStatus, tag, status;

    public String getNotes() {
        return notes;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getExtra() {
        return extra;
    }

    public void setStockName(String stockName) {
        // The name is passed through ToastUtil.toHalfWidthOrEmpty and then trimmed, so getStockName may
        // differ from the raw input.
        this.stockName = ToastUtil.toHalfWidthOrEmpty(stockName).trim();
    }

    public String getRank() {
        return rank;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    public String getTag() {
        return tag;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getStatus() {
        return status;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getShortName() {
        return shortName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStockName() {
        return stockName;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getCode() {
        return codeInfo == null ? "" : codeInfo.getCode();
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public int getCodeType() {
        return codeInfo == null ? -1 : codeInfo.getCodeType();
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public float getPreviousClose() {
        return previousClose;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Formats with the decimal format chosen for this security by QuoteSimpleInitPacket; returns
     * "" when codeInfo is null.
     */
    public String getFormattedPreviousClose() {
        return codeInfo == null ? ""
                : QuoteSimpleInitPacket.getDecimalFormat(codeInfo)
                .format(previousClose);
    }

    public void setSellLevel(String sellLevel) {
        this.sellLevel = sellLevel;
    }

    public float getLatestPrice() {
        return latestPrice;
    }

    public void setBuyLevel(String buyLevel) {
        this.buyLevel = buyLevel;
    }

    public String getFormattedLatestPrice() {
        return codeInfo == null ? "" : QuoteSimpleInitPacket
                .getDecimalFormat(codeInfo).format(latestPrice);
    }

    /**
     * Formats latestPrice − previousClose with the security's decimal format, for example 10.5 −
     * 10.0 gives 0.5 in that format. Without codeInfo it returns "--", not the "" that the price
     * getters use.
     */
    public String getChangeValue() {
        return (codeInfo != null) ? QuoteSimpleInitPacket
                .getDecimalFormat(codeInfo).format(latestPrice - previousClose)
                : "--";
    }

    /**
     * A non-empty changeRate from setChangeRate is returned as is. Otherwise the rate is computed
     * as (latest − previous) × 100 / previous, formatted with ToastUtil.getDecimalFormat(),
     * suffixed with "%" and stored. For example, previous 10 and latest 10.5 give 5, then "%".
     * Once stored, the value is returned even after the prices change, until setChangeRate clears
     * it to null or "".
     */
    public String getChangeRate() {
        if (changeRate == null || changeRate.length() == 0) {
            // Returns "0.00%" instead of dividing when ToastUtil.isNearZero judges previousClose
            // near zero. This result is not stored, so the rate is computed once a real previous
            // close is set.
            if (ToastUtil.isNearZero(previousClose))
                return "0.00%";
            changeRate = ToastUtil.getDecimalFormat()
                    .format((latestPrice - previousClose) * 100 / previousClose)
                    + "%";
        }
        return changeRate;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public int getHoldingCount() {
        return holdingCount;
    }

    public String getQuantity() {
        return quantity;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public String getMarket() {
        return market;
    }

    public String getExchange() {
        return exchange;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSellLevel() {
        return sellLevel;
    }

    public String getBuyLevel() {
        return buyLevel;
    }

    public String getAlias() {
        return alias;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setDayChange(float dayChange) {
        this.dayChange = dayChange;
    }

    public void setLotSize(int lotSize) {
        this.lotSize = lotSize;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTurnover(float turnover) {
        this.turnover = turnover;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getPinyinCode() {
        return pinyinCode;
    }

    public void setPinyinCode(String pinyinCode) {
        this.pinyinCode = pinyinCode;
    }

    public void setPreviousClose(float previousClose) {
        this.previousClose = previousClose;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLatestPrice(float latestPrice) {
        this.latestPrice = latestPrice;
    }

    public void setHoldingCount(int holdingCount) {
        this.holdingCount = holdingCount;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getDayRange() {
        return dayRange;
    }

    public void setDayRange(String dayRange) {
        this.dayRange = dayRange;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public float getDayChange() {
        return dayChange;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public int getLotSize() {
        return lotSize;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getSortKey() {
        return sortKey;
    }

    public float getTurnover() {
        return turnover;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public int getVolume() {
        return volume;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDealCount() {
        return dealCount;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (getClass() != obj.getClass())
            return false;
        StockQuote other = StockQuote.class.cast(obj);
        if (codeInfo == null) {
            if (other.getCodeInfo() != null)
                return false;
        } else if (!codeInfo.equals(other.getCodeInfo()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only codeInfo, and 0 when it is null. Calling setCodeInfo
        // on a quote already stored in a hash-based collection changes its hash, so that
        // collection can no longer find it.
        return codeInfo == null ? 0 : codeInfo.hashCode();
    }
}
