/*
 * Holds typed references to the views of the activity_my_ent_info layout, so callers reach them
 * without their own id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds each
 * required child by id, builds the nested header binding and hands everything to the constructor.
 * Every field is final and set once, so the object does no work after construction. If any
 * required view is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.view.FindTitleLayout;
import com.quavano.personal.R;
import com.quavano.view.baseItem.BaseItemLayout;
import com.quavano.view.widgets.ExToolbar;

/**
 * Implements ViewBinding so code written against that interface can take the root through getRoot;
 * apart from the view references it keeps no state.
 */
public final class ActivityMyEntInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills this and rootLayout from
   * the same cast root, so both fields hold one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  // The root view again, exposed under its own id.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BaseItemLayout authStatusBil;

  @NonNull
  public final ConstraintLayout clBehavior;

  /**
   * The BadWx, BlackRecord, ChangeRecord, GoodWx and PromiseWx entries each come as an image, a
   * number TextView and a label TextView; all of them except ChangeRecord also have an ll
   * container field.
   */
  @NonNull
  public final ImageView imgBadWx;

  @NonNull
  public final ImageView imgBlackRecord;

  @NonNull
  public final ImageView imgChangeRecord;

  @NonNull
  public final ImageView imgGoodWx;

  @NonNull
  public final ImageView imgPromiseWx;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final FindTitleLayout layoutFind;

  @NonNull
  public final FindTitleLayout layoutFindThree;

  @NonNull
  public final FindTitleLayout layoutFindTwo;

  @NonNull
  public final LinearLayout llBadWx;

  @NonNull
  public final LinearLayout llBlackRecord;

  @NonNull
  public final LinearLayout llGoodWx;

  @NonNull
  public final LinearLayout llPromiseWx;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView myEntNs;

  @NonNull
  public final TextView myEntRecruitmentPostCount;

  @NonNull
  public final LinearLayout myEntRecruitmentPostLl;

  @NonNull
  public final BaseItemLayout myQualificationBil;

  @NonNull
  public final TextView numBadWx;

  @NonNull
  public final TextView numBlackRecord;

  @NonNull
  public final TextView numChangeRecord;

  @NonNull
  public final TextView numGoodWx;

  @NonNull
  public final TextView numPromiseWx;

  @NonNull
  public final BaseItemLayout orgSettingBil;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The certificate, labour and post entries each have a count TextView, an ImageView and a
   * LinearLayout; the post count and container are declared earlier, among the other fields.
   */
  @NonNull
  public final TextView myEntRecruitmentCertificateCount;

  @NonNull
  public final ImageView myEntRecruitmentCertificateIv;

  @NonNull
  public final LinearLayout myEntRecruitmentCertificateLl;

  @NonNull
  public final TextView myEntRecruitmentLabourCount;

  @NonNull
  public final ImageView myEntRecruitmentLabourIv;

  @NonNull
  public final LinearLayout myEntRecruitmentLabourLl;

  @NonNull
  public final ImageView myEntRecruitmentPostIv;

  @NonNull
  public final TextView textBadWx;

  @NonNull
  public final TextView textBlackRecord;

  @NonNull
  public final TextView textChangeRecord;

  @NonNull
  public final TextView textGoodWx;

  @NonNull
  public final TextView textPromiseWx;

  /**
   * A nested binding, not a view: bind finds the child with id header and wraps it with
   * ViewMyEntinfoHeaderBinding.bind, so the views inside the header are reached through this
   * object.
   */
  @NonNull
  public final ViewMyEntinfoHeaderBinding header;

  public ActivityMyEntInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull BaseItemLayout authStatusBil, @NonNull ConstraintLayout clBehavior,
      @NonNull ViewMyEntinfoHeaderBinding header,
      @NonNull ImageView imgBadWx, @NonNull ImageView imgBlackRecord,
      @NonNull ImageView imgChangeRecord, @NonNull ImageView imgGoodWx,
      @NonNull ImageView imgPromiseWx, @NonNull LinearLayout info,
      @NonNull FindTitleLayout layoutFind, @NonNull FindTitleLayout layoutFindThree,
      @NonNull FindTitleLayout layoutFindTwo, @NonNull LinearLayout llBadWx,
      @NonNull LinearLayout llBlackRecord, @NonNull LinearLayout llGoodWx,
      @NonNull LinearLayout llPromiseWx, @NonNull LinearLayout llTop,
      @NonNull NestedScrollView myEntNs, @NonNull TextView myEntRecruitmentCertificateCount,
      @NonNull ImageView myEntRecruitmentCertificateIv,
      @NonNull LinearLayout myEntRecruitmentCertificateLl,
      @NonNull TextView myEntRecruitmentLabourCount, @NonNull ImageView myEntRecruitmentLabourIv,
      @NonNull LinearLayout myEntRecruitmentLabourLl,
      @NonNull TextView myEntRecruitmentPostCount, @NonNull ImageView myEntRecruitmentPostIv,
      @NonNull LinearLayout myEntRecruitmentPostLl,
      @NonNull BaseItemLayout myQualificationBil, @NonNull TextView numBadWx,
      @NonNull TextView numBlackRecord, @NonNull TextView numChangeRecord,
      @NonNull TextView numGoodWx, @NonNull TextView numPromiseWx,
      @NonNull BaseItemLayout orgSettingBil, @NonNull ExToolbar tbToolbar,
      @NonNull TextView textBadWx, @NonNull TextView textBlackRecord,
      @NonNull TextView textChangeRecord, @NonNull TextView textGoodWx,
      @NonNull TextView textPromiseWx) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.authStatusBil = authStatusBil;
    this.clBehavior = clBehavior;
    this.imgBadWx = imgBadWx;
    this.imgBlackRecord = imgBlackRecord;
    this.imgChangeRecord = imgChangeRecord;
    this.imgGoodWx = imgGoodWx;
    this.imgPromiseWx = imgPromiseWx;
    this.info = info;
    this.layoutFind = layoutFind;
    this.layoutFindThree = layoutFindThree;
    this.layoutFindTwo = layoutFindTwo;
    this.llBadWx = llBadWx;
    this.llBlackRecord = llBlackRecord;
    this.llGoodWx = llGoodWx;
    this.llPromiseWx = llPromiseWx;
    this.llTop = llTop;
    this.myEntNs = myEntNs;
    this.myEntRecruitmentPostCount = myEntRecruitmentPostCount;
    this.myEntRecruitmentPostLl = myEntRecruitmentPostLl;
    this.myQualificationBil = myQualificationBil;
    this.numBadWx = numBadWx;
    this.numBlackRecord = numBlackRecord;
    this.numChangeRecord = numChangeRecord;
    this.numGoodWx = numGoodWx;
    this.numPromiseWx = numPromiseWx;
    this.orgSettingBil = orgSettingBil;
    this.tbToolbar = tbToolbar;
    this.myEntRecruitmentCertificateCount = myEntRecruitmentCertificateCount;
    this.myEntRecruitmentCertificateIv = myEntRecruitmentCertificateIv;
    this.myEntRecruitmentCertificateLl = myEntRecruitmentCertificateLl;
    this.myEntRecruitmentLabourCount = myEntRecruitmentLabourCount;
    this.myEntRecruitmentLabourIv = myEntRecruitmentLabourIv;
    this.myEntRecruitmentLabourLl = myEntRecruitmentLabourLl;
    this.myEntRecruitmentPostIv = myEntRecruitmentPostIv;
    this.textBadWx = textBadWx;
    this.textBlackRecord = textBlackRecord;
    this.textChangeRecord = textChangeRecord;
    this.textGoodWx = textGoodWx;
    this.textPromiseWx = textPromiseWx;
    this.header = header;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build layout params, so the root's
   * layout_ attributes from the XML are not applied at this point.
   */
  @NonNull
  public static ActivityMyEntInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can create matching layout params for the root.
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * directly.
   */
  @NonNull
  public static ActivityMyEntInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_ent_info, parent, false);
    // The root is added here, not by passing true to inflate, because with true inflate would
    // return parent instead of the layout's own root, and bind needs that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and fills the binding from it. The root must be
   * a ConstraintLayout, or the cast throws ClassCastException before any child is searched.
   */
  @NonNull
  public static ActivityMyEntInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search. A break jumps past the return to the code below the
    // block, where id still names the view that was not found. A break out of the block is the
    // only way to reach that code.
    missingId: {
      // The root itself is the rootLayout view, so it needs no lookup. Because the cast comes
      // first, a root of another type fails before any child is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.auth_status_bil;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. Its result is cast to the declared type by generic inference, so a view of a
      // different type carrying this id throws ClassCastException instead of reaching the null
      // check.
      BaseItemLayout authStatusBil = ViewBindings.findChildViewById(rootView, id);
      if (authStatusBil == null) {
        break missingId;
      }

      id = R.id.cl_behavior;
      ConstraintLayout clBehavior = ViewBindings.findChildViewById(rootView, id);
      if (clBehavior == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only the nested binding needs it, and that binding
      // resolves the header's own children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built right after the header is found and before the remaining
      // lookups, so it is created even when a later lookup here fails.
      ViewMyEntinfoHeaderBinding binding_header = ViewMyEntinfoHeaderBinding.bind(header);

      id = R.id.img_bad_wx;
      ImageView imgBadWx = ViewBindings.findChildViewById(rootView, id);
      if (imgBadWx == null) {
        break missingId;
      }

      id = R.id.img_black_record;
      ImageView imgBlackRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackRecord == null) {
        break missingId;
      }

      id = R.id.img_change_record;
      ImageView imgChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeRecord == null) {
        break missingId;
      }

      id = R.id.img_good_wx;
      ImageView imgGoodWx = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodWx == null) {
        break missingId;
      }

      id = R.id.img_promise_wx;
      ImageView imgPromiseWx = ViewBindings.findChildViewById(rootView, id);
      if (imgPromiseWx == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_find;
      FindTitleLayout layoutFind = ViewBindings.findChildViewById(rootView, id);
      if (layoutFind == null) {
        break missingId;
      }

      id = R.id.layout_find_three;
      FindTitleLayout layoutFindThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindThree == null) {
        break missingId;
      }

      id = R.id.layout_find_two;
      FindTitleLayout layoutFindTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindTwo == null) {
        break missingId;
      }

      id = R.id.ll_bad_wx;
      LinearLayout llBadWx = ViewBindings.findChildViewById(rootView, id);
      if (llBadWx == null) {
        break missingId;
      }

      id = R.id.ll_black_record;
      LinearLayout llBlackRecord = ViewBindings.findChildViewById(rootView, id);
      if (llBlackRecord == null) {
        break missingId;
      }

      id = R.id.ll_good_wx;
      LinearLayout llGoodWx = ViewBindings.findChildViewById(rootView, id);
      if (llGoodWx == null) {
        break missingId;
      }

      id = R.id.ll_promise_wx;
      LinearLayout llPromiseWx = ViewBindings.findChildViewById(rootView, id);
      if (llPromiseWx == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.my_ent_ns;
      NestedScrollView myEntNs = ViewBindings.findChildViewById(rootView, id);
      if (myEntNs == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_certificate_count;
      TextView myEntRecruitmentCertificateCount = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentCertificateCount == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_certificate_iv;
      ImageView myEntRecruitmentCertificateIv = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentCertificateIv == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_certificate_ll;
      LinearLayout myEntRecruitmentCertificateLl = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentCertificateLl == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_labour_count;
      TextView myEntRecruitmentLabourCount = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentLabourCount == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_labour_iv;
      ImageView myEntRecruitmentLabourIv = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentLabourIv == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_labour_ll;
      LinearLayout myEntRecruitmentLabourLl = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentLabourLl == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_post_count;
      TextView myEntRecruitmentPostCount = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentPostCount == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_post_iv;
      ImageView myEntRecruitmentPostIv = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentPostIv == null) {
        break missingId;
      }

      id = R.id.my_ent_recruitment_post_ll;
      LinearLayout myEntRecruitmentPostLl = ViewBindings.findChildViewById(rootView, id);
      if (myEntRecruitmentPostLl == null) {
        break missingId;
      }

      id = R.id.my_qualification_bil;
      BaseItemLayout myQualificationBil = ViewBindings.findChildViewById(rootView, id);
      if (myQualificationBil == null) {
        break missingId;
      }

      id = R.id.num_bad_wx;
      TextView numBadWx = ViewBindings.findChildViewById(rootView, id);
      if (numBadWx == null) {
        break missingId;
      }

      id = R.id.num_black_record;
      TextView numBlackRecord = ViewBindings.findChildViewById(rootView, id);
      if (numBlackRecord == null) {
        break missingId;
      }

      id = R.id.num_change_record;
      TextView numChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (numChangeRecord == null) {
        break missingId;
      }

      id = R.id.num_good_wx;
      TextView numGoodWx = ViewBindings.findChildViewById(rootView, id);
      if (numGoodWx == null) {
        break missingId;
      }

      id = R.id.num_promise_wx;
      TextView numPromiseWx = ViewBindings.findChildViewById(rootView, id);
      if (numPromiseWx == null) {
        break missingId;
      }

      id = R.id.org_setting_bil;
      BaseItemLayout orgSettingBil = ViewBindings.findChildViewById(rootView, id);
      if (orgSettingBil == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.text_bad_wx;
      TextView textBadWx = ViewBindings.findChildViewById(rootView, id);
      if (textBadWx == null) {
        break missingId;
      }

      id = R.id.text_black_record;
      TextView textBlackRecord = ViewBindings.findChildViewById(rootView, id);
      if (textBlackRecord == null) {
        break missingId;
      }

      id = R.id.text_change_record;
      TextView textChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (textChangeRecord == null) {
        break missingId;
      }

      id = R.id.text_good_wx;
      TextView textGoodWx = ViewBindings.findChildViewById(rootView, id);
      if (textGoodWx == null) {
        break missingId;
      }

      id = R.id.text_promise_wx;
      TextView textPromiseWx = ViewBindings.findChildViewById(rootView, id);
      if (textPromiseWx == null) {
        break missingId;
      }

      // rootLayout is passed twice, for rootView and for rootLayout. The remaining arguments
      // follow the constructor's parameter order, not the field order.
      return new ActivityMyEntInfoBinding(rootLayout, rootLayout, authStatusBil,
          clBehavior, binding_header, imgBadWx, imgBlackRecord, imgChangeRecord, imgGoodWx,
          imgPromiseWx, info, layoutFind, layoutFindThree, layoutFindTwo, llBadWx, llBlackRecord,
          llGoodWx, llPromiseWx, llTop, myEntNs, myEntRecruitmentCertificateCount,
          myEntRecruitmentCertificateIv, myEntRecruitmentCertificateLl, myEntRecruitmentLabourCount,
          myEntRecruitmentLabourIv, myEntRecruitmentLabourLl, myEntRecruitmentPostCount,
          myEntRecruitmentPostIv, myEntRecruitmentPostLl, myQualificationBil, numBadWx,
          numBlackRecord, numChangeRecord, numGoodWx, numPromiseWx, orgSettingBil, tbToolbar,
          textBadWx, textBlackRecord, textChangeRecord, textGoodWx, textPromiseWx);
    }
    // Reached only by a break. getResourceName turns the saved id into its full name, of the form
    // package:id/entry. Example: if auth_status_bil and cl_behavior are found but header is not,
    // id is R.id.header when the block is left, and the message ends with :id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
