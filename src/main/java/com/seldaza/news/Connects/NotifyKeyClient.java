/*
 * Sends a NotifyKey to the NotifyToken endpoint with a POST that carries a fixed AuthKey header.
 * CreateNewNotify builds a fresh service through getService and queues the request; the success
 * and failure callbacks are empty, so the caller learns nothing of the outcome.
 */
package com.seldaza.news.Connects;

import com.seldaza.news.Models.NotifyKey;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

public class NotifyKeyClient {
    private static final String API_URL = "http://newscenter-api.example/Dev/NewsCenter/api";
    private static final String END_POINT = "/NotifyToken/";


    public void CreateNewNotify(NotifyKey nk) {
        final Callback<NotifyKey> callback = new Callback<NotifyKey>() {
            @Override
            public void success(NotifyKey notifyKey, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        };

        getService().addNotifyKey(nk, callback);
    }

    public interface Service {
        @Headers("AuthKey:ROTO_AUTH_TOKEN")
        @POST(END_POINT)
        void addNotifyKey(@Body NotifyKey nk, Callback<NotifyKey> cb);
    }

    /**
     * Each call builds a new RestAdapter and service instead of keeping one.
     */
    public Service getService()
    {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        Service rService = restAdapter.create(Service.class);
        return rService;

    }

}
