/*
 * Home menu of image buttons. A click flips the button with a 3D animation and, after an 800 ms
 * background sleep, opens the matching screen. The enablenavig flag blocks clicks and back presses
 * from the moment applyRotation starts until the target activity has been launched. On the first
 * creation in the process, flagged by the static Communication.isFirstTime, onCreate tries to show
 * a pub if the cached pubs JSON holds an image URL, then starts SynchronizeData. Back asks for
 * confirmation before finishing.
 */
package com.ts.myhu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;

import com.ts.myhu.anim.DisplayNextView;
import com.ts.myhu.anim.Flip3dAnimation;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;
import com.ts.myhu.tools.SynchronizeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends ActionBarActivity  implements View.OnClickListener {

	ImageButton btn_contact;
	ImageButton btn_association;
	ImageButton btn_quitter;
	ImageButton btn_nous_sommes;
	ImageButton btn_hosteling;
	ImageButton btn_membres;
	/**
	 * Passed to DisplayNextView and used to choose which of the two views applyRotation animates;
	 * nothing shown here changes it.
	 */
	private boolean isFirstImage = true;
	/**
	 * Navigation gate. applyRotation clears it, and each Start method sets it back after launching
	 * its activity. While it is false, clicks and back presses are ignored.
	 */
	private boolean enablenavig = true;
	private boolean isFirstTime = true;
	/**
	 * Delay before a flip: 5 ms for the first, SLEEP_PASS for each later one.
	 */
	private long SLEEP_TIME=5;
	private long  SLEEP_PASS=50;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drawable mActionBarBackgroundDrawable = getResources().getDrawable(R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(mActionBarBackgroundDrawable); 
		setContentView(R.layout.home_activity);

		btn_quitter=(ImageButton) findViewById(R.id.btn_quitter);
		btn_quitter.setOnClickListener(this);
		btn_contact=(ImageButton) findViewById(R.id.btn_contact);
		btn_contact.setOnClickListener(this);
		btn_nous_sommes=(ImageButton) findViewById(R.id.btn_nous_sommes);
		btn_nous_sommes.setOnClickListener(this);
		btn_hosteling=(ImageButton) findViewById(R.id.btn_hosteling);
		btn_hosteling.setOnClickListener(this);

		btn_membres=(ImageButton) findViewById(R.id.btn_membre);
		btn_membres.setOnClickListener(this);

		btn_association=(ImageButton) findViewById(R.id.btn_association);
		btn_association.setOnClickListener(this);

		// Runs once per process: the flag is static and cleared below, so a recreated home screen
		// skips both the pub and the sync.
		if (Communication.isFirstTime) {
			try {
				String url = "";
				LocallyFiles mFiles = new LocallyFiles(this);
				try {
					// If the cached pubs text is not valid JSON, the catch leaves url empty. A
					// missing images array makes urls null, and the resulting exception is
					// silenced by the outer catch. In both cases no pub is shown.
					JSONObject mainObject = new JSONObject(mFiles.getFileContentText(Communication.FILE_NAME_PUBS));
					JSONArray urls = mainObject.optJSONArray("images");
					// optString returns an empty string when the array is empty, which also skips
					// the pub.
					url =urls.optString(0);

				} catch (JSONException e) {
					e.printStackTrace();

				}

				if (url.length() != 0) {
					MyPub pub = new MyPub(this);
					pub.startMe(this.btn_hosteling);

				}
			}catch (Exception e) {
			}
			SynchronizeData.mContext=this;
			// Starts whether or not a pub was shown; the static context is assigned to
			// SynchronizeData before the thread starts.
			new SynchronizeData(this).start();
		}

		Communication.isFirstTime = false;

	}
	@Override
	public void onBackPressed() {
		if (enablenavig) {
			fermer();
		}

	}
	/**
	 * Not cancelable, so a touch outside or a back press can't dismiss it. Non cancels the dialog
	 * and Oui finishes the activity.
	 */
	private void fermer(){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle(R.string.quitter);

		alertDialogBuilder
		.setMessage(R.string.msgquitter)
		.setCancelable(false)
		.setNegativeButton(R.string.non,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		})
		.setPositiveButton(R.string.oui,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				finish();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}
	public void onClick(View v) {
		if(enablenavig){
			switch(v.getId()){	
			// The btn_quitter button opens ActualityActivity. In each case the flip and the
			// delayed launch of the screen are started together and run in parallel.
			case R.id.btn_quitter:
				applyRotation(0, 90,btn_quitter,btn_quitter);

				StartActuality();
				break;
			case R.id.btn_association:
				applyRotation(0, 90,btn_association,btn_association);

				StartAssociation();
				break;
			case R.id.btn_nous_sommes:
				applyRotation(0, 90,btn_nous_sommes,btn_nous_sommes);

				StartNousSommes();
				break;
			case R.id.btn_contact:
				applyRotation(0, 90,btn_contact,btn_contact);

				StartContact();
				break;	
			case R.id.btn_hosteling:
				applyRotation(0, 90,btn_hosteling,btn_hosteling);

				StartHosteling();
				break;

			case R.id.btn_membre:
				applyRotation(0, 90,btn_membres,btn_membres);

				StartMembre();
				break;

			}

		}
	}

	/**
	 * The 800 ms pause lets the 500 ms flip play before the next screen opens. Navigation is
	 * re-enabled only here.
	 */
	private void StartContact() {

		new AsyncTask<Void, Void, Void>() {
			@Override		
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent myIntent = new Intent(HomeActivity.this, ContactActivity.class);
				HomeActivity.this.startActivity(myIntent);
				enablenavig=true;
				return null;


			}


		}.execute();


	}

	/**
	 * Same timing as every Start method: the first flip starts after 5 ms and ends at 505 ms, and
	 * a later one starts at 50 ms and ends at 550 ms. Both finish before the 800 ms sleep ends.
	 */
	private void StartNousSommes() {
		new AsyncTask<Void, Void, Void>() {
			@Override		
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent myIntent = new Intent(HomeActivity.this, NousSommesActivity.class);
				HomeActivity.this.startActivity(myIntent);
				enablenavig=true;
				return null;


			}


		}.execute();


	}
	private void StartHosteling() {
		new AsyncTask<Void, Void, Void>() {
			@Override		
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent myIntent = new Intent(HomeActivity.this, HostelingActivity.class);
				HomeActivity.this.startActivity(myIntent);
				enablenavig=true;
				return null;


			}


		}.execute();


	}
	private void StartAssociation() {
		new AsyncTask<Void, Void, Void>() {
			@Override		
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent myIntent = new Intent(HomeActivity.this, AssociationActivity.class);
				HomeActivity.this.startActivity(myIntent);
				enablenavig=true;
				return null;


			}


		}.execute();


	}
	private void StartMembre() {
		new AsyncTask<Void, Void, Void>() {
			@Override		
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent myIntent = new Intent(HomeActivity.this, MembresActivity.class);
				HomeActivity.this.startActivity(myIntent);
				enablenavig=true;
				return null;


			}


		}.execute();


	}
	private void StartActuality() {
		new AsyncTask<Void, Void, Void>() {
			@Override		
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent myIntent = new Intent(HomeActivity.this, ActualityActivity.class);
				HomeActivity.this.startActivity(myIntent);
				enablenavig=true;
				return null;


			}


		}.execute();


	}


	/**
	 * Clears enablenavig at once, sleeps SLEEP_TIME off the UI thread, then starts a
	 * 0-to-90-degree flip on the UI thread in onPostExecute. fillAfter keeps the button at its
	 * final 90-degree pose after the 500 ms run.
	 */
	private void applyRotation(float start, float end,ImageButton myView,ImageButton myView2) {
		enablenavig = false;
		new AsyncTask<Void, Void, Void>() {
			@Override		
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The pivot is taken from btn_quitter's size, whichever button flips. For example,
				// a 200 by 120 px button gives a pivot of (100, 60).
				final float centerX = btn_quitter.getWidth() / 2.0f;
				final float centerY = btn_quitter.getHeight() / 2.0f;

				final Flip3dAnimation rotation =
						new Flip3dAnimation(start, end, centerX, centerY);
				rotation.setDuration(500);
				rotation.setFillAfter(true);
				rotation.setInterpolator(new AccelerateInterpolator());
				rotation.setAnimationListener(new DisplayNextView(isFirstImage,myView,myView2));


				// Every caller passes the same button twice, so either branch animates the clicked
				// button.
				if (isFirstImage) {
					myView.startAnimation(rotation);
				} else {
					myView2.startAnimation(rotation);
				}

				// every later flip waits SLEEP_PASS before it starts
				SLEEP_TIME = SLEEP_PASS;
			}

		}.execute();

	}


}
