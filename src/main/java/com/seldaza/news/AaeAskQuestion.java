/*
 * Loads the saved user from the shared application object, opens the login screen when no user is
 * stored, then shows the search layout.
 */
package com.seldaza.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AaeAskQuestion extends Activity {
	private RotoMessage cm;
	

	  public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      cm = (RotoMessage) getApplication();
	      cm.loadPrefs();
	      
	     if(cm.user.equalsIgnoreCase("")){
		    	Intent i = new Intent(this, UserLogin.class);
		    	startActivity(i);
	     }
	      
	      setContentView(R.layout.search);
	      
}
	  
}
