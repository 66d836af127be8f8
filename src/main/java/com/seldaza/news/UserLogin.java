/*
 * Login screen that posts the typed user name and password to the server and records the outcome.
 * A click handler starts checkUserTask. Its background step sends the POST and turns a failed
 * request into "NOCONNECT". Its completion step parses a "uid:status" reply, writes Unm, uid, Paid
 * and LastCheck into the "Login" preferences that CheckLogin reads, and copies the user name into
 * the application's own preferences. The PAID, LOGIN and FAIL replies each end with a dialog whose
 * Ok closes the screen; any other status only dismisses the progress dialog.
 */
package com.seldaza.news;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UserLogin extends Activity {
	private SharedPreferences sp;
	private AccountManager am;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlogin);
        sp = getSharedPreferences("Login",MODE_PRIVATE);
        TextView tv = (TextView)this.findViewById(R.id.regText);
        TextView tv2 = (TextView)this.findViewById(R.id.ExplainView);
        tv.setText(R.string.Registration);
        tv2.setText(R.string.ExplainLogin);
    }
    
    /**
     * Bound as a view click handler; each click starts a fresh task, because an AsyncTask instance
     * can run only once.
     */
    public void checkUser(View target){
    	checkUserTask task = new checkUserTask();
        task.execute();
    }
    
    /**
     * Opens the registration screen on top of this one.
     */
    public void rwRegister(View target){
        Intent i = new Intent(this,rwRegister.class);
        startActivity(i);
    }
    
    public void onDestroy() {
    	super.onDestroy();
    }
    
    private class checkUserTask extends AsyncTask<String,Void,String>
    {
    	 /**
    	  * Each task owns its own progress dialog, shown in onPreExecute and dismissed in
    	  * onPostExecute.
    	  */
    	 private final ProgressDialog dialog = new ProgressDialog(UserLogin.this);
    	 
    	 @Override
         protected String doInBackground(String... strings)
         {
    		 int responseCode = 0;
    		 String response = null; 
    		 // The fields are read while the request is being built, so the values sent are those
    		 // present when the task runs.
    		 EditText user = (EditText) findViewById( R.id.edtUserName );
            EditText pwd  = (EditText) findViewById( R.id.edtPassword );
            RestClient iClient = new RestClient("http://sportsnews.example/android/newscenter/check_user.asp");
            
            System.out.println("user:"+user);
    		iClient.AddParam("user",user.getText().toString());
    		iClient.AddParam("pwd", pwd.getText().toString());
             try{
        		iClient.Execute(RestClient.RequestMethod.POST);
                responseCode = iClient.getResponseCode();
                response = iClient.getResponse();
        	}catch(Exception e) {
    			
    		}
            // A thrown exception leaves the code at 0, so it also yields "NOCONNECT".
            if(responseCode != HttpURLConnection.HTTP_OK){
        		response = "NOCONNECT";
        	}
            return response;
         }
    	 
    	 @Override
         protected void onPreExecute() {
         
             this.dialog.setMessage("Logging In...");
             this.dialog.show();
             
         }
    	 
    	 @Override
         protected void onPostExecute(String result){
             if (dialog.isShowing()) {
                 dialog.dismiss();
             }
             SharedPreferences.Editor iEd = sp.edit();
             EditText user = (EditText) findViewById( R.id.edtUserName );
             EditText pwd  = (EditText) findViewById( R.id.edtPassword );
             
             // For example "42:PAID" splits into uid 42 and status "PAID"; "NOCONNECT" gives one
             // part and returns here without a dialog.
             String[] parts = result.trim().split(":");
             // Responses without a "uid:status" pair (e.g. NOCONNECT) are ignored
             if(parts.length < 2){
                 return;
             }
             String s = parts[1];
             // A part before the colon that is not an integer throws here.
             int uid = Integer.parseInt(parts[0]);
             // Saving the name in the application's preferences is what AaeAskQuestion later
             // checks to decide whether login is needed.
             if(uid > 0){
            	 ((RotoMessage) getApplication()).savePref("user", user.getText().toString());
             }
             if(s.compareTo("PAID")==0){
            		 
            	 iEd.putString("Unm", user.getText().toString());
            	 iEd.putInt("uid",uid);
                 iEd.putInt("Paid",1);
                 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                 Calendar cal = Calendar.getInstance();
         		cal.setTime(new Date());
         		// Storing yesterday as LastCheck makes CheckLogin's next doCheck see an earlier
         		// day and verify the paid flag with the server.
         		cal.add(Calendar.DATE,-1);
                iEd.putString("LastCheck", dateFormat.format(cal.getTime()));
                iEd.commit();
                AlertDialog.Builder builder = new AlertDialog.Builder(UserLogin.this);
                builder.setTitle("Login Success");
                // Not cancelable, so only Ok, which finishes this activity, closes the dialog.
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int id) {
	                 UserLogin.this.finish();
	            }
	          });
                AlertDialog alert = builder.create();
                alert.show();
                
                System.out.println("You shall Pass");
                
             }else if(s.equals("LOGIN"))
            {
            	 // The account is saved without Paid being set to 1; for a uid of zero or less,
            	 // Paid keeps its previous value.
            	 iEd.putString("Unm", user.getText().toString());
            	 iEd.putInt("uid",uid);
            	 if(uid > 0)
            	 {
            		 iEd.putInt("Paid", 0);
            	 }
            	 AlertDialog.Builder builder = new AlertDialog.Builder(UserLogin.this);
            	 builder.setTitle("Login Success");
            	 builder.setCancelable(false);
            	 builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
            	 public void onClick(DialogInterface dialog, int id) {
            		 UserLogin.this.finish();
            	 }
            	 });
            	 AlertDialog alert = builder.create();
            	 alert.show();
            	 // Commits after the dialog is shown; the write happens before any Ok tap can
            	 // finish the screen.
            	 iEd.commit();
             }else if(s.equals("FAIL")){
            	 // A failed login writes nothing, and Ok closes the login screen as in the success
            	 // cases.
            	 AlertDialog.Builder builder = new AlertDialog.Builder(UserLogin.this);
         		builder.setTitle("Login Failed");
         		builder.setCancelable(false);
            	 builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int id) {
	                 UserLogin.this.finish();
	            }
	          });
            	 AlertDialog alert = builder.create();
            	 alert.show();
             }
         }
    }
    
  
}
