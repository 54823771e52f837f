/*
 * Checks the My tab summary for a new user and for seed account 13800000001. The second test also
 * looks for the rewards row.
 */
package com.wellebex.jingyinghui.my;

import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "我的"页的摘要：头像、姓名和领投状态来自后台 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

	@Test
	public void newUserSeesNameAndBecomeLead() throws Exception {
		String mobile = MySteps.newUser("新用户甲");
		Host h = MySteps.myTab(mobile, MySteps.PASSWORD, "新用户甲");
		h.shows("成为领投");
	}

	@Test
	public void managerSeesHisGroup() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		h.tap(com.wellebex.jingyinghui.R.id.main_buttom_my_btn);
		h.shows("成为领投(查看领投)");
		// On failure, the message lists every on-screen text.
		assertTrue(h.texts().toString(), h.texts().contains("我的奖励"));
	}
}
