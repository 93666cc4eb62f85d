/*
 * Holds typed references to the views of the im_activity_create_f2f_group layout, so callers never
 * look views up by id themselves. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind resolves nineteen child ids in a fixed order, casts the root to
 * RelativeLayout and passes everything to the constructor, which only stores the references in
 * final fields. If any id is absent, bind throws a NullPointerException naming that id instead, so
 * a partly filled binding is never returned.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

/**
 * ImActivityCreateF2fGroupBinding 视图绑定类（ViewBinding）
 * <p>
 * 用于在代码中方便地访问 XML 布局中的控件。
 */
public final class ImActivityCreateF2fGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is typed RelativeLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView group1Tv1;

  @NonNull
  public final TextView group1Tv2;

  @NonNull
  public final TextView group2Tv1;

  @NonNull
  public final TextView group2Tv2;

  @NonNull
  public final TextView group3Tv1;

  @NonNull
  public final TextView group3Tv2;

  @NonNull
  public final TextView group4Tv1;

  @NonNull
  public final TextView group4Tv2;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final ConstraintLayout groupCl;

  @NonNull
  public final EditText groupEdit;

  @NonNull
  public final FrameLayout groupFrame1;

  @NonNull
  public final FrameLayout groupFrame2;

  @NonNull
  public final FrameLayout groupFrame3;

  @NonNull
  public final FrameLayout groupFrame4;

  @NonNull
  public final LinearLayout groupLinear;

  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tip2Text;

  public ImActivityCreateF2fGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView group1Tv1, @NonNull TextView group1Tv2, @NonNull TextView group2Tv1,
      @NonNull TextView group2Tv2, @NonNull TextView group3Tv1, @NonNull TextView group3Tv2,
      @NonNull TextView group4Tv1, @NonNull TextView group4Tv2, @NonNull TextView addTv,
      @NonNull ConstraintLayout groupCl, @NonNull EditText groupEdit,
      @NonNull FrameLayout groupFrame1, @NonNull FrameLayout groupFrame2,
      @NonNull FrameLayout groupFrame3, @NonNull FrameLayout groupFrame4,
      @NonNull LinearLayout groupLinear, @NonNull RecyclerView groupRecycler,
      @NonNull TextView tipText, @NonNull TextView tip2Text) {
    this.rootView = rootView;
    this.group1Tv1 = group1Tv1;
    this.group1Tv2 = group1Tv2;
    this.group2Tv1 = group2Tv1;
    this.group2Tv2 = group2Tv2;
    this.group3Tv1 = group3Tv1;
    this.group3Tv2 = group3Tv2;
    this.group4Tv1 = group4Tv1;
    this.group4Tv2 = group4Tv2;
    this.addTv = addTv;
    this.groupCl = groupCl;
    this.groupEdit = groupEdit;
    this.groupFrame1 = groupFrame1;
    this.groupFrame2 = groupFrame2;
    this.groupFrame3 = groupFrame3;
    this.groupFrame4 = groupFrame4;
    this.groupLinear = groupLinear;
    this.groupRecycler = groupRecycler;
    this.tipText = tipText;
    this.tip2Text = tip2Text;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's real
   * layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML produce no LayoutParams
   * until whatever container receives the root assigns its own.
   */
  @NonNull
  public static ImActivityCreateF2fGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCreateF2fGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams suited to
    // parent from the root's layout_ attributes without attaching it; attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.im_activity_create_f2f_group, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ImActivityCreateF2fGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id before the lookup, and a null result breaks out of this labeled
    // block past the return; control then reaches the throw with id still naming the view that was
    // not found.
    missingId: {
      // The order here decides what gets reported when several ids are absent, for example, with
      // both im_create_f2f_group_cl and im_create_f2f_group_tip missing, only the first is named,
      // because lookups stop at groupCl.
      id = R.id.im_create_f2f_group_1_tv1;
      TextView group1Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (group1Tv1 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_1_tv2;
      TextView group1Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (group1Tv2 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_2_tv1;
      TextView group2Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (group2Tv1 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_2_tv2;
      TextView group2Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (group2Tv2 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_3_tv1;
      TextView group3Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (group3Tv1 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_3_tv2;
      TextView group3Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (group3Tv2 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_4_tv1;
      TextView group4Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (group4Tv1 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_4_tv2;
      TextView group4Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (group4Tv2 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_cl;
      ConstraintLayout groupCl = ViewBindings.findChildViewById(rootView, id);
      if (groupCl == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_et;
      EditText groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_fl1;
      FrameLayout groupFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (groupFrame1 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_fl2;
      FrameLayout groupFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (groupFrame2 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_fl3;
      FrameLayout groupFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (groupFrame3 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_fl4;
      FrameLayout groupFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (groupFrame4 == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_ll;
      LinearLayout groupLinear = ViewBindings.findChildViewById(rootView, id);
      if (groupLinear == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_rv;
      RecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.im_create_f2f_group_tip2;
      TextView tip2Text = ViewBindings.findChildViewById(rootView, id);
      if (tip2Text == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views; the cast assumes the
      // layout's root element is a RelativeLayout and would throw ClassCastException otherwise.
      return new ImActivityCreateF2fGroupBinding((RelativeLayout) rootView, group1Tv1, group1Tv2,
          group2Tv1, group2Tv2, group3Tv1, group3Tv2, group4Tv1, group4Tv2, addTv, groupCl,
          groupEdit, groupFrame1, groupFrame2, groupFrame3, groupFrame4, groupLinear, groupRecycler,
          tipText, tip2Text);
    }
    // getResourceName expands the integer id into its package:type/entry form, so a missing
    // EditText yields a message ending in id/im_create_f2f_group_et rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
