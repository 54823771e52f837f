/*
 * On a tap in LeadMoreActivity's list, opens the leadmorepeopleactivity screen with the tapped
 * industry name as its title, type "2" and query "1".
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.JYHApplication;

class LeadMoreItemClickListener implements AdapterView.OnItemClickListener {

    final LeadMoreActivity activity;

    LeadMoreItemClickListener(LeadMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
        Bundle bundle = new Bundle();
        
        // position indexes JYHApplication.industryNames directly, so the rows must follow that
        // array's order. A position past its end throws ArrayIndexOutOfBoundsException.
        bundle.putString("title", JYHApplication.industryNames[position]);
        bundle.putString("type", "2");
        bundle.putString("query", "1");
        
        activity.doActivity(R.string.leadmorepeopleactivity, bundle);

    }

}
