/*
 * Binds the activity_my_personal_info layout. Both inflate methods inflate it and pass the root to
 * bind, which looks up each required child by id in a fixed order. bind also wraps the header view
 * in a ViewMyEntinfoHeaderBinding and builds one object with final fields. The first id that
 * cannot be found stops bind, which reports it by name in a NullPointerException. The root is
 * exposed twice, as rootView and rootLayout.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.view.FindTitleLayout;
import com.quavano.personal.R;
import com.quavano.view.baseItem.BaseItemLayout;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityMyPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // The root view again, exposed under its own id.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BaseItemLayout authStatusBil;

  /**
   * Holds the nested binding built from the child with id header, not the header view itself.
   */
  @NonNull
  public final ViewMyEntinfoHeaderBinding header;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final FindTitleLayout layoutFind;

  @NonNull
  public final FindTitleLayout layoutFindTwo;

  @NonNull
  public final BaseItemLayout myQualificationBil;

  @NonNull
  public final BaseItemLayout myResumeBil;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView add;

  @NonNull
  public final RecyclerView swipeLayout;

  /**
   * add comes second, ahead of rootLayout, and header is fifth. The call at the end of bind must
   * keep this exact order, since several neighbouring parameters share the BaseItemLayout and
   * FindTitleLayout types, and a swap would still compile.
   */
  public ActivityMyPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView add, @NonNull ConstraintLayout rootLayout,
      @NonNull BaseItemLayout authStatusBil, @NonNull ViewMyEntinfoHeaderBinding header,
      @NonNull LinearLayout info, @NonNull FindTitleLayout layoutFind,
      @NonNull FindTitleLayout layoutFindTwo, @NonNull BaseItemLayout myQualificationBil,
      @NonNull BaseItemLayout myResumeBil, @NonNull RecyclerView swipeLayout,
      @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.authStatusBil = authStatusBil;
    this.header = header;
    this.info = info;
    this.layoutFind = layoutFind;
    this.layoutFindTwo = layoutFindTwo;
    this.myQualificationBil = myQualificationBil;
    this.myResumeBil = myResumeBil;
    this.tbToolbar = tbToolbar;
    this.add = add;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; the root is then
    // added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the block so that the code after it can name the view whose lookup
    // broke out.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // Here the cast to ConstraintLayout comes after the add lookup. As a result, a layout
      // missing add reports that id before any type check on the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.auth_status_bil;
      BaseItemLayout authStatusBil = ViewBindings.findChildViewById(rootView, id);
      if (authStatusBil == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewMyEntinfoHeaderBinding binding_header = ViewMyEntinfoHeaderBinding.bind(header);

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

      id = R.id.layout_find_two;
      FindTitleLayout layoutFindTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindTwo == null) {
        break missingId;
      }

      id = R.id.my_qualification_bil;
      BaseItemLayout myQualificationBil = ViewBindings.findChildViewById(rootView, id);
      if (myQualificationBil == null) {
        break missingId;
      }

      id = R.id.my_resume_bil;
      BaseItemLayout myResumeBil = ViewBindings.findChildViewById(rootView, id);
      if (myResumeBil == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      RecyclerView swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // rootLayout fills both rootView and rootLayout, and add goes second to match the
      // constructor.
      return new ActivityMyPersonalInfoBinding(rootLayout, add, rootLayout, authStatusBil,
          binding_header, info, layoutFind, layoutFindTwo, myQualificationBil, myResumeBil,
          swipeLayout, tbToolbar);
    }
    // Example: if add is found but auth_status_bil is not, id still holds R.id.auth_status_bil,
    // and the message ends with :id/auth_status_bil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
