/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what
 * this app calls. A View that draws its BarData: each entry as a bar from 0 to its value, scaled
 * so the x range (the axis minimum and maximum, else the bars' extent, at most the visible range
 * wide) and the y range (from the axis minimum, else 0 or the lowest value, to the axis maximum,
 * else the highest value) fill the view less room for the axis labels; then the values above the
 * bars (through each set's formatter, LargeValueFormatter when it has none), grid lines, axis
 * lines, axis labels from the axes' formatters and the legend.
 * It does not zoom, scroll or highlight.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    private static final float LABEL_TEXT_DP = 10f;
    private static final float LABEL_GAP_DP = 4f;

    private BarData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final IValueFormatter defaultValueFormatter = new LargeValueFormatter();
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.BLACK);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    /** Shows at least minXRange and at most maxXRange x units. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        this.visibleXRangeMinimum = minXRange;
        this.visibleXRangeMaximum = maxXRange;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** With false the chart takes no touch events. */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** This stand-in never zooms, so this only records the choice. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /** Puts the bars of the data sets side by side per x index; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        data.groupBars(fromX, groupSpace, barSpace);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float labelTextSize = LABEL_TEXT_DP * density;
        float gap = LABEL_GAP_DP * density;
        textPaint.setTextSize(labelTextSize);
        float lineHeight = textPaint.getFontSpacing();

        // x range
        float halfBar = data.getBarWidth() / 2f;
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin() - halfBar;
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax() + halfBar;
        if (xMax - xMin > visibleXRangeMaximum) {
            xMax = xMin + visibleXRangeMaximum;
        } else if (xMax - xMin < visibleXRangeMinimum) {
            xMax = xMin + visibleXRangeMinimum;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }

        // y range, taken from the left axis' settings
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        float yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : Math.max(0f, data.getYMax());
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        List<Float> leftValues = yLabelValues(axisLeft, yMin, yMax);
        List<Float> rightValues = yLabelValues(axisRight, yMin, yMax);
        List<String> leftLabels = formatAll(axisLeft, leftValues);
        List<String> rightLabels = formatAll(axisRight, rightValues);

        // the drawing area: the view less its padding, the axis labels and the legend
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (axisLeft.isEnabled()) {
            content.left += widest(leftLabels) + gap;
        }
        if (axisRight.isEnabled()) {
            content.right -= widest(rightLabels) + gap;
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= lineHeight + gap;
            } else {
                content.top += lineHeight + gap;
            }
        }
        if (legend.isEnabled()) {
            content.bottom -= lineHeight + gap;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float xScale = content.width() / (xMax - xMin);
        float yScale = content.height() / (yMax - yMin);

        // y grid lines and labels
        drawYAxis(canvas, axisLeft, leftValues, leftLabels, content, yMin, yScale, true, gap);
        drawYAxis(canvas, axisRight, rightValues, rightLabels, content, yMin, yScale, false, gap);

        // bars, clipped to the drawing area
        canvas.save();
        canvas.clipRect(content);
        float zeroY = content.bottom - (Math.max(yMin, Math.min(yMax, 0f)) - yMin) * yScale;
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float left = content.left + (entry.getX() - halfBar - xMin) * xScale;
                float right = content.left + (entry.getX() + halfBar - xMin) * xScale;
                float valueY = content.bottom - (entry.getY() - yMin) * yScale;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(valueY, zeroY), right, Math.max(valueY, zeroY), barPaint);
            }
        }
        canvas.restore();

        // values above the bars
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        List<BarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            IValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : defaultValueFormatter;
            for (BarEntry entry : set.getEntries()) {
                String text = formatter.getFormattedValue(entry.getY(), entry, s, viewPortHandler);
                if (text == null || text.isEmpty()) {
                    continue;
                }
                float centerX = content.left + (entry.getX() - xMin) * xScale;
                float valueY = content.bottom - (entry.getY() - yMin) * yScale;
                // above a bar that rises from 0, below one that falls from it
                float textY = entry.getY() >= 0 ? valueY - gap : valueY + lineHeight;
                canvas.drawText(text, centerX, textY, textPaint);
            }
        }

        // x grid lines, axis line and labels
        textPaint.setTextSize(labelTextSize);
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
            float first = (float) Math.ceil(xMin / step) * step;
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = first; x <= xMax + 0.0001f; x += step) {
                float px = content.left + (x - xMin) * xScale;
                if (xAxis.isDrawGridLinesEnabled()) {
                    prepareLine(xAxis, Color.LTGRAY, true);
                    canvas.drawLine(px, content.top, px, content.bottom, linePaint);
                }
                float labelX = x + offset;
                if (labelX > xMax + 0.0001f || (offset > 0 && labelX >= xMax)) {
                    continue;
                }
                String label = xAxis.getValueFormatter().getFormattedValue(labelX, xAxis);
                float lx = content.left + (labelX - xMin) * xScale;
                float ly = bottom ? content.bottom + gap + labelTextSize : content.top - gap;
                canvas.drawText(label == null ? "" : label, lx, ly, textPaint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                prepareLine(xAxis, xAxis.getAxisLineColor(), false);
                float ay = bottom ? content.bottom : content.top;
                canvas.drawLine(content.left, ay, content.right, ay, linePaint);
            }
        }

        // legend: each data set's colour and label, under everything
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float lx = content.left;
            float baseline = getHeight() - getPaddingBottom() - gap;
            float box = labelTextSize * 0.8f;
            for (BarDataSet set : data.getDataSets()) {
                barPaint.setColor(set.getColor(0));
                canvas.drawRect(lx, baseline - box, lx + box, baseline, barPaint);
                lx += box + gap;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, lx, baseline, textPaint);
                lx += textPaint.measureText(label) + 2 * gap;
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, List<String> labels, RectF content,
                           float yMin, float yScale, boolean left, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < values.size(); i++) {
            float py = content.bottom - (values.get(i) - yMin) * yScale;
            if (axis.isDrawGridLinesEnabled()) {
                prepareLine(axis, Color.LTGRAY, true);
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
            float tx = left ? content.left - gap : content.right + gap;
            canvas.drawText(labels.get(i), tx, py + textPaint.getTextSize() / 3f, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            prepareLine(axis, axis.getAxisLineColor(), false);
            float ax = left ? content.left : content.right;
            canvas.drawLine(ax, content.top, ax, content.bottom, linePaint);
        }
    }

    private void prepareLine(AxisBase axis, int color, boolean grid) {
        linePaint.setColor(color);
        linePaint.setPathEffect(grid ? axis.getGridDashPathEffect() : null);
    }

    /** The label positions: evenly spread when forced, else steps of at least the granularity. */
    private static List<Float> yLabelValues(YAxis axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        if (!axis.isEnabled()) {
            return values;
        }
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
        } else {
            float step = range / (count - 1);
            if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
                step = axis.getGranularity();
            }
            float first = (float) Math.ceil(min / step) * step;
            for (float v = first; v <= max + step * 0.0001f; v += step) {
                values.add(v);
            }
        }
        return values;
    }

    private static List<String> formatAll(YAxis axis, List<Float> values) {
        List<String> labels = new ArrayList<>();
        for (Float value : values) {
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            labels.add(label == null ? "" : label);
        }
        return labels;
    }

    private float widest(List<String> labels) {
        float widest = 0f;
        for (String label : labels) {
            widest = Math.max(widest, textPaint.measureText(label));
        }
        return widest;
    }
}
