package com.pelvenix.acm.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 手机摇一摇监听: listens to the accelerometer from construction on and reports a shake when the
 * acceleration changes by more than SHAKE_THRESHOLD between two readings; one shake is reported
 * at most once a second.
 */
public class ShakeListener implements SensorEventListener {
	private static final float SHAKE_THRESHOLD = 15f; // m/s²
	private static final long SHAKE_INTERVAL = 1000; // ms

	private SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	private float[] last;
	/**
	 * Starts one interval in the past, so the first shake is reported at once.
	 */
	private long lastShakeTime = -SHAKE_INTERVAL;

	public interface OnShakeListener {
		void onShake();
	}

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			// Without an accelerometer nothing is registered and no shake is ever reported.
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void setOnSakeListener(OnShakeListener listener) {
		this.onShakeListener = listener;
	}

	public void stop() {
		// After this no readings arrive, and nothing here registers the listener again.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Copied because the system may reuse the event and its array for later readings.
		float[] now = event.values.clone();
		if (last != null) {
			float dx = now[0] - last[0], dy = now[1] - last[1], dz = now[2] - last[2];
			long time = SystemClock.uptimeMillis();
			// Length of the change vector: a jump from (0, 9.8, 0) to (12, -2, 3) gives about
			// 17.1, which is above 15.
			if (Math.sqrt(dx * dx + dy * dy + dz * dz) > SHAKE_THRESHOLD
					&& time - lastShakeTime >= SHAKE_INTERVAL && onShakeListener != null) {
				lastShakeTime = time;
				onShakeListener.onShake();
			}
		}
		// Updated on every reading, so a change is measured between consecutive readings rather
		// than against rest.
		last = now;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
