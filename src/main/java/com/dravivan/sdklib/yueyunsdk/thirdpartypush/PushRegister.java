package com.dravivan.sdklib.yueyunsdk.thirdpartypush;

import android.app.Application;

/**
 * A vendor push channel: registers the app, keeps the push token the auth report sends.
 */
public interface PushRegister {

    void register(Application application);

    void handleGetToken(String token);

    void resetToken();

    void saveToken();

    String getToken();

    boolean tokenChanged();
}
