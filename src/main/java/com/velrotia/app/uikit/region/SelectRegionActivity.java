/*
 * Lets the user pick a country or region from a grouped list, with a search box and a side letter
 * index bar, and then continues to either a privacy route or a privacy dialog. initView builds the
 * list with an empty adapter, initData fills it with the full zone list, and filterZones swaps in
 * a filtered copy on each query, with updateLetterIndex rebuilding the bar to match. A tap marks
 * one item as chosen, clearing the previous mark in both the full list and the shown list, and
 * enables the next button. On next, a supported area id routes onward with the privacy code and
 * region id, while any other id opens a privacy dialog whose accept or reject callbacks store the
 * choice and close the page.
 */
package com.velrotia.app.uikit.region;

import android.content.Intent;
import app.region.SelectedZoneFromIntent;
import app.region.SelectedRegionFromIntent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SecTools;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.bean.ZoneItemEntity;
import com.velrotia.app.uikit.util.CountryZoneUtil;
import com.velrotia.app.uikit.views.PrivacyStatementDialog;
import com.velrotia.app.uikit.views.custom.LetterIndexBar;
import com.velrotia.jalrevia.searchview.DPSearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import app.region.ZoneItemAdapter;

import app.monitor.model.ToolbarViewModel;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.log.AppLogger;

/**
 * 选择国家/地区
 */
@Router(path = "/uikit/SelectRegionActivity")
public class SelectRegionActivity extends BaseDataBindingActivity<ViewDataBinding>
        implements OnItemClickListener, View.OnClickListener {
    public static final String TAG = "SelectRegionActivity";
    public RecyclerView recyclerView;
    public DPSearchView searchView;
    public LetterIndexBar letterIndexBar;
    /**
     * Last index returned by getGroupIndex in scrollToLetter; negative means the letter has no
     * group in the shown data.
     */
    public int scrollPosition;
    public ZoneItemAdapter regionAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Entity of the last tapped row; getSelectedAreaId reports -1 while it is null.
     */
    public ZoneItemEntity selectedItem;
    /**
     * -1 until the first tap, which also tells onItemClick there is no earlier mark to clear.
     */
    public int selectedPosition = -1;
    /**
     * Full, unfiltered zone list kept so clearing the search can restore it and a selection can be
     * cleared in it even while a filter is active.
     */
    public List<ZoneItemEntity> zoneItems = null;
    /**
     * Starts empty so the first scroll event with a real group always pushes that group to the
     * index bar.
     */
    public String currentGroupName = "";

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_select_region;
    }

    // 禁用返回键
    @Override
    public void onBackPressed() { }

    /**
     * 设置软键盘输入模式后创建页面
     *
     * @param savedInstanceState 保存值
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the pan mode is already on the window when the base class
        // creates the page.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setEnabled(false)
                .setTitle(Kits.getString(R.string.uikit_select_region))
                .setRoundBottom(false);
    }

    /**
     * 说明：
     * 1.搜索：即时显示含与输入内容匹配的区域信息
     * 2.字母右侧栏：当第一个字符与当前item包含的字符相同时，字母右侧栏展示该字符
     * 3.选中：此时“下一步”按钮状态变为可用
     */
    @Override
    public void initView() {
        searchView = (DPSearchView) this.findViewById(R.id.region_key_word);
        recyclerView = findViewById(R.id.select_region_recycleView);
        letterIndexBar = findViewById(R.id.view_region_index_bar);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with an empty list; initData supplies the zones, so initData depends on this
        // adapter already existing.
        regionAdapter = createAdapter();
        regionAdapter.setHighlightChosen(true);

        regionAdapter.onAttachedToRecyclerView(recyclerView);
        recyclerView.setAdapter(regionAdapter);

        searchView.setStyle(1);
        // Stays disabled until onItemClick records a choice, so confirmSelection never runs
        // without a tap.
        findViewById(R.id.btn_next).setEnabled(false);

        // Last in initView because each listener needs the views and adapter found above.
        setListeners();
    }

    public ZoneItemAdapter createAdapter() {
        return new ZoneItemAdapter(new ArrayList<>());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        zoneItems = CountryZoneUtil.getZoneItems(this, false);
        regionAdapter.setNewData(zoneItems);
        updateLetterIndex(zoneItems);
    }

    // 注册按钮点击、列表点击、字母索引、滚动与搜索监听
    private void setListeners() {
        findViewById(R.id.btn_next).setOnClickListener(this);

        this.regionAdapter.setOnItemClickListener(this);

        letterIndexBar.setOnLetterTouchListener(str -> scrollToLetter(str));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the first visible row's group so the bar tracks the section at the top of
                // the list.
                int position = layoutManager.findFirstVisibleItemPosition();
                ZoneItemEntity itemEntity = regionAdapter.getItemOrNull(position);
                if (itemEntity == null) {
                    return;
                }
                String groupName = itemEntity.getGroupName();
                // Pushes the letter only when the section changes, not on every pixel of scroll.
                if (!currentGroupName.equals(groupName)) {
                    letterIndexBar.setCurrentLetter(groupName);
                }
                currentGroupName = groupName;
            }
        });
        searchView.configureSearchView(this::setupSearchView);
    }

    public final void scrollToLetter(String letter) {
        // Assigns and tests in one step; a header at index 5 is scrolled to the top with zero
        // offset, while a missing letter leaves the list still.
        if ((scrollPosition = regionAdapter.getGroupIndex(letter)) >= 0) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }
    }

    @NonNull
    public final SearchView setupSearchView(@NonNull SearchView sv) {
        sv.setQueryHint(getSearchHint());
        sv.setOnQueryTextListener(new SearchTextListener(this));
        return sv;
    }

    /**
     * Get search hint string.
     * @return Search hint string.
     */
    public String getSearchHint() {
        return Kits.getString(R.string.uikit_search);
    }

    public final void filterZones(String key) {
        // An empty query restores the full list; if zoneItems is still null the adapter is left as
        // is and updateLetterIndex hides the bar.
        if (TextUtils.isEmpty(key)) {
            AppLogger.info(TAG, "resetData key is empty");
            if (zoneItems != null) {
                regionAdapter.setNewData(zoneItems);
            }
            updateLetterIndex(zoneItems);
            return;
        }
        if (Kits.isEmpty(zoneItems)) {
            AppLogger.info(TAG, "mZoneItemBoList is empty");
            return;
        }
        List<ZoneItemEntity> newData = new ArrayList<>();
        ZoneItemEntity data;
        String filterString;
        for (int i = 0; i < zoneItems.size(); i++) {
            data = zoneItems.get(i);
            if (data == null) {
                continue;
            }
            // Matching is a lowercase substring check on the area name, or a plain substring check
            // on the decimal area id, so key "86" matches id 86 and id 186.
            filterString = data.getAreaName().toLowerCase(Locale.ROOT);
            if (filterString.contains(key.toLowerCase(Locale.ROOT))
                    || String.valueOf(data.getAreaId()).contains(key)) {
                newData.add(data);
            }
        }
        regionAdapter.setNewData(newData);
        updateLetterIndex(newData);
    }

    // 更新字母滑动索引条
    public final void updateLetterIndex(List<ZoneItemEntity> content) {
        // With no rows there is nothing to index, so the bar is hidden rather than left showing
        // stale letters.
        if (content == null || content.isEmpty()) {
            letterIndexBar.setVisibility(View.GONE);
            return;
        }
        List<String> groupNameList = new ArrayList<>();
        // Keeps only group headers with a non-empty group name, then sorts their names by first
        // character; whenever the comparator meets two names with the same first character, the
        // first of them is recorded in groupNameList.
        List<String> sortedWrongNames = content.stream()
                .filter(SelectRegionActivity::isGroupHeaderEntity)
                .map(ZoneItemEntity::getGroupName)
                .sorted((itemName1, itemName2) -> {
                    char c1 = itemName1.charAt(0);
                    char c2 = itemName2.charAt(0);
                    if (c1 == c2) {
                        groupNameList.add(itemName1);
                    }
                    return Character.compare(c1, c2);
                }).collect(Collectors.toList());
        // removeAll drops every entry equal to a recorded name, so only names that never tied on
        // their first character remain.
        sortedWrongNames.removeAll(groupNameList);
        if (CollectionUtil.isEmpty(sortedWrongNames)) {
            letterIndexBar.setVisibility(View.GONE);
            return;
        }
        letterIndexBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = letterIndexBar.getLayoutParams();
        // The bar gets 16 sp per letter, e.g. five letters give 80 sp converted to pixels, so each
        // letter has a fixed slot.
        params.height = DisplayUtils.sp2Px(this, sortedWrongNames.size() * 16);
        letterIndexBar.setLayoutParams(params);
        letterIndexBar.setLetters(sortedWrongNames.toArray(new String[0]));
        // Starts the bar on the first letter, matching the top of the freshly set list.
        letterIndexBar.setCurrentLetter(sortedWrongNames.get(0));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The earlier position is kept only to decide whether a previous mark may exist; the mark
        // itself is then found by area id, since positions shift between filtered and full lists.
        int lastClickPosition = selectedPosition;
        selectedPosition = position;
        ZoneItemEntity item = regionAdapter.getItem(position);
        List<ZoneItemEntity> newData = regionAdapter.data;
        if (item == null) {
            return;
        }
        if (lastClickPosition != -1 && selectedItem != null) {
            // The mark is cleared in the full list too, so it does not come back when the search
            // is cleared and the full list is shown again.
            for (ZoneItemEntity entity : zoneItems) {
                if (entity.getAreaId() == selectedItem.getAreaId()) {
                    entity.setShowChoose(false);
                    break;
                }
            }
            for (int i = 0; i < newData.size(); i++) {
                if (newData.get(i).getAreaId() == selectedItem.getAreaId()) {
                    newData.get(i).setShowChoose(false);
                    // 更新上次选中的item
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // Bounds check keeps a stale position from indexing past the current data.
        if (selectedPosition < newData.size() && selectedPosition >= 0) {
            newData.get(selectedPosition).setShowChoose(true);
            adapter.notifyItemChanged(selectedPosition);
        }
        findViewById(R.id.btn_next).setEnabled(true);
        // Stored last so the clearing loops above still see the previous item's id.
        selectedItem = item;
    }

    @Override
    public void onClick(View v) {
        // Only the next button leads to confirmation; other clicks routed here do nothing.
        if (SecTools.idEquals(v.getId(), R.id.btn_next)) {
            confirmSelection();
        }
    }

    /**
     * 确认当前选择的国家区域
     */
    public void confirmSelection() {
        // Supported ids continue straight to the privacy route; any other id, including -1 with no
        // choice, opens the dialog instead.
        if (CountryZoneUtil.isSupportedAreaId(getSelectedAreaId())) {
            navigateToNext();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * 获取选择的国家区域id
     *
     * @return 国家区域id
     */
    public int getSelectedAreaId() {
        return this.selectedItem != null ? selectedItem.getAreaId() : -1;
    }

    /**
     * 显示隐私说明
     */
    private void showPrivacyDialog() {
        PrivacyStatementDialog statementDialog = createPrivacyDialog();
        showDialogFragment(statementDialog, PrivacyStatementDialog.class.getSimpleName());
        // Both callbacks end in closePage, so either answer closes this page after its choice is
        // saved.
        statementDialog.setCallback(this::onPrivacyAccepted);
        statementDialog.setCancelCallBack(this::onPrivacyRejected);
    }

    /**
     * 创建隐私协议的弹窗
     *
     * @return 弹窗实例
     */
    public PrivacyStatementDialog createPrivacyDialog() {
        return new PrivacyStatementDialog(true, false);
    }

    public final void onPrivacyAccepted() {
        savePrivacyChoice(true);
        closePage();
    }

    public final void onPrivacyRejected() {
        savePrivacyChoice(false);
        closePage();
    }

    /**
     * 关闭页面
     */
    public void closePage() {
        finish();
    }

    /**
     * 保存隐私偏好设置
     *
     * @param accept 是否接受隐私协议
     */
    public void savePrivacyChoice(boolean accept) {
        if (accept) {
            // On accept, the agreement flag and region id are stored, the login selection route is
            // started, and a privacy code from the intent is saved under a key that depends on the
            // running app.
            SharedPreferencesUtils.getInstances().putBoolean("privacyStatementIsAgree", true);
            // 跳转到登录界面
            RouterUtils.startActivity("/login/selectAppActivity");
            SharedPreferencesUtils.getInstances().putInt("key_privacy_region_id", getSelectedAreaId());
            // SelectedRegionFromIntent maps the intent to the code; a null intent or a null mapped
            // value falls back to 0.
            int privacyCode = (Integer) Optional.ofNullable(getIntent())
                    .map(new SelectedRegionFromIntent()).orElse(0);
            if (ContextUtils.isTargetApp("com.velrotia.app")) {
                SharedPreferencesUtils.getInstances().putInt("energyprivacyCode", privacyCode);
            } else if (ContextUtils.isTargetApp("com.velrotia.app.site")) {
                SharedPreferencesUtils.getInstances().putInt("siteprivacyCode", privacyCode);
            }
            AppLogger.info(TAG, "privacyStatementDialog, privacy accepted.");
        } else {
            AppLogger.info(TAG, "privacyStatementDialog, privacy rejected.");
            // A rejected choice stores -1 as the region id, the same value getSelectedAreaId uses
            // for no selection.
            SharedPreferencesUtils.getInstances().putInt("key_privacy_region_id", -1);
        }
    }

    public static boolean isGroupHeaderEntity(ZoneItemEntity entity) {
        // Used by updateLetterIndex to pick the rows whose group names feed the letter bar.
        return entity.isShowGroup() && !TextUtils.isEmpty(entity.getGroupName());
    }

    public static int getPrivacyCodeByIntent(Intent intent) {
        // Reads the "privacy_code" extra, giving 0 when it is absent.
        return intent.getIntExtra("privacy_code", 0);
    }

    public final void navigateToNext() {
        Bundle bundle = new Bundle();
        // Same fallback to 0 as in savePrivacyChoice, here mapped by SelectedZoneFromIntent.
        bundle.putInt("privacy_code", (Integer) Optional.ofNullable(getIntent())
                .map(new SelectedZoneFromIntent()).orElse(0));
        bundle.putInt("region_id", getSelectedAreaId());
        RouterUtils.startActivity(getPrivacyRouterPath(), bundle);
        // Finished after routing so this selection page does not stay behind the next one.
        finish();
    }

    /**
     * Router path to privacy activity.
     * @return Router path.
     */
    public String getPrivacyRouterPath() {
        return "/profile/PrivacySpiltActivity";
    }
}
