/*
 * Drives the account jobs of the app's screens through IAuthService and the SdkJobs helpers,
 * against a running backend, and checks the error codes and session state that come back. Each
 * test starts from setUp with a fresh auth service and no open session. Accounts persist on the
 * backend between runs, so every test registers a new random phone from newPhone. A test that logs
 * in waits for the data sync after the login (awaitSync) before it reads session data.
 */
package com.dravivan.sdklib.module.auth;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.getCode;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.utils.MD5Utils;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account jobs of the login, register, password and settings screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    private IAuthService auth;

    @Before
    public void setUp() {
        // client() also reopens ButterKnife's click guard before returning the SDK.
        auth = client().getAuthService();
        // Without this, a session left by an earlier test would make the tourist check and the
        // isLoginStatus checks below depend on test order.
        logoutIfLogged();
    }

    @Test
    public void touristLogin() {
        SdkJobs.Result<Object> r = new SdkJobs.Result<>();
        auth.reqTouristLogin(r.common());
        r.awaitOk();
        // reqTouristLogin is called directly rather than through login(), so the wait for the sync
        // to end is done here before the self id is read.
        SdkJobs.awaitSync();
        assertTrue(auth.getSelfId() > 0);
        assertTrue(client().isTouristLogin());
    }

    @Test
    public void passwordLogin() {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        assertEquals(0, login(phone, "secret1"));
        // After a password login the self id is set and the tourist flag is off.
        assertTrue(auth.getSelfId() > 0);
        assertFalse(client().isTouristLogin());
        // The nick and phone given at registration come back through the Friend service's
        // self-info request.
        IUserBasicBean self = SdkJobs.selfInfo();
        assertEquals("Ann", self.getUserName());
        assertEquals(phone, self.getCellPhone());
    }

    @Test
    public void loginRefusesWrongPasswordUnknownAccountAndWrongCode() {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        assertEquals(ErrorCode.ERRCODE_USERNAMEPWDERR, login(phone, "secret2"));
        // A phone from newPhone was never registered, and the backend answers code 8 for it.
        assertEquals(8, login(newPhone(), "secret1"));
        // Neither refused login opened a session.
        assertFalse(client().isLoginStatus());
        getCode(phone);
        SdkJobs.Result<Object> r = new SdkJobs.Result<>();
        // A code was requested, but "x" is sent in its place, so the login is refused with 6.
        auth.reqCodeLogin(phone, "x", true, true, r.common());
        assertEquals(6, r.await());
        // a new phone with a wrong code gets no account
        String stranger = newPhone();
        getCode(stranger);
        SdkJobs.Result<Object> s = new SdkJobs.Result<>();
        auth.reqCodeLogin(stranger, "x", true, true, s.common());
        assertEquals(6, s.await());
        SdkJobs.Result<Object> free = new SdkJobs.Result<>();
        auth.reqCheckPhoneNumRegist(stranger, free.common());
        // The check succeeds, which shows that the refused code login did not register the
        // stranger's phone.
        free.awaitOk();
    }

    @Test
    public void codeLoginWithTheCodeFromTheGetCodeReply() {
        String phone = newPhone();
        register(phone, "secret1", "Bob");
        // getCode returns the code carried in the get-code reply, so this login uses a code the
        // backend accepts.
        String code = getCode(phone);
        SdkJobs.Result<Object> r = new SdkJobs.Result<>();
        auth.reqCodeLogin(phone, code, true, true, r.common());
        r.awaitOk();
        SdkJobs.awaitSync();
        assertTrue(auth.getSelfId() > 0);
        // the login reply's password token is kept for auto-login and the password check
        assertEquals(MD5Utils.md5("secret1"), SdkProtocol.getProtocolSP().getString("SHARE_KEY_PASSWORD", ""));
    }

    @Test
    public void registerAndPhoneAlreadyRegistered() {
        String phone = newPhone();
        SdkJobs.Result<Object> free = new SdkJobs.Result<>();
        auth.reqCheckPhoneNumRegist(phone, free.common());
        free.awaitOk();
        register(phone, "secret1", "Cid");
        SdkJobs.Result<Object> taken = new SdkJobs.Result<>();
        auth.reqCheckPhoneNumRegist(phone, taken.common());
        // Once the phone is registered, the same check fails with ERRCODE_PHONEISREGIST instead of
        // succeeding.
        assertEquals(ErrorCode.ERRCODE_PHONEISREGIST, taken.await());
        SdkJobs.Result<Object> again = new SdkJobs.Result<>();
        auth.reqRegist(phone, "other", getCode(phone), "Cid2", "", again.common());
        assertEquals(ErrorCode.ERRCODE_PHONEISREGIST, again.await());
        // The refused second registration left the first password working.
        assertEquals(0, login(phone, "secret1"));
    }

    @Test
    public void forgotPassword() {
        String phone = newPhone();
        register(phone, "secret1", "Dee");
        SdkJobs.Result<Object> r = new SdkJobs.Result<>();
        auth.reqGetBackPassword(phone, getCode(phone), "secret9", r.common());
        r.awaitOk();
        // After the reset, the old password is refused and only the new one logs in.
        assertEquals(ErrorCode.ERRCODE_USERNAMEPWDERR, login(phone, "secret1"));
        assertEquals(0, login(phone, "secret9"));
    }

    @Test
    public void changeLoginPassword() {
        String phone = newPhone();
        register(phone, "secret1", "Eve");
        assertEquals(0, login(phone, "secret1"));
        SdkJobs.Result<Object> r = new SdkJobs.Result<>();
        // as ModifyLoginPwdPresenter calls it: (new, old)
        auth.reqModifyPassword("secret5", "secret1", r.common());
        r.awaitOk();
        // Logging out first lets the logins below check the changed password from the backend, not
        // from the open session.
        logoutIfLogged();
        assertEquals(ErrorCode.ERRCODE_USERNAMEPWDERR, login(phone, "secret1"));
        assertEquals(0, login(phone, "secret5"));
    }

    @Test
    public void logout() {
        String phone = newPhone();
        register(phone, "secret1", "Fay");
        assertEquals(0, login(phone, "secret1"));
        assertNotEquals(0, auth.getSelfId());
        // The logout callback reports success (0) before the session is cleared, so the self id
        // and login state are polled below rather than asserted at once.
        assertEquals(0, SdkJobs.logout());
        // the session is cleared on the auth thread right after the callback is posted
        SdkJobs.waitUntil(() -> auth.getSelfId() == 0 && !client().isLoginStatus(), "session cleared");
    }
}
