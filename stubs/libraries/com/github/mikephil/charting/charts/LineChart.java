// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
