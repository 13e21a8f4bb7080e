/*
 * A thin activity that inflates the main layout and hands clicks, menus, activity results, key
 * presses and teardown to one MyOnclickListener, which builds and switches the five panels.
 */
package com.pelvenix.acm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainActivity  extends BaseActivity{
	private MyOnclickListener listener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// This must follow setContentView, since the helper and the panels it builds look up views
		// while they are being constructed.
		listener=new MyOnclickListener(this);
		
	}
	
	@Override
	public void initUI() {}
	@Override
	public void initData() {}
	@Override
	protected void onDestroy() {
		listener.onDestory();
		super.onDestroy();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		listener.onCreateOptionsMenu(menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		listener.onOptionsItemSelected(item);
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		listener.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false whatever the helper does, so the key event is reported as not handled.
		listener.onKeyDown(keyCode, event);
		return false;
	}
	
	
}
