/*
 * Builds a Retrofit service for the NotifyPlayer resource and runs requests as TaskController
 * tasks chosen by task id. GetLists records the user id and selects task 1; runTask then performs
 * the matching GET on the thread it is called from.
 */
package com.seldaza.news.Connects;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public class BaseClient<T> extends TaskController{
    private static final String API_URL = "http://newscenter-api.example/Dev/NewsCenter/api";
    /**
     * Built once per client from a RestAdapter pointed at API_URL.
     */
    private Service rService;
    /*These are the callback methods to handle the responses.
    * T: used to allow for generic method calls
    */
    private ResponseDataFromTask mCallback;
    /**
     * Callback contract for returned lists and for post, put and delete results, each given a code
     * string.
     */
    public interface ResponseDataFromTask<T>
    {
        public List<T> getList(String code);
        public String postSuccess(String code);
        public String putSuccess(String code);
        public String deleteSuccess(String code);
    }

    public BaseClient(ResponseDataFromTask callback)
    {
        super();
        mCallback = callback;
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
        rService = restAdapter.create(Service.class);
    }

    private int userid;
    public void GetLists(int userid)
    {
        setTaskId(1);
        this.userid = userid;

    }

    @Override
    public void runTask() {
        if(getTaskId() == 1)
        {
            // The interface method returns a List, so Retrofit runs this request on the calling
            // thread; it has to run off the Android main thread, as TaskController's background
            // task does.
            rService.myplists(userid);
        }
    }

    @Override
    public void taskCompleted(int taskId) {

    }

    public interface Service<T> {
        @GET("/NotifyPlayer/{userid}")
        List<T> myplists(@Path("userid") int userid);

        /*
        * Create
        *
        * */
        @POST("/NotifyPlayer/")
        void createlist(@Body T playerList, Callback<T> p);

        /*Update
         */
        @PUT("/NotifyPlayer/")
        void editList(@Body T list, @Query("id") int playerid, Callback<T> p);


        /*Delete
        */
        @DELETE("/NotifyPlayer/")
        void removePlayer(@Query("id") int id, Callback<T> p );
    }




}
