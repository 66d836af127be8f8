package com.seldaza.news.Models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.annotations.Expose;

/**
 * News entry for one player. Each JSON key matches its field name. imageid holds Base64 image
 * data.
 */
public class PlayerNewsModel {

	@Expose
	private Integer playerid;
	@Expose
	private Integer updateID;
	@Expose
	private String injuryType;
	@Expose
	private String injuryStatus;
	@Expose
	private String fname;
	@Expose
	private String lname;
	@Expose
	private String pos;
	@Expose
	private String photoid;
	@Expose
	private String imageid;
	@Expose
	private String updateTime;
	@Expose
	private String notes;
	@Expose
	private String recommend;
	@Expose
	private String gnpID;
	@Expose
	private String sport;
	@Expose
	private String team;

	public PlayerNewsModel() {
	}

	public String getGnpID() {
		return gnpID;
	}

	public void setGnpID(String gnpID) {
		this.gnpID = gnpID;
	}

	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	/**
	 * 
	 * @return The injuryType
	 */
	public String getInjuryType() {
		return injuryType;
	}

	/**
	 * 
	 * @param injuryType
	 *            The injuryType
	 */
	public void setInjuryType(String injuryType) {
		this.injuryType = injuryType;
	}

	/**
	 * 
	 * @return The injuryStatus
	 */
	public String getInjuryStatus() {
		return injuryStatus;
	}

	/**
	 * 
	 * @param injuryStatus
	 *            The injuryStatus
	 */
	public void setInjuryStatus(String injuryStatus) {
		this.injuryStatus = injuryStatus;
	}

	/**
	 * 
	 * @return The updateID
	 */
	public Integer getUpdateID() {
		return updateID;
	}

	/**
	 * 
	 * @param updateID
	 *            The updateID
	 */
	public void setUpdateID(Integer updateID) {
		this.updateID = updateID;
	}

	/**
	 * 
	 * @return The playerid
	 */
	public Integer getPlayerid() {
		return playerid;
	}

	/**
	 * 
	 * @param playerid
	 *            The playerid
	 */
	public void setPlayerid(Integer playerid) {
		this.playerid = playerid;
	}

	/**
	 * 
	 * @return The fname
	 */
	public String getFname() {
		return fname;
	}

	/**
	 * 
	 * @param fname
	 *            The fname
	 */
	public void setFname(String fname) {
		this.fname = fname;
	}

	/**
	 * 
	 * @return The lname
	 */
	public String getLname() {
		return lname;
	}

	/**
	 * 
	 * @param lname
	 *            The lname
	 */
	public void setLname(String lname) {
		this.lname = lname;
	}

	/**
	 * 
	 * @return The pos
	 */
	public String getPos() {
		return pos;
	}

	/**
	 * 
	 * @param pos
	 *            The pos
	 */
	public void setPos(String pos) {
		this.pos = pos;
	}

	/**
	 * 
	 * @return The team
	 */
	public String getTeam() {
		return team;
	}

	/**
	 * 
	 * @param team
	 *            The team
	 */
	public void setTeam(String team) {
		this.team = team;
	}

	public String getImageid() {
		return imageid;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getPhotoid() {
		return photoid;
	}

	public void setPhotoid(String photoid) {
		this.photoid = photoid;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	/**
	 * Returns null for imageid "0" (no photo) and when the decoded bytes are not an image
	 * BitmapFactory can read.
	 */
	public Bitmap getMybitmap() {
		Bitmap bmp = null;
		// Throws NullPointerException when imageid is null. Base64.decode throws
		// IllegalArgumentException on invalid Base64.
		if (!this.imageid.equals("0")) {
			// The array is decoded twice, once for the data and once for its length.
			bmp = BitmapFactory.decodeByteArray(getmyByteArray(), 0,
					getmyByteArray().length);
		}
		return bmp;
	}

	/**
	 * Decodes the given string, not the field.
	 */
	private byte[] getmyByteArray(String aimageid) {
		return Base64.decode(aimageid, Base64.DEFAULT);
	}
	/**
	 * Decodes the imageid field; a null field fails here.
	 */
	private byte[] getmyByteArray() {
		return Base64.decode(imageid, Base64.DEFAULT);
	}
}
