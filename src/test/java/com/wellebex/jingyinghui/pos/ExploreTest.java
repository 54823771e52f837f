package com.wellebex.jingyinghui.pos;

import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
	@Test
	public void explore() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		h.click(R.id.main_buttom_position_btn);
		h.until("login", 5000, () -> h.view(R.id.pos_login_password) != null);
		h.type(R.id.pos_login_password, "111111");
		h.run(600);
		h.click(R.id.pos_login_account_btn);
		h.until("assets", 5000, () -> h.texts().contains("我的持仓") && h.texts().contains("100.00万"));
		AdapterView<?> grid = (AdapterView<?>) h.view(R.id.gridview);
		grid.performItemClick(null, 2, 2);
		h.run(2000);
		System.out.println("A " + h.screen());
		h.type(R.id.pos_stock_code, "6000");
		h.run(2000);
		AutoCompleteTextView code = (AutoCompleteTextView) h.view(R.id.pos_stock_code);
		System.out.println("B " + h.screen() + " popup " + code.isPopupShowing() + " adapter " + code.getAdapter() + " n=" + (code.getAdapter() == null ? -1 : code.getAdapter().getCount()));
		code.setListSelection(0);
		code.performCompletion();
		h.run(2000);
		System.out.println("C " + h.screen());
	}
}
