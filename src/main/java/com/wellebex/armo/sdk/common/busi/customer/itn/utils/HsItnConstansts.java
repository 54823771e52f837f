package com.wellebex.armo.sdk.common.busi.customer.itn.utils;

/**
 * 定义一些常量，主要是iTN协议里就的常量
 */
public class HsItnConstansts {

	/**
	 * iTN请求类型   开户系统请求
	 */
	public static final String ERROR_SYS_ITN_ROUTING                =      "1";  
	
	/**
	 * iTN请求类型   Region参数为空
	 */
	public static final String ERROR_SYS_REGION_EMPTY               =      "2";  
	
	/**
	 * iTN请求类型   无法识别Region参数
	 */
	public static final String ERROR_SYS_REGION_UNDERSTAND          =      "3";  
	
	/**
	 * iTN请求类型   Region参数不在aes码规则
	 */
	public static final String ERROR_SYS_REGION_OUT_RULE            =      "4";  
	
	/**
	 * iTN请求类型   无法兼容aes,sha1,rsa加密方式
	 */
	public static final String ERROR_SYS_VERSION_COMPATIBLE         =      "6";  
	
	/**
	 * iTN请求类型   session与签名不合法(iTN无法解密session)
	 */
	public static final String ERROR_SYS_SIGNATURE_INVALID          =      "7";  
	
	
	/**
	 * 委托状态 : 9
	 */
	public static final String ENTRUST_STATUS_DEPOSITION            =      "9";  
	
	/**
	 * 委托状态 : 8 已经成交
	 */
	public static final String ENTRUST_STATUS_HAS_DEAL              =      "8";  
	
	/**
	 * 委托状态 : 7 部分成交
	 */
	public static final String ENTRUST_STATUS_PART_DEAL             =      "7";  
	
	/**
	 * 委托状态 : 6 已经撤单
	 */
	public static final String ENTRUST_STATUS_HAS_WITHDRAW          =      "6";  
	
	/**
	 * 委托状态 : 5 部分撤单
	 */
	public static final String ENTRUST_STATUS_PART_WITHDRAW         =      "5";  
	
	/**
	 * 委托状态 : 4 部成待撤(发送请求)
	 */
	public static final String ENTRUST_STATUS_PART_DEAL_WAIT_WITHDRAW =      "4";  
	
	/**
	 * 委托状态 : 3 已报待撤(发送请求)
	 */
	public static final String ENTRUST_STATUS_HAS_REPORTED_WAIT_WITHDRAW = "3";  
	
	/**
	 * 委托状态 : 2 已报
	 */
	public static final String ENTRUST_STATUS_HAS_REPORTED          =      "2";  
	
	/**
	 * 委托状态 : 1 待报
	 */
	public static final String ENTRUST_STATUS_WAIT_REPORTED         =      "1";  
	
	/**
	 * 委托状态 : 0 未报
	 */
	public static final String ENTRUST_STATUS_NOT_REPORTED          =      "0";  
	
	/**
	 * 委托状态 : 10 下单未成交
	 */
	public static final String ENTRUST_STATUS_WITHDRAW_NOT_DEAL     =      "10";  
	
	
	
	
	/**
	 * 委托方向 : 1 买入
	 */
	public static final String ENTRUST_BS_BUY                       =      "1";  
	
	/**
	 * 委托方向 : 2 卖出
	 */
	public static final String ENTRUST_BS_SALE                      =      "2";
	
	


	/**
	 * 交易所类型 : 1 上海
	 */
	public static final String EXCHANGE_TYPE_SH_A                   =      "1";  
	
	/**
	 * 交易所类型 : 2 深圳
	 */
	public static final String EXCHANGE_TYPE_SZ_A                   =      "2";  
	
	/**
	 * 交易所类型 : K 香港 H股
	 */
	public static final String EXCHANGE_TYPE_HK                     =      "K";  
	
	/**
	 *  交易所类型 : 9 上海三板
	 */
	public static final String EXCHANGE_TYPE_THIRD_MARKET_A         =      "9";  
	
	/**
	 *  交易所类型 : A 深圳三板
	 */
	public static final String EXCHANGE_TYPE_THIRD_MARKET_B         =      "A";  
	
	/**
	 * 交易所类型 : D 上海B股
	 */
	public static final String EXCHANGE_TYPE_SH_B                   =      "D";  
	
	/**
	 * 交易所类型 : H 深圳B股
	 */
	public static final String EXCHANGE_TYPE_SZ_B                   =      "H";  
	
	/**
	 *  交易所类型 : P 美股
	 */
	public static final String EXCHANGE_TYPE_US                     =      "P";  
	
	
	
	
	/**
	 * 委托属性 0  正常
	 */
	public static final String ENTRUST_PROP_NORMAL                  =      "0";  
	
	/**
	 *  委托属性 Q  深A市价转限
	 */
	public static final String ENTRUST_PROP_MARKET_Q                =      "Q";  
	
	/**
	 *  委托属性 R  沪A
	 */
	public static final String ENTRUST_PROP_MARKET_R                =      "R";  
	
	/**
	 *  委托属性 S  五档即成剩撤
	 */
	public static final String ENTRUST_PROP_MARKET_S                =      "S";  
	
	/**
	 *  委托属性 T  全额成交
	 */
	public static final String ENTRUST_PROP_MARKET_T                =      "T";  
	
	/**
	 *  委托属性 U  清理
	 */
	public static final String ENTRUST_PROP_MARKET_U                =      "U";  
	
	/**
	 *  委托属性 V  债券
	 */
	public static final String ENTRUST_PROP_MARKET_V                =      "V";  
	

	
	
	
	/**
	 * 转帐方向 ：1 银行->证券 
	 */
	public static final String TRANSFER_DIRECTION_BANK_TO_SECU      =      "1";  
	
	/**
	 * 转帐方向 ：2 证券->银行
	 */
	public static final String TRANSFER_DIRECTION_SECU_TO_BANK      =      "2";  
	
	
	
	
	
	/**
	 * 密码类型 ：1 资金密码
	 */
	public static final String PASSWORD_TYPE_MONEY                  =      "1";  
	
	/**
	 * 密码类型 ：2 交易密码
	 */
	public static final String PASSWORD_TYPE_TRADE                  =      "2";  
	
	
	
	
	/**
	 * 
	 * 是否可以撤单 ：0 不可撤单
	 */
	public static final String WITHDRAW_FLAG_NO                     =      "0";  
	
	/**
	 * 
	 * 是否可以撤单：1 可撤单
	 */
	public static final String WITHDRAW_FLAG_YES                    =      "1";  
	
	
	
	
	/**
	 * 登陆级别：1 查询
	 */
	public static final String LOGIN_LEVEL_QUERY                    =      "1";  
	
	/**
	 * 登陆级别：2 交易
	 */
	public static final String LOGIN_LEVEL_TRADE                    =      "2";  
	
	/**
	 * 登陆级别：3 全部
	 */
	public static final String LOGIN_LEVEL_ALL                      =      "3";  
	
	
	
	
	/**
	 * 
	 * 错误号码：10000 经纪业务服务错误
	 */
	public static final String ERROR_COM_BUSINESS_FAILED            =      "10000";  
	
	/**
	 * 错误号码：10001 会话超时错误
	 */
	public static final String ERROR_COM_SESSION_OUTIME             =      "10001";  
	
	/**
	 *  错误号码：10002  会话非法错误
	 */
	public static final String ERROR_COM_SESSION_ILLEGAL            =      "10002";  
	
	/**
	 * 错误号码：10003  非法用户登录错误
	 */
	public static final String ERROR_COM_LOGIN_ACCOUNT              =      "10003";  
	
	/**
	 * 错误号码：10006   风险告知未被接受
	 */
	public static final String ERROR_COM_TRADE_LIMIT                =      "10006";  
	
	
	
	
	/**
	 * 券商服务系统异常  券商APP不可达
	 */
	public static final String ERROR_SYS_BROKER_APP_UNREACHABLE     =      "1002";  
	

	
	
	
	/**
	 * 查询类型 ：0 查询委托
	 */
	public static final String REAL_TYPE_BUY                        =      "0";  
	
	/**
	 * 查询类型 ：1 查询成交
	 */
	public static final String REAL_TYPE_QUERY                      =      "1";  
	
	/**
	 * 查询类型：2 查询废单
	 */
	public static final String REAL_TYPE_WITHDRAW                   =      "2";  
	
	
	
	
	/**
	 * 成交标记 ：0 实时成交
	 */
	public static final String REAL_STATUS_DEAL                     =      "0";  
	
	/**
	 * 成交标记 ：2 废单
	 */
	public static final String REAL_STATUS_DISCARD                  =      "2";  
	
	/**
	 * 成交标记 ：4 历史数据
	 */
	public static final String REAL_STATUS_CONFIRM                  =      "4";  
	
	
	/**
	 * 撤单标记 ：0 全部撤单
	 */
	public static final String ACTION_IN_ALL                        =      "0";  
	
	/**
	 * 撤单标记 ：1 指定撤单
	 */
	public static final String ACTION_IN_WITHDRAW                   =      "1";  
	
	
	
	
	/**
	 * 验证码类型 ：0 无
	 */
	public static final String AUTH_PRODUCT_TYPE_NONE               =      "0";  
	
	/**
	 * 验证码类型 ：1 校验和
	 */
	public static final String AUTH_PRODUCT_TYPE_CHECKSUM           =      "1";  
	
	/**
	 * 验证码类型 ：2 通信密码
	 */
	public static final String AUTH_PRODUCT_TYPE_COMM_PASSWORD      =      "2";  
	
	/**
	 * 验证码类型 ：3 动态密码
	 */
	public static final String AUTH_PRODUCT_TYPE_DYN_PASSWORD       =      "3";  
	
	/**
	 * 验证码类型 ：4 数字证书
	 */
	public static final String AUTH_PRODUCT_TYPE_CERTIFICATE        =      "4";  
	
	/**
	 * 验证码类型 ：5 USB KEY
	 */
	public static final String AUTH_PRODUCT_TYPE_USB_KEY            =      "5";  
	
	/**
	 * 验证码类型 ：6 短信验证码
	 */
	public static final String AUTH_PRODUCT_TYPE_SMS                =      "6";  
	
	/**
	 * 验证码类型 ：7 签名机
	 */
	public static final String AUTH_PRODUCT_TYPE_SIGNATURE_MACHINE  =      "7";  
	
	
	/**
	 * 输入内容类型 ：1 资金帐号
	 */
	public static final String INPUT_CONTENT_FUND_ACCOUNT           =      "1";  
	
	/**
	 * 输入内容类型 ：2 股东帐号
	 */
	public static final String INPUT_CONTENT_STOCK_ACCOUNT          =      "2";  
	
	/**
	 * 输入内容类型 ：3 交易帐号
	 */
	public static final String INPUT_CONTENT_TRADE_ACCOUNT          =      "3";  
	
	/**
	 * 输入内容类型 ：4 银行卡号
	 */
	public static final String INPUT_CONTENT_BANK_ACCOUNT           =      "4";  
	
	/**
	 * 输入内容类型 ：5 证券类型
	 */
	public static final String INPUT_CONTENT_SECURITY_ACCOUNT       =      "5";  
	
	/**
	 * 输入内容类型 ：6 客户号
	 */
	public static final String INPUT_CONTENT_CLIENT_ID              =      "6";  
	
	
	
	
	/**
	 * 申请权限类型：113 股票
	 */
	public static final String APP_TYPE_TRADE_SECURITY_STOCK                 =      "113";  
	
	/**
	 * 申请权限类型：114 信用
	 */
	public static final String APP_TYPE_TRADE_SECURITY_STOCK_CREDIT           =      "114";  
	
	/**
	 * 申请权限类型：115 期货
	 */
	public static final String APP_TYPE_TRADE_SECURITY_FUTURES       =      "115";  
	
	
	
	
	/**
	 * 货币类型：USD 美元
	 */
	public static final String MONEY_TYPE_USD                   =    "USD";
	/**
	 * 货币类型：EUR 欧元
	 */
	public static final String MONEY_TYPE_EUR                   =    "EUR";
	/**
	 * 货币类型：AFN 阿富汗尼
	 */
	public static final String MONEY_TYPE_AFN                   =    "AFN";
	/**
	 * 货币类型：ALL lek 列克
	 */
	public static final String MONEY_TYPE_ALL                   =    "ALL";
	/**
	 * 货币类型：AMD Armenian dram 亚美尼亚德拉姆
	 */
	public static final String MONEY_TYPE_AMD                    =    "AMD";
	/**
	 * 货币类型：ANG Netherlands Antillean guilder 荷兰安的列斯盾
	 */
	public static final String MONEY_TYPE_ANG                    =    "ANG";
	/**
	 * 货币类型：AOA kwanza 宽扎
	 */
	public static final String MONEY_TYPE_AOA                   =    "AOA";
	/**
	 * 货币类型：ARS Argentine peso阿根廷比索
	 */
	public static final String MONEY_TYPE_ARS                   =    "ARS";
	/**
	 * 货币类型：AUD Australian dollar 澳大利亚元
	 */
	public static final String MONEY_TYPE_AUD                   =    "AUD";
	/**
	 * 货币类型：AWG Aruban guilder 阿鲁巴盾
	 */
	public static final String MONEY_TYPE_AWG                   =    "AWG";
	/**
	 * 货币类型：AZN Azerbaijanian manat 阿塞拜疆马纳特
	 */
	public static final String MONEY_TYPE_AZN                   =    "AZN";
	/**
	 * 货币类型：BAM Convertible marks 可兑换马克
	 */
	public static final String MONEY_TYPE_BAM                   =    "BAM";
	/**
	 * 货币类型：BBD Barbados dollar 巴巴多斯
	 */
	public static final String MONEY_TYPE_BBD                   =    "BBD";
	/**
	 * 货币类型：BDT taka 塔卡
	 */
	public static final String MONEY_TYPE_BDT                   =    "BDT";
	/**
	 * 货币类型：BGN Bulgarian lev 保加利亚列弗
	 */
	public static final String MONEY_TYPE_BGN                   =    "BGN";
	/**
	 * 货币类型：BHD Bahraini dinar 巴林第纳尔
	 */
	public static final String MONEY_TYPE_BHD                   =    "BHD";
	/**
	 * 货币类型：BIF Burundian franc 布隆迪法郎
	 */
	public static final String MONEY_TYPE_BIF                   =    "BIF";
	/**
	 * 货币类型：BMD Bermudian dollar 百慕大元
	 */
	public static final String MONEY_TYPE_BMD                   =    "BMD";
	/**
	 * 货币类型：BND Brunei dollar 文莱元
	 */
	public static final String MONEY_TYPE_BND                   =    "BND";
	/**
	 * 货币类型：BOB boliviano 玻利维亚诺
	 */
	public static final String MONEY_TYPE_BOB                   =    "BOB"; 
	
    /**
     * 货币类型：BOV 玻利维亚货币净值（hollow bolivianos ）
     */
	public static final String MONEY_TYPE_BOV                    =    "BOV";  
	
    /**
     * 货币类型：BRL Brazilian realBrazilian real巴，西雷亚尔
     */
	public static final String MONEY_TYPE_BRL                   =    "BRL"; 
	
    /**
     * 货币类型：BSD Bahamian dollar 巴哈马元
     */
	public static final String MONEY_TYPE_BSD                   =    "BSD";
    /**
     * 货币类型：BTN ngultrum 努尔特鲁姆
     */
	public static final String MONEY_TYPE_BTN                   =    "BTN";  
	
    /**
     * 货币类型：BWP pula 普拉
     */
	public static final String MONEY_TYPE_BWP                    =    "BWP"; 
	
    /**
     * 货币类型：BYR Belarussian rouble 白俄罗斯卢布
     */
	public static final String MONEY_TYPE_BYR                    =    "BYR";
	
    /**
     * 货币类型：BZD Belize dollar 伯利兹元
     */
	public static final String MONEY_TYPE_BZD                    =    "BZD";  
	
    /**
     * 货币类型：CAD Canadian dollar 加元 
     */
	public static final String MONEY_TYPE_CAD                    =    "CAD"; 
	
    /**
     * 货币类型：CDF Franc congolais 刚果法郎
     */
	public static final String MONEY_TYPE_CDF                   =    "CDF";  
	
    /**
     * 货币类型：CHE WIR Bank (complementary currency)瑞士联邦银行(补充货币)
     */
	public static final String MONEY_TYPE_CHE                   =    "CHE";  
	
    /**
     * 货币类型：CHF Swiss franc 瑞士法郎
     */
	public static final String MONEY_TYPE_CHF                   =    "CHF";  
	
    /**
     * 货币类型：CHW WIR Bank (complementary currency)瑞士联邦银行(补充货币)
     */
	public static final String MONEY_TYPE_CHW                   =    "CHW";  
	
    /**
     * 货币类型：CLF Unidades de Fomento*
     */
	public static final String MONEY_TYPE_CLF                   =    "CLF"; 
	
    /**
     * 货币类型：CLP Chilean peso 智利比索
     */
	public static final String MONEY_TYPE_CLP                   =    "CLP";  
	
    /**
     * 货币类型:CNY Chinese yuan 元
     */
	public static final String MONEY_TYPE_CNY                   =    "CNY";  
	
    /**
     * 货币类型：COP Colombian peso 哥伦比亚比索
     */
	public static final String MONEY_TYPE_COP                   =    "COP";  
	
    /**
     * 货币类型：COU Unidad de Valor de Real
     */
	public static final String MONEY_TYPE_COU                   =    "COU";  
	
    /**
     * 货币类型：CRC n Costa Rican cColón 哥斯达黎加
     */
	public static final String MONEY_TYPE_CRC                   =    "CRC";  
	
    /**
     * 货币类型：CUC Cuban convertible cban convertible peso 古巴可兑换比索peso
     */
	public static final String MONEY_TYPE_CUC                   =    "CUC";  
	
    /**
     * 货币类型：CUP Cuban peso 古巴比索
     */
	public static final String MONEY_TYPE_CUP                   =    "CUP"; 
	
    /**
     * 货币类型：CVE Cape Verde escudo 佛得角埃斯库多
     */
	public static final String MONEY_TYPE_CVE                   =    "CVE";  
	
    /**
     * 货币类型：CZK Czech koruna 捷克克朗
     */
	public static final String MONEY_TYPE_CZK                   =    "CZK"; 
	
    /**
     * 货币类型：DJF Djibouti franc 吉布提法郎
     */
	public static final String MONEY_TYPE_DJF                   =    "DJF"; 
	
    /**
     * 货币类型：DKK Danish kronecrone 丹麦克朗
     */
	public static final String MONEY_TYPE_DKK                   =    "DKK";  
	
    /**
     * 货币类型：DOP Dominican peso 多米尼加比索
     */
	public static final String MONEY_TYPE_DOP                    =    "DOP";  
	
    /**
     * 货币类型：DZD Algerian dinar 阿尔及利亚第纳尔
     */
	public static final String MONEY_TYPE_DZD                    =    "DZD";  
	
    /**
     * 货币类型：ED Egyptian pound 埃及镑
     */
	public static final String MONEY_TYPE_ED                     =    "ED"; 
	
    /**
     * 货币类型：EGP Egyptian pound 埃及镑
     */
	public static final String MONEY_TYPE_EGP                   =    "EGP";
	
    /**
     * 货币类型：ERN nakfa 纳克法
     */
	public static final String MONEY_TYPE_ERN                   =    "ERN";  
	
    /**
     * 货币类型：ETB Ethiopian birr 埃塞俄比亚比尔
     */
	public static final String MONEY_TYPE_ETB                   =    "ETB"; 
	
    /**
     * 货币类型：FJD Fiji dollar 斐济元
     */
	public static final String MONEY_TYPE_FJD                    =    "FJD"; 
	
    /**
     * 货币类型：FKP Falkland Islands pound 福乐群岛镑
     */
	public static final String MONEY_TYPE_FKP                   =    "FKP"; 
	
    /**
     * 货币类型：GBP UK pound sterling英镑
     */
	public static final String MONEY_TYPE_GBP                   =    "GBP";  
	
    /**
     * 货币类型：GEL Georgian lari lari 格鲁吉亚拉里lari
     */
	public static final String MONEY_TYPE_GEL                    =    "GEL";  
	
    /**
     * 货币类型：GHS Ghanaian cediCedi (old)旧CediCedi (old)
     */
	public static final String MONEY_TYPE_GHS                    =    "GHS"; 
	
    /**
     * 货币类型：GIP Gibraltar pound 直布罗陀镑
     */
	public static final String MONEY_TYPE_GIP                   =    "GIP";  
	
    /**
     * 货币类型：GMD dalasi 达拉西
     */
	public static final String MONEY_TYPE_GMD                   =    "GMD"; 
	
    /**
     * 货币类型：GNF Guinean franc 几内亚法郎
     */
	public static final String MONEY_TYPE_GNF                   =    "GNF";
	
    /**
     * 货币类型：GTQ quetzal 格查尔
     */
	public static final String MONEY_TYPE_GTQ                   =    "GTQ";  
	
    /**
     * 货币类型：GYD Guyana dollar 圭亚那元
     */
	public static final String MONEY_TYPE_GYD                   =    "GYD";  
	
    /**
     * 货币类型：HKD Hong Kong dollar 港元
     */
	public static final String MONEY_TYPE_HKD                   =    "HKD";
	
    /**
     * 货币类型：HNL lempira 伦皮拉
     */
	public static final String MONEY_TYPE_HNL                   =    "HNL";  
	
    /**
     * 货币类型：HRK kuna 库纳
     */
	public static final String MONEY_TYPE_HRK                   =    "HRK";  
	
    /**
     * 货币类型：HTG gourde 古德
     */
	public static final String MONEY_TYPE_HTG                   =    "HTG"; 
	
    /**
     * 货币类型：HUF Hungarian forint 匈牙利福林
     */
	public static final String MONEY_TYPE_HUF                   =    "HUF"; 
	
    /**
     * 货币类型：IDR Indonesian rupiah印度尼西亚卢比
     */
	public static final String MONEY_TYPE_IDR                   =    "IDR"; 
	
    /**
     * 货币类型：ILS new Israeli sheqel 新谢克尔
     */
	public static final String MONEY_TYPE_ILS                   =    "ILS";  
	
    /**
     * 货币类型：INR Indian rupee 印度卢比
     */
	public static final String MONEY_TYPE_INR                   =    "INR"; 
	
    /**
     * 货币类型：IQD Iraqi dinar 伊拉克第纳尔
     */
	public static final String MONEY_TYPE_IQD                   =    "IQD";  
	
    /**
     * 货币类型：IRR Iranian rial伊朗里亚尔
     */
	public static final String MONEY_TYPE_IRR                   =    "IRR";  
	
    /**
     * 货币类型：ISK Iceland krona 冰岛克朗
     */
	public static final String MONEY_TYPE_ISK                   =    "ISK";  
	
    /**
     * 货币类型：JMD Jamaican dollar 牙买加元
     */
	public static final String MONEY_TYPE_JMD                   =    "JMD";  
	
    /**
     * 货币类型：JOD Jordanian dinar 约旦第纳尔
     */
	public static final String MONEY_TYPE_JOD                   =    "JOD";  
	
    /**
     * 货币类型：JPY Japenese yen 日元
     */
	public static final String MONEY_TYPE_JPY                   =    "JPY";  
	
    /**
     * 货币类型：KES Kenyan shilling 肯尼亚先令
     */
	public static final String MONEY_TYPE_KES                   =    "KES";
	
    /**
     * 货币类型：KGS Kyrgyzstanian som 吉尔吉斯阿富汗索姆
     */
	public static final String MONEY_TYPE_KGS                   =    "KGS";
	
    /**
     * 货币类型：KHR riel 瑞尔
     */
	public static final String MONEY_TYPE_KHR                   =    "KHR";
	
    /**
     * 货币类型：KMF Comoran franc 科摩罗法郎
     */
	public static final String MONEY_TYPE_KMF                   =    "KMF";
	
    /**
     * 货币类型：KPW North Korean won 朝鲜圜非
     */
	public static final String MONEY_TYPE_KPW                   =    "KPW";
	
    /**
     * 货币类型：KRW Korean wonSouth 韩圜South
     */
	public static final String MONEY_TYPE_KRW                   =    "KRW";
	
    /**
     * 货币类型：KWD Kuwaiti dinar 科威特第纳尔
     */
	public static final String MONEY_TYPE_KWD                   =    "KWD";
	
    /**
     * 货币类型：KYD Cayman Islands dollar 开曼群岛元
     */
	public static final String MONEY_TYPE_KYD                   =    "KYD";  
	
    /**
     * 货币类型：KZT tenge 坚戈
     */
	public static final String MONEY_TYPE_KZT                   =    "KZT";  
	
    /**
     * 货币类型：LAK kip 基普
     */
	public static final String MONEY_TYPE_LAK                   =    "LAK"; 
	
    /**
     * 货币类型：LBP Lebanese pound 黎巴嫩镑
     */
	public static final String MONEY_TYPE_LBP                   =    "LBP"; 
	
    /**
     * 货币类型：LKR Sri Lanka rupee 斯里兰卡卢布
     */
	public static final String MONEY_TYPE_LKR                   =    "LKR"; 
	
    /**
     * 货币类型：LRD Liberian dollar 利比里亚元
     */
	public static final String MONEY_TYPE_LRD                   =    "LRD"; 
	
    /**
     * 货币类型：LSL loti 洛提
     */
	public static final String MONEY_TYPE_LSL                   =    "LSL";
	
    /**
     * 货币类型：LTL litas 里塔斯
     */
	public static final String MONEY_TYPE_LTL                   =    "LTL"; 
	
    /**
     * 货币类型：LYD Libyan dinar 利比亚第纳尔
     */
	public static final String MONEY_TYPE_LYD                   =    "LYD"; 
	
    /**
     * 货币类型：MAD Moroccan dirham 摩洛哥迪拉姆
     */
	public static final String MONEY_TYPE_MAD                   =    "MAD";
	
    /**
     * 货币类型：MDL Moldovan leu 摩尔多瓦列伊
     */
	public static final String MONEY_TYPE_MDL                   =    "MDL";  
	
    /**
     * 货币类型：MGA Malagasy franc 马达加斯加法郎
     */
	public static final String MONEY_TYPE_MGA                    =    "MGA";  
	
    /**
     * 货币类型：MKD Macedonian denar 马其顿代纳尔
     */
	public static final String MONEY_TYPE_MKD                   =    "MKD";  
	
    /**
     * 货币类型：MMK kyat 开普
     */
	public static final String MONEY_TYPE_MMK                   =    "MMK";  
	
    /**
     * 货币类型：MNT tugrik 图格里克
     */
	public static final String MONEY_TYPE_MNT                   =    "MNT"; 
	
    /**
     * 货币类型：MOP pataca 帕塔卡
     */
	public static final String MONEY_TYPE_MOP                   =    "MOP"; 
	
    /**
     * 货币类型：MRO ouguiya 乌吉亚
     */
	public static final String MONEY_TYPE_MRO                   =    "MRO";  
	
    /**
     * 货币类型：MUR Mauritian rupee 模里西斯卢比
     */
	public static final String MONEY_TYPE_MUR                   =    "MUR";  
	
    /**
     * 货币类型：MVR Maldive rupee 马尔代夫卢比
     */
	public static final String MONEY_TYPE_MVR                   =    "MVR";  
	
    /**
     * 货币类型：MWK Malawian kwacha 马拉维克瓦查
     */
	public static final String MONEY_TYPE_MWK                   =    "MWK"; 
	
    /**
     * 货币类型：MXN Mexican peso 墨西哥比索
     */
	public static final String MONEY_TYPE_MXN                    =    "MXN";  
	
    /**
     * 货币类型：MXV Mexican Unidad de Inversion (UDI)墨西哥单位投资(UDI)
     */
	public static final String MONEY_TYPE_MXV                   =    "MXV";  
	
    /**
     * 货币类型：MYR ringgit 林吉特
     */
	public static final String MONEY_TYPE_MYR                   =    "MYR"; 
	
    /**
     * 货币类型：MZN metical 摩泰卡尔
     */
	public static final String MONEY_TYPE_MZN                   =    "MZN";  
	
    /**
     * 货币类型：NAD Namibian dollar 纳米比亚元
     */
	public static final String MONEY_TYPE_NAD                    =    "NAD";  
	
    /**
     * 货币类型：NGN naira 奈拉
     */
	public static final String MONEY_TYPE_NGN                   =    "NGN"; 
	
    /**
     * 货币类型：NIO cordoba oro 科尔多瓦欧罗
     */
	public static final String MONEY_TYPE_NIO                   =    "NIO";  
	
    /**
     * 货币类型：NOK Norwegian krone 挪威克朗
     */
	public static final String MONEY_TYPE_NOK                   =    "NOK";  
	
    /**
     * 货币类型：NPR Nepalese rupee 尼泊尔卢比
     */
	public static final String MONEY_TYPE_NPR                   =    "NPR";  
	
    /**
     * 货币类型：NZD New Zealand dollar 新西兰元
     */
	public static final String MONEY_TYPE_NZD                   =    "NZD";  
	
    /**
     * 货币类型：OMR rial Omani 阿曼里亚尔Omani
     */
	public static final String MONEY_TYPE_OMR                    =    "OMR"; 
	
    /**
     * 货币类型：PAB balboa 巴尔博亚
     */
	public static final String MONEY_TYPE_PAB                   =    "PAB"; 
	
    /**
     * 货币类型: PEN nuevo sol 新索尔
     */
	public static final String MONEY_TYPE_PEN                   =    "PEN";  
	
    /**
     * 货币类型：PGK Papua New Guinean kina 基那
     */
	public static final String MONEY_TYPE_PGK                   =    "PGK";  
	
    /**
     * 货币类型：PHP Philippine peso 菲律宾比索
     */
	public static final String MONEY_TYPE_PHP                    =    "PHP"; 
	
    /**
     * 货币类型：PKR Pakistani rupee 巴基斯坦卢比
     */
	public static final String MONEY_TYPE_PKR                   =    "PKR"; 
	
    /**
     * 货币类型：PLN new Polish złoty新波兰兹罗提
     */
	public static final String MONEY_TYPE_PLN                   =    "PLN";  
	
    /**
     * 货币类型：PYG guarani 瓜拉尼
     */
	public static final String MONEY_TYPE_PYG                   =    "PYG";  
	
    /**
     * 货币类型：QAR rial Qatari 卡塔尔里亚尔
     */
	public static final String MONEY_TYPE_QAR                   =    "QAR";  
	
    /**
     * 货币类型：RON neue rumänische Leu 罗马尼亚列伊
     */
	public static final String MONEY_TYPE_RON                    =    "RON";  
	
    /**
     * 货币类型：RSD Serbian dinar 塞尔维亚第纳尔
     */
	public static final String MONEY_TYPE_RSD                   =    "RSD"; 
	
    /**
     * 货币类型：RUB Russian rouble 俄罗斯卢布
     */
	public static final String MONEY_TYPE_RUB                   =    "RUB";  
	
    /**
     * 货币类型：RWF Rwanda franc 卢旺达法郎
     */
	public static final String MONEY_TYPE_RWF                   =    "RWF";  
	
    /**
     * 货币类型：SAR rial Saudi 利亚尔沙特
     */
	public static final String MONEY_TYPE_SAR                   =    "SAR";  
	
    /**
     * 货币类型：SBD Solomon Islands dollar 所罗门群岛元
     */
	public static final String MONEY_TYPE_SBD                   =    "SBD";  
	
    /**
     * 货币类型：SCR rupee Seychelles 卢比塞舌尔
     */
	public static final String MONEY_TYPE_SCR                   =    "SCR";  
	
    /**
     * 货币类型：SDG Sudanese pound 苏丹镑
     */
	public static final String MONEY_TYPE_SDG                    =    "SDG";  
	
    /**
     * 货币类型：SEK Swedish krona瑞典克朗
     */
	public static final String MONEY_TYPE_SEK                    =    "SEK";  
	
    /**
     * 货币类型：SGD Singapore dollar 新加坡元
     */
	public static final String MONEY_TYPE_SGD                   =    "SGD";  
	
    /**
     * 货币类型：SHP Saint Helena pound 圣赫勒拿岛镑
     */
	public static final String MONEY_TYPE_SHP                   =    "SHP";  
	
    /**
     * 货币类型：SLL Sierra Leonian leone 塞拉利昂里昂
     */
	public static final String MONEY_TYPE_SLL                   =    "SLL";  
	
    /**
     * 货币类型：SOS Somali shilling 索马里先令
     */
	public static final String MONEY_TYPE_SOS                   =    "SOS"; 
	
    /**
     * 货币类型：SRD Surinamese dollar 苏里南元
     */
	public static final String MONEY_TYPE_SRD                   =    "SRD";  
	
    /**
     * 货币类型：SSP South Sudanese pound 南苏丹镑
     */
	public static final String MONEY_TYPE_SSP                   =    "SSP";  
	
    /**
     * 货币类型：STD dobra 多布拉
     */
	public static final String MONEY_TYPE_STD                   =    "STD"; 
	
    /**
     * 货币类型：SYP Syrian pound 叙利亚镑
     */
	public static final String MONEY_TYPE_SYP                   =    "SYP";  
	
    /**
     * 货币类型：SZL Lilangeni(plural = emalangeni)里兰格尼(复数= emalangeni)
     */
	public static final String MONEY_TYPE_SZL                   =    "SZL"; 
	
    /**
     * 货币类型：THB baht 泰铢
     */
	public static final String MONEY_TYPE_THB                   =    "THB";  
	
    /**
     * 货币类型：TJS somoni 索莫尼
     */
	public static final String MONEY_TYPE_TJS                   =    "TJS";  
	
    /**
     * 货币类型：TMT Turkmenistani manat 土库曼斯坦马纳特
     */
	public static final String MONEY_TYPE_TMT                   =    "TMT"; 
	
    /**
     * 货币类型：TND Tunisian dinar 突尼斯第纳尔
     */
	public static final String MONEY_TYPE_TND                   =    "TND";  
	
    /**
     * 货币类型：TOP pa'anga 帕安加
     */
	public static final String MONEY_TYPE_TOP                   =    "TOP";  
	
    /**
     * 货币类型：TRY new Turkish lira新土耳其里拉
     */
	public static final String MONEY_TYPE_TRY                   =    "TRY";  
	
    /**
     * 货币类型：TTD Trinidad and Tobago dollar 特立尼达和多巴哥岛元
     */
	public static final String MONEY_TYPE_TTD                   =    "TTD"; 
	
    /**
     * 货币类型：TWD Taiwanese Dollar 新台币
     */
	public static final String MONEY_TYPE_TWD                   =    "TWD";  
	
    /**
     * 货币类型：TZS Tanzanian shilling 坦桑尼亚先令
     */
	public static final String MONEY_TYPE_TZS                   =    "TZS";  
	
    /**
     * 货币类型：UAH hryvnia 赫里夫尼亚
     */
	public static final String MONEY_TYPE_UAH                   =    "UAH"; 
	
    /**
     * 货币类型：UGX Ugandan shilling 乌干达先令
     */
	public static final String MONEY_TYPE_UGX                   =    "UGX";  
	
    /**
     * 货币类型：USN US dollar (next day) 美元(次日)
     */
	public static final String MONEY_TYPE_USN                   =    "USN"; 
	
    /**
     * 货币类型：USS US Dollar (same day)美元(同一天)
     */
	public static final String MONEY_TYPE_USS                   =    "USS";  
	
    /**
     * 货币类型：UYI Unidad Indexada URUIURUIUnidad Indexada URUIURUI
     */
	public static final String MONEY_TYPE_UYI                   =    "UYI";  
	
    /**
     * 货币类型：UYU peso Uruguayo 乌拉圭比索
     */
	public static final String MONEY_TYPE_UYU                   =    "UYU"; 
	
    /**
     * 货币类型：UZS Uzbekistanian sum 乌兹别克什尔
     */
	public static final String MONEY_TYPE_UZS                   =    "UZS"; 
	
    /**
     * 货币类型：VEF bolívar fuerte 波利瓦尔福尔特
     */
	public static final String MONEY_TYPE_VEF                   =    "VEF"; 
	
    /**
     * 货币类型：VND Vietnamese dong  越南盾Vietnamese dong  越南盾
     */
	public static final String MONEY_TYPE_VND                   =    "VND"; 
	
    /**
     * 货币类型：VUV vatu 瓦图
     */
	public static final String MONEY_TYPE_VUV                   =    "VUV";
	
    /**
     * 货币类型：WST tala 塔拉
     */
	public static final String MONEY_TYPE_WST                   =    "WST";  
	
    /**
     * 货币类型：XAF CFA Franc BEAC 非洲金融共同体法郎CFA Franc BEAC 非洲金融共同体法郎
     */
	public static final String MONEY_TYPE_XAF                   =    "XAF";  
	
    /**
     * 货币类型：XAG Silver 银
     */
	public static final String MONEY_TYPE_XAG                   =    "XAG"; 
	
    /**
     * 货币类型：XAU Gold 黄金
     */
	public static final String MONEY_TYPE_XAU                   =    "XAU"; 
	
    /**
     * 货币类型：XBA Bond Markets Units European Composite Unit (EURCO)债券市场单位欧洲综合单位(EURCO)
     */
	public static final String MONEY_TYPE_XBA                   =    "XBA";  
	
    /**
     * 货币类型：XBB European Monetary Unit (E.M.U.-6)欧洲货币单位(E.M.U.  6)
     */
	public static final String MONEY_TYPE_XBB                   =    "XBB";  
	
    /**
     * 货币类型：XBC European Unit of Account 9 (E.U.A.-9)欧洲帐户的9(E.U.A.-9)
     */
	public static final String MONEY_TYPE_XBC                   =    "XBC"; 
	
    /**
     * 货币类型：XBD European Unit of Account 17 (E.U.A.-17)欧洲帐户的17(E.U.A.-17)
     */
	public static final String MONEY_TYPE_XBD                   =    "XBD"; 
	
    /**
     * 货币类型：XCD East Caribbean dollar 东加勒比元
     */
	public static final String MONEY_TYPE_XCD                   =    "XCD"; 
	
    /**
     * 货币类型：XDR IMF special drawing rights 国际货币基金组织特别提款权利
     */
	public static final String MONEY_TYPE_XDR                   =    "XDR";  
	
    /**
     * 货币类型：XFU code for the UIC-Franc Special settlement currency code for the UIC-Franc
     */
	public static final String MONEY_TYPE_XFU                   =    "XFU"; 
	
    /**
     * 货币类型：XOF CFA Franc BCEAO 非洲金融共同体-法郎CFA
     */
	public static final String MONEY_TYPE_XOF                   =    "XOF"; 
	
    /**
     * 货币类型：XPD Palladium 钯
     */
	public static final String MONEY_TYPE_XPD                   =    "XPD";  
	
    /**
     * 货币类型：XPF CFP Franc 太平洋共同体法郎
     */
	public static final String MONEY_TYPE_XPF                   =    "XPF"; 
	
    /**
     * 货币类型：XPT Platinum 铂
     */
	public static final String MONEY_TYPE_XPT                   =    "XPT"; 
	
    /**
     * 货币类型：XSU Sucre 苏克雷
     */
	public static final String MONEY_TYPE_XSU                   =    "XSU"; 
	
    /**
     * 货币类型：XTS Code reserved for testing purposes测试用途的代码
     */
	public static final String MONEY_TYPE_XTS                   =    "XTS"; 
	
    /**
     * 货币类型：XUA ADB Unit of Account 非洲开发银行记账单位
     */
	public static final String MONEY_TYPE_XUA                   =    "XUA"; 
	
    /**
     * 货币类型：XXX Code for transactions where no currency is involved代码对于没有货币涉及交易
     */
	public static final String MONEY_TYPE_XXX                   =    "XXX"; 
	
    /**
     * 货币类型：YER Yemeni rial 也门里亚尔
     */
	public static final String MONEY_TYPE_YER                   =    "YER";
	
    /**
     * 货币类型：ZAR rand 兰德
     */
	public static final String MONEY_TYPE_ZAR                   =    "ZAR";
	
    /**
     * 货币类型：ZMW Zambian kwacha 赞比亚克瓦查
     */
	public static final String MONEY_TYPE_ZMW                   =    "ZMW";  
	
    /**
     * 货币类型：ZWD Zimbabwe dollar 津巴布韦元
     */
	public static final String MONEY_TYPE_ZWD                   =    "ZWD";  
	
}
