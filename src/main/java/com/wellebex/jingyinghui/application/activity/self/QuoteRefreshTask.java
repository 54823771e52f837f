/*
 * Writes one real-time quote snapshot into SelfStockDetailActivity's text views, then recolors the
 * detail row and title by price direction. StockDetailHandler computes most values off the packet
 * and passes them to the constructor. Run reads the latest price, prevClose and baseValue live
 * from the activity. Those three therefore reflect the activity when the UI thread executes the
 * task, not when the task was built.
 */
package com.wellebex.jingyinghui.application.activity.self;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.NamedCount;
import com.wellebex.jingyinghui.update.ToastUtil;

class QuoteRefreshTask implements Runnable {
    private final StockDetailHandler handler;
    private final String changedPrice;
    private final String changedRate;
    private final float dataField1;
    private final float dataField3;
    private final float dataField4;
    private final NamedCount dataField6;
    private final float dataField7;
    private final String changedPriceRate;
    private final float dataField5;
    private final long dataField11;
    private final float dataField10;
    private final String dataField12;

    QuoteRefreshTask(StockDetailHandler stockDetailHandler, String changedPrice,
                     String changedRate, float dataField1, float dataField3, float dataField4,
                     NamedCount dataField6, float dataField7, String changedPriceRate,
                     float dataField5, long dataField11, float dataField10, String dataField12) {
        this.handler = stockDetailHandler;
        this.changedPrice = changedPrice;
        this.changedRate = changedRate;
        this.dataField1 = dataField1;
        this.dataField3 = dataField3;
        this.dataField4 = dataField4;
        this.dataField6 = dataField6;
        this.dataField7 = dataField7;
        this.changedPriceRate = changedPriceRate;
        this.dataField5 = dataField5;
        this.dataField11 = dataField11;
        this.dataField10 = dataField10;
        this.dataField12 = dataField12;
    }

    @Override
    public void run() {
        handler.activity.priceView.setText(ToastUtil.formatDecimalPlaces(2,
                "" + handler.activity.stockModel.getLatestPrice()));
        handler.activity.changeView.setText(changedPrice);
        handler.activity.changeRateView.setText(changedRate);

        handler.activity.dataField1.setText(ToastUtil.formatDecimalPlaces(2, "" + dataField1));
        handler.activity.dataField2.setText(ToastUtil.formatDecimalPlaces(2,
                "" + handler.activity.prevClose));
        handler.activity.dataField3.setText(ToastUtil.formatDecimalPlaces(2, "" + dataField3));
        handler.activity.dataField4.setText(ToastUtil.formatDecimalPlaces(2, "" + dataField4));
        handler.activity.dataField6.setText(dataField6.name);

        // 跳过 Infinity 等无效值
        if (!ToastUtil.formatDecimalPlaces(2, "" + dataField7).contains(
                "i")) {
            handler.activity.dataField7.setText(ToastUtil.formatDecimalPlaces(2, "" + dataField7));
        }
        handler.activity.dataField8.setText("" + changedPriceRate);

        // This branch and the isStockType branch below both set dataField5, dataField9 and
        // dataField11. For a code that passes both checks, the stock-type branch runs second, and
        // its values are the ones left showing.
        if (ToastUtil.isMarket4096Sub(handler.activity.stockModel.getCodeInfo())) {
            handler.activity.dataField9.setText("--");
            handler.activity.dataField5.setText(ToastUtil.formatVolume((long) dataField5,
                    100));
            handler.activity.dataField11.setText(ToastUtil.formatDecimal(
                    "" + dataField11, 2));
        }
        // The dataField10 view shows baseValue. The dataField10 value passed in, price times
        // baseValue, is shown in dataField9 by the stock-type branch.
        handler.activity.dataField10.setText(ToastUtil.formatVolume((long) handler.activity.baseValue,
                0));
        if (ToastUtil.isStockType(handler.activity.stockModel.getCodeType())) {
            // Here dataField11 gets a "手" suffix; the isMarket4096Sub branch above writes it
            // without one.
            handler.activity.dataField11.setText(ToastUtil.formatDecimal(
                    "" + dataField11, 2) + "手");
            handler.activity.dataField9.setText(ToastUtil.formatDecimal(
                    "" + dataField10, 2));

            handler.activity.dataField5.setText(ToastUtil.formatVolume((long) dataField5,
                    0));
        }
        handler.activity.dataField12.setText(dataField12);

        // Unlike PriceColorTask and TrendRefreshTask, equality counts as a rise here. A latest
        // price of 10.00 against a prevClose of 10.00 therefore takes the red branch.
        if (handler.activity.stockModel.getLatestPrice() >= handler.activity.prevClose) {
            handler.activity.detailRow
                    .setBackgroundColor(handler.activity.getResources().getColor(R.color.red));
            handler.activity.setCustomeTitleLineBackground(R.color.title_red_color);
            handler.activity.setCustomeTitleBackground(R.color.red);
        } else if (handler.activity.stockModel.getLatestPrice() < handler.activity.prevClose) {
            handler.activity.detailRow
                    .setBackgroundColor(handler.activity.getResources().getColor(R.color.green));
            handler.activity.setCustomeTitleLineBackground(R.color.title_green_color);
            handler.activity.setCustomeTitleBackground(R.color.green);
        }
    }
}
