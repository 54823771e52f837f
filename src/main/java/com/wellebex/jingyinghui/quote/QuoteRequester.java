package com.wellebex.jingyinghui.quote;

import android.os.Handler;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.util.NetworkDataWorker;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 行情请求。每个方法经 NetworkDataWorker.post(功能号, q, listener, handler) 发出并返回请求号;应答的功能号
 * 与请求相同,交给 listener,listener 为 null 时以 Message(what 0, obj 为 INetworkEvent) 发给 handler。
 *
 * 报文(本应用与后台替身之间的约定,应答 body 为 UTF-8 JSON):
 * 代码一律写成 "代码类型-代码",如 "4353-600000"(代码类型为 16 位无符号整数:高 4 位市场,低字节品种)。
 *
 * 行情记录 item = {"code":"600000", "type":4353, 以及下表各功能号所列的键}:
 *   name 名称;pre_close 昨收;price 最新;open 开盘;high 最高;low 最低(价格都是元,浮点数);
 *   volume 成交量(股);amount 成交额(元);cur 现手(股);hand 每手股数;time 最近成交的当日分钟数(9:30 为 570);
 *   bid / ask 买一..买五 / 卖一..卖五 的量(股),各 5 个数;
 *   cap_total 总股本、cap_a 流通 A 股、cap_b B 股(万股);per_assets 每股净资产;per_income 每股收益;
 *   quarter 财报季度 1-4;vol5 近五日成交量之和(股);
 *   f = {"字段号":"字符串值"},字段号:1 名称,2 昨收×1000 取整,49 最新×1000 取整,12 B 股(股),14 流通 A 股(股),
 *     118 交易状态("0" 可交易);请求里别的字段号可以不给;
 *   pts 分时,每分钟一行 [当日分钟数, 价格, 均价(累计成交额/累计成交量), 该分钟成交量(股), 领先值 (价格/昨收-1)×10000];
 *   bars K 线,每根一行 [日期 yyyyMMdd(整数), 昨收]。
 *
 * 功能号 请求 q → 应答 body
 *   5006  {"markets":[4096, 8192, ...]}(市场,无符号)
 *         → {"types":[{"code_type":4352, "unit":1000(价格单位), "decimals":2(价格小数位),
 *            "sessions":[[570,690],[780,900]](交易时段,当地分钟数), "tz":800(时区 hhmm), "summer":0}, ...]}
 *            code_type 可以是完整代码类型、交易所(如 0x1100)或市场(如 0x1000)。
 *   101   {"codes":[...]} 订阅主推(覆盖上次订阅),[] 为取消
 *         → {"items":[item...]} 先即刻应答一次;之后行情变动时推送同样的 101(只含订阅的代码)。
 *            item 含 name pre_close price open high low volume amount cur hand time bid ask。
 *   1039  {"codes":[...], "fields":[字段号...]}
 *         → {"items":[item...]},item 含 name pre_close price cap_total cap_a cap_b per_assets per_income quarter vol5,
 *            以及 f(所请求的字段号)。
 *   5009  {"codes":[...], "fields":[字段号...], "sort":排序号, "order":0 不排 / 1 降序 / 2 升序, "begin":0, "count":100,
 *          "block":-1}
 *         → {"items":[{"code","type","f"}...]},按排序后的 [begin, begin+count)。排序号 = 10000 + 键:10049 最新,
 *            10050 涨跌,10057 涨幅;sort 为 -1 或 order 为 0 时按 codes 的顺序。
 *   769   {"codes":[...]} → {"items":[{"code","type","pre_close","pts"}...]}(1794 同,用于指数的领先值)
 *   200   {"query":"60"} 代码前缀或名称包含 → 表 {"cols":["stock_code","stock_name","stock_type"], "rows":[[...]...]};
 *            无匹配时一行,名称为 ""。stock_type 为代码类型。
 *   217   {"code":"600000"} 代码前缀 → 表 {"cols":["stock_code","stock_name","stock_type","exchange_type"], "rows":...};
 *            exchange_type 交易类别,如 "1" 沪、"2" 深。
 *   36862 {"parts":[{"fid":子功能号, 以及该子功能号的 q 键}, ...]} → {"parts":[{"fid":子功能号, "body":子应答 body}, ...]}
 *         子功能号:1039、769、1794,1201 实时(q {"codes"},item 同 101),1204 K 线(q {"codes", "period":1 日线,
 *         "count":根数},item {"code","type","bars"})。
 */
public class QuoteRequester {

    /**
     * 行情初始化:请求各市场的证券类型参数,应答 5006。
     */
    public static int subscribe(List<Short> marketTypes, Handler handler) {
        JSONArray markets = new JSONArray();
        for (Short type : marketTypes) {
            markets.put(type & 0xFFFF);
        }
        return post(5006, q("markets", markets), null, handler);
    }

    /**
     * 订阅主推:codes 为 "代码类型-代码" 以逗号相连;应答与之后的推送(101)都交给 listener。
     */
    public static int requestAutoPush(NetworkListener listener, String codes, Handler handler) {
        NetworkDataWorker.getInstance().setPushListener(listener, handler);
        return post(101, q("codes", codes(codes)), listener, handler);
    }

    /**
     * 取消主推。
     */
    public static int cancelAutoPush(Handler handler) {
        NetworkDataWorker.getInstance().setPushListener(null, null);
        return post(101, q("codes", new JSONArray()), null, handler);
    }

    /**
     * 个股详情:字段、实时和分时(指数为带领先值的分时)一起请求,应答 36862。
     */
    public static int requestRealtime(CodeInfo info, List<Byte> fields, NetworkListener listener, Handler handler) {
        JSONArray codes = codes(info);
        JSONArray parts = new JSONArray();
        parts.put(q("fid", 1039, "codes", codes, "fields", fields(fields)));
        parts.put(q("fid", 1201, "codes", codes));
        parts.put(q("fid", info.getMarket() == 4096 && info.getKind() == 0 ? 1794 : 769, "codes", codes));
        return post(36862, q("parts", parts), listener, handler);
    }

    /**
     * 按代码查证券(代码、名称、类型、交易类别),应答 217。
     */
    public static int requestByCode(Handler handler, int queryType, String code) {
        return post(217, q("code", code), null, handler);
    }

    /**
     * 按输入的代码查证券,同 requestByCode。
     */
    public static int requestQuote(Handler handler, int queryType, String text) {
        return requestByCode(handler, queryType, text);
    }

    /**
     * 键盘精灵:按代码或名称查证券,应答 200;返回请求号。
     */
    public static int requestCodeQuery(Handler handler, long market, String query) {
        return post(200, q("query", query), null, handler);
    }

    /**
     * 请求代码列表的行情字段,应答 1039。
     */
    public static int requestQuotes(List<CodeInfo> infos, byte[] fields, NetworkListener listener, Handler handler) {
        return post(1039, q("codes", codes(infos), "fields", fields(fields)), listener, handler);
    }

    /**
     * 同 requestQuotes。
     */
    public static int requestQuoteFields(List<CodeInfo> infos, byte[] fields, NetworkListener listener,
                                         Handler handler) {
        return requestQuotes(infos, fields, listener, handler);
    }

    /**
     * 排序行情:代码列表按 sortId / order 排序后取 [begin, begin+count),应答 5009。
     */
    public static int requestQuotes(int block, short begin, short count, int sortId, byte order, byte[] fields,
                                    List<CodeInfo> infos, Handler handler) {
        return post(5009, q("codes", codes(infos), "fields", fields(fields), "sort", sortId, "order", order,
                "begin", begin, "count", count, "block", block), null, handler);
    }

    /**
     * 同排序行情 requestQuotes。
     */
    public static int requestSortedQuotes(int block, short begin, short count, int sortId, byte order,
                                          byte[] fields, List<CodeInfo> infos, Handler handler) {
        return requestQuotes(block, begin, count, sortId, order, fields, infos, handler);
    }

    /**
     * 同排序行情 requestQuotes。
     */
    public static int requestQuote(int block, short begin, short count, int sortId, byte order, byte[] fields,
                                   List<CodeInfo> infos, Handler handler) {
        return requestQuotes(block, begin, count, sortId, order, fields, infos, handler);
    }

    /**
     * 同排序行情 requestQuotes。
     */
    public static int requestQuotePush(int block, short begin, short count, int sortId, byte order, byte[] fields,
                                       List<CodeInfo> infos, Handler handler) {
        return requestQuotes(block, begin, count, sortId, order, fields, infos, handler);
    }

    /**
     * 分时走势,应答 769。
     */
    public static int requestTrend(CodeInfo info, NetworkListener listener, Handler handler) {
        return post(769, q("codes", codes(info)), listener, handler);
    }

    /**
     * 指数的昨收与分时:codes 为 "代码类型-代码" 以逗号相连,应答 36862。
     */
    public static int requestIndexData(String codes, Handler handler) {
        JSONArray list = codes(codes);
        JSONArray parts = new JSONArray();
        parts.put(q("fid", 1039, "codes", list, "fields", fields(new byte[] { 2 })));
        parts.put(q("fid", 769, "codes", list));
        return post(36862, q("parts", parts), null, handler);
    }

    /**
     * K 线:period 1 为日线,取最近 count 根;有字段时一并请求行情字段。应答 36862。
     */
    public static int requestKline(int period, int count, CodeInfo info, List<Byte> fields, short klineType,
                                   NetworkListener listener, Handler handler, boolean option) {
        JSONArray codes = codes(info);
        JSONArray parts = new JSONArray();
        if (fields != null && !fields.isEmpty()) {
            parts.put(q("fid", 1039, "codes", codes, "fields", fields(fields)));
        }
        parts.put(q("fid", 1204, "codes", codes, "period", period, "count", count));
        return post(36862, q("parts", parts), listener, handler);
    }

    private static int post(int functionId, JSONObject query, NetworkListener listener, Handler handler) {
        return NetworkDataWorker.getInstance().post(functionId, query, listener, handler);
    }

    /** 由键值对建 q */
    private static JSONObject q(Object... keyValues) {
        JSONObject q = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                q.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return q;
    }

    private static JSONArray codes(CodeInfo info) {
        JSONArray codes = new JSONArray();
        codes.put(info.getCodeType() + "-" + info.getCode());
        return codes;
    }

    private static JSONArray codes(List<CodeInfo> infos) {
        JSONArray codes = new JSONArray();
        if (infos != null) {
            for (CodeInfo info : infos) {
                if (info != null) {
                    codes.put(info.getCodeType() + "-" + info.getCode());
                }
            }
        }
        return codes;
    }

    /** "代码类型-代码" 以逗号相连的串拆成数组 */
    private static JSONArray codes(String codes) {
        JSONArray list = new JSONArray();
        if (codes != null) {
            for (String code : codes.split(",")) {
                if (code.length() > 0) {
                    list.put(code);
                }
            }
        }
        return list;
    }

    private static JSONArray fields(byte[] fields) {
        JSONArray list = new JSONArray();
        if (fields != null) {
            for (byte field : fields) {
                list.put(field & 0xFF);
            }
        }
        return list;
    }

    private static JSONArray fields(List<Byte> fields) {
        JSONArray list = new JSONArray();
        if (fields != null) {
            for (Byte field : fields) {
                list.put(field & 0xFF);
            }
        }
        return list;
    }
}
