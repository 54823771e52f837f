/*
 * Callbacks delivering an int, a string and either a parsed ObjectBase or a JSONObject.
 */
package com.wellebex.module.datafetch;

import org.json.JSONObject;

public interface DataFetchListener {
	public interface ObjectListener {
	    void onObjectGet(int paramInt, String paramString, ObjectBase paramObjectBase);
  	}
    
    public interface JsonListener {
        void onJsonGet(int paramInt, String paramString, JSONObject paramJSONObject);
	}
}
