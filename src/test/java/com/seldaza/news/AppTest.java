package com.seldaza.news;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldaza.news.util.InApp.IabHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app from its launcher against a fresh stand-in server, with no purchase recorded. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StandInServer server;
	protected AppDriver app;

	@Before
	public void startApp() throws Exception {
		server = StandInServer.start();
		IabHelper.clearPurchases();
		app = new AppDriver().launch();
	}

	protected AppDriver login(String user, String pwd) {
		return app.tap("LOGIN").type("#edtUserName", user).type("#edtPassword", pwd).tap("Login");
	}

	/** From the login success dialog to Jack Carver's note, through his list's news. */
	protected String openCarver() {
		app.tap("Ok").tap("NFL").tap("Sunday Starters").tap("Jack Carver");
		assertTrue(app.top() instanceof viewPlayerNote);
		return app.screen();
	}

	/** Waits, a few seconds at most, for work the app hands to a background thread. */
	protected void await(BooleanSupplier done) {
		for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
			app.settle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Points the app at a port where nothing answers, as when the server can't be reached. */
	protected void serverDown() throws IOException {
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
	}

	protected SharedPreferences loginPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE);
	}
}
