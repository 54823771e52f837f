/*
 * Fills SelfStockDetailActivity's quote text views from constructor values and the activity's
 * stockModel, then recolors the detail row and title bar by price direction. It writes the same
 * views as QuoteRefreshTask but computes the price change itself. It also leaves some views
 * untouched when their new text is a placeholder.
 */
package com.wellebex.jingyinghui.application.activity.self;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.NamedCount;
import com.wellebex.jingyinghui.update.ToastUtil;

class TrendRefreshTask implements Runnable {
    private final SelfStockDetailActivity activity;
    private final float openPrice;
    private final float maxPrice;
    private final float minPrice;
    private final NamedCount priceInfo;
    private final float turnoverRate;
    private final String changePercentText;
    private final float totalAmount;
    private final long volume;
    private final float flowValue;
    private final String turnoverText;

    TrendRefreshTask(SelfStockDetailActivity selfStockDetailActivity, float openPrice, float maxPrice,
                     float minPrice, NamedCount priceInfo, float turnoverRate, String changePercentText,
                     float totalAmount, long volume, float flowValue, String turnoverText) {
        this.activity = selfStockDetailActivity;
        this.openPrice = openPrice;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.priceInfo = priceInfo;
        this.turnoverRate = turnoverRate;
        this.changePercentText = changePercentText;
        this.totalAmount = totalAmount;
        this.volume = volume;
        this.flowValue = flowValue;
        this.turnoverText = turnoverText;
    }

    @Override
    public void run() {
        activity.priceView.setText(ToastUtil.formatDecimalPlaces(2, ""
                + activity.stockModel.getLatestPrice()));
        // The change is the latest price minus stockModel's previous close, while dataField2 shows
        // activity.prevClose. For example, 10.50 against 10.00 shows 0.50.
        float updown = activity.stockModel.getLatestPrice()
                - activity.stockModel.getPreviousClose();
        activity.changeView.setText(ToastUtil.formatDecimalPlaces(2, "" + updown));
        // Shows stockModel's change rate exactly as stored. StockDetailHandler sets that rate to
        // null on each real-time packet.
        activity.changeRateView.setText(activity.stockModel.getChangeRate());

        activity.dataField1.setText(ToastUtil.formatDecimalPlaces(2, "" + openPrice));
        activity.dataField2.setText(ToastUtil.formatDecimalPlaces(2, ""
                + activity.prevClose));
        activity.dataField3.setText(ToastUtil.formatDecimalPlaces(2, "" + maxPrice));
        activity.dataField4.setText(ToastUtil.formatDecimalPlaces(2, "" + minPrice));
        activity.dataField6.setText(priceInfo.name);

        // 跳过 Infinity 等无效值
        if (!ToastUtil.formatDecimalPlaces(2, "" + turnoverRate).contains(
                "i")) {
            activity.dataField7.setText(ToastUtil.formatDecimalPlaces(2, "" + turnoverRate));
        }

        // A percent text starting with "0.00%" or "--" is not written, so dataField8 keeps its
        // previous value.
        if (!changePercentText.startsWith("0.00%")
                && !changePercentText.startsWith("--")) {
            activity.dataField8.setText("" + changePercentText);
        }

        activity.dataField10.setText(ToastUtil.formatVolume((long) activity.baseValue,
                0));

        // Both branches write dataField5, dataField9 and dataField11. For a code passing both
        // checks, the isMarket4096Sub branch runs last and its values stay, the reverse of
        // QuoteRefreshTask's order.
        if (ToastUtil.isStockType(activity.stockModel.getCodeType())) {
            activity.dataField5.setText(ToastUtil.formatVolume((long) totalAmount, 0));
            activity.dataField11.setText(ToastUtil.formatDecimal("" + volume, 2) + "手");
            activity.dataField9.setText(ToastUtil.formatDecimal("" + flowValue, 2));
        }
        if (ToastUtil.isMarket4096Sub(activity.stockModel.getCodeInfo())) {
            activity.dataField5.setText(ToastUtil.formatVolume((long) totalAmount,
                    100));
            activity.dataField11.setText(ToastUtil.formatDecimal("" + volume, 2) + "手");
            activity.dataField9.setText("--");
        }
        // A "--" turnover text likewise leaves dataField12 showing its earlier value.
        if (!turnoverText.startsWith("--")) {
            activity.dataField12.setText(turnoverText);
        }

        // The comparisons are strict, so a price equal to prevClose keeps the earlier colors.
        // QuoteRefreshTask paints that case red.
        if (activity.stockModel.getLatestPrice() > activity.prevClose) {
            activity.detailRow
                    .setBackgroundColor(activity.getResources().getColor(R.color.red));
            activity.setCustomeTitleLineBackground(R.color.title_red_color);
            activity.setCustomeTitleBackground(R.color.red);
        } else if (activity.stockModel.getLatestPrice() < activity.prevClose) {
            activity.detailRow
                    .setBackgroundColor(activity.getResources().getColor(R.color.green));
            activity.setCustomeTitleLineBackground(R.color.title_green_color);
            activity.setCustomeTitleBackground(R.color.green);
        }
    }
}
