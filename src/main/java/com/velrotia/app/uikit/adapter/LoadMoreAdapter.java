/*
 * Extends a single-layout list adapter with an optional trailing footer row that shows the paging
 * state and asks a listener for the next page. The footer exists only while loadState is LOADING
 * or ERROR and loadMoreEnabled is true; getItemCount adds one row for it, and getItemViewType
 * marks that last position as TYPE_LOAD_MORE. Binding the footer while LOADING, with no request in
 * flight, sets loadingMore and calls loadMore on the listener. onDataLoaded or an error call
 * clears that flag. onDataLoaded replaces or appends rows and compares the list size with the
 * server total to decide whether the footer stays, and retryLoadMore moves ERROR back to LOADING
 * and calls retry.
 */
package com.velrotia.app.uikit.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;

import java.util.List;

/**
 * 支持加载更多的RecyclerView 适配器(父类)
 *
 * @param <T> 列表数据类型
 */
public abstract class LoadMoreAdapter<T>
        extends SimpleListAdapter<T> {
    /**
     * 普通数据类型item
     */
    public static final int TYPE_NORMAL = 0;

    /**
     * 加载更多item
     */
    public static final int TYPE_LOAD_MORE = 1;

    /**
     * 备用：(底部Footers)
     */
    public static final int TYPE_FOOTER = 1;

    /**
     * 列表数据分页长度
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Starts as ALL_LOADED, so a new adapter shows no footer until onDataLoaded finds that more
     * rows remain.
     */
    private LoadState2 loadState = LoadState2.ALL_LOADED;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Limits each footer bind to at most one loadMore call until a result or error arrives;
     * onBindViewHolder and retryLoadMore set it, while onDataLoaded, showLoadError and
     * setLoadErrorSilently clear it.
     */
    private boolean loadingMore = false;
    /**
     * When false the footer row is not counted, even in LOADING or ERROR.
     */
    private boolean loadMoreEnabled = true; // 是否启用加载更多功能

    /**
     * 封装的泛型结果数据(分页)
     *
     * @param <DATA> 数据泛型
     */
    public static class LoadResult<DATA> {
        /**
         * 结果类型
         */
        public enum ResultStatus {
            SUCCESS,
            FAILED,
            BUSY,
        }

        private DATA data;
        private ResultStatus status;

        /**
         * 封装的泛型结果数据(分页)
         *
         * @param status 结果类型
         * @param data   返回数据
         */
        public LoadResult(ResultStatus status, DATA data) {
            this.status = status;
            this.data = data;
        }

        public DATA getData() {
            return data;
        }

        public ResultStatus getStatus() {
            return status;
        }
    }

    /**
     * 加载状态
     */
    public enum LoadState2 {
        LOADING,
        ALL_LOADED,
        ERROR
    }

    public LoadMoreAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public LoadMoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 列表数据绑定回调
     *
     * @param holder   视图持有者
     * @param position 列表数据位置
     */
    public abstract void bindItem(DataBindingViewHolder holder, int position);

    /**
     * 加载更多 普通 Footer 数据绑定回调(预留)
     *
     * @param holder   视图持有者
     * @param position 列表数据位置
     */
    public void bindLoadMoreFooter(DataBindingViewHolder holder, int position) {
        // 子类可以重写此方法来定制加载更多的Footer
        holder.getBinding().setVariable(BR.state, loadState);
        holder.getBinding().setVariable(BR.adapter, this);
        holder.getBinding().executePendingBindings(); // 立即更新UI
    }

    /**
     * 获取加载更多 Footer 布局Id(预留)
     *
     * @return int 布局Id
     */
    @LayoutRes
    public int getLoadMoreLayoutId() {
        // 允许自定义加载更多布局，如果未指定，则使用默认布局
        // 返回0表示使用默认footer布局ID
        return 0;
    }

    @Override
    public int getItemCount() {
        // Example: with 20 data rows and loadMoreEnabled true, LOADING or ERROR gives 21 rows and
        // ALL_LOADED gives 20.
        if (loadState == LoadState2.ALL_LOADED) {
            return super.getItemCount();
        } else {
            /* 根据是否启用加载更多功能决定是否显示footer */
            return loadMoreEnabled ? super.getItemCount() + 1 : super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same conditions as getItemCount so the two stay in step: with 20 data rows,
        // position 20 is TYPE_LOAD_MORE and positions 0 to 19 are TYPE_NORMAL.
        if (loadState != LoadState2.ALL_LOADED && loadMoreEnabled && position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * 显示加载失败状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showLoadError() {
        loadingMore = false;
        // Read before the state changes, because once the state is ERROR the footer is always
        // counted and its earlier presence can no longer be told.
        boolean footerShown = loadState != LoadState2.ALL_LOADED;
        loadState = LoadState2.ERROR;
        if (!loadMoreEnabled) {
            // 如果禁用了加载更多，需要从列表中移除footer
            // getItemCount no longer counts the footer, and there may have been none (ALL_LOADED,
            // or removed by an earlier call), so the whole list is refreshed.
            notifyDataSetChanged();
        } else if (footerShown) {
            // The footer row already exists, so only that row is rebound to show ERROR.
            notifyItemChanged(getItemCount() - 1);
        } else {
            // From ALL_LOADED the footer row is new.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 静默设置加载错误状态（不触发UI更新）
     */
    public void setLoadErrorSilently() {
        loadingMore = false;
        loadState = LoadState2.ERROR;
    }

    /**
     * 显示加载失败状态（禁用加载更多）
     */
    public void showLoadErrorNoMore() {
        setLoadMoreEnabled(false);
        showLoadError();
    }

    /**
     * 加载分页数据并刷新列表
     *
     * @param newData  新的数据
     * @param pageNum 页码（从1开始）
     * @param netTotalNum 后台数据总条数
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onDataLoaded(List<T> newData, int pageNum, int netTotalNum) {
        loadingMore = false;
        /* 判断页码如果是首次请求则直接覆盖数据，否者直接添加到列表末尾 */
        if (pageNum == 1) {
            // The caller's list becomes the backing list itself, and later pages are appended into
            // that same list.
            mData = newData;
        } else {
            mData.addAll(newData);
        }

        // Example: with a total of 45 and pages of 20, size 40 after page 2 keeps LOADING and the
        // footer, and size 45 after page 3 gives ALL_LOADED; a total of 0 or below the size also
        // gives ALL_LOADED.
        if (mData.size() < netTotalNum) {
            loadState = LoadState2.LOADING;
        } else {
            loadState = LoadState2.ALL_LOADED;
        }
        // A full refresh is used because both the rows and whether the footer exists can change in
        // one call.
        notifyDataSetChanged();
    }

    /**
     * 重试加载失败的数据
     */
    public void retryLoadMore() {
        // Set before the rebind so that the footer's onBindViewHolder sees a request in flight and
        // does not call loadMore as well as retry.
        loadingMore = true;
        loadState = LoadState2.LOADING;
        // The last row is the footer only while loadMoreEnabled is true, because the state has
        // just been set to LOADING.
        notifyItemChanged(getItemCount() - 1);
        if (loadMoreListener != null) {
            loadMoreListener.retry();
        }
    }

    /**
     * 设置加载更多监听器
     *
     * @param listener 监听器
     */
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 设置是否启用加载更多功能
     *
     * @param enabled true表示启用，false表示禁用
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        // The base class binds first, then the row is handled by its own type.
        super.onBindViewHolder(holder, position);
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_NORMAL) {
            bindItem(holder, position);
        } else {
            bindLoadMoreFooter(holder, position);
            // Fires only in LOADING. An ERROR footer waits for retryLoadMore, and an in-flight
            // request blocks repeat calls when the footer is rebound.
            if (loadMoreListener != null && !loadingMore && loadState == LoadState2.LOADING) {
                loadingMore = true;
                loadMoreListener.loadMore();
            }
        }
    }

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            /* 加载更多item可以自定义layout, 未指定则采用默认footer layout */
            int layoutId = getLoadMoreLayoutId() == 0 ? R.layout.uikit_load_more_view : getLoadMoreLayoutId();
            // The footer holder is built here rather than by the base class, so the adapter's item
            // layout is not used for it.
            return new DataBindingViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
    }
}
