package com.pelvenix.acm.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.os.Debug.MemoryInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pelvenix.acm.adapter.ProcessAdapter;
import com.pelvenix.acm.bean.Process;
import com.pelvenix.acm.utils.ProcessUtils;
import com.pelvenix.acm.utils.ShakeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 进程管理:
 * 		1.通过 activityManager.getRunningAppProcesses() 获取所有运行的进程
 * 		2.获取单个进程使用内存大小 : activityManager.getProcessMemoryInfo(new int[]{runInfo.pid});  //参数为运行进程的id
 * 		3.摇一摇手机时一键清理进程
 */
public class ProcessManagerActivity{
	
	private MainActivity mainActivity;
	private ProcessUtils processUtils;
	
	private ActivityManager activityManager;  //运行的进程信息管理类
	private PackageManager packageManager; // 包管理者,可以根据包名, 来获取到这个包的信息, 安装的icon,应用名等信息
	private List<RunningAppProcessInfo> runInfos = null;  //所有运行的进程
	private int processItem = -1;

	//ListView页面Ui
	private ListView lv_process;
	private List<Process> processes; //进程模型类
	private ProcessAdapter processAdapter; //适配器
	private ProgressBar bar;
	
	private ShakeListener shakeListener;  //手机摇一摇监听
	private ProgressDialog dialog;  //进度条对话框
	
	public ProcessManagerActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		processUtils = new ProcessUtils(mainActivity,this);
		initUI();
		initData();
	}

	public void initUI(){
		//绑定组件
		bar = (ProgressBar) mainActivity.findViewById(R.id.pb_process);
		lv_process = (ListView) mainActivity.findViewById(R.id.lv_process);
		//点击进程弹出操作菜单
		lv_process.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position is kept so that refreshProcessAdapter can remove this row
				// after a menu action.
				processItem = position;
				processUtils.showProcessMenuAlertDialog(processes.get(processItem));
			}
		});
	}
	
	/**
	 * 初始化数据
	 */
	public void initData(){
		
		//=====================================================一键清理===============================================================
		shakeListener = new ShakeListener(mainActivity);
		shakeListener.setOnSakeListener(new ShakeListener.OnShakeListener() {
			@Override
			public void onShake() {
				// A clean-up dialog that an earlier shake still shows is closed before it is replaced.
				if(dialog != null){
					dialog.dismiss();
				}
				dialog = new ProgressDialog(mainActivity);
				new AsyncTask<Void, Void, Void>(){
					
					@Override
					protected void onPostExecute(Void result) {
						super.onPostExecute(result);
					}


					@Override
					protected void onPreExecute() {						
						// A visible bar means the list is still loading, so this shake only shows
						// a toast and no clean-up runs; the unused dialog is dropped so that the
						// running load does not report a clean-up.
						if(bar.getVisibility() == View.VISIBLE){
							dialog = null;
							mainActivity.createToast("正在加载进程,请稍候清理...");
						}else{
							dialog.setMessage("正在一键清理进程...");
							dialog.show();
						}
						super.onPreExecute();
					}


					@Override
					protected Void doInBackground(Void... params) {
						//进程加载完毕后才清理
						if(bar.getVisibility() == View.GONE){
							processUtils.processKillALL(processes);
						}
						return null;
					}
					
				}.execute();
			}
		});
		
		//=====================================================================进程管理==========================================================
		
		// 1.获取包的管家
		packageManager = mainActivity.getPackageManager();
		// 所有运行的进程初始化
		runInfos = new ArrayList<ActivityManager.RunningAppProcessInfo>();
				
		// 2.获取运行的进程
		activityManager = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
		//加载应用
		showProcess();
	}
	
	/**
	 * 展示进程
	 */
	public void showProcess(){
		
		// While the one-key clean dialog is showing, the progress bar stays hidden so only one
		// indicator is shown.
		if(dialog == null){
			bar.setVisibility(View.VISIBLE);
		}
		
		new AsyncTask<Void, Void, Void>(){
			// The list is built here and becomes processes only when it is shown, so that a row
			// tapped meanwhile is still looked up in the list on screen.
			private List<Process> loaded;
			
			@Override
			protected void onPostExecute(Void result) {
				
				//绑定适配器
				processes = loaded;
				processAdapter = new ProcessAdapter(mainActivity, processes);
				lv_process.setAdapter(processAdapter);
				// A non-null dialog means this load came after a shake clean-up. Dismissing it and
				// setting it to null lets the next plain load show the bar again.
				if(dialog != null){
					dialog.dismiss();
					dialog = null;
					mainActivity.createToast("一键清理完毕");
				}
				// Hiding the bar marks loading as finished, which the shake handler checks before
				// it cleans.
				bar.setVisibility(View.GONE);
				
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Void doInBackground(Void... params) {
				loaded = new ArrayList<Process>();
				runInfos = activityManager.getRunningAppProcesses();
				for (RunningAppProcessInfo runInfo : runInfos) {
					ApplicationInfo aInfo;
					try {
						// The process name is looked up as a package name. Processes whose name is
						// not an installed package throw NameNotFoundException and are skipped.
						aInfo = packageManager.getApplicationInfo(runInfo.processName, PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_ACTIVITIES);
						// Only one pid is passed, so index 0 of the result belongs to this
						// process.
						MemoryInfo[] mInfos = activityManager.getProcessMemoryInfo(new int[]{runInfo.pid});
						if(mInfos!= null && mInfos.length > 0){
							Process process = new Process();
							process.setPid(runInfo.pid);
							process.setName(aInfo.loadLabel(packageManager).toString());
							process.setPackageName(aInfo.packageName);
							process.setIcon(aInfo.loadIcon(packageManager));
							process.setTargetSdkVersion(aInfo.targetSdkVersion);
							// The size is the sum of the six dirty memory counts, which
							// Debug.MemoryInfo reports in kilobytes; setSize takes bytes.
							process.setSize((mInfos[0].dalvikSharedDirty+mInfos[0].dalvikPrivateDirty+mInfos[0].nativeSharedDirty
											+mInfos[0].nativePrivateDirty+mInfos[0].otherSharedDirty+mInfos[0].otherPrivateDirty)*1024);
							// Processes whose size reads "0MB" are left out of the list.
							if(!"0MB".equals(process.getSize())){
								loaded.add(process);
							}
							PackageInfo pInfo = packageManager.getPackageInfo(aInfo.packageName, PackageManager.GET_ACTIVITIES);
							if(pInfo.activities != null && pInfo.activities.length > 0){
								ActivityInfo[] as = packageManager.getPackageInfo(aInfo.packageName, PackageManager.GET_ACTIVITIES).activities;
								// The first declared activity is stored as the main activity. The
								// process was already added above, so the listed object gets it
								// too.
								process.setMainActivity(as[0].name);
							}	
						}
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		}.execute();
	}
	
	public void refreshProcessAdapter(){
		synchronized (processes) {
			// Removes the row that was clicked last.
			if(processAdapter != null && processItem > -1){
				processes.remove(processItem);
				processAdapter.notifyDataSetChanged();
			}
		}
	}
	
	public void onDestory(){
		shakeListener.stop();
	}
}
