// Stand-in for MPAndroidChart (com.github.mikephil.charting): a vertical axis (the left one has
// the labels and the horizontal grid).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
