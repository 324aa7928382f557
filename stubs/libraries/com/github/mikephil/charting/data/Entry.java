// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.data;

/**
 * A value at an index of the chart's labels.
 */
public class Entry {
    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }
}
