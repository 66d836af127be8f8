/*
 * Checks the note screen opened from a news row: Load More for paid and unpaid users, the photo
 * fallback when downloads fail, the Web and Back buttons, and a purchase recorded through
 * IabHelper.
 */
package com.seldaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldaza.news.util.InApp.IabHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class PlayerNoteTest extends AppTest {

	@Test
	public void paidLoadMoreAppendsOlderUpdatesThenNoMore() {
		// Marked paid before login, so the login itself records the user as paid.
		server.markPaid(7);
		login("demo", "demo123");
		String note = openCarver();
		assertTrue(note.contains("Carver will start Sunday"));
		assertTrue(note.contains("(image playerPhoto 68x101 #c82828)"));
		app.tap("Load More");
		String more = app.screen();
		// The newest update appears once after Load More, so older updates are added without
		// repeating it, and they keep the server's order.
		assertEquals(1, more.split("Carver will start Sunday").length - 1);
		assertTrue(more.indexOf("full participant") < more.indexOf("280 yards"));
		app.tap("Load More");
		// A second Load More with nothing older left leaves the screen unchanged.
		assertEquals(more, app.screen());
	}

	@Test
	public void aPhotoThatCannotBeFetchedFallsBackToThePlaceholderOnce() throws Exception {
		login("demo", "demo123").tap("Ok").tap("NFL").tap("Sunday Starters");
		serverDown();
		AtomicInteger downloads = new AtomicInteger();
		// Replaces AppDriver's run-inline executor with one that counts every AsyncTask and runs
		// only the first nine, so a task that kept restarting would stop instead of hanging the
		// test.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			if (downloads.incrementAndGet() < 10) {
				task.run();
			}
		});
		app.tap("Jack Carver");
		// With the server unreachable, opening the note runs exactly two background tasks.
		assertEquals(2, downloads.get());
	}

	@Test
	public void webOpensThePlayersPageAndBackCloses() {
		login("demo", "demo123");
		openCarver();
		app.tap("Web");
		// The page goes to another app, so it is read from external.
		assertEquals("http://www.sportsnews.example/football/player.htm?plp=1&id=101", app.external.get(0).getDataString());
		app.tap("Back");
		// Back finishes the note and returns to the news screen, which is still a newsList.
		assertTrue(app.top() instanceof newsList);
	}

	@Test
	public void unpaidLoadMoreOffersASubscriptionThatEndsUnpaid() {
		login("demo", "demo123");
		openCarver();
		app.tap("Load More");
		assertTrue(app.screen().contains("Subscribe for all NFL News"));
		app.tap("Monthly $0.99");
		// Leaving the offer without buying keeps older updates hidden, Paid at 0 and LastCheck at
		// today's date.
		assertFalse(app.screen().contains("full participant"));
		assertEquals(0, loginPrefs().getInt("Paid", -1));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), loginPrefs().getString("LastCheck", ""));
	}

	@Test
	public void aRecordedPurchaseLetsLoadMoreThrough() {
		IabHelper.recordPurchase("nfl_nc_news_a");
		login("demo", "demo123");
		openCarver();
		app.tap("Load More");
		assertTrue(app.screen().contains("full participant"));
	}
}
