package com.elnovio.bzin.ui.mine.settings;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewLayoutAccount;

  private View viewTvLogout;

  private View viewLayoutService;

  private View viewLayoutAbout;

  private View viewLayoutLoginPwd;

  private View viewTvModify;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_account, "method 'onSelfInfoClick'");
    viewLayoutAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onLogoutClick'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onKefuClick'");
    viewLayoutService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKefuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onAboutClick'");
    viewLayoutAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_pwd, "method 'onModifyLoginPwd'");
    viewLayoutLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyLoginPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onModify'");
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModify();
      }
    });

    Resources res = source.getContext().getResources();
    target.desConfirmExit = res.getString(R.string.des_confirm_exit);
    target.exitWait = res.getString(R.string.exit_wait);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLayoutAccount.setOnClickListener(null);
    viewLayoutAccount = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewLayoutService.setOnClickListener(null);
    viewLayoutService = null;
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
    viewLayoutLoginPwd.setOnClickListener(null);
    viewLayoutLoginPwd = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
  }
}
