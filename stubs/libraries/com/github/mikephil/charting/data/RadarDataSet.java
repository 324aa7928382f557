// Stand-in for MPAndroidChart 2.x (a chart renderer, not served by any registry): it keeps the data it is given and draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends DataSet {
    public RadarDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
