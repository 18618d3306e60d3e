/*
 * Turns accelerometer readings into focus requests. onStart registers this object for
 * accelerometer events. Each onSensorChanged compares the reading with the previous one, and once
 * a large change is followed by more than STILL_MS of small changes, it calls the
 * CameraFocusListener. lockFocus and unlockFocus gate that call without stopping the sensor, and
 * onStop unregisters. getInstance hands out one shared instance built from the application
 * context.
 */
package com.elnovio.medialib.video;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * Watches the accelerometer while the camera runs: after the phone has moved and comes to rest
 * again, the CameraFocusListener is asked to focus, unless focusing is locked.
 */
public class SensorController implements SensorEventListener {

    /**
     * Movement on any axis above this (m/s^2) counts as the phone moving.
     */
    private static final float MOVE_THRESHOLD = 1.4f;
    /**
     * The phone must stay still this long before a refocus.
     */
    private static final long STILL_MS = 500;

    /**
     * Created lazily by getInstance; the private constructor allows no other instance.
     */
    private static SensorController instance;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private CameraFocusListener cameraFocusListener;

    private boolean focusLocked = false;
    /**
     * True from a large change until the still period has passed; it makes sure a focus request
     * follows a movement and never plain stillness.
     */
    private boolean moving = false;
    /**
     * False until the first reading after onStart has filled lastX, lastY and lastZ.
     */
    private boolean hasLast = false;
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * Time of the latest reading that counted as movement; the still period is measured from it.
     */
    private long stillSince = 0;

    private SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Stays null on a device without an accelerometer, and onStart then registers nothing.
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static synchronized SensorController getInstance() {
        if (instance == null) {
            instance = new SensorController(YueyunClient.getInstance().getAppContext());
        }
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        this.cameraFocusListener = listener;
    }

    /**
     * Resets the motion state and the lock on each start, so a lock set in an earlier session does
     * not carry over.
     */
    public void onStart() {
        hasLast = false;
        moving = false;
        focusLocked = false;
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onStop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
        }
    }

    public boolean isFocusLocked() {
        return focusLocked;
    }

    public void lockFocus() {
        focusLocked = true;
    }

    public void unlockFocus() {
        focusLocked = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        // The first reading only sets the baseline, so it is never compared with values left from
        // an earlier session.
        if (!hasLast) {
            hasLast = true;
        } else {
            // Largest per-axis change between two consecutive readings, not from a rest position:
            // for example (0, 9.8, 0) then (1.5, 9.0, 0.2) gives 1.5, above 1.4, so it counts as
            // movement.
            float delta = Math.max(Math.abs(x - lastX), Math.max(Math.abs(y - lastY), Math.abs(z - lastZ)));
            if (delta > MOVE_THRESHOLD) {
                moving = true;
                stillSince = now;
            } else if (moving && now - stillSince > STILL_MS) {
                moving = false;
                // moving is already cleared, so while locked this refocus is dropped rather than
                // deferred.
                if (!focusLocked && cameraFocusListener != null) {
                    cameraFocusListener.onFocus();
                }
            }
        }
        // Stored on every reading, so the next delta is always against the immediately preceding
        // one.
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CameraFocusListener {
        void onFocus();
    }
}
