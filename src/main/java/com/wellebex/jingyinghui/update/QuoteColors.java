/*
 * Maps market figures to display colors: a value against a reference, the summed five-level buy
 * and sell depth of a quote packet, or a percent string. A rise maps to RISE_RED and a fall to
 * FALL_GREEN. No change or a zero value maps to WHITE, or to BLACK when asked. The rest is ARGB
 * color constants and a resource lookup.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.graphics.Color;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;

public class QuoteColors {

    public static final int WHITE = Color.WHITE;

    public static final int GRAY_BLUE = 0xFF373737;

    public static final int BLACK = 0xFF000000;
    public static final int BLACK_TEXT = BLACK;

    public static final int RISE_RED = 0xFFFF1717;
    public static final int FALL_GREEN = 0xFF17E100;
    public static final int WHITE_TEXT = Color.WHITE;
    public static final int LIGHT_RED = 0xFFF2E400;
    public static final int BLACK_LINE = Color.BLACK;

    /**
     * final fixes only the array reference; callers can still overwrite its elements.
     */
    public static final int[] CHART_COLORS = new int[]{0xFFFFFF00, 0xFF00FF00, 0xFF008AFF,};
    public static final int[] CHART_COLORS_ALT = new int[]{0xFFFFFF00, 0xFF00FF00, 0xFF008AFF};

    public static final int DARK_BLUE = 0xFF0042FF;

    /**
     * A last of exactly 0 (or -0) gives WHITE without comparing. Otherwise Float.compare decides:
     * 10.5 against 10.0 gives RISE_RED, equal values give WHITE and a lower value gives
     * FALL_GREEN. A NaN last compares greater and gives RISE_RED.
     */
    public static int colorOfChange(float last, float reference) {
        int termColor = WHITE;
        if (0 != last) {
            int flag = Float.compare(last, reference);
            if (flag > 0)
                termColor = RISE_RED;
            else if (0 == flag)
                termColor = WHITE;
            else
                termColor = FALL_GREEN;
        }
        return termColor;
    }

    /**
     * 获取增减颜色,如果没有涨跌则按 flagged 使用白色或黑色
     */
    public static int colorOfChangeFlagged(float last, float reference, boolean flagged) {
        int termColor = WHITE;
        if (0 == last) {
            termColor = flagged ? WHITE : BLACK;
        } else {
            int flag = Float.compare(last, reference);
            if (flag > 0)
                termColor = RISE_RED;
            else {
                if (0 == flag)
                    termColor = flagged ? WHITE : BLACK;
                else
                    termColor = FALL_GREEN;
            }
        }
        return termColor;
    }

    /**
     * Compares total buy volume with total sell volume across five levels. Buys 100 and 50 against
     * sells 80 and 40, rest 0, give a diff of 30 and RISE_RED; equal totals give WHITE.
     */
    public static int colorOfDepth(long buyCount1, long buyCount2, long buyCount3, long buyCount4, long buyCount5,
                                   long sellCount1, long sellCount2, long sellCount3, long sellCount4, long sellCount5) {
        int color = WHITE;

        long diff = buyCount1 + buyCount2 + buyCount3 + buyCount4 + buyCount5 - sellCount1 - sellCount2 - sellCount3
                - sellCount4 - sellCount5;
        if (0 == diff) {
            color = WHITE;
        } else if (diff > 0) {
            color = RISE_RED;
        } else {
            color = FALL_GREEN;
        }
        return color;
    }

    /**
     * Reads a color resource by id through the context's Resources. An unknown id throws
     * Resources.NotFoundException.
     */
    public static int getColorRes(Context c, int id) {
        return c.getResources().getColor(id);
    }

    public static int colorOfOrderBook(QuoteRealTimePacket packet) {
        return colorOfDepth(packet.getBuyCount1(), packet.getBuyCount2(), packet.getBuyCount3(), packet.getBuyCount4(),
                packet.getBuyCount5(), packet.getSellCount1(), packet.getSellCount2(), packet.getSellCount3(),
                packet.getSellCount4(), packet.getSellCount5());
    }

    /**
     * One trailing % is removed before parsing, so "-1.25%" gives -1.25 and FALL_GREEN. Null or
     * unparsable text leaves 0 and gives WHITE. "NaN" parses but is neither 0 nor positive, so it
     * gives FALL_GREEN.
     */
    public static int colorOfPercent(String percent) {
        float result = 0;
        if (null != percent) {
            String s = percent;
            if (percent.endsWith("%")) {
                s = percent.substring(0, percent.length() - 1);
            }
            try {
                result = Float.parseFloat(s);
            } catch (Exception e) {

            }
        }
        return result == 0 ? WHITE : result > 0 ? RISE_RED : FALL_GREEN;
    }

    /**
     * 半透明黑
     */
    public static int TRANSLUCENT_WHITE = 1962934272;

    /**
     * This field and those after it are not final, so an assignment anywhere changes what every
     * later reader sees.
     */
    public static int LIGHT_GRAY = -1189593;

    public static int DARK_GRAY = -4060661;

    public static int GRAY = -10646619;

    public static int SLATE_GRAY = -16155611;

    /**
     * 黑色
     */
    public static int BLACK_BACKGROUND = -16777216;

    /**
     * 蓝色
     */
    public static int BLUE = -16768705;

    /**
     * 半透明黑
     */
    public static int TRANSLUCENT_WHITE_ALT = 1962934272;

    public static int TEAL = -15523499;

    /**
     * 全透明白色
     */
    public static int WHITE_MAX = 0x00FFFFFF;

    /**
     * 白色
     */
    public static int WHITE_SOLID = 0xFFFFFFFF;

    /**
     * 暗黑灰色
     */
    public static int DIM_GRAY = -13421773;

    /**
     * 白色
     */
    public static int WHITE_ACCENT = 0xFFFFFFFF;

    public static int LIGHT_RED_ALT = -859136;

    /**
     * Both the reference and the elements can be replaced by any caller, since the field is not
     * final and arrays are mutable.
     */
    public static int[] GRADIENT_COLORS = new int[]{-1048576, -15689215};

    /**
     * 黑阴影色
     */
    public static int SHADOW = -1157627904;

    /**
     * 钢蓝色
     */
    public static int STEEL_BLUE = -7232058;

    /**
     * 深蓝色
     */
    public static int NAVY = -14724726;

    public static int TEAL_ALT = -15523499;

    public static int DEFAULT_TEXT = -9208187;

    /**
     * 白色
     */
    public static int BACKGROUND = -1;

    /**
     * 不透明暗黑色
     */
    public static int OPAQUE_BLACK = 0xFF000000;

    /**
     * 暗灰色
     */
    public static int DARK_SLATE = -13421773;
}
