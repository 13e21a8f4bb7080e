package com.pelvenix.acm.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.WindowManager;

import com.pelvenix.acm.activity.MainActivity;
import com.pelvenix.acm.activity.ToolsManagerActivity;

/**
 * 工具操作: each tool's switch, done through the system's managers and settings
 */
public class ToolUtils {
	private MainActivity mainActivity;
	private WifiManager wifiManager;
	private BluetoothAdapter bluetoothAdapter;
	private AudioManager audioManager;
	private LocationManager locationManager;
	private ContentResolver resolver;
	private Camera camera; // open while the torch is on

	public ToolUtils(MainActivity mainActivity, ToolsManagerActivity toolsActivity) {
		this.mainActivity = mainActivity;
		// Taken from the application context, so the manager holds no reference to this activity.
		wifiManager = (WifiManager) mainActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// Null on a device without Bluetooth, which is why every Bluetooth method checks it.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		audioManager = (AudioManager) mainActivity.getSystemService(Context.AUDIO_SERVICE);
		locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
		resolver = mainActivity.getContentResolver();
	}

	public boolean checkWIFI() {
		return wifiManager.isWifiEnabled();
	}

	public void openWIFI() {
		wifiManager.setWifiEnabled(true);
	}

	public void closeWIFI() {
		wifiManager.setWifiEnabled(false);
	}

	public boolean checkBlueTooth() {
		return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
	}

	public void openBlueTooth() {
		if (bluetoothAdapter != null) {
			bluetoothAdapter.enable();
		}
	}

	public void closeBlueTooth() {
		if (bluetoothAdapter != null) {
			bluetoothAdapter.disable();
		}
	}

	/**
	 * Switches GPS the other way through the system's location mode; true when the system took the
	 * change, false when it refused (the mode needs WRITE_SECURE_SETTINGS).
	 */
	public boolean openOrCloseGPS() {
		try {
			boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			Settings.Secure.putInt(resolver, Settings.Secure.LOCATION_MODE, enabled
					? Settings.Secure.LOCATION_MODE_OFF : Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
			// Success is read back from the provider instead of taken from putInt, so a change the
			// system ignored reports false.
			return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) != enabled;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A stored brightness only takes effect while the system is in manual mode.
	 */
	public void setScreeninsensityManual() {
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * The system brightness, 0 to 255; 255 when the system has none stored.
	 */
	public int getScreeninsensity() {
		return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	/**
	 * Stores the brightness in the system settings and applies it to this window at once.
	 */
	public void setScreeninsensity(int brightness) {
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
		WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
		// Window brightness runs from 0 to 1: 128 gives about 0.5.
		lp.screenBrightness = brightness / 255f;
		mainActivity.getWindow().setAttributes(lp);
	}

	public int getVolume(int stream) {
		return audioManager.getStreamVolume(stream);
	}

	public void setVolume(int volume, int stream) {
		// Flag 0 changes the volume without showing the system's volume panel.
		audioManager.setStreamVolume(stream, volume, 0);
	}

	/**
	 * Turns the camera's torch on when it is off and off when it is on; true when it is now on.
	 */
	public boolean flash() {
		try {
			if (camera == null) {
				// The torch needs an open camera with a running preview; the camera stays in the
				// field until the torch is turned off.
				camera = Camera.open();
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
				camera.startPreview();
			} else {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(parameters);
				camera.stopPreview();
				// Releasing the camera lets other apps open it again.
				camera.release();
				camera = null;
			}
		} catch (Exception e) {
			// No camera, or one in use elsewhere: the torch stays off.
			if (camera != null) {
				camera.release();
			}
			camera = null;
		}
		return camera != null;
	}
}
