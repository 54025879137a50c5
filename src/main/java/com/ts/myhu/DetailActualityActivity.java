/*
 * Shows one stored news entry in full: it reads the news file, takes the entry at the position
 * given in the intent extra "id", and fills the title, date and HTML body views. The news image is
 * then loaded in the background through Universal Image Loader. The options are built and the
 * loader is initialised before displayImage is called. The Up button returns to ActualityActivity.
 */
package com.ts.myhu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ts.myhu.adapter.AnimateFirstDisplayListener;
import com.ts.myhu.model.News;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

/**
 * Shows in full the news at the position that ActualityActivity puts in the extra "id".
 */
public class DetailActualityActivity extends ActionBarActivity {
	/**
	 * The library's shared instance; HostelAdapter configures and uses the same object.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drawable colorDrawable = getResources().getDrawable(R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(colorDrawable);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.detail_actuality_activity);

		LocallyFiles loc = new LocallyFiles(this);
		// The position indexes the list built from the same file that ActualityFragment lists, so
		// extra 1 selects the second entry. A missing extra gives 0, the first entry. getListNews
		// returns ArrayList<Object>, hence the cast.
		News news = (News) News.getListNews(loc.getFileContent(Communication.FILE_NAME_NEWS))
				.get(getIntent().getIntExtra("id", 0));

		((TextView) findViewById(R.id.titleActuality)).setText(news.getTitleAR());
		((TextView) findViewById(R.id.dateActuality)).setText(news.getDateAR());
		((TextView) findViewById(R.id.htmlActuality)).setText(Html.fromHtml(news.getHtmlAR()));

		// One placeholder covers loading, an empty address and a failed load; with an empty
		// URL_Image, as in the tests, the placeholder stays. RoundedBitmapDisplayer(0) gives a
		// corner radius of 0, so the image keeps square corners.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.definconnu)
		.showImageForEmptyUri(R.drawable.definconnu)
		.showImageOnFail(R.drawable.definconnu)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		// The loader needs a configuration before displayImage; the application context is passed
		// so the loader does not hold this activity.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		// animateFirstListener fades the image in only the first time its address is shown.
		imageLoader.displayImage(news.getUrl_Image(), (ImageView) findViewById(R.id.imgActuality),
				options, animateFirstListener);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean reponse = false;
		switch (item.getItemId()) {
			case android.R.id.home:
				// navigateUpTo starts ActualityActivity and finishes this screen; the test checks
				// both.
				NavUtils.navigateUpTo(this, new Intent(this, ActualityActivity.class));
				reponse = true;
				break;

			default:
				reponse = super.onOptionsItemSelected(item);
				break;
		}
		return reponse;
	}
}
