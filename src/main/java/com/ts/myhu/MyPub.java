/*
 * A full-screen popup that shows one advertisement image and can be closed with a button. The
 * constructor reads the ads JSON saved locally under Communication.FILE_NAME_PUBS, inflates the
 * popup layout, wires the close button to dismiss(), and starts loading the image. startMe(anchor)
 * then stores the anchor and runs the showMe task. Its onPreExecute calls show(), which posts
 * showAtLocation 100 ms later. The task's three-second background sleep is followed by an
 * onPostExecute that only calls super, so the popup stays until closed.
 */
package com.ts.myhu;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ts.myhu.adapter.AnimateFirstDisplayListener;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPub extends  PopupWindow
{
	private String url;
	/**
	 * The view whose window the popup is shown over; it is set by startMe before show() uses it.
	 */
	private View anchor;
	private ImageButton close;
	Context m_context;
	private ImageView img;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
    /**
     * All loading and wiring happens here, so a new MyPub already has its image requested before
     * startMe shows it.
     */
    public MyPub(Context context)
    {
        super(context);
        m_context =context;
        //decoder json et recuperer url
        LocallyFiles mFiles=new LocallyFiles(m_context);
        
        
		try {
			JSONObject json = new JSONObject(mFiles
					.getFileContentText(Communication.FILE_NAME_PUBS));
			JSONArray images= json.getJSONArray("images");
			 // Only the first entry of "images" is used. On a parse error or without an "images"
			 // array url stays null, and the loader then shows the transparent empty-URI drawable.
			 url= images.optString(0);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
      
        // Inflated with no parent, so the popup's own size settings below decide its extent.
        setContentView(LayoutInflater.from(context).inflate(R.layout.pub_activity, null));
        
        close = (ImageButton)getContentView().findViewById(R.id.close);
        img=(ImageView)getContentView().findViewById(R.id.pub_img);
        

        setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.transparent));
       
        // Both dimensions are MATCH_PARENT, so the popup fills the screen around the centered
        // image.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        
        // Display options for the ad image
        options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.transparent)
        .showImageForEmptyUri(R.drawable.transparent)
        .showImageOnFail(R.drawable.transparent)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
       .displayer(new RoundedBitmapDisplayer(0))
        .build();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing is only possible through this button; nothing else here dismisses the
                // popup.
                dismiss();
            }
        });
        //LOAD IMAGE
        imageLoader.displayImage(url, img, options, animateFirstListener);
    }

    /**
     * The anchor must be attached to a window by the time the delayed show runs.
     */
    public void startMe(final View anchor)
    {
        this.anchor = anchor;
        new showMe().execute();
    }

    private void show()
    {
        // The Handler binds to the calling thread's looper. show() is called from onPreExecute on
        // the main thread, so the popup is shown there.
        Handler handler = new Handler();   
        Runnable mRunnable = new Runnable() 
        {   
        	 public void run() 
        	 {  
        		 showAtLocation(anchor, Gravity.CENTER, 0, 0);
        	 }  
        };     
        handler.postDelayed(mRunnable, 100);
        
    }

    class showMe extends AsyncTask<Void, Void, Void>
    {   
        @Override
        protected void onPreExecute()
        {
            show();
            super.onPreExecute();
        }
        
        @Override
        protected Void doInBackground(Void... params)
        {
            try
            {
                // Runs on a worker thread, so this three-second wait does not block the UI.
                Thread.sleep(3000);
            }
            catch (InterruptedException e)
            {
               e.printStackTrace();
            }
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
        }
        
    }
}
