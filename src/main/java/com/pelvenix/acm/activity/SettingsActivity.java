/*
 * Shows the settings screen as an expandable list whose rows come from SettingsAdapter, and stores
 * the chosen start page in the "customHome" preferences. onCreate inflates the layout, then initUI
 * wires the return label and the group-expand listener, and initData attaches the adapter and
 * opens the preferences editor that onClick later writes through. Expanding a group collapses
 * every other group whose index is below groupLength.
 */
package com.pelvenix.acm.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.acm.adapter.SettingsAdapter;

public class SettingsActivity extends Activity implements View.OnClickListener {
	
	private ExpandableListView elv_settings;//设置用的listView，里面有二级条目
	private TextView tv_return; //返回的文字图标
	private AlertDialog dialog;
	private ImageView iv01,iv02,iv03,iv04,iv05,iv06;
	private View view;
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	/**
	 * Count of groups the expand listener walks; a group at index 2 or above is never collapsed by
	 * it.
	 */
	private int groupLength=2;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		initUI();
		initData();
	}
	private void initUI() {
		tv_return=(TextView)findViewById(R.id.tv_return); //返回的文字图标
		tv_return.setOnClickListener(this);
		elv_settings=(ExpandableListView)findViewById(R.id.elv_settings);//设置用的listView，里面有二级条目
		elv_settings.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			
			@Override
			public void onGroupCollapse(int groupPosition) {
			}
		});
		elv_settings.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// 只保持一个分组展开
				for(int i=0;i<groupLength;i++){
					if(groupPosition!=i){
						elv_settings.collapseGroup(i);
					}
				}
			}
		});
	}
	
	/**
	 * The editor is created here, after initUI, and onClick relies on it already existing when it
	 * writes.
	 */
	private void initData() {
		elv_settings.setAdapter(new SettingsAdapter(this)); //设置用的listView的展示的条目
		// The "customHome" file holds lastExit and defaultHome; only this app may read or write it.
		preferences=getSharedPreferences("customHome", Activity.MODE_PRIVATE);
		editor=preferences.edit();
	}

	@Override
	public void onClick(View v) {
		if(v==tv_return){
			this.finish();
		}else{
			// All six markers are reset first so that only the case matched below ends up showing
			// the selected image.
			iv01.setBackgroundResource(R.drawable.search_radio_nor);
			iv02.setBackgroundResource(R.drawable.search_radio_nor);
			iv03.setBackgroundResource(R.drawable.search_radio_nor);
			iv04.setBackgroundResource(R.drawable.search_radio_nor);
			iv05.setBackgroundResource(R.drawable.search_radio_nor);
			iv06.setBackgroundResource(R.drawable.search_radio_nor);
			
			// lastExit is reset to 0 on every choice; only the sixth option sets it back to 1
			// below.
			editor.putInt("lastExit", 0);
			editor.commit();
			// The row layout and its icon share a case, so either click stores the same
			// defaultHome value, from 1 to 6.
			switch (v.getId()) {
			case R.id.relativeLayout1:
			case R.id.iv_01:
				editor.putInt("defaultHome", 1);
				editor.commit();
				iv01.setBackgroundResource(R.drawable.search_radio_sel);
				break;
			case R.id.relativeLayout2:
			case R.id.iv_02:
				editor.putInt("defaultHome", 2);
				editor.commit();
				iv02.setBackgroundResource(R.drawable.search_radio_sel);
				break;
			case R.id.relativeLayout3:
			case R.id.iv_03:
				editor.putInt("defaultHome", 3);
				editor.commit();
				iv03.setBackgroundResource(R.drawable.search_radio_sel);
				break;
			case R.id.relativeLayout4:
			case R.id.iv_04:
				editor.putInt("defaultHome", 4);
				editor.commit();
				iv04.setBackgroundResource(R.drawable.search_radio_sel);
				break;
			case R.id.relativeLayout5:
			case R.id.iv_05:
				editor.putInt("defaultHome", 5);
				editor.commit();
				iv05.setBackgroundResource(R.drawable.search_radio_sel);
				break;
			case R.id.relativeLayout6:
			case R.id.iv_06:
				editor.putInt("lastExit", 1);
				editor.putInt("defaultHome", 6);
				editor.commit();
				iv06.setBackgroundResource(R.drawable.search_radio_sel);
				break;
			} 
			// Any open dialog is closed only after the choice has been committed.
			if(dialog!=null){
				dialog.dismiss();
			}
		}
	}
}
