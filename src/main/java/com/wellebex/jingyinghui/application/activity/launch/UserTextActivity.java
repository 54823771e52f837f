/*
 * Shows one of two texts, chosen by the "type" string in the Bundle carried by the response data.
 * "register" shows the registration agreement, and "applyLead" shows the two rule strings joined
 * together. Any other or missing type leaves the title and text unchanged.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;

/**
 * 用户须知界面，目前两个显示，1、注册的用户注册协议；2、领投人申请的领投交易规则
 */
public class UserTextActivity extends AbstractBaseActivity {
	
	/**显示文本*/
	@TAInjectView(id=R.id.message)
	TextView messageText;
	
	@Override
	public void processData(TAResponse response) {
		// A null response or null data shows nothing.
		if (response != null && response.getData() != null) {
			Bundle bundle = (Bundle) response.getData();
			if(bundle !=null){
				String type = bundle.getString("type");
				if(type!=null){
					if(type.equals("register")){
						setCustomeTitle("用户注册协议");
						messageText.setText(R.string.user_text);
					}else if(type.equals("applyLead")){
						setCustomeTitle("领投交易规则");
						// The two string resources are joined with no separator between them.
						messageText.setText(getResources().getString(R.string.apply_lead1)+getResources().getString(R.string.apply_lead2));
					}
				}
			}
		}
	}
}
