/*
 * Feeds a list four fixed text rows, one for each entry of items, and inflates item_more only when
 * the list has no row view to hand back for reuse.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvenix.acm.activity.R;

/**
 * 类描述：更多管理的列表适配器; the order of the rows is the order MoreManagerActivity switches on
 */
public class MoreAdapter extends BaseAdapter {
    private String[] items = {"设置", "关于", "反馈意见", "使用帮助"};
    private LayoutInflater inflater;

    public MoreAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, the same number getItem indexes with.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its old label, so the text is set on every call, not only
        // after inflating.
        if (convertView == null) {
            // attachToRoot is false: the list adds the row itself, while parent still supplies the
            // layout params the row is inflated with.
            convertView = inflater.inflate(R.layout.item_more, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_more_item)).setText(items[position]);
        return convertView;
    }
}
