package com.seldaza.news.Models;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

public interface ConsumeWebService<T> {
	/*
	 * END POINTS
	 */
	final static String API_URL = "http://api.example/Dev/NewsCenter/api";

	final static String urlObject = "/NotifyPlayer/";

	/**
	 * Relative path built from the id, e.g. userid 42 gives "/NotifyPlayer/42".
	 */
	@GET(urlObject + "{userid}")
	List<T> myplists(@Path("userid") int userid);
}
