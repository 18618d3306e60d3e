/*
 * Plays notification feedback through one shared instance: a SoundPool clip registered by resource
 * id, a system notification ringtone chosen from preferences, or a vibration pattern. The pool,
 * the id-to-sound map and the last-play time are static, while the stream id, ringtone manager and
 * cursor belong to the instance ins. play accepts at most one call per two seconds and checks the
 * voice, ringtone and shake settings. playDefault ignores settings and falls back to vibration
 * only in silent mode. stopPlay halts what is sounding, and releaseSoundPool frees the pool so the
 * next play builds it again.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.SparseIntArray;

import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

public class SoundUtil {
	private static SoundPool spool;
	private static SparseIntArray soundSrc;
	public static SoundUtil ins = new SoundUtil();
	private static long lastPlayTime = 0L;
	private int currentStream = -1;

	private SoundUtil() {
		
	}

	private Cursor cursor;
	private RingtoneManager ringtoneManager;
	
	/**
	 * Replaces both the pool and the map on every call, so only the id passed last is playable.
	 * The pool holds one stream on the notification stream type.
	 */
	public synchronized void initSoundResource(Context context, int id) {
		spool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
		soundSrc = new SparseIntArray();
		soundSrc.put(id,
				spool.load(context, id, 1));
		initRingtoneManager(context);
	}

	private void initRingtoneManager(Context context) {
		ringtoneManager = new RingtoneManager(context);
		ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
		ringtoneManager.setStopPreviousRingtone(true);
	}

	public synchronized void playDefault(Context context, int res) {
		boolean vibrante = false;
		AudioManager mgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (mgr.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			vibrante = true;
		}

		if (vibrante) {
			vibrate(context);
			return;
		}

		if (spool == null) {
			initSoundResource(context, res);
		}

		// A res other than the one the pool was built with returns -1 here, and nothing plays.
		Integer soundId = soundSrc.get(res, -1);
		if (-1 != soundId) {
			currentStream = spool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
		}
	}

	/**
	 * 
	 * @param context
	 * @param res 接收消息
	 */
	public synchronized void play(Context context, int res) {
		long allowPlayTime = DateUtil.currentTime();
		// Calls within 2000 ms of the last accepted one are dropped. The time is recorded before
		// any setting is checked, so a call that ends up silent still starts a new window.
		if(allowPlayTime - lastPlayTime < 2000) {
			return;
		} else {
			lastPlayTime = allowPlayTime;
		}

		Boolean isVoice = (Boolean) SPUtils.get("user_setting_voice",true);

		if(isVoice) {
			SharedPreferences sp = context.getSharedPreferences("ring",Context.MODE_PRIVATE);
			int rid = sp.getInt("ring",0);



			boolean vibrante = false;
			AudioManager mgr = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			if (mgr.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				vibrante = true;
			}



			// A stored ring of 0 means the pooled clip; any other value n picks the notification
			// ringtone at position n-1 in the system list.
			if(rid == 0) {
				if(!vibrante) {
					if (spool == null) {
						initSoundResource(context, res);
					}

					Integer soundId = soundSrc.get(res, -1);
					if (-1 != soundId) {
						currentStream = spool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
					}
				}
			} else {
				if (!vibrante) {
					if (ringtoneManager == null) {
						initRingtoneManager(context);
					}
					ringtoneManager.stopPreviousRingtone();
					// getCursor must run before getRingtone(position), since the position lookup
					// reads the manager's cursor.
					cursor = ringtoneManager.getCursor();
					Ringtone r = ringtoneManager.getRingtone(rid - 1);
					r.play();
				}
			}
		}


		// Shake is checked independently of the voice setting and silent mode, and defaults to
		// off.
		Boolean isShake = (Boolean) SPUtils.get("user_setting_shake",false);
		if(isShake) {
			vibrate(context);
			return;
		}

	}

	private void vibrate(Context context) {
		Vibrator vibrator =  (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		long[] pattern = {100,400,100,400};   // 停止 开启 停止 开启
		// Repeat index -1 plays the pattern once: 100 ms off, 400 on, 100 off, 400 on, one second
		// in total.
		vibrator.vibrate(pattern,-1);
	}

	public synchronized void stopPlay() {
		if(ringtoneManager != null) {
			ringtoneManager.stopPreviousRingtone();
		}
		if (spool == null) {
			return;
		}

		// Resetting to -1 makes a second stopPlay a no-op for the pool.
		if (-1 != currentStream) {
			spool.stop(currentStream);
			currentStream = -1;
		}
	}

	public synchronized void releaseSoundPool() {
		if(spool != null) {
			spool.release();
		}
		// Nulling the pool makes the next play or playDefault rebuild it with that call's res.
		spool = null;
		if(cursor != null) {
			cursor.close();
		}
	}
}
