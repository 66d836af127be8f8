/*
 * Shows an about screen whose text is built from the version string resource plus fixed
 * promotional lines. An email button opens a chooser with a prefilled trial request addressed to
 * support.
 */
package com.seldaza.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class about extends Activity {
	
	TextView txt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.about);
	    txt = (TextView) findViewById(R.id.aboutText);
	    // The first call replaces the view's text; each following call appends by reading the text
	    // back with getText.
	    txt.setText("Version "+getString(R.string.version)+"\n \n");
	    txt.setText(txt.getText()+"We've been a leader in the fantasy sports industry since 1997. If you like the analysis ");
	    txt.setText(txt.getText()+"in this app then check out our website.");
	    txt.setText(txt.getText()+"\n \n Contact us and we'll be happy to give you a free 10-day trial to our site.");
	}
	
	/**
	 * Bound as a click handler; only the email view does anything, and other ids fall through to
	 * the default.
	 */
	public void menuHandler(View target) {
		
	  	switch (target.getId()) {
	      
	      case R.id.email:
	    	  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    	  // The chooser lists the apps that accept a send intent of this MIME type.
	    	  emailIntent.setType("plain/text");
	    	  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@sportsnews.example" });
	    	  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Free 10-Day SportsNews Trial for Android User");
	    	  startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	          break;
	      
	      default:
	    	  break;
	     
	  	}

	}
	
}
