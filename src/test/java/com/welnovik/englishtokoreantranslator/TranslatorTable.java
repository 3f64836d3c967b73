/*
 * Test helpers that go through the app's own DatabaseHelper, so the tests write and read the same
 * translator.db that the screens use. Each call opens its own connection and closes it before
 * returning, so a helper leaves no connection open between the steps of a test.
 */
package com.welnovik.englishtokoreantranslator;

import android.content.ContentValues;
import android.database.Cursor;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import data.DatabaseHelper;

/** Puts rows in the translator table and reads them back, through the app's DatabaseHelper. */
final class TranslatorTable {

    static String insert(String strLang1, String strLang2, String fav) {
        DatabaseHelper dbHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        dbHelper.openWritable();
        ContentValues values = new ContentValues();
        values.put("strlang1", strLang1);
        values.put("strlang2", strLang2);
        values.put("taglang1", "en");
        values.put("taglang2", "ko");
        values.put("fav", fav);
        // SQLiteDatabase.insert returns the new _id, or -1 if the row was not inserted; it is
        // returned as text to match the ID extra.
        long id = dbHelper.database.insert("translator", null, values);
        dbHelper.helper.close();
        return String.valueOf(id);
    }

    /** Each row as "strlang1:fav", in table order. */
    static String rows() {
        DatabaseHelper dbHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        dbHelper.open();
        StringBuilder rows = new StringBuilder();
        // Ordering by _id gives insertion order, since _id is an autoincrement key.
        try (Cursor cursor = dbHelper.database.rawQuery("select strlang1, fav from translator order by _id", null)) {
            while (cursor.moveToNext()) {
                // A comma goes before every entry but the first, giving for example
                // hello:1,water:0.
                rows.append(rows.length() == 0 ? "" : ",").append(cursor.getString(0)).append(':').append(cursor.getString(1));
            }
        }
        dbHelper.helper.close();
        return rows.toString();
    }

    /** What each row of the list shows, as "strLang1/strLang2", in list order. */
    static String shown(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter inflate a fresh row, so the result
            // does not depend on the rows the ListView has laid out.
            android.view.View row = adapter.getView(i, null, listView);
            shown.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tvLang1)).getText())
                    .append('/').append(((TextView) row.findViewById(R.id.tvLang2)).getText());
        }
        return shown.toString();
    }
}
