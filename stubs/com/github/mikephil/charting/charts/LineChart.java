// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain
// line chart drawn on the Canvas: left-axis labels and grid, x labels below, each data set as
// straight segments with point circles (and value texts), growing in with animateXY. It has no
// touch gestures, so the drag/scale/zoom switches are accepted only.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    /**
     * This axis is handed out for settings but never drawn, while MPAndroidChart draws a right
     * axis unless it is disabled.
     */
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    /**
     * The legend is never drawn here, while MPAndroidChart draws it by default.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private boolean drawBorders;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** The lines grow from left to right and from the bottom over these durations (ms). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, true);
        animate(durationMillisY, false);
    }

    private void animate(int duration, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty data leaves the view blank, while MPAndroidChart writes its no-data text.
        if (data == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        // round label step no smaller than the granularity, then the top on a step
        float step = Math.max(axisLeft.getGranularity(), niceStep((yMax - yMin) / (axisLeft.getLabelCount() - 1)));
        // The top is yMax rounded up to a whole step, with no extra headroom, whereas
        // MPAndroidChart adds 10 percent of the range above the highest value by default.
        float yTop = yMin + step * Math.max(1, (float) Math.ceil((yMax - yMin) / step));
        if (xMax == xMin) xMax = xMin + 1;

        paint.setTextSize(axisLeft.getTextSize() * density);
        float left = 8 * density + (axisLeft.isEnabled() ? paint.measureText(axisLeft.getFormattedLabel(yTop)) + 6 * density : 0);
        paint.setTextSize(xAxis.getTextSize() * density);
        // The x labels sit below the plot, whereas MPAndroidChart puts them on top until
        // setPosition changes it.
        float bottom = getHeight() - 8 * density - (xAxis.isEnabled() ? paint.getTextSize() + 6 * density : 0);
        float top = 12 * density;
        float right = getWidth() - 12 * density;

        if (axisLeft.isEnabled()) {
            paint.setTextSize(axisLeft.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v = yMin; v <= yTop + step / 2; v += step) {
                float y = bottom - (v - yMin) / (yTop - yMin) * (bottom - top);
                line(canvas, left, y, right, y, axisLeft.getGridColor(), axisLeft.getGridDashPathEffect());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(v), left - 6 * density, y + paint.getTextSize() / 3, paint);
            }
            line(canvas, left, top, left, bottom, axisLeft.getAxisLineColor(), null);
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float xStep = Math.max(xAxis.getGranularity(), (float) Math.ceil((xMax - xMin) / xAxis.getLabelCount()));
            for (float v = xMin; v <= xMax; v += xStep) {
                float x = left + (v - xMin) / (xMax - xMin) * (right - left);
                line(canvas, x, top, x, bottom, xAxis.getGridColor(), null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getFormattedLabel(v), x, bottom + 4 * density + paint.getTextSize(), paint);
            }
            line(canvas, left, bottom, right, bottom, xAxis.getAxisLineColor(), null);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        float xShown = xMin + (xMax - xMin) * phaseX;
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            int shown = 0;
            float[] points = new float[set.getEntryCount() * 2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() > xShown) break;
                float x = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
                float y = bottom - (e.getY() - yMin) * phaseY / (yTop - yMin) * (bottom - top);
                if (shown == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
                points[shown * 2] = x;
                points[shown * 2 + 1] = y;
                shown++;
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < shown; i++) {
                float x = points[i * 2], y = points[i * 2 + 1];
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleHoleRadius() * density, paint);
                }
                paint.setColor(set.getValueTextColor());
                // Value texts use the left axis formatter, whereas MPAndroidChart formats them
                // with the data set's own formatter.
                canvas.drawText(axisLeft.getFormattedLabel(set.getEntryForIndex(i).getY()), x, y - set.getCircleRadius() * density - 3 * density, paint);
            }
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(description.getTextSize() * density);
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - 8 * density, getHeight() - 4 * density, paint);
        }
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(color);
        paint.setPathEffect(effect);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    /** 1, 2 or 5 times a power of ten, at least the raw step. */
    private static float niceStep(float raw) {
        if (raw <= 0) return 1f;
        float power = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float fraction = raw / power;
        return (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * power;
    }
}
