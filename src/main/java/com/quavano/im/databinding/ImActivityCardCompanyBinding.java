/*
 * Holds typed references to the im_activity_card_company layout's root ConstraintLayout and its 29
 * required child views. Both inflate methods inflate the layout and pass its root to bind. bind
 * looks up each child by id, in the same order as the fields are declared, and builds the object
 * only once all of them are found. The first absent id stops the lookup and becomes the message of
 * a NullPointerException, so the constructor only ever receives views that were found. After
 * construction the fields are final and point at the same views for the object's lifetime.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_card_company (im activity card company).
 */
public final class ImActivityCardCompanyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which bind casts to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Toolbar container; this and the fields through imCardCompanyShareTv are the header and card
   * views that bind looks up first.
   */
  @NonNull
  public final ConstraintLayout imCardCompanyToolbarCl;

  /**
   * Back button image; like every child field it is set once from bind's lookup and never
   * reassigned.
   */
  @NonNull
  public final ImageView imCardCompanyBackIv;

  /**
   * Card content container, a ConstraintLayout like the root and toolbar; bind finds it third.
   */
  @NonNull
  public final ConstraintLayout imCardCompanyCardContent;

  /**
   * Text view for the area; bind finds it fourth, after the toolbar, back button and card content.
   */
  @NonNull
  public final TextView imCardCompanyAreaTv;

  /**
   * Logo image; a layout lacking im_card_company_logo fails bind at the fifth lookup, before any
   * later id is checked.
   */
  @NonNull
  public final ImageView imCardCompanyLogo;

  @NonNull
  public final TextView imCardCompanyNameTv;

  @NonNull
  public final ImageView imCardCompanyCertifyIv;

  @NonNull
  public final TextView imCardCompanyPersonCountTv;

  @NonNull
  public final TextView imCardCompanyCheckPersonTv;

  @NonNull
  public final TextView imCardCompanyShareTv;

  /**
   * First of the LinearLayout and count TextView fields for the certification, license,
   * performance, behavior and recruitment sections.
   */
  @NonNull
  public final LinearLayout imCardCompanyCertificationLl;

  @NonNull
  public final LinearLayout imCardCompanyLicenseLl;

  /**
   * Credential count text; bind only finds this view and sets no text on it.
   */
  @NonNull
  public final TextView imCardCompanyCredentialCountTv;

  @NonNull
  public final LinearLayout imCardCompanyPerformanceLl;

  @NonNull
  public final TextView imCardCompanyProjectCountTv;

  /**
   * Behavior fields come as four LinearLayout and TextView pairs, Good, Badness, Broken and
   * Blacklist, in both declaration and lookup order.
   */
  @NonNull
  public final LinearLayout imCardCompanyBehaviorGoodLl;

  @NonNull
  public final TextView imCardCompanyGoodBehaviorCountTv;

  @NonNull
  public final LinearLayout imCardCompanyBehaviorBadnessLl;

  @NonNull
  public final TextView imCardCompanyBadBehaviorCountTv;

  @NonNull
  public final LinearLayout imCardCompanyBehaviorBrokenLl;

  @NonNull
  public final TextView imCardCompanyDishonestyCountTv;

  @NonNull
  public final LinearLayout imCardCompanyBehaviorBlacklistLl;

  @NonNull
  public final TextView imCardCompanyBlacklistCountTv;

  /**
   * Each of the three recruitment LinearLayouts, for certificate, post and labour, precedes its
   * count TextView; imCardCompanyWorkerCountTv is the 29th and final lookup in bind.
   */
  @NonNull
  public final LinearLayout imCardCompanyRecruitmentCertificateLl;

  @NonNull
  public final TextView imCardCompanyCertificateCountTv;

  @NonNull
  public final LinearLayout imCardCompanyRecruitmentPostLl;

  @NonNull
  public final TextView imCardCompanyJobCountTv;

  @NonNull
  public final LinearLayout imCardCompanyRecruitmentLabourLl;

  @NonNull
  public final TextView imCardCompanyWorkerCountTv;

  /**
   * Private, so instances come only from bind, which passes rootView first and then the 29
   * children in declaration order after each has been found.
   */
  private ImActivityCardCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imCardCompanyToolbarCl,
      @NonNull ImageView imCardCompanyBackIv,
      @NonNull ConstraintLayout imCardCompanyCardContent,
      @NonNull TextView imCardCompanyAreaTv,
      @NonNull ImageView imCardCompanyLogo,
      @NonNull TextView imCardCompanyNameTv,
      @NonNull ImageView imCardCompanyCertifyIv,
      @NonNull TextView imCardCompanyPersonCountTv,
      @NonNull TextView imCardCompanyCheckPersonTv,
      @NonNull TextView imCardCompanyShareTv,
      @NonNull LinearLayout imCardCompanyCertificationLl,
      @NonNull LinearLayout imCardCompanyLicenseLl,
      @NonNull TextView imCardCompanyCredentialCountTv,
      @NonNull LinearLayout imCardCompanyPerformanceLl,
      @NonNull TextView imCardCompanyProjectCountTv,
      @NonNull LinearLayout imCardCompanyBehaviorGoodLl,
      @NonNull TextView imCardCompanyGoodBehaviorCountTv,
      @NonNull LinearLayout imCardCompanyBehaviorBadnessLl,
      @NonNull TextView imCardCompanyBadBehaviorCountTv,
      @NonNull LinearLayout imCardCompanyBehaviorBrokenLl,
      @NonNull TextView imCardCompanyDishonestyCountTv,
      @NonNull LinearLayout imCardCompanyBehaviorBlacklistLl,
      @NonNull TextView imCardCompanyBlacklistCountTv,
      @NonNull LinearLayout imCardCompanyRecruitmentCertificateLl,
      @NonNull TextView imCardCompanyCertificateCountTv,
      @NonNull LinearLayout imCardCompanyRecruitmentPostLl,
      @NonNull TextView imCardCompanyJobCountTv,
      @NonNull LinearLayout imCardCompanyRecruitmentLabourLl,
      @NonNull TextView imCardCompanyWorkerCountTv) {
    // Each argument is stored unchanged; no view is checked here because bind has already rejected
    // any missing one.
    this.rootView = rootView;
    this.imCardCompanyToolbarCl = imCardCompanyToolbarCl;
    this.imCardCompanyBackIv = imCardCompanyBackIv;
    this.imCardCompanyCardContent = imCardCompanyCardContent;
    this.imCardCompanyAreaTv = imCardCompanyAreaTv;
    this.imCardCompanyLogo = imCardCompanyLogo;
    this.imCardCompanyNameTv = imCardCompanyNameTv;
    this.imCardCompanyCertifyIv = imCardCompanyCertifyIv;
    this.imCardCompanyPersonCountTv = imCardCompanyPersonCountTv;
    this.imCardCompanyCheckPersonTv = imCardCompanyCheckPersonTv;
    this.imCardCompanyShareTv = imCardCompanyShareTv;
    this.imCardCompanyCertificationLl = imCardCompanyCertificationLl;
    this.imCardCompanyLicenseLl = imCardCompanyLicenseLl;
    this.imCardCompanyCredentialCountTv = imCardCompanyCredentialCountTv;
    this.imCardCompanyPerformanceLl = imCardCompanyPerformanceLl;
    this.imCardCompanyProjectCountTv = imCardCompanyProjectCountTv;
    this.imCardCompanyBehaviorGoodLl = imCardCompanyBehaviorGoodLl;
    this.imCardCompanyGoodBehaviorCountTv = imCardCompanyGoodBehaviorCountTv;
    this.imCardCompanyBehaviorBadnessLl = imCardCompanyBehaviorBadnessLl;
    this.imCardCompanyBadBehaviorCountTv = imCardCompanyBadBehaviorCountTv;
    this.imCardCompanyBehaviorBrokenLl = imCardCompanyBehaviorBrokenLl;
    this.imCardCompanyDishonestyCountTv = imCardCompanyDishonestyCountTv;
    this.imCardCompanyBehaviorBlacklistLl = imCardCompanyBehaviorBlacklistLl;
    this.imCardCompanyBlacklistCountTv = imCardCompanyBlacklistCountTv;
    this.imCardCompanyRecruitmentCertificateLl = imCardCompanyRecruitmentCertificateLl;
    this.imCardCompanyCertificateCountTv = imCardCompanyCertificateCountTv;
    this.imCardCompanyRecruitmentPostLl = imCardCompanyRecruitmentPostLl;
    this.imCardCompanyJobCountTv = imCardCompanyJobCountTv;
    this.imCardCompanyRecruitmentLabourLl = imCardCompanyRecruitmentLabourLl;
    this.imCardCompanyWorkerCountTv = imCardCompanyWorkerCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ImActivityCardCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent-derived layout params
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate methods end in bind, so a layout missing a required id also makes inflate throw.
   */
  @NonNull
  public static ImActivityCardCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent while still returning
    // the inflated root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.im_activity_card_company, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it; the view
    // is added before bind, so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that has all 29 ids under it and is itself a ConstraintLayout.
   */
  @NonNull
  public static ImActivityCardCompanyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // The labeled block makes the return its only normal exit; any break skips straight to
    // building the error message.
    missingId: {
      // Header views come first: toolbar, back button, card content, area, logo, name, certify
      // icon, person count, check-person text and share text.
      id = R.id.im_card_company_toolbar_cl;
      // findChildViewById returns null when nothing under rootView has this id, and the result is
      // assigned to the declared type unchecked, so a view of another type there fails with a
      // ClassCastException.
      ConstraintLayout imCardCompanyToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyToolbarCl == null) {
        break missingId;
      }

      id = R.id.im_card_company_back_iv;
      ImageView imCardCompanyBackIv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBackIv == null) {
        break missingId;
      }

      id = R.id.im_card_company_card_content;
      ConstraintLayout imCardCompanyCardContent = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyCardContent == null) {
        break missingId;
      }

      id = R.id.im_card_company_area_tv;
      TextView imCardCompanyAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyAreaTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_logo;
      ImageView imCardCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyLogo == null) {
        break missingId;
      }

      id = R.id.im_card_company_name_tv;
      TextView imCardCompanyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyNameTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_certify_iv;
      ImageView imCardCompanyCertifyIv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyCertifyIv == null) {
        break missingId;
      }

      id = R.id.im_card_company_person_count_tv;
      TextView imCardCompanyPersonCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyPersonCountTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_check_person_tv;
      TextView imCardCompanyCheckPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyCheckPersonTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_share_tv;
      TextView imCardCompanyShareTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyShareTv == null) {
        break missingId;
      }

      // The certification and license LinearLayouts come next, followed by the credential count
      // TextView, then performance with the project count.
      id = R.id.im_card_company_certification_ll;
      LinearLayout imCardCompanyCertificationLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyCertificationLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_license_ll;
      LinearLayout imCardCompanyLicenseLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyLicenseLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_credential_count_tv;
      TextView imCardCompanyCredentialCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyCredentialCountTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_performance_ll;
      LinearLayout imCardCompanyPerformanceLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyPerformanceLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_project_count_tv;
      TextView imCardCompanyProjectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyProjectCountTv == null) {
        break missingId;
      }

      // Lookup 16 of 29; a layout missing any behavior view fails here or in the next seven steps,
      // and the exception names that view.
      id = R.id.im_card_company_behavior_good_ll;
      LinearLayout imCardCompanyBehaviorGoodLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBehaviorGoodLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_good_behavior_count_tv;
      TextView imCardCompanyGoodBehaviorCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyGoodBehaviorCountTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_behavior_badness_ll;
      LinearLayout imCardCompanyBehaviorBadnessLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBehaviorBadnessLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_bad_behavior_count_tv;
      TextView imCardCompanyBadBehaviorCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBadBehaviorCountTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_behavior_broken_ll;
      LinearLayout imCardCompanyBehaviorBrokenLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBehaviorBrokenLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_dishonesty_count_tv;
      TextView imCardCompanyDishonestyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyDishonestyCountTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_behavior_blacklist_ll;
      LinearLayout imCardCompanyBehaviorBlacklistLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBehaviorBlacklistLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_blacklist_count_tv;
      TextView imCardCompanyBlacklistCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyBlacklistCountTv == null) {
        break missingId;
      }

      // Recruitment lookups, 24 through 29, close the chain; passing the last check means every
      // child was found.
      id = R.id.im_card_company_recruitment_certificate_ll;
      LinearLayout imCardCompanyRecruitmentCertificateLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyRecruitmentCertificateLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_certificate_count_tv;
      TextView imCardCompanyCertificateCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyCertificateCountTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_recruitment_post_ll;
      LinearLayout imCardCompanyRecruitmentPostLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyRecruitmentPostLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_job_count_tv;
      TextView imCardCompanyJobCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyJobCountTv == null) {
        break missingId;
      }

      id = R.id.im_card_company_recruitment_labour_ll;
      LinearLayout imCardCompanyRecruitmentLabourLl = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyRecruitmentLabourLl == null) {
        break missingId;
      }

      id = R.id.im_card_company_worker_count_tv;
      TextView imCardCompanyWorkerCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imCardCompanyWorkerCountTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all 29 children are found, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ImActivityCardCompanyBinding((ConstraintLayout) rootView, imCardCompanyToolbarCl, imCardCompanyBackIv, imCardCompanyCardContent, imCardCompanyAreaTv, imCardCompanyLogo, imCardCompanyNameTv, imCardCompanyCertifyIv, imCardCompanyPersonCountTv, imCardCompanyCheckPersonTv, imCardCompanyShareTv, imCardCompanyCertificationLl, imCardCompanyLicenseLl, imCardCompanyCredentialCountTv, imCardCompanyPerformanceLl, imCardCompanyProjectCountTv, imCardCompanyBehaviorGoodLl, imCardCompanyGoodBehaviorCountTv, imCardCompanyBehaviorBadnessLl, imCardCompanyBadBehaviorCountTv, imCardCompanyBehaviorBrokenLl, imCardCompanyDishonestyCountTv, imCardCompanyBehaviorBlacklistLl, imCardCompanyBlacklistCountTv, imCardCompanyRecruitmentCertificateLl, imCardCompanyCertificateCountTv, imCardCompanyRecruitmentPostLl, imCardCompanyJobCountTv, imCardCompanyRecruitmentLabourLl, imCardCompanyWorkerCountTv);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/im_card_company_logo when the fifth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null returned, so callers get either a complete binding
    // or an exception naming one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
