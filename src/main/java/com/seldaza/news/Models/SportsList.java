/*
 * Pairs a sport name with a Drawable icon. The one-argument constructor leaves icon null, so
 * getIcon can return null.
 */
package com.seldaza.news.Models;

import android.graphics.drawable.Drawable;

public class SportsList {
	private String sport;

	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	private Drawable icon;

	public SportsList(String forSport, Drawable ic) {
		this.sport = forSport;
		this.icon = ic;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public SportsList(String forSport) {
		this.sport = forSport;
	}
}
