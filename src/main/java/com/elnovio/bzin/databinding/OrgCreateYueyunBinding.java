/*
 * Wraps the views of the org_create_yueyun layout so callers reach eleven child views through
 * typed final fields instead of repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, both of which end in bind, or hands an already inflated tree to bind
 * directly. bind looks up each child by resource ID in a fixed order and builds the object only
 * once every lookup has succeeded. The first absent ID aborts with a NullPointerException naming
 * that field.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class OrgCreateYueyunBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkOrgIsPrivate;

  @NonNull
  public final FrameLayout frameOrgPrivate;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout inviteMember;

  @NonNull
  public final TextView orgMemberMax;

  @NonNull
  public final EditText orgSubject;

  @NonNull
  public final EditText orgTitle;

  @NonNull
  public final TextView proptip;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvTopMsg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs.
   */
  private OrgCreateYueyunBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkOrgIsPrivate,
      @NonNull FrameLayout frameOrgPrivate, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout inviteMember, @NonNull TextView orgMemberMax,
      @NonNull EditText orgSubject, @NonNull EditText orgTitle, @NonNull TextView proptip,
      @NonNull ImageView right, @NonNull TextView textView1, @NonNull TextView tvTopMsg) {
    this.rootView = rootView;
    this.checkOrgIsPrivate = checkOrgIsPrivate;
    this.frameOrgPrivate = frameOrgPrivate;
    this.imgLogo = imgLogo;
    this.inviteMember = inviteMember;
    this.orgMemberMax = orgMemberMax;
    this.orgSubject = orgSubject;
    this.orgTitle = orgTitle;
    this.proptip = proptip;
    this.right = right;
    this.textView1 = textView1;
    this.tvTopMsg = tvTopMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgCreateYueyunBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgCreateYueyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // the attach step is left to the next lines.
    View root = inflater.inflate(R.layout.org_create_yueyun, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgCreateYueyunBinding bind(@NonNull View rootView) {
    int id;
    String missingField;
    // Each failed lookup sets missingField and breaks out of this labelled block, which skips the
    // return and lands on the throw. Checks run top to bottom, so if both orgTitle and proptip
    // were absent, the message would name orgTitle.
    missingId: {
      id = R.id.check_org_is_private;
      CheckBox checkOrgIsPrivate = rootView.findViewById(id);
      if (checkOrgIsPrivate == null) {
        missingField = "checkOrgIsPrivate";
        break missingId;
      }

      id = R.id.frame_org_private;
      FrameLayout frameOrgPrivate = rootView.findViewById(id);
      if (frameOrgPrivate == null) {
        missingField = "frameOrgPrivate";
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        missingField = "imgLogo";
        break missingId;
      }

      id = R.id.invite_member;
      RelativeLayout inviteMember = rootView.findViewById(id);
      if (inviteMember == null) {
        missingField = "inviteMember";
        break missingId;
      }

      id = R.id.org_member_max;
      TextView orgMemberMax = rootView.findViewById(id);
      if (orgMemberMax == null) {
        missingField = "orgMemberMax";
        break missingId;
      }

      id = R.id.org_subject;
      EditText orgSubject = rootView.findViewById(id);
      if (orgSubject == null) {
        missingField = "orgSubject";
        break missingId;
      }

      id = R.id.org_title;
      EditText orgTitle = rootView.findViewById(id);
      if (orgTitle == null) {
        missingField = "orgTitle";
        break missingId;
      }

      id = R.id.proptip;
      TextView proptip = rootView.findViewById(id);
      if (proptip == null) {
        missingField = "proptip";
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        missingField = "right";
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        missingField = "textView1";
        break missingId;
      }

      id = R.id.tv_top_msg;
      TextView tvTopMsg = rootView.findViewById(id);
      if (tvTopMsg == null) {
        missingField = "tvTopMsg";
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a root of any other type fails here
      // with ClassCastException.
      return new OrgCreateYueyunBinding((ScrollView) rootView, checkOrgIsPrivate, frameOrgPrivate,
          imgLogo, inviteMember, orgMemberMax, orgSubject, orgTitle, proptip, right, textView1,
          tvTopMsg);
    }
    // Reached only through a break, so missingField is always assigned here; a missing tvTopMsg,
    // for example, gives "Missing required view with ID: tvTopMsg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
