/*
 * Shows a list of stock groups fetched for the title and type in the launch bundle. processData
 * sends a group rank request for type "0" or "1" and a topic search for type "2". Both go out with
 * the user's token through AuthRequest, and replies are handed to LeadOtherGroupListNetListener.
 * Tapping a row opens its detail through GroupListItemClickListener, which reads the adapter's
 * items.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupRankPacket;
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

public class LeadOtherGroupListActivity extends AbstractBaseActivity {


    @TAInjectView(id = R.id.stock_list)
    ListView stockList;

    StockGroupAdapter adapter;

    /**
     * The list the adapter is built over. It is cleared in onDestroy.
     */
    List<ProductDetail> groups = new ArrayList<ProductDetail>();

    Callback resultListener = new LeadOtherGroupListNetListener(this);

    Handler handler = new LeadOtherGroupListHandler(this);


    @Override
    protected void onAfterOnCreate(Bundle savedInstanceState) {
        super.onAfterOnCreate(savedInstanceState);
        // The adapter wraps groups, and GroupListItemClickListener later indexes adapter.items by
        // the tapped position.
        adapter = new StockGroupAdapter(this, stockList, groups);
        stockList.setAdapter(adapter);
        stockList.setOnItemClickListener(new GroupListItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        groups.clear();
    }

    @Override
    public void processData(TAResponse response) {

        // With no response or no data, no request is sent and the title stays unchanged.
        if (response == null || response.getData() == null) {
            return;
        }

        Bundle bundle = (Bundle) response.getData();


        if (bundle != null) {
            setCustomeTitle(bundle.getString("title"));
            // type must be present, since a missing type makes equals throw NullPointerException.
            // Values other than "0", "1" or "2" send no request.
            String type = bundle.getString("type");

            if (type.equals("0") || type.equals("1")) {
                //组合排行
                ItnGroupRankPacket rankPacket = new ItnGroupRankPacket();
                // getUserInfo() must return a user here, or the token lookup throws
                // NullPointerException.
                rankPacket.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());
                // The launch type is passed on unchanged as the rank order type.
                rankPacket.setComorderType(type);

                AuthRequest request = new AuthRequest(rankPacket);
                request.setCallback(resultListener);
                request.execute();
            } else if (type.equals("2")) {
                ItnGroupSearchPacket groupPacket = new ItnGroupSearchPacket();
                groupPacket.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());

                // The screen title doubles as the topic name to search for.
                groupPacket.setTopicNameStr(bundle.getString("title"));

                AuthRequest request = new AuthRequest(groupPacket);
                request.setCallback(resultListener);
                request.execute();
            }
        }

    }

}
