/*
 * Base for background jobs picked by an integer task id: a subclass sets the id, and getData runs
 * runTask on a worker thread, then calls taskCompleted on the main thread.
 */
package com.seldaza.news.Connects;

import android.os.AsyncTask;

public abstract class TaskController {
    private int TaskId = 0;

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    /*Runs the task in the background and reports its id when done*/
    class getData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            runTask();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // The id is read when the task ends, so a change made during the run is what gets
            // reported.
            taskCompleted(getTaskId());

        }
    }
    public abstract void runTask();

    public abstract void taskCompleted(int taskId);




}
