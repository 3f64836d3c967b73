/*
 * Wraps an SQLiteOpenHelper for the translator.db file and keeps the last opened connection in a
 * public field. Callers first call open or openWritable to set database, then work through it,
 * then close it with helper.close(); the table is made by onCreate when the file is first opened.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that holds the translator table of saved translations. Callers read and
 * write through database and close it with helper.close().
 */
public class DatabaseHelper {

    public static final String DATABASE_NAME = "translator.db";
    public static final int DATABASE_VERSION = 1;

    public SQLiteDatabase database;
    public SQLiteOpenHelper helper;

    public DatabaseHelper(Context context) {
        helper = new TranslatorOpenHelper(context);
    }

    public void open() {
        database = helper.getReadableDatabase();
    }

    public void openWritable() {
        database = helper.getWritableDatabase();
    }

    public static class TranslatorOpenHelper extends SQLiteOpenHelper {

        public TranslatorOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the file has no schema yet; fav is text, and the app and tests store
            // "1" or "0" in it.
            db.execSQL("create table translator (_id integer primary key autoincrement, "
                    + "strlang1 text, strlang2 text, taglang1 text, taglang2 text, fav text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
