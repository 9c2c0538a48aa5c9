/*
 * Shows a list in a RecyclerView where every row inflates the same layout and is wrapped in a
 * BindingViewHolder that binds the view through data binding. onBindViewHolder does nothing here,
 * so subclasses must put item data into the binding.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * 布局神器适配器
 *
 * @param <T> RecyclerView裝載的數據源實體類型
 */
public class LayoutAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * 布局id
     */
    public final int layoutId;
    /**
     * 數據源
     */
    public final List<T> items;

    /**
     * 構造方法
     *
     * @param layoutId 布局id
     */
    public LayoutAdapter(int layoutId) {
        this(layoutId, null);
    }

    /**
     * 構造方法
     *
     * @param layoutId 布局id
     * @param items 數據源
     */
    public LayoutAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        // A null list becomes an immutable empty list, so getItemCount returns 0 instead of
        // throwing.
        this.items = Optional.ofNullable(items).orElse(Collections.emptyList());
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself; the parent is
        // passed only for layout params.
        return new BindingViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // 空實現，子類可重寫
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
