/*
 * Drives the list screen against the test server as the demo user, whose id is 7. It covers
 * creating a list, switching one OFF, working with the server unreachable, and opening a list's
 * news and a news row's note. Server-side effects are checked by reading the server's tables, with
 * await polling where the app sends them from a background thread.
 */
package com.seldaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.seldaza.news.Connects.BaseClient;
import com.seldaza.news.DataTasks.JsonRequest;
import com.seldaza.news.Models.NotifyPlayer;
import com.seldaza.news.Models.PlayerLists;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

public class NewsListTest extends AppTest {

	@Before
	public void openLists() {
		// Every test starts on the NFL lists screen, after dismissing the login success dialog.
		login("demo", "demo123").tap("Ok").tap("NFL");
	}

	private JsonObject list(String name) {
		// Returns the first row of the server's lists table with this name, or null.
		for (int i = 0; i < server.table("lists").size(); i++) {
			JsonObject l = server.table("lists").get(i).getAsJsonObject();
			if (l.get("name").getAsString().equals(name)) {
				return l;
			}
		}
		return null;
	}

	@Test
	public void aNewListIsMadeOnTheServerAndShows() {
		assertTrue(app.screen().contains("- Sunday Starters | ON"));
		// type(null, ...) fills the only field in the New List dialog; the sport is picked by its
		// display name.
		app.tap("New List").type(null, "Bench Watch").tap("Pick a sport").tap("College Football");
		assertTrue(app.screen().contains("- Bench Watch | ON"));
		JsonObject made = list("Bench Watch");
		assertEquals("CFB", made.get("sport").getAsString());
		assertEquals(7, made.get("user_id").getAsInt());
	}

	@Test
	public void onOffIsSentAndKept() {
		app.tap("ON");
		// The OFF change goes out in the background, so the server row is polled rather than read
		// once.
		await(() -> list("Sunday Starters").get("active").getAsInt() == 0);
		// Leaving and reopening reloads the lists from the server, so OFF here shows the change
		// was kept.
		app.back().tap("NFL");
		assertTrue(app.screen().contains("- Sunday Starters | OFF"));
	}

	@Test
	public void withNoServerOnOffTurnsBackAndAListOpensEmpty() throws Exception {
		serverDown();
		app.tap("ON");
		// A toggle that gets no answer shows ON again.
		assertTrue(app.screen().contains("- Sunday Starters | ON"));
		app.tap("Sunday Starters");
		// The lists are replaced by an empty news view, so the list's name is gone from the
		// screen.
		assertFalse(app.screen().contains("Sunday Starters"));
	}

	@Test
	public void theClientsAskForTheGivenUsersLists() {
		ArrayList<PlayerLists> got = new ArrayList<PlayerLists>();
		// Calls JsonRequest directly for user 8, with a method reference as the callback; got
		// fills when the reply arrives.
		new JsonRequest("", got::addAll, "8");
		await(() -> !got.isEmpty());
		assertEquals("Ace Arms", got.get(0).getName());
		BaseClient<NotifyPlayer> client = new BaseClient<NotifyPlayer>(null);
		client.GetLists(8);
		// No assertion follows: this part passes as long as GetLists and runTask throw nothing.
		client.runTask();
	}

	@Test
	public void aListShowsItsPlayersNewsAndRemoveDropsOne() {
		app.tap("Sunday Starters");
		String news = app.screen();
		assertTrue(news.contains("(image plnr_headshot 12x18 #c82828) | Jack Carver  | KC (QB) | Carver will start Sunday against Denver. | A top-five play this week. | Dec 15, 6:05 PM"));
		assertTrue(news.contains("- Milo Brandt  | FA (WR) | Questionable | Ankle | Brandt was released"));
		// /2 picks the second remove button on screen, the one in the second row.
		app.tap("#plnr_remove/2");
		assertFalse(app.screen().contains("Milo Brandt"));
		// The row leaves the screen at once but the server later, so the notify table is polled
		// until entry 32 is gone.
		await(() -> server.table("notify").toString().indexOf("\"id\":32") < 0);
	}

	@Test
	public void aTappedRowOpensItsNoteWithEveryExtra() {
		app.tap("Sunday Starters").tap("Milo Brandt");
		Bundle extras = app.top().getIntent().getExtras();
		assertEquals("102", extras.getString("playerid"));
		// xmlteamid comes through as text even when zero, and updateid as an int.
		assertEquals("0", extras.getString("xmlteamid"));
		assertEquals(903, extras.getInt("updateid"));
		assertEquals("Leave him on waivers.", extras.getString("analysis"));
		String note = app.screen();
		assertTrue(note.contains("(image playerPhoto 68x101 #a0a0a0)"));
		assertTrue(note.contains("Milo Brandt\n  (FA - WR)\n  QUESTIONABLE - Ankle"));
		assertTrue(note.contains("Dec 11, 11:00 AM | Brandt was released and sat out practice with an ankle injury. | Leave him on waivers."));
	}
}
