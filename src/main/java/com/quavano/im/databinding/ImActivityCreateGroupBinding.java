/*
 * Holds typed references to the views of the im_activity_create_group layout, among them a
 * PageRefreshLayout from com.drake.brv, a ViewStub and a nested MergeSearchBinding for an included
 * layout. The inflate overloads build the tree from that layout and pass its root to bind. bind
 * resolves twenty-three ids in a fixed order; the view found under merge_search is wrapped by
 * MergeSearchBinding.bind before the final lookup runs. The root is then cast to RelativeLayout
 * and all results go to the constructor, which only stores them. An absent id ends bind with a
 * NullPointerException naming it, so no half-built binding escapes.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

/**
 * ImActivityCreateGroupBinding 视图绑定类（ViewBinding）
 * <p>
 * 用于在代码中方便地访问 XML 布局中的控件。
 */
public final class ImActivityCreateGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final PageRefreshLayout contactsRefreshLayout;

  @NonNull
  public final RecyclerView contactsRecycler;

  @NonNull
  public final TextView contactsTv;

  /**
   * Holds the ViewStub as found at bind time; inflating a stub removes it from the hierarchy, and
   * this field keeps pointing at the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ConstraintLayout faceLayout;

  @NonNull
  public final LinearLayout faceLine;

  @NonNull
  public final ImageView faceLogo;

  @NonNull
  public final ImageView faceRight;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout friendLayout;

  @NonNull
  public final LinearLayout friendLine;

  @NonNull
  public final ImageView friendLogo;

  @NonNull
  public final ImageView friendRight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout organizationLayout;

  @NonNull
  public final LinearLayout organizationLine;

  @NonNull
  public final ImageView organizationLogo;

  @NonNull
  public final ImageView organizationRight;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectTv;

  /**
   * A nested binding rather than a View: bind wraps the view found under merge_search, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final RecyclerView selectMemberRecycler;

  public ImActivityCreateGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTv,
      @NonNull PageRefreshLayout contactsRefreshLayout, @NonNull RecyclerView contactsRecycler,
      @NonNull TextView contactsTv, @NonNull ViewStub emptyStub,
      @NonNull ConstraintLayout faceLayout, @NonNull LinearLayout faceLine,
      @NonNull ImageView faceLogo, @NonNull ImageView faceRight, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout friendLayout, @NonNull LinearLayout friendLine,
      @NonNull ImageView friendLogo, @NonNull ImageView friendRight,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout organizationLayout,
      @NonNull LinearLayout organizationLine, @NonNull ImageView organizationLogo,
      @NonNull ImageView organizationRight, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectTv, @NonNull MergeSearchBinding mergeSearch,
      @NonNull RecyclerView selectMemberRecycler) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.contactsRefreshLayout = contactsRefreshLayout;
    this.contactsRecycler = contactsRecycler;
    this.contactsTv = contactsTv;
    this.emptyStub = emptyStub;
    this.faceLayout = faceLayout;
    this.faceLine = faceLine;
    this.faceLogo = faceLogo;
    this.faceRight = faceRight;
    this.frameLayout = frameLayout;
    this.friendLayout = friendLayout;
    this.friendLine = friendLine;
    this.friendLogo = friendLogo;
    this.friendRight = friendRight;
    this.scrollView = scrollView;
    this.organizationLayout = organizationLayout;
    this.organizationLine = organizationLine;
    this.organizationLogo = organizationLogo;
    this.organizationRight = organizationRight;
    this.selectLayout = selectLayout;
    this.selectTv = selectTv;
    this.mergeSearch = mergeSearch;
    this.selectMemberRecycler = selectMemberRecycler;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as its
   * layout type directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes until a
   * container that receives it supplies them.
   */
  @NonNull
  public static ImActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams for parent from
    // the XML while leaving the root unattached; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.im_activity_create_group, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ImActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every step sets id before its lookup, and a null result breaks out of this labeled block,
    // skipping the return; the throw then sees the id of the first view that could not be found.
    missingId: {
      // Lookups run top to bottom in this fixed order, for example, with both
      // im_create_group_face_cl and rv_select_member absent, only im_create_group_face_cl is
      // reported, since the search stops there.
      id = R.id.im_create_group_add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.im_create_group_contacts_prl;
      PageRefreshLayout contactsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.im_create_group_contacts_rv;
      RecyclerView contactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecycler == null) {
        break missingId;
      }

      id = R.id.im_create_group_contacts_tv;
      TextView contactsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsTv == null) {
        break missingId;
      }

      id = R.id.im_create_group_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_create_group_face_cl;
      ConstraintLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.im_create_group_face_line;
      LinearLayout faceLine = ViewBindings.findChildViewById(rootView, id);
      if (faceLine == null) {
        break missingId;
      }

      id = R.id.im_create_group_face_logo;
      ImageView faceLogo = ViewBindings.findChildViewById(rootView, id);
      if (faceLogo == null) {
        break missingId;
      }

      id = R.id.im_create_group_face_right;
      ImageView faceRight = ViewBindings.findChildViewById(rootView, id);
      if (faceRight == null) {
        break missingId;
      }

      id = R.id.im_create_group_fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.im_create_group_friend_cl;
      ConstraintLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.im_create_group_friend_line;
      LinearLayout friendLine = ViewBindings.findChildViewById(rootView, id);
      if (friendLine == null) {
        break missingId;
      }

      id = R.id.im_create_group_friend_logo;
      ImageView friendLogo = ViewBindings.findChildViewById(rootView, id);
      if (friendLogo == null) {
        break missingId;
      }

      id = R.id.im_create_group_friend_right;
      ImageView friendRight = ViewBindings.findChildViewById(rootView, id);
      if (friendRight == null) {
        break missingId;
      }

      id = R.id.im_create_group_ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.im_create_group_organization_cl;
      ConstraintLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = R.id.im_create_group_organization_line;
      LinearLayout organizationLine = ViewBindings.findChildViewById(rootView, id);
      if (organizationLine == null) {
        break missingId;
      }

      id = R.id.im_create_group_organization_logo;
      ImageView organizationLogo = ViewBindings.findChildViewById(rootView, id);
      if (organizationLogo == null) {
        break missingId;
      }

      id = R.id.im_create_group_organization_right;
      ImageView organizationRight = ViewBindings.findChildViewById(rootView, id);
      if (organizationRight == null) {
        break missingId;
      }

      id = R.id.im_create_group_select_cl;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.im_create_group_select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      // merge_search is fetched as a plain View because only its id is known at this level; its
      // typed children come from MergeSearchBinding.bind below.
      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Runs before the rv_select_member lookup, so that last lookup happens only once the nested
      // binding for the included layout has been built.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.rv_select_member;
      RecyclerView selectMemberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberRecycler == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded; the cast assumes the layout's root
      // element is a RelativeLayout and throws ClassCastException if it is not.
      return new ImActivityCreateGroupBinding((RelativeLayout) rootView, addTv, contactsRefreshLayout,
          contactsRecycler, contactsTv, emptyStub, faceLayout, faceLine, faceLogo, faceRight, frameLayout, 
          friendLayout, friendLine, friendLogo, friendRight, scrollView, organizationLayout, organizationLine, 
          organizationLogo, organizationRight, selectLayout, selectTv, binding_mergeSearch, selectMemberRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // RecyclerView produces a message ending in id/rv_select_member rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
