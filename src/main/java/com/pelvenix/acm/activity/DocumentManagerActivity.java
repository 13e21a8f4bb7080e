/*
 * Drives the file-browser panel inside MainActivity by listing a directory through DocumentUtils
 * into a ListView. The current directory lives in the shared static Constants.currentPath. Item
 * taps and the root, SD-card and up shortcuts set it before calling getFilesByPath. That method
 * swaps in a new DocumentAdapter and updates the empty notice and path header. A shortcut is
 * greyed and made unclickable when the view already sits at its target.
 */
package com.pelvenix.acm.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvenix.acm.adapter.DocumentAdapter;
import com.pelvenix.acm.bean.Document;
import com.pelvenix.acm.constants.Constants;
import com.pelvenix.acm.utils.DocumentUtils;

import java.io.File;
import java.util.List;

public class DocumentManagerActivity implements View.OnClickListener{
	private TextView tv_current_path;
	private MainActivity mainActivity;
	private ListView lv_doc;
	private TextView tv_doc_null,tv_root,tv_sdcard,tv_pre;
	//存放当前目录下所有(文件夹及文件)
	private List<Document> documents;
	private DocumentAdapter docAdapter=null;
	private DocumentUtils docUtils;
	/**
	 * initUI wires views and listeners first, then initData creates docUtils and lists the start
	 * directory, so the views must already be inflated in mainActivity.
	 */
	public DocumentManagerActivity(MainActivity mainActivity) {
		this.mainActivity=mainActivity;
		initUI();
		initData();
	}
	
	public void initUI() {
		tv_doc_null=(TextView) mainActivity.findViewById(R.id.tv_doc_null);
		tv_root=(TextView) mainActivity.findViewById(R.id.tv_root);
		tv_root.setOnClickListener(this);
		tv_sdcard=(TextView) mainActivity.findViewById(R.id.tv_sdcard);
		tv_sdcard.setOnClickListener(this);
		tv_pre=(TextView) mainActivity.findViewById(R.id.tv_pre);
		tv_pre.setOnClickListener(this);
		lv_doc=(ListView)mainActivity.findViewById(R.id.lv_document);
		lv_doc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			Document tempDoc=null;
			boolean dir=false;
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				tempDoc=documents.get(position);
				dir=new File(tempDoc.getPath()).isDirectory();
				// Only a directory moves currentPath and re-enables all three shortcuts; a file
				// leaves the path unchanged, yet its path and type still go to getFilesByPath
				// below.
				if(dir){
					//当前是文件夹,点击更新当前路径
					Constants.currentPath=tempDoc.getPath();
					tv_root.setClickable(true);
					tv_root.setTextColor(Color.BLACK);
					tv_pre.setClickable(true);
					tv_pre.setTextColor(Color.BLACK);
					tv_sdcard.setClickable(true);
					tv_sdcard.setTextColor(Color.BLACK);
				}
				// This runs on every tap, so entering /sdcard itself greys its own shortcut again.
				if("/sdcard".equals(Constants.currentPath)){
					tv_sdcard.setClickable(false);
					tv_sdcard.setTextColor(0xffaaaaaa);
				}
				getFilesByPath(tempDoc.getPath(),tempDoc.getType());
			}
		});
		
		lv_doc.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, int position, long id) {
				//长按文件
				docUtils.showFileMenuAlertDialog(new File(documents.get(position).getPath()),documents.get(position).getType());
				return true;
			}
		});
		tv_current_path=(TextView) mainActivity.findViewById(R.id.tv_current_path);
	}
	
	public void initData() {
		// docUtils is created here because the listing below needs it; the list listeners only use
		// it later, on taps.
		docUtils=new DocumentUtils(mainActivity,this);
		// The start state greys the SD-card shortcut, and the list then shows whatever
		// Constants.currentPath holds.
		tv_sdcard.setClickable(false);
		tv_sdcard.setTextColor(0xffaaaaaa);
		getFilesByPath(Constants.currentPath,Constants.TYPE_DOC_DIRECTORY);
	}

	public void refreshFiles(List<Document> docs){
		// Nothing happens until a listing has already set documents; the header shows
		// Constants.currentPath, not anything taken from docs.
		if(documents!=null){
			//显示当前目录
			tv_current_path.setTextColor(0xff181818);
			tv_current_path.setText("路径："+Constants.currentPath);
			
			this.documents=docs;
			docAdapter=new DocumentAdapter(mainActivity, documents);
			lv_doc.setAdapter(docAdapter);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Going to "/" greys root and up and re-enables the SD-card shortcut.
		if(v==tv_root){
			//返回根目录
			tv_root.setClickable(false);
			tv_root.setTextColor(0xffaaaaaa);
			tv_pre.setClickable(false);
			tv_pre.setTextColor(0xffaaaaaa);
			tv_sdcard.setClickable(true);
			tv_sdcard.setTextColor(Color.BLACK);
			Constants.currentPath="/";
			getFilesByPath("/",Constants.TYPE_DOC_DIRECTORY);
		}else if(v==tv_sdcard){
			//返回SD卡目录
			tv_root.setClickable(true);
			tv_root.setTextColor(Color.BLACK);
			tv_pre.setClickable(true);
			tv_pre.setTextColor(Color.BLACK);
			tv_sdcard.setClickable(false);
			tv_sdcard.setTextColor(0xffaaaaaa);
			Constants.currentPath="/sdcard";
			getFilesByPath("/sdcard",Constants.TYPE_DOC_DIRECTORY);
		}else if(v==tv_pre){
			//返回上一目录
			tv_root.setClickable(true);
			tv_root.setTextColor(Color.BLACK);
			tv_pre.setClickable(true);
			tv_pre.setTextColor(Color.BLACK);
			// For example, from /sdcard/Music the parent is /sdcard, so the SD-card shortcut is
			// greyed after listing; from /sdcard the parent is /, which greys root and up.
			Constants.currentPath=new File(Constants.currentPath).getParent().toString();
			getFilesByPath(Constants.currentPath,Constants.TYPE_DOC_DIRECTORY);
			if("/".equals(Constants.currentPath)){
				tv_root.setClickable(false);
				tv_root.setTextColor(0xffaaaaaa);
				tv_pre.setClickable(false);
				tv_pre.setTextColor(0xffaaaaaa);
				tv_sdcard.setClickable(true);
				tv_sdcard.setTextColor(Color.BLACK);
			}else if("/sdcard".equals(Constants.currentPath)){
				tv_sdcard.setClickable(false);
				tv_sdcard.setTextColor(0xffaaaaaa);
			}
		}
	}
	
	//根据文件路径--显示文件列表
	public void getFilesByPath(String path,int type) {
		//存放当前目录下所有(文件夹及文件)
		List<Document> temDoc=docUtils.getFileDirectory(path,type);
		// A null result leaves the list, header and documents unchanged, while an empty list shows
		// the empty notice.
		if(temDoc!=null){
			if(temDoc.size()>0){
				tv_doc_null.setVisibility(View.GONE);
			}else{
				tv_doc_null.setVisibility(View.VISIBLE);
			}
			// The header reads Constants.currentPath, not the path argument, so callers set
			// currentPath first; at "/" a red warning replaces it.
			if(!Constants.currentPath.equals("/")){
				//显示当前目录
				tv_current_path.setTextColor(0xff181818);
				tv_current_path.setText("路径："+Constants.currentPath);
			}else{
				tv_current_path.setTextColor(0xffff0000);
				tv_current_path.setText("非高级用户请谨慎操作根目录以及其附属的文件!!!");
			}
			// documents and the adapter are replaced together so that tap positions match the rows
			// shown.
			documents=temDoc;
			docAdapter=new DocumentAdapter(mainActivity, documents);
			lv_doc.setAdapter(docAdapter);
		}
	}
	
}
