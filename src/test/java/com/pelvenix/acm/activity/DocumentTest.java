/*
 * Drives the documents tab through the helpers: each test writes files into the temporary folder,
 * starts the app, then taps rows, long-presses, picks menu items and presses dialog buttons,
 * checking the list, Constants.currentPath, toasts, started intents and the files on disk. Rows
 * are looked up by name wherever their order isn't what is tested. As the tests show, the
 * long-press menu positions are 0 delete, 1 cut, 2 copy, 3 paste and 4 rename.
 */
package com.pelvenix.acm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvenix.acm.constants.Constants;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

public class DocumentTest extends AppTestBase {

	private ListView list() {
		return view(R.id.lv_document);
	}

	private int iconOf(int position) {
		// Icons are compared by the drawable resource id their background was created from, read
		// through the shadow.
		return shadowOf(row(list(), position).findViewById(R.id.iv_icon).getBackground()).getCreatedFromResId();
	}

	private int find(String name) {
		return find(list(), R.id.tv_doc_name, name);
	}

	private void menu(String name, int item) {
		longPress(list(), find(name));
		pick(item);
	}

	@Test
	public void listsFoldersFirstWithIconsChildCountsAndPath() throws IOException {
		write(new File(folder, "zdir/a.txt"), 1);
		write(new File(folder, "zdir/b.txt"), 1);
		write(new File(folder, "Song.mp3"), 10);
		write(new File(folder, "clip.mp4"), 10);
		write(new File(folder, "photo.png"), 10);
		new File(folder, "empty").mkdir();
		start();
		// Only the five top-level entries are rows; a.txt and b.txt sit inside zdir.
		assertEquals(5, count(list()));
		// The two folders come first, empty before zdir, and the files follow.
		assertEquals("empty", rowText(list(), 0, R.id.tv_doc_name));
		assertEquals("zdir", rowText(list(), 1, R.id.tv_doc_name));
		// zdir's row shows its two children in brackets.
		assertEquals("(2)", rowText(list(), 1, R.id.tv_child));
		assertEquals(R.drawable.icon_folder, iconOf(1));
		assertEquals(R.drawable.icon_audio, iconOf(find("Song.mp3")));
		assertEquals(R.drawable.icon_video, iconOf(find("clip.mp4")));
		assertEquals(R.drawable.icon_picture, iconOf(find("photo.png")));
		assertEquals("路径：" + folder.getPath(), text(R.id.tv_current_path));
		assertEquals(View.GONE, view(R.id.tv_doc_null).getVisibility());

		// Tapping the empty folder enters it: no rows, and the empty-folder notice appears.
		tap(list(), 0);
		assertEquals(0, count(list()));
		assertEquals(View.VISIBLE, view(R.id.tv_doc_null).getVisibility());
	}

	@Test
	public void foldersAreEnteredAndLeftAndRootAndSdCardAreReached() throws IOException {
		write(new File(folder, "sub/inner.txt"), 1);
		start();
		tap(list(), 0);
		assertEquals(new File(folder, "sub").getPath(), Constants.currentPath);
		assertEquals("inner.txt", rowText(list(), 0, R.id.tv_doc_name));

		// tv_pre goes up one folder, back to the test folder.
		click(R.id.tv_pre);
		assertEquals(folder.getPath(), Constants.currentPath);
		assertEquals("sub", rowText(list(), 0, R.id.tv_doc_name));

		click(R.id.tv_root);
		assertEquals("/", Constants.currentPath);
		// At the root the path text turns red and tv_pre is no longer clickable.
		assertEquals(0xffff0000, ((TextView) view(R.id.tv_current_path)).getCurrentTextColor());
		// The row count matches File.listFiles of the root, so every entry there is listed.
		assertEquals(new File("/").listFiles().length, count(list()));
		assertFalse(view(R.id.tv_pre).isClickable());

		click(R.id.tv_sdcard);
		// The SD card button jumps to the fixed "/sdcard" path; while there it is disabled and the
		// root button enabled.
		assertEquals("/sdcard", Constants.currentPath);
		assertFalse(view(R.id.tv_sdcard).isClickable());
		assertTrue(view(R.id.tv_root).isClickable());
	}

	@Test
	public void tappingAFileAsksAndroidToOpenItByItsKind() throws IOException {
		String[][] kinds = {{"song.mp3", "audio/mp3"}, {"clip.mp4", "video/mp4"}, {"notes.txt", "text/txt"},
				{"app.apk", "application/vnd.android.package-archive"}, {"data.xyz", "*/*"}};
		for (String[] kind : kinds) {
			write(new File(folder, kind[0]), 1);
		}
		start();
		for (String[] kind : kinds) {
			tap(list(), find(kind[0]));
			// Each tap starts one intent, and started() takes them one at a time in order.
			Intent intent = started();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("file://" + new File(folder, kind[0]).getPath(), intent.getDataString());
			assertEquals(kind[1], intent.getType());
		}
	}

	@Test
	public void copyCutAndPasteCopyAndMoveFilesAndFolders() throws IOException {
		write(new File(folder, "dir/deep/x.txt"), 3);
		write(new File(folder, "target/keep.txt"), 1);
		write(new File(folder, "a.txt"), 5);
		start();
		// Pasting before any copy or cut only toasts that there is nothing to paste.
		menu("a.txt", 3);
		assertEquals("粘贴内容为空", toast());

		// After copying, keep.txt gives the target folder a row to long-press, since paste is
		// reached only through a row's menu and pastes into the folder shown.
		menu("a.txt", 2);
		tap(list(), find("target"));
		menu("keep.txt", 3);
		assertEquals("已粘贴", toast());
		assertTrue(new File(folder, "a.txt").exists());
		// A copy leaves the source in place and the new file holds the same 5 bytes.
		assertEquals(5, new File(folder, "target/a.txt").length());

		click(R.id.tv_pre);
		menu("dir", 1);
		tap(list(), find("target"));
		menu("keep.txt", 3);
		// Cutting a folder moves its whole tree and removes the source; the target then holds
		// keep.txt, a.txt and dir, three rows.
		assertEquals(3, new File(folder, "target/dir/deep/x.txt").length());
		assertFalse(new File(folder, "dir").exists());
		assertEquals(3, count(list()));
	}

	@Test
	public void pastingOverItselfFailsAndKeepsTheCutFileOrFolder() throws IOException {
		write(new File(folder, "dir/deep/x.txt"), 3);
		write(new File(folder, "a.txt"), 5);
		start();
		// Pasting a cut file into the folder it already lies in fails and leaves it untouched.
		menu("a.txt", 1);
		menu("a.txt", 3);
		assertEquals(5, new File(folder, "a.txt").length());
		assertEquals("粘贴失败", toast());

		menu("dir", 1);
		// A cut folder pasted into its own folder keeps its content.
		menu("dir", 3);
		assertEquals(3, new File(folder, "dir/deep/x.txt").length());
		tap(list(), find("dir"));
		// Pasting it from inside itself fails too and creates no dir/dir.
		menu("deep", 3);
		assertEquals("粘贴失败", toast());
		assertFalse(new File(folder, "dir/dir").exists());
		assertEquals(3, new File(folder, "dir/deep/x.txt").length());
	}

	@Test
	public void deleteAsksFirstAndRemovesFilesAndFoldersWithTheirContents() throws IOException {
		write(new File(folder, "dir/deep/x.txt"), 3);
		write(new File(folder, "a.txt"), 5);
		start();
		menu("a.txt", 0);
		// Delete first asks to confirm; the negative button keeps the file.
		assertEquals("确认删除", shadowOf(dialog()).getTitle());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(new File(folder, "a.txt").exists());

		menu("a.txt", 0);
		press(DialogInterface.BUTTON_POSITIVE);
		menu("dir", 0);
		// The positive button deletes, a folder together with its contents, and the list reloads
		// empty.
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(folder, "a.txt").exists());
		assertFalse(new File(folder, "dir").exists());
		assertEquals(0, count(list()));
	}

	@Test
	public void renameRenamesButRefusesANameThatExists() throws IOException {
		write(new File(folder, "a.txt"), 5);
		write(new File(folder, "b.txt"), 1);
		start();
		menu("a.txt", 4);
		((EditText) dialog().findViewById(R.id.et_rename)).setText("b.txt");
		press(DialogInterface.BUTTON_POSITIVE);
		// A name that already exists in the folder is refused with a toast.
		assertEquals("与当前文件夹下的文件名冲突", toast());

		menu("a.txt", 4);
		((EditText) dialog().findViewById(R.id.et_rename)).setText("c.txt");
		press(DialogInterface.BUTTON_POSITIVE);
		// A second dialog follows the first and must be confirmed too before the file is renamed.
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(folder, "a.txt").exists());
		assertEquals(5, new File(folder, "c.txt").length());
		// The list is reloaded and shows the file under its new name.
		assertEquals("c.txt", rowText(list(), find("c.txt"), R.id.tv_doc_name));
	}
}
