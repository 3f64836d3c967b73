package com.welnovik.englishtokoreantranslator;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import data.DatabaseHelper;

/**
 * The app's start, and the screen that the list screens open an entry in. It shows the entry
 * that came with the intent, keeps its fav column in step with the Favorite box, and leads to
 * the History and Favorites lists.
 */
public class ActivityTranslate extends AppCompatActivity {

    public DatabaseHelper dbHelper;
    public CheckBox favoriteBox;

    /**
     * The _id of the opened row, or null when the screen was started without an entry.
     */
    public String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        dbHelper = new DatabaseHelper(getApplicationContext());

        // Extra keys are exact strings, as the list screens put them.
        Intent intent = getIntent();
        id = intent.getStringExtra("ID");
        ((TextView) findViewById(R.id.tvStrLang1)).setText(intent.getStringExtra("strLang1"));
        ((TextView) findViewById(R.id.tvStrLang2)).setText(intent.getStringExtra("strLang2"));
        ((TextView) findViewById(R.id.tvTagLang1)).setText(intent.getStringExtra("tagLang1"));
        ((TextView) findViewById(R.id.tvTagLang2)).setText(intent.getStringExtra("tagLang2"));

        // The box is set before its listener is attached, so showing the state writes nothing.
        favoriteBox = findViewById(R.id.cbFavorite);
        favoriteBox.setChecked("1".equals(intent.getStringExtra("Fav")));
        favoriteBox.setEnabled(id != null);
        favoriteBox.setOnCheckedChangeListener(new FavoriteCheckedListener());

        findViewById(R.id.btnHistory).setOnClickListener(new OpenListListener(ActivityHistory.class));
        findViewById(R.id.btnFavorites).setOnClickListener(new OpenListListener(ActivityFavorite.class));
    }

    /**
     * Writes fav "1" or "0" to the opened row; the list screens read it again in onRestart.
     */
    public class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            dbHelper.openWritable();
            ContentValues values = new ContentValues();
            values.put("fav", isChecked ? "1" : "0");
            dbHelper.database.update("translator", values, "_id = ?", new String[]{id});
            dbHelper.helper.close();
        }
    }

    public class OpenListListener implements View.OnClickListener {

        public final Class<?> listActivity;

        public OpenListListener(Class<?> listActivity) {
            this.listActivity = listActivity;
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(ActivityTranslate.this, listActivity));
        }
    }
}
