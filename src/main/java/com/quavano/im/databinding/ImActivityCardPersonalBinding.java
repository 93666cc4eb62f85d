/*
 * Holds typed references to the views of the im_activity_card_personal layout, so that a screen
 * can reach each one through a field instead of a lookup. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind finds each required child by id in a fixed
 * order and passes all of them to the constructor. It throws as soon as one child is missing, so a
 * binding object exists only when every field holds a view. The fields are final and set once in
 * the constructor, and getRoot returns the RelativeLayout that the others were found under.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.FlowLayout;
import com.quavano.im.contacts.utils.IMAvatarImageView;

/**
 * Meets the ViewBinding contract by returning the root RelativeLayout from getRoot. Instances come
 * from bind or from the inflate overloads, which look up every view before the constructor runs.
 */
public final class ImActivityCardPersonalBinding implements ViewBinding {
  /**
   * The view passed to bind and cast to RelativeLayout there; a root of any other type fails with
   * ClassCastException before this object is built.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to im_card_personal_add_friend_tv, the first id that bind looks for.
   */
  @NonNull
  public final TextView addFriend;

  /**
   * Bound as a LinearLayout to im_card_personal_back_iv.
   */
  @NonNull
  public final LinearLayout backIv;

  @NonNull
  public final View bgView;

  /**
   * Bound to im_card_personal_call_cl.
   */
  @NonNull
  public final ConstraintLayout call;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final ImageView certify;

  @NonNull
  public final ConstraintLayout certifyCl;

  @NonNull
  public final TextView certifyTv;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyLl;

  @NonNull
  public final TextView companyTv;

  /**
   * Bound to im_card_personal_delete_ll, not to an id formed from the field name, so search for
   * that id when tracing this view in the layout.
   */
  @NonNull
  public final LinearLayout companyTvMore;

  @NonNull
  public final TextView department;

  @NonNull
  public final ConstraintLayout departmentCl;

  @NonNull
  public final TextView departmentTv;

  @NonNull
  public final TextView email;

  @NonNull
  public final ConstraintLayout emailCl;

  /**
   * Bound as a ConstraintLayout to im_card_personal_exchange_ll; the id's suffix is no guide to
   * the view's type here.
   */
  @NonNull
  public final ConstraintLayout exchange;

  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final ImageView labelBtn;

  @NonNull
  public final ConstraintLayout labelCl;

  /**
   * Typed as the contacts FlowLayout; a view of another class at this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout labelFl;

  @NonNull
  public final TextView licenseCount;

  @NonNull
  public final LinearLayout licenseLl;

  @NonNull
  public final TextView licenseTv;

  /**
   * Typed as IMAvatarImageView and bound to im_card_personal_logo.
   */
  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final ImageView logoDelete;

  @NonNull
  public final LinearLayout logoLl;

  /**
   * Bound as a LinearLayout to im_card_personal_message_cl.
   */
  @NonNull
  public final LinearLayout message;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ConstraintLayout noPermissionCl;

  @NonNull
  public final ImageView noPermissionIv;

  @NonNull
  public final TextView noPermissionTv;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final TextView performanceCount;

  @NonNull
  public final LinearLayout performanceLl;

  @NonNull
  public final TextView performanceTv;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ConstraintLayout phoneCl;

  @NonNull
  public final TextView post;

  @NonNull
  public final ConstraintLayout postCl;

  @NonNull
  public final TextView postTv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final ConstraintLayout shareCl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarCl;

  /**
   * Bound to im_card_personal_top_line.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView trendCount;

  @NonNull
  public final LinearLayout trendLl;

  @NonNull
  public final TextView trendTv;

  /**
   * Bound to im_card_tenant_expand_iv. It is one of three fields whose ids carry the
   * im_card_tenant prefix instead of im_card_personal.
   */
  @NonNull
  public final ImageView workStatusBtn;

  /**
   * Bound to im_card_tenant_expand_tv.
   */
  @NonNull
  public final TextView workStatusTv;

  /**
   * Bound to im_card_tenant_logo, the last id that bind checks, so a missing view here is reported
   * only after all earlier ids were found.
   */
  @NonNull
  public final ImageView workStatusViewMoreBtn;

  public ImActivityCardPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addFriend, @NonNull LinearLayout backIv, @NonNull View bgView,
      @NonNull ConstraintLayout call, @NonNull ImageView callIv, @NonNull ImageView certify,
      @NonNull ConstraintLayout certifyCl, @NonNull TextView certifyTv, @NonNull TextView company,
      @NonNull LinearLayout companyLl, @NonNull TextView companyTv,
      @NonNull LinearLayout companyTvMore, @NonNull TextView department,
      @NonNull ConstraintLayout departmentCl, @NonNull TextView departmentTv,
      @NonNull TextView email, @NonNull ConstraintLayout emailCl,
      @NonNull ConstraintLayout exchange, @NonNull ConstraintLayout infoCl,
      @NonNull LinearLayout infoLl, @NonNull ImageView labelBtn, @NonNull ConstraintLayout labelCl,
      @NonNull FlowLayout labelFl, @NonNull TextView licenseCount,
      @NonNull LinearLayout licenseLl, @NonNull TextView licenseTv, @NonNull IMAvatarImageView logo,
      @NonNull ImageView logoDelete, @NonNull LinearLayout logoLl, @NonNull LinearLayout message,
      @NonNull ImageView messageIv, @NonNull TextView messageTv, @NonNull ImageView moreIv,
      @NonNull TextView name, @NonNull TextView nickName, @NonNull ConstraintLayout noPermissionCl,
      @NonNull ImageView noPermissionIv, @NonNull TextView noPermissionTv,
      @NonNull NestedScrollView ns, @NonNull TextView performanceCount,
      @NonNull LinearLayout performanceLl, @NonNull TextView performanceTv, @NonNull TextView phone,
      @NonNull ConstraintLayout phoneCl, @NonNull TextView post, @NonNull ConstraintLayout postCl,
      @NonNull TextView postTv, @NonNull RelativeLayout rl, @NonNull ImageView sex,
      @NonNull ConstraintLayout shareCl, @NonNull ImageView shareIv, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarCl, @NonNull View toolbarLine,
      @NonNull TextView trendCount, @NonNull LinearLayout trendLl, @NonNull TextView trendTv,
      @NonNull ImageView workStatusBtn, @NonNull TextView workStatusTv,
      @NonNull ImageView workStatusViewMoreBtn) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.backIv = backIv;
    this.bgView = bgView;
    this.call = call;
    this.callIv = callIv;
    this.certify = certify;
    this.certifyCl = certifyCl;
    this.certifyTv = certifyTv;
    this.company = company;
    this.companyLl = companyLl;
    this.companyTv = companyTv;
    this.companyTvMore = companyTvMore;
    this.department = department;
    this.departmentCl = departmentCl;
    this.departmentTv = departmentTv;
    this.email = email;
    this.emailCl = emailCl;
    this.exchange = exchange;
    this.infoCl = infoCl;
    this.infoLl = infoLl;
    this.labelBtn = labelBtn;
    this.labelCl = labelCl;
    this.labelFl = labelFl;
    this.licenseCount = licenseCount;
    this.licenseLl = licenseLl;
    this.licenseTv = licenseTv;
    this.logo = logo;
    this.logoDelete = logoDelete;
    this.logoLl = logoLl;
    this.message = message;
    this.messageIv = messageIv;
    this.messageTv = messageTv;
    this.moreIv = moreIv;
    this.name = name;
    this.nickName = nickName;
    this.noPermissionCl = noPermissionCl;
    this.noPermissionIv = noPermissionIv;
    this.noPermissionTv = noPermissionTv;
    this.ns = ns;
    this.performanceCount = performanceCount;
    this.performanceLl = performanceLl;
    this.performanceTv = performanceTv;
    this.phone = phone;
    this.phoneCl = phoneCl;
    this.post = post;
    this.postCl = postCl;
    this.postTv = postTv;
    this.rl = rl;
    this.sex = sex;
    this.shareCl = shareCl;
    this.shareIv = shareIv;
    this.title = title;
    this.toolbarCl = toolbarCl;
    this.toolbarLine = toolbarLine;
    this.trendCount = trendCount;
    this.trendLl = trendLl;
    this.trendTv = trendTv;
    this.workStatusBtn = workStatusBtn;
    this.workStatusTv = workStatusTv;
    this.workStatusViewMoreBtn = workStatusViewMoreBtn;
  }

  /**
   * Returns the RelativeLayout kept from bind; the field is final, so every call gives the same
   * object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent, and the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ImActivityCardPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root that suit parent's type,
   * while the root stays detached during inflation.
   */
  @NonNull
  public static ImActivityCardPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.im_activity_card_personal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Example: inflate(inflater, list, true) adds the new root as the last child of list
    // and still returns a binding over the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, including one inflated elsewhere.
   * Each lookup searches the descendants of rootView, and the cast at the end needs rootView
   * itself to be a RelativeLayout.
   */
  @NonNull
  public static ImActivityCardPersonalBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept for the error.
    int id;
    // The labeled block ends in a return, so the code after it runs only when a break fires. id is
    // reassigned before each lookup, so at a break it names the view that was being sought.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when two views are missing
      // only the earlier one is reported. Example: if add_friend_tv is present and back_iv is
      // absent, the break leaves id set to im_card_personal_back_iv and no later id is checked.
      id = R.id.im_card_personal_add_friend_tv;
      // The generic result is assigned to the declared type without a check in bind, so a view of
      // the wrong class at an id shows up as ClassCastException on this kind of assignment, not as
      // the missing-view error.
      TextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.im_card_personal_back_iv;
      LinearLayout backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.im_card_personal_call_cl;
      ConstraintLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.im_card_personal_call_iv;
      ImageView callIv = ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_certify;
      ImageView certify = ViewBindings.findChildViewById(rootView, id);
      if (certify == null) {
        break missingId;
      }

      id = R.id.im_card_personal_certify_cl;
      ConstraintLayout certifyCl = ViewBindings.findChildViewById(rootView, id);
      if (certifyCl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_certify_tv;
      TextView certifyTv = ViewBindings.findChildViewById(rootView, id);
      if (certifyTv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.im_card_personal_company_ll;
      LinearLayout companyLl = ViewBindings.findChildViewById(rootView, id);
      if (companyLl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      // The local for im_card_personal_delete_ll is named companyTvMore, matching the field it
      // fills.
      id = R.id.im_card_personal_delete_ll;
      LinearLayout companyTvMore = ViewBindings.findChildViewById(rootView, id);
      if (companyTvMore == null) {
        break missingId;
      }

      id = R.id.im_card_personal_department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.im_card_personal_department_cl;
      ConstraintLayout departmentCl = ViewBindings.findChildViewById(rootView, id);
      if (departmentCl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_department_tv;
      TextView departmentTv = ViewBindings.findChildViewById(rootView, id);
      if (departmentTv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.im_card_personal_email_cl;
      ConstraintLayout emailCl = ViewBindings.findChildViewById(rootView, id);
      if (emailCl == null) {
        break missingId;
      }

      // exchange_ll is read as a ConstraintLayout, so the layout must declare that type at this
      // id.
      id = R.id.im_card_personal_exchange_ll;
      ConstraintLayout exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.im_card_personal_info_cl;
      ConstraintLayout infoCl = ViewBindings.findChildViewById(rootView, id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_label_btn;
      ImageView labelBtn = ViewBindings.findChildViewById(rootView, id);
      if (labelBtn == null) {
        break missingId;
      }

      id = R.id.im_card_personal_label_cl;
      ConstraintLayout labelCl = ViewBindings.findChildViewById(rootView, id);
      if (labelCl == null) {
        break missingId;
      }

      // The view at label_fl must be the contacts FlowLayout for this assignment to succeed.
      id = R.id.im_card_personal_label_fl;
      FlowLayout labelFl = ViewBindings.findChildViewById(rootView, id);
      if (labelFl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_license_count;
      TextView licenseCount = ViewBindings.findChildViewById(rootView, id);
      if (licenseCount == null) {
        break missingId;
      }

      id = R.id.im_card_personal_license_ll;
      LinearLayout licenseLl = ViewBindings.findChildViewById(rootView, id);
      if (licenseLl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_license_tv;
      TextView licenseTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseTv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.im_card_personal_logo_delete;
      ImageView logoDelete = ViewBindings.findChildViewById(rootView, id);
      if (logoDelete == null) {
        break missingId;
      }

      id = R.id.im_card_personal_logo_ll;
      LinearLayout logoLl = ViewBindings.findChildViewById(rootView, id);
      if (logoLl == null) {
        break missingId;
      }

      // message_cl is read as a LinearLayout.
      id = R.id.im_card_personal_message_cl;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.im_card_personal_message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.im_card_personal_nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.im_card_personal_no_permission_cl;
      ConstraintLayout noPermissionCl = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionCl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_no_permission_iv;
      ImageView noPermissionIv = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionIv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_no_permission_tv;
      TextView noPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionTv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.im_card_personal_performance_count;
      TextView performanceCount = ViewBindings.findChildViewById(rootView, id);
      if (performanceCount == null) {
        break missingId;
      }

      id = R.id.im_card_personal_performance_ll;
      LinearLayout performanceLl = ViewBindings.findChildViewById(rootView, id);
      if (performanceLl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_performance_tv;
      TextView performanceTv = ViewBindings.findChildViewById(rootView, id);
      if (performanceTv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.im_card_personal_phone_cl;
      ConstraintLayout phoneCl = ViewBindings.findChildViewById(rootView, id);
      if (phoneCl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.im_card_personal_post_cl;
      ConstraintLayout postCl = ViewBindings.findChildViewById(rootView, id);
      if (postCl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_post_tv;
      TextView postTv = ViewBindings.findChildViewById(rootView, id);
      if (postTv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.im_card_personal_share_cl;
      ConstraintLayout shareCl = ViewBindings.findChildViewById(rootView, id);
      if (shareCl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.im_card_personal_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.im_card_personal_toolbar_cl;
      ConstraintLayout toolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCl == null) {
        break missingId;
      }

      // The id is top_line, while the local and the field are named toolbarLine.
      id = R.id.im_card_personal_top_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.im_card_personal_trend_count;
      TextView trendCount = ViewBindings.findChildViewById(rootView, id);
      if (trendCount == null) {
        break missingId;
      }

      id = R.id.im_card_personal_trend_ll;
      LinearLayout trendLl = ViewBindings.findChildViewById(rootView, id);
      if (trendLl == null) {
        break missingId;
      }

      id = R.id.im_card_personal_trend_tv;
      TextView trendTv = ViewBindings.findChildViewById(rootView, id);
      if (trendTv == null) {
        break missingId;
      }

      // The last three ids switch to the im_card_tenant prefix, and each must still be a
      // descendant of rootView.
      id = R.id.im_card_tenant_expand_iv;
      ImageView workStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (workStatusBtn == null) {
        break missingId;
      }

      id = R.id.im_card_tenant_expand_tv;
      TextView workStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (workStatusTv == null) {
        break missingId;
      }

      // tenant_logo is read as a plain ImageView into workStatusViewMoreBtn; this is the last
      // check before construction.
      id = R.id.im_card_tenant_logo;
      ImageView workStatusViewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (workStatusViewMoreBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // has another type, so such a root fails here and not with the missing-view error.
      return new ImActivityCardPersonalBinding((RelativeLayout) rootView, addFriend, backIv,
          bgView, call, callIv, certify, certifyCl, certifyTv, company, companyLl, companyTv,
          companyTvMore, department, departmentCl, departmentTv, email, emailCl, exchange, infoCl,
          infoLl, labelBtn, labelCl, labelFl, licenseCount, licenseLl, licenseTv, logo, logoDelete,
          logoLl, message, messageIv, messageTv, moreIv, name, nickName, noPermissionCl,
          noPermissionIv, noPermissionTv, ns, performanceCount, performanceLl, performanceTv, phone,
          phoneCl, post, postCl, postTv, rl, sex, shareCl, shareIv, title, toolbarCl, toolbarLine,
          trendCount, trendLl, trendTv, workStatusBtn, workStatusTv, workStatusViewMoreBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a bare integer. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so every caller of bind or inflate
    // gets either a complete binding or an exception. Example: a missing back_iv gives the message
    // prefix followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
