/*
 * Hosts the login screen as a two-page pager (password login and code login) and handles upgrade
 * prompts raised by the auth service. onCreate binds views, builds the page list and sets up the
 * pager. When the activity was started with the "kicked" extra, it also shows a notice. It then
 * registers loginErrNotify, which sends the version info to checkUpdate when login fails with
 * error 261 and an upgrade is pending. checkUpdate shows one update dialog per instance; for a
 * forced update, tapping it, pressing back or dismissing it finishes the activity and releases the
 * application. onDestroy unregisters the listener and requests a tourist login unless the client
 * is logged in or a fragment cleared needTouristLogin.
 */
package com.elnovio.bzin.ui.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.XiaoFuApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;

import java.util.ArrayList;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * getPageTitle reads these titles by position, so the array must hold at least as many entries
     * as mFragments has pages (two).
     */
    @BindArray(R.array.login_array)
    String[] mTitles;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The dialog currently shown by showUpdateVersionDialog; a new dialog replaces it, and
     * onDestroy dismisses it.
     */
    private Dialog updateDialog;
    /**
     * Set once the first dialog has been shown; after that, checkUpdate returns early, so one
     * activity instance prompts at most once.
     */
    private boolean isUpdateDone;


    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so it reacts only while
     * this activity is alive.
     */
    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int errorCode) {
            // 261: login rejected, a newer version may be required
            if (errorCode == 261) {
                VersionInfo versionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
                // Only a non-null version info with a non-zero upgrade indicator reaches
                // checkUpdate, which then applies its own noUpdate and once-only checks.
                if (null != versionInfo && versionInfo.getUpgradeIndicator() != 0) {
                    checkUpdate(versionInfo);
                }
            }

        }
    };


    /**
     * Page order matters: index 0 is password login and index 1 is code login, and selectTab and
     * initViews both rely on these indices.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }


    /**
     * PwdLoginFragment passes 1 here to move the user to code login.
     */
    public void selectTab(int tab) {

        vp.setCurrentItem(tab);


    }

    public void showUpdateVersionDialog(String updateMsg, boolean forceUpdate, View.OnClickListener onClickListener, DialogInterface.OnKeyListener onKeyListener, DialogInterface.OnDismissListener onDismissListener) {

        // Dismissing any earlier dialog first keeps only one update dialog open, with this field
        // pointing at it.
        if (null != updateDialog) {
            updateDialog.dismiss();
            updateDialog = null;
        }


        DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams("", updateMsg, onClickListener, onDismissListener);
        dialogParams.setKeyListener(onKeyListener);
        updateDialog = DialogUtil.showUpdateVersionDialog(this, dialogParams);


        // A forced update makes the dialog non-cancelable, so back and outside touches do not
        // close it, though the key listener still receives the back key.
        if (forceUpdate) {
            updateDialog.setCancelable(false);
        }
    }

    public void checkUpdate(final VersionInfo versionInfo) {
        // Shows nothing for null info, for info that reports no update, or once a dialog has
        // already been shown.
        if (null == versionInfo || versionInfo.noUpdate() || isUpdateDone) {
            return;
        }


        showUpdateVersionDialog(versionInfo.getUpgradeDesc(), versionInfo.forceUpdate(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String updateUrl = versionInfo.getUpgradeUrl();

                if (!TextUtils.isEmpty(updateUrl)) {
                    Uri uri = Uri.parse(updateUrl);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                updateDialog.dismiss();
                // For a forced update, the tap also finishes this activity and releases the
                // application after opening the download page, so the user cannot carry on without
                // updating.
                if (versionInfo.forceUpdate()) {
                    finish();
                    XiaoFuApplication.getInstance().release();
                }

            }
        }, new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (versionInfo.forceUpdate()) {
                        finish();
                        XiaoFuApplication.getInstance().release();
                    }
                }
                // Returning false leaves the key unconsumed, so normal key handling continues
                // after the forced-update exit.
                return false;
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateDialog.dismiss();

                if (versionInfo.forceUpdate()) {
                    finish();
                    XiaoFuApplication.getInstance().release();
                }
            }
        });


        isUpdateDone = true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Views must be bound before initViews runs, because it uses vp.
        ButterKnife.bind(this);

        restoreFragment();

        initTitle();

        initViews();

        // When the launching intent carries "kicked" set to true, a one-button dialog shows the
        // kicked message over the login page.
        if (getIntent().getBooleanExtra("kicked", false)) {
            DialogUtil.showOneButtonDialog(this, new DialogUtil.DialogParams(null, getString(R.string.kicked), null));
        }


        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
    }

    private void restoreFragment() {
        Log.d(TAG, "restoreFragment: ");
        mFragments.add(new PwdLoginFragment());
        mFragments.add(new CodeLoginFragment());

    }

    /**
     * Defaults to true, which makes onDestroy fall back to a tourist login; PwdLoginFragment
     * clears it after a successful login so that fallback is skipped.
     */
    boolean needTouristLogin = true;

    public void setNeedTouristLogin(boolean needTouristLogin) {
        this.needTouristLogin = needTouristLogin;
    }

    private void initTitle() {

    }

    private void initViews() {

        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mPagerAdapter);

        // With two pages and a limit of one, both fragments stay alive while either one is shown.
        vp.setOffscreenPageLimit(1);
        // The screen opens on page 1, the code login, not on password login.
        vp.setCurrentItem(1);


    }


    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

    }


    /**
     * FragmentPager的适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as mFragments, so mTitles[position] must exist for every page.
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in restoreFragment instead of creating new ones.
            return mFragments.get(position);
        }


    }


    @Override
    protected void onDestroy() {
        // Closes any update dialog still showing before the activity goes away.
        if (null != updateDialog) {
            updateDialog.dismiss();
        }

        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        // Example: leaving with needTouristLogin still true and isLoginStatus() false sends
        // reqTouristLogin with a null callback; after a successful password login the flag is
        // false, so nothing is sent.
        if (needTouristLogin && !YueyunClient.getInstance().isLoginStatus()) {
            YueyunClient.getInstance().getAuthService().reqTouristLogin(null);
        }
        super.onDestroy();
    }
}
