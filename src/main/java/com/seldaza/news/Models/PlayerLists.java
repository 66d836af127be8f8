/*
 * Getters and setters cover every field except that id has no setter and userId no getter, so in
 * the shown code id is only filled from JSON. newsList fills name, sport, active (1 for a new
 * list) and userId before sending a new list to the server.
 */
package com.seldaza.news.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's player list. Gson writes the JSON keys id, name, sport, active and user_id.
 */
public class PlayerLists {

	@Expose
	private Integer id;
	@Expose
	private String name;
	@Expose
	private String sport;
	@Expose
	private Integer active;
	@SerializedName("user_id")
	@Expose
	private Integer userId;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	public Integer getActive() {
		return active;
	}

	public void setActive(Integer active) {
		this.active = active;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
