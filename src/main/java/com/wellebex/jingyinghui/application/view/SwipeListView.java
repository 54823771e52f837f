/*
 * A ListView whose rows can be slid left to reveal a menu area menuWidth pixels wide behind them.
 * onInterceptTouchEvent records the down point and the touched row, keeping the prior row in
 * previousItem. onTouchEvent marks the gesture horizontal once the sideways move passes 10 pixels,
 * drags the row with scrollTo while it lasts, and on release opens or closes the row. Opening and
 * closing run through ScrollHandler, which steps the row's scrollX toward its target in delayed
 * messages. The state in menuOpened, currentItem and previousItem is shared across these calls and
 * decides which row is closed.
 */
package com.wellebex.jingyinghui.application.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

public class SwipeListView extends ListView {

	private float downX;
	private float downY;
	/**
	 * Also the largest leftward drag of a row and the scrollX a fully opened row is animated to.
	 */
	private int menuWidth;
	/**
	 * Set by openMenu and cleared by closeMenu; while true, a release, a vertical move or a touch
	 * on another row closes previousItem.
	 */
	private boolean menuOpened;
	private View currentItem;
	private Context context;
	TypedArray styledAttributes;
	/**
	 * scrollStep / scrollDuration makes each animation step one tenth of the remaining distance,
	 * and scrollStep is also the delay between steps in milliseconds.
	 */
	private final int scrollDuration = 100;
	private final int scrollStep = 10;
	/**
	 * Null until a move is classified, then kept for the rest of that gesture.
	 */
	private Boolean horizontalSwipe;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float currentX = ev.getX();
		float currentY = ev.getY();

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				horizontalSwipe = null;// 标记未知手势
				downX = currentX;
				downY = currentY;
				int position = pointToPosition((int) downX, (int) downY);// 获取当前点击
				// A down outside any row gives position -1 and leaves both row references
				// unchanged.
				if (position >= 0) {
					// 获取当前点的view
					View view = getChildAt(position - getFirstVisiblePosition());
					// Shifting currentItem into previousItem lets later code tell whether this
					// touch hit the row whose menu is open.
					previousItem = currentItem;
					currentItem = view;
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float dx = currentX - downX;
				float dy = currentY - downY;
				// 水平和垂直方向移动都较大时拦截事件
				if (Math.abs(dx) >= 30 && Math.abs(dy) >= 30) {
					// Example: a move of dx 40 and dy 35 passes both 30-pixel checks and takes the
					// gesture from the child rows, while dx 40 and dy 5 does not.
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// 点击其他条目或抽屉区域以外时关闭已打开的抽屉
				if (menuOpened && (previousItem != currentItem || isOutsideMenuArea(currentX))) {
					// Closes the row that was current before this gesture's down event.
					closeMenu(previousItem);
				}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float currentX = ev.getX();
		float currentY = ev.getY();

		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float dx = currentX - downX;
				float dy = currentY - downY;

				// 用户未知手势
				if (horizontalSwipe == null) {
					// dy is passed as 0, so the gesture turns horizontal as soon as the absolute
					// dx exceeds 10; until then the move falls through to ListView handling.
					if (!isHorizontalSwipe(dx, 0.0F)) {
						break;
					}
				}

				if (horizontalSwipe) {
					// horizontal swipe
					if (menuOpened && previousItem != currentItem) {
						closeMenu(previousItem);
					}
					if (menuOpened && previousItem == currentItem) {
						// With this row already open the drag is offset by menuWidth: menuWidth
						// 600 and dx +100 give -500, scrolling the row to 500 so it can be dragged
						// closed.
						dx = dx - menuWidth;
					}
					// Only offsets strictly between 0 and -menuWidth move the row, so it never
					// scrolls right of its rest position or past the menu width.
					if (currentItem != null && dx < 0 && dx > -menuWidth) {
						currentItem.scrollTo((int) -dx, 0);
					}
					// Consuming the move keeps ListView from scrolling vertically during a
					// horizontal drag.
					return true;
				} else {
					// vertical swipe
					if (menuOpened) {
						closeMenu(previousItem);
					}
					break;
				}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Every release or cancel clears the pressed look and closes any open menu before
				// deciding whether to reopen.
				resetPressed();
				if (menuOpened) {
					closeMenu(previousItem);
				}
				// 判断是否是左右滑动
				if (horizontalSwipe != null && horizontalSwipe == true) {
					// 如果向左滑动的距离大于menuWidth/2，就开启抽屉
					float moveLength = downX - currentX;
					// Example: with menuWidth 600 the row opens only if the finger ended more than
					// 300 pixels left of the down point; menuWidth / 2 is integer division.
					if (moveLength > menuWidth / 2 && currentItem != null) {
						openMenu(currentItem);
					} else {
						closeMenu(currentItem);
					}
					// 截断事件传递
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	private View previousItem;

	public SwipeListView(Context context) {
		this(context, null);
		this.context = context;
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		// Kept in a field because setMenuWidth reads the same attribute again later.
		styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.swipelistviewstyle);
		// 抽屉宽度，默认240dp转换为px
		menuWidth = (int) styledAttributes.getDimension(0, ToastUtil.dpToPx(240.0F));
	}

	/***
	 * 判断是否是水平滑动
	 */
	private boolean isHorizontalSwipe(float dx, float dy) {
		// Example: dx 15, dy 5 marks horizontal; dx 5, dy 60 marks vertical because 60 exceeds 5
		// times 3; dx 5, dy 20 decides nothing and returns false so the caller waits for more
		// movement.
		if (Math.abs(dx) > 10 && Math.abs(dx) > Math.abs(dy)) {
			horizontalSwipe = true;
		} else if (Math.abs(dy) > 50 && Math.abs(dy) > Math.abs(dx) * 3) {
			horizontalSwipe = false;
		} else {
			return false;
		}
		return true;
	}

	// 重置按下效果
	private void resetPressed() {
		if (currentItem != null) {
			currentItem.setPressed(false);
			setPressed(false);
			// should refresh the state of this control
			this.refreshDrawableState();
		}
	}

	// 打开抽屉
	private void openMenu(View v) {
		// Each call creates its own ScrollHandler, bound to the calling thread's Looper, so
		// animation state is not shared between calls.
		Message message = new ScrollHandler().obtainMessage();
		message.obj = v;
		// arg1 carries the start scrollX and arg2 the target, where menuWidth means fully open.
		message.arg1 = v.getScrollX();
		message.arg2 = menuWidth;
		message.sendToTarget();
		menuOpened = true;
	}

	// 关闭抽屉
	public void closeMenu(View v) {
		// Does nothing, and leaves menuOpened as it was, until some row has been touched; the view
		// scrolled is v, which may differ from currentItem.
		if (currentItem != null) {
			Message message = new ScrollHandler().obtainMessage();
			message.obj = v;
			message.arg1 = v.getScrollX();
			message.arg2 = 0;
			message.sendToTarget();
			menuOpened = false;
		}
	}

	private boolean isOutsideMenuArea(float currentX) {
		// 判断是否点击在抽屉区域以外
		if (currentX < this.getWidth() - menuWidth) {
			return true;
		} else {
			return false;
		}
	}

	// 获取当前view
	public View getCurrentItem() {
		return currentItem;
	}

	// 抽屉动画
	@SuppressLint("HandlerLeak")
	class ScrollHandler extends Handler {

		// 当前滚动位置
		int currentScroll;
		// view动画移动到的目标点
		int targetScroll;

		// 分段动画每次移动的距离
		int scrollDelta = 0;

		/**
		 * True while an animation runs; a new start message to the same handler during that time
		 * is ignored.
		 */
		private boolean scrolling = false;
		View scrollView;

		private void reset() {
			scrolling = false;
			scrollDelta = 0;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 如果分段动画移动的距离为0，则开始动画，否则执行动画
			if (scrollDelta == 0) {
				// 如果正在滚动，则中断本次滚动请求
				if (scrolling) {
					return;
				}
				scrolling = true;

				scrollView = (View) msg.obj;
				currentScroll = msg.arg1;
				targetScroll = msg.arg2;

				// From 0 to 600 this gives 600 * 10 / 100 = 60 pixels per step, about ten steps 10
				// ms apart.
				scrollDelta = (int) ((double) (targetScroll - currentScroll) * scrollStep * 1.0 / scrollDuration);

				if (scrollDelta < 0 && scrollDelta > -1) {
					scrollDelta = -1;
				} else if (scrollDelta > 0 && scrollDelta < 1) {
					scrollDelta = 1;
				}

				// 如果移动距离很小则直接移动，不需调用动画
				if (Math.abs(targetScroll - currentScroll) < scrollStep) {
					// Distances under 10 pixels, such as 0 to 6, jump straight to the target,
					// which also covers a zero distance that would give a zero step.
					scrollView.scrollTo(targetScroll, 0);
					reset();
					return;
				}
			}

			// 滑动到指定距离时结束
			currentScroll += scrollDelta;
			// From 0 toward 600 in steps of 60, the tenth step lands on 600 and is not yet done,
			// so one more message computes 660, clamps it to 600 and stops.
			boolean done = (scrollDelta > 0 && currentScroll > targetScroll)
					|| (scrollDelta < 0 && currentScroll < targetScroll);
			if (done)
				currentScroll = targetScroll;

			scrollView.scrollTo(currentScroll, 0);
			// 刷新控件的绘图状态
			SwipeListView.this.invalidate();
			// Follow-up messages carry no payload; because scrollDelta is non-zero they skip the
			// start branch and continue with the stored values.
			if (!done) {
				// 时间间隔的意思是第一部分动画后，延时一定时间后再执行剩余的动画
				this.sendEmptyMessageDelayed(0, scrollStep);
			} else {
				reset();
			}
		}
	}

	public void setMenuWidth(int width) {
		// width, in dp, is only the fallback: when the layout defines the styled dimension, that
		// value is used again and width has no effect.
		menuWidth = (int) styledAttributes.getDimension(0, ToastUtil.dpToPx((float) width));
	}

	public void setCurrentItem(View currentItem) {
		this.currentItem = currentItem;
	}

	public int getMenuWidth() {
		return menuWidth;
	}
}
