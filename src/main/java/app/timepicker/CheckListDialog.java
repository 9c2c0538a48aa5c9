/*
 * Shows a bottom dialog with a list of checkable items, an optional search box and a button row.
 * The constructor builds the adapter and picks the default search visibility. initView registers
 * the content layout, and the base class then calls onContentInflated, which binds the title,
 * assigns context and runs setupRecyclerView. setupRecyclerView chooses a grid or a plain list and
 * configures the buttons from the adapter's check mode and item count. onStart sizes the window,
 * cancel clears checks or keeps them, and confirm passes the checked items to the positive
 * callback.
 */
package app.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.model.BottomDialogFragment;
import app.monitor.model.ListDividerDecoration;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.BaseCheckV2Adapter;
import com.velrotia.app.uikit.adapter.CommonCheckV2Adapter;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.views.custom.GridItemSpacingDecoration;

import java.util.List;
import java.util.Optional;

/**
 * 通用对话框
 */
public class CheckListDialog extends BottomDialogFragment implements BottomDialogFragment.ButtonCallback,
        TextView.OnEditorActionListener {

    /**
     * Lists with at least this many items show the search box by default, so 10 items show it and
     * 9 do not.
     */
    public static final int LONG_LIST_THRESHOLD = 10;
    /**
     * Lists with more than this many items get a single confirm button and no side window padding;
     * exactly 5 items still counts as short.
     */
    public static final int SHORT_LIST_THRESHOLD = 5;

    /**
     * Built once by createAdapter during construction and then shared by layout setup, search,
     * reset and confirm; an override of createAdapter runs before any subclass field initializers.
     */
    public final CommonCheckV2Adapter<CheckData> adapter;
    public Context context;
    public String title;
    /**
     * Zero keeps the title color from the layout.
     */
    public int titleColor;
    /**
     * Stroke width painted around the title glyphs with FILL_AND_STROKE, so a larger value draws a
     * heavier title.
     */
    public float titleStrokeWidth;
    public boolean searchVisible;
    /**
     * Null until onContentInflated, which lets setTitle and setTitleColor tell whether a view
     * exists to update.
     */
    public AppCompatTextView titleView;
    /**
     * Grid column count; it is used only in SHORT_MULTIPLE_CHECK mode.
     */
    public int spanCount = 3;
    /**
     * Zero selects the theme color for the divider, and any other value is passed on as a color
     * resource id.
     */
    public int dividerColor = 0;
    public float dimAmount = 0.6f;
    /**
     * Dimension resource for the window's side padding when the list is short.
     */
    public int paddingRes = R.dimen.common_size_12dp;

    public CheckListDialog(@NonNull List<CheckData> checkData, BaseCheckV2Adapter.CheckStateListener listener,
                           @NonNull BaseCheckV2Adapter.CheckMode checkMode) {
        // createAdapter is overridable and is called here, before the rest of the object is set
        // up.
        this.adapter = createAdapter(checkData, listener, checkMode);
        setGravity2(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This is only a default. setSearchVisible can change it until onContentInflated reads it.
        this.searchVisible = checkData.size() >= LONG_LIST_THRESHOLD;
    }

    /**
     * 提供子类重写：用于创建分割线。
     *
     * @return ListDividerDecoration，若不需要分割线可返回 null
     */
    public ListDividerDecoration createDivider() {
        // context is only assigned in onContentInflated, so this is only valid when called from
        // setupRecyclerView.
        return new ListDividerDecoration(context, DividerItemDecoration.VERTICAL);
    }

    /**
     * 创建适配器。
     */
    public CommonCheckV2Adapter<CheckData> createAdapter(@NonNull List<CheckData> checkData,
                                                         BaseCheckV2Adapter.CheckStateListener listener,
                                                         @NonNull BaseCheckV2Adapter.CheckMode checkMode) {
        return new CommonCheckV2Adapter<>(checkData, listener, checkMode);
    }

    public final void setupRecyclerView(View view, RecyclerView recyclerView) {
        // SHORT_MULTIPLE_CHECK gets a grid with Reset and Complete buttons, and every other mode
        // gets a vertical list.
        if (adapter.getCheckMode().value == BaseCheckV2Adapter.CheckMode.SHORT_MULTIPLE_CHECK.value) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            int spacing = getPixelSize(R.dimen.common_size_8dp);
            recyclerView.addItemDecoration(new GridItemSpacingDecoration(spacing));
            setupMultipleCheckButtons(view);
        } else {
            // A subclass may return null here, and the list then gets no divider decoration.
            ListDividerDecoration divider = createDivider();
            if (divider != null) {
                if (dividerColor != 0) {
                    divider.setDividerColorRes(dividerColor);
                } else {
                    divider.resolveThemeColor();
                }
                // Each divider is one pixel thick and is inset 2dp from both sides.
                divider.setDividerSizePx(1);
                divider.setLeftInset(getPixelSize(R.dimen.common_size_2dp));
                divider.setRightInset(getPixelSize(R.dimen.common_size_2dp));
            }

            setMarginHorizontal(R.id.uikit_radio_list_dialog_recycleView, getPixelSize(R.dimen.common_size_6dp),
                    view);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            if (divider != null) {
                recyclerView.addItemDecoration(divider);
            }
            // The list layouts hide the view with the id uikit_radio_list_dialog_all.
            view.findViewById(R.id.uikit_radio_list_dialog_all).setVisibility(View.GONE);

            // 针对不同的数据项数量，设置不同的布局
            if (adapter.getItemCount() > SHORT_LIST_THRESHOLD) {
                Button button = view.findViewById(R.id.btn_confirm);
                stretchButton(button, view);
                setShowButtons(true);
                view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                button.setText(R.string.uikit_sure);
                button.setTextColor(Kits.getAttarColor(getContext(), R.attr.themeColorForegroundInverse));
                button.setBackground(ContextCompat.getDrawable(context, R.drawable.theme_selector_bg_btn_emphasis_big));
                // The container background changes only for long lists.
                view.findViewById(R.id.common_extend_root).setBackground(
                        ContextCompat.getDrawable(context, R.drawable.uikit_shape_dialog_bg_check));
            } else {
                stretchButton(view.findViewById(R.id.btn_cancel), view);
                view.findViewById(R.id.uikit_radio_list_dialog_delete).setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is bound to the delete view in onContentInflated.
     */
    public final void onDismissClick(View view) {
        dismiss();
    }

    /**
     * 设置GridLayout的列数
     *
     * @param spanCount 列数
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * 设置分割线的颜色
     *
     * @param dividerColor int
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    /**
     * 设置多选状态的按钮属性
     *
     * @param view 视图
     */
    public final void setupMultipleCheckButtons(View view) {
        // The cancel button becomes Reset, and onClick then clears the checks without closing the
        // dialog in this mode.
        Button btnReset = view.findViewById(R.id.btn_cancel);
        btnReset.setText(R.string.uikit_reset);
        btnReset.setTextColor(Kits.getColor(R.color.hwbutton_selector_text_normal_emui));
        btnReset.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.hwbutton_default_emui));
        Button btnComplete = view.findViewById(R.id.btn_confirm);
        btnComplete.setText(R.string.uikit_complete);
        btnComplete.setTextColor(Kits.getAttarColor(getContext(), R.attr.themeColorForegroundInverse));
        btnComplete.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.theme_selector_bg_btn_emphasis_big));
        // The list and the button row get the same 12dp side margins, so they line up.
        int size = getPixelSize(R.dimen.common_size_12dp);
        setMarginHorizontal(R.id.uikit_radio_list_dialog_recycleView, size, view);
        setMarginHorizontal(R.id.layout, size, view);
    }

    /**
     * The button's layout params must be LinearLayout.LayoutParams or the cast throws. Weight 1
     * gives the button the row's spare width, and the row is centered.
     */
    public final void stretchButton(Button button, View view) {
        // 撑满按钮
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (button.getLayoutParams());
        layoutParams.weight = 1;
        button.setLayoutParams(layoutParams);
        LinearLayout layout = view.findViewById(R.id.layout);
        layout.setGravity(Gravity.CENTER);
    }

    public void setPaddingRes(int paddingRes) {
        this.paddingRes = paddingRes;
    }

    public void setSearchVisible(boolean searchVisible) {
        this.searchVisible = searchVisible;
    }

    /**
     * Before onContentInflated the title is only stored. After it, the view is updated at once.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        if (titleView != null) {
            titleView.setTextColor(titleColor);
        }
    }

    /**
     * This is read only in onContentInflated, so changes after binding have no effect.
     */
    public void setTitleStrokeWidth(float titleStrokeWidth) {
        this.titleStrokeWidth = titleStrokeWidth;
    }

    /**
     * The target must have LinearLayout.LayoutParams or the cast throws; the same pixel size is
     * applied to the start and end margins.
     */
    public final void setMarginHorizontal(@IdRes int id, int size, View view) {
        View target = view.findViewById(id);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (target.getLayoutParams());
        layoutParams.setMarginStart(size);
        layoutParams.setMarginEnd(size);
        target.setLayoutParams(layoutParams);
    }

    @Override
    public void cancel() {
        // 重置状态
        if (adapter.getCheckMode().value != BaseCheckV2Adapter.CheckMode.SINGLE_CHECK.value) {
            int size = adapter.dataList.size();
            for (int i = 0; i < size; i++) {
                adapter.dataList.get(i).updateItemValue(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean confirm() {
        BaseDialogFragment2.PositiveCallback callback = getPositiveCallback();
        if (callback != null) {
            // The callback receives the adapter's checked items and is skipped when none is set;
            // the method returns true in both cases.
            callback.positiveCallback(adapter.getCheckedList());
        }
        return true;
    }

    @Override
    public void initView(View view) {
        setContentLayout(R.layout.uikit_check_list_dialog, this);
        super.initView(view);
    }

    @Override
    public void bindButtons(View view) {
        // The extra-button line is hidden before the base class binds the buttons.
        view.findViewById(R.id.ext_btn_line).setVisibility(View.GONE);

        super.bindButtons(view);
        View extendRoot = getExtendRoot();
        ViewGroup.LayoutParams layoutParams = extendRoot.getLayoutParams();
        // The side margins are cleared only when the extend root's params support margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.leftMargin = 0;
            params.rightMargin = 0;
            extendRoot.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            cancel();
            // Cancel first runs cancel(). It then closes the dialog in SINGLE_CHECK and the two
            // LONG modes, while SHORT_MULTIPLE_CHECK stays open, so Reset there only clears the
            // grid.
            if (adapter.getCheckMode().value == BaseCheckV2Adapter.CheckMode.SINGLE_CHECK.value
                    || adapter.getCheckMode().value == BaseCheckV2Adapter.CheckMode.LONG_MULTIPLE_CHECK.value
                    || adapter.getCheckMode().value
                    == BaseCheckV2Adapter.CheckMode.LONG_MULTIPLE_AT_LEAST_ONE_CHECK.value) {
                dismiss();
            }
        } else {
            // Every other click, including confirm, is handled by the base dialog.
            super.onClick(v);
        }
    }

    @Override
    public void onContentInflated(View view) {
        titleView = view.findViewById(R.id.uikit_radio_list_dialog_title);
        titleView.setText(title);
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        titleView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Stroke width is applied on each inflation, so a later setTitleStrokeWidth waits for the
        // next one.
        titleView.getPaint().setStrokeWidth(titleStrokeWidth);
        AppCompatEditText editText = view.findViewById(R.id.uikit_radio_list_dialog_search);
        View viewRoot = view.findViewById(R.id.uikit_radio_list_dialog_search_root);
        viewRoot.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        // Search runs only through the keyboard's search action, in onEditorAction.
        editText.setOnEditorActionListener(this);
        view.findViewById(R.id.uikit_radio_list_dialog_delete).setOnClickListener(this::onDismissClick);
        // context must be assigned before setupRecyclerView, because getPixelSize and
        // createDivider read it.
        context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.uikit_radio_list_dialog_recycleView);
        setupRecyclerView(view, recyclerView);
        // The adapter is attached after the layout manager and decorations are in place.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled and returning true consumes it; any other action
        // returns false, so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (adapter != null) {
                adapter.doSearch(v.getText().toString());
                return true;
            }
        }
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window are chained through Optional, so a missing one skips the
        // styling; the mapped result is not used.
        Optional.ofNullable(getDialog()).map(dialog -> dialog.getWindow()).map(window -> {
            WindowManager.LayoutParams params = window.getAttributes();
            Resources resources = requireActivity().getResources();

            // 设置窗口大小和位置
            params.width = resources.getDisplayMetrics().widthPixels; // 宽度为屏幕宽度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度根据内容自适应
            params.gravity = Gravity.BOTTOM; // 位于底部

            // 设置Window的背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The decor gets 8dp of top padding and 16dp of bottom padding whatever the list
            // length.
            int height = resources.getDimensionPixelSize(R.dimen.common_size_16dp);
            int paddingSmall = resources.getDimensionPixelSize(R.dimen.common_size_8dp);
            // A zero dimAmount leaves the window's dim setting as it was.
            if (this.dimAmount != 0) {
                params.dimAmount = 0.2f; // 变暗程度，0（无变暗）到1（完全变暗）
            }
            // Side padding comes from paddingRes only for lists of at most 5 items. With the
            // default 12dp resource, 3 items get 12dp per side and 8 items get none.
            int size = adapter.getItemCount() <= SHORT_LIST_THRESHOLD
                    ? resources.getDimensionPixelSize(paddingRes)
                    : 0;
            window.getDecorView().setPadding(size, paddingSmall, size, height);
            // 应用窗口样式
            window.setAttributes(params);
            // True only gives map a non-null value.
            return true;
        });
    }

    public CommonCheckV2Adapter<CheckData> getAdapter() {
        return adapter;
    }

    /**
     * This throws NullPointerException if called before onContentInflated assigns context.
     */
    public final int getPixelSize(int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
