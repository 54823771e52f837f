/*
 * Base activity for trade screens that installs a custom window title bar and a row of up to five
 * context-menu buttons, and leaves the title's behaviour to overridable hooks. setContentView
 * requests the custom title feature, sets the layout, then calls createTitleView. That method
 * inflates winner_title, looks up the title views and buttons, and wires them to a
 * TradeClickListener that calls back into handleLeftHomeButton, handleRightHomeButton and
 * handleRightJumpButton. Subclasses choose what appears through isHome, isNeedSearch, isNeedJump,
 * onCreateTitleView and getCustomeTitle. The title container sits in a static field shared by
 * every instance, and onDestroy clears it only when it belongs to the window being destroyed.
 */
package com.wellebex.jingyinghui.application.base;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.view.MarqueeTextView;
import com.wellebex.jingyinghui.model.MenuItem;
import com.wellebex.jingyinghui.update.ToastUtil;
import com.wellebex.jingyinghui.ta.TAActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public abstract class AbstractTradeBaseActivity extends  TAActivity {
	public static final int DIALOG_RECEIVE_DATA = 0;
	/**
	 * Static, so it holds whichever activity's title bar was built last; onDestroy clears it only
	 * when it still belongs to the window being destroyed.
	 */
	public static RelativeLayout titleWidget;

	/** * 更多菜单对话框 */
	public static final int DIALOG_MORE_MENU = 1;
	/** * 选择股票的对话框 */
	public static final int DIALOG_SEARCH_STOCK = 2;
	/** * 警示对话框 */
	public static final int DIALOG_WARNING = 3;
	/** * 日期对话框 */
	public static final int DIALOG_DATE = 4;
	/** * 软键盘 */
	protected InputMethodManager mIMM;
	/**
	 ***************************************************************************
	 * 系统按钮
	 ***************************************************************************
	 */
	protected ImageButton messageBtn;
	protected ImageButton homeBtn;
	protected ImageButton searchBtn;

	protected TextView titleTv;//标题文字
	protected Button jumpButton;
	protected TextView titleChild;//标题子文字


	ProgressDialog progressDialog;
	/** * 警示对话框的提示信息 */
	public String WaringDialogMessage = "提示";

	/**
	 * One shared listener serves the home, search and jump buttons and tells them apart by view
	 * id.
	 */
	protected View.OnClickListener mTitleButtonOnClickListener=new TradeClickListener(this);

	protected Button[] mContextMenuBtns;
	/**
	 * Fixed size of mContextMenuBtns; menu items past this count are dropped.
	 */
	private final int menuLimit = 5;
	
	
	public boolean showSearch() {
		return true;
	}	

	

	/**
	 * 返回标题栏左边按钮的点击事件
	 * 
	 * @return
	 */
	protected View.OnClickListener getHomeBtnListener() {
		return mTitleButtonOnClickListener;
	}
	public void handleRightJumpButton() {	
		
	}
	public void handleRightHomeButton() {	
		
	}
	public boolean isNeedJump() {
		return false;
	}

	/**
	 * Precondition: createTitleView must already have set jumpButton, since it is used here
	 * without a null check; GONE also removes the button from layout, unlike INVISIBLE.
	 */
	public void setJumpButtonVisiable(boolean visible) {
		if (visible) {
			jumpButton.setVisibility(View.VISIBLE);
		} else {
			jumpButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 若需要加入自定义的菜单项,则新建对象放入 List<MenuItem>列表 如果要加入的菜单项超过5个,则只加入前5个.
	 */
	protected void createMenuItems() {
		// Builds the item list first, then the pool of buttons, then copies items into buttons;
		// the five items here share the same title and icon resources.
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		MenuItem mMenuItem1 = new MenuItem(R.string.main_lead,R.drawable.main_bottom_lead);
		MenuItem mMenuItem2 = new MenuItem(R.string.main_lead,R.drawable.main_bottom_lead);
		MenuItem mMenuItem3 = new MenuItem(R.string.main_lead,R.drawable.main_bottom_lead);
		MenuItem mMenuItem4 = new MenuItem(R.string.main_lead,R.drawable.main_bottom_lead);
		MenuItem mMenuItem5 = new MenuItem(R.string.main_lead,R.drawable.main_bottom_lead);

		menuItems.add(mMenuItem1);
		menuItems.add(mMenuItem2);
		menuItems.add(mMenuItem3);
		menuItems.add(mMenuItem4);
		menuItems.add(mMenuItem5);
		mContextMenuBtns = new Button[menuLimit];
		// One LayoutParams instance is shared by every button, and weight 1 makes them split the
		// row width equally.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(1, 1, 1, 1);
		params.weight = 1.0f;
		for (int i = 0; i < menuLimit; i++) {
			mContextMenuBtns[i] = new Button(this);
			mContextMenuBtns[i].setLayoutParams(params);
			mContextMenuBtns[i].setPadding(4, 4, 4, 4);
			// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 14 is in density-independent pixels.
			mContextMenuBtns[i].setTextSize(1, 14);
			try {
				// The text colour is a colour state list parsed from bind_button_style; if parsing
				// fails the stack trace is printed and the button keeps its default colour.
				mContextMenuBtns[i].setTextColor(ColorStateList
						.createFromXml(getResources(),
								getResources()
										.getXml(R.drawable.bind_button_style)));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Example: seven items give count 5, so items 5 and 6 are ignored; three items give count
		// 3, and buttons 3 and 4 are hidden below.
		int count = menuItems.size();
		if (count > menuLimit) {
			count = menuLimit;
		}
		
		for (int i = 0; i < count; i++) {
			MenuItem item = menuItems.get(i);
			// A null entry leaves its button blank but still visible, because only indexes at or
			// past count are hidden.
			if (item == null) {
				continue;
			}
			// A non-blank title string wins; a null or whitespace-only title falls back to the
			// string resource titleResId.
			if (item.title != null) {
				if (item.title.trim().length() > 0) {
					mContextMenuBtns[i].setText(item.title.trim());
				} else {
					mContextMenuBtns[i].setText(item.titleResId);
				}
			} else {
				mContextMenuBtns[i].setText(item.titleResId);
			}

			// Each button's id equals its item's titleResId, item.type supplies the icon drawn
			// above the text, and the item itself is kept as the tag.
			mContextMenuBtns[i].setId(item.titleResId);
			mContextMenuBtns[i].setCompoundDrawablesWithIntrinsicBounds(0,
					item.type, 0, 0);
			mContextMenuBtns[i].setTag(item);
		}
		if (count < menuLimit) {
			for (int i = count; i < menuLimit; i++) {
				mContextMenuBtns[i].setVisibility(View.GONE);
			}
		}
	}

	public void createTitleView() {
		// A subclass returning true from onCreateTitleView skips the whole default title bar, and
		// setContentView then also skips requesting the feature.
		if(!onCreateTitleView()){
			// setFeatureInt has to follow setContentView, which is why setContentView calls this
			// method afterwards.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
			titleWidget = (RelativeLayout) findViewById(R.id.screen);
			titleTv = (MarqueeTextView) findViewById(R.id.title_text);
			titleChild = (TextView) findViewById(R.id.title_child);
			messageBtn = (ImageButton) findViewById(R.id.message_button);
			homeBtn = (ImageButton) findViewById(R.id.home_button);
			if(homeBtn!=null){
				homeBtn.setOnClickListener(getHomeBtnListener());
				// messageBtn is only ever made visible here and never hidden, so on other screens
				// the layout's own visibility applies.
				if(isHome()){
					messageBtn.setVisibility(View.VISIBLE);
				}
			}
			searchBtn = (ImageButton) findViewById(R.id.search_button);
			if(searchBtn!=null){
				searchBtn.setOnClickListener(mTitleButtonOnClickListener);
				if(isNeedSearch()){
					searchBtn.setVisibility(View.VISIBLE);
				}
			}
			jumpButton = (Button) findViewById(R.id.jump_button);
			if(jumpButton!=null){
				jumpButton.setOnClickListener(mTitleButtonOnClickListener);
				if(isNeedJump()){
					jumpButton.setVisibility(View.VISIBLE);
				}
			}
			if (titleTv != null) {
				// getCustomeTitle must not return null, since toString is called on its result.
				titleTv.setText(getCustomeTitle().toString().trim());
			}
		}
	}

	public boolean isNeedSearch(){
		return false;
	}
	
	protected boolean isHome(){
		return false;
	}

	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.app_name);
	}

	public void setCustomeTitle(String title) {
		runOnUiThread(new EmptyRunnable(this));
	}

	public void refresh() {
	}
	
	protected boolean onCreateTitleView(){
		return false;
	}
	
	/**
	 * Left empty so that the default Activity back handling does not also run; Back is handled in
	 * onKeyDown through back() instead.
	 */
	@Override
	public void onBackPressed() {
	}
	
	/**
	 * 设置左边按钮的图标
	 */
	public void setLeftHomeButtonText(ImageButton searchBtn) {
		if (searchBtn != null) {
			searchBtn.setImageResource(R.drawable.head_back);
		}
	}

	/**
	 * 设置右边按钮的文字
	 */
	public void setRightHomeButtonText(ImageButton searchBtn) {
	}

	
	public void setChildTitle(String title) {
	}
	
	 public void showToast(int id) {
	        ToastUtil.showToast(id);
	    }

	    /**
	     * 弹出Toast信息
	     *
	     * @param msg
	     */
	    public void showToast(String msg) {
	        ToastUtil.showToast(msg);
	    }



	/**
	 * 处理按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// back() runs first, and the key event is then still passed on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 处理左边按钮事件
	 */
	public void handleLeftHomeButton() {
		back();
	}
	
	public boolean hasButtomMenu(){
		return false;
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// The custom title feature has to be requested before super.setContentView installs the
		// window decor, and createTitleView needs the inflated views, so it runs after.
		if(!onCreateTitleView()){
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		}
		super.setContentView(layoutResID);
		createTitleView();
	}

	public void onShowSoftKeyboard() {
	}

	public void onExitSoftBoard() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// Compares the static view's root with this window's decor so that destroying an older
		// activity does not clear a newer activity's title bar.
		if (titleWidget != null && titleWidget.getRootView() == getWindow().peekDecorView()) {
			titleWidget = null;
		}
		super.onDestroy();
	}

	public String getWaringDialogMessage() {
		return WaringDialogMessage;
	}

	/**
	 * These hooks return null by default; subclasses override them to supply dialog text and
	 * button handlers.
	 */
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return null;
	}

	protected String[] getSelfDefineDialogInfo() {
		return null;
	}

	protected DialogInterface.OnClickListener getSelfDefinePositiveBtnListener() {
		return null;
	}

	protected DialogInterface.OnClickListener getSelfDefineNegativeBtnListener() {
		return null;
	}

	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return null;
	}

	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

}
