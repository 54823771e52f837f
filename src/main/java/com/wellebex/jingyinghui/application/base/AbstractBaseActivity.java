/*
 * Base activity that sets up a custom window title bar and a row of bottom menu buttons, and
 * handles the back key for its subclasses. setContentView drives the setup: it inflates the
 * abstractbase frame into fields, requests the custom title feature before calling the superclass,
 * then calls createTitleView. createTitleView finds the title widgets and asks overridable hooks
 * such as isShowHomeBtn, isNeedSearch and isHome which of them to show. Two StockKeyboard fields
 * hold the in-app keyboards, and the back key and dismissDialog close whichever one is showing.
 * The title setters post small Runnables through runOnUiThread so they can be called from any
 * thread.
 */
package com.wellebex.jingyinghui.application.base;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.NewMessageManager;
import com.wellebex.jingyinghui.application.activity.main.StockKeyboard;
import com.wellebex.jingyinghui.application.view.MarqueeTextView;
import com.wellebex.jingyinghui.model.MenuItem;
import com.wellebex.jingyinghui.update.ToastUtil;
import com.wellebex.jingyinghui.ta.TAActivity;
import com.wellebex.jingyinghui.ta.util.netstate.TANetWorkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public abstract class AbstractBaseActivity extends TAActivity {
    /**
     * Identifiers for the dialog kinds a subclass can show; the values 0 to 4 are distinct so each
     * can serve as its own dialog id.
     */
    public static final int DIALOG_RECEIVE_DATA = 0;
    public static final int DIALOG_MORE_MENU = 1;
    public static final int DIALOG_SEARCH_STOCK = 2;
    public static final int DIALOG_WARNING = 3;
    public static final int DIALOG_DATE = 4;

    /**
     * Upper bound on bottom menu buttons; createMenuItems always allocates this many buttons and
     * hides the ones that have no item.
     */
    private final int maxMenuButtonCount = 5;
    /**
     * Filled by createMenuItems; each bound button carries its MenuItem as tag and the item's
     * title resource id as view id.
     */
    protected Button[] mContextMenuBtns;
    protected TextView titleTv;
    protected TextView titleChild;
    protected TextView titleLine;
    protected ImageButton homeBtn;
    protected ImageButton searchBtn;
    protected Button jumpButton;
    protected ImageButton messageBtn;
    protected ImageButton attentButton;
    protected Button EditGroupButton;

    /**
     * Assigned at the end of setContentView, so it is null before the content view is set.
     */
    protected InputMethodManager mIMM;

    public String WaringDialogMessage = "提示";
    public RelativeLayout titleWidget;

    public LinearLayout upLayout;
    public LinearLayout mainLayout;

    protected StockKeyboard mSoftKeyBoard;
    protected StockKeyboard mSoftKeyBoardForEditText;

    /**
     * Used by the search, jump, follow and edit-group title buttons, and by the home and message
     * buttons through getHomeBtnListener unless a subclass overrides that method.
     */
    protected View.OnClickListener mTitleButtonOnClickListener = new BaseClickListener(this);

    private LinearLayout downLayout;
    /**
     * Read by both setContentView and createTitleView; setTitle(false) has to run before
     * setContentView, because a window feature can only be requested before content is set.
     */
    private boolean hasTitleBar = true;

    long lastActionTime;

    /**
     * Builds the bottom menu from a fixed list of five entries. Each button gets shared weighted
     * layout params so the buttons split the row's width, 4px padding, 14dip text and a text color
     * state list. The items are then bound to the buttons in order.
     */
    protected void createMenuItems() {

        List<MenuItem> items = new ArrayList<MenuItem>();


        MenuItem menuItem1 = new MenuItem(R.string.main_lead,
                R.drawable.main_bottom_lead);

        MenuItem menuItem2 = new MenuItem(R.string.main_lead,
                R.drawable.main_bottom_lead);

        MenuItem menuItem3 = new MenuItem(R.string.main_lead,
                R.drawable.main_bottom_lead);

        MenuItem menuItem4 = new MenuItem(R.string.main_lead,
                R.drawable.main_bottom_lead);

        MenuItem menuItem5 = new MenuItem(R.string.main_lead,
                R.drawable.main_bottom_lead);


        items.add(menuItem1);
        items.add(menuItem2);
        items.add(menuItem3);
        items.add(menuItem4);
        items.add(menuItem5);


        mContextMenuBtns = new Button[maxMenuButtonCount];
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.setMargins(1, 1, 1, 1);
        btnParams.weight = 1;
        // Parsed lazily on the first pass and reused for the later buttons; if parsing throws, it
        // stays null and the next iteration tries again.
        ColorStateList btnTextColor = null;
        for (int i = 0; i < maxMenuButtonCount; i++) {
            mContextMenuBtns[i] = new Button(this);
            mContextMenuBtns[i].setLayoutParams(btnParams);
            mContextMenuBtns[i].setPadding(4, 4, 4, 4);
            mContextMenuBtns[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            try {
                if (btnTextColor == null) {
                    XmlResourceParser parser = getResources().getXml(
                            R.drawable.bind_button_style);
                    try {
                        btnTextColor = ColorStateList.createFromXml(
                                getResources(), parser);
                    } finally {
                        // Closing in finally releases the parser even when createFromXml throws.
                        parser.close();
                    }
                }
                mContextMenuBtns[i].setTextColor(btnTextColor);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Clamped so a list longer than the button array cannot index past it; with five items and
        // five buttons, size stays 5 and nothing is hidden.
        int size = items.size();
        if (size > maxMenuButtonCount) {
            size = maxMenuButtonCount;
        }

        for (int i = 0; i < size; i++) {

            MenuItem item = items.get(i);
            if (item != null) {
                // A non-blank literal title takes precedence over the string resource; the title
                // resource id also becomes the button's view id.
                if (item.title != null && item.title.trim().length() > 0)
                    mContextMenuBtns[i].setText(item.title.trim());
                else
                    mContextMenuBtns[i].setText(item.titleResId);
                mContextMenuBtns[i].setId(item.titleResId);
                // item.type is passed as the top drawable resource, so the icon sits above the
                // text.
                mContextMenuBtns[i]
                        .setCompoundDrawablesWithIntrinsicBounds(0, item.type,
                                0, 0);

                mContextMenuBtns[i].setTag(item);
            }

        }
        // GONE rather than INVISIBLE, so the remaining weighted buttons take up the freed width.
        if (size < maxMenuButtonCount) {
            for (int i = size; i < maxMenuButtonCount; i++) {
                mContextMenuBtns[i].setVisibility(View.GONE);
            }
        }

    }

    /**
     * Runs after the content view is set, so findViewById can reach the title layout. It is
     * skipped when a subclass builds its own title through onCreateTitleView or when the title bar
     * is switched off.
     */
    @SuppressLint("NewApi")
    public void createTitleView() {
        if (!onCreateTitleView()) {
            if (hasTitleBar) {
                // setFeatureInt only takes effect because setContentView requested
                // FEATURE_CUSTOM_TITLE earlier under the same two conditions.
                getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                        R.layout.winner_title);
                titleWidget = (RelativeLayout) findViewById(R.id.screen);

                // The cast requires the title_text view to be a MarqueeTextView; any other type
                // throws ClassCastException.
                titleTv = (MarqueeTextView) findViewById(R.id.title_text);

                titleChild = (TextView) findViewById(R.id.title_child);

                messageBtn = (ImageButton) findViewById(R.id.message_button);
                homeBtn = (ImageButton) findViewById(R.id.home_button);
                if (homeBtn != null) {
                    if (!isShowHomeBtn()) {
                        homeBtn.setVisibility(View.INVISIBLE);
                    }
                    homeBtn.setOnClickListener(getHomeBtnListener());
                    // The message button is set up only on the home screen and only when a home
                    // button exists; its background comes from NewMessageManager's new-message
                    // flag.
                    if (isHome()) {
                        messageBtn.setVisibility(View.VISIBLE);
                        messageBtn.setOnClickListener(getHomeBtnListener());
                        loadMessageButton();
                    }
                }

                searchBtn = (ImageButton) findViewById(R.id.search_button);
                if (searchBtn != null) {
                    searchBtn.setOnClickListener(mTitleButtonOnClickListener);
                    // Search, jump and follow buttons always get the shared listener, but they are
                    // made visible only when the matching isNeed hook returns true; otherwise they
                    // keep the layout's own visibility.
                    if (isNeedSearch()) {
                        searchBtn.setVisibility(View.VISIBLE);
                    }
                }

                jumpButton = (Button) findViewById(R.id.jump_button);
                if (jumpButton != null) {
                    jumpButton.setOnClickListener(mTitleButtonOnClickListener);
                    if (isNeedJump()) {
                        jumpButton.setVisibility(View.VISIBLE);
                    }
                }

                attentButton = (ImageButton) findViewById(R.id.attent_button);
                if (attentButton != null) {
                    attentButton.setOnClickListener(mTitleButtonOnClickListener);
                    if (isNeedAttent()) {
                        attentButton.setVisibility(View.VISIBLE);
                    }
                }

                EditGroupButton = (Button) findViewById(R.id.edit_group_button);
                if (EditGroupButton != null) {
                    EditGroupButton
                            .setOnClickListener(mTitleButtonOnClickListener);
                }

                titleLine = (TextView) findViewById(R.id.title_line);

                // Shows the trimmed text from getCustomeTitle, which defaults to the app name.
                if (titleTv != null)
                    titleTv.setText(getCustomeTitle().toString().trim());
            }
        }

    }

    /**
     * A subclass returns true on the home screen to get the message button.
     */
    protected boolean isHome() {
        return false;
    }

    /**
     * Returning true means the subclass builds its own title, so the window feature is not
     * requested and the title views are not looked up.
     */
    protected boolean onCreateTitleView() {
        return false;
    }

    /**
     * Closes only whichever StockKeyboard instances exist and are showing; progressDialog is left
     * as it is.
     */
    public void dismissDialog() {
        if (mSoftKeyBoard != null) {
            if (mSoftKeyBoard.isKeyboardShowing()) {
                mSoftKeyBoard.closeKeyboard();
            }
        }

        if (mSoftKeyBoardForEditText != null) {
            if (mSoftKeyBoardForEditText.isKeyboardShowing()) {
                mSoftKeyBoardForEditText.closeKeyboard();
            }

        }

    }

    /**
     * 自定义标题
     */
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.app_name);
    }

    /**
     * These hooks return null by default, so no listener or custom dialog text is supplied unless
     * a subclass overrides them.
     */
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {
        return null;
    }

    /**
     * createTitleView passes this same listener to both the home and message buttons, so an
     * override changes both.
     */
    protected View.OnClickListener getHomeBtnListener() {
        return mTitleButtonOnClickListener;
    }

    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return null;
    }

    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return null;
    }

    protected String[] getSelfDefineDialogInfo() {
        return null;
    }

    protected DialogInterface.OnClickListener getSelfDefineNegativeBtnListener() {
        return null;
    }

    protected DialogInterface.OnClickListener getSelfDefinePositiveBtnListener() {
        return null;
    }

    /**
     * 中间提示等待的对话对象
     */
    ProgressDialog progressDialog = null;

    public String getWaringDialogMessage() {
        return WaringDialogMessage;
    }

    /**
     * Delegates to back() from the base class, which is the same call the back key makes when no
     * keyboard is open.
     */
    public void handleLeftHomeButton() {

        back();
    }

    public void handleRightAttentButton() {

    }

    public void handleRightEditGroupButton() {

    }

    public void handleRightJumpButton() {

    }

    public void handleRightMessageButton() {

    }

    /**
     * Opens the stock keyboard in mode 1, creating it on first use. Later calls reset the mode and
     * relayout only when the keyboard is not already showing, so a repeated tap does nothing while
     * it is open.
     */
    public void handleRightSearchButton() {

        if (mSoftKeyBoard == null) {
            mSoftKeyBoard = new StockKeyboard(this, 1);
            mSoftKeyBoard.updateLayout(true);
        } else {
            if (!mSoftKeyBoard.isKeyboardShowing()) {
                mSoftKeyBoard.setMode(1);
                mSoftKeyBoard.updateLayout(true);
            }
        }

    }

    public boolean isHasTitle() {
        return hasTitleBar;
    }

    public boolean isNeedAttent() {
        return false;
    }

    public boolean isNeedJump() {
        return false;
    }

    public boolean isNeedSearch() {
        return false;
    }

    protected boolean isShowHomeBtn() {
        return true;
    }

    /**
     * Needs messageBtn to have been found by createTitleView; picks the new-message icon or the
     * plain icon from NewMessageManager's flag.
     */
    public void loadMessageButton() {

        if (NewMessageManager.getInstance().hasNewMessageFlag()) {
            messageBtn.setBackgroundResource(R.drawable.lead_icon_message_new);
        } else {
            messageBtn.setBackgroundResource(R.drawable.lead_icon_message);
        }

    }

    /**
     * onKeyDown still passes the back key to super, so leaving this empty keeps the framework's
     * default back handling from running in addition to back().
     */
    @Override
    public void onBackPressed() {
        // 屏蔽系统默认的返回行为，返回键在onKeyDown中处理
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Network callbacks from TAActivity each call super first and then show a toast: connect uses
     * the app-wide helper, and disconnect passes this activity.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {
        super.onConnect(type);
        ToastUtil.showToast("网络已经连接,请继续使用");
    }

    @Override
    public void onDisConnect() {
        super.onDisConnect();
        ToastUtil.showMessage(this, "网络断开,请检查网络");
    }

    public void onExitSoftBoard() {
    }

    /**
     * Priority for the back key: the search keyboard closes first, then the edit-text keyboard,
     * and only when neither is showing does back() run. One press closes at most one keyboard, and
     * the event is still handed to super for the return value.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mSoftKeyBoard != null && mSoftKeyBoard.isKeyboardShowing()) {
                mSoftKeyBoard.closeKeyboard();
            } else if (mSoftKeyBoardForEditText != null
                    && mSoftKeyBoardForEditText.isKeyboardShowing()) {
                mSoftKeyBoardForEditText.closeKeyboard();

            } else {
                back();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    public void onShowSoftKeyboard() {
    }

    public void refresh() {
    }

    /**
     * Needs attentButton from createTitleView; INVISIBLE keeps its space in the title bar.
     */
    public void setAttentBtn(boolean flag) {
        if (flag) {
            attentButton.setVisibility(View.VISIBLE);
        } else {
            attentButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posted to the UI thread so it can be called from background work; the icon change itself is
     * done by AttentIconRunnable.
     */
    public void setAttentText(boolean isAdded) {
        runOnUiThread(new AttentIconRunnable(this, isAdded));
    }

    /**
     * Makes the child title visible if it was GONE before setting its text; when titleChild is
     * null, because there is no title bar, the call does nothing.
     */
    public void setChildTitle(String title) {
        if (titleChild != null) {
            if (titleChild.getVisibility() == View.GONE) {
                titleChild.setVisibility(View.VISIBLE);
            }
            titleChild.setText(title);
        }
    }

    /**
     * Order matters here: the custom title feature must be requested before super.setContentView,
     * and the title views can only be found after it. The inflated frame and its up section are
     * kept in fields, but the activity's content comes from layoutResID.
     */
    @Override
    public void setContentView(int layoutResID) {

        // Inflated without a parent, so the MATCH_PARENT params set below are the only layout
        // params it carries.
        mainLayout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.abstractbase, null);

        upLayout = (LinearLayout) mainLayout.findViewById(R.id.main_up_layout);

        downLayout = (LinearLayout) mainLayout
                .findViewById(R.id.main_down_layout);


        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (!onCreateTitleView()) {
            if (hasTitleBar) {
                requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
            }
        }
        super.setContentView(layoutResID);

        createTitleView();

        mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Each title setter posts its own Runnable through runOnUiThread, so it works from any thread.
     */
    public void setCustomeTitle(String title) {
        runOnUiThread(new TitleTextRunnable(this, title));
    }

    public void setCustomeTitleBackground(int bg) {
        runOnUiThread(new TitleBackgroundRunnable(this, bg));
    }

    public void setCustomeTitleLineBackground(int bg) {
        runOnUiThread(new TitleLineRunnable(this, bg));
    }

    public void setCustomeTitleSize(float size) {
        runOnUiThread(new TitleTextSizeRunnable(this, size));
    }

    public void setEditGroupBtn(boolean flag) {
        if (flag) {
            EditGroupButton.setVisibility(View.VISIBLE);
        } else {
            EditGroupButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses GONE here, unlike the follow and edit-group setters, so the jump button gives up its
     * space.
     */
    public void setJumpButtonVisiable(boolean isVisiable) {
        if (isVisiable) {
            jumpButton.setVisibility(View.VISIBLE);
        } else {
            jumpButton.setVisibility(View.GONE);
        }
    }

    public void setLeftHomeButtonText(ImageButton homeBtn) {
        if (homeBtn != null)
            homeBtn.setImageResource(R.drawable.head_back);
    }

    /**
     * The flag is inverted: true hides the message button and false shows it.
     */
    public void setMessageBtn(boolean flag) {
        if (flag) {
            messageBtn.setVisibility(View.INVISIBLE);
        } else {
            messageBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setMessageButtonIcon(boolean flag) {

        runOnUiThread(new MessageIconRunnable(this, flag));
    }

    public void setRightHomeButtonText(ImageButton rightHomeButton) {
    }

    /**
     * Only affects a later setContentView; calling it afterwards leaves the current window title
     * as it is.
     */
    public void setTitle(boolean haveTitleBar) {
        hasTitleBar = haveTitleBar;
    }

    public boolean showSearch() {
        return true;
    }

    public void showToast(int tip) {
        ToastUtil.showToast(tip);
    }

    public void showToast(String tip) {
        ToastUtil.showToast(tip);
    }

}
