package com.dravivan.sdklib.yueyunsdk;

/**
 * Callback the SDK posts its results and notifications to, on the main thread. Requests get a
 * {@link UIData}; a few notifiers get the raw object.
 */
public interface INotifyCallBack<T> {

    void notifyCallBack(T t);

    /**
     * Splits a UIData into success (error code 0, with the data) or failure (the error code).
     */
    abstract class CommonAbsCallback<T> implements INotifyCallBack<UIData> {

        public abstract void callbackSucc(T data);

        public abstract void callbackErr(int errorCode);

        @SuppressWarnings("unchecked")
        @Override
        public void notifyCallBack(UIData uiData) {
            if (uiData.getErrorCode() == 0) {
                callbackSucc((T) uiData.getData());
            } else {
                callbackErr(uiData.getErrorCode());
            }
        }
    }

    /**
     * A CommonAbsCallback whose success carries no data.
     */
    abstract class CommonCallback extends CommonAbsCallback<Object> {

        public abstract void callbackSucc();

        @Override
        public final void callbackSucc(Object data) {
            callbackSucc();
        }
    }
}
