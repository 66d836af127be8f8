/*
 * Execute fills responseCode and response, so the getters give 0 and null until it has run.
 * Parameters are never removed, so a second Execute on the same object sends them all again along
 * with any added since.
 */
package com.seldaza.news;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Sends one request with its parameters: GET as a URL-encoded query, POST as a form body.
 */
public class RestClient {

	public enum RequestMethod { GET, POST }

	private final String url;
	/**
	 * Name/value pairs in the order they were added; a repeated name is sent once for each time it
	 * was added.
	 */
	private final ArrayList<String[]> params = new ArrayList<String[]>();
	private int responseCode;
	private String response;

	public RestClient(String url) {
		this.url = url;
	}

	public void AddParam(String name, String value) {
		params.add(new String[] { name, value });
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getResponse() {
		return response;
	}

	public void Execute(RequestMethod method) throws Exception {
		StringBuilder query = new StringBuilder();
		for (String[] p : params) {
			if (query.length() > 0) {
				query.append('&');
			}
			// Name and value are encoded separately, so AddParam("q", "a b") followed by
			// AddParam("x", "&") builds q=a+b&x=%26.
			query.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
		}
		String target = url;
		// A GET with no parameters keeps the bare URL and does not end in '?'.
		if (method == RequestMethod.GET && query.length() > 0) {
			target += "?" + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		try {
			if (method == RequestMethod.POST) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			responseCode = conn.getResponseCode();
			// Codes of 400 and up are read from the error stream, so a failing call still leaves
			// its body in response instead of throwing while reading.
			InputStream in = responseCode < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// getErrorStream can return null; the body then stays empty and response becomes the
			// empty string.
			if (in != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			response = body.toString("UTF-8");
		} finally {
			// The connection is released even when connecting, writing or reading throws, and the
			// exception still reaches the caller.
			conn.disconnect();
		}
	}
}
