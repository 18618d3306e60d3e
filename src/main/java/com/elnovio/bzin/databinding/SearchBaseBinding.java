/*
 * Gives typed access to the search_base layout: a LinearLayout root holding an EditText, an
 * ImageView, two LinearLayouts and a TextView. The inflate overloads create the tree and pass it
 * to bind. bind resolves the five children by ID once, in field order, and builds the binding only
 * when all are present; otherwise it throws, naming the first one missing. The public fields are
 * final, so they keep pointing to the views found at bind time.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class SearchBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivFinsh;

  @NonNull
  public final LinearLayout searchRoot;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, because it is private; searchRoot and searchView share a type, so
   * swapping those arguments would compile but bind the wrong views.
   */
  private SearchBaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchContent,
      @NonNull ImageView ivFinsh, @NonNull LinearLayout searchRoot,
      @NonNull LinearLayout searchView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivFinsh = ivFinsh;
    this.searchRoot = searchRoot;
    this.searchView = searchView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches the root when attachToParent is
    // true and fails with a null parent.
    View root = inflater.inflate(R.layout.search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // The first missing ID ends the block. If iv_finsh and tv_search are both absent, only the
    // first lookup succeeds and the message names ivFinsh.
    missingId: {
      EditText etSearchContent = rootView.findViewById(R.id.et_search_content);
      if (etSearchContent == null) {
        missingId = "etSearchContent";
        break missingId;
      }
      ImageView ivFinsh = rootView.findViewById(R.id.iv_finsh);
      if (ivFinsh == null) {
        missingId = "ivFinsh";
        break missingId;
      }
      // findViewById also checks the view it is called on, so if the root carries this ID,
      // searchRoot is the same object getRoot returns.
      LinearLayout searchRoot = rootView.findViewById(R.id.search_root);
      if (searchRoot == null) {
        missingId = "searchRoot";
        break missingId;
      }
      LinearLayout searchView = rootView.findViewById(R.id.search_view);
      if (searchView == null) {
        missingId = "searchView";
        break missingId;
      }
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        missingId = "tvSearch";
        break missingId;
      }
      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new SearchBaseBinding((LinearLayout) rootView, etSearchContent, ivFinsh, searchRoot,
          searchView, tvSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
