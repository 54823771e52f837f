/*
 * Creates and versions the Chat.db SQLite file, which holds two chat tables. One is keyed by
 * circleid and one by userid, and each has sender, date and text columns stored as strings.
 * SQLiteOpenHelper calls onCreate when the file is new and onUpgrade when DATABASE_VERSION rises.
 * tableExists checks sqlite_master for a named table.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChatDbHelper extends SQLiteOpenHelper {

    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "Chat.db";

    /**
     * 数据库版本
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_CHAT_CIRCLE = "ChatCircle";
    public static final String TABLE_CHAT_FRIEND = "ChatFriend";

    public ChatDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets a caller choose the file name, cursor factory and version. onCreate and onUpgrade then
     * run against that file instead of Chat.db.
     */
    public ChatDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Returns false for a null name or on any exception while opening or querying, so a missing
     * table and a failed lookup look the same. The name is trimmed before matching, and the cursor
     * is closed even if reading it throws.
     */
    public boolean tableExists(String tableName) {
        boolean flag = false;
        try {
            if (null != tableName) {
                Cursor cursor = getReadableDatabase().rawQuery(
                        "select count(*) as c from sqlite_master where type ='table' and name = ?",
                        new String[]{tableName.trim()});
                try {
                    if (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        if (count > 0) {
                            flag = true;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Both statements use IF NOT EXISTS, so re-running onCreate over tables that are already
     * present leaves them and their rows untouched.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 圈子
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHAT_CIRCLE +
                "(id integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "circleid varchar(30) NOT NULL," + "chatUser varchar(30) NOT NULL," + "chatDate varchar(30) NOT NULL,"
                + "chatContext varchar(256) NOT NULL" + ");");
        // 好友
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHAT_FRIEND +
                "(id integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "userid varchar(30) NOT NULL," + "chatUser varchar(30) NOT NULL," + "chatDate varchar(30) NOT NULL,"
                + "chatContext varchar(256) NOT NULL" + ");");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables with all their rows and rebuilds them empty;
        // nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_CIRCLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_FRIEND);
        onCreate(db);
    }

}
