/*
 * Holds typed references to the child views of the im_activity_forward_contact layout, so callers
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads or hands an already inflated root to bind. Both paths end in bind, which finds
 * each required child by id and passes them all to the constructor. If any id is absent, bind
 * throws a NullPointerException naming that resource, so no instance with a null field is ever
 * built. The search area is held as a nested MergeSearchBinding, built from the view under
 * R.id.merge_search.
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
 * Every field is final and set once by the constructor. Nothing here sets text, adapters or
 * listeners, so the screen code owns all behaviour of these views.
 */
public final class ImActivityForwardContactBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView addTextView;

  /**
   * Holds the stub object itself. After a caller inflates the stub, the stub leaves the hierarchy
   * and this field still points to it, not to the inflated content.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView createGroupTextView;

  /**
   * The myFriend, myGroup and myOrganization groups of fields each repeat the same four-view
   * shape: container, line, logo and right image.
   */
  @NonNull
  public final ConstraintLayout myFriendContainer;

  @NonNull
  public final LinearLayout myFriendLine;

  @NonNull
  public final ImageView myFriendLogo;

  @NonNull
  public final ImageView myFriendRight;

  @NonNull
  public final ConstraintLayout myGroupContainer;

  @NonNull
  public final LinearLayout myGroupLine;

  @NonNull
  public final ImageView myGroupLogo;

  @NonNull
  public final ImageView myGroupRight;

  @NonNull
  public final ConstraintLayout myOrganizationContainer;

  @NonNull
  public final LinearLayout myOrganizationLine;

  @NonNull
  public final ImageView myOrganizationLogo;

  @NonNull
  public final ImageView myOrganizationRight;

  @NonNull
  public final ConstraintLayout recentContactsContainer;

  @NonNull
  public final PageRefreshLayout recentContactsRefreshLayout;

  @NonNull
  public final RecyclerView recentContactsRecyclerView;

  @NonNull
  public final TextView recentContactsTextView;

  @NonNull
  public final RecyclerView recentForwardRecyclerView;

  @NonNull
  public final TextView recentForwardTextView;

  /**
   * A nested binding rather than a View, so the search widgets are reached through its own fields.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final RecyclerView selectMemberRecyclerView;

  public ImActivityForwardContactBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView addTextView, @NonNull ViewStub emptyStub,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout selectContainer,
      @NonNull TextView selectTextView, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView createGroupTextView, @NonNull ConstraintLayout myFriendContainer,
      @NonNull LinearLayout myFriendLine, @NonNull ImageView myFriendLogo,
      @NonNull ImageView myFriendRight, @NonNull ConstraintLayout myGroupContainer,
      @NonNull LinearLayout myGroupLine, @NonNull ImageView myGroupLogo,
      @NonNull ImageView myGroupRight, @NonNull ConstraintLayout myOrganizationContainer,
      @NonNull LinearLayout myOrganizationLine, @NonNull ImageView myOrganizationLogo,
      @NonNull ImageView myOrganizationRight,
      @NonNull ConstraintLayout recentContactsContainer,
      @NonNull PageRefreshLayout recentContactsRefreshLayout,
      @NonNull RecyclerView recentContactsRecyclerView,
      @NonNull TextView recentContactsTextView,
      @NonNull RecyclerView recentForwardRecyclerView,
      @NonNull TextView recentForwardTextView, @NonNull MergeSearchBinding mergeSearch,
      @NonNull RecyclerView selectMemberRecyclerView) {
    this.rootLayout = rootLayout;
    this.addTextView = addTextView;
    this.emptyStub = emptyStub;
    this.contentFrame = contentFrame;
    this.selectContainer = selectContainer;
    this.selectTextView = selectTextView;
    this.contentScrollView = contentScrollView;
    this.createGroupTextView = createGroupTextView;
    this.myFriendContainer = myFriendContainer;
    this.myFriendLine = myFriendLine;
    this.myFriendLogo = myFriendLogo;
    this.myFriendRight = myFriendRight;
    this.myGroupContainer = myGroupContainer;
    this.myGroupLine = myGroupLine;
    this.myGroupLogo = myGroupLogo;
    this.myGroupRight = myGroupRight;
    this.myOrganizationContainer = myOrganizationContainer;
    this.myOrganizationLine = myOrganizationLine;
    this.myOrganizationLogo = myOrganizationLogo;
    this.myOrganizationRight = myOrganizationRight;
    this.recentContactsContainer = recentContactsContainer;
    this.recentContactsRefreshLayout = recentContactsRefreshLayout;
    this.recentContactsRecyclerView = recentContactsRecyclerView;
    this.recentContactsTextView = recentContactsTextView;
    this.recentForwardRecyclerView = recentForwardRecyclerView;
    this.recentForwardTextView = recentForwardTextView;
    this.mergeSearch = mergeSearch;
    this.selectMemberRecyclerView = selectMemberRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and false, so the root is not attached. With no parent to build
   * LayoutParams from, layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static ImActivityForwardContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because parent.addView is called on
   * it directly. A null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ImActivityForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. Passing parent still lets the inflater build LayoutParams that fit
    // it.
    View root = inflater.inflate(R.layout.im_activity_forward_contact, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so it keeps the LayoutParams the inflater made
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child among rootView's descendants in a fixed order and stops at the
   * first one not found. For example, if every lookup succeeds up to R.id.im_forward_my_group_line
   * and that one returns null, id still holds that value when the block is left, and the message
   * names that id.
   */
  @NonNull
  public static ImActivityForwardContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception. Only
    // a run in which every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.im_forward_contact_add_tv;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_fl;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_select_cl;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_select_tv;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.im_forward_content_ns;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.im_forward_create_group_tv;
      TextView createGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTextView == null) {
        break missingId;
      }

      id = R.id.im_forward_my_friend_cl;
      ConstraintLayout myFriendContainer = ViewBindings.findChildViewById(rootView, id);
      if (myFriendContainer == null) {
        break missingId;
      }

      id = R.id.im_forward_my_friend_line;
      LinearLayout myFriendLine = ViewBindings.findChildViewById(rootView, id);
      if (myFriendLine == null) {
        break missingId;
      }

      id = R.id.im_forward_my_friend_logo;
      ImageView myFriendLogo = ViewBindings.findChildViewById(rootView, id);
      if (myFriendLogo == null) {
        break missingId;
      }

      id = R.id.im_forward_my_friend_right;
      ImageView myFriendRight = ViewBindings.findChildViewById(rootView, id);
      if (myFriendRight == null) {
        break missingId;
      }

      id = R.id.im_forward_my_group_cl;
      ConstraintLayout myGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (myGroupContainer == null) {
        break missingId;
      }

      id = R.id.im_forward_my_group_line;
      LinearLayout myGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (myGroupLine == null) {
        break missingId;
      }

      id = R.id.im_forward_my_group_logo;
      ImageView myGroupLogo = ViewBindings.findChildViewById(rootView, id);
      if (myGroupLogo == null) {
        break missingId;
      }

      id = R.id.im_forward_my_group_right;
      ImageView myGroupRight = ViewBindings.findChildViewById(rootView, id);
      if (myGroupRight == null) {
        break missingId;
      }

      id = R.id.im_forward_my_organization_cl;
      ConstraintLayout myOrganizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (myOrganizationContainer == null) {
        break missingId;
      }

      id = R.id.im_forward_my_organization_line;
      LinearLayout myOrganizationLine = ViewBindings.findChildViewById(rootView, id);
      if (myOrganizationLine == null) {
        break missingId;
      }

      id = R.id.im_forward_my_organization_logo;
      ImageView myOrganizationLogo = ViewBindings.findChildViewById(rootView, id);
      if (myOrganizationLogo == null) {
        break missingId;
      }

      id = R.id.im_forward_my_organization_right;
      ImageView myOrganizationRight = ViewBindings.findChildViewById(rootView, id);
      if (myOrganizationRight == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_cl;
      ConstraintLayout recentContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsContainer == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_prl;
      PageRefreshLayout recentContactsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_rv;
      RecyclerView recentContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_tv;
      TextView recentContactsTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsTextView == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_forward_rv;
      RecyclerView recentForwardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentForwardRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_forward_tv;
      TextView recentForwardTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentForwardTextView == null) {
        break missingId;
      }

      // Found as a plain View because MergeSearchBinding.bind wraps it below. Checks on the views
      // inside it are left to that method, not to this block.
      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.rv_select_member;
      RecyclerView selectMemberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberRecyclerView == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new ImActivityForwardContactBinding((RelativeLayout) rootView, addTextView, emptyStub,
          contentFrame, selectContainer, selectTextView, contentScrollView, createGroupTextView,
          myFriendContainer, myFriendLine, myFriendLogo, myFriendRight, myGroupContainer,
          myGroupLine, myGroupLogo, myGroupRight, myOrganizationContainer, myOrganizationLine,
          myOrganizationLogo, myOrganizationRight, recentContactsContainer, recentContactsRefreshLayout,
          recentContactsRecyclerView, recentContactsTextView, recentForwardRecyclerView,
          recentForwardTextView, binding_mergeSearch, selectMemberRecyclerView);
    }
    // getResourceName turns the numeric id into a package:type/entry name. If the first lookup
    // failed, the message would end with id/im_forward_contact_add_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return value holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
