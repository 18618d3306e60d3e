/*
 * Gives fragments shared lifecycle plumbing. onCreate creates the dialog helper, runs the
 * registNotifiers hook and registers a broadcast receiver on the host activity; onDestroy
 * dismisses progress and unregisters both before calling super. The receiver listens for an action
 * equal to the concrete subclass's class name and routes it to doRefresh, so other code can
 * refresh a fragment by broadcasting that name; subclasses can add more actions through addAction.
 * The remaining helpers wrap DialogHelper for alerts, menus, tips and a progress dialog, show or
 * hide the soft keyboard, and apply a slide transition whenever another activity is started.
 */
package com.elnovio.bzin.ui.base;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class BaseFragment extends Fragment {
    /**
     * Registered on the host activity in onCreate and unregistered in onDestroy; the same instance
     * must be used for both calls.
     */
    private FragmentReceiver receiver;
    /**
     * Created in onCreate, so every dialog and progress helper below needs onCreate to have run
     * first.
     */
    protected DialogHelper mDialogHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        YLog.d(getClass().getSimpleName() + " onCreate..");
        super.onCreate(savedInstanceState);
        mDialogHelper = new DialogHelper();
        // getActivity() must be non-null here because registReceiver registers on the host
        // activity.
        registNotifiers();
        registReceiver();
    }

    /**
     * Subclass hook for registering listeners; it is paired with unRegistNotifiers, which
     * onDestroy calls.
     */
    protected void registNotifiers() {

    }

    protected void unRegistNotifiers() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YLog.d(" onCreateView.." + getClass().getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void registReceiver() {
        receiver = new FragmentReceiver();
        IntentFilter filter = new IntentFilter();
        // Uses the runtime subclass name, not BaseFragment's, so each fragment class listens for
        // its own refresh action.
        filter.addAction(getClass().getName());
        // Lets subclasses add further actions before registration; those actions reach
        // doOtherAction rather than doRefresh.
        addAction(filter);
        getActivity().registerReceiver(receiver, filter);
    }

    private void unregistReceiver() {
        // Must run on the same activity the receiver was registered on; unregistering a receiver
        // the activity does not know throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiver);
    }

    protected void addAction(IntentFilter filter) {

    }

    public void hideSoftKeyboard() {
        // Returns early when the input method reports no active view; see isSoftShowing.
        if (!isSoftShowing()) {
            return;
        }
        Activity ack = getActivity();
        if (ack != null) {
            View view = ack.getCurrentFocus();
            if (view == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // The focused view's window token tells the input method which window's keyboard to
            // close; flags are 0.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Deprecated
    protected boolean isSoftShowing() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true when any view is active in the input method, and hideSoftKeyboard uses this
        // as its gate.
        return inputMethodManager.isActive();
    }

    /**
     * Does nothing when no view has focus.
     */
    protected void showSoftKeyboard() {

        View view = getActivity().getCurrentFocus();

        if (view == null) {
            return;
        }

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the keyboard to stay open until it is explicitly hidden, for example by
        // hideSoftKeyboard.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    protected void showAlertTip(String tipMsg, DialogListener confirmListener,
                                DialogListener cancelListener) {
        // Defaults to cancelable and discards the returned Dialog.
        showAlertTip(tipMsg, confirmListener, cancelListener, true);
        return;
    }

    /**
     * Returns the helper's dialog so callers can keep it and dismiss it themselves.
     */
    protected Dialog showAlertTip(String tipMsg, DialogListener confirmListener,
                                  DialogListener cancelListener, boolean cancelAble) {
        return mDialogHelper.showAlertTip(getActivity(), tipMsg, confirmListener, cancelListener, cancelAble);
    }

    protected void showAlertConfirmTip(String tipMsg, DialogListener confirmListener) {
        // Defaults to cancelable, matching showAlertTip.
        showAlertConfirmTip(tipMsg, confirmListener, true);
    }

    protected void showErrorToast(int errorCode) {
        // Maps the numeric error code to a message string before toasting it.
        ToastUtils.showMessage(ResourceUtil.getErrorString(errorCode));
    }

    protected void showAlertConfirmTip(String tipMsg, DialogListener confirmListener, boolean cancelAble) {
        mDialogHelper.showAlertConfirmTip(getActivity(), tipMsg, confirmListener, cancelAble);
        return;
    }

    public void showMemu(String[] items, DialogInterface.OnClickListener itemClick) {
        mDialogHelper.showMemu(getActivity(), items, itemClick);
        return;
    }

    public void showMemu(int itemIds, DialogInterface.OnClickListener itemClick) {
        mDialogHelper.showMemu(getActivity(), itemIds, itemClick);
        return;
    }

    public void showTip(String msg) {
        DialogHelper.showTip(getActivity(), msg);
        return;
    }

    public void showProgress(String message) {
        mDialogHelper.showProgress(getActivity(), message);
    }

    public void showProgress(int msgRes) {
        // Resolves the string resource first, which needs the fragment to be attached to a
        // context.
        showProgress(getString(msgRes));
    }

    public void showProgress(String message, DialogInterface.OnCancelListener listener) {
        mDialogHelper.showProgress(getActivity(), message, listener);
    }

    public void dismissProgress() {
        mDialogHelper.dismissProgress();
    }

    /**
     * Called when a broadcast carrying this fragment's class-name action arrives; the Intent holds
     * whatever extras the sender added.
     */
    protected void doRefresh(Intent intent) {

    }

    private void doOtherAction(Intent intent) {

    }

    @Override
    public void onDestroy() {
        YLog.d(" onDestroy.." + getClass().getName());
        // Closes any open progress dialog before teardown so it does not outlive the fragment.
        dismissProgress();
        unRegistNotifiers();
        unregistReceiver();
        super.onDestroy();
    }

    public boolean isInvalid() {
        // Either condition means the fragment has no usable host, so UI work should be skipped.
        if (getActivity() == null || !isAdded()) {
            YLog.d("fragment is Invalid");
            return true;
        }

        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Replaces the default window animation with the push-left pair for this transition.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Same push-left transition as startActivity, applied to result-returning starts.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Compares against the runtime class name, the same value registReceiver put into the
            // filter.
            if (BaseFragment.this.getClass().getName().equals(action)) {
                // 刷新
                doRefresh(intent);
            } else {
                doOtherAction(intent);
            }
        }

    }
}
