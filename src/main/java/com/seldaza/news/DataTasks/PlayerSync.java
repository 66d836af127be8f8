/*
 * Deletes one NotifyPlayer on the server from a background task. DoSync starts the task, which
 * creates a NotifyPlayerClient with this object as its callback and calls DeletePlayer with the
 * stored np. The no-argument constructor leaves np null.
 */
package com.seldaza.news.DataTasks;

import android.os.AsyncTask;

import com.seldaza.news.Connects.NotifyPlayerClient;
import com.seldaza.news.Models.NotifyPlayer;

public class PlayerSync implements NotifyPlayerClient.ResponseInterface {
	private NotifyPlayer np;

	public PlayerSync(NotifyPlayer aNp) {
		this.np = aNp;
	}

	public PlayerSync() {
	}

	public void DoSync() {
		new getData().execute();
	}

	private void processRequest() {
		NotifyPlayerClient npc = new NotifyPlayerClient(this);
		npc.DeletePlayer(this.np);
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
			System.out.println("Sync DONE DONE");
		}
	}

	/**
	 * Left empty, so any response the client reports through this callback is ignored.
	 */
	@Override
	public void notifyAddSuccess(String ResponseCode) {
	}

}
