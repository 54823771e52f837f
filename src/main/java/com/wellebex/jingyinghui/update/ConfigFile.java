/*
 * Has two roles. openStream reads the packaged raw configuration. The lazily created singleton
 * keeps server-sent values in a Properties map loaded from a UTF-8 file in the app's files
 * directory. put only changes memory, and save writes the whole map back. All instance methods are
 * synchronized, so put, save and getAll can be called from several threads.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 配置文件: openStream 打开随安装包发布的配置(res/raw/winner_config.properties);
 * 单例部分是服务器下发配置的本地缓存, 存在应用私有目录的 properties 文件里(UTF-8)。
 */
public class ConfigFile {
    private static final String CACHE_FILE = "winner_config_cache.properties";

    private static ConfigFile instance;

    private final File file;
    private final Properties props = new Properties();

    /**
     * A missing file or a failed load leaves the map empty or partly filled; the error is only
     * printed.
     */
    private ConfigFile(Context context) {
        file = new File(context.getFilesDir(), CACHE_FILE);
        if (file.exists()) {
            Reader reader = null;
            try {
                reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                props.load(reader);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 打开安装包里的配置文件, 调用者负责关闭
     */
    public static InputStream openStream(Context context) {
        // Each call opens a new stream on the packaged resource, so every caller must close its
        // own.
        return context.getResources().openRawResource(R.raw.winner_config);
    }

    public static synchronized ConfigFile getInstance() {
        if (instance == null) {
            // Depends on TAApplication.getApplication, so this must not run before the
            // application's onCreate.
            instance = new ConfigFile(TAApplication.getApplication());
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        // A null value removes the key, since Properties cannot hold null.
        if (value == null) {
            props.remove(key);
        } else {
            props.setProperty(key, value);
        }
    }

    /**
     * 写回缓存文件
     */
    public synchronized void save() {
        Writer writer = null;
        try {
            // Writes the full map, replacing the old file. Keys removed by put(key, null) vanish
            // from disk here, not before.
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            props.store(writer, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public synchronized Map<String, String> getAll() {
        // Returns a new map, so later puts do not show in it and changes to it do not reach the
        // store.
        Map<String, String> map = new HashMap<String, String>();
        for (String key : props.stringPropertyNames()) {
            map.put(key, props.getProperty(key));
        }
        return map;
    }
}
