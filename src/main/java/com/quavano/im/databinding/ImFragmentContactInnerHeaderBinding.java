/*
 * Holds typed references to the views of the im_fragment_contact_inner_header layout, so callers
 * reach them without repeated findViewById calls. Either inflate builds the layout and passes its
 * root to bind, or a caller passes an already inflated root to bind directly. bind looks up
 * twenty-two children by id in a fixed order and calls the constructor only when every lookup
 * succeeds. Otherwise the first missing id ends the lookups and is reported in a
 * NullPointerException. All fields are final and assigned once, so later changes to the hierarchy
 * are not reflected in them, such as the stub being replaced.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is non-null
 * because bind returns an instance only after all lookups have found a view.
 */
public final class ImFragmentContactInnerHeaderBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView frequentContactsText;

  /**
   * A ViewStub replaces itself in the hierarchy when inflated, so this reference keeps pointing at
   * the stub, not at the view it produces; inflating the same stub twice throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout organizationFrame;

  @NonNull
  public final RecyclerView organizationList;

  /**
   * The myFriend, myGroup and verifyMsg groups each carry a layout, count, line, logo and right
   * view, while the myProject group has only layout, logo and right, with no count or line.
   */
  @NonNull
  public final ConstraintLayout myFriendLayout;

  @NonNull
  public final TextView myFriendCount;

  @NonNull
  public final LinearLayout myFriendLine;

  @NonNull
  public final ImageView myFriendLogo;

  @NonNull
  public final ImageView myFriendRight;

  @NonNull
  public final ConstraintLayout myGroupLayout;

  @NonNull
  public final TextView myGroupCount;

  @NonNull
  public final LinearLayout myGroupLine;

  @NonNull
  public final ImageView myGroupLogo;

  @NonNull
  public final ImageView myGroupRight;

  @NonNull
  public final ConstraintLayout myProjectLayout;

  @NonNull
  public final ImageView myProjectLogo;

  @NonNull
  public final ImageView myProjectRight;

  @NonNull
  public final ConstraintLayout verifyMsgLayout;

  @NonNull
  public final TextView verifyMsgCount;

  @NonNull
  public final LinearLayout verifyMsgLine;

  @NonNull
  public final ImageView verifyMsgLogo;

  @NonNull
  public final ImageView verifyMsgRight;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; bind is the path
   * that ensures each argument was found under the root.
   */
  public ImFragmentContactInnerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView frequentContactsText, @NonNull ViewStub emptyStub,
      @NonNull FrameLayout organizationFrame, @NonNull RecyclerView organizationList,
      @NonNull ConstraintLayout myFriendLayout, @NonNull TextView myFriendCount,
      @NonNull LinearLayout myFriendLine, @NonNull ImageView myFriendLogo,
      @NonNull ImageView myFriendRight, @NonNull ConstraintLayout myGroupLayout,
      @NonNull TextView myGroupCount, @NonNull LinearLayout myGroupLine,
      @NonNull ImageView myGroupLogo, @NonNull ImageView myGroupRight,
      @NonNull ConstraintLayout myProjectLayout, @NonNull ImageView myProjectLogo,
      @NonNull ImageView myProjectRight, @NonNull ConstraintLayout verifyMsgLayout,
      @NonNull TextView verifyMsgCount, @NonNull LinearLayout verifyMsgLine,
      @NonNull ImageView verifyMsgLogo, @NonNull ImageView verifyMsgRight) {
    this.rootView = rootView;
    this.frequentContactsText = frequentContactsText;
    this.emptyStub = emptyStub;
    this.organizationFrame = organizationFrame;
    this.organizationList = organizationList;
    this.myFriendLayout = myFriendLayout;
    this.myFriendCount = myFriendCount;
    this.myFriendLine = myFriendLine;
    this.myFriendLogo = myFriendLogo;
    this.myFriendRight = myFriendRight;
    this.myGroupLayout = myGroupLayout;
    this.myGroupCount = myGroupCount;
    this.myGroupLine = myGroupLine;
    this.myGroupLogo = myGroupLogo;
    this.myGroupRight = myGroupRight;
    this.myProjectLayout = myProjectLayout;
    this.myProjectLogo = myProjectLogo;
    this.myProjectRight = myProjectRight;
    this.verifyMsgLayout = verifyMsgLayout;
    this.verifyMsgCount = verifyMsgCount;
    this.verifyMsgLine = verifyMsgLine;
    this.verifyMsgLogo = verifyMsgLogo;
    this.verifyMsgRight = verifyMsgRight;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers can use layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; use the
   * three-argument form when the view will be placed in a known parent.
   */
  @NonNull
  public static ImFragmentContactInnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentContactInnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned View is the layout root rather than
    // parent, while passing parent still lets the inflater build matching LayoutParams. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.im_fragment_contact_inner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentContactInnerHeaderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception
    // below, and completing the block always returns, so the exception is reached only on a
    // missing view.
    missingId: {
      id = R.id.frequent_contacts_tv;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id.
      TextView frequentContactsText = ViewBindings.findChildViewById(rootView, id);
      if (frequentContactsText == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. For example, if
      // frequent_contacts_tv is found but im_organization_empty is not, id holds
      // im_organization_empty at the break and the later ids are never checked.
      id = R.id.im_organization_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_organization_fl;
      FrameLayout organizationFrame = ViewBindings.findChildViewById(rootView, id);
      if (organizationFrame == null) {
        break missingId;
      }

      id = R.id.im_organization_parent;
      RecyclerView organizationList = ViewBindings.findChildViewById(rootView, id);
      if (organizationList == null) {
        break missingId;
      }

      id = R.id.my_friend_cl;
      ConstraintLayout myFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFriendLayout == null) {
        break missingId;
      }

      id = R.id.my_friend_count;
      TextView myFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (myFriendCount == null) {
        break missingId;
      }

      id = R.id.my_friend_line;
      LinearLayout myFriendLine = ViewBindings.findChildViewById(rootView, id);
      if (myFriendLine == null) {
        break missingId;
      }

      id = R.id.my_friend_logo;
      ImageView myFriendLogo = ViewBindings.findChildViewById(rootView, id);
      if (myFriendLogo == null) {
        break missingId;
      }

      id = R.id.my_friend_right;
      ImageView myFriendRight = ViewBindings.findChildViewById(rootView, id);
      if (myFriendRight == null) {
        break missingId;
      }

      id = R.id.my_group_cl;
      ConstraintLayout myGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (myGroupLayout == null) {
        break missingId;
      }

      id = R.id.my_group_count;
      TextView myGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (myGroupCount == null) {
        break missingId;
      }

      id = R.id.my_group_line;
      LinearLayout myGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (myGroupLine == null) {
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
      ConstraintLayout myProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProjectLayout == null) {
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

      id = R.id.verify_msg_cl;
      ConstraintLayout verifyMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyMsgLayout == null) {
        break missingId;
      }

      id = R.id.verify_msg_count;
      TextView verifyMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (verifyMsgCount == null) {
        break missingId;
      }

      id = R.id.verify_msg_line;
      LinearLayout verifyMsgLine = ViewBindings.findChildViewById(rootView, id);
      if (verifyMsgLine == null) {
        break missingId;
      }

      id = R.id.verify_msg_logo;
      ImageView verifyMsgLogo = ViewBindings.findChildViewById(rootView, id);
      if (verifyMsgLogo == null) {
        break missingId;
      }

      id = R.id.verify_msg_right;
      ImageView verifyMsgRight = ViewBindings.findChildViewById(rootView, id);
      if (verifyMsgRight == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; the argument order must match the
      // constructor's parameter order exactly, since several neighbours share a type and a swap
      // would still compile.
      return new ImFragmentContactInnerHeaderBinding((ConstraintLayout) rootView,
          frequentContactsText, emptyStub, organizationFrame, organizationList, myFriendLayout,
          myFriendCount, myFriendLine, myFriendLogo, myFriendRight, myGroupLayout, myGroupCount,
          myGroupLine, myGroupLogo, myGroupRight, myProjectLayout, myProjectLogo, myProjectRight,
          verifyMsgLayout, verifyMsgCount, verifyMsgLine, verifyMsgLogo, verifyMsgRight);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
