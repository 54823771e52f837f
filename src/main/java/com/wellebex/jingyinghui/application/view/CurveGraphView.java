/*
 * Plots two numeric series, keyed by numeric strings, as curves or polylines over five dashed
 * gridlines with percentage labels. setData sorts each map's keys numerically, spreads them evenly
 * across the width, and converts their values to y pixels against minValue to maxValue. onDraw
 * paints the gridlines and, once compare keys exist, the main series in red and the compare series
 * in blue. Only the compare series gets markers and labels at quarter positions. onDraw reuses the
 * point arrays and plotHeight built by setData, so setData has to run after the view has a size
 * and again whenever the data or the scale changes.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CurveGraphView extends  View{
	HashMap<String,Double> valueMap;
	HashMap<String,Double> compareMap;
	/**
	 * The value range mapped onto plotHeight; buildPoints divides by maxValue minus minValue, so
	 * the two must differ.
	 */
	double maxValue = 30;
	double minValue = 0;
	public static final int TICK_COUNT = 10;
	/**
	 * onDraw resets this to a quarter of the value range on every draw, so a value from setStep or
	 * configure is replaced before the labels use it.
	 */
	double step = 5;
	String suffix = "";
	String title;
	public enum GraphStyle{Line, Curve};
	private GraphStyle mode = GraphStyle.Curve;
	/**
	 * setData replaces these with arrays holding one slot per sorted key.
	 */
	private Point[] curvePoints = new Point[400];
	private Point[] compareCurvePoints = new Point[400];
	/**
	 * Vertical pixels spanned by the value range. Zero means unset: setData or onDraw fills it
	 * once from the view height minus marginBottom, and after that it changes only through
	 * setPlotHeight.
	 */
	float plotHeight = 0;
	
	int fillColor = 0;
	int highlightIndex=0;
	Context context;
	
	int marginTop = 15;
	int marginBottom = 40;
	int tickHeight = 0;

	ArrayList<String> labels;
	ArrayList<String> compareLabels;
	
	
	/**
	 * onDraw switches this off for the main series and on for the compare series, so only the
	 * compare line gets markers and labels.
	 */
	boolean drawMarkers = false;
	public CurveGraphView(Context context) {
		super(context);
		this.context = context;
	}

	public CurveGraphView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CurveGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	private void drawLabel(String label, int startx, float starty, Canvas canvas) {
		Paint p = new Paint();
		p.setAlpha(255);
		p.setTextSize(20);
		p.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(label, startx, starty, p);
	}
	
	/**
	 * Joins each neighbouring pair with a cubic Bézier whose two control points both sit at the
	 * pair's middle x, one at each endpoint's y, so the curve leaves and enters every point
	 * horizontally. For example, (100,50) to (200,150) uses the controls (150,50) and (150,150).
	 */
	private void drawCurve(Point[] points, Canvas canvas, Paint paint) {
		Point currentPoint = new Point();
        Point nextPoint = new Point();
        if (points == null || points.length == 0) {
        	return;
        }
        for(int i=0;i<points.length-1;i++){
        	currentPoint = points[i];
        	nextPoint = points[i+1];
        	
        	int midx = (currentPoint.x + nextPoint.x) / 2;
			Point ctrlPoint1 = new Point();// 控制点1
			Point ctrlPoint2 = new Point();// 控制点2
			ctrlPoint1.y = currentPoint.y;
			ctrlPoint1.x = midx;
			ctrlPoint2.y = nextPoint.y;
			ctrlPoint2.x = midx;
			
			Path path = new Path();// 创建路径
			path.moveTo(currentPoint.x, currentPoint.y);// 起始点
			path.cubicTo(ctrlPoint1.x, ctrlPoint1.y, ctrlPoint2.x,
					ctrlPoint2.y, nextPoint.x, nextPoint.y);// 绘制三级贝塞尔曲线
			canvas.drawPath(path, paint);// 绘制贝塞尔曲线
			
			if(drawMarkers){
				int offset = 0;
				// Markers fall on index 0 and on length/4, length/2 and 3*length/4. With 9 points
				// these are 0, 2, 4 and 6; the last point, 8, is handled below when i reaches
				// length-2.
				if (i == 0 || i == points.length/4 || i==points.length/2 || i==points.length*3/4) {
					// offset is 0, so the marker y reduces to plotHeight + 20, the line of the
					// lowest gridline.
					canvas.drawCircle(currentPoint.x, 
							plotHeight + 20 - plotHeight/4 *offset,
							3, paint);
					drawLabel(ToastUtil.toMonthDay(compareLabels.get(i)), currentPoint.x, plotHeight + 60, canvas);
					canvas.setDrawFilter(new PaintFlagsDrawFilter(0,  Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
					
				}
				if (i == points.length - 2) {
					canvas.drawCircle(nextPoint.x,
							plotHeight + 20 - plotHeight/4 *offset,
							3, paint);
					drawLabel(ToastUtil.toMonthDay(compareLabels.get(i+1)), nextPoint.x, plotHeight + 60, canvas);
					canvas.setDrawFilter(new PaintFlagsDrawFilter(0,  Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
				}
			}
        }
		
	}

	/**
	 * Maps each label's value to y = plotHeight − plotHeight·(v − min)/(max − min) + 20, taking x
	 * from posList at the same index. For example, plotHeight 200, a range of 0 to 30 and a value
	 * of 15 give 200 − 100 + 20 = 120. A label with no value, or an empty posList, leaves its slot
	 * null.
	 */
	private Point[] buildPoints(ArrayList<String> labels, HashMap<String, Double> valueMap2, ArrayList<Integer> posList,
			Double maxValue, float plotHeight) {
		if(labels == null){
			return null;
		} else {
			Point[] points= new Point[labels.size()];
			for(int i=0;i<labels.size();i++){
				if (valueMap2.get(labels.get(i)) == null ||
						posList.size()<=0) {
					continue;
				}
				int height = (int) plotHeight - (int) (plotHeight * ((valueMap2.get(labels.get(i))-minValue)/(maxValue-minValue)));
			
				Point point = new Point(posList.get(i), height+20);
				points[i]=point;
			}
			return points;
		}
		
	}


	private void drawPolyline(Point[] points, Canvas canvas, Paint paint) {
		Point currentPoint = new Point();
        Point nextPoint = new Point();
        if (points == null || points.length == 0) {
        	return;
        }
        for(int i=0;i<points.length-1;i++){
        	currentPoint = points[i];
        	nextPoint = points[i+1];
        	
        	canvas.drawLine(currentPoint.x, 
        			currentPoint.y, 
        			nextPoint.x, 
        			nextPoint.y, 
        			paint);
        }
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 30 dip at density
	 * 1.5 gives 45.5, which becomes 45.
	 */
	public  int dipToPx(Context myContext, float dipValue){         
        final float scale = myContext.getResources().getDisplayMetrics().density;  
        return (int) (dipValue * scale + 0.5f);  
	}
	
	public int pxToDip(Context mContext,float pxValue){
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

	/**
	 * Orders the keys by ascending numeric value with a selection sort that parses each one with
	 * Double.parseDouble, so every key must be a numeric string. A null map gives null. For
	 * example, "10", "9", "100" become "9", "10", "100", where string order would put "10" first.
	 */
	public ArrayList<String> sortedKeys(HashMap<String, Double> hashMap) {
		ArrayList<String> results = new ArrayList<String>();
		if (hashMap == null) {
			return null;
		}
		for (Map.Entry<String, Double> kv : hashMap.entrySet()) {
			results.add(kv.getKey());
		}
		
		for(int i=0;i<results.size();i++){
			String tmp=results.get(i);
			int k=i;
			
			for(int j=i+1;j<results.size();j++){
				if(Double.parseDouble(results.get(j)) < (Double.parseDouble(tmp))){
					tmp=results.get(j);
					k=j;
				}
			}
			// Swaps the smallest remaining key into position i; when k equals i, both writes store
			// the same value.
			results.set(k, results.get(i));
			results.set(i, tmp);
		}
		return results;
		
	}

	public HashMap<String, Double> getValueMap() {
		return valueMap;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public void applyBackground(int color) {
		this.setBackgroundColor(color);
	}

	public void setMode(GraphStyle mode) {
		this.mode = mode;
	}

	public void setStep(Double step) {
		this.step = step;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setData(HashMap<String, Double> valueMap,
			HashMap<String, Double> compareMap2) {
		this.valueMap = valueMap;
		this.compareMap = compareMap2;
		labels = sortedKeys(this.valueMap);
		compareLabels = sortedKeys(this.compareMap);
		// Leaves a 40 px margin and then 60 px more. The first point sits at gapWidth + 30, and
		// the points are spaced (width − gapWidth)/(n − 1) apart using integer division. For
		// example, a 500 px view at density 3 gives gapWidth 90 and width 400; with 5 keys the
		// spacing is 310/4 = 77, so x = 120, 197, 274, 351, 428.
		int width = this.getWidth() - 40;
		int height = this.getHeight() - 20;
		if(plotHeight ==0)	plotHeight = height - marginBottom;

		
		width -= 60;
		int gapWidth = dipToPx(context,30);
		
		ArrayList<Integer> pos = new ArrayList<Integer>();
		// The size > 1 condition leaves pos empty for a single key, which avoids dividing by zero;
		// buildPoints then leaves that slot null.
		for (int i = 0; i < compareLabels.size() 
				&& compareLabels.size()>1; i++) {
			pos.add((width-gapWidth)/(compareLabels.size()-1) * i + gapWidth + 30);
		}
		this.compareCurvePoints = buildPoints(compareLabels, compareMap, pos,
				maxValue, plotHeight);
		pos.clear();
		if(labels!=null){
			for (int i = 0; i < labels.size()
					&& labels.size()>1; i++) {
				pos.add((width-gapWidth)/(labels.size()-1) * i + gapWidth + 30);
			}
		}
		this.curvePoints = buildPoints(labels, valueMap, pos,
				maxValue, plotHeight);
	}
	

	/**
	 * Stores both series and the scale settings without building any points, so setData still has
	 * to run before anything is plotted.
	 */
	public void configure(HashMap<String, Double> seriesA,
			HashMap<String, Double> seriesB, int i, int j, String xtitle,
			String suffix) {
		this.valueMap = seriesA;
		this.compareMap = seriesB;
		this.maxValue = i;
		this.step = j;
		this.title = xtitle;
		this.suffix = suffix;
	}

	public HashMap<String, Double> getCompareMap() {
		return compareMap;
	}

	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}

	public double getStep() {
		return step;
	}

	public void setPlotHeight(int i) {
		this.plotHeight = i;
	}

	public String getTitle() {
		return title;
	}

	public void setFillColor(int i) {
		this.fillColor = i;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setHighlightIndex(int i) {
		this.highlightIndex = i;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public int getMarginBottom() {
		return marginBottom;
	}

	public GraphStyle getMode() {
		return mode;
	}

	public float getPlotHeight() {
		return plotHeight;
	}

	public int getFillColor() {
		return fillColor;
	}

	public int getHighlightIndex() {
		return highlightIndex;
	}

	public Double getMinValue() {
		return minValue;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(fillColor!=0){
			applyBackground(fillColor);
		} else {
			setBackgroundResource(R.color.white);
		}
		
		int width = this.getWidth() - 40;
		int height = this.getHeight() - 30;
		
		if(plotHeight ==0)	plotHeight = height - marginBottom;
			
		int gapWidth = dipToPx(context,45);
		
		// With a range of 0 to 30, the labels for i = 0 to 4 take the values 0, 7.5, 15, 22.5 and
		// 30 before ToastUtil formats them to zero decimal places. Gridline i sits at plotHeight +
		// 20 − plotHeight/4·i, so i = 4 is at y 20, the same height buildPoints gives maxValue.
		step = (this.maxValue-minValue)/4;
		tickHeight = (int) (plotHeight /(TICK_COUNT/2) * (float) step);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(0);
		paint.setTextSize(30);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		for(int i= 0;i<(TICK_COUNT/2);i++){

			float[] floats = new float[3];
			floats[0] = 1;
			floats[1] = 2;
			floats[2] = 4;
			
			
			DashPathEffect dashPathEffect = new DashPathEffect(floats, 1);		
			paint.setPathEffect(dashPathEffect);
		
			canvas.drawLine(gapWidth + 10, 
	        		plotHeight +20 - plotHeight/4 * i, 
	        		width, 
	        		plotHeight +20 - plotHeight/4 * i, 
	        		paint);		
			// Clearing the effect after each line keeps the text labels from being drawn dashed.
			paint.setPathEffect(null);
			
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,  Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
			drawLabel(ToastUtil.formatDecimalPlaces(0,(i*step+minValue)+"")+"%", gapWidth/2, plotHeight +20 - plotHeight/4 * i, canvas);
		}

		paint.setColor(Color.GRAY);

		// Both series are drawn only after setData has produced compare keys.
		if (compareLabels != null) {
			
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
			paint.setAntiAlias(true);
		
			drawMarkers =false;
			if(this.mode == GraphStyle.Curve){
				drawCurve(curvePoints, canvas, paint);
			} else {
				drawPolyline(curvePoints, canvas, paint);
			}
			
			paint.setColor(getResources().getColor(R.color.curve_blue_line));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
			drawMarkers =true;
			if(this.mode == GraphStyle.Curve){
				drawCurve(compareCurvePoints, canvas, paint);
			} else {
				drawPolyline(compareCurvePoints, canvas, paint);
			}
			
		}
	}
	

}
