/*
 * Checks the start menu that AppDriver launches. Logged out, it lists LOGIN, and a sport row opens
 * newsList with the tapped text as its sport extra. A tab button found by id passes its own
 * lower-case code. About's Email Us hands another app a chooser wrapping a send intent with a
 * Trial subject.
 */
package com.seldaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

public class MenuTest extends AppTest {

	@Test
	public void loggedOutMenuListsLoginAndASportOpensItsNews() {
		assertTrue(app.screen().contains("- LOGIN"));
		app.tap("NFL");
		assertTrue(app.top() instanceof newsList);
		assertEquals("NFL", app.top().getIntent().getStringExtra("sport"));
	}

	@Test
	public void aTabButtonOpensNewsForItsSport() {
		app.tap("#nhl");
		assertEquals("nhl", app.top().getIntent().getStringExtra("sport"));
	}

	@Test
	public void aboutSendsTheTrialRequestThroughAChooser() {
		app.tap("ABOUT").tap("Email Us");
		// external is read before any screen call, which would clear it.
		Intent chooser = app.external.get(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@sportsnews.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Trial"));
	}
}
