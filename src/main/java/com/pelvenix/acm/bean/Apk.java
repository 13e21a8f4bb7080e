package com.pelvenix.acm.bean;

import android.graphics.drawable.Drawable;

/**
 * 安装包文件: a Document (name, path and size) with the folder it lies in and the icon of the app
 * inside, null when the package can't be read.
 */
public class Apk extends Document {
	/**
	 * Filled from File.getParent when the SD card is searched.
	 */
	private String parentPath;
	/**
	 * Loaded with the archive's own path set as its source, as done in SoftwareUtils.searchApk.
	 */
	private Drawable icon;

	public String getParentPath() {
		return parentPath;
	}

	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}
