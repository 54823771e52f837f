/*
 * Publish-subscribe message bus built on an Android Handler. Callers register MsgHandler objects
 * per message ID. postMsg packs an int, a string and optional Serializable or JSON data into a
 * Message, and the Handler later delivers it to each live handler for that ID on its looper
 * thread. Handlers are held through weak references, so registering doesn't keep them alive; stale
 * entries are purged when handlers are added or removed. Changes to the registration table, and
 * the snapshot taken for dispatch, hold the instance lock.
 */
package com.wellebex.module.msgqueue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.wellebex.module.IModule;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 消息管理队列
 */
public class MsgQueueModule extends IModule {
	private static MsgQueueModule g_Instance;
	/**
	 * 存储消息队列，由于最没消息ID有4个字节，所以key肯定可以表示所有消息。
	 */
	private SparseArray<Set<WeakReference<MsgHandler>>> mMsgQueueArray = new SparseArray<Set<WeakReference<MsgHandler>>>();
	/**
	 * 消息 ID记录
	 */
	private int mIdRecord = MsgIdConstant.MSGID_UNIQUE_MIN;

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that first
	 * calls getInstance, and handleMsg calls happen on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			Bundle bundle = msg.getData();
			String strData = null;
			Object o = null;
			if (bundle != null) {
				strData = bundle.getString("strdata");
				// arg2 holds the payload type tag set by createMessage, not a caller value; the
				// caller's string travels in the bundle as strdata.
				if (msg.arg2 == DATA_TYPE_OBJECT) {
					o = bundle.getSerializable("data");
				} else if (msg.arg2 == DATA_TYPE_JSON) {
					String str = bundle.getString("json");
					if (str != null) {
						try {
							// JSON travels as text and is parsed again here; if parsing fails,
							// handlers get null data.
							JSONObject json = new JSONObject(str);
							o = json;
						} catch (Exception e) {

						}
					}
				}
			}
			ArrayList<WeakReference<MsgHandler>> set = null;
			synchronized (MsgQueueModule.this) {
				Set<WeakReference<MsgHandler>> live = mMsgQueueArray.get(msg.what);
				if (live != null) {
					// Copying under the lock lets handlers register or unregister during dispatch
					// without disturbing this loop.
					set = new ArrayList<WeakReference<MsgHandler>>(live);
				}
			}
			if (set != null) {
				for (WeakReference<MsgHandler> h : set) {
					// 处理对象返回true时停止分发
					MsgHandler handler = h.get();
					if (handler != null) {
						// Returning true stops delivery to the remaining handlers; the set is a
						// HashSet, so the order handlers are tried in is not registration order.
						if (handler.handleMsg(msg.what, msg.arg1, strData, o)) {
							break;
						}
					}
				}
			}
		}
	};

	protected MsgQueueModule() {
	}

	public static MsgQueueModule getInstance() {
		synchronized (MsgQueueModule.class) {
			if (g_Instance == null) {
				g_Instance = new MsgQueueModule();
			}
			return g_Instance;
		}
	}

	public void init(Context c) {
		setInited(true);
	}

	@Override
	public void unInit() {
		super.unInit();
		g_Instance = null;
	}

	/**
	 * 清除所有的消息
	 */
	public void removeAllMsg() {
		synchronized (this) {
			for (int i = 0; i < mMsgQueueArray.size(); i++) {
				// Only IDs with registered handlers have their pending messages dropped.
				mHandler.removeMessages(mMsgQueueArray.keyAt(i));
			}
			mMsgQueueArray.clear();
		}
	}



	/**
	 * 清除某个消息id的所有消息
	 * 
	 * @param nMsgID
	 */
	public void removeMsgId(int nMsgID) {
		synchronized (this) {
			mHandler.removeMessages(nMsgID);
			mMsgQueueArray.remove(nMsgID);
		}
	}

	/**
	 * 清除某个处理对象的所有的消息
	 * 
	 * @param aMsgHandler
	 */
	public void removeMsg(MsgHandler aMsgHandler) {
		synchronized (this) {
			for (int i = 0; i < mMsgQueueArray.size(); i++) {
				Set<WeakReference<MsgHandler>> set = mMsgQueueArray
						.valueAt(i);
				for (WeakReference<MsgHandler> h : set) {
					if (h.get() == aMsgHandler) {
						// Breaking right after the removal stops iterating a set that was just
						// changed; addMsgHandler allows one entry per handler, so there is at most
						// one match per ID.
						set.remove(h);
						break;
					}
				}
			}
			removeInvalidHandler();
		}
	}

	/**
	 * 为某个消息id注册处理对象，同一对象只注册一次
	 * 
	 * @param nMsgID
	 * @param aMsgHandler
	 */
	public void addMsgHandler(int nMsgID, MsgHandler aMsgHandler) {
		synchronized (this) {
			// Purging first drops cleared references and IDs left with no handlers.
			removeInvalidHandler();
			Set<WeakReference<MsgHandler>> set = mMsgQueueArray.get(nMsgID);
			if (set != null) {
				// WeakReference doesn't compare by referent, so the set can't reject a duplicate
				// on its own; this loop compares referents by identity.
				for (WeakReference<MsgHandler> h : set) {
					if (h.get() == aMsgHandler) {
						return;
					}
				}
				set.add(new WeakReference<MsgHandler>(aMsgHandler));
			} else {
				set = new HashSet<WeakReference<MsgHandler>>();
				set.add(new WeakReference<MsgHandler>(aMsgHandler));
				mMsgQueueArray.append(nMsgID, set);
			}
		}
	}


	/**
	 * 消息id产生器，但不保证消息id的唯一性 。
	 */
	public int GenerateUniqueMsgId() {
		// Counts from 1001 up to 1999, then wraps back to 1000, so IDs repeat after 1000 calls.
		mIdRecord += 1;
		if (mIdRecord >= MsgIdConstant.MSGID_UNIQUE_MAX) {
			mIdRecord = MsgIdConstant.MSGID_UNIQUE_MIN;
		}
		return mIdRecord;
	}

	public void postMsg(int aMsgID, int aParam1, String aParam2) {
		Message m = createMessage(aMsgID, aParam1, aParam2);
		mHandler.sendMessage(m);
	}

	public void postMsg(int aMsgID, int aParam1, String aParam2,
			Serializable data) {
		Message m = createMessage(aMsgID, aParam1, aParam2, data);
		mHandler.sendMessage(m);
	}

	public void postMsg(int aMsgID, int aParam1, String aParam2, JSONObject data) {
		Message m = createMessage(aMsgID, aParam1, aParam2, data);
		mHandler.sendMessage(m);
	}

	private Message createMessage(int aMsgID, int aParam1, String aParam2,
			Serializable data) {
		Message m = mHandler.obtainMessage(aMsgID);
		m.arg1 = aParam1;
		m.arg2 = DATA_TYPE_OBJECT;
		Bundle b = new Bundle();
		b.putString("strdata", aParam2);
		b.putSerializable("data", data);
		m.setData(b);
		return m;
	}

	private Message createMessage(int aMsgID, int aParam1, String aParam2,
			JSONObject data) {
		Message m = mHandler.obtainMessage(aMsgID);
		m.arg1 = aParam1;
		m.arg2 = DATA_TYPE_JSON;
		Bundle b = new Bundle();
		b.putString("strdata", aParam2);
		if (data != null) {
			b.putString("json", data.toString());
		}
		m.setData(b);
		return m;
	}

	private Message createMessage(int aMsgID, int aParam1, String aParam2) {
		Message m = mHandler.obtainMessage(aMsgID);
		m.arg1 = aParam1;
		m.arg2 = DATA_TYPE_NONE;
		Bundle b = new Bundle();
		b.putString("strdata", aParam2);
		m.setData(b);
		return m;
	}

	/**
	 * 由于不是用的引用队列，所以要定时手工去除无效的记录
	 * 注意，这个方法一定是在synchronized (this)中的。
	 */
	private void removeInvalidHandler() {
		// References and keys to drop are collected first and removed afterward, because removing
		// from a set or SparseArray while walking it would break the walk.
		ArrayList<Integer> keyRemoveArray = new ArrayList<Integer>();
		ArrayList<WeakReference<MsgHandler>> setRemoveArray = new ArrayList<WeakReference<MsgHandler>>();
		for (int i = 0; i < mMsgQueueArray.size(); i++) {
			Set<WeakReference<MsgHandler>> set = mMsgQueueArray.valueAt(i);
			for (WeakReference<MsgHandler> h : set) {
				if (h.get() == null) {
					setRemoveArray.add(h);
				}
			}
			for (WeakReference<MsgHandler> h : setRemoveArray) {
				set.remove(h);
			}
			setRemoveArray.clear();
			if (set.size() <= 0) {
				keyRemoveArray.add(mMsgQueueArray.keyAt(i));
			}
		}
		for (Integer key : keyRemoveArray) {
			mMsgQueueArray.remove(key);
		}
	}

	/**
	 * Type tags stored in Message.arg2, so dispatchMessage knows which bundle key holds the data.
	 */
	private static final int DATA_TYPE_OBJECT = 1;
	private static final int DATA_TYPE_JSON = 2;
	private static final int DATA_TYPE_NONE = 0;
}
