/*
 * Tests for the More tab, the settings screen it leads to, and how the main activity exits on the
 * back key. openSettings makes the main activity launch SettingsActivity, builds that activity
 * from the captured intent and keeps its expandable list in settingsList. tapSetting and the later
 * assertions then work on that list. Choices made by tapping are read back through prefs(), so
 * each step checks what the app actually stored.
 */
package com.pelvenix.acm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvenix.acm.constants.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class MoreTest extends AppTestBase {

	/**
	 * Set only by openSettings, so it stays null in tests that never open settings.
	 */
	private ExpandableListView settingsList;

	private SettingsActivity openSettings() {
		start();
		click(R.id.tv_more);
		tap((ListView) view(R.id.lv_more), 0);
		Intent intent = started();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric records a started activity without running it, so the settings screen is
		// built and set up by hand from the captured intent.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		settingsList = settings.findViewById(R.id.elv_settings);
		return settings;
	}

	/** Taps the row at that place of the settings list, a group's title or one of its choices. */
	private void tapSetting(int position) {
		View row = settingsList.getChildAt(position);
		// performClick returns false when the row has no click listener of its own; the list's
		// item click is then fired instead, with the position passed as the id too.
		if (!row.performClick()) {
			settingsList.performItemClick(row, position, position);
		}
		idle();
	}

	private void back() {
		// Only a key-down event for back is sent; idling afterwards lets any dialog or finish it
		// triggers take effect before the caller checks.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void moreTabOpensSettingsAndShowsAboutFeedbackAndHelp() {
		start();
		click(R.id.tv_more);
		ListView more = view(R.id.lv_more);
		String[] rows = {"设置", "关于", "反馈意见", "使用帮助"};
		// Slot 0 is unused because the settings row starts an activity instead of opening a
		// dialog, so the loop begins at 1 and settings is checked last.
		int[] texts = {0, R.string.about, R.string.contact, R.string.usinghelp};
		assertEquals(rows.length, count(more));
		for (int i = 1; i < rows.length; i++) {
			assertEquals(rows[i], rowText(more, i, R.id.tv_more_item));
			tap(more, i);
			assertEquals(rows[i], shadowOf(dialog()).getTitle());
			assertEquals(activity.getString(texts[i]), ((TextView) shadowOf(dialog()).getView()).getText().toString());
		}
		tap(more, 0);
		assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void settingsStoreTheStartTabAndTheExitMode() {
		SettingsActivity settings = openSettings();
		tapSetting(0);
		assertTrue(settingsList.isGroupExpanded(0));
		// Positions count the rows on screen. With group 0 expanded, its six choices take rows 1
		// to 6, so row 7 is group 1's title, and opening it collapses group 0.
		tapSetting(7);
		assertTrue(settingsList.isGroupExpanded(1));
		assertFalse(settingsList.isGroupExpanded(0));
		// With group 0 collapsed, group 1's title sits at row 1, so rows 2 and 3 are its two
		// choices: the first stores EXIT_NOTICE 0, the second stores 1.
		tapSetting(2);
		assertEquals(0, prefs().getInt(Constants.EXIT_NOTICE, 1));
		tapSetting(3);
		assertEquals(1, prefs().getInt(Constants.EXIT_NOTICE, 0));

		tapSetting(0);
		assertTrue(settingsList.isGroupExpanded(0));
		// Row 6, the last start-tab choice, stores 6 and also sets LAST_EXIT to 1.
		tapSetting(6);
		assertEquals(6, prefs().getInt(Constants.DEFAULT_HOME, 0));
		assertEquals(1, prefs().getInt(Constants.LAST_EXIT, 0));
		tapSetting(7);
		// Changing the exit-notice choice leaves LAST_EXIT as it was.
		tapSetting(2);
		assertEquals(1, prefs().getInt(Constants.LAST_EXIT, 0));
		tapSetting(0);
		// A plain tab choice, row 3, stores 3 and clears LAST_EXIT back to 0.
		tapSetting(3);
		assertEquals(3, prefs().getInt(Constants.DEFAULT_HOME, 0));
		assertEquals(0, prefs().getInt(Constants.LAST_EXIT, 1));
		// The rows are redrawn so the icon of the chosen row matches the stored choice before its
		// background resource is read.
		settingsList.invalidateViews();
		idle();
		assertEquals(R.drawable.search_radio_sel,
				shadowOf(settingsList.getChildAt(3).findViewById(R.id.tv_child_choice_icon).getBackground()).getCreatedFromResId());

		settings.findViewById(R.id.tv_return).performClick();
		assertTrue(settings.isFinishing());
		// A fresh start reads the stored start tab 3, which is one-based, so index 2, the process
		// tab, is the one shown.
		start();
		assertEquals(View.VISIBLE, view(R.id.rl_process_manager).getVisibility());
	}

	/** Android refuses a settings file that other apps may read or write to an app that targets 24 or later. */
	@Test
	public void startSettingsAndExitKeepTheSettingsFilePrivate() {
		// This is set on the shared application info before any activity is built, so it holds for
		// both the main and the settings activity.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		openSettings();
		back();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksBeforeExitingAndSavesTheTabWhenAsked() {
		// With LAST_EXIT set, confirming the exit records the open tab one-based: tools is index
		// 3, so DEFAULT_HOME ends as 4.
		prefs().edit().putInt(Constants.LAST_EXIT, 1).commit();
		start();
		click(R.id.tv_tools);
		back();
		assertEquals("确定退出手机管理吗？", shadowOf(dialog()).getTitle());
		// The negative button dismisses the question and leaves the activity running.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		back();
		// The dialog's own view toggles EXIT_NOTICE on each click, first to 0 and then back to 1.
		View mark = shadowOf(dialog()).getView();
		mark.performClick();
		assertEquals(0, prefs().getInt(Constants.EXIT_NOTICE, 1));
		mark.performClick();
		assertEquals(1, prefs().getInt(Constants.EXIT_NOTICE, 0));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// Confirming both finishes the activity and kills the app's own process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals(4, prefs().getInt(Constants.DEFAULT_HOME, 0));
	}

	@Test
	public void withoutTheNoticeBackExitsAtOnce() {
		prefs().edit().putInt(Constants.EXIT_NOTICE, 0).commit();
		start();
		back();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
		// No exit dialog opens, and because LAST_EXIT is unset, DEFAULT_HOME still reads 0, so no
		// tab was recorded.
		assertEquals(0, prefs().getInt(Constants.DEFAULT_HOME, 0));
	}
}
