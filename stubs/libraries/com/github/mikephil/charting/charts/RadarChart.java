// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {
    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
