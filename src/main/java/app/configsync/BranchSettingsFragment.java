/*
 * Shows signal sets for the branch settings and branch group settings pages in a RecyclerView
 * through the inner SignalSetsAdapter. loadData asks BranchGroupViewModel for data, and the
 * observed getSignalSetsData data reaches handleData, which sets the rows and dismisses loading.
 * Tapping a row opens the device page for the current step, but only when that row has a
 * load-disconnect setting. Color, margin and text size are stored on the adapter and take effect
 * as each row binds.
 */
package app.configsync;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.SignalSetsItemBinding;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import adapter.AdapterView2;

import java.util.List;
import java.util.Optional;

/**
 * 支路设置、支路组设置
 */
public class BranchSettingsFragment extends BaseBranchFragment<BranchGroupViewModel> {
    /**
     * Created with the fragment, so the style setters below work even before initView.
     */
    public final SignalSetsAdapter adapter = new SignalSetsAdapter();

    @Override
    public void loadData() {
        if (!viewCreated) {
            showLoading();
        }
        viewModel.requestData();
    }

    @Override
    public Class<BranchGroupViewModel> getDefaultVMClass() {
        return BranchGroupViewModel.class;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getSignalSetsData().observe(getViewLifecycleOwner(), this::handleData);
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        setLayoutColor(R.color.white);
    }

    /**
     * An empty list is ignored, so the adapter keeps the rows it already shows.
     */
    public void setSignalSets(List<GenericSection<IpdConfigInfo.SignalSets>> signalSets) {
        if (Kits.isNotEmpty(signalSets)) {
            adapter.setDataList(signalSets);
        }
    }

    /**
     * Only stores the value; rows that are already bound keep the old color until they bind again.
     */
    public void setLayoutColor(int colorId) {
        adapter.setItemColor(colorId);
    }

    /**
     * 设置item左右的间距，默认边距为0
     */
    public void setMarginStart(int margin) {
        adapter.setItemMargin(margin);
    }

    /**
     * 设置item里面默认的字体的大小
     *
     * @param textSize sp
     */
    public void setTextSize(int textSize) {
        adapter.setItemTextSize(textSize);
    }

    private void handleData(List<GenericSection<IpdConfigInfo.SignalSets>> sets) {
        setSignalSets(sets);
        dismissLoading();
    }

    /**
     * Binds one GenericSection of SignalSets per row, reading the style fields again on every
     * bind.
     */
    public class SignalSetsAdapter extends AdapterView2<GenericSection<IpdConfigInfo.SignalSets>, BaseBindingViewHolder> {
        /** item的字体默认不设置 **/
        public int itemTextSize = 0;
        /**
         * Color resource id given to setItemColor and resolved with Kits.getColor at bind time;
         * initView sets it to white.
         */
        public int itemColor;
        /**
         * Passed straight to setMarginStart and setMarginEnd, so it is in pixels and applies to
         * both sides; it is 0 by default.
         */
        public int itemMargin;

        public SignalSetsAdapter() {
            super(R.layout.cfg_item_ipd_step2);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, GenericSection<IpdConfigInfo.SignalSets> data) {
            SignalSetsItemBinding binding = holder.getBinding(SignalSetsItemBinding.class);
            binding.setSignalSets(data);
            // The listener is set again on each bind so a recycled row opens the section it now
            // shows.
            binding.getRoot().setOnClickListener(v -> onItemClick(data, v));
            binding.rootLayout.setBackgroundColor(Kits.getColor(itemColor));
            ViewGroup.LayoutParams contentParam = binding.rootLayout.getLayoutParams();
            // Margins are applied only when the parent's layout params support them; otherwise
            // itemMargin has no effect.
            if (contentParam instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentParam;
                marginLayoutParams.setMarginStart(itemMargin);
                marginLayoutParams.setMarginEnd(itemMargin);
                binding.rootLayout.setLayoutParams(marginLayoutParams);
            }

            // 0 keeps the sizes from the layout; any other value sets the title, load-disconnect
            // title and value in sp, e.g. 14 gives 14sp.
            if (itemTextSize != 0) {
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
                binding.tvLoadDisconnectTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
                binding.tvLoadDisconnectValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
            }
            // Applies the bound values at once so a recycled row does not briefly show the
            // previous section.
            binding.executePendingBindings();
        }

        /**
         * If the section has no data, or its getLoadDisconnectEnable is null, the Optional is
         * empty and the tap does nothing.
         */
        public final void onItemClick(GenericSection<IpdConfigInfo.SignalSets> v, View view) {
            Optional.ofNullable(v.getData())
                    .map(IpdConfigInfo.SignalSets::getLoadDisconnectEnable)
                    .ifPresent(section -> onSectionSelected(v, section));
        }

        /**
         * The device type and id come from the load-disconnect setting, and the page title comes
         * from the section title.
         */
        public final void onSectionSelected(GenericSection<IpdConfigInfo.SignalSets> v, IpdSettingData data) {
            startDeviceActivity(data.getDevTypeId(), data.getDevId(), v.getTitle());
        }

        public void setItemColor(int colorId) {
            this.itemColor = colorId;
        }

        public void setItemMargin(int marginId) {
            this.itemMargin = marginId;
        }

        public void setItemTextSize(int textSize) {
            this.itemTextSize = textSize;
        }
    }
}
