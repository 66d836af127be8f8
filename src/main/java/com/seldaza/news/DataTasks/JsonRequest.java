/*
 * Loads a user's player lists in the background and hands them to a callback. The constructor
 * stores the callback and starts the AsyncTask at once. doInBackground runs processRequest off the
 * main thread to fill contestPlayersList. onPostExecute then runs on the main thread and passes
 * that same list to ResponseInterface.notifyDataChanged.
 */
package com.seldaza.news.DataTasks;

import android.os.AsyncTask;

import com.seldaza.news.Connects.PlayerListClient;
import com.seldaza.news.Models.PlayerLists;

import java.util.ArrayList;

public class JsonRequest {

	private PlayerLists [] contestPlayers;
	private String url;
	private String userId;

	public ArrayList<PlayerLists> getContestPlayersList() {
		return contestPlayersList;
	}

	private ArrayList<PlayerLists> contestPlayersList;
	private ResponseInterface mCallback;

	public JsonRequest(String site, ResponseInterface cp, String user_id)
	{
		 this.url = String.format("http://api.example/Dev/Test/api/PlayerList?userid=%s", user_id);
		 this.userId = user_id;
		 this.contestPlayersList = new ArrayList<PlayerLists>();
		//passing the callback;
		mCallback = cp;
		//execute the Async to get the data;
		new getData().execute();
	}
	private void processRequest()
	{
		PlayerListClient pc = new PlayerListClient();
		// Integer.parseInt throws NumberFormatException for a non-numeric user id such as "abc".
		// Index 0 puts the fetched lists ahead of anything already in contestPlayersList.
		contestPlayersList.addAll(0,pc.DoRestAdapter(Integer.parseInt(userId)));
	}
	class getData extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
           processRequest();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            mCallback.notifyDataChanged(contestPlayersList);
        }
    }
	public interface ResponseInterface {
		public void notifyDataChanged(ArrayList<PlayerLists> aCPL);
	}
}
