/*
 * Binds process beans to item_process rows showing a number, the process name and its icon.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvenix.acm.activity.R;

import java.util.List;

public class ProcessAdapter extends BaseAdapter {
    /**
     * The fully qualified name is needed because java.lang.Process is imported implicitly, and a
     * bare Process would refer to that class instead of the bean.
     */
    private List<com.pelvenix.acm.bean.Process> processes;
    private LayoutInflater inflater;

    public ProcessAdapter(Context context, List<com.pelvenix.acm.bean.Process> processList) {
        this.processes = processList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        if (processes == null) {
            return 0;
        } else {
            return processes.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();
        com.pelvenix.acm.bean.Process process = processes.get(position);
        // A fresh row is inflated for each call and no tag is set on it; the ViewHolder only
        // groups the three lookups.
        View view = inflater.inflate(R.layout.item_process, null);
        vh.tv_pid = (TextView) view.findViewById(R.id.tv_pid);
        vh.tv_name = (TextView) view.findViewById(R.id.tv_process_name);
        vh.tv_icon = (TextView) view.findViewById(R.id.tv_icon);
        
        // The tv_pid field shows the value of getSize(), turned into text by appending an empty
        // string.
        vh.tv_pid.setText(process.getSize() + "");
        vh.tv_name.setText(process.getName() + "");
        // Unlike ApkAdapter, the icon is applied without a null check.
        vh.tv_icon.setBackgroundDrawable(process.getIcon());
        return view;
    }

    private class ViewHolder {
        public TextView tv_name;
        public TextView tv_icon;
        public TextView tv_pid;
    }
}
