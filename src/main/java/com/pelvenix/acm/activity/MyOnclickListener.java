/*
 * Acts as the controller behind MainActivity: it creates the five panel helpers, adds the ad
 * banner and runs the tab bar that shows one panel at a time. Tab labels send clicks to
 * MainActivity, which hands them back to onClick here, and the chosen panel is recorded in the
 * static Constants.CURRENT_UI. Preferences named customHome hold the start panel (defaultHome),
 * whether exit asks first (exitNotice) and whether exit saves the current panel as the next start
 * (lastExit). Activity results refresh the software or process panel, and the back key leads to
 * exit.
 */
package com.pelvenix.acm.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvenix.acm.constants.Constants;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class MyOnclickListener {
	private DocumentManagerActivity documentManager;
	private SoftwareManagerActivity softwareManager;
	private ProcessManagerActivity processManager;
	private ToolsManagerActivity toolsManager;
	private MoreManagerActivity moreManager;
	private TextView tv_document,tv_software,tv_process,tv_tools,tv_more;
	private RelativeLayout rl_document,rl_software,rl_process,rl_tools,rl_more;
	private LinearLayout adViewLayout;
	private MainActivity mainActivity;
	private SharedPreferences preferences;
	/**
	 * This must run after MainActivity has set its content view, since each panel constructor
	 * looks up its own views at once.
	 */
	public MyOnclickListener(MainActivity mainActivity) {
		this.mainActivity=mainActivity;
		documentManager=new DocumentManagerActivity(mainActivity);
		softwareManager=new SoftwareManagerActivity(mainActivity);
		processManager=new ProcessManagerActivity(mainActivity);
		toolsManager=new ToolsManagerActivity(mainActivity);
		moreManager=new MoreManagerActivity(mainActivity);
		preferences=mainActivity.getSharedPreferences("customHome",
				Context.MODE_PRIVATE);
		// The ad library is initialised before the banner view is created and added below.
		AdManager.init(mainActivity, "YOUR_APP_ID", "YOUR_APP_SECRET", 30,false);
		adViewLayout=(LinearLayout) mainActivity.findViewById(R.id.adViewLayout);
		adViewLayout.addView(new AdView(mainActivity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		rl_document=(RelativeLayout) mainActivity.findViewById(R.id.rl_document_manager);
		// All five panels start hidden, and the switch below shows only the saved start panel.
		rl_document.setVisibility(View.GONE);
		rl_software=(RelativeLayout) mainActivity.findViewById(R.id.rl_software_manager);
		rl_software.setVisibility(View.GONE);
		rl_process=(RelativeLayout) mainActivity.findViewById(R.id.rl_process_manager);
		rl_process.setVisibility(View.GONE);
		rl_tools=(RelativeLayout) mainActivity.findViewById(R.id.rl_tools_manager);
		rl_tools.setVisibility(View.GONE);
		rl_more=(RelativeLayout) mainActivity.findViewById(R.id.rl_more_manager);
		rl_more.setVisibility(View.GONE);
		tv_document=(TextView) mainActivity.findViewById(R.id.tv_document);
		tv_document.setOnClickListener(mainActivity);
		tv_software=(TextView) mainActivity.findViewById(R.id.tv_software);
		tv_software.setOnClickListener(mainActivity);
		tv_process=(TextView) mainActivity.findViewById(R.id.tv_process);
		tv_process.setOnClickListener(mainActivity);
		tv_tools=(TextView) mainActivity.findViewById(R.id.tv_tools);
		tv_tools.setOnClickListener(mainActivity);
		tv_more=(TextView) mainActivity.findViewById(R.id.tv_more);
		tv_more.setOnClickListener(mainActivity);
		// With no saved choice, defaultHome is 1; a stored value matching no UI constant leaves
		// every panel hidden and CURRENT_UI as it was.
		int defaultHome=preferences.getInt("defaultHome", 1);
		switch(defaultHome){
		case Constants.UI_DOCUMENT:
			rl_document.setVisibility(View.VISIBLE);
			tv_document.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_DOCUMENT;
			break;
		case Constants.UI_SOFTWARE:
			rl_software.setVisibility(View.VISIBLE);
			tv_software.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_SOFTWARE;
			break;
		case Constants.UI_PROCESS:
			rl_process.setVisibility(View.VISIBLE);
			tv_process.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_PROCESS;
			break;
		case Constants.UI_TOOLS:
			rl_tools.setVisibility(View.VISIBLE);
			tv_tools.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_TOOLS;
			break;
		case Constants.UI_MORE:
			rl_more.setVisibility(View.VISIBLE);
			tv_more.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_MORE;
			break;
		}
	}


	/**
	 * Every panel is hidden and every tab greyed first, so exactly one shows afterwards; a view
	 * that is none of the five tabs leaves all of them hidden.
	 */
	public void onClick(View v) {
		rl_document.setVisibility(View.GONE);
		rl_software.setVisibility(View.GONE);
		rl_process.setVisibility(View.GONE);
		rl_tools.setVisibility(View.GONE);
		rl_more.setVisibility(View.GONE);
		tv_document.setTextColor(0xffaaaaaa);
		tv_software.setTextColor(0xffaaaaaa);
		tv_process.setTextColor(0xffaaaaaa);
		tv_tools.setTextColor(0xffaaaaaa);
		tv_more.setTextColor(0xffaaaaaa);
		if(v==tv_document){
			rl_document.setVisibility(View.VISIBLE);
			tv_document.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_DOCUMENT;
		}else if(v==tv_software){
			rl_software.setVisibility(View.VISIBLE);
			tv_software.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_SOFTWARE;
		}else if (v==tv_process) {
			rl_process.setVisibility(View.VISIBLE);
			tv_process.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_PROCESS;
		}else if (v==tv_tools) {
			rl_tools.setVisibility(View.VISIBLE);
			tv_tools.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_TOOLS;
		}else if (v==tv_more) {
			rl_more.setVisibility(View.VISIBLE);
			tv_more.setTextColor(Color.WHITE);
			Constants.CURRENT_UI=Constants.UI_MORE;
		}
	}
	
	/**
	 * The request code picks which panel to reload when a launched screen returns; other codes are
	 * ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		case Constants.SOFTEARE_UNSTALL:
			softwareManager.refreshApplications();
			break;
		case Constants.PROCESS_UNSTALL:
			processManager.showProcess();
			break;
		}
	}
	
	/**
	 * No menu is added or handled, yet MainActivity still returns true for both calls.
	 */
	public void  onCreateOptionsMenu(Menu menu){};
	public void onOptionsItemSelected(MenuItem item){};
	
	/**
	 * Only the back key does anything; MainActivity ignores this return value.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			exit();
		}
		return false;
	}
	
	public void exit()
	{
		preferences=mainActivity.getSharedPreferences("customHome",
				Context.MODE_PRIVATE);
		int notice=preferences.getInt("exitNotice", Constants.EXIT_HAS_NOTICE);
		// Any stored value other than EXIT_HAS_NOTICE skips the dialog and exits at once.
		if(notice==Constants.EXIT_HAS_NOTICE){
			final TextView tv=new TextView(mainActivity);
			tv.setCompoundDrawables(mainActivity.getResources().getDrawable(R.drawable.search_radio_nor), null, null, null);
			tv.setText("直接退出");
			tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_radio_nor, 0, 0, 0);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap flips exitNotice, swaps the radio icon and commits immediately, so
					// the choice is kept even if the dialog is then cancelled.
					SharedPreferences.Editor editor=preferences.edit();
					int tempNotice=preferences.getInt("exitNotice", Constants.EXIT_HAS_NOTICE);
					if(tempNotice==Constants.EXIT_HAS_NOTICE){
						tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_radio_sel, 0, 0, 0);
						editor.putInt("exitNotice", Constants.EXIT_HAS_NO_NOTICE);
					}else{
						tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_radio_nor, 0, 0, 0);
						editor.putInt("exitNotice", Constants.EXIT_HAS_NOTICE);
					}
					editor.commit();
				}
			});
			new AlertDialog.Builder(mainActivity)
			   .setTitle("确定退出手机管理吗？")
			   .setView(tv)
			   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{
						// With lastExit equal to 1, the visible panel is stored as defaultHome, so
						// the next launch opens on it.
						int mode=preferences.getInt("lastExit", 0);
						if(mode==1){
							SharedPreferences.Editor editor=preferences.edit();
							editor.putInt("defaultHome", Constants.CURRENT_UI);
							editor.commit();
						}
						// finish is followed by killing this process; if either throws,
						// restartPackage through ActivityManager is tried, and a second failure is
						// ignored.
						mainActivity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}catch(Exception e){
						try{
							ActivityManager am=(ActivityManager)mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
							am.restartPackage(mainActivity.getPackageName());
						}catch (Exception ee) {
						}
					}
				}
			})
			   .setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {}	   
			})
			   .show();
		}else{
			// This is the same shutdown as the dialog's confirm button, done without asking.
			try{
				int mode=preferences.getInt("lastExit", 0);
				if(mode==1){
					SharedPreferences.Editor editor=preferences.edit();
					editor.putInt("defaultHome", Constants.CURRENT_UI);
					editor.commit();
				}
				mainActivity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}catch(Exception e){
				try{
					ActivityManager am=(ActivityManager)mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
					am.restartPackage(mainActivity.getPackageName());
				}catch (Exception ee) {
				}
			}
		}
	}
	
	/**
	 * Only the process panel receives a teardown call.
	 */
	public void onDestory(){
		processManager.onDestory();
	}
	
}
