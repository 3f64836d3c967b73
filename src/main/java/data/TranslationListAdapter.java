/*
 * Feeds a ListView straight from a list of TranslationItem. The count and the item at a position
 * come from that list, and getView fills each row with the item's source and translated text.
 */
package data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnovik.englishtokoreantranslator.R;

import java.util.ArrayList;

/**
 * Shows the given list itself, not a copy, so a change to it shows after notifyDataSetChanged.
 * Each row is the source text over its translation.
 */
public class TranslationListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<TranslationItem> items;

    public TranslationListAdapter(Context context, ArrayList<TranslationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, not the row's _id, so an id names a place in the list and
        // changes when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its two texts are overwritten; a new row is inflated
        // unattached because the ListView adds the returned view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        TranslationItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tvLang1)).setText(item.strLang1);
        ((TextView) convertView.findViewById(R.id.tvLang2)).setText(item.strLang2);
        return convertView;
    }
}
