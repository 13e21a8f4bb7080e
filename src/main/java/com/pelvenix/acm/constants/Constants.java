/*
 * Holds app-wide numbers and shared mutable state: tab identifiers, document type codes used to
 * sort and open files, two request codes, string keys, and the clipboard used by copy, cut and
 * paste. The non-final fields are plain statics, so any code can read or change them.
 */
package com.pelvenix.acm.constants;

public class Constants {
	// 标签页的标识
	public static final int UI_DOCUMENT = 1;// 文档管理
	public static final int UI_SOFTWARE = 2;// 软件管理
	public static final int UI_PROCESS = 3;// 进程管理
	public static final int UI_TOOLS = 4;// 扩展工具
	public static final int UI_MORE = 5;// 关于更多

	public static int CURRENT_UI = UI_DOCUMENT; // 当前打开的标签
	
	// 文档类型分类
	public static final int TYPE_DOC_DIRECTORY = 0;// 文件夹
	public static final int TYPE_DOC_AUDIO = 1;// 音频
	public static final int TYPE_DOC_VIDEO = 2;// 视频
	public static final int TYPE_DOC_PICTURE = 3;// 图片
	public static final int TYPE_DOC_TEXT = 4;// 文本
	public static final int TYPE_DOC_APK = 5;// 应用程序
	public static final int TYPE_DOC_UNKNOW = 6;// 未知文档

	

	/**
	 * PROCESS_UNSTALL is passed as the request code when an uninstall is started for a result.
	 */
	public static final int SOFTEARE_UNSTALL = 7;// 软件卸载
	public static final int PROCESS_UNSTALL = 8;// 进程软件卸载

	public static String currentPath = "/sdcard";// 当前所在的路径，全局静态变量，以便于实现目录复制粘贴
	
	/**
	 * Empty means there is nothing to paste, and a cut that pastes successfully resets it to
	 * empty.
	 */
	public static String source_paste_path = ""; // 当前复制的磁盘路径
	
	public static boolean isCopy = true;// 当前复制还是剪切
	
	public static final String CUSTOM_HOME = "customHome";
	public static final String DEFAULT_HOME = "defaultHome";
	public static final String LAST_EXIT = "lastExit";
	public static final String EXIT_NOTICE = "exitNotice";
	
	public static final int EXIT_HAS_NOTICE = 1;
	public static final int EXIT_HAS_NO_NOTICE = 0;
}
