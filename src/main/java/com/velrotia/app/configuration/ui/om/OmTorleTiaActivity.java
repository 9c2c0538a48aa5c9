/*
 * Shows one editable title/value row per setting, copies every edit back into the view model, and
 * checks those values before sending them. bindSettingList turns each ICommonSettingData into a
 * TorleTiaItem and installs a fresh DryItemAdapter. Each row's watcher writes the typed text into
 * its item and then pushes the adapter's whole list to the view model through updateDataList.
 * onSubmit validates the view model's list, not the adapter's, and only then shows loading and
 * calls setSettingData.
 */
package com.velrotia.app.configuration.ui.om;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.config.BaseChargeConfigActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.configuration.databinding.BaseTorleTiaBinding;
import app.configuration.databinding.DryItemBindingBase;

import app.torletia.TorleTiaItem;
import app.torletia.TorleTiaViewModel;

import java.util.List;
import java.util.stream.Collectors;

@Router(path = "/configuration/ui/om/OmTorleTiaActivity")
public class OmTorleTiaActivity extends BaseChargeConfigActivity<TorleTiaViewModel, BaseTorleTiaBinding> {
    /**
     * Null until bindSettingList runs; validateInputs treats a null adapter as not ready and
     * refuses to submit.
     */
    public DryItemAdapter adapter;

    @Override
    public Class<TorleTiaViewModel> getDefaultVMClass() {
        return TorleTiaViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co_om_activity_om_dry_config;
    }

    @Override
    public String getLeftTitle() {
        return getString(R.string.cfg_device_din_title);
    }

    @Override
    public void bindSettingList(List<ICommonSettingData> settingList) {
        // Each setting maps to exactly one row in the same order, so row position matches the
        // setting's index in the list.
        List<TorleTiaItem> data = settingList.stream().map(OmTorleTiaActivity::buildItem).collect(Collectors.toList());
        adapter = new DryItemAdapter(data);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSubmit() {
        if (!validateInputs()) {
            return;
        }
        // Loading is shown only after validation passes, so a rejected submit never leaves a
        // spinner on screen.
        showLoading();
        mViewModel.setSettingData(getSettingType(), mViewModel.getDataList(), getMapParam());
    }

    private boolean validateInputs() {
        if (adapter == null) {
            return false;
        }
        // The loop stops at the first bad item, so only one dialog is shown even when several
        // values are wrong.
        for (ICommonSettingData data : mViewModel.getDataList()) {
            String value = data.getItemValue();
            if (TextUtils.isEmpty(value)) {
                showTipDialog(data.getItemTitle(), getString(R.string.uikit_edit_text_common_hint), true);
                return false;
            }
            // The regex applies only when one is set, and String.matches needs the whole value to
            // match: "[0-9]+" accepts "12" but rejects "12a". An empty mismatch tip falls back to
            // the generic string resource.
            if (!TextUtils.isEmpty(data.getInputRegex()) && !value.matches(data.getInputRegex())) {
                final String errorMessage = TextUtils.isEmpty(data.getInputRegexMismatchTips()) ? getString(R.string.cfg_device_din_tips) : data.getInputRegexMismatchTips();
                showTipDialog(data.getItemTitle(),errorMessage, true);
                return false;
            }
        }
        return true;
    }

    public static TorleTiaItem buildItem(ICommonSettingData item) {
        // The current value is passed as both the second and the third constructor argument.
        return new TorleTiaItem(item.getItemTitle(), item.getItemValue(), item.getItemValue());
    }

    /**
     * Gives this screen's watchers their own type, so onBindViewHolder can recognise a watcher it
     * stored in the view's tag.
     */
    public static class DryTextWatcher extends DefaultTextWatcher {
    }

    public class DryItemAdapter extends SimpleListAdapter<TorleTiaItem> {
        public DryItemAdapter(List<TorleTiaItem> data) {
            super(R.layout.cfg_dry_adapter_item, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            final TorleTiaItem item = getItem(position);
            DryItemBindingBase mBinding = holder.bindingAs(DryItemBindingBase.class);
            mBinding.cfgDryItemTitle.setText(item.getItemTitle());
            // The view's tag holds the watcher of its earlier bind, which is removed first.
            Object oldWatcher = mBinding.cfgDryItemContent.getTag();
            if (oldWatcher instanceof DryTextWatcher) {
                mBinding.cfgDryItemContent.removeTextChangedListener((DryTextWatcher) oldWatcher);
            }
            // The text is set before the new watcher is attached, so filling a recycled row does
            // not write this item's value back into the view model.
            mBinding.cfgDryItemContent.setText(item.getItemValue());
            DryTextWatcher watcher = new DryTextWatcher() {
                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                    super.onTextChanged(chars, start, before, count);
                    // The watcher captures this bind's item, so edits land on the row's current
                    // item even after the view is recycled.
                    item.setItemValue(chars.toString());
                    mViewModel.updateDataList(getData());
                }
            };
            mBinding.cfgDryItemContent.addTextChangedListener(watcher);
            mBinding.cfgDryItemContent.setTag(watcher);
        }
    }
}
