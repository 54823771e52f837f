/*
 * Lays out tags two per row as a pair of check boxes and pre-checks those found in the selected
 * list. getView detaches both listeners, resets and relabels the boxes, and then attaches fresh
 * Checkbox1Listener and Checkbox2Listener instances. Those listeners enforce the three-tag limit
 * through the shared selectedCount and report accepted changes to the SelectionListener.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.wellebex.jingyinghui.R;

import java.util.List;

public class TagListAdapter extends BaseAdapter{
    Context context;
    /**
     * All tags in display order; tag i sits in row i / 2, in the left box when i is even.
     */
    private  List<String> tags = null;

    private List<String> selectedTags = null;

    /**
     * Counts checks the user makes through the listeners, which cap it at three. It starts at 0,
     * and boxes checked in getView while no listener is attached do not add to it.
     */
    int selectedCount = 0;
    public interface SelectionListener {
        void onSelectionChanged(View v, Boolean checked);
    }

    SelectionListener listener = null;

    public TagListAdapter(Context c, List<String> selected, List<String> tagl) {
        context = c;
        tags = tagl;
        selectedTags = selected;
	}

    public int getSelectedCount(){
        return  selectedCount;
    }
    public void setListener(SelectionListener l) {
        listener = l;
    }
	@Override
	public int getCount() {
        // Two tags per row, rounded up: 4 tags give 2 rows, and 5 tags give 3 rows with the last
        // row's right box hidden.
        if (tags.size() % 2 == 0)
            return tags.size()/2;
        else
            return tags.size()/2+1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int rowNo, View convertView, ViewGroup parent) {
		ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.tag_list_item, null);
            holder.checkBox1 = (CheckBox) convertView
                    .findViewById(R.id.tag_checkbox1);
            holder.checkBox2 = (CheckBox) convertView
                    .findViewById(R.id.tag_checkbox2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are removed before the reset so that unchecking a recycled box does not
        // decrement selectedCount.
        holder.checkBox1.setOnCheckedChangeListener(null);
        holder.checkBox2.setOnCheckedChangeListener(null);
        holder.checkBox1.setChecked(false);
        holder.checkBox2.setChecked(false);
        // 左边checkbox信息列表
        holder.checkBox1.setText(" " + tags.get(rowNo*2));
        // 选中以前选过的标签
        if (selectedTags.contains(tags.get(rowNo*2))) {
            // Both boxes are unchecked above; only selected tags are checked here.
            holder.checkBox1.setChecked(true);
        }
        // 右边checkbox信息列表
        if (rowNo*2+1 < tags.size()) {
            holder.checkBox2.setVisibility(View.VISIBLE);
            holder.checkBox2.setText(" " + tags.get(rowNo*2+1));
            // 选中以前选过的标签
            if (selectedTags.contains(tags.get(rowNo*2+1))) {
                holder.checkBox2.setChecked(true);
            }
        }
        else  // 第二列隐藏
        {
            // The box is made invisible rather than gone, so the left box keeps its place. Rows
            // with two tags make it visible again.
            holder.checkBox2.setVisibility(View.INVISIBLE);
        }

        // Listeners are attached last, so only changes made after binding reach them.
        holder.checkBox1.setOnCheckedChangeListener(new Checkbox1Listener(this));
        holder.checkBox2.setOnCheckedChangeListener(new Checkbox2Listener(this));
		return convertView;
	}

    public class ViewHolder {
        public CheckBox checkBox1;
        public CheckBox checkBox2;
    }
	
}
