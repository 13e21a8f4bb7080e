package com.pelvenix.acm.activity;

public final class R {

    public static final class array {
        /**  apk的操作菜单 
         */        
        public static final int apk_operate_menu=0x7f080002;
        /**  文件的操作菜单
         */        
        public static final int file_operate_menu=0x7f080000;
        /**  进程管理--->选择需要进行哪种操作的列表 
         */        
        public static final int process_operate_menu=0x7f080003;
        /**  安装软件的操作菜单
         */        
        public static final int software_operate_menu=0x7f080001;
    }
    public static final class attr {
        public static final int activeColor=0x7f010003;
        public static final int activeType=0x7f010009;
        public static final int centered=0x7f010006;
        public static final int clipPadding=0x7f01000b;
        /**  CircleIndicator 是否渐隐掉
         */        
        public static final int fadeOut=0x7f010007;
        /**  a colorto use for the normal(circle) inner
         */        
        public static final int fillColor=0x7f010001;
        public static final int footerColor=0x7f010012;
        /**  TitleFlowIndicator 使用的footer线的高度
         */        
        public static final int footerLineHeight=0x7f010011;
        /**  TitleFlowIndicator 底部线下三角的高度
         */        
        public static final int footerTriangleHeight=0x7f010013;
        public static final int inactiveColor=0x7f010004;
        public static final int inactiveType=0x7f010008;
        /**  NumberFlowIndicator 数字的颜色
         */        
        public static final int numberColor=0x7f010015;
        /**  a dimension CircleIndicator 半径维数
         */        
        public static final int radius=0x7f010005;
        public static final int selectedBold=0x7f01000d;
        /**  TitleFlowIndicator 选择页文本的颜色
         */        
        public static final int selectedColor=0x7f01000c;
        /**  TitleFlowIndicator 选择页的文本大小
         */        
        public static final int selectedSize=0x7f01000e;
        public static final int textColor=0x7f01000f;
        /**  TitleFlowIndicator 文本的大小
         */        
        public static final int textSize=0x7f010010;
        /**  TitleFlowIndicator 在滑动页面标签内间距
         */        
        public static final int titlePadding=0x7f01000a;
        public static final int sidebuffer=0x7f010000;
        public static final int strokeColor=0x7f010002;
        public static final int customTypeface=0x7f010014;
    }
    public static final class color {
        /**  关于界面的文本颜色
         */        
        public static final int about_text_color=0x7f050013;
        /**  全局背景颜色
         */        
        public static final int background=0x7f05002c;
        public static final int bg_acts_color_yellow=0x7f050051;
        /**  黑色
         */        
        public static final int bg_color_black=0x7f050044;
        public static final int bg_color_blue=0x7f05004f;
        /**  天蓝
         */        
        public static final int bg_color_blue_azure=0x7f05004c;
        public static final int bg_color_fresh=0x7f050054;
        /**  灰色
         */        
        public static final int bg_color_gray=0x7f050041;
        public static final int bg_color_grey=0x7f050042;
        public static final int bg_color_light_blue=0x7f050045;
        /**  淡绿色
         */        
        public static final int bg_color_light_green=0x7f050047;
        /**  淡灰色
         */        
        public static final int bg_color_light_grey=0x7f050043;
        public static final int bg_color_lighter_grey=0x7f050053;
        public static final int bg_color_location=0x7f050049;
        /**  中蓝色
         */        
        public static final int bg_color_medium_blue=0x7f050046;
        public static final int bg_color_stampname=0x7f05004a;
        public static final int bg_color_text_stampname=0x7f05004b;
        /**  透明色
         */        
        public static final int bg_color_transparent=0x7f050048;
        public static final int bg_color_user_details=0x7f05004d;
        /**  白色
         */        
        public static final int bg_color_white=0x7f050040;
        /**  矩形边框颜色
         */        
        public static final int bg_rect_stroke_color=0x7f05003f;
        public static final int bg_tab_color_black=0x7f050050;
        public static final int bg_tab_color_grey=0x7f050052;
        public static final int bisque=0x7f050034;
        /**  黑色
         */        
        public static final int black=0x7f050004;
        public static final int black_end=0x7f050057;
        public static final int blue=0x7f050023;
        public static final int chatback=0x7f050028;
        public static final int chatme=0x7f05002a;
        public static final int chatpeople=0x7f050029;
        public static final int control_back=0x7f05001e;
        /**  深灰色
         */        
        public static final int darker_gray=0x7f05002f;
        public static final int deep_dark=0x7f05000f;
        public static final int dgrey_start=0x7f050058;
        public static final int dialog_list_item_click=0x7f050018;
        public static final int divider_title_color=0x7f05001a;
        public static final int font_color_feed=0x7f050056;
        public static final int font_color_fresh=0x7f050055;
        public static final int font_lord_gold=0x7f05003e;
        public static final int font_stamp_black=0x7f05004e;
        public static final int font_text_black=0x7f050037;
        public static final int font_text_button_title=0x7f05003b;
        public static final int font_text_button_value=0x7f05003c;
        public static final int font_text_grey=0x7f050036;
        public static final int font_text_highlight=0x7f05003a;
        public static final int font_text_light_blue=0x7f05003d;
        public static final int font_text_orange=0x7f050039;
        public static final int font_text_white=0x7f050038;
        public static final int font_title_blue=0x7f050035;
        public static final int gray=0x7f050022;
        public static final int grey999=0x7f05002e;
        public static final int index_deep=0x7f050020;
        public static final int index_light=0x7f05001f;
        /**  item上点击是的颜色
         */        
        public static final int item_press=0x7f050021;
        public static final int item_video_detail_color=0x7f05001c;
        public static final int item_video_name=0x7f05001b;
        public static final int itemdivider=0x7f050026;
        public static final int itemgrey=0x7f050025;
        public static final int light_dark=0x7f05000d;
        public static final int light_gray=0x7f050008;
        public static final int link_color=0x7f05000e;
        public static final int lrc_highlight=0x7f05000a;
        public static final int lrc_normal=0x7f050009;
        /**  menu菜单文本颜色
         */        
        public static final int menu_text_color=0x7f05000c;
        /**  item中的时间颜色
         */        
        public static final int new_item_time_color=0x7f050000;
        public static final int pagefeeddetailbutton_on_color=0x7f050059;
        public static final int play_time_color=0x7f050012;
        public static final int player_background=0x7f05001d;
        public static final int popbackground=0x7f05002d;
        /**  红色
         */        
        public static final int red=0x7f05002b;
        public static final int search_bg=0x7f050007;
        public static final int size_text_color=0x7f050011;
        public static final int solid_blue=0x7f050031;
        /**  绿色
         */        
        public static final int solid_green=0x7f050032;
        public static final int solid_red=0x7f050030;
        /**  黄色
         */        
        public static final int solid_yellow=0x7f050033;
        public static final int song_letter_title=0x7f050017;
        public static final int tab_selected=0x7f050005;
        public static final int text_welcome_hint_dark=0x7f050010;
        public static final int textorange=0x7f050027;
        public static final int title_color=0x7f050019;
        public static final int translucent_background=0x7f050024;
        /**  透明色
         */        
        public static final int transparent=0x7f050006;
        public static final int transparent_white=0x7f05000b;
        public static final int user_info_count_text=0x7f050001;
        public static final int user_info_name_text=0x7f050002;
        public static final int video_info=0x7f050016;
        public static final int video_played_time=0x7f050015;
        public static final int video_time_color=0x7f050014;
        public static final int white=0x7f050003;
    }
    public static final class drawable {
        /*  按钮
         */
        public static final int bg_btn=0x7f020000;
        public static final int bg_btn_item=0x7f020001;
        public static final int bg_btn_nor=0x7f020002;
        public static final int bg_btn_page_item=0x7f020003;
        public static final int bg_btn_sel=0x7f020004;
        public static final int bg_process_clear=0x7f020005;
        public static final int bg_return=0x7f020006;
        public static final int blue=0x7f020037;
        public static final int bluetooth_off=0x7f020007;
        public static final int bluetooth_on=0x7f020008;
        public static final int circle_list_divider=0x7f020009;
        public static final int flash_off=0x7f02000a;
        public static final int flash_on=0x7f02000b;
        public static final int gps_off=0x7f02000c;
        public static final int gps_on=0x7f02000d;
        /*  灰色
         */
        public static final int gray=0x7f02003a;
        public static final int green=0x7f020038;
        public static final int head=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int icon_apk=0x7f020010;
        public static final int icon_audio=0x7f020011;
        public static final int icon_folder=0x7f020012;
        public static final int icon_picture=0x7f020013;
        public static final int icon_pre=0x7f020014;
        public static final int icon_root=0x7f020015;
        public static final int icon_sdcard=0x7f020016;
        public static final int icon_text=0x7f020017;
        public static final int icon_unknow=0x7f020018;
        public static final int icon_video=0x7f020019;
        public static final int item_collapse=0x7f02001a;
        public static final int item_expand=0x7f02001b;
        public static final int list_above_nor=0x7f02001c;
        public static final int list_below_nor=0x7f02001d;
        public static final int list_mid_nor=0x7f02001e;
        public static final int list_mid_sel=0x7f02001f;
        public static final int maintab_toolbar_bg=0x7f020020;
        public static final int mygray=0x7f02003c;
        public static final int no=0x7f020035;
        public static final int panel_bg=0x7f020021;
        public static final int process_clear_nor=0x7f020022;
        public static final int process_clear_sel=0x7f020023;
        public static final int red=0x7f020036;
        public static final int screen_background_black=0x7f02003d;
        public static final int search_radio_nor=0x7f020024;
        public static final int search_radio_sel=0x7f020025;
        public static final int state1=0x7f020026;
        public static final int state2=0x7f020027;
        public static final int state3=0x7f020028;
        public static final int state4=0x7f020029;
        public static final int state5=0x7f02002a;
        public static final int state6=0x7f02002b;
        public static final int state7=0x7f02002c;
        public static final int state8=0x7f02002d;
        public static final int state9=0x7f02002e;
        public static final int timebg=0x7f02003b;
        public static final int title_back_normal=0x7f02002f;
        public static final int title_back_selected=0x7f020030;
        public static final int tool_item_nor=0x7f020031;
        public static final int tool_item_sel=0x7f020032;
        public static final int translucent_background=0x7f02003e;
        public static final int wifi_off=0x7f020033;
        public static final int wifi_on=0x7f020034;
        public static final int yellow=0x7f020039;
    }
    public static final class id {
        public static final int ItemText=0x7f040036;
        public static final int adViewLayout=0x7f040023;
        public static final int bottom=0x7f040024;
        public static final int cf_tools=0x7f040070;
        public static final int elv_settings=0x7f040064;
        public static final int et_rename=0x7f04002d;
        public static final int fill=0x7f040001;
        public static final int gf_tools=0x7f04006f;
        public static final int iv_01=0x7f040012;
        public static final int iv_02=0x7f040015;
        public static final int iv_03=0x7f040018;
        public static final int iv_04=0x7f04001b;
        public static final int iv_05=0x7f04001e;
        public static final int iv_06=0x7f040021;
        public static final int iv_eight=0x7f040053;
        public static final int iv_five=0x7f040049;
        public static final int iv_four=0x7f040046;
        public static final int iv_icon=0x7f040033;
        public static final int iv_nine=0x7f040056;
        public static final int iv_one=0x7f04003c;
        public static final int iv_seven=0x7f040050;
        public static final int iv_six=0x7f04004c;
        public static final int iv_three=0x7f040042;
        public static final int iv_two=0x7f04003f;
        public static final int ll_navigation=0x7f040028;
        public static final int ll_row_one=0x7f04003a;
        public static final int ll_row_three=0x7f04004e;
        public static final int ll_row_two=0x7f040044;
        public static final int lv_apk=0x7f040003;
        public static final int lv_application=0x7f040007;
        public static final int lv_document=0x7f040027;
        public static final int lv_more=0x7f04005b;
        public static final int lv_operate_choice=0x7f04005c;
        public static final int lv_process=0x7f04005f;
        public static final int pb_apk=0x7f040004;
        public static final int pb_application=0x7f040008;
        public static final int pb_process=0x7f040060;
        public static final int relativeLayout1=0x7f040010;
        public static final int relativeLayout2=0x7f040013;
        public static final int relativeLayout3=0x7f040016;
        public static final int relativeLayout4=0x7f040019;
        public static final int relativeLayout5=0x7f04001c;
        public static final int relativeLayout6=0x7f04001f;
        public static final int rl_apk_manager=0x7f040002;
        public static final int rl_application_manager=0x7f040006;
        public static final int rl_bottom_navigation=0x7f040009;
        public static final int rl_document_manager=0x7f040025;
        public static final int rl_eight=0x7f040052;
        public static final int rl_five=0x7f040048;
        public static final int rl_four=0x7f040045;
        public static final int rl_gf_tools=0x7f04006e;
        public static final int rl_more_manager=0x7f04005a;
        public static final int rl_nine=0x7f040055;
        public static final int rl_one=0x7f04003b;
        public static final int rl_process_manager=0x7f04005d;
        public static final int rl_settings_navigation=0x7f040061;
        public static final int rl_seven=0x7f04004f;
        public static final int rl_six=0x7f04004b;
        public static final int rl_software_manager=0x7f040069;
        public static final int rl_three=0x7f040041;
        public static final int rl_tools=0x7f040039;
        public static final int rl_tools_manager=0x7f04006d;
        public static final int rl_two=0x7f04003e;
        public static final int stroke=0x7f040000;
        public static final int sv_tools=0x7f040038;
        public static final int textView1=0x7f040022;
        public static final int tv_01=0x7f040011;
        public static final int tv_02=0x7f040014;
        public static final int tv_03=0x7f040017;
        public static final int tv_04=0x7f04001a;
        public static final int tv_05=0x7f04001d;
        public static final int tv_06=0x7f040020;
        public static final int tv_apk_null=0x7f040005;
        public static final int tv_apk_title=0x7f04006b;
        public static final int tv_app_title=0x7f04006a;
        public static final int tv_child=0x7f040035;
        public static final int tv_child_choice_icon=0x7f040066;
        public static final int tv_child_content=0x7f040065;
        public static final int tv_current_path=0x7f040026;
        public static final int tv_doc_name=0x7f040034;
        public static final int tv_doc_null=0x7f040029;
        public static final int tv_document=0x7f04000b;
        public static final int tv_eight=0x7f040054;
        public static final int tv_five=0x7f04004a;
        public static final int tv_four=0x7f040047;
        public static final int tv_group_content=0x7f040068;
        public static final int tv_group_icon=0x7f040067;
        public static final int tv_icon=0x7f04002e;
        public static final int tv_more=0x7f04000f;
        public static final int tv_more_item=0x7f040037;
        public static final int tv_name=0x7f04002f;
        public static final int tv_nine=0x7f040057;
        public static final int tv_one=0x7f04003d;
        public static final int tv_parentPath=0x7f040031;
        public static final int tv_pid=0x7f040059;
        public static final int tv_pre=0x7f04002c;
        public static final int tv_process=0x7f04000d;
        public static final int tv_process_name=0x7f040058;
        public static final int tv_process_title=0x7f04005e;
        public static final int tv_return=0x7f040062;
        public static final int tv_root=0x7f04002a;
        public static final int tv_sdcard=0x7f04002b;
        /**
         * 最上层的设置选项的id
         */
        public static final int tv_settings=0x7f040063;
        public static final int tv_seven=0x7f040051;
        public static final int tv_six=0x7f04004d;
        public static final int tv_size=0x7f040030;
        public static final int tv_software=0x7f04000c;
        public static final int tv_three=0x7f040043;
        public static final int tv_tools=0x7f04000e;
        public static final int tv_two=0x7f040040;
        public static final int tv_vsersion=0x7f040032;
        public static final int tweet_bottom_bar=0x7f04000a;
        public static final int vf_software=0x7f04006c;
    }
    public static final class integer {
        /**  表情的列数
         */        
        public static final int emotion_colnum=0x7f060001;
        public static final int preview_pic_size=0x7f060002;
        /**  The max limit # of lines of app widget content.
         */        
        public static final int widget_content_max_lines=0x7f060000;
    }
    public static final class layout {
        public static final int apk_manager=0x7f030000;
        public static final int application_manager=0x7f030001;
        public static final int bottom_navigation=0x7f030002;
        public static final int custom_home=0x7f030003;
        public static final int detail_process=0x7f030004;
        public static final int document_manager=0x7f030005;
        public static final int exit_notice=0x7f030006;
        public static final int file_rename=0x7f030007;
        public static final int item_apk=0x7f030008;
        /** 安装列表的每个条目的item布局
         */
        public static final int item_application=0x7f030009;
        public static final int item_document=0x7f03000a;
        public static final int item_file_operate_window=0x7f03000b;
        public static final int item_more=0x7f03000c;
        public static final int item_page_tool=0x7f03000d;
        public static final int item_process=0x7f03000e;
        /** 主界面的布局文件
		 */
        public static final int main=0x7f03000f;
        public static final int more_manager=0x7f030010;
        public static final int popup_file_operate_window=0x7f030011;
        public static final int process_manager=0x7f030012;
        /** 设置
         */
        public static final int settings=0x7f030013;
        /** 设置的子类
         */
        public static final int settings_child_mode01=0x7f030014;
        public static final int settings_group=0x7f030015;
        public static final int software_manager=0x7f030016;
        public static final int tools_manager=0x7f030017;
    }
    public static final class string {
        public static final int about = 0x7f070011;
        public static final int app_name = 0x7f070000;
        /** apk
		 */
        public static final int apk = 0x7f070005;
        /** 应用
		 */
        public static final int application = 0x7f070004;
        /** 蓝牙
		 */
        public static final int bluetooth = 0x7f070007;
        public static final int usinghelp = 0x7f070013;
        public static final int callvolume = 0x7f07000b;
        public static final int contact = 0x7f070012;
        public static final int flash = 0x7f070010;
        public static final int hotel_search_wait_content = 0x7f070002;
        public static final int no_content = 0x7f070003;
        /** 公告标题
		 */
        public static final int notice_title = 0x7f070001;
        public static final int process_attention = 0x7f070006;
        /** WiFi */
        public static final int wifi = 0x7f070008;
        public static final int bellvolume = 0x7f07000d;
        public static final int gps = 0x7f07000a;
        public static final int systemvolume = 0x7f07000c;
        public static final int screeninsensity = 0x7f070009;
        /** prompt*/
        public static final int promptvolume = 0x7f07000f;
        public static final int mediavolume = 0x7f07000e;
    }
    public static final class style {
   	    public static final int sty_main_top_txt=0x7f090001;
   	    public static final int sty_main_center_layout=0x7f090002;
   	    public static final int userinfo_panel_textview_count=0x7f090003;
   	    public static final int userinfo_panel_textview_title=0x7f090004;
        public static final int detail_btn=0x7f090000;
	}
    public static final class styleable {
        /**  The ViewFlow CircleFlowIndicator 样式可设置属性
         */        
        public static final int[] CircleFlowIndicator={
            0x7f010001, 
            0x7f010002, 
            0x7f010003, 
            0x7f010004, 
            0x7f010005, 
            0x7f010006, 
            0x7f010007, 
            0x7f010008, 
            0x7f010009
        };
        /**  The ViewFlow NumberFlowIndicator 样式可设置属性
		 */
        public static final int[] NumberFlowIndicator={
            0x7f010015
        };
        /**  The ViewFlow TitleFlowIndicator 样式可设置属性
		 */
        public static final int[] TitleFlowIndicator={
            0x7f01000a, 
            0x7f01000b, 
            0x7f01000c, 
            0x7f01000d, 
            0x7f01000e, 
            0x7f01000f, 
            0x7f010010, 
            0x7f010011, 
            0x7f010012, 
            0x7f010013, 
            0x7f010014
        };
        /**   The ViewFlow 样式可设置属性
         */        
        public static final int[] ViewFlow={
            0x7f010000
        };
        public static final int CircleFlowIndicator_centered=5;
        public static final int NumberFlowIndicator_numberColor=0;
        public static final int CircleFlowIndicator_activeColor=2;
        public static final int TitleFlowIndicator_selectedColor=0x00000002;
        public static final int CircleFlowIndicator_activeType=8;
        public static final int CircleFlowIndicator_inactiveColor=3;
        public static final int TitleFlowIndicator_selectedSize=4;
        public static final int CircleFlowIndicator_fadeOut=6;
        public static final int TitleFlowIndicator_textSize=6;
        public static final int TitleFlowIndicator_titlePadding=0;
        public static final int TitleFlowIndicator_textColor=5;
        public static final int CircleFlowIndicator_fillColor=0;
        public static final int TitleFlowIndicator_footerColor=8;
        public static final int TitleFlowIndicator_selectedBold=3;
        public static final int TitleFlowIndicator_customTypeface=10;
        public static final int TitleFlowIndicator_footerLineHeight=7;
        public static final int CircleFlowIndicator_inactiveType=7;
        public static final int CircleFlowIndicator_strokeColor=1;
        public static final int TitleFlowIndicator_footerTriangleHeight=9;
        public static final int ViewFlow_sidebuffer=0;
        public static final int CircleFlowIndicator_radius=4;
        public static final int TitleFlowIndicator_clipPadding=1;
    }
}
