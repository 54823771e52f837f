/*
 * Lists messages in pages of pageSize rows and loads the next page when the list is scrolled to
 * its last row. Each resume sends a message check request with request number "1000" and clears
 * the new-message flag; replies go to MessageDetailEventListener, with MessageDetailHandler
 * alongside it. The scroll listener shows a footer view and starts a MessageDetailLoadThread, and
 * canLoadMore blocks another load until something resets it. getData copies a slice of
 * allMessages, and processData can replace the bar title.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupMessageCheckPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.MessageDetailAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Entry;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterDetailActivity extends AbstractBaseActivity
        implements AbsListView.OnScrollListener {
    @TAInjectView(id = R.id.message_center_list)
    ListView messageList;
    MessageDetailAdapter adapter;
    View footerView;
    /**
     * Highest page number onScroll may request. While it stays 0, no page ever loads, because
     * totalPage is at least 1.
     */
    int maxPage;
    List<Entry> allMessages = new ArrayList<Entry>();
    boolean canLoadMore = true;
    int pageSize = 10;
    List<Entry> pageMessages = new ArrayList<Entry>();

    /**
     * The first argument is used as an item offset, not a page number, so arguments 10 and 10
     * return items 10 to 19. Precondition: allMessages holds at least currentpage + pageSize
     * entries, otherwise get throws IndexOutOfBoundsException.
     */
    public List<Entry> getData(int currentpage, int pageSize) {
        List<Entry> data = new ArrayList<Entry>();
        for (int i = currentpage; i < currentpage + pageSize; i++) {
            data.add(allMessages.get(i));
        }
        return data;
    }

    protected static final int SUCCESS_GET_DATA = 0;

    @Override
    protected void onAfterOnCreate(Bundle savedInstanceState) {
        super.onAfterOnCreate(savedInstanceState);
        adapter = new MessageDetailAdapter(this, pageMessages);
        footerView = View.inflate(this, R.layout.footer, null);
        // The footer is added before setAdapter and removed right after it. Older ListView
        // versions accept footers only before an adapter is set, and this lets the footer be added
        // again later during loading.
        messageList.addFooterView(footerView);
        messageList.setAdapter(adapter);
        messageList.removeFooterView(footerView);
        messageList.setOnScrollListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ItnGroupMessageCheckPacket packet = new ItnGroupMessageCheckPacket();
        packet.setRequestNum("1000");
        AuthRequest request = new AuthRequest(packet);
        request.setCallback(responseListener);
        request.execute();
        // Opening this screen counts as reading, so the new-message flag is cleared on every
        // resume.
        NewMessageManager.getInstance().setHasNewMessage(this, false);
    }

    BaseRequestListener.Callback responseListener = new MessageDetailEventListener(
            this);
    Handler handler = new MessageDetailHandler(this);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Example with pageSize 10: rows 0 to 9 on screen give lastPosition 10 and totalPage 2.
        // The load goes ahead only if 10 equals totalItemCount, maxPage is at least 2, no load is
        // running, and 10 is a multiple of pageSize.
        int lastPosition = firstVisibleItem + visibleItemCount;
        int totalPage = lastPosition / pageSize + 1;
        if (lastPosition == totalItemCount) {
            if (totalPage > maxPage) {
                return;
            }
            if (!canLoadMore) {
                return;
            }
            // A row count that is not a multiple of pageSize means the last page came back short,
            // so there is nothing more to fetch.
            if (lastPosition % pageSize != 0) {
                return;
            }
            // The flag is cleared before the thread starts, so scroll callbacks during the load
            // return early.
            canLoadMore = false;
            messageList.addFooterView(footerView);// 添加到最下面显示...

            // 获取更多数据

            Thread thread = new MessageDetailLoadThread(this, totalPage,
                    lastPosition);
            thread.start();
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void processData(TAResponse response) {
        if (response != null && response.getData() != null) {
            // Expects the response data to be a Bundle; a "title" string in it replaces the bar
            // title.
            String title = ((Bundle) response.getData()).getString("title");
            if (title != null) {
                setCustomeTitle(title);
            }
        }

    }

}
