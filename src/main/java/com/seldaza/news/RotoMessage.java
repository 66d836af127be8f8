/*
 * Acts as the application object shared by the activities. It holds message fields plus the saved
 * user and password, which are read from and written to the "NewCenterPrefs" preferences file.
 */
package com.seldaza.news;

import android.app.Application;
import android.content.SharedPreferences;

public class RotoMessage extends Application {
	  public String message;
	  public String messageID;
	  public boolean showMessage=false;
	  
	  public String user;
	  public String pwd;
	  
	  // Storage for app settings.
	  public static final String PREFS_FILE="NewCenterPrefs";

	  /**
	   * user and pwd stay null until this runs; keys that are missing load as empty strings.
	   */
	  public void loadPrefs() {
	    SharedPreferences settings = getSharedPreferences(PREFS_FILE, MODE_PRIVATE);
	    user = settings.getString("user", "");
	    pwd  = settings.getString("pwd", "");
	    
	  }
	  public void savePref(String t,String v) {
		    SharedPreferences settings=getSharedPreferences(PREFS_FILE, MODE_PRIVATE);
		    SharedPreferences.Editor editor=settings.edit();
		    editor.putString(t,v);
		    editor.commit();
	  }
}
