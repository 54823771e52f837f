/*
 * Shows a list of Profile records as comment rows, and also acts as the scroll listener of the
 * ListView it is given. getView fills each row's text and tags the avatar with the image-server
 * prefix plus getWebsite(). It shows a cached bitmap or a placeholder but never starts a download
 * itself. loadImages later finds avatars by that same tag string and starts loads for uncached
 * URLs. Those loads run once on the first scroll callback that reports visible rows, and again
 * each time scrolling stops, for the range onScroll last recorded.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.application.view.MoreLineTextView;
import com.wellebex.jingyinghui.model.Profile;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

/**
 * 评论列表的adapter
 * 
 */
public class CommentAdapter extends BaseAdapter implements OnScrollListener {
    // 评论
    private List<Profile>      comments     = null;

    /**
     * One cache per adapter, shared by getView's cache lookups and loadImages' downloads.
     */
    private BitmapCache        imageLoader;
    private ListView           listView;

    /**
     * True until the first onScroll that reports visible rows, which triggers the only load not
     * caused by the list going idle.
     */
    private boolean            firstLoad    = true;
    private Context            context;

    /**
     * Last visible range reported by onScroll; onScrollStateChanged loads this range when the list
     * stops.
     */
    private int                firstVisibleItem, visibleItemCount;

    public CommentAdapter(Context context, ListView listView, List<Profile> comments) {
        this.context = context;
        this.comments = comments;
        this.imageLoader = new BitmapCache(this.context);
        this.listView = listView;
        // A ListView holds one scroll listener, so this replaces any listener set on the list
        // before.
        this.listView.setOnScrollListener(this);
    }

    public int getCount() {
        return comments.size();
    }

    /**
     * Rows are read straight from comments by position, so getItem returns null and getItemId
     * returns 0 for every position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // position must lie in 0..getCount()-1 because it indexes the list directly.
        Profile profile = this.comments.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // With a null root, the layout_ attributes on the item's root element are not applied.
            convertView = inflater.inflate(R.layout.group_comment_item, null);

            holder.avatarView = (CircularImage) convertView.findViewById(R.id.comment_item_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.comment_item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.commnet_item_time);
            holder.textView = (MoreLineTextView) convertView.findViewById(R.id.comment_item_text);
            // ViewHolder 与 convertView 绑定至 converView
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The tag must equal the string loadImages builds, or findViewWithTag cannot find this
        // avatar. Resetting it on every bind stops a recycled view from matching its previous
        // row's URL.
        holder.avatarView.setTag(JYHApplication.getInstance().getImgServer() + this.comments.get(position).getWebsite());
        // Only reads the cache. An uncached avatar keeps the placeholder until loadImages requests
        // it.
        loadAvatar(holder.avatarView, JYHApplication.getInstance().getImgServer() + this.comments.get(position).getWebsite());

        holder.nameView.setText(profile.getCity());
        holder.timeView.setText(profile.getTitle());
        holder.textView.setText(ToastUtil.toHalfWidthOrEmpty(profile.getCompany()));

        return convertView;
    }

    public class ViewHolder {
        public CircularImage   avatarView;
        public MoreLineTextView textView;
        public TextView        nameView;
        public TextView        timeView;
    }

    /**
     * Walks positions start to start+count-1; for example, start 3 and count 4 gives 3, 4, 5 and
     * 6. A cached bitmap is set at once. An uncached URL with no retry-count entry gets the
     * placeholder and a load sized to the view's current width and height. A URL that already has
     * a retry entry is left as it is.
     */
    private void loadImages(int start, int count) {
        // An empty list returns before any get(i) call.
        if(comments.size() == 0){
            return;
        }else{
            for (int i = start; i < start + count; i++) {
                String mURL = JYHApplication.getInstance().getImgServer() + comments.get(i).getWebsite();
                ImageView imageView = (ImageView) listView.findViewWithTag(mURL);
                Bitmap bitmap = imageLoader.getBitmap(mURL);
                // This return leaves the whole loop, so positions after the first avatar not found
                // by tag are not loaded in this pass.
                if(imageView == null) return ;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else if (!imageLoader.getRetryCounts().containsKey(mURL)) {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
                    // The callback records the view's tag now, so a bitmap that arrives after the
                    // row is rebound to another URL is dropped.
                    CommentImageCallback callback = new CommentImageCallback(this, imageView);
                    imageLoader.loadBitmap(mURL, imageView.getWidth(), imageView.getHeight(), callback);
                }
            }
        }
        
    }

    /**
     * Shows the cached bitmap or the user placeholder, so a recycled view never keeps another
     * row's avatar.
     */
    private void loadAvatar(ImageView view, String url) {
        Bitmap bitmap = imageLoader.getBitmap(url);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.user);
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        // Loads the first screen without waiting for a scroll to stop, because a list that is
        // never scrolled sends no idle state change.
        if (firstLoad && visibleItemCount > 0) {
            loadImages(firstVisibleItem, visibleItemCount);
            firstLoad = false;
        }
    }

    /**
     * Loading only when idle keeps image work off the scrolling frames; the range comes from the
     * latest onScroll.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            loadImages(firstVisibleItem, visibleItemCount);
        }
    }
}
