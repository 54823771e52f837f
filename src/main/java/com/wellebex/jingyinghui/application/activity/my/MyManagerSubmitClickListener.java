/*
 * Submits the become-broker application on click. Only when activity.check() passes does it fill
 * an ItnManagerApplyPacket from the code, name and ID inputs plus the fixed company id "20060",
 * and send it through AuthRequest with activity.resultCallback receiving the reply.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnManagerApplyPacket;
import com.wellebex.jingyinghui.net.AuthRequest;

/**
 * 成为经纪人:提交按钮点击事件<br>
 */
class MyManagerSubmitClickListener implements View.OnClickListener {

    final MyManagerActivity activity;

    MyManagerSubmitClickListener(MyManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.check()) {
            ItnManagerApplyPacket packet = new ItnManagerApplyPacket();
            packet.setBrokerAccount(activity.codeInput.getText().toString());
            packet.setBrokerName(activity.nameInput.getText().toString());
            packet.setCompanyId("20060");
            // idTypeCodeItems is read at the spinner's selected position, so it must hold codes in
            // the same order and count as the spinner's entries.
            packet.setIdKind(activity.idTypeCodeItems.get(activity.idTypeSpinner
                    .getSelectedItemPosition()));
            packet.setIdNo(activity.idInput.getText().toString());

            AuthRequest request = new AuthRequest(packet);
            request.setCallback(activity.resultCallback);
            request.execute();
        }
    }
}
