/*
 * Fetches the news for one player list in the background and tells a callback when it is done.
 * doSync starts the task, and processRequest, running off the main thread, asks PlayerNewsClient
 * for news by the list's id and sport and refills myNews. onPostExecute then calls
 * notifyDataChanged with an empty string, so callers read the result through getMyNews.
 */
package com.seldaza.news.DataTasks;

import android.os.AsyncTask;

import com.seldaza.news.Connects.PlayerNewsClient;
import com.seldaza.news.Models.PlayerLists;
import com.seldaza.news.Models.PlayerNewsModel;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class PlayerNewsSync {

	private ResponseInterface mCallback;
	private ArrayList<PlayerNewsModel> myNews;

	private PlayerLists pl;

	public PlayerNewsSync(ResponseInterface cp, PlayerLists aPL) {
		myNews = new ArrayList<PlayerNewsModel>();
		mCallback = cp;
		pl = aPL;
	}

	public ArrayList<PlayerNewsModel> getMyNews() {
		return myNews;
	}

	public void setMyNews(ArrayList<PlayerNewsModel> myNews) {
		this.myNews = myNews;
	}

	public void doSync() {
		new getData().execute();
	}

	private void processRequest() {
		PlayerNewsClient pnc = new PlayerNewsClient();
		// Each sync replaces myNews with the list's news as the server has it now.
		try {
			List<PlayerNewsModel> news = pnc.getMyNews(String.valueOf(pl.getId()), pl.getSport());
			myNews.clear();
			myNews.addAll(news);
		} catch (RetrofitError e) {
			e.printStackTrace();
		}

	}

	// CODE FOR ASYNC TASK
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

			// notify the caller that we're done;
			mCallback.notifyDataChanged("");
		}
	}

	public interface ResponseInterface {
		public void notifyDataChanged(String result);

	}
}
