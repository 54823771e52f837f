package com.wellebex.jingyinghui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import com.wellebex.jingyinghui.model.ProductDetail;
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

/**
 * 每个注册的界面都能用它的调用者传的Bundle经doActivity打开：布局、View、资源齐全，创建和processData不出异常
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** 一行：注册键、界面类、调用者传的Bundle(没有调用者或不带数据时为null) */
	private static Object[] row(int key, Class<? extends Activity> screen, Bundle bundle) {
		return new Object[] { key, screen, bundle };
	}

	private static Bundle bundle(Object... pairs) {
		Bundle b = new Bundle();
		for (int i = 0; i < pairs.length; i += 2) {
			String k = (String) pairs[i];
			Object v = pairs[i + 1];
			if (v instanceof String) b.putString(k, (String) v);
			else if (v instanceof Integer) b.putInt(k, (Integer) v);
			else if (v instanceof Boolean) b.putBoolean(k, (Boolean) v);
			else if (v instanceof Float) b.putFloat(k, (Float) v);
			else b.putSerializable(k, (java.io.Serializable) v);
		}
		return b;
	}

	/** 键盘精灵选中的股票：代码和名称(StockKeyboard.openStockDetail) */
	private static StockQuote stock() {
		CodeInfo info = new CodeInfo("600036", (short) 4353);
		StockQuote q = new StockQuote();
		q.setCodeInfo(info);
		q.setStockName("招商银行");
		return q;
	}

	/** 后台种子组合"稳健蓝筹"，按LeadNetworkListener的字段填法 */
	private static ProductDetail group() {
		ProductDetail g = new ProductDetail();
		g.setCode("ZH100001");
		g.setName("稳健蓝筹");
		g.setIssuer("银行,非银金融,国企改革");
		g.setStartDate("1");
		g.setEndDate("u10001");
		g.setPeriod("1");
		return g;
	}

	@Test
	public void everyRegisteredScreenOpensWithItsCallersBundle() throws Exception {
		Host h = Host.login("13800000002", "abc12345");
		List<Object[]> rows = new ArrayList<Object[]>();
		rows.add(row(R.string.launchactivity, LaunchActivity.class, null));
		rows.add(row(R.string.splashactivity, SplashActivity.class, null));
		rows.add(row(R.string.registeractivity, RegisterActivity.class, null));
		rows.add(row(R.string.loginactivity, LoginActivity.class, null));
		rows.add(row(R.string.trademainactivity, TradeMainActivity.class, null));
		rows.add(row(R.string.forgetpasswordactivity, ForgetPasswordActivity.class, null));
		rows.add(row(R.string.bindaccountactivity, BindAccountActivity.class, null));
		rows.add(row(R.string.usertextactivity, UserTextActivity.class, bundle("type", "applyLead")));
		rows.add(row(R.string.leadmoreactivity, LeadMoreActivity.class, bundle("title", "行业")));
		rows.add(row(R.string.leadgroupdetailflowedactivity, LeadGroupDetailFlowedActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadothergrouplistactivity, LeadOtherGroupListActivity.class, null));
		rows.add(row(R.string.leadwritecommentactivity, LeadWriteCommentActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadmorecommentactivity, LeadMoreCommentActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadbuyactivity, LeadBuyActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadrelategrouplistactivity, LeadRelateGroupListActivity.class, bundle("title", "银行")));
		rows.add(row(R.string.leaddescgroupactivity, LeadDescGroupActivity.class, null));
		rows.add(row(R.string.leadmoremoneyactivity, LeadMoreMoneyActivity.class, null));
		rows.add(row(R.string.leadmorepeopleactivity, LeadMorePeopleActivity.class, bundle("title", "牛人", "type", "1", "query", "0")));
		rows.add(row(R.string.leadeditinfoactivity, LeadEditInfoActivity.class, bundle("group", group())));
		rows.add(row(R.string.leadeditgroupactivity, LeadEditGroupActivity.class, bundle("group", group())));
		rows.add(row(R.string.selfstockdetailactivity, SelfStockDetailActivity.class, bundle("stock", stock())));
		rows.add(row(R.string.selfstockalertactivity, SelfStockAlertActivity.class, null));
		rows.add(row(R.string.positionmyactivity, PositionMyActivity.class, bundle("title", "我的持仓")));
		rows.add(row(R.string.positionbuysellactivity, PositionBuySellActivity.class, bundle("stock", stock())));
		rows.add(row(R.string.positiongrouptradeactivity, PositionGroupTradeActivity.class, bundle("title", "组合交易")));
		rows.add(row(R.string.positionhistoryactivity, PositionHistoryActivity.class, bundle("title", "历史成交")));
		rows.add(row(R.string.positionbanktranferactivity, PositionBankTranferActivity.class, bundle("title", "银证转账", "enable_balance", "500000.00")));
		rows.add(row(R.string.positiontodaytradeactivity, PositionTodayTradeActivity.class, bundle("title", "当日成交")));
		rows.add(row(R.string.positionwithdrawactivity, PositionWithdrawActivity.class, bundle("title", "撤单")));
		rows.add(row(R.string.grouptradeactivity, GroupTradeActivity.class, bundle("group", group())));
		rows.add(row(R.string.positionaccountbindactivity, PositionAccountBindActivity.class, bundle("to", R.string.mybecomeleadactivity)));
		rows.add(row(R.string.positionfundaccountloginactivity, PositionFundAccountLoginActivity.class, bundle("to", R.string.positionbuysellactivity, "stock", stock())));
		rows.add(row(R.string.circlechatpersonactivity, CircleChatPersonActivity.class, null));
		rows.add(row(R.string.circlechatroomactivity, CircleChatRoomActivity.class, null));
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
				((TAActivity) h.current).doActivity((Integer) r[0], (Bundle) r[2]);
				h.until(screen.getSimpleName(), 5000, () -> screen.isInstance(h.current));
				h.run(300);
				assertTrue("left for " + h.screen(), screen.isInstance(h.current));
				for (Class<?> c = screen; c != TAActivity.class; c = c.getSuperclass()) {
					for (Field f : c.getDeclaredFields()) {
						if (f.getAnnotation(TAInjectView.class) == null) continue;
						f.setAccessible(true);
						assertTrue("no view for " + f.getName(), f.get(h.current) != null);
					}
				}
			} catch (Throwable e) {
				StringWriter w = new StringWriter();
				e.printStackTrace(new PrintWriter(w));
				failures.add(screen.getSimpleName() + ": " + w.toString().substring(0, Math.min(1500, w.toString().length())));
			}
		}
		assertTrue(failures.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
	}
}
