/*
 * Opens an http page built from the app_url resource and /register.htm through ACTION_VIEW, then
 * finishes so the previous screen stays on top.
 */
package com.seldaza.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the site's sign-up page in the browser.
 */
public class rwRegister extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + getString(R.string.app_url) + "/register.htm")));
		finish();
	}
}
