/*
 * Gives typed access to the search_add_windown_layout tree: a LinearLayout root with sixteen
 * children of TextView, ImageView and RelativeLayout type. The inflate overloads create the tree
 * and delegate to bind. bind resolves each child by ID once, in field order, so callers can use
 * the fields without further lookups. Only bind creates instances, because the constructor is
 * private, and it either fills every field or throws naming the first ID it could not find.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class SearchAddWindownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final TextView createGroup;

  @NonNull
  public final TextView createQr;

  @NonNull
  public final TextView createSearchOrg;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout relayout1;

  @NonNull
  public final RelativeLayout relayout2;

  @NonNull
  public final RelativeLayout relayout3;

  @NonNull
  public final RelativeLayout relayout4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Parameters are positional, and runs of the same type sit side by side: four TextViews, four
   * ImageViews, four RelativeLayouts, then four more TextViews. Swapping two of the same type
   * still compiles but binds the wrong views, so the order must match the call in bind.
   */
  private SearchAddWindownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFriend, @NonNull TextView createGroup, @NonNull TextView createQr,
      @NonNull TextView createSearchOrg, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull RelativeLayout relayout1, @NonNull RelativeLayout relayout2,
      @NonNull RelativeLayout relayout3, @NonNull RelativeLayout relayout4,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.createGroup = createGroup;
    this.createQr = createQr;
    this.createSearchOrg = createSearchOrg;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.relayout1 = relayout1;
    this.relayout2 = relayout2;
    this.relayout3 = relayout3;
    this.relayout4 = relayout4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddWindownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddWindownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the root is attached by addView and only
    // when attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.search_add_windown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddWindownLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Each lookup searches the tree again, and the first miss breaks out at once. For example, if
    // image_view3's ID is absent, six lookups succeed, the seventh breaks, the nine after it never
    // run, and the message names imageView3 even if later IDs are missing too.
    missingId: {
      TextView addFriend = rootView.findViewById(R.id.add_friend);
      if (addFriend == null) {
        missingId = "addFriend";
        break missingId;
      }
      TextView createGroup = rootView.findViewById(R.id.create_group);
      if (createGroup == null) {
        missingId = "createGroup";
        break missingId;
      }
      TextView createQr = rootView.findViewById(R.id.create_qr);
      if (createQr == null) {
        missingId = "createQr";
        break missingId;
      }
      TextView createSearchOrg = rootView.findViewById(R.id.create_search_org);
      if (createSearchOrg == null) {
        missingId = "createSearchOrg";
        break missingId;
      }
      // The assignment casts the found view to ImageView, so a view with this ID of another type
      // throws ClassCastException instead of reporting a missing ID.
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        missingId = "imageView1";
        break missingId;
      }
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        missingId = "imageView2";
        break missingId;
      }
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        missingId = "imageView3";
        break missingId;
      }
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        missingId = "imageView4";
        break missingId;
      }
      // A view with this ID that is not a RelativeLayout throws ClassCastException on assignment.
      RelativeLayout relayout1 = rootView.findViewById(R.id.relayout1);
      if (relayout1 == null) {
        missingId = "relayout1";
        break missingId;
      }
      RelativeLayout relayout2 = rootView.findViewById(R.id.relayout2);
      if (relayout2 == null) {
        missingId = "relayout2";
        break missingId;
      }
      RelativeLayout relayout3 = rootView.findViewById(R.id.relayout3);
      if (relayout3 == null) {
        missingId = "relayout3";
        break missingId;
      }
      RelativeLayout relayout4 = rootView.findViewById(R.id.relayout4);
      if (relayout4 == null) {
        missingId = "relayout4";
        break missingId;
      }
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        missingId = "textView1";
        break missingId;
      }
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        missingId = "textView2";
        break missingId;
      }
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        missingId = "textView3";
        break missingId;
      }
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        missingId = "textView4";
        break missingId;
      }
      // Reached only after all sixteen lookups return non-null. The cast of the root throws
      // ClassCastException if it is not a LinearLayout.
      return new SearchAddWindownLayoutBinding((LinearLayout) rootView, addFriend, createGroup,
          createQr, createSearchOrg, imageView1, imageView2, imageView3, imageView4, relayout1,
          relayout2, relayout3, relayout4, textView1, textView2, textView3, textView4);
    }
    // The message ends with the field name, such as "Missing required view with ID: relayout2",
    // not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
