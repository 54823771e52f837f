/*
 * Binds Message2 records to chat rows. Type 1 uses the left avatar, left gravity, the to_me
 * background and white text; type 0 uses the right avatar, right gravity, the to_other background
 * and the black_4 color. Any other type leaves alignment, avatars and tags as the recycled row
 * last had them. The avatar URL is the image server plus "img/", the upper-cased getFrom() and
 * ".png". loadAvatar starts a load at once through ListImageCallback. When scrolling stops,
 * loadImages finds views by that tag and loads uncached, unretried URLs through
 * ScrollImageCallback.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.Message2;

import java.util.List;

/**
 * 群聊天信息的adapter
 */
public class SayHeAdapter extends BaseAdapter implements OnScrollListener {
    public TextView                nameView;
    // 消息
    public List<Message2>      messages             = null;

    /**
     * One cache per adapter, used both by loadAvatar and by the idle-scroll loadImages pass.
     */
    private BitmapCache            imageLoader;
    private ListView               listView;

    // 界面控件
    public TextView                dateView, textView;

    public CircularImage           avatarView;

    /**
     * Cleared by the first onScroll that reports visible rows. Unlike CommentAdapter, no load is
     * started at that point.
     */
    private boolean                firstLoad            = true;
    /**
     * Package-private, so the click listeners in this package can reach it.
     */
    Context                    context;

    private int                    firstVisibleItem, visibleItemCount;

    /**
     * Package-private so ItemLongClickListener can call showActions through its owner reference.
     */
    MessageActionHandler actionHandler;

    public SayHeAdapter(Context context, ListView listView, List<Message2> messages) {
        this.context = context;
        this.messages = messages;
        this.imageLoader = new BitmapCache(this.context);
        this.listView = listView;
        this.listView.setOnScrollListener(this);
        // Built once and shared by every row's long-click listener.
        actionHandler = new MessageActionHandler(context);
    }

    public int getCount() {
        return messages.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({ "InflateParams", "ViewHolder" })
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must lie within messages, since getItem returns null and rows come only from
        // this list.
        Message2 message = messages.get(position);

        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Passing parent with attachToRoot false applies the item's layout parameters but
            // leaves attaching to the ListView.
            convertView = inflater.inflate(R.layout.list_say_he_item, parent, false);

            holder = new ViewHolder();
            holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.group_circle_layout);
            holder.leftAvatar = (CircularImage) convertView.findViewById(R.id.group_circle_icon_left);// 信息发送人头像
            holder.rightAvatar = (CircularImage) convertView.findViewById(R.id.group_circle_icon_right);// 信息发送人头像
            holder.dateView = (TextView) convertView.findViewById(R.id.group_circle_date);
            holder.textView = (TextView) convertView.findViewById(R.id.group_circle_text);// 信息文本
            holder.nameView = (TextView) convertView.findViewById(R.id.group_circle_name);// 信息发送人姓名
            holder.textLayout = (LinearLayout) convertView.findViewById(R.id.group_circle_text_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The auto-link mask is set before setText so web URLs are detected when the text is set;
        // links are marked but not made clickable.
        holder.textView.setEnabled(true);
        holder.textView.setAutoLinkMask(Linkify.WEB_URLS);
        holder.textView.setLinksClickable(false);
        // dateView shows getBody() and textView shows getTime(), so the long-click action handler
        // receives getTime()'s value.
        holder.dateView.setText(message.getBody());
        holder.textView.setText(message.getTime());

        // Visibility is changed only when it differs. INVISIBLE keeps the hidden avatar's space in
        // the layout.
        if (message.getType() == 1) {
            if (holder.rightAvatar.getVisibility() != View.INVISIBLE)
                holder.rightAvatar.setVisibility(View.INVISIBLE);
            if (holder.leftAvatar.getVisibility() == View.INVISIBLE)
                holder.leftAvatar.setVisibility(View.VISIBLE);
            holder.nameView.setGravity(Gravity.LEFT);
            holder.groupLayout.setGravity(Gravity.LEFT);
            holder.textLayout.setGravity(Gravity.LEFT);
            holder.textView.setBackgroundResource(R.drawable.to_me);
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            // Falls back to "无名" when getTo() is null or empty.
            if (message.getTo() != null && message.getTo().length() > 0) { // 显示发送信息用户的昵称
                holder.nameView.setText(message.getTo());
            } else {// 没有昵称时显示“无名”
                holder.nameView.setText("无名");
            }
            // Clearing the hidden avatar's tag leaves only the visible avatar matching this URL
            // for findViewWithTag. getFrom() must be non-null for toUpperCase; for example, "ab12"
            // gives prefix + "img/AB12.png".
            holder.rightAvatar.setTag(null);
            holder.leftAvatar.setTag(JYHApplication.getInstance().getImgServer() + "img/" + message.getFrom().toUpperCase() + ".png");
            loadAvatar(holder.leftAvatar, JYHApplication.getInstance().getImgServer() + "img/" + message.getFrom().toUpperCase()+ ".png");
        } else if (message.getType() == 0) {
            if (holder.leftAvatar.getVisibility() != View.INVISIBLE) {
                holder.leftAvatar.setVisibility(View.INVISIBLE);
            }
            if (holder.rightAvatar.getVisibility() == View.INVISIBLE)
                holder.rightAvatar.setVisibility(View.VISIBLE);
            holder.nameView.setGravity(Gravity.RIGHT);
            holder.groupLayout.setGravity(Gravity.RIGHT);
            holder.textLayout.setGravity(Gravity.RIGHT);
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_4));
            holder.textView.setBackgroundResource(R.drawable.to_other);
            if (message.getTo() != null && message.getTo().length() > 0) {
                // 显示发送信息用户的昵称
                holder.nameView.setText(message.getTo());
            } else {
                // 没有昵称时显示“无名”
                holder.nameView.setText("无名");
            }
            // Same tag rule as the type 1 branch, with the sides swapped.
            holder.leftAvatar.setTag(null);
            holder.rightAvatar.setTag(JYHApplication.getInstance().getImgServer() + "img/" + message.getFrom().toUpperCase()+ ".png");
            loadAvatar(holder.rightAvatar, JYHApplication.getInstance().getImgServer() + "img/" + message.getFrom().toUpperCase()+ ".png");
        }
        // New listeners are made on every bind and capture this holder, so they read whatever the
        // holder shows at click time.
        holder.textView.setOnClickListener(new ItemClickListener(this, holder));
        holder.textView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        return convertView;
    }

    /**
     * Static, so it holds no adapter reference; the listeners receive the adapter separately.
     */
    static class ViewHolder {
        public CircularImage rightAvatar;
        public CircularImage leftAvatar;
        public TextView dateView;
        public TextView  textView;
        public TextView  nameView;
        public LinearLayout textLayout;
        public LinearLayout  groupLayout;
    }

    /**
     * Walks positions start to start+count-1; for example, start 5 and count 3 gives 5, 6 and 7.
     * Each position's avatar must be found by its tag, because the result is used without a null
     * check. Cached bitmaps are set at once. An uncached URL with no retry-count entry gets the
     * placeholder and a load. URLs with a retry entry are skipped.
     */
    private void loadImages(int start, int count) {
        for (int i = start; i < start + count; i++) {
            String mURL = JYHApplication.getInstance().getImgServer() + "img/" + messages.get(i).getFrom().toUpperCase() + ".png";
            ImageView imageView = (ImageView) listView.findViewWithTag(mURL);
            Bitmap bitmap = imageLoader.getBitmap(mURL);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else if (!imageLoader.getRetryCounts().containsKey(mURL)) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
                ScrollImageCallback callback = new ScrollImageCallback(this, imageView);
                imageLoader.loadBitmap(mURL, imageView.getWidth(), imageView.getHeight(), callback);
            }
        }
    }

    /**
     * The placeholder is shown first so a recycled avatar never displays the previous row's bitmap
     * while a load runs. The load size is the view's current width and height, which may be zero
     * before layout.
     */
    private void loadAvatar(ImageView view, String url) {
        view.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
        Bitmap bitmap = imageLoader.getBitmap(url);

        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        else {
            ListImageCallback callback = new ListImageCallback(this, view);
            imageLoader.loadBitmap(url, view.getWidth(), view.getHeight(), callback);
        }
    }

    /**
     * Stores the range that onScrollStateChanged will load once the list is idle.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 记录下第一个可见的项目位置以及可见的项目个数
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        if (firstLoad && visibleItemCount > 0) {
            firstLoad = false;
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 仅当静止时才开始加载图片，降低滑动时由于加载图片造成的卡顿现象
        if (scrollState == SCROLL_STATE_IDLE) {
            loadImages(firstVisibleItem, visibleItemCount);
        }
    }
}
