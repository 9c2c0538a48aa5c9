/*
 * Builds a search screen that combines a search title bar, a flow of recent-query tags and a
 * load-more result list, and switches among history, empty and content states. Queries arrive
 * either from SearchQueryListener or from tapping a tag, and both end in performSearch, which
 * reorders or trims the tag flow, updates the HistoryStore and notifies the
 * SearchOperationListener. The tag flow is estimated by computeVisibleCount using measureItemWidth
 * with the same text size and padding that createHistoryView applies, so the count matches the
 * real tags. Widths depend on historyFlow having been laid out, which is why refreshHistory posts
 * its rendering. The delete dialog is built here but only shown by the listener.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.SearchHistoryBean;
import com.velrotia.app.uikit.helper.HistoryManager;
import com.velrotia.app.uikit.helper.HistoryStore;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.loadmoreview.DPLoadMoreView;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.uikit.databinding.SearchWithHistoryBinding;
import app.dialog2.BaseDialogFragment2;
import app.dialog2.TextContentDialog;

/**
 * Search View with History
 */
public class SearchWithHistoryView extends ConstraintLayout {
    /**
     * Tag sizes are read once as pixel values and shared by createHistoryView and measureItemWidth
     * so estimated and real widths agree.
     */
    public static final int HISTORY_TEXT_SIZE = Kits.getDimen(R.dimen.dp_text_size_button_2);
    public static final int ITEM_GRID_SPACING = Kits.getDimen(R.dimen.dp_margin_default_horizontal_m);
    public static final int ITEM_PADDING_HORIZONTAL = Kits.getDimen(R.dimen.dp_padding_card_start);
    public static final int ITEM_PADDING_VERTICAL = DisplayUtils.dp2px(BaseApp.getContext(), 8);
    /**
     * Caps the tag flow in computeVisibleCount; the count stops growing when the sixth line wrap
     * is reached.
     */
    public static final int MAX_HISTORY_LINES = 6;
    public SearchWithHistoryBinding mBinding;
    public SearchOperationListener mSearchOperationListener;

    /**
     * Default store used until setSearchHistoryHelper replaces it.
     */
    public HistoryStore mSearchHistoryHelper = new SearchHistoryDefaultHelper();

    public SearchWithHistoryView(@NonNull Context context) {
        this(context, null);
    }

    public SearchWithHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchWithHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SearchWithHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The layout is inflated and attached directly into this view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.uikit_search_with_history, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.searchTitleBar.setLeftIcon(R.drawable.theme_icon_black_arrow_left, this::onSearchIconClick);
        mBinding.searchTitleBar.getDPSearchView().getSearchView().setInputType(InputType.TYPE_CLASS_TEXT);
        // The title bar passes its SearchView to setupSearchView for listener and focus setup.
        mBinding.searchTitleBar.getDPSearchView().configureSearchView(this::setupSearchView);
        mBinding.historyFlow.setSpacing(ITEM_GRID_SPACING, ITEM_GRID_SPACING);
        bindListeners();
    }

    private void bindListeners() {
        setOnClickListener(this::onSearchViewClick);
        mBinding.clearIcon.setOnClickListener(this::onDeleteHistoryClick);
        mBinding.historyFlow.setOnItemClickListener(this::onHistoryItemClick);
        // Touching the result list hides the keyboard without consuming the touch, so scrolling
        // still works.
        mBinding.loadMoreView.setOnTouchListener(this::onTouchOutside);
    }

    /**
     * 安全获取历史记录列表(保底机制)
     */
    private List<String> getHistoryTexts() {
        // A null list from the store becomes an empty list, so callers can iterate without a null
        // check.
        return Optional.ofNullable(mSearchHistoryHelper.getHistories()).orElse(Collections.emptyList());
    }

    /**
     * 历史标签单项最大宽度控制
     */
    private int getMaxItemWidth() {
        // Half the flow width minus one spacing, e.g. 1000 px wide with 24 px spacing gives 476
        // px; before layout the width is 0 and the result is negative.
        return mBinding.historyFlow.getWidth() / 2 - ITEM_GRID_SPACING;
    }

    /**
     * 点击搜索框外部区域
     */
    private void onSearchViewClick(View view) {
        hideKeyboard();
    }

    /**
     * 点击删除历史图标
     */
    private void onDeleteHistoryClick(View view) {
        showDeleteConfirm();
    }

    /**
     * 搜索视图配置
     */
    public final SearchView setupSearchView(SearchView searchView) {
        // The query is cleared before the listener is attached, so this reset never reaches
        // SearchQueryListener.
        searchView.setQuery("", true);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.requestFocus(View.FOCUS_DOWN, null);
        return searchView;
    }

    /**
     * 添加历史标签
     */
    public final void addHistoryItem(String query) {
        mBinding.historyFlow.addView(createHistoryView(query));
    }

    /**
     * 点击左侧返回图标
     */
    private void onSearchIconClick(View view) {
        Optional.ofNullable(mSearchOperationListener).ifPresent(listener -> listener.onSearchIconClicked());
    }

    /**
     * 点击历史记录条目
     */
    public final void onHistoryItemClick(View view, int position) {
        hideKeyboard();
        String text = ((TextView) view).getText().toString();
        mBinding.searchTitleBar.getDPSearchView().getSearchView().setQuery(text, true);
        performSearch(text);
    }

    /**
     * 输入框外部的触摸事件
     */
    public final boolean onTouchOutside(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return false;
    }

    /**
     * 输入框提交
     */
    public static void submitQuery(SearchWithHistoryView target, String query) {
        // Static entry point used by SearchQueryListener to reach performSearch.
        target.performSearch(query);
    }

    /**
     * 删除弹框按钮设置
     */
    public final void setupDeleteDialogButtons(TextContentDialog dialog, DPCombineButton dpCombineButton) {
        // Cancel only dismisses; confirm clears the stored and displayed history, then dismisses.
        dpCombineButton
                .appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                        view -> dialog.dismiss())
                .appendBottomRightButton(2,
                        Kits.getString(R.string.uikit_confirm), view -> confirmDelete(dialog, view));
    }

    /**
     * 确认删除处理
     */
    public final void confirmDelete(TextContentDialog dialog, View view) {
        clearHistory();
        dialog.dismiss();
    }

    /**
     * 刷新历史数据
     */
    public void refreshHistory() {
        // Posting defers rendering until historyFlow has a width, which createHistoryView needs
        // for its maximum tag width.
        mBinding.historyFlow.post(this::renderHistory);
    }

    /**
     * 渲染历史记录
     */
    public final void renderHistory() {
        // Existing tags are removed first so re-rendering never duplicates them; an empty store
        // shows the no-history message instead.
        mBinding.historyFlow.removeAllViews();
        List<String> historyTexts = getHistoryTexts();
        if (Kits.isEmpty(historyTexts)) {
            mBinding.rootLayout.setVisibility(View.VISIBLE);
            mBinding.searchTitle.setText(R.string.uikit_no_search_history);
            return;
        }
        historyTexts.forEach(this::addHistoryItem);
    }

    /**
     * 执行搜索（提交/点击历史统一处理）
     */
    public final void performSearch(String query) {
        // Hides the history group while results are requested.
        mBinding.contentGroup.setVisibility(GONE);
        updateHistoryOrder(query);
        Optional.ofNullable(mSearchOperationListener).ifPresent(listener -> listener.onSearch(query));
    }

    /**
     * 更新历史顺序
     */
    public final void updateHistoryOrder(String query) {
        // addHistory's return value is treated as the index of an existing entry; e.g. index 2
        // with 5 tags shown moves the third tag to the front.
        int moveIndex = mSearchHistoryHelper.addHistory(query);
        if (moveIndex >= 0 && moveIndex < mBinding.historyFlow.getChildCount()) {
            View moveView = mBinding.historyFlow.getChildAt(moveIndex);
            mBinding.historyFlow.removeView(moveView);
            mBinding.historyFlow.addView(moveView, 0);
        } else {
            // 新增项处理
            int visibleItemsCount = computeVisibleCount();
            mSearchHistoryHelper.removeHistory(visibleItemsCount + 1);
            int currentCount = mBinding.historyFlow.getChildCount();
            if (visibleItemsCount < currentCount) {
                // 添加到最前以至于将多余的View删除
                for (int i = currentCount - 1; i > visibleItemsCount - 1 && i >= 0; i--) {
                    mBinding.historyFlow.removeViewAt(i);
                }
            }
            View newHistoryView = createHistoryView(query);
            mBinding.historyFlow.addView(newHistoryView, 0);
        }
    }

    /**
     * 计算最大展示的数量
     */
    public final int computeVisibleCount() {
        int containerWidth = mBinding.historyFlow.getWidth();
        int maxItemWidth = getMaxItemWidth();
        int currentLineWidth = 0;
        int allowedLines = 0;
        int finalVisibleCount = 0;
        List<String> innerHistories = getHistoryTexts();
        for (int i = 0; i < innerHistories.size(); i++) {
            String text = innerHistories.get(i);
            int measuredWidth = measureItemWidth(text, maxItemWidth);
            // Spacing is added before every item, even at the start of a line, when testing
            // whether it fits.
            boolean lineBreak = currentLineWidth + ITEM_GRID_SPACING + measuredWidth > containerWidth;
            if (lineBreak) {
                allowedLines++;
                if (allowedLines >= MAX_HISTORY_LINES) {
                    return finalVisibleCount;
                }
                currentLineWidth = measuredWidth;
            } else {
                if (currentLineWidth > 0) {
                    currentLineWidth += ITEM_GRID_SPACING;
                }
                currentLineWidth += measuredWidth;
            }
            finalVisibleCount = i;
        }
        return finalVisibleCount;
    }

    /**
     * 显示删除确认弹框
     */
    public final void showDeleteConfirm() {
        // The title is empty and only the confirmation text is shown.
        TextContentDialog popDialog = TextContentDialog.ofTitleAndContent("",
                Kits.getString(R.string.uikit_search_history_delete_confirm));
        popDialog.buttonSetting(dpCombineButton -> setupDeleteDialogButtons(popDialog, dpCombineButton));
        // This method never shows the dialog itself; it is handed to the listener with the tag
        // search_history_delete_confirm, so with no listener nothing appears.
        Optional.ofNullable(mSearchOperationListener).ifPresent(listener -> notifyDeleteConfirm(popDialog, listener));
    }

    /**
     * 清空历史记录
     */
    private void clearHistory() {
        // Clears the store, the tags and the title together so the empty state matches the data.
        mSearchHistoryHelper.clearHistory();
        mBinding.historyFlow.removeAllViews();
        mBinding.rootLayout.setVisibility(VISIBLE);
        mBinding.searchTitle.setText(R.string.uikit_no_search_history);
    }

    /**
     * 历史搜索为空
     */
    public void showNoData() {
        // Together with showHistory and showContent, sets loadMoreView, contentGroup and
        // rootLayout so that one state is visible at a time.
        mBinding.loadMoreView.setVisibility(GONE);
        mBinding.contentGroup.setVisibility(GONE);
        mBinding.rootLayout.setVisibility(VISIBLE);
        mBinding.searchTitle.setText(R.string.uikit_no_data);
    }

    /**
     * 切换显示为历史搜索记录
     */
    public void showHistory() {
        mBinding.loadMoreView.setVisibility(GONE);
        mBinding.contentGroup.setVisibility(VISIBLE);
        mBinding.rootLayout.setVisibility(GONE);
    }

    /**
     * 求情成功，加载到数据。切换显示内容
     */
    public void showContent() {
        mBinding.loadMoreView.setVisibility(VISIBLE);
        mBinding.contentGroup.setVisibility(GONE);
        mBinding.rootLayout.setVisibility(GONE);
    }

    /**
     * 暴露加载更多的控件
     */
    public DPLoadMoreView getContentView() {
        return mBinding.loadMoreView;
    }

    /**
     * 设置事件回调监听器
     */
    public void setOnSearchOperationListener(SearchOperationListener listener) {
        this.mSearchOperationListener = listener;
    }

    /**
     * 设置搜索框提示文本
     */
    public void setSearchHint(String text) {
        mBinding.searchTitleBar.getDPSearchView().getSearchView().setQueryHint(text);
    }

    /**
     * 设置历史记录操作提供者
     */
    public void setSearchHistoryHelper(HistoryStore helper) {
        // Tags already drawn are not rebuilt here; refreshHistory re-renders from the new store.
        this.mSearchHistoryHelper = helper;
    }

    /**
     * 测量文本宽度
     */
    public final int measureItemWidth(String text, int maxWidth) {
        // A new paint is created on each call with the tag text size, so the measured width
        // matches createHistoryView.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(HISTORY_TEXT_SIZE);
        int textWidth = (int) textPaint.measureText(text);
        // Text width plus both horizontal paddings, capped at maxWidth, e.g. 100 px text with 16
        // px padding gives 132 px.
        return Math.min(textWidth + 2 * ITEM_PADDING_HORIZONTAL, maxWidth);
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // Focus is cleared first so the SearchView does not reopen the keyboard.
        mBinding.searchTitleBar.getDPSearchView().getSearchView().clearFocus();
        Kits.hideSoftInputFromWindow(this, 0);
    }

    /**
     * 创建历史标签项
     */
    public final TextView createHistoryView(String text) {
        TextView newHistoryView = new TextView(getContext());
        // Each tag gets a generated id because it is created in code rather than inflated.
        newHistoryView.setId(View.generateViewId());
        newHistoryView.setText(text);
        // Long queries stay on one line and are ellipsized at the width computed by
        // getMaxItemWidth.
        newHistoryView.setMaxWidth(getMaxItemWidth());
        newHistoryView.setMaxLines(1);
        newHistoryView.setEllipsize(TextUtils.TruncateAt.END);
        newHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HISTORY_TEXT_SIZE);
        newHistoryView.setTextColor(Kits.getColor(R.color.dp_color_primary));
        newHistoryView
                .setPadding(ITEM_PADDING_HORIZONTAL, ITEM_PADDING_VERTICAL, ITEM_PADDING_HORIZONTAL,
                        ITEM_PADDING_VERTICAL);
        newHistoryView.setGravity(Gravity.CENTER);
        newHistoryView.setBackgroundResource(R.drawable.uikit_shape_search_history_text_bg);
        return newHistoryView;
    }

    public static void notifySearch(String query, SearchOperationListener listener) {
        // Unlike the instance paths, there is no null check here, so the listener must be
        // non-null.
        listener.onSearch(query);
    }

    public static void notifyDeleteConfirm(TextContentDialog popDialog, SearchOperationListener listener) {
        listener.onShowDialog(popDialog, "search_history_delete_confirm");
    }


    /**
     * 默认的历史搜索记录保存对象
     * 如果需要业务区分，自行重写 {@link HistoryManager#getStorageKey()} 方法。
     */
    public final static class SearchHistoryDefaultHelper extends HistoryManager<SearchHistoryBean> {

        /**
         * Key returned by getStorageKey for the default store.
         */
        public static final String SEARCH_HISTORY_KEY = "search_history";

        public SearchHistoryDefaultHelper() {
            super();
        }

        @Override
        public String getStorageKey() {
            return SEARCH_HISTORY_KEY;
        }

        @Override
        public Class<SearchHistoryBean> getBeanClass() {
            return SearchHistoryBean.class;
        }

        @Override
        public SearchHistoryBean createDefault() {
            // Supplies a fresh SearchHistoryBean when HistoryManager needs a default.
            return new SearchHistoryBean();
        }
    }


    /**
     * 搜索操作监听器
     */
    public interface SearchOperationListener {

        /**
         * 输入框搜索内容提交(点击下方搜索历史，或者键盘提交)
         *
         * @param text 查询内容
         */
        void onSearch(String text);

        /**
         * 输入框左侧的返回图标点击
         */
        void onSearchIconClicked();

        /**
         * 显示删除确认弹框
         *
         * @param dialog 弹框
         * @param tag 弹框标签
         */
         void onShowDialog(BaseDialogFragment2 dialog, String tag);
    }
}
