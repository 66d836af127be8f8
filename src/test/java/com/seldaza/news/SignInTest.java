/*
 * Covers login, logout, the register link, the login gate on asking an expert, and the stored paid
 * flag with its once-a-day recheck. Results are read from the Login shared preferences: Unm, uid,
 * Paid and LastCheck.
 */
package com.seldaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SignInTest extends AppTest {

	@Test
	public void loginStoresTheUserAndTheMenuDropsLogin() {
		login("demo", "demo123");
		assertTrue(app.screen().contains("Login Success"));
		// A login stores the name, the server's user id (7 for demo) and Paid 0 for an unpaid
		// user.
		assertEquals("demo", loginPrefs().getString("Unm", ""));
		assertEquals(7, loginPrefs().getInt("uid", 0));
		assertEquals(0, loginPrefs().getInt("Paid", -1));
		app.tap("Ok");
		assertTrue(app.top() instanceof more);
		assertFalse(app.screen().contains("- LOGIN"));
	}

	@Test
	public void aPaidLoginIsStoredPaidAndCheckedAgainTomorrow() {
		server.markPaid(7);
		login("demo", "demo123");
		assertEquals(1, loginPrefs().getInt("Paid", 0));
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		// A paid login leaves LastCheck at yesterday's date rather than today's.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), loginPrefs().getString("LastCheck", ""));
	}

	@Test
	public void aWrongPasswordFails() {
		login("demo", "wrong");
		assertTrue(app.screen().contains("Login Failed"));
		assertEquals(0, loginPrefs().getInt("uid", 0));
	}

	@Test
	public void noAnswerFromTheServerIsIgnored() throws Exception {
		serverDown();
		login("demo", "demo123");
		// With no answer no dialog shows at all, unlike the Login Failed shown for a wrong
		// password.
		assertNull(app.dialog());
		assertTrue(app.top() instanceof UserLogin);
		assertEquals(0, loginPrefs().getInt("uid", 0));
	}

	@Test
	public void registerOpensTheSignUpPage() {
		app.tap("LOGIN").tap("Register");
		Intent page = app.external.get(0);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.sportsnews.example/register.htm", page.getDataString());
		// rwRegister finishes at once, so the login screen stays on top.
		assertTrue(app.top() instanceof UserLogin);
	}

	@Test
	public void askAnExpertKeepsALoggedInUserAndSendsOthersToLogin() {
		// A logged-out user is sent to UserLogin first; after logging in, the same intent opens
		// the question screen.
		app.open(new Intent(app.top(), AaeAskQuestion.class));
		assertTrue(app.top() instanceof UserLogin);
		app.type("#edtUserName", "demo").type("#edtPassword", "demo123").tap("Login").tap("Ok");
		app.open(new Intent(app.top(), AaeAskQuestion.class));
		assertTrue(app.top() instanceof AaeAskQuestion);
	}

	@Test
	public void logOutFromTheMenuForgetsTheUser() {
		login("demo", "demo123").tap("Ok").tap("LOGOUT");
		assertTrue(app.screen().contains("Currently Logged In As: demo"));
		app.tap("Log Out");
		assertTrue(app.screen().contains("- LOGIN"));
		// Log Out resets uid to 0, and asking an expert sends the user to login again.
		assertEquals(0, loginPrefs().getInt("uid", 0));
		app.open(new Intent(app.top(), AaeAskQuestion.class));
		assertTrue(app.top() instanceof UserLogin);
	}

	@Test
	public void theDailyCheckFindsAUserPaidSinceLogin() {
		login("demo", "demo123");
		// Paid is marked after login, so only the recheck that Load More triggers can find it.
		server.markPaid(7);
		openCarver();
		app.tap("Load More");
		assertEquals(1, loginPrefs().getInt("Paid", 0));
	}

	@Test
	public void thePaidCheckRunsOnceADay() {
		login("demo", "demo123");
		openCarver();
		// The first Load More does today's check while still unpaid; the second, after markPaid,
		// skips it, so Paid stays 0 and the offer shows again.
		app.tap("Load More").back();
		server.markPaid(7);
		app.tap("Load More");
		assertEquals(0, loginPrefs().getInt("Paid", -1));
		assertTrue(app.screen().contains("Subscribe for all NFL News"));
	}
}
