/*
 * Shows one player's news notes in a list and lets the user page back through older notes. The
 * first row and the header come from the launching intent's extras; the header is coloured by
 * sport, and a headshot is downloaded in the background. The "Load More" footer fetches more notes
 * only when the login check or a per-sport subscription check passes; otherwise it offers monthly
 * and yearly in-app subscriptions. A fetch posts sport, lastUpdateId and player id to the server,
 * and the JSON reply is parsed on the UI thread into m_notes, the list the adapter shares. The
 * extras bundle also caches each sport's paid flag.
 */
package com.seldaza.news;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.seldaza.news.util.InApp.IabHelper;
import com.seldaza.news.util.InApp.IabResult;
import com.seldaza.news.util.InApp.Inventory;
import com.seldaza.news.util.InApp.Purchase;
import com.seldaza.news.util.RotoCommon;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fensaVex.RotoKotlinKt;

public class viewPlayerNote extends ListActivity{
	private TextView playerName, playerTeam, playerTitle, updateDate;
	private TextView injuryType, updateNote, upTime, Analysis, analysis;
	private RelativeLayout layout;
	private PublisherAdView adView;
	private Button loginBtn,btnLoadMore;
	private ImageView logoView, imView;
	/**
	 * Replaced in onCreate by the intent extras; afterwards it also stores a per-sport paid flag
	 * under the lowercase sport name, 1 for paid and 0 for not.
	 */
	private Bundle bundle = new Bundle();
	private CheckLogin myLogin;
	private String playerid, imageid, sport, Sport;
	private ListView lv;
	/**
	 * The same list object is handed to the adapter, so notes added here appear once the adapter
	 * is notified.
	 */
	private ArrayList<note> m_notes = null;
	private updateAdapter iUpdateAdapter;
	/**
	 * lastUpdateId holds the smallest update id seen and is sent as "lastid". append is set to 1
	 * each time Load More starts a fetch.
	 */
	private int lastUpdateId, append=0;
	private IabHelper mHelper;
	/**
	 * iSport is the short purchase code built in nonPaidDialog. currentSku holds the product id of
	 * the last purchase flow launched, which the purchase listener compares against.
	 */
	private String iSport, currentSku="";
	
	/**
	 * On success, a purchased sku matching currentSku (ignoring case, trimmed) sets the bundle
	 * flag for the sport to 1, e.g. sport "GOLF" with sku "pga_nc_news_m" stores golf=1, so
	 * checkPaymentSport returns true without a query.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (!result.isFailure()) {
				System.out.println("Purchase Sku::" + purchase.getSku());
				System.out.println();
				// remember the purchase for this sport so later checks skip the inventory query
				if (purchase.getSku().equalsIgnoreCase(currentSku.trim())) {
					bundle.putInt(sport.toLowerCase(), 1);
					System.out.println("SKU::" + purchase.getSku());
				}
			}
		}
	};
	
	public void onCreate(Bundle icicle) {
		// Created before setupViews runs, because setupViews adds the first note to it.
		m_notes = new ArrayList<note>();
	     super.onCreate(icicle);
	     	myLogin = new CheckLogin(this);
	     	// setupViews reads playerid, sport and the other player fields from these extras, so
	     	// it must run after this assignment.
	     	bundle = this.getIntent().getExtras();
	     	myLogin.setBundle(bundle);
	     	
	     	setContentView(R.layout.viewplayernote);
	     	this.lv = (ListView)findViewById(android.R.id.list);
	     	
	     	setupViews();
	     	try{
	     	mHelper = new IabHelper(this,"YOUR_BASE64_ENCODED_PUBLIC_KEY");
	     	}catch (Exception e){
	     		
	     	}
	     	// Look up the AdView as a resource and load a request.
	     	PublisherAdView adView = (PublisherAdView) this.findViewById(R.id.adView);
	     	PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
	     	adView.loadAd(adRequest);
	     	// Rereads sport without trimming, replacing the trimmed value setupViews stored.
	     	sport = bundle.getString("sport");
	     	System.out.println("::::"+sport);
	     	 // Built after setupViews, so the list's first row is the note taken from the extras.
	     	 this.iUpdateAdapter = new updateAdapter(this,R.layout.viewplayernoterow, m_notes);
	     	 
	     	 setListAdapter(this.iUpdateAdapter);
	     	
	     	// Setup finishes asynchronously and its result is only logged; the purchase flow and
	     	// inventory queries below rely on it.
	     	mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	     		   
	       		   public void onIabSetupFinished(IabResult result)
	       		   {
	       		      if(result.isSuccess() == false){
	       		    	  System.out.println("ERROR:"+result);
	       		      }else{
	       		    	  
	       		    	  System.out.println("In app setup ");
	       		      }
	       		     System.out.println("Sub Supported "+String.valueOf(mHelper.subscriptionsSupported()));
	     		   }                       
	       		});
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  // The helper returns true when the result belongs to its purchase flow (request code
		  // 10001), which then reaches mPurchaseFinishedListener; any other result goes to the
		  // default handling.
		  if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
		   super.onActivityResult(requestCode, resultCode, data);
		  }
		 }
	
	
	private void nonPaidDialog(){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 // Maps display names to purchase codes: "GOLF" to "pga", "SOCCER" to "soc", "racing" to
		 // "car"; any other sport is used trimmed. Example: "NFL" gives skus "nfl_nc_news_m" and
		 // "nfl_nc_news_a".
		 this.iSport = sport.trim();
	     if (sport.equalsIgnoreCase("GOLF")){
	   	  this.iSport = "pga";
	     }
	     
	     if (sport.equalsIgnoreCase("SOCCER")){
	   	  this.iSport = "soc";
	     }
	     if (sport.equalsIgnoreCase("racing")){
	   	  this.iSport = "car";
	     }
	     System.out.println("iSport::"+iSport.toLowerCase());
	     builder.setMessage("Purchasing our news allows you to look at all Seldaza "+ sport.toUpperCase()+"  updates.");
	     builder.setInverseBackgroundForced(true);
	     builder.setPositiveButton("Monthly $0.99 ", new DialogInterface.OnClickListener() {
	   	   	           public void onClick(DialogInterface dialog, int id) {
	   	                   mHelper.launchSubscriptionPurchaseFlow(viewPlayerNote.this,
	   	                		   iSport.toLowerCase()+"_nc_news_m", 10001, 
	   	           			     mPurchaseFinishedListener, "");
	   	                   // Recorded after the flow is launched; the listener reads it only when
	   	                   // the flow finishes, later, through onActivityResult.
	   	                   currentSku = iSport.toLowerCase()+"_nc_news_m";
	   	   	           }
	   	   	       });
	   	   	       builder.setNeutralButton("Yearly $9.99", new DialogInterface.OnClickListener() {
	   	   	           public void onClick(DialogInterface dialog, int id) {
	   	                	mHelper.launchSubscriptionPurchaseFlow(viewPlayerNote.this,
	   	                			iSport.toLowerCase()+"_nc_news_a", 10001, 
	   	           			     mPurchaseFinishedListener, "");
	   	                	currentSku = iSport.toLowerCase()+"_nc_news_a";
	   	   	           }
	   	   	       });
	   	   	       // Cancel only dismisses the dialog.
	   	   	       builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	   	   	           public void onClick(DialogInterface dialog, int id) {
	   	   	             
	   	   	           }
	   	   	       });
	   	       
	   	     // Runs before any button is pressed, so it prints the sku from an earlier purchase
	   	     // attempt, or an empty string.
	   	     System.out.println("sku----"+this.currentSku);
	   	   	       
	   	      TextView signUpText =  new TextView(this);
	   	      signUpText.setText("Subscribe for all "+sport.toUpperCase() +" News" );
	   	      signUpText.setGravity(Gravity.CENTER);
	   	      signUpText.setTextSize(20);	      
	   	      builder.setCustomTitle(signUpText);
	   	  
	   	      AlertDialog alert = builder.create();
	   	      alert.show();
		
	}
	
	/**
	 * Called from onCreate and again on every configuration change. It adds the footer button,
	 * reads the extras, queues the first note, styles the header, fills the player labels and
	 * starts the headshot download.
	 */
	public void setupViews(){
		ListView listView = (ListView) findViewById(android.R.id.list);
		
		   this.btnLoadMore = new Button(this);
		   btnLoadMore.setText("Load More");
		   btnLoadMore.setGravity(Gravity.CENTER);
		   
		   listView.addFooterView(btnLoadMore);	
		
		// playerid and sport must be present in the extras; they are trimmed before use.
		this.playerid = bundle.getString("playerid").trim();
		this.sport = bundle.getString("sport").trim();
		  // A missing xmlteamid becomes "0", which later selects the placeholder photo.
		  if (bundle.getString("xmlteamid") != null) {
				   this.imageid = bundle.getString("xmlteamid");
			   } else {
				   this.imageid = "0";
			   }
		   btnLoadMore.setOnClickListener(new View.OnClickListener() {
		           public void onClick(View arg0) {  

		        	   // doCheck refreshes the login state before checkPaid is read. Paid accounts
		        	   // fetch at once; others need a subscription for this sport or get the
		        	   // purchase dialog.
		        	   myLogin.doCheck();
 	          		if (myLogin.checkPaid()) {
 	          				append = 1;
 	          				new getUpdatesTask().execute();
 	          		} else { 
 	              		if (!checkPaymentSport(sport.trim())) {
 	              			nonPaidDialog();
 	              			} else {
 	              				append = 1;
 	              				 new getUpdatesTask().execute();
 	              			}
 	              		
 	          		}

		           }
		       });
		
		
		// Built from the extras, with analysis and update time converted from HTML to text, and
		// added as the list's first row.
		note iNote = new note(
				bundle.getString("firstname"),
				bundle.getString("lastname"),
				bundle.getString("update")
			);
		
		iNote.setAnalysis(RotoCommon.html2text(bundle.getString("analysis")));
		iNote.setUpdatetime(RotoCommon.html2text(bundle.getString("updateDate")));
		iNote.setSport(sport);
		
		
		m_notes.add(iNote);
		
		
		playerName = (TextView)findViewById(R.id.titleName);
		playerTeam = (TextView)findViewById(R.id.titleTeam);
		injuryType = (TextView)findViewById(R.id.injuryType);
		Analysis = (TextView)findViewById(R.id.Analysis);
		upTime = (TextView) findViewById(R.id.UpdateTime);
		TextView selection = (TextView)findViewById(R.id.sportTitle);
		layout =  (RelativeLayout)findViewById(R.id.noteBackground);
		
		// Each known sport code sets the header background and list divider to its colour with
		// white text. Unmatched codes keep the layout's defaults. Golf matches "PGA" or "GOLF",
		// but racing and soccer match only "CAR" and "SOC".
		if (sport.equalsIgnoreCase("MLB")){
			selection.setBackgroundColor(getResources().getColor(R.color.mlb_color));
			selection.setTextColor(Color.WHITE);
			listView.setDivider(new ColorDrawable(getResources().getColor(R.color.mlb_color)));
		}else{
			if (sport.equalsIgnoreCase("NFL")){
				 selection.setBackgroundColor(getResources().getColor(R.color.nfl_color));
				 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.nfl_color)));
				 selection.setTextColor(Color.WHITE);
			}else{
					if (sport.equalsIgnoreCase("NBA")){
						 selection.setBackgroundColor(getResources().getColor(R.color.nba_color));
						 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.nba_color)));
						 selection.setTextColor(Color.WHITE);
					}else{
						if (sport.equalsIgnoreCase("NHL")){
							 selection.setBackgroundColor(getResources().getColor(R.color.nhl_color));
							 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.nhl_color)));
							 selection.setTextColor(Color.WHITE);
						}else{
							if (sport.equalsIgnoreCase("CFB")){
								 selection.setBackgroundColor(getResources().getColor(R.color.cfb_color));
								 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.cfb_color)));
								 selection.setTextColor(Color.WHITE);
							}else{
								if (sport.equalsIgnoreCase("CBB")){
									 selection.setBackgroundColor(getResources().getColor(R.color.cbb_color));
									 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.cbb_color)));
									 selection.setTextColor(Color.WHITE);
								}else{
									if (sport.equalsIgnoreCase("PGA") || sport.equalsIgnoreCase("GOLF")){
										 selection.setBackgroundColor(getResources().getColor(R.color.golf_color));
										 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.golf_color)));
										 selection.setTextColor(Color.WHITE);
									}else{
										if (sport.equalsIgnoreCase("CAR")){
											 selection.setBackgroundColor(getResources().getColor(R.color.racing_color));
											 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.racing_color)));
											 selection.setTextColor(Color.WHITE);
										}else{
											if (sport.equalsIgnoreCase("SOC")){
												 selection.setBackgroundColor(getResources().getColor(R.color.soccer_color));
												 listView.setDivider(new ColorDrawable(getResources().getColor(R.color.soccer_color)));
												 selection.setTextColor(Color.WHITE);
											}
										}
									}
								}
							}
						}
					}
			}
			
		}
		
		listView.setDividerHeight(2);
		
		// Both branches copy the extras' "updateid", which is 0 when the key is absent, so paging
		// starts from that id.
		if (bundle.getInt("updateid") < 1) {
			lastUpdateId = bundle.getInt("updateid");
		} else {
			lastUpdateId = bundle.getInt("updateid");
		}
		playerName.setText(bundle.getString("firstname")+" "+ bundle.getString("lastname"));
		// Golf and racing skip both the team line and the injury line.
		if (sport.equalsIgnoreCase("PGA") || sport.equalsIgnoreCase("CAR") ) {
			   // PGA doesn't show team or position
		   } else {
		    playerTeam.setText("("+bundle.getString("team")+" - "+bundle.getString("position")+")");
		    // Injury text shows only when the status is neither "no" nor blank. "YES" shows the
		    // injury type alone; any other status is prefixed in upper case, e.g. "questionable"
		    // with "hamstring" gives "QUESTIONABLE - hamstring".
		    if (!bundle.getString("injuryStatus").trim().equalsIgnoreCase("no") && !bundle.getString("injuryStatus").trim().equalsIgnoreCase("")) {
			   if(bundle.getString("injuryStatus").trim().equalsIgnoreCase("YES")){
				   injuryType.setText(bundle.getString("injuryType"));
				   injuryType.setTextColor(getResources().getColor(R.color.nfl_color));
	           }else{
	        		   injuryType.setText((bundle.getString("injuryStatus")).toUpperCase()+ " - " +  bundle.getString("injuryType"));
	        		   injuryType.setTextColor(getResources().getColor(R.color.nfl_color));
	            }
		   }
		 }
		
		
		selection.setText("Latest "+sport.toUpperCase()+" News");
		this.imView = (ImageView) findViewById(R.id.playerPhoto);
		 if (this.imageid.equals("0")) {
        	new getImageTask().execute("http://www.seldaza.com/images/headshots/nfl/" + "nophoto" + ".jpg"); 
		 } else {
			 new getImageTask().execute(RotoKotlinKt.getHeadShotUrl(imageid,sport)); 
		 }
	}
	
	/**
	 * Applies the same name-to-code mapping as nonPaidDialog and checks both the monthly and
	 * yearly skus. A cached flag of 1 skips the query; otherwise the inventory result is stored as
	 * 1 or 0. Any exception leaves the result false and stores nothing.
	 */
	private boolean checkPaymentSport(String lSport){
		ArrayList<String>  	iString = new ArrayList<String>(); 
		boolean out = false;
		if (lSport.equalsIgnoreCase("GOLF")) {
			  lSport = "pga";
		   }

		if (lSport.equalsIgnoreCase("SOCCER")) {
			   lSport = "soc";
		   }

		if (lSport.equalsIgnoreCase("racing")) {
			   lSport = "car";
		   }
		   
		iString.add(lSport.toLowerCase() + "_nc_news_m");
		iString.add(lSport.toLowerCase() + "_nc_news_a");
		
		// The cache key is the field sport, not the mapped lSport. Because only 1 is checked, a
		// stored 0 still leads to a fresh query.
		if(bundle.getInt(sport.toLowerCase()) == 1){
			out = true;
		}else{
		
			try{
				Inventory inventory = mHelper.queryInventory(true, iString);
				if(inventory.getPurchase(lSport.toLowerCase() + "_nc_news_m") != null){
					 bundle.putInt(sport.toLowerCase(),1);
					 out = true;
				}else{
					if(inventory.getPurchase(lSport.toLowerCase() + "_nc_news_a") != null){
						 bundle.putInt(sport.toLowerCase(),1);
						 out = true;
					}else{
						bundle.putInt(sport.toLowerCase(), 0);
					}
				}
			}catch(Exception e){}
				
		}
		return out;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
	   super.onConfigurationChanged(newConfig);
	   // Rebuilds the header and first note for the new configuration.
	   setupViews();
	}
	
	
	/**
	 * Handles the back and web buttons. Back closes the activity. Web opens a browser on a player
	 * page whose address is built from app_url, the section from getWebSport and playerid.
	 */
	public void menuHandler(View target) {

		switch (target.getId()){
		 
			case R.id.back:
				 this.finish();
				break;
			case R.id.web:
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+ getString(R.string.app_url) +"/"+getWebSport(bundle.getString("sport").trim())+"/player.htm?plp=1&id="+playerid));
				startActivity(browserIntent);
				break;
			default:
				break;
	    }
			
	}
	/**
	 * Maps a sport code, ignoring case, to the site section name, e.g. "CFB" to "cfootball". Any
	 * unknown code falls back to "baseball".
	 */
	public String getWebSport(String i_sport){

		String out_sport;

     	if(i_sport.equalsIgnoreCase("MLB")){
     	 	out_sport = "baseball";
     	} else if(i_sport.equalsIgnoreCase("NFL")){
     	 	out_sport = "football";
     	} else if(i_sport.equalsIgnoreCase("NBA")){
     	 	out_sport = "basketball";
     	} else if(i_sport.equalsIgnoreCase("NHL")){
     	 	out_sport = "hockey";
     	} else if(i_sport.equalsIgnoreCase("CFB")) {
     	 	out_sport = "cfootball";
     	} else if(i_sport.equalsIgnoreCase("CBB")) {
     	 	out_sport = "cbasketball";
     	} else if(i_sport.equalsIgnoreCase("PGA")) {
     	 	out_sport = "golf";
     	} else if(i_sport.equalsIgnoreCase("CAR")) {
     	 	out_sport = "racing";
     	} else if(i_sport.equalsIgnoreCase("SOC")) {
      	 	  out_sport = "soccer";
      	  } else {
 	 	out_sport = "baseball"; // default
     	} 
     	
		return out_sport;
	}
	
	/**
	 * Shows a title and message with a Close button that only dismisses.
	 */
	public void showAlert(String aTitle, String aMessage)
	{
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle(aTitle);
		alertBuilder.setMessage(aMessage);
		
		alertBuilder.setNeutralButton("Close", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dlg, int sumthin) {
							 
				}
			});
			 
			alertBuilder.show();
	}
	
	/**
	 * Blocking download, so it is called only from background tasks. It returns null when decoding
	 * fails or an IOException occurs.
	 */
	Bitmap downloadFile(String fileUrl){
			Bitmap bmImg = null;
			URL myFileUrl =null;          
		    try {
		         myFileUrl= new URL(fileUrl);
		    } catch (MalformedURLException e) {
		    }
		    try {
		         HttpURLConnection conn= (HttpURLConnection)myFileUrl.openConnection();
		         conn.setDoInput(true);
		         conn.connect();
		         InputStream is = conn.getInputStream();
		         bmImg = BitmapFactory.decodeStream(is);
		         is.close();
		         conn.disconnect();
		    } catch (IOException e) {
		    }
	        return bmImg;
		}
	/**
	 * placeholder records whether this task is already loading the fallback photo, so a failed
	 * fallback does not start another task.
	 */
	class getImageTask extends AsyncTask<String, Void, Bitmap>{
		private boolean placeholder;

		@Override
		protected Bitmap doInBackground(String... url) {
			placeholder = url[0].endsWith("/nophoto.jpg");
			return downloadFile(url[0]);
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap){
			// scale to a fixed photo size; fall back to the placeholder photo once when a photo fails
			if (bitmap != null) {
				// Every successful photo is scaled to 68 by 101 pixels with filtering.
				imView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 68,101, true));
			} else if (!placeholder) {
				new getImageTask().execute("http://www.seldaza.com/images/headshots/nfl/" + "nophoto" + ".jpg"); 
			}
		}
	}
	
	class getLogoImageTask extends AsyncTask<String, Void, Bitmap>{
		@Override
		protected Bitmap doInBackground(String... url) {
			return downloadFile(url[0]);
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap){
			// The logo is set only when a bitmap was decoded; a null result leaves the view
			// unchanged.
			if (bitmap != null)
			logoView.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * Expects an object with an "updates" array. HTML tags are stripped from the notes and
	 * recommendation with a non-greedy tag pattern. A JSONException stops the loop, but notes
	 * already added stay in the list.
	 */
	private void parseNotes(String jsonFile){
		try {
			
			// Create a JSON object hierarchy from the results
			JSONObject jsonObj = new JSONObject(jsonFile);
			JSONArray jsArray = jsonObj.getJSONArray("updates");

			 if (m_notes == null || append != 0) {
				 
			   }
			   for (int x = 0; x < jsArray.length(); x++) {
			 
			   JSONObject iObj = jsArray.getJSONObject(x);
			   note iNote = new note(iObj.getString("firstname"),iObj.getString("lastname"),iObj.getString("updatenotes").replaceAll("\\<.*?\\>", ""));
				iNote.setSport(iObj.getString("sport"));
				iNote.setTeam(iObj.getString("team"));
				iNote.setPosition(iObj.getString("position"));
				iNote.setUpdatetime(iObj.getString("updatedatetime"));
				iNote.setPlayerid(String.valueOf(iObj.getInt("unq")));	
				
				iNote.setXmlteamid(String.valueOf(iObj.getInt("xmlteamid")));
				// A case-sensitive match, so only "mlb" and "NFL" take the photo id; every other
				// value, including "MLB", uses "unq".
				if (iNote.getSport().equals("mlb") || iNote.getSport().equals("NFL")) {
					iNote.setImageid(String.valueOf(iObj.getInt("photoid")));  	
				} else{                      
					iNote.setImageid(String.valueOf(iObj.getInt("unq")));
				}
				iNote.setAnalysis(iObj.getString("recommendation").replaceAll("\\<.*?\\>", ""));
				iNote.setInjuryType(iObj.getString("injury_type"));
				iNote.setInjuryStatus(iObj.getString("injury_status"));
				m_notes.add(iNote);
				
				// keep the oldest update id so the next request continues from there
				if (lastUpdateId > iObj.getInt("id") || lastUpdateId == 0) {
					lastUpdateId = iObj.getInt("id");
				}
				
				}
			   // Receives m_notes, the same list the adapter already holds.
			   this.iUpdateAdapter.UpdateNotes(m_notes);
		} catch (JSONException e) {
		}
	}
	
	/**
	 * Runs on the background thread of getUpdatesTask. It posts sport, lastid and pid; any
	 * exception leaves the response code at 0, so nothing is parsed.
	 */
	private void getPlayerNotes(){
		
		  String response = "";
		   int responseCode = 0;
		   RestClient client = null;
		   
		   client = new RestClient("http://seldaza.com/android/newscenter/updatesByPlayer.asp");
	   
			 client.AddParam("sport", this.sport.trim());
			 client.AddParam("lastid", String.valueOf(lastUpdateId));
			 client.AddParam("pid", this.bundle.getString("playerid"));
			 
		   try { 
		       client.Execute(RestClient.RequestMethod.POST);
		       responseCode = client.getResponseCode();
		       
		       response = client.getResponse();
		       
		   } catch (Exception e){ }

		   // Only an HTTP 200 reply is parsed; any other code leaves the list unchanged.
		   if (responseCode == HttpURLConnection.HTTP_OK) { 
		     final String notes = response;
		     // the notes go into the list's adapter, so they are parsed on the UI thread
		     runOnUiThread(new Runnable() {
		       public void run() {
		         try {
		           parseNotes(notes);
		         } catch (Exception ex){ }
		       }
		     });
		   }
	
	}
	
	// Loads more player notes from the server in the background.
	  class getUpdatesTask extends AsyncTask<Void,String,Void>{
		  
		    @Override
		    protected void onPreExecute(){
		    }
		    
		    @Override
		    protected Void doInBackground(Void... unused){
		      // This is so we don't tie up the main thread
		      getPlayerNotes();
		      
		      return(null);
		    }
		    
		    @Override
		    protected void onPostExecute(Void unused){
		      // Redraws the list from the shared notes list after the fetch.
		      iUpdateAdapter.notifyDataSetChanged();
		    }
		  }

	class updateAdapter extends ArrayAdapter<note> {
    	private ArrayList<note> items;

    	/**
    	 * Both constructors ignore their first two arguments and always use this activity and the
    	 * row layout.
    	 */
    	updateAdapter(getUpdatesTask getUpdatesTask,int textViewResourceId, ArrayList<note> items) {
            super(viewPlayerNote.this, R.layout.viewplayernoterow, items);
            this.items = items;
    	}

    	updateAdapter(viewPlayerNote secondAct,int textViewResourceId, ArrayList<note> items) {
            super(viewPlayerNote.this, R.layout.viewplayernoterow, items);
            this.items = items;
    	}
    	
    	/**
    	 * Replaces the list used by getView.
    	 */
    	private void UpdateNotes(ArrayList<note> iNote){
    		this.items = iNote;
    	}
    	
    	
    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
            
    		// A new row is inflated for every position; convertView is not reused.
    		View row = getLayoutInflater().inflate(R.layout.viewplayernoterow, parent, false);
    		TextView theUpdate = (TextView) row.findViewById(R.id.anUpdate);
    		TextView Analysis = (TextView) row.findViewById(R.id.Analysis);
    		TextView upTime = (TextView) row.findViewById(R.id.UpdateTime);
    		// Rows beyond the end of items are returned with the layout's default texts.
    		if (items.size() > position) {
    			note n = items.get(position);
    			Analysis.setText(n.getAnalysis());
    			// The raw update time is formatted by RotoCommon.parse_date.
    			upTime.setText(RotoCommon.parse_date(n.getUpdatetime()));
    			
    			if (n.getSport().trim().equalsIgnoreCase("MLB")) {
    			  }

    		        if (n.getSport().trim().equalsIgnoreCase("NFL")) {
    		        }

    		        if (n.getSport().trim().equalsIgnoreCase("NHL")) {
    		        }

    		        if (n.getSport().trim().equalsIgnoreCase("NBA")) {
    		        }

    		        if (n.getSport().trim().equalsIgnoreCase("CBB")) {
    		        }

    		        if (n.getSport().trim().equalsIgnoreCase("CFB")) {
    		        }
    		    
    		        if(n.getSport().trim().equalsIgnoreCase("SOCCER")) {
    		        }
    			
    			if (viewPlayerNote.this.sport == "") {
    				
    				if (n.getSport().trim().equalsIgnoreCase("MLB")) {
    				}

    				if (n.getSport().trim().equalsIgnoreCase("NFL")) {
    				}

    				if (n.getSport().trim().equalsIgnoreCase("NHL")) {
    				}

    				if (n.getSport().trim().equalsIgnoreCase("NBA")) {
    				}
    				    				
    			}
    			// The row's main text is the note body, with tags already stripped for fetched
    			// notes.
    			theUpdate.setText(n.getUpdateNote());
    		} 
    		return row; 
    		
    	}
    }

}
