/*
 * Shows a group's comments and like count and lets the user like or unlike the group. processData
 * takes the group from the incoming bundle and calls loadComments. loadComments sends three
 * requests: the comment list, the vote score and the user's own vote. All three are answered
 * through the shared CommentNetworkListener, and CommentCountHandler is built alongside it. The
 * list view is bound to the comments list, so whatever fills that list feeds the adapter. A like
 * tap updates liked, goodCount and the button image at once, then sends the vote request.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnCommentQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetVoteScorePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnVotePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnVoteQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.CommentAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.model.Profile;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeadMoreCommentActivity extends AbstractBaseActivity implements View.OnClickListener {
	@TAInjectView(id = R.id.lead_more_comment_title)
	LinearLayout titleRow;
	@TAInjectView(id = R.id.group_comment_num)
	TextView commentNum;//评论总数
	@TAInjectView(id = R.id.group_good_num)
	TextView goodNum;//点赞总数
	@TAInjectView(id = R.id.comment_good_btn)
	ImageButton goodButton;//点赞按钮
	@TAInjectView(id = R.id.comment_good_tv)
	TextView goodText;//“1”的提示
	@TAInjectView(id = R.id.group_comment_list)
	ListView commentList;//评论列表
	CommentAdapter commentAdapter;//评论适配器
	
	private ProductDetail group;//组合
	private Animation goodAnimation;//点赞提示动画
	
	/**
	 * Whether the current user likes the group; onClick flips it on each tap.
	 */
	boolean liked = false;
	int unusedCount = 0;
	/**
	 * Changed locally on each tap, before any server reply, and shown in goodNum.
	 */
	int goodCount = 0;//点赞总数
	/**
	 * CommentAdapter gets this same list instance, so replacing the field would leave the adapter
	 * holding the old list.
	 */
	List<Profile> comments = new ArrayList<Profile>();//评论数组
	BaseRequestListener.Callback callback = new CommentNetworkListener(this);//请求回调
	Handler handler = new CommentCountHandler(this);//点赞处理
	
	/**
	 * group must be set first, because its code is the comment and vote object of all three
	 * requests. Up to 1000 comments are requested.
	 */
	private void loadComments() {
		ItnCommentQueryPacket packet = new ItnCommentQueryPacket();
		packet.setComeFrom("");
		packet.setCommentObject(group.getCode());
		packet.setRequestNum("1000");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(callback);
		request.execute();
		//查询评论点赞总数和自己点赞情况
		ItnGetVoteScorePacket getVoteScorePacket = new ItnGetVoteScorePacket();
		getVoteScorePacket.setVoteObject(group.getCode());
		AuthRequest authRequest = new  AuthRequest(getVoteScorePacket);
		authRequest.setCallback(callback);
		authRequest.execute();
		
		ItnVoteQueryPacket itnVoteQueryPacket = new ItnVoteQueryPacket();
		itnVoteQueryPacket.setVoteObject(group.getCode());
		AuthRequest voteAuthRequest = new AuthRequest(itnVoteQueryPacket);
		voteAuthRequest.setCallback(callback);
		voteAuthRequest.execute();

	}
	/**
	 * onClick passes "1" to like and "0" to remove the like.
	 */
	private void vote(String voteType){
		ItnVotePacket itnVotePacket = new ItnVotePacket();
		itnVotePacket.setVoteObject(group.getCode());
		itnVotePacket.setComeFrom("0");
		itnVotePacket.setVoteType(voteType);
		AuthRequest request = new AuthRequest(itnVotePacket);
		request.setCallback(callback);
		request.execute();
	}
	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		// The row must be focusable in touch mode, or requestFocus has no effect while the device
		// is in touch mode.
		titleRow.setFocusable(true);
		titleRow.setFocusableInTouchMode(true);
		titleRow.requestFocus();
		goodAnimation = AnimationUtils.loadAnimation(this,R.anim.comment_good);//点赞时动画
		setCustomeTitle("更多评论");
		commentAdapter = new CommentAdapter(this, commentList, comments);
		commentList.setAdapter(commentAdapter);
		// Runs once here, while the list is still empty.
		ToastUtil.setListViewHeight(commentList);//确定ListView适合的高
		goodButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_good_btn:
			// The unlike path shows -1, switches to the unliked image, lowers the count and sends
			// vote "0". The like path mirrors it with +1 and vote "1". For example, liked with
			// goodCount 5 becomes unliked with 4.
			if(liked){//取消点赞
				goodText.setText("-1");
				goodText.setVisibility(View.VISIBLE);
				goodText.startAnimation(goodAnimation);//动画效果
				//1秒中后，隐藏点赞提示
				Handler handler = new Handler();
				handler.postDelayed(new HideCommentLoadingRunnable(this), 1000);
				setGoodImage(false);
				goodCount--;
				liked = false;
				vote("0");//请求点赞接口
			}else{//执行点赞动画
				goodText.setText("+1");
				goodText.setVisibility(View.VISIBLE);
				goodText.startAnimation(goodAnimation);
				//1秒后隐藏
				Handler handler = new Handler();
				handler.postDelayed(new HideCommentEmptyRunnable(this), 1000);
				setGoodImage(true);
				goodCount ++;
				liked = true;
				vote("1");//请求点赞接口
			}
			// Shows the locally adjusted count right away.
			goodNum.setText(""+goodCount);
			break;
		default:
			break;
		}
	}
	@Override
	public void processData(TAResponse taResponse) {
		if (taResponse != null && taResponse.getData() != null) {
			Bundle data = (Bundle) taResponse.getData();
			// group is replaced on every non-null payload, and comments and votes are reloaded
			// each time.
			group = (ProductDetail)data.getSerializable("group");
			loadComments();
		}
	}
	/**
	 * true shows the liked drawable and false the unliked one.
	 */
	public void setGoodImage(boolean good){//渲染赞图片
		if(good){
			((ImageButton)goodButton).setImageResource(R.drawable.lead_comment_good);
		}else{
			((ImageButton)goodButton).setImageResource(R.drawable.lead_comment_bad);
		}
	}
}
