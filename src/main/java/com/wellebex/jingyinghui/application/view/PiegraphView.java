/*
 * Draws a pie chart of data values against a total, with a white center disc that shows a
 * percentage value. Below the value sits a label beside an up or down arrow chosen by the checked
 * flag. The data becomes segment values, with a remainder slice when the total exceeds their sum,
 * and then ratios plus start and sweep angles that onDraw paints clockwise from the top. Colors
 * are matched to the segment count by padding with the red and gray defaults. Every touch is
 * consumed, and lifting the finger reports the checked state to the listener and redraws.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

public class PiegraphView extends View {

    /** 值改变的监听器 */
    private PiegraphListener listener;
    /** 扇形比例 */
    private float[]          ratios;
    /** 扇形每个扇区的数据 */
    private Double[]         dataValues;
    /** 扇形起始角度 */
    private float[]          startAngles;
    /** 扇形扫过的角度 */
    private float[]          sweepAngles;
    /** 当前的资金使用率 */
    private String           value;

    /** 总值 */
    private double             total;
    /** 半径 边缘线宽度 内部圆的半径 */
    private float            radius,strokeWidth,innerRadius;
    /** 默认颜色（红、灰） */
    private String[]         defaultColors = { "#e90000", "#e8e8e8" };

    /** 轮廓颜色 */
    private String           strokeColor;

    /** 扇形包含颜色列表 */
    private String[]         colors;
    /** 上下文 */
    private Context          context;

    /**
     * Replaced in each onDraw by the up or down icon according to checked.
     */
    private int              iconRes       = R.drawable.lead_icon_picker_down;

    /** listener 是否在被选中 */
    public boolean checked= false;

    private Handler          handler       = new Handler();

    private String           label;

    /**
     * The inflation path sets a 65dp radius, a 55dp inner disc and a 2px outline but no data. It
     * leaves colors, value and label null, and onDraw reads them without checks, so they must be
     * set through the setters before the first draw.
     */
    public PiegraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = ToastUtil.dpToPx(65.0F);
        innerRadius = ToastUtil.dpToPx(55.0F);
        strokeWidth = 2;
        strokeColor = "#000000";
        invalidate();
    }

    /**
     * 颜色属性,默认为 #e90000   #e8e8e8
     * @param context
     * @param colors 扇区颜色
     * @param values 扇区数据
     * @param total 总值
     * @param radius 半径，小于0时使用默认值
     * @param strokeWidth 边缘线宽度
     * @param strokeColor 轮廓颜色
     */
    public PiegraphView(Context context, String[] colors, Double[] values, float total, int radius, int strokeWidth,
            String strokeColor, int maxBorder, int minBorder) {
        super(context);
        this.context = context;
        // Total and angles are computed only for a non-empty values array; otherwise segmentValues
        // stays null.
        if (values != null && values.length > 0) {
            this.dataValues = values;
            this.total = total;
            // Clamping first keeps the total at least the data sum, so the ratios derived from it
            // add up to no more than 1.
            clampTotal();
            computeAngles();
        }

        // A negative radius selects the 65dp/55dp defaults, while a non-negative one leaves
        // innerRadius at its current value, which is 0 in this constructor.
        if (radius < 0) {
            this.radius = ToastUtil.dpToPx(65.0F);
            innerRadius = ToastUtil.dpToPx(55.0F);
        } else {
            this.radius = radius;
        }
        if (strokeWidth >= 0) {
            this.strokeWidth = strokeWidth;
        }
        this.strokeColor = strokeColor;

        // This must run after computeAngles because colors are sized against segmentValues;
        // onDraw's loop ignores any colors beyond the segment count.
        if (colors == null) {
            fillDefaultColors();
        } else if (colors.length < segmentValues.length) {
            this.colors = colors;
            extendColors();
        } else {
            this.colors = colors;
        }

        invalidate();
    }

    /**
     * Gives the full line height as descent minus the negative ascent; for example, ascent −30 and
     * descent 8 give 38.
     */
    public static float textHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float textWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * 扇形角度计算
     */
    private void computeAngles() {
        if (dataValues == null || dataValues.length == 0) {
            return;
        }
        // When the data falls short of the total, an extra slice holds the remainder: values {30,
        // 20} with total 100 become segments {30, 20, 50}.
        if (getTotal() > sumData()) {
            segmentValues = new Double[dataValues.length + 1];
            for (int i = 0; i < dataValues.length; i++) {
                segmentValues[i] = dataValues[i];
            }

            segmentValues[segmentValues.length - 1] = getTotal() - sumData();

        } else {
            // The newly allocated array is replaced at once, so segmentValues refers to the same
            // array as dataValues.
            segmentValues = new Double[dataValues.length];
            segmentValues = dataValues;
        }

        ratios = new float[segmentValues.length];
        startAngles = new float[segmentValues.length];
        sweepAngles = new float[segmentValues.length];

        // 扇形所占比例
        for (int i = 0; i < segmentValues.length; i++) {
            ratios[i] = (float) (segmentValues[i] * 1.0 / getTotal() * 1.0);
        }

        // Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock. With ratios 0.3, 0.2
        // and 0.5 the sweeps are 108, 72 and 180, and the starts are 270, 378 and 450.
        float sumAngle = 270;
        for (int i = 0; i < ratios.length; i++) {
            sweepAngles[i] = ratios[i] * 360;

            // 第一个扇形从270度开始
            // 其后每个扇形的起始角度为前一个扇形的起始角度加上其扫过的角度
            if (i != 0) {
                startAngles[i] = sumAngle + sweepAngles[i - 1];
                sumAngle = sumAngle + (float) (sweepAngles[i - 1]);
            } else {
                startAngles[i] = 270;
                sumAngle = startAngles[i];
            }
        }
    }

    /**
     * 填充默认颜色
     */
    private void fillDefaultColors() {
        if (segmentValues == null || segmentValues.length <= 0) {
            return;
        }
        // Fills only when no colors are held yet, repeating the defaults; for example, 5 segments
        // give red, gray, red, gray, red.
        if (colors == null) {
            colors = new String[segmentValues.length];

            if (colors.length <= defaultColors.length) {
                System.arraycopy(defaultColors, 0, colors, 0, colors.length);
            } else {
                int mul = colors.length / defaultColors.length;
                int remain = colors.length % defaultColors.length;
                for (int i = 0; i < mul; i++) {
                    System.arraycopy(defaultColors, 0, colors, i * defaultColors.length, defaultColors.length);
                }
                if (remain > 0) {
                    System.arraycopy(defaultColors, 0, colors, mul * defaultColors.length, remain);
                }
            }
        }
    }

    /**
     * 如果颜色未填满，根据默认颜色组成扩展
     */
    private void extendColors() {
        if (segmentValues == null || segmentValues.length <= colors.length) {
            return;
        }

        String[] oldColors = new String[colors.length];
        oldColors = colors;
        // Example: 1 given color and 4 segments need 3 more, so mul is 1 and remain is 1, giving
        // the given color followed by red, gray, red.
        int need = segmentValues.length - colors.length;

        colors = new String[segmentValues.length];
        System.arraycopy(oldColors, 0, colors, 0, oldColors.length);

        if (need <= defaultColors.length) {
            System.arraycopy(defaultColors, 0, colors, oldColors.length, need);
        } else {
            int mul = need / defaultColors.length;
            int remain = need % defaultColors.length;
            for (int i = 0; i < mul; i++) {
                System.arraycopy(defaultColors, 0, colors, oldColors.length + i * defaultColors.length, defaultColors.length);
            }
            if (remain > 0) {
                System.arraycopy(defaultColors, 0, colors, oldColors.length + mul * defaultColors.length, remain);
            }
        }
    }

    /**
     * 资金使用率计算 适时矫正显示比例
     */
    private void clampTotal() {
        // Raises the total to the data sum when it is smaller; for example, total 50 with values
        // {30, 40} becomes 70, and no remainder slice is added.
        double sum = sumData();
        if (getTotal() < sum) {
            total = sum;
        }
    }

    // 预设扇形（扇形多出一格)
    private Double[] segmentValues;

    // 用预设Double[] 计算扇形总值
    private double sumData() {
        float sum = 0;
        if (dataValues != null && dataValues.length > 0) {
            for (Double val : dataValues) {
                sum += val;
            }
        }
        return sum;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        if (radius < 0) {
            this.radius = ToastUtil.dpToPx(65.0F);
            innerRadius = ToastUtil.dpToPx(55.0F);
        } else {
            this.radius = radius;
        }
        invalidate();
    }

    /**
     * 半径线宽度
     * 
     * @param strokeWidth
     */
    public void setStrokeWidth(int strokeWidth) {
        if (strokeWidth >= 0) {
            this.strokeWidth = strokeWidth;
        }
        invalidate();
    }

    /** 添加listener */
    public void setListener(PiegraphListener listener) {
        this.listener = listener;
    }

    /** 是否被点击了 */
    public void setChecked(Boolean cheakChanged) {
        this.checked = cheakChanged;
    }
    /**
     * 轮廓色
     * 
     * @param strokeColor
     */
    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    /**
     * Order matters here. clampTotal uses the new data, computeAngles rebuilds the segments, and
     * setColors(colors) re-matches the current colors to the possibly new segment count. The total
     * keeps its earlier value.
     */
    public void setDataValues(Double[] values) {
        if (values != null && values.length > 0) {
            this.dataValues = values;
            clampTotal();
            computeAngles();
            setColors(colors);
        }
        invalidate();
    }

    /**
     * 设置扇形颜色
     * 
     * @param colors
     */
    public void setColors(String[] colors) {
        // Until data has set segmentValues, the colors argument is ignored and only a redraw
        // happens.
        if (segmentValues != null && segmentValues.length > 0) {
            if (colors == null) {
                fillDefaultColors();

            } else if (colors.length < segmentValues.length) {
                this.colors = colors;
                extendColors();
            } else {
                this.colors = colors;
            }
        }
        invalidate();
    }
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 设置资金使用率的总值
     * 
     * @param total
     */
    public void setTotal(int total) {
        // Clamps against the current data but does not recompute angles, so call it before
        // setDataValues if it is to shape the chart.
        this.total = total;
        clampTotal();
        invalidate();
    }

    /**
     * 当前资金使用率（使用的资金）
     * 
     * @param value
     */
    public void setValue(String value) {
        // Stores the result of ToastUtil.formatDecimalPlaces(2, value) without redrawing; onDraw
        // sizes the text by the length of this string.
        this.value = ToastUtil.formatDecimalPlaces(2,value);
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setLabel(String label) {
        this.label = label;

    }

    public String[] getColors() {
        return colors;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Consumes every event without calling onTouchEvent. Only ACTION_UP acts, reporting an
        // empty message and the current checked value, which this method never changes.
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            break;
        case MotionEvent.ACTION_UP:
            if (listener != null) {
                listener.onSelected("",checked);
            }
            invalidate();
            break;
        }
        return true;
    }

    public Double[] getDataValues() {
        return dataValues;
    }

    public double getTotal() {
        return total;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry example: radius 195 and stroke 2 put the center at 197, the sector bounds at
        // 2..392 and the outline circle at radius 192.
        float center = radius + strokeWidth;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        float diameter = radius * 2 + strokeWidth;

        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(strokeColor));
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(center, center, center - 5, paint);// 画外圈轮廓
        }

        // Each sector is filled and then stroked in white at half the stroke width, which leaves
        // thin separators between slices.
        if (sweepAngles != null && startAngles != null) {
            RectF rectf = new RectF(strokeWidth, strokeWidth, diameter, diameter);
            for (int i = 0; i < sweepAngles.length; i++) {
                RectF rect = new RectF(strokeWidth, strokeWidth, diameter, diameter);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor(colors[i]));
                canvas.drawArc(rect, startAngles[i], sweepAngles[i], true, paint);// 画扇形，最后一个boolean 表示是否经过圆心

                // 白色边框
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth/2);
        paint.setColor(Color.WHITE);
                canvas.drawArc(rect, startAngles[i], sweepAngles[i], true, paint);// 画扇形边
            }
        }

        // The white inner disc covers the middle of every sector and leaves a ring; with the
        // default radii the ring is 10dp wide.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(center, center, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[0]));
        int n = value.toCharArray().length;
        // 根据字符串的值的长度 来改变文字的大小
        int textSize = ToastUtil.dpToPx(24.0F)*5/n;
        // With n characters the size is 24dp × 5 / n in whole pixels, for example 24dp for 5
        // characters and 20dp for 6; a value of exactly "0.0" gets 30dp instead.
        textSize ="0.0".equals(value)?ToastUtil.dpToPx(30.0F):textSize;
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        // The value plus half a percent-sign width is centered about x = radius with its baseline
        // at y = radius; the percent sign follows at 2/3 size.
        canvas.drawText(value, radius - (textWidth(paint, value) + textWidth(paint, "%") / 2.0f) / 2, radius, paint);// 画字符串
        float valueWidth = textWidth(paint, value);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setTextSize((textSize*2/3));
        paint.setFakeBoldText(true);
        canvas.drawText("%", radius + valueWidth / 2.0f + textWidth(paint, "%") / 2.0f + 10, radius, paint);
        Resources res = getResources();
        iconRes=checked?R.drawable.lead_icon_picker_up: R.drawable.lead_icon_picker_down;
        Bitmap bitmap = BitmapFactory.decodeResource(res, iconRes);
        paint.setColor(Color.BLACK);
        paint.setTextSize(ToastUtil.dpToPx(14.0F));
        paint.setFakeBoldText(false);
        // The label baseline sits one text height plus 10px below the center line, and the icon is
        // placed at radius plus a quarter of the label width plus 20px.
        canvas.drawText(label, radius - (textWidth(paint, label) + bitmap.getWidth()) / 2.0f, radius + textHeight(paint)
                + 10, paint);
        canvas.drawBitmap(bitmap, radius + textWidth(paint, label) / 4.0f + 20, radius + textHeight(paint) / 2f + 10, paint);

 //   大圆
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        // The final white ring at the full radius trims the outer edge of the sectors.
        canvas.drawCircle(center, center, radius, paint);// 画圆环形状边
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignores the measure specs; for example, radius 195 and stroke 2 give a 396px square.
        int width = (int) (2 * (radius + strokeWidth + 1));
        int height = (int) (2 * (radius + strokeWidth + 1));

        setMeasuredDimension(width, height);
    }

    /**
     * Called from dispatchTouchEvent on ACTION_UP with an empty message and the current checked
     * flag.
     */
    public interface PiegraphListener {
        public void onSelected(String msg,boolean isSelectedChanged);
    }
}
