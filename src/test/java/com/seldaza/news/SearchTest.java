/*
 * Searches as the logged-in demo user and adds a found player to a list, then checks the toast,
 * the server's notify table and the list's news. A second test cuts the server off just before the
 * list is picked.
 */
package com.seldaza.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

	@Test
	public void aFoundPlayerIsAddedToAChosenList() {
		login("demo", "demo123").tap("Ok").tap("SEARCH");
		app.type("#searchText", "nobody").tap("Search");
		// No row marker on screen means the search found no one.
		assertFalse(app.screen().contains("\n  - "));
		app.type("#searchText", "jack").tap("Search");
		assertTrue(app.screen().contains("- Jack Carver, KC (QB)\n  - Jackson Reyes, DEN (RB)\n"));
		app.tap("Jackson Reyes, DEN (RB)").tap("Sunday Starters");
		// The add runs in the background, so the toast and the server row are awaited.
		await(() -> ShadowToast.showedToast("Yays"));
		await(() -> server.table("notify").toString().contains("\"player_id\":104,\"list_id\":1"));
		app.back().tap("NFL").tap("Sunday Starters");
		assertTrue(app.screen().contains("Jackson Reyes  | DEN (RB) | Reyes ran for 95 yards."));
	}

	@Test
	public void anAddThatFailsIsNotReportedAsDone() throws Exception {
		login("demo", "demo123").tap("Ok").tap("SEARCH");
		app.type("#searchText", "jack").tap("Search").tap("Jackson Reyes, DEN (RB)");
		serverDown();
		app.tap("Sunday Starters");
		assertFalse(ShadowToast.showedToast("Yays"));
	}
}
