/*
 * Supplies the rows of a list of ShareItem entries, each shown as an icon and a title inflated
 * from the crop_selector layout. getView reuses a recycled row when one is passed in and fills it
 * from the item at the same position in the list given to the constructor.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;

import java.util.ArrayList;

public class CropSelectorAdapter extends ArrayAdapter<ShareItem> {
    /**
     * Kept so getView can read the item at a position directly, without going through the
     * superclass.
     */
    private ArrayList<ShareItem> items;
    private LayoutInflater inflater;

    public CropSelectorAdapter(Context context, ArrayList<ShareItem> items) {
        super(context, R.layout.crop_selector, items);
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.crop_selector, null);
        }
        ShareItem item = items.get(position);
        if (item != null) {
            ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
        } else {
            convertView = null;
        }
        return convertView;
    }
}
