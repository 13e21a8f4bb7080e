/*
 * Sets up the tools page: a GalleryFlow of tool icons tied to a CircleFlowIndicator of dots,
 * filled by a ToolAdapter that uses a ToolUtils built from the activity and this controller.
 */
package com.pelvenix.acm.activity;

import android.view.View;

import com.pelvenix.acm.adapter.ToolAdapter;
import com.pelvenix.acm.customview.CircleFlowIndicator;
import com.pelvenix.acm.customview.GalleryFlow;
import com.pelvenix.acm.utils.ToolUtils;

/**
 * 类描述：工具管理控制类
 * 
 */
public class ToolsManagerActivity implements View.OnClickListener {

    private MainActivity mainActivity;

    private ToolUtils toolUtils;

    private GalleryFlow gf_tools;
    private CircleFlowIndicator cf_tools;// 圆点指示器

    public ToolsManagerActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // initUI must run first, because initData sets the adapter on the gallery that initUI
        // looks up.
        initUI();
        initData();
    }

    public void initUI() {
        gf_tools = (GalleryFlow) mainActivity.findViewById(R.id.gf_tools);// 实例化图标流容器
        cf_tools = (CircleFlowIndicator) mainActivity.findViewById(R.id.cf_tools);// 实例化圆点指示器
        // 添加流动标志改变事件监听
        gf_tools.setOnViewSwitchListener(new GalleryFlow.ViewSwitchListener() {

            @Override
            public void onSwitched(View view, int position) {
            }
        });
        // 设置指示器指向gf_tools
        gf_tools.setFlowIndicator(cf_tools);
    }

    public void initData() {
        toolUtils = new ToolUtils(mainActivity, this);
        gf_tools.setAdapter(new ToolAdapter(mainActivity, toolUtils));
    }

    @Override
    public void onClick(View v) {
    }
}
