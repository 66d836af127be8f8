/*
 * Menu screen listing news sections, with a last row that shows LOGIN or LOGOUT depending on
 * whether CheckLogin finds a stored uid above zero. List taps hand the row label to
 * RotoKotlinKt.handleNewsMenu, which builds the intent to start, except LOGOUT, which opens a
 * confirm dialog. Button clicks in the layout go through menuHandler, which opens a sport's news
 * list, search or this menu. onResume rebuilds the list, so returning from the login screen shows
 * the new state.
 */
package com.seldaza.news;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fensaVex.RotoKotlinKt;

public class more extends ListActivity {
	private CheckLogin iLogin;
	String[] items;
	/**
	 * Both arrays keep the same order, so a row position maps to the same section in either state;
	 * only the last label differs.
	 */
	String[] logOutItems = {
	          "TOP NEWS",
	          "MLB",
	          "NFL",
	          "NBA",
	          "NHL",
	          "CFB",
	          "CBB",
	          "RACING",
	          "GOLF",
	          "SOCCER",
	          "SEARCH",
	          "ABOUT",
	          "LOGIN"};
	String[] logInItems = {
	          "TOP NEWS",
	          "MLB",
	          "NFL",
	          "NBA",
	          "NHL",
	          "CFB",
	          "CBB",
	          "RACING",
	          "GOLF",
	          "SOCCER",
	          "SEARCH",
	          "ABOUT",
	          "LOGOUT"};
	Bundle bundle = new Bundle();
	/**
	 * Carries only the "sport" extra to newsList; it is kept apart from bundle, which goes to the
	 * list-row intents.
	 */
	private Bundle toBundle = new Bundle();

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    iLogin = new CheckLogin(this);
	    if(iLogin.isLoggedIn()){
	    	items = logInItems;
	    }else{
	    	items = logOutItems;
	    }
	    setContentView(R.layout.more);
	    
	    setListAdapter(new ArrayAdapter<String>(this, R.layout.morerow, R.id.label, items));	   
	}
	
	/**
	 * For the four sport ids, the switch only records the sport, and the intent is sent after it;
	 * search and more start their activities inside the switch.
	 */
	public void menuHandler(View target) {
		Intent i;
		String sport= "";
		boolean showNews=false;
		
	  	switch (target.getId()) {
	      
	      case R.id.mlb:
	    	  sport = "mlb";
	    	  showNews = true;      
	          break;
	          
	          
	      case R.id.nfl: 
	    	  sport = "nfl";
	    	  showNews = true;      
	          break;
	          
	          
	      case R.id.nba: 
	    	  sport = "nba";
	    	  showNews = true;      
	          break;
	          
	      case R.id.nhl: 
	    	  sport = "nhl";
	    	  showNews = true;      
	          break;

	      case R.id.search:
	    	  showNews = false; 
	          i = new Intent(this, search.class);
	          startActivity(i);
	          break;
	         
	      case R.id.more:
	          i = new Intent(this, more.class);
	          startActivity(i);
	          break;

	      default:
	    	  break;
	     
	  	}
		if (showNews){
			toBundle.putString("sport", sport);
	  		i = new Intent(this, newsList.class);
		  	i.putExtras(toBundle);
		  	startActivity(i);
		}
		
	}
	/**
	 * Creates a new CheckLogin and resets the adapter, so a login or logout done elsewhere is
	 * shown once this screen is visible again.
	 */
	public void onResume() { 
	   super.onResume();
	   iLogin = new CheckLogin(this);
	    if(iLogin.isLoggedIn()){
	    	items = logInItems;
	    }else{
	    	items = logOutItems;
	    }
	    setContentView(R.layout.more);
	    
	    setListAdapter(new ArrayAdapter<String>(this, R.layout.morerow, R.id.label, items));	
    }
	public void onDestroy() {
	    super.onDestroy();
	}

	/**
	 * On Log Out, clears the "Login" keys and the application's saved user, then starts a new copy
	 * of this screen, which now lists LOGIN.
	 */
	public void logOutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Currently Logged In As: "+iLogin.getUnm());
        builder.setPositiveButton("Log Out", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                iLogin.destoryLogin();
                ((RotoMessage) getApplication()).savePref("user", "");
                Intent k;
                k = new Intent(more.this,more.class);
    			startActivity(k);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
	}
	/**
	 * items is the same array given to the adapter, so position indexes the tapped label directly.
	 */
	public void onListItemClick(ListView parent, View v, int position,
	                                                           long id) {
		if(items[position].equalsIgnoreCase("ASK AN EXPERT")&&!iLogin.isLoggedIn()){
			startActivity(RotoKotlinKt.handleNewsMenu("LOGIN",this,bundle).putExtras(bundle));	  
		}else if(items[position].equals("LOGOUT")){
			logOutDialog();
		}else{
			// The intent returned for the label gets the shared bundle attached as extras before
			// it starts.
			startActivity(RotoKotlinKt.handleNewsMenu(items[position],this,bundle).putExtras(bundle));	  	
        }
	}
}
