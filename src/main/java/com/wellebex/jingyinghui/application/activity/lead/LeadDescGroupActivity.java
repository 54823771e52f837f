/*
 * A help screen that shows a fixed list of nine questions and answers about groups. Each entry is
 * a Pair whose key holds the question and whose value holds the answer.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.LeadDescAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.model.Pair;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.util.ArrayList;
import java.util.List;

public class LeadDescGroupActivity extends AbstractBaseActivity {
	@TAInjectView(id = R.id.lead_group_desc_list)
	ListView descList;
	LeadDescAdapter descAdapter;
	List<Pair> descItems = new ArrayList<Pair>();
	Handler handler = new LeadDescHandler(this);

	@Override
	public CharSequence getCustomeTitle() {

		// A fixed title that reads "group introduction".
		return "组合介绍";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is rebuilt on every resume, so clearing it first stops the nine entries from
		// being added again each time the screen returns.
		descItems.clear();
		Pair firstQA = new Pair();
		firstQA.setKey("1.组合是什么？");
		firstQA.setValue("组合是领投人真实持仓的一篮子股票。它是领投人投资思路最直接的反应，也是跟投人发现投资机会的最佳方式。");
		descItems.add(firstQA);

		Pair secondQA = new Pair();
		secondQA.setKey("2.组合是实盘交易吗？");
		secondQA.setValue("是。");
		descItems.add(secondQA);

		Pair thirdQA = new Pair();
		thirdQA.setKey("3.如何跟投组合？");
		thirdQA.setValue("选择感兴趣的组合，添加关注，即可参与跟投。");
		descItems.add(thirdQA);

		Pair fourthQA = new Pair();
		fourthQA.setKey("4.如何调整组合仓位？");
		fourthQA
				.setValue("在组合的总买入金额中调增，视为增加组合的持仓，在组合的总买入金额中调减，视为减少组合的持仓。领投人调仓后，跟投可以通过“一键调整”按钮，紧跟领投的组合。成本价按照调仓时股票现价计算。");
		descItems.add(fourthQA);

		Pair fifthQA = new Pair();
		fifthQA.setKey("5.如何清空组合？");
		fifthQA.setValue("在“持仓”界面中的组合交易里，通过“清空组合”按钮，实现该组合股票的批量卖出。");
		descItems.add(fifthQA);

		Pair sixthQA = new Pair();
		sixthQA.setKey("6.如何成为领投人？");
		sixthQA
				.setValue("先在持仓中购入若干只股票，建议不超过六只，创建组合，然后在“我的”界面中申请成为领投人。跟投组合后不能申请成为领投，成为领投后也不能再跟投组合。");
		descItems.add(sixthQA);

		Pair seventhQA = new Pair();
		seventhQA.setKey("7.每个人能创建多少个组合？");
		seventhQA.setValue("一个资金账号只能创建一个实盘组合。");
		descItems.add(seventhQA);

		Pair eighthQA = new Pair();
		eighthQA.setKey("8.每个组合最多包含多少只股票？");
		eighthQA.setValue("没有限制，但是建议不要超过六只。");
		descItems.add(eighthQA);

		Pair ninthQA = new Pair();
		ninthQA.setKey("9.如何与组合领投人互动？");
		ninthQA.setValue("关注组合，即可进入该组合的圈子，与领投人实现互动。");
		descItems.add(ninthQA);

		// A new adapter is created and set on each resume over the rebuilt list, replacing the
		// previous one.
		descAdapter = new LeadDescAdapter(this, descItems);
		descList.setAdapter(descAdapter);

	}
}
