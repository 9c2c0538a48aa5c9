/*
 * Base class for configuration pages whose rows are on/off switches. It binds the loaded setting
 * list to a RecyclerView adapter with one switch per item. A switch tap records the item, its
 * adapter position and whether its value was off, then hands the item to the subclass through
 * onItemChecked. submitCheckedData and resetCheckedItem both rely on that recorded state, so only
 * the most recent tap can be submitted or reverted. A false or null operation result restores the
 * recorded item's old value.
 */
package com.velrotia.app.configuration.ui.config;

import android.view.View;

import androidx.annotation.NonNull;

import app.configuration.databinding.SwitchConfigAdapterItemBinding;
import app.configuration.databinding.SwitchConfigurationBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.log.AppLogger;

import app.configuration.opensite.StringConcatUtil;

import viewmodel.BaseViewModel;

/**
 * 开关类配置页面通用基类
 */
public abstract class BaseSwitchSettingActivity<VM extends BaseViewModel>
        extends BaseChargeConfigActivity<VM, SwitchConfigurationBinding> {
    public static final String VALUE_ON = "1";
    public static final String VALUE_OFF = "0";
    public static final String TAG = "BaseSwitchSettingActivity";
    /**
     * True when the tapped item's value was not "1" at the moment of the tap, that is, its value
     * before the tap.
     */
    public boolean mIsChecked;
    /**
     * Adapter position captured at tap time; resetCheckedItem uses it to refresh that row.
     */
    public int mPos;
    public ICommonSettingData mCheckedData;
    public SimpleListAdapter<ICommonSettingData> mAdapter;

    @Override
    public void bindSettingList(List<ICommonSettingData> dataList) {
        // A new adapter is built and attached on every bind, so any tap state recorded against the
        // old adapter no longer refers to a visible row.
        initAdapter(dataList);
        mDataBinding.recyclerList.setAdapter(mAdapter);
    }

    /**
     * 判断当前值是否为关闭状态
     *
     * @param itemData 当前值
     * @return 是否为关闭状态
     */
    public final boolean isValueOff(ICommonSettingData itemData) {
        // Any value other than "1" counts as off, including null or "0".
        return !VALUE_ON.equals(itemData.getItemValue());
    }

    /**
     * 构造Adapter
     */
    public void initAdapter(List<ICommonSettingData> list) {
        mAdapter = new SimpleListAdapter<ICommonSettingData>(R.layout.cfg_switch_config_adapter_item, list) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                ICommonSettingData itemData = getItem(position);
                // A null item is logged and its row is left unbound, with no click listener.
                if (Objects.isNull(itemData)) {
                    AppLogger.error(TAG, "onBindViewHolder position= " + position + " item is null");
                    return;
                }
                SwitchConfigAdapterItemBinding itemBinding = holder.bindingAs(SwitchConfigAdapterItemBinding.class);
                itemBinding.setSettingData(itemData);
                // The listener captures the item and holder; the position is read only when the
                // tap happens.
                itemBinding.switchView.setOnClickListener(v -> onItemClick(itemData, holder, v));
            }

            public final void onItemClick(ICommonSettingData itemData, DataBindingViewHolder holder, View v) {
                // For example, a tap on an item whose value is "0" records mIsChecked as true.
                mIsChecked = isValueOff(itemData);
                mPos = holder.getAdapterPosition();
                mCheckedData = itemData;
                AppLogger.info(TAG, "initAdapter pos= " + mPos + " mIsChecked= " + mIsChecked);
                onItemChecked(mCheckedData);
            }
        };
    }

    /**
     * 值变化后回调
     *
     * @param itemData 当前修改的item
     */
    public abstract void onItemChecked(ICommonSettingData itemData);

    /**
     * 重置列表数据
     */
    public void resetCheckedItem() {
        // Nothing is reverted before the first tap or before the adapter exists.
        if (Objects.isNull(mAdapter) || Objects.isNull(mCheckedData)) {
            AppLogger.error(TAG, "resetItem param is null");
            return;
        }
        // Writes back the pre-tap value: mIsChecked true (it was "0") writes "0", and false writes
        // "1". The row at mPos is then refreshed.
        mCheckedData.updateData(mIsChecked ? VALUE_OFF : VALUE_ON);
        mAdapter.updateItem(mPos, mCheckedData);
    }

    /**
     * 提交数据
     */
    public void submitCheckedData() {
        if (Objects.isNull(mCheckedData)) {
            AppLogger.error(TAG, "submitData mCheckData is null");
            return;
        }
        // The request carries only the last tapped item, not the whole list.
        List<ICommonSettingData> dataList = new ArrayList<>();
        dataList.add(mCheckedData);
        showLoading();
        mViewModel.setSettingData(getSettingType(), dataList, getMapParam());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_switch_configuration;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void onFinishResult(Boolean isSuccess) {
        // Null is logged as false.
        AppLogger.info(TAG, StringConcatUtil.concatWithBoolean("handleOperationStatus res= ",
                Optional.ofNullable(isSuccess).orElse(false)));
        // Unlike the base class, success keeps the page open; only a false or null result reverts
        // the tapped switch.
        if (!Optional.ofNullable(isSuccess).orElse(false)) {
            resetCheckedItem();
        }
    }
}
