/*
 * Lists every saved translation row, lets the user reopen one in ActivityTranslate or clear the
 * stored history, and shows a banner and an interstitial ad. loadHistory reads the whole table
 * through DatabaseHelper into the static TranslationLists.history list and builds a new adapter
 * over it. The click listener and the clear dialog both use that same static list, so loading must
 * happen first. The list is loaded in onCreate and again in onRestart. Back and Up both go through
 * onBackPressed, which shows a ready interstitial first and finishes only after it is hidden.
 */
package com.welnovik.englishtokoreantranslator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.core.graphics.drawable.DrawableCompat;

import data.DatabaseHelper;
import data.TranslationItem;
import data.TranslationListAdapter;
import data.TranslationLists;

import java.util.ArrayList;

/**
 * The activity is its own ad listener, so interstitial load failures, display failures and closing
 * come back to the callbacks at the end of this class.
 */
public class ActivityHistory extends AppCompatActivity implements MaxAdViewAdListener {

    public final static int DEFAULT_VALUE = 0;

    /**
     * Opened before each query or delete and closed right after, so no connection is held between
     * actions.
     */
    public DatabaseHelper dbHelper;
    public ListView listView;
    public TextView emptyView;
    /**
     * Replaced on every load; the clear dialog notifies whichever instance is current.
     */
    public TranslationListAdapter adapter;

    /**
     * Null until the SDK initialization callback runs, which onBackPressed checks for.
     */
    public MaxInterstitialAd interstitialAd;

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Initialization is asynchronous: the banner and interstitial exist only after the
        // callback, while the rest of onCreate continues without waiting.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {


                final MaxAdView adView = findViewById(R.id.bannerAppLovin);
                adView.loadAd();

                interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", ActivityHistory.this);
                // With this activity as listener, a failed load is retried and closing the ad
                // finishes the screen.
                interstitialAd.setListener(ActivityHistory.this);

                // Load the first ad
                interstitialAd.loadAd();

            }
        } );


        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            //UP Navigation
            Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            Drawable wrappedArrow = DrawableCompat.wrap(upArrow);
            if (upArrow != null && wrappedArrow != null) {
                // mutate gives this drawable its own state, so the white tint does not affect
                // other drawables loaded from the same resource.
                upArrow.mutate();
                DrawableCompat.setTint(wrappedArrow, Color.WHITE);
            }
            getSupportActionBar().setHomeAsUpIndicator(wrappedArrow);

            // The font tag makes the title white to match the tinted arrow.
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>History List</font>"));
        }

        dbHelper = new DatabaseHelper(getApplicationContext());
        emptyView = findViewById(R.id.tvHistory);
        // loadHistory looks up lvHistory and stores it in listView at its start, so both the
        // adapter and the click listener set below go to that view.
        listView = findViewById(R.id.lvFavorite);
        // A failure while loading is only printed and the activity stays open with whatever list
        // state was reached.
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Positions passed to the listener index into TranslationLists.history, the same list the
        // adapter was built from.
        listView.setOnItemClickListener(new HistoryItemClickListener());

    }

    public class HistoryCancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    public class ClearHistoryListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // isDeleted becomes true only when delete reports at least one removed row; otherwise
            // the list and toast are left unchanged.
            boolean isDeleted = false;
            dbHelper.openWritable();
            if (dbHelper.database.delete("translator WHERE Fav ='0'", null, null) > 0) isDeleted = true;
            dbHelper.helper.close();
            if (isDeleted) {
                // The adapter was built with this same list object, so clearing it in place and
                // notifying empties the visible list without another query.
                TranslationLists.history.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(ActivityHistory.this, getString(R.string.history_msg), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu, including the delete-all item, appear.
        return true;
    }

    @Override
    public void onRestart() {
        // Reloads each time the activity returns from being stopped, so the list matches the table
        // again after another activity was on top.
        super.onRestart();
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                // Up uses the same path as Back, so it too shows a ready interstitial before
                // leaving.
                onBackPressed();
                break;

            case R.id.action_delete_all: {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.confirm));
                builder.setMessage(getString(R.string.clear_msg));

                builder.setCancelable(true);
                // Only the positive button changes data; the negative button and tapping outside
                // just dismiss the dialog.
                builder.setPositiveButton(getString(R.string.confirm), new ClearHistoryListener());
                builder.setNegativeButton(getString(R.string.cancel), new HistoryCancelListener());

                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public final void loadHistory() {
        listView = findViewById(R.id.lvHistory);

        TranslationLists.history = new ArrayList<>();
        TranslationLists.history.clear();
        ArrayList<TranslationItem> items = new ArrayList<>();
        TranslationItem TranslationItem;
        String id, taglang1, taglang2, strlang1, strlang2, fav;

        dbHelper.open();
        // No filter here, so favorites and other rows both appear in the history list.
        Cursor cursor = dbHelper.database.rawQuery("select * from translator", null);
        // The cursor starts on the first row, and the loop runs getCount times with one moveToNext
        // each, so every row is read once; with 4 rows i runs 0 to 3.
        cursor.moveToFirst();

        // According to the number of items added, one to one is read and added to the list
        if (cursor.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < cursor.getCount(); i++) {
                TranslationItem = new TranslationItem();
                id = androidx.activity.b_2.g(cursor, "_id");
                strlang1 = androidx.activity.b_2.g(cursor, "strlang1");
                strlang2 = androidx.activity.b_2.g(cursor, "strlang2");
                taglang1 = androidx.activity.b_2.g(cursor, "taglang1");
                taglang2 = androidx.activity.b_2.g(cursor, "taglang2");
                fav = androidx.activity.b_2.g(cursor, "fav");
                TranslationItem.id = id;
                TranslationItem.strLang1 = strlang1;
                TranslationItem.strLang2 = strlang2;
                TranslationItem.tagLang1 = taglang1;
                TranslationItem.tagLang2 = taglang2;
                TranslationItem.fav = fav;
                items.add(TranslationItem);
                cursor.moveToNext();
            }

            cursor.close();
            dbHelper.helper.close();

        } else {
            // No text is set in this branch, so the empty view shows whatever text the layout
            // gives it.
            emptyView.setVisibility(View.VISIBLE);
            cursor.close();
            dbHelper.helper.close();
        }

        // The static list is replaced by the new items and a fresh adapter is attached, so
        // repeated loads never keep older rows.
        TranslationLists.history = items;
        adapter = new TranslationListAdapter(getApplicationContext(), TranslationLists.history);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent;
            intent = new Intent(ActivityHistory.this, ActivityTranslate.class);
            // The six fields of the tapped row are sent under these keys, with the id as "ID" and
            // the flag as "Fav".
            intent.putExtra("ID", TranslationLists.history.get(position).id);
            intent.putExtra("strLang1", TranslationLists.history.get(position).strLang1);
            intent.putExtra("strLang2", TranslationLists.history.get(position).strLang2);
            intent.putExtra("tagLang1", TranslationLists.history.get(position).tagLang1);
            intent.putExtra("tagLang2", TranslationLists.history.get(position).tagLang2);
            intent.putExtra("Fav", TranslationLists.history.get(position).fav);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an ActivityTranslate already in the task, removing
            // the activities above it instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * When an ad is ready, showing it takes the place of the back action; the activity then
     * finishes in onAdHidden.
     */
    @Override
    public void onBackPressed() {
        // The interstitial only exists once the SDK has finished initializing
        if (interstitialAd != null && interstitialAd.isReady())
        {
            interstitialAd.showAd();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override public void onAdLoaded(final MaxAd maxAd) {}
    @Override public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Every failed load immediately requests another, so an ad may be ready when Back is
        // pressed.
        interstitialAd.loadAd();
    }
    @Override public void onAdDisplayed(final MaxAd maxAd) {}
    @Override public void onAdClicked(final MaxAd maxAd) {}
    @Override public void onAdHidden(final MaxAd maxAd) {
        // Finishing here completes the back navigation that onBackPressed put off while the ad was
        // shown.
        finish();
    }
    @Override public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // A failed display only reloads and does not finish, so the user stays here until Back is
        // pressed again.
        interstitialAd.loadAd();
    }
    @Override public void onAdExpanded(final MaxAd ad) {}
    @Override public void onAdCollapsed(final MaxAd ad) {}
}
