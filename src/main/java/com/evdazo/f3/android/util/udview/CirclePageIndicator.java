/*
 * Custom view drawing one ring per page in a row centred across its width, filling the ring of the
 * current page. It listens to a ViewPager attached with setViewPager and redraws on page
 * selection; setItemCount and setCurrentItem update its state and redraw.
 */
package com.evdazo.f3.android.util.udview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图指示器：每页一个圆点，当前页实心，随 ViewPager 翻页
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private ViewPager mViewPager;
	private int mItemCount;
	private int mCurrentItem;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		// setOnPageChangeListener replaces any listener already set on the pager this way.
		mViewPager.setOnPageChangeListener(this);
	}

	public void setItemCount(int count) {
		mItemCount = count;
		invalidate();
	}

	public void setCurrentItem(int item) {
		// Requires setViewPager first, since the change is forwarded to the pager.
		mViewPager.setCurrentItem(item);
		mCurrentItem = item;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Sizes follow the view's height: a 40 px tall view gives radius 10 and centres 30 apart.
		float radius = getHeight() / 4f;
		float gap = radius * 3;
		// Centres the row: with width 200, radius 10 and 3 pages the centres span 60, so the first
		// sits at (200 − 60) / 2 = 70, then 100 and 130; with no pages nothing is drawn.
		float left = (getWidth() - gap * (mItemCount - 1)) / 2;
		for (int i = 0; i < mItemCount; i++) {
			mPaint.setStyle(i == mCurrentItem ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + gap * i, getHeight() / 2f, radius, mPaint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentItem = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
