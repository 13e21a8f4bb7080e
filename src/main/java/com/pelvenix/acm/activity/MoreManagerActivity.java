/*
 * Runs the "more" panel of MainActivity: a ListView filled by MoreAdapter whose row taps open the
 * settings screen or show one of three text dialogs built from string resources. It holds no state
 * beyond the looked-up list.
 */
package com.pelvenix.acm.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvenix.acm.adapter.MoreAdapter;

public class MoreManagerActivity implements View.OnClickListener{
	private MainActivity mainActivity;
	private ListView lv_more;
	public MoreManagerActivity(MainActivity mainActivity) {
		this.mainActivity=mainActivity;
		initUI();
		initData();
	}
	
	@Override
	public void onClick(View v) {
	}
	
	public void initUI() {
		lv_more=(ListView)mainActivity.findViewById(R.id.lv_more);
		lv_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows map by position: 0 opens SettingsActivity, 1 shows about, 2 shows contact,
				// and 3 shows help; any other position does nothing.
				switch(position){
				case 0:
					mainActivity.startActivity(new Intent(mainActivity,SettingsActivity.class));
					break;
				case 1:
					TextView tv_about=new TextView(mainActivity);
					tv_about.setText(mainActivity.getResources().getString(R.string.about));
					tv_about.setGravity(Gravity.CENTER);
					new AlertDialog.Builder(mainActivity)
					   .setTitle("关于")
					   .setView(tv_about)
					   .create().show();
					break;
				case 2:
					TextView tv_connect=new TextView(mainActivity);
					tv_connect.setText(mainActivity.getResources().getString(R.string.contact));
					tv_connect.setGravity(Gravity.CENTER);
					new AlertDialog.Builder(mainActivity)
					   .setTitle("反馈意见")
					   .setView(tv_connect)
					   .create().show();
					break;
				case 3:	
					// Unlike the two dialogs above, the help text keeps default gravity rather
					// than being centred.
					TextView tv_help=new TextView(mainActivity);
					tv_help.setText(mainActivity.getResources().getString(R.string.usinghelp));
					new AlertDialog.Builder(mainActivity)
					   .setTitle("使用帮助")
					   .setView(tv_help)
					   .create().show();
					break;
				}
			}
		});
	}

	public void initData() {
		lv_more.setAdapter(new MoreAdapter(mainActivity));
	}

}
