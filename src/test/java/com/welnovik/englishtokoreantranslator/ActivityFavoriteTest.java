/*
 * Runs the favourites screen under Robolectric against rows put in the translator table
 * beforehand. It checks which rows are listed, the empty message, both answers to the clear-all
 * dialog, and the up button with the interstitial ad. Each test inserts its rows before building
 * the activity, and the helpers run the main looper so that posted work has finished before
 * anything is asserted.
 */
package com.welnovik.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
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
public class ActivityFavoriteTest {

    private static ActivityFavorite open() {
        ActivityFavorite activity = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        // Runs whatever the screen posted to the main looper during setup, so the test sees its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void answerClearDialog(ActivityFavorite activity, int button) {
        // Opens the confirmation dialog from the menu; the caller picks the answer with
        // DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsOnlyFavouritesInTableOrder() {
        TranslatorTable.insert("hello", "annyeong", "1");
        TranslatorTable.insert("water", "mul", "0");
        TranslatorTable.insert("thanks", "gamsa", "1");

        ActivityFavorite activity = open();

        // Water, with fav "0", is left out and the rest keep _id order, so hello comes before
        // thanks.
        assertEquals("hello/annyeong,thanks/gamsa", TranslatorTable.shown(activity.listView));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void withNoFavouritesShowsTheMessage() {
        TranslatorTable.insert("water", "mul", "0");

        ActivityFavorite activity = open();

        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals("No Favorite Data Found", activity.emptyView.getText().toString());
        // With nothing to list, the screen is expected to have closed its connection already.
        assertFalse(activity.dbHelper.database.isOpen());
    }

    @Test
    public void clearConfirmedUnmarksEveryRowAndCancelChangesNothing() {
        TranslatorTable.insert("hello", "annyeong", "1");
        TranslatorTable.insert("water", "mul", "0");
        ActivityFavorite activity = open();

        // Cancelling leaves both fav values as they were and the one favourite still listed.
        answerClearDialog(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("hello:1,water:0", TranslatorTable.rows());
        assertEquals(1, activity.listView.getAdapter().getCount());

        // Confirming sets fav to "0" on every row instead of deleting rows, so hello and water
        // both stay in the table.
        answerClearDialog(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("hello:0,water:0", TranslatorTable.rows());
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(activity.getString(R.string.favorite_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upWithTheLoadedInterstitialFinishesWhenTheAdCloses() {
        ActivityFavorite activity = open();
        // isReady turns true only after loadAd, so the screen has asked for an ad during setup.
        assertTrue(activity.interstitialAd.isReady());

        // The up arrow shows the ad; showAd clears it and reports it displayed and then hidden at
        // once, so the finishing screen and isReady being false both follow from that.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
        assertFalse(activity.interstitialAd.isReady());
    }
}
