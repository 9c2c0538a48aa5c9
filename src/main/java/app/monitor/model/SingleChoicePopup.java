/*
 * Shows a popup with a RecyclerView list from which the user picks one item, drawn either as plain
 * text or as an icon with text and an optional label. Each constructor inflates the layout and
 * creates only the adapter for its row kind, so the other adapter field stays null and the
 * text-only or label-only methods must match the constructor used. Display flags are fields on the
 * popup that the adapters read on every bind. A click dismisses the popup, reports the item to the
 * SelectionListener and lets it choose which row stays highlighted. PopupHelper builds popups
 * sized from the screen and shows them under an anchor after measuring their natural size.
 */
package app.monitor.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.PopMenuItemBinding;
import app.uikit.databinding.PopupMenuViewBinding;
import app.uikit.databinding.SingleChoicePopBinding;

import image.ImageLoader;
import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BasePopupWindow;
import com.velrotia.app.uikit.bean.dialogbean.PopMenuParam;
import com.velrotia.app.uikit.views.ExtendedLinearLayoutManager;
import com.velrotia.jalrevia.label.DPUILabel;
import com.velrotia.image.loader.bean.RequestParam;

import java.util.List;

/**
 * 单选列表弹框。
 * <p>列表项有两种类型：文本（{@link TextProvider}）和带图标的标签（{@link LabelProvider}）。
 * <p>可以直接使用此类，也可以通过 {@link PopupHelper} 创建并显示弹框。
 *
 * @param <T> 数据项的类型
 * @see TextProvider
 * @see LabelProvider
 */
public class SingleChoicePopup<T> extends BasePopupWindow {
    /**
     * Created only by the text constructors and null in a label popup, so updateTextData,
     * updateDataWithSelection, setSelectedPosition and setItemClickable need a popup built with a
     * TextProvider.
     */
    public TextChoiceAdapter textAdapter;

    /**
     * Created only by the label constructors and null in a text popup, so setLabelData needs a
     * popup built with a LabelProvider.
     */
    public LabelChoiceAdapter labelAdapter;

    /**
     * Holds the maximum height and the line limit; the PopupHelper show methods compare the
     * measured content height with its maximum height to decide whether the list gets a vertical
     * scroll bar.
     */
    public ExtendedLinearLayoutManager layoutManager;

    /**
     * Binding of the popup layout; its rvSingleChoice list is shared by whichever adapter is
     * installed, and PopupHelper reaches into it for width, padding and corner radius.
     */
    public SingleChoicePopBinding binding;

    // SelectionListener回调接口
    public SelectionListener<T> selectionListener;

    // 传给列表项的透明度，默认0
    public float popupAlpha = 0.0f;

    // 列表项是否可以点击
    public boolean itemClickable = true;

    // 是否显示列表项之间的分隔线，默认显示
    public boolean showDivider = true;

    // 选中的文本是否进行加粗，默认不加粗
    public boolean selectedTextBold = false;

    // 与“非最后一项”共同决定列表项底部线的显示，默认关闭
    public boolean matchAnchorWidth;

    // 是否自定义项的背景，默认未自定义
    public boolean customItemBackground;

    /**
     * 创建一个字符串列表的弹框并显示在锚视图下方。
     *
     * @param anchor 锚视图
     * @param list   字符串列表
     * @param listener 选择监听器
     */
    public static void showStringMenu(View anchor, List<String> list, SelectionListener<String> listener) {
        // A null anchor or an empty list shows nothing.
        if (anchor == null || Kits.isEmpty(list)) {
            return;
        }
        Context context = anchor.getContext();
        // The identity method reference makes each string its own row text.
        SingleChoicePopup<String> popMenu = new SingleChoicePopup<>(context, SingleChoicePopup::toCharSequence);
        // With this flag on, every row except the last gets a true value in its bottom-line
        // binding variable.
        popMenu.setMatchAnchorWidth(true);
        popMenu.setSelectionListener(listener);
        popMenu.dimBackground = true;
        popMenu.dimAmount = 0.95f;
        // The rows are loaded before the content is measured, because the width used for placement
        // comes from that measurement.
        popMenu.updateTextData(list);
        // Measures the content with no size limits to learn the width it wants.
        popMenu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The x offset lines up the popup's right edge with the anchor's: an anchor 300 px wide
        // and a popup 200 px wide give an offset of 100, while a 400 px popup gives -100 and
        // extends to the left.
        popMenu.showAsDropDown(anchor, anchor.getWidth() - popMenu.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }

    /**
     * Identity conversion used as the TextProvider for string menus.
     */
    static CharSequence toCharSequence(String s) {
        return s;
    }

    /**
     * 用于显示文本列表的构造函数。
     *
     * @param context      Context
     * @param listProvider 列表数据提供者
     */
    public SingleChoicePopup(Context context, TextProvider<T> listProvider) {
        // 宽高均为 WRAP_CONTENT
        this(context, listProvider, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 用于显示标签列表的构造函数
     *
     * @param context      Context
     * @param listProvider 标签列表提供的数据
     */
    public SingleChoicePopup(Context context, LabelProvider<T> listProvider) {
        // 宽高均为 WRAP_CONTENT
        this(context, listProvider, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 使用文本列表数据提供者和指定宽度和高度的构造函数
     *
     * @param context      Context
     * @param listProvider 列表数据提供者
     * @param width        宽度
     * @param height       高度
     */
    public SingleChoicePopup(Context context, TextProvider<T> listProvider, int width, int height) {
        // The base window gets the given size before the layout and the text adapter are set up.
        super(context, width, height);
        initTextAdapter(context, listProvider);
    }

    /**
     * 加载弹框布局，并为列表设置布局管理器和文本列表的 Adapter。
     *
     * @param context      Context
     * @param listProvider 文本列表数据提供者
     */
    public final void initTextAdapter(Context context, TextProvider<T> listProvider) {
        // Inflated without a parent because the view becomes the popup's content rather than part
        // of an existing hierarchy.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.uikit_single_choice_pop,
                null,
                false);
        setContentView(binding.getRoot());
        // A transparent window background leaves the whole look to the inflated layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutManager = new ExtendedLinearLayoutManager(context);
        binding.rvSingleChoice.setLayoutManager(layoutManager);
        // Only the text adapter is built here, so labelAdapter stays null for this popup.
        textAdapter = new TextChoiceAdapter(listProvider);
        binding.rvSingleChoice.setAdapter(textAdapter);
        final RecyclerView.ItemAnimator itemAnimator = binding.rvSingleChoice.getItemAnimator();
        // With change animations off, notifyItemChanged rebinds a row in place instead of
        // cross-fading between its old and new views.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * 使用指定的宽度和高度显示标签列表的构造函数。
     *
     * @param context      Context
     * @param listProvider 标签列表提供者
     * @param width        宽度
     * @param height       高度
     */
    public SingleChoicePopup(Context context, LabelProvider<T> listProvider, int width, int height) {
        super(context, width, height);
        initLabelAdapter(context, listProvider);
    }

    /**
     * 加载弹框布局，并为列表设置布局管理器和标签列表的 Adapter。
     *
     * @param context      Context
     * @param listProvider 标签列表提供者
     */
    public final void initLabelAdapter(Context context, LabelProvider<T> listProvider) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.uikit_single_choice_pop,
                null,
                false);
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutManager = new ExtendedLinearLayoutManager(context);
        binding.rvSingleChoice.setLayoutManager(layoutManager);
        // Only the label adapter is built here, so textAdapter stays null for this popup.
        labelAdapter = new LabelChoiceAdapter(listProvider);
        binding.rvSingleChoice.setAdapter(labelAdapter);
        RecyclerView.ItemAnimator itemAnimator = binding.rvSingleChoice.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * 使用指定的文本列表数据更新选择弹框。
     *
     * @param list 文本列表
     * @return 当前弹框
     */
    public SingleChoicePopup<T> updateTextData(List<T> list) {
        // Installing the adapter again makes the list show text rows even if another adapter was
        // set.
        binding.rvSingleChoice.setAdapter(textAdapter);
        textAdapter.updateData(list);
        return this;
    }

    /**
     * 使用指定的文本列表数据和选中的项位置更新列表。
     *
     * @param list             Item数据列表
     * @param selectedPosition 选中项的位置
     * @return 当前弹框
     */
    public SingleChoicePopup<T> updateDataWithSelection(List<T> list, int selectedPosition) {
        // The selection is stored before the data update so rows bound from the new list already
        // show it. Only the text adapter is touched.
        textAdapter.setSelectedPosition(selectedPosition);
        updateTextData(list);
        return this;
    }

    /**
     * 展示指定标签列表的选择弹框。
     *
     * @param list 标签列表
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setLabelData(List<T> list) {
        // Installs the label adapter again so the list shows label rows, then hands the list to
        // it.
        binding.rvSingleChoice.setAdapter(labelAdapter);
        labelAdapter.updateData(list);
        return this;
    }

    /**
     * 设置选择列表项Divider
     *
     * @param showDividers 是否显示
     */
    public void setShowDivider(boolean showDividers) {
        this.showDivider = showDividers;
        // A full refresh is used because the flag affects every row. Whichever adapter exists is
        // refreshed.
        if (textAdapter != null) {
            textAdapter.notifyDataSetChanged();
        }
        if (labelAdapter != null) {
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置弹框窗口的最大高度。
     *
     * @param maxHeight 最大高度
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setMaxHeight(int maxHeight) {
        // The layout manager keeps this limit, and the show helpers read it back to turn on the
        // scroll bar once the content reaches it.
        layoutManager.setMaxHeight(maxHeight);
        return this;
    }

    /**
     * 设置布局管理器的限制值。
     *
     * @param maxLines 限制值
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setMaxLines(int maxLines) {
        layoutManager.setMaxLines(maxLines);
        return this;
    }

    /**
     * 设置弹框的最小宽度
     *
     * @param minWidth 最小宽度
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setMinWidth(int minWidth) {
        // The minimum width goes on the list, not on the window.
        binding.rvSingleChoice.setMinimumWidth(minWidth);
        return this;
    }

    /**
     * 设置当前选择列表项的选择监听器。
     *
     * @param listener 选择监听器
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setSelectionListener(SelectionListener<T> listener) {
        // Without a listener, a click still closes the popup but leaves the stored selection
        // unchanged.
        this.selectionListener = listener;
        return this;
    }

    /**
     * 设置item是否可以点击
     *
     * @param clickable 是否可以点击
     */
    public void setItemClickable(boolean clickable) {
        // Stored for the next bind, where it is written into the popup's own binding; only the
        // text adapter is refreshed.
        this.itemClickable = clickable;
        textAdapter.notifyDataSetChanged();
    }

    /**
     * 自定义所选项的背景。
     * 选中项的背景将设置为@drawable/uikit_shape_spinner_item_bg
     *
     * @param custom 自定义item背景
     */
    public void setCustomItemBackground(boolean custom) {
        // No refresh happens here, so the background rule applies from the next bind on; set it
        // before loading data.
        this.customItemBackground = custom;
    }

    /**
     * 设置选择列表项的选中位置。
     *
     * @param selectedPosition 选择列表项的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only the stored position changes, so rows already on screen keep their look until they
        // are bound again.
        textAdapter.setSelectedPosition(selectedPosition);
    }

    /**
     * 设置传给列表项的透明度。
     *
     * @param alpha 透明度
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setPopupAlpha(float alpha) {
        // Read on each bind and passed to the row binding: text rows receive it as opacity, label
        // rows as scale.
        this.popupAlpha = alpha;
        return this;
    }

    /**
     * 设置选中项的文本是否加粗。
     *
     * @param boldSelected 是否加粗
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setSelectedTextBold(boolean boldSelected) {
        // Passed to every row's checked variable on bind, not only to the selected row.
        this.selectedTextBold = boldSelected;
        return this;
    }

    /**
     * 设置 matchAnchorWidth 标记，绑定列表项时与“非最后一项”共同决定底部线的显示。
     *
     * @param match 标记值
     * @return 当前弹框
     */
    public SingleChoicePopup<T> setMatchAnchorWidth(boolean match) {
        this.matchAnchorWidth = match;
        return this;
    }

    /**
     * 文本列表的名称提供者
     *
     * @param <T> 列表Item的类型。
     */
    public interface TextProvider<T> {
        /**
         * 提供列表项的文本。
         * 这里提供的字符序列是Item的显示标签。
         *
         * @param item 列表项
         * @return 当前项显示的文本
         */
        CharSequence getText(T item);
    }

    /**
     * 标签列表的名称提供者
     *
     * @param <T> 列表Item的类型。
     */
    public interface LabelProvider<T> {
        /**
         * 列表项图标地址提供者
         *
         * @param item 列表项
         * @return 图标地址
         */
        CharSequence getImageUrl(T item);

        /**
         * 标签列表的文本提供者
         *
         * @param item 列表项
         * @return 列表项显示的文本
         */
        CharSequence getText(T item);

        /**
         * 绑定列表项中的标签，默认隐藏标签。
         *
         * @param item  列表项
         * @param label 标签
         */
        default void bindLabel(T item, DPUILabel label) {
            // GONE keeps a hidden label from taking space; a provider overrides this to show one.
            label.setVisibility(View.GONE);
        }
    }

    /**
     * 列表Item的选择回调接口。
     *
     * @param <T> 列表Item的类型。
     */
    public interface SelectionListener<T> {
        /**
         * 标识没有选择
         */
        int NO_SELECTION = -1;

        /**
         * 当用户选择项目时调用。
         *
         * @param item     列表Item
         * @param position 单击项的位置
         */
        void onItemSelected(T item, int position);

        /**
         * 在用户选择项目后调用，返回新的选中位置。
         * <p>首次选择前，之前选择的位置参数是NO_SELECTION。
         * <p>默认实现返回NO_SELECTION。
         *
         * @param previouslySelected 之前选择的列表项索引
         * @param selectedIndex      当前项索引
         * @param selected           最近选择的项
         * @return 应该选择的项的索引。
         */
        default int resolveSelection(int previouslySelected, int selectedIndex, T selected) {
            // The default clears the highlight after every click. An implementation that returns
            // selectedIndex keeps the clicked row highlighted: clicking position 2 leaves position
            // 2 selected.
            return NO_SELECTION;
        }
    }

    /**
     * 文本列表的内部Adapter实现。
     * <p>选择位置初始为NO_SELECTION。
     * 当用户单击项目时，回调“onItemSelected”并由“resolveSelection”决定新的选中位置。
     */
    public class TextChoiceAdapter extends SimpleListAdapter<T> {
        /**
         * 默认为未选择位置
         */
        public int selectedPosition = SelectionListener.NO_SELECTION;

        /**
         * 文本数据提供者
         */
        public final TextProvider<T> textProvider;

        /**
         * 初始化文本布局
         *
         * @param listProvider List数据提供者
         */
        public TextChoiceAdapter(TextProvider<T> listProvider) {
            // Rows use the item_pop_menu layout, bound as PopMenuItemBinding in onBindViewHolder.
            super(R.layout.item_pop_menu);
            this.textProvider = listProvider;
        }

        /**
         * Private, yet the enclosing popup calls it directly; it only stores the value and does
         * not notify the list.
         */
        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        /**
         * 清除边距，并为选中项设置自定义背景
         */
        public final void applyItemBackground(PopMenuItemBinding binding, int position) {
            ((ConstraintLayout.LayoutParams) binding.titleText.getLayoutParams()).
                    setMargins(0,0, 0,0);
            // Margins are zeroed first. The selected row gets the spinner background and every
            // other row gets null, which also clears a background left on a recycled view.
            if (selectedPosition == position) {
                binding.titleText.setBackground(Kits.getDrawable("uikit_shape_spinner_item_bg"));
            } else {
                binding.titleText.setBackground(null);
            }
        }

        public final void onItemClick(DataBindingViewHolder holder, T item, View view) {
            // Dismissal comes first, so every click closes the popup whether or not a listener is
            // set.
            dismiss();
            if (selectionListener != null) {
                // Uses the holder's current adapter position rather than the position it was bound
                // with, so later inserts or removals are taken into account.
                int currentPosition = holder.getAdapterPosition();
                selectionListener.onItemSelected(item, currentPosition);
                // The listener gets the old selection, the clicked index and the item, and returns
                // the new selection. With old 1, clicked 3 and the default listener, the result is
                // -1 and no row stays highlighted.
                int resolvedPos = selectionListener.resolveSelection(textAdapter.selectedPosition, currentPosition, item);
                // The old value is saved before it is overwritten so that both the new row and the
                // old row can be refreshed.
                int originalSelected = textAdapter.selectedPosition;
                textAdapter.selectedPosition = resolvedPos;
                // Both rows rebind: the new one to show its highlight, the old one to drop it.
                textAdapter.notifyItemChanged(resolvedPos);
                textAdapter.notifyItemChanged(originalSelected);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // The base adapter binds first; with no provider the row keeps only that base binding.
            super.onBindViewHolder(holder, position);
            if (textProvider == null) {
                return;
            }
            PopMenuItemBinding binding = holder.bindingAs(PopMenuItemBinding.class);
            T item = getItem(position);
            binding.titleText.setText(this.textProvider.getText(item));
            // True for every row except the last when matchAnchorWidth is on. With three rows,
            // rows 0 and 1 get true and row 2 gets false.
            binding.setExpanded(matchAnchorWidth && position != getData().size() - 1);
            binding.setChecked(selectedTextBold);
            binding.setSelected(selectedPosition == position);
            binding.setOpacity(popupAlpha);
            // The listener is set again on each bind and captures this item and holder, so a
            // recycled view reports the item it currently shows.
            holder.getBinding().getRoot().setOnClickListener((view) -> onItemClick(holder, item, view));

            // 如果启用自定义背景，则为选中项设置自定义背景
            if (customItemBackground) {
                applyItemBackground(binding, position);
            }
            // Written on every bind to the popup's own binding, not to the row's.
            SingleChoicePopup.this.binding.setEnable(itemClickable);
            // The row's enabled variable carries the showDivider flag.
            binding.setEnabled(showDivider);
            // Applies the binding changes now rather than on the next frame, so a recycled row
            // does not briefly show its old content.
            binding.executePendingBindings();
        }
    }

    /**
     * 选择弹框内标签列表的内部Adapter实现。
     * <p>选择位置初始为NO_SELECTION。
     * 当用户单击项目时，回调“onItemSelected”并由“resolveSelection”决定新的选中位置。
     */
    public class LabelChoiceAdapter extends SimpleListAdapter<T> {
        /**
         * 标签选择位置，默认为未选择
         */
        public int selectedPosition = SelectionListener.NO_SELECTION;

        public final LabelProvider<T> labelProvider;

        /**
         * 构造LabelChoiceAdapter实例。 传入指定的标签数据提供者。
         *
         * @param listProvider Label列表数据提供者
         */
        public LabelChoiceAdapter(LabelProvider<T> listProvider) {
            // Rows use the item_dp_popup_menu_view layout, bound as PopupMenuViewBinding.
            super(R.layout.item_dp_popup_menu_view);
            this.labelProvider = listProvider;
        }

        /**
         * 点击回调：关闭弹框，通知监听器并更新选中位置。
         *
         * @param holder 数据绑定视图
         * @param item   被点击的数据项
         * @param view   被点击的视图
         */
        private void onItemClick(DataBindingViewHolder holder, T item, View view) {
            // Same flow as the text adapter: dismiss, report the click, store the position the
            // listener resolves, then refresh the old row and the new one.
            dismiss();
            if (selectionListener != null) {
                int currentPosition = holder.getAdapterPosition();
                selectionListener.onItemSelected(item, currentPosition);
                int resolvedPos =
                        selectionListener.resolveSelection(labelAdapter.selectedPosition, currentPosition, item);
                int originalSelected = labelAdapter.selectedPosition;
                labelAdapter.selectedPosition = resolvedPos;
                labelAdapter.notifyItemChanged(resolvedPos);
                labelAdapter.notifyItemChanged(originalSelected);
            }
        }

        /**
         * 清除边距，并为选中项设置自定义背景。
         *
         * @param tvContent ViewHolder 文本视图
         * @param position  item列表位置
         */
        public final void applyLabelBackground(TextView tvContent, int position) {
            ((ViewGroup.MarginLayoutParams) tvContent.getLayoutParams()).setMargins(0,0, 0,0);
            // Same rule as for text rows: only the selected row keeps the spinner background, and
            // every other row is reset to null.
            if (selectedPosition == position) {
                tvContent.setBackground(Kits.getDrawable("uikit_shape_spinner_item_bg"));
            } else {
                tvContent.setBackground(null);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // Base binding runs first; a null provider stops the bind here.
            super.onBindViewHolder(holder, position);
            if (labelProvider == null) {
                return;
            }
            PopupMenuViewBinding binding = holder.bindingAs(PopupMenuViewBinding.class);
            T item = getItem(position);

            // 由提供者绑定标签（默认隐藏）
            labelProvider.bindLabel(item, binding.label);
            // getImageUrl must not return null, since toString is called on its result.
            final String url = labelProvider.getImageUrl(item).toString();
            final boolean shouldAddRequest = !TextUtils.isEmpty(url);
            // 加载图片，地址为空时使用默认图标
            int defaultIcon = R.drawable.uikit_station_list_3;
            // An empty address switches the source to the default drawable and turns the HTTP URL
            // flag off. The same drawable serves as placeholder and error image, so a failed load
            // still shows an icon.
            RequestParam build = RequestParam.builder(shouldAddRequest ? url : defaultIcon)
                    .immutableHttpUrl(shouldAddRequest)
                    .placeholder(defaultIcon)
                    .error(defaultIcon)
                    .scaleType(1)
                    .circleCrop()
                    .build();
            ImageLoader.loadImage(getContext(), build, binding.icon);
            binding.firstText.setText(this.labelProvider.getText(item));

            // Same bottom-row rule as for text rows, written to the visible variable: every row
            // except the last when matchAnchorWidth is on.
            binding.setVisible(matchAnchorWidth && position != getData().size() - 1);
            binding.setChecked(selectedTextBold);
            binding.setSelected(selectedPosition == position);
            // popupAlpha goes into the scale variable here, while text rows use it as opacity.
            binding.setScale(popupAlpha);

            // 监听获取item列表的点击事件
            holder.getBinding().getRoot().setOnClickListener((view) -> onItemClick(holder, item, view));

            // 是否为选中项启用自定义背景
            if (customItemBackground) {
                this.applyLabelBackground(binding.firstText, position);
            }
            // As with text rows, the popup-level binding receives itemClickable and the row's
            // enabled variable receives showDivider.
            SingleChoicePopup.this.binding.setEnable(itemClickable);
            binding.setEnabled(showDivider);
            binding.executePendingBindings();
        }
    }

    /**
     * 辅助类，用于创建和显示单选弹框。
     */
    public static class PopupHelper {
        /**
         * Log tag for the null checks in the show methods.
         */
        public static final String TAG = "SingleChoicePopHelper";

        /**
         * 使用默认值创建文本菜单。
         *
         * @param context The context 上下文环境
         */
        public static SingleChoicePopup<String> createTextPopup(@NonNull Context context) {
            // Shows strings as their own text through asText.
            return PopupHelper.createPopup(context, PopupHelper::asText);
        }

        /**
         * 按屏幕尺寸创建文本列表弹框
         *
         * @param context      Context上下文环境
         * @param listProvider 文本列表数据提供者
         * @param <T>          item类型
         * @return 弹框实例
         */
        public static <T> SingleChoicePopup<T> createPopup(@NonNull Context context, TextProvider<T> listProvider) {
            // Sizes come from the screen. On a 1080 x 2340 screen the list gets a minimum width of
            // 464, the layout manager gets 939 as its line limit, and the maximum height is 1661.
            int screenWidth = Kits.getScreenWidth(context);
            int screenHeight = Kits.getScreenHeight(context);
            SingleChoicePopup<T> textPopup = new SingleChoicePopup<>(context, listProvider);
            textPopup.setMatchAnchorWidth(true);
            SingleChoicePopup<T> singleChoicePopup = textPopup.setMinWidth((int) (screenWidth * 0.43))
                    .setMaxLines((int) (screenWidth * 0.87))
                    .setMaxHeight((int) (screenHeight * 0.71));
            // Dims the window behind the popup at 0.87.
            singleChoicePopup.setDimBackground(true);
            singleChoicePopup.setDimAmount(0.87f);
            return singleChoicePopup;
        }

        /**
         * 按屏幕尺寸创建标签列表弹框
         *
         * @param context      Context上下文环境
         * @param listProvider 标签列表数据提供者
         * @param <T>          item类型
         * @return 弹框实例
         */
        public static <T> SingleChoicePopup<T> createLabelPopup(@NonNull Context context, LabelProvider<T> listProvider) {
            // Same sizing and dimming as createPopup, but built with the label constructor.
            int screenWidth = Kits.getScreenWidth(context);
            int screenHeight = Kits.getScreenHeight(context);
            SingleChoicePopup<T> textPopup = new SingleChoicePopup<>(context, listProvider);
            textPopup.setMatchAnchorWidth(true);
            SingleChoicePopup<T> singleChoicePopup = textPopup.setMinWidth((int) (screenWidth * 0.43))
                    .setMaxLines((int) (screenWidth * 0.87))
                    .setMaxHeight((int) (screenHeight * 0.71));
            singleChoicePopup.setDimBackground(true);
            singleChoicePopup.setDimAmount(0.87f);
            return singleChoicePopup;
        }

        /**
         * 获取文本列表
         *
         * @param value 项目值
         * @return 字符序列
         */
        private static CharSequence asText(String value) {
            // Identity conversion used as a TextProvider for strings.
            return value;
        }

        /**
         * 获取文本列表标识
         *
         * @param value 项目值
         * @return 字符序列
         */
        private static CharSequence asLabelText(String value) {
            return value;
        }

        /**
         * 设置框的弹出背景的角半径
         *
         * @param popMenu 弹出菜单
         * @param radius  半径
         */
        public static void setCornerRadius(SingleChoicePopup<?> popMenu, float radius) {
            ((CardView) popMenu
                    .binding.rvSingleChoice.getParent())
                    .setRadius(radius);
        }

        /**
         * 设置弹出背景的转角半径和边距
         *
         * @param popMenu 弹出菜单
         * @param radius  角半径
         * @param padding 边距
         */
        public static void setCornerRadiusWithPadding(SingleChoicePopup<?> popMenu, float radius, int padding) {
            ((CardView) popMenu
                    .binding.rvSingleChoice.getParent())
                    .setRadius(radius);
            // The cast above needs the list's parent to be a CardView. The padding goes on the
            // list itself, inside the rounded card.
            popMenu.binding.rvSingleChoice.setPadding(padding, padding, padding, padding);
        }

        /**
         * 此方法将弹框宽度设为屏幕宽度的0.9，列表最小宽度设为屏幕宽度，水平居中显示在锚点下方
         *
         * @param popMenu 弹出菜单
         * @param anchor  显示弹框的参照视图
         * @param xOff    水平偏移
         * @param yOff    垂直方向上的偏移
         */
        public static void showDropDownFullWidth(SingleChoicePopup<?> popMenu, View anchor, int xOff, int yOff) {
            // A null popup or anchor is logged and nothing is shown.
            if (popMenu == null || anchor == null) {
                AppLogger.error(TAG, "popMenu is null or anchor is null");
                return;
            }
            // Measured with no limits to get the content's natural height for the scroll bar
            // check.
            popMenu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final int measuredHeight = popMenu.getContentView().getMeasuredHeight();
            // The window takes 90% of the screen width while the list's minimum width is the full
            // screen; on a 1080 px screen that is 972 and 1080.
            popMenu.setWidth((int) (Kits.getScreenWidth(anchor.getContext()) * 0.9));
            popMenu.binding.rvSingleChoice.setMinimumWidth(Kits.getScreenWidth(anchor.getContext()));
            // The scroll bar appears only once the natural height reaches the layout manager's
            // maximum.
            popMenu.binding.rvSingleChoice.setVerticalScrollBarEnabled(measuredHeight >= popMenu.layoutManager.getMaxHeight());
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popMenu.showAsDropDown(anchor, xOff, yOff, Gravity.CENTER_HORIZONTAL);
        }

        /**
         * 无偏移地将弹框显示在anchor下方
         *
         * @param popMenu 弹出菜单
         * @param anchor  显示弹框的参照视图
         */
        public static void showDropDown(SingleChoicePopup<?> popMenu, View anchor) {
            // Zero offsets; placement follows the rules of showDropDownAligned.
            PopupHelper.showDropDownAligned(popMenu, anchor, 0, 0);
        }

        /**
         * 在锚点下方显示弹出菜单；右侧空间不足时与锚点右对齐，向左扩展
         *
         * @param popMenu The popup menu.
         * @param anchor  The popup anchor.
         */
        public static void showDropDownAligned(SingleChoicePopup<?> popMenu, View anchor, int xOffset, int yOffset) {
            if (popMenu == null || anchor == null) {
                AppLogger.error(TAG, "popMenu is null or anchor is null");
                return;
            }
            // Measured with no limits; the natural width becomes the window width and drives the
            // placement choice.
            popMenu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final int measuredWidth = popMenu.getContentView().getMeasuredWidth();
            final int measuredHeight = popMenu.getContentView().getMeasuredHeight();
            popMenu.setWidth(measuredWidth);
            popMenu.binding.rvSingleChoice.setVerticalScrollBarEnabled(measuredHeight >= popMenu.layoutManager.getMaxHeight());
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int widthPixels = Kits.getScreenWidth(anchor.getContext());
            // True when the popup, started at the anchor's left edge, ends before the screen's
            // right edge. On a 1080 px screen, an anchor at x 100 with a 300 px popup reaches 400,
            // which fits.
            final boolean hasEnoughSpaceOnLeft = location[0] + measuredWidth < widthPixels;
            if (hasEnoughSpaceOnLeft) {
                popMenu.showAsDropDown(anchor, xOffset, yOffset, Gravity.START);
            } else {
                // Otherwise the popup's right edge lines up with the anchor's: an anchor at x 900
                // that is 150 px wide, with a 300 px popup, gives an x offset of -150 before
                // xOffset is added.
                popMenu.showAsDropDown(anchor, anchor.getWidth() - measuredWidth + xOffset, yOffset, Gravity.START);
            }
        }

        /**
         * 根据PopMenuParam配置参数（透明度、偏移）显示弹出菜单。
         *
         * @param popMenu The popup menu.
         * @param anchor  The popup anchor.
         * @param param   展开菜单参数
         */
        public static void showDropDownWithParam(SingleChoicePopup<?> popMenu, View anchor, PopMenuParam param) {
            if (popMenu == null || anchor == null) {
                AppLogger.error(TAG, "popMenu is null or anchor is null");
                return;
            }
            popMenu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final int measuredWidth = popMenu.getContentView().getMeasuredWidth();
            final int measuredHeight = popMenu.getContentView().getMeasuredHeight();
            popMenu.setWidth(measuredWidth);
            // Only a positive alpha replaces the dim amount; zero or less keeps the current one.
            // param must not be null.
            if (param.getAlpha() > 0F) {
                popMenu.setDimAmount(param.getAlpha());
            }
            popMenu.binding.rvSingleChoice.setVerticalScrollBarEnabled(measuredHeight >= popMenu.layoutManager.getMaxHeight());

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int widthPixels = Kits.getScreenWidth(anchor.getContext());
            // Same fit test as showDropDownAligned, with the offsets taken from param.
            final boolean hasEnoughSpaceOnLeft = location[0] + measuredWidth < widthPixels;
            if (hasEnoughSpaceOnLeft) {
                popMenu.showAsDropDown(anchor, param.getXOffset(), param.getYOffset(), Gravity.START);
            } else {
                // Right-aligns the popup with the anchor, then adds param's x offset on top.
                int xOff = anchor.getWidth() - measuredWidth;
                popMenu.showAsDropDown(anchor, param.getXOffset() + xOff, param.getYOffset(), Gravity.START);
            }
        }

        /**
         * Shows the popup menu with centered alignment to anchor.
         * 显示锚点的居中对齐的弹出菜单。
         *
         * @param popMenu The popup menu.
         * @param anchor  The popup anchor.
         */
        public static void showDropDownCentered(SingleChoicePopup<?> popMenu, View anchor, int yOffset) {
            if (popMenu == null || anchor == null) {
                AppLogger.error(TAG, "popMenu is null or anchor is null");
                return;
            }
            popMenu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final int measuredWidth = popMenu.getContentView().getMeasuredWidth();
            final int measuredHeight = popMenu.getContentView().getMeasuredHeight();
            popMenu.setWidth(measuredWidth);
            popMenu.binding.rvSingleChoice.setVerticalScrollBarEnabled(measuredHeight >= popMenu.layoutManager.getMaxHeight());
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int l = anchor.getWidth();
            // Centers the popup on the anchor but never past the screen's left edge: an anchor at
            // x 20 that is 100 px wide, with a 300 px popup, gives (100 - 300) / 2 = -100, raised
            // to -20 so the popup starts at screen x 0.
            int xOff = Math.max((l - measuredWidth) / 2, -location[0]);
            // No gravity is passed here, so the two-offset form of showAsDropDown is used.
            popMenu.showAsDropDown(anchor, xOff, yOffset);
        }

        /**
         * 以指定偏移将弹出菜单水平居中显示在锚点下方
         *
         * @param popMenu 弹出菜单
         * @param anchor  锚点
         * @param x       水平偏移
         * @param y       垂直偏移
         */
        public static void showDropDownAt(SingleChoicePopup<?> popMenu, View anchor, int x, int y) {
            if (popMenu == null || anchor == null) {
                AppLogger.error(TAG, "popMenu is null or anchor is null");
                return;
            }
            popMenu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final int measuredWidth = popMenu.getContentView().getMeasuredWidth();
            final int measuredHeight = popMenu.getContentView().getMeasuredHeight();
            popMenu.setWidth(measuredWidth);
            popMenu.binding.rvSingleChoice.setVerticalScrollBarEnabled(measuredHeight >= popMenu.layoutManager.getMaxHeight());
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Uses the caller's offsets with CENTER_HORIZONTAL gravity, after the same measuring
            // and scroll bar setup as the other helpers.
            popMenu.showAsDropDown(anchor, x, y, Gravity.CENTER_HORIZONTAL);
        }
    }
}
