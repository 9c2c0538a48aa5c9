/*
 * Wraps the views of the comp_uikit_domain_dialog layout in one object, so callers reach the
 * cancel and confirm buttons, the address input, the history and recommendation sections and the
 * tip text as typed fields instead of repeated lookups. Control enters through either inflate
 * overload, which builds the view tree, and always ends in bind, which finds each required child
 * under the root and hands them all to the constructor. The instance holds only final view
 * references, so nothing in it changes after bind returns.
 */
package domain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.comp.uikit.R;

public final class DomainDialogBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; this is the view to place into a
     * dialog or container.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * 取消按钮
     */
    @NonNull
    public final TextView domainDialogCancelTv;

    /**
     * 域名显示
     */
    @NonNull
    public final TextView domainDialogCurrentDomainNameTv;

    /**
     * 删除按钮
     */
    @NonNull
    public final ImageView domainDialogDeleteImg;

    /**
     * 分割线
     */
    @NonNull
    public final TextView domainDialogDivideTv;

    /**
     * 域名地址区域
     */
    @NonNull
    public final LinearLayout domainDialogDomainContentLayout;

    /**
     * 域名地址输入框
     */
    @NonNull
    public final EditText domainDialogEdit;

    /**
     * 历史地址区域
     */
    @NonNull
    public final LinearLayout domainDialogNameHistoryLayout;

    /**
     * 历史地址的标题
     */
    @NonNull
    public final TextView domainDialogNameTitleTv;

    /**
     * Not looked up by id: bind casts the root view itself, so this field always refers to the
     * same object as rootView.
     */
    @NonNull
    public final RelativeLayout domainDialogRoot;

    /**
     * 确认按钮
     */
    @NonNull
    public final TextView domainDialogSureTv;

    /**
     * 提示信息
     */
    @NonNull
    public final TextView domainDialogTipTv;

    /**
     * 推荐地址列表
     */
    @NonNull
    public final RecyclerView domainRecommendRecyclerView;

    /**
     * 推荐地址的标题
     */
    @NonNull
    public final TextView domainRecommendTitle;

    /**
     * Stores the fourteen views as given, with no checks; bind is the path that makes sure every
     * one of them was found before this runs.
     */
    public DomainDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView domainDialogCancelTv,
        @NonNull TextView domainDialogCurrentDomainNameTv, @NonNull ImageView domainDialogDeleteImg,
        @NonNull TextView domainDialogDivideTv, @NonNull LinearLayout domainDialogDomainContentLayout,
        @NonNull EditText domainDialogEdit, @NonNull LinearLayout domainDialogNameHistoryLayout,
        @NonNull TextView domainDialogNameTitleTv, @NonNull RelativeLayout domainDialogRoot,
        @NonNull TextView domainDialogSureTv, @NonNull TextView domainDialogTipTv,
        @NonNull RecyclerView domainRecommendRecyclerView, @NonNull TextView domainRecommendTitle) {
        this.rootView = rootView;
        this.domainDialogCancelTv = domainDialogCancelTv;
        this.domainDialogCurrentDomainNameTv = domainDialogCurrentDomainNameTv;
        this.domainDialogDeleteImg = domainDialogDeleteImg;
        this.domainDialogDivideTv = domainDialogDivideTv;
        this.domainDialogDomainContentLayout = domainDialogDomainContentLayout;
        this.domainDialogEdit = domainDialogEdit;
        this.domainDialogNameHistoryLayout = domainDialogNameHistoryLayout;
        this.domainDialogNameTitleTv = domainDialogNameTitleTv;
        this.domainDialogRoot = domainDialogRoot;
        this.domainDialogSureTv = domainDialogSureTv;
        this.domainDialogTipTv = domainDialogTipTv;
        this.domainRecommendRecyclerView = domainRecommendRecyclerView;
        this.domainRecommendTitle = domainRecommendTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree, the same as inflate(inflater, null, false), so the root gets no
     * layout params from any parent.
     */
    @NonNull
    public static DomainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly; when it is false, parent only lends layout params to the inflater and may be null.
     */
    @NonNull
    public static DomainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout's own root rather
        // than the parent, which is the view bind expects; attaching, if asked for, happens by
        // hand just below.
        View root = inflater.inflate(R.layout.comp_uikit_domain_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DomainDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a failed lookup the code below the
        // block can name exactly which view was missing.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the constructor; only a run
        // in which every lookup succeeds reaches the return inside it. Lookups run in a fixed
        // order, so the first missing id in that order is the one reported: if both the tip text
        // and the recycler view were absent, the message names domain_dialog_tip_tv.
        missingId:
        {
            id = R.id.domain_dialog_cancel_tv;
            TextView domainDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogCancelTv == null) {
                break missingId;
            }

            id = R.id.domain_dialog_current_domain_name_tv;
            TextView domainDialogCurrentDomainNameTv = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogCurrentDomainNameTv == null) {
                break missingId;
            }

            id = R.id.domain_dialog_delete_img;
            ImageView domainDialogDeleteImg = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogDeleteImg == null) {
                break missingId;
            }

            id = R.id.domain_dialog_divide_tv;
            TextView domainDialogDivideTv = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogDivideTv == null) {
                break missingId;
            }

            id = R.id.domain_dialog_domain_content_layout;
            LinearLayout domainDialogDomainContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogDomainContentLayout == null) {
                break missingId;
            }

            id = R.id.domain_dialog_edit;
            EditText domainDialogEdit = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogEdit == null) {
                break missingId;
            }

            id = R.id.domain_dialog_name_history_layout;
            LinearLayout domainDialogNameHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogNameHistoryLayout == null) {
                break missingId;
            }

            id = R.id.domain_dialog_name_title_tv;
            TextView domainDialogNameTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogNameTitleTv == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root that is not a RelativeLayout
            // fails here with ClassCastException instead of with the missing-view error.
            RelativeLayout domainDialogRoot = (RelativeLayout) rootView;

            id = R.id.domain_dialog_sure_tv;
            TextView domainDialogSureTv = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogSureTv == null) {
                break missingId;
            }

            id = R.id.domain_dialog_tip_tv;
            TextView domainDialogTipTv = ViewBindings.findChildViewById(rootView, id);
            if (domainDialogTipTv == null) {
                break missingId;
            }

            id = R.id.domain_recommend_recycler_view;
            RecyclerView domainRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (domainRecommendRecyclerView == null) {
                break missingId;
            }

            id = R.id.domain_recommend_title;
            TextView domainRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (domainRecommendTitle == null) {
                break missingId;
            }

            return new DomainDialogBinding((RelativeLayout) rootView, domainDialogCancelTv,
                domainDialogCurrentDomainNameTv, domainDialogDeleteImg, domainDialogDivideTv,
                domainDialogDomainContentLayout, domainDialogEdit, domainDialogNameHistoryLayout,
                domainDialogNameTitleTv, domainDialogRoot, domainDialogSureTv, domainDialogTipTv,
                domainRecommendRecyclerView, domainRecommendTitle);
        }
        // Reached only after a break; getResourceName turns the numeric id into its
        // package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this exception is unchecked, a layout lacking any required view fails at bind
        // time and never yields an instance holding a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
