package com.dravivan.sdklib.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.concurrent.CountDownLatch;

/**
 * Calls the SDK the way the login, register and account screens do and waits for the answer the
 * backend stand-in sends back (callbacks arrive on the main looper, which the test idles).
 */
public final class SdkJobs {

    private static final java.util.Random RANDOM = new java.util.Random();

    /** The outcome of one request: data on success, the error code otherwise. */
    public static final class Result<T> {
        private final CountDownLatch done = new CountDownLatch(1);
        public volatile T data;
        public volatile int err = Integer.MIN_VALUE;

        public void ok(T d) {
            data = d;
            err = 0;
            done.countDown();
        }

        public void fail(int e) {
            err = e;
            done.countDown();
        }

        /** Waits for the answer; returns its error code (0 = success). */
        public int await() {
            waitUntil(() -> done.getCount() == 0, "no answer");
            return err;
        }

        public T awaitOk() {
            assertEquals("error code", 0, await());
            return data;
        }

        public INotifyCallBack.CommonCallback common() {
            return new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    ok(null);
                }

                @Override
                public void callbackErr(int errorCode) {
                    fail(errorCode);
                }
            };
        }

        @SuppressWarnings("unchecked")
        public IAuthCallback.GetCodeCallback code() {
            return new IAuthCallback.GetCodeCallback() {
                @Override
                public void callbackErr(int errorCode) {
                    fail(errorCode);
                }

                @Override
                public void callbackSucc(String code) {
                    ok((T) code);
                }
            };
        }
    }

    public interface Condition {
        boolean holds();
    }

    /** Idles the main looper until the condition holds (15 s at most). */
    public static void waitUntil(Condition c, String what) {
        waitUntil(c, what, 15000);
    }

    public static void waitUntil(Condition c, String what, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK as the Application (XiaoFuApplication) started it, with all the app's modules. */
    public static YueyunClient client() {
        releaseClickGuard();
        return YueyunClient.getInstance();
    }

    /**
     * ButterKnife shuts its click guard on a click and queues its reopening on the main looper;
     * Robolectric empties that queue between tests, so a test that ended right after a click would
     * leave every later click in this sandbox unanswered.
     */
    private static void releaseClickGuard() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no account has yet (the backend state outlives the test run). */
    public static String newPhone() {
        return "1" + (3000000000L + (long) (RANDOM.nextDouble() * 6999999999L));
    }

    public static String getCode(String phone) {
        Result<String> r = new Result<>();
        client().getAuthService().reqGetCode2(phone, r.code());
        return r.awaitOk();
    }

    /** Registers phone with password pwd and nick, as the register screen does. */
    public static void register(String phone, String pwd, String nick) {
        String code = getCode(phone);
        Result<Object> r = new Result<>();
        client().getAuthService().reqRegist(phone, pwd, code, nick, "", r.common());
        r.awaitOk();
    }

    /**
     * Password login as the login screen does it; returns the error code. On success it waits
     * until the modules' data sync after the login has ended (status 1028), as a user reaches the
     * main screen's data before doing anything else.
     */
    public static int login(String phone, String pwd) {
        Result<Object> r = new Result<>();
        client().getAuthService().reqLogin(phone, pwd, true, true, r.common());
        int err = r.await();
        if (err == 0) {
            awaitSync();
        }
        return err;
    }

    /** Waits until the data sync that follows a login has ended. */
    public static void awaitSync() {
        // each module's sync may wait up to 4 s for its turn (BaseServiceProcess.syncModuleDataOrderly)
        waitUntil(() -> client().getProtocolStatus() == SdkDefine.STATUS_SYNC_DATA_COMPLETE, "sync end", 60000);
    }

    /** The session user's basic info, as the mine screens ask for it. */
    public static IUserBasicBean selfInfo() {
        Result<IUserBasicBean> r = new Result<>();
        client().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean b) {
                r.ok(b);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    public static int logout() {
        Result<Object> r = new Result<>();
        client().getAuthService().reqLogout(r.common());
        return r.await();
    }

    /** Logs out when a session is open, as the login screens do before a new login. */
    public static void logoutIfLogged() {
        if (client().isLoginStatus()) {
            assertEquals(0, logout());
        }
    }

    private SdkJobs() {
    }
}
