/*
 * Tests for the software tab. Its ViewFlow holds an installed-apps page and, one leftward swipe
 * away, a page of .apk files found on external storage. Each page shows a progress bar while it
 * loads, and the helpers wait for that bar to hide before reading rows. The tests cover the
 * version text, the per-app and per-apk menus, the empty hint, and that the apk scan is not
 * repeated when the page is opened again.
 */
package com.pelvenix.acm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.pelvenix.acm.customview.ViewFlow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

public class SoftwareTest extends AppTestBase {

	private ListView apps() {
		return view(R.id.lv_application);
	}

	private ListView apks() {
		return view(R.id.lv_apk);
	}

	private int findApp(String name) {
		return find(apps(), R.id.tv_name, name);
	}

	private void openSoftwareTab() throws InterruptedException {
		start();
		click(R.id.tv_software);
		waitUntil(() -> view(R.id.pb_application).getVisibility() == View.GONE);
	}

	private void swipeToApks() throws InterruptedException {
		ViewFlow flow = view(R.id.vf_software);
		// Dragging left by 60% of the width moves the flow on to the apk page.
		swipe(flow, -flow.getWidth() * 0.6f);
		waitUntil(() -> view(R.id.pb_apk).getVisibility() == View.GONE);
	}

	@Test
	public void listsInstalledAppsWithTheirVersions() throws InterruptedException {
		install("com.example.notes", "便签");
		openSoftwareTab();
		assertEquals("应用", text(R.id.tv_app_title));
		assertEquals("版本名：1.2  版本号：5", rowText(apps(), findApp("便签"), R.id.tv_vsersion));
	}

	@Test
	public void appMenuOpensTheAppAndUninstallReloadsTheList() throws InterruptedException {
		install("com.example.notes", "便签");
		openSoftwareTab();
		tap(apps(), findApp("便签"));
		pick(0);
		assertEquals("com.example.notes", started().getComponent().getPackageName());

		tap(apps(), findApp("便签"));
		pick(1);
		ShadowActivity.IntentForResult uninstall = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
		assertEquals("package:com.example.notes", uninstall.intent.getDataString());
		// The package is removed before the uninstall result comes back, so the reload it triggers
		// no longer finds the app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.notes");
		shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
		waitUntil(() -> view(R.id.pb_application).getVisibility() == View.GONE);
		assertEquals(-1, findApp("便签"));
	}

	@Test
	public void secondPageScansForApksOnceAndListsThem() throws Exception {
		File storage = Environment.getExternalStorageDirectory();
		// 1,536 bytes is 1,536 / 1,024 = 1.5 KB, the size the row shows. The .txt file in the same
		// folder is not listed, so only the .apk counts.
		File apk = write(new File(storage, "Download/game.apk"), 1536);
		write(new File(storage, "Download/readme.txt"), 1);
		openSoftwareTab();
		swipeToApks();
		// While the apk page is shown, the apps title is hidden.
		assertEquals(View.GONE, view(R.id.tv_app_title).getVisibility());
		assertEquals("安装包", text(R.id.tv_apk_title));
		assertEquals(1, count(apks()));
		assertEquals("game.apk", rowText(apks(), 0, R.id.tv_name));
		assertEquals("1.5KB", rowText(apks(), 0, R.id.tv_size));
		assertEquals(apk.getParent(), rowText(apks(), 0, R.id.tv_parentPath));

		// This file is written after the first scan. The list still has one row after coming back,
		// which shows the scan ran once.
		write(new File(storage, "other.apk"), 1);
		ViewFlow flow = view(R.id.vf_software);
		// A rightward drag of the same length returns to the apps page, which shows its title
		// again.
		swipe(flow, flow.getWidth() * 0.6f);
		assertEquals(View.VISIBLE, view(R.id.tv_app_title).getVisibility());
		swipeToApks();
		assertEquals(1, count(apks()));
	}

	@Test
	public void noApkFoundShowsTheEmptyHint() throws InterruptedException {
		openSoftwareTab();
		swipeToApks();
		assertEquals(View.VISIBLE, view(R.id.tv_apk_null).getVisibility());
	}

	@Test
	public void apkMenuInstallsAndDeletes() throws Exception {
		File apk = write(new File(Environment.getExternalStorageDirectory(), "game.apk"), 10);
		openSoftwareTab();
		swipeToApks();
		tap(apks(), 0);
		pick(0);
		Intent install = started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The install intent carries a file URI for the apk's own path, together with the
		// package-archive MIME type.
		assertEquals("file://" + apk.getPath(), install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());

		tap(apks(), 0);
		pick(1);
		// Deleting removes both the file on storage and its row, which leaves the list empty.
		assertFalse(apk.exists());
		assertEquals(0, count(apks()));
	}
}
