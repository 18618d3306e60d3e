/*
 * Binds the fragment_org_ques_ans layout, whose root is a FrameLayout holding one RecyclerView,
 * rvOrgQuesAns. The inflate overloads inflate the layout, optionally add it to the parent and hand
 * it to bind. bind returns a holder only if that RecyclerView is found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentOrgQuesAnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOrgQuesAns;

  /**
   * Private; bind is the single path that creates an instance, and only after the RecyclerView
   * lookup succeeded.
   */
  private FragmentOrgQuesAnsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOrgQuesAns) {
    this.rootView = rootView;
    this.rvOrgQuesAns = rvOrgQuesAns;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgQuesAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgQuesAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_org_ques_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgQuesAnsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.rv_org_ques_ans;
      missingName = "rvOrgQuesAns";
      RecyclerView rvOrgQuesAns = rootView.findViewById(id);
      if (rvOrgQuesAns == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the root is cast to FrameLayout here, so the view
      // passed to bind must be one.
      return new FragmentOrgQuesAnsBinding((FrameLayout) rootView, rvOrgQuesAns);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
