// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels of the x axis and the data sets drawn over them.
 */
public class ChartData<S extends DataSet> {
    private final List<String> mXVals;
    private final List<S> mDataSets = new ArrayList<>();

    public ChartData(List<String> xVals) {
        mXVals = xVals;
    }

    public void addDataSet(S dataSet) {
        mDataSets.add(dataSet);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }
}
