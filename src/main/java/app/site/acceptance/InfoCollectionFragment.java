/*
 * Adapts the shared info collection screen to this module. It supplies its own fragment layout and
 * sets the view model on the binding. Inspections are launched through a router path. The adapter
 * maps section, info and footer types to local layouts and, after the base binding has run, styles
 * each info row from the view types of its neighbours.
 */
package app.site.acceptance;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.bean.InfoCollectionItem;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.site.databinding.AcceptanceInfoCollectionFragmentBinding;

/**
 * 信息采集
 */
public class InfoCollectionFragment extends acceptance.ui.InfoCollectionFragment {
    @Override
    public acceptance.ui.InfoCollectionFragment.InfoCollectionAdapter createAdapter() {
        return new InfoCollectionAdapter();
    }

    @Override
    public void startAcceptanceInspection(int requestCode, @NonNull Bundle bundle) {
        // Starts the inspection screen by router path for a result, passing the caller's request
        // code and bundle through unchanged.
        RouterUtils.startActivityForResult(mActivity, "/configuration/AcceptanceInspectionHMActivity",
                requestCode, bundle);
    }

    @Override
    public int getLayoutId() {
        // Points the base class at this module's layout, so the binding checked in initViewModel
        // comes from it.
        return R.layout.site_hm_fragment_acceptance_info_collection;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The view model is bound only when the inflated layout produced this binding class; any
        // other layout skips this step.
        ViewDataBinding mDataBinding = this.mDataBinding;
        if (mDataBinding instanceof AcceptanceInfoCollectionFragmentBinding) {
            ((AcceptanceInfoCollectionFragmentBinding) mDataBinding).setItem(mViewModel);
        }
    }

    public class InfoCollectionAdapter extends acceptance.ui.InfoCollectionFragment.InfoCollectionAdapter {
        public InfoCollectionAdapter() {
            // Type 0 is a section header, type 1 an info row and type 2 a hint footer; only type 1
            // is styled by position.
            addItemType(0, R.layout.site_hm_item_multi_type_generic_section);
            addItemType(1, R.layout.site_hm_item_info_collection);
            addItemType(2, R.layout.site_hm_item_hint_footer);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, InfoCollectionItem item) {
            super.bindItem(holder, item);
            if (item.getItemType() != 1) {
                return;
            }
            applyItemBackground(holder, item);
        }

        public final void applyItemBackground(BaseBindingViewHolder holder, InfoCollectionItem item) {
            // isISatisfy marks the first row of a run of type-1 rows and isIsSatisfyDown the last;
            // a row between two type-1 rows gets neither. Example: types [0,1,1,2] make index 1
            // top-only and index 2 bottom-only.
            int position = items.indexOf(item);
            boolean isISatisfy = false;
            boolean isIsSatisfyDown = false;
            //按照位置应用背景
            if (position == 0 ||
                    getItemViewType(position - 1) != 1) {
                isISatisfy = true;
            }
            if (position == items.size() - 1 || getItemViewType(position + 1) != 1) {
                isIsSatisfyDown = true;
            }
            ItemBackgroundHelper.applyBackgroundByPosition(holder.getBinding().getRoot(), isISatisfy, isIsSatisfyDown);
        }
    }
}
