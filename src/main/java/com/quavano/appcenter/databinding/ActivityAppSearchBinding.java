/*
 * Inflates activity_app_search and keeps its root plus four child views. inflate creates the tree,
 * attaches it to the parent only on request, and passes it to bind. bind finds back_btn,
 * search_content_et, clear_btn and search_recycler_view in that order and builds the binding only
 * when all four exist.
 */
package com.quavano.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.appcenter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.activity_app_search (activity app search).
 */
public final class ActivityAppSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * If the view with search_content_et is not an EditText, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText searchContentEt;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private ActivityAppSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn,
      @NonNull EditText searchContentEt,
      @NonNull ImageView clearBtn,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.searchContentEt = searchContentEt;
    this.clearBtn = clearBtn;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the explicit addView below does
    // the attaching, after which bind still runs on root itself.
    View root = inflater.inflate(R.layout.activity_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      // Lookups run in declaration order, so if back_btn and clear_btn are both missing, only
      // back_btn is named.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.search_content_et;
      EditText searchContentEt = ViewBindings.findChildViewById(rootView, id);
      if (searchContentEt == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new ActivityAppSearchBinding((LinearLayout) rootView, backBtn, searchContentEt, clearBtn, searchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, not as a null return, so callers
    // cannot get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
