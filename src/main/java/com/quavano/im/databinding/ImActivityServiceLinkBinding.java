/*
 * Holds direct references to the views of the im_activity_service_link layout, following the same
 * pattern as the service info binding. inflate produces the view tree, bind resolves each required
 * child by id, and the constructor stores them. The lookups in bind run in a fixed sequence, and
 * the first missing id stops the binding with a NullPointerException naming it, so a returned
 * instance never holds a null field. It exposes three EditText fields: name, introduce and
 * content.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

/**
 * im_activity_service_link.xml 的 ViewBinding.
 */
public final class ImActivityServiceLinkBinding implements ViewBinding {
    /**
     * Root view. It is set from the view passed to bind after a cast to ConstraintLayout, and
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Its id, content_line, carries no im_service_link_ prefix, and it is the first view bind
     * looks up.
     */
    @NonNull
    public final View contentLine;

    /**
     * Bound as a LinearLayout, so the element with im_service_link_back_iv must be a LinearLayout
     * or subclass for bind to succeed.
     */
    @NonNull
    public final LinearLayout backIv;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView content;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText contentEt;

    @NonNull
    public final TextView contentEtNum;

    @NonNull
    public final TextView contentStar;

    @NonNull
    public final TextView introduce;

    @NonNull
    public final EditText introduceEt;

    @NonNull
    public final TextView introduceStar;

    @NonNull
    public final TextView logo;

    @NonNull
    public final ImageView logoDelete;

    @NonNull
    public final ImageView logoImg;

    @NonNull
    public final RelativeLayout logoRl;

    @NonNull
    public final TextView logoStar;

    @NonNull
    public final TextView name;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView nameEtNum;

    @NonNull
    public final TextView nameStar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final View logoLine;

    @NonNull
    public final View nameLine;

    /**
     * Stores the given references without checks. The argument order must match the call at the
     * end of bind; several neighbouring parameters share the EditText or TextView type, so a swap
     * would still compile but point fields at the wrong views.
     */
    public ImActivityServiceLinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull View contentLine, @NonNull LinearLayout backIv, @NonNull Button btnSave,
            @NonNull TextView content, @NonNull ConstraintLayout contentLayout,
            @NonNull EditText contentEt, @NonNull TextView contentEtNum,
            @NonNull TextView contentStar, @NonNull TextView introduce,
            @NonNull EditText introduceEt, @NonNull TextView introduceStar,
            @NonNull TextView logo, @NonNull ImageView logoDelete,
            @NonNull ImageView logoImg, @NonNull RelativeLayout logoRl, @NonNull TextView logoStar,
            @NonNull TextView name, @NonNull EditText nameEt,
            @NonNull TextView nameEtNum, @NonNull TextView nameStar, @NonNull TextView title,
            @NonNull ConstraintLayout toolbarLayout, @NonNull View logoLine, @NonNull View nameLine) {
        this.rootLayout = rootView;
        this.contentLine = contentLine;
        this.backIv = backIv;
        this.btnSave = btnSave;
        this.content = content;
        this.contentLayout = contentLayout;
        this.contentEt = contentEt;
        this.contentEtNum = contentEtNum;
        this.contentStar = contentStar;
        this.introduce = introduce;
        this.introduceEt = introduceEt;
        this.introduceStar = introduceStar;
        this.logo = logo;
        this.logoDelete = logoDelete;
        this.logoImg = logoImg;
        this.logoRl = logoRl;
        this.logoStar = logoStar;
        this.name = name;
        this.nameEt = nameEt;
        this.nameEtNum = nameEtNum;
        this.nameStar = nameStar;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
        this.logoLine = logoLine;
        this.nameLine = nameLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * 通过布局加载工具创建 ViewBinding。
     *
     * @param inflater 布局加载器
     * @return ViewBinding 实例
     */
    @NonNull
    public static ImActivityServiceLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no container layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * 通过布局加载工具创建 ViewBinding。
     *
     * @param inflater 布局加载器
     * @param parent 子布局的容器
     * @param attachToParent true 表示把返回的 View 塞到 parent 中，否则直接返回
     * @return ViewBinding 实例
     */
    @NonNull
    public static ImActivityServiceLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself; parent, when
        // given, only supplies layout params at this point.
        View root = inflater.inflate(R.layout.im_activity_service_link, parent, false);
        // The root is added to parent only after inflation. Calling with attachToParent true and a
        // null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is missing, bind throws after the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * 把 View 与 ViewBinding 绑定。
     *
     * @param view 绑定对象
     * @return 绑定后的 ViewBinding 实例
     */
    @NonNull
    public static ImActivityServiceLinkBinding bind(@NonNull View view) {
        // Holds the id of the current lookup. Because it lives outside the labeled block, its
        // value after a break identifies exactly which view was missing.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first failure. For example, if
            // im_service_link_name_et were missing, the earlier lookups succeed, id becomes that
            // EditText's id, the result is null, and control jumps past the return to the throw.
            id = R.id.content_line;
            // findChildViewById searches beneath view, not view itself, and its result is cast to
            // the declared type at assignment, so a mismatched class throws ClassCastException
            // rather than yielding null.
            View contentLine = ViewBindings.findChildViewById(view, id);
            if (contentLine == null) {
                break missingId;
            }

            id = R.id.im_service_link_back_iv;
            LinearLayout backIv = ViewBindings.findChildViewById(view, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.im_service_link_btn_save;
            Button btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.im_service_link_content;
            TextView content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.im_service_link_content_cl;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.im_service_link_content_et;
            EditText contentEt = ViewBindings.findChildViewById(view, id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.im_service_link_content_et_num;
            TextView contentEtNum = ViewBindings.findChildViewById(view, id);
            if (contentEtNum == null) {
                break missingId;
            }

            id = R.id.im_service_link_content_star;
            TextView contentStar = ViewBindings.findChildViewById(view, id);
            if (contentStar == null) {
                break missingId;
            }

            id = R.id.im_service_link_introduce;
            TextView introduce = ViewBindings.findChildViewById(view, id);
            if (introduce == null) {
                break missingId;
            }

            id = R.id.im_service_link_introduce_et;
            EditText introduceEt = ViewBindings.findChildViewById(view, id);
            if (introduceEt == null) {
                break missingId;
            }

            id = R.id.im_service_link_introduce_star;
            TextView introduceStar = ViewBindings.findChildViewById(view, id);
            if (introduceStar == null) {
                break missingId;
            }

            id = R.id.im_service_link_logo;
            TextView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.im_service_link_logo_delete;
            ImageView logoDelete = ViewBindings.findChildViewById(view, id);
            if (logoDelete == null) {
                break missingId;
            }

            id = R.id.im_service_link_logo_img;
            ImageView logoImg = ViewBindings.findChildViewById(view, id);
            if (logoImg == null) {
                break missingId;
            }

            id = R.id.im_service_link_logo_rl;
            RelativeLayout logoRl = ViewBindings.findChildViewById(view, id);
            if (logoRl == null) {
                break missingId;
            }

            id = R.id.im_service_link_logo_star;
            TextView logoStar = ViewBindings.findChildViewById(view, id);
            if (logoStar == null) {
                break missingId;
            }

            id = R.id.im_service_link_name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.im_service_link_name_et;
            EditText nameEt = ViewBindings.findChildViewById(view, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.im_service_link_name_et_num;
            TextView nameEtNum = ViewBindings.findChildViewById(view, id);
            if (nameEtNum == null) {
                break missingId;
            }

            id = R.id.im_service_link_name_star;
            TextView nameStar = ViewBindings.findChildViewById(view, id);
            if (nameStar == null) {
                break missingId;
            }

            id = R.id.im_service_link_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.im_service_link_toolbar_cl;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // logo_line and name_line use the same unprefixed ids as in the service info layout
            // and are required here too.
            id = R.id.logo_line;
            View logoLine = ViewBindings.findChildViewById(view, id);
            if (logoLine == null) {
                break missingId;
            }

            id = R.id.name_line;
            View nameLine = ViewBindings.findChildViewById(view, id);
            if (nameLine == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a non-null view; the cast requires the
            // layout root to be a ConstraintLayout.
            return new ImActivityServiceLinkBinding((ConstraintLayout) view, contentLine, backIv,
                    btnSave, content, contentLayout, contentEt, contentEtNum, contentStar,
                    introduce, introduceEt, introduceStar, logo, logoDelete, logoImg,
                    logoRl, logoStar, name, nameEt, nameEtNum, nameStar, title,
                    toolbarLayout, logoLine, nameLine);
        }
        // Turns the failing id into its package:type/entry resource name for the message. It uses
        // the view's own Resources, so the id must be defined there.
        String missingId = view.getResources().getResourceName(id);
        // A partly built binding is never returned; the caller gets this exception instead of null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
