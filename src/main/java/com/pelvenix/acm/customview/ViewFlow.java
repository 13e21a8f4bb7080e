package com.pelvenix.acm.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A horizontal pager over an Adapter: each adapter view is a page as wide as this view, and a
 * horizontal swipe moves to the next or previous page.
 */
public class ViewFlow extends ViewGroup {

	/**
	 * Called with the page's view and position each time another page is shown.
	 */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private ViewSwitchListener viewSwitchListener;
	protected FlowIndicator indicator;
	private int currentPage = 0;
	private float downX, downY;
	private int touchSlop;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * Adds every adapter view at once, so the pages' views can be looked up right after.
	 */
	public void setAdapter(Adapter adapter) {
		// Old pages are dropped first, so a new adapter replaces the pages instead of appending to
		// them.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		// Back to the first page; onLayout scrolls there on the next layout pass.
		currentPage = 0;
		requestLayout();
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		this.viewSwitchListener = listener;
	}

	/**
	 * Shows the page at position, or the nearest one that exists; the listener and the bound
	 * indicator hear of it when that is another page.
	 */
	public void setSelection(int position) {
		// Clamps to the existing pages: with 2 pages, -1 gives 0 and 5 gives 1; with none the
		// result is 0.
		int page = Math.max(0, Math.min(position, getChildCount() - 1));
		// Scrolls even when the page is unchanged, which snaps a partly dragged page back into
		// place.
		scrollTo(page * getWidth(), 0);
		if (page != currentPage) {
			currentPage = page;
			if (viewSwitchListener != null) {
				viewSwitchListener.onSwitched(getChildAt(page), page);
			}
			if (indicator != null) {
				indicator.onSwitched(getChildAt(page), page);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every page is measured to exactly this view's size, whatever its own layout asks for.
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Pages sit side by side: at width 480, page 1 spans 480 to 960, and the scroll offset
			// picks the visible one.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Keeps the current page in view after a resize changes the width.
		scrollTo(currentPage * width, 0);
	}

	/**
	 * Takes the gesture from the page once the finger moves further sideways than up or down.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The down point is shared with onTouchEvent, which measures its moves from here.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = Math.abs(ev.getX() - downX);
			// Only a mostly sideways move past the system touch slop is taken; vertical drags stay
			// with the page.
			return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
		}
		return false;
	}

	/**
	 * The pages follow the finger; on release a move of more than a quarter of the width goes to
	 * the next or previous page, a shorter one back to the current page.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int width = getWidth();
		// Measured from the last ACTION_DOWN seen here or in onInterceptTouchEvent; negative when
		// the finger moves left.
		float dx = ev.getX() - downX;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			int x = currentPage * width - (int) dx;
			// Follows the finger but never scrolls past the first or the last page.
			scrollTo(Math.max(0, Math.min(x, (getChildCount() - 1) * width)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// At width 480, a drag more than 120 px to the left goes to the next page.
			if (dx < -width / 4) {
				setSelection(currentPage + 1);
			} else if (dx > width / 4) {
				setSelection(currentPage - 1);
			} else {
				// A short drag still calls setSelection, which scrolls back to the start of the
				// page.
				setSelection(currentPage);
			}
			break;
		}
		return true;
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		// The indicator hears every scroll, both while dragging and from setSelection.
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}
}
