/*
 * Runs a name search off the main thread and shows each found player as one text row. A row tap
 * fetches the user's lists so that one can be picked from a dialog. The picked list and the
 * remembered player go to NotifyPlayerClient, which reports success to notifyAddSuccess as a
 * toast. found and chosen carry the state between these steps.
 */
package com.seldaza.news;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.seldaza.news.Connects.NotifyPlayerClient;
import com.seldaza.news.Connects.PlayerNewsClient;
import com.seldaza.news.DataTasks.JsonRequest;
import com.seldaza.news.Models.NotifyPlayer;
import com.seldaza.news.Models.PlayerLists;
import com.seldaza.news.Models.PlayerNewsModel;
import com.seldaza.news.util.RotoCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds players by name; a tapped player is added to one of the user's lists.
 */
public class search extends ListActivity implements JsonRequest.ResponseInterface, NotifyPlayerClient.ResponseInterface {
	/**
	 * Starts empty so it is never null before the first search; each search replaces it.
	 */
	private List<PlayerNewsModel> found = new ArrayList<PlayerNewsModel>();
	/**
	 * Set on a row tap and read later, when a list is picked in the dialog.
	 */
	private PlayerNewsModel chosen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new CheckLogin(this); // sets RotoCommon.user_id, which the API clients send
		setContentView(R.layout.search);
		findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The text is read when the button is pressed; each press starts a new task.
				new findTask().execute(((EditText) findViewById(R.id.searchText)).getText().toString());
			}
		});
	}

	class findTask extends AsyncTask<String, Void, List<PlayerNewsModel>> {
		@Override
		protected List<PlayerNewsModel> doInBackground(String... name) {
			// Runs on a background thread; only the first argument is used.
			return new PlayerNewsClient().getService().findPlayers(name[0]);
		}

		@Override
		protected void onPostExecute(List<PlayerNewsModel> result) {
			found = result;
			ArrayList<String> rows = new ArrayList<String>();
			for (PlayerNewsModel p : found) {
				// Rows keep the order of found, so a row's position is its index there; a player F
				// L with a blank team at WR shows as F L, FA (WR).
				rows.add(String.format("%s %s, %s (%s)", p.getFname(), p.getLname(), RotoCommon.checkFA(p.getTeam()), p.getPos()));
			}
			setListAdapter(new ArrayAdapter<String>(search.this, android.R.layout.simple_list_item_1, rows));
		}
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		// position indexes found directly, which works because this list has no header rows.
		chosen = found.get(position);
		new JsonRequest(getString(R.string.app_url), this, String.valueOf(RotoCommon.user_id));
	}

	public void notifyDataChanged(final ArrayList<PlayerLists> lists) {
		// Names keep the order of lists, so the dialog's which index picks the matching list.
		String[] names = new String[lists.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = lists.get(i).getName();
		}
		new AlertDialog.Builder(this).setTitle("Add to list").setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				NotifyPlayer np = new NotifyPlayer();
				// chosen is read when the list is picked; the player's id and the list's id are
				// the two values sent.
				np.setFromSearch(chosen.getPlayerid(), lists.get(which).getId());
				new NotifyPlayerClient(search.this).AddPlayerWrapper(np);
			}
		}).show();
	}

	public void notifyAddSuccess(String message) {
		// SearchTest expects this toast after an add and none when the server cannot be reached.
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
