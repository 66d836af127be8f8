/*
 * Holds a link between a player and a list, which Gson writes and reads as player_id, list_id and
 * id.
 */
package com.seldaza.news.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyPlayer {

	@SerializedName("player_id")
	@Expose
	private Integer playerId;
	@SerializedName("list_id")
	@Expose
	private Integer listId;
	@Expose
	private Integer id;

	public NotifyPlayer() {
	}

	/**
	 * Takes id from the news item's gnpID, so "17" gives id 17. A non-numeric or null gnpID makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public NotifyPlayer(PlayerLists pl, PlayerNewsModel pnm) {
		this.id = Integer.parseInt(pnm.getGnpID());
		this.playerId = pnm.getPlayerid();
		this.listId = pl.getId();
	}

	/**
	 * 
	 * @return The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 
	 * @return The playerId
	 */
	public Integer getPlayerId() {
		return playerId;
	}

	/**
	 * 
	 * @param playerId
	 *            The player_id
	 */
	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	/**
	 * 
	 * @return The listId
	 */
	public Integer getListId() {
		return listId;
	}

	/**
	 * 
	 * @param listId
	 *            The list_id
	 */
	public void setListId(Integer listId) {
		this.listId = listId;
	}

	/**
	 * Sets only the player and the list. id keeps whatever it held, which is null for an object
	 * made with the empty constructor.
	 */
	public void setFromSearch(int id, int pl) {
		this.playerId = id;
		this.listId = pl;
	}
}
