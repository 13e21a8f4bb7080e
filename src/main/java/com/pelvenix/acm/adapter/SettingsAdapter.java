/*
 * Feeds an expandable list with two fixed groups of radio-style choices and saves the chosen
 * option in the "customHome" SharedPreferences. onGroupExpanded loads the stored values into
 * defaultHome and exitMode. getChildView then marks the matching child as selected, so a group
 * must be expanded before its children are drawn for the marks to match what is stored. Each child
 * row's click listener writes the new choice, resets its group's icons through tv01..tv08 and
 * marks its own icon.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.constants.Constants;

/**
 * 设置启动主项
 * 
 */

public class SettingsAdapter implements ExpandableListAdapter {
	private String[] settings={"设置启动项 ","退出模式"};
	/**
	 * childs[g] holds the child labels of group g, and getChildrenCount returns their lengths.
	 * Launch children 0 to 5 stand for defaultHome values 1 to 6.
	 */
	private String[][] childs={{"文件管理","软件管理","进程管理","工具管理","更多管理","与退出时保持一致"},{"直接退出","提示后退出"}}; 
	private LayoutInflater inflater;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor; 
	/**
	 * defaultHome counts from 1, so child i is selected when defaultHome is i+1. Before the launch
	 * group is first expanded it stays 0 and no launch child matches. exitMode holds an exit-group
	 * child position.
	 */
	private int exitMode=0,defaultHome;
	private TextView tv01,tv02,tv03,tv04,tv05,tv06,tv07,tv08;
	
	public SettingsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		preferences = context.getSharedPreferences("customHome", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;	
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final ViewHolder vh = new ViewHolder();
		// convertView is ignored and a new row and holder are inflated on every call, so each
		// listener's holder belongs to exactly one row.
		convertView = inflater.inflate(R.layout.settings_child_mode01,null);
		vh.icon = (TextView)convertView.findViewById(R.id.tv_child_choice_icon);
		vh.content = (TextView)convertView.findViewById(R.id.tv_child_content);
		vh.content.setText(childs[groupPosition][childPosition]);
		/* 初始化子项单选框状态 */
		if((groupPosition==0)&&childPosition==(defaultHome-1)){
			vh.icon.setBackgroundResource(R.drawable.search_radio_sel);
		}
		else{
			vh.icon.setBackgroundResource(R.drawable.search_radio_nor);
		}
		// The unselected icon set just above is switched to selected only when exitMode equals
		// this child's position.
		if(groupPosition==1){
			if(exitMode==childPosition){
				vh.icon.setBackgroundResource(R.drawable.search_radio_sel);
			}
		}	
		// The listener captures this row's final positions and its own holder, so it marks the row
		// that was clicked.
		convertView.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(groupPosition==0){
					// lastExit is cleared on every launch click and set back to 1 only for the last
					// launch child, so the order of these puts matters.
					editor.putInt("lastExit", 0);
					editor.commit();
					// All six launch icons are cleared before this row's icon is marked, which
					// keeps one visible selection in the group.
					tv01.setBackgroundResource(R.drawable.search_radio_nor);
					tv02.setBackgroundResource(R.drawable.search_radio_nor);
					tv03.setBackgroundResource(R.drawable.search_radio_nor);
					tv04.setBackgroundResource(R.drawable.search_radio_nor);
					tv05.setBackgroundResource(R.drawable.search_radio_nor);
					tv06.setBackgroundResource(R.drawable.search_radio_nor);
					// Child 0 stores 1 and child 4 stores 5. Child 5 ("与退出时保持一致") stores 6 and
					// sets lastExit to 1, which onGroupExpanded reads back.
					if(childPosition!=5){
						editor.putInt("defaultHome", childPosition+1);
					}
					else{
						editor.putInt("lastExit", 1);
						editor.putInt("defaultHome", 6);
					}
					editor.commit();
					// childPosition+1 equals the stored value in both branches, including 6 for
					// child 5.
					defaultHome=childPosition+1;
					vh.icon.setBackgroundResource(R.drawable.search_radio_sel);				
				}
				else if(groupPosition==1){						
					tv07.setBackgroundResource(R.drawable.search_radio_nor);
					tv08.setBackgroundResource(R.drawable.search_radio_nor);
					// Child 0 stores EXIT_HAS_NO_NOTICE and child 1 stores EXIT_HAS_NOTICE. Any
					// other position commits nothing new.
					if(childPosition==0){
						editor.putInt("exitNotice", Constants.EXIT_HAS_NO_NOTICE);
					}
					else if(childPosition==1){
						editor.putInt("exitNotice", Constants.EXIT_HAS_NOTICE);
					}
					editor.commit();
					exitMode=childPosition;
					vh.icon.setBackgroundResource(R.drawable.search_radio_sel);
				}
			}
		});
		// tv01 to tv06 hold the launch group's icons and tv07, tv08 the exit group's, each from the
		// row bound most recently at that place. Clicks reset the icons of their group to unselected.
		switch (groupPosition==0 ? childPosition : childPosition+6) {
		case 0:
			tv01 = vh.icon;
			break;
		case 1:
			tv02 = vh.icon;
			break;
		case 2:
			tv03 = vh.icon;
			break;
		case 3:
			tv04 = vh.icon;
			break;
		case 4:
			tv05 = vh.icon;
			break;
		case 5:
			tv06 = vh.icon;
			break;
		case 6:
			tv07 = vh.icon;
			break;
		case 7:
			tv08 = vh.icon;
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childs[groupPosition].length;
	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		System.out.println("getCombinedChildId :"+groupId+childId);
		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return settings[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return settings.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group rows are reused, unlike child rows, and their holder is kept in the view's tag.
		ViewHolder vh;
        if (convertView == null) { 
            vh = new ViewHolder(); 
            convertView = inflater.inflate(R.layout.settings_group, null); 
            vh.content = (TextView)convertView.findViewById(R.id.tv_group_content); 
            vh.icon = (TextView)convertView.findViewById(R.id.tv_group_icon); 
            convertView.setTag(vh); 
        } else { 
            vh = (ViewHolder)convertView.getTag(); 
        } 
        vh.content.setText(settings[groupPosition]);
        
		// The arrow icon follows the expanded state that the list passes in.
		if(isExpanded){
			vh.icon.setBackgroundResource(R.drawable.item_expand); 
		}
		else{
			vh.icon.setBackgroundResource(R.drawable.item_collapse);
		}
        return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are never selectable through the list, so choices are handled only by the row
		// click listeners.
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {	
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		// A stored lastExit of 1 forces defaultHome to 6, so the last launch child is marked.
		// Otherwise the stored defaultHome is used, falling back to 1, the first child.
		if(groupPosition==0){
			int mode = preferences.getInt("lastExit",0);
			defaultHome=6;
			if(mode!=1){
				defaultHome = preferences.getInt("defaultHome",1);
			}
		}
		else if(groupPosition==1){
			// When nothing is stored yet, the value falls back to EXIT_HAS_NOTICE.
			exitMode = preferences.getInt("exitNotice",Constants.EXIT_HAS_NOTICE);
		}
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}


	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {	
	}
	
	/**
	 * Holds a row's label and its radio or arrow icon.
	 */
	public class ViewHolder{
		public TextView content,icon;
	}

}
