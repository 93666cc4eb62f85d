/*
 * Holds direct references to every view of the im_item_my_circle layout: 33 children found by ID,
 * plus the root ConstraintLayout, which is stored twice, as root and as rootLayout. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind checks the children in a fixed order. It either returns a complete instance or
 * throws an exception naming the first absent ID, so a caller never receives a partly filled
 * binding. All fields are final, so each keeps pointing at the view it was bound to.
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

import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.ArticleLayoutView;
import com.quavano.im.contacts.ui.view.CardLayoutView;
import com.quavano.im.contacts.ui.view.LinkLayoutView;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

public final class ImItemMyCircleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ArticleLayoutView article;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardLayoutView card;

  /**
   * bind passes the root view both here and as root, so these two fields name one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The collect, comment, like and share groups each consist of an icon, a LinearLayout and a
   * TextView. They are bound from the _iv, _ll and _tv IDs that share the group's prefix.
   */
  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentAlpha;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final LinkLayoutView link;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * typeTag comes from item_my_circle_type and is a WygTagView, while typeText comes from
   * item_my_circle_type_tv and is a plain TextView.
   */
  @NonNull
  public final WygTagView typeTag;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView videoImage;

  /**
   * The arguments are positional and many share a type. Swapping two TextViews or two ImageViews
   * would still compile but would point the fields at the wrong views. bind passes the arguments
   * in exactly the declared order.
   */
  public ImItemMyCircleBinding(@NonNull ConstraintLayout root, @NonNull ArticleLayoutView article,
      @NonNull LinearLayout bottomLayout, @NonNull CardLayoutView card,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView collectIcon,
      @NonNull LinearLayout collectLayout, @NonNull TextView collectText,
      @NonNull ImageView commentIcon, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentText, @NonNull TextView content, @NonNull TextView contentAlpha,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView contentList,
      @NonNull ImageView delete, @NonNull ImageView likeIcon, @NonNull LinearLayout likeLayout,
      @NonNull TextView likeText, @NonNull LinkLayoutView link, @NonNull TextView locationText,
      @NonNull IMAvatarImageView logo, @NonNull ImageView more, @NonNull TextView sendText,
      @NonNull ImageView shareIcon, @NonNull LinearLayout shareLayout, @NonNull TextView shareText,
      @NonNull TextView timeText, @NonNull TextView title, @NonNull ConstraintLayout titleLayout,
      @NonNull WygTagView typeTag, @NonNull TextView typeText,
      @NonNull ConstraintLayout videoLayout, @NonNull ImageView videoIcon,
      @NonNull ImageView videoImage) {
    this.root = root;
    this.article = article;
    this.bottomLayout = bottomLayout;
    this.card = card;
    this.rootLayout = rootLayout;
    this.collectIcon = collectIcon;
    this.collectLayout = collectLayout;
    this.collectText = collectText;
    this.commentIcon = commentIcon;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.content = content;
    this.contentAlpha = contentAlpha;
    this.contentLayout = contentLayout;
    this.contentList = contentList;
    this.delete = delete;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.link = link;
    this.locationText = locationText;
    this.logo = logo;
    this.more = more;
    this.sendText = sendText;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
    this.timeText = timeText;
    this.title = title;
    this.titleLayout = titleLayout;
    this.typeTag = typeTag;
    this.typeText = typeText;
    this.videoLayout = videoLayout;
    this.videoIcon = videoIcon;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, with attaching left to the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_my_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, and the first null lookup leaves the
    // labelled block with that ID still in id. For example, if item_my_circle_link is absent,
    // article through likeText are found, id holds the link ID, the message names it, and
    // locationText onward are never looked up.
    missingId: {
      id = R.id.item_my_circle_article;
      // findChildViewById searches beneath rootView, so the root's own ID never matches here. The
      // root itself is taken by the casts instead.
      ArticleLayoutView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.item_my_circle_bottom_ll;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_card;
      CardLayoutView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after article, bottomLayout and card were all found. If one of
      // those three is missing, the missing-view error is raised first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.item_my_circle_collect_iv;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.item_my_circle_collect_ll;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_collect_tv;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_comment_iv;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.item_my_circle_comment_ll;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_comment_tv;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_my_circle_content_alpha;
      TextView contentAlpha = ViewBindings.findChildViewById(rootView, id);
      if (contentAlpha == null) {
        break missingId;
      }

      id = R.id.item_my_circle_content_cl;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_content_rv;
      // The RecyclerView is only bound here. No adapter or layout manager is set, so the code that
      // uses the binding must supply both before items show.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.item_my_circle_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.item_my_circle_like_iv;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.item_my_circle_like_ll;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_like_tv;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_link;
      LinkLayoutView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.item_my_circle_location_tv;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_my_circle_more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.item_my_circle_send_tv;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_share_iv;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.item_my_circle_share_ll;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_share_tv;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_my_circle_title_cl;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_type;
      WygTagView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      id = R.id.item_my_circle_type_tv;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.item_my_circle_video_cl;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.item_my_circle_video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.item_my_circle_video_iv;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The root is cast again rather than reusing rootLayout, and both casts yield the same
      // object.
      return new ImItemMyCircleBinding((ConstraintLayout) rootView, article, bottomLayout, card,
          rootLayout, collectIcon, collectLayout, collectText, commentIcon, commentLayout,
          commentText, content, contentAlpha, contentLayout, contentList, delete, likeIcon,
          likeLayout, likeText, link, locationText, logo, more, sendText, shareIcon, shareLayout,
          shareText, timeText, title, titleLayout, typeTag, typeText, videoLayout, videoIcon,
          videoImage);
    }
    // getResourceName turns the int into the full package:type/entry resource name, which makes
    // the message name the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means the constructor only ever receives non-null views,
    // which matches its @NonNull parameters.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
