/*
 * Sends one create, edit or delete of a player list to the server in the background and reports
 * the outcome to a callback. The caller sets the action code with setAction and the list with
 * setMyiPL, then calls doSync. SyncVoid picks the PlayerListClient call from the action, and
 * doInBackground turns the outcome into a result string for onPostExecute.
 */
package com.seldaza.news.DataTasks;

import android.os.AsyncTask;

import com.loopj.android.http.RequestParams;
import com.seldaza.news.Connects.PlayerListClient;
import com.seldaza.news.Models.PlayerLists;

import retrofit.RetrofitError;

public class SyncServer {

	private ResponseInterface mCallback;
	private String Item;
	private RequestParams iParams;
	private PlayerLists myiPL;
	private int action;

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public SyncServer(ResponseInterface cp) {
		mCallback = cp;
	}

	public PlayerLists getMyiPL() {
		return myiPL;
	}

	public void setMyiPL(PlayerLists myiPL) {
		this.myiPL = myiPL;
	}

	public void doSync() {
		new getData().execute();
	}

	private void SyncVoid() {
		PlayerListClient plc = new PlayerListClient();
		// Action 1 creates and 3 deletes, each replacing myiPL with the server's reply. Action 2
		// edits and keeps myiPL. Any other value, including the default 0, makes no call and is
		// still reported as "100".
		switch (getAction()) {
		case 1:
			setMyiPL(plc.CreateNewList(this.myiPL));
			break;
		case 2:
			plc.EditList(this.myiPL);
			break;
		case 3:
			setMyiPL(plc.deleteList(this.myiPL));
			break;
		default:
			break;
		}
	}

	// CODE FOR ASYNC TASK
	class getData extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			try {
				SyncVoid();
			} catch (RetrofitError e) {
				e.printStackTrace();
				return "0";
			}
			return "100";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Reports "100" when the request went through, "0" when it failed.
			mCallback.notifyDataChanged(result);
		}
	}

	public interface ResponseInterface {
		public void notifyDataChanged(String result);
	}
}
