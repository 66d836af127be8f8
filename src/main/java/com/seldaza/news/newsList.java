/*
 * Shows the logged-in user's player lists under a New List header button, and swaps the same
 * ListView over to a list's news when a list is tapped. Lists arrive through notifyDataChanged
 * after loadLists sends a JsonRequest. Creating a list goes through a name dialog, then a sport
 * dialog, then a SyncServer call whose reply reloads the lists. Tapping a list starts a
 * PlayerNewsSync whose reply installs the news adapter. Tapping a news row looks that row up in
 * the same sync's news and opens viewPlayerNote with its details.
 */
package com.seldaza.news;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seldaza.news.Adapters.PlayerListsAdapter;
import com.seldaza.news.Adapters.PlayerNewsModelAdapter;
import com.seldaza.news.Adapters.SportsListAdapter;
import com.seldaza.news.DataTasks.JsonRequest;
import com.seldaza.news.DataTasks.PlayerNewsSync;
import com.seldaza.news.DataTasks.SyncServer;
import com.seldaza.news.Models.PlayerLists;
import com.seldaza.news.Models.PlayerNewsModel;
import com.seldaza.news.Models.SportsList;
import com.seldaza.news.util.RotoCommon;

import java.util.ArrayList;

import fensaVex.RotoKotlinKt;

/**
 * The user's player lists: a new list, ON/OFF, and a tapped list's news.
 */
public class newsList extends ListActivity implements JsonRequest.ResponseInterface, PlayerListsAdapter.ListItemSelected {
	/**
	 * Display names, in dialog order; each is turned into a sport code only after it is picked, so
	 * College Football is stored as CFB, as NewsListTest checks.
	 */
	private static final String[] SPORTS = {"NFL", "MLB", "NBA", "NHL", "College Football",
			"College Basketball", "NASCAR", "GOLF", "Soccer"};
	/**
	 * The latest news sync. Its callback and showNote both read its news, so tapping another list
	 * replaces what showNote searches.
	 */
	private PlayerNewsSync newsSync;
	/**
	 * Kept in a field so the sport adapter's callback can close the dialog it sits in.
	 */
	private AlertDialog sportDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new CheckLogin(this); // sets RotoCommon.user_id, which the API clients send
		setTitle(getIntent().getStringExtra("sport"));
		Button newListBtn = new Button(this);
		newListBtn.setText("New List");
		newListBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				newListDialog();
			}
		});
		// A header stays on the ListView through later setListAdapter calls, so the button shows
		// above the lists and above a list's news alike.
		getListView().addHeaderView(newListBtn);
		loadLists();
	}

	private void loadLists() {
		// The reply comes back to notifyDataChanged through this activity's ResponseInterface.
		new JsonRequest(getString(R.string.app_url), this, String.valueOf(RotoCommon.user_id));
	}

	public void notifyDataChanged(ArrayList<PlayerLists> aCPL) {
		// Each reply replaces the whole adapter; taps on a list row come back to ItemSelected
		// here.
		setListAdapter(new PlayerListsAdapter(this, R.layout.playerlist_row, aCPL, this));
	}

	private void newListDialog() {
		final EditText name = new EditText(this);
		name.setHint("List name");
		new AlertDialog.Builder(this).setTitle("New List").setView(name)
				.setPositiveButton("Pick a sport", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The name is read when the button is pressed and passed on as typed, so
						// an empty name still reaches createList.
						sportDialog(name.getText().toString());
					}
				}).setNegativeButton("Cancel", null).show();
	}

	private void sportDialog(final String name) {
		ArrayList<SportsList> sports = new ArrayList<SportsList>();
		for (String s : SPORTS) {
			// The display name sets both the row text and its icon; GetSportIcon returns a
			// drawable resource id.
			sports.add(new SportsList(s, getResources().getDrawable(RotoKotlinKt.GetSportIcon(s))));
		}
		SportsListAdapter adapter = new SportsListAdapter(this, R.layout.sports_list_row, sports,
				new SportsListAdapter.ListItemSelected() {
					public void ItemSelected(String sport) {
						// Closes the sport dialog first, then sends the code for the display name,
						// not the display name itself.
						sportDialog.dismiss();
						createList(name, RotoKotlinKt.getSportStringFromDisplay(sport));
					}
				});
		// No click listener goes to the builder, because picks arrive through the adapter's own
		// ItemSelected callback.
		sportDialog = new AlertDialog.Builder(this).setTitle("Sport").setAdapter(adapter, null).show();
	}

	private void createList(String name, String sport) {
		PlayerLists pl = new PlayerLists();
		pl.setName(name);
		pl.setSport(sport);
		// A new list starts active, so it shows as ON.
		pl.setActive(1);
		pl.setUserId(RotoCommon.user_id);
		SyncServer sync = new SyncServer(new SyncServer.ResponseInterface() {
			// The reply text is not read; any reply reloads the lists from the server, which is
			// how the new row appears.
			public void notifyDataChanged(String result) {
				loadLists();
			}
		});
		sync.setMyiPL(pl);
		sync.setAction(1);
		sync.doSync();
	}

	public void ItemSelected(final PlayerLists playerList) {
		// A new sync is built for each tap. Its callback reads the newsSync field rather than a
		// local, so it uses whichever sync the field holds when the reply arrives.
		newsSync = new PlayerNewsSync(new PlayerNewsSync.ResponseInterface() {
			public void notifyDataChanged(String result) {
				setListAdapter(new PlayerNewsModelAdapter(newsList.this, R.layout.player_list_news_row,
						newsSync.getMyNews(), new PlayerNewsModelAdapter.ListItemSelected() {
							public void ItemSelected(String fname) {
								showNote(fname);
							}
						}, playerList));
			}
		}, playerList);
		newsSync.doSync();
	}

	private void showNote(String fname) {
		// The first entry whose first name equals the tapped text is used; if none matches,
		// nothing opens.
		for (PlayerNewsModel news : newsSync.getMyNews()) {
			if (news.getFname().equals(fname)) {
				Intent i = new Intent(this, viewPlayerNote.class);
				// playerid goes in as text through String.valueOf, and updateid below is cast to
				// int; NewsListTest reads them back with getString and getInt.
				i.putExtra("playerid", String.valueOf(news.getPlayerid()));
				i.putExtra("sport", news.getSport());
				i.putExtra("xmlteamid", news.getPhotoid());
				i.putExtra("firstname", news.getFname());
				i.putExtra("lastname", news.getLname());
				i.putExtra("update", news.getNotes());
				i.putExtra("analysis", news.getRecommend());
				i.putExtra("updateDate", news.getUpdateTime());
				i.putExtra("updateid", (int) news.getUpdateID());
				// A blank or null team is sent as FA.
				i.putExtra("team", RotoCommon.checkFA(news.getTeam()));
				i.putExtra("position", news.getPos());
				i.putExtra("injuryStatus", news.getInjuryStatus());
				i.putExtra("injuryType", news.getInjuryType());
				startActivity(i);
				return;
			}
		}
	}
}
