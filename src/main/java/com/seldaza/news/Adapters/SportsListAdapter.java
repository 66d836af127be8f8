/*
 * Binds SportsList items to rows showing each sport's name and icon, and reports the tapped row's
 * sport string to the callback given at construction.
 */
package com.seldaza.news.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaza.news.Models.SportsList;
import com.seldaza.news.R;

import java.util.List;

public class SportsListAdapter extends ArrayAdapter<SportsList> {
    private LayoutInflater mInflater;
    private ListItemSelected mCallback;

    /**
     * Implemented by the screen that owns the list; PlayerListsAdapter also implements it.
     */
    public interface ListItemSelected
    {
        void ItemSelected(String sport);
    }

    public SportsListAdapter(final Context context, final int resource, final List<SportsList> objects, ListItemSelected callback) {
        super(context, resource, objects);
        mCallback = callback;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        // Each call inflates a new row instead of reusing v, and each row's listener captures its
        // own item.
        View row = mInflater.inflate(R.layout.sports_list_row, null);
        final SportsList item = getItem(position);
        TextView name = (TextView) row.findViewById(R.id.spl_name);
        name.setText(item.getSport());
        ImageView icon = (ImageView) row.findViewById(R.id.spl_sport_icon);
        // The drawable is taken from the model item; no fallback icon is set here.
        icon.setImageDrawable(item.getIcon());



        row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallback.ItemSelected(item.getSport());
            }
        });
        return row;

    }
}
