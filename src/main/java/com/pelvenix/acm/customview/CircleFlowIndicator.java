package com.pelvenix.acm.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot a page of the bound flow, the dot of the page shown filled and the others as
 * rings.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {
	private ViewFlow flow;
	private int current = 0;
	private float radius;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 4 dp in pixels: at density 2.0 the radius is 8 px, the ring stroke about 2.7 px and the
		// dot spacing 24 px.
		radius = 4 * getResources().getDisplayMetrics().density;
		paint.setColor(0xff3366cc);
		paint.setStrokeWidth(radius / 3);
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		flow = view;
		invalidate();
	}

	@Override
	public void setGalleryFlow(GalleryFlow view) {
		// GalleryFlow is a ViewFlow, so both bindings go through one path.
		setViewFlow(view);
	}

	@Override
	public void onSwitched(View view, int position) {
		current = position;
		invalidate();
	}

	/**
	 * While the pages are dragged the filled dot is the page that covers most of the flow.
	 */
	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		if (flow != null && flow.getWidth() > 0) {
			// Rounds the scroll offset to the nearest page: at width 480, h 250 gives (250 + 240)
			// / 480 = 1 and h 230 gives 0.
			current = (h + flow.getWidth() / 2) / flow.getWidth();
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Four radii plus padding leave one radius of space above and below a dot.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				resolveSize((int) (radius * 4) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = flow == null ? 0 : flow.getChildCount();
		float gap = radius * 3;
		// Centres the row, whose outer dot centres are gap * (count - 1) apart; with no flow the
		// count is 0 and nothing is drawn.
		float left = (getWidth() - gap * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + i * gap, getHeight() / 2f, radius, paint);
		}
	}
}
