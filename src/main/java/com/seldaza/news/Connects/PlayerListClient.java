/*
 * Lists, creates, edits and deletes PlayerLists on the PlayerList endpoint. Each method builds its
 * own RestAdapter and service, then makes a blocking call, so all of them must run off the Android
 * main thread.
 */
package com.seldaza.news.Connects;

import com.seldaza.news.Models.PlayerLists;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public class PlayerListClient {
    private static final String API_URL = "http://newscenter-api.example/Dev/NewsCenter/api";

    public List<PlayerLists> DoRestAdapter(int userid)
    {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        PlayerListService rService = restAdapter.create(PlayerListService.class);
        return rService.myplists(userid);
    }


    public PlayerLists deleteList(PlayerLists playerList) {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        PlayerListService rService = restAdapter.create(PlayerListService.class);

        // The list's id fills the path, so a list with id 7 becomes DELETE /PlayerList/7; the
        // PlayerLists the server sends back is returned.
        return rService.removeList(playerList.getId());

    }
    public void EditList(PlayerLists playerList) {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        PlayerListService rService = restAdapter.create(PlayerListService.class);

        // Sends the whole list as the body with its id in the path; the PlayerLists the server
        // returns is discarded.
        rService.editList(playerList, playerList.getId());


    }

    public PlayerLists CreateNewList(PlayerLists playerList)
    {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        PlayerListService rService = restAdapter.create(PlayerListService.class);

        // Returns the PlayerLists that the server sends back for the posted list.
        return rService.createlist(playerList);

    }

    public interface PlayerListService
    {

        @GET("/PlayerList/{userid}")
        @Headers( "AuthKey:ROTO_AUTH_TOKEN" )
        List<PlayerLists> myplists(@Path("userid") int userid);

        /*
        * Create
        * */
        @POST("/PlayerList/")
        PlayerLists createlist(@Body PlayerLists playerList);

        /*Update*/
        @PUT("/PlayerList/{id}")
        PlayerLists editList(@Body PlayerLists list, @Path("id") int listid);


        /*Delete*/
        @DELETE("/PlayerList/{id}")
        PlayerLists removeList(@Path("id") int id);
    }
}
