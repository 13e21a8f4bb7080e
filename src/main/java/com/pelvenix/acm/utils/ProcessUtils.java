/*
 * Runs the actions offered for one process on the process manager screen (kill, open, uninstall
 * and details), chosen from a list dialog. A kill calls the activity back so its list is redrawn,
 * and kill-all skips this app's own package. Uninstall is started for a result with
 * PROCESS_UNSTALL, so the context given to the constructor must be an Activity, as the cast
 * requires.
 */
package com.pelvenix.acm.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvenix.acm.activity.ProcessManagerActivity;
import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.bean.Process;
import com.pelvenix.acm.constants.Constants;

import java.util.List;

public class ProcessUtils {
	private Context context;
	private PackageManager packageManager;
	private ActivityManager activityManager;
	private ProcessManagerActivity processActivity;
	
	public ProcessUtils(Context context,ProcessManagerActivity processActivity){
		this.context = context;
		this.processActivity = processActivity;
		this.packageManager = context.getPackageManager();
		this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}
	
	/**
	 * 进程菜单操作
	 */
	public void showProcessMenuAlertDialog(final Process process) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(process.getName()).setSingleChoiceItems(
				R.array.process_operate_menu, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						// which follows the order of R.array.process_operate_menu (kill, open,
						// uninstall, details), and the dialog closes after any choice.
						switch (which) {
						case 0://杀死进程
							processKill(process.getPid(),process.getPackageName());
							break;
						case 1://打开进程
							boolean result = processOpen(process.getPackageName(), process.getMainActivity());
							if(!result)
								Toast.makeText(context, "\u6253\u5f00\u5931\u8d25", Toast.LENGTH_SHORT).show();
							break;
						case 2://卸载进程
							processUnInstall(process.getPackageName());
							break;
						case 3://进程详情
							processDetail(process);
							break;
						}
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	
	/**
	 * 进程卸载
	 * @param packageName
	 */
	public void processUnInstall(String packageName){
		Uri uri = Uri.parse("package:" + packageName);
		Intent intent = new Intent(Intent.ACTION_DELETE, uri);
		((Activity) context).startActivityForResult(intent,
				Constants.PROCESS_UNSTALL);
	}
	
	/**
	 * 杀死指定进程
	 * @param pid
	 */
	public void processKill(int pid,String packageName){
		// Asks the system to end the package's background processes, then signals the pid
		// directly; the activity reloads its list afterwards.
		activityManager.killBackgroundProcesses(packageName);
		android.os.Process.killProcess(pid);
		processActivity.refreshProcessAdapter();
	}
	
	/**
	 * 结束所有的进程
	 */
	public void processKillALL(List<Process> appProcesses){
		int count = appProcesses.size();
		for(int i = 0;i< count;i++){
			//判断是否是当前的进程，如果是当前进程，继续运行
			if(context.getApplicationInfo().packageName.equals(appProcesses.get(i).getPackageName()))
				continue;
			
			activityManager.killBackgroundProcesses(appProcesses.get(i).getPackageName());
			android.os.Process.killProcess(appProcesses.get(i).getPid());
		}
		// The activity redraws once after the whole loop, not after each kill.
		processActivity.showProcess();
	}
	
	/**
	 * 启动进程
	 * @param packageName
	 * @param enter
	 * @return
	 */
	public boolean processOpen(String packageName,
			String enter) {
		// Tries the package's launch intent first, and otherwise builds an explicit ACTION_MAIN
		// intent for the class named by enter. When that fallback is skipped, for a null enter or
		// the package named android, intent stays null and false is returned. A start that throws,
		// for example for an unknown class, also returns false.
		boolean flag = true;
		Intent intent = packageManager
				.getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent);
		} else {
			try {
				if (enter != null
						&& !"".trim().equals(enter)
						&& !packageName.equals("android")) {
					intent = new Intent(
							Intent.ACTION_MAIN);
					intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					intent.setClassName(packageName, enter);
					context.startActivity(intent);
				}
				flag = intent != null;
			} catch (Exception e) {
				e.printStackTrace();
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * 进程详情
	 * @param process
	 */
	public void processDetail(Process process){
		
		// The pid, package name, size and version go on separate lines in a plain TextView used as
		// the dialog body.
		TextView tv = new TextView(context);
		StringBuffer buffer = new StringBuffer();
		buffer.append("\u6240\u5728\u8fdb\u7a0b\uff1a ").append(process.getPid()).append("\n");
		buffer.append("\u5305\u540d\uff1a ").append(process.getPackageName()).append("\n");
		buffer.append("\u5185\u5b58\u5927\u5c0f\uff1a ").append(process.getSize()).append("\n");
		buffer.append("\u8fd0\u884c\u7248\u672c\uff1a ").append(process.getAndroidVersion());
		
		tv.setText(buffer.toString());
		
		new AlertDialog.Builder(context).setTitle(process.getName()).setIcon(process.getIcon()).setView(tv).create().show();
	}
}
