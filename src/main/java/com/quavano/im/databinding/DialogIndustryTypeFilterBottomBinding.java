/*
 * Binds the dialog_industry_type_filter_bottom layout. inflate creates the tree, and bind casts
 * the root and then looks up six descendants in a fixed order. The first missing one aborts bind
 * with a NullPointerException carrying its resource name. On success the instance holds the root
 * twice, as rootView and rootLayout, plus the six views.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class DialogIndustryTypeFilterBottomBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Filled from the constructor's rootView2 parameter, which bind sets to the same object as
   * rootView.
   */
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Plain View type, so bind accepts any view class with this id.
   */
  @NonNull public final View line;

  @NonNull public final TextView selectTv;

  @NonNull public final ConstraintLayout titleCl;

  @NonNull public final ImageView typeClose;

  @NonNull public final TextView typeName;

  @NonNull public final RecyclerView typeRv;

  /**
   * rootView and rootView2 arrive as the same object from bind. The second goes into rootLayout.
   */
  public DialogIndustryTypeFilterBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView2, @NonNull View line, @NonNull TextView selectTv,
      @NonNull ConstraintLayout titleCl, @NonNull ImageView typeClose, @NonNull TextView typeName,
      @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.rootLayout = rootView2;
    this.line = line;
    this.selectTv = selectTv;
    this.titleCl = titleCl;
    this.typeClose = typeClose;
    this.typeName = typeName;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndustryTypeFilterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndustryTypeFilterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_industry_type_filter_bottom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndustryTypeFilterBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.type_close;
      ImageView typeClose = ViewBindings.findChildViewById(rootView, id);
      if (typeClose == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // Casts rootView again and passes rootView2 as well. Both refer to the single root object.
      return new DialogIndustryTypeFilterBottomBinding((ConstraintLayout) rootView, rootView2, line,
          selectTv, titleCl, typeClose, typeName, typeRv);
    }
    // id holds whichever id was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
