/*
 * Binds a flat list of function entries to RecyclerView cells and picks a layout from each entry's
 * viewType string: "header" gets the header layout, "row" the row layout, and anything else the
 * grid layout. setGroup rebuilds the list as the group followed by its children and keeps only
 * visible entries. onBindViewHolder sends headers to bindGroupItem and everything else to
 * bindRowItem, and both attach a debounced click that reports the position and a FunInfo to the
 * single registered listener. updateTips patches one entry's badge count and rebinds only that
 * cell.
 */
package app.selbevio;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.model.DebouncedClickListener;
import app.startup.OptionalListUtil;
import app.uikit.bindingids.bindingvariables;

import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.views.funview.FunGroup;
import com.velrotia.app.uikit.views.funview.FunItem;
import com.velrotia.app.uikit.views.funview.IFunView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 功能列表Adapter
 */
public class FunAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    public static final int TYPE_HEADER = 0;

    public static final int TYPE_ROW = 1;

    public static final int TYPE_GRID = 2;

    public static final int TYPE_OTHER = 3;

    /**
     * Maps view type to layout resource, and subclasses replace entries through setLayoutResId;
     * onCreateViewHolder throws a NullPointerException for a type with no entry, such as
     * TYPE_OTHER.
     */
    public final Map<Integer, Integer> layoutResIds = new HashMap<>();

    public List<IFunView> items;

    public FunAdapter() {
        this(new ArrayList<>());
    }

    public FunAdapter(List<IFunView> items) {
        this.items = OptionalListUtil.orElseEmptyList(Optional.ofNullable(items));
        layoutResIds.put(TYPE_HEADER, R.layout.uikit_fun_header_item);
        layoutResIds.put(TYPE_ROW, R.layout.uikit_fun_row_item);
        layoutResIds.put(TYPE_GRID, R.layout.uikit_fun_grid_item);
    }

    public static boolean isItemVisible(IFunView item) {
        return isVisibleView(item);
    }

    public static boolean isVisibleView(IFunView item) {
        return item != null && View.VISIBLE == item.visibility();
    }

    public void setLayoutResId(int viewType, int id) {
        layoutResIds.put(viewType, id);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to TYPE_GRID, and so does any viewType that is neither "header"
        // nor "row", including a null viewType.
        var item = getItem(position);
        if (item == null) {
            return TYPE_GRID;
        }
        if ("header".equals(item.viewType())) {
            return TYPE_HEADER;
        }
        return "row".equals(item.viewType()) ? TYPE_ROW : TYPE_GRID;
    }

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        var viewHolder = inflater
                .inflate(Objects.requireNonNull(layoutResIds.get(viewType)), parent, false);
        return new DataBindingViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        var isGroup = getItemViewType(position) == TYPE_HEADER;
        if (isGroup) {
            bindGroupItem(holder, position);
        } else {
            bindRowItem(holder, position);
        }
    }

    public final void bindRowItem(@NonNull final DataBindingViewHolder holder, final int position) {
        final var binding = holder.getBinding();
        // Every non-header position is cast to FunItem, so row and grid positions must hold
        // FunItem instances.
        var item = (FunItem) items.get(position);
        var itemView = holder.itemView;
        // 设置气泡提示状态
        var redDotLayout = itemView.findViewById(R.id.reddot);
        if (redDotLayout != null) {
            // Only a positive count shows the dot; zero or a negative count hides it with GONE so
            // it takes no space.
            final boolean isShowRedDot = item.getTipsNum() > 0;
            redDotLayout.setVisibility(isShowRedDot ? View.VISIBLE : View.GONE);
        }

        // Grid视图且条目超过3个、当前语言不是中文时，为文字设置一个比较小的字体
        boolean isGrid = TYPE_GRID == getItemViewType(position);
        // The count includes the header, so a header plus three grid items gives 4 and shrinks the
        // text whenever the current language is anything other than ZH_CN.
        if (isGrid && getItemCount() > 3 && LanguageUtil.getCurrentLanguage() != LanguageType.ZH_CN) {
            TextView name = itemView.findViewById(R.id.name);
            if (name != null) {
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Kits.getDimen(R.dimen.dp_text_size_caption_4));
            }
        }
        binding.setVariable(bindingvariables.funItem, item);
        // Position and item are captured at bind time, but the listener field is read at click
        // time, so a listener set after binding still receives the click.
        var l = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (FunAdapter.this.listener != null) {
                    FunAdapter.this.listener.onItemClick(position, item.getFunInfo());
                }
            }
        };
        binding.getRoot().setOnClickListener(l);
    }

    public final void bindGroupItem(@NonNull final DataBindingViewHolder holder, final int position) {
        final var binding = holder.getBinding();
        var group = (FunGroup) items.get(position);
        binding.setVariable(bindingvariables.funGroup, group);
        // Header clicks report the group's dynamic FunInfo rather than an item's, through the same
        // listener.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (FunAdapter.this.listener != null) {
                    FunAdapter.this.listener.onItemClick(position, group.getDynamicFunInfo());
                }
            }
        });
    }

    public IFunView getItem(int position) {
        return items.get(position);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, FunInfo funInfo);
    }

    public OnItemClickListener2 listener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public void setGroup(FunGroup group) {
        if (group == null) {
            return;
        }
        var itemList = new ArrayList<IFunView>();
        itemList.add(group);
        itemList.addAll(OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(group.getItems())));
        // The filter drops nulls and any entry whose visibility() is not View.VISIBLE, the header
        // included; a group with items A, B and C where B is hidden yields [group, A, C].
        this.items = itemList.stream().filter(FunAdapter::isVisibleView).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    public void updateTips(FunItem funItem) {
        // The linear scan stops at the first entry whose id() equals funItem's getId(), and a miss
        // changes nothing. The match is cast to FunItem, and only its position is rebound so
        // bindRowItem refreshes the red dot.
        for (int position = 0; position < items.size(); ++position) {
            var item = items.get(position);
            if (!item.id().equals(funItem.getId())) {
                continue;
            }
            ((FunItem) item).setTipsNum(funItem.getTipsNum());
            notifyItemChanged(position);
            break;
        }
    }

}
