/*
 * Stand-in for the two servers the app names, which can't be reached here: the site
 * (check_user.asp, check_paid.asp, updatesByPlayer.asp, headshot images) and the NewsCenter API
 * (PlayerList, NotifyPlayer, PlayerNews, NotifyToken). It answers from data.json beside it and
 * keeps what the app sends in memory. The app reaches it unchanged through the JVM's proxy
 * setting, which start() points at this server. No user is paid unless markPaid is called.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single HttpServer on a free local port is created by the first start() call and then reused,
 * while each start() replaces the static state with a new instance that rereads data.json, so
 * tables, paid ids and tokens from an earlier run are dropped. Every request reaches handle, which
 * holds that instance's lock and picks a route by path ending, by the headshot pattern, or by the
 * first segment after /Dev/NewsCenter/api. The routes read and change the parsed JSON tables in
 * place through where, find and insert, and inserted rows get ids counting up from 1000. A
 * RuntimeException in a route, such as a missing field or an unparsable number, becomes a 400
 * reply carrying the exception text, and an unmatched path gets an empty 404.
 */
public class StandInServer {
	private static final String DIR = "stubs/server/";
	private static final Gson gson = new Gson();
	private static final Pattern HEADSHOT = Pattern.compile("/images/headshots/.*/xt\\.fss\\.l\\.\\w+\\.com-p\\.(\\w+)\\.jpg");
	private static HttpServer server;

	private JsonObject data;
	private final Set<Integer> paid = new HashSet<Integer>();
	private final JsonArray tokens = new JsonArray();
	private int nextId = 1000;

	private static StandInServer state;

	/** Starts the server once, points the JVM's HTTP proxy at it, and loads the data afresh. */
	public static synchronized StandInServer start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> state.handle(exchange));
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		state = new StandInServer();
		state.data = gson.fromJson(new String(Files.readAllBytes(Paths.get(DIR + "data.json")), StandardCharsets.UTF_8), JsonObject.class);
		return state;
	}

	/** For tests only: the user with this id has paid. */
	public void markPaid(int uid) {
		paid.add(uid);
	}

	public JsonArray table(String name) {
		return data.getAsJsonArray(name);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = form(ex.getRequestURI().getRawQuery());
		String method = ex.getRequestMethod();
		String body = read(ex.getRequestBody());
		String api = path.replaceFirst("^/Dev/NewsCenter/api", "");
		String key = api.replaceAll("^/(\\w+).*", "$1");
		String tail = api.replaceFirst("^/\\w+/?", "");
		Matcher headshot = HEADSHOT.matcher(path);
		try {
			if (path.endsWith("/check_user.asp")) {
				Map<String, String> f = form(body);
				JsonObject u = find("users", "user", f.get("user"));
				text(ex, u != null && u.get("pwd").getAsString().equals(f.get("pwd"))
						? u.get("id").getAsInt() + (paid.contains(u.get("id").getAsInt()) ? ":PAID" : ":LOGIN") : "0:FAIL");
			} else if (path.endsWith("/check_paid.asp")) {
				text(ex, paid.contains(Integer.parseInt(q.get("iid"))) ? "PAID" : "NOTPAID");
			} else if (path.endsWith("/updatesByPlayer.asp")) {
				updates(ex, form(body));
			} else if (path.endsWith("/nophoto.jpg")) {
				send(ex, 200, "image/png", Files.readAllBytes(Paths.get(DIR + "nophoto.png")));
			} else if (headshot.matches()) {
				JsonObject p = find("players", "photoid", headshot.group(1));
				if (p == null || !p.has("photo")) {
					send(ex, 404, "text/plain", new byte[0]);
				} else {
					send(ex, 200, "image/png", Base64.getDecoder().decode(p.get("photo").getAsString()));
				}
			} else if (key.equals("PlayerList")) {
				playerList(ex, method, tail, body);
			} else if (key.equals("NotifyPlayer")) {
				notifyPlayer(ex, method, tail, q, body);
			} else if (key.equals("PlayerNews")) {
				playerNews(ex, q);
			} else if (key.equals("NotifyToken") && method.equals("POST")) {
				tokens.add(gson.fromJson(body, JsonObject.class));
				json(ex, body);
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		} catch (RuntimeException e) {
			send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A player's updates older than lastid (all of them for 0), newest first. */
	private void updates(HttpExchange ex, Map<String, String> f) throws IOException {
		int lastid = Integer.parseInt(f.get("lastid"));
		JsonObject p = find("players", "id", f.get("pid"));
		JsonArray out = new JsonArray();
		for (JsonObject u : byNewest(Integer.parseInt(f.get("pid")))) {
			int id = u.get("id").getAsInt();
			if (lastid == 0 || id < lastid) {
				JsonObject o = new JsonObject();
				o.addProperty("id", id);
				o.addProperty("unq", p.get("id").getAsInt());
				o.addProperty("firstname", p.get("fname").getAsString());
				o.addProperty("lastname", p.get("lname").getAsString());
				o.addProperty("sport", p.get("sport").getAsString());
				o.addProperty("team", p.get("team").getAsString());
				o.addProperty("position", p.get("pos").getAsString());
				o.addProperty("xmlteamid", Integer.parseInt(p.get("photoid").getAsString()));
				o.addProperty("photoid", Integer.parseInt(p.get("photoid").getAsString()));
				o.addProperty("injury_status", p.get("injuryStatus").getAsString());
				o.addProperty("injury_type", p.get("injuryType").getAsString());
				o.addProperty("updatenotes", u.get("notes").getAsString());
				o.addProperty("recommendation", u.get("recommend").getAsString());
				o.addProperty("updatedatetime", u.get("time").getAsString());
				out.add(o);
			}
		}
		JsonObject res = new JsonObject();
		res.add("updates", out);
		json(ex, res.toString());
	}

	private void playerList(HttpExchange ex, String method, String tail, String body) throws IOException {
		JsonArray lists = table("lists");
		if (method.equals("GET")) {
			json(ex, where("lists", "user_id", tail).toString());
		} else if (method.equals("POST")) {
			json(ex, insert(lists, body));
		} else {
			JsonObject l = find("lists", "id", tail);
			if (method.equals("PUT")) {
				for (Map.Entry<String, JsonElement> e : gson.fromJson(body, JsonObject.class).entrySet()) {
					if (!e.getKey().equals("id")) {
						l.add(e.getKey(), e.getValue());
					}
				}
			} else {
				lists.remove(l);
			}
			json(ex, l.toString());
		}
	}

	private void notifyPlayer(HttpExchange ex, String method, String tail, Map<String, String> q, String body) throws IOException {
		JsonArray links = table("notify");
		if (method.equals("GET")) {
			json(ex, where("notify", "list_id", tail).toString());
		} else if (method.equals("POST")) {
			json(ex, insert(links, body));
		} else {
			JsonObject n = find("notify", "id", q.get("id"));
			links.remove(n);
			json(ex, String.valueOf(n));
		}
	}

	/** ?id=LIST: the latest update of each player on the list; ?name=TEXT: the players whose name holds TEXT. */
	private void playerNews(HttpExchange ex, Map<String, String> q) throws IOException {
		JsonArray out = new JsonArray();
		if (q.containsKey("name")) {
			String name = q.get("name").toLowerCase();
			for (JsonElement p : table("players")) {
				JsonObject o = p.getAsJsonObject();
				if (!name.isEmpty() && (o.get("fname").getAsString() + " " + o.get("lname").getAsString()).toLowerCase().contains(name)) {
					out.add(news(o, "0"));
				}
			}
		} else {
			for (JsonElement n : where("notify", "list_id", q.get("id"))) {
				JsonObject link = n.getAsJsonObject();
				out.add(news(find("players", "id", link.get("player_id").getAsString()), link.get("id").getAsString()));
			}
		}
		json(ex, out.toString());
	}

	private JsonObject news(JsonObject p, String gnpID) {
		JsonObject o = new JsonObject();
		o.addProperty("playerid", p.get("id").getAsInt());
		o.addProperty("gnpID", gnpID);
		for (String k : new String[] { "fname", "lname", "pos", "team", "sport", "photoid", "injuryStatus", "injuryType" }) {
			o.add(k, p.get(k));
		}
		o.addProperty("imageid", p.has("photo") ? p.get("photo").getAsString() : "0");
		for (JsonObject u : byNewest(p.get("id").getAsInt())) {
			o.addProperty("updateID", u.get("id").getAsInt());
			o.addProperty("updateTime", u.get("time").getAsString());
			o.addProperty("notes", u.get("notes").getAsString());
			o.addProperty("recommend", u.get("recommend").getAsString());
			break;
		}
		return o;
	}

	private java.util.List<JsonObject> byNewest(int pid) {
		java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
		for (JsonElement u : table("updates")) {
			if (u.getAsJsonObject().get("pid").getAsInt() == pid) {
				out.add(u.getAsJsonObject());
			}
		}
		out.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
		return out;
	}

	/** Stores the sent object under a new id and gives it back. */
	private String insert(JsonArray table, String body) {
		JsonObject o = gson.fromJson(body, JsonObject.class);
		o.addProperty("id", nextId++);
		table.add(o);
		return o.toString();
	}

	private JsonArray where(String table, String field, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : table(table)) {
			JsonElement v = e.getAsJsonObject().get(field);
			if (v != null && v.getAsString().equals(value)) {
				out.add(e);
			}
		}
		return out;
	}

	private JsonObject find(String table, String field, String value) {
		JsonArray found = where(table, field, value);
		return found.size() == 0 ? null : found.get(0).getAsJsonObject();
	}

	private static Map<String, String> form(String raw) {
		Map<String, String> out = new HashMap<String, String>();
		if (raw != null && !raw.isEmpty()) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return out;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toString(StandardCharsets.UTF_8);
	}

	private static void text(HttpExchange ex, String s) throws IOException {
		send(ex, 200, "text/plain", s.getBytes(StandardCharsets.UTF_8));
	}

	private static void json(HttpExchange ex, String s) throws IOException {
		send(ex, 200, "application/json", s.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
