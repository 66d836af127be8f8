/*
 * Binds a list of ListOptions to rows of a list view and reports a tapped row's sport string to
 * the callback given at construction. Each row shows the item's sport and carries its own click
 * listener.
 */
package com.seldaza.news.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.seldaza.news.Models.ListOptions;
import com.seldaza.news.R;

import java.util.List;

/**
 * Set up Adapter for displaying stuff. I configure the rows for listview here *
 */
public class ListOptionAdapter extends ArrayAdapter<ListOptions> {
    private LayoutInflater mInflater;
    private ListItemSelected mCallback;

    /**
     * Implemented by the owner to receive the sport string of the tapped row.
     */
    public interface ListItemSelected
    {
        void ItemSelected(String sport);
    }

    public ListOptionAdapter(final Context context, final int resource, final List<ListOptions> objects, ListItemSelected callback) {
        super(context, resource, objects);
        mCallback = callback;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        // A new row is inflated on each call and the recycled view v is not used, so every row
        // gets a fresh listener bound to its own item.
        View row = mInflater.inflate(R.layout.list_option_row, null);
        final ListOptions item = getItem(position);
        TextView sportName = (TextView) row.findViewById(R.id.lor_option_name);
        sportName.setText(item.getSport());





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
