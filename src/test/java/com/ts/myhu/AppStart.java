package com.ts.myhu;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ts.myhu.tools.SynchronizeData;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its users do, under Robolectric, against the server at Communication.SERVER
 * (the README's start command serves stubs/server there): the splash refreshes the files and
 * opens Home, whose first creation syncs the news and hostels. Saves target/home.png.
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		TestData.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		SynchronizeData.updateThread.join();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		System.out.println("Stored files: " + String.join(", ", home.fileList()));

		View screen = home.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Home screen saved to target/home.png");
	}
}
