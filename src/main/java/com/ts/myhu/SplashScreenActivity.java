/*
 * Splash screen that refreshes the app's data at launch and then opens HomeActivity. onCreate sets
 * the static SynchronizeData.mContext and Communication.isFirstTime before starting the MAJ task.
 * With a network, the task downloads members, definitions, associations and contact JSON into
 * local files, and the ads JSON through downloadPubsJSON. Without one it just waits five seconds.
 * When the task ends, HomeActivity is started and the splash finishes, so Back does not return to
 * it.
 */
package com.ts.myhu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;

import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;
import com.ts.myhu.tools.SynchronizeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class SplashScreenActivity extends ActionBarActivity
{
	   @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	Drawable colorDrawable = getResources().getDrawable(R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(colorDrawable);
        setContentView(R.layout.splash_screen);
        // Set before MAJ starts, since the task's SynchronizeData calls run afterwards.
        SynchronizeData.mContext=this;
        Communication.isFirstTime=true;
        new MAJ().execute();
    }
    
    //************	LES TACHES  ************
     class MAJ extends AsyncTask<Void, Void, Void>
    {
    	 @Override
     	protected Void doInBackground(Void... params)
     	{
    		 // The four downloads run in order on the worker thread, and then the ads, before
    		 // onPostExecute can move on.
    		 if(SynchronizeData.isNetworkAvailable())
    	  	 {
    			 SynchronizeData.downloadJSON(Communication.URL_MEMBRES,Communication.FICHIER_MEMBRE);
    			 SynchronizeData.downloadJSON(Communication.URL_DEFINITION,Communication.FICHIER_DEFINITION);
    			 SynchronizeData.downloadJSON(Communication.URL_ASSOCIATION,Communication.FICHIER_ASSOCIATION);
    			 SynchronizeData.downloadJSON(Communication.URL_CONTACT,Communication.FILE_NAME_CONTACT);
    			 downloadPubsJSON();
    						
    	  	 }
    		 else
    		 {//MAJ a partir des fichiers locaux
    			 try
					{
		                // Offline, the splash stays up for five seconds and the app uses whatever
		                // files were saved earlier.
		                Thread.sleep(5000);    
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
    		 }
			return null;
     	}
		 @Override
		    protected void onPostExecute(Void result)
		    {       
		        super.onPostExecute(result);
		        cancel(true);
		        Intent myIntent = new Intent(SplashScreenActivity.this, HomeActivity.class);
		        SplashScreenActivity.this.startActivity(myIntent);
		        // Finishing removes the splash from the back stack.
		        SplashScreenActivity.this.finish();
		    }
    }
    //*********** pubs
     private void downloadPubsJSON()
 	{
 		Communication connectToServer = new Communication();
 		LocallyFiles mLocallyFiles = new LocallyFiles(this);
 		String jSonString = connectToServer
 				.getJSONFromUrl(Communication.URL_PUB);
 		// When the response is null, empty or unparseable, nothing is saved and any earlier file
 		// under FILE_NAME_PUBS is left as it was.
 		if (isValidJSON(jSonString))
 		{
 			try {
 				// Text that parses as an array or object is saved unchanged.
 				new JSONArray(jSonString);
 			} catch (JSONException e) {
 				try {
 					new JSONObject(jSonString);
 				} catch (JSONException e2) {
 					// isValidJSON's last try: the text without its first character is saved
 					jSonString = jSonString.substring(1);
 				}
 			}
 			// sauvegarde dans la memoire interne
 			mLocallyFiles.saveLocallyFile(Communication.FILE_NAME_PUBS,
 					jSonString);
 			Log.e("Response: PUBS JSON ", "> OK");
 		}
 	}
     //Return True if string is a JSON String
 	private static boolean isValidJSON(String test)
 	{
 		boolean valid = true;
 		if (test == null || test.isEmpty())
 		{
 			return false;
 		}
 		else
 		{
 			try
 			{
 				new JSONArray(test);
 			}
 			catch (JSONException ex1)
 			{
 				try
 				{
 					new JSONObject(test);
 					valid = true;
 				}
 				catch (JSONException ex2)
 				{
 					try
 					{
 						new JSONObject(test.substring(1));
 						valid = true;
 					}
 					catch (JSONException ex3)
 					{
 						return false;
 					}
 				}
 			}
 		}

 		return valid;
 	}
    
    
}
