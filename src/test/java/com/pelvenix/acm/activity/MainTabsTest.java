/*
 * Tests for the main screen's five tabs. Each test starts the activity, then either clicks a tab
 * label or presets the stored start tab. It then checks through assertOnlyTab that exactly one tab
 * container is visible, that its label is white, and that Constants.CURRENT_UI holds the matching
 * tab number.
 */
package com.pelvenix.acm.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelvenix.acm.constants.Constants;

import org.junit.Test;

public class MainTabsTest extends AppTestBase {
	static final int[] TABS = {R.id.rl_document_manager, R.id.rl_software_manager, R.id.rl_process_manager,
			R.id.rl_tools_manager, R.id.rl_more_manager};
	static final int[] LABELS = {R.id.tv_document, R.id.tv_software, R.id.tv_process, R.id.tv_tools, R.id.tv_more};

	private void assertOnlyTab(int shown) {
		for (int i = 0; i < TABS.length; i++) {
			assertEquals("tab " + i, i == shown ? View.VISIBLE : View.GONE, view(TABS[i]).getVisibility());
		}
		assertEquals(Color.WHITE, ((TextView) view(LABELS[shown])).getCurrentTextColor());
		// CURRENT_UI counts tabs from one, so index 0, the document tab, must read 1.
		assertEquals(shown + 1, Constants.CURRENT_UI);
	}

	@Test
	public void startsOnTheDocumentTab() {
		start();
		assertOnlyTab(0);
		assertEquals("文件", text(R.id.tv_document));
	}

	@Test
	public void eachTabLabelShowsItsTabAloneAndGreysTheOthers() {
		start();
		// The labels are walked from last to first, so the first click lands on a tab other than
		// the one shown at start.
		for (int i = LABELS.length - 1; i >= 0; i--) {
			click(LABELS[i]);
			assertOnlyTab(i);
			for (int j = 0; j < LABELS.length; j++) {
				if (j != i) {
					assertEquals(0xffaaaaaa, ((TextView) view(LABELS[j])).getCurrentTextColor());
				}
			}
		}
	}

	@Test
	public void savedDefaultHomeChoosesTheStartTab() {
		// The stored start tab is one-based: 3 opens index 2, the process tab.
		prefs().edit().putInt(Constants.DEFAULT_HOME, 3).commit();
		start();
		assertOnlyTab(2);
	}
}
