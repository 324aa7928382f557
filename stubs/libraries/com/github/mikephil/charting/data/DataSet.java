// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet {
    private final List<Entry> mEntries;
    private final String mLabel;
    private float mLineWidth;

    public DataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }
}
