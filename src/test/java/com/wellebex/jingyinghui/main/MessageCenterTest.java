/*
 * Exercises the message centre end to end under Robolectric. Test data is first created on the
 * backend through ItnClient. Host then logs in, taps through the lead tab to the message button
 * and polls the list until the expected rows appear. Each test keeps its running Host in the h
 * field, and leave() shuts it down after every test. The helpers list(), badge() and prefs()
 * reread the current screen or the shared preferences on each call, so they only give meaningful
 * results after h has reached the activity they inspect.
 */
package com.wellebex.jingyinghui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.ItnClient;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;
import com.wellebex.jingyinghui.application.activity.main.MessageCenterActivity;
import com.wellebex.jingyinghui.application.activity.main.MessageCenterDetailActivity;
import com.wellebex.jingyinghui.application.activity.main.NewMessageManager;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 消息中心：领投页签的消息按钮打开，列出最新一条消息(848705，1条)；点开是历史消息(848705)，每次列十条，
 * 滑到底再加载下十条；打开历史消息清掉新消息标记
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
	/**
	 * Assigned by each test. It stays null if a test fails before starting the app, which is why
	 * leave() checks it.
	 */
	private Host h;

	@After
	public void leave() throws Exception {
		if (h != null) h.leave();
	}

	/** 关注了"消费龙头"的新用户：另一个用户关注该组合11次，他收到11条消息；消息中心显示最新一条，历史先列10条，滑到底再多出后面的 */
	@Test
	public void latestMessageAndHistoryTenAtATime() throws Exception {
		String mobile = Host.newMobile();
		// Both clients are closed before the app starts, so every message already exists on the
		// backend when Host.login runs.
		try (ItnClient reader = new ItnClient(); ItnClient other = new ItnClient()) {
			reader.register(mobile, "abc12345", "看消息");
			other.register(Host.newMobile(), "abc12345", "来关注");
			// Uses the combi_code of the first row returned for the topic; an empty result would
			// throw here rather than at a later assertion.
			String group = reader.call(848554, "topic_name_str", "消费龙头", "request_num", "10").get(0).get("combi_code");
			reader.call(848555, "combi_code", group);
			// Eleven passes, one more than the page size of ten, so the second page adds exactly
			// one row: 10 + 1 = 11.
			for (int i = 0; i < 11; i++) {
				other.call(848555, "combi_code", group);
				other.call(848556, "combi_code", group);
			}
		}

		h = Host.login(mobile, "abc12345");
		openCentre();
		// Polls for up to 10 s because the list is filled asynchronously after the activity opens.
		h.until("最新消息", 10000, () -> h.texts().contains("来关注 关注了组合「消费龙头」"));
		// However many messages exist, the centre shows only the latest one as a single row.
		assertEquals(1, list().getCount());
		assertEquals("重要消息", ((TextView) list().getChildAt(0).findViewById(R.id.message_item_name)).getText().toString());

		list().performItemClick(list().getChildAt(0), 0, 0);
		h.until(MessageCenterDetailActivity.class, 10000);
		assertEquals("重要消息", ((TextView) h.view(R.id.title_text)).getText().toString());
		h.until("第一页", 10000, () -> list().getCount() == 10);
		// Selecting row 9, the last of the first ten, reaches the bottom of the list, which loads
		// the next page.
		list().setSelection(9);
		h.until("第二页", 10000, () -> list().getCount() == 11);
	}

	/** 还没有消息的新用户：只有"暂无消息"一行 */
	@Test
	public void noMessageShowsPlaceholder() throws Exception {
		String mobile = Host.newMobile();
		try (ItnClient reader = new ItnClient()) {
			reader.register(mobile, "abc12345", "没消息");
		}
		h = Host.login(mobile, "abc12345");
		openCentre();
		// There is no text to wait for, so the looper runs for a fixed 1.5 s before the checks.
		h.run(1500);
		// The placeholder row itself is the one row counted.
		assertEquals(1, list().getCount());
		assertTrue(h.texts().contains("暂无消息"));
	}

	/** 有新消息时(推送存下的 new_message)启动后消息按钮带新消息标记；打开历史消息后标记和存下的新消息都清掉 */
	@Test
	public void openingHistoryClearsNewMessageBadge() throws Exception {
		h = Host.start();
		h.until(SplashActivity.class, 20000);
		h.click(R.id.now);
		h.until(LoginActivity.class, 10000);
		h.type(R.id.login_account, "13800000002");
		h.type(R.id.login_password, "abc12345");
		// Ticking remember-password lets the second Host.start below go straight to
		// TradeMainActivity without logging in again.
		h.click(R.id.login_remember_row);
		h.click(R.id.login_btn);
		h.until(TradeMainActivity.class, 20000);
		// 推送来的新消息(本程序没有推送的接收者，这里替它存下)
		NewMessageManager.getInstance().notifyNewMessage(RuntimeEnvironment.getApplication(), "ZH100001");
		// The first app instance is closed before the stored message is read back by a fresh
		// start.
		h.leave();
		// The connection manager is a process-wide singleton that outlives the first Host, so it
		// is closed explicitly before the second start.
		ChatConnectionManager.getInstance().disconnect();

		h = Host.start();
		h.until(TradeMainActivity.class, 20000);
		h.click(R.id.main_buttom_lead_btn);
		// The badge state is read from the drawable resource the button background was created
		// from.
		assertEquals(R.drawable.lead_icon_message_new, badge());
		openCentre();
		list().performItemClick(list().getChildAt(0), 0, 0);
		h.until(MessageCenterDetailActivity.class, 10000);
		h.back();
		h.until(MessageCenterActivity.class, 10000);
		h.back();
		h.until(TradeMainActivity.class, 10000);
		assertEquals(R.drawable.lead_icon_message, badge());
		// A null default makes the test fail if the key was removed; it passes only when the key
		// is kept with an empty value.
		assertEquals("", prefs().getString("new_message", null));
	}

	/** 领投页签上点消息按钮 */
	private void openCentre() throws Exception {
		h.tap(R.id.main_buttom_lead_btn);
		h.tap(R.id.message_button);
		h.until(MessageCenterActivity.class, 10000);
	}

	private ListView list() {
		return (ListView) h.view(R.id.message_center_list);
	}

	private int badge() {
		// Robolectric records the resource id a drawable was inflated from, which is compared with
		// lead_icon_message or lead_icon_message_new.
		return shadowOf(h.view(R.id.message_button).getBackground()).getCreatedFromResId();
	}

	private static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE. The file name must match the one the app writes to.
		return RuntimeEnvironment.getApplication().getSharedPreferences("jingyinghui", 0);
	}
}
