/*
 * Stores configuration items in one SQLite table, with two kinds of rows distinguished by whether
 * type is NULL. Untyped items keep their value in data1. Typed items are keyed by item, type and
 * data1 and keep their value in value. Every method is synchronized on the single instance, and
 * insert and update do not check for existing rows, so callers choose which to call.
 */
package com.wellebex.jingyinghui.update;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 配置项的 SQLite 存储(表 config)。不带类型的项 type 为空, 值存在 data1;
 * 带类型的项以 item、type、data1 区分, 值存在 value。
 */
public class ConfigStore extends SQLiteOpenHelper {
    private static final String DB_NAME = "config.db";
    /**
     * The table is created when the database is first opened, and onUpgrade does nothing, so
     * raising this version changes no schema.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "config";

    private static ConfigStore instance;

    private ConfigStore(Context context) {
        // Uses the application context, so the singleton holds no activity.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Has no primary key or unique index, so two inserts for the same item give two rows.
        db.execSQL("CREATE TABLE " + TABLE + " (item TEXT NOT NULL, type INTEGER, value TEXT,"
                + " data1 TEXT, data2 TEXT, data3 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 不带类型的项的值(data1), 没有这一项时返回 null
     */
    public synchronized String queryItem(String item) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT data1 FROM " + TABLE + " WHERE item = ? AND type IS NULL", new String[] { item });
        try {
            // A row whose data1 is NULL comes back as "", so null means only that no matching row
            // exists. With duplicate rows, whichever the cursor returns first wins.
            return cursor.moveToFirst() ? nonNull(cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void insertItem(String item, String data1, String data2) {
        ContentValues values = new ContentValues();
        values.put("item", item);
        values.put("data1", data1);
        values.put("data2", data2);
        // Adds a row even if one for this item already exists. type is left NULL, which is what
        // queryItem and updateItem match.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized void updateItem(String item, String data1, String data2) {
        ContentValues values = new ContentValues();
        values.put("data1", data1);
        values.put("data2", data2);
        // Changes every untyped row for the item, and changes nothing if none exists.
        getWritableDatabase().update(TABLE, values, "item = ? AND type IS NULL", new String[] { item });
    }

    /**
     * 带类型的项的值, 没有这一项时返回 null
     */
    public synchronized String queryTypedItem(String item, int type, String data1) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT value FROM " + TABLE + " WHERE item = ? AND type = ? AND IFNULL(data1, '') = ?",
                new String[] { item, String.valueOf(type), nonNull(data1) });
        try {
            return cursor.moveToFirst() ? nonNull(cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void insertTypedItem(String item, int type, String value, String data1, String data2, String data3) {
        ContentValues values = new ContentValues();
        values.put("item", item);
        values.put("type", type);
        values.put("value", value);
        values.put("data1", data1);
        values.put("data2", data2);
        values.put("data3", data3);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized void updateTypedItem(String item, int type, String value, String data1, String data2, String data3) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        values.put("data2", data2);
        values.put("data3", data3);
        // data1 is part of the match and is not rewritten, so an update never moves a row to
        // another key.
        getWritableDatabase().update(TABLE, values, "item = ? AND type = ? AND IFNULL(data1, '') = ?",
                new String[] { item, String.valueOf(type), nonNull(data1) });
    }

    /**
     * 所有不带类型的项: 第 0 列为名称, 第 1 列为值。调用者负责关闭
     */
    public synchronized Cursor queryAll() {
        // Unlike queryItem, raw NULL values in data1 are returned as is. The caller must close the
        // cursor.
        return getReadableDatabase().rawQuery("SELECT item, data1 FROM " + TABLE + " WHERE type IS NULL", null);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
