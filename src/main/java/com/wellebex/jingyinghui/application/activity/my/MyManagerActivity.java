/*
 * Form for becoming a group owner, with two spinners for the securities company and the ID type
 * plus employee code, name and ID number fields. onAfterOnCreate fills the spinner adapters from
 * the name arrays and gives the confirm button to MyManagerSubmitClickListener. check() is the
 * empty-field validation, and resultCallback and handler are built with this activity for the
 * helper classes.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//成为群主
public class MyManagerActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.my_manager_type)
	Spinner typeSpinner;
	@TAInjectView(id = R.id.my_manager_type_icon)
	ImageView typeIcon;
	@TAInjectView(id = R.id.my_manager_code)
	EditText codeInput;
	@TAInjectView(id = R.id.my_manager_name)
	EditText nameInput;
	@TAInjectView(id = R.id.my_manager_id_type)
	Spinner idTypeSpinner;
	@TAInjectView(id = R.id.my_manager_id_type_icon)
	ImageView idTypeIcon;
	@TAInjectView(id = R.id.my_manager_id)
	EditText idInput;
	@TAInjectView(id = R.id.my_manager_confirm)
	Button confirmButton;

	String[] typeNames = new String[] { "示例证券", "样例证券" };
	/**
	 * idTypeNames and idTypeCodes both hold 33 entries side by side, so entry i of one goes with
	 * entry i of the other; edit them together.
	 */
	String[] idTypeNames = new String[] { "身份证", "外国护照", "营业执照", "军官证",
			"社会保障号", "行政机关", "法人社团", "非法人社团", "军队", "武警", "下属机构", "基金会", "技术监督局",
			"回乡证", "解放军文职干部证", "警官证", "解放军士兵证", "户口簿", "港澳居民来往内地通行证",
			"台湾居民来往大陆通行证", "外国人永久居留证", "本国护照", "武警文职干部证", "武警士兵证",
			"社会团体", "临时身份证", "全国组织机构代码", "驾驶证", "海外客户编号", "境外身份证",
			"港澳台居民身份证", "事业法人登记证书", "其他有效证件 " };
	String[] idTypeCodes = new String[] { "0", "1", "2", "3", "4", "7", "9", "a",
			"b", "c", "d", "f", "g", "h", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "P", "O", "Q", "R", "S", "T", "X" };

	boolean isChecked = false;

	boolean isBusy = false;

	ArrayList<ShareItem> typeItems = new ArrayList<ShareItem>();
	ArrayList<ShareItem> idTypeItems = new ArrayList<ShareItem>();
	List<String> idTypeCodeItems = new ArrayList<String>();

	BaseRequestListener.Callback resultCallback = new MyManagerApplyListener(
			this);
	Handler handler = new MyManagerHandler(this);

	/**
	 * Stops at the first empty field, checking employee code, then name, then ID number, and shows
	 * a toast; a value made only of spaces passes.
	 */
	protected boolean check() {
		if (codeInput.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "员工号不能为空");
			return false;
		}
		if (nameInput.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "姓名不能为空");
			return false;
		}
		if (idInput.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "证件号码不能为空");
			return false;
		}
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "成为群主";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);

		// The code list is built in the same order as idTypeItems, so index i of both refers to
		// the same ID type.
		for (int i = 0; i < idTypeCodes.length; i++) {
			idTypeCodeItems.add(idTypeCodes[i]);
		}

		for (int i = 0; i < typeNames.length; i++)
			typeItems.add(new ShareItem(null, typeNames[i]));
		CropSelectorAdapter mAdapter = new CropSelectorAdapter(this, typeItems);
		typeSpinner.setAdapter(mAdapter);

		for (int i = 0; i < idTypeNames.length; i++)
			idTypeItems.add(new ShareItem(null, idTypeNames[i]));
		CropSelectorAdapter idTypeAdapter = new CropSelectorAdapter(this,
				idTypeItems);
		idTypeSpinner.setAdapter(idTypeAdapter);

		confirmButton.setOnClickListener(new MyManagerSubmitClickListener(this));
	}

}
