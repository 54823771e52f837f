/*
 * Receiver contract for messages that MsgQueueModule delivers for the IDs it registers under.
 */
package com.wellebex.module.msgqueue;

public interface MsgHandler {

	/**
	 * 处理消息接口，必须保证实现中，不抛出异常出来
	 * 
	 * @return 返回true时，消息不再分发给后面的处理对象
	 */
	public boolean handleMsg(int what, int arg1, String arg2, Object data);

}
