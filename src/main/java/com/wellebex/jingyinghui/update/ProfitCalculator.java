/*
 * Computes a dynamic price-earnings ratio as text. The earnings are annualized from the quarters
 * reported so far, and the result is "--" whenever an input makes it meaningless.
 */
package com.wellebex.jingyinghui.update;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.jingyinghui.model.NamedCount;

/**
 * 动态市盈率: 价格 / (每股收益 / 财报季度数 * 4)。name 为显示文字, 没有收益数据时为 "--"。
 */
public class ProfitCalculator {
    public static NamedCount calculate(CodeInfo codeInfo, float perIncome, float quarter, float high,
                                       float prevClose, float price) {
        NamedCount result = new NamedCount();
        result.name = "--";
        // 未成交时用昨收价
        float p = ToastUtil.isNearZero(price) ? prevClose : price;
        // For example, perIncome 0.5 over quarter 2 annualizes to 1.0, so price 10 gives a ratio
        // of 10. A quarter outside 1 to 4, a null codeInfo, or zero income or price keeps "--".
        if (codeInfo != null && quarter >= 1 && quarter <= 4 && !ToastUtil.isNearZero(perIncome)
                && !ToastUtil.isNearZero(p)) {
            float yearIncome = perIncome / quarter * 4;
            result.name = ToastUtil.getDecimalFormat().format(p / yearIncome);
        }
        return result;
    }
}
