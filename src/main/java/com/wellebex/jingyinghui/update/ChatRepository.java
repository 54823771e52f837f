/*
 * Opens Chat.db through ChatDbHelper in the constructor. It keeps that one writable connection for
 * its queries until close() is called.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellebex.jingyinghui.model.Message2;

import java.util.ArrayList;
import java.util.List;

public class ChatRepository {
    private ChatDbHelper helper;
    private SQLiteDatabase database;

    public ChatRepository(Context context) {
        this.helper = new ChatDbHelper(context);
        // Opening here runs the helper's onCreate or onUpgrade when needed, doing disk work on the
        // calling thread.
        this.database = this.helper.getWritableDatabase();
    }

    public List<Message2> loadChats() {
        List<Message2> list = new ArrayList<>();
        Cursor cursor = queryChatCircle();
        while (cursor.moveToNext()) {
        }
        cursor.close();
        return list;
    }

    public void saveChats(List<Message2> list) {

        database.beginTransaction();
        try {
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The caller owns the returned cursor over every ChatCircle column and must close it.
     */
    public Cursor queryChatCircle() {
        return database.rawQuery("SELECT * FROM ChatCircle", null);
    }

    public void close() {
        this.database.close();
    }


}
