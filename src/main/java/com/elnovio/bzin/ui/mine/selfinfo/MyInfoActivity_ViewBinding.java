package com.elnovio.bzin.ui.mine.selfinfo;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View viewUserNicknameLayout;

  private View viewLogout;

  private View viewHeadPortraitLayout;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgMyHeadView = Utils.findRequiredViewAsType(source, R.id.img_my_head_view, "field 'imgMyHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.user_nickname_layout, "method 'changNick'");
    viewUserNicknameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changNick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_portrait_layout, "method 'onViewClicked'");
    viewHeadPortraitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Resources res = source.getContext().getResources();
    target.chooseFromPhone = res.getString(R.string.choose_from_phone);
    target.takePicture = res.getString(R.string.take_picture);
    target.desConfirmExit = res.getString(R.string.des_confirm_exit);
    target.titleMyIndo = res.getString(R.string.title_my_info);
    target.changeName = res.getString(R.string.change_name);
    target.changeHeadSucc = res.getString(R.string.change_head_succ);
    target.changeNameSucc = res.getString(R.string.change_name_succ);
    target.modifyHeadWait = res.getString(R.string.modify_head_portrait_wait);
    target.exitWait = res.getString(R.string.exit_wait);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvCellphone = null;
    target.rootLayout = null;
    target.imgMyHeadView = null;

    viewUserNicknameLayout.setOnClickListener(null);
    viewUserNicknameLayout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewHeadPortraitLayout.setOnClickListener(null);
    viewHeadPortraitLayout = null;
  }
}
