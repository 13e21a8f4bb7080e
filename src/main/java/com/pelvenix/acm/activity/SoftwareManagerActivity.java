/*
 * Drives the two-page software manager screen inside a ViewFlow. Page 0 lists installed
 * applications and page 1 lists APK files found by a scan, and each list is loaded on a background
 * AsyncTask. It is not an Android Activity but a controller: it looks up its views through the
 * MainActivity passed in and hands row taps to SoftwareUtils, which also receives this controller.
 * The application list loads as soon as the controller is built. The APK list, its tap handler and
 * its scan are set up only the first time page 1 is shown. The list handlers, the load tasks and
 * the refresh methods share the fields applications, apks, apkItem and the two title strings.
 */
package com.pelvenix.acm.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvenix.acm.adapter.ApkAdapter;
import com.pelvenix.acm.adapter.ApplicationAdapter;
import com.pelvenix.acm.adapter.SoftwareAdapter;
import com.pelvenix.acm.bean.Apk;
import com.pelvenix.acm.bean.Application;
import com.pelvenix.acm.customview.ViewFlow;
import com.pelvenix.acm.utils.SoftwareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：软件管理控制类
 *
 */
public class SoftwareManagerActivity implements View.OnClickListener {

    private MainActivity mainActivity;
    private ViewFlow vf_software;
    private TextView tv_app_title, tv_apk_title;
    private ProgressBar pb_application, pb_apk;
    private ListView lv_application, lv_apk;
    private TextView tv_apk_null;

    private ApplicationAdapter applicationAdapter;
    private ApkAdapter apkAdapter;

    /**
     * Filled by the APK scan on a worker thread and read on the UI thread after the scan finishes;
     * it stays null until then.
     */
    private ArrayList<Apk> apks;
    private List<Application> applications;

    /**
     * Holds the current title text for each page, so that switching pages shows the right label
     * again, including the loading suffix while a task is still running.
     */
    private String title_apk, title_app;
    private SoftwareUtils softwareUtils;

    /**
     * Index of the APK row tapped last, read by refreshApks; -1 means no row has been tapped yet.
     */
    private int apkItem = -1;

    public SoftwareManagerActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        softwareUtils = new SoftwareUtils(mainActivity, this);
        // initUI must run before showDefaultPage, because the load task writes into the title,
        // progress bar and list that initUI looks up.
        initUI();
        showDefaultPage();
    }

    public void initUI() {
        // 实例化标题栏
        tv_app_title = (TextView) mainActivity.findViewById(R.id.tv_app_title);
        tv_apk_title = (TextView) mainActivity.findViewById(R.id.tv_apk_title);
        vf_software = (ViewFlow) mainActivity.findViewById(R.id.vf_software);
        // 添加图标适配器
        SoftwareAdapter softwareAdapter = new SoftwareAdapter(mainActivity);
        vf_software.setAdapter(softwareAdapter);
        // 设置缺省界面
        vf_software.setSelection(0);
        // Each switch shows only the title of the page now in view and applies its stored text
        // again.
        vf_software.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

            @Override
            public void onSwitched(View view, int position) {
                switch (position) {
                    case 0:
                        tv_app_title.setVisibility(View.VISIBLE);
                        tv_apk_title.setVisibility(View.GONE);

                        tv_app_title.setText(title_app);
                        // The null check makes the lookup, the tap handler and the reload run at
                        // most once; initUI assigns lv_application itself further down, and after
                        // that this branch is skipped.
                        if (lv_application == null) {
                            lv_application = (ListView) mainActivity.findViewById(R.id.lv_application);
                            lv_application.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    softwareUtils.showApplicationMenuAlertDialog(applications.get(position));
                                }

                            });
                            showDefaultPage();
                        }
                        break;
                    case 1:
                        tv_app_title.setVisibility(View.GONE);
                        tv_apk_title.setVisibility(View.VISIBLE);

                        tv_apk_title.setText(title_apk);

                        // Page 1 is built lazily: the first switch to it finds the list, attaches
                        // the tap handler and starts the scan. Later switches only update the
                        // title, so the scan runs once per controller.
                        if (lv_apk == null) {
                            lv_apk = (ListView) mainActivity.findViewById(R.id.lv_apk);
                            lv_apk.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // Remembered so that a later refreshApks call removes this
                                    // row.
                                    apkItem = position;
                                    softwareUtils.showApkMenuAlertDialog(apks.get(position).getName(), apks.get(position).getPath());
                                }

                            });
                            // The task's result type goes unused: doInBackground always returns
                            // null, and the packages it finds travel through the apks field
                            // instead.
                            AsyncTask<Void, Void, ArrayList<String>> async = new AsyncTask<Void, Void, ArrayList<String>>() {

                                protected void onPreExecute() {
                                    title_apk = mainActivity.getResources().getString(R.string.apk) + "(加载中...)";
                                    tv_apk_title.setText(title_apk);
                                    pb_apk.setVisibility(View.VISIBLE);
                                    super.onPreExecute();
                                }

                                @Override
                                protected ArrayList<String> doInBackground(
                                        Void... params) {
                                    apks = softwareUtils.searchApk();
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(
                                        ArrayList<String> result) {
                                    pb_apk.setVisibility(View.GONE);
                                    mainActivity.createToast("安装包加载完成");
                                    // A null or empty scan result shows the empty-list message and
                                    // leaves apkAdapter null, so refreshApks then does nothing.
                                    if (apks != null && apks.size() > 0) {
                                        tv_apk_null.setVisibility(View.GONE);
                                        apkAdapter = new ApkAdapter(mainActivity, apks);
                                        lv_apk.setAdapter(apkAdapter);
                                    } else {
                                        tv_apk_null.setVisibility(View.VISIBLE);
                                    }
                                    title_apk = mainActivity.getResources().getString(R.string.apk);
                                    tv_apk_title.setText(title_apk);
                                    super.onPostExecute(result);
                                }

                                @Override
                                protected void onProgressUpdate(Void... values) {
                                    super.onProgressUpdate(values);
                                }

                                protected void onCancelled() {
                                    super.onCancelled();
                                }

                            };
                            async.execute();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Page 0's list is wired here directly rather than on a switch, because the constructor's
        // showDefaultPage fills it straight away.
        lv_application = (ListView) mainActivity.findViewById(R.id.lv_application);
        lv_application.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // applications is assigned only when a load finishes, just before the adapter is
                // set, so rows can only be tapped once the list they index is in place.
                softwareUtils.showApplicationMenuAlertDialog(applications.get(position));
            }

        });
        // 实例化进度条和空列表提示
        pb_application = (ProgressBar) mainActivity.findViewById(R.id.pb_application);
        // The APK progress bar and empty message are used only inside the APK task's callbacks,
        // and those run after initUI has returned.
        pb_apk = (ProgressBar) mainActivity.findViewById(R.id.pb_apk);
        tv_apk_null = (TextView) mainActivity.findViewById(R.id.tv_apk_null);
    }

    public void initData() {

    }

    /**
     * Reloads the whole application list by starting a fresh load task; nothing is changed in
     * place.
     */
    public void refreshApplications() {
        showDefaultPage();
    }

    /**
     * Removes the last tapped APK from the shared list and redraws it. The adapter holds this same
     * list, so the removal shows after notifyDataSetChanged. Example: tapping row 2 sets apkItem
     * to 2, and a later call removes apks.get(2). It does nothing when no adapter exists or no row
     * has been tapped.
     */
    public void refreshApks() {
        if (apkAdapter != null) {
            if (apkItem > -1) {
                apks.remove(apkItem);
                apkAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showDefaultPage() {
        // Each call starts a new AsyncTask. onPreExecute and onPostExecute run on the UI thread,
        // and doInBackground runs on a worker thread.
        AsyncTask<Void, Void, ArrayList<String>> async = new AsyncTask<Void, Void, ArrayList<String>>() {
            // The list is loaded here and becomes applications only when it is shown, so that a row
            // tapped meanwhile is still looked up in the list on screen.
            private List<Application> loaded;

            protected void onPreExecute() {
                // The loading text is stored in title_app as well as shown, so switching back to
                // page 0 during the load keeps the suffix.
                title_app = mainActivity.getString(R.string.application) + "(加载中...)";
                tv_app_title.setText(title_app);
                pb_application.setVisibility(View.VISIBLE);
                super.onPreExecute();
            }

            @Override
            protected ArrayList<String> doInBackground(Void... params) {
                loaded = softwareUtils.getApplications();
                return null;
            }

            @Override
            protected void onPostExecute(ArrayList<String> result) {
                pb_application.setVisibility(View.GONE);
                applications = loaded;
                // A new adapter is built for each load instead of notifying the old one.
                applicationAdapter = new ApplicationAdapter(mainActivity, applications);
                lv_application.setAdapter(applicationAdapter);
                title_app = mainActivity.getString(R.string.application);
                tv_app_title.setText(title_app);
                super.onPostExecute(result);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            protected void onCancelled() {
                super.onCancelled();
            }

        };
        async.execute();
    }

    @Override
    public void onClick(View v) {

    }

}
