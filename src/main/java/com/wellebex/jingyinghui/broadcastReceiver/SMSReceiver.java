/*
 * Pulls a verification code out of incoming SMS broadcasts and hands it to one registered
 * listener. onReceive reads the "pdus" extra and decodes each PDU into a message. It runs the code
 * pattern over each message body in turn, and only the first match is passed on. Until setListener
 * is called, broadcasts are ignored.
 */
package com.wellebex.jingyinghui.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信广播接收器：从收到的短信中取出验证码，交给监听者填入输入框
 */
public class SMSReceiver extends BroadcastReceiver {

	/** 短信到达的广播 */
	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

	/** 验证码：短信中第一段4到6位的数字 */
	private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

	/**
	 * Set through setListener; while null, onReceive returns before decoding anything.
	 */
	private CodeListener listener;

	/**
	 * 验证码监听
	 */
	public interface CodeListener {
		void onCodeReceived(String code);
	}

	public void setListener(CodeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (listener == null || bundle == null) {
			return;
		}
		Object[] pdus = (Object[]) bundle.get("pdus");
		if (pdus == null) {
			return;
		}
		for (Object pdu : pdus) {
			SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
			String body = sms == null ? null : sms.getMessageBody();
			if (body != null) {
				Matcher m = CODE_PATTERN.matcher(body);
				// The lookarounds reject digits inside longer runs, so "1234567 or 8842" yields
				// "8842", and "12345678" alone yields nothing.
				if (m.find()) {
					listener.onCodeReceived(m.group());
					// Returning here means the listener is called at most once per broadcast, even
					// when several PDUs would match.
					return;
				}
			}
		}
	}
}
