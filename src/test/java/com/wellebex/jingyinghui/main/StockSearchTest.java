/*
 * Drives the stock search keyboard from the title bar with seed account 13800000002. Input is
 * entered through the Keys helpers, and the result list, toasts, shared preferences and the
 * dtk.log file are checked. The row, clear and prefs helpers read the current screen or the app's
 * preferences, so each must run while the search screen or the app is in the right state.
 */
package com.wellebex.jingyinghui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.self.SelfStockDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * 搜索股票：标题栏的搜索按钮打开股票键盘，按代码或拼音首字母查(200)；空输入显示搜索历史(1039)；
 * 不存在的代码提示；"+"加入自选；点一行打开个股详情；隐藏命令开关报文日志
 */
@RunWith(RobolectricTestRunner.class)
public class StockSearchTest {
	/**
	 * Set by each test; leave() skips shutdown when it is still null.
	 */
	private Host h;

	@After
	public void leave() throws Exception {
		if (h != null) h.leave();
	}

	/** 按代码查到招商银行，点"+"后这一行显示"已关注"，自选列表里有了它 */
	@Test
	public void searchByCodeAndAddToMyList() throws Exception {
		h = Host.login("13800000002", "abc12345");
		Keys.search(h, "600036");
		// Row text is the code, four spaces, then the name.
		assertEquals("600036    招商银行", row(h, 0).getText().toString());
		h.click(R.id.add_mystock_btn);
		assertEquals("已关注", ((TextView) h.view(R.id.exist_mystock)).getText().toString());
		// After adding, the add button is hidden and the "已关注" label takes its place.
		assertFalse(h.view(R.id.add_mystock_btn).isShown());
		// The trailing comma in the expected fragment marks the end of the entry, so a longer code
		// starting with the same digits cannot match.
		assertTrue(prefs().getString("self_stock", "").contains("4353-600036,"));

		h.click(R.id.finish_button);
		h.tap(R.id.main_buttom_self_btn);
		h.until("自选里的招商银行", 10000, () -> h.texts().contains("招商银行"));
	}

	/** 按拼音首字母查，点这一行打开个股详情；下次打开键盘时空输入框列出搜索历史 */
	@Test
	public void searchByLettersPickRowThenHistory() throws Exception {
		h = Host.login("13800000002", "abc12345");
		Keys.search(h, "zsyh");
		ListView list = (ListView) h.view(R.id.stock_list);
		assertEquals("600036    招商银行", row(h, 0).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		h.until(SelfStockDetailActivity.class, 10000);
		h.until("详情标题", 10000, () -> "招商银行".equals(((TextView) h.view(R.id.title_text)).getText().toString()));

		h.back();
		// Gives the detail screen time to close before the search button is clicked again.
		h.run(1000);
		h.click(R.id.search_button);
		// With an empty input box the list shows history. A child count of one means only the
		// stock just opened is recorded.
		h.until("搜索历史", 10000, () -> ((ListView) h.view(R.id.stock_list)).getChildCount() == 1);
		assertEquals("600036    招商银行", row(h, 0).getText().toString());
		assertEquals("", ((TextView) h.view(R.id.code_edit)).getText().toString());
	}

	/** 没有的代码：提示代码不存在，列表清空 */
	@Test
	public void unknownCodeSaysItDoesNotExist() throws Exception {
		h = Host.login("13800000002", "abc12345");
		h.tap(R.id.search_button);
		Keys.type(h, "999999");
		// Toasts appear asynchronously, so the test waits for one before reading its text.
		h.until("提示", 10000, () -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("代码不存在"));
		// Besides the toast, the result list must be emptied for an unknown code.
		assertEquals(0, ((ListView) h.view(R.id.stock_list)).getCount());
	}

	/** .help.log.o 打开报文日志(此后的收发帧记入dtk.log)，.help.log.c 关闭，都有提示 */
	@Test
	public void hiddenCommandsSwitchPacketLog() throws Exception {
		h = Host.login("13800000002", "abc12345");
		File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dtk.log");
		h.tap(R.id.search_button);
		Keys.type(h, ".help.log.o");
		assertEquals("日志文件开关已经打开", ShadowToast.getTextOfLatestToast());
		// Clears the command first, otherwise the next typed code would be appended to it.
		clear(h);
		Keys.type(h, "600036");
		// Any growth of the log file proves the query's frames were written while logging was on.
		h.until("日志里的查询", 10000, () -> log.length() > 0);

		clear(h);
		Keys.type(h, ".help.log.c");
		assertEquals("日志文件开关已经关闭", ShadowToast.getTextOfLatestToast());
		clear(h);
		// Snapshot taken after logging is switched off; an equal size after the query proves
		// nothing more was written.
		long size = log.length();
		Keys.type(h, "000858");
		// Waiting for the result row ensures the query has completed before the file size is
		// compared.
		h.until("查到五粮液", 10000, () -> h.texts().contains("000858    五粮液"));
		assertEquals(size, log.length());
	}

	/** 长按删除键清空输入框 */
	private static void clear(Host h) throws Exception {
		// The numeric and letter keyboards have different delete keys, so whichever is showing is
		// used.
		int del = h.view(R.id.num_del).isShown() ? R.id.num_del : R.id.eng_del;
		h.view(del).performLongClick();
		// Lets the long-click's UI update run before the next input.
		h.run(100);
	}

	private static TextView row(Host h, int i) {
		return (TextView) ((ListView) h.view(R.id.stock_list)).getChildAt(i).findViewById(R.id.stock_tv);
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("jingyinghui", 0);
	}
}
