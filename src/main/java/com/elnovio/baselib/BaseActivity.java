/*
 * Shared base for the app's screens. Each subclass gets a white immersive status bar, a
 * DialogHelper for alerts, progress and menus, soft-keyboard helpers, and slide or zoom
 * transitions on every start and finish. onCreate runs registNotifiers, the status bar setup,
 * initLayout and registReceiver in that order, and onDestroy undoes the receiver and notifiers, so
 * subclasses override those empty hooks rather than the lifecycle methods. A LocalBroadcastManager
 * receiver lets other code finish the screen, or ask it to refresh, by sending an intent whose
 * action is the screen's fully qualified class name.
 */
package com.elnovio.baselib;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.utils.AppManager;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.StatusBarUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements ClickAction {

    /**
     * Action that every BaseActivity receiver listens for, so one local broadcast with it finishes
     * each screen whose receiver is registered at that moment.
     */
    public static final String ACTION_FINISH = "yueyunsdk.action.finish.bizin";

    /**
     * Static registry filled only through addActivity and emptied only through removeActivity.
     * Entries keep their Activity references until a caller removes them, because onCreate and
     * onDestroy here never touch this list.
     */
    public static List<Activity> activities = new ArrayList<Activity>();

    boolean isBackToForeground = false;

    /**
     * Stays null until registReceiver sets it to the runtime subclass's fully qualified name.
     * ActivityReceiver compares incoming actions against it.
     */
    public String ACTION_REFRESH = null;
    public String ACTION_PUSH = "TRANS_PUSH_BROADCAST";

    private ActivityReceiver receiver;

    /**
     * Set by showSoftKeyboard and cleared by hideSoftKeyboard. It records only what those two
     * methods did, not whether the keyboard is really on screen.
     */
    private boolean isSoftShowing = false;

    /**
     * disableSystemBarTint and setStatusBarColor do nothing while this is null.
     */
    protected SystemBarTintManager tintManager;

    protected DialogHelper mDialogHelper;

    public boolean isBackToForeground() {
        return isBackToForeground;
    }

    public void setBackToForeground(boolean backToForeground) {
        isBackToForeground = backToForeground;
    }


    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Skips activities that are already finishing, so finish is not requested twice. Entries stay
     * in the list until removeActivity is called for them.
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YLog.d("[onCreate]" + getClass().getName());
        super.onCreate(savedInstanceState);
        registNotifiers();
        AppManager.getAppManager().addActivity(this);

        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        // Created before initLayout, so a subclass can show dialogs or progress while it builds
        // its layout.
        mDialogHelper = new DialogHelper();
        initLayout();
        // Registered last, after initLayout, so the screen receives no broadcasts before its
        // layout exists.
        registReceiver();
    }

    /**
     * Subclasses return false to keep the window's own status bar styling instead of the white bar
     * with dark icons.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Alternative status bar setup through StatusBarUtil. onCreate does not call it, so a subclass
     * that wants it must call it itself.
     */
    protected void initWindow() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
    }

    protected void disableSystemBarTint() {
        if (tintManager != null) {
            tintManager.setStatusBarTintEnabled(false);
        }
    }

    protected void setStatusBarColor(int id) {
        if (tintManager != null) {
            tintManager.setStatusBarTintColor(id);
        }
    }

    protected void registReceiver() {
        receiver = new ActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FINISH);
        // The assignment inside addAction both fills ACTION_REFRESH and subscribes to it. Sending
        // an intent with this class's full name as its action therefore reaches every live
        // instance of that class.
        filter.addAction(ACTION_REFRESH = getClass().getName());
        // The hook runs before registration, so actions a subclass adds become part of the same
        // filter; broadcasts for them arrive in doOtherAction.
        addAction(filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * Asks InputMethodManager.isActive() rather than reading the isSoftShowing field.
     */
    protected boolean isSoftShowing() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    protected void showSoftKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return;
        }


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);

        isSoftShowing = true;
    }

    /**
     * Acts only after showSoftKeyboard has set the flag. A keyboard the user opened by tapping a
     * field is not hidden here; hideSoftKeyboards handles that case.
     */
    public void hideSoftKeyboard() {

        if (!isSoftShowing) {
            return;
        }

        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                currentFocus.getWindowToken(), 0);


        isSoftShowing = false;
    }

    /**
     * Unlike hideSoftKeyboard, this ignores the flag and hides the keyboard whenever a view holds
     * focus. It leaves the flag unchanged.
     */
    public void hideSoftKeyboards() {

        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                currentFocus.getWindowToken(), 0);

    }

    /**
     * Pairs with registReceiver. onDestroy calls it before super.onDestroy.
     */
    protected void unRegistReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    protected void showAlertTip(String message, DialogListener confirm,
                                DialogListener cancel) {
        mDialogHelper.showAlertTip(this, message, confirm, cancel, true);
    }

    protected void showAlertTip(String message, DialogListener confirm,
                                DialogListener cancel, boolean cancelable) {
        mDialogHelper.showAlertTip(this, message, confirm, cancel, cancelable);
    }

    /**
     * Turns the error code into text through ResourceUtil and shows it as a toast.
     */
    protected void showErrorToast(int errorCode) {
        String errorStr = ResourceUtil.getErrorString(errorCode);
        ToastUtils.showMessage(errorStr);
    }

    protected void showAlertConfirmTip(String message, DialogListener confirm) {
        mDialogHelper.showAlertConfirmTip(this, message, confirm);
    }

    protected void showAlertConfirmTip(String message, DialogListener confirm, boolean cancelable) {
        mDialogHelper.showAlertConfirmTip(this, message, confirm, cancelable);
    }

    public void showProgress(String message) {
        mDialogHelper.showProgress(this, message);
    }

    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    public void showProgress(int stringId) {
        showProgress(getString(stringId));
    }

    public void showProgress(String message, DialogInterface.OnCancelListener onCancelListener) {
        mDialogHelper.showProgress(this, message, onCancelListener);
    }

    public void showProgressNoCancel(String message) {
        mDialogHelper.showProgressNoCancel(this, message);
    }

    public void dismissProgress() {
        mDialogHelper.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        YLog.d("[onDestory]" + getClass().getName());
        // Removes this screen from AppManager, balancing the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
        unRegistNotifiers();
        unRegistReceiver();
        super.onDestroy();
    }

    protected void registNotifiers() {

    }

    protected void unRegistNotifiers() {

    }

    protected void initLayout() {

    }

    /**
     * Returns the activity itself, for code written against a fragment-style getContext.
     */
    protected Context getContext() {
        return this;
    }

    /**
     * Called by registReceiver before the filter is registered. Add custom actions here and handle
     * them in doOtherAction.
     */
    protected void addAction(IntentFilter intentFilter) {
    }

    /**
     * Receives every broadcast whose action is neither ACTION_FINISH nor this class's name, which
     * means the actions added through addAction.
     */
    protected void doOtherAction(Intent intent) {
    }

    public void showTip(String tip) {
        DialogHelper.showTip(this, tip);
    }

    public void showMemu(String[] items, DialogInterface.OnClickListener listener) {
        mDialogHelper.showMemu(this, items, listener);
    }

    public void showMemu(int resIdArr, DialogInterface.OnClickListener listener) {
        mDialogHelper.showMemu(this, resIdArr, listener);
    }

    @Override
    protected void onResume() {
        NotificationManager nm = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
        if (nm != null) {
            // Clears the notification posted under the id R.id.lv_msg each time any screen returns
            // to the foreground.
            nm.cancel(R.id.lv_msg);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent) {
        // Targets whose class name ends in PhotoDisplayActivity get a zoom-in; from
        // WelcomeActivity every other intent starts without an animation; intents without a
        // component use the slide animation.
        if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("PhotoDisplayActivity")) {
            // overridePendingTransition must come directly after super.startActivity to apply to
            // this transition. Targets ending in PhotoDisplayActivity get a zoom-in, and this
            // screen plays no exit animation.
            super.startActivity(intent);
            overridePendingTransition(R.anim.pic_zoom_in, 0);
        } else if (!getClass().getSimpleName().equals("WelcomeActivity")) {
            super.startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            super.startActivity(intent);
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same three-way animation choice as startActivity; requestCode is passed through
        // unchanged.
        if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("PhotoDisplayActivity")) {
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.pic_zoom_in, 0);
        } else if (!getClass().getSimpleName().equals("WelcomeActivity")) {
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish plays the right-slide exit, mirroring the left-slide entry from
        // startActivity. onBackPressed bypasses this for two screens.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits handling to the first event of a press, so holding back does
        // not call onBackPressed again and again. Returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            this.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (getClass().getSimpleName().equals("MainActivity")
                || getClass().getSimpleName().equals("LoginActivity")) {
            // super.finish skips the overridden finish, so MainActivity and LoginActivity close
            // without the right-slide animation.
            super.finish();
        } else {
            finish();
        }
    }

    /**
     * Checks actions in order: a refresh for this class first, then the shared finish action, and
     * anything else goes to doOtherAction.
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            YLog.e("receiver :" + intent.getAction());
            String action = intent.getAction();
            if (ACTION_REFRESH.equals(action)) {
                doRefresh(intent);
            } else if (ACTION_FINISH.equals(action)) {
                YLog.e("get finish intent");
                finish();
            } else {
                doOtherAction(intent);
            }
        }
    }

    protected void doRefresh(Intent intent) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, before the event reaches any view, so the keyboard starts
        // closing as the touch begins. Every branch still passes the event to
        // super.dispatchTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (needHideKeyboardOnClickOut()) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    // v is non-null here because isShouldHideKeyboard returns false for null.
                    hideKeyboard(v.getWindowToken());
                }
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Override to return false to leave the keyboard open when the user touches outside the
     * focused field.
     */
    protected boolean needHideKeyboardOnClickOut() {
        return true;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS the system does not hide a keyboard that was shown with
            // SHOW_FORCED, which is the flag showSoftKeyboard uses.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // true when the focused view is an EditText and the touch lies outside its bounds
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Gives window coordinates, the same frame the activity-level touch coordinates use.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The strict comparisons count the edges as outside. A field at left 100 and top 200,
            // 300 wide and 50 tall, spans x 100–400 and y 200–250. A tap at (150, 300), or exactly
            // at y 250, returns true and hides the keyboard, while (150, 220) returns false.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission after the default handling, so its pending requests
        // get the user's answer.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
