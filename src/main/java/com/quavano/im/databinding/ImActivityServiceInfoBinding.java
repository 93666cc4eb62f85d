/*
 * Holds direct references to the views of the im_activity_service_info layout, so callers can
 * reach them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind. They can also call bind directly on a view tree
 * already inflated from that layout. bind resolves every required child by id in a fixed order and
 * passes them by position to the constructor. The first id that cannot be found stops the whole
 * binding with a NullPointerException naming that id.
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
import com.quavano.view.ued.WygSingleLineListItem;

/**
 * im_activity_service_info.xml 的 ViewBinding.
 */
public final class ImActivityServiceInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, and
     * getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final RelativeLayout saveLayout;

    @NonNull
    public final ConstraintLayout contactLayout;

    @NonNull
    public final ImageView contactIcon;

    @NonNull
    public final TextView contactTip;

    @NonNull
    public final TextView contactTv;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView edit;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final TextView introduce;

    @NonNull
    public final EditText introduceEt;

    @NonNull
    public final TextView introduceEtNum;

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
    public final TextView nameRefresh;

    @NonNull
    public final TextView nameStar;

    @NonNull
    public final TextView nameTv;

    /**
     * Typed as WygSingleLineListItem rather than a framework widget, so the view with this id must
     * be that class or a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final WygSingleLineListItem permissionWsl;

    @NonNull
    public final WygSingleLineListItem sendWsl;

    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Looked up by the bare ids logo_line and name_line rather than im_service_info_ prefixed ids;
     * the service link binding looks up the same two ids.
     */
    @NonNull
    public final View logoLine;

    @NonNull
    public final View nameLine;

    /**
     * Only stores the references it is given, with no lookups or null checks, so any caller other
     * than bind must pass views that really belong to this layout. The parameters are positional
     * and many share the TextView type, so reordering the arguments still compiles but points
     * fields at the wrong views; keep this list and the call at the end of bind in the same order.
     */
    public ImActivityServiceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout backLayout, @NonNull Button btnSave,
            @NonNull RelativeLayout saveLayout, @NonNull ConstraintLayout contactLayout,
            @NonNull ImageView contactIcon,
            @NonNull TextView contactTip, @NonNull TextView contactTv,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView edit,
            @NonNull TextView hintTv, @NonNull TextView introduce, @NonNull EditText introduceEt,
            @NonNull TextView introduceEtNum,
            @NonNull TextView introduceStar, @NonNull TextView logo, @NonNull ImageView logoDelete,
            @NonNull ImageView logoImg, @NonNull RelativeLayout logoRl,
            @NonNull TextView logoStar, @NonNull TextView name,
            @NonNull TextView nameRefresh, @NonNull TextView nameStar, @NonNull TextView nameTv,
            @NonNull WygSingleLineListItem permissionWsl, @NonNull WygSingleLineListItem sendWsl,
            @NonNull ConstraintLayout settingLayout, @NonNull TextView title,
            @NonNull ConstraintLayout toolbarLayout, @NonNull View logoLine, @NonNull View nameLine) {
        this.rootLayout = rootView;
        this.backLayout = backLayout;
        this.btnSave = btnSave;
        this.saveLayout = saveLayout;
        this.contactLayout = contactLayout;
        this.contactIcon = contactIcon;
        this.contactTip = contactTip;
        this.contactTv = contactTv;
        this.contentLayout = contentLayout;
        this.edit = edit;
        this.hintTv = hintTv;
        this.introduce = introduce;
        this.introduceEt = introduceEt;
        this.introduceEtNum = introduceEtNum;
        this.introduceStar = introduceStar;
        this.logo = logo;
        this.logoDelete = logoDelete;
        this.logoImg = logoImg;
        this.logoRl = logoRl;
        this.logoStar = logoStar;
        this.name = name;
        this.nameRefresh = nameRefresh;
        this.nameStar = nameStar;
        this.nameTv = nameTv;
        this.permissionWsl = permissionWsl;
        this.sendWsl = sendWsl;
        this.settingLayout = settingLayout;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
        this.logoLine = logoLine;
        this.nameLine = nameLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received as its view argument, now typed as
        // ConstraintLayout.
        return rootLayout;
    }

    /**
     * 通过布局加载工具创建 ViewBinding。
     *
     * @param inflater 布局加载器
     * @return ViewBinding 实例
     */
    @NonNull
    public static ImActivityServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from any container and
        // stays detached; the caller must attach it, for example with
        // setContentView(binding.getRoot()).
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
    public static ImActivityServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so
        // LayoutInflater returns the layout's own root rather than parent; a non-null parent is
        // still used to build the root's layout params.
        View root = inflater.inflate(R.layout.im_activity_service_info, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null when attachToParent
        // is true, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already inside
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
    public static ImActivityServiceInfoBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and can be turned into a resource name for the error.
        int id;
        // Each step sets id before searching, tests the result and breaks out of this block on
        // null; the return is reached only when every lookup succeeds. For example, if
        // im_service_info_btn_save is absent, backLayout is found, id is then set to the save
        // button's id, the search returns null, and the break jumps straight to the throw with
        // that id.
        missingId: {
            id = R.id.im_service_info_back_iv;
            // ViewBindings.findChildViewById searches the children beneath view rather than
            // matching view itself. Its generic result is cast at this assignment, so a view of
            // the wrong class fails here with a ClassCastException instead of returning null.
            LinearLayout backLayout = ViewBindings.findChildViewById(view, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.im_service_info_btn_save;
            Button btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.im_service_info_btn_save_rl;
            RelativeLayout saveLayout = ViewBindings.findChildViewById(view, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.im_service_info_contact_cl;
            ConstraintLayout contactLayout = ViewBindings.findChildViewById(view, id);
            if (contactLayout == null) {
                break missingId;
            }

            id = R.id.im_service_info_contact_icon;
            ImageView contactIcon = ViewBindings.findChildViewById(view, id);
            if (contactIcon == null) {
                break missingId;
            }

            id = R.id.im_service_info_contact_tip;
            TextView contactTip = ViewBindings.findChildViewById(view, id);
            if (contactTip == null) {
                break missingId;
            }

            id = R.id.im_service_info_contact_tv;
            TextView contactTv = ViewBindings.findChildViewById(view, id);
            if (contactTv == null) {
                break missingId;
            }

            id = R.id.im_service_info_content_cl;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.im_service_info_edit;
            TextView edit = ViewBindings.findChildViewById(view, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.im_service_info_hint_tv;
            TextView hintTv = ViewBindings.findChildViewById(view, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.im_service_info_introduce;
            TextView introduce = ViewBindings.findChildViewById(view, id);
            if (introduce == null) {
                break missingId;
            }

            id = R.id.im_service_info_introduce_et;
            EditText introduceEt = ViewBindings.findChildViewById(view, id);
            if (introduceEt == null) {
                break missingId;
            }

            id = R.id.im_service_info_introduce_et_num;
            TextView introduceEtNum = ViewBindings.findChildViewById(view, id);
            if (introduceEtNum == null) {
                break missingId;
            }

            id = R.id.im_service_info_introduce_star;
            TextView introduceStar = ViewBindings.findChildViewById(view, id);
            if (introduceStar == null) {
                break missingId;
            }

            id = R.id.im_service_info_logo;
            TextView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.im_service_info_logo_delete;
            ImageView logoDelete = ViewBindings.findChildViewById(view, id);
            if (logoDelete == null) {
                break missingId;
            }

            id = R.id.im_service_info_logo_img;
            ImageView logoImg = ViewBindings.findChildViewById(view, id);
            if (logoImg == null) {
                break missingId;
            }

            id = R.id.im_service_info_logo_rl;
            RelativeLayout logoRl = ViewBindings.findChildViewById(view, id);
            if (logoRl == null) {
                break missingId;
            }

            id = R.id.im_service_info_logo_star;
            TextView logoStar = ViewBindings.findChildViewById(view, id);
            if (logoStar == null) {
                break missingId;
            }

            id = R.id.im_service_info_name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.im_service_info_name_refresh;
            TextView nameRefresh = ViewBindings.findChildViewById(view, id);
            if (nameRefresh == null) {
                break missingId;
            }

            id = R.id.im_service_info_name_star;
            TextView nameStar = ViewBindings.findChildViewById(view, id);
            if (nameStar == null) {
                break missingId;
            }

            id = R.id.im_service_info_name_tv;
            TextView nameTv = ViewBindings.findChildViewById(view, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.im_service_info_permission_wsl;
            WygSingleLineListItem permissionWsl = ViewBindings.findChildViewById(view, id);
            if (permissionWsl == null) {
                break missingId;
            }

            id = R.id.im_service_info_send_wsl;
            WygSingleLineListItem sendWsl = ViewBindings.findChildViewById(view, id);
            if (sendWsl == null) {
                break missingId;
            }

            id = R.id.im_service_info_setting_cl;
            ConstraintLayout settingLayout = ViewBindings.findChildViewById(view, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.im_service_info_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.im_service_info_toolbar_cl;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The unprefixed ids are looked up last and are required just like the others; either
            // one missing aborts the binding.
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

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type throws ClassCastException here, after all children were found.
            return new ImActivityServiceInfoBinding((ConstraintLayout) view, backLayout, btnSave,
                    saveLayout, contactLayout, contactIcon, contactTip, contactTv,
                    contentLayout, edit, hintTv, introduce, introduceEt,
                    introduceEtNum, introduceStar, logo, logoDelete, logoImg, logoRl,
                    logoStar, name, nameRefresh, nameStar, nameTv, permissionWsl, sendWsl,
                    settingLayout, title, toolbarLayout, logoLine, nameLine);
        }
        // getResourceName gives the id in package:type/entry form, such as a name ending in
        // id/im_service_info_btn_save, which points the message at the layout entry. An id unknown
        // to the view's resources would make this call throw instead.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here means a partly filled binding is never returned; every field of a returned
        // instance refers to a found view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
