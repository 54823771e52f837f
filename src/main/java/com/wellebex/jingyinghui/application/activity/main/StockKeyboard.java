/*
 * Provides an on-screen stock-code keyboard shown in a PopupWindow, with a number, an English and
 * a digital panel, plus a search view with a result list in the search modes. The constructor that
 * takes a mode reads the panel order string and the screen sizes. updateLayout then shrinks the
 * host layout and calls showMode, which builds the popup once through createPopup, bindKeys and
 * bindKeyListeners. Typed text goes through insertText. Searches are debounced on delayHandler,
 * and saved search history is read back and its quotes requested through searchHandler.
 * closeKeyboard undoes the layout changes and clears the input and the result list.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.ta.TAActivity;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the popup, its key views, the shared listeners and the search state. Most listeners take
 * this instance and call back into its package-private fields and methods.
 */
public class StockKeyboard {

    public static final int MAX_VISIBLE_ROWS = 20;

    /**
     * The default popup animation, used unless Build.VERSION.RELEASE starts with "1.", in which
     * case DIALOG_ANIM_STYLE is used instead.
     */
    private static final int INPUT_METHOD_ANIM_STYLE = android.R.style.Animation_InputMethod;
    private static final String BACK_TAG = "back";
    private static final int WRAP_CONTENT_SIZE = -2;
    public static final int DIALOG_ANIM_STYLE = android.R.style.Animation_Dialog;
    public static final int TOAST_ANIM_STYLE = android.R.style.Animation_Toast;
    public static final int TRANSLUCENT_ANIM_STYLE = android.R.style.Animation_Translucent;
    public static final int ACTIVITY_ANIM_STYLE = android.R.style.Animation_Activity;
    /**
     * Mode values: MODE_SEARCH picks the search layout. MODE_SEARCH and MODE_DIGITAL make the
     * popup focusable and give it a dismiss listener. MODE_NORMAL and MODE_DIALOG get a 215dp
     * bottom popup instead of a full-height one.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SEARCH = 1;
    public static final int MODE_DIGITAL = 2;
    public static final int MODE_DIALOG = 3;
    /**
     * Panel values match the numbers in the keyboard order string: groupKeyboards maps 0 to the
     * number panel, 1 to English and 2 to digital.
     */
    public static final int PANEL_NUMBER = 0;
    public static final int PANEL_ENGLISH = 1;
    public static final int PANEL_DIGITAL = 2;
    /**
     * Not final, yet MARKET_CODES is built with it once at class load while rows are split with
     * its current value. If it changes later, the splits no longer match those entries.
     */
    public static String SEPARATOR = ",";
    /**
     * Each entry is "code,label" and is matched by findCodesByPrefix on the whole string. For
     * example, prefix "66" matches "66,..." and "666,...".
     */
    public static final String[] MARKET_CODES = {("0" + SEPARATOR) + "首页",
            ("00" + SEPARATOR) + "使用帮助", ("03" + SEPARATOR) + "上证指数",
            ("04" + SEPARATOR) + "深证成指", ("31" + SEPARATOR) + "创业板涨跌幅",
            ("60" + SEPARATOR) + "沪深A股", ("61" + SEPARATOR) + "上A涨幅",
            ("62" + SEPARATOR) + "上B涨幅", ("63" + SEPARATOR) + "深A涨幅",
            ("64" + SEPARATOR) + "深B涨幅", ("65" + SEPARATOR) + "上债涨幅",
            ("66" + SEPARATOR) + "深债涨幅", ("666" + SEPARATOR) + "上证指数",
            ("999" + SEPARATOR) + "中证指数"};
    ImageButton changeCaseButton;
    ImageButton exitButton;
    ImageButton spareButton;
    ImageButton unusedButton;
    HashMap<String, List<String>> groupedCodes;
    /**
     * The last key snapshot made by snapshotView, kept in a field and replaced on each call.
     */
    Bitmap drawingCache;
    Drawable[] drawables;
    HashMap<Object, Bitmap> bitmapCache;
    ListView stockList;
    SearchItem[] searchItems;
    /**
     * Read by the adapter by list position: stockInfos[position] becomes the stock passed to the
     * add button, or null when the array is missing or too short.
     */
    StockInfo[] stockInfos;
    int pendingCount;
    private StockQuote selfStock;
    TextView logContent;
    SearchResultAdapter adapter;
    private View previewTitle;
    EditText codeEdit;
    Button finishButton;
    ImageButton homeButton;
    PopupWindow keyboardPopup;
    LinearLayout.LayoutParams scrollParams;
    FrameLayout.LayoutParams mainParams;
    ViewGroup keyboardView;
    Button[] keyButtons;
    ImageButton numDelButton;
    ImageButton numHideButton;
    ImageButton numEnterButton;
    ImageButton engEnterButton;
    ImageButton engDelButton;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private int statusBarTop = 0;
    /**
     * Height given to the host layout while the keyboard shows: screenHeight − popupHeight − 70dp.
     * For example, 1920 − 645 − 210 = 1065 at a density of 3.
     */
    private int panelHeightOffset = 0;
    private int popupAnimStyle = Build.VERSION.RELEASE.startsWith("1.") ? DIALOG_ANIM_STYLE
            : INPUT_METHOD_ANIM_STYLE;
    private final String tradeHelpCode = ".help.site.trade";
    private final String quoteHelpCode = ".help.site.quote";
    /**
     * When true, buildSearchRows drops codes of three characters or fewer, and onCodeEntered keeps
     * such codes out of openStockDetail.
     */
    private boolean searchMode = false;
    /**
     * Volatile, so a write from one thread is seen by reads on others. loadSearchHistory sets it
     * to true before requesting quotes.
     */
    volatile boolean searching = false;
    List<SearchItem> searchHistory = new ArrayList();
    private final String logOpenCode = ".help.log.o";
    private final String logCloseCode = ".help.log.c";
    private final String logSaveCode = ".help.log.s";
    /**
     * Panel keys in configured order, appended by loadKeyboardMetrics. keyAt falls back to the
     * first element, so it must not be empty when keyAt runs.
     */
    ArrayList<String> keyboardKeys = new ArrayList<String>();
    /**
     * Insertion-ordered map from panel key string to panel view, rebuilt by groupKeyboards. Its
     * iteration order is what keyAt and showPanel treat as panel indices.
     */
    LinkedHashMap<String, View> keyboardPanels = new LinkedHashMap();
    /**
     * Ensures the 100-pixel low-resolution reduction in showSearchPopup is applied once, not on
     * every show.
     */
    private boolean heightAdjusted = false;
    public int mode = 0;
    private ScrollView scrollView = null;
    private int popupWidth = 0;
    private int popupHeight = 0;
    /**
     * Serves as the lock object in scheduleSearch.
     */
    SparseArray<String> historyIds = new SparseArray();
    View.OnTouchListener keyPressListener = new ConsumeTouchListener(this);
    private View.OnTouchListener keyTouchListener = new FocusTouchListener(this);
    private PopupWindow previewPopup = null;
    private int keyboardHeight = 0;
    Handler searchHandler = new QuoteHandler(this);
    Handler delayHandler = new CodeQueryHandler(this);
    /**
     * True means insertText writes into codeEdit inside the popup and the result list gets an item
     * click listener. attachToEditText sets it false, so text goes to whatever view has focus.
     */
    boolean useEditText = true;
    private View.OnClickListener digitClickListener = new HotKeyClickListener(this);
    private View.OnClickListener spaceClickListener = new InputSpaceClickListener(this);
    private View.OnClickListener panelSwitchListener = new TabSwitchClickListener(this);
    private View.OnClickListener exitClickListener = new DelayedClickListener(this);
    private View.OnClickListener enterClickListener = new SearchConfirmClickListener(this);
    View.OnLongClickListener longClickListener = new ClearInputLongClickListener(this);
    View.OnClickListener modeClickListener = new ModeToggleClickListener(this);
    View.OnClickListener clearClickListener = new ClearInputClickListener(this);
    View.OnClickListener caseClickListener = new CaseToggleClickListener(this);
    View.OnClickListener symbolClickListener = new TabSwitchClickListener(this);
    View.OnClickListener finishClickListener = new FinishClickListener(this);
    View.OnClickListener deleteClickListener = new BackspaceClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new ResultItemClickListener(this);
    KeyboardCallback callback = null;
    TAActivity activity;

    /**
     * Shows the rows made by buildSearchRows, each a map with "codeAndName" and usually "exist".
     */
    class SearchResultAdapter extends BaseAdapter {
        /**
         * Label shown for a row whose "exist" value starts with "true".
         */
        public String followedLabel = "已关注";
        final StockKeyboard keyboard = StockKeyboard.this;
        ArrayList<Map<String, String>> rows;
        private LayoutInflater inflater;

        public SearchResultAdapter(Context context, ArrayList<Map<String, String>> table) {
            this.rows = table;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.rows.size();
        }

        @Override
        public Object getItem(int position) {
            return this.rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Positions past the end of rows skip binding and return convertView as given, which
            // may be null.
            if (this.rows.size() > position) {
                final Map<String, String> row = this.rows.get(position);
                final String exist = row.get("exist");
                final String name = row.get("codeAndName");
                // A row has no "exist" when buildSearchRows got zero parts from the split, for
                // instance codeAndName ",,". Such rows return null here.
                if (exist == null) {
                    return null;
                }
                // View-holder reuse: child views are looked up once per inflated row and kept in
                // its tag, so recycled rows skip findViewById.
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.keyboard_list_item, null);
                    ItemViewHolder holder = new ItemViewHolder();
                    holder.addButton = (ImageView) convertView.findViewById(R.id.add_mystock_btn);
                    holder.nameText = (TextView) convertView.findViewById(R.id.stock_tv);
                    holder.existText = (TextView) convertView.findViewById(R.id.exist_mystock);
                    holder.typeImage = (ImageView) convertView.findViewById(R.id.code_type_img);
                    convertView.setTag(holder);
                }
                ItemViewHolder holder2 = (ItemViewHolder) convertView.getTag();
                // Three row states: followed rows show the label and hide the add button;
                // "kuaijie" rows hide both; all other rows show the add button with no label.
                if (exist.startsWith("true")) {
                    holder2.existText.setText(this.followedLabel);
                    holder2.addButton.setVisibility(View.GONE);
                } else if (exist.startsWith("kuaijie")) {
                    holder2.existText.setText("");
                    holder2.addButton.setVisibility(View.GONE);
                } else {
                    holder2.existText.setText("");
                    holder2.addButton.setVisibility(View.VISIBLE);
                }
                // codeAndName is split into code, name and an optional third field that must be a
                // number. A non-numeric third field makes Long.parseLong throw, and nothing here
                // catches it.
                String[] text = name.split(StockKeyboard.SEPARATOR);
                // The type icon is reset before the check because a recycled row keeps the
                // visibility from its previous binding.
                holder2.typeImage.setVisibility(View.INVISIBLE);
                if (text != null && text.length >= 3 && StockKeyboard.this.isStockMarket(Long.parseLong(text[2].trim()))) {
                    holder2.typeImage.setVisibility(View.VISIBLE);
                }
                if (text != null && text.length > 1) {
                    // The name line is only set when the split gives at least two parts.
                    // Otherwise, a recycled row keeps its old text.
                    holder2.nameText.setText(text[0] + "    " + text[1]);
                }
                final StockInfo stockInfo = (StockKeyboard.this.stockInfos == null || position < 0 || position >= StockKeyboard.this.stockInfos.length) ? null : StockKeyboard.this.stockInfos[position];
                // A new listener is made on every bind so it carries this row's exist value, name,
                // stock and position rather than those of the view's previous row.
                holder2.addButton.setOnClickListener(new AddSelfStockClickListener(this, exist, name, stockInfo, holder2, position));
            }
            return convertView;
        }
    }

    /**
     * Leaves keyboardKeys empty and the screen metrics at zero. updateLayout and keyAt need the
     * mode constructor, which runs loadKeyboardMetrics.
     */
    public StockKeyboard(TAActivity activity) {
        this.activity = activity;
    }

    public StockKeyboard(TAActivity activity, int mode) {
        this(activity);
        this.mode = mode;
        loadKeyboardMetrics();
    }

    /**
     * Turning the drawing cache off and on, then rebuilding it, forces a fresh render of the
     * view's current look. Any failure, such as a missing cache, returns null, and the caller then
     * keeps the preview's previous background.
     */
    private Drawable snapshotView(View view) {
        try {
            view.setDrawingCacheEnabled(false);
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            this.drawingCache = Bitmap.createBitmap(view.getDrawingCache());
            if (!this.drawingCache.isRecycled()) {
                BitmapDrawable snapshot = new BitmapDrawable(this.activity.getResources(), this.drawingCache);
                return snapshot;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each row holds "codeAndName" and "exist" set to "true" or "false". The favourite scan is
     * linear per item and does not stop at the first match.
     */
    ArrayList<Map<String, String>> buildSearchRows(SearchItem[] items) {
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        // Rows follow item order, but a skipped item shifts every later row up. Row positions then
        // no longer match item or stockInfos indices.
        for (int index = 0; index < items.length; index++) {
            Map<String, String> row = new HashMap<>();
            String[] codeParts = items[index].codeAndName.split(SEPARATOR);
            String exist = "false";
            if (codeParts != null && codeParts.length > 0) {
                // short shortcut codes are left out of the list while searching
                if (codeParts[0].length() <= 3 && this.searchMode) {
                    continue;
                }
                // For example, in search mode items "600000,Name" and "60,Name" give one row,
                // because "60" is only two characters long.
                List<StockQuote> favorites = JYHApplication.getInstance().getUserInfo().getHoldings();
                for (int i = 0; i < favorites.size(); i++) {
                    if (favorites.get(i).getCodeInfo().equals(items[index].codeInfo)) {
                        exist = "true";
                    }
                }
                row.put("exist", exist);
            }
            row.put("codeAndName", items[index].codeAndName);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Matches on the start of the whole "code,label" string. For example, "6" returns the eight
     * entries 60 to 66 and 666, while an empty prefix returns all fourteen.
     */
    public static List<String> findCodesByPrefix(String prefix) {
        List<String> results = new ArrayList<>();
        for (int i = 0; i < MARKET_CODES.length; i++) {
            if (MARKET_CODES[i].trim().startsWith(prefix)) {
                results.add(MARKET_CODES[i]);
            }
        }
        return results;
    }

    /**
     * No-op when there is no scroll view or params is null. closeKeyboard and updateLayout rely on
     * this when no scroll view is set.
     */
    private void applyScrollParams(LinearLayout.LayoutParams params) {
        if (this.scrollView != null && params != null) {
            this.scrollView.setLayoutParams(params);
        }
    }

    /**
     * Codes longer than three characters, or any code outside search mode, open the detail screen.
     * In search mode, a short code starting with "0" is prefixed with "10" (for example, "03"
     * becomes "1003", while "5" stays "5") and parsed as an integer. A parse failure is only
     * printed.
     */
    final void onCodeEntered(String code, StockInfo info) {
        if (code != null) {
            if (code.length() > 3 || !this.searchMode) {
                openStockDetail(code, info);
                return;
            }
            String normalized = "";
            try {
                if (code.length() <= 1 || !code.startsWith("0")) {
                    normalized = code;
                } else {
                    normalized = "10" + code;
                }
                Integer.valueOf(normalized).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The long is narrowed to int before the lookup, and the result is compared against 8192.
     */
    private boolean isStockMarket(long value) {
        return MarketTypeUtils.MakeMarket((int) value) == 8192;
    }

    /**
     * Shows an enlarged snapshot of the pressed key above it. For example, a 50×60 button gives a
     * 60×80 preview. The keyboard height is read once from the popup content and cached.
     */
    void showPressPreview(View button) {
        dismissPressPreview();
        int buttonLeft = button.getLeft();
        if (this.keyboardHeight == 0) {
            this.keyboardHeight = this.keyboardPopup.getContentView().findViewById(R.id.keyborad_id).getHeight();
        }
        View parentLayout = (View) button.getParent();
        if (parentLayout.getId() == R.id.a_line_layout) {
            View rowParent = (View) parentLayout.getParent();
            int offsetY = buttonLeft + 20;
        } else if (parentLayout.getId() == R.id.z_line_layout) {
            View rowParent = (View) parentLayout.getParent();
            int offsetY = buttonLeft + 40;
        }
        int width = (button.getWidth() * 6) / 5;
        int height = (button.getHeight() * 4) / 3;
        // The preview popup and its title view are created together on first use. A non-null
        // previewTitle therefore means previewPopup exists too.
        if (this.previewTitle == null) {
            View dialogView = this.activity.getLayoutInflater().inflate(R.layout.keyboard_presspriview_item, null);
            this.previewTitle = dialogView.findViewById(R.id.title_text);
            this.previewPopup = new PopupWindow(dialogView);
        }
        int[] position = new int[2];
        button.getLocationOnScreen(position);
        int offsetX = button.getWidth();
        // The snapshot becomes the preview background, so the preview shows a copy of the key
        // image rather than its text.
        Drawable drawable = snapshotView(button);
        if (drawable != null) {
            this.previewTitle.setBackgroundDrawable(drawable);
        }
        try {
            // Gravity 83 is Gravity.BOTTOM|Gravity.LEFT, so the y offset counts up from the bottom
            // edge. That is why y is converted below.
            this.previewPopup.showAtLocation(this.activity.getWindow().getDecorView(), 83, position[0], position[1]);
            int width2 = width > this.screenWidth ? this.screenWidth : width;
            // Centers the wider preview on the key. For example, x=100, preview 60 and button 50
            // give 100 − 5 = 95.
            position[0] = position[0] - ((width2 - offsetX) / 2);
            DisplayMetrics metrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Converts the top-based screen y into a distance from the bottom. For example, 1920 −
            // 1500 + 3 = 423 pixels.
            position[1] = metrics.heightPixels - position[1] + 3;
            this.previewPopup.update(position[0], position[1], width2, height);
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    /**
     * Null or empty keys do nothing. A null stockInfo only shows a long toast (duration 1 is
     * Toast.LENGTH_LONG). Otherwise the stock is wrapped in a StockQuote, passed under "stock" to
     * doActivity, and all popups are dismissed.
     */
    private void openStockDetail(String key, StockInfo stockInfo) {
        if (key != null && key.length() != 0) {
            if (stockInfo == null) {
                String tips = "代码" + key + "不存在!";
                Toast toast = Toast.makeText(this.activity, tips, 1);
                toast.show();
                return;
            }
            this.selfStock = new StockQuote();
            this.selfStock.setCodeInfo(stockInfo);
            this.selfStock.setStockName(stockInfo.getStockName());
            Bundle data = new Bundle();
            data.putSerializable("stock", this.selfStock);
            this.activity.doActivity(R.string.selfstockdetailactivity, data);
            dismissAll();
        }
    }

    /**
     * Returns true only for the two help codes. The open and close codes switch DtkConfig's
     * packet-log flag and show a toast. The save code calls flushLog. Every other key, and a
     * flushLog IOException, gives false.
     */
    boolean handleLogCommand(String key) {
        boolean invalid = true;
        if (key.equals(this.tradeHelpCode) || key.equals(this.quoteHelpCode)) {
            return true;
        }
        if (key.equals(this.logOpenCode)) {
            DtkConfig.getInstance().setLogPacketJug(true);
            ToastUtil.showToast("日志文件开关已经打开");
            invalid = false;
        } else if (key.equals(this.logCloseCode)) {
            DtkConfig.getInstance().setLogPacketJug(false);
            ToastUtil.showToast("日志文件开关已经关闭");
            invalid = false;
        } else {
            if (key.equals(this.logSaveCode)) {
                try {
                    flushLog();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            invalid = false;
        }
        return invalid;
    }

    /**
     * Shows exactly one panel and hides the rest. An index outside the map falls back through
     * keyAt to the first configured key.
     */
    private void showPanel(int index) {
        String groupCode = keyAt(index);
        for (Object key : this.keyboardPanels.keySet()) {
            View panel = this.keyboardPanels.get(key);
            if (String.valueOf(groupCode).equals(key)) {
                panel.setVisibility(View.VISIBLE);
            } else {
                panel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The target is codeEdit while useEditText is true; otherwise it is the focused view, and any
     * non-EditText target is ignored.
     */
    void insertText(String text) {
        View target = this.activity.getCurrentFocus();
        if (this.useEditText) {
            target = this.codeEdit;
        }
        if (target != null && (target instanceof EditText)) {
            try {
                EditText editText = (EditText) target;
                int cursor = editText.getSelectionStart();
                int caret = editText.getSelectionEnd();
                // A selection made backwards has start after end, so the two are swapped to keep
                // substring bounds ordered.
                if (cursor > caret) {
                    int temp = caret;
                    caret = cursor;
                    cursor = temp;
                }
                // Input type 2 is exactly InputType.TYPE_CLASS_NUMBER, and such a field rejects
                // text that does not start with a digit. Empty text would throw at charAt(0),
                // which the catch below prints.
                if (editText.getInputType() == 2 && (text.charAt(0) < '0' || text.charAt(0) > '9')) {
                    return;
                }
                // replace the selected range with the typed text
                String current = editText.getText().toString();
                String prefix = current.substring(0, cursor);
                // For example, "6000" with characters 2 to 4 selected and text "1" becomes "601".
                // The cursor is then moved to the end.
                String combined = (prefix + text) + current.substring(caret);
                String previous = editText.getText().toString();
                editText.setText(combined);
                editText.setSelection(editText.getText().toString().length());
                if (this.useEditText && previous.length() != 0 && this.stockList.getAdapter() == null) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the panel map in insertion order. For example, order "1|0|2" gives keyAt(0) = "1" and
     * keyAt(2) = "2", while keyAt(5) or a negative index gives keyboardKeys' first entry.
     */
    private String keyAt(int index) {
        if (index < 0 || index >= this.keyboardPanels.size()) {
            return this.keyboardKeys.get(0);
        }
        int position = 0;
        for (Object key : this.keyboardPanels.keySet()) {
            if (position == index) {
                return key.toString();
            }
            position++;
        }
        return this.keyboardKeys.get(0);
    }

    /**
     * Debounce: pending messages with what −2 are removed before a new one is posted 300 ms out.
     * For example, typing "6", "60" and "600" 100 ms apart delivers only "600", 300 ms after the
     * last key.
     */
    void scheduleSearch(String query) {
        synchronized (this.historyIds) {
            this.delayHandler.removeMessages(-2);
            sendDelayedMessage(query);
        }
    }

    /**
     * Builds the popup only once. Later calls return the existing popup whatever panelIndex is,
     * until setMode clears it. The content view must be set before bindKeys, which looks up keys
     * in keyboardView.
     */
    private PopupWindow createPopup(int panelIndex) {
        if (this.keyboardPopup == null) {
            this.keyboardPopup = new PopupWindow(this.activity);
            this.keyboardPopup.setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.popup_bg_color));
            // Only MODE_SEARCH inflates the search layout. MODE_DIGITAL uses the normal layout but
            // still becomes focusable below.
            int layoutId = this.mode == MODE_SEARCH ? R.layout.keyboard_search_layout : R.layout.keyboard_normal_layout;
            this.keyboardView = (ViewGroup) this.activity.getLayoutInflater().inflate(layoutId, null);
            this.keyboardPopup.setContentView(this.keyboardView);
            boolean isSearch = this.mode == MODE_SEARCH || this.mode == MODE_DIGITAL;
            if (isSearch) {
                this.keyboardPopup.setOnDismissListener(new PopupDismissListener(this));
            }
            this.keyboardPopup.setFocusable(isSearch);
            this.keyboardPopup.setTouchable(true);
            this.keyboardPopup.setOutsideTouchable(false);
            this.keyboardPopup.setAnimationStyle(this.popupAnimStyle);
            bindKeys(panelIndex);
            bindKeyListeners();
        }
        return this.keyboardPopup;
    }

    private void sendDelayedMessage(String value) {
        Message msg = Message.obtain();
        msg.what = -2;
        msg.obj = value;
        this.delayHandler.sendMessageDelayed(msg, 300L);
    }

    /**
     * Wraps the log item in a vertical layout. Empty or null text gets a fixed placeholder
     * message, and the clear button gets its own listener.
     */
    private LinearLayout createLogView(String text) {
        LinearLayout wrapper = new LinearLayout(this.activity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        View logView = this.activity.getLayoutInflater().inflate(R.layout.dtk_log_item, null);
        this.logContent = (TextView) logView.findViewById(R.id.log_content);
        if (TextUtils.isEmpty(text)) {
            this.logContent.setText("没有日志，什么情况？");
        } else {
            this.logContent.setText(text);
        }
        ((ScrollView) logView.findViewById(R.id.scroller_id)).smoothScrollTo(0, this.logContent.getBottom());
        Button clearBtn = (Button) logView.findViewById(R.id.clear_log_button);
        clearBtn.setOnClickListener(new ClearLogClickListener(this));
        wrapper.addView(logView);
        return wrapper;
    }

    /**
     * Runs only while keyButtons is null. Slots 0–9 are number digits and 10 is the point key.
     * Slots 11–14 are the code-prefix keys, 15–24 are English-panel digits, 25–50 are letters a–z
     * and 51 is space. 53 and 57 switch panels, and 61–78 hold the remaining number and digital
     * keys. Slots 52, 54–56 and 58–60 stay null because those keys are ImageButtons kept in their
     * own fields.
     */
    private void bindKeys(int panelIndex) {
        if (this.keyButtons == null) {
            this.keyButtons = new Button[79];
            this.keyButtons[0] = (Button) this.keyboardView.findViewById(R.id.num_0);
            this.keyButtons[1] = (Button) this.keyboardView.findViewById(R.id.num_1);
            this.keyButtons[2] = (Button) this.keyboardView.findViewById(R.id.num_2);
            this.keyButtons[3] = (Button) this.keyboardView.findViewById(R.id.num_3);
            this.keyButtons[4] = (Button) this.keyboardView.findViewById(R.id.num_4);
            this.keyButtons[5] = (Button) this.keyboardView.findViewById(R.id.num_5);
            this.keyButtons[6] = (Button) this.keyboardView.findViewById(R.id.num_6);
            this.keyButtons[7] = (Button) this.keyboardView.findViewById(R.id.num_7);
            this.keyButtons[8] = (Button) this.keyboardView.findViewById(R.id.num_8);
            this.keyButtons[9] = (Button) this.keyboardView.findViewById(R.id.num_9);
            this.keyButtons[10] = (Button) this.keyboardView.findViewById(R.id.num_point);
            this.keyButtons[11] = (Button) this.keyboardView.findViewById(R.id.num_600);
            this.keyButtons[12] = (Button) this.keyboardView.findViewById(R.id.num_601);
            this.keyButtons[13] = (Button) this.keyboardView.findViewById(R.id.num_002);
            this.keyButtons[14] = (Button) this.keyboardView.findViewById(R.id.num_300);
            this.keyButtons[15] = (Button) this.keyboardView.findViewById(R.id.eng_0);
            this.keyButtons[16] = (Button) this.keyboardView.findViewById(R.id.eng_1);
            this.keyButtons[17] = (Button) this.keyboardView.findViewById(R.id.eng_2);
            this.keyButtons[18] = (Button) this.keyboardView.findViewById(R.id.eng_3);
            this.keyButtons[19] = (Button) this.keyboardView.findViewById(R.id.eng_4);
            this.keyButtons[20] = (Button) this.keyboardView.findViewById(R.id.eng_5);
            this.keyButtons[21] = (Button) this.keyboardView.findViewById(R.id.eng_6);
            this.keyButtons[22] = (Button) this.keyboardView.findViewById(R.id.eng_7);
            this.keyButtons[23] = (Button) this.keyboardView.findViewById(R.id.eng_8);
            this.keyButtons[24] = (Button) this.keyboardView.findViewById(R.id.eng_9);
            this.keyButtons[25] = (Button) this.keyboardView.findViewById(R.id.eng_a);
            this.keyButtons[26] = (Button) this.keyboardView.findViewById(R.id.eng_b);
            this.keyButtons[27] = (Button) this.keyboardView.findViewById(R.id.eng_c);
            this.keyButtons[28] = (Button) this.keyboardView.findViewById(R.id.eng_d);
            this.keyButtons[29] = (Button) this.keyboardView.findViewById(R.id.eng_e);
            this.keyButtons[30] = (Button) this.keyboardView.findViewById(R.id.eng_f);
            this.keyButtons[31] = (Button) this.keyboardView.findViewById(R.id.eng_g);
            this.keyButtons[32] = (Button) this.keyboardView.findViewById(R.id.eng_h);
            this.keyButtons[33] = (Button) this.keyboardView.findViewById(R.id.eng_i);
            this.keyButtons[34] = (Button) this.keyboardView.findViewById(R.id.eng_j);
            this.keyButtons[35] = (Button) this.keyboardView.findViewById(R.id.eng_k);
            this.keyButtons[36] = (Button) this.keyboardView.findViewById(R.id.eng_l);
            this.keyButtons[37] = (Button) this.keyboardView.findViewById(R.id.eng_m);
            this.keyButtons[38] = (Button) this.keyboardView.findViewById(R.id.eng_n);
            this.keyButtons[39] = (Button) this.keyboardView.findViewById(R.id.eng_o);
            this.keyButtons[40] = (Button) this.keyboardView.findViewById(R.id.eng_p);
            this.keyButtons[41] = (Button) this.keyboardView.findViewById(R.id.eng_q);
            this.keyButtons[42] = (Button) this.keyboardView.findViewById(R.id.eng_r);
            this.keyButtons[43] = (Button) this.keyboardView.findViewById(R.id.eng_s);
            this.keyButtons[44] = (Button) this.keyboardView.findViewById(R.id.eng_t);
            this.keyButtons[45] = (Button) this.keyboardView.findViewById(R.id.eng_u);
            this.keyButtons[46] = (Button) this.keyboardView.findViewById(R.id.eng_v);
            this.keyButtons[47] = (Button) this.keyboardView.findViewById(R.id.eng_w);
            this.keyButtons[48] = (Button) this.keyboardView.findViewById(R.id.eng_x);
            this.keyButtons[49] = (Button) this.keyboardView.findViewById(R.id.eng_y);
            this.keyButtons[50] = (Button) this.keyboardView.findViewById(R.id.eng_z);
            this.keyButtons[51] = (Button) this.keyboardView.findViewById(R.id.eng_blank_space);
            this.changeCaseButton = (ImageButton) this.keyboardView.findViewById(R.id.eng_changecase);
            this.keyButtons[53] = (Button) this.keyboardView.findViewById(R.id.eng_123);
            this.exitButton = (ImageButton) this.keyboardView.findViewById(R.id.eng_exit);
            this.engEnterButton = (ImageButton) this.keyboardView.findViewById(R.id.eng_enter);
            this.engDelButton = (ImageButton) this.keyboardView.findViewById(R.id.eng_del);
            this.keyButtons[57] = (Button) this.keyboardView.findViewById(R.id.num_abc);
            this.numHideButton = (ImageButton) this.keyboardView.findViewById(R.id.num_hide);
            this.numEnterButton = (ImageButton) this.keyboardView.findViewById(R.id.num_enter);
            this.numDelButton = (ImageButton) this.keyboardView.findViewById(R.id.num_del);
            this.keyButtons[61] = (Button) this.keyboardView.findViewById(R.id.num_if);
            this.keyButtons[62] = (Button) this.keyboardView.findViewById(R.id.num_00);
            this.keyButtons[63] = (Button) this.keyboardView.findViewById(R.id.digital_num_0);
            this.keyButtons[64] = (Button) this.keyboardView.findViewById(R.id.digital_num_1);
            this.keyButtons[65] = (Button) this.keyboardView.findViewById(R.id.digital_num_2);
            this.keyButtons[66] = (Button) this.keyboardView.findViewById(R.id.digital_num_3);
            this.keyButtons[67] = (Button) this.keyboardView.findViewById(R.id.digital_num_4);
            this.keyButtons[68] = (Button) this.keyboardView.findViewById(R.id.digital_num_5);
            this.keyButtons[69] = (Button) this.keyboardView.findViewById(R.id.digital_num_6);
            this.keyButtons[70] = (Button) this.keyboardView.findViewById(R.id.digital_num_7);
            this.keyButtons[71] = (Button) this.keyboardView.findViewById(R.id.digital_num_8);
            this.keyButtons[72] = (Button) this.keyboardView.findViewById(R.id.digital_num_9);
            this.keyButtons[73] = (Button) this.keyboardView.findViewById(R.id.digital_num_00);
            this.keyButtons[74] = (Button) this.keyboardView.findViewById(R.id.digital_num_abc);
            this.keyButtons[75] = (Button) this.keyboardView.findViewById(R.id.digital_num_hide);
            this.keyButtons[76] = (Button) this.keyboardView.findViewById(R.id.digital_num_enter);
            this.keyButtons[77] = (Button) this.keyboardView.findViewById(R.id.digital_num_del);
            this.keyButtons[78] = (Button) this.keyboardView.findViewById(R.id.digital_num_point);
            // Panels must be mapped before showPanel, which resolves its index through
            // keyboardPanels.
            groupKeyboards();
            if (this.mode == MODE_NORMAL) {
                showPanel(0);
            } else {
                showPanel(0);
            }
            for (Object key : this.keyboardPanels.keySet()) {
                View panel = this.keyboardPanels.get(key);
                panel.setOnTouchListener(this.keyPressListener);
            }
        }
    }

    /**
     * All three panels start hidden, and only those named in the order string enter the map. For
     * example, "1|0" maps English and then number, leaving digital hidden and unmapped. Numbers
     * other than 0–2 are skipped, and a non-numeric part throws NumberFormatException.
     */
    private void groupKeyboards() {
        this.keyboardPanels.clear();
        View numberPanel = this.keyboardView.findViewById(R.id.number);
        View englishPanel = this.keyboardView.findViewById(R.id.english);
        View digitalPanel = this.keyboardView.findViewById(R.id.digital);
        numberPanel.setVisibility(View.GONE);
        englishPanel.setVisibility(View.GONE);
        digitalPanel.setVisibility(View.GONE);
        String panels = JYHApplication.getInstance().getKeyboardOrder();
        if (!TextUtils.isEmpty(panels)) {
            String[] parts = panels.split("\\|");
            for (int i = 0; i < parts.length; i++) {
                int index = Integer.valueOf(parts[i]).intValue();
                if (index == 0) {
                    this.keyboardPanels.put(parts[i], numberPanel);
                } else if (index == 1) {
                    this.keyboardPanels.put(parts[i], englishPanel);
                } else if (index == 2) {
                    this.keyboardPanels.put(parts[i], digitalPanel);
                }
            }
        }
    }

    /**
     * Appends every part of the order string to keyboardKeys, then reads screen size and the
     * status bar top. The popup is full width. In normal and dialog modes it is 215dp tall;
     * otherwise it fills the screen below the status bar, for example 1920 − 75 = 1845.
     */
    private void loadKeyboardMetrics() {
        String panels = JYHApplication.getInstance().getKeyboardOrder();
        if (!TextUtils.isEmpty(panels)) {
            String[] parts = panels.split("\\|");
            for (int i = 0; i < parts.length; i++) {
                this.keyboardKeys.add(parts[i]);
            }
        }
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
        Rect frame = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        this.statusBarTop = frame.top;
        this.popupWidth = this.screenWidth;
        if (this.mode == MODE_NORMAL || this.mode == MODE_DIALOG) {
            this.popupHeight = ToastUtil.dpToPx(215.0f);
        } else {
            this.popupHeight = this.screenHeight - this.statusBarTop;
        }
        this.panelHeightOffset = (this.screenHeight - this.popupHeight) - ToastUtil.dpToPx(70.0f);
    }

    /**
     * Needs the popup content to exist, so it runs after createPopup. The watcher handles typing,
     * and the touch listener handles taps on the field.
     */
    final void bindCodeEdit() {
        this.codeEdit = (EditText) this.keyboardPopup.getContentView().findViewById(R.id.code_edit);
        this.codeEdit.addTextChangedListener(new InputTextWatcher(this));
        this.codeEdit.setOnTouchListener(new KeyboardHideTouchListener(this));
    }

    /**
     * Shows the popup only if it exists and is not already showing. Gravity 80 (Gravity.BOTTOM)
     * pins it to the bottom, and update then sets the size from loadKeyboardMetrics.
     */
    private void showBottomPopup() {
        if ((this.keyboardPopup == null || !this.keyboardPopup.isShowing()) && this.keyboardPopup != null) {
            this.keyboardPopup.showAtLocation(this.activity.getCurrentFocus(), 80, 0, 0);
            this.keyboardPopup.update(0, 0, this.popupWidth, this.popupHeight);
        }
    }

    /**
     * Gravity 17 (Gravity.CENTER) centers the popup. Without a search_button view the popup is not
     * shown, but update and the soft-keyboard notice still run.
     */
    private void showSearchPopup() {
        if (ToastUtil.isLowResolution() && !this.heightAdjusted) {
            this.popupHeight -= 100;
            this.heightAdjusted = true;
        }
        showKeyboardPanel();
        if (this.keyboardPopup == null || !this.keyboardPopup.isShowing()) {
            View anchor = this.activity.findViewById(R.id.search_button);
            if (this.keyboardPopup != null) {
                if (anchor != null) {
                    this.keyboardPopup.showAtLocation(anchor, 17, 0, 0);
                }
                this.keyboardPopup.update(0, 0, this.popupWidth, this.popupHeight);
            }
            if (this.activity instanceof AbstractBaseActivity) {
                ((AbstractBaseActivity) this.activity).onShowSoftKeyboard();
            }
        }
    }

    private void bindKeyListeners() {
        // Keys 0–50 are null-checked because a layout may lack some of them. Keys 63–78 and the
        // ImageButton fields are used unchecked, so the inflated layout must contain them or a
        // NullPointerException is thrown.
        for (int i = 0; i <= 50; i++) {
            if (this.keyButtons[i] != null) {
                this.keyButtons[i].setOnClickListener(this.digitClickListener);
            }
        }
        for (int i2 = 63; i2 <= 72; i2++) {
            this.keyButtons[i2].setOnClickListener(this.digitClickListener);
        }
        this.keyButtons[51].setOnClickListener(this.spaceClickListener);
        this.changeCaseButton.setOnClickListener(this.caseClickListener);
        this.keyButtons[61].setOnClickListener(this.digitClickListener);
        this.keyButtons[62].setOnClickListener(this.digitClickListener);
        this.keyButtons[73].setOnClickListener(this.digitClickListener);
        this.exitButton.setOnClickListener(this.exitClickListener);
        this.numHideButton.setOnClickListener(this.exitClickListener);
        this.keyButtons[75].setOnClickListener(this.exitClickListener);
        this.keyButtons[78].setOnClickListener(this.digitClickListener);
        this.engEnterButton.setOnClickListener(this.enterClickListener);
        this.numEnterButton.setOnClickListener(this.enterClickListener);
        this.keyButtons[76].setOnClickListener(this.enterClickListener);
        // Delete keys clear on a long click and remove one character on a normal click. Slots 53,
        // 57 and 74 switch panels.
        this.engDelButton.setOnLongClickListener(this.longClickListener);
        this.numDelButton.setOnLongClickListener(this.longClickListener);
        this.engDelButton.setOnClickListener(this.deleteClickListener);
        this.numDelButton.setOnClickListener(this.deleteClickListener);
        this.keyButtons[77].setOnClickListener(this.deleteClickListener);
        this.keyButtons[77].setOnLongClickListener(this.longClickListener);
        this.keyButtons[53].setOnClickListener(this.symbolClickListener);
        this.keyButtons[57].setOnClickListener(this.symbolClickListener);
        this.keyButtons[74].setOnClickListener(this.symbolClickListener);
        // Every key, and each ImageButton after this loop, shares one touch listener. Null slots
        // are skipped.
        for (Button key : this.keyButtons) {
            if (key != null) {
                key.setOnTouchListener(this.keyTouchListener);
            }
        }
        this.numDelButton.setOnTouchListener(this.keyTouchListener);
        this.numHideButton.setOnTouchListener(this.keyTouchListener);
        this.numEnterButton.setOnTouchListener(this.keyTouchListener);
        this.engEnterButton.setOnTouchListener(this.keyTouchListener);
        this.engDelButton.setOnTouchListener(this.keyTouchListener);
        this.changeCaseButton.setOnTouchListener(this.keyTouchListener);
        this.exitButton.setOnTouchListener(this.keyTouchListener);
    }

    final void dismissPressPreview() {
        if (this.previewPopup != null && this.previewPopup.isShowing()) {
            this.previewPopup.dismiss();
        }
    }

    /**
     * Both hide and show need keyboardView, so they must come after createPopup.
     */
    final void hideKeyboardPanel() {
        View panel = this.keyboardView.findViewById(R.id.keyborad_id);
        panel.setVisibility(View.GONE);
    }

    final void showKeyboardPanel() {
        View panel = this.keyboardView.findViewById(R.id.keyborad_id);
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Reads comma-separated keys from "search_stock" in the "jingyinghui" preferences (mode 0 is
     * MODE_PRIVATE). They are walked from last to first, so "A,B,C" becomes history C, B, A. Keys
     * that parseCodeInfoKey rejects are skipped, and quotes for the rest are requested with
     * replies going to searchHandler.
     */
    final void loadSearchHistory() {
        this.searching = true;
        this.searchHistory.clear();
        SharedPreferences prefs = this.activity.getSharedPreferences("jingyinghui", 0);
        String flagStr = prefs.getString("search_stock", "");
        String[] flagArray = flagStr.split(",");
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < flagArray.length; i++) {
            keys.add(flagArray[i]);
        }
        ArrayList<CodeInfo> searchCodeInfo = new ArrayList<>();
        if (keys != null && keys.size() > 0) {
            for (int i2 = keys.size() - 1; i2 >= 0; i2--) {
                CodeInfo codeInfo = ToastUtil.parseCodeInfoKey(keys.get(i2));
                if (codeInfo != null) {
                    searchCodeInfo.add(codeInfo);
                    SearchItem item = new SearchItem();
                    item.codeInfo = codeInfo;
                    this.searchHistory.add(item);
                }
            }
            QuoteRequester.requestQuotes(searchCodeInfo, new byte[]{1}, null, this.searchHandler);
        }
    }

    private void flushLog() throws IOException {
    }

    /**
     * A changed mode drops the key array and the popup so the next showMode rebuilds them for the
     * new mode. The popup must already exist here, because dismiss is called on it without a null
     * check.
     */
    public void setMode(int m) {
        if (m != this.mode) {
            this.mode = m;
            this.keyButtons = null;
            this.keyboardPopup.dismiss();
            this.keyboardPopup = null;
            loadKeyboardMetrics();
        }
    }

    /**
     * Tapping the given field is handled by this keyboard, and typed text goes to the focused view
     * instead of codeEdit.
     */
    public void attachToEditText(EditText editText) {
        editText.setOnTouchListener(new EditTextTouchListener(this));
        this.useEditText = false;
    }

    /**
     * Keeps the scroll view's original params. updateLayout copies them with a new height, and
     * closeKeyboard restores from them.
     */
    public void setScrollView(ScrollView sv) {
        this.scrollView = sv;
        this.scrollParams = (LinearLayout.LayoutParams) sv.getLayoutParams();
    }

    public void setCallback(KeyboardCallback cb) {
        this.callback = cb;
    }

    /**
     * For the login activity, the main layout's original size is saved in mainParams only if none
     * is saved yet. A repeat call before closeKeyboard leaves params null and does not shrink
     * again. Other activities shrink the scroll view to panelHeightOffset.
     */
    public void updateLayout(boolean autoLoad) {
        ViewGroup.LayoutParams params = null;
        if (this.activity != null && (this.activity instanceof LoginActivity)) {
            if (this.mainParams == null) {
                this.mainParams = new FrameLayout.LayoutParams(((AbstractBaseActivity) this.activity).mainLayout.getLayoutParams().width, ((AbstractBaseActivity) this.activity).mainLayout.getLayoutParams().height);
                params = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) this.mainParams);
                params.height = this.panelHeightOffset;
            }
        } else if (this.scrollView != null) {
            params = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) this.scrollParams);
            params.height = this.panelHeightOffset;
        }
        // keyAt(0) is parsed as an int, so the first configured panel key must be numeric.
        showMode(Integer.valueOf(keyAt(0)).intValue());
        if (this.activity != null && (this.activity instanceof LoginActivity)) {
            if (params != null) {
                ((AbstractBaseActivity) this.activity).mainLayout.setLayoutParams(params);
            }
        } else {
            applyScrollParams((LinearLayout.LayoutParams) params);
        }
        if (autoLoad) {
            loadSearchHistory();
        }
    }

    public boolean isKeyboardShowing() {
        return this.keyboardPopup == null ? false : this.keyboardPopup.isShowing();
    }

    public void dismissAll() {
        try {
            // previewTitle is checked in place of previewPopup because the two are always created
            // together.
            if (this.previewTitle != null && this.previewPopup.isShowing()) {
                this.previewPopup.dismiss();
            }
            if (this.keyboardPopup != null && this.keyboardPopup.isShowing()) {
                this.keyboardPopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches build the same popup. Normal and dialog modes show it at the bottom and make
     * the chosen panel visible without hiding the others. Search modes also bind the edit field,
     * the result list, and the finish and home buttons.
     */
    public void showMode(int panel) {
        if (panel == PANEL_NUMBER) {
            this.keyboardPopup = createPopup(panel);
        } else {
            this.keyboardPopup = createPopup(panel);
        }
        if (this.mode == MODE_NORMAL || this.mode == MODE_DIALOG) {
            showBottomPopup();
            View panelView = this.keyboardPanels.get(String.valueOf(panel));
            panelView.setVisibility(View.VISIBLE);
            return;
        }
        showSearchPopup();
        bindCodeEdit();
        this.stockList = (ListView) this.keyboardPopup.getContentView().findViewById(R.id.stock_list);
        this.finishButton = (Button) this.keyboardPopup.getContentView().findViewById(R.id.finish_button);
        this.homeButton = (ImageButton) this.keyboardPopup.getContentView().findViewById(R.id.home_button);
        this.homeButton.setOnClickListener(this.exitClickListener);
        // The home button shares the exit listener, and its tag "back" marks it among the views
        // that listener receives.
        this.homeButton.setTag(BACK_TAG);
        this.finishButton.setOnClickListener(this.finishClickListener);
        if (this.useEditText) {
            this.stockList.setOnItemClickListener(this.itemClickListener);
        }
    }

    /**
     * Restores the login layout from mainParams and clears it, so the next updateLayout captures
     * the size again. Other activities get a copy of the saved scroll params with the weight
     * carried over. The input and the list adapter are then cleared.
     */
    public void closeKeyboard() {
        dismissAll();
        LinearLayout.LayoutParams params = null;
        if (this.activity != null && (this.activity instanceof LoginActivity)) {
            if (this.mainParams != null) {
                ((AbstractBaseActivity) this.activity).mainLayout.setLayoutParams(this.mainParams);
                this.mainParams = null;
            }
        } else {
            if (this.scrollView != null) {
                params = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) this.scrollParams);
                params.weight = this.scrollParams.weight;
            }
            applyScrollParams(params);
        }
        if (this.codeEdit != null) {
            this.codeEdit.setText("");
        }
        if (this.stockList != null) {
            this.stockList.setAdapter(null);
        }
        try {
            // A ClassCastException, raised when the activity is not an AbstractBaseActivity, is
            // ignored. In that case the exit notice is skipped.
            if (this.activity != null) {
                if (this.activity instanceof TradeMainActivity) {
                    ((TradeMainActivity) this.activity).loadData();
                }
                ((AbstractBaseActivity) this.activity).onExitSoftBoard();
            }
        } catch (ClassCastException cce) {
        }
    }

    public boolean isPanelVisible() {
        return this.keyboardPopup == null ? false : this.keyboardPopup.isShowing();
    }

    public KeyboardCallback getCallback() {
        return this.callback;
    }

    /**
     * Only clears the array. bindKeys runs again only when createPopup builds a new popup, so the
     * existing popup keeps its key bindings.
     */
    public void resetKeys() {
        this.keyButtons = null;
    }

    /**
     * Single hook that receives the clicked view. It is stored by setCallback and read through
     * getCallback.
     */
    public interface KeyboardCallback {
        void onViewClicked(View view);
    }

    /**
     * One search hit. codeAndName has the form "code,name" with an optional third numeric market
     * field that the adapter reads.
     */
    class SearchItem {
        CodeInfo codeInfo;
        String codeAndName = "";
        String stockName = "";
    }

    /**
     * Caches the four child views of one list row, stored in the row's tag.
     */
    static class ItemViewHolder {
        ImageView addButton;
        TextView nameText;
        TextView existText;
        ImageView typeImage;
    }
}
