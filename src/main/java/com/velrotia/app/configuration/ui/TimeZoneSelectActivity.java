/*
 * Shows a searchable list of time zones passed in by the caller and returns the one the user taps
 * as the activity result. initView creates the adapter, the divider and the empty view. initData
 * then reads the list from the launching intent through TimeZoneSelectFunction and hands it to
 * that adapter, so it relies on fields set in initView. The search icon and the keyboard search
 * action both filter the stored full list, case-insensitively, by a string that TimeZoneCityMapper
 * derives from each zone. Tapping a row puts that zone under key_time_zone in the result intent
 * and finishes.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.TimeZoneItemBinding;
import app.configuration.databinding.TimeZoneSelectBinding2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.functions.TimeZoneCityMapper;
import app.configuration.functions.TimeZoneSelectFunction;

import app.log.AppLogger;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import app.startup.OptionalListUtil;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 时区选择界面
 *
 */
@Router(path = "/configuration/TimeZoneSelectActivity")
public class TimeZoneSelectActivity extends BaseDataBindingActivity<TimeZoneSelectBinding2> {
    // 日志标记
    public static final String TAG = "TimeZoneSelectActivity";
    /**
     * Created once in initView; every list update, whether full or filtered, goes through it.
     */
    public SimpleListAdapter<TimeInfo.TimeZone> timeZoneAdapter;
    /**
     * The full list from the intent; each search filters this list rather than the last result, so
     * an empty search shows every zone again.
     */
    public List<TimeInfo.TimeZone> timeZones;
    /**
     * Shown when the list given to updateEmptyView is empty, and hidden otherwise.
     */
    public View emptyView;

    /**
     * 从 Intent 获取时区列表.
     * 如果 Intent 中没有时区列表，则返回一个空的 ArrayList.
     *
     * @param intent 包含时区列表的 Intent.
     * @return 时区列表，如果不存在则返回一个空的列表.
     */
    @NonNull
    public static List<TimeInfo.TimeZone> getTimeZoneList(@NonNull Intent intent) {
        return readTimeZoneExtra(intent);
    }

    @NonNull
    public static List readTimeZoneExtra(@NonNull Intent intent) {
        // 从 Intent 的额外数据中获取键名为 key_time_zone 的序列化对象
        Serializable timeZoneSerializable = intent.getSerializableExtra("key_time_zone");

        // 检查获取到的对象是否是 ArrayList 类型
        if (timeZoneSerializable instanceof ArrayList) {
            // 如果是 ArrayList 类型，将其强制转换为列表并返回
            return (ArrayList) timeZoneSerializable;
        }
        // A missing extra, or an extra of another Serializable type, both give a new empty list,
        // so callers never get null.
        return new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        // 设置当前Activity的布局文件ID
        return R.layout.activity_time_zone_select;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
            .setTitle(getString(R.string.timezone_select))
            .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_white);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 根据 Intent 初始化时区列表，并更新适配器的数据
        timeZones = OptionalListUtil.orElseEmptyList(Optional.ofNullable(getIntent()).map(new TimeZoneSelectFunction()));
        // The adapter receives the full list before any search runs.
        timeZoneAdapter.updateData(timeZones);
        // 更新空视图的可见性
        updateEmptyView(timeZones);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        // 创建时区项的适配器，绑定到RecyclerView上
        timeZoneAdapter = new SimpleListAdapter<TimeInfo.TimeZone>(R.layout.time_zone_item) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Rows use time_zone_item, so the holder's binding is cast to that layout's
                // generated binding class.
                TimeZoneItemBinding binding = holder.bindingAs(TimeZoneItemBinding.class);
                TimeInfo.TimeZone timeZone = getItem(position);
                binding.setTimeZone(timeZone);
                // The listener captures this row's zone and is replaced on every bind, so a
                // recycled view never reports a previous zone.
                binding.getRoot().setOnClickListener(view -> onItemClick(timeZone, view));
                // Applies the binding at once instead of on the next frame, so a recycled row
                // shows its new zone immediately.
                binding.executePendingBindings();
            }

            public final void onItemClick(TimeInfo.TimeZone timeZone, View view) {
                finishWithSelection(timeZone);
            }
        };
        // 添加分割线
        RecyclerView.ItemDecoration itemDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);

        mDataBinding.timeZoneRv.setAdapter(timeZoneAdapter);
        mDataBinding.timeZoneRv.addItemDecoration(itemDecoration);

        // 获取空数据视图
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Both the icon and the keyboard action read the same edit text and run the same filter.
        mDataBinding.searchIv.setOnClickListener(this::onSearchClick);
        mDataBinding.searchEt.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * 结束当前Activity并返回选定的时区
     *
     * @param timeZone 选定的时区
     */
    public void finishWithSelection(@Nullable TimeInfo.TimeZone timeZone) {
        // A null zone is ignored and the screen stays open.
        if (timeZone != null) {
            // 创建一个Intent并将选定的时区存入其中
            Intent intent = new Intent();
            // The same key the caller uses to pass the list in, here carrying a single zone.
            intent.putExtra("key_time_zone", timeZone);
            // 设置结果码为RESULT_OK，并将Intent返回给调用Activity
            setResult(Activity.RESULT_OK, intent);
            // 结束当前Activity
            finish();
        }
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 判断是否是键盘的搜索按钮被点击
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            filterTimeZones(textView.getText().toString());
            // 表示用户已经处理了该事件，不需要再进行额外的处理
            return true;
        }
        // Other editor actions fall through to the default handling.
        return false;
    }

    private void onSearchClick(View view) {
        filterTimeZones(mDataBinding.searchEt.getText().toString());
    }

    public final void filterTimeZones(String searchText) {
        AppLogger.info(TAG, "searchTimeZone searchText = " + searchText);
        // 筛选出与搜索文本匹配的时区列表
        List<TimeInfo.TimeZone> matches = timeZones.stream()
            .filter(timeZone -> matchesSearch(searchText, timeZone))
            .collect(Collectors.toList());
        // Example: if the derived strings are "Paris" and "Berlin", searching "ber" compares "BER"
        // against "PARIS" and "BERLIN", so only Berlin's zone is kept.
        timeZoneAdapter.updateData(matches);
        updateEmptyView(matches);
    }

    public static boolean matchesSearch(String searchText, TimeInfo.TimeZone timeZone) {
        // A null zone, or a null mapper result, empties the Optional and counts as no match.
        return Optional.ofNullable(timeZone)
            .map(zone -> new TimeZoneCityMapper().apply(zone))
            .map(city -> containsIgnoreCase(searchText, (String) city))
            .orElse(false);
    }

    public static Boolean containsIgnoreCase(String searchText, String city) {
        // Both sides are uppercased with the English locale, so matching does not depend on the
        // device locale; an empty search text matches every string.
        return city.toUpperCase(Locale.ENGLISH).contains(searchText.toUpperCase(Locale.ENGLISH));
    }

    public final void updateEmptyView(List<TimeInfo.TimeZone> filteredList) {
        // A search with no matches shows the empty view over an empty list.
        if (CollectionUtil.isEmpty(filteredList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
