/*
 * Overrides only measurement, so the grid reports its full content height.
 */
package com.lansabex.findaccountant.modules.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, so it does not fight a scrolling parent.
 */
public class GridViewNoConflict extends GridView {
    public GridViewNoConflict(Context context) {
        super(context);
    }

    public GridViewNoConflict(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewNoConflict(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size MeasureSpec can hold beside its two mode
        // bits; with AT_MOST the grid sizes itself to every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
