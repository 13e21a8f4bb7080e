/*
 * Gives every test a fresh temporary documents folder and resets the app's static state before the
 * app starts, then offers helpers that act as a user would. Each helper that sets off UI work runs
 * the paused main looper for 20 ms afterwards, so posted work, toasts and dialogs are in place
 * before the next assertion. Dialog helpers act on the alert dialog shown last; list helpers build
 * rows from the adapter instead of reading the children on screen, so rows out of view count too.
 */
package com.pelvenix.acm.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvenix.acm.constants.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as Android does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	protected MainActivity activity;
	protected File folder;

	/**
	 * The Constants fields are static and outlive any activity, so they are set again before every
	 * test and no earlier test's path or paste state carries over; currentPath makes the documents
	 * tab open in the test folder.
	 */
	@Before
	public void pointDocumentsAtTestFolder() throws IOException {
		folder = tmp.newFolder("docs");
		Constants.currentPath = folder.getPath();
		Constants.source_paste_path = "";
		Constants.isCopy = true;
	}

	/**
	 * The app lists its folder while starting, so tests write their files before calling this.
	 */
	protected MainActivity start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/**
	 * Mode 0 is the private mode; the file name is the one the app itself uses.
	 */
	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.CUSTOM_HOME, 0);
	}

	protected <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	protected static void idle() {
		// idleFor moves the looper's clock on by 20 ms and runs every task that is due by then,
		// delayed ones included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** Waits for the app's background work, running what it posts back. */
	protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of 5 ms sleep plus a looper run, about five seconds at least; the
		// final assert fails the test if the condition never came true.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(5);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	protected void click(int id) {
		view(id).performClick();
		idle();
	}

	protected static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Picks an item of the menu dialog shown last. */
	protected static void pick(int item) {
		// item is the position in the menu's item array, the same number the app's own click
		// listener switches on.
		shadowOf(dialog()).clickOnItem(item);
		idle();
	}

	/**
	 * button is one of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
	 */
	protected static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected Intent started() {
		// Each call takes the next intent from Robolectric's queue, so calls in a row see the
		// started activities in order, and null once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static View row(AdapterView<?> list, int position) {
		// A new row is built with no view to reuse, so it shows the adapter's data as it is now.
		return list.getAdapter().getView(position, null, list);
	}

	protected static String rowText(AdapterView<?> list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	/** The row whose view with that id shows the text, -1 when none does. */
	protected static int find(AdapterView<?> list, int id, String text) {
		// The first match wins, so with duplicate texts the lower position is returned.
		for (int i = 0; i < count(list); i++) {
			if (rowText(list, i, id).equals(text)) {
				return i;
			}
		}
		return -1;
	}

	protected static int count(AdapterView<?> list) {
		Adapter adapter = list.getAdapter();
		// A list with no adapter yet counts as empty rather than failing.
		return adapter == null ? 0 : adapter.getCount();
	}

	protected static void tap(AdapterView<?> list, int position) {
		// The id passed is the position; performItemClick calls the list's item click listener.
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	protected static void longPress(AdapterView<?> list, int position) {
		// The listener is called directly, so the list must have a long-click listener set.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
		idle();
	}

	/** A finger drawn from right to left (dx < 0) or left to right across the view. */
	protected static void swipe(View view, float dx) {
		long t = SystemClock.uptimeMillis();
		// The finger starts half of dx to one side of the centre and ends half to the other; with
		// width 480 and dx -300 it goes 390, 240, 90.
		float x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The half-way move lets a view that takes over the gesture on a move still get a later
		// move before the release.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y, 0));
		idle();
	}

	/** Installs an app with a launcher activity, as a phone has it. */
	protected static void install(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Fixed version values let tests check what the software list shows.
		info.versionName = "1.2";
		info.versionCode = 5;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// loadLabel returns nonLocalizedLabel directly, so no resources are needed for the name.
		info.applicationInfo.nonLocalizedLabel = label;
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.installPackage(info);
		// Registering a MAIN/LAUNCHER activity lets getLaunchIntentForPackage find one, so the
		// open menu item starts the app instead of showing the failure toast.
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, filter);
	}

	protected static File write(File file, int bytes) throws IOException {
		// mkdirs creates any missing parents, so nested paths such as "dir/deep/x.txt" can be
		// written in one call.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The file holds that many zero bytes, so its length shows whether a copy or move kept
			// its content.
			out.write(new byte[bytes]);
		}
		return file;
	}
}
