/*
 * Shows toasts from any thread by posting to a main-looper handler and reusing one Toast, so a new
 * message replaces the visible text instead of queueing another toast. The overloads without a
 * context use an application context read from YueyunClient when the class first loads, so that
 * client must be set up before ToastUtils is first touched. Every overload ends in one of the two
 * three-argument methods, which place the toast at the bottom, raised by a quarter of the screen
 * height.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class ToastUtils {

	private static Handler handler = new Handler(Looper.getMainLooper());
	private static Context mContext = YueyunClient.getInstance().getAppContext();
	private static Toast toast = null;

	public static final String TAG = ToastUtils.class.getSimpleName();

	private ToastUtils() {
	}

	public static void showMessage(final String msg) {
		showMessage(mContext, msg, Toast.LENGTH_SHORT);
	}

	public static void showMessage(int id) {
		showMessage(mContext, id, Toast.LENGTH_SHORT);
	}

	public static void showMessage(Context context, String msg) {
		showMessage(context, msg, Toast.LENGTH_SHORT);
	}

	public static void showMessage(Context context, int id) {
		showMessage(context, id, Toast.LENGTH_SHORT);
	}

	public static void showMessage(final Context context, final String msg,
								   final int duration) {
		handler.post(new Runnable()
			{
				public void run() {
					Log.d(TAG, "showMessage1: " + msg);
					if (toast == null) {
						// The first call's application context creates the shared toast; later calls
						// only swap its text.
						toast = Toast.makeText(context.getApplicationContext(), msg, duration);
					} else {
						toast.setText(msg);
						toast.setDuration(duration);
					}
					toast.setGravity(Gravity.BOTTOM, 0, UIUtils.getScreenHeight()/4);
					toast.show();
				}
			});
	}



	public static void showMessage(final Context context, final int id,
								   final int duration) {
		handler.post(new Runnable()
		{
			public void run() {
				Log.d(TAG, "showMessage2: " + id);
				// Same shared-toast handling as the String overload, with the text taken from a
				// string resource id.
				if (toast == null) {
					toast = Toast.makeText(context.getApplicationContext(), id, duration);
				} else {
					toast.setText(id);
					toast.setDuration(duration);
				}
				toast.setGravity(Gravity.BOTTOM, 0, UIUtils.getScreenHeight()/4);
				toast.show();
			}
		});
	}

	/**
	 * A flag of 0 shows errId; any other flag shows okId, both with the short duration.
	 */
	public static void showMessage(int flag, int errId, int okId) {
		if(flag == 0 ) {
			showMessage(errId);
		} else {
			showMessage(okId);
		}
	}

}
