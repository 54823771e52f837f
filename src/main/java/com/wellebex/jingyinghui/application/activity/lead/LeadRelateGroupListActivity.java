/*
 * Sets the screen title from the launch bundle and requests a group search for that same title as
 * topic name, sending the user's token through AuthRequest. Replies go to
 * LeadRelateGroupListNetListener, and LeadRelateGroupListHandler is held for list updates. Unlike
 * LeadOtherGroupListActivity, there is no type switch: every bundle that arrives triggers the
 * search.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupSearchPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.StockGroupAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;

import java.util.ArrayList;
import java.util.List;

public class LeadRelateGroupListActivity extends AbstractBaseActivity {


    @TAInjectView(id = R.id.stock_list)
    ListView stockList;

    StockGroupAdapter adapter;

    /**
     * Holds the group rows for this screen and is cleared in onDestroy.
     */
    List<ProductDetail> groups = new ArrayList<ProductDetail>();

    Callback resultListener = new LeadRelateGroupListNetListener(this);

    Handler handler = new LeadRelateGroupListHandler(this);

    @Override
    protected void onAfterOnCreate(Bundle savedInstanceState) {
        super.onAfterOnCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        groups.clear();
    }

    @Override
    public void processData(TAResponse response) {

        // Returns without a request when there is no response or no data.
        if (response == null || response.getData() == null) {
            return;
        }

        Bundle bundle = (Bundle) response.getData();


        if (bundle != null) {
            setCustomeTitle(bundle.getString("title"));
            ItnGroupSearchPacket searchPacket = new ItnGroupSearchPacket();
            // getUserInfo() must return a user, or the token lookup throws NullPointerException.
            searchPacket.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());

            // The title is both the shown title and the topic searched for. A missing title is
            // passed as null to both.
            searchPacket.setTopicNameStr(bundle.getString("title"));
            AuthRequest request = new AuthRequest(searchPacket);
            request.setCallback(resultListener);
            request.execute();

        }
    }

}
