/*
 * Holds one process's data for display. Most setters only store the value. setTargetSdkVersion
 * also picks a readable version label, and setSize turns a byte count into a short KB or MB
 * string.
 */
package com.pelvenix.acm.bean;

import android.graphics.drawable.Drawable;

/**
 * 进程对象
 * 
 */

public class Process {
	String TAG="Process    ";
	private int pid,targetSdkVersion=0;
	private String name,packageName,size,mainActivity="";
	private Drawable icon;
	/**
	 * Stays "未知" until setTargetSdkVersion receives one of the levels it recognizes.
	 */
	private String androidVersion="未知";
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}
	/**
	 * @param packageName the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	/**
	 * @return the icon
	 */
	public Drawable getIcon() {
		return icon;
	}
	/**
	 * @param icon the icon to set
	 */
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	/**
	 * @return the mainActivity
	 */
	public String getMainActivity() {
		return mainActivity;
	}
	/**
	 * @param mainActivity the mainActivity to set
	 */
	public void setMainActivity(String mainActivity) {
		this.mainActivity = mainActivity;
	}
	/**
	 * @return the targetSdkVersion
	 */
	public int getTargetSdkVersion() {
		return targetSdkVersion;
	}
	/**
	 * @param targetSdkVersion the targetSdkVersion to set
	 */
	public void setTargetSdkVersion(int targetSdkVersion) {
		this.targetSdkVersion = targetSdkVersion;
		// Only levels 2 to 8 and 14 change the label. For example, 14 gives "android 4.0以上". Any
		// other level leaves the current label unchanged.
		switch (targetSdkVersion) {
		case 2:
			androidVersion="android 1.1以上";
			break;
		case 3:
			androidVersion="android 1.5以上";
			break;
		case 4:
			androidVersion="android 1.6以上";
			break;
		case 5:
			androidVersion="android 2.0以上";
			break;
		case 6:
			androidVersion="android 2.0.1以上";
			break;
		case 7:
			androidVersion="android 2.1以上";
			break;
		case 8:
			androidVersion="android 2.2以上";
			break;
		case 14:
			androidVersion="android 4.0以上";
			break;
		default://未知
			break;
		}
	}
	public String getAndroidVersion() {
		return androidVersion;
	}
	public String getSize() {
		return size;
	}
	public void setSize(int size) {
		// Values under 1048576 (1024*1024) become KB and larger ones become MB. For example, 1536
		// gives 1.5, shown as "1.5KB", and 3000000 gives 2.861…, shown as "2.8MB".
		if(size!=0){
			String s_size;
			int loc;
			if(size<1048576){
				s_size=size*1.0/1024+"";
				loc=s_size.indexOf('.');
				if(loc>0){
					// Keeps one digit after the point and cuts off the rest without rounding.
					s_size=s_size.substring(0, loc+2);
				}
				this.size=s_size+"KB";
			}
			else{
				s_size=(size*1.0/(1024*1024))+"";
				loc=s_size.indexOf('.');
				if(loc>0){
					s_size=s_size.substring(0, loc+2);
				}
				this.size=s_size+"MB";
			}

		}
		else{
			// A size of zero shows as "0MB", not "0KB".
			this.size="0MB";
		}
	}
	
}
