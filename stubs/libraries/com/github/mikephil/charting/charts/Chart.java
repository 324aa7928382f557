// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This Chart extends View; MPAndroidChart's Chart is an abstract ViewGroup.
 */
public class Chart<D> extends View {
    private D mData;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        mData = data;
    }

    public D getData() {
        return mData;
    }
}
