/*
 * Robolectric test that opens every registered screen through doActivity with the Bundle its
 * caller would pass. It first signs in as a seeded user, waits for friends and circles to load,
 * and logs into the fund account, so screens have data and the position screens can open. A
 * lifecycle callback records each activity created. For every row of the table the test starts the
 * screen from the current one, waits for it, lets it run, and checks two things: it is still
 * current or is finishing on its own, and every TAInjectView field in its class chain is filled. A
 * failure records a shortened stack trace and then recovers to the trade main screen, and one
 * assertion at the end reports all failures together.
 */
package com.wellebex.jingyinghui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.jingyinghui.application.activity.circle.*;
import com.wellebex.jingyinghui.application.activity.launch.*;
import com.wellebex.jingyinghui.application.activity.lead.*;
import com.wellebex.jingyinghui.application.activity.main.MessageCenterActivity;
import com.wellebex.jingyinghui.application.activity.main.MessageCenterDetailActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.my.*;
import com.wellebex.jingyinghui.application.activity.pos.*;
import com.wellebex.jingyinghui.application.activity.self.SelfStockAlertActivity;
import com.wellebex.jingyinghui.application.activity.self.SelfStockDetailActivity;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.ta.TAActivity;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 每个注册的界面都能用它的调用者传的Bundle经doActivity打开：布局、View、资源齐全，创建和processData不出异常。
 * 以王经理(13800000001)登录：他有自己的组合、持仓、好友和圈子，各界面的列表都有数据可显示。
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** 一行：注册键、界面类、调用者传的Bundle(没有调用者或不带数据时为null) */
	private static Object[] row(int key, Class<? extends Activity> screen, Bundle bundle) {
		// Rows are untyped; the loop casts element 0 to Integer, 1 to Class and 2 to Bundle, so
		// the order here must match.
		return new Object[] { key, screen, bundle };
	}

	/**
	 * Arguments alternate key and value: Strings go in with putString, Integers with putInt, and
	 * anything else with putSerializable, so a value that is not Serializable throws
	 * ClassCastException. For example, bundle("to", R.string.positionbuysellactivity, "stock",
	 * tradeStock()) stores one int and one serializable.
	 */
	private static Bundle bundle(Object... pairs) {
		Bundle b = new Bundle();
		for (int i = 0; i < pairs.length; i += 2) {
			String k = (String) pairs[i];
			Object v = pairs[i + 1];
			if (v instanceof String) b.putString(k, (String) v);
			else if (v instanceof Integer) b.putInt(k, (Integer) v);
			else b.putSerializable(k, (java.io.Serializable) v);
		}
		return b;
	}

	/** 键盘精灵选中的股票：代码和名称(StockKeyboard.openStockDetail) */
	private static StockQuote stock() {
		StockQuote q = new StockQuote();
		q.setCodeInfo(new CodeInfo("600036", (short) 4353));
		q.setStockName("招商银行");
		return q;
	}

	/** 个股详情点"买入"后交给交易界面的股票：带行情价和交易方向(SelfStockDetailActivity.onClick) */
	private static StockQuote tradeStock() {
		// Builds on stock() so the trade screen gets the same code and name, plus prices.
		StockQuote q = stock();
		q.setPreviousClose(35.18f);
		q.setLatestPrice(35.20f);
		q.setLastTradeTime("buy");
		return q;
	}

	/** 后台种子组合"稳健蓝筹"(王经理的)，按LeadNetworkListener把组合行填进ProductDetail的方式 */
	private static ProductDetail group() {
		ProductDetail g = new ProductDetail();
		g.setCode("ZH100001");
		g.setName("稳健蓝筹");
		g.setType("精选低估值、高股息的银行与保险龙头，追求稳健的绝对收益。");
		g.setDescription("十年证券投资经验，长期研究金融板块，擅长价值投资。");
		g.setIssuer("银行,非银金融,国企改革");
		g.setRiskLevel("20260801");
		g.setStartDate("0");
		g.setEndDate("u10001");
		g.setMinInvest("王经理");
		g.setMaxInvest("+0.0292");
		g.setCurrency("2");
		g.setNetValue("2");
		g.setYieldRate("0");
		g.setManager("img/U10001.png");
		g.setStrategy("1.0292");
		g.setBenchmark("0.8500");
		g.setPeriod("1");
		g.setImageUrl("+0.0100");
		g.setLink("+0.0145");
		g.setNote("+0.0292");
		return g;
	}

	/** 持仓里的组合，按PositionMyNetworkListener的填法(组合持仓查询848600) */
	private static ProductDetail heldGroup() {
		ProductDetail g = new ProductDetail();
		g.setCode("ZH100001");
		g.setName("稳健蓝筹");
		g.setMinInvest("王经理");
		g.setStrategy("10292.00");
		g.setFee("292.00");
		g.setStatus("0.0292");
		g.setManager("img/U10001.png");
		return g;
	}

	/** 记下创建的界面 */
	private static class Created implements Application.ActivityLifecycleCallbacks {
		/**
		 * Shared with the test, which clears it before each screen so opened() only sees
		 * activities created for that row.
		 */
		final List<Activity> list;
		Created(List<Activity> list) { this.list = list; }
		/**
		 * Only creation is recorded; the other callbacks are no-ops.
		 */
		public void onActivityCreated(Activity a, Bundle b) { list.add(a); }
		public void onActivityStarted(Activity a) {}
		public void onActivityResumed(Activity a) {}
		public void onActivityPaused(Activity a) {}
		public void onActivityStopped(Activity a) {}
		public void onActivitySaveInstanceState(Activity a, Bundle b) {}
		public void onActivityDestroyed(Activity a) {}
	}

	private static ChatSession friend(String alias) {
		// Loops over a copy, so changes to the manager's list during the loop do not affect it.
		// The friend is matched on getLastMessage(), and null means not loaded yet, which the
		// test's until waits out.
		for (ChatSession f : new ArrayList<ChatSession>(CircleManager.getInstance().getFriends())) if (alias.equals(f.getLastMessage())) return f;
		return null;
	}

	private static RoomState circle(String name) {
		// Same as friend, matching on getDescription() instead.
		for (RoomState c : new ArrayList<RoomState>(CircleManager.getInstance().getCircles())) if (name.equals(c.getDescription())) return c;
		return null;
	}

	private static Activity opened(List<Activity> created, Class<?> screen) {
		// isInstance also matches subclasses; the first match in creation order wins.
		for (Activity a : created) if (screen.isInstance(a)) return a;
		return null;
	}

	/** 一个界面出错后：让它剩下的消息跑完，回到交易主界面再打开下一个 */
	private static void recover(Host h) throws Exception {
		// A failed screen can leave queued messages that throw again; up to ten 200 ms runs are
		// tried, stopping at the first that finishes without a throw.
		for (int i = 0; i < 10; i++) {
			try {
				h.run(200);
				break;
			} catch (Throwable ignored) {
			}
		}
		((TAActivity) h.current).doActivity(R.string.trademainactivity);
		// If all ten waits fail, recovery gives up quietly, and the next row starts from whatever
		// screen is current.
		for (int i = 0; i < 10; i++) {
			try {
				h.until(TradeMainActivity.class, 10000);
				return;
			} catch (Throwable ignored) {
			}
		}
	}

	@Test
	public void everyRegisteredScreenOpensWithItsCallersBundle() throws Exception {
		// The seeded user is used so that lists have rows and the group and circle bundles below
		// refer to real data.
		Host h = Host.login("13800000001", "abc12345");
		// 好友李投资和圈子稳健蓝筹：登录后由CircleManager载入，圈子页列表的点击传的就是它们
		h.until("friends and circles", 20000, () -> friend("李投资") != null && circle("稳健蓝筹") != null);
		// 持仓的各界面只在资金账号登录后才会被打开：首页点持仓，输入交易密码登录
		h.tap(R.id.main_buttom_position_btn);
		// Reached by tapping Position; the fund login screen has to appear before the password can
		// be typed.
		h.until(PositionFundAccountLoginActivity.class, 10000);
		h.type(R.id.pos_login_password, "111111");
		h.tap(R.id.pos_login_account_btn);
		h.until(TradeMainActivity.class, 10000);
		List<Activity> created = new ArrayList<Activity>();
		// Registered after login, so only screens opened by the loop are recorded; the callback is
		// never unregistered.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created(created));
		List<Object[]> rows = new ArrayList<Object[]>();
		// A null bundle means doActivity is called without data, as the screen's callers do.
		rows.add(row(R.string.launchactivity, LaunchActivity.class, null));
		rows.add(row(R.string.splashactivity, SplashActivity.class, null));
		rows.add(row(R.string.registeractivity, RegisterActivity.class, null));
		rows.add(row(R.string.loginactivity, LoginActivity.class, null));
		rows.add(row(R.string.trademainactivity, TradeMainActivity.class, null));
		rows.add(row(R.string.forgetpasswordactivity, ForgetPasswordActivity.class, null));
		rows.add(row(R.string.bindaccountactivity, BindAccountActivity.class, null));
		rows.add(row(R.string.usertextactivity, UserTextActivity.class, bundle("type", "applyLead")));
		rows.add(row(R.string.leadmoreactivity, LeadMoreActivity.class, bundle("title", "更多推荐")));
		rows.add(row(R.string.leadgroupdetailflowedactivity, LeadGroupDetailFlowedActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadothergrouplistactivity, LeadOtherGroupListActivity.class, null));
		rows.add(row(R.string.leadwritecommentactivity, LeadWriteCommentActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadmorecommentactivity, LeadMoreCommentActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadbuyactivity, LeadBuyActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadrelategrouplistactivity, LeadRelateGroupListActivity.class, bundle("title", "银行")));
		rows.add(row(R.string.leaddescgroupactivity, LeadDescGroupActivity.class, null));
		rows.add(row(R.string.leadmoremoneyactivity, LeadMoreMoneyActivity.class, null));
		rows.add(row(R.string.leadmorepeopleactivity, LeadMorePeopleActivity.class, bundle("title", "最赚钱", "type", "1", "query", "0")));
		rows.add(row(R.string.leadeditinfoactivity, LeadEditInfoActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadeditgroupactivity, LeadEditGroupActivity.class, bundle("group", group())));
		rows.add(row(R.string.selfstockdetailactivity, SelfStockDetailActivity.class, bundle("stock", stock())));
		rows.add(row(R.string.selfstockalertactivity, SelfStockAlertActivity.class, null));
		rows.add(row(R.string.positionmyactivity, PositionMyActivity.class, bundle("title", "我的持仓")));
		rows.add(row(R.string.positionbuysellactivity, PositionBuySellActivity.class, bundle("stock", tradeStock())));
		rows.add(row(R.string.positiongrouptradeactivity, PositionGroupTradeActivity.class, bundle("title", "组合交易")));
		rows.add(row(R.string.positionhistoryactivity, PositionHistoryActivity.class, bundle("title", "历史查询")));
		rows.add(row(R.string.positionbanktranferactivity, PositionBankTranferActivity.class, bundle("title", "银证转账", "enable_balance", "500000.00")));
		rows.add(row(R.string.positiontodaytradeactivity, PositionTodayTradeActivity.class, bundle("title", "当日委托")));
		rows.add(row(R.string.positionwithdrawactivity, PositionWithdrawActivity.class, bundle("title", "撤单")));
		rows.add(row(R.string.grouptradeactivity, GroupTradeActivity.class, bundle("group", heldGroup())));
		// "to" is an int screen key, passed through bundle's Integer branch.
		rows.add(row(R.string.positionaccountbindactivity, PositionAccountBindActivity.class, bundle("to", R.string.mybecomeleadactivity)));
		rows.add(row(R.string.positionfundaccountloginactivity, PositionFundAccountLoginActivity.class, bundle("to", R.string.positionbuysellactivity, "stock", tradeStock())));
		rows.add(row(R.string.circlechatpersonactivity, CircleChatPersonActivity.class, bundle("user", friend("李投资"))));
		rows.add(row(R.string.circlechatroomactivity, CircleChatRoomActivity.class, bundle("user", circle("稳健蓝筹"))));
		rows.add(row(R.string.mystockhistoryactivity, MyStockHistoryActivity.class, bundle("group", group())));
		rows.add(row(R.string.mypersoninfoactivity, MyPersonInfoActivity.class, null));
		rows.add(row(R.string.mybecomeleadactivity, MyBecomeLeadActivity.class, null));
		rows.add(row(R.string.mypasswordactivity, MyPasswordActivity.class, null));
		rows.add(row(R.string.mynameactivity, MyNameActivity.class, null));
		rows.add(row(R.string.myaccountactivity, MyAccountActivity.class, null));
		rows.add(row(R.string.myphoneactivity, MyPhoneActivity.class, null));
		rows.add(row(R.string.mycheckactivity, MyCheckActivity.class, null));
		rows.add(row(R.string.myperformanceactivity, MyPerformanceActivity.class, null));
		rows.add(row(R.string.myperformancedetailactivity, MyPerformanceDetailActivity.class, null));
		rows.add(row(R.string.mysettingactivity, MySettingActivity.class, null));
		rows.add(row(R.string.mymanageractivity, MyManagerActivity.class, null));
		rows.add(row(R.string.myquestionactivity, MyQuestionActivity.class, bundle("theme", "稳健成长", "fenxi", "价值投资", "backinfo", "十年经验", "topic", "银行")));
		rows.add(row(R.string.mysharefriendactivity, MyShareFriendActivity.class, null));
		rows.add(row(R.string.myqrcodectivity, MyQRCodeActivity.class, null));
		rows.add(row(R.string.messagecenteractivity, MessageCenterActivity.class, null));
		rows.add(row(R.string.messagecenterdetailactivity, MessageCenterDetailActivity.class, bundle("title", "重要消息")));

		List<String> failures = new ArrayList<String>();
		for (Object[] r : rows) {
			Class<?> screen = (Class<?>) r[1];
			try {
				// Cleared before each row so a screen from an earlier row cannot satisfy the
				// checks.
				created.clear();
				((TAActivity) h.current).doActivity((Integer) r[0], (Bundle) r[2]);
				// Passes once the screen is current or has been created and has already moved on.
				h.until(screen.getSimpleName(), 5000, () -> screen.isInstance(h.current) || opened(created, screen) != null);
				// One more second lets creation, processData and any replies run, so exceptions
				// they raise fail this row.
				h.run(1000);
				Activity a = opened(created, screen);
				// 打开后它是当前界面，除非它自己的代码接着离开了：启动页去登录页，资金账号已登录时资金账号登录页返回
				assertTrue("left for " + h.screen(), a == h.current || a.isFinishing());
				// Walks from the screen class up to, but not including, TAActivity; each screen
				// must extend TAActivity, or the walk goes past Object and throws.
				for (Class<?> c = screen; c != TAActivity.class; c = c.getSuperclass()) {
					for (Field f : c.getDeclaredFields()) {
						if (f.getAnnotation(TAInjectView.class) == null) continue;
						f.setAccessible(true);
						// Each annotated field must hold a view in the created instance; null
						// means the layout lacked that view.
						assertTrue("no view for " + f.getName(), f.get(a) != null);
					}
				}
			} catch (Throwable e) {
				StringWriter w = new StringWriter();
				e.printStackTrace(new PrintWriter(w));
				// Only the first 1500 characters of each trace are kept, to keep the final message
				// readable.
				failures.add(screen.getSimpleName() + ": " + w.toString().substring(0, Math.min(1500, w.toString().length())));
				// Recovery puts the trade main screen back as current, because the next row starts
				// from the current screen.
				recover(h);
			}
		}
		// A single assertion at the end, so one broken screen does not hide failures in the
		// screens after it.
		assertTrue(failures.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
	}
}
