/*
 * Gives typed access to the views of the im_activity_personal_info layout: a LinearLayout root
 * holding a toolbar, a scroll view, avatar and name rows, record rows, list-item rows and a report
 * row. inflate builds the tree from that layout and passes it to bind, and bind can also be called
 * directly on an existing tree. bind looks each child up by id in a fixed order, keeping the
 * current id in one local, and calls the constructor only after all lookups succeed. The first
 * child not found ends the lookups with a NullPointerException whose message carries that id's
 * resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygSingleLineListItem;
import com.quavano.view.widgets.ExToolbar;

public final class ImActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from cl_personal_info_remark, the first id bind looks up. It, the two remark text
   * fields and remarkIcon all come from ids outside the im_personal_info_ prefix.
   */
  @NonNull
  public final ConstraintLayout remarkLayout;

  /**
   * Filled from im_personal_common_tip, which lacks the info_ part seen in most ids here.
   */
  @NonNull
  public final TextView commonTip;

  @NonNull
  public final WygSingleLineListItem attentionItem;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final TextView blackTip;

  @NonNull
  public final WygSingleLineListItem cardSettingItem;

  @NonNull
  public final TextView chatCleanText;

  @NonNull
  public final WygSingleLineListItem chatTopItem;

  @NonNull
  public final LinearLayout commonLayout;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final ImageView createGroupIcon;

  @NonNull
  public final TextView createGroupText;

  @NonNull
  public final LinearLayout friendLayout;

  /**
   * Filled from im_personal_info_logo; the field name does not follow the id, so search by id when
   * changing the layout.
   */
  @NonNull
  public final IMAvatarImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final WygSingleLineListItem noticeItem;

  /**
   * Filled from im_personal_info_ns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout recordFileLayout;

  @NonNull
  public final LinearLayout recordImageLayout;

  @NonNull
  public final LinearLayout recordLinkLayout;

  @NonNull
  public final LinearLayout recordSearchLayout;

  /**
   * rejectMsgItem, trendInBlockItem and trendMeBlockItem share their names with fields in
   * ImActivityPersonalMoreSettingBinding, but here they are bound from this layout's
   * im_personal_info_ ids.
   */
  @NonNull
  public final WygSingleLineListItem rejectMsgItem;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final WygSingleLineListItem trendInBlockItem;

  @NonNull
  public final WygSingleLineListItem trendMeBlockItem;

  /**
   * Filled from im_personal_record_ll, which is separate from the im_personal_info_record_*_ll
   * rows above.
   */
  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView recordTip;

  /**
   * Filled from item_report, while reportIcon comes from item_report_right.
   */
  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final ImageView reportIcon;

  /**
   * Filled from personal_info_toolbar; a view with that id but a class other than ExToolbar fails
   * the typed assignment in bind.
   */
  @NonNull
  public final ExToolbar toolbar;

  @NonNull
  public final TextView remarkNameText;

  /**
   * Filled from tv_personal_remark_name_tv, while remarkNameText comes from
   * tv_personal_remark_name.
   */
  @NonNull
  public final TextView remarkNameValue;

  @NonNull
  public final ImageView remarkIcon;

  /**
   * Takes every view in the same order as bind's lookups and stores each as it is. It checks
   * nothing, so only bind ensures the fields are non-null.
   */
  public ImActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout remarkLayout, @NonNull TextView commonTip,
      @NonNull WygSingleLineListItem attentionItem, @NonNull ConstraintLayout baseLayout,
      @NonNull TextView blackTip, @NonNull WygSingleLineListItem cardSettingItem,
      @NonNull TextView chatCleanText, @NonNull WygSingleLineListItem chatTopItem,
      @NonNull LinearLayout commonLayout, @NonNull TextView companyText,
      @NonNull ImageView createGroupIcon, @NonNull TextView createGroupText,
      @NonNull LinearLayout friendLayout, @NonNull IMAvatarImageView avatar,
      @NonNull TextView nameText, @NonNull WygSingleLineListItem noticeItem,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout recordFileLayout, @NonNull LinearLayout recordImageLayout,
      @NonNull LinearLayout recordLinkLayout, @NonNull LinearLayout recordSearchLayout,
      @NonNull WygSingleLineListItem rejectMsgItem, @NonNull ImageView sexIcon,
      @NonNull WygSingleLineListItem trendInBlockItem,
      @NonNull WygSingleLineListItem trendMeBlockItem, @NonNull LinearLayout recordLayout,
      @NonNull TextView recordTip, @NonNull ConstraintLayout reportLayout,
      @NonNull ImageView reportIcon, @NonNull ExToolbar toolbar,
      @NonNull TextView remarkNameText, @NonNull TextView remarkNameValue,
      @NonNull ImageView remarkIcon) {
    this.rootView = rootView;
    this.remarkLayout = remarkLayout;
    this.commonTip = commonTip;
    this.attentionItem = attentionItem;
    this.baseLayout = baseLayout;
    this.blackTip = blackTip;
    this.cardSettingItem = cardSettingItem;
    this.chatCleanText = chatCleanText;
    this.chatTopItem = chatTopItem;
    this.commonLayout = commonLayout;
    this.companyText = companyText;
    this.createGroupIcon = createGroupIcon;
    this.createGroupText = createGroupText;
    this.friendLayout = friendLayout;
    this.avatar = avatar;
    this.nameText = nameText;
    this.noticeItem = noticeItem;
    this.scrollView = scrollView;
    this.otherLayout = otherLayout;
    this.recordFileLayout = recordFileLayout;
    this.recordImageLayout = recordImageLayout;
    this.recordLinkLayout = recordLinkLayout;
    this.recordSearchLayout = recordSearchLayout;
    this.rejectMsgItem = rejectMsgItem;
    this.sexIcon = sexIcon;
    this.trendInBlockItem = trendInBlockItem;
    this.trendMeBlockItem = trendMeBlockItem;
    this.recordLayout = recordLayout;
    this.recordTip = recordTip;
    this.reportLayout = reportLayout;
    this.reportIcon = reportIcon;
    this.toolbar = toolbar;
    this.remarkNameText = remarkNameText;
    this.remarkNameValue = remarkNameValue;
    this.remarkIcon = remarkIcon;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static ImActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.im_activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; the children are looked up beneath it
   * by id.
   */
  @NonNull
  public static ImActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every null check breaks out of this labelled block to the throw after it, skipping the
    // constructor call.
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both
      // cl_personal_info_remark and im_personal_info_logo absent, the message names
      // cl_personal_info_remark because it is tried first.
      id = R.id.cl_personal_info_remark;
      ConstraintLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_common_tip;
      TextView commonTip = ViewBindings.findChildViewById(rootView, id);
      if (commonTip == null) {
        break missingId;
      }

      id = R.id.im_personal_info_attention_wsl;
      // Each lookup's declared type is enforced when the result is assigned. A view with the right
      // id but another class throws ClassCastException and never reaches the missing-id message.
      WygSingleLineListItem attentionItem = ViewBindings.findChildViewById(rootView, id);
      if (attentionItem == null) {
        break missingId;
      }

      id = R.id.im_personal_info_base_cl;
      ConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_info_black_tip;
      TextView blackTip = ViewBindings.findChildViewById(rootView, id);
      if (blackTip == null) {
        break missingId;
      }

      id = R.id.im_personal_info_card_setting;
      WygSingleLineListItem cardSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingItem == null) {
        break missingId;
      }

      id = R.id.im_personal_info_chat_clean;
      TextView chatCleanText = ViewBindings.findChildViewById(rootView, id);
      if (chatCleanText == null) {
        break missingId;
      }

      id = R.id.im_personal_info_chat_top;
      WygSingleLineListItem chatTopItem = ViewBindings.findChildViewById(rootView, id);
      if (chatTopItem == null) {
        break missingId;
      }

      id = R.id.im_personal_info_common_ll;
      LinearLayout commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_info_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.im_personal_info_create_group_iv;
      ImageView createGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (createGroupIcon == null) {
        break missingId;
      }

      id = R.id.im_personal_info_create_group_tv;
      TextView createGroupText = ViewBindings.findChildViewById(rootView, id);
      if (createGroupText == null) {
        break missingId;
      }

      id = R.id.im_personal_info_friend_ll;
      LinearLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      // Typed as IMAvatarImageView, so the layout must use that class for im_personal_info_logo.
      id = R.id.im_personal_info_logo;
      IMAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.im_personal_info_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.im_personal_info_notice_wsl;
      WygSingleLineListItem noticeItem = ViewBindings.findChildViewById(rootView, id);
      if (noticeItem == null) {
        break missingId;
      }

      id = R.id.im_personal_info_ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.im_personal_info_other_ll;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_info_record_file_ll;
      LinearLayout recordFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFileLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_info_record_image_ll;
      LinearLayout recordImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordImageLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_info_record_link_ll;
      LinearLayout recordLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLinkLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_info_record_search_ll;
      LinearLayout recordSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordSearchLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_info_reject_msg;
      WygSingleLineListItem rejectMsgItem = ViewBindings.findChildViewById(rootView, id);
      if (rejectMsgItem == null) {
        break missingId;
      }

      id = R.id.im_personal_info_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.im_personal_info_trend_in_block;
      WygSingleLineListItem trendInBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (trendInBlockItem == null) {
        break missingId;
      }

      id = R.id.im_personal_info_trend_me_block;
      WygSingleLineListItem trendMeBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (trendMeBlockItem == null) {
        break missingId;
      }

      id = R.id.im_personal_record_ll;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.im_personal_record_tip;
      TextView recordTip = ViewBindings.findChildViewById(rootView, id);
      if (recordTip == null) {
        break missingId;
      }

      // The ids from here to the end lack the im_personal_ prefix, so a search by that prefix
      // misses them.
      id = R.id.item_report;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.item_report_right;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.personal_info_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_personal_remark_name;
      TextView remarkNameText = ViewBindings.findChildViewById(rootView, id);
      if (remarkNameText == null) {
        break missingId;
      }

      id = R.id.tv_personal_remark_name_tv;
      TextView remarkNameValue = ViewBindings.findChildViewById(rootView, id);
      if (remarkNameValue == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, the block reaches the return and the throw below is skipped.
      id = R.id.tv_personal_remark_right;
      ImageView remarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (remarkIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two of the same type, such as two TextViews, would still compile but bind the
      // wrong view to a field.
      return new ImActivityPersonalInfoBinding((LinearLayout) rootView, remarkLayout, commonTip,
          attentionItem, baseLayout, blackTip, cardSettingItem, chatCleanText, chatTopItem,
          commonLayout, companyText, createGroupIcon, createGroupText, friendLayout, avatar,
          nameText, noticeItem, scrollView, otherLayout, recordFileLayout, recordImageLayout,
          recordLinkLayout, recordSearchLayout, rejectMsgItem, sexIcon, trendInBlockItem,
          trendMeBlockItem, recordLayout, recordTip, reportLayout, reportIcon, toolbar,
          remarkNameText, remarkNameValue, remarkIcon);
    }
    // Runs only after a break, with id set to the lookup that failed; getResourceName turns that
    // numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
