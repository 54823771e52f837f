package com.wellebex.jingyinghui.lead;

import android.widget.*;
import android.view.*;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.*;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.lead.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreI6Test {
	static void row(Host h, int id, int i) throws Exception {
		AdapterView<?> l = (AdapterView<?>) h.view(id);
		l.performItemClick(l.getChildAt(i), i, i);
	}
	@Test
	public void explore() throws Exception {
		Host h = Host.login("13800000002", "abc12345");
		h.until("list", 10000, () -> ((ListView) h.view(R.id.stock_list)).getCount() > 0);
		for (int g = 0; g < 6; g++) {
			row(h, R.id.gridview, g);
			h.run(4000);
			System.out.println("SCREEN " + g + ": " + h.screen());
			if (g == 2) {
				row(h, R.id.gridview, 0);
				h.run(4000);
				System.out.println("SCREEN more: " + h.screen());
				h.click(R.id.home_button);
				h.run(1000);
			}
			h.click(R.id.home_button);
			h.run(2000);
			System.out.println("BACK: " + h.screen());
		}
	}
}
