/*
 * Types into the app's own search keyboard by clicking its key views, whose ids are looked up by
 * name at run time. Letters need the letter panel and '.' needs the number panel, so type switches
 * panel first when that key is not shown. Any other character is pressed on whichever panel is
 * showing.
 */
package com.wellebex.jingyinghui.main;

import android.widget.ListView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;

/**
 * 测试用：在搜索键盘上按键输入，需要时切换数字/字母面板(ABC、123键)
 */
public class Keys {
	/** 点标题栏的搜索按钮打开股票键盘，输入，等结果列表出来 */
	public static void search(Host h, String text) throws Exception {
		h.tap(R.id.search_button);
		type(h, text);
		// The extra run lets the query for the full text arrive before results are awaited.
		h.run(1000); // 停止输入0.3秒后才查询，之前输入一半时的结果作废
		h.until("搜索结果", 10000, () -> ((ListView) h.view(R.id.stock_list)).getChildCount() > 0);
	}

	/** 搜到代码，点"+"加入自选，关上键盘 */
	public static void follow(Host h, String code) throws Exception {
		search(h, code);
		h.click(R.id.add_mystock_btn);
		h.click(R.id.finish_button);
	}

	public static void type(Host h, String text) throws Exception {
		for (char c : text.toCharArray()) {
			if (Character.isLetter(c)) {
				// A shown eng_a key means the letter panel is up; otherwise num_abc switches to
				// it.
				if (!h.view(R.id.eng_a).isShown()) h.click(R.id.num_abc);
				h.click(id("eng_" + Character.toLowerCase(c)));
			} else if (c == '.') {
				if (!h.view(R.id.num_point).isShown()) h.click(R.id.eng_123);
				h.click(R.id.num_point);
			} else {
				// The key is looked up on the panel that is showing, without switching: "num_7" if
				// the number panel is shown, else "eng_7".
				h.click(id((h.view(R.id.num_0).isShown() ? "num_" : "eng_") + c));
			}
		}
	}

	/** 确定键 */
	public static void enter(Host h) throws Exception {
		h.click(h.view(R.id.num_enter).isShown() ? R.id.num_enter : R.id.eng_enter);
	}

	private static int id(String name) throws Exception {
		// Reads the R.id field by name through reflection: 'Q' becomes "eng_q"; a name with no
		// such field throws NoSuchFieldException.
		return R.id.class.getField(name).getInt(null);
	}
}
