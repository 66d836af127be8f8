package com.seldaza.news.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared values and text helpers.
 */
public class RotoCommon {

	/** The logged-in user's id; CheckLogin sets it, 0 when logged out. */
	public static int user_id = 0;

	/** A player without a team is a free agent. */
	public static String checkFA(String team) {
		return (team == null || team.trim().isEmpty()) ? "FA" : team;
	}

	/** The server's time, such as 2014-09-05T13:45:00, as short text; other text comes back as it is. */
	public static String parse_date(String text) {
		try {
			return new SimpleDateFormat("MMM d, h:mm a", Locale.US)
					.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(text));
		} catch (ParseException e) {
			return text;
		}
	}

	/** The text with its tags stripped. */
	public static String html2text(String text) {
		return text.replaceAll("<[^>]*>", "");
	}
}
