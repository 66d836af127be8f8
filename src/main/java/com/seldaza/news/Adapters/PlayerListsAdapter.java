/*
 * Shows each PlayerLists entry as a row with its name and an ON/OFF toggle, and passes a tapped
 * row's list to the callback. Tapping the toggle flips the list's active flag and the toggle's
 * look at once, then hands the list to a SyncServer owned by this adapter. The server's reply
 * comes back through notifyDataChanged, which turns the flag back if the reply is not the accepted
 * code and redraws the list, so the toggle follows the model.
 */
package com.seldaza.news.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.seldaza.news.DataTasks.SyncServer;
import com.seldaza.news.Models.PlayerLists;
import com.seldaza.news.R;

import java.util.List;

/**
 * List Adapter to display each player list that has been configured by User *
 */
public class PlayerListsAdapter extends ArrayAdapter<PlayerLists> implements SportsListAdapter.ListItemSelected, SyncServer.ResponseInterface {
    private LayoutInflater mInflater;
    private PlayerListsAdapter.ListItemSelected mCallback;
    /**
     * Created once per adapter with this adapter as its listener; it keeps the last list handed to
     * it, which notifyDataChanged reads back.
     */
    private SyncServer syncServer;
    /**
     * Meets SportsListAdapter.ListItemSelected; its empty body means a sport pick sent here
     * changes nothing.
     */
    public void ItemSelected(String sport)
    {
    }

    public interface ListItemSelected
    {
        void ItemSelected(PlayerLists playerList);
    }

    public PlayerListsAdapter(final Context context, final int resource, final List<PlayerLists> objects, ListItemSelected callback) {
        super(context, resource, objects);
        mCallback = callback;
        mInflater = LayoutInflater.from(context);
        syncServer = new SyncServer(this);

    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        View row = mInflater.inflate(R.layout.playerlist_row, null);
        final PlayerLists item = getItem(position);
        TextView name = (TextView) row.findViewById(R.id.pl_list_name);
        name.setText(item.getName());

        row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallback.ItemSelected(item);
            }
        });
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so the view's default handling
                // still applies.
                return false;
            }
        });

        final TextView activeToggle = (TextView) row.findViewById(R.id.pl_active);
        // An active value of 1 draws ON in green; any other value, such as 0, draws OFF.
        if(item.getActive() == 1)
        {
            activeToggle.setText("ON");
            activeToggle.setTextColor(name.getResources().getColor(R.color.go_green));
            activeToggle.setBackgroundResource(R.drawable.on_background);

        }
        else
        {
            activeToggle.setText("OFF");
            activeToggle.setTextColor(name.getResources().getColor(R.color.nfl_color));
            activeToggle.setBackgroundResource(R.drawable.off_background);

        }

        activeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               toggleActive(item, activeToggle);


            }
        });


        return row;

    }

    /**
     * Flips the flag between 1 and 0, restyles the toggle to match, then sends the list with
     * action code 2; the UI changes before the server answers, so a rejected change is undone
     * later in notifyDataChanged.
     */
    private void toggleActive(PlayerLists myplayerList, TextView activeToggle)
    {
        if(myplayerList.getActive() == 1)
        {
            myplayerList.setActive(0);
            activeToggle.setText("OFF");
            activeToggle.setTextColor(activeToggle.getResources().getColor(R.color.nfl_color));
            activeToggle.setBackgroundResource(R.drawable.off_background);

            syncServer.setMyiPL(myplayerList);
            syncServer.setAction(2);
            syncServer.doSync();

        }
        else
        {
            myplayerList.setActive(1);
            activeToggle.setText("ON");
            activeToggle.setTextColor(activeToggle.getResources().getColor(R.color.go_green));
            activeToggle.setBackgroundResource(R.drawable.on_background);

            syncServer.setMyiPL(myplayerList);
            syncServer.setAction(2);
            syncServer.doSync();

        }
    }

    @Override
    public void notifyDataChanged(String s) {
        // an ON/OFF change that the server did not take is turned back
        if (!s.equals("100")) {
            // Example: a list toggled from 1 to 0 whose sync returns any code but "100" is read
            // back here and set to 1 again, and the rebuilt row shows ON.
            PlayerLists failed = syncServer.getMyiPL();
            failed.setActive(failed.getActive() == 1 ? 0 : 1);
            notifyDataSetChanged();
        }
    }
}
