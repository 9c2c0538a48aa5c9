/*
 * Shows a bottom-anchored dialog that lists DialogTypeSelectionData items in a RecyclerView and
 * reports the tapped item to a caller-supplied listener. The list goes into a DeviceAdapter at
 * construction. initView attaches that adapter, initListener wires the cancel text, and onStart
 * sizes the window from the adapter's item count. Clicks go from the adapter's row handler to the
 * OnItemClickListener2 set through setItemClickListener. That listener is read at click time, so
 * it can be set before or after the dialog is shown.
 */
package app.configdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.DialogDeviceItemBinding;
import app.configuration.dialog.DialogWindowFunction;
import app.monitor.model.ListDividerDecoration;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.DialogTypeSelectionData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class DeviceSelectionDialog extends BaseDialogFragment2 {
    public static final int EXTRA_HEIGHT_DP = 116;
    public static final int ITEM_HEIGHT_DP = 48;
    /**
     * Owns the shown list and the click listener; its item count also decides the window height.
     */
    public final DeviceAdapter adapter;

    /**
     * No-argument constructor used when the system recreates the fragment; starts with an empty list.
     */
    public DeviceSelectionDialog() {
        this(new ArrayList<>());
    }

    /**
     * 创建对象
     *
     * @param list 待展示的数据
     */
    public DeviceSelectionDialog(List<DialogTypeSelectionData> list) {
        adapter = new DeviceAdapter(list);
    }


    @Override
    public int getLayoutId() {
        return R.layout.co_om_dialog_device;
    }

    @Override
    public void initListener(View v) {
        super.initListener(v);
        // Tapping the cancel text dismisses the dialog, the same action onCancelClick performs.
        v.findViewById(R.id.cancelTxt).setOnClickListener(it -> dismiss());
    }

    @Override
    public void initView(View v) {
        // Returns quietly if the view or the recycler is missing, and the list then stays
        // undisplayed.
        if (v == null) {
            return;
        }
        RecyclerView recyclerView = v.findViewById(R.id.recycler);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), RecyclerView.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Lets a tap outside the dialog cancel it; this is skipped when no Dialog exists yet.
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Optional.map turns empty when the dialog, or the window from DialogWindowFunction, is
        // null, so applyWindowLayout only runs with a real window; the chain's result is
        // discarded.
        Optional.ofNullable(getDialog())
            .map(new DialogWindowFunction())
            .map(this::applyWindowLayout);
    }

    /**
     * Returns Boolean only so it can serve as a map step in onStart; the value is never read.
     */
    private Boolean applyWindowLayout(@NonNull Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog);
        // The height is fixed from the item count at this moment, so later changes to the list do
        // not resize the window until onStart runs again.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, calcDialogHeight(adapter.getItemCount()));
        return true;
    }

    /**
     * Worked example, assuming dp2px converts at 3 px per dp on a 2400 px screen: the cap is
     * 2400*2/3 = 1600. Five items give 5*144 + 348 = 1068, which is below the cap, so 1068 is
     * returned. Twenty items give 2880 + 348 = 3228, so 1600 is returned. Without a context the
     * method returns WRAP_CONTENT. multiplyExact and addExact throw ArithmeticException on int
     * overflow.
     */
    public final int calcDialogHeight(int itemCount) {
        if (getContext() == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        BigDecimal maxHeight = new BigDecimal(Math.multiplyExact(ScreenUtil.getScreenHeight(getContext()), 2) / 3);
        // 每条item高度48dp，另加固定高度116dp，最高为屏幕高度的2/3
        BigDecimal viewHeight = new BigDecimal(Math.addExact(
            Math.multiplyExact(DisplayUtils.dp2px(getContext(), ITEM_HEIGHT_DP), itemCount),
            DisplayUtils.dp2px(getContext(), EXTRA_HEIGHT_DP)));
        if (viewHeight.compareTo(maxHeight) < 0) {
            return viewHeight.intValue();
        } else {
            return maxHeight.intValue();
        }
    }

    /**
     * 关闭弹窗
     *
     * @param view 被点击的视图
     */
    public final void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 设置点击事件监听器
     *
     * @param listener 点击事件监听器
     */
    public void setItemClickListener(OnItemClickListener2 listener) {
        adapter.setItemClickListener(listener);
    }

    /**
     * 项目点击侦听器
     *
     */
    public interface OnItemClickListener2 {
        /**
         * 项目被选中时调用的接口
         *
         * @param item     当前选中的数据项
         * @param position 当前选中数据项的索引
         * @param view     当前项目对应的视图
         */
        void onItemSelected(DialogTypeSelectionData item, int position, View view);
    }

    public static class DeviceAdapter extends SimpleListAdapter<DialogTypeSelectionData> {
        /**
         * Null until setItemClickListener is called; clicks are ignored while it is null.
         */
        public DeviceSelectionDialog.OnItemClickListener2 listener;

        public DeviceAdapter(List<DialogTypeSelectionData> list) {
            super(R.layout.co_om_item_dialog_device, list);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            DialogDeviceItemBinding bind = holder.bindingAs(DialogDeviceItemBinding.class);
            bind.setData(getItem(position));
            // The lambda captures the position from this bind, so the row reports the index it was
            // bound with.
            holder.itemView.setOnClickListener(it -> onItemClick(position, holder, it));
        }

        public final void onItemClick(int position, DataBindingViewHolder holder, View it) {
            if (listener != null) {
                listener.onItemSelected(getItem(position), position, holder.itemView);
            }
        }

        public void setItemClickListener(DeviceSelectionDialog.OnItemClickListener2 listener) {
            this.listener = listener;
        }
    }
}
