/*
 * Keeps the login and paid state stored in the private "Login" preferences and re-checks the paid
 * flag with the server at most once per calendar day. The constructor loads the uid, user name,
 * paid flag and last-check date into fields. doCheck compares that date with today and, if it
 * falls on an earlier day, starts a background GET whose reply rewrites Paid and LastCheck, both
 * in preferences and in the fields. setBundle must be called before the task finishes, because its
 * completion clears the sport bundle.
 */
package com.seldaza.news;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.seldaza.news.util.RotoCommon;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CheckLogin{

	private String LastCheck;
	private String userId;
	private String Unm;
	private String Pwd;
	private SharedPreferences sp;
	private int Paid;
	private String loggedIn;
	private Bundle bundle;

	public void setUnm(String unm){
		Unm = CheckNull(unm);
	}
	
	public void setPwd(String pwd){
		Pwd = CheckNull(pwd);
	}
	
	public void setPaid(int paid)
	{
		Paid = paid;
	}
	
	public void setLastCheck(String lastCheck)
	{
		LastCheck = CheckNull(lastCheck);
	}
	
	public void setUserId(String userId)
	{
		// Also publishes the id through the static RotoCommon.user_id; a value that is not an
		// integer string throws before the field is set.
		RotoCommon.user_id = Integer.parseInt(userId);
		this.userId = CheckNull(userId);
	}
	
	public String getUnm()
	{
		return Unm;
	}
	
	/**
	 * Keeps the first eight characters and adds an ellipsis, e.g. "abcdefghij" becomes
	 * "abcdefgh..."; names of eight or fewer characters are returned as they are.
	 */
	public String getUnmShort()
	{
		String iOut = Unm;
		if(Unm.length()>8){
			iOut = Unm.substring(0,8)+"...";
		}
		return iOut;
	}
	
	public CheckLogin(Activity activity)
	{
	    sp = activity.getSharedPreferences("Login",Context.MODE_PRIVATE);
	    // The fallback date lies in the past, so an install that has never been checked triggers a
	    // check on the first doCheck.
	    setLastCheck(sp.getString("LastCheck","2013-09-04"));
	    setUserId(String.valueOf(sp.getInt("uid",0)));
	    setUnm(sp.getString("Unm", ""));
	    setPaid(sp.getInt("Paid",0));
	}
	
	public void setBundle(Bundle iBundle)
	{
		bundle = iBundle;
	}
	
	public boolean checkPaid()
	{
		if(Paid==1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Writes 0 under every sport key into the bundle passed to setBundle; with no bundle set, this
	 * throws.
	 */
	public void clearSportBundle()
	{
		String[] sportsArray = {"mlb","golf", "nfl", "nhl", "cfb", "cbb", "nba", "racing", "soccer", "soc", "pga",  "car"};
		for(String istr : sportsArray)
		{
			bundle.putInt(istr.toLowerCase(), 0);
		}
	}
	
	/**
	 * Clears uid, Paid and Unm but keeps LastCheck; resetting the uid to "0" makes isLoggedIn
	 * return false.
	 */
	public void destoryLogin(){
		SharedPreferences.Editor iEd = sp.edit();
		iEd.remove("uid").commit();
		iEd.remove("Paid").commit();
		iEd.remove("Unm").commit();
		Paid = 0;
		Unm = "";
		setUserId("0");
	}
	
	/**
	 * Adding zero days leaves the date at today, formatted as yyyy-MM-dd.
	 */
	private String CreateNextCheck()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.DATE,0);
		
		
		return(dateFormat.format(cal.getTime()));
		
	}
	
	private Calendar getToday(){
		Calendar ical = Calendar.getInstance();
      	Date date = new Date();
      	ical.setTime(date);
      	return ical;
	}
	
	/**
	 * If the stored date cannot be parsed, the calendar stays at now, so doCheck sees no earlier
	 * day and skips the check.
	 */
	private Calendar lastCheck(){
		Calendar ical = Calendar.getInstance();
		try{
	          SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH); 
	          Date date = df.parse(LastCheck);
	          ical.setTime(date);
	      }
	      catch(Exception e) {}
	      
	    return ical; 
	}
	
	public boolean isLoggedIn(){
		if(Integer.valueOf(userId)>0){
			return true;
		}else{
			return false;
		}
			
	}
	
	public void doCheck()
	{
		System.out.println("LastCheck:"+LastCheck);
		if(isEarlierDay(lastCheck(),getToday())){
			checkPaidTask task = new checkPaidTask();
	        task.execute();
		}
		System.out.println("LastCheck:"+LastCheck);
		
	}
	
	/**
	 * Both times are cut to whole days since the epoch in UTC, e.g. 86,399,999 ms is day 0 and
	 * 86,400,000 ms is day 1; only a strictly smaller day counts as earlier.
	 */
	public boolean isEarlierDay(Calendar c1, Calendar c2) {
		return ((c1.getTimeInMillis()/DateUtils.DAY_IN_MILLIS) < (c2.getTimeInMillis()/DateUtils.DAY_IN_MILLIS));
   }
	
	private class checkPaidTask extends AsyncTask<String,Void,String>
	{
	
	    @Override
	    protected String doInBackground(String... urls){
	    	int responseCode = 0;
	    	String response = null;
	        RestClient iClient = new RestClient("http://sportsnews.example/android/newscenter/check_paid.asp");
	        iClient.AddParam("iid",userId);
	        try{
	        	iClient.Execute(RestClient.RequestMethod.GET);
	        	responseCode = iClient.getResponseCode();
	        	response = iClient.getResponse();
	        }catch(Exception e){
	        }
	        // Both a thrown exception, which leaves the code at 0, and any non-200 status become
	        // "NOCONNECT".
	        if(responseCode != HttpURLConnection.HTTP_OK){
	    		response = "NOCONNECT";
	    	}
	        return response;
	    }

	    
	    protected void onPreExecute() {
	    	
	    }

		protected void onPostExecute(String result){
	    	
			System.out.println("result:::"+result);
			String s = result.trim();
			clearSportBundle();
			SharedPreferences.Editor iEd = sp.edit();
			// Any reply other than "PAID", including "NOCONNECT", stores Paid as 0; both branches
			// stamp today as LastCheck, so no further check runs that day.
			if(s.compareTo("PAID")==0) //Successful result
			{
				iEd.putString("LastCheck", CreateNextCheck());
				System.out.println("PaidPaidPaid");
				iEd.putInt("Paid",1);
				iEd.commit();
				setLastCheck(sp.getString("LastCheck", ""));
				setPaid(sp.getInt("Paid", 0));
			}
			else
			{
				iEd.putInt("Paid", 0);
				System.out.println("NotPaid");
				iEd.putString("LastCheck", CreateNextCheck());
				iEd.commit();
				setLastCheck(sp.getString("LastCheck", ""));
				setPaid(sp.getInt("Paid",0));
			}
	    }
	}
	
	private String CheckNull(String In){
		String res=(In==null) ? "" :In ;
		return res;
	}

}
