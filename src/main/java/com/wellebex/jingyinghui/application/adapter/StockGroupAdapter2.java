/*
 * Binds ProductDetail entries to rows of my_stock_group_item. Each row is split into a left panel
 * that fills the row and a right panel with the width passed to the constructor. getView fills the
 * name, currency, a new-message dot, an icon fetched through BitmapCache, up to three tags, a
 * coloured rate chosen by displayMode, and a flow marker. Clicks on the top and delete buttons go
 * through PositionClickListener and DeleteClickListener2, which read clickListener and the
 * position captured at bind time. displayMode can change after construction and takes effect as
 * rows are rebound.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StockGroupAdapter2 extends BaseAdapter{

    /**
     * Callback shared by the top and delete buttons. Both pass the clicked view and the row
     * position, so one method handles both.
     */
    public interface ItemClickListener {
         void onItemClick(View v , int postion);
    }

    /**
     * Public and kept by reference; getCount and getView index into it by position.
     */
    public List<ProductDetail> holdings;
    /**
     * Created in the constructor and shared by all rows; getView checks it for a cached bitmap
     * before starting a load.
     */
    private BitmapCache imageLoader;
    private Context context = null;
    private boolean enabled = true;
    /**
     * Width in pixels given to the right panel on every bind.
     */
    private int itemWidth = 0;
    private ListView listView;
    /**
     * Selects the field shown as the rate: 0 uses imageUrl, 1 uses link and 2 uses maxInvest.
     */
    int displayMode = 1;
    /**
     * Package-private so the click listener classes in this package can read it at click time;
     * null means clicks are ignored.
     */
    ItemClickListener clickListener = null;

    public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public StockGroupAdapter2(Context context, ListView hotListView,
                              List<ProductDetail> stocks,int width, int displayMode) {
        this.context = context;
        this.holdings = stocks;
        this.itemWidth = width;
        this.imageLoader = new BitmapCache(context);
        this.listView = hotListView;
        this.displayMode = displayMode;
    }
    public void setClickListener( ItemClickListener listener ){
        clickListener = listener;
    }
    @Override
    public int getCount() {
        return holdings.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id. getItem returns null, so callers use holdings directly.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh ;
        if (convertView==null){
        	// Inflating against parent without attaching keeps the layout params of the layout's
        	// own root.
        	convertView = LayoutInflater.from(context).inflate(R.layout.my_stock_group_item, parent, false);
            vh = new ViewHolder();
            vh.leftPanel = (LinearLayout)convertView.findViewById(R.id.item_left);
            vh.rightPanel = (LinearLayout)convertView.findViewById(R.id.item_right);
            vh.icon = (CircularImage) convertView.findViewById(R.id.group_item_icon);
            vh.redDot = (TextView) convertView.findViewById(R.id.stock_group_item_red_num);
            vh.name = (TextView) convertView.findViewById(R.id.group_item_name);
            vh.tag1 = (TextView) convertView.findViewById(R.id.group_item_tag1);
            vh.tag2 = (TextView) convertView.findViewById(R.id.group_item_tag2);
            vh.tag3 = (TextView) convertView.findViewById(R.id.group_item_tag3);
            vh.num = (TextView) convertView.findViewById(R.id.group_item_num);
            vh.rate = (TextView) convertView.findViewById(R.id.group_item_rate);
            vh.flow = (TextView) convertView.findViewById(R.id.group_item_flow);
            vh.topButton = (ImageButton) convertView.findViewById(R.id.group_top);
            vh.deleteButton = (ImageButton) convertView.findViewById(R.id.group_del);
            convertView.setTag(vh);
        } else
            vh = (ViewHolder)convertView.getTag();
        // Panel widths are reset on every bind, so a recycled row always gets the current
        // itemWidth.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        vh.leftPanel.setLayoutParams(lp);
        //设置right 的布局
        lp = new LinearLayout.LayoutParams(itemWidth ,LinearLayout.LayoutParams.MATCH_PARENT);
        vh.rightPanel.setLayoutParams(lp);
        
        ProductDetail stock = holdings.get(position);
        vh.name.setText(stock.getName());
        vh.num.setText(""+stock.getCurrency());

        if (((ProductDetail)holdings.get(position)).isSubscribed()) {
            vh.redDot.setVisibility(View.VISIBLE);
        } else {
            vh.redDot.setVisibility(View.INVISIBLE);
        }

        // This check decides the red dot's final state, overriding the isSubscribed() result
        // above. It is a whole-entry test on the stored comma-terminated new_message string.
        SharedPreferences pref = context.getSharedPreferences("jingyinghui", 0);
        String hasNewMsgs = pref.getString("new_message", "");
        if (ToastUtil.hasListEntry(hasNewMsgs, ((ProductDetail)holdings.get(position)).getCode()))
            vh.redDot.setVisibility(View.VISIBLE);
        else 
        	vh.redDot.setVisibility(View.INVISIBLE);

        String t = JYHApplication.getInstance().getImgServer()+holdings.get(position).getManager();
        // The icon's tag records the URL this row last asked for.
        vh.icon.setTag(t);
        
        // A cache hit is shown at once. On a miss, the placeholder replaces whatever a recycled
        // row showed, and a 50 dp square load starts; its callback sets the bitmap.
        Bitmap bitmap = imageLoader.getBitmap(t);
        if(bitmap != null)
            vh.icon.setImageBitmap(bitmap);
        else{
        	CircularImage im = vh.icon;
        	im.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
            imageLoader.loadBitmap(t, ToastUtil.dpToPx(50.0F), ToastUtil.dpToPx(50.0F), new IconLoadCallback(this, im));
        }


        // Issuer is a comma-separated tag list, and at most three tags are shown. For "A,B,C,D", c
        // becomes 3 and "D" is dropped. For "A", only tag1 is written, and tag2 and tag3 are
        // cleared and hidden.
        String[] tags = stock.getIssuer().split(",");
        List<TextView> tvs = new ArrayList<TextView>();
        tvs.add(vh.tag1);
        tvs.add(vh.tag2);
        tvs.add(vh.tag3);
        int c = tags.length;
        if(tags.length > tvs.size())
            c = tvs.size();
        for(int i = 0; i < c; i++){
            TextView t1 = tvs.get(i);
            String st = tags[i];
            t1.setText(st);
            t1.setVisibility(View.VISIBLE);
        }
        // Unused slots are emptied as well as hidden, so a recycled row that once showed three
        // tags keeps none of them.
        for(int i = c; i < tvs.size(); i++){
            tvs.get(i).setText("");
            tvs.get(i).setVisibility(View.GONE);
        }
        
        // Each mode parses its field with Double.parseDouble, so the field must hold a number. The
        // sign prefix picks the colour: "-0.8" is green, while "+1.2" or "0.5" is red. A
        // displayMode other than 0, 1 or 2 leaves the rate view as it was last bound.
        if (displayMode==0){
            vh.rate.setText(ToastUtil.formatPercent(Double.parseDouble(stock.getImageUrl())));
            if(stock.getImageUrl().startsWith("+")){
                vh.rate.setTextColor(context.getResources().getColor(R.color.red));
            }else if(stock.getImageUrl().startsWith("-"))
                vh.rate.setTextColor(context.getResources().getColor(R.color.green));
            else
                vh.rate.setTextColor(context.getResources().getColor(R.color.red));
        } else if (displayMode==1){
            vh.rate.setText(ToastUtil.formatPercent(Double.parseDouble(stock.getLink())));
            if(stock.getLink().startsWith("+")){
                vh.rate.setTextColor(context.getResources().getColor(R.color.red));
            }else if(stock.getLink().startsWith("-"))
                vh.rate.setTextColor(context.getResources().getColor(R.color.green));
            else
                vh.rate.setTextColor(context.getResources().getColor(R.color.red));
        } else if (displayMode==2){
            vh.rate.setText(ToastUtil.formatPercent(Double.parseDouble(stock.getMaxInvest())));
            if(stock.getMaxInvest().startsWith("+")){
                vh.rate.setTextColor(context.getResources().getColor(R.color.red));
            }else if(stock.getMaxInvest().startsWith("-"))
                vh.rate.setTextColor(context.getResources().getColor(R.color.green));
            else
                vh.rate.setTextColor(context.getResources().getColor(R.color.red));
        }
        
        // Period "1" shows the flow marker and any other value hides it; getPeriod() must be
        // non-null.
        if (stock.getPeriod().equals("1"))
        	vh.flow.setVisibility(View.VISIBLE);
        else
        	vh.flow.setVisibility(View.GONE);

        // New listeners are made on each bind, so a recycled row reports the position it now
        // shows, not the one it was created for.
        vh.topButton.setOnClickListener(new PositionClickListener(this,position));
        vh.deleteButton.setOnClickListener(new DeleteClickListener2(this,position));
        
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; one is created for each inflated row
     * and stored in the view's tag.
     */
    static class ViewHolder{
        LinearLayout leftPanel;
        LinearLayout rightPanel;
        public CircularImage icon;
        public TextView redDot;
        public TextView name;
        public TextView tag1;
        public TextView tag2;
        public TextView tag3;
        public TextView num;
        public TextView rate;
        public TextView flow;
        public ImageButton topButton;
        public ImageButton deleteButton;
    }

}
