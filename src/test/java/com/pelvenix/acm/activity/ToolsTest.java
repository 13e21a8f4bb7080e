/*
 * Tests for the tools tab, a GalleryFlow of two pages with nine switches on the first and a torch
 * on the second, plus an indicator drawn as dots. Helpers address a tool by page and slot. They
 * find its container, icon or label through the matching id array and read which drawable resource
 * an icon was built from. Tests tap tools and check the resulting system state through the
 * framework managers, icons and toasts. They also long-press tools to check which settings screen
 * each opens.
 */
package com.pelvenix.acm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.acm.customview.GalleryFlow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

public class ToolsTest extends AppTestBase {
	/**
	 * These three arrays run in parallel: index i gives the same slot's container, icon and label.
	 */
	static final int[] SLOTS = {R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six,
			R.id.rl_seven, R.id.rl_eight, R.id.rl_nine};
	static final int[] ICONS = {R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six,
			R.id.iv_seven, R.id.iv_eight, R.id.iv_nine};
	static final int[] NAMES = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six,
			R.id.tv_seven, R.id.tv_eight, R.id.tv_nine};

	private GalleryFlow flow() {
		return view(R.id.gf_tools);
	}

	private View slot(int page, int slot, int[] ids) {
		// A page is the flow's child at that index, so page 1 is the second child.
		return flow().getChildAt(page).findViewById(ids[slot]);
	}

	private void tapTool(int page, int slot) {
		slot(page, slot, SLOTS).performClick();
		idle();
	}

	private int icon(int page, int slot) {
		return shadowOf(((ImageView) slot(page, slot, ICONS)).getDrawable()).getCreatedFromResId();
	}

	/** The dots the indicator draws, true for a filled one. */
	private List<Boolean> dots() {
		List<Boolean> dots = new ArrayList<>();
		// Drawing onto a canvas that only records circles turns the indicator into one entry per
		// dot, in drawing order, where a filled paint marks the current page.
		view(R.id.cf_tools).draw(new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				dots.add(paint.getStyle() == Paint.Style.FILL);
			}
		});
		return dots;
	}

	private void openToolsTab() {
		start();
		click(R.id.tv_tools);
	}

	@Test
	public void tenToolsOnTwoPagesWithDotsThatFollowTheSwipe() {
		openToolsTab();
		assertEquals(2, flow().getChildCount());
		String[] names = {"WiFi", "GPS", "蓝牙", "亮度", "通话音量", "系统音量", "铃声音量", "媒体音量", "提示音量"};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) slot(0, i, NAMES)).getText().toString());
		}
		assertEquals("手电筒", ((TextView) slot(1, 0, NAMES)).getText().toString());
		// Two dots for two pages, with the first one filled while page one shows.
		assertEquals(List.of(true, false), dots());

		swipe(flow(), -flow().getWidth() * 0.6f);
		// After a 60% drag the flow settles exactly one page width along.
		assertEquals(flow().getWidth(), flow().getScrollX());
		assertEquals(List.of(false, true), dots());
		// A 10% drag back is too short to change page, so the scroll stays one width along.
		swipe(flow(), flow().getWidth() * 0.1f);
		assertEquals(flow().getWidth(), flow().getScrollX());
	}

	@Test
	public void wifiAndBluetoothSwitchWithTheirIconsAndGpsReports() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi starts off, so the first tap turns it on.
		wifi.setWifiEnabled(false);
		openToolsTab();
		tapTool(0, 0);
		assertEquals(true, wifi.isWifiEnabled());
		assertEquals(R.drawable.wifi_on, icon(0, 0));
		assertEquals("WIFI已经打开", toast());
		tapTool(0, 0);
		assertEquals(false, wifi.isWifiEnabled());
		assertEquals(R.drawable.wifi_off, icon(0, 0));

		// Bluetooth's starting state is read rather than set, and the expected icon is worked out
		// from it.
		boolean bluetooth = BluetoothAdapter.getDefaultAdapter().isEnabled();
		tapTool(0, 2);
		assertEquals(!bluetooth, BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertEquals(bluetooth ? R.drawable.bluetooth_off : R.drawable.bluetooth_on, icon(0, 2));

		LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// GPS starts enabled here, so the first tap turns it off and the second turns it back on.
		assertEquals(true, location.isProviderEnabled(LocationManager.GPS_PROVIDER));
		tapTool(0, 1);
		assertEquals("操作成功", toast());
		assertEquals(false, location.isProviderEnabled(LocationManager.GPS_PROVIDER));
		tapTool(0, 1);
		assertEquals(true, location.isProviderEnabled(LocationManager.GPS_PROVIDER));
	}

	/** A phone that refuses the app the location mode, as one does without WRITE_SECURE_SETTINGS. */
	@Implements(Settings.Secure.class)
	public static class RefusingSecureSettings extends ShadowSettings.ShadowSecure {
		@Implementation
		protected static boolean putInt(ContentResolver resolver, String name, int value) {
			// Every write to secure settings throws, which sends the GPS toggle down its failure
			// path.
			throw new SecurityException(name);
		}
	}

	@Test
	@Config(shadows = RefusingSecureSettings.class)
	public void gpsReportsFailureWhenTheSystemRefuses() {
		openToolsTab();
		tapTool(0, 1);
		assertEquals("操作失败", toast());
		// The provider stays enabled because the write never took effect.
		assertEquals(true, ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
				.isProviderEnabled(LocationManager.GPS_PROVIDER));
	}

	@Test
	public void brightnessStepsOneBandAndVolumesStepAndWrap() {
		// Starting at 100, one tap moves brightness to the next band, 160. The window then uses
		// 160 / 255 ≈ 0.627, and the icon shows the matching level.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
		openToolsTab();
		tapTool(0, 3);
		assertEquals(160, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
		assertEquals(160 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(R.drawable.state6, icon(0, 3));

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		int[] streams = {AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING,
				AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM};
		for (int i = 0; i < streams.length; i++) {
			assertEquals(0, audio.getStreamVolume(streams[i]));
			// Slots 4 to 8 are the five volumes in the order of streams; each starts at 0 and gets
			// one tap.
			tapTool(0, 4 + i);
		}
		// After one tap each, every stream is at 1 except music, which reaches 2 and whose icon
		// shows state2.
		int[] after = {1, 1, 1, 2, 1};
		for (int i = 0; i < streams.length; i++) {
			assertEquals("stream " + streams[i], after[i], audio.getStreamVolume(streams[i]));
		}
		assertEquals(R.drawable.state2, icon(0, 7));
		// Four more taps raise the call volume from 1 to 5, its top, shown as state9. One more tap
		// wraps it to 0 and state1.
		for (int volume = 2; volume <= 5; volume++) {
			tapTool(0, 4);
		}
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		assertEquals(R.drawable.state9, icon(0, 4));
		tapTool(0, 4);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		assertEquals(R.drawable.state1, icon(0, 4));
	}

	@Test
	public void torchTurnsOnThenOff() {
		openToolsTab();
		// The torch is on page two, so the flow is moved there before tapping.
		swipe(flow(), -flow().getWidth() * 0.6f);
		tapTool(1, 0);
		assertEquals(R.drawable.flash_on, icon(1, 0));
		assertEquals("手电筒已打开，请确认是否支持闪光灯", toast());
		tapTool(1, 0);
		assertEquals(R.drawable.flash_off, icon(1, 0));
		assertEquals("手电筒关闭", toast());
	}

	@Test
	public void longPressOpensTheToolsSystemSettings() {
		openToolsTab();
		String[] screens = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_DISPLAY_SETTINGS, Settings.ACTION_SOUND_SETTINGS};
		// The first five slots each open their own system settings screen on a long press, in the
		// same order as screens.
		for (int i = 0; i < screens.length; i++) {
			slot(0, i, SLOTS).performLongClick();
			assertEquals(screens[i], started().getAction());
		}
		// The torch has no settings screen: it shows a toast and starts nothing, so started()
		// yields null.
		slot(1, 0, SLOTS).performLongClick();
		assertEquals("手电筒不支持长按跳转", toast());
		assertNull(started());
	}
}
