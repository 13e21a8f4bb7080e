/*
 * Carries one installed app as SoftwareUtils.getApplications fills it from a PackageInfo: its
 * label, package name, version name and code, and icon.
 */
package com.pelvenix.acm.bean;

import android.graphics.drawable.Drawable;

/**
 * 已安装的应用
 */
public class Application {
	/**
	 * name holds the loaded label, not the package name.
	 */
	private String name, packageName, versionName;
	/**
	 * versionCode stays 0 until it is set; every setter stores its value as given, with no checks.
	 */
	private int versionCode;
	private Drawable icon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}
