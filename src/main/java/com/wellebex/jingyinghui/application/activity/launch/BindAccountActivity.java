/*
 * Sets up a bind-account screen: injected account and password fields get a StockKeyboard that is
 * tied to the layout's ScrollView, and the five bind buttons all share one
 * BindAccountClickListener built with this activity. check() validates the two fields, showing a
 * toast for each empty one. The packet callback and handler are created when the activity object
 * is built, each holding a reference to it. The right jump button opens the screen named by
 * R.string.trademainactivity.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.StockKeyboard;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

public class BindAccountActivity extends AbstractBaseActivity{

    @TAInjectView(id = R.id.bind_account)
    EditText accountInput;

    @TAInjectView(id = R.id.bind_password)
    EditText passwordInput;

    @TAInjectView(id = R.id.bind_hengsheng_account)
    Button hengshengAccountButton;
    @TAInjectView(id = R.id.bind_shenwan_account)
    Button shenwanAccountButton;
    @TAInjectView(id = R.id.bind_hongyuan_account)
    Button hongyuanAccountButton;
    @TAInjectView(id = R.id.bind_move_account)
    Button moveAccountButton;
    @TAInjectView(id = R.id.bind_new_account)
    Button newAccountButton;
    /**
     * These pending values start as empty strings, so they are non-null before anything assigns
     * them.
     */
    String pendingAccount = "";
    String pendingPassword = "";
    String pendingToken = "";
    BaseRequestListener.Callback packetCallback = new BindAccountListener(this);
    Handler handler = new BindAccountHandler(this);

    @Override
    protected void onAfterSetContentView() {
        super.onAfterSetContentView();
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        // This runs after super.onAfterSetContentView(), so the injected fields and findViewById
        // can already resolve views from the layout. The scroll view is set on the keyboard before
        // either field is attached.
        mSoftKeyBoardForEditText = new StockKeyboard(this, 0);
        mSoftKeyBoardForEditText.setScrollView(scrollView);
        mSoftKeyBoardForEditText.attachToEditText(accountInput);
        mSoftKeyBoardForEditText.attachToEditText(passwordInput);
        // One listener instance serves all five buttons, so it has to tell them apart by the
        // clicked view.
        BindAccountClickListener listener = new BindAccountClickListener(this);
        hengshengAccountButton.setOnClickListener(listener);
        shenwanAccountButton.setOnClickListener(listener);
        hongyuanAccountButton.setOnClickListener(listener);
        moveAccountButton.setOnClickListener(listener);
        newAccountButton.setOnClickListener(listener);
    }

    @Override
    public boolean isNeedJump() {
        // Returning true goes with handleRightJumpButton below, which starts the trade main screen
        // through doActivity.
        return true;
    }

    @Override
    public void handleRightJumpButton() {
        doActivity(R.string.trademainactivity);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "绑定账号";
    }

    /**
     * Both checks always run. For example, if both fields are empty, two toasts appear and the
     * method returns false.
     */
    public boolean check(){
        boolean isInputRight = true;
        //检查account
        if (accountInput.getText().length() == 0){
            isInputRight = false;
            ToastUtil.showToast(this, "账号不能为空");
        }
        //检查passwd
        if (passwordInput.getText().length() == 0){
            isInputRight = false;
            ToastUtil.showToast(this, "密码不能为空");
        }
        return isInputRight;

    }
}
