/*
 * Binds the forward-and-share layout to typed fields. These cover the contact picker row, a scroll
 * area with recent-contact and recent-forward sections, an empty-state stub, a selected-member
 * list and a nested search binding. inflate builds the tree from
 * R.layout.im_activity_forward_and_share and passes its root to bind. bind runs seventeen ID
 * lookups in a fixed order and stops at the first one that comes back null, throwing a
 * NullPointerException that names it. Only a full set of found views reaches the constructor. The
 * fields are final, set once there, and never reassigned.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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

public final class ImActivityForwardAndShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addContactText;

  /**
   * Holds the ViewStub itself; once the stub is inflated it leaves the hierarchy, but this field
   * keeps pointing at the stub, not at what replaced it.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout contactFrame;

  @NonNull
  public final ConstraintLayout selectContactLayout;

  @NonNull
  public final TextView selectContactText;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ConstraintLayout recentContactsLayout;

  /**
   * Typed as a plain View, so any view class carrying this ID is accepted; the same holds for
   * recentForwardLine.
   */
  @NonNull
  public final View recentContactsLine;

  @NonNull
  public final PageRefreshLayout recentContactsRefresh;

  @NonNull
  public final RecyclerView recentContactsList;

  @NonNull
  public final TextView recentContactsText;

  @NonNull
  public final ConstraintLayout recentForwardLayout;

  @NonNull
  public final View recentForwardLine;

  @NonNull
  public final RecyclerView recentForwardList;

  @NonNull
  public final TextView recentForwardText;

  /**
   * A nested binding rather than a View, built from the view found under R.id.merge_search.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final RecyclerView selectMemberList;

  public ImActivityForwardAndShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addContactText, @NonNull ViewStub emptyStub,
      @NonNull FrameLayout contactFrame, @NonNull ConstraintLayout selectContactLayout,
      @NonNull TextView selectContactText, @NonNull NestedScrollView contentScroll,
      @NonNull ConstraintLayout recentContactsLayout, @NonNull View recentContactsLine,
      @NonNull PageRefreshLayout recentContactsRefresh, @NonNull RecyclerView recentContactsList,
      @NonNull TextView recentContactsText, @NonNull ConstraintLayout recentForwardLayout,
      @NonNull View recentForwardLine, @NonNull RecyclerView recentForwardList,
      @NonNull TextView recentForwardText, @NonNull MergeSearchBinding mergeSearch,
      @NonNull RecyclerView selectMemberList) {
    this.rootView = rootView;
    this.addContactText = addContactText;
    this.emptyStub = emptyStub;
    this.contactFrame = contactFrame;
    this.selectContactLayout = selectContactLayout;
    this.selectContactText = selectContactText;
    this.contentScroll = contentScroll;
    this.recentContactsLayout = recentContactsLayout;
    this.recentContactsLine = recentContactsLine;
    this.recentContactsRefresh = recentContactsRefresh;
    this.recentContactsList = recentContactsList;
    this.recentContactsText = recentContactsText;
    this.recentForwardLayout = recentForwardLayout;
    this.recentForwardLine = recentForwardLine;
    this.recentForwardList = recentForwardList;
    this.recentForwardText = recentForwardText;
    this.mergeSearch = mergeSearch;
    this.selectMemberList = selectMemberList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityForwardAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by inflate only for layout params, since attachToRoot is false there.
   * addView then attaches the root, which requires a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static ImActivityForwardAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_forward_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityForwardAndShareBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before testing the result, so a break leaves id naming the
    // first missing view. For example, if im_forward_content_ns is absent, the first five lookups
    // succeed, the sixth breaks, and the remaining eleven are never run.
    missingId: {
      id = R.id.im_forward_contact_add_tv;
      // Each typed lookup casts the found view to the variable's declared class. A view with the
      // right ID but the wrong class therefore fails with ClassCastException instead of reaching
      // the missing-ID message.
      TextView addContactText = ViewBindings.findChildViewById(rootView, id);
      if (addContactText == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_fl;
      FrameLayout contactFrame = ViewBindings.findChildViewById(rootView, id);
      if (contactFrame == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_select_cl;
      ConstraintLayout selectContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectContactLayout == null) {
        break missingId;
      }

      id = R.id.im_forward_contact_select_tv;
      TextView selectContactText = ViewBindings.findChildViewById(rootView, id);
      if (selectContactText == null) {
        break missingId;
      }

      id = R.id.im_forward_content_ns;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_cl;
      ConstraintLayout recentContactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsLayout == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_line;
      View recentContactsLine = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsLine == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_prl;
      PageRefreshLayout recentContactsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsRefresh == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_rv;
      RecyclerView recentContactsList = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsList == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_contacts_tv;
      TextView recentContactsText = ViewBindings.findChildViewById(rootView, id);
      if (recentContactsText == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_forward_cl;
      ConstraintLayout recentForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentForwardLayout == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_forward_line;
      View recentForwardLine = ViewBindings.findChildViewById(rootView, id);
      if (recentForwardLine == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_forward_rv;
      RecyclerView recentForwardList = ViewBindings.findChildViewById(rootView, id);
      if (recentForwardList == null) {
        break missingId;
      }

      id = R.id.im_forward_recently_forward_tv;
      TextView recentForwardText = ViewBindings.findChildViewById(rootView, id);
      if (recentForwardText == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Built before rv_select_member is checked, so this nested binding is created even when the
      // next lookup finds nothing and the method throws.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.rv_select_member;
      RecyclerView selectMemberList = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberList == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type: four
      // TextViews, three ConstraintLayouts, three RecyclerViews and two plain Views. Swapping two
      // of the same type would still compile but bind the wrong views.
      return new ImActivityForwardAndShareBinding((RelativeLayout) rootView, addContactText,
          emptyStub, contactFrame, selectContactLayout, selectContactText, contentScroll,
          recentContactsLayout, recentContactsLine, recentContactsRefresh, recentContactsList,
          recentContactsText, recentForwardLayout, recentForwardLine, recentForwardList,
          recentForwardText, binding_mergeSearch, selectMemberList);
    }
    // Looks up the readable resource name for the ID left in id, so the error reports which of the
    // seventeen required views the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
