/*
 * Gathers the installed apps and the APK files for the software screens, and shows the menus that
 * act on either. The constructor takes its PackageManager from mainActivity, which also hosts
 * every dialog, toast and started intent; softwareActivity is used only to reload the APK list
 * after a delete. getApplications reads the system's package list, while searchApk walks external
 * storage depth-first into one shared list. The two menu methods act on the dialog position
 * picked, then close the dialog.
 */
package com.pelvenix.acm.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.pelvenix.acm.activity.MainActivity;
import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.activity.SoftwareManagerActivity;
import com.pelvenix.acm.bean.Apk;
import com.pelvenix.acm.bean.Application;
import com.pelvenix.acm.constants.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SoftwareUtils {
	private MainActivity mainActivity;
	private SoftwareManagerActivity softwareActivity;
	private PackageManager packageManager;

	public SoftwareUtils(MainActivity mainActivity, SoftwareManagerActivity softwareActivity) {
		this.mainActivity = mainActivity;
		this.softwareActivity = softwareActivity;
		this.packageManager = mainActivity.getPackageManager();
	}

	/**
	 * 已安装的应用
	 */
	public List<Application> getApplications() {
		List<Application> applications = new ArrayList<Application>();
		// Flag 0 asks for no extra package details; one Application is built for each package, in
		// the order the PackageManager returns them.
		for (PackageInfo info : packageManager.getInstalledPackages(0)) {
			Application application = new Application();
			application.setName(info.applicationInfo.loadLabel(packageManager).toString());
			application.setIcon(info.applicationInfo.loadIcon(packageManager));
			application.setPackageName(info.packageName);
			application.setVersionName(info.versionName);
			application.setVersionCode(info.versionCode);
			applications.add(application);
		}
		return applications;
	}

	/**
	 * SD卡上所有的安装包, searched through every subfolder
	 */
	public ArrayList<Apk> searchApk() {
		ArrayList<Apk> apks = new ArrayList<Apk>();
		// The public method only seeds the recursion with the storage root and an empty list that
		// every level appends to.
		searchApk(Environment.getExternalStorageDirectory(), apks);
		return apks;
	}

	private void searchApk(File directory, ArrayList<Apk> apks) {
		File[] files = directory.listFiles();
		// listFiles gives null for a path that is no folder or can't be read, so such a folder
		// adds nothing and the search goes on with its siblings.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				searchApk(file, apks);
			} else if (file.getName().toLowerCase().endsWith(".apk")) {
				Apk apk = new Apk();
				apk.setName(file.getName());
				apk.setPath(file.getPath());
				apk.setParentPath(file.getParent());
				apk.setSize(file.length());
				// The icon is read from the package inside; a file that is no package has none.
				PackageInfo info = packageManager.getPackageArchiveInfo(file.getPath(), 0);
				if (info != null && info.applicationInfo != null) {
					ApplicationInfo appInfo = info.applicationInfo;
					// Both source paths are pointed at the archive so loadIcon reads the icon from
					// this file.
					appInfo.sourceDir = file.getPath();
					appInfo.publicSourceDir = file.getPath();
					apk.setIcon(appInfo.loadIcon(packageManager));
				}
				apks.add(apk);
			}
		}
	}

	/**
	 * 应用的操作菜单: the positions follow R.array.software_operate_menu
	 */
	public void showApplicationMenuAlertDialog(final Application application) {
		new AlertDialog.Builder(mainActivity).setTitle(application.getName())
				.setSingleChoiceItems(R.array.software_operate_menu, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:// 打开
							// This is null for a package with no launcher activity, which then
							// gets the failure toast.
							Intent intent = packageManager.getLaunchIntentForPackage(application.getPackageName());
							if (intent != null) {
								mainActivity.startActivity(intent);
							} else {
								mainActivity.createToast("打开失败");
							}
							break;
						case 1:// 卸载, the result reloads the list
							mainActivity.startActivityForResult(new Intent(Intent.ACTION_DELETE,
									Uri.parse("package:" + application.getPackageName())), Constants.SOFTEARE_UNSTALL);
							break;
						}
						// The dialog closes after any pick, including positions that no case
						// handles.
						dialog.dismiss();
					}
				}).create().show();
	}

	/**
	 * 安装包的操作菜单: the positions follow R.array.apk_operate_menu
	 */
	public void showApkMenuAlertDialog(String name, final String path) {
		new AlertDialog.Builder(mainActivity).setTitle(name)
				.setSingleChoiceItems(R.array.apk_operate_menu, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:// 安装, as the documents tab opens an APK; that path needs no DocumentManagerActivity
							new DocumentUtils(mainActivity, null).openApplication(path, Constants.TYPE_DOC_APK);
							break;
						case 1:// 删除
							// delete returns false on failure; the APK list is reloaded only after
							// a delete that worked.
							if (new File(path).delete()) {
								softwareActivity.refreshApks();
								mainActivity.createToast("删除成功");
							} else {
								mainActivity.createToast("删除失败");
							}
							break;
						}
						dialog.dismiss();
					}
				}).create().show();
	}
}
