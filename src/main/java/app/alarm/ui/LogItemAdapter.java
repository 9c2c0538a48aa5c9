/*
 * Shows a flat list of log items as a two-level tree. Items with a nonzero group id use the group
 * layout, and the rest use the child layout, indented 20dp when their child id is nonzero. A click
 * on a row's check image reports the item's current checked state and bind-time position to
 * OnItemCheckListener. The adapter never changes isCheck itself, so the icon only changes once the
 * data is updated and rebound, for example via updateData. Child rows also show a progress bar,
 * percentage text and a result icon, each with visibility taken from the bean.
 */
package app.alarm.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;

import java.util.List;
import java.util.Locale;

/**
 * 日志项列表适配器
 */
public class LogItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * group
     */
    public static final int TYPE_GROUP = 1;
    /**
     * child
     */
    public static final int TYPE_CHILD = 2;
    /**
     * Used to inflate row layouts and to convert dp indents to pixels.
     */
    public final Context context;

    /**
     * May be null; getItemCount then reports 0, so the binding methods that index it directly are
     * not reached.
     */
    public List<LogItemInfo> items;
    /**
     * While this is null, check-image clicks do nothing.
     */
    public OnItemCheckListener itemCheckListener;

    /**
     * LogItemAdapter
     *
     * @param context 上下文
     * @param items   item列表
     */
    public LogItemAdapter(Context context, List<LogItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 获取列表数据
     *
     * @return 数据
     */
    public List<LogItemInfo> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // groupId alone decides the type: nonzero gives TYPE_GROUP, and zero gives TYPE_CHILD
        // whatever the childId. Example: (0,0)→child, (3,0)→group, (0,5)→child, (3,5)→group.
        int groupId = items.get(position).getGroupId();
        int childId = items.get(position).getChildId();
        if (groupId == 0 && childId == 0) {
            return TYPE_CHILD;
        }
        if (groupId != 0) {
            return TYPE_GROUP;
        }
        return TYPE_CHILD;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.itemCheckListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position captured at bind time is the one passed to the listener on click.
        final int pos = position;
        LogItemInfo logItemInfo = items.get(position);
        // This test matches getItemViewType, so each cast meets the holder class that
        // onCreateViewHolder built for that type.
        if (logItemInfo.getGroupId() != 0) {
            final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

            GroupViewHolder.getImage(groupViewHolder).setImageResource(logItemInfo.isCheck() ? R.drawable.alarm_checked :
                    R.drawable.alarm_unchecked);
            groupViewHolder.title.setText(logItemInfo.getName());
            groupViewHolder.image.setOnClickListener(v -> {
                dispatchGroupClick(LogItemAdapter.this, logItemInfo, pos, v);
            });

            // The default hideArrow always hides the arrow; subclasses can override it to show an
            // expand control.
            hideArrow(groupViewHolder.arrows, groupViewHolder, items);
        } else {
            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // Both branches set the margin explicitly because recycled holders would otherwise
            // keep the previous row's indent.
            if (logItemInfo.getChildId() != 0) {
                ((ViewGroup.MarginLayoutParams) ChildViewHolder.getImage(childViewHolder).getLayoutParams())
                        .setMarginStart(DisplayUtils.dp2px(context, 20f));
            } else {
                ((ViewGroup.MarginLayoutParams) ChildViewHolder.getImage(childViewHolder).getLayoutParams())
                        .setMarginStart(DisplayUtils.dp2px(context, 0f));
            }

            // getVisible, getProgressVisible and getResultVisible are passed straight to
            // setVisibility, so the bean must hold View visibility constants.
            childViewHolder.itemView.setVisibility(logItemInfo.getVisible());
            ChildViewHolder.getImage(childViewHolder).setImageResource(
                    logItemInfo.isCheck() ? R.drawable.alarm_checked : R.drawable.alarm_unchecked);
            childViewHolder.name.setText(logItemInfo.getName());

            childViewHolder.progressBar.setVisibility(logItemInfo.getProgressVisible());
            childViewHolder.progressText.setVisibility(logItemInfo.getProgressVisible());
            childViewHolder.resultIcon.setVisibility(logItemInfo.getResultVisible());
            bindFileType(childViewHolder.name, logItemInfo.getFileType());

            // A result of exactly 10 shows one drawable; every other value shows the other.
            childViewHolder.resultIcon.setImageResource(logItemInfo.getResult() == 10 ? R.drawable.gou : R.drawable.cha);

            childViewHolder.progressBar.setProgress(logItemInfo.getProgress());
            // Example: progress 45 gives "45%". Locale.ENGLISH keeps ASCII digits whatever the
            // device locale is.
            childViewHolder.progressText.setText(String.format(Locale.ENGLISH, "%d%%", logItemInfo.getProgress()));

            childViewHolder.image.setOnClickListener(v -> {
                dispatchChildClick(LogItemAdapter.this, logItemInfo, pos, v);
            });
        }
    }

    /**
     * Reports the state from before any change; the listener decides whether to toggle and then
     * rebinds.
     */
    private static void dispatchGroupClick(LogItemAdapter adapter, LogItemInfo logItemInfo, int pos, View v) {
        if (adapter.itemCheckListener != null) {
            adapter.itemCheckListener.onItemCheck(logItemInfo.isCheck(), pos);
        }
    }

    private static void dispatchChildClick(LogItemAdapter adapter, LogItemInfo logItemInfo, int pos, View v) {
        if (adapter.itemCheckListener != null) {
            adapter.itemCheckListener.onItemCheck(logItemInfo.isCheck(), pos);
        }
    }

    /**
     * 隐藏收起展开按钮
     *
     * @param arrows         arrows
     * @param groupViewHolder groupView
     * @param items           列表
     */
    public void hideArrow(ImageView arrows, GroupViewHolder groupViewHolder, List<LogItemInfo> items) {
        // arrows is null when the group layout has no iv_group_arrows view, so the method returns
        // early.
        if (arrows == null) {
            return;
        }
        arrows.setVisibility(View.GONE);
    }

    /**
     * bindFileType
     *
     * @param name     name
     * @param fileType fileType
     */
    public void bindFileType(TextView name, int fileType) {
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Any view type other than TYPE_GROUP gets the child layout.
        if (viewType != TYPE_GROUP) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_log_child, parent, false);
            return new ChildViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_log_group, parent, false);
            return new GroupViewHolder(itemView);
        }
    }

    /**
     * Keeps the caller's list itself as the backing list and redraws every row.
     */
    public void updateData(List<LogItemInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * GroupViewHolder
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图标
         */
        public final ImageView image;
        /**
         * 标题
         */
        public final TextView title;

        public final ImageView arrows;

        /**
         * Views are looked up once here and reused on every bind.
         */
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.tv_group_title);
            arrows = itemView.findViewById(R.id.iv_group_arrows);
        }

        /**
         * 获取图标
         *
         * @param groupViewHolder groupView
         * @return 图标控件
         */
        public static ImageView getImage(GroupViewHolder groupViewHolder) {
            // Static accessors expose the holder's views to code that has only the holder.
            return groupViewHolder.image;
        }

        public static ImageView getArrows(GroupViewHolder groupViewHolder) {
            return groupViewHolder.arrows;
        }

        public static TextView getTitle(GroupViewHolder groupViewHolder) {
            return groupViewHolder.title;
        }
    }

    /**
     * ChildViewHolder
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
        public final ImageView image;
        /**
         * 名称
         */
        public final TextView name;
        /**
         * 进度
         */
        public final TextView progressText;
        /**
         * 进度条
         */
        public final ProgressBar progressBar;
        /**
         * 结果
         */
        public final ImageView resultIcon;

        /**
         * The child layout must contain all five ids; a missing one leaves its field null, and
         * onBindViewHolder would then fail.
         */
        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.tv_child_name);
            progressText = itemView.findViewById(R.id.item_txt_progress);
            progressBar = itemView.findViewById(R.id.progress);
            resultIcon = itemView.findViewById(R.id.iv_result);
        }

        /**
         * Static accessors for the child holder's views.
         */
        public static ImageView getImage(ChildViewHolder childViewHolder) {
            return childViewHolder.image;
        }

        public static ImageView getResultIcon(ChildViewHolder childViewHolder) {
            return childViewHolder.resultIcon;
        }

        public static ProgressBar getProgressBar(ChildViewHolder childViewHolder) {
            return childViewHolder.progressBar;
        }

        public static TextView getName(ChildViewHolder childViewHolder) {
            return childViewHolder.name;
        }

        public static TextView getProgressText(ChildViewHolder childViewHolder) {
            return childViewHolder.progressText;
        }
    }

    /**
     * interface
     */
    public interface OnItemCheckListener {
        /**
         * onItemCheck
         *
         * @param check 选中状态
         * @param pos   item下标
         */
        void onItemCheck(boolean check, int pos);
    }
}
