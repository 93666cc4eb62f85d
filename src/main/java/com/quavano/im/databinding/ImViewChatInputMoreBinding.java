/*
 * Binds the chat input panel layout to typed references for its sections (common phrases, emoji
 * modules, emoji text, settings), its lists, the common phrases refresh container, the empty-state
 * views and the delete control. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by ID and calls the constructor only when every lookup succeeds, so each
 * field of a returned instance holds a view. The root must be a ChatInputMoreView, and getRoot
 * returns it with that type.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.chat.view.ChatInputMoreView;

public final class ImViewChatInputMoreBinding implements ViewBinding {
  /**
   * The layout root, cast in bind from the View it receives; getRoot returns this same object.
   */
  @NonNull
  public final ChatInputMoreView rootView;

  @NonNull
  public final ConstraintLayout commonPhrasesLayout;

  @NonNull
  public final ConstraintLayout emojiModuleLayout;

  @NonNull
  public final ConstraintLayout emojiTextLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final View emojiLine;

  @NonNull
  public final TextView commonPhrasesEmpty;

  @NonNull
  public final ImageView commonPhrasesEmptyIcon;

  @NonNull
  public final ConstraintLayout commonPhrasesEmptyLayout;

  @NonNull
  public final ConstraintLayout inputDeleteLayout;

  @NonNull
  public final ImageView inputDeleteIcon;

  @NonNull
  public final ImageView emojiTextLogo;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView commonPhrasesList;

  @NonNull
  public final RecyclerView emojiLogoList;

  @NonNull
  public final RecyclerView emojiModuleImgList;

  @NonNull
  public final RecyclerView emojiModuleTextList;

  @NonNull
  public final RecyclerView toolContainerList;

  @NonNull
  public final PageRefreshLayout commonPhrasesRefresh;

  @NonNull
  public final TextView addCommonPhrasesText;

  @NonNull
  public final TextView editCommonPhrasesText;

  /**
   * Stores each view as given, with no checks of its own; bind is the path that ensures none is
   * null, so code calling this constructor directly carries that guarantee itself.
   */
  public ImViewChatInputMoreBinding(@NonNull ChatInputMoreView rootView,
      @NonNull ConstraintLayout commonPhrasesLayout,
      @NonNull ConstraintLayout emojiModuleLayout, @NonNull ConstraintLayout emojiTextLayout,
      @NonNull ConstraintLayout settingLayout, @NonNull View emojiLine,
      @NonNull TextView commonPhrasesEmpty, @NonNull ImageView commonPhrasesEmptyIcon,
      @NonNull ConstraintLayout commonPhrasesEmptyLayout,
      @NonNull ConstraintLayout inputDeleteLayout, @NonNull ImageView inputDeleteIcon,
      @NonNull ImageView emojiTextLogo, @NonNull View line,
      @NonNull RecyclerView commonPhrasesList, @NonNull RecyclerView emojiLogoList,
      @NonNull RecyclerView emojiModuleImgList, @NonNull RecyclerView emojiModuleTextList,
      @NonNull RecyclerView toolContainerList,
      @NonNull PageRefreshLayout commonPhrasesRefresh, @NonNull TextView addCommonPhrasesText,
      @NonNull TextView editCommonPhrasesText) {
    this.rootView = rootView;
    this.commonPhrasesLayout = commonPhrasesLayout;
    this.emojiModuleLayout = emojiModuleLayout;
    this.emojiTextLayout = emojiTextLayout;
    this.settingLayout = settingLayout;
    this.emojiLine = emojiLine;
    this.commonPhrasesEmpty = commonPhrasesEmpty;
    this.commonPhrasesEmptyIcon = commonPhrasesEmptyIcon;
    this.commonPhrasesEmptyLayout = commonPhrasesEmptyLayout;
    this.inputDeleteLayout = inputDeleteLayout;
    this.inputDeleteIcon = inputDeleteIcon;
    this.emojiTextLogo = emojiTextLogo;
    this.line = line;
    this.commonPhrasesList = commonPhrasesList;
    this.emojiLogoList = emojiLogoList;
    this.emojiModuleImgList = emojiModuleImgList;
    this.emojiModuleTextList = emojiModuleTextList;
    this.toolContainerList = toolContainerList;
    this.commonPhrasesRefresh = commonPhrasesRefresh;
    this.addCommonPhrasesText = addCommonPhrasesText;
    this.editCommonPhrasesText = editCommonPhrasesText;
  }

  @Override
  @NonNull
  public ChatInputMoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewChatInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewChatInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params for the root
    // from parent without adding it; any adding happens on the next lines.
    View root = inflater.inflate(R.layout.im_view_chat_input_more, parent, false);
    // The root is added before bind runs, so if bind throws for a missing view, the root has
    // already been placed in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view in the fixed lookup order rather than returning a partly
   * filled binding.
   */
  @NonNull
  public static ImViewChatInputMoreBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each break leaves this labeled block and skips the constructor call, landing on the error
    // code after the block.
    missingId: {
      id = R.id.cl_common_phrases;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a match on the
      // root's own ID does not count here.
      ConstraintLayout commonPhrasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesLayout == null) {
        break missingId;
      }

      id = R.id.cl_emoji_module;
      ConstraintLayout emojiModuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiModuleLayout == null) {
        break missingId;
      }

      id = R.id.cl_emoji_text;
      ConstraintLayout emojiTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextLayout == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.emoji_line;
      View emojiLine = ViewBindings.findChildViewById(rootView, id);
      if (emojiLine == null) {
        break missingId;
      }

      id = R.id.im_common_phrases_empty;
      TextView commonPhrasesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesEmpty == null) {
        break missingId;
      }

      id = R.id.im_common_phrases_empty_iv;
      ImageView commonPhrasesEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesEmptyIcon == null) {
        break missingId;
      }

      id = R.id.im_common_phrases_empty_ll;
      ConstraintLayout commonPhrasesEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesEmptyLayout == null) {
        break missingId;
      }

      id = R.id.im_input_delete_cl;
      ConstraintLayout inputDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDeleteLayout == null) {
        break missingId;
      }

      id = R.id.im_input_delete_iv;
      ImageView inputDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_emoji_text_logo;
      ImageView emojiTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_common_phrases;
      RecyclerView commonPhrasesList = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesList == null) {
        break missingId;
      }

      id = R.id.rv_emoji_logo_img;
      RecyclerView emojiLogoList = ViewBindings.findChildViewById(rootView, id);
      if (emojiLogoList == null) {
        break missingId;
      }

      id = R.id.rv_emoji_module_img;
      RecyclerView emojiModuleImgList = ViewBindings.findChildViewById(rootView, id);
      if (emojiModuleImgList == null) {
        break missingId;
      }

      id = R.id.rv_emoji_module_tv;
      RecyclerView emojiModuleTextList = ViewBindings.findChildViewById(rootView, id);
      if (emojiModuleTextList == null) {
        break missingId;
      }

      id = R.id.rv_tool_contaienr;
      RecyclerView toolContainerList = ViewBindings.findChildViewById(rootView, id);
      if (toolContainerList == null) {
        break missingId;
      }

      id = R.id.srl_common_phrases;
      PageRefreshLayout commonPhrasesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_common_phrases;
      TextView addCommonPhrasesText = ViewBindings.findChildViewById(rootView, id);
      if (addCommonPhrasesText == null) {
        break missingId;
      }

      id = R.id.tv_edit_common_phrases;
      TextView editCommonPhrasesText = ViewBindings.findChildViewById(rootView, id);
      if (editCommonPhrasesText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast throws ClassCastException
      // if the layout root is not a ChatInputMoreView.
      return new ImViewChatInputMoreBinding((ChatInputMoreView) rootView, commonPhrasesLayout,
          emojiModuleLayout, emojiTextLayout, settingLayout, emojiLine, commonPhrasesEmpty,
          commonPhrasesEmptyIcon, commonPhrasesEmptyLayout, inputDeleteLayout, inputDeleteIcon,
          emojiTextLogo, line, commonPhrasesList, emojiLogoList, emojiModuleImgList,
          emojiModuleTextList, toolContainerList, commonPhrasesRefresh, addCommonPhrasesText,
          editCommonPhrasesText);
    }
    // Example: if the first three lookups succeed and cl_setting is absent, id still holds
    // R.id.cl_setting here, so the message carries that view's resource name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods are not
    // forced to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
