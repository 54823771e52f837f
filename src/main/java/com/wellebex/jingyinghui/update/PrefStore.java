/*
 * A lazily created singleton around one private SharedPreferences file, storing configuration
 * strings. Writes use commit, so each put or clear is written to disk before the method returns.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 配置项的 SharedPreferences 存储
 */
public class PrefStore {
    private static final String PREF_NAME = "winner_config";

    private static PrefStore instance;

    private final SharedPreferences prefs;

    private PrefStore(Context context) {
        // The application context is used, so the singleton keeps no activity alive whichever
        // context is passed first.
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PrefStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefStore(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void clear() {
        // Removes every key in this preferences file, not only one item.
        prefs.edit().clear().commit();
    }
}
