/*
 * Checks the translate screen as the launcher entry and as the target of a list tap. Started bare,
 * its Favorite box is disabled and its two buttons open the lists. Started from a favourites tap,
 * it shows that row, and unticking writes fav "0", which the favourites screen picks up when it
 * restarts.
 */
package com.welnovik.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTranslateTest {

    @Test
    public void theLauncherLeadsToBothLists() {
        // Reads the launcher activity from the merged manifest, so this fails if the launcher
        // entry names another screen.
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        String launcher = launch.getComponent().getClassName();
        assertEquals(ActivityTranslate.class.getName(), launcher);

        ActivityTranslate activity = Robolectric.buildActivity(ActivityTranslate.class).setup().get();
        // With no ID extra there is no row to write to, and the box is disabled.
        assertFalse(activity.favoriteBox.isEnabled());

        // Each click queues one started intent, and getNextStartedActivity takes them in order.
        activity.findViewById(R.id.btnHistory).performClick();
        assertEquals(ActivityHistory.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnFavorites).performClick();
        assertEquals(ActivityFavorite.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedFromFavouritesUntickingRemovesTheEntryFromThatList() {
        TranslatorTable.insert("hello", "annyeong", "1");
        ActivityController<ActivityFavorite> favorites = Robolectric.buildActivity(ActivityFavorite.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent that the favourites screen starts for its first row is captured and replayed
        // into a new translate screen below.
        shadowOf(favorites.get().listView).performItemClick(0);
        Intent opened = shadowOf(favorites.get()).getNextStartedActivity();
        // Pausing and stopping the favourites screen lets restart() later run its onRestart.
        favorites.pause().stop();

        ActivityTranslate translate = Robolectric.buildActivity(ActivityTranslate.class, opened).setup().get();
        assertEquals("hello", ((TextView) translate.findViewById(R.id.tvStrLang1)).getText().toString());
        assertEquals("annyeong", ((TextView) translate.findViewById(R.id.tvStrLang2)).getText().toString());
        assertEquals("ko", ((TextView) translate.findViewById(R.id.tvTagLang2)).getText().toString());
        // The Fav extra "1" ticks the box before the listener is attached, so nothing is written
        // yet.
        assertTrue(translate.favoriteBox.isChecked());

        // performClick toggles the box, and the listener writes the row at once, before any
        // lifecycle step.
        translate.favoriteBox.performClick();
        assertEquals("hello:0", TranslatorTable.rows());

        // Restarting makes the favourites screen read the table again, so the unticked row is
        // gone.
        favorites.restart().start().resume();
        assertEquals(0, favorites.get().listView.getAdapter().getCount());
    }
}
