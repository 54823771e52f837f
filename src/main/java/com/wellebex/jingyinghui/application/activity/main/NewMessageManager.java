/*
 * Holds the new-message flag and a list of message strings saved in the "jingyinghui" preferences
 * under "new_message". It forwards changes to one string listener and one boolean listener, either
 * of which may be unset. notifyNewMessage tells the string listener, then saves the message.
 * setHasNewMessage tells the boolean listener and, when the flag is cleared with a context,
 * empties the stored list. The shared instance is created when the class loads, and setInstance
 * can replace it.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.jingyinghui.update.ToastUtil;

public class NewMessageManager {
	private BooleanCallback booleanListener = null;
	private StringCallback stringListener = null;
	private boolean hasNewMessage = false;
	
	/**
	 * Public and assignable, so getInstance returns whatever was last set, null included.
	 */
	public static NewMessageManager instance = new NewMessageManager();
	
	public static void setInstance(NewMessageManager instance){
		NewMessageManager.instance = instance;
	}
	
	public static NewMessageManager getInstance(){
		return instance;
	}
	
	/**
	 * An instance method, so an existing object is needed to call it; it creates a new shared
	 * instance only when the field is null.
	 */
	public NewMessageManager getOrCreateInstance(){
		if (instance == null){
			instance = new NewMessageManager();
		}
		return instance;
	}
	
	/**
	 * The listener is called first, and the message is then stored whether or not a listener is
	 * set; context must not be null.
	 */
	public void notifyNewMessage(Context context,String message){
		if(stringListener != null){
			stringListener.onString(message);
		}
		//消息缓存起来
		saveNewMessage(context,message);
	}
	
	public void setHasNewMessage(Context context,boolean flag){
		hasNewMessage = flag;
		if(booleanListener != null){
			booleanListener.onBoolean(hasNewMessage);
		}
		// Clearing the stored list needs a context; with null, only the field and the listener are
		// updated.
		if ( !flag && context != null ){
			SharedPreferences sharedPerferences = context.getSharedPreferences("jingyinghui", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPerferences.edit();
			editor.putString("new_message", "");
			editor.commit();
		}
	}
	
	public void setStringListener(StringCallback stringListener) {
    	this.stringListener = stringListener;
    }

	public void setBooleanListener(BooleanCallback booleanListener) {
    	this.booleanListener = booleanListener;
    }
	/**
	 * Changes only the field, with no listener call and no storage change, unlike
	 * setHasNewMessage.
	 */
	public void setNewMessageFlag(boolean boolValue){
		this.hasNewMessage = boolValue;
	}
	public void saveNewMessage(Context context,String message){
		SharedPreferences sharedPerferences = context.getSharedPreferences("jingyinghui", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPerferences.edit(); 
		String string = sharedPerferences.getString("new_message", "");
		// Stored as a comma-terminated list, e.g. "a,b,". A message already stored as a
		// whole entry is not appended.
		if (!ToastUtil.hasListEntry(string, message)){
			editor.putString("new_message", string+message+",");
			editor.commit();
		}
	}
	public boolean hasNewMessageFlag(){
		return hasNewMessage;
	}
	public void removeNewMessage(Context context, String message) {
		SharedPreferences sharedPerferences = context.getSharedPreferences("jingyinghui", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPerferences.edit(); 
		String string = sharedPerferences.getString("new_message", "");
		// Without a matching whole entry, nothing is written.
		if (ToastUtil.hasListEntry(string, message)){
			// Removes every whole entry equal to the message, with its comma.
			editor.putString("new_message", ToastUtil.removeListEntry(string, message));
			editor.commit();
		}
    }
	public BooleanCallback getBooleanListener() {
	    return booleanListener;
    }
	public StringCallback getStringListener() {
	    return stringListener;
    }
}
