/*
 * Lets the app be run and seen without a device. The activity is created and resumed through
 * setup(), then the main looper is run until the pb_process view is hidden, so work posted back
 * from the background has filled the screen before the picture is drawn from the decor view into a
 * bitmap of the window's size.
 */
package com.pelvenix.acm.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (not a test): runs MainActivity with Robolectric as the Android host, saves a
 * picture of the window to target/screen.png and prints which tab is shown.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// At most 100 rounds of 20 ms, about two seconds; after that the picture is taken anyway,
		// with the progress view still shown.
		for (int i = 0; i < 100 && activity.findViewById(R.id.pb_process).getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View window = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// try-with-resources closes the file even when compress throws; the target folder must
		// already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// tabs and labels are parallel: entry i of one belongs to entry i of the other, and each
		// visible tab prints its label, so several lines or none may appear.
		int[] tabs = {R.id.rl_document_manager, R.id.rl_software_manager, R.id.rl_process_manager,
				R.id.rl_tools_manager, R.id.rl_more_manager};
		int[] labels = {R.id.tv_document, R.id.tv_software, R.id.tv_process, R.id.tv_tools, R.id.tv_more};
		for (int i = 0; i < tabs.length; i++) {
			if (activity.findViewById(tabs[i]).getVisibility() == View.VISIBLE) {
				System.out.println("shown tab: " + ((TextView) activity.findViewById(labels[i])).getText());
			}
		}
		System.out.println("window picture: target/screen.png");
	}
}
