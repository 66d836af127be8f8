/*
 * Shows news items for the players in one player list, each row with headshot, name, team and
 * position, injury badges, notes, update time and recommendation. Tapping a row passes the
 * player's first name to the callback. The remove icon sends a NotifyPlayer built from the
 * adapter's list and the item through PlayerSync, then drops the item from this adapter so the row
 * disappears.
 */
package com.seldaza.news.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaza.news.DataTasks.PlayerSync;
import com.seldaza.news.Models.NotifyPlayer;
import com.seldaza.news.Models.PlayerLists;
import com.seldaza.news.Models.PlayerNewsModel;
import com.seldaza.news.R;
import com.seldaza.news.util.RotoCommon;

import java.util.List;

/**
 * List Adapter for displaying News Feed for given user *
 */
public class PlayerNewsModelAdapter extends ArrayAdapter<PlayerNewsModel> {

    public interface ListItemSelected
    {
        void ItemSelected(String fname);
    }
    private LayoutInflater mInflater;
    private ListItemSelected mCallback;
    /**
     * The player list whose news is shown; the remove action pairs it with the removed item.
     */
    private PlayerLists pl;

    public PlayerNewsModelAdapter(final Context context, final int resource, final List<PlayerNewsModel> objects, ListItemSelected callback, PlayerLists pList) {
        super(context, resource, objects);
       mCallback = callback;
        this.pl = pList;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        View row = mInflater.inflate(R.layout.player_list_news_row, null);
        final PlayerNewsModel item = getItem(position);
        TextView name = (TextView) row.findViewById(R.id.plnr_name);
        ImageView headshot = (ImageView) row.findViewById(R.id.plnr_headshot);
        ImageView remove = (ImageView)row.findViewById(R.id.plnr_remove);
        // Read into a final local so the click listener keeps the list that was set when the row
        // was bound.
        final PlayerLists mypl = pl;
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerSync ps = new PlayerSync(new NotifyPlayer(mypl,item));
                ps.DoSync();
                // The item is removed locally right after DoSync starts, without waiting for the
                // sync result; ArrayAdapter.remove by default also tells the list view to redraw.
                PlayerNewsModelAdapter.this.remove(item);

            }
        });

        headshot.setImageBitmap(item.getMybitmap());
        name.setText(String.format("%s %s ",item.getFname(), item.getLname()));
        TextView teampos = (TextView) row.findViewById(R.id.plnr_team_pos);
        // The team goes through RotoCommon.checkFA and the position is put in parentheses after
        // it.
        teampos.setText(String.format("%s (%s)",RotoCommon.checkFA(item.getTeam()),item.getPos()));



        TextView injury_type = (TextView) row.findViewById(R.id.plnr_injury_type);
        TextView injury_status = (TextView) row.findViewById(R.id.plnr_injury_status);
        // An injury status that is neither empty nor "No", for example "Out", turns both badges
        // red with bold white text; otherwise only their backgrounds become black and their text
        // stays as the layout sets it.
        if(!item.getInjuryStatus().isEmpty() && !item.getInjuryStatus().equals("No"))
        {
            injury_type.setBackgroundColor(Color.RED);
            injury_type.setTextColor(Color.WHITE);
            injury_type.setTypeface(null, Typeface.BOLD);
            injury_type.setText(item.getInjuryType());
            injury_status.setBackgroundColor(Color.RED);
            injury_status.setTextColor(Color.WHITE);
            injury_status.setTypeface(null, Typeface.BOLD);
            injury_status.setText(item.getInjuryStatus());
        }
        else
        {
            injury_type.setBackgroundColor(Color.BLACK);
            injury_status.setBackgroundColor(Color.BLACK);

        }
        TextView iNews = (TextView) row.findViewById(R.id.plnr_news);
        iNews.setText(item.getNotes());
        TextView updateTime = (TextView) row.findViewById(R.id.plnr_updateTime);
        updateTime.setText(RotoCommon.parse_date(item.getUpdateTime()));
        TextView rwRec = (TextView) row.findViewById(R.id.plnr_rw);
        rwRec.setText(item.getRecommend());
        row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallback.ItemSelected(item.getFname());
            }
        });
        return row;

    }
}
