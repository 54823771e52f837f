/*
 * Three tests, each with a newly registered user, open a group detail from the lead page's ranking
 * and check follow state, likes and comments. Follow state is read from the follow button's
 * drawable resource, the holdings footer text and whether the circle is enabled. It is checked
 * again after restarts through the followed list. Like counts are compared with the backend vote
 * sum on the detail and on the all-comments screen. The comment test checks the 140-unit limit
 * counter and that a new comment comes first on both screens.
 */
package com.wellebex.jingyinghui.lead;

import static com.wellebex.jingyinghui.lead.LeadSteps.ask;
import static com.wellebex.jingyinghui.lead.LeadSteps.followedNames;
import static com.wellebex.jingyinghui.lead.LeadSteps.newUser;
import static com.wellebex.jingyinghui.lead.LeadSteps.openFromRanking;
import static com.wellebex.jingyinghui.lead.LeadSteps.openTile;
import static com.wellebex.jingyinghui.lead.LeadSteps.restart;
import static com.wellebex.jingyinghui.lead.LeadSteps.row;
import static com.wellebex.jingyinghui.lead.LeadSteps.rows;
import static com.wellebex.jingyinghui.lead.LeadSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetVoteScorePacket;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadMoreCommentActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadWriteCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * 组合详情上的关注和取消关注（重启后仍在）、点赞和取消点赞、看全部评论和写一条评论；各用一个新注册的用户。
 */
@RunWith(RobolectricTestRunner.class)
public class FollowLikeCommentTest {

	/** 从领投页的最热门打开这个组合的详情，等持仓和评论到了 */
	private static void open(Host h, String name) throws Exception {
		openTile(h, 1);
		openFromRanking(h, name);
		// Waits for the circle label, three holding rows and at least one comment, so callers can
		// read counts at once.
		h.until("详情", 10000, () -> h.texts().contains("圈子")
				&& ((ListView) h.view(R.id.lead_detail_list)).getChildCount() == 3
				&& ((ListView) h.view(R.id.group_comment_list)).getChildCount() > 0);
	}

	private static int attentIcon(Host h) {
		// Reads the resource id the button's drawable was created from, through the Robolectric
		// shadow, to tell the follow state.
		return shadowOf(((ImageButton) h.view(R.id.attent_button)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void followsAndUnfollowsAndTheStateSurvivesRestart() throws Exception {
		String mobile = Host.newMobile();
		Host h = newUser(mobile, "关注者");
		open(h, "稳健蓝筹");
		// 未关注：只见前三只持仓，圈子进不去
		assertEquals(R.drawable.lead_icon_focuced, attentIcon(h));
		assertEquals("点击关注，查看更多", text(h, R.id.group_stock_more));
		assertFalse(h.view(R.id.group_comment_circle_layout).isEnabled());

		h.tap(R.id.attent_button);
		h.until("关注成功", 10000, () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		h.until("关注后的详情", 10000, () -> "更多详情".equals(text(h, R.id.group_stock_more)));
		assertEquals(R.drawable.lead_icon_no_focuced, attentIcon(h));
		assertTrue(h.view(R.id.group_comment_circle_layout).isEnabled());
		h.click(R.id.group_stock_more_layout);
		// Once the user follows, expanding the holdings shows four rows instead of three.
		assertEquals(4, ((ListView) h.view(R.id.lead_detail_list)).getChildCount());

		// 重启：领投页列出它，详情里是已关注
		Host h2 = restart(mobile);
		h2.until("关注的组合", 10000, () -> followedNames(h2).equals(Arrays.asList("稳健蓝筹")));
		// Opens the only followed row.
		row(h2, R.id.stock_list, 0);
		h2.until(LeadGroupDetailFlowedActivity.class, 10000);
		h2.until("已关注的详情", 10000, () -> "更多详情".equals(text(h2, R.id.group_stock_more)));
		assertEquals(R.drawable.lead_icon_no_focuced, attentIcon(h2));

		h2.tap(R.id.attent_button);
		h2.until("取消关注成功", 10000, () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
		// The icon is polled rather than asserted, because it may change after the toast.
		h2.until("取消后的图标", 10000, () -> attentIcon(h2) == R.drawable.lead_icon_focuced);

		Host h3 = restart(mobile);
		h3.until("没有关注的提示", 10000, () -> h3.texts().contains("您还没有关注任何组合"));
		// After unfollowing, the list is empty while the hint is shown.
		assertEquals(0, followedNames(h3).size());
	}

	@Test
	public void likesAndUnlikes() throws Exception {
		Host h = newUser(Host.newMobile(), "点赞者");
		open(h, "消费龙头");
		// Like count read from the screen before tapping; all later expectations are relative to
		// it.
		int likes = Integer.parseInt(text(h, R.id.group_good_num));

		h.tap(R.id.comment_good_btn);
		// The "+1" label appears at once, before the count update that is awaited next.
		assertEquals("+1", text(h, R.id.comment_good_tv));
		h.until("赞数加一", 10000, () -> text(h, R.id.group_good_num).equals(String.valueOf(likes + 1)));
		// The backend vote sum must already include the like.
		assertEquals(String.valueOf(likes + 1), voteSum(h, "ZH100002"));
		// 一秒后“+1”消失
		h.run(1500);
		assertFalse(h.view(R.id.comment_good_tv).isShown());

		// 更多评论页也记得我赞过，在那里取消
		h.click(R.id.group_comment_more_layout);
		h.until(LeadMoreCommentActivity.class, 10000);
		h.until("赞数", 10000, () -> text(h, R.id.group_good_num).equals(String.valueOf(likes + 1)));
		h.tap(R.id.comment_good_btn);
		assertEquals("-1", text(h, R.id.comment_good_tv));
		// On this screen the count drops at once, while the backend sum is polled.
		assertEquals(String.valueOf(likes), text(h, R.id.group_good_num));
		// voteSumQuietly wraps the checked exception so the query can run inside the wait
		// predicate.
		h.until("后台的赞数", 10000, () -> String.valueOf(likes).equals(voteSumQuietly(h)));

		// 回到详情：赞数照后台，再赞一次又是“+1”
		h.tap(R.id.home_button);
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		// The detail must show the backend's count after returning, not its earlier local value.
		h.until("赞数", 10000, () -> text(h, R.id.group_good_num).equals(String.valueOf(likes)));
		h.tap(R.id.comment_good_btn);
		assertEquals("+1", text(h, R.id.comment_good_tv));
		h.until("赞数加一", 10000, () -> text(h, R.id.group_good_num).equals(String.valueOf(likes + 1)));
	}

	private static String voteSum(Host h, String code) throws Exception {
		ItnGetVoteScorePacket q = new ItnGetVoteScorePacket();
		q.setVoteObject(code);
		TablePacket t = ask(h, q);
		// Reads vote_sum from the first row of the result.
		t.nextRow();
		return t.getInfoByParam("vote_sum");
	}

	private static String voteSumQuietly(Host h) {
		try {
			return voteSum(h, "ZH100002");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void readsAllCommentsAndWritesOne() throws Exception {
		Host h = newUser(Host.newMobile(), "评论者");
		open(h, "消费龙头");
		// Comment total taken from the detail screen; both later list counts are checked against
		// it.
		int total = Integer.parseInt(text(h, R.id.group_comment_num));

		// 更多评论：全部评论
		h.click(R.id.group_comment_more_layout);
		h.until(LeadMoreCommentActivity.class, 10000);
		// Counts adapter items rather than laid-out children, so rows outside the visible area are
		// included.
		h.until("全部评论", 10000, () -> ((ListView) h.view(R.id.group_comment_list)).getAdapter().getCount() == total);
		assertEquals("更多评论", text(h, R.id.title_text));
		assertEquals(String.valueOf(total), text(h, R.id.group_comment_num));
		h.tap(R.id.home_button);
		h.until(LeadGroupDetailFlowedActivity.class, 10000);

		// 写评论：最多140个字（半角算半个），多出的输不进去
		h.until("详情", 10000, () -> h.texts().contains("圈子"));
		h.click(R.id.group_comment_write_layout);
		h.until(LeadWriteCommentActivity.class, 10000);
		assertEquals("140", text(h, R.id.lead_write_comment_count));
		StringBuilder tooLong = new StringBuilder();
		// 150 full-width characters, ten more than the limit.
		for (int i = 0; i < 150; i++) tooLong.append('好');
		LeadSteps.typeIn(h, R.id.lead_write_comment_text, tooLong.toString());
		// Only 140 get in, and the remaining count falls to 0.
		assertEquals(140, text(h, R.id.lead_write_comment_text).length());
		assertEquals("0", text(h, R.id.lead_write_comment_count));
		// 6 full-width characters plus 14 half-width ones at half a unit each make 13 units, so
		// the counter reads 140-13 = 127.
		String comment = "看好白酒龙头, hold 3 years";
		LeadSteps.clear(h, R.id.lead_write_comment_text);
		LeadSteps.typeIn(h, R.id.lead_write_comment_text, comment);
		assertEquals("127", text(h, R.id.lead_write_comment_count));

		h.click(R.id.lead_write_comment);
		// Submitting asks for confirmation first.
		assertTrue(h.texts().contains("确定提交评论?"));
		h.click(R.id.confirm_btn);
		h.until("评论成功", 10000, () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		// 回到详情：新评论在最前，评论数加一
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		h.until("新评论", 10000, () -> text(h, R.id.group_comment_num).equals(String.valueOf(total + 1)));
		// In a comment row, index 0 is the alias and index 2 is the content.
		List<String> first = rows((ListView) h.view(R.id.group_comment_list)).get(0);
		assertEquals("评论者", first.get(0));
		assertEquals(comment, first.get(2));

		h.click(R.id.group_comment_more_layout);
		h.until(LeadMoreCommentActivity.class, 10000);
		// The full list grows by one as well, with the new comment first.
		h.until("全部评论", 10000, () -> ((ListView) h.view(R.id.group_comment_list)).getAdapter().getCount() == total + 1);
		assertEquals(comment, rows((ListView) h.view(R.id.group_comment_list)).get(0).get(2));
	}
}
