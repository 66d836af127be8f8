package com.seldaza.news.Models;

/**
 * A sport option shown by ListOptionAdapter.
 */
public class ListOptions {
	private String sport;

	public String getSport() {
		return sport;
	}
}
