/*
 * Time zone picker that lists the zones passed under key_time_zone and returns the tapped one to
 * the caller. initView must run before initData, because initData fills the adapter that initView
 * creates. A tap in TimeZoneAdapter calls back through selectZoneFromAdapter to returnResult,
 * which puts the zone into the result intent under the same key, sets RESULT_OK and finishes. The
 * adapter draws all rows as one grouped card, with rounded corners and padding only on the outer
 * edges.
 */
package com.velrotia.app.configuration.uiv2;

import app.configuration.databinding.TimeZoneSelectBinding;
import app.configuration.databinding.ItemTimeZoneBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.monitor.model.ToolbarViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 时区选择界面
 *
 */
@Router(path = "/configuration/TimeZoneSelectV2Activity")
public class TimeZoneSelectV2Activity extends BaseDataBindingActivity<TimeZoneSelectBinding> {
    /**
     * 当前 model 的 {@link SimpleListAdapter}
     */
    public SimpleListAdapter<TimeInfo.TimeZone> timeZoneAdapter;

    public static void selectZoneFromAdapter(TimeZoneSelectV2Activity activity,
                                               TimeInfo.TimeZone timeZone) {
        activity.returnResult(timeZone);
    }

    public static List readTimeZones(Intent intent) {
        return parseTimeZoneList(intent);
    }

    public static List parseTimeZoneList(Intent intent) {
        Serializable serializableExtra = intent.getSerializableExtra("key_time_zone");
        // Anything other than an ArrayList, including a missing extra, gives an empty list instead
        // of failing.
        if (serializableExtra instanceof ArrayList) {
            return (ArrayList) serializableExtra;
        }
        return new ArrayList<>();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing intent also falls back to an empty list.
        List timeZones = Optional.ofNullable(getIntent())
                .map(TimeZoneSelectV2Activity::readTimeZones)
                .orElseGet(ArrayList::new);
        timeZoneAdapter.updateData(timeZones);
    }

    @Override
    public void initView() {
        timeZoneAdapter = new TimeZoneAdapter(this);
        mDataBinding.recyclerView.setAdapter(timeZoneAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_time_zone_select;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.time_zone))
                .setRoundBottom(false);
    }

    private void returnResult(TimeInfo.TimeZone timeZone) {
        // A null selection is ignored and the screen stays open.
        if (timeZone == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_time_zone", timeZone);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 时区选择 model 的 {@link SimpleListAdapter}
     */
    public static class TimeZoneAdapter extends SimpleListAdapter<TimeInfo.TimeZone> {
        /**
         * Vertical padding of 4 dp, converted to pixels once when the class loads and applied only
         * at the card's top and bottom edges.
         */
        public static final int CARD_PADDING = DisplayUtils.dp2px(BaseApp.getContext(), 4f);
        public final TimeZoneSelectV2Activity activity;
        /**
         * 构造器
         *
         * @param activity         时区选择activity
         */
        public TimeZoneAdapter(TimeZoneSelectV2Activity activity) {
            super(R.layout.cfg_item_time_zone);
            this.activity = activity;
        }

        private void onItemClick(TimeInfo.TimeZone timeZone, View view) {
            selectZoneFromAdapter(activity, timeZone);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ItemTimeZoneBinding binding = holder.bindingAs(ItemTimeZoneBinding.class);
            final TimeInfo.TimeZone timeZone = getItem(position);
            // The single-item case is tested first, because position 0 would otherwise match the
            // top-only branch. With three items, row 0 gets the top corners and padding, row 2 the
            // bottom ones, and row 1 neither.
            if (getItemCount() == 1) {
                binding.container.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_rounded);
                binding.container.setPaddingRelative(binding.container.getPaddingStart(), CARD_PADDING,
                        binding.container.getPaddingEnd(), CARD_PADDING);
            } else if (position == 0) {
                binding.container.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_rounded_top);
                binding.container.setPaddingRelative(binding.container.getPaddingStart(), CARD_PADDING,
                        binding.container.getPaddingEnd(), 0);
            } else if (position == getItemCount() - 1) {
                binding.container.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_rounded_bottom);
                binding.container.setPaddingRelative(binding.container.getPaddingStart(), 0,
                        binding.container.getPaddingEnd(), CARD_PADDING);
            } else {
                binding.container.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_un_rounded);
                // Edge padding is reset to 0 because a recycled row may still carry padding from
                // an earlier position.
                binding.container.setPaddingRelative(binding.container.getPaddingStart(), 0,
                        binding.container.getPaddingEnd(), 0);
            }
            binding.setTimeZone(timeZone);
            // Only the text view takes clicks, not the whole row.
            binding.timeZoneText.setOnClickListener(v -> this.onItemClick(timeZone, v));
            // Applies the bindings at once, so the row is up to date before it is drawn.
            binding.executePendingBindings();
        }
    }
}
