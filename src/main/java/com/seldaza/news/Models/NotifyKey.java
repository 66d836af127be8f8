package com.seldaza.news.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyKey {

	@Expose
	private Integer id;
	@SerializedName("registration_id")
	@Expose
	private String registrationId;
	@SerializedName("notification_key")
	@Expose
	private String notificationKey;
	@SerializedName("app_id")
	@Expose
	private Integer appId;
	@SerializedName("purchase_Token")
	@Expose
	private String purchaseToken;
	@SerializedName("user_id")
	@Expose
	private Integer userId;

	/**
	 * Constructor
	 * 
	 * @param id
	 * @param registrationId
	 * @param notificationKey
	 * @param appId
	 * @param purchaseToken
	 * @param userId
	 */
	public NotifyKey(Integer id, String registrationId, String notificationKey,
			Integer appId, String purchaseToken, Integer userId) {
		// All values are boxed and may be null; nothing here checks them.
		super();
		this.id = id;
		this.registrationId = registrationId;
		this.notificationKey = notificationKey;
		this.appId = appId;
		this.purchaseToken = purchaseToken;
		this.userId = userId;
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
	 * @return The registrationId
	 */
	public String getRegistrationId() {
		return registrationId;
	}

	/**
	 * 
	 * @param registrationId
	 *            The registration_id
	 */
	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	/**
	 * 
	 * @return The notificationKey
	 */
	public String getNotificationKey() {
		return notificationKey;
	}

	/**
	 * 
	 * @param notificationKey
	 *            The notification_key
	 */
	public void setNotificationKey(String notificationKey) {
		this.notificationKey = notificationKey;
	}

	/**
	 * 
	 * @return The appId
	 */
	public Integer getAppId() {
		return appId;
	}

	/**
	 * 
	 * @param appId
	 *            The app_id
	 */
	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	/**
	 * 
	 * @return The purchaseToken
	 */
	public String getPurchaseToken() {
		return purchaseToken;
	}

	/**
	 * 
	 * @param purchaseToken
	 *            The purchase_Token
	 */
	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	/**
	 * 
	 * @return The userId
	 */
	public Integer getUserId() {
		return userId;
	}

	/**
	 * 
	 * @param userId
	 *            The user_id
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
