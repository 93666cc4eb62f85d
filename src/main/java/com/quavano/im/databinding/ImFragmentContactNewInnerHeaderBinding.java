/*
 * Binds the header layout im_fragment_contact_new_inner_header to typed fields. One inflate
 * overload delegates to the other, which inflates the layout and hands the root to bind. bind
 * looks up seventeen child views by ID and passes them with the root to the constructor. Every
 * field is final and set once, so a binding describes one inflated tree for its whole life. The
 * IDs fall into company, friend, group and project sets by their prefixes, and a missing child
 * view is reported as an exception naming its resource ID rather than as a null field.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImFragmentContactNewInnerHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself; after ViewStub.inflate the stub is removed from its parent, and
   * this field still refers to the detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub myCompanyEmpty;

  @NonNull
  public final FrameLayout myCompanyFl;

  @NonNull
  public final RecyclerView myCompanyRv;

  @NonNull
  public final ConstraintLayout myCompanyTitleCl;

  @NonNull
  public final TextView myCompanyTitleMore;

  @NonNull
  public final ImageView myCompanyTitleRight;

  @NonNull
  public final ConstraintLayout myFriendTitleCl;

  @NonNull
  public final View myFriendTitleLine;

  @NonNull
  public final TextView myFriendTitleMore;

  @NonNull
  public final ImageView myFriendTitleRight;

  @NonNull
  public final ConstraintLayout myGroupCl;

  @NonNull
  public final ImageView myGroupLogo;

  @NonNull
  public final ImageView myGroupRight;

  @NonNull
  public final ConstraintLayout myProjectCl;

  @NonNull
  public final View myProjectLine;

  @NonNull
  public final ImageView myProjectLogo;

  @NonNull
  public final ImageView myProjectRight;

  public ImFragmentContactNewInnerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub myCompanyEmpty, @NonNull FrameLayout myCompanyFl,
      @NonNull RecyclerView myCompanyRv, @NonNull ConstraintLayout myCompanyTitleCl,
      @NonNull TextView myCompanyTitleMore, @NonNull ImageView myCompanyTitleRight,
      @NonNull ConstraintLayout myFriendTitleCl, @NonNull View myFriendTitleLine,
      @NonNull TextView myFriendTitleMore, @NonNull ImageView myFriendTitleRight,
      @NonNull ConstraintLayout myGroupCl, @NonNull ImageView myGroupLogo,
      @NonNull ImageView myGroupRight, @NonNull ConstraintLayout myProjectCl,
      @NonNull View myProjectLine, @NonNull ImageView myProjectLogo,
      @NonNull ImageView myProjectRight) {
    this.rootView = rootView;
    this.myCompanyEmpty = myCompanyEmpty;
    this.myCompanyFl = myCompanyFl;
    this.myCompanyRv = myCompanyRv;
    this.myCompanyTitleCl = myCompanyTitleCl;
    this.myCompanyTitleMore = myCompanyTitleMore;
    this.myCompanyTitleRight = myCompanyTitleRight;
    this.myFriendTitleCl = myFriendTitleCl;
    this.myFriendTitleLine = myFriendTitleLine;
    this.myFriendTitleMore = myFriendTitleMore;
    this.myFriendTitleRight = myFriendTitleRight;
    this.myGroupCl = myGroupCl;
    this.myGroupLogo = myGroupLogo;
    this.myGroupRight = myGroupRight;
    this.myProjectCl = myProjectCl;
    this.myProjectLine = myProjectLine;
    this.myProjectLogo = myProjectLogo;
    this.myProjectRight = myProjectRight;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, narrowing ViewBinding's View
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static ImFragmentContactNewInnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentContactNewInnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params for the root, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.im_fragment_contact_new_inner_header, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentContactNewInnerHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because it is assigned before each lookup, after a
    // break it names the first view not found.
    int id;
    // Each lookup exits this labeled block on null, skipping the return, so control reaches the
    // throw only when some view is missing.
    missingId: {
      id = R.id.my_company_empty;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      ViewStub myCompanyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (myCompanyEmpty == null) {
        break missingId;
      }

      id = R.id.my_company_fl;
      FrameLayout myCompanyFl = ViewBindings.findChildViewById(rootView, id);
      if (myCompanyFl == null) {
        break missingId;
      }

      id = R.id.my_company_rv;
      RecyclerView myCompanyRv = ViewBindings.findChildViewById(rootView, id);
      if (myCompanyRv == null) {
        break missingId;
      }

      id = R.id.my_company_title_cl;
      ConstraintLayout myCompanyTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (myCompanyTitleCl == null) {
        break missingId;
      }

      id = R.id.my_company_title_more;
      TextView myCompanyTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (myCompanyTitleMore == null) {
        break missingId;
      }

      id = R.id.my_company_title_right;
      ImageView myCompanyTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (myCompanyTitleRight == null) {
        break missingId;
      }

      id = R.id.my_friend_title_cl;
      ConstraintLayout myFriendTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (myFriendTitleCl == null) {
        break missingId;
      }

      id = R.id.my_friend_title_line;
      View myFriendTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (myFriendTitleLine == null) {
        break missingId;
      }

      id = R.id.my_friend_title_more;
      TextView myFriendTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (myFriendTitleMore == null) {
        break missingId;
      }

      id = R.id.my_friend_title_right;
      ImageView myFriendTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (myFriendTitleRight == null) {
        break missingId;
      }

      id = R.id.my_group_cl;
      ConstraintLayout myGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (myGroupCl == null) {
        break missingId;
      }

      id = R.id.my_group_logo;
      ImageView myGroupLogo = ViewBindings.findChildViewById(rootView, id);
      if (myGroupLogo == null) {
        break missingId;
      }

      id = R.id.my_group_right;
      ImageView myGroupRight = ViewBindings.findChildViewById(rootView, id);
      if (myGroupRight == null) {
        break missingId;
      }

      id = R.id.my_project_cl;
      ConstraintLayout myProjectCl = ViewBindings.findChildViewById(rootView, id);
      if (myProjectCl == null) {
        break missingId;
      }

      id = R.id.my_project_line;
      View myProjectLine = ViewBindings.findChildViewById(rootView, id);
      if (myProjectLine == null) {
        break missingId;
      }

      id = R.id.my_project_logo;
      ImageView myProjectLogo = ViewBindings.findChildViewById(rootView, id);
      if (myProjectLogo == null) {
        break missingId;
      }

      id = R.id.my_project_right;
      ImageView myProjectRight = ViewBindings.findChildViewById(rootView, id);
      if (myProjectRight == null) {
        break missingId;
      }

      // The cast comes only after all seventeen lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-ID message.
      return new ImFragmentContactNewInnerHeaderBinding((ConstraintLayout) rootView, myCompanyEmpty,
          myCompanyFl, myCompanyRv, myCompanyTitleCl, myCompanyTitleMore, myCompanyTitleRight,
          myFriendTitleCl, myFriendTitleLine, myFriendTitleMore, myFriendTitleRight, myGroupCl,
          myGroupLogo, myGroupRight, myProjectCl, myProjectLine, myProjectLogo, myProjectRight);
    }
    // Turns the numeric ID into its full resource name. For example, if my_company_fl were absent,
    // id holds R.id.my_company_fl and the message ends with a name of the form
    // package:id/my_company_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
