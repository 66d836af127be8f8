/*
 * Fetches player news from the PlayerNews endpoint with a blocking Retrofit call that carries a
 * fixed AuthKey header. getMyNews passes the player ids string and the sport as the "id" and
 * "sport" query parameters, building a new service on each call through getService.
 */
package com.seldaza.news.Connects;

import com.seldaza.news.Models.PlayerNewsModel;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

public class PlayerNewsClient {
    private static final String API_URL = "http://newscenter-api.example/Dev/NewsCenter/api";
    private static final String END_POINT = "/PlayerNews/";


    public List<PlayerNewsModel> getMyNews(String playerIds, String sport) {
        return getService().myNews(playerIds, sport);

    }

    public interface Service {
        @GET(END_POINT)
        @Headers( "AuthKey:ROTO_AUTH_TOKEN" )
        List<PlayerNewsModel> myNews(@Query("id") String playerIds, @Query("sport") String sport);

        /**
         * Queries the same endpoint by a "name" parameter instead of ids.
         */
        @GET(END_POINT)
        @Headers( "AuthKey:ROTO_AUTH_TOKEN" )
        List<PlayerNewsModel> findPlayers(@Query("name") String name);
    }

    public Service getService()
    {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        Service rService = restAdapter.create(Service.class);
        return rService;

    }

}
