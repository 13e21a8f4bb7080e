/*
 * Binds a list of Apk beans to item_apk rows, showing each package's name, icon, size and parent
 * folder.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.bean.Apk;

import java.util.List;

/**
 * 类描述：软件安装包适配器
 * 
 */
public class ApkAdapter extends BaseAdapter {
    /**
     * Held by reference, so rows removed from the caller's list disappear once
     * notifyDataSetChanged is called.
     */
    private List<Apk> apks;
    private LayoutInflater inflater;

    public ApkAdapter(Context context, List<Apk> apks) {
        this.apks = apks;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (apks == null) {
            return 0;
        } else {
            return apks.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Apk at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();
        Apk apk = apks.get(position);
        // A fresh row is inflated on every call without reusing convertView; the ViewHolder is
        // stored as the tag but never read back here.
        convertView = inflater.inflate(R.layout.item_apk, null);
        vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        vh.tv_icon = (TextView) convertView.findViewById(R.id.tv_icon);
        vh.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
        vh.tv_parentPath = (TextView) convertView.findViewById(R.id.tv_parentPath);
        convertView.setTag(vh);

        vh.tv_name.setText(apk.getName() + "");
        // The icon is applied only when present, and the size only when it is neither null nor the
        // string "0"; otherwise those fields keep the layout's defaults.
        if (apk.getIcon() != null) {
            vh.tv_icon.setBackgroundDrawable(apk.getIcon());

        }
        if (apk.getSize() != null && !apk.getSize().equals("0")) {
            vh.tv_size.setText(apk.getSize());
        }
        vh.tv_parentPath.setText(apk.getParentPath());
        return convertView;
    }

    private class ViewHolder {
        public TextView tv_name;
        public TextView tv_icon;
        public TextView tv_size;
        public TextView tv_parentPath;
    }
}
