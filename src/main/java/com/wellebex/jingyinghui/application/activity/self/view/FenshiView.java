/*
 * Draws an intraday price chart for one security as an Android View and lets the user step a focus
 * index through its data points. setStockModel fixes the trading sessions, the total trading
 * minutes and the time-zone shift, then builds the time-axis labels. setTrendPacket,
 * setLeadTrendPacket or setHistoryPacket then supply the data and dataCount, and getActivePacket
 * picks which packet the chart, grid, panel and focus-label methods read. The packets act as
 * cursors: a reader calls setIndex and then reads that item's prices, so these methods share and
 * move one cursor. onDraw draws only once a packet and a stock model are both set, and
 * drawTrendChart records the chart bounds that isInsideChart and indexAtX later use for hit tests.
 */
package com.wellebex.jingyinghui.application.activity.self.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.QuoteColors;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * focusIndex counts from 1, and 0 means no item is focused; code that reads a packet at the focus
 * therefore calls setIndex(focusIndex - 1).
 */
public class FenshiView extends View {

	/**
	 * onDraw sets this stroke width before drawing the chart, but drawTrendChart replaces it for
	 * each line: 3 for the price and average lines, 5 for the lead and compare lines.
	 */
	private static final float LINE_WIDTH = 2.0F;

	/** The Constant typeface. */
	public final static Typeface typeface = Typeface.create(Typeface.DEFAULT,
			Typeface.NORMAL);

	/** 红点图片. */
	private Bitmap redPointBitmap;

	/** 获得红色点. */
	private Bitmap getRedPoint() {
		// Each call recycles the bitmap from the previous call before it decodes a new one from
		// R.drawable.redpoint. A bitmap returned by an earlier call cannot be drawn once this
		// method runs again.
		Bitmap temp = redPointBitmap;
		if (null != temp)
			temp.recycle();
		redPointBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.redpoint);
		return redPointBitmap;
	}

	/** 数据块与文字块的间隔. */
	private final int padding = 5;

	/** 成交量视图的位置以及高度. */
	private int volumeHeight = 0;

	/** 间隙大小. */
	private final int spacing = 5;

	/** 主视图. */
	private FenshiMainView mainView;

	/** 标准分时图中 总的交易分钟数. */
	private final int totalMinutes = 241;

	/** 左边数据块的图例. */
	private final String[] columnTitles = new String[] { "时间", "现价", "涨跌", "幅度",
			"均价" };

	/** 时间坐标上所对应的标签. */
	private final String[] timeLabels = new String[] { "9:30", "11:30/13:00",
			"15:00" };

	/**
	 * Kept so that loadDimensions can read dimension resources on every draw.
	 */
	private Context context = null;

	/** 当前股票的数据. */
	StockQuote stockModel = null;

	/** The trend packet. */
	QuoteTrendPacket trendPacket = null;

	/** The lead packet. */
	QuoteLeadTrendPacket leadTrendPacket = null;

	/** 历史分时数据. */
	private QuoteHisTrendPacket historyPacket = null;

	/** 对比分时的数据包. */
	QuoteTrendAbstractPacket comparePacket;

	/** 是否需要显示领先分时图. */
	boolean isLead;

	/** 虚线. */
	private DashPathEffect dashEffect = new DashPathEffect(new float[] { 2, 1 },
			0);

	/** 最近一次请求到的数据条数. */
	int dataCount = 0;

	/** 每个交易时间段结合起来占用的交易时间. */
	private int tradingMinutes = 241;

	/** 分时图 栏目标题的字体大小. */
	private int priceTextSize = 20;

	/** The font height. */
	private int fontHeight = 0;

	/** 坐标轴数据块宽度. */
	private int numWidth = 0;

	/** 左边数据块的宽度. */
	private int dataWidth = 80;

	/** 点击判定区域. */
	private float hitX, hitY;
	/**
	 * Together with hitX and hitY, these define the horizontal and vertical bands that isInHitArea
	 * tests.
	 */
	private int hitWidth, hitHeight;

	/** 焦点的x坐标. */
	private float focusX = 0;

	/** 坐标轴显示的标签数组. */
	private String[] timeAxisLabels = null;

	/**
	 * Holds the open/close minute pairs built by setStockModel. drawTimeAxis calls size() on this
	 * list without a null check, so setStockModel must have run with a non-null CodeInfo before a
	 * draw reaches the time axis.
	 */
	private List<SecuTypeTime> sessions = null;

	/** 当前焦点所在的数据项下标. */
	public int focusIndex = 0;

	/**
	 * The reference close for the compare series, set through setPrevClose. The main series uses
	 * stockModel.getPreviousClose() instead, through a local of the same name inside
	 * drawTrendChart.
	 */
	private float prevClose = 0;

	/** 十字星背景. */
	private NinePatch focusBackground;

	/** 手势检测. */
	private GestureDetector gestureDetector;

	/** 手势监听. */
	private GestureDetector.OnGestureListener gestureListener = new FenshiGestureListener(
			this);

	/** The touch slop. */
	private final float touchSlop = 50f;

	/** The chart left. */
	private int chartLeft;

	/** The chart top. */
	private int chartTop;

	/** The chart width. */
	private int chartWidth;

	/** The chart height. */
	private int chartHeight;

	/** 夏令时. */
	private int summerFlag = 0;

	/** 时区. */
	private int timeZoneOffset = 1;

	/**
	 * Convert minute to index.
	 * 
	 * @param minute
	 *            the minute
	 * @return the int
	 */
	private int minuteToIndex(int minute) {
		// Shifts a minute-of-day by the fixed 480 minus the zone offset and any summer hour, then
		// wraps the result into 0..1439. Example: offset 90, summerFlag 0, minute 570 gives 480 -
		// 90 + 570 = 960. Adding 1440 only once means the result is back in range only for sums of
		// -1440 or more.
		int temp = 480 - (timeZoneOffset + 60 * summerFlag) + minute;
		if (temp < 0) {
			temp = 1440 + temp;
		}
		temp = temp % 1440;

		return temp;
	}

	/**
	 * Applies the time-zone shift only when zones are enabled and setStockModel found a zone for
	 * the code; otherwise it only wraps the minute into one day.
	 */
	private int adjustMinute(int minute) {
		if (useTimeZone && timeZoneValid)
			return minuteToIndex(minute);
		else
			return normalizeMinute(minute);
	}

	/** 是否使用时区. */
	private boolean useTimeZone = true;
	/**
	 * setStockModel sets this to false when QuoteSimpleInitPacket reports -1 as the zone for the
	 * code.
	 */
	private boolean timeZoneValid = true;

	/**
	 * Both constructors run initView. The two-argument form is the one Android calls when it
	 * inflates the view from layout XML.
	 */
	public FenshiView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public FenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * One Paint is shared by all drawing steps, and style, colour, alignment and path effect carry
	 * over from step to step. Each method therefore sets what it needs, and the grid code restores
	 * the path effect it replaced.
	 */
	private Paint paint;

	/**
	 * Measure font height.
	 * 
	 * @param p
	 *            the p
	 * @return the int
	 */
	private int measureFontHeight(Paint p) {
		FontMetrics fm = p.getFontMetrics();
		// Uses the full height from the ascent top to the descent, plus 2 px. Example: top -20.5
		// and descent 5.2 give ceil(25.7) + 2 = 28.
		int fontHeight = (int) FloatMath.ceil(fm.descent - fm.top) + 2;

		return fontHeight;
	}

	/**
	 * Format change percent.
	 * 
	 * @param change
	 *            the change
	 * @return the string
	 */
	private String formatChangePercent(double change) {
		// The argument is a price, not a change: the method returns (price - previous close) /
		// previous close as a formatted percentage. A zero previous close returns "0.00%" instead
		// of dividing. Example: 10.5 against 10 passes 0.05 to ToastUtil.formatPercent. stockModel
		// must be set before this is called.
		double lastPrice = stockModel.getPreviousClose();

		String df;
		if (lastPrice == 0) {
			df = "0.00%";
		}
		else {
			change = (change - lastPrice) / lastPrice;

			df = ToastUtil.formatPercent(change);
		}

		return df;
	}

	/**
	 * Draw current price tag.
	 * 
	 * @param c
	 *            the c
	 * @param paint
	 *            the paint
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param packet
	 *            the packet
	 */
	private void drawCurrentPriceTag(Canvas c, Paint paint, float x, float y, QuoteTrendAbstractPacket packet) {
		// Draws the packet's current price, right-aligned, in a nine-patch box whose right edge is
		// 2 px left of x and which is centred vertically on y. The packet cursor must already
		// point at the item to show.
		String price = packet.getCurrentPriceStr();
		paint.setTextAlign(Align.RIGHT);
		paint.setAntiAlias(true);
		paint.setColor(QuoteColors.WHITE);

		int labelHeight = measureFontHeight(paint);
		float labelWidth = paint.measureText(price);

		// setColor also sets alpha from the colour value, so opacity is forced back to full
		// afterwards.
		paint.setAlpha(255);
		paint.setStyle(Style.FILL);

		// The box is the label width plus two paddings wide. Because labelHeight / 2 is integer
		// division, labelHeight 28 and y 100 give a box from 86 to 114 with the text baseline at
		// 107.
		RectF rect = new RectF();
		rect.left = x - padding * 2 - labelWidth - 2;
		rect.top = y - labelHeight / 2;
		rect.right = x - 2;
		rect.bottom = y + labelHeight / 2;

		RectF rectRef = new RectF(rect.left - 1, rect.top - 1, rect.right + 2, rect.bottom + 4);
		focusBackground.draw(c, rectRef);

		// The text is coloured by comparing the current price with the previous close, the same
		// rule used in the detail panel.
		paint.setColor(QuoteColors.colorOfChange(packet.getCurrentPrice(), stockModel.getPreviousClose()));
		paint.setStrokeWidth(0);
		c.drawText(price, x - padding, y + labelHeight / 4, paint);
	}

	/**
	 * Fill rect.
	 * 
	 * @param c
	 *            the c
	 * @param paint
	 *            the paint
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	private void fillRect(Canvas c, Paint paint, int x, int y, int width, int height) {
		// Leaves the shared paint in FILL style with the teal colour for whatever is drawn next.
		paint.setColor(QuoteColors.TEAL);
		paint.setStyle(Style.FILL);
		c.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * Draw detail panel.
	 * 
	 * @param c
	 *            the c
	 * @param paint
	 *            the paint
	 * @param left
	 *            the left
	 * @param top
	 *            the top
	 * @param right
	 *            the right
	 * @param bottom
	 *            the bottom
	 * @param focusIndex
	 *            the focus index
	 */
	private void drawDetailPanel(Canvas c, Paint paint, int left, int top, int right, int bottom, int focusIndex) {
		// Does nothing unless a packet is active. It places the panel on the side of the chart's
		// midpoint away from the focus: with right 700, numWidth 100 and dataWidth 80 the midpoint
		// is 400, so focusX 200 gives panelX 403 and focusX 500 gives 315, and both are then moved
		// 50 px left.
		QuoteTrendAbstractPacket packet = getActivePacket();

		if (packet == null)
			return;

		int barHeight = fontHeight;
		// Lead mode shows four value rows instead of five, so the panel is 8 rows tall rather than
		// 10, plus 4 px.
		int panelHeight = isLead ? barHeight * 8 + 4 : barHeight * 10 + 4;
		int panelX = focusX < (right - numWidth) / 2 + numWidth ? (right - numWidth) / 2 + numWidth + 3 : (right - numWidth) / 2
				+ numWidth - dataWidth - 5;

		panelX -= 50;

		// Records the panel's position, height and data width in package-visible fields.
		labelX = panelX;
		labelY = top;
		columnOffset = panelHeight;
		dataBlockWidth = dataWidth;

		paint.setAntiAlias(false);
		paint.setColor(QuoteColors.DEFAULT_TEXT);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(QuoteColors.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		paint.setColor(QuoteColors.WHITE_SOLID);

		paint.setTextAlign(Align.LEFT);
		paint.setAntiAlias(true);

		// Titles go on odd rows (1, 3, 5, ...) and values on even rows (2, 4, ...), so each drawn
		// title moves the baseline down two rows.
		int temp = (barHeight + 1);

		for (int i = 0; i < columnTitles.length; i++) {
			// The fifth title, index 4, is left out when the code's kind is 0. Because it is the
			// last title, none of the others move.
			if (0 != stockModel.getCodeInfo().getKind() || 4 != i) {
				c.drawText(columnTitles[i], panelX + 3, top + temp, paint);

				temp += barHeight * 2;
			}
		}

		// focusIndex counts from 1, so the cursor is placed one item lower. Every value drawn
		// below is read from this position.
		packet.setIndex(focusIndex - 1);

		paint.setTextAlign(Align.RIGHT);
		// When a valid zone is in use, the packet formats the focus time with the summer flag and
		// the minute offset; otherwise it uses its own unshifted time.
		c.drawText(useTimeZone && timeZoneValid ? packet.getFocusTime(summerFlag, timeZoneOffset) : packet.getFocusTime(), panelX + dataWidth,
				top + 1 + barHeight * 2, paint);

		double yesterday = stockModel.getPreviousClose();
		double cur = packet.getCurrentPrice();
		// Price, change and percent share one colour: white when equal to the previous close,
		// GRADIENT_COLORS[0] above it, GRADIENT_COLORS[1] below it.
		if (cur == yesterday) {
			paint.setColor(QuoteColors.WHITE_SOLID);
		}
		else if (cur > yesterday) {
			paint.setColor(QuoteColors.GRADIENT_COLORS[0]);

		}
		else {
			paint.setColor(QuoteColors.GRADIENT_COLORS[1]);

		}

		paint.setStrokeWidth(10);
		c.drawText(QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format(cur), panelX + dataWidth, top + 1 + barHeight * 4, paint);
		// Example: current 10.2 and previous close 10 give a change of 0.2 and a percent text of
		// "2.00%".
		double change = cur - yesterday;

		c.drawText(QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format(change), panelX + dataWidth, top + 1 + barHeight * 6, paint);

		c.drawText(QuoteSimpleInitPacket.DECIMALFORMAT_2.format((change) * 100 / yesterday) + "%", panelX + dataWidth, top + 1 + barHeight * 8,
				paint);

		// The average price row is drawn only for normal trend data, which matches the 10-row
		// panel height.
		if (!isLead) {
			c.drawText(QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format(packet.getCurrentAveragePrice()), panelX + dataWidth, top
					+ 1 + barHeight * 10, paint);
		}
	}

	/**
	 * Panel geometry written by drawDetailPanel: labelX and labelY hold the panel's top-left
	 * corner, columnOffset its height and dataBlockWidth the width of its data column.
	 */
	int columnOffset;

	int labelX;

	int labelY;

	int dataBlockWidth;

	/**
	 * Draw time axis.
	 * 
	 * @param c
	 *            the c
	 * @param p
	 *            the p
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param top
	 *            the top
	 * @param bottom
	 *            the bottom
	 * @param left
	 *            the left
	 * @param focusIndex
	 *            the focus index
	 */
	private void drawTimeAxis(Canvas c, Paint p, int x, int y, int width, int height, int top, int bottom, int left, int focusIndex) {
		// Returns before drawing anything when there are no sessions. Each label is drawn at an x
		// that moves right by the pixel width of the sessions before it.
		if (sessions.size() == 0) {
			return;
		}

		p.setColor(getResources().getColor(R.color.white));

		// Falls back to the fixed labels when buildTimeLabels has not produced any.
		if (timeAxisLabels == null) {
			timeAxisLabels = timeLabels;
		}

		// The label baseline ends up at y + height, because the -5 and +5 cancel out.
		int labelTop = y + height - 5 + 5;
		int tradingSessions = sessions.size();

		x = x + numWidth;

		int length = timeAxisLabels.length;
		int offsetX = 0;

		p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
		p.setAntiAlias(false);
		p.setStyle(Style.FILL);
		p.setStrokeWidth(0);
		c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG));

		for (int i = 0; i < length; i++) {

			int range = 0;

			// The first label is left-aligned and the last is right-aligned, so neither spills
			// past the chart edges; labels in between are centred on their boundary.
			if (i == 0) {
				p.setTextAlign(Align.LEFT);
			}
			else if (timeAxisLabels.length - 1 == i) {
				p.setTextAlign(Align.RIGHT);
			}
			else {
				p.setTextAlign(Align.CENTER);
			}

			// With four or more labels, the second-to-last one is not drawn, but the loop still
			// adds its session width. Three sessions give four labels, and index 2 is skipped.
			if (length < 4 || i != length - 2)
				c.drawText(timeAxisLabels[i], x + offsetX, labelTop, p);

			// Labels past the last session add no width. With two sessions and three labels, only
			// indices 0 and 1 move offsetX.
			if (i < tradingSessions) {
				range = sessions.get(i).getCloseTime() - sessions.get(i).getOpenTime();
			}

			if (i > 0 && i < length - 1 && (length < 4 || i != length - 2)) {
				p.setColor(getResources().getColor(R.color.white));
			}

			// Pixels per minute are scaled by 100 to keep two decimals in integer arithmetic.
			// Example: 600 px over 240 minutes gives 250, so a 120-minute session moves 120 × 250
			// / 100 = 300 px.
			int num = range * ((width - numWidth) * 100 / tradingMinutes);
			num = num / 100;

			offsetX = offsetX + num;

		}

		c.setDrawFilter(null);

	}

	/**
	 * Gets the active packet.
	 * 
	 * @return the active packet
	 */

	private QuoteTrendAbstractPacket getActivePacket() {
		// A history packet takes precedence. setTrendPacket and setLeadTrendPacket clear it, so
		// newer live data takes over, and isLead then picks the lead packet or the trend packet.
		return historyPacket != null ? historyPacket : isLead ? leadTrendPacket : trendPacket;
	}

	/** 刷新焦点的数据项. */
	private void refreshFocusData() {

		// Moves the active packet's cursor to the focused item, or to the last item when nothing
		// is focused. With no focus and no data it returns without moving the cursor.
		if (mainView == null) {
			return;
		}
		QuoteTrendAbstractPacket packet = null;
		packet = getActivePacket();
		if (null == packet) {
			return;
		}

		int index = packet.getDataSize() - 1;

		if (focusIndex < 1) {

			if (index < 0)
				return;

			packet.setIndex(index);
		}
		else {
			packet.setIndex(focusIndex - 1);
		}

		String currentPrice = packet.getCurrentPriceStr();
		if (!TextUtils.isEmpty(currentPrice) && currentPrice.equals("--")) {
		}

		String averagePrice = "";
		if (isLead) {
			// Lead values are basis points from the previous close, converted as (nLead + 10000) ×
			// close / 10000. Example: nLead 150 with close 10 gives 10.15.
			averagePrice += QuoteSimpleInitPacket.getDecimalFormat(packet.getCodeInfo()).format(
					(((QuoteLeadTrendPacket) packet).getCurrentNLead() + 10000f) * stockModel.getPreviousClose() / 10000f);
		}
		else {
			averagePrice = packet.getCurrentAveragePriceStr();
		}

		if (!TextUtils.isEmpty(averagePrice) && averagePrice.endsWith("--")) {
		}

	}

	/** 获取时间作为X轴坐标. */
	private void buildTimeLabels() {
		// Turns sessions into axis labels by joining each close with the next open as
		// "close/open". The first session adds its open label and the last adds its close. Without
		// a valid zone, sessions 570–690 and 780–900 give "9:30", "11:30/13:00" and "15:00".
		// Minutes get a leading zero; hours do not.
		if (sessions == null || sessions.size() <= 0)
			return;

		String temp = "";
		int size = sessions.size();
		List<String> timeLabels = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			SecuTypeTime range = sessions.get(i);
			if (i == 0) {
				int openHour = adjustMinute(range.getOpenTime()) / 60;
				int openMinute = adjustMinute(range.getOpenTime()) % 60;
				if (openMinute < 10) {
					timeLabels.add(openHour + ":" + "0" + openMinute);
				}
				else {

					timeLabels.add(openHour + ":" + openMinute);
				}

				int closeHour = adjustMinute(range.getCloseTime()) / 60;
				int closeMinute = adjustMinute(range.getCloseTime()) % 60;
				if (closeMinute < 10) {
					temp = closeHour + ":" + "0" + closeMinute;
				}
				else {
					temp = closeHour + ":" + closeMinute;
				}
			}
			else if (size - 1 == i) {
				int openHour = adjustMinute(range.getOpenTime()) / 60;
				int openMinute = adjustMinute(range.getOpenTime()) % 60;
				if (openMinute < 10) {
					timeLabels.add(temp + "/" + openHour + ":" + "0" + openMinute);

				}
				else {
					timeLabels.add(temp + "/" + openHour + ":" + openMinute);

				}

				int closeHour = adjustMinute(range.getCloseTime()) / 60;
				int closeMinute = adjustMinute(range.getCloseTime()) % 60;
				if (closeMinute < 10) {
					timeLabels.add(closeHour + ":" + "0" + closeMinute);
				}
				else {

					timeLabels.add(closeHour + ":" + closeMinute);
				}
			}
			else {
				int openHour = adjustMinute(range.getOpenTime()) / 60;
				int openMinute = adjustMinute(range.getOpenTime()) % 60;
				if (openMinute < 10) {
					timeLabels.add(temp + "/" + openHour + ":" + "0" + openMinute);
				}
				else {

					timeLabels.add(temp + "/" + openHour + ":" + openMinute);
				}

				int closeHour = adjustMinute(range.getCloseTime()) / 60;
				int closeMinute = adjustMinute(range.getCloseTime()) % 60;
				if (closeMinute < 10) {
					temp = closeHour + ":" + "0" + closeMinute;
				}
				else {
					temp = closeHour + ":" + closeMinute;
				}
			}
		}

		// With one session the loop only stored the close in temp, so it is added here as the
		// second label.
		if (1 == size)
			timeLabels.add(temp);

		// Copies the list into an array and sets the field in a single assignment once the array
		// is complete.
		String[] timeAxisLabels = FenshiView.this.timeLabels;
		{
			int count = timeLabels.size();
			if (count > 0) {
				timeAxisLabels = new String[count];
				for (int i = 0; i < count; i++) {
					timeAxisLabels[i] = timeLabels.get(i);
				}
			}
		}

		this.timeAxisLabels = timeAxisLabels;
	}

	/** 加载绘制用的尺寸. */
	private void loadDimensions() {
		// Runs on every onDraw and rereads the axis, panel and font sizes from dimension
		// resources.
		Paint p = new Paint();
		p.setTextSize(priceTextSize);
		numWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_numwidth);
		dataWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
		fontHeight = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
	}

	private void initView() {
		// Making the view clickable and focusable, including in touch mode, is what lets it
		// receive the key and trackball events handled below. The focus background is built as a
		// NinePatch from the drawable's chunk, so the same image can stretch around labels of any
		// size.
		paint = new Paint();

		this.setClickable(true);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		gestureDetector = new GestureDetector(gestureListener);

		priceTextSize = getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
		volumeHeight = (int) getResources().getDimension(R.dimen.space_chengjiaoliang_height);

		Bitmap raw = BitmapFactory.decodeResource(this.getResources(), R.drawable.s_focus_bgd);
		focusBackground = new NinePatch(raw, raw.getNinePatchChunk(), null);

	}

	/** 取得当前股票的数据. */
	public StockQuote getStockModel() {
		return stockModel;
	}

	/**
	 * Move focus left.
	 */
	private void moveFocusLeft() {
		// Moves one step left and wraps below 1 to the end. With dataCount 240, index 1 becomes
		// 240, and index 0 (no focus) becomes 239.
		if (dataCount == 0) {
			return;
		}
		--focusIndex;
		if (focusIndex <= 0)
			focusIndex += dataCount;
	}

	/**
	 * Move focus right.
	 */
	private void moveFocusRight() {
		// Wraps from the last item back to 1. From index 0 (no focus) it moves to 1.
		if (dataCount == 0) {
			return;
		}

		if (focusIndex == dataCount)
			focusIndex = 1;
		else
			++focusIndex;
	}

	/** 设置原始昨收价. */
	public void setPrevClose(float prevClose) {
		// Sets the reference close that the compare series is scaled around in drawTrendChart.
		this.prevClose = prevClose;
	}

	/** 根据历史分时数据包构造页面. */

	public void setHistoryPacket(QuoteHisTrendPacket packet, CodeInfo code) {
		// Ignores the call if either argument is null. This setter and the two live-data setters
		// below do not request a redraw; refresh() or another invalidate does that.
		if (packet == null || code == null) {
			return;
		}

		this.historyPacket = packet;
		this.historyPacket.setAnsCodeInfo(code);
		this.isLead = false;
		// dataCount limits how far the drawing loops and the focus movement go, so it must follow
		// the packet that getActivePacket will return.
		dataCount = packet.getDataSize();

	}

	/**
	 * Sets the lead trend packet.
	 * 
	 * @param packet
	 *            the packet
	 * @param code
	 *            the code
	 */
	public void setLeadTrendPacket(QuoteLeadTrendPacket packet, CodeInfo code) {
		if (packet == null || code == null) {
			return;
		}

		leadTrendPacket = packet;
		leadTrendPacket.setAnsCodeInfo(code);
		historyPacket = null;

		this.isLead = true;

		dataCount = leadTrendPacket.getDataSize();
	}

	/** 发送一个主推包. */
	public void postRealtime(QuoteRtdAutoPacket packet, CodeInfo info) {
		// View.post runs the update task on the UI thread's message queue, after the work already
		// queued there.
		post(new AutoPushUpdateTask(this, packet, info));
	}

	/**
	 * Sets the compare packet.
	 * 
	 * @param comparePacket
	 *            the compare packet
	 */
	public void setComparePacket(QuoteTrendAbstractPacket comparePacket) {
		// Uses postInvalidate, so the call may come from a thread other than the UI thread.
		// Passing null removes the compare line on the next draw.
		this.comparePacket = comparePacket;
		this.postInvalidate();
	}

	/** 根据分时数据包构造页面. */
	public void setTrendPacket(QuoteTrendPacket packet, CodeInfo codeInfo) {
		if (packet == null || codeInfo == null) {
			return;
		}

		trendPacket = packet;
		trendPacket.setAnsCodeInfo(codeInfo);
		historyPacket = null;

		this.isLead = false;

		dataCount = trendPacket.getDataSize();
	}

	/** 设置主视图的引用. */
	public void setMainView(FenshiMainView mainView) {
		this.mainView = mainView;
	}

	/** 按照股票对象进行重置. */
	public void setStockModel(StockQuote stockModel) {
		// stockModel must not be null, since it is dereferenced at once. Session lengths are
		// summed into tradingMinutes: 570–690 and 780–900 give 120 + 120 = 240.
		this.stockModel = stockModel;
		CodeInfo codeInfo = this.stockModel.getCodeInfo();

		if (codeInfo != null) {
			ArrayList<SecuTypeTime> sessions = new ArrayList<SecuTypeTime>();
			if (codeInfo != null) {
				List<SecuTypeTime> times = QuoteSimpleInitPacket.getInstance().getOpenCloseTime(codeInfo.getCodeType());
				if (times != null && times.size() > 0) {
					tradingMinutes = 0;

					for (int i = 0; i < times.size(); i++) {
						SecuTypeTime range = times.get(i);
						tradingMinutes += range.getCloseTime() - range.getOpenTime();

						sessions.add(new SecuTypeTime(range.getOpenTime(), range.getCloseTime()));
					}
				}
				// tradingMinutes is reset to 0 only when the table returns sessions, so this
				// fallback is reached when those sessions sum to zero. The check below covers an
				// empty table. Both fallbacks install 9:30–11:30 and 13:00–15:00 (minutes 570,
				// 690, 780 and 900) with totalMinutes.
				if (tradingMinutes == 0) {
					tradingMinutes = totalMinutes;
					sessions.clear();
					sessions.add(new SecuTypeTime((short) ((9 * 60) + 30), (short) ((11 * 60) + 30)));
					sessions.add(new SecuTypeTime((short) ((13 * 60)), (short) ((15 * 60))));
				}

				// With no sessions from the table, use the default two sessions and the default
				// tradingMinutes.
				if (sessions.size() == 0) {
					tradingMinutes = totalMinutes;
					sessions.clear();
					sessions.add(new SecuTypeTime((short) ((9 * 60) + 30), (short) ((11 * 60) + 30)));
					sessions.add(new SecuTypeTime((short) ((13 * 60)), (short) ((15 * 60))));

				}

				int timeZone = QuoteSimpleInitPacket.getInstance().getTimeZone(stockModel.getCodeInfo());
				if (-1 != timeZone) {
					timeZoneValid = true;

					// The zone value is read as hundreds of hours plus minutes, so 130 becomes 60
					// + 30 = 90 minutes. Java truncating division keeps the sign on both parts for
					// negative values.
					timeZoneOffset = (timeZone / 100) * 60 + timeZone % 100;

					summerFlag = QuoteSimpleInitPacket.getInstance().getSummerTimeFlag(stockModel.getCodeInfo());

				}
				else {
					timeZoneValid = false;
				}

				// The sessions must be published before buildTimeLabels runs, because it reads
				// this.sessions together with the zone fields set just above.
				this.sessions = sessions;

				buildTimeLabels();

			}
		}

	}

	/**
	 * Normalize minute.
	 * 
	 * @param minute
	 *            the minute
	 * @return the int
	 */
	private int normalizeMinute(int minute) {
		// Wraps a minute into one day with a single add of 1440 and a modulo: -30 becomes 1410 and
		// 1500 becomes 60.
		if (minute < 0) {
			minute = 1440 + minute;
		}

		minute = minute % 1440;

		return minute;
	}

	/**
	 * Checks if is in hit area.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @return true, if is in hit area
	 */
	protected boolean isInHitArea(float x, float y) {
		// True when x falls in the horizontal band, or y in the vertical band, or x lies within
		// touchSlop of the focus. With focusX 300, any x from 250 to 350 counts whatever y is.
		return (x > hitX && x < hitX + hitWidth)
				|| (y > hitY && y < hitY + hitHeight)
				|| (x >= focusX - touchSlop && x <= focusX + touchSlop);
	}

	/**
	 * Checks if is inside chart.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @return true, if is inside chart
	 */
	boolean isInsideChart(float x, float y) {
		// Uses the bounds stored by the last drawTrendChart. Before the first draw they are all 0,
		// so only the point (0, 0) passes.
		return x >= chartLeft
				&& x <= chartLeft + chartWidth
				&& y >= chartTop
				&& y <= chartTop + chartHeight;
	}

	/**
	 * Index at x.
	 * 
	 * @param x
	 *            the x
	 * @return the int
	 */
	protected int indexAtX(float x) {
		int index = 0;
		if (x >= chartLeft && x <= chartLeft + chartWidth) {
			// Maps x in proportion to trading minutes. Example: chartLeft 100, chartWidth 600, 240
			// minutes and x 400 give 300 × 240 / 600 = 120. An x outside the chart gives 0.
			index = (int) ((x - chartLeft) * tradingMinutes / chartWidth);
		}

		// The index is capped at the number of loaded items, so x 400 with dataCount 90 returns
		// 90.
		index = index > dataCount ? dataCount : index;

		return index;
	}

	/**
	 * Update compare push.
	 * 
	 * @param packet
	 *            the packet
	 * @param code
	 *            the code
	 */
	public void updateComparePush(QuoteRtdAutoPacket packet, CodeInfo code) {
		// Push data is dropped unless a compare series has been set, because it only updates that
		// series.
		if (packet == null) {
			return;
		}
		if (comparePacket == null) {
			return;
		}

		post(new AutoPushSimpleTask(this, packet, code));
	}

	/**
	 * Checks whether a data item is focused.
	 * 
	 * @return true, if a data item is focused
	 */
	public boolean isFocusActive() {
		// Index 0 means no item is focused; keys, the trackball and the gesture listener move it
		// to 1 or higher.
		return focusIndex != 0;
	}

	/**
	 * Refresh.
	 */
	public void refresh() {
		postInvalidate();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#dispatchTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While an item is focused, the parent is told not to intercept, so horizontal drags move
		// the focus instead of scrolling the parent; otherwise the parent may take the gesture
		// again.
		if (isFocusActive()) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		else {

			// 去掉十字星
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		return super.dispatchTouchEvent(ev);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onAttachedToWindow()
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Draw placeholder.
	 * 
	 * @param paint
	 *            the paint
	 * @param c
	 *            the c
	 */
	private void drawPlaceholder(Paint paint, Canvas c) {
	}

	/**
	 * Draw vertical grid lines.
	 * 
	 * @param c
	 *            the c
	 * @param paint
	 *            the paint
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param focusIndex
	 *            the focus index
	 */
	private void drawVerticalGridLines(Canvas c, Paint paint, int x, int y, int width, int height, int focusIndex) {
		// Draws three dashed vertical lines at the quarters of the inset chart. With x 0, numWidth
		// 100 and width 600 the inset starts at 101 and is 497 wide, so lines fall at about 225.3,
		// 349.5 and 473.8. The caller's path effect is saved and restored so later strokes are
		// solid.
		QuoteTrendAbstractPacket packet = getActivePacket();

		if (packet == null)
			return;

		packet.getTopDealAmountDuringPointedTimes();

		int chartWidth = numWidth;

		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(false);

		int chartLeft = x + chartWidth + 1;
		int chartTop = y + 1;

		width = width - (chartWidth + 1) - 2;
		height = height - 2;

		// 垂直网格线
		PathEffect effect = paint.getPathEffect();
		paint.setPathEffect(dashEffect);

		for (int i = 1; i < 2; i++) {
		}

		for (int i = 1; i < 4; i++) {
			c.drawLine(chartLeft + (float) width * i / 4, chartTop, chartLeft
					+ (float) width * i / 4, chartTop + height, paint);
		}

		paint.setPathEffect(effect);

	}

	/**
	 * Draw focus time label.
	 * 
	 * @param c
	 *            the c
	 * @param paint
	 *            the paint
	 * @param left
	 *            the left
	 * @param top
	 *            the top
	 * @param right
	 *            the right
	 * @param focusIndex
	 *            the focus index
	 */
	private void drawFocusTimeLabel(Canvas c, Paint paint, int left, int top, int right, int focusIndex) {
		// 绘制焦点的时间
		QuoteTrendAbstractPacket packet = getActivePacket();
		if (packet == null)
			return;

		// Focus 1 maps to the left edge of the chart. Example: left 0, numWidth 100, right 700,
		// 240 minutes and focus 121 give 100 + 599 × 120 / 240 = 399.5.
		float x = left + numWidth + (float) (right - numWidth - 1) * (focusIndex - 1) / tradingMinutes;

		String time = packet.getFocusTime(focusIndex - 1);

		paint.setTextAlign(Align.CENTER);
		paint.setAntiAlias(true);

		paint.setColor(QuoteColors.WHITE);

		FontMetrics fm = paint.getFontMetrics();
		int labelHeight = (int) FloatMath.ceil(fm.descent - fm.top) + 2;
		float labelWidth = paint.measureText(time);

		paint.setAlpha(255);
		paint.setStyle(Style.FILL);

		RectF rect = new RectF();
		rect.left = x - labelWidth / 2 - 10;
		rect.top = top + 5;
		rect.right = x + labelWidth / 2 + 10;
		rect.bottom = top + labelHeight + 5 + 2;

		// Shifts the box back inside the chart: past the right edge it moves left until its right
		// side is 2 px inside; left of the axis column it moves until its left side is at numWidth
		// - 3.
		if (right < rect.right) {
			float margin = rect.right - right + 2;
			rect.right -= margin;
			rect.left -= margin;
		}
		else if (numWidth > rect.left) {
			float margin = numWidth - rect.left - 3;
			rect.right += margin;
			rect.left += margin;
		}

		RectF rectRef = new RectF(rect.left + 1, rect.top - 3, rect.right - 1, rect.bottom - 2);

		focusBackground.draw(c, rectRef);

		paint.setColor(QuoteColors.WHITE_ACCENT);

		paint.setStrokeWidth(0);
		c.drawText(time, (rect.left + rect.right) / 2, top + labelHeight - 2,
				paint);

		fm = paint.getFontMetrics();

	}

	/**
	 * Draw trend chart.
	 * 
	 * @param canvas
	 *            the canvas
	 * @param paint
	 *            the paint
	 * @param left
	 *            the left
	 * @param top
	 *            the top
	 * @param right
	 *            the right
	 * @param bottom
	 *            the bottom
	 * @param focusIndex
	 *            the focus index
	 */
	private void drawTrendChart(Canvas canvas, Paint paint, int left, int top,
			int right, int bottom, int focusIndex) {
		// Returns at once without a packet. It records the chart bounds for hit tests, then
		// computes a price range centred on the previous close, widened where a compare series
		// needs it, and draws the price line, its gradient fill, the lead line, the compare line
		// and the average line in that order.
		QuoteTrendAbstractPacket packet = getActivePacket();
		if (packet == null)
			return;

		int chart_right = numWidth;
		int chartLeft = left + chart_right;
		int chartTop = top;
		int chartBottom = bottom;
		int chartRight = right;
		int chartWidth = chartRight - (chart_right + 1);

		paint.setColor(QuoteColors.DIM_GRAY);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);

		this.chartLeft = chartLeft;
		this.chartTop = top;
		this.chartWidth = chartWidth;
		// The bottom argument is the chart height passed by onDraw, so the gradient and the hit
		// tests use it as the chart's height.
		this.chartHeight = bottom;

		// Drawing is inset by 1 px on each side. chartBottom then serves as the plot height in y =
		// chartTop + chartBottom × (max - price) / (max - min).
		chartLeft = chartLeft + 1;
		chartTop = chartTop + 1;
		chartWidth = chartWidth - 2;
		chartBottom = chartBottom - 2;

		int ySeg = chartBottom / 4;

		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 4; i++) {
		}
		paint.setPathEffect(null);
		paint.setAntiAlias(true);

		PathEffect pathEffect = paint.getPathEffect();

		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 4; i++) {
		}
		paint.setPathEffect(pathEffect);

		double maxPrice = packet.getMaxPrice();
		double minPrice = packet.getMinPrice();

		double prevClose = stockModel.getPreviousClose();

		// A zero high or low is replaced by the previous close ±1%, and a flat range at the close
		// is widened by 0.1 so the y formula never divides by zero. Example: close 10 with no high
		// gives 10.1.
		if (maxPrice == 0) {
			maxPrice = prevClose + prevClose * 0.01;
		}
		if (minPrice == 0) {
			minPrice = prevClose - prevClose * 0.01;
		}

		if (maxPrice == minPrice && maxPrice == prevClose) {
			maxPrice += 0.1;
		}

		// In lead mode the range is also widened to take in the top and bottom lead values,
		// converted from basis points. Example: top 250 with close 10 gives 10.25.
		if (isLead) {
			QuoteLeadTrendPacket leadPacket = (QuoteLeadTrendPacket) packet;

			float temp = (float) ((leadPacket.getTopNLead() + 10000f) * prevClose / 10000.0);

			if (temp > maxPrice)
				maxPrice = temp;

			temp = (float) ((leadPacket.getBottomNLead() + 10000f) * prevClose / 10000.0);

			if (temp < minPrice)
				minPrice = temp;

		}

		// Mirrors the larger swing so the previous close sits at mid-height. Example: close 10,
		// high 10.5 and low 9.8 give a low of 9.5.
		if (maxPrice - prevClose > prevClose - minPrice) {
			minPrice = prevClose - (maxPrice - prevClose);
		}
		else {

			maxPrice = prevClose + (prevClose - minPrice);
		}

		// 如果有对比就需要调整区间
		double ratio = -1;
		double changePercent = 0;
		double cmpPercent = 0;

		// Compares the relative swings of both series. If the compare swing is larger, the main
		// range is stretched by the ratio so both share one percentage scale. Example: main 5% and
		// compare 8% give ratio 1.6, so close 10 spans 9.2 to 10.8. ratio stays -1 when either
		// swing is zero.
		if (comparePacket != null) {
			changePercent = (maxPrice - prevClose) / prevClose;

			double cmpMaxPrice = comparePacket.getMaxPrice();
			double cmpMinPrice = comparePacket.getMinPrice();

			if (cmpMaxPrice == 0) {
				cmpMaxPrice = this.prevClose + this.prevClose * 0.01;
			}
			if (cmpMinPrice == 0) {
				cmpMinPrice = this.prevClose - this.prevClose * 0.01;
			}
			if (cmpMaxPrice == cmpMinPrice && cmpMaxPrice == this.prevClose) {
				cmpMaxPrice += 0.1;
			}

			if (cmpMaxPrice - this.prevClose > this.prevClose - cmpMinPrice) {
				cmpMinPrice = this.prevClose
						- (cmpMaxPrice - this.prevClose);
			}
			else {

				cmpMaxPrice = this.prevClose
						+ (this.prevClose - cmpMinPrice);
			}

			cmpPercent = (cmpMaxPrice - this.prevClose) / this.prevClose;

			if (changePercent != 0 && cmpPercent != 0) {
				ratio = cmpPercent / changePercent;
			}

			// 放大
			if (ratio > 1) {
				minPrice = prevClose - (prevClose - minPrice) * ratio;
				maxPrice = (maxPrice - prevClose) * ratio + prevClose;
			}

		}

		paint.setColor(QuoteColors.BACKGROUND);

		paint.setStrokeWidth(3);

		Path path = new Path();

		// 填充区域的阴影
		Path area = new Path();

		// Draw the current prices in packets
		packet.setIndex(0);
		float currentPrice = packet.getCurrentPrice();

		float relativeY = 0;

		relativeY = (float) (chartTop + chartBottom
				* (maxPrice - (0 == currentPrice ? stockModel.getPreviousClose() : currentPrice)) / (maxPrice - minPrice));
		path.moveTo(chartLeft, relativeY);
		area.moveTo(chartLeft, relativeY + 1);

		// Draw lines from second data on.
		float x = 0;
		for (int i = 1; i < dataCount; i++) {
			packet.setIndex(i);

			// Points are spread over all trading minutes, not over the loaded count, so a partial
			// day covers only part of the width. Example: width 597, 240 minutes and i 120 give
			// 298.5 px.
			x = chartLeft + (float) chartWidth * i / tradingMinutes;

			double temp = packet.getCurrentPrice();

			currentPrice = (float) (chartTop + chartBottom
					* (maxPrice - temp) / (maxPrice - minPrice));

			// A zero price repeats the previous y, so gaps stay flat instead of dropping to the
			// zero level.
			if (0 != temp)
				relativeY = currentPrice;
			path.lineTo(x, relativeY);
			area.lineTo(x, relativeY + 1);

		}

		paint.setAntiAlias(true);

		canvas.drawPath(path, paint);

		// 画阴影
		area.lineTo(x, this.chartHeight + padding + 1);
		area.lineTo(chartLeft, this.chartHeight + padding + 1);
		LinearGradient shader = new LinearGradient(0,
				padding,
				0,
				this.chartHeight,
				new int[] { 0x99FFFFFF,
						0x19FFFFFF },
				null,
				Shader.TileMode.CLAMP);
		PathShape shape = new PathShape(area, (int) x - chartLeft, this.chartHeight);
		ShapeDrawable shadow = new ShapeDrawable(shape);
		shadow.getPaint().setShader(shader);
		shadow.getPaint().setAntiAlias(true);
		shadow.setBounds(0, 0, (int) x - chartLeft, this.chartHeight);
		shadow.draw(canvas);

		double maxTemp;
		double minTemp;

		// 同归线的情况
		if (comparePacket != null && changePercent == 0) {
			maxTemp = prevClose * (1 + cmpPercent);
			minTemp = (1 - cmpPercent) * prevClose;
		}
		else {
			minTemp = minPrice;
			maxTemp = maxPrice;
		}

		paint.setColor(QuoteColors.WHITE_SOLID);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setStyle(Paint.Style.FILL);

		String value = null;

		if (0 != prevClose) {
			value = QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format(prevClose);
		}

		int minWidth = chartLeft - padding;

		paint.setTextAlign(Paint.Align.RIGHT);
		boolean shift = false;
		// Checks whether the formatted top value is wider than the room left of the chart,
		// chartLeft minus three paddings, to choose the alignment flag.
		if (paint.measureText(QuoteSimpleInitPacket
				.getDecimalFormat(stockModel.getCodeInfo()).format(maxTemp)) > minWidth - padding * 2) {
			paint.setTextAlign(Paint.Align.LEFT);
			shift = true;
		}

		int rightEdge = getWidth() - 2;

		// 纵轴标签: 最高价
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(QuoteColors.GRADIENT_COLORS[0]);
		value = QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format(maxTemp);
		if (shift) {
			paint.setTextAlign(Paint.Align.LEFT);
		}
		else {
			paint.setTextAlign(Paint.Align.RIGHT);
		}

		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(QuoteColors.GRADIENT_COLORS[0]);
		value = QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format((maxTemp + prevClose) / 2);
		if (shift) {
			paint.setTextAlign(Paint.Align.LEFT);
		}
		else {
			paint.setTextAlign(Paint.Align.RIGHT);
		}

		// 纵轴标签: 最低价
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(QuoteColors.GRADIENT_COLORS[1]);
		value = QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format(minTemp);
		if (shift) {
			paint.setTextAlign(Paint.Align.LEFT);
		}
		else {
			paint.setTextAlign(Paint.Align.RIGHT);
		}

		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(QuoteColors.GRADIENT_COLORS[1]);
		value = QuoteSimpleInitPacket.getDecimalFormat(stockModel.getCodeInfo()).format(minTemp + (prevClose - minTemp) / 2);
		if (shift) {
			paint.setTextAlign(Paint.Align.LEFT);
		}
		else {
			paint.setTextAlign(Paint.Align.RIGHT);
		}
		paint.setTextAlign(Paint.Align.RIGHT);

		paint.setAntiAlias(false);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);

		// 画领先线
		if (isLead && packet instanceof QuoteLeadTrendPacket) {
			// The lead line is drawn only for codes that ToastUtil.isInWhitelist accepts. A point
			// above the top of the view is clamped to 3 px above the chart's bottom, and a zero
			// value repeats the previous y.
			if (true == ToastUtil.isInWhitelist(this.stockModel.getCodeInfo())) {
				QuoteLeadTrendPacket leadPacket = (QuoteLeadTrendPacket) packet;
				leadPacket.setIndex(0);

				paint.setColor(QuoteColors.LIGHT_GRAY);

				Path leadPath = new Path();
				relativeY = (float) (chartTop + (float) chartBottom
						* (maxPrice
								- (float) ((leadPacket.getCurrentNLead() + 10000f) * prevClose
										/ 10000.0)) / (maxPrice - minPrice));

				leadPath.moveTo(chartLeft, relativeY);
				float cX = 0;
				float cY = 0;
				// Draw lines from second data on.
				for (int i = 1; i < dataCount; i++) {
					leadPacket.setIndex(i);

					cX = (float) chartWidth * i / tradingMinutes + chartLeft;

					float lead = (float) ((leadPacket.getCurrentNLead() + 10000f) * prevClose / 10000.0);
					cY = (float) (chartTop + (float) chartBottom * (maxPrice - lead)
							/ (maxPrice - minPrice));

					if (cY < 0) {
						cY = chartTop + chartBottom - 3;
					}

					if (0 != lead)
						relativeY = cY;

					leadPath.lineTo(cX, relativeY);
				}

				canvas.drawPath(leadPath, paint);

			}

		}

		// 画对比线
		if (comparePacket != null) {
			// 对比线需要做对比处理
			double cmpMaxPrice = comparePacket.getMaxPrice();
			double cmpMinPrice = comparePacket.getMinPrice();

			if (cmpMaxPrice == 0) {
				cmpMaxPrice = this.prevClose + this.prevClose * 0.01;
			}
			if (cmpMinPrice == 0) {
				cmpMinPrice = this.prevClose - this.prevClose * 0.01;
			}
			if (cmpMaxPrice == cmpMinPrice && cmpMaxPrice == this.prevClose) {
				cmpMaxPrice += 0.1;
			}

			if (cmpMaxPrice - this.prevClose > this.prevClose - cmpMinPrice) {
				cmpMinPrice = this.prevClose - (cmpMaxPrice - this.prevClose);
			}
			else {

				cmpMaxPrice = this.prevClose
						+ (this.prevClose - cmpMinPrice);
			}

			if (Double.compare(ratio, -1) != 0 && ratio <= 1) {
				cmpMaxPrice = (cmpMaxPrice - this.prevClose) / ratio + this.prevClose;
				cmpMinPrice = this.prevClose - (this.prevClose - cmpMinPrice) / ratio;
			}

			paint.setColor(QuoteColors.GRAY);

			// Draw the current prices in packets

			Path cmpPath = new Path();
			comparePacket.setIndex(0);
			currentPrice = comparePacket.getCurrentPrice();
			relativeY = (float) (chartTop + (chartBottom * (cmpMaxPrice - (0 == currentPrice ? this.prevClose
					: currentPrice)) / (cmpMaxPrice - cmpMinPrice)));

			cmpPath.moveTo(chartLeft, relativeY);

			float cX = 0;
			float cY = 0;
			// Draw lines from second data on.
			for (int i = 1; i < dataCount; i++) {
				comparePacket.setIndex(i);

				cX = (float) chartWidth * i / tradingMinutes + chartLeft;

				double value2 = comparePacket.getCurrentPrice();
				cY = (float) (chartTop + (chartBottom * (cmpMaxPrice - (value2)) / (cmpMaxPrice - cmpMinPrice)));

				if (0 != value2)
					relativeY = cY;

				cmpPath.lineTo(cX, relativeY);
			}

			canvas.drawPath(cmpPath, paint);
		}

		// 画均价线
		if (null != packet && !isLead) {
			paint.setColor(QuoteColors.LIGHT_GRAY);

			paint.setStrokeWidth(3);

			path = new Path();

			// Draw the current prices in packets
			packet.setIndex(0);
			float averagePrice = packet.getCurrentAveragePrice();

			relativeY = (float) (chartTop + chartBottom
					* (maxPrice - (0 == averagePrice ? stockModel.getPreviousClose()
							: averagePrice)) / (maxPrice - minPrice));

			path.moveTo(chartLeft, relativeY);

			// Draw lines from second data on.
			for (int i = 1; i < dataCount; i++) {
				packet.setIndex(i);
				x = (float) chartWidth * i / tradingMinutes + chartLeft;

				currentPrice = (float) (chartTop + chartBottom * (maxPrice - packet.getCurrentAveragePrice()) / (maxPrice - minPrice));
				if (0 != packet.getCurrentAveragePrice())
					relativeY = currentPrice;

				path.lineTo(x, relativeY);
			}

			canvas.drawPath(path, paint);
		}

		drawPlaceholder(paint, canvas);
	}

	@Override
	protected void onDraw(Canvas c) {
		// Draws nothing until both a packet and a stock model are set. A 30 px band is left below
		// the chart for the time labels, and the bottom of the view is kept 5 px clear.
		super.onDraw(c);
		QuoteTrendAbstractPacket packet = getActivePacket();
		if (packet == null) {
			packet = getActivePacket();
		}

		if (packet != null && stockModel != null) {
			loadDimensions();

			int width = getWidth() - numWidth;

			int height = getHeight();

			paint.setAntiAlias(true);
			paint.setTextSize(priceTextSize);

			int top = 0;
			int left = 0;
			int yPadding = 5;
			int bottom = height - yPadding;
			int chartHeight = bottom - 30;

			this.refreshFocusData();

			paint.setStrokeWidth(LINE_WIDTH);

			// The trend chart must be drawn before the other layers: it records the bounds used by
			// hit tests, and the grid lines are then drawn on top of it.
			drawTrendChart(c, paint, left, top, width, chartHeight, focusIndex);

			// 网格
			drawVerticalGridLines(c, paint, left, top, width, chartHeight,
					focusIndex);

			// 底部的时间坐标
			drawTimeAxis(c, paint, left, top, width, bottom, chartHeight,
					bottom, bottom, focusIndex);

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The left and right D-pad keys move the focus one item with wrap-around, redraw and
		// consume the event; other keys go to View.
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			moveFocusLeft();
			invalidate();
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			moveFocusRight();
			invalidate();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Every touch goes to the gesture detector, whose result decides whether this view
		// consumes the event.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		// Only motion with no vertical part moves the focus, by one item in the direction of x's
		// sign. Motion with any vertical part goes to View.
		float x = event.getX();
		float y = event.getY();

		if (0.0f == y) {
			if (x > 0.0f)
				moveFocusRight();
			else if (x < 0.0f)
				moveFocusLeft();

			invalidate();

			return true;
		}
		else {
			return super.onTrackballEvent(event);
		}
	}

}
