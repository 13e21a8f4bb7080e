package com.pelvenix.acm.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * The base of the app's screens: a screen builds its views in initUI and fills them in initData,
 * and is the click listener of its own views.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	public abstract void initUI();

	public abstract void initData();

	/**
	 * A short toast in this activity's context; utilities hand their results to it, as with 删除成功
	 * or 打开失败.
	 */
	public void createToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
