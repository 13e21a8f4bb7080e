/*
 * Serves two whole pages as an adapter: position 0 inflates application_manager and position 1
 * apk_manager, while getItem and getItemId both answer with the position.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvenix.acm.activity.R;

/**
 * 类描述：软件管理的两个页面，0--已安装的应用，1--安装包
 */
public class SoftwareAdapter extends BaseAdapter {
    private static final int[] PAGES = {R.layout.application_manager, R.layout.apk_manager};
    private LayoutInflater inflater;

    public SoftwareAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return PAGES.length;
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
        // A view passed in is returned unchanged, so it must already be the page of the same
        // position; ViewFlow.setAdapter always passes null and so inflates each page once.
        if (convertView == null) {
            convertView = inflater.inflate(PAGES[position], parent, false);
        }
        return convertView;
    }
}
