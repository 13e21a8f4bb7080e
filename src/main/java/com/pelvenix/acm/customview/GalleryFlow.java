package com.pelvenix.acm.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tools tab's pager: a ViewFlow that a FlowIndicator follows.
 */
public class GalleryFlow extends ViewFlow {

	public GalleryFlow(Context context) {
		super(context);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Binds both ways: the flow reports switches and scrolls to the indicator, and the indicator
	 * reads the flow's child count.
	 */
	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		flowIndicator.setGalleryFlow(this);
	}
}
