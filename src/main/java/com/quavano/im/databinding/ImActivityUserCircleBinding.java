/*
 * Holds typed references to the views of the im_activity_user_circle layout, so callers can reach
 * each child without repeating id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds the thirty-nine child views by id, one after another, and builds the
 * binding only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find. The binding keeps no state beyond these final references, which the constructor sets once,
 * and getRoot returns the root view for the caller to place on screen.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.circle.ui.view.ExpandTextView;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;
import com.quavano.im.contacts.utils.IMAvatarImageView;

/**
 * Every field is final and public, so the references cannot be swapped after construction, but the
 * views they point to stay mutable and are changed directly by callers.
 */
public final class ImActivityUserCircleBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ViewStub.inflate removes the stub from its parent, so this reference is only useful for
   * configuring or inflating the stub, not for reaching the view it turns into.
   */
  @NonNull
  public final ViewStub trendEmpty;

  @NonNull
  public final TextView attentionCount;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bannerBg;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView blackTip;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView createIcon;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final TextView fanCount;

  @NonNull
  public final LinearLayout fanLayout;

  @NonNull
  public final ExpandTextView intro;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final ImageView logoDelete;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView noticeCount;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ImageView serviceSetting;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView trend;

  @NonNull
  public final ConstraintLayout trendLayout;

  @NonNull
  public final TextView trendCount;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final TextView visitorCount;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView addText;

  public ImActivityUserCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub trendEmpty, @NonNull TextView attentionCount,
      @NonNull LinearLayout attentionLayout, @NonNull ImageView backIcon,
      @NonNull LinearLayout bannerBg, @NonNull ConstraintLayout bannerLayout,
      @NonNull TextView blackTip, @NonNull TextView chat, @NonNull TextView collectCount,
      @NonNull LinearLayout collectLayout, @NonNull TextView company,
      @NonNull ImageView createIcon, @NonNull RelativeLayout dataLayout,
      @NonNull TextView fanCount, @NonNull LinearLayout fanLayout,
      @NonNull ExpandTextView intro, @NonNull IMAvatarImageView logo,
      @NonNull ConstraintLayout logoLayout, @NonNull ImageView logoDelete, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView noticeCount,
      @NonNull LinearLayout noticeLayout, @NonNull PageRefreshLayout refreshLayout,
      @NonNull CustomRecyclerView recyclerView, @NonNull ImageView serviceSetting,
      @NonNull ImageView sex, @NonNull TextView title, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ImageView trend, @NonNull ConstraintLayout trendLayout,
      @NonNull TextView trendCount, @NonNull TextView typeText, @NonNull TextView unreadCount,
      @NonNull TextView visitorCount, @NonNull LinearLayout visitorLayout,
      @NonNull ImageView moreIcon, @NonNull LinearLayout addLayout, @NonNull TextView addText) {
    this.rootView = rootView;
    this.trendEmpty = trendEmpty;
    this.attentionCount = attentionCount;
    this.attentionLayout = attentionLayout;
    this.backIcon = backIcon;
    this.bannerBg = bannerBg;
    this.bannerLayout = bannerLayout;
    this.blackTip = blackTip;
    this.chat = chat;
    this.collectCount = collectCount;
    this.collectLayout = collectLayout;
    this.company = company;
    this.createIcon = createIcon;
    this.dataLayout = dataLayout;
    this.fanCount = fanCount;
    this.fanLayout = fanLayout;
    this.intro = intro;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.logoDelete = logoDelete;
    this.name = name;
    this.nameLayout = nameLayout;
    this.noticeCount = noticeCount;
    this.noticeLayout = noticeLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.serviceSetting = serviceSetting;
    this.sex = sex;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.trend = trend;
    this.trendLayout = trendLayout;
    this.trendCount = trendCount;
    this.typeText = typeText;
    this.unreadCount = unreadCount;
    this.visitorCount = visitorCount;
    this.visitorLayout = visitorLayout;
    this.moreIcon = moreIcon;
    this.addLayout = addLayout;
    this.addText = addText;
  }

  /**
   * Returns the same object bind received, already typed as ConstraintLayout, so callers can add
   * it to a container without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container and
   * nothing is attached, so the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ImActivityUserCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static ImActivityUserCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, and makes it return the layout root rather than the parent.
    // Attaching is then done separately below.
    View root = inflater.inflate(R.layout.im_activity_user_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child id is missing the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree for this layout, not only one from the inflate methods. Each
   * child is searched with ViewBindings.findChildViewById, which looks beneath rootView rather
   * than at rootView itself.
   */
  @NonNull
  public static ImActivityUserCircleBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The labelled block makes any failed lookup jump straight past the constructor call to the
    // throw at the end. id always holds the id being looked for at the moment of the jump.
    missingId: {
      id = R.id.im_trend_empty;
      ViewStub trendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (trendEmpty == null) {
        break missingId;
      }

      id = R.id.im_user_circle_attention_count;
      // The lookup's generic result is cast to the local's type, so a view that exists under this
      // id but has another class causes a ClassCastException here rather than the missing-view
      // error.
      TextView attentionCount = ViewBindings.findChildViewById(rootView, id);
      if (attentionCount == null) {
        break missingId;
      }

      id = R.id.im_user_circle_attention_ll;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_back_iv;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.im_user_circle_banner_bg;
      LinearLayout bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.im_user_circle_banner_cl;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_black_tip;
      TextView blackTip = ViewBindings.findChildViewById(rootView, id);
      if (blackTip == null) {
        break missingId;
      }

      id = R.id.im_user_circle_chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.im_user_circle_collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.im_user_circle_collect_ll;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.im_user_circle_create_iv;
      ImageView createIcon = ViewBindings.findChildViewById(rootView, id);
      if (createIcon == null) {
        break missingId;
      }

      id = R.id.im_user_circle_data_rl;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_fan_count;
      TextView fanCount = ViewBindings.findChildViewById(rootView, id);
      if (fanCount == null) {
        break missingId;
      }

      id = R.id.im_user_circle_fan_ll;
      LinearLayout fanLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_intro;
      ExpandTextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.im_user_circle_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.im_user_circle_logo_cl;
      ConstraintLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_logo_delete;
      ImageView logoDelete = ViewBindings.findChildViewById(rootView, id);
      if (logoDelete == null) {
        break missingId;
      }

      id = R.id.im_user_circle_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.im_user_circle_name_cl;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_notice_count;
      TextView noticeCount = ViewBindings.findChildViewById(rootView, id);
      if (noticeCount == null) {
        break missingId;
      }

      id = R.id.im_user_circle_notice_ll;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_rv;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_user_circle_service_setting;
      ImageView serviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (serviceSetting == null) {
        break missingId;
      }

      id = R.id.im_user_circle_sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.im_user_circle_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.im_user_circle_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_trend;
      ImageView trend = ViewBindings.findChildViewById(rootView, id);
      if (trend == null) {
        break missingId;
      }

      id = R.id.im_user_circle_trend_cl;
      ConstraintLayout trendLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendLayout == null) {
        break missingId;
      }

      id = R.id.im_user_circle_trend_count;
      TextView trendCount = ViewBindings.findChildViewById(rootView, id);
      if (trendCount == null) {
        break missingId;
      }

      id = R.id.im_user_circle_type_tv;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.im_user_circle_unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.im_user_circle_visitor_count;
      TextView visitorCount = ViewBindings.findChildViewById(rootView, id);
      if (visitorCount == null) {
        break missingId;
      }

      id = R.id.im_user_circle_visitor_ll;
      LinearLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      // The last three ids lack the im_user_circle_ prefix but are just as required: removing any
      // of them from the layout makes bind throw.
      id = R.id.service_circle_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.trend_circle_add;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.trend_circle_add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups found a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ImActivityUserCircleBinding((ConstraintLayout) rootView, trendEmpty,
          attentionCount, attentionLayout, backIcon, bannerBg, bannerLayout, blackTip, chat,
          collectCount, collectLayout, company, createIcon, dataLayout, fanCount, fanLayout, intro,
          logo, logoLayout, logoDelete, name, nameLayout, noticeCount, noticeLayout, refreshLayout,
          recyclerView, serviceSetting, sex, title, toolbarLayout, trend, trendLayout, trendCount,
          typeText, unreadCount, visitorCount, visitorLayout, moreIcon, addLayout, addText);
    }
    // getResourceName turns the numeric id back into its resource name. For example, if the chat
    // TextView is removed from the layout, the first seven lookups succeed, the eighth breaks out
    // with id set to R.id.im_user_circle_chat, and the message ends with id/im_user_circle_chat.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to catch this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
