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

  private View viewLinSelfInfo;

  private View viewTvLogout;

  private View viewKefu;

  private View viewLinAbout;

  private View viewLinModifyLoginPwd;

  private View viewTvModify;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_self_info, "method 'onSelfInfoClick'");
    viewLinSelfInfo = view;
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
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onKefuClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKefuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'onAboutClick'");
    viewLinAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_modify_login_pwd, "method 'onModifyLoginPwd'");
    viewLinModifyLoginPwd = view;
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

    viewLinSelfInfo.setOnClickListener(null);
    viewLinSelfInfo = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewLinAbout.setOnClickListener(null);
    viewLinAbout = null;
    viewLinModifyLoginPwd.setOnClickListener(null);
    viewLinModifyLoginPwd = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
  }
}
