/*
 * Stand-in for MPAndroidChart's LineChart, which no registry here serves. The app only places it in a layout
 * (ActivitySheetDetail's statistics card) and gives it no data, so it is a plain view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
