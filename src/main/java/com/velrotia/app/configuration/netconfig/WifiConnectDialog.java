/*
 * Shows a bottom dialog fragment that lists scanned Wi-Fi networks. newInstance stores the list as
 * JSON in the arguments bundle, and initView builds an empty adapter and then fills it from those
 * arguments; updateWifiList can replace the list later. Tapping a row reports its WifiBean to the
 * select listener and dismisses the dialog. The header's right-side text calls onCancel and
 * dismisses, and label2 only dismisses. onStart makes outside touches cancel the dialog and passes
 * it through two window functions.
 */
package com.velrotia.app.configuration.netconfig;

import app.configuration.databinding.ScannedWifiItemBinding;
import app.configuration.databinding.WifiConnectDialogBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.ExtendedLinearLayoutManager;

import app.configuration.dialog.DialogWindowFunction;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 选择WiFi连接的底部弹窗
 */
public class WifiConnectDialog extends BaseBindingDialogFragment<WifiConnectDialogBinding> {
    /**
     * The same key is used to write the JSON in newInstance and to read it in restoreWifiList.
     */
    private static final String PARAM_KEY = "PARAM_KEY";

    public WifiSelectListener selectListener;

    public DialogInterface.OnDismissListener dismissListener;

    public WifiListAdapter wifiAdapter;

    /**
     * Chooses the colour of the header's right-side text in initView.
     */
    public boolean connected;

    /**
     * 获取实例
     */
    public static WifiConnectDialog newInstance(List<WifiBean> scannedWifiList, boolean connected) {
        Bundle args = new Bundle();
        // 弹窗内容数据
        args.putString(PARAM_KEY, JsonUtil.objectToJson(scannedWifiList));
        WifiConnectDialog fragment = new WifiConnectDialog();
        fragment.setArguments(args);
        // Set directly on the instance rather than through the arguments bundle.
        fragment.connected = connected;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_wifi_connect;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Created before restoreWifiList runs further down, because that method writes into this
        // adapter.
        wifiAdapter = new WifiListAdapter(new ArrayList<>());
        wifiAdapter.setOnItemClickListener(this::onWifiItemClick);

        binding.listCell.setTitle(Kits.getString(R.string.fi_fus_add_other_wlan));
        binding.listCell.setDividerVisible(false);
        // The right-side text gets empty strings; clicking it reports onCancel, which the listener
        // documents as choosing to add another WLAN, and then closes the dialog.
        binding.listCell.setRightText("", "", v -> {
            if (selectListener != null) {
                selectListener.onCancel();
            }
            // dismissAllowingStateLoss does not throw when the fragment state has already been
            // saved.
            dismissAllowingStateLoss();
        });
        binding.listCell.getBinding().header.rightGroup.setTextColor(Kits.getColor(connected ? R.color.emui_appbar_icon_pressed : R.color.emui_bottombar_icon_on));
        ExtendedLinearLayoutManager layoutManager = new ExtendedLinearLayoutManager(requireContext());
        // Gives the layout manager a maxHeight of 330 dp converted to pixels.
        layoutManager.maxHeight = DisplayUtils.dp2px(requireContext(), 330.0f);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wifiAdapter);
        // newInstance always sets arguments, so on that path the list is restored; with no
        // arguments the list stays empty.
        Optional.ofNullable(getArguments()).ifPresent(this::restoreWifiList);
        // The cast assumes iconImage holds an AnimationDrawable, otherwise ClassCastException;
        // start runs its frame animation.
        AnimationDrawable drawable = (AnimationDrawable) binding.iconImage.getDrawable();
        drawable.start();
        binding.label2.setOnClickListener(this::onCancelClick);
    }

    /**
     * The bundle passed in is the fragment's arguments, not saved state; the JSON written by
     * newInstance is parsed back into WifiBean objects.
     */
    public final void restoreWifiList(Bundle savedInstanceState) {
        List<WifiBean> wifiList = JsonUtil.jsonToList(WifiBean.class, savedInstanceState.getString(PARAM_KEY));
        wifiAdapter.setList(wifiList);
    }

    /**
     * 更新wifi列表
     */
    public void updateWifiList(List<WifiBean> wifiList) {
        // setList replaces the whole data set instead of appending to it.
        wifiAdapter.setList(wifiList);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling; a null listener means none was
        // registered.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull throws if the fragment has no dialog, so this assumes it is shown as a
        // dialog.
        Dialog dialog = Objects.requireNonNull(getDialog());
        dialog.setCanceledOnTouchOutside(true);
        // Optional.map runs at once, so both functions are applied here even though the result is
        // discarded; the second receives whatever the first returns.
        Optional.ofNullable(getDialog())
            .map(new DialogWindowFunction())
            .map(new WindowAttrFunction());
    }

    /**
     * 设置弹窗消失监听
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 设置wifi选择监听
     */
    public void setOnWifiSelectListener(WifiSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 点击/连接wifi.
     */
    private void onWifiItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current list.
        if (selectListener != null) {
            selectListener.onWifiSelected(wifiAdapter.getItem(position));
        }
        // Dismisses whether or not a listener is set.
        dismissAllowingStateLoss();
    }

    /**
     * 取消按钮.
     */
    private void onCancelClick(@NonNull View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Sets a transparent background, bottom gravity, the BottomDialog animation style and a
     * full-width, content-height layout.
     */
    private static Boolean setupBottomDialogWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog); // 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    /**
     * Always returns true, so a caller that chains it through Optional.map gets a present value.
     */
    public static Boolean applyWindowStyle(Window window) {
        return setupBottomDialogWindow(window);
    }

    /**
     * wifi列表适配器.
     */
    public static class WifiListAdapter extends BaseQuickAdapter<WifiBean, BaseBindingViewHolder> {
        /**
         * Each row inflates cfg_item_scanned_wifi.
         */
        public WifiListAdapter(@Nullable List<WifiBean> data) {
            super(R.layout.cfg_item_scanned_wifi, data);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder helper, WifiBean item) {
            // Hands the row's WifiBean to its data binding, which does the display.
            helper.getBinding(ScannedWifiItemBinding.class).setWifiBean(item);
        }
    }

    /**
     * wifi选择监听
     */
    public interface WifiSelectListener {
        /**
         * Receives the tapped row's bean just before the dialog closes.
         */
        void onWifiSelected(WifiBean wifi);

        /**
         * 点击添加其他WLAN时回调
         */
        default void onCancel() {
        }
    }
}
