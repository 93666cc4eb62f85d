/*
 * Binds the im_fragment_contact_outer_header layout: inflate creates the tree from the layout
 * resource, and bind collects twelve child views that the constructor stores in final fields next
 * to the ConstraintLayout root. By ID prefix the children form enterprise, alumni and group sets.
 * Each set has a ConstraintLayout with logo and right ImageViews, and the first two also have a
 * LinearLayout line; a single TextView completes the twelve. Lookups run in a fixed order and stop
 * at the first absent ID, which is then named in a NullPointerException.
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

public final class ImFragmentContactOuterHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout outerEnterpriseCl;

  /**
   * The element under outer_enterprise_line must be a LinearLayout or subclass; findChildViewById
   * casts to the declared type unchecked, so another type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout outerEnterpriseLine;

  @NonNull
  public final ImageView outerEnterpriseLogo;

  @NonNull
  public final ImageView outerEnterpriseRight;

  @NonNull
  public final TextView outerFrequentContactsTv;

  @NonNull
  public final ConstraintLayout outerMyAlumniCl;

  @NonNull
  public final LinearLayout outerMyAlumniLine;

  @NonNull
  public final ImageView outerMyAlumniLogo;

  @NonNull
  public final ImageView outerMyAlumniRight;

  @NonNull
  public final ConstraintLayout outerMyGroupCl;

  @NonNull
  public final ImageView outerMyGroupLogo;

  @NonNull
  public final ImageView outerMyGroupRight;

  /**
   * Fields are assigned in parameter order with no validation; bind is the path that ensures every
   * argument is non-null.
   */
  public ImFragmentContactOuterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout outerEnterpriseCl, @NonNull LinearLayout outerEnterpriseLine,
      @NonNull ImageView outerEnterpriseLogo, @NonNull ImageView outerEnterpriseRight,
      @NonNull TextView outerFrequentContactsTv, @NonNull ConstraintLayout outerMyAlumniCl,
      @NonNull LinearLayout outerMyAlumniLine, @NonNull ImageView outerMyAlumniLogo,
      @NonNull ImageView outerMyAlumniRight, @NonNull ConstraintLayout outerMyGroupCl,
      @NonNull ImageView outerMyGroupLogo, @NonNull ImageView outerMyGroupRight) {
    this.rootView = rootView;
    this.outerEnterpriseCl = outerEnterpriseCl;
    this.outerEnterpriseLine = outerEnterpriseLine;
    this.outerEnterpriseLogo = outerEnterpriseLogo;
    this.outerEnterpriseRight = outerEnterpriseRight;
    this.outerFrequentContactsTv = outerFrequentContactsTv;
    this.outerMyAlumniCl = outerMyAlumniCl;
    this.outerMyAlumniLine = outerMyAlumniLine;
    this.outerMyAlumniLogo = outerMyAlumniLogo;
    this.outerMyAlumniRight = outerMyAlumniRight;
    this.outerMyGroupCl = outerMyGroupCl;
    this.outerMyGroupLogo = outerMyGroupLogo;
    this.outerMyGroupRight = outerMyGroupRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentContactOuterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root's layout_ attributes are
    // dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentContactOuterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with it true would return the parent instead of
    // the inflated view, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.im_fragment_contact_outer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentContactOuterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break on any null falls through to the error path below, so reaching the return means all
    // twelve views were found.
    missingId: {
      id = R.id.outer_enterprise_cl;
      ConstraintLayout outerEnterpriseCl = ViewBindings.findChildViewById(rootView, id);
      if (outerEnterpriseCl == null) {
        break missingId;
      }

      id = R.id.outer_enterprise_line;
      LinearLayout outerEnterpriseLine = ViewBindings.findChildViewById(rootView, id);
      if (outerEnterpriseLine == null) {
        break missingId;
      }

      id = R.id.outer_enterprise_logo;
      ImageView outerEnterpriseLogo = ViewBindings.findChildViewById(rootView, id);
      if (outerEnterpriseLogo == null) {
        break missingId;
      }

      id = R.id.outer_enterprise_right;
      ImageView outerEnterpriseRight = ViewBindings.findChildViewById(rootView, id);
      if (outerEnterpriseRight == null) {
        break missingId;
      }

      // Lookups follow alphabetical ID order, which puts this TextView between the enterprise and
      // alumni lookups; the order only decides which ID is reported when several are absent.
      id = R.id.outer_frequent_contacts_tv;
      TextView outerFrequentContactsTv = ViewBindings.findChildViewById(rootView, id);
      if (outerFrequentContactsTv == null) {
        break missingId;
      }

      id = R.id.outer_my_alumni_cl;
      ConstraintLayout outerMyAlumniCl = ViewBindings.findChildViewById(rootView, id);
      if (outerMyAlumniCl == null) {
        break missingId;
      }

      id = R.id.outer_my_alumni_line;
      LinearLayout outerMyAlumniLine = ViewBindings.findChildViewById(rootView, id);
      if (outerMyAlumniLine == null) {
        break missingId;
      }

      id = R.id.outer_my_alumni_logo;
      ImageView outerMyAlumniLogo = ViewBindings.findChildViewById(rootView, id);
      if (outerMyAlumniLogo == null) {
        break missingId;
      }

      id = R.id.outer_my_alumni_right;
      ImageView outerMyAlumniRight = ViewBindings.findChildViewById(rootView, id);
      if (outerMyAlumniRight == null) {
        break missingId;
      }

      id = R.id.outer_my_group_cl;
      ConstraintLayout outerMyGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (outerMyGroupCl == null) {
        break missingId;
      }

      id = R.id.outer_my_group_logo;
      ImageView outerMyGroupLogo = ViewBindings.findChildViewById(rootView, id);
      if (outerMyGroupLogo == null) {
        break missingId;
      }

      id = R.id.outer_my_group_right;
      ImageView outerMyGroupRight = ViewBindings.findChildViewById(rootView, id);
      if (outerMyGroupRight == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException.
      return new ImFragmentContactOuterHeaderBinding((ConstraintLayout) rootView, outerEnterpriseCl,
          outerEnterpriseLine, outerEnterpriseLogo, outerEnterpriseRight, outerFrequentContactsTv,
          outerMyAlumniCl, outerMyAlumniLine, outerMyAlumniLogo, outerMyAlumniRight,
          outerMyGroupCl, outerMyGroupLogo, outerMyGroupRight);
    }
    // getResourceName yields package:type/entry, so a missing outer_my_group_right gives a message
    // ending in id/outer_my_group_right; an ID unknown to the resources would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
