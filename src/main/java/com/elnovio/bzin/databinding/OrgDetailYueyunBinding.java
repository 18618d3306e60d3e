/*
 * Binds the org_detail_yueyun layout, whose root is a LinearLayout, to thirty-one typed references
 * covering buttons, text views, image views, nested layouts, a GridView, a ScrollView and an
 * ExpandTextView. The inflate overloads inflate the layout and hand the tree to bind. bind
 * resolves each child by ID in declaration order and constructs the binding only after all lookups
 * succeed; otherwise it throws a NullPointerException naming the first field whose view was not
 * found. Once built, the fields never change, so a binding stays tied to the one view tree it was
 * created from.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;

public final class OrgDetailYueyunBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; every child field below was found by searching from
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArgee;

  @NonNull
  public final Button btnConsult;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button butOrgSub;

  /**
   * Looked up from the root like every other field, so if an ID occurs more than once in the tree,
   * the first match in findViewById's depth-first search is the one stored.
   */
  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final LinearLayout extendPanel;

  @NonNull
  public final LinearLayout extendPanelYueyun;

  @NonNull
  public final ImageView imgOrgCode;

  @NonNull
  public final ImageView imgOrgLogo;

  /**
   * Declared as GridView, so the view under img_org_users must be a GridView or a subclass; any
   * other class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final GridView imgOrgUsers;

  @NonNull
  public final LinearLayout linOrgMember;

  @NonNull
  public final ImageView orgContact;

  @NonNull
  public final RelativeLayout orgContactLayout;

  @NonNull
  public final LinearLayout orgLayout;

  @NonNull
  public final RelativeLayout orgLeaveMsg;

  @NonNull
  public final ImageView orgShare;

  @NonNull
  public final RelativeLayout orgShareLayout;

  @NonNull
  public final ImageView orgSign;

  @NonNull
  public final RelativeLayout orgSignLayout;

  /**
   * A ScrollView nested inside the tree and never the root itself, because bind casts the root to
   * LinearLayout, which a ScrollView is not.
   */
  @NonNull
  public final ScrollView ptrScrollview;

  @NonNull
  public final RelativeLayout relOrgShowHistory;

  @NonNull
  public final ImageView right;

  @NonNull
  public final LinearLayout titleCont;

  @NonNull
  public final TextView tvOrgRefer;

  @NonNull
  public final TextView tvOrgShareFile;

  @NonNull
  public final TextView tvOrgSign;

  @NonNull
  public final TextView txtOrgAuth;

  /**
   * Typed as the project's ExpandTextView, so bind needs the view under txt_org_subject to be that
   * class or a subclass of it.
   */
  @NonNull
  public final ExpandTextView txtOrgSubject;

  @NonNull
  public final TextView txtOrgTitle;

  @NonNull
  public final TextView txtinfo;

  /**
   * Many parameters share a type, so swapping two TextView or ImageView arguments here or in
   * bind's call would still compile and silently wire fields to the wrong views; keep both orders
   * aligned.
   */
  private OrgDetailYueyunBinding(@NonNull LinearLayout rootView, @NonNull Button btnArgee,
      @NonNull Button btnConsult, @NonNull Button btnReject, @NonNull Button butOrgSub,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText,
      @NonNull LinearLayout extendPanel, @NonNull LinearLayout extendPanelYueyun,
      @NonNull ImageView imgOrgCode, @NonNull ImageView imgOrgLogo, @NonNull GridView imgOrgUsers,
      @NonNull LinearLayout linOrgMember, @NonNull ImageView orgContact,
      @NonNull RelativeLayout orgContactLayout, @NonNull LinearLayout orgLayout,
      @NonNull RelativeLayout orgLeaveMsg, @NonNull ImageView orgShare,
      @NonNull RelativeLayout orgShareLayout, @NonNull ImageView orgSign,
      @NonNull RelativeLayout orgSignLayout, @NonNull ScrollView ptrScrollview,
      @NonNull RelativeLayout relOrgShowHistory, @NonNull ImageView right,
      @NonNull LinearLayout titleCont, @NonNull TextView tvOrgRefer,
      @NonNull TextView tvOrgShareFile, @NonNull TextView tvOrgSign, @NonNull TextView txtOrgAuth,
      @NonNull ExpandTextView txtOrgSubject, @NonNull TextView txtOrgTitle,
      @NonNull TextView txtinfo) {
    this.rootView = rootView;
    this.btnArgee = btnArgee;
    this.btnConsult = btnConsult;
    this.btnReject = btnReject;
    this.butOrgSub = butOrgSub;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.extendPanel = extendPanel;
    this.extendPanelYueyun = extendPanelYueyun;
    this.imgOrgCode = imgOrgCode;
    this.imgOrgLogo = imgOrgLogo;
    this.imgOrgUsers = imgOrgUsers;
    this.linOrgMember = linOrgMember;
    this.orgContact = orgContact;
    this.orgContactLayout = orgContactLayout;
    this.orgLayout = orgLayout;
    this.orgLeaveMsg = orgLeaveMsg;
    this.orgShare = orgShare;
    this.orgShareLayout = orgShareLayout;
    this.orgSign = orgSign;
    this.orgSignLayout = orgSignLayout;
    this.ptrScrollview = ptrScrollview;
    this.relOrgShowHistory = relOrgShowHistory;
    this.right = right;
    this.titleCont = titleCont;
    this.tvOrgRefer = tvOrgRefer;
    this.tvOrgShareFile = tvOrgShareFile;
    this.tvOrgSign = tvOrgSign;
    this.txtOrgAuth = txtOrgAuth;
    this.txtOrgSubject = txtOrgSubject;
    this.txtOrgTitle = txtOrgTitle;
    this.txtinfo = txtinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is what a caller hands to setContentView or returns
    // from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static OrgDetailYueyunBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgDetailYueyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.org_detail_yueyun, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgDetailYueyunBinding bind(@NonNull View rootView) {
    int id;
    String missingField;
    // Every lookup follows the same pattern: set id, search, and on null record the field name and
    // break to the throw. The search order decides which name is reported when several views are
    // absent; with both btnConsult and txtinfo absent, the message names btnConsult.
    missingId: {
      id = R.id.btn_argee;
      // findViewById is generic, so the result is cast to Button at this assignment; a view of an
      // unrelated class under btn_argee throws ClassCastException here rather than reaching the
      // null check.
      Button btnArgee = rootView.findViewById(id);
      if (btnArgee == null) {
        missingField = "btnArgee";
        break missingId;
      }

      id = R.id.btn_consult;
      Button btnConsult = rootView.findViewById(id);
      if (btnConsult == null) {
        missingField = "btnConsult";
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        missingField = "btnReject";
        break missingId;
      }

      id = R.id.but_org_sub;
      Button butOrgSub = rootView.findViewById(id);
      if (butOrgSub == null) {
        missingField = "butOrgSub";
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        missingField = "expandCollapse";
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        missingField = "expandableText";
        break missingId;
      }

      id = R.id.extend_panel;
      LinearLayout extendPanel = rootView.findViewById(id);
      if (extendPanel == null) {
        missingField = "extendPanel";
        break missingId;
      }

      id = R.id.extend_panel_yueyun;
      LinearLayout extendPanelYueyun = rootView.findViewById(id);
      if (extendPanelYueyun == null) {
        missingField = "extendPanelYueyun";
        break missingId;
      }

      id = R.id.img_org_code;
      ImageView imgOrgCode = rootView.findViewById(id);
      if (imgOrgCode == null) {
        missingField = "imgOrgCode";
        break missingId;
      }

      id = R.id.img_org_logo;
      ImageView imgOrgLogo = rootView.findViewById(id);
      if (imgOrgLogo == null) {
        missingField = "imgOrgLogo";
        break missingId;
      }

      id = R.id.img_org_users;
      GridView imgOrgUsers = rootView.findViewById(id);
      if (imgOrgUsers == null) {
        missingField = "imgOrgUsers";
        break missingId;
      }

      id = R.id.lin_org_member;
      LinearLayout linOrgMember = rootView.findViewById(id);
      if (linOrgMember == null) {
        missingField = "linOrgMember";
        break missingId;
      }

      id = R.id.org_contact;
      ImageView orgContact = rootView.findViewById(id);
      if (orgContact == null) {
        missingField = "orgContact";
        break missingId;
      }

      id = R.id.org_contact_layout;
      RelativeLayout orgContactLayout = rootView.findViewById(id);
      if (orgContactLayout == null) {
        missingField = "orgContactLayout";
        break missingId;
      }

      id = R.id.org_layout;
      LinearLayout orgLayout = rootView.findViewById(id);
      if (orgLayout == null) {
        missingField = "orgLayout";
        break missingId;
      }

      id = R.id.org_leave_msg;
      RelativeLayout orgLeaveMsg = rootView.findViewById(id);
      if (orgLeaveMsg == null) {
        missingField = "orgLeaveMsg";
        break missingId;
      }

      id = R.id.org_share;
      ImageView orgShare = rootView.findViewById(id);
      if (orgShare == null) {
        missingField = "orgShare";
        break missingId;
      }

      id = R.id.org_share_layout;
      RelativeLayout orgShareLayout = rootView.findViewById(id);
      if (orgShareLayout == null) {
        missingField = "orgShareLayout";
        break missingId;
      }

      id = R.id.org_sign;
      ImageView orgSign = rootView.findViewById(id);
      if (orgSign == null) {
        missingField = "orgSign";
        break missingId;
      }

      id = R.id.org_sign_layout;
      RelativeLayout orgSignLayout = rootView.findViewById(id);
      if (orgSignLayout == null) {
        missingField = "orgSignLayout";
        break missingId;
      }

      id = R.id.ptr_scrollview;
      ScrollView ptrScrollview = rootView.findViewById(id);
      if (ptrScrollview == null) {
        missingField = "ptrScrollview";
        break missingId;
      }

      id = R.id.rel_org_show_history;
      RelativeLayout relOrgShowHistory = rootView.findViewById(id);
      if (relOrgShowHistory == null) {
        missingField = "relOrgShowHistory";
        break missingId;
      }

      // R.id.right is also used by the create-screen binding; each lookup is scoped to its own
      // rootView, so the two bindings do not interfere.
      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        missingField = "right";
        break missingId;
      }

      id = R.id.title_cont;
      LinearLayout titleCont = rootView.findViewById(id);
      if (titleCont == null) {
        missingField = "titleCont";
        break missingId;
      }

      id = R.id.tv_org_refer;
      TextView tvOrgRefer = rootView.findViewById(id);
      if (tvOrgRefer == null) {
        missingField = "tvOrgRefer";
        break missingId;
      }

      id = R.id.tv_org_share_file;
      TextView tvOrgShareFile = rootView.findViewById(id);
      if (tvOrgShareFile == null) {
        missingField = "tvOrgShareFile";
        break missingId;
      }

      id = R.id.tv_org_sign;
      TextView tvOrgSign = rootView.findViewById(id);
      if (tvOrgSign == null) {
        missingField = "tvOrgSign";
        break missingId;
      }

      id = R.id.txt_org_auth;
      TextView txtOrgAuth = rootView.findViewById(id);
      if (txtOrgAuth == null) {
        missingField = "txtOrgAuth";
        break missingId;
      }

      id = R.id.txt_org_subject;
      ExpandTextView txtOrgSubject = rootView.findViewById(id);
      if (txtOrgSubject == null) {
        missingField = "txtOrgSubject";
        break missingId;
      }

      id = R.id.txt_org_title;
      TextView txtOrgTitle = rootView.findViewById(id);
      if (txtOrgTitle == null) {
        missingField = "txtOrgTitle";
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = rootView.findViewById(id);
      if (txtinfo == null) {
        missingField = "txtinfo";
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null; the cast then requires the
      // root to be a LinearLayout.
      return new OrgDetailYueyunBinding((LinearLayout) rootView, btnArgee, btnConsult, btnReject,
          butOrgSub, expandCollapse, expandableText, extendPanel, extendPanelYueyun, imgOrgCode,
          imgOrgLogo, imgOrgUsers, linOrgMember, orgContact, orgContactLayout, orgLayout,
          orgLeaveMsg, orgShare, orgShareLayout, orgSign, orgSignLayout, ptrScrollview,
          relOrgShowHistory, right, titleCont, tvOrgRefer, tvOrgShareFile, tvOrgSign, txtOrgAuth,
          txtOrgSubject, txtOrgTitle, txtinfo);
    }
    // missingField holds the Java field name rather than the resource name, so a missing
    // txt_org_title is reported as "txtOrgTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
