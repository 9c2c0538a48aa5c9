/*
 * Drives a RecyclerView list that always ends in one footer row, which shows loading, a retry
 * prompt after an error, or nothing. When that footer is bound while more data is expected, the
 * adapter asks a listener for the next page. Subclasses create and bind the ordinary rows. The
 * page source answers each request through setData or showError, which clear the in-flight flag
 * and move the footer state. Binding, retry clicks and these callbacks share the state and loading
 * fields, so a new request can start only after the previous one has been answered.
 */
package app.pagination;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadMoreFooterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载的footer处理
 * {@link #setData(List, boolean, boolean)} and {@link #showError()}为回调方法，设置数据的方法在此方法中
 *
 */
public abstract class LoadMoreAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PageDataCallback<T> {

    /**
     * 状态，定义了error、loading、idle
     */
    public static final int STATE_IDLE = -1;
    public static final int STATE_ERROR = -2;
    public static final int STATE_LOADING = -3;

    /**
     * 定义viewtype = 1
     */
    public static final int VIEW_TYPE_ITEM = 1;
    /**
     * 定义viewtype == 2
     */
    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Data rows occupy positions 0 to items.size() - 1, and the footer always takes the position
     * right after them.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * Both texts are set once on each footer when it is inflated: loadingText on the loading label
     * and noMoreText on the failure label.
     */
    public final CharSequence loadingText;
    public final CharSequence noMoreText;

    // 状态初始值0
    public int state = 0;

    /**
     * 加载更多的监听
     */
    public OnLoadMoreListener2 loadMoreListener;

    /**
     * This is true from the moment loadMore is called until setData or showError answers, so
     * binding the footer again does not fire a second request.
     */
    public boolean loading = false;

    /**
     * 构造函数传入loading view的文本，失败的文本
     */
    public LoadMoreAdapter(CharSequence loadingText, CharSequence noMoreText) {
        this.loadingText = loadingText;
        this.noMoreText = noMoreText;
    }

    /**
     * 该方法作为分页数据的设置入口
     * 设置数据，传入数据集
     *
     * @param data 新数据，加到adapter里
     * @param cls 是否要清空当前adapter的数据
     * @param hasMore 是否还有更多数据
     */
    // adapter.notifyDataSetChanged后，所有的缓存也就无效了，所有view和数据需要重新绑定
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> data, boolean cls, boolean hasMore) {
        // With cls the list is replaced, as for a first page or a refresh; without it the new page
        // is appended after the existing rows.
        if (cls) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        // With hasMore the footer stays in loading state, so binding it triggers the next request;
        // otherwise it goes idle and stays blank.
        state = hasMore ? STATE_LOADING : STATE_IDLE;
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Clearing loading here lets a later retry click start a new request.
        state = STATE_ERROR;
        loading = false;
        // 状态为取决于最后一个view的状态是唯一的（footer view）
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 通过position获取item,用于绑定viewholder和数据集
     *
     * @param position position
     * @return item
     */
    public T getItem(int position) {
        // This is valid only for data positions; the footer position equals items.size() and is
        // out of range for this list.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // 列表包括数据和footer布局的长度
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // detail footer type judge
        if (position == items.size()) {
            // Example: with 3 items, positions 0 to 2 are items and position 3 is the footer.
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * 获取adapter的data
     *
     * @return all data
     */
    public List<T> getItems() {
        // This returns the live backing list rather than a copy, so changes made through it appear
        // only after a notify call.
        return items;
    }

    /**
     * 尝试加载更多
     */
    public final void tryLoadMore() {
        // A request is already in flight; only setData or showError clears this flag.
        if (loading) {
            return;
        }
        // 不是loading，则直接返回，只有loading这个状态才能加载更多
        if (state != STATE_LOADING) {
            return;
        }
        // Without a listener nothing is requested and loading stays false, so a later bind can try
        // again.
        if (loadMoreListener != null) {
            loading = true;
            loadMoreListener.loadMore();
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener2 listener) {
        loadMoreListener = listener;
    }

    /***
     * footer的ViewHolder
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreFooterBinding binding;

        /**
         * Constructor.
         *
         * @param itemView item view.
         */
        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);
            // This binds to the footer layout inflated in onCreateViewHolder, so getBinding
            // returns that footer's binding.
            binding = DataBindingUtil.bind(itemView);
        }

        public LoadMoreFooterBinding getBinding() {
            return binding;
        }
    }

    public abstract void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * 子类按自定义需求实现此方法
     *
     * @param group group
     * @param viewType viewType
     */
    public abstract RecyclerView.ViewHolder onCreateItem(@NonNull ViewGroup group, int viewType);

    /**
     * 绑定viewholder和获取数据集数据刷新view
     *
     * @param holder holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are drawn from the shared state here, and every other position is handed to
        // the subclass's onBindItem.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER && holder instanceof BindingViewHolder) {
            LoadMoreFooterBinding within = ((BindingViewHolder) holder).getBinding();
            // Holders are recycled, so any retry listener left from an earlier error binding is
            // removed before the current state decides whether to set it again.
            within.getRoot().setOnClickListener(null);
            // 不同状态，footer的显示和隐藏
            switch (state) {
                case STATE_ERROR:
                    within.loadingGroup.setVisibility(View.GONE);
                    within.failedGroup.setVisibility(View.VISIBLE);
                    within.getRoot().setOnClickListener(this::onRetryClick);
                    break;
                case STATE_LOADING:
                    within.loadingGroup.setVisibility(View.VISIBLE);
                    within.failedGroup.setVisibility(View.GONE);
                    // Binding the footer means the list has reached its end, so this is where the
                    // next page is requested.
                    tryLoadMore();
                    break;
                // This covers STATE_IDLE and also the initial state 0, which matches no constant,
                // so before the first setData the footer shows nothing and requests nothing.
                default:
                    within.loadingGroup.setVisibility(View.GONE);
                    within.failedGroup.setVisibility(View.GONE);
                    break;
            }
        } else {
            onBindItem(holder, position);
        }
    }

    private void onRetryClick(View view) {
        // This moves the footer back to loading and asks again. The rebind scheduled by
        // notifyItemChanged also calls tryLoadMore, but loading is already true by then, so only
        // one request goes out.
        state = STATE_LOADING;
        notifyItemChanged(getItemCount() - 1);
        // 重试
        tryLoadMore();
    }

    /**
     * 绑定footer详细view
     *
     * @param group    group
     * @param viewType viewType
     * @return 绑定footer view
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        // Footers are built here with both texts preset; every other view type comes from the
        // subclass's onCreateItem.
        if (viewType == VIEW_TYPE_FOOTER) {
            LoadMoreFooterBinding within = LoadMoreFooterBinding.inflate(
                    LayoutInflater.from(group.getContext()), group, false);
            within.loadingText.setText(loadingText);
            within.failedText.setText(noMoreText);
            return new BindingViewHolder(within.getRoot());
        } else {
            return onCreateItem(group, viewType);
        }
    }

}
