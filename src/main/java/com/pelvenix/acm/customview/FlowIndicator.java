package com.pelvenix.acm.customview;

/**
 * A ViewSwitchListener that can also be bound to either a ViewFlow or a GalleryFlow.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	/**
	 * Bind the view flow to this indicator to support scroll callbacks.
	 * @param view
	 */
	public void setViewFlow(ViewFlow view);
	
	/**
	 * Bind the gallery flow to this indicator to support scroll callbacks.
	 * @param view
	 */
	public void setGalleryFlow(GalleryFlow view);
	
	/**
	 * Callback trigger used for scrolling on background
	 * @param h the current x position of the FlowLayout
	 * @param v the current y position of the FlowLayout
	 * @param oldh the old x position of the FlowLayout
	 * @param oldv the old y position of the FlowLayout
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);

}
