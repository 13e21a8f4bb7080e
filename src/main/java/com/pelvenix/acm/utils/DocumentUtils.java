/*
 * Lists, opens and edits files on storage for the document manager screen. getFileDirectory turns
 * a directory into sorted Document entries, or hands a plain file to openApplication, which fires
 * an ACTION_VIEW intent whose MIME type is built from the type code. Copy, cut and paste
 * communicate only through the static clipboard in Constants, so fileCopy or fileCut must run
 * before a paste has a source. After a paste, and after a delete or rename that succeeds, the
 * activity's list is rebuilt from Constants.currentPath.
 */
package com.pelvenix.acm.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.pelvenix.acm.activity.DocumentManagerActivity;
import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.bean.Document;
import com.pelvenix.acm.constants.Constants;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Takes the screen's activity as well as a context, because changes end by pushing a freshly built
 * list to it.
 */
public class DocumentUtils {
	private Context context;
	private LayoutInflater inflater;
	private PopupWindow fileMenuWindow = null; // 文件的菜单
	private DocumentManagerActivity docActivity;

	public DocumentUtils(Context context, DocumentManagerActivity docActivity) {
		this.context = context;
		this.docActivity = docActivity;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Returns the entries of path sorted by ComparatorDoc, or returns null after opening path as a
	 * file when it is not a directory; type matters only in that file case. A directory that can't
	 * be listed still gives an empty list, because files is null but isDirectory holds. The
	 * refresh calls pass currentPath with TYPE_DOC_DIRECTORY and so get a list back.
	 */
	public ArrayList<Document> getFileDirectory(String path, int type) {
		File directory = new File(path);
		File[] files = directory.listFiles();
		if (files != null || directory.isDirectory()) {
			int count = 0;
			if (files != null) {
				count = files.length;
			}
			ArrayList<Document> fileList = new ArrayList<Document>();
			for (int i = 0; i < count; i++) {
				File file = files[i];
				Document doc = new Document();
				doc.setName(file.getName());
				if (file.isDirectory()) {
					doc.setType(Constants.TYPE_DOC_DIRECTORY);
				} else {
					doc.setTypeByName();
				}

				// list() is null for a plain file, so only folders get a child count, which covers
				// files and folders one level down.
				String child[] = file.list();
				if (child != null) {// 设置子文件和子文件夹的总数
					doc.setChild(child.length);
				}

				file.lastModified();// 上次更改时间
				// For a folder, File.length does not give the total size of its contents.
				doc.setSize(file.length());// 设置文件大小

				doc.setPath(file.getPath()); // 设置文件的路径
				fileList.add(doc);
			}

			// Sorting by type first puts folders, type 0, ahead of every other type.
			Collections.sort(fileList, new ComparatorDoc());// 根据文档的类型排序
			return fileList;
		} else {
			// 如果是文件则调用对应的应用程序打开
			openApplication(path, type);
			return null;
		}
	}

	/**
	 * 打开系统可以识别的各种应用程序
	 */
	public void openApplication(String path, int type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		switch (type) {
		// A fixed package-archive MIME type is used here instead of one derived from the
		// extension.
		case Constants.TYPE_DOC_APK:
			intent.setDataAndType(Uri.parse("file://" + path),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
			break;
		case Constants.TYPE_DOC_AUDIO:

			// The extension is taken without its dot, so "a.mp3" gives "audio/mp3".
			intent.setDataAndType(
					Uri.parse("file://" + path),
					"audio/"
							+ path.substring(path.lastIndexOf('.') + 1,
									path.length()));
			context.startActivity(intent);
			break;
		case Constants.TYPE_DOC_VIDEO:

			// Same suffix as above, built with the "video/" prefix.
			intent.setDataAndType(
					Uri.parse("file://" + path),
					"video/"
							+ path.substring(path.lastIndexOf('.') + 1,
									path.length()));
			context.startActivity(intent);
			break;
		case Constants.TYPE_DOC_PICTURE:

			// For example "photo.png" gives "image/png", and the text case below turns "notes.txt"
			// into "text/txt".
			intent.setDataAndType(
					Uri.parse("file://" + path),
					"image/"
							+ path.substring(path.lastIndexOf('.') + 1,
									path.length()));
			context.startActivity(intent);
			break;
		case Constants.TYPE_DOC_TEXT:

			intent.setDataAndType(
					Uri.parse("file://" + path),
					"text/"
							+ path.substring(path.lastIndexOf('.') + 1,
									path.length()));
			context.startActivity(intent);
			break;
		case Constants.TYPE_DOC_UNKNOW:

			// The wildcard type lets any app that views files be offered for a file of unknown
			// type.
			intent.setDataAndType(Uri.parse("file://" + path), "*/*");
			context.startActivity(intent);
			break;
		}
	}

	/**
	 * 文件菜单操作
	 */
	public void showFileMenuAlertDialog(final File file, int pos) {
		// The which index maps to delete, cut, copy, paste and rename in that order, so
		// R.array.file_operate_menu must list its items in the same order. Passing -1 shows the
		// list with no item checked, and any choice closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(file.getName())
				.setSingleChoiceItems(R.array.file_operate_menu, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:
									fileDelete(file);
									break;
								case 1:
									fileCut(file);
									break;
								case 2:
									fileCopy(file);
									break;
								case 3:
									// Paste reads only the shared clipboard, not the tapped file,
									// which here just opened the menu.
									if (Constants.source_paste_path == null
											|| "".equals(Constants.source_paste_path)) {
										Toast.makeText(context, "\u7c98\u8d34\u5185\u5bb9\u4e3a\u7a7a",
												Toast.LENGTH_SHORT).show();
									} else {
										// 判断文件还是文件夹
										File temp = new File(
												Constants.source_paste_path);
										boolean pasted;
										// A folder is pasted as a new folder of the same name
										// under currentPath, while a file is copied into
										// currentPath itself because filePaste appends the name.
										// For example, source "/sdcard/a" pasted while in
										// "/sdcard/b" lands at "/sdcard/b/a" either way.
										if (temp.isDirectory()) {
											pasted = directoryPaste(
													Constants.source_paste_path,
													Constants.currentPath + "/"
															+ temp.getName());
										} else {
											pasted = filePaste(
													Constants.source_paste_path,
													Constants.currentPath);
										}
										// The source is deleted and the clipboard cleared only if
										// the copy above succeeded.
										if (!Constants.isCopy && pasted) { // 如果是剪切那么剪切后删除源目录和文件
											deleteFile(new File(
													Constants.source_paste_path));
											// A copy never reaches this line, so its path stays on
											// the clipboard and can be pasted again.
											Constants.source_paste_path = "";
										}
										// 粘贴后刷新界面
										docActivity.refreshFiles(getFileDirectory(
												Constants.currentPath, Constants.TYPE_DOC_DIRECTORY));
										// The list above is rebuilt whether or not the paste
										// worked, so a partly copied folder still shows up.
										Toast.makeText(context, pasted ? "\u5df2\u7c98\u8d34"
												: "\u7c98\u8d34\u5931\u8d25",
												Toast.LENGTH_SHORT).show();
									}

									break;
								case 4:
									fileRename(file);
									break;
								}
								dialog.dismiss();
							}
						});
		builder.create().show();

	}

	/**
	 * Deletion runs only from the positive button of a confirmation dialog, whose message is
	 * worded differently for a folder and for a file, and the list is refreshed only when
	 * deleteFile returns true.
	 */
	public void fileDelete(final File file) {
		new AlertDialog.Builder(context)
				.setPositiveButton("\u786e\u8ba4",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (deleteFile(file)) {
									Toast.makeText(
											context,
											file.getPath() + "\n"
													+ "\u5220\u9664\u6210\u529f",
											Toast.LENGTH_SHORT).show();
									//刷新文件
									docActivity.refreshFiles(getFileDirectory(Constants.currentPath, Constants.TYPE_DOC_DIRECTORY));
								} else {
									Toast.makeText(
											context,
											file.getPath() + "\n"
													+ "\u5220\u9664\u5931\u8d25",
											Toast.LENGTH_SHORT).show();
								}
							}
						})
				.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setTitle("\u786e\u8ba4\u5220\u9664")
				.setMessage(
						(file.isDirectory() ? "\u6587\u4ef6\u5939: " : "\u6587\u4ef6: ")
								+ file.getName()).show();
	}

	/*
	 * 删除目录，不能直接删除，因为目录里可以有文件，所以要遍历删除文件
	 */
	public boolean deleteFile(File file) {
		// Returns true only when file itself was removed; any exception, such as one from a folder
		// that can't be listed, ends as false.
		boolean result = false;
		try {
			if (!file.isDirectory()) {
				result = file.delete();
			} else {
				if (file.exists()) {
					File files[] = file.listFiles();

					// Plain files are deleted without checking the result, but any file left
					// behind makes the final delete of the folder fail. A subfolder that can't be
					// removed stops the walk at once and returns false, leaving the remaining
					// entries in place.
					for (int i = 0; i < files.length; i++) {
						if (files[i].isDirectory()) {
							if (!deleteFile(files[i])) {
								return result;
							}
						} else {
							files[i].delete();

						}
					}
					result = file.delete();
				}
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 文件的复制
	 */
	public void fileCopy(File file) {
		// Only the path is stored and nothing is read until the paste, so the source is copied as
		// it is at paste time.
		Constants.source_paste_path = file.getPath();
		Constants.isCopy = true;// 复制
		Toast.makeText(context, Constants.source_paste_path + "\n" + "\u5df2\u590d\u5236",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 文件的剪切
	 */
	public void fileCut(File file) {
		Constants.source_paste_path = file.getPath();
		// false marks a cut, so the next successful paste deletes the source.
		Constants.isCopy = false;
		Toast.makeText(context, Constants.source_paste_path + "\n" + "\u5df2\u526a\u5207",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Copies a directory tree recursively, creating each target directory with mkdir, which
	 * creates one level only. Each file is copied by filePaste. Returns true only if every file was
	 * copied.
	 */
	public boolean directoryPaste(String fromCopyLocation, String saveLocation) {
		// Starts false, so a missing source or a refused target returns false without writing
		// anything.
		boolean result = false;

		File fromFile = new File(fromCopyLocation);
		String from, to;
		try {
			// Canonical forms with a trailing '/' make the prefix test below match whole path
			// parts: from "/sdcard/a/" refuses "/sdcard/a/b/" but allows "/sdcard/ab/".
			from = fromFile.getCanonicalPath() + "/";
			to = new File(saveLocation).getCanonicalPath() + "/";
		} catch (IOException e) {
			return false;
		}
		// A folder pasted onto itself or into one of its own folders would be copied over its own
		// files or without end, so that paste fails.
		if (fromFile.exists() && !to.startsWith(from)) {
			File files[] = fromFile.listFiles();
			File toFile = new File(saveLocation);
			if (!toFile.exists()) {
				toFile.mkdir();
			}

			// listFiles is null for an unreadable directory, and the paste then fails.
			if (files == null) {
				return false;
			}
			int count = files.length;
			result = true;

			for (int i = 0; i < count; i++) {
				File file = files[i];
				if (files[i].isDirectory()) {// 目录则递归
					// The recursive call comes before && result, so every entry is still tried
					// after one fails, and the result stays false from then on.
					result = directoryPaste(file.getPath(), saveLocation + "/"
							+ file.getName()) && result;
				} else {// 文件直接拷贝即可
					result = filePaste(file.getPath(), saveLocation) && result;
				}
			}
		}
		return result;
	}

	/**
	 * Copies one file into the saveLocation directory under the same name. An existing file with
	 * that name is overwritten, but not the file itself. Returns true only if the file was copied.
	 */
	public boolean filePaste(String fromCopyLocation, String saveLocation) {
		InputStream in = null;
		OutputStream out = null;
		boolean result = false;

		// Copies in 1 KB chunks, and read returns -1 at end of file, which ends the loop.
		byte b[] = new byte[1024];

		File fromFile = new File(fromCopyLocation);
		// A source that does not exist returns false without opening anything.
		if (fromFile != null && fromFile.exists()) {
			try {
				// A file pasted into its own folder would be opened for writing over itself.
				if (new File(saveLocation, fromFile.getName()).getCanonicalFile()
						.equals(fromFile.getCanonicalFile())) {
					return false;
				}
				in = new FileInputStream(fromFile.getPath());

				// FileOutputStream truncates an existing target, which is why the same-file check
				// above must run before it.
				out = new FileOutputStream(saveLocation + "/"
						+ fromFile.getName());// 保存的地址

				// 读取源文件的内容
				int c;
				while ((c = in.read(b)) > 0) {
					// 保存移动的文件
					out.write(b, 0, c);
				}
				result = true;

			} catch (FileNotFoundException e) {
				System.out.println("\u672a\u627e\u5230\u6587\u4ef6");
				e.printStackTrace();
			} catch (IOException e) {
				System.out.println("\u5199\u5165\u9519\u8bef");
				e.printStackTrace();
			}

			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				System.out.println("\u5f02\u5e38\u5173\u95ed");
			}
		}
		return result;
	}

	/**
	 * 文件重命名
	 */
	public void fileRename(final File file) {
		// Two dialogs run in turn. The first takes the new name, filled in with the current one,
		// and rejects a name already used in the same folder. The second confirms, then checks for
		// slashes and renames. The target always stays in the file's parent folder.
		final String parentPath = file.getParent();
		// 打开一个新的自定义布局窗体
		LayoutInflater factory = LayoutInflater.from(context);
		View layout = factory.inflate(R.layout.file_rename, null);
		final EditText et_rename = (EditText) layout
				.findViewById(R.id.et_rename);
		et_rename.setText(file.getName());
		new AlertDialog.Builder(context)
				.setTitle("\u91cd\u547d\u540d")
				.setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						final String newfileName = et_rename.getText()
								.toString();

						// A new name containing '/' would point into another directory, so the check
						// below refuses it as well as a backslash.
						final File newFile = new File(parentPath + "/"
								+ newfileName);
						// Leaving the name unchanged finds the file itself here, so it is reported
						// as a clash.
						if (newFile.exists()) {
							Toast.makeText(context, "\u4e0e\u5f53\u524d\u6587\u4ef6\u5939\u4e0b\u7684\u6587\u4ef6\u540d\u51b2\u7a81",
									Toast.LENGTH_SHORT).show();
						} else {// 不存在该名称的文件夹

							new AlertDialog.Builder(context)
									.setTitle("\u6ce8\u610f")
									.setMessage(
											"\u786e\u5b9a\u8981\u4fee\u6539"
													+ (file.isDirectory() ? "\u6587\u4ef6\u5939["
															: "\u6587\u4ef6[")
													+ file.getName() + "]\u540d\u79f0\u4e3a["
													+ newfileName + "]\u5417?")
									.setPositiveButton(
											"\u786e\u5b9a",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													// Folders and files go through the same slash check
													// and rename; only their toast strings differ.
													if (file.isDirectory()) {// 处理文件夹
														if (newfileName
																.indexOf("\\") == -1
																&& newfileName.indexOf("/") == -1) {// 不含\和/
															// renameTo returns false instead of throwing when it
															// can't rename, and the list is rebuilt only on
															// true.
															if (file.renameTo(newFile)) {// 修改成功则刷新主界面
																// 刷新
																docActivity.refreshFiles(getFileDirectory(
																		Constants.currentPath,
																		Constants.TYPE_DOC_DIRECTORY));
																Toast.makeText(
																		context,
																		"\u4fee\u6539\u6210\u529f",
																		Toast.LENGTH_SHORT).show();
															} else {
																Toast.makeText(
																		context,
																		"\u4fee\u6539\u5931\u8d25",
																		Toast.LENGTH_SHORT)
																		.show();
															}

														} else {
															Toast.makeText(
																	context,
																	"\u683c\u5f0f\u9519\u8bef(\u4e0d\u5305\u542b//)",
																	Toast.LENGTH_SHORT)
																	.show();
														}

													} else {// 处理文件
														if (newfileName
																.indexOf("\\") == -1
																&& newfileName.indexOf("/") == -1) {// 不含\和/
															if (file.renameTo(newFile)) {// 修改成功则刷新主界面
																// 刷新
																docActivity.refreshFiles(getFileDirectory(
																		Constants.currentPath,
																		Constants.TYPE_DOC_DIRECTORY));
																Toast.makeText(
																		context,
																		"\u4fee\u6539\u9648\u529f",
																		Toast.LENGTH_SHORT).show();
															} else {
																Toast.makeText(
																		context,
																		"\u4fee\u6539\u5931\u8d25",
																		Toast.LENGTH_SHORT)
																		.show();
															}

														} else {
															Toast.makeText(
																	context,
																	"\u683c\u5f0f\u9519\u8bef(\u4e0d\u5305\u542b//)",
																	Toast.LENGTH_SHORT)
																	.show();
														}
													}
												}
											})
									.setNegativeButton(
											"\u53d6\u6d88",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
												}
											}).show();
						}

					}
				})
				.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.setView(layout)
				// 自定义的布局框
				.show();
	}

	/**
	 * 判断手机SD卡是否可用
	 * 
	 * @return
	 */
	public boolean CheckSDCard() {
		// A card mounted read-only reports MEDIA_MOUNTED_READ_ONLY, so this returns false for it
		// as well.
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			return true;
		} else {
			return false;
		}
	}

	public void searchFile(final String suffix, String path) {
		FileFilter filter = new FileFilter() {
			public boolean accept(File pathname) {
				if (pathname.isFile()
						&& pathname.getAbsolutePath().toLowerCase()
								.endsWith(suffix)) {
					return true;
				}
				return false;
			}
		};
	}

	// 自定义比较器
	public class ComparatorDoc implements Comparator<Document> {

		/**
		 * Returns 0 when either side or either name is null. Types are compared as decimal
		 * strings, which for the single-digit codes "0" to "6" matches numeric order. Equal types
		 * then compare names in lower case, so "b.txt" sorts after "A.txt".
		 */
		public int compare(Document object1, Document object2) {
			if (object1 == null || object2 == null
					|| object1.getName() == null || object2.getName() == null) {
				return 0;
			}
			int result = ("" + object1.getType()).compareTo("" + object2
					.getType());
			if (result == 0) {
				result = object1.getName().toLowerCase()
						.compareTo(object2.getName().toLowerCase());
			}
			return result;
		}
	}
}
