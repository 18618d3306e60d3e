/*
 * Bridges Java to the native I_LX_SDK library, which is loaded once when the eager singleton is
 * built. Outgoing work (setup, sending requests, acks and revokes, and encoding) goes through
 * getInstance() to private native methods. The static NotifyCallBack and NotifyNetConnectState
 * pass incoming messages and connection status to the SdkProtocol singleton. Private static
 * getters and setters log each call and forward device details and key-value settings to
 * RMLibHelper. decompress is a standalone zlib helper that uses no shared state.
 */
package com.lx.lxlib;

import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class LXLib {

	/**
	 * Built during class initialization, so the library load in the constructor happens once,
	 * before getInstance can return anything; a failed load is thrown out of class initialization.
	 */
	private static LXLib instance = new LXLib();
	public static final String TAG = LXLib.class.getSimpleName();

	private LXLib() {
		System.loadLibrary("I_LX_SDK");
	}

	public static LXLib getInstance() {
		return instance;
	}

	/**
	 * Inflates a zlib stream 1 KB at a time until the Inflater reports the end. If the data is
	 * invalid or cut short, the input array itself comes back instead of decompressed bytes.
	 */
	public static byte[] decompress(byte[] bs) {
		byte[] output = null;
		Inflater decompresser = new Inflater();
		decompresser.reset();
		decompresser.setInput(bs);
		// This is only the starting capacity; the stream grows as output is written.
		ByteArrayOutputStream o = new ByteArrayOutputStream(bs.length);
		try {
			byte[] buf = new byte[1024];
			while (!decompresser.finished()) {
				int i = decompresser.inflate(buf);
				// Zero bytes produced while more input or a dictionary is needed means the stream
				// can never finish; without this throw the loop would spin forever.
				if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary()))
					throw new DataFormatException("incomplete compressed data");
				o.write(buf, 0, i);
			}
			output = o.toByteArray();
		} catch (Exception e) {
			// fall back to the input unchanged
			output = bs;
			e.printStackTrace();
		} finally {
			try {
				o.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Releases the Inflater's native memory. It is reached on both success and fallback
		// because the catch takes every Exception.
		decompresser.end();
		return output;
	}

	public static void NotifyCallBack(int msgType, int mid, int cid,
			int errCode, byte[] msgIdFullBytes, byte[] data, int dataLen,
			int fromIId, int toIId, long timestamp) {
		// data may be null and is then logged as "null"; every byte array here is decoded with the
		// platform charset.
		YLog.d("" + "mid=:" + mid + " cid:" + cid + " errCode:" + errCode
				+ " msgIdFullBytes:" + new String(msgIdFullBytes) + " data:"
				+ (data != null ? new String(data) : "null") + " len:"
				+ dataLen + " timestamp:" + timestamp);

		// SdkProtocol takes the arguments in another order: the ids first, then the id bytes,
		// timestamp, payload, length and error, with mid and cid last.
		SdkProtocol.getInstance().doReceive(fromIId, toIId, msgIdFullBytes,
				timestamp, data, dataLen, errCode, mid, cid);
	}

	private static void NotifyNetConnectState(int errCode) {
		YLog.d(TAG, "NotifyNetConnectState :" + errCode);
		SdkProtocol.getInstance().onStatusChanged(errCode);
	}

	public void setLocation(double latitude, double longitude) {
	}

	private static String getMacAddress() {
		YLog.d(TAG, "getMacAddress");
		return RMLibHelper.getMacAddress();
	}

	private static String getPhoneType() {
		YLog.d(TAG, "getPhoneType");
		return RMLibHelper.getPhoneType();
	}

	private static String getSimCardNumber() {
		YLog.d(TAG, "getSimCardNumber");
		return RMLibHelper.getSimCardNumber();
	}

	private static String getLocalIp() {
		YLog.d(TAG, "getLocalIp");
		return RMLibHelper.getLocalIp();
	}

	private static String getDeviceNumber() {
		YLog.d(TAG, "getDeviceNumber");
		return RMLibHelper.getDeviceNumber();
	}

	private static int getNetworkType() {
		YLog.d(TAG, "getNetworkType");
		return RMLibHelper.getNetworkType();
	}

	private static boolean getBoolForKey(String key, boolean defValue) {
		YLog.d(TAG, "getBoolForKey:" + key);
		return RMLibHelper.getBoolForKey(key, defValue);
	}

	private static int getIntegerForKey(String key, int defValue) {
		// Reads the value before logging so the log shows the value that is returned;
		// getStringForKey does the same.
		int ret = RMLibHelper.getIntegerForKey(key, defValue);
		YLog.d(TAG, "getIntegerForKey:" + key + ",value:" + ret);
		return ret;
	}

	private static float getFloatForKey(String key, float defValue) {
		YLog.d(TAG, "getFloatForKey:" + key);
		return RMLibHelper.getFloatForKey(key, defValue);
	}

	private static double getDoubleForKey(String key, double defValue) {
		YLog.d(TAG, "getDoubleForKey:" + key);
		return RMLibHelper.getDoubleForKey(key, defValue);
	}

	private static String getStringForKey(String key, String defValue) {
		String ret = RMLibHelper.getStringForKey(key, defValue);
		YLog.d(TAG, "getStringForKey:" + key + ",value:" + ret);
		return ret;
	}

	private static void setBoolForKey(String key, boolean defValue) {
		YLog.d(TAG, "setBoolForKey:" + key);
		RMLibHelper.setBoolForKey(key, defValue);
	}

	private static void setIntegerForKey(String key, int defValue) {
		YLog.d(TAG, "setIntegerForKey:" + key + ",value:" + defValue);
		RMLibHelper.setIntegerForKey(key, defValue);
	}

	private static void setFloatForKey(String key, float defValue) {
		YLog.d(TAG, "setFloatForKey:" + key);
		RMLibHelper.setFloatForKey(key, defValue);
	}

	private static void setDoubleForKey(String key, double defValue) {
		YLog.d(TAG, "setDoubleForKey:" + key);
		RMLibHelper.setDoubleForKey(key, defValue);
	}

	private static void setStringForKey(String key, String defValue) {
		YLog.d(TAG, "setStringForKey:" + key + ",value:" + defValue);
		RMLibHelper.setStringForKey(key, defValue);
	}

	/**
	 * EnDecode works on bs itself. On status 0 the bytes it left there come back as a hex string;
	 * any other status gives null.
	 */
	public String enDecode(byte[] bs, int mode) {
		YLog.d(TAG, "enDecode:" + mode);
		int ret = EnDecode(bs, mode);
		if (ret != 0)
			return null;

		return RMLibHelper.bytesToHexString(bs, new StringBuilder());
	}

	public byte[] enDecodeBytes(byte[] bs, int mode) {
		YLog.d(TAG, "enDecodeBytes:" + mode);
		int ret = EnDecode(bs, mode);
		if (ret != 0)
			return null;

		// Returns the caller's own array, not a copy.
		return bs;
	}

	private static void removeForkey(String key) {
		YLog.d(TAG, "getMacAddress");
		RMLibHelper.removeForkey(key);
	}

	public int create() {
		return Create();
	}

	public int release() {
		return Release();
	}

	public void setNetState(int state) {
		YLog.d(TAG, "setNetState" + state);
		SetNetState(state);
	}

	public int asynRequest(ReqParam param) {
		// 0xFF marks a new request. Any other ack type sends an acknowledgement for the msgId
		// already stored in param.
		if (param.getAckType() == 0xFF) {
			// The native call writes the new message id into this 18-byte buffer; parseMsgId reads
			// characters 8 to 17 of such an id.
			byte[] msgIdFullBytes = new byte[18];
			int ret = SendMsgRequest(param.getMid(), param.getCid(),
					param.getFromIId(), param.getToIId(), param.getData(),
					msgIdFullBytes);
			// The id is kept both as text and as raw bytes, so that later acks and revokes can
			// pass the bytes back to native code.
			param.setMsgId(new String(msgIdFullBytes));
			param.setMsgIdFullBytes(msgIdFullBytes);
			// The request path returns the native status as it is, while the ack path maps true
			// and false to 1 and 0, so the int means different things on the two paths.
			return ret;
		}

		else
			return SendMsgAck(param.getMsgIdFullBytes(), param.getData(),
					param.getMid(), param.getCid(), param.getFromIId(),
					param.getToIId()) == true ? 1 : 0;
	}

	public int asynRevokeRequest(ReqParam param) {
		// Same true to 1, false to 0 mapping as the ack branch of asynRequest.
		return SendRevokeMsgRequest(param.getMsgIdFullBytes(), param.getData(),
				param.getMid(), param.getCid(), param.getFromIId(),
				param.getToIId()) == true ? 1 : 0;
	}

	/**
	 * Parses the 10 bytes at offsets 8 to 17 as hexadecimal; for example, "000000001a" gives 26.
	 * Non-hex text throws NumberFormatException, and an array shorter than 18 bytes throws an
	 * index exception.
	 */
	private static long parseMsgId(byte[] msgIdFullBytes) {
		String str = new String(msgIdFullBytes, 8, 10);
		YLog.d("dev", "mid=0x msgId:" + str);

		return Long.parseLong(str, 16);
	}

	/**
	 * The argument is logged, then passed to InitSDK as bytes in the platform charset.
	 */
	public int initLib(String night) {
		YLog.d(night);
		return InitSDK(night.getBytes());
	}

	/**
	 * enDecode and enDecodeBytes treat 0 as success and any other value as failure.
	 */
	private native int EnDecode(byte[] data, int mode);

	private native void SetLocation(byte[] data);

	private native int Create();

	private native int Release();

	private native int InitSDK(byte[] data);

	private native void SetNetState(int netState);

	private native boolean SendMsgAck(byte[] msgId, byte[] data, int mid,
			int cid, int fromIId, int toIId);

	private native int SendMsgRequest(int mid, int cid, int fromIId, int toIId,
			byte[] data, byte[] msgId);

	private native boolean SendRevokeMsgRequest(byte[] msgId, byte[] data,
			int mid, int cid, int fromIId, int toIId);

	private native void GetIDResult(byte[] data);
}
