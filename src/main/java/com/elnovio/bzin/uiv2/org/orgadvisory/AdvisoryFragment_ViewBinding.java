/*
 * Connects AdvisoryFragment to its layout. The constructor looks up the three annotated views and
 * assigns them to the fragment's fields. It also attaches click listeners to the choose-pictures
 * and camera buttons, which call onChosePicClick and onTakePicClick. unbind reverses all of this.
 */
package com.elnovio.bzin.uiv2.org.orgadvisory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class AdvisoryFragment_ViewBinding implements Unbinder {
  private AdvisoryFragment target;

  private View view7f0901a8;

  private View view7f0901a7;

  public AdvisoryFragment_ViewBinding(final AdvisoryFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails and the description string names the
    // field in the error.
    target.mTvTargetUserName = Utils.findRequiredViewAsType(source, R.id.tv_target_user_name, "field 'mTvTargetUserName'", TextView.class);
    target.mEtAdvisoryContent = Utils.findRequiredViewAsType(source, R.id.et_advisory_content, "field 'mEtAdvisoryContent'", EditText.class);
    target.rvAdvisoryPics = Utils.findRequiredViewAsType(source, R.id.rv_advisory_pics, "field 'rvAdvisoryPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_choose_pics, "method 'onChosePicClick'");
    view7f0901a8 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap does
    // not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChosePicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_camera, "method 'onTakePicClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePicClick();
      }
    });
  }

  /**
   * Works only once: a second call finds target null and throws IllegalStateException. The two
   * stored button views exist so that their listeners can be cleared here.
   */
  @Override
  public void unbind() {
    AdvisoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTargetUserName = null;
    target.mEtAdvisoryContent = null;
    target.rvAdvisoryPics = null;

    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
