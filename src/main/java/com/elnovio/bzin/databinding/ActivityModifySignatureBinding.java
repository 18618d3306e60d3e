/*
 * Binds the activity_modify_signature layout. inflate builds the view tree and hands it to bind,
 * which looks up three children by ID and keeps them with the LinearLayout root. If any ID is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

public final class ActivityModifySignatureBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so the root element must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSignature;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCurLen;

  private ActivityModifySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSignature, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvCurLen) {
    this.rootView = rootView;
    this.etSignature = etSignature;
    this.titleContainer = titleContainer;
    this.tvCurLen = tvCurLen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by addView below, so the value
    // returned is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_modify_signature, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySignatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingView;
    // The order of lookups is etSignature, titleContainer, tvCurLen. The first one that is absent
    // supplies the name in the exception, and the ones after it are not checked.
    missingId: {
      id = R.id.et_signature;
      missingView = "etSignature";
      ClearEditText etSignature = rootView.findViewById(id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingView = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_cur_len;
      missingView = "tvCurLen";
      TextView tvCurLen = rootView.findViewById(id);
      if (tvCurLen == null) {
        break missingId;
      }

      // All three children exist at this point; the cast of the root can still throw
      // ClassCastException if the layout's root is a different type.
      return new ActivityModifySignatureBinding((LinearLayout) rootView, etSignature,
          titleContainer, tvCurLen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
