/*
 * Static helpers shared across a quote and trading client, grouped into four kinds of work. The
 * first kind converts and formats strings and numbers: dates in yyyyMMdd and HHmmss form, amounts
 * with 万/亿 units, volumes, percentages, hex and MD5 text, and full-width and half-width
 * characters. The second kind is predicates over CodeInfo code types and the market values that
 * MarketTypeUtils derives. The third kind is UI work such as toasts, dialogs and date pickers,
 * which runs at once on the main thread and is otherwise posted through the shared main-looper
 * Handler. The fourth kind queries the device, the network and bundled resources. The shared state
 * is that Handler, the click timestamp used to reject rapid clicks, and two DecimalFormat
 * instances reused by every caller.
 */
package com.wellebex.jingyinghui.update;

import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.ta.TAApplication;
import com.wellebex.jingyinghui.trade.AppConfig;
import com.wellebex.jingyinghui.ta.util.bitmap.TABitmapCacheWork;
import com.wellebex.jingyinghui.ta.util.bitmap.TABitmapCallBackHanlder;
import com.wellebex.jingyinghui.ta.util.bitmap.TADownloadBitmapHandler;
import com.wellebex.jingyinghui.ta.util.extend.draw.DensityUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so the fields below are process-wide and can be reached from any thread;
 * isRapidClick is the only method that synchronizes.
 */
public class ToastUtil {
    /**
     * Milliseconds of the last click that isRapidClick accepted. Starting at 0 means the first
     * call always passes the 500 ms window.
     */
    private static long lastClickTime = 0;

    static SimpleDialog dialog;

    static Context dialogContext;

    /**
     * float类型的比较参考值
     */
    static final float FLOAT_EPSILON = 0.00001f;

    /**
     * Bound to the main looper when the class loads, so a Runnable posted here from any background
     * thread runs on the UI thread.
     */
    private static Handler mainHandler      = new Handler(Looper.getMainLooper());

    /**
     * The "%" suffix in the pattern makes DecimalFormat multiply by 100 first, so 0.1234 formats
     * as "12.34%". The instance is shared and DecimalFormat is not synchronized.
     */
    private static DecimalFormat percentFormat = new DecimalFormat("0.00%");

    /**
     * Shared by formatChangeRate and handed out by getDecimalFormat, so any caller that changes
     * its pattern or rounding through that getter also changes formatChangeRate output.
     */
    private final static DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * 截取'-'之前的部分
     *
     * @param orignalStr    原始
     * @return              格式化
     */
    public static String cutBeforeDash(String orignalStr){
        // Keeps everything before the first dash: "ab-cd-ef" gives "ab", and "-ab" gives "". A
        // null input, or one without a dash, is returned unchanged.
        String resultStr = orignalStr;
        if(resultStr != null && resultStr.contains("-")){
            resultStr = resultStr.substring(0,orignalStr.indexOf("-"));
        }
        return resultStr;
    }

    /**
     * 字符串格式化 yyyyMMdd 转为 yyyy-MM-dd
     *
     * @param str    原始
     * @return              格式化
     */
    public static String toDashedDate(String str){
        // The input comes back unchanged when it cannot be parsed. SimpleDateFormat is lenient by
        // default, so out-of-range fields roll forward: a month of 13 lands in January of the
        // following year instead of failing.
        String date = str;
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = originalFormat.parse(str);
            if(d != null)
                date = dateFormat2.format(d);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 格式化 月-日 格式为MM-dd
     *
     * @param str    原始
     * @return              格式化
     */
    public static String toMonthDay(String str){
        // The MM-dd text is built by hand from the deprecated Date getters. getMonth is
        // zero-based, so month index 8 becomes "09" and index 9 becomes "10". On a parse failure
        // the input is returned as is.
        String date = str;
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMM-dd");
        try {
            Date d = originalFormat.parse(str);
            if(d != null) {
                int month = d.getMonth();
                String month_res = month < 9 ? "0" + (month + 1) : "" + (month + 1);
                int day = d.getDate();
                String day_res = day < 10 ? "0" + day : "" + day;
                date = month_res + "-" + day_res;
            }
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 转全角
     *
     */
    public static String toFullWidth(String input) {

        // A null input fails here at toCharArray.
        char c[] = input.toCharArray();

        for (int i = 0; i < c.length; i++) {

            if (c[i] == ' ') {

                c[i] = '\u3000';

            } else  if (c[i] < '\177') {

                // 65248 (0xFEE0) is the distance from ASCII to the Unicode full-width forms block,
                // so 'A' (65) becomes U+FF21. Every char below 127 except space is shifted, and
                // space maps to the ideographic space U+3000 instead.
                c[i] = (char) (c[i] + 65248);

            }

        }

        return new String(c);

    }
    /**
     * 转半角的函数
     * 空值返回 ""
     */

    public static String toHalfWidthOrEmpty(String input) {
        // Same conversion as toHalfWidth, except that null or empty input returns "" instead of
        // failing.
        String res = "";
        if(TextUtils.isEmpty(input))
            return res;
        char c[] = input.toCharArray();

        for (int i = 0; i < c.length; i++) {

            if (c[i] == '\u3000') {

                c[i] = ' ';

            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {

                // Only U+FF01 to U+FF5E fall inside the strict bounds. Each is shifted back by
                // 65248, so U+FF21 returns to 'A'. Other characters, including CJK text, are left
                // alone.
                c[i] = (char) (c[i] - 65248);

            }

        }

        return new String(c);

    }

    /**
     *
     * 中文要先进行url编码，编码格式为utf-8
     */
    public static String urlEncode(String str){
        String value = "";
        try {
            // URLEncoder turns spaces into '+', which is rewritten as %20. A literal '+' in the
            // input has already been encoded as %2B, so this replacement does not touch it.
            value = URLEncoder.encode(str, "utf-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Decoding ':' and '/' back keeps the scheme and path separators of a whole URL readable
        // while the other characters stay encoded. If encoding threw, value is still "" and both
        // replacements leave it "".
        value = value.replaceAll("%3A", ":");
        value = value.replaceAll("%2F", "/");
        return value;
    }

    /**
     * 转半角的函数
     *
     */

    public static String toHalfWidth(String input) {

        // Unlike toHalfWidthOrEmpty, a null input fails at toCharArray.
        char c[] = input.toCharArray();

        for (int i = 0; i < c.length; i++) {

            if (c[i] == '\u3000') {

                c[i] = ' ';

            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {

                c[i] = (char) (c[i] - 65248);

            }

        }

        return new String(c);

    }

    /**
     * Maps a one-character order status code to its display name, and anything unlisted gives
     * "未知". Both "0" and "B" map to "未报". The argument must not be null, because equals is called
     * on it.
     */
    public static String getOrderStatusName(String orderStatus) {

        String orderStatusName = "未知";

        if (orderStatus.equals("0")) {

            orderStatusName = "未报";

        } else if (orderStatus.equals("1")) {

            orderStatusName = "待报";

        } else if (orderStatus.equals("2")) {

            orderStatusName = "已报";

        } else if (orderStatus.equals("3")) {

            orderStatusName = "已报待撤";

        } else if (orderStatus.equals("4")) {

            orderStatusName = "部成待撤";

        } else if (orderStatus.equals("5")) {

            orderStatusName = "部撤";

        } else if (orderStatus.equals("6")) {

            orderStatusName = "已撤";

        } else if (orderStatus.equals("7")) {

            orderStatusName = "部成";

        } else if (orderStatus.equals("8")) {

            orderStatusName = "已成";

        } else if (orderStatus.equals("9")) {

            orderStatusName = "废单";

        }

        else if (orderStatus.equals("B")) {

            orderStatusName = "未报";

        } else if (orderStatus.equals("C")) {

            orderStatusName = "正报";

        } else if (orderStatus.equals("D")) {

            orderStatusName = "撤废";

        } else if (orderStatus.equals("G")) {

            orderStatusName = "单腿成交";

        } else if (orderStatus.equals("U")) {

            orderStatusName = "已确认待撤";

        } else if (orderStatus.equals("V")) {

            orderStatusName = "已确认";

        } else if (orderStatus.equals("W")) {

            orderStatusName = "待确认";

        } else if (orderStatus.equals("X")) {

            orderStatusName = "预成交";

        } else if (orderStatus.equals("Y")) {

            orderStatusName = "提前购回待确认";

        } else if (orderStatus.equals("Z")) {

            orderStatusName = "已购回";

        }

        return orderStatusName;

    }

    /**
     * Paired with intToCode: codeToInt(intToCode("1")) is 4353. An unknown code, including the "0"
     * that intToCode returns for unknown input, gives 0. A null argument throws.
     */
    public static int codeToInt(String code) {
        int bsce = 0;
        if (code.equals("A01")) {
            bsce = 4353;
        } else if (code.equals("A02")) {
            bsce = 4609;
        } else if (code.equals("A0D")) {
            bsce = 4354;
        } else if (code.equals("A0H")) {
            bsce = 4610;
        }
        return bsce;
    }

    /**
     * Unmatched input gives "0", which codeToInt then maps to 0.
     */
    public static String intToCode(String str) {
        String bsce = "0";
        if (str.equals("1")) {
            bsce = "A01";
        } else if (str.equals("2")) {
            bsce = "A02";
        } else if (str.equals("D")) {
            bsce = "A0D";
        } else if (str.equals("H")) {
            bsce = "A0H";
        }
        return bsce;
    }

    /**
     * 格式化千分位
     */
    public static String formatThousands(String str) {
        // Groups the integer part in threes and keeps at most three decimals, rounded half-even:
        // "1234567.8912" gives "1,234,567.891". Text that is not numeric throws
        // NumberFormatException from parseDouble.
        DecimalFormat df = new DecimalFormat("###,###.###");
        double doublr = Double.parseDouble(str);
        return df.format(doublr);
    }

    /**
     * 格式化帐号为只显示后四位, 保证前面用*填充
     */
    public static String maskAccount(String str) {
        // Values of four characters or fewer come back as "" rather than unmasked. Longer ones
        // keep the last four: "12345678" gives "****5678".
        if (str == null)
            return "";
        int len = str.length();
        if (len <= 4)
            return "";
        String val = "";
        for (int i = 0; i < len - 4; i++) {
            val += "*";
        }
        val += str.substring(str.length() - 4, str.length());
        return val;
    }

    /**
     * 格式化当前时间,注：参数格式可为，yyyyMMdd,yyyy-MM-dd
     */
    public static String formatNow(String dateFormatString) {
        // The pattern is compiled on every call. An invalid pattern throws
        // IllegalArgumentException from the SimpleDateFormat constructor.
        Date d = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                dateFormatString, Locale.getDefault());
        return dateFormat.format(d);
    }

    /**
     * IP地址转换成长整型
     */
    public static long ipToLong(String ip) {
        // The four dot-separated parts are shifted into bytes, first part highest, so parts 1, 2,
        // 3 and 4 give 0x01020304 (16909060). Fewer than four parts throws
        // ArrayIndexOutOfBoundsException. longToIp reads the low byte first, the opposite order.
        String[] ips = ip.split("\\.");
        return (Long.valueOf(ips[0]) << 24) | (Long.valueOf(ips[1]) << 16)
                | (Long.valueOf(ips[2]) << 8) | Long.valueOf(ips[3]);
    }

    /**
     * HTTP get方式
     */
    public static String httpGet(String urlAddress) {

        // Issues a blocking GET with a 5-second connect timeout and a 5-second read timeout and
        // returns the body as text. On a connect or read timeout it returns the string "timeout",
        // and on any other failure it returns null. It must run off the main thread, because
        // Android rejects network I/O on the main thread.
        URL url = null;

        HttpURLConnection conn = null;

        InputStreamReader ir = null;

        String result = null;

        try {

            url = new URL(urlAddress);

            conn = (HttpURLConnection) url.openConnection();

            conn.setConnectTimeout(5000);

            conn.setReadTimeout(5000);

            conn.setDoInput(true);

            conn.setDoOutput(false);

            conn.setUseCaches(false);

            conn.setRequestMethod("GET");

            // For an HTTP error status, getInputStream throws an IOException, which the generic
            // catch turns into a null result.
            ir = new InputStreamReader(conn.getInputStream());

            BufferedReader reader = new BufferedReader(ir);

            StringBuffer sb = new StringBuffer();

            String line = null;

            // readLine strips line terminators, so a multi-line body is returned with its lines
            // joined and no separators.
            while ((line = reader.readLine()) != null) {

                sb.append(line);

            }

            result = sb.toString();

        } catch (SocketTimeoutException e) {

            // A refused connection is reported with the same "timeout" string as a read timeout.
            result = "timeout";

        } catch (ConnectException e) {

            result = "timeout";

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            // The finally block runs on every path: the connection is disconnected first, then the
            // reader is closed, and close errors are only logged.
            if (conn != null) {

                conn.disconnect();

            }

            if (ir != null) {

                try {

                    ir.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }

        }
        return result;

    }

    private static byte hex2byte(char c) {
        // Looks the character up in an upper-case table. Lower-case hex letters are not found and
        // give -1, which is why hexToBytes upper-cases its input first.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 精确相加
     */
    public static double sumDecimal(double a, double b) {
        // Going through Double.toString makes BigDecimal add the decimal text rather than the
        // binary values, so 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        BigDecimal bdAdd = bd1.add(bd2);
        return bdAdd.doubleValue();
    }

    public static float parseUnitFloat(String str) {
        // A value ending in "-" is treated as missing and gives 0. The last character picks the
        // multiplier: "1.5万" gives 15000, "2亿" gives 2e8, and a plain number is parsed directly.
        if (str.endsWith("-")) {
            return 0;
        } else {
            String Punit = "";
            float ret = 1;
            int lenth = str.length() - 1;
            Punit = str.substring(lenth);
            if (Punit.equals("万")) {
                ret = Float.valueOf(str.substring(0, lenth)) * 10000;
            } else if (Punit.equals("亿")) {
                ret = Float.valueOf(str.substring(0, lenth)) * 100000000;
                // "千亿" also ends in 亿, so this second check replaces the earlier result: "3千亿"
                // parses "3" and multiplies by 1e11.
                if (str.substring(lenth - 1).equals("千亿")) {
                    ret = Float.valueOf(str.substring(0, lenth - 1))
                            * 1E11F;
                }
            } else {
                ret = Float.valueOf(str);
            }
            return ret;
        }
    }

    /**
     * 求最大数
     */
    public static float maxFloat(float[] fs) {
        // A null or empty array gives 0, which callers cannot tell apart from a real maximum of 0.
        if (fs == null || fs.length <= 0) {
            return 0;
        }
        float max = fs[0];
        for (float i : fs) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    public static int pxToDp(float px) {
        // Adding 0.5 before the int cast rounds to the nearest value: 45 px at density 2.0 gives
        // 22.5 + 0.5, which truncates to 23 dp.
        final float scale = TAApplication.getApplication().getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * 计算两个时间点的时间差
     */
    public static int timeOffset(int hour, int min, int offHour) {
        // Mixes an hour-count argument and minutes into one minute total: hour 0, min 30 and
        // offHour 9 give 480 - 570 + 0 = -90, which becomes 1350 after one day is added.
        int ret = 480 - (offHour * 60 + min) + hour;
        if (ret < 0) {
            ret += 1440;
        }
        // Only one day (1440 minutes) is ever added, so a raw result below -1440 stays negative
        // after the modulo: -1500 ends as -60.
        ret = ret % 1440;
        return ret;
    }

    public static int getScreenWidth(Context context) {
        // DisplayMetrics reflects the current orientation, so width and height swap when the
        // device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int parseIntOr(String value, int def) {
        // Surrounding whitespace and case are ignored. "0x1f" and "0X1F" both give 31, "42" gives
        // 42, and blank input, a bare "0x", or any text that fails to parse gives def.
        if (value == null || value.trim().length() == 0) {
            return def;
        }
        String _value = value.trim().toLowerCase();
        if (_value.length() == 0) {
            return def;
        }
        if (_value.equals("0x")) {
            return def;
        }
        try {
            // Only a leading "0x" selects hex, so "-0x1" falls to the decimal branch, fails, and
            // returns def.
            if (_value.startsWith("0x")) {
                return Integer.parseInt(_value.substring(2), 16);
            } else {
                return Integer.parseInt(_value);
            }
        } catch (Exception e) {
            return def;
        }
    }

    public static int maxInt(int[] nums) {
        // Same contract as maxFloat: a null or empty array gives 0.
        if (nums == null || nums.length <= 0) {
            return 0;
        }
        int max = nums[0];
        for (double i : nums) {
            if (i > max) {
                max = (int) i;
            }
        }
        return max;
    }

    /**
     * Decodes a raw resource of the application with RGB_565, which uses two bytes per pixel and
     * drops alpha. The purgeable flags let older Android versions reclaim pixel memory.
     * decodeStream returns null when the data is not a decodable image.
     */
    public static Bitmap loadRawBitmap(int id) {
        Resources res = TAApplication.getApplication().getResources();
        InputStream is = res.openRawResource(id);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bm = null;
        bm = BitmapFactory.decodeStream(is, null, opts);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * String.equals only matches other String instances, so a StringBuilder or other CharSequence
     * argument always falls through to "". Unlisted codes also give "".
     */
    public static CharSequence marketCodeName(CharSequence marketcode) {
        CharSequence marketname = "";
        if ("1".equals(marketcode)) {
            marketname = "沪A";
        } else if ("2".equals(marketcode)) {
            marketname = "深A";
        } else if ("D".equals(marketcode)) {
            marketname = "沪B";
        } else if ("H".equals(marketcode)) {
            marketname = "深B";
        } else if ("9".equals(marketcode)) {
            marketname = "三A";
        } else if ("A".equals(marketcode)) {
            marketname = "三B";
        } else if ("8".equals(marketcode)) {
            marketname = "创业板";
        } else if ("G".equals(marketcode)) {
            marketname = "沪港通";
        } else if ("WJS".equals(marketcode)) {
            marketname = "交易所";
        } else if ("O1".equals(marketcode)) {
            marketname = "大汉交易所";
        }
        return marketname;
    }

    /**
     * 取Map中的最小值
     */
    public static Double minValue(Map<String, Double> m) {
        // The values are sorted by their natural Double order, and the first element is read back
        // through toString and parseDouble. A null or empty map gives null.
        Object[] o = null;
        Double min = null;
        if (m != null && m.size() != 0) {
            o = m.values().toArray();
            Arrays.sort(o);
            min = Double.parseDouble(o[0].toString());
        }
        return min;
    }

    /**
     * 取两个Map中的最小值
     */
    public static Double minValueOfBoth(Map<String, Double> m,
                                        Map<String, Double> n) {
        // Both maps must be non-null to get a result, otherwise null is returned. Each must also
        // hold at least one value, because o[0] is read without a size check. The smaller of the
        // two minimums is returned.
        Object[] o = null;
        Double min = null;
        Double minOfN=null;
        if (m != null && n!=null) {
            o = m.values().toArray();
            Arrays.sort(o);
            min = Double.parseDouble(o[0].toString());

            o = n.values().toArray();
            Arrays.sort(o);
            minOfN = Double.parseDouble(o[0].toString());

            if (min < minOfN) {
                minOfN = min;
            }
        }
        return minOfN;
    }

    /**
     * 取Map中的最大值
     */
    public static Double maxValue(Map<String, Double> m) {
        // The last element after an ascending sort is the largest value. A null or empty map gives
        // null.
        Object[] o = null;
        Double max = null;
        if (m != null && m.size() != 0) {
            o = m.values().toArray();
            Arrays.sort(o);
            max = Double.parseDouble(o[o.length - 1].toString());
        }
        return max;
    }

    public static String getTomorrowDate() {
        Calendar c = new GregorianCalendar();
        // Adds exactly 24 hours of milliseconds to now in the default time zone, then builds a
        // zero-padded yyyyMMdd string by hand.
        c.setTimeInMillis(c.getTimeInMillis() + 24 * 60 * 60 * 1000);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        String date = String.valueOf(year);
        month = month + 1;

        if (month < 10) {
            date = date + "0" + month;
        } else {
            date = date + month;
        }

        if (day < 10) {
            date = date + "0" + day;
        } else {
            date = date + day;
        }

        return date;
    }

    /**
     * 格式化金额
     */
    public static String formatAmount(double d) {
        // Works on the magnitude and adds the sign back at the end. Above 10000 it divides into 万,
        // and above 100000000 into 亿, each with two decimals. formatDecimalPlaces truncates:
        // 123456789 gives "1.23亿" and -15000 gives "-1.50万". Exactly 10000 stays "10000.00".
        String moneyUnit = "";
        boolean bNeg = false;
        if (d < 0) {
            d = d * (-1);
            bNeg = true;
        }
        if (d > 10000) {
            if (d > 100000000) {
                d = d / 100000000;
                moneyUnit = "亿";
                moneyUnit = formatDecimalPlaces(2, String.valueOf(d)) + moneyUnit;
            } else {
                d = d / 10000;
                moneyUnit = "万";
                moneyUnit = formatDecimalPlaces(2, String.valueOf(d)) + moneyUnit;
            }
        } else {
            moneyUnit = formatDecimalPlaces(2, String.valueOf(d));
        }
        if (bNeg) {
            moneyUnit = "-" + moneyUnit;
        }
        return moneyUnit;
    }

    public static String formatScaled(double value, int scale, long base) {
        // The format string is built at run time: scale 2 gives "%.2f". Value 123456 with base
        // 10000 gives "12.35", rounded half-up. String.format uses the default locale, so the
        // decimal separator can be a comma.
        String format = "%." + scale + "f";
        String ret = String.format(format, value / base);
        return ret;
    }

    /**
     * 格式化涨幅
     */
    public static String formatChangeRate(float now, float pre) {
        // Compares exactly against 0 and returns "--%" if either price is zero. Otherwise now=11
        // and pre=10 give "10.00%", using the shared two-decimal format.
        if (pre == 0 || now == 0)
            return "--%";
        return getDecimalFormat().format((now - pre) * 100 / pre) + "%";
    }

    /**
     * 格式化小数位数
     *
     * @param length     指定的小数位数
     * @param sourceStr  原字符串
     * @return           格式化后的字符串
     */
    public static String formatDecimalPlaces(int length, String sourceStr) {
        // Pads or truncates the fractional part to exactly length digits without rounding, and
        // never touches the integer part. Blank input, including null, is returned unchanged.
        if (isBlank(sourceStr))
            return sourceStr; //eg : ""

        String resultStr = sourceStr;

        if (resultStr.indexOf('.') != -1) {
            // split drops trailing empty strings, so "343." yields the single element "343" and
            // the missing suffix is then filled with zeros.
            String[] strs = resultStr.split("\\.");
            resultStr = strs[0];
            // With a non-positive length only the integer part is kept: "12.9" with length 0 gives
            // "12".
            if (length <= 0)
                return resultStr;

            String suffix = "";
            if (strs.length > 1) {
                suffix = strs[1]; //eg : "232" or "23"
            }

            if (isBlank(suffix)) {
                String zeros = "";
                for (; length != 0; length--)
                    zeros += "0";

                if (zeros.length() > 0)
                    resultStr += "." + zeros; //eg : "343." -> "343.00"
            } else if (suffix.length() == length) {
                //eg : "12.23"
                resultStr = sourceStr;
            } else if (suffix.length() > length) {
                //eg : "12.233" -> "12.23"
                resultStr += "." + suffix.substring(0, length);
            } else if (suffix.length() < length) {
                //eg : "12.3" -> "12.30"
                for (; suffix.length() < length; suffix += "0")
                    ;
                resultStr += "." + suffix;
            }
        } else {
            if (length > 0) {
                // Input without a decimal point gets one plus length zeros: "12" with length 2
                // gives "12.00".
                resultStr += ".";
                for (int i = 0; i < length; i++) {
                    resultStr += "0";
                }
            }
        }

        return resultStr;

    }

    /**
     * 格式化 20050401
     */
    public static String formatMillisAsDate(final long millis) {
        // Always interprets millis in the fixed GMT+8 zone rather than the device zone, then
        // builds zero-padded yyyyMMdd.
        Date date = new Date(millis);
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        c.setTime(date);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String str = c.get(Calendar.YEAR)
                + (month > 9 ? Integer.toString(month) : ("0" + month))
                + (day > 9 ? Integer.toString(day) : ("0" + day));
        return str;
    }

    /**
     * 格式化成交量
     */
    public static String formatVolume(long vol, long unit) {
        // A positive unit multiplies vol first, for example lots to shares. A zero result shows
        // "--". Negative totals fall through to the plain branch unchanged.
        if (unit > 0) {
            vol = vol * unit;
        }
        if (vol == 0)
            return "--";
        String volume = vol + "";
        if (vol > 100000000L) {
            // The 亿 form is built from integer division and truncates: 123456789 gives "1." plus
            // 123 % 100 = 23, so "1.23亿". The padding step makes 2005000000 show "20.05亿".
            volume = (vol / 100000000L) + ".";
            if (vol / 1000000L % 100 < 10)
                volume = volume + "0";

            volume = volume + (vol / 1000000L % 100) + "亿";
        } else if (vol > 1000000L) {
            // Between 1000000 and 100000000 (inclusive) whole 万 are shown: 1234567 gives "123万",
            // and exactly 100000000 gives "10000万".
            volume = vol / 10000L + "万";
        } else {
            volume = vol + "";
        }
        return volume;
    }

    public static String findInstalledPackage(Context ctx, String[] pkgs) {
        // Returns the first name, in array order, that the package manager knows.
        // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept. A null or
        // empty array, or no match, gives null.
        if (null != pkgs && pkgs.length > 0) {
            for (String pkg : pkgs) {
                try {
                    ctx.getPackageManager().getApplicationInfo(pkg,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    return pkg;
                } catch (PackageManager.NameNotFoundException nnfe) {
                    continue;
                }
            }
        }
        return null;
    }

    /**
     * 对图像进行base64编码
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null when bitmap is null or compression fails. Otherwise the result is the JPEG
        // bytes encoded as Base64 text.
        String base64String = null;
        ByteArrayOutputStream out = null;
        try {
            if (bitmap != null) {
                out = new ByteArrayOutputStream();
                // Compress bitmap to JPEG image
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // encode JPEG bitmap to base64 string
                byte[] imgBytes = out.toByteArray();
                // Flag 0 is Base64.DEFAULT, which inserts a line break every 76 output characters.
                // toByteArray still works here because closing a ByteArrayOutputStream has no
                // effect.
                base64String = Base64.encodeToString(imgBytes, 0);// base64 encode
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The second flush and close repeat the ones in the try block and have no further
            // effect on a ByteArrayOutputStream.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64String;
    }

    /**
     * Builds the "codeType-code" key that parseCodeInfoKey reads back. A null CodeInfo gives "".
     */
    public static String codeInfoKey(CodeInfo codeInfo) {
        if (codeInfo != null) {
            return codeInfo.getCodeType() + "-" + codeInfo.getCode();
        } else {
            return "";
        }
    }

    /**
     * The number of decimals comes from the format that QuoteSimpleInitPacket picks for this code.
     */
    public static String formatPrice(CodeInfo codeinfo, double price) {
        DecimalFormat df = QuoteSimpleInitPacket.getDecimalFormat(codeinfo);
        return df.format(price);
    }

    public static String formatPriceDiff(CodeInfo codeinfo, float now,
                                         float pre) {
        // Either price being exactly 0 gives "--". Otherwise the difference uses the same per-code
        // format as formatPrice: 10.5 and 10.2 become about 0.3 in that format.
        if (pre == 0 || now == 0) {
            return "--";
        } else {
            DecimalFormat df = QuoteSimpleInitPacket
                    .getDecimalFormat(codeinfo);
            return df.format((now - pre));
        }
    }

    /**
     * Non-numeric text throws NumberFormatException from parseDouble.
     */
    public static String formatScaledString(String value, int scale, long base) {
        double tempdb = Double.parseDouble(value);
        String ret = formatScaled(tempdb, scale, base);
        return ret;
    }

    public static String formatUnitAmount(String value, int scale, boolean isAppendUnit) {
        // Picks a unit from the number of characters before the decimal point and scales through
        // formatScaledString. Input ending in "-" is returned untouched. A leading minus sign
        // counts toward that digit count.
        if (!value.endsWith("-")) {
            String unit = "";
            long base = 1;
            // Without a decimal point the whole length counts: "123456" gives point 6.
            int point = value.indexOf(".");
            if (point < 0) {
                point = value.length();
            }
            // Under 5 digits: no unit, and scale is forced to 0, so "1234.56" gives "1235". 5–8
            // digits use 万, 9–11 use 亿, and longer values use 千亿. For example "123456789.5" with
            // scale 2 gives "1.23亿".
            if (point < 5) {
                base = 1;
                scale = 0;
            } else if (point < 9) {
                base = 10000;
                unit = "万";
            } else if (point < 12) {
                base = 100000000;
                unit = "亿";
            } else {
                base = 100000000000L;
                unit = "千亿";
            }
            value = formatScaledString(value, scale, base);
            // isAppendUnit only controls the suffix; the value is scaled either way, so "123456"
            // with scale 2 gives "12.35" without the 万.
            if (isAppendUnit) {
                value = value + unit;
            }
        }
        return value;
    }

    public static String formatCalendarDate(Calendar c) {
        // Zero-padded yyyyMMdd from the fields of the calendar as given; the calendar's own time
        // zone applies.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        String date = String.valueOf(year);
        month = month + 1;

        if (month < 10) {
            date = date + "0" + month;
        } else {
            date = date + month;
        }

        if (day < 10) {
            date = date + "0" + day;
        } else {
            date = date + day;
        }
        return date;
    }

    /**
     * 一年后的日期 yyyyMMdd, 日历对象会被加一年
     */
    public static String getNextYearDate(Calendar c) {
        // Mutates the caller's calendar by one year before reading it, so calling this twice on
        // the same calendar advances two years.
        c.add(Calendar.YEAR, 1);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        // Months are zero-based, so this checks for 29 February in the advanced year. In that case
        // the result is 0301 of the year after it, not that day.
        if (month == 1 && day == 29) {
            year++;
            return year + "0301";
        }

        String date = String.valueOf(year);
        month = month + 1;

        if (month < 10) {
            date = date + "0" + month;
        } else {
            date = date + month;
        }

        if (day < 10) {
            date = date + "0" + day;
        } else {
            date = date + day;
        }
        return date;
    }

    /**
     * 格式化时间 HHmmss
     */
    public static String formatCalendarTime(Calendar c) {
        // Zero-padded 24-hour HHmmss from the calendar's own fields: 9:05:03 gives "090503".
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        String time;
        if (hour < 10) {
            time = "0" + hour;
        } else {
            time = String.valueOf(hour);
        }

        if (minute < 10) {
            time = time + "0" + minute;
        } else {
            time = time + minute;
        }

        if (second < 10) {
            time = time + "0" + second;
        } else {
            time = time + second;
        }
        return time;
    }

    public static String bytesToHex(byte[] values) {
        // Produces lower-case hex with two digits per byte, so {0x0A, 0xFF} gives "0aff". A null
        // or empty array gives null, not "".
        String result = null;
        StringBuilder hex = new StringBuilder("");
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                // Masking with 0xFF stops a negative byte from printing as a sign-extended
                // "ffffff..".
                String val = Integer.toHexString(values[i] & 0XFF);
                if (val.length() < 2) {
                    hex.append(0);
                }
                hex.append(val);
            }
            result = hex.toString();
        }
        return result;
    }

    /**
     * MD5摘要, 返回大写十六进制字符串
     */
    public static final String md5Hex(byte[] data) {
        // Returns the 16-byte MD5 digest as 32 upper-case hex characters, or null if the digest
        // throws, for example on null data.
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            byte[] digest = md.digest();
            char[] str = new char[digest.length * 2];
            int k = 0;
            for (int i = 0; i < digest.length; i++) {
                byte b = digest[i];
                // b is sign-extended to int before the shift, and the & 0xf keeps only the high
                // nibble: 0xAB gives 'A', then b & 0xf gives 'B'.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<CodeInfo> extractCodeInfos(QuoteMacsSortPacket recvData) {
        // The packet is read like a cursor. setIndex must come before each getCodeInfo, and
        // afterwards the packet is left positioned on the last row.
        List<CodeInfo> allData = new ArrayList<CodeInfo>();
        int dataSize = recvData.getDataSize();
        for (int i = 0; i < dataSize; i++) {
            recvData.setIndex(i);
            CodeInfo data = recvData.getCodeInfo();
            allData.add(data);
        }
        return allData;
    }

    /**
     * 按分隔符解析键值对
     *
     * @param pair
     *            键值对数据
     * @param splitOfKeyValues
     *            键值对之间的分割符
     * @param splitOfKey
     *            键与值之间的分割符
     * @return 键值HashMap
     */
    public static Map<String, String> parseKeyValues(String pair,
                                                     String splitOfKeyValues, String splitOfKey) {
        // Null arguments give an empty map rather than null. With "&" and "=", the text "a=1&b=2"
        // gives {a=1, b=2}.
        Map<String, String> values = new HashMap<String, String>();
        if (pair == null || splitOfKeyValues == null || splitOfKey == null)
            return values;

        // Both separators go to String.split and are therefore regular expressions: "|" or "."
        // must be escaped to be taken literally.
        String[] array = splitString(pair, splitOfKeyValues);
        for (int i = 0; i < array.length; i++) {
            String[] temparray = splitString(array[i], splitOfKey);
            // Only pieces that split into exactly two parts are kept. "c=" (the trailing empty
            // part is dropped) and "a=b=c" are skipped, and a repeated key keeps its last value.
            if (temparray != null && temparray.length == 2)
                values.put(temparray[0], temparray[1]);
        }
        return values;
    }

    public static String[] splitString(String str, String SplitStr) {
        // A null input returns null instead of an empty array. SplitStr is a regular expression.
        if (str != null) {
            return str.split(SplitStr);
        }
        return null;
    }

    public static double subtractDouble(double a, double b) {
        // Same decimal-text technique as sumDecimal: 0.3 - 0.1 gives 0.2 instead of
        // 0.19999999999999998.
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        BigDecimal bdAdd = bd1.subtract(bd2);
        return bdAdd.doubleValue();
    }

    public static float minFloat(float[] fs) {
        // A null or empty array gives 0.
        if (fs == null || fs.length <= 0) {
            return 0;
        }
        float min = fs[0];
        for (float i : fs) {
            if (i < min) {
                min = i;
            }
        }
        return min;
    }

    /**
     * 跟据分辨率，从 dp 转成 px
     */
    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 16 dp at density 3.0 gives 48.5, which truncates to 48.
        final float scale = TAApplication.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 显示DatePicker对话框，供EditText选择日期
     */
    public static void showDatePicker(Context thisActivity,
                                      EditText inputEditText) {
        // Text of exactly 8 characters in yyyyMMdd form seeds the picker. Any other text, a null
        // EditText, or a parse failure opens it on today's date instead. The EditText is handed to
        // DatePickerSetListener in both cases.
        if (inputEditText != null) {
            String s = inputEditText.getText().toString();
            if (s.length() == 8) {
                int y = 0, m = 0, d = 0;
                try {
                    y = Integer.parseInt(s.substring(0, 4));
                    // DatePickerDialog expects a zero-based month, hence the - 1.
                    m = Integer.parseInt(s.substring(4, 6)) - 1;
                    d = Integer.parseInt(s.substring(6));
                } catch (Exception e) {
                    // y = 0 marks a parse failure, which sends control to the today fallback. Text
                    // that parses to year 0 takes the same route.
                    y = 0;
                }
                if (y != 0) {
                    DatePickerDialog dateDlg = new DatePickerDialog(thisActivity,
                            new DatePickerSetListener(inputEditText), y, m, d);
                    dateDlg.show();
                    return;
                }
            }
        }
        Calendar c = Calendar.getInstance();
        DatePickerDialog dateDlg = new DatePickerDialog(thisActivity,
                new DatePickerSetListener(inputEditText), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dateDlg.show();
    }

    public static void loadUserImage(Context context, TAApplication application, String imgUrl, ImageView imgView) {
        // The download handler is sized to 72 dp square and shows R.drawable.user while loading.
        // All three handlers and the file cache are set before loadFormCache starts the load.
        TADownloadBitmapHandler bitmapHandler = new TADownloadBitmapHandler(context, DensityUtils.dipTopx(context, 72), DensityUtils.dipTopx(context, 72));
        TABitmapCallBackHanlder bitmapCallBack = new TABitmapCallBackHanlder();
        bitmapCallBack.setLoadingImage(context, R.drawable.user);

        TABitmapCacheWork taBitmapWork = new TABitmapCacheWork(context);
        taBitmapWork.setProcessDataHandler(bitmapHandler);
        taBitmapWork.setCallBackHandler(bitmapCallBack);
        taBitmapWork.setFileCache(application.getFileCache());

        // The image server prefix and imgUrl are concatenated directly, so imgUrl must carry any
        // separator the server path needs.
        taBitmapWork.loadFormCache(JYHApplication.getInstance().getImgServer() +imgUrl, imgView);
    }

    /**
     * 显示toast
     *
     * @param msg    显示消息
     */

    public static void showToast(Context context, String msg) {

        // On the main thread the toast runs at once; from any other thread it is posted to
        // mainHandler and runs later on the UI thread.
        Runnable toastAction = new ToastRunnable(context, msg);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {

            toastAction.run();

        } else {

            mainHandler.post(toastAction);

        }

    }


    /**
     * 不带 Context 的 toast, 使用 application 的 context
     */
    public static void showToast(String msg) {
        // Uses the application context, so no Activity reference is needed and none is retained.
        showToast(TAApplication.getApplication(), msg);
    }

    public static void showToast(int resId) {
        // The resource id must name a string resource, otherwise getString throws
        // Resources.NotFoundException.
        showToast(TAApplication.getApplication().getString(resId));
    }

    public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener listener){

        // Same main-thread dispatch as showToast; ConfirmRunnable receives the listener that
        // handles the dialog's button.
        Runnable r = new ConfirmRunnable(context,message, listener);
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            r.run();
        }else{
            mainHandler.post(r);
        }
    }

    public static boolean hasSmartBar() {
        // First tries Build.hasSmartBar through reflection, because the method exists only on some
        // builds. If that throws, it falls back to the device name, where only "mx2" returns true.
        try {
            // 反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod(
                    "hasSmartBar");
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
        }

        // 反射不行就用设备判断
        if (Build.DEVICE.equals("mx2")) {
            return true;
        } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
            return false;
        }

        return false;
    }

    /**
     * 隐藏底部虚拟导航
     */
    public static void hideNavigationBar(View view) {
        // Does nothing unless hasSmartBar reports true. Reflection is used so the code still loads
        // on API levels without setSystemUiVisibility or the flag.
        if (!hasSmartBar()) {
            return;
        }
        try {
            Method method = View.class.getMethod("setSystemUiVisibility", int.class);
            Field field = View.class.getField("SYSTEM_UI_FLAG_HIDE_NAVIGATION");
            Object[] args = new Object[1];
            try {
                args[0] = field.get(null);
            } catch (Exception e) {
            }
            // If reading the flag failed, args[0] is still null and this call throws; the outer
            // catch logs it and no flag is set.
            method.invoke(view, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  根据所有子项的高度设置ListView的高度
     */
    public static void setListViewHeight(ListView listview) {
        // Sizes the ListView to the sum of its measured item heights plus dividers, so it can sit
        // inside a scrolling parent without scrolling itself. The list must already have layout
        // params, otherwise setting the height fails.
        ListAdapter adapter = listview.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {

            // Passing null as convertView makes the adapter build a fresh view for every position,
            // so each call costs one view per item.
            View listItem = adapter.getView(i, null, listview);

            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height with
            // no width constraint; an item whose height depends on width may measure differently
            // once laid out.
            listItem.measure(0, 0);// 计算子项View 的宽高

            height += listItem.getMeasuredHeight();// 统计所有子项的总高度

        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();

        // n items have n - 1 dividers: three items of 100 px with 2 px dividers give 304.
        params.height = height + (listview.getDividerHeight() * (adapter.getCount() - 1));

        listview.setLayoutParams(params);
    }

    public static void resetListViewHeight(ListView listview) {
        // Identical to setListViewHeight; call it again after the adapter data changes.
        setListViewHeight(listview);
    }

    /**
     * 判断服务是否正在运行
     */
    public static boolean isServiceRunning(Class<? extends Service> c, Context ctx) {

        // A service matches only when both its class name and its package match this app, so a
        // same-named class in another package is ignored. On Android 8 and later
        // getRunningServices reports only the caller's own services.
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);

        if (null == services || 0 >= services.size())
            return false;

        for (int i = 0; i < services.size(); ++i) {
            if (c.getName().equals(services.get(i).service.getClassName())) {
                if (!ctx.getPackageName().equals(
                        services.get(i).service.getPackageName()))
                    continue;

                return true;
            }
        }

        return false;
    }

    /**
     * 循环reading InputStream, 直到为 reach to the end of the stream
     * 将完整的内容转为 byte[] .
     */
    private static byte[] readAllBytes(InputStream in) {
        // Copies the stream in 100-byte chunks until EOF. It returns null on an IOException and
        // leaves closing the input stream to the caller.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[100];
            int len = -1;
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the whole raw license resource into memory and closes the stream. The result is null
     * if reading failed.
     */
    public static byte[] readLicenseBytes() {
        Resources res = TAApplication.getApplication().getResources();
        InputStream in = res.openRawResource(
                R.raw.client_license_unlimit);
        byte[] buf = readAllBytes(in);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf;
    }

    /**
     * Reads the whole asset into memory. The result is null if the asset cannot be opened or read,
     * and only the stream it opened is closed.
     */
    public static byte[] readAssetBytes() {
        Resources res = TAApplication.getApplication().getResources();
        byte[] buf = null;
        try {
            InputStream in = res.getAssets().open("tt.bks");
            buf = readAllBytes(in);
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return buf;
    }

    public static float getPriceUnit(CodeInfo codeinfo) {
        // 1000 is the fallback when the code, the init packet, or its SimpleSecuType entry for
        // this code type is missing. Otherwise the entry's priceUnit is used.
        float ret = 1000;
        if (null != codeinfo  && QuoteSimpleInitPacket.getInstance() != null) {
            SimpleSecuType sst = QuoteSimpleInitPacket.getInstance().getSecuType(codeinfo.getCodeType());
            if (null != sst) {
                ret = sst.priceUnit;
            }
        }
        return ret;
    }

    public static boolean isSpecialMarket(int market) {
        // && binds tighter than ||, so this is true for market part 4096 with sub-market 0, for
        // 12288 with sub-market 0, or for any raw value from 0x5100 to 0x53FF inclusive.
        return 4096 == MarketTypeUtils.MakeMarket(market) && 0 == MarketTypeUtils.MakeSubMarket(market)
                || 12288 == MarketTypeUtils.MakeMarket(market) && 0 == MarketTypeUtils.MakeSubMarket(market)
                || (0x5100 <= market && 0x53FF >= market);
    }

    private static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean hasShortcut(Context copycontext) {
        // Looks in the launcher's favorites provider for any row whose title equals the app name.
        // One or more rows means the shortcut exists. A null cursor, from a missing provider,
        // gives false.
        String title = null;
        int sdkVersion = getSdkVersion();
        Uri CONTENT_URI;
        int appNameSId = R.string.app_name;
        title = copycontext.getResources().getString(appNameSId);
        // SDK_INT is an int of at least 1, so only level 1 selects the first URI and every later
        // level queries the launcher2 provider.
        if (sdkVersion < 2.0) {
            CONTENT_URI = Uri.parse("content://com.android.launcher.settings/favorites");
        } else {
            CONTENT_URI = Uri.parse("content://com.android.launcher2.settings/favorites");
        }
        boolean installed = false;
        Cursor cursor = copycontext.getContentResolver().query(CONTENT_URI, null, " title = ?", new String[]{title}, null);
        if (cursor != null && cursor.getCount() > 0) {
            installed = true;
        }

        if (cursor != null)
            cursor.close();

        return installed;
    }

    /**
     * key 创建
     *
     * @param value    源
     * @return         key
     */
    public static String joinWithDash(String key, String value){
        // With a code type as key this yields the same "type-code" shape that codeInfoKey builds
        // and parseCodeInfoKey reads.
        return  key +"-"+ value;
    }

    /**
     * 逗号结尾的列表(如 "A,B,")是否含有整项 entry;"AB," 不含 "B"
     */
    public static boolean hasListEntry(String list, String entry) {
        // Prefixing a comma gives the first entry a leading delimiter: "A,B," becomes ",A,B,",
        // which contains ",B,". A list without the trailing comma never matches its last entry.
        return ("," + list).contains("," + entry + ",");
    }

    /**
     * 从逗号结尾的列表中删去整项 entry 及其逗号,如 "A,B,C," 删去 "B" 得 "A,C,"
     */
    public static String removeListEntry(String list, String entry) {
        // String.replace works left to right without overlap, so in "B,B," the two copies share a
        // comma and only the first is removed, leaving "B,". Removing an entry that is absent
        // returns the list unchanged.
        return ("," + list).replace("," + entry + ",", ",").substring(1);
    }

    /**
     * 取当前时间的时、分、秒数字拼接(不补零)
     *
     * @return 当前时间
     */
    public static String getTimeDigits() {
        // The fields are not padded, so 9:05:03 gives "953". Different times can yield the same
        // digits.
        Calendar c = Calendar.getInstance();
        return "" + c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE)
                + c.get(Calendar.SECOND);
    }

    /**
     * 创建快捷方式
     */

    public static void createShortcut(Context context) {
        // Sends the launcher's INSTALL_SHORTCUT broadcast only when hasShortcut finds no existing
        // entry. The "duplicate" false extra also asks the launcher not to add a second copy.
        if (!hasShortcut(context)) {
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            Resources resources = context.getResources();
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, resources.getString(R.string.app_name));
            shortcut.putExtra("duplicate", false);

            // 设置关联程序
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // The shortcut launches the class of the context passed in, so callers should pass the
            // activity that the shortcut should open.
            launcherIntent.setComponent(new ComponentName(context.getPackageName(), context.getClass().getName()));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);

            // 设置图标
            Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

            // 最后发送广播
            context.sendBroadcast(shortcut);
        }
    }

    public static boolean isFloat(String str) {
        // Float.parseFloat trims whitespace and accepts forms such as "NaN", "Infinity", "1e5" and
        // a trailing "f" or "d", so all of these count as floats.
        if (!isBlank(str)) {

            try {

                Float.parseFloat(str);

                return true;

            } catch (Exception e) {
            }

        }

        return false;

    }

    /**
     * 两个浮点字符串比较, 前者减后者小于0.0001时返回true
     */
    public static boolean isFloatNotGreater(String first, String second) {
        // True when first is at most about 0.0001 above second: "1.00005" vs "1" and "1" vs "2"
        // are true, "1.1" vs "1" is false. Non-numeric input gives false.
        boolean result = false;
        if (isFloat(first) && isFloat(second)) {
            try {
                if (Float.parseFloat(first) - Float.parseFloat(second) < 0.0001) {
                    result = true;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static boolean isInt(String str) {
        // Integer.parseInt does not trim, so " 1" is false, and values outside the int range are
        // false as well.
        if (!isBlank(str)) {

            try {

                Integer.parseInt(str);

                return true;

            } catch (Exception e) {
            }

        }

        return false;

    }

    /**
     * 判断字符串是否浮点型
     */

    public static boolean isDouble(String str) {

        // Same acceptance rules as isFloat, but parsed as a double, so values beyond float range
        // still pass.
        if (!isBlank(str)) {

            try {

                Double.parseDouble(str);

                return true;

            } catch (Exception e) {
            }

        }

        return false;

    }

    /**
     * 判断外部存储是否mount
     */
    public static boolean isSdCardMounted() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so it gives false here.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    // 显示提示框
    public static void showNotice(Context context, String message) {
        // Same main-thread dispatch as showToast, running AlertRunnable with the message.
        Runnable runner = new AlertRunnable(context, message);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runner.run();
        } else {
            mainHandler.post(runner);
        }
    }

    public static void showMessage(Context context, String message) {
        // Same dispatch pattern, running MessageDialogTask.
        Runnable runner = new MessageDialogTask(context, message);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runner.run();
        } else {
            mainHandler.post(runner);
        }
    }

    public static void showMessage(String message) {
        // Without a Context this overload shows a toast rather than a dialog.
        showToast(message);
    }

    public static void postCodeTask(int code) {
        // Always posts, even when called on the main thread, so CodeTaskRunnable runs after the
        // current UI work finishes.
        mainHandler.post(new CodeTaskRunnable(code));
    }

    public static void showConfirmDialog(Context context, String message,
                                         DialogInterface.OnClickListener listener) {
        // Same dispatch as showAlertDialog, but runs ConfirmCancelRunnable.
        Runnable runnable = new ConfirmCancelRunnable(context, message,
                listener);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }


    /**发送消息
     *
     * @param message
     */
    public static void postMessage(String message) {
        // Always posted, never run inline, just like postCodeTask.
        mainHandler.post(new MessageRunnable(message));
    }

    public static boolean isCodeTypeFamily8960(int codeType) {
        // Masks off the low byte: 8960 is 0x2300, so every code type from 0x2300 to 0x23FF
        // matches.
        return 8960 == (codeType & 0xFF00);
    }

    public static boolean isSpecialCodeType(CodeInfo code) {
        // Null-safe. Matches code types whose high byte gives 0x5300 (21248) or 0x5400 (21504).
        return null != code && (21248 == (code.getCodeType() & 0xFF00) || 21504 == (code.getCodeType() & 0xFF00));
    }

    public static boolean isInWhitelist(CodeInfo code) {
        // Each comma-separated entry is turned into a CodeInfo by its String constructor. A match
        // needs an equal code type and a code ending with that entry's code. The argument must not
        // be null, since getCode is called on it.
        String whiteList = "4352-1A0001,4608-2A01";
        if (null != whiteList) {
            String[] codelist = whiteList.split(",");
            if (null != codelist && codelist.length > 0) {
                for (String string : codelist) {
                    CodeInfo ci = new CodeInfo(string);
                    if (null != ci && code.getCode().endsWith(ci.getCode()) && code.getCodeType() == ci.getCodeType()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 解析 "代码类型-代码" 格式的key
     */
    public static CodeInfo parseCodeInfoKey(String key) {
        // Reads the "type-code" key made by codeInfoKey or joinWithDash. Keys with fewer than two
        // parts give null, and anything after a second dash is dropped.
        CodeInfo codeInfo = null;
        if (key != null && key.length() != 0) {
            String[] parts = key.split("-");
            if (parts != null && parts.length >= 2) {
                // An unparsable type falls back to 4352 through parseIntOr. The int is then
                // narrowed to short, so values above 32767 wrap to negative.
                codeInfo = new CodeInfo(parts[1], (short) parseIntOr(parts[0], 4352));
            }
        }
        return codeInfo;
    }

    public static boolean isMarket16384(int market) {
        // This and the other isMarket checks below compare the value MarketTypeUtils.MakeMarket
        // derives from market with one fixed number.
        return 16384 == MarketTypeUtils.MakeMarket(market);
    }

    public static boolean isMarket8192(int market) {
        return 8192 == MarketTypeUtils.MakeMarket(market);
    }

    public static boolean isMarket4096(int market) {
        return 4096 == MarketTypeUtils.MakeMarket(market);
    }

    public static boolean isMarket12288(int market) {
        return 12288 == MarketTypeUtils.MakeMarket(market);
    }

    public static boolean isMarket24576(int market) {
        return 24576 == MarketTypeUtils.MakeMarket(market);
    }

    public static boolean isMarket8192Info(CodeInfo codeInfo) {
        // Compares CodeInfo.getMarket directly instead of going through MakeMarket. A null
        // CodeInfo gives false.
        return null != codeInfo && 8192 == codeInfo.getMarket();
    }

    public static boolean isMarket4096Sub(CodeInfo codeInfo) {
        // Needs a non-null CodeInfo. The sub-market must be 4, 8 or 11, derived from the code
        // type, while the market comes from getMarket.
        return 4096 == codeInfo.getMarket() && (4 == MarketTypeUtils.MakeSubMarket(codeInfo.getCodeType()) || 8 == MarketTypeUtils.MakeSubMarket(codeInfo.getCodeType()) || 11 == MarketTypeUtils.MakeSubMarket(codeInfo
                .getCodeType()));
    }


    public static boolean isMarket4096Sub0(int market) {
        // Same test as the first clause of isSpecialMarket.
        return 4096 == MarketTypeUtils.MakeMarket(market) && 0 == MarketTypeUtils.MakeSubMarket(market);
    }

    public static boolean isMarket28672(int market) {
        return 28672 == MarketTypeUtils.MakeMarket(market);
    }

    public static boolean isMarket24576Alt(int market) {
        // Returns the same result as isMarket24576.
        return 24576 == MarketTypeUtils.MakeMarket(market);
    }

    public static boolean isSubMarket3(CodeInfo code) {
        // Needs a non-null code: market 4096 from getMarket, and sub-market 3 from the code type.
        return 4096 == code.getMarket() && 3 == MarketTypeUtils.MakeSubMarket(code.getCodeType());
    }

    public static boolean isHkMarket(CodeInfo code) {
        // Null-safe comparison of getMarket with 16384.
        return null != code && 16384 == code.getMarket();
    }

    public static String getNowDateTime() {
        // Produces date and time separated by two spaces, through formatNow with the default
        // locale.
        return formatNow("yyyy-MM-dd  HH:mm:ss");
    }

    public static boolean isEmptyOrZero(String input) {
        // Only the exact text "0" counts as zero; "0.0" or " 0" does not. Blank includes
        // whitespace-only input.
        return isBlank(input) || "0".equals(input);
    }

    /**
     * 判断字符串是否为整数(可带负号)
     *
     * @param src
     * @return
     * <li>true 传入字符串为数字型</li>
     * <li>false 传入字符串为非数字型</li>
     */
    public static boolean isNumericWithSign(String src) {
        // Checks the bytes of the default charset encoding. Byte 45 is ASCII '-' and is allowed
        // only at index 0, so "-12" is true and a lone "-" is also true. Any non-ASCII character
        // encodes to bytes outside '0'–'9' and gives false.
        if (src == null || src.length() <= 0)
            return false;
        byte[] bs = src.getBytes();
        for (int i = 0; i < bs.length; i++) {
            if (i == 0 && bs[i] == 45) {
                continue;
            }

            if (!(bs[i] >= '0' && bs[i] <= '9')) {
                return false;
            }
        }
        return true;
    }

    /**
     * 取两个Map中的最大值
     */
    public static Double maxValueOfBoth(Map<String, Double> m,
                                        Map<String, Double> n) {
        // Both maps must be non-null to get a result, otherwise null is returned. Each must also
        // hold at least one value, because the last index of an empty array is -1. On a tie, the
        // second map's maximum is returned, which is the same value.
        Object[] o = null;
        double maxOfM = 0;
        double maxOfN = 0;
        Double returnVal = null;
        if (m != null && n != null) {
            o = m.values().toArray();
            Arrays.sort(o);
            maxOfM = Double.parseDouble(o[o.length - 1].toString());

            o = n.values().toArray();
            Arrays.sort(o);
            maxOfN = Double.parseDouble(o[o.length - 1].toString());

            if (maxOfM > maxOfN) {
                returnVal = maxOfM;
            } else {
                returnVal = maxOfN;
            }
        }
        return returnVal;
    }

    /**
     * 比较版本号大小
     */
    public static int compareVersions(String nVersion1, String nVersion2) {
        // Null or empty input on either side gives 0, as if the versions were equal.
        int nRet = 0;
        if (null == nVersion2 || "".equals(nVersion2) || null == nVersion1
                || "".equals(nVersion1)) {
            return nRet;
        }
        String[] arr1 = nVersion1.split("\\.");
        String[] arr2 = nVersion2.split("\\.");

        // The shorter version is padded with "0" components, so "2" and "2.0" compare equal.
        if (arr1.length < arr2.length) {
            String[] arrTmp = new String[arr2.length];
            System.arraycopy(arr1, 0, arrTmp, 0, arr1.length);
            for (int i = arr1.length; i < arrTmp.length; i++) {
                arrTmp[i] = "0";
            }
            arr1 = arrTmp;
        } else if (arr1.length > arr2.length) {
            String[] arrTmp = new String[arr1.length];
            System.arraycopy(arr2, 0, arrTmp, 0, arr2.length);
            for (int i = arr2.length; i < arrTmp.length; i++) {
                arrTmp[i] = "0";
            }
            arr2 = arrTmp;
        }

        for (int i = 0; i < arr1.length; i++) {
            // A non-numeric component such as "1.2b" throws NumberFormatException.
            int val1 = Integer.valueOf(arr1[i]);
            int val2 = Integer.valueOf(arr2[i]);
            if (val1 != val2) {
                // Returns the numeric difference of the first differing component, not just
                // -1/0/1: "1.10" vs "1.9" gives 1, and "3.0" vs "1.5" gives 2.
                nRet = val1 - val2;
                break;
            }
        }
        return nRet;
    }

    /**
     * 将秒数格式化为 m:ss
     */
    public static String formatSeconds(int seconds) {
        // Minutes are not wrapped into hours, so 125 gives "2:05" and 3600 gives "60:00". The
        // input is expected to be non-negative.
        StringBuffer sb = new StringBuffer();
        sb.append(seconds / 60);
        sb.append(":");
        if ((seconds % 60) < 10)
            sb.append("0");
        sb.append(seconds % 60);
        return sb.toString();
    }

    /**
     * 整型IP(低字节在前)转换成点分格式
     */
    public static String longToIp(long ip) {
        StringBuilder sb = new StringBuilder();
        sb.append(ip & 0xFF).append(".");
        sb.append((ip >> 8) & 0xFF).append(".");
        sb.append((ip >> 16) & 0xFF).append(".");
        sb.append((ip >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * HHmmss 或 Hmmss 转为带冒号的时间, 其他长度返回null
     */
    public static String formatTimeWithColon(String time) {
        String result = null;
        // "093000" gives "09:30:00" and "93000" gives "9:30:00". Other lengths give null, and a
        // null input throws.
        if (time.length() == 6) {
            result = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4);
        } else if (time.length() == 5) {
            result = time.substring(0, 1) + ":" + time.substring(1, 3) + ":" + time.substring(3);
        }
        return result;
    }

    /**
     * 用逗号做分割 取第三字段
     */
    public static String getCommaFieldThird(String server) {
        // Only strings of exactly four comma-separated fields qualify: "a,b,c,d" gives "c". The
        // whole string is trimmed, but each field keeps its own spaces.
        if (server != null) {
            String[] serverArray = server.trim().split("\\,");
            if (serverArray.length == 4) {
                return serverArray[2];
            }
        }
        return null;
    }

    /**
     * 用逗号做分割 取第四字段
     */
    public static String getCommaFieldFourth(String server) {
        // Same four-field rule as getCommaFieldThird, returning "d" for "a,b,c,d".
        if (server != null) {
            String[] serverArray = server.trim().split("\\,");
            if (serverArray.length == 4) {
                return serverArray[3];
            }
        }
        return null;
    }

    /**
     * 用逗号做分割 取指定字段
     */
    public static String splitCommaField(String server, int field) {
        // field must be 0 to 3, otherwise ArrayIndexOutOfBoundsException is thrown. Any other
        // field count gives null.
        if (server != null) {
            String[] serverArray = server.trim().split("\\,");
            if (serverArray.length == 4) {
                return serverArray[field];
            }
        }
        return null;
    }

    public static boolean isRapidClick() {
        // The class lock keeps the read-compare-write of lastClickTime atomic across threads.
        synchronized (ToastUtil.class) {
            long time = System.currentTimeMillis();
            if ((time - lastClickTime) < 500) {
                return true;
            }
            // Only accepted clicks move the timestamp, so the 500 ms window counts from the last
            // accepted click: calls at 0, 300 and 600 ms return false, true, false.
            lastClickTime = time;
            return false;
        }
    }

    /**
     * Check if there is any connectivity
     *
     */
    public static boolean isNetworkConnected(Context context) {
        // Looks only at the active network. With no active network the result is false.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            return info.isConnected();
        }
        return false;
    }

    /**
     * wifi 是否可用
     */
    public static boolean isWifiConnected(Context context) {
        // Scans every network the system reports, not only the active one, and matches the type
        // name "WIFI" exactly.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager
                    .getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getTypeName().equals("WIFI")
                            && allNetworkInfo[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Get the active network big type information
     *
     */
    public static String getNetworkTypeName(Context context) {
        // Returns the active network's type name only while it is connected, otherwise "".
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return info.getTypeName();
        }
        return "";
    }

    public static String getDateWithSlash() {
        // Produces today's date with "/" between unpadded fields.
        return getDateWithSeparator("/");
    }

    public static String getDateWithSeparator(String separator) {
        // Month and day are not zero-padded, so the 7th of March gives "<year>/3/7" with the
        // default separator.
        Calendar c = Calendar.getInstance();
        String date = "";
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        date = String.valueOf(year);
        month = month + 1;

        date = date + separator + month;

        date = date + separator + day;

        return date;
    }

    public static boolean isBlank(CharSequence cs) {
        // Null and whitespace-only text are both blank; the trimmed second check can only agree
        // with the first.
        if (cs == null) {
            return true;
        }
        String str = cs.toString();
        if (isBlankString(str)) {
            return true;
        }
        str = str.trim();
        return isBlankString(str);
    }

    public static boolean isBlankString(String s) {
        // String.trim removes only chars up to U+0020, so a string of ideographic spaces (U+3000)
        // is not blank.
        String val = s;
        if (val == null) {
            return true;
        }
        if (val.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是否包括字母
     */
    public static boolean hasLetter(String str) {
        // Character.isLetter also accepts CJK ideographs, so "价" counts as a letter. A null input
        // throws.
        boolean letterFound = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetter(str.charAt(i))) {
                letterFound = true;
                break;
            }
        }
        return letterFound;
    }

    /**
     * 从资源加载 Bitmap
     */
    public static BitmapDrawable loadRawDrawable(int id) {
        // Decodes with the same options as loadRawBitmap and wraps the result with the app
        // Resources, so the drawable uses the screen density.
        Resources res = TAApplication.getApplication().getResources();
        InputStream is = res.openRawResource(id);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bm = BitmapFactory.decodeStream(is, null, options);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapDrawable bitmap = new BitmapDrawable(res, bm);
        return bitmap;
    }

    /**
     * 去掉末尾的0
     */
    public static String trimTrailingZeros(String decimal) {
        // Removes the fraction only when it is all zeros: "12.000" gives "12" and "12.50" stays as
        // is. Blank values and values with no '.' after the first character, such as ".5", are
        // returned untrimmed.
        if (isBlankString(decimal) || decimal.indexOf(".") <= 0)
            return decimal;
        decimal = decimal.trim();
        String pattern = "\\d+([.]0+)";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(decimal);
        // The pattern allows only digits before the point, so "-1.0" does not match and is
        // returned unchanged.
        if (m.matches())
            decimal = decimal.substring(0, decimal.indexOf("."));

        return decimal;
    }

    /**
     * 格式化百分比
     */
    public static String formatPercent(double d) {
        // Uses the shared "0.00%" format: 0.1234 gives "12.34%".
        return percentFormat.format(d);
    }

    public static DecimalFormat getDecimalFormat() {
        // Returns the shared instance itself, so changes made by a caller persist for every later
        // caller.
        return decimalFormat;
    }

    /**
     * 格式化HHmmss
     */
    public static String formatTimeHms(String strSrc) {
        // Pads or cuts the input to six characters, then reformats it as HH:mm:ss. Null or empty
        // input gives "", and input that cannot be parsed is returned as given.
        String strHms = "";
        if (strSrc != null && !"".equals(strSrc)) {
            strHms = strSrc;
            String strTmp = strSrc;
            // Longer input keeps its last six characters, so an input ending in HHmmss reduces to
            // that part, and shorter input is left-padded: "93000" becomes "093000", giving
            // "09:30:00".
            if (strSrc.length() > 6) {
                strTmp = strSrc.substring(strSrc.length() - 6);
            } else if (strSrc.length() < 6) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < 6 - strSrc.length(); i++) {
                    sb.append("0");
                }
                strTmp = sb.append(strSrc).toString();
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat("HHmmss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
            try {
                Date d = sdf1.parse(strTmp);
                if (d != null)
                    strHms = sdf2.format(d);
            } catch (Exception e) {

            }
        }
        return strHms;
    }

    /**
     * 时间戳的小时分钟 HH:mm
     */
    public static String formatHourMinute(String strSrc) {
        // Same length normalization as formatTimeHms, but the output is only HH:mm: "93000" gives
        // "09:30". Parse and read both use the default time zone, so the hour is not shifted.
        String strHms = "";
        if (strSrc != null && !"".equals(strSrc)) {
            strHms = strSrc;
            String strTmp = strSrc;
            if (strSrc.length() > 6) {
                strTmp = strSrc.substring(strSrc.length() - 6);
            } else if (strSrc.length() < 6) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < 6 - strSrc.length(); i++) {
                    sb.append("0");
                }
                strTmp = sb.append(strSrc).toString();
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat("HHmmss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
            try {
                Date d = sdf1.parse(strTmp);
                if (d != null) {
                    String HH;
                    String MM;
                    if (d.getHours() < 10)
                        HH = "0" + d.getHours();
                    else
                        HH = d.getHours() + "";
                    if (d.getMinutes() < 10)
                        MM = "0" + d.getMinutes();
                    else
                        MM = d.getMinutes() + "";
                    strHms = HH + ":" + MM;
                }
            } catch (Exception e) {

            }
        }
        return strHms;
    }

    /**
     * 计算涨幅
     *
     * @param now
     *            当前价
     * @param pre
     *            昨收
     */
  public static String formatChangeRatePct(float now, float pre) {

        // Uses the epsilon test instead of exact zero, so prices within ±0.00001 show "--".
        if (isNearZero(pre) || isNearZero(now)) {

            return "--";

        } else {

            DecimalFormat df = new DecimalFormat("#0.00");

            // Dividing by |pre| keeps the sign tied to the direction of the move: now=-8, pre=-10
            // gives +20.00%. A new DecimalFormat is built per call, rather than using the shared
            // one.
            return df.format((now - pre) * 100 / Math.abs(pre)) + "%";

        }

    }

    /**
     * 判断浮点型类型是否为接近于零的数
     */
    public static boolean isNearZero(float f) {
        // Both bounds are strict, so exactly ±FLOAT_EPSILON is not near zero.
        if (f < FLOAT_EPSILON && f > -FLOAT_EPSILON) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 标准化的分钟数
     */
    public static int normalizeMinutes(int minute)
    {
        // Folds minutes into 0–1439: -30 gives 1410 and 1500 gives 60. Only one day is added, so
        // -1500 ends as -60.
        if (minute < 0) {
            minute = minute + 24 * 60;
        }
        minute = minute % (24 * 60);
        return minute;
    }

    /**
     * 取第一个'-'之后的部分, 空白返回null
     */
    public static String stripPrefixBeforeDash(String name) {
        // A null name throws at trim, and blank input returns null. "ab-cd" gives "cd", while a
        // dash at index 0 or a trailing dash leaves the input unchanged.
        String val = name;
        if (!ToastUtil.isBlankString(val.trim())) {
            if (val.indexOf("-") > 0 && val.length() > (val.indexOf("-") + 1)) {
                return val.substring(val.indexOf("-") + 1);
            }
        }else
        {
            val = null;
        }
        return val;
    }

    /**
     * 去掉开头的负号
     */
    public static String removeMinusSign(String value) {
        // A lone "-" is returned as is, because the length must exceed 1. Only one leading minus
        // is removed.
        if (value != null && value.length() > 1 && value.startsWith("-")) {
            return value.substring(1);
        }
        return value;
    }

    public static String getCurrencyName(String pcurrency){
        String retval = "";
        // Null or blank input and unlisted codes all give "".
        if(pcurrency == null || pcurrency.trim().length() == 0){
            return "";
        }
        if("0".equals(pcurrency)){
            retval = "人民币";
        }else if("1".equals(pcurrency)){
            retval = "美元";
        }else if("2".equals(pcurrency)){
            retval = "港币";
        }
        return retval;
    }

    public static String getStyleName(String cType) {
        // Null and unlisted codes both give "".
        if (cType == null) {
            return "";
        }
        if (cType.equals("0")) {
            return "默认型";
        } else if (cType.equals("1")) {
            return "保守型";
        } else if (cType.equals("2")) {
            return "稳健型";
        } else if (cType.equals("3")) {
            return "积极型";
        } else if (cType.equals("4")) {
            return "放弃型";
        } else if (cType.equals("5")) {
            return "进取型";
        } else if (cType.equals("6")) {
            return "激进型";
        }
        return "";
    }

    public static String getOrderSideCode(String type) {
        // Accepts either the two-letter code or its Chinese label and returns the code; anything
        // else gives "". A null argument throws.
        if (type.equals("OB") || type.equals("买定价申报"))
            type = "OB";
        else if (type.equals("OS") || type.equals("卖定价申报"))
            type = "OS";
        else if (type.equals("HS") || type.equals("卖意向申报"))
            type = "HS";
        else if (type.equals("HB") || type.equals("买意向申报"))
            type = "HB";
        else {
            return "";
        }
        return type;
    }

    public static String getCertificateTypeName(String type) {
        // Only the last character decides, because each test uses endsWith, so "10" maps like "0".
        // Letters are case-sensitive, and empty or unknown input gives "--".
        if (type.endsWith("0"))
            return "身份证";
        if (type.endsWith("1"))
            return "外国护照";
        if (type.endsWith("2"))
            return "营业执照";
        if (type.endsWith("3"))
            return "军官证";
        if (type.endsWith("C"))
            return "社会保障号";
        if (type.endsWith("D"))
            return "解放军文职干部证";
        if (type.endsWith("E"))
            return "警官证";
        if (type.endsWith("F"))
            return "解放军士兵证";
        if (type.endsWith("G"))
            return "户口簿";
        if (type.endsWith("H"))
            return "港澳回乡通行证";
        if (type.endsWith("I"))
            return "台湾通行证及其他有效旅行证";
        if (type.endsWith("J"))
            return "本国护照";
        if (type.endsWith("K"))
            return "武警文职干部证";
        if (type.endsWith("L"))
            return "武警士兵证";
        if (type.endsWith("M"))
            return "社会团体";
        if (type.endsWith("N"))
            return "临时身份证";
        if (type.endsWith("P"))
            return "全国组织机构代码";
        if (type.endsWith("Q"))
            return "海外客户编号";
        if (type.endsWith("R"))
            return "境外身份证";
        if (type.endsWith("S"))
            return "港澳台居民身份证";
        if (type.endsWith("X"))
            return "其他有效证件";
        return "--";
    }

    /**
     * 将字符串前一半字符替换为*
     */
    public static String maskFirstHalf(String str) {
        // Masks the first length/2 characters, rounded down: "12345" gives "**345". Blank input,
        // including null, is returned unchanged.
        if (!isBlank(str)) {
            char[] chars = str.toCharArray();
            for (int i = 0; i < chars.length / 2; i++) {
                chars[i] = '*';
            }
            str = new String(chars);
        }
        return str;
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] hexToBytes(String hex) {
        // Null or empty input gives null. Upper-casing lets hex2byte find lower-case digits too.
        if (hex == null || hex.equals("")) {
            return null;
        }
        hex = hex.toUpperCase();
        // An odd length drops the last character: "ABC" gives the single byte 0xAB.
        int length = hex.length() / 2;
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble is shifted left four bits and ORed with the low nibble: "7F" gives 7
            // << 4 | 15 = 127.
            bytes[i] = (byte) (hex2byte(hexChars[pos]) << 4 | hex2byte(hexChars[pos + 1]));
        }
        return bytes;
    }

    /**
     * 格式化金额, 超过一万时以万或亿为单位
     */
    public static String formatAmountUnit(double val) {
        // Values from -10000 to 10000 keep two truncated decimals. Beyond that range 万 is used,
        // and only positive values above 100000000 switch to 亿: 250000000 gives "2.50亿".
        if (!(val > 10000) && !(val < -10000)) {
            return formatDecimalPlaces(2, String.valueOf(val));
        }
        if (val > 100000000) {
            return formatDecimalPlaces(2, String.valueOf(val / 100000000)) + "亿";
        }
        return formatDecimalPlaces(2, String.valueOf(val / 10000)) + "万";
    }

    public static String formatAmountUnit(String amount) {
        // Non-numeric text throws NumberFormatException.
        return formatAmountUnit(Double.parseDouble(amount));
    }

    public static String formatDecimal(String decimal, int pUnit) {
        // Scientific notation is expanded to plain digits first, so formatUnitAmount counts real
        // integer digits: "1.5E8" becomes "150000000.00000000" and then takes the 亿 unit.
        // DecimalFormat rounds it to eight decimals.
        if (decimal.contains("E") || decimal.contains("e")) {
            DecimalFormat df = new DecimalFormat("0.00000000");
            BigDecimal bd = new BigDecimal(decimal);
            decimal = df.format(bd);
        }
        // pUnit is passed on as the decimal scale, and the unit suffix is always appended.
        decimal = formatUnitAmount(decimal, pUnit, true);
        return decimal;
    }

    public static int daysBetween(String baseDate, String newDate) {
        // Both arguments must be valid yyyyMMdd text. A parse failure leaves a null Date, and
        // setTime then throws.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date mybaseDate = null;
        Date mynewDate = null;
        try {
            mybaseDate = sdf.parse(baseDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            mynewDate = sdf.parse(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = new GregorianCalendar();
        Calendar cal2 = new GregorianCalendar();
        cal.setTime(mybaseDate);
        cal2.setTime(mynewDate);
        // The millisecond difference is divided by one day and then reduced by one, so dates three
        // days apart give 2 and equal dates give -1.
        long day = (cal2.getTimeInMillis() - cal.getTimeInMillis()) / (24 * 60 * 60 * 1000);
        return (int) day-1;
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address across all interfaces in enumeration order,
            // which can be an IPv6 address. It returns null when none exists or when enumeration
            // fails.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return (inetAddress.getHostAddress().toString());
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static boolean isAppForeground(Context context) {
        // Compares the top activity of the most recent task with this app's package. On Android 5
        // and later getRunningTasks only reports the caller's own tasks.
        String curPackageName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            curPackageName = pi.packageName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        ActivityManager am = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        return list.size() > 0 && curPackageName.equals(list.get(0).topActivity
                .getPackageName());
    }

    /**
     * 获得当前日期
     */
    public static String getTodayDate(){
        // Zero-padded yyyyMMdd for today in the default time zone.
        Calendar c = Calendar.getInstance();
        String todayDate = new String();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        todayDate = todayDate + year;
        if (month > 9){
            todayDate = todayDate + month;
        }else {
            todayDate = todayDate + "0" + month;
        }
        if (day > 9){
            todayDate = todayDate + day;
        }else {
            todayDate = todayDate + "0" + day;
        }
        return todayDate;
    }

    public static String getDateAfterDays(int days){
        // Unlike getTodayDate this uses the fixed GMT+8 zone. A negative days value goes
        // backwards, and month or year boundaries are handled by Calendar.add.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        c.add(Calendar.DATE, days);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String str = c.get(Calendar.YEAR)
                + (month > 9 ? Integer.toString(month) : ("0" + month))
                + (day > 9 ? Integer.toString(day) : ("0" + day));
        return str;
    }

    public static String getDateWeekAgo(){
        // 24*60*60*1000*7 = 604800000, which fits in an int, so the offset does not overflow
        // before it is widened to long.
        long startTime = (System.currentTimeMillis() - 24*60*60*1000*7);
        Date date = new Date(startTime);
        String StrStartTime = "";
        try {
            SimpleDateFormat sdformat_date = new SimpleDateFormat("yyyyMMdd");
            StrStartTime = sdformat_date.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return StrStartTime;
    }

    /**
     * 当天缓存的行情初始化数据(十六进制串), 日期不是当天或没有缓存时返回 ""
     */
    public static String getQuoteInitData(Calendar c) {
        // The cached init data is returned only when the stored date key equals the calendar's
        // yyyyMMdd. Otherwise the result is "", which also covers a missing date.
        AppConfig config = JYHApplication.getInstance().getConfigStore();
        String data = config.getValue(AppConfig.QUOTE_INIT_DATA);
        if (data != null && formatCalendarDate(c).equals(config.getValue(AppConfig.QUOTE_INIT_DATE))) {
            return data;
        }
        return "";
    }

    /**
     * WIFI 网卡的 MAC 地址, 取不到时返回 ""
     */
    public static String getMacAddress() {
        // Returns "" when there is no WifiManager, no connection info, or no address.
        WifiManager wifi = (WifiManager) TAApplication.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        if (info == null || info.getMacAddress() == null) {
            return "";
        }
        return info.getMacAddress();
    }

    /**
     * 低分辨率屏幕(高不超过 480 像素)
     */
    public static boolean isLowResolution() {
        // Uses the height in the current orientation, so rotating the device can change the
        // result.
        return TAApplication.getApplication().getResources().getDisplayMetrics().heightPixels <= 480;
    }

    /**
     * 沪深股票: A股、B股、中小板、创业板(品种 0x01、0x02、0x06、0x0d, 见 AppConfig 的排名市场设置)
     */
    public static boolean isStockType(int codeType) {
        // kind is the sub-market value that MarketTypeUtils derives from the code type; it is
        // compared against 1, 2, 6 and 13 (0x0d) together with market part 4096.
        int kind = MarketTypeUtils.MakeSubMarket(codeType);
        return 4096 == MarketTypeUtils.MakeMarket(codeType) && (1 == kind || 2 == kind || 6 == kind || 13 == kind);
    }
}
