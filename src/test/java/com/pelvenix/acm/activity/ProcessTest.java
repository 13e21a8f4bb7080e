/*
 * Tests for the process tab's list, its per-row menu and its shake-to-clean action. The @Before
 * step installs three packages and sets five running processes, one of them the app's own under
 * OWN and one whose package is not installed. It also adds an accelerometer. The DeviceMemory
 * shadow answers memory queries per pid, and its latch can be left closed to keep the list
 * loading. Tests open the tab, wait for the progress bar to hide, and then look up rows by their
 * visible name.
 */
package com.pelvenix.acm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Debug;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@Config(shadows = ProcessTest.DeviceMemory.class)
public class ProcessTest extends AppTestBase {
	/**
	 * Process name given to pid 5, which the list shows as the app itself at 232 kB and which
	 * shake-to-clean must spare.
	 */
	static final String OWN = "com.pelvenix.acm.activity";

	/** Stands in for the device's memory figures, which Robolectric lacks: pid n uses n × 1,024 kB (n MB), pid 5 232 kB, pid 3 none. */
	@Implements(ActivityManager.class)
	public static class DeviceMemory extends ShadowActivityManager {
		/**
		 * Static and open by default, so memory reads pass at once. A test can put in a count of
		 * one to hold readers until it counts down.
		 */
		static CountDownLatch reading = new CountDownLatch(0);

		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) throws InterruptedException {
			// Blocks whichever thread asks for memory until the latch is released.
			reading.await();
			Debug.MemoryInfo info = new Debug.MemoryInfo();
			// Only the first pid is read, so each call answers for one process. For example, pid 6
			// gives 6 × 1,024 = 6,144 kB, shown as 6.0MB, while pid 3 gives 0 and is dropped from
			// the list.
			info.dalvikPrivateDirty = pids[0] == 3 ? 0 : pids[0] == 5 ? 232 : pids[0] * 1024;
			return new Debug.MemoryInfo[] {info};
		}
	}

	@Before
	public void runningProcesses() {
		// Reset before each test because the field is static, and an earlier test may have left a
		// closed latch behind.
		DeviceMemory.reading = new CountDownLatch(0);
		install("com.example.notes", "便签");
		install("com.example.idle", "空闲");
		install("com.example.music", "音乐");
		// The package for pid 4 is never installed, so that process is expected to be missing from
		// the list, along with the zero-sized pid 3.
		run(2, "com.example.notes", 3, "com.example.idle", 4, "com.example.ghost", 5, OWN, 6, "com.example.music");
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void releaseMemoryReading() {
		// Opens any latch a test left closed, so no loader thread stays blocked once the test is
		// over.
		DeviceMemory.reading.countDown();
	}

	private static void run(Object... pidsAndNames) {
		List<RunningAppProcessInfo> running = new ArrayList<>();
		for (int i = 0; i < pidsAndNames.length; i += 2) {
			// Arguments alternate pid and process name; an odd count fails with
			// ArrayIndexOutOfBoundsException on the missing name.
			running.add(new RunningAppProcessInfo((String) pidsAndNames[i + 1], (Integer) pidsAndNames[i], null));
		}
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setProcesses(running);
	}

	private ListView list() {
		return view(R.id.lv_process);
	}

	private int find(String name) {
		return find(list(), R.id.tv_process_name, name);
	}

	private void loaded() throws InterruptedException {
		waitUntil(() -> view(R.id.pb_process).getVisibility() == View.GONE);
	}

	private void openProcessTab() throws InterruptedException {
		start();
		click(R.id.tv_process);
		loaded();
	}

	private void shake() {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Sends a resting sample and then one with large x and y values. This pair is what the
		// tests use as a shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0, 0, 9.8f}).build());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {25, 5, 9.8f}).build());
		idle();
	}

	@Test
	public void listsRunningInstalledProcessesWithTheirSizeButNoneOfSizeZero() throws InterruptedException {
		openProcessTab();
		// Five processes give three rows: pid 3 has zero size and pid 4's package is not
		// installed.
		assertEquals(3, count(list()));
		assertEquals("2.0MB", rowText(list(), find("便签"), R.id.tv_pid));
		assertEquals("6.0MB", rowText(list(), find("音乐"), R.id.tv_pid));
		// pid 5 reports 232 kB, which is under a megabyte, so it is shown in KB.
		assertEquals("232.0KB", rowText(list(), find("手机管理"), R.id.tv_pid));
		assertEquals(-1, find("空闲"));
	}

	@Test
	public void menuKillsOpensUninstallsAndShowsDetails() throws InterruptedException {
		openProcessTab();
		tap(list(), find("便签"));
		// Menu entries by index: 0 kills, 1 opens, 2 uninstalls, 3 shows details.
		pick(0);
		assertTrue(ShadowProcess.wasKilled(2));
		assertEquals(-1, find("便签"));
		assertEquals(2, count(list()));

		tap(list(), find("音乐"));
		pick(1);
		assertEquals("com.example.music", started().getComponent().getPackageName());

		tap(list(), find("音乐"));
		pick(3);
		String details = ((TextView) shadowOf(dialog()).getView()).getText().toString();
		// The version reads as unknown here, and the size uses the same MB text as the row.
		assertEquals("所在进程： 6\n包名： com.example.music\n内存大小： 6.0MB\n运行版本： 未知", details);

		tap(list(), find("音乐"));
		pick(2);
		ShadowActivity.IntentForResult uninstall = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
		assertEquals("package:com.example.music", uninstall.intent.getDataString());
		assertEquals(8, uninstall.requestCode);
		// Only the app's own process is left running before the result arrives, so the reload that
		// follows shows one row.
		run(5, OWN);
		shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
		loaded();
		assertEquals(1, count(list()));
	}

	@Test
	public void shakeKillsEveryListedProcessButTheAppsOwn() throws InterruptedException {
		openProcessTab();
		shake();
		// The completion toast shows up after the shake, so the test polls for it before checking
		// which processes were killed.
		waitUntil(() -> "一键清理完毕".equals(toast()));
		assertTrue(ShadowProcess.wasKilled(2));
		assertTrue(ShadowProcess.wasKilled(6));
		assertFalse(ShadowProcess.wasKilled(5));
	}

	@Test
	public void shakeWhileLoadingOnlyAsksToWait() throws InterruptedException {
		// A closed latch holds the first memory read, so the list is still loading when the shake
		// arrives.
		DeviceMemory.reading = new CountDownLatch(1);
		start();
		shake();
		assertEquals("正在加载进程,请稍候清理...", toast());
		DeviceMemory.reading.countDown();
		loaded();
		// The wait message is still the latest toast after loading ends, which shows the shake was
		// refused rather than queued for later.
		assertEquals("正在加载进程,请稍候清理...", toast());
		assertFalse(ShadowProcess.wasKilled(2));
	}
}
