/*
 * Binds the fragment_new_user_startup_intro layout to typed fields whose root is a DesignLayout.
 * inflate creates the tree detached, attaches it only when asked, and delegates to bind. bind
 * resolves each child by ID in a fixed order and throws on the first one it cannot find. Both root
 * and rootLayout refer to the root view itself.
 */
package com.quavano.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.intro.R;
import com.quavano.view.widgets.DesignLayout;

public final class FragmentNewUserStartupIntroBinding implements ViewBinding {
  @NonNull
  public final DesignLayout root;

  @NonNull
  public final Button btnEasyIntroEntry;

  @NonNull
  public final Button btnEasyIntroJump;

  @NonNull
  public final DesignLayout rootLayout;

  @NonNull
  public final ImageView ivEasyIntroBg;

  @NonNull
  public final ImageView ivEasyIntroContent;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvIntroTitle;

  /**
   * Assigns fields without checking them; the non-null guarantee comes from bind, which calls this
   * only after every lookup succeeded.
   */
  public FragmentNewUserStartupIntroBinding(@NonNull DesignLayout root,
      @NonNull Button btnEasyIntroEntry, @NonNull Button btnEasyIntroJump,
      @NonNull DesignLayout rootLayout, @NonNull ImageView ivEasyIntroBg,
      @NonNull ImageView ivEasyIntroContent, @NonNull TextView tvIntroContent,
      @NonNull TextView tvIntroTitle) {
    this.root = root;
    this.btnEasyIntroEntry = btnEasyIntroEntry;
    this.btnEasyIntroJump = btnEasyIntroJump;
    this.rootLayout = rootLayout;
    this.ivEasyIntroBg = ivEasyIntroBg;
    this.ivEasyIntroContent = ivEasyIntroContent;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public DesignLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewUserStartupIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserStartupIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching as a separate step.
    // attachToParent true requires a non-null parent for that addView call.
    View root = inflater.inflate(R.layout.fragment_new_user_startup_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserStartupIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a break id identifies exactly the
    // child that was not found.
    missingId: {
      id = R.id.btn_easy_intro_entry;
      Button btnEasyIntroEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEasyIntroEntry == null) {
        break missingId;
      }

      id = R.id.btn_easy_intro_jump;
      Button btnEasyIntroJump = ViewBindings.findChildViewById(rootView, id);
      if (btnEasyIntroJump == null) {
        break missingId;
      }

      // rootView must be a DesignLayout, or this cast throws ClassCastException; the root is taken
      // directly instead of being searched for.
      DesignLayout rootLayout = (DesignLayout) rootView;

      id = R.id.iv_easy_intro_bg;
      ImageView ivEasyIntroBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEasyIntroBg == null) {
        break missingId;
      }

      id = R.id.iv_easy_intro_content;
      ImageView ivEasyIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEasyIntroContent == null) {
        break missingId;
      }

      id = R.id.tv_intro_content;
      TextView tvIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned views, so every argument handed to the
      // constructor is non-null.
      return new FragmentNewUserStartupIntroBinding((DesignLayout) rootView, btnEasyIntroEntry,
          btnEasyIntroJump, rootLayout, ivEasyIntroBg, ivEasyIntroContent, tvIntroContent,
          tvIntroTitle);
    }
    // The error path converts the int ID to its resource name, so the exception text carries a
    // readable name such as btn_easy_intro_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
