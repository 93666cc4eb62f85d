/*
 * Binds the item_record layout to typed fields, including a RadiusImageView from the app's own
 * view package. bind casts the root to a ConstraintLayout first and uses it as both rootView and
 * rootLayout. It then looks up fourteen child views by ID in a fixed order and builds the binding
 * only if every one is found. The first missing ID ends bind with a NullPointerException that
 * carries its resource name. Both inflate overloads funnel into bind.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;
import com.quavano.oa.view.RadiusImageView;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the one root cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView entListRv;

  @NonNull
  public final ImageView entListVisibleIv;

  @NonNull
  public final LinearLayout entListVisibleLl;

  @NonNull
  public final TextView entListVisibleTv;

  @NonNull
  public final TextView entTitleTv;

  @NonNull
  public final LinearLayout enterpriseLl;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final TextView numRecordTv;

  /**
   * Declared as RadiusImageView, so the number_bg_iv entry must be that class or a subclass. A
   * plain ImageView there makes bind fail with a ClassCastException.
   */
  @NonNull
  public final RadiusImageView numberBgIv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final ImageView rightRedIv;

  @NonNull
  public final TextView startTimeTv;

  /**
   * Takes sixteen references and stores them unchecked; bind is the path that makes sure none is
   * null.
   */
  public ItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView entListRv,
      @NonNull ImageView entListVisibleIv, @NonNull LinearLayout entListVisibleLl,
      @NonNull TextView entListVisibleTv, @NonNull TextView entTitleTv,
      @NonNull LinearLayout enterpriseLl, @NonNull ImageView expandIv, @NonNull TextView expandTv,
      @NonNull TextView numRecordTv, @NonNull RadiusImageView numberBgIv,
      @NonNull TextView numberTv, @NonNull TextView positionTv, @NonNull ImageView rightRedIv,
      @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.entListRv = entListRv;
    this.entListVisibleIv = entListVisibleIv;
    this.entListVisibleLl = entListVisibleLl;
    this.entListVisibleTv = entListVisibleTv;
    this.entTitleTv = entTitleTv;
    this.enterpriseLl = enterpriseLl;
    this.expandIv = expandIv;
    this.expandTv = expandTv;
    this.numRecordTv = numRecordTv;
    this.numberBgIv = numberBgIv;
    this.numberTv = numberTv;
    this.positionTv = positionTv;
    this.rightRedIv = rightRedIv;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the ViewBinding contract the root that was cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller owns placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout params. Attaching happens separately
    // through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it names the missing view for the message.
    int id;
    // A failed lookup breaks out of this block. Control then skips the constructor and reaches the
    // throw, so a partly filled binding is never returned.
    missingId: {
      // The root is cast before any lookup because findChildViewById does not check the root
      // itself. A non-ConstraintLayout root fails here, before any child ID is tested.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ent_list_rv;
      RecyclerView entListRv = ViewBindings.findChildViewById(rootView, id);
      if (entListRv == null) {
        break missingId;
      }

      id = R.id.ent_list_visible_iv;
      ImageView entListVisibleIv = ViewBindings.findChildViewById(rootView, id);
      if (entListVisibleIv == null) {
        break missingId;
      }

      id = R.id.ent_list_visible_ll;
      LinearLayout entListVisibleLl = ViewBindings.findChildViewById(rootView, id);
      if (entListVisibleLl == null) {
        break missingId;
      }

      id = R.id.ent_list_visible_tv;
      TextView entListVisibleTv = ViewBindings.findChildViewById(rootView, id);
      if (entListVisibleTv == null) {
        break missingId;
      }

      id = R.id.ent_title_tv;
      TextView entTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (entTitleTv == null) {
        break missingId;
      }

      id = R.id.enterprise_ll;
      LinearLayout enterpriseLl = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLl == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.num_record_tv;
      TextView numRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (numRecordTv == null) {
        break missingId;
      }

      id = R.id.number_bg_iv;
      // The type is fixed by this assignment, so a view with this ID that is not a RadiusImageView
      // throws a ClassCastException here instead of taking the missing-view path.
      RadiusImageView numberBgIv = ViewBindings.findChildViewById(rootView, id);
      if (numberBgIv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.right_red_iv;
      ImageView rightRedIv = ViewBindings.findChildViewById(rootView, id);
      if (rightRedIv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // The root is cast again for rootView, which yields the same object as rootLayout.
      return new ItemRecordBinding((ConstraintLayout) rootView, rootLayout, entListRv,
          entListVisibleIv, entListVisibleLl, entListVisibleTv, entTitleTv, enterpriseLl, expandIv,
          expandTv, numRecordTv, numberBgIv, numberTv, positionTv, rightRedIv, startTimeTv);
    }
    // Example: with number_tv absent, lookups stop after number_bg_iv, id equals R.id.number_tv,
    // and the message ends in its package:id/number_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
