// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {
    private int mColor;
    private int mCircleColor;
    private float[] mDash;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDash = new float[]{lineLength, spaceLength, phase};
    }
}
