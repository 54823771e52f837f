/*
 * A compound view that inflates group_detail_view into itself and displays one ProductDetail as a
 * creation date, a latest-modification date, up to three tags, a number and three values.
 * bindGroup is the main entry point: it keeps the group and passes each field through a show
 * method, which both stores the raw string and writes the view text. The getters return those
 * stored strings. The plain setters change only the stored string, never the screen. Clicks on the
 * relate icon go to GroupDetailClickListener, and clicks on visible tags go to
 * GroupDetailClickListener2, each given this view.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailView extends LinearLayout {

	/**
	 * Assigned before initViews in both constructors, because initViews inflates the layout from
	 * it.
	 */
	Context context;

	private TextView tag1View;
	private TextView tag2View;
	private TextView tag3View;
	private TextView num1View;
	private TextView num2View;
	private TextView num3View;
	private TextView createView;
	private TextView modifyView;
	private TextView numberView;

	/**
	 * These hold the last strings passed to a show method or setter, and start empty rather than
	 * null.
	 */
	private String createTime = "";
	private String modifyTime = "";
	private String number = "";
	private String num1Value = "";
	private String num2Value = "";
	private String num3Value = "";
	private String tags = "";
	private String extra = "";
	private String remark = "";

	/**
	 * Set only by bindGroup, so it is null until the first bind.
	 */
	private ProductDetail group;

	private ImageView relateIcon;

	public GroupDetailView(Context context) {
		super(context);
		this.context = context;

		// Must run here, because every show method writes to views that initViews looks up.
		this.initViews();
	}

	public String getCreateTime() {
		return createTime;
	}

	public void bindGroup(ProductDetail group) {
		this.group = group;
		showCreateTime(group.getRiskLevel());
		showModifyTime(group.getYieldRate());
		showTags(group.getIssuer());
		// The strategy value is formatted to two decimal places first, so getNumber returns the
		// formatted text, not the raw value.
		showNumber(ToastUtil.formatDecimalPlaces(2, group.getStrategy()));
		// showNum1 and showNum2 parse their input as a double, so a non-numeric max-invest or
		// benchmark value throws here and stops the rest of the bind.
		showNum1(group.getMaxInvest());
		showNum2(group.getBenchmark());
		showNum3(group.getNetValue());
	}

	/**
	 * Like the other plain setters, this only updates the stored string and leaves the view text
	 * as it was.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Requires a prior bindGroup call, since group is read here. Passing false shows "--" but
	 * keeps the old num2Value.
	 */
	public void refreshNum2(boolean focus) {
		if (focus) {
			showNum2(group.getBenchmark());
		} else {
			num2View.setText("--");
		}
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNum1Value() {
		return num1Value;
	}

	public void setNum1Value(String num1) {
		this.num1Value = num1;
	}

	public String getNum2Value() {
		return num2Value;
	}

	public void setNum2Value(String num2) {
		this.num2Value = num2;
	}

	public String getNum3Value() {
		return num3Value;
	}

	public void setNum3Value(String num3) {
		this.num3Value = num3;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getRemark() {
		return remark;
	}

	public GroupDetailView(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;

		this.initViews();
	}

	public void showCreateTime(String timeStr) {
		this.createTime = timeStr;
		createView.setText("创建:" + ToastUtil.toDashedDate(timeStr));
	}

	public ProductDetail getGroup() {
		return group;
	}

	public void showModifyTime(String timeStr) {
		this.modifyTime = timeStr;
		// A time of "0" shows "--" instead of a date. A null time throws here, after modifyTime
		// has already been overwritten.
		if (modifyTime.equals("0")) {
			modifyView.setText("最新修改:--");
		} else {
			modifyView.setText("最新修改:" + ToastUtil.toDashedDate(timeStr));
		}

	}

	public void showNumber(String number) {
		this.number = number;
		numberView.setText(number);
	}

	public void showNum1(String num1) {
		this.num1Value = num1;
		// The value is stored before it is parsed, so input such as "abc" is kept in num1Value
		// even though parseDouble throws and the view keeps its old text.
		num1View.setText(ToastUtil.formatPercent(Double.parseDouble(num1)));
	}

	public void showNum2(String num2) {
		this.num2Value = num2;
		num2View.setText(ToastUtil.formatPercent(Double.parseDouble(num2)));
	}

	public void showNum3(String num3) {
		this.num3Value = num3;
		// Unlike num1 and num2, this value is shown exactly as given, with no parsing or percent
		// formatting.
		num3View.setText(num3);
	}

	/**
	 * Only the first three comma-separated values are shown, and any further ones are dropped.
	 * Views beyond the value count are cleared and hidden, so tags from an earlier bind do not stay.
	 * An empty string still yields one empty tag, and split drops trailing empty values.
	 */
	public void showTags(String tags) {
		List<TextView> tagViews = new ArrayList<TextView>();
		tagViews.add(tag1View);
		tagViews.add(tag2View);
		tagViews.add(tag3View);

		String[] tagValues = tags.split(",");

		int listSize = tagValues.length;
		// With input "a,b,c,d", four values are found, but listSize is capped at 3, so "d" is
		// never shown.
		if (tagValues.length > tagViews.size()) {
			listSize = tagViews.size();
		}
		for (int i = 0; i < listSize; i++) {
			TextView view = tagViews.get(i);
			view.setText(tagValues[i]);
			view.setVisibility(View.VISIBLE);
			// A new listener is attached on every bind to each visible tag. Hidden tags keep the
			// listener from an earlier bind, but they cannot be clicked while GONE.
			view.setOnClickListener(new GroupDetailClickListener2(this));
		}
		for (int i = listSize; i < tagViews.size(); i++) {
			TextView view = tagViews.get(i);
			view.setText("");
			view.setVisibility(View.GONE);
		}

	}

	private void initViews() {

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// With attachToRoot set to true, the inflated children are added to this LinearLayout, and
		// the returned view is this view itself.
		View layout = layoutInflater.inflate(R.layout.group_detail_view, this, true);
		this.numberView = (TextView) layout.findViewById(R.id.lead_detail_number);
		this.relateIcon = (ImageView) layout.findViewById(R.id.group_relate);
		this.tag1View = (TextView) layout.findViewById(R.id.lead_detail_tag1);
		this.tag2View = (TextView) layout.findViewById(R.id.lead_detail_tag2);
		this.tag3View = (TextView) layout.findViewById(R.id.lead_detail_tag3);
		this.num1View = (TextView) layout.findViewById(R.id.lead_detail_num1);
		this.num2View = (TextView) layout.findViewById(R.id.lead_detail_num2);
		this.num3View = (TextView) layout.findViewById(R.id.lead_detail_num3);
		this.createView = (TextView) layout.findViewById(R.id.lead_detail_create);
		this.modifyView = (TextView) layout.findViewById(R.id.lead_detail_modify);

		this.relateIcon.setOnClickListener(new GroupDetailClickListener(this));

	}
}
