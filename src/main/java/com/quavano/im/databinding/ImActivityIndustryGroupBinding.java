/*
 * Wraps the view tree of R.layout.im_activity_industry_group so callers reach its 21 required
 * child views through typed final fields instead of repeated lookups. The inflate methods build
 * the tree and pass its root to bind. bind is the one place that finds each child, stops at the
 * first absent id, and calls the constructor. The merge_search child becomes a nested
 * MergeSearchBinding rather than a plain view. Fields are set once and never reassigned, so a
 * binding stays tied to the tree it was built from.
 */
package com.quavano.im.databinding;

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

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivityIndustryGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView goNext;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final TextView iconText;

  /**
   * This and the next two fields come from the ids im_fragment_cl_filter, im_fragment_imv_filter
   * and im_fragment_tv_filter, so searching the layout by field name will not find them.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  /**
   * Bound from im_fragment_type_cl; typeRecycler below comes from im_fragment_type_rv.
   */
  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final RecyclerView industryDataRecycler;

  /**
   * Bound from im_industry_prl; the two recyclers around it come from im_industry_data_rv and
   * im_industry_recommend_rv.
   */
  @NonNull
  public final PageRefreshLayout industryRefreshLayout;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView locationRefreshImage;

  /**
   * A nested binding, not a View: the merge_search child is passed through
   * MergeSearchBinding.bind, and its root view is reached through mergeSearch.getRoot().
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final ImageView tabIndustryIcon;

  @NonNull
  public final TextView tabIndustryText;

  @NonNull
  public final ImageView tabStageIcon;

  @NonNull
  public final TextView tabStageText;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView locationRefreshText;

  /**
   * Only stores the references it is given; the presence checks live in bind, so building an
   * instance directly skips them.
   */
  public ImActivityIndustryGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView goNext,
      @NonNull ImageView iconAddress, @NonNull TextView iconText,
      @NonNull ConstraintLayout filterLayout, @NonNull ImageView filterImage,
      @NonNull TextView filterText, @NonNull ConstraintLayout typeLayout,
      @NonNull RecyclerView typeRecycler, @NonNull RecyclerView industryDataRecycler,
      @NonNull PageRefreshLayout industryRefreshLayout, @NonNull RecyclerView recommendRecycler,
      @NonNull ImageView img, @NonNull ImageView locationRefreshImage,
      @NonNull MergeSearchBinding mergeSearch, @NonNull ImageView tabIndustryIcon,
      @NonNull TextView tabIndustryText, @NonNull ImageView tabStageIcon,
      @NonNull TextView tabStageText, @NonNull TextView textMore, @NonNull TextView addressText,
      @NonNull TextView locationRefreshText) {
    this.rootView = rootView;
    this.goNext = goNext;
    this.iconAddress = iconAddress;
    this.iconText = iconText;
    this.filterLayout = filterLayout;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.typeLayout = typeLayout;
    this.typeRecycler = typeRecycler;
    this.industryDataRecycler = industryDataRecycler;
    this.industryRefreshLayout = industryRefreshLayout;
    this.recommendRecycler = recommendRecycler;
    this.img = img;
    this.locationRefreshImage = locationRefreshImage;
    this.mergeSearch = mergeSearch;
    this.tabIndustryIcon = tabIndustryIcon;
    this.tabIndustryText = tabIndustryText;
    this.tabStageIcon = tabStageIcon;
    this.tabStageText = tabStageText;
    this.textMore = textMore;
    this.addressText = addressText;
    this.locationRefreshText = locationRefreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityIndustryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityIndustryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root instead of parent,
    // which bind needs; parent is still passed so the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.im_activity_industry_group, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so a true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityIndustryGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still holds
      // the view that was not found; for example, if go_next is found but icon_address is not, id
      // ends as R.id.icon_address.
      id = R.id.go_next;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the id.
      ImageView goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.icon_address;
      ImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.im_fragment_cl_filter;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.im_fragment_imv_filter;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.im_fragment_tv_filter;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.im_fragment_type_cl;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.im_fragment_type_rv;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      id = R.id.im_industry_data_rv;
      RecyclerView industryDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (industryDataRecycler == null) {
        break missingId;
      }

      id = R.id.im_industry_prl;
      PageRefreshLayout industryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.im_industry_recommend_rv;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_location_refresh;
      ImageView locationRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (locationRefreshImage == null) {
        break missingId;
      }

      id = R.id.merge_search;
      // Looked up as a plain View because the typed result is built from it by
      // MergeSearchBinding.bind below.
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.tab_industry_iv;
      ImageView tabIndustryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIndustryIcon == null) {
        break missingId;
      }

      id = R.id.tab_industry_tv;
      TextView tabIndustryText = ViewBindings.findChildViewById(rootView, id);
      if (tabIndustryText == null) {
        break missingId;
      }

      id = R.id.tab_stage_iv;
      ImageView tabStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabStageIcon == null) {
        break missingId;
      }

      id = R.id.tab_stage_tv;
      TextView tabStageText = ViewBindings.findChildViewById(rootView, id);
      if (tabStageText == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_location_refresh;
      TextView locationRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (locationRefreshText == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ImActivityIndustryGroupBinding((LinearLayout) rootView, goNext, iconAddress,
          iconText, filterLayout, filterImage, filterText, typeLayout, typeRecycler,
          industryDataRecycler, industryRefreshLayout, recommendRecycler, img, locationRefreshImage,
          binding_mergeSearch, tabIndustryIcon, tabIndustryText, tabStageIcon, tabStageText,
          textMore, addressText, locationRefreshText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/icon_address, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time as a NullPointerException, before any half-built binding
    // can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
