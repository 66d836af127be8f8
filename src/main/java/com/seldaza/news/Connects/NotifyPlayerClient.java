/*
 * Reads, adds and deletes NotifyPlayer records at the NotifyPlayer endpoint through Retrofit.
 * getRequest blocks on a GET for one list id, while DeletePlayer and AddPlayer queue their
 * requests with callbacks. A successful add is reported to the ResponseInterface given at
 * construction; failures of add and delete are only printed. AddPlayerWrapper moves the call to
 * AddPlayer onto an AsyncTask background thread.
 */
package com.seldaza.news.Connects;

import android.os.AsyncTask;

import com.seldaza.news.Models.NotifyPlayer;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public class NotifyPlayerClient {
    private static final String API_URL = "http://newscenter-api.example/Dev/NewsCenter/api";
    private static final String urlObject = "/NotifyPlayer/";

    public interface ResponseInterface
    {
        public void notifyAddSuccess(String message);
    }
    /**
     * Receives a fixed message after each successful add; it is called without a null check, so it
     * must not be null when AddPlayer succeeds.
     */
    private ResponseInterface mCallback;
    public NotifyPlayerClient(ResponseInterface callback)
    {
        mCallback = callback;
    }


    /**
     * Synchronous: the list comes back on the calling thread, so this must not run on the Android
     * main thread.
     */
    public List<NotifyPlayer> getRequest(int listid) {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        NotifyPlayerClientService rService = restAdapter
                .create(NotifyPlayerClientService.class);

        return rService.getNotifyPlayer(listid);

    }

    public void DeletePlayer(NotifyPlayer notifyPlayer) {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        NotifyPlayerClientService rService = restAdapter
                .create(NotifyPlayerClientService.class);

        Callback<NotifyPlayer> callback = new Callback<NotifyPlayer>() {


            @Override
            public void success(NotifyPlayer playerLists, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        };
        System.out.println("AFFASFSAAS::: " + notifyPlayer.getId());
        // The record's id goes in the "id" query parameter, so id 5 gives DELETE
        // /NotifyPlayer/?id=5.
        rService.deletePlayer(notifyPlayer.getId(), callback);
    }

    public void AddPlayer(NotifyPlayer notifyPlayer) {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        NotifyPlayerClientService rService = restAdapter.create(NotifyPlayerClientService.class);

        Callback<NotifyPlayer> callback = new Callback<NotifyPlayer>() {

            @Override
            public void success(NotifyPlayer s, Response response) {
                mCallback.notifyAddSuccess("Yays");
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        };

        rService.addPlayer(notifyPlayer, callback);


    }

    public void AddPlayerWrapper(NotifyPlayer notifyPlayer) {
        getData task = new getData();
        task.setNp(notifyPlayer);
        // An AsyncTask runs only once, so each call builds a new task, and setNp has to come
        // before execute because doInBackground reads the player.
        task.execute();
    }

    class getData extends AsyncTask<Void, Void, Void> {
        NotifyPlayer np;

        public NotifyPlayer getNp() {
            return np;
        }

        public void setNp(NotifyPlayer np) {
            this.np = np;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // AddPlayer itself only queues an asynchronous request, so this thread returns before
            // the server answers.
            AddPlayer(getNp());
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
        }
    }




    /**
     * Retrofit runs the method that returns a value synchronously and the methods that end in a
     * Callback asynchronously.
     */
    public interface NotifyPlayerClientService {
        @GET("/NotifyPlayer/{listid}")
        List<NotifyPlayer> getNotifyPlayer(@Path("listid") int listid);


        /*Delete*/
        @DELETE("/NotifyPlayer/")
        void deletePlayer(@Query("id") int playerId, Callback<NotifyPlayer> cb);

        /*Add*/
        @POST("/NotifyPlayer/")
        void addPlayer(@Body NotifyPlayer np, Callback<NotifyPlayer> cb);


    }


}
