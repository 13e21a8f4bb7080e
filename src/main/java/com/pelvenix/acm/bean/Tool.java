package com.pelvenix.acm.bean;

/**
 * 工具对象: the name shown under the tool and its icon's drawable id
 */
public class Tool {
	private String name;
	/**
	 * A drawable resource id, not a Drawable; it is 0 until set.
	 */
	private int icon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
