/*
 * Binds Application beans to item_application rows showing each app's name, icon and a version
 * line.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.bean.Application;

import java.util.List;

/**
 * 类描述：软件管理列表适配器
 *
 */
public class ApplicationAdapter extends BaseAdapter {
    private List<Application> softwares;
    private LayoutInflater inflater;

    public ApplicationAdapter(Context context, List<Application> softwares) {
        this.softwares = softwares;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        if (softwares == null) {
            return 0;
        } else {
            return softwares.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Application at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();
        Application software = softwares.get(position);
        // A new row is inflated on every call, and convertView is ignored.
        convertView = inflater.inflate(R.layout.item_application, null);
        vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        vh.tv_icon = (TextView) convertView.findViewById(R.id.tv_icon);
        vh.tv_version = (TextView) convertView.findViewById(R.id.tv_vsersion);
        convertView.setTag(vh);

        // Appending "" turns a null name into the text "null" instead of failing.
        vh.tv_name.setText(software.getName() + "");
        vh.tv_icon.setBackgroundDrawable(software.getIcon());

        // Example: version name 1.2 and code 5 give "版本名：1.2  版本号：5", with two spaces between the
        // parts.
        vh.tv_version.setText("版本名：" + software.getVersionName() + "  版本号："
                + software.getVersionCode());
        return convertView;
    }

    private class ViewHolder {
        public TextView tv_name;
        public TextView tv_icon;
        public TextView tv_version;
    }
}
