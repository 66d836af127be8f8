package com.seldaza.news;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The start: launches the app's launcher, the menu, under Robolectric against the stand-in
 * server, prints its screen, then runs the steps given as -Dsteps="tap LOGIN; type #edtUserName demo; ..."
 * and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		StandInServer.start();
		AppDriver app = new AppDriver().launch();
		System.out.println(app.screen());
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.trim().isEmpty()) {
				System.out.println("> " + step.trim());
				try {
					app.step(step.trim());
				} catch (AssertionError e) {
					System.out.println(e.getMessage());
					return;
				}
				System.out.println(app.screen());
			}
		}
	}
}
