/*
 * Runs the history screen under Robolectric. It expects every row to be listed whatever its fav,
 * the layout's empty text when there are none, all but favourites deleted on confirmation, and a
 * tapped row opened in the translate screen with its columns as extras. Rows are inserted through
 * TranslatorTable before each screen is built.
 */
package com.welnovik.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityHistoryTest {

    private static ActivityHistory open() {
        ActivityHistory activity = Robolectric.buildActivity(ActivityHistory.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsEveryRowAndWithNoneShowsTheLayoutText() {
        // An empty table first: the message comes from the layout, and the connection is already
        // closed.
        ActivityHistory empty = open();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals("No History Data Found", empty.emptyView.getText().toString());
        assertFalse(empty.dbHelper.database.isOpen());

        TranslatorTable.insert("hello", "annyeong", "1");
        TranslatorTable.insert("water", "mul", "0");
        // A fresh screen is built so that the rows inserted above are read.
        ActivityHistory activity = open();

        assertEquals("hello/annyeong,water/mul", TranslatorTable.shown(activity.listView));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void clearConfirmedDeletesAllButTheFavourites() {
        TranslatorTable.insert("hello", "annyeong", "1");
        TranslatorTable.insert("water", "mul", "0");
        TranslatorTable.insert("rice", "bap", "0");
        ActivityHistory activity = open();

        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the row with fav "1" remains in the table, yet the list is emptied as well, so
        // favourites drop out of the shown history.
        assertEquals("hello:1", TranslatorTable.rows());
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(activity.getString(R.string.history_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensItInTheTranslateScreen() {
        TranslatorTable.insert("hello", "annyeong", "1");
        // insert returns the new _id as text, which is what the ID extra has to carry.
        String id = TranslatorTable.insert("water", "mul", "0");
        ActivityHistory activity = open();

        // Position 1 is the second row, water, since the list keeps table order.
        shadowOf(activity.listView).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        assertEquals(ActivityTranslate.class.getName(), intent.getComponent().getClassName());
        // Comparing getFlags for equality demands FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertEquals(id, intent.getStringExtra("ID"));
        assertEquals("water", intent.getStringExtra("strLang1"));
        assertEquals("mul", intent.getStringExtra("strLang2"));
        // "en" and "ko" are the tags that TranslatorTable.insert writes on every row.
        assertEquals("en", intent.getStringExtra("tagLang1"));
        assertEquals("ko", intent.getStringExtra("tagLang2"));
        assertEquals("0", intent.getStringExtra("Fav"));
    }
}
