/*
 * Builds a set of quick-setting tools (Wi-Fi, GPS, Bluetooth, screen brightness, five audio
 * streams and a flashlight) and serves them as pages of nine, one page per adapter item. The
 * constructor reads the current brightness and stream volumes through ToolUtils into fields, then
 * splits the tool list into pages. getView binds each page's slots and picks status icons from
 * those cached levels. Click listeners step the matching level, write it back through ToolUtils
 * and redraw the icon, and long clicks open the related system settings screen. Tools are told
 * apart only by comparing their name with string resources.
 */
package com.pelvenix.acm.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvenix.acm.activity.R;
import com.pelvenix.acm.bean.Tool;
import com.pelvenix.acm.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each adapter item is a whole page of up to nine tools, not a single tool. The level fields below
 * are shared by getView and the click listeners, so a click changes what the next bind shows.
 */
public class ToolAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Tool> tools;
	/**
	 * Pages are built from tools in order, so page i holds tools 9*i through 9*i+8.
	 */
	private ArrayList<List<Tool>> pageTools;

	private Context context;
	private ToolUtils toolUtils;

	/**
	 * Cached brightness, stepped in bands of 32 and snapped by setScreenIcon to the top of its
	 * band (255 for the last band).
	 */
	private int screenBrightness = 0;
	/**
	 * Stream levels are read in init and then changed only by clicks here. A change made elsewhere
	 * on the device is not seen until init runs again.
	 */
	private int callVolume = 0;

	private int mediaVolume = 0;
	private int systemVolume = 0;

	private int bellVolume = 0;
	private int promptVolume = 0;

	/**
	 * The constructor calls init, so toolUtils must already be usable when the adapter is created.
	 */
	public ToolAdapter(Context context, ToolUtils toolUtils) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.toolUtils = toolUtils;
		init();
	}

	public void init() {
		// Brightness is put in manual mode before its level is read and cached.
		toolUtils.setScreeninsensityManual();
		screenBrightness = toolUtils.getScreeninsensity();
		
		// Each getVolume result is used as is. If it lies outside the range the icon setters
		// handle (0-5 for call; 0-7 for system, ring and alarm; even values 0-16 or 15 for media),
		// the icon keeps its default until a click brings the level back into range.
		callVolume = toolUtils.getVolume(AudioManager.STREAM_VOICE_CALL);
		systemVolume = toolUtils.getVolume(AudioManager.STREAM_SYSTEM);
		bellVolume = toolUtils.getVolume(AudioManager.STREAM_RING);
		mediaVolume = toolUtils.getVolume(AudioManager.STREAM_MUSIC);
		promptVolume = toolUtils.getVolume(AudioManager.STREAM_ALARM);
		
		// Both lists are rebuilt here, so a second init call replaces the pages rather than adding
		// to them.
		tools = new ArrayList<Tool>();
		pageTools = new ArrayList<List<Tool>>();
		// toolsName and toolsIcon are parallel: entry i of one goes with entry i of the other, so
		// both must keep the same length and order. The order also fixes each tool's page slot,
		// which getView and the click listener rely on: Wi-Fi in slot one, Bluetooth in slot
		// three, flash in slot one of page two.
		String[] toolsName = {
				context.getString(R.string.wifi),
				context.getString(R.string.gps),
				context.getString(R.string.bluetooth),
				context.getString(R.string.screeninsensity),
				context.getString(R.string.callvolume),
				context.getString(R.string.systemvolume),
				context.getString(R.string.bellvolume),
				context.getString(R.string.mediavolume),
				context.getString(R.string.promptvolume),
				context.getString(R.string.flash),
				};
		int[] toolsIcon = { R.drawable.wifi_off, R.drawable.gps_off, R.drawable.bluetooth_off, R.drawable.state1,
				R.drawable.state1, R.drawable.state1, R.drawable.state1, R.drawable.state1, R.drawable.state1, R.drawable.flash_off, };
		for (int i = 0; i < toolsName.length; i++) {
			Tool tool = new Tool();
			tool.setName(toolsName[i]);
			tool.setIcon(toolsIcon[i]);
			tools.add(tool);
		}
		// split the tools into pages of nine
		int page = 0;
		// Ceiling division: 10 tools give 10 % 9 = 1, so page = 10 / 9 + 1 = 2.
		if (tools.size() % 9 == 0)
			page = tools.size() / 9;
		else
			page = tools.size() / 9 + 1;
		for (int i = 0; i < page; i++) {
			List<Tool> tempTool = new ArrayList<Tool>();
			// The bound is the page end (i+1)*9 unless that passes the end of the list. For page 1
			// of 10 tools, 18 > 10, so j only takes the value 9 and the page holds just the flash
			// tool.
			for (int j = i * 9; ((i + 1) * 9 > tools.size()) ? (j < tools.size()) : (j < (i + 1) * 9); j++) {
				tempTool.add(tools.get(j));
			}
			pageTools.add(tempTool);
		}
	}

	@Override
	public int getCount() {
		// Counts pages, not tools, so the hosting view shows one item per page.
		return pageTools != null ? pageTools.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the page's tool list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// position indexes pageTools directly, so it must be below getCount().
		List<Tool> currentPgaeTools = pageTools.get(position);

		// A short page gets a new view, so that no slot it leaves empty keeps another page's tool.
		if (convertView == null || currentPgaeTools.size() < 9) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_page_tool, null);
			vh.rl_one = (RelativeLayout) convertView.findViewById(R.id.rl_one);
			vh.rl_two = (RelativeLayout) convertView.findViewById(R.id.rl_two);
			vh.rl_three = (RelativeLayout) convertView.findViewById(R.id.rl_three);
			vh.rl_four = (RelativeLayout) convertView.findViewById(R.id.rl_four);
			vh.rl_five = (RelativeLayout) convertView.findViewById(R.id.rl_five);
			vh.rl_six = (RelativeLayout) convertView.findViewById(R.id.rl_six);
			vh.rl_seven = (RelativeLayout) convertView.findViewById(R.id.rl_seven);
			vh.rl_eight = (RelativeLayout) convertView.findViewById(R.id.rl_eight);
			vh.rl_nine = (RelativeLayout) convertView.findViewById(R.id.rl_nine);
			vh.iv_one = (ImageView) convertView.findViewById(R.id.iv_one);
			vh.iv_two = (ImageView) convertView.findViewById(R.id.iv_two);
			vh.iv_three = (ImageView) convertView.findViewById(R.id.iv_three);
			vh.iv_four = (ImageView) convertView.findViewById(R.id.iv_four);
			vh.iv_five = (ImageView) convertView.findViewById(R.id.iv_five);
			vh.iv_six = (ImageView) convertView.findViewById(R.id.iv_six);
			vh.iv_seven = (ImageView) convertView.findViewById(R.id.iv_seven);
			vh.iv_eight = (ImageView) convertView.findViewById(R.id.iv_eight);
			vh.iv_nine = (ImageView) convertView.findViewById(R.id.iv_nine);

			vh.tv_one = (TextView) convertView.findViewById(R.id.tv_one);
			vh.tv_two = (TextView) convertView.findViewById(R.id.tv_two);
			vh.tv_three = (TextView) convertView.findViewById(R.id.tv_three);
			vh.tv_four = (TextView) convertView.findViewById(R.id.tv_four);
			vh.tv_five = (TextView) convertView.findViewById(R.id.tv_five);
			vh.tv_six = (TextView) convertView.findViewById(R.id.tv_six);
			vh.tv_seven = (TextView) convertView.findViewById(R.id.tv_seven);
			vh.tv_eight = (TextView) convertView.findViewById(R.id.tv_eight);
			vh.tv_nine = (TextView) convertView.findViewById(R.id.tv_nine);
			// The holder is stored on the view, so a reused full page skips the twenty-seven view
			// lookups.
			convertView.setTag(vh);
		} else {
			// A reused view only reaches this branch for a full page, so every one of its nine
			// slots is rebound below.
			vh = (ViewHolder) convertView.getTag();
		}
		// Only slots that have a tool on this page are bound; a short page's view is new, so its
		// unused slots stay empty.
		for (int i = 0; i < currentPgaeTools.size(); i++) {
			// Each case binds one slot with its label, its default icon from toolsIcon and new
			// listeners tied to this tool and holder. These replace any listeners left from the
			// page the view last showed.
			switch (i) {
			case 0:
				vh.tv_one.setText(currentPgaeTools.get(0).getName());
				vh.iv_one.setImageResource(currentPgaeTools.get(0).getIcon());
				vh.rl_one.setOnClickListener(new ItemClickListener(currentPgaeTools.get(0), vh));
				vh.rl_one.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(0)));
				break;
			case 1:
				vh.tv_two.setText(currentPgaeTools.get(1).getName());
				vh.iv_two.setImageResource(currentPgaeTools.get(1).getIcon());
				vh.rl_two.setOnClickListener(new ItemClickListener(currentPgaeTools.get(1), vh));
				vh.rl_two.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(1)));
				break;

			case 2:
				vh.tv_three.setText(currentPgaeTools.get(2).getName());
				vh.iv_three.setImageResource(currentPgaeTools.get(2).getIcon());
				vh.rl_three.setOnClickListener(new ItemClickListener(currentPgaeTools.get(2), vh));
				vh.rl_three.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(2)));
				break;
			case 3:
				vh.tv_four.setText(currentPgaeTools.get(3).getName());
				vh.iv_four.setImageResource(currentPgaeTools.get(3).getIcon());
				vh.rl_four.setOnClickListener(new ItemClickListener(currentPgaeTools.get(3), vh));
				vh.rl_four.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(3)));
				break;

			case 4:
				vh.tv_five.setText(currentPgaeTools.get(4).getName());
				vh.iv_five.setImageResource(currentPgaeTools.get(4).getIcon());
				vh.rl_five.setOnClickListener(new ItemClickListener(currentPgaeTools.get(4), vh));
				vh.rl_five.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(4)));
				break;
			case 5:
				vh.tv_six.setText(currentPgaeTools.get(5).getName());
				vh.iv_six.setImageResource(currentPgaeTools.get(5).getIcon());
				vh.rl_six.setOnClickListener(new ItemClickListener(currentPgaeTools.get(5), vh));
				vh.rl_six.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(5)));
				break;
			case 6:
				vh.tv_seven.setText(currentPgaeTools.get(6).getName());
				vh.iv_seven.setImageResource(currentPgaeTools.get(6).getIcon());
				vh.rl_seven.setOnClickListener(new ItemClickListener(currentPgaeTools.get(6), vh));
				vh.rl_seven.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(6)));
				break;
			case 7:
				vh.tv_eight.setText(currentPgaeTools.get(7).getName());
				vh.iv_eight.setImageResource(currentPgaeTools.get(7).getIcon());
				vh.rl_eight.setOnClickListener(new ItemClickListener(currentPgaeTools.get(7), vh));
				vh.rl_eight.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(7)));
				break;
			case 8:
				vh.tv_nine.setText(currentPgaeTools.get(8).getName());
				vh.iv_nine.setImageResource(currentPgaeTools.get(8).getIcon());
				vh.rl_nine.setOnClickListener(new ItemClickListener(currentPgaeTools.get(8), vh));
				vh.rl_nine.setOnLongClickListener(new ItemLongClickListener(currentPgaeTools.get(8)));
				break;

			default:
				break;
			}

			// These status checks sit inside the slot loop, so they run once per bound slot. Each
			// fires only when its slot holds the expected tool, so none match on the flash-only
			// second page. They override the default icon just set in the switch.
			if (currentPgaeTools.size() > 0&& currentPgaeTools.get(0).getName().equals(context.getString(R.string.wifi))) {
				if (toolUtils.checkWIFI())
					vh.iv_one.setImageResource(R.drawable.wifi_on);
				else
					vh.iv_one.setImageResource(R.drawable.wifi_off);
			}
				
			if (currentPgaeTools.size() > 1&& currentPgaeTools.get(1).getName().equals(context.getString(R.string.gps))) {
			}
				
			if (currentPgaeTools.size() > 2&& currentPgaeTools.get(2).getName().equals(context.getString(R.string.bluetooth))) {
				if (toolUtils.checkBlueTooth())
					vh.iv_three.setImageResource(R.drawable.bluetooth_on);
				else
					vh.iv_three.setImageResource(R.drawable.bluetooth_off);
			}
			
			// The brightness icon comes from the cached level, which setScreenIcon also snaps to
			// its band.
			if (currentPgaeTools.size() > 3&& currentPgaeTools.get(3).getName().equals(context.getString(R.string.screeninsensity))) {
				setScreenIcon(vh.iv_four);
			}
			
			if (currentPgaeTools.size() > 4&& currentPgaeTools.get(4).getName().equals(context.getString(R.string.callvolume))) {
				setCallVolumeIcon(vh.iv_five);
			}
			
			if (currentPgaeTools.size() > 5&& currentPgaeTools.get(5).getName().equals(context.getString(R.string.systemvolume))) {
				setOtherVolumeIcon(vh.iv_six,systemVolume);
			}
			
			if (currentPgaeTools.size() > 6&& currentPgaeTools.get(6).getName().equals(context.getString(R.string.bellvolume))) {
				setOtherVolumeIcon(vh.iv_seven,bellVolume);
			}
			
			// Media has its own mapping because its level runs 0-16 in steps of two.
			if (currentPgaeTools.size() > 7&& currentPgaeTools.get(7).getName().equals(context.getString(R.string.mediavolume))) {
				setMediaVolumeIcon(vh.iv_eight);
			}
			
			if (currentPgaeTools.size() > 8&& currentPgaeTools.get(8).getName().equals(context.getString(R.string.promptvolume))) {
				setOtherVolumeIcon(vh.iv_nine,promptVolume);
			}
			
			
		}

		return convertView;
	}

	public void initData() {
	}

	/**
	 * Holds the views of the nine slots in item_page_tool, each slot having a container, an icon
	 * and a label. It is kept per inflated page, so binding code and click handlers reach the
	 * views without new lookups.
	 */
	private class ViewHolder {
		public RelativeLayout rl_one;
		public RelativeLayout rl_two;
		public RelativeLayout rl_three;
		public RelativeLayout rl_four;
		public RelativeLayout rl_five;
		public RelativeLayout rl_six;
		public RelativeLayout rl_seven;
		public RelativeLayout rl_eight;
		public RelativeLayout rl_nine;

		public ImageView iv_one;
		public ImageView iv_two;
		public ImageView iv_three;
		public ImageView iv_four;
		public ImageView iv_five;
		public ImageView iv_six;
		public ImageView iv_seven;
		public ImageView iv_eight;
		public ImageView iv_nine;

		public TextView tv_one;
		public TextView tv_two;
		public TextView tv_three;
		public TextView tv_four;
		public TextView tv_five;
		public TextView tv_six;
		public TextView tv_seven;
		public TextView tv_eight;
		public TextView tv_nine;
	}

	/**
	 * Bound per slot with the tool and the holder of the page view that showed it, so a click
	 * redraws that view's icon directly instead of waiting for the next getView.
	 */
	private class ItemClickListener implements View.OnClickListener {
		private Tool tool;
		private ViewHolder vh;

		public ItemClickListener(Tool tool, ViewHolder vh) {
			this.tool = tool;
			this.vh = vh;
		}

		@Override
		public void onClick(View v) {
			// Dispatch is by name against the string resources. A tool whose name matches none of
			// them does nothing.
			if (tool != null) {
				if (tool.getName().equals(context.getString(R.string.wifi))) {
					// The new icon follows from the state read before the toggle. The state is not
					// read again after closing or opening.
					if (toolUtils.checkWIFI()) {
						toolUtils.closeWIFI();
						vh.iv_one.setImageResource(R.drawable.wifi_off);
						Toast.makeText(context, "WIFI已经关闭", 1000).show();
					} else {
						toolUtils.openWIFI();
						vh.iv_one.setImageResource(R.drawable.wifi_on);
						Toast.makeText(context, "WIFI已经打开", 1000).show();
					}
				} else if (tool.getName().equals(context.getString(R.string.gps))) {
					// The boolean from openOrCloseGPS only picks which toast appears. The GPS icon
					// is not changed here.
					if (toolUtils.openOrCloseGPS()) {
						Toast.makeText(context, "操作成功", 1000).show();
					} else
						Toast.makeText(context, "操作失败", 1000).show();
				} else if (tool.getName().equals(context.getString(R.string.bluetooth))) {
					if (toolUtils.checkBlueTooth()) {
						toolUtils.closeBlueTooth();
						vh.iv_three.setImageResource(R.drawable.bluetooth_off);
						Toast.makeText(context, "蓝牙已经关闭", 1000).show();
					} else {
						toolUtils.openBlueTooth();
						vh.iv_three.setImageResource(R.drawable.bluetooth_on);
						Toast.makeText(context, "蓝牙已经打开", 1000).show();
					}
				} else if (tool.getName().equals(context.getString(R.string.screeninsensity))) {
					// The system level is read again first, so a brightness change made elsewhere
					// is picked up before stepping.
					screenBrightness = toolUtils.getScreeninsensity();

					// Steps by 32 with wraparound: 100 becomes 132, while 255 becomes 287, which
					// is over 256 and so wraps to 32. A value of 224 becomes exactly 256 and does
					// not wrap.
					screenBrightness = screenBrightness + 32;
					if (screenBrightness > 256)
						screenBrightness = 32;
					// Must run before setScreeninsensity, because it rewrites screenBrightness to
					// the snapped value that is then written. For example, 132 is written as 160.
					setScreenIcon(vh.iv_four);

					toolUtils.setScreeninsensity(screenBrightness);
				} else if (tool.getName().equals(context.getString(R.string.callvolume))) {
					// Cycles 0 to 5: 5 steps to 6 and wraps to 0. The step starts from the cached
					// value, not from a fresh read.
					callVolume = callVolume + 1;
					if(callVolume > 5)
						callVolume = 0;
					toolUtils.setVolume(callVolume, AudioManager.STREAM_VOICE_CALL);
					setCallVolumeIcon(vh.iv_five);
				} else if (tool.getName().equals(context.getString(R.string.systemvolume))) {
					// System, ring and alarm each cycle 0 to 7 the same way and share the
					// setOtherVolumeIcon mapping.
					systemVolume = systemVolume + 1;
					if(systemVolume > 7)
						systemVolume = 0;
					toolUtils.setVolume(systemVolume, AudioManager.STREAM_SYSTEM);
					setOtherVolumeIcon(vh.iv_six,systemVolume);
				} else if (tool.getName().equals(context.getString(R.string.bellvolume))) {
					bellVolume = bellVolume + 1;
					if(bellVolume > 7)
						bellVolume = 0;
					toolUtils.setVolume(bellVolume, AudioManager.STREAM_RING);
					setOtherVolumeIcon(vh.iv_seven,bellVolume);
				} else if (tool.getName().equals(context.getString(R.string.mediavolume))) {
					// Steps by two and forces even results except 15. For example, 5 gives 7 then
					// 6; 13 gives 15, which is kept; 15 gives 17 then 16; 16 gives 18, which is
					// over 16, so 0. Once even, the level stays even until it wraps.
					mediaVolume = mediaVolume +2;
					if(mediaVolume % 2 !=0&&mediaVolume!=15)
						mediaVolume = mediaVolume-1;
					if(mediaVolume > 16)
						mediaVolume = 0;
					toolUtils.setVolume(mediaVolume, AudioManager.STREAM_MUSIC);
					setMediaVolumeIcon(vh.iv_eight);
				} else if (tool.getName().equals(context.getString(R.string.promptvolume))) {
					promptVolume = promptVolume + 1;
					if(promptVolume > 7)
						promptVolume = 0;
					toolUtils.setVolume(promptVolume, AudioManager.STREAM_ALARM);
					setOtherVolumeIcon(vh.iv_nine,promptVolume);
				} else if (tool.getName().equals(context.getString(R.string.flash))) {
					// flash() reports the new state. The icon goes in slot one because flash is
					// the first tool on page two.
					if(toolUtils.flash()){
						vh.iv_one.setImageResource(R.drawable.flash_on);
						Toast.makeText(context, "手电筒已打开，请确认是否支持闪光灯", 1000).show();
					}else{
						vh.iv_one.setImageResource(R.drawable.flash_off);
						Toast.makeText(context, "手电筒关闭", 1000).show();
					}
				}
			}
		}
	}

	/**
	 * A long press opens the system settings screen for the tool, using the same name comparison
	 * as clicks.
	 */
	private class ItemLongClickListener implements View.OnLongClickListener {
		private Tool tool;

		public ItemLongClickListener(Tool tool) {
			this.tool = tool;
		}

		@Override
		public boolean onLongClick(View v) {
			String settings = null;
			if (tool.getName().equals(context.getString(R.string.wifi))) {
				settings = Settings.ACTION_WIFI_SETTINGS;
			} else if (tool.getName().equals(context.getString(R.string.gps))) {
				settings = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
			} else if (tool.getName().equals(context.getString(R.string.bluetooth))) {
				settings = Settings.ACTION_BLUETOOTH_SETTINGS;
			} else if (tool.getName().equals(context.getString(R.string.screeninsensity))) {
				settings = Settings.ACTION_DISPLAY_SETTINGS;
			} else if (tool.getName().equals(context.getString(R.string.callvolume))
					|| tool.getName().equals(context.getString(R.string.systemvolume))
					|| tool.getName().equals(context.getString(R.string.bellvolume))
					|| tool.getName().equals(context.getString(R.string.mediavolume))
					|| tool.getName().equals(context.getString(R.string.promptvolume))) {
				settings = Settings.ACTION_SOUND_SETTINGS;
			}else if (tool.getName().equals(context.getString(R.string.flash))) {
				// Flash maps to no settings action, so settings stays null and only the toast
				// shows.
				Toast.makeText(context, "手电筒不支持长按跳转", 1000).show();
			}

			if (settings != null) {
				// If starting the activity throws, for example when no activity handles the
				// action, the exception is caught and printed and the press has no other effect.
				try {
					context.startActivity(new Intent(settings));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Returning false reports the long press as not consumed.
			return false;
		}
	}
	
	/**
	 * Maps the level into one of eight bands of 32 and rewrites screenBrightness to the top of its
	 * band, so 100 becomes 128 with icon state5. The last band, 225-256, becomes 255. Values above
	 * 256 match no branch and leave both the level and the icon unchanged.
	 */
	public void setScreenIcon(ImageView iv) {
		if (screenBrightness <= 32) {
			screenBrightness = 32;
			iv.setImageResource(R.drawable.state2);
		} else if (screenBrightness > 32 && screenBrightness <= 64) {
			screenBrightness = 64;
			iv.setImageResource(R.drawable.state3);
		} else if (screenBrightness > 64 && screenBrightness <= 96) {
			screenBrightness = 96;
			iv.setImageResource(R.drawable.state4);
		} else if (screenBrightness > 96 && screenBrightness <= 128) {
			screenBrightness = 128;
			iv.setImageResource(R.drawable.state5);
		} else if (screenBrightness > 128 && screenBrightness <= 160) {
			screenBrightness = 160;
			iv.setImageResource(R.drawable.state6);
		} else if (screenBrightness > 160 && screenBrightness <= 192) {
			screenBrightness = 192;
			iv.setImageResource(R.drawable.state7);
		} else if (screenBrightness > 192 && screenBrightness <= 224) {
			screenBrightness = 224;
			iv.setImageResource(R.drawable.state8);
		} else if (screenBrightness > 224 && screenBrightness <= 256) {
			screenBrightness = 255;
			iv.setImageResource(R.drawable.state9);
		}
	}
	
	/**
	 * The six call levels 0-5 map onto a spread of the nine state images. Any other value leaves
	 * the icon as it is.
	 */
	public void setCallVolumeIcon(ImageView iv){
		switch (callVolume) {
		case 0:
			iv.setImageResource(R.drawable.state1);
			break;
		case 1:
			iv.setImageResource(R.drawable.state3);
			break;
		case 2:
			iv.setImageResource(R.drawable.state5);
			break;
			
		case 3:
			iv.setImageResource(R.drawable.state6);
			break;
		case 4:
			iv.setImageResource(R.drawable.state8);
			break;
		case 5:
			iv.setImageResource(R.drawable.state9);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only even levels 0-16 and 15 have icons, matching the values the click handler produces.
	 * Both 15 and 16 show the top image, and other values leave the icon unchanged.
	 */
	public void setMediaVolumeIcon(ImageView iv){
		switch (mediaVolume) {
		case 0:
			iv.setImageResource(R.drawable.state1);
			break;
		case 2:
			iv.setImageResource(R.drawable.state2);
			break;
		case 4:
			iv.setImageResource(R.drawable.state3);
			break;
		case 6:
			iv.setImageResource(R.drawable.state4);
			break;
		case 8:
			iv.setImageResource(R.drawable.state5);
			break;
			
		case 10:
			iv.setImageResource(R.drawable.state6);
			break;
		case 12:
			iv.setImageResource(R.drawable.state7);
			break;
		case 14:
			iv.setImageResource(R.drawable.state8);
			break;
		case 15:
		case 16:
			iv.setImageResource(R.drawable.state9);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shared mapping for the 0-7 streams: level 0 shows state1 and level 1 shows state2. Levels 2
	 * to 7 show the image two steps above the level, so 7 shows state9. Values outside 0-7 leave
	 * the icon unchanged.
	 */
	public void setOtherVolumeIcon(ImageView iv,int volume){
		switch (volume) {
		case 0:
			iv.setImageResource(R.drawable.state1);
			break;
		case 1:
			iv.setImageResource(R.drawable.state2);
			break;
		case 2:
			iv.setImageResource(R.drawable.state4);
			break;
		case 3:
			iv.setImageResource(R.drawable.state5);
			break;
		case 4:
			iv.setImageResource(R.drawable.state6);
			break;
		case 5:
			iv.setImageResource(R.drawable.state7);
			break;
		case 6:
			iv.setImageResource(R.drawable.state8);
			break;
		case 7:
			iv.setImageResource(R.drawable.state9);
			break;
		default:
			break;
		}
	}
}
