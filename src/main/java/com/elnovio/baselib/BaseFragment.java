/*
 * Fragment counterpart of BaseActivity. onCreate creates a DialogHelper and a local broadcast
 * receiver, and onDestroy tears both down, with registNotifiers and unRegistNotifiers as empty
 * hooks around them. The receiver listens for the fragment's fully qualified class name, which
 * triggers doRefresh, plus any actions a subclass adds through addAction. The dialog, menu,
 * progress and keyboard helpers all work on the host activity from getActivity(), so they need the
 * fragment to be attached. Every startActivity call adds the left-slide transition.
 */
package com.elnovio.baselib;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class BaseFragment extends Fragment implements ClickAction {

    private FragmentReceiver receiver;

    protected DialogHelper mDialogHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        YLog.d(getClass().getSimpleName() + " onCreate..");
        super.onCreate(savedInstanceState);
        mDialogHelper = new DialogHelper();
        registNotifiers();
        // Does nothing when no host activity is attached. In that case the receiver stays null and
        // this instance gets no broadcasts.
        registReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YLog.d(" onCreateView.." + getClass().getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void registReceiver() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        receiver = new FragmentReceiver();
        IntentFilter filter = new IntentFilter();
        // There is no shared finish action here, unlike BaseActivity; only the class-name refresh
        // and subclass actions are subscribed.
        filter.addAction(getClass().getName());
        addAction(filter);
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
    }

    private void unregistReceiver() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Skipped when detached, matching the early return in registReceiver.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    public void hideSoftKeyboard() {

        // Relies on isSoftShowing(), so nothing is hidden when InputMethodManager reports no
        // active view. There is no flag here as in BaseActivity.
        if (getActivity() == null || !isSoftShowing()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                return;
            }

            final InputMethodManager localInputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(getActivity().INPUT_METHOD_SERVICE);
            localInputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(), 0);
        }
    }

    @Deprecated
    protected boolean isSoftShowing() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    protected void showSoftKeyboard() {
        // getActivity() is dereferenced without a check, so call this only while the fragment is
        // attached.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus == null) {
            return;
        }


        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);
    }

    protected void showAlertTip(String message, DialogListener confirm,
                                DialogListener cancel) {

        // The three-argument form always makes the dialog cancelable.
        showAlertTip(message, confirm, cancel, true);
    }


    protected void showErrorToast(int errorCode) {
        String errorStr = ResourceUtil.getErrorString(errorCode);
        ToastUtils.showMessage(errorStr);
    }

    protected Dialog showAlertTip(String message, DialogListener confirm, DialogListener cancel,
                                  boolean cancelable) {
        // Returns the Dialog from DialogHelper so callers can dismiss it themselves.
        return mDialogHelper.showAlertTip(getActivity(), message, confirm,
                cancel, cancelable);
    }

    protected void showAlertConfirmTip(String message, DialogListener confirm) {
        showAlertConfirmTip(message, confirm, true);
    }

    protected void showAlertConfirmTip(String message, DialogListener confirm, boolean cancelable) {
        mDialogHelper.showAlertConfirmTip(getActivity(), message, confirm, cancelable);
    }


    public void showMemu(String[] items, DialogInterface.OnClickListener listener) {
        mDialogHelper.showMemu(getActivity(), items, listener);
    }

    public void showMemu(int resIdArr, DialogInterface.OnClickListener listener) {
        mDialogHelper.showMemu(getActivity(), resIdArr, listener);
    }

    protected void addAction(IntentFilter intentFilter) {
    }

    public void showTip(String tip) {
        DialogHelper.showTip(getActivity(), tip);
    }

    public void showProgress(String message) {
        mDialogHelper.showProgress(getActivity(), message);
    }

    public void showProgress(int stringId) {
        showProgress(getString(stringId));
    }

    public void showProgress(String message, DialogInterface.OnCancelListener onCancelListener) {
        mDialogHelper.showProgress(getActivity(), message, onCancelListener);
    }

    public void dismissProgress() {
        mDialogHelper.dismissProgress();
    }

    @Override
    public void onDestroy() {
        YLog.d(" onDestroy.." + getClass().getName());
        // Dismisses the progress dialog first so it does not outlive the fragment.
        dismissProgress();

        unRegistNotifiers();
        unregistReceiver();
        super.onDestroy();
    }

    protected void registNotifiers() {

    }

    protected void unRegistNotifiers() {

    }

    /**
     * Returns true when the fragment is detached or not added. Asynchronous callbacks can check it
     * before touching views or getActivity().
     */
    public boolean isInvalid() {
        if (getActivity() == null || !isAdded()) {
            YLog.d("fragment is Invalid");
            return true;
        }
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is requested from the host activity right after the start call. There is
        // no zoom or WelcomeActivity case here as in BaseActivity.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    class FragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the runtime class name, so a subclass receives refreshes sent for its own
            // class, not for BaseFragment.
            if (BaseFragment.this.getClass().getName().equals(action)) {
                doRefresh(intent);
            } else {
                doOtherAction(intent);
            }
        }
    }

    protected void doRefresh(Intent intent) {

    }

    private void doOtherAction(Intent intent) {

    }


}
