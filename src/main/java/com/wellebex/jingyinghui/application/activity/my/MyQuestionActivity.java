/*
 * Collects answers to a ten-question assessment, keeps each answer as a string in a shared array,
 * and sends the joined answers with plan details in an application request. Radio groups for
 * questions 1, 3, 4, 5, 8, 9 and 10 overwrite their slot with one letter. The check boxes of
 * questions 2, 6 and 7 add or remove letters through updateAnswer. The apply button is enabled
 * only while the rules check box is ticked, and a click runs validateAnswers before the packet is
 * built and executed. Answers are saved to shared preferences in onPause and replayed in onStart
 * by checking the matching views, while processData supplies the theme, analysis, topic and
 * background strings that go into the packet.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupApplyPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;

/**
 * The activity is itself the listener for every radio group, check box and clickable view, so each
 * callback switches on the view id to find which question or control fired.
 */
public class MyQuestionActivity extends AbstractBaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener {
	// 第一题
	@TAInjectView(id = R.id.radioGroup1)
	RadioGroup question1Group;

	/**
	 * Radio groups exist only for the single-choice questions; question 2 has no group and sits
	 * between radioGroup1 and radioGroup3 as check boxes.
	 */
	@TAInjectView(id = R.id.radioGroup3)
	RadioGroup question3Group;

	@TAInjectView(id = R.id.radioGroup4)
	RadioGroup question4Group;

	@TAInjectView(id = R.id.radioGroup5)
	RadioGroup question5Group;

	@TAInjectView(id = R.id.radioGroup8)
	RadioGroup question8Group;

	@TAInjectView(id = R.id.radioGroup9)
	RadioGroup question9Group;

	@TAInjectView(id = R.id.radioGroup10)
	RadioGroup question10Group;

	/**
	 * Questions 2, 6 and 7 allow several options, so they use check boxes and their answer strings
	 * are built letter by letter in updateAnswer.
	 */
	@TAInjectView(id = R.id.question2_check1)
	CheckBox question2Check1;

	@TAInjectView(id = R.id.question2_check2)
	CheckBox question2Check2;

	@TAInjectView(id = R.id.question2_check3)
	CheckBox question2Check3;

	@TAInjectView(id = R.id.question2_check4)
	CheckBox question2Check4;

	@TAInjectView(id = R.id.question2_check5)
	CheckBox question2Check5;

	@TAInjectView(id = R.id.question6_check1)
	CheckBox question6Check1;

	@TAInjectView(id = R.id.question6_check2)
	CheckBox question6Check2;

	@TAInjectView(id = R.id.question6_check3)
	CheckBox question6Check3;

	@TAInjectView(id = R.id.question6_check4)
	CheckBox question6Check4;

	@TAInjectView(id = R.id.question7_check1)
	CheckBox question7Check1;

	@TAInjectView(id = R.id.question7_check2)
	CheckBox question7Check2;

	@TAInjectView(id = R.id.question7_check3)
	CheckBox question7Check3;

	@TAInjectView(id = R.id.question7_check4)
	CheckBox question7Check4;
	
	@TAInjectView(id = R.id.my_lead_user_text)
	TextView leadUserText;
	
	/**
	 * This box gates the apply button and is the first thing validateAnswers checks.
	 */
	@TAInjectView(id = R.id.my_lead_checkbox)
	CheckBox leadCheckBox;
	
	@TAInjectView(id = R.id.my_apply_lead)
	Button applyLeadButton;
	
	// 问题答案 
	String answers[] = new String[10];
	
	// 主题
	String theme = "";
	
	// 主题分析
	String analysis = "";
	
	// 话题
	String topic = "";
	
	// 背景资料
	String backgroundInfo = "";
	
	/**
	 * Each AuthRequest sent from onClick reports its result to this callback rather than to the
	 * click handler.
	 */
	BaseRequestListener.Callback applyCallback = new QuestionNetworkListener(this);
	
	Handler handler = new QuestionHandler(this);
	
	@Override
	public CharSequence getCustomeTitle() {
		return "领投投资能力评估";
	}
	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		
		// Restoring in onStart only ticks views, so the answers array is refilled solely through
		// the callbacks registered here.
		question1Group.setOnCheckedChangeListener(this);
		question3Group.setOnCheckedChangeListener(this);
		question4Group.setOnCheckedChangeListener(this);
		question5Group.setOnCheckedChangeListener(this);
		question8Group.setOnCheckedChangeListener(this);
		question9Group.setOnCheckedChangeListener(this);
		question10Group.setOnCheckedChangeListener(this);

		question2Check1.setOnCheckedChangeListener(this);
		question2Check2.setOnCheckedChangeListener(this);
		question2Check3.setOnCheckedChangeListener(this);
		question2Check4.setOnCheckedChangeListener(this);
		question2Check5.setOnCheckedChangeListener(this);

		question6Check1.setOnCheckedChangeListener(this);
		question6Check2.setOnCheckedChangeListener(this);
		question6Check3.setOnCheckedChangeListener(this);
		question6Check4.setOnCheckedChangeListener(this);

		question7Check1.setOnCheckedChangeListener(this);
		question7Check2.setOnCheckedChangeListener(this);
		question7Check3.setOnCheckedChangeListener(this);
		question7Check4.setOnCheckedChangeListener(this);
		
		// The rules box shares onCheckedChanged with the answer boxes, but its case only toggles
		// the button and never touches answers.
		leadCheckBox.setOnCheckedChangeListener(this);
		
		leadUserText.setOnClickListener(this);
		applyLeadButton.setOnClickListener(this);
	}
	@Override
	public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
		// Ids not listed in the cases are ignored.
		switch(cb.getId()){
		case R.id.my_lead_checkbox:
			// The button state mirrors the box, so unticking the rules disables submitting again.
			if(isChecked){
				applyLeadButton.setEnabled(true);
			}else{
				applyLeadButton.setEnabled(false);
			}
			break;
		case R.id.question2_check1:
			// Each box passes its question number and its 1-based position; for example, the third
			// box of question 6 calls updateAnswer(6, 3, ...) and toggles C in answers[5].
			updateAnswer(2,1,isChecked);
			break;
		case R.id.question2_check2:			
			updateAnswer(2,2,isChecked);
			break;
		case R.id.question2_check3:			
			updateAnswer(2,3,isChecked);
			break;
		case R.id.question2_check4:
			updateAnswer(2,4,isChecked);
			break;
		case R.id.question2_check5:
			updateAnswer(2,5,isChecked);
			break;
		case R.id.question6_check1:			
			updateAnswer(6,1,isChecked);
			break;
		case R.id.question6_check2:
			updateAnswer(6,2,isChecked);
			break;
		case R.id.question6_check3:			
			updateAnswer(6,3,isChecked);
			break;
		case R.id.question6_check4:			
			updateAnswer(6,4,isChecked);
			break;
		case R.id.question7_check1:
			updateAnswer(7,1,isChecked);			
			break;
		case R.id.question7_check2:			
			updateAnswer(7,2,isChecked);
			break;
		case R.id.question7_check3:
			updateAnswer(7,3,isChecked);
			break;
		case R.id.question7_check4:			
			updateAnswer(7,4,isChecked);
			break;
		}
		
	}
	/**
	 * 更新复选题结果
	 * @param questionNum 第几道题
	 * @param option 选择项
	 * @param isCheck 是否选中
	 */
	private void updateAnswer(int questionNum,int option,boolean isCheck){
		// Callers pass only positions 1 to 5, which map to the letters A to E.
		String option_s = "";
		switch(option){
		case 1:
			option_s = "A";
			break;
		case 2:
			option_s = "B";
			break;
		case 3:
			option_s = "C";
			break;
		case 4:
			option_s = "D";
			break;
		case 5:
			option_s = "E";
			break;
		}
		// Each answers slot holds question questionNum at index questionNum-1 as the number, a
		// colon and the chosen letters; a null slot means the question was never touched.
		if(answers[questionNum-1]==null){
			answers[questionNum-1] = questionNum + ":";
		}
		// Letters keep the order they were ticked, not alphabetical order. Ticking C then A on
		// question 2 gives "2:" then "2:C" then "2:CA", and unticking C gives "2:A". The contains
		// test stops a letter being added twice.
		if(isCheck){
			if(!answers[questionNum-1].contains(option_s)){
				answers[questionNum-1] += option_s;
			}
		}else{
			// The prefix holds only digits and a colon, so the replace removes just the option
			// letter; unticking every box leaves "2:", which validateAnswers treats as unanswered.
			if(answers[questionNum-1].contains(option_s)){
				answers[questionNum-1] = answers[questionNum-1].replace(option_s, "");
			}
		}
	}
	/**
	 * 验证答案是否完整
	 * @return 规则已阅读且所有题目都已作答时返回true
	 */
	private boolean validateAnswers(){
		// At most one toast is shown, because the loop stops at the first incomplete slot.
		boolean ret = true;
		// When the rules box is unticked, the questions are not inspected at all.
		if(leadCheckBox.isChecked()){
			for(int i=0;i<answers.length;++i){
				// A length of two or less catches a multi-choice slot left as only its prefix,
				// such as "2:". A single-choice answer such as "1:A" is three characters long and
				// passes.
				if(answers[i]==null||answers[i].length()<=2){
					Toast.makeText(this, "您还没有完成答题", Toast.LENGTH_LONG).show();
					ret = false;
					break;
				}
			}			
		}else{
			Toast.makeText(this, "请阅读领投交易规则", Toast.LENGTH_LONG).show();
			ret = false;
		}
		return ret;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The outer switch picks the question from the group id and the inner one maps the checked
		// button to a letter. The whole slot string is replaced, so changing a choice simply
		// overwrites it. Question 1 has seven options and question 10 has six.
		switch(group.getId()){
		case R.id.radioGroup1:
			// If checkedId matches none of the listed buttons, as when a group is cleared, the
			// slot keeps its previous value.
			switch(checkedId){
			case R.id.question1_radio1:
				answers[0] = "1:A";
				break;
			case R.id.question1_radio2:
				answers[0] = "1:B";
				break;
			case R.id.question1_radio3:
				answers[0] = "1:C";
				break;
			case R.id.question1_radio4:
				answers[0] = "1:D";
				break;
			case R.id.question1_radio5:
				answers[0] = "1:E";
				break;
			case R.id.question1_radio6:
				answers[0] = "1:F";
				break;
			case R.id.question1_radio7:
				answers[0] = "1:G";
				break;
			}
			break;
		case R.id.radioGroup3:
			switch(checkedId){
			case R.id.question3_radio1:
				answers[2] = "3:A";
				break;
			case R.id.question3_radio2:
				answers[2] = "3:B";
				break;
			case R.id.question3_radio3:
				answers[2] = "3:C";
				break;
			case R.id.question3_radio4:
				answers[2] = "3:D";
				break;
			case R.id.question3_radio5:
				answers[2] = "3:E";
				break;
			}
			break;
		case R.id.radioGroup4:			
			switch(checkedId){
			case R.id.question4_radio1:
				answers[3] = "4:A";
				break;
			case R.id.question4_radio2:
				answers[3] = "4:B";
				break;
			case R.id.question4_radio3:
				answers[3] = "4:C";
				break;
			case R.id.question4_radio4:
				answers[3] = "4:D";
				break;
			case R.id.question4_radio5:
				answers[3] = "4:E";
				break;
			}
			break;
		case R.id.radioGroup5:
			switch(checkedId){
			case R.id.question5_radio1:
				answers[4] = "5:A";
				break;
			case R.id.question5_radio2:
				answers[4] = "5:B";
				break;
			case R.id.question5_radio3:
				answers[4] = "5:C";
				break;
			case R.id.question5_radio4:
				answers[4] = "5:D";
				break;
			}
			break;
		case R.id.radioGroup8:
			switch(checkedId){
			case R.id.question8_radio1:
				answers[7] = "8:A";
				break;
			case R.id.question8_radio2:
				answers[7] = "8:B";
				break;
			case R.id.question8_radio3:
				answers[7] = "8:C";
				break;
			case R.id.question8_radio4:
				answers[7] = "8:D";
				break;
			}
			break;
		case R.id.radioGroup9:
			switch(checkedId){
			case R.id.question9_radio1:
				answers[8] = "9:A";
				break;
			case R.id.question9_radio2:
				answers[8] = "9:B";
				break;
			case R.id.question9_radio3:
				answers[8] = "9:C";
				break;
			case R.id.question9_radio4:
				answers[8] = "9:D";
				break;
			case R.id.question9_radio5:
				answers[8] = "9:E";
				break;
			}
			break;
		case R.id.radioGroup10:
			switch(checkedId){
			case R.id.question10_radio1:
				answers[9] = "10:A";
				break;
			case R.id.question10_radio2:
				answers[9] = "10:B";
				break;
			case R.id.question10_radio3:
				answers[9] = "10:C";
				break;
			case R.id.question10_radio4:
				answers[9] = "10:D";
				break;
			case R.id.question10_radio5:
				answers[9] = "10:E";
				break;
			case R.id.question10_radio6:
				answers[9] = "10:F";
				break;
			}
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.my_lead_user_text:
			// 打开协议
			Bundle b = new Bundle();
			// The bundle carries type set to applyLead for the screen started by doActivity.
			b.putString("type", "applyLead");
			doActivity(R.string.usertextactivity,b);
			break;
		case R.id.my_apply_lead:
			// 发送请求
			if(validateAnswers()){
				// The slots are joined with commas and no trailing comma, for example
				// "1:A,2:AC,3:B,4:D,5:A,6:B,7:AD,8:C,9:E,10:F"; validation has already ensured
				// that no slot is null.
				String answerStr = "";
				for(int i=0;i<answers.length;++i){
					if(i!=answers.length-1){
						answerStr += answers[i]+",";
					}else{
						answerStr += answers[i];
					}
				}
				// The plan strings come from processData; if it never ran they are still empty
				// strings, and if the Bundle lacked a key they are null.
				ItnGroupApplyPacket applyPacket = new ItnGroupApplyPacket();
				applyPacket.setCombiName(theme);
				applyPacket.setSummary(analysis);
				applyPacket.setBackgroundInfo(backgroundInfo);
				applyPacket.setTopicNameStr(topic);
				applyPacket.setAnswerTest(answerStr);
				AuthRequest request = new AuthRequest(applyPacket);
				request.setCallback(applyCallback);
				request.execute();
			}			
			break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// 写入答题状态
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<10;++i){						
			sb.append(answers[i]+",");
		}
		// This uses the same preferences file and key that onStart reads.
		SharedPreferences local = getSharedPreferences("jingyinghui", MODE_PRIVATE);
		SharedPreferences.Editor ed = local.edit();
		ed.putString("leader_answers", sb.toString());
		ed.commit();
	}
	@Override
	protected void onStart() {				
		// 读出答题状态
		super.onStart();
		SharedPreferences local = getSharedPreferences("jingyinghui", MODE_PRIVATE);
		// "0" is returned only when nothing has been stored, and in that case the restore is
		// skipped entirely.
		String lastStatus = local.getString("leader_answers", "0");
		if(!"0".equals(lastStatus)){
			// split drops the empty piece after the final comma, and the loop also stops at ten.
			// The question is identified from the number inside each piece rather than from its
			// position.
			String[] answersH = lastStatus.split(",");
			for(int i=0;i<10 && i<answersH.length;++i){
				String[] split = answersH[i].split(":");
				// 没有选项的题目（如 "2:"）没有第二段
				if(split[0]!=null && split.length>1){
					// For single-choice questions, only an exact one-letter match checks a button,
					// and checking it fires the group listener, which rewrites the matching slot.
					if("1".equals(split[0])){
						if("A".equals(split[1])){
							RadioButton rb1 = (RadioButton) findViewById(R.id.question1_radio1);
							rb1.setChecked(true);
						}
						if("B".equals(split[1])){
							RadioButton rb2 = (RadioButton) findViewById(R.id.question1_radio2);
							rb2.setChecked(true);
						}
						if("C".equals(split[1])){
							RadioButton rb3 = (RadioButton) findViewById(R.id.question1_radio3);
							rb3.setChecked(true);
						}
						if("D".equals(split[1])){
							RadioButton rb4 = (RadioButton) findViewById(R.id.question1_radio4);
							rb4.setChecked(true);
						}
						if("E".equals(split[1])){
							RadioButton rb5 = (RadioButton) findViewById(R.id.question1_radio5);
							rb5.setChecked(true);
						}
						if("F".equals(split[1])){
							RadioButton rb6 = (RadioButton) findViewById(R.id.question1_radio6);
							rb6.setChecked(true);
						}
						if("G".equals(split[1])){
							RadioButton rb7 = (RadioButton) findViewById(R.id.question1_radio7);
							rb7.setChecked(true);
						}						
					}
					if("2".equals(split[0])){
						// Each letter of a multi-choice answer ticks its box, so "2:AC" ticks the
						// first and third boxes, and each tick reaches updateAnswer through
						// onCheckedChanged. Boxes are only ever ticked here, never cleared, and
						// ticking a box that is already checked changes nothing.
						char[] options = split[1].toCharArray();
						for(int j=0;j<split[1].length();++j){							
							switch(options[j]){
							case 'A':
								question2Check1.setChecked(true);
								break;
							case 'B':
								question2Check2.setChecked(true);
								break;
							case 'C':
								question2Check3.setChecked(true);
								break;
							case 'D':
								question2Check4.setChecked(true);
								break;
							case 'E':
								question2Check5.setChecked(true);
								break;
							}
						}
					}
					if("3".equals(split[0])){
						if("A".equals(split[1])){
							RadioButton rb1 = (RadioButton) findViewById(R.id.question3_radio1);
							rb1.setChecked(true);
						}
						if("B".equals(split[1])){
							RadioButton rb2 = (RadioButton) findViewById(R.id.question3_radio2);
							rb2.setChecked(true);
						}
						if("C".equals(split[1])){
							RadioButton rb3 = (RadioButton) findViewById(R.id.question3_radio3);
							rb3.setChecked(true);
						}
						if("D".equals(split[1])){
							RadioButton rb4 = (RadioButton) findViewById(R.id.question3_radio4);
							rb4.setChecked(true);
						}
						if("E".equals(split[1])){
							RadioButton rb5 = (RadioButton) findViewById(R.id.question3_radio5);
							rb5.setChecked(true);
						}
					}
					if("4".equals(split[0])){
						if("A".equals(split[1])){
							RadioButton rb1 = (RadioButton) findViewById(R.id.question4_radio1);
							rb1.setChecked(true);
						}
						if("B".equals(split[1])){
							RadioButton rb2 = (RadioButton) findViewById(R.id.question4_radio2);
							rb2.setChecked(true);
						}
						if("C".equals(split[1])){
							RadioButton rb3 = (RadioButton) findViewById(R.id.question4_radio3);
							rb3.setChecked(true);
						}
						if("D".equals(split[1])){
							RadioButton rb4 = (RadioButton) findViewById(R.id.question4_radio4);
							rb4.setChecked(true);
						}
						if("E".equals(split[1])){
							RadioButton rb5 = (RadioButton) findViewById(R.id.question4_radio5);
							rb5.setChecked(true);
						}
					}
					if("5".equals(split[0])){
						if("A".equals(split[1])){
							RadioButton rb1 = (RadioButton) findViewById(R.id.question5_radio1);
							rb1.setChecked(true);
						}
						if("B".equals(split[1])){
							RadioButton rb2 = (RadioButton) findViewById(R.id.question5_radio2);
							rb2.setChecked(true);
						}
						if("C".equals(split[1])){
							RadioButton rb3 = (RadioButton) findViewById(R.id.question5_radio3);
							rb3.setChecked(true);
						}
						if("D".equals(split[1])){
							RadioButton rb4 = (RadioButton) findViewById(R.id.question5_radio4);
							rb4.setChecked(true);
						}
					}
					if("6".equals(split[0])){
						// Question 6 has four boxes, so only A to D are matched.
						char[] options = split[1].toCharArray();
						for(int j=0;j<split[1].length();++j){							
							switch(options[j]){
							case 'A':
								question6Check1.setChecked(true);
								break;
							case 'B':
								question6Check2.setChecked(true);
								break;
							case 'C':
								question6Check3.setChecked(true);
								break;
							case 'D':
								question6Check4.setChecked(true);
								break;
							}
						}
					}
					
					if("7".equals(split[0])){
						// Question 7 is restored the same way as question 6, with letters A to D.
						char[] options = split[1].toCharArray();
						for(int j=0;j<split[1].length();++j){							
							switch(options[j]){
							case 'A':
								question7Check1.setChecked(true);
								break;
							case 'B':
								question7Check2.setChecked(true);
								break;
							case 'C':
								question7Check3.setChecked(true);
								break;
							case 'D':
								question7Check4.setChecked(true);
								break;
							}
						}
					}
					if("8".equals(split[0])){
						if("A".equals(split[1])){
							RadioButton rb1 = (RadioButton) findViewById(R.id.question8_radio1);
							rb1.setChecked(true);
						}
						if("B".equals(split[1])){
							RadioButton rb2 = (RadioButton) findViewById(R.id.question8_radio2);
							rb2.setChecked(true);
						}
						if("C".equals(split[1])){
							RadioButton rb3 = (RadioButton) findViewById(R.id.question8_radio3);
							rb3.setChecked(true);
						}
						if("D".equals(split[1])){
							RadioButton rb4 = (RadioButton) findViewById(R.id.question8_radio4);
							rb4.setChecked(true);
						}
					}
					if("9".equals(split[0])){
						if("A".equals(split[1])){
							RadioButton rb1 = (RadioButton) findViewById(R.id.question9_radio1);
							rb1.setChecked(true);
						}
						if("B".equals(split[1])){
							RadioButton rb2 = (RadioButton) findViewById(R.id.question9_radio2);
							rb2.setChecked(true);
						}
						if("C".equals(split[1])){
							RadioButton rb3 = (RadioButton) findViewById(R.id.question9_radio3);
							rb3.setChecked(true);
						}
						if("D".equals(split[1])){
							RadioButton rb4 = (RadioButton) findViewById(R.id.question9_radio4);
							rb4.setChecked(true);
						}
						if("E".equals(split[1])){
							RadioButton rb5 = (RadioButton) findViewById(R.id.question9_radio5);
							rb5.setChecked(true);
						}
						
					}
					// The number 10 survives as "10" because the split is on the colon, leaving
					// both digits in the first piece.
					if("10".equals(split[0])){
						if("A".equals(split[1])){
							RadioButton rb1 = (RadioButton) findViewById(R.id.question10_radio1);
							rb1.setChecked(true);
						}
						if("B".equals(split[1])){
							RadioButton rb2 = (RadioButton) findViewById(R.id.question10_radio2);
							rb2.setChecked(true);
						}
						if("C".equals(split[1])){
							RadioButton rb3 = (RadioButton) findViewById(R.id.question10_radio3);
							rb3.setChecked(true);
						}
						if("D".equals(split[1])){
							RadioButton rb4 = (RadioButton) findViewById(R.id.question10_radio4);
							rb4.setChecked(true);
						}
						if("E".equals(split[1])){
							RadioButton rb5 = (RadioButton) findViewById(R.id.question10_radio5);
							rb5.setChecked(true);
						}
						if("F".equals(split[1])){
							RadioButton rb6 = (RadioButton) findViewById(R.id.question10_radio6);
							rb6.setChecked(true);
						}
					}
				}
			}
		}		
	}
	
	/**
	 * 填充计划信息
	 * @param response 携带计划信息的响应
	 */
	@Override
	public void processData(TAResponse response) {
		// A null response or null data leaves the plan fields unchanged.
		if(response==null||response.getData()==null){
			return ;
		}
		// The data is cast to a Bundle whose keys theme, fenxi, topic and backinfo fill theme,
		// analysis, topic and backgroundInfo, which onClick later copies into the packet.
		Bundle b = (Bundle) response.getData();
		if(b!=null){
			theme = b.getString("theme");
			analysis = b.getString("fenxi");
			topic = b.getString("topic");
			backgroundInfo = b.getString("backinfo");
		}		
	}
}
