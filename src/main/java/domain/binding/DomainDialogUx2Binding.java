/*
 * Gives the comp_uikit_domain_dialog_ux2 layout the same typed access that DomainDialogBinding
 * gives its layout: the same fourteen views under the same ids, except that the divider is held as
 * a plain View rather than a TextView. The inflate overloads build the tree and pass it to bind;
 * bind resolves each child by id and constructs the instance, or throws with the name of the first
 * absent id. The object keeps nothing but final view references, so its lifetime is tied to the
 * view tree it was bound from.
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

public final class DomainDialogUx2Binding implements ViewBinding {
    /**
     * Root of the inflated dialog tree and the value getRoot returns; callers add this view, not
     * any child, to their container.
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
    public final View domainDialogDivideTv;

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
     * Same object as rootView, because bind fills it by casting the root instead of searching for
     * a child id.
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
     * The divider parameter is typed as View, so whatever widget the layout places at that id is
     * accepted; the other thirteen are stored exactly as in the sibling binding, without checks.
     */
    public DomainDialogUx2Binding(@NonNull RelativeLayout rootView, @NonNull TextView domainDialogCancelTv,
        @NonNull TextView domainDialogCurrentDomainNameTv, @NonNull ImageView domainDialogDeleteImg,
        @NonNull View domainDialogDivideTv, @NonNull LinearLayout domainDialogDomainContentLayout,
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
     * Equivalent to inflate(inflater, null, false): the tree is built detached and without parent
     * layout params.
     */
    @NonNull
    public static DomainDialogUx2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it; with false,
     * the parent only supplies layout params and may be null.
     */
    @NonNull
    public static DomainDialogUx2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind needs;
        // the optional attach is done separately afterwards.
        View root = inflater.inflate(R.layout.comp_uikit_domain_dialog_ux2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DomainDialogUx2Binding bind(@NonNull View rootView) {
        // Tracks the id currently being resolved so that the failure path after the block can
        // report it.
        int id;
        // Each lookup that returns null breaks out of this block, so the constructor is reached
        // only when all of them succeed; the reported id is the first one missing in lookup order,
        // e.g. domain_dialog_cancel_tv whenever that view is absent, whatever else is missing.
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
            // Typed as View, so the lookup succeeds for any widget with this id, not only a
            // TextView.
            View domainDialogDivideTv = ViewBindings.findChildViewById(rootView, id);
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

            // Cast, not searched: a root that is not a RelativeLayout throws ClassCastException
            // here rather than the missing-view exception.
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

            return new DomainDialogUx2Binding((RelativeLayout) rootView, domainDialogCancelTv,
                domainDialogCurrentDomainNameTv, domainDialogDeleteImg, domainDialogDivideTv,
                domainDialogDomainContentLayout, domainDialogEdit, domainDialogNameHistoryLayout,
                domainDialogNameTitleTv, domainDialogRoot, domainDialogSureTv, domainDialogTipTv,
                domainRecommendRecyclerView, domainRecommendTitle);
        }
        // Only reached through a break; getResourceName converts the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception at bind time, so no instance is ever returned with an unresolved
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
