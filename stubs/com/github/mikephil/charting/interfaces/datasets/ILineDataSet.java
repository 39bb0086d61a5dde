// Stand-in for MPAndroidChart (com.github.mikephil.charting): what the chart reads from a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    /** Sizes in dp. */
    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    float getCircleHoleRadius();

    boolean isDrawCircleHoleEnabled();

    int getValueTextColor();

    float getValueTextSize();
}
