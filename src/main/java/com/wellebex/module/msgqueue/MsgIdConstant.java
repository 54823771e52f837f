package com.wellebex.module.msgqueue;

/**
 * 定义消息id的规范,定义为常量. 0-1000 为framwork内部，页面之间的消息通找。
 */
public final class MsgIdConstant {
	// 注意将已用用的MSGID段写下来 ---

	/**
	 * framwork内部，页面之间的消息通找,内部的断点消息.
	 */
	public static final int MSGID_INTERNAL_MIN = 0;
	/**
	 * framwork内部，页面之间的消息通找,内部的断点消息.
	 */
	public static final int MSGID_INTERNAL_MAX = 1000;

	/**
	 * 引用时，使用MsgQueueModule.getInstance().GenerateUniqueMsgId()产生一
	 * 个消息ID
	 */
	public static final int MSGID_UNIQUE_MIN = 1000;
	/**
	 * 引用时，使用MsgQueueModule.getInstance().GenerateUniqueMsgId()产生一
	 * 个消息ID
	 */
	public static final int MSGID_UNIQUE_MAX = 2000;

	// 【消息规范，接收消息的地方一定要定义自己的处理方案，否者就不要发消息过来！】

	/**
	 * http模块消息ID的起始值
	 */
	public static final int MSGID_MODULE_HTTP_MIN = 3000;

	/**
	 * 最大的http消息id,不得与其它的消息id有冲突 其它模块只能扩展，不能更改已有的定义。
	 */
	public static final int MSGID_MODULE_HTTP_MAX = 3100;

	/**
	 * 图片缓存
	 */
	public static final int MSGID_MODULE_IMAGE_MIN = 3100;
	/**
	 * 图片缓存message
	 */
	public static final int MSGID_MODULE_IMAGE_MAX = 3200;

	/**
	 * 取数据辅助
	 */
	public static final int MSGID_MODULE_FETCH_MIN = 3200;
	/**
	 * 取数据辅助消息ID的上限
	 */
	public static final int MSGID_MODULE_FETCH_MAX = 3300;

	/**
	 * db data like UI log user cookies data
	 */
	public static final int MSGID_MODULE_DB_MIN = 3300;
	/**
	 * message about db
	 */
	public static final int MSGID_MODULE_DB_MAX = 3400;

	/**
	 * 应用模块的消息ID，以10000开始.
	 */
	public static final int MSGID_APP_MIN = 10000;
}
