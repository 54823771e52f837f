package com.wellebex.jingyinghui.main;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreI5Test {
	@Test
	public void explore() throws Exception {
		Host h = Host.login("13800000002", "abc12345");
		h.run(3000);
		System.out.println("A: " + h.screen());
		h.click(R.id.main_buttom_self_btn);
		h.run(5000);
		System.out.println("B: " + h.screen());
		for (int i = 0; i < 5; i++) {
			h.run(3000);
			java.lang.reflect.Field f = Class.forName("com.wellebex.jingyinghui.autopush.AutoPushManager").getDeclaredField("subscriberCodes");
			f.setAccessible(true);
			java.lang.reflect.Field g = Class.forName("com.wellebex.jingyinghui.autopush.AutoPushManager").getDeclaredField("subscribedCodes");
			g.setAccessible(true);
			System.out.println("C: " + android.os.SystemClock.uptimeMillis() + " " + h.screen() + " subs=" + f.get(null) + " codes=" + java.util.Arrays.toString((Object[]) g.get(null)));
		}
	}
}
