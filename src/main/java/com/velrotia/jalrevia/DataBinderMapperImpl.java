package com.velrotia.jalrevia;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The data-binding mapper of the widget module: it binds the kit's layouts (title bar, dialog
 * pattern and buttons, list cells, edit texts, search view, menus ...) to their binding classes. A
 * layout is bound only when its root carries the tag "layout/<name>_0"; the warning tip view is a
 * merge layout and binds its root views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> TAGS = new SparseArray<>();

    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS =
            new SparseArray<>();

    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        put(R.layout.dp_bubble_popup_window, "layout/dp_bubble_popup_window_0", app.databinding.BubblePopupWindowBindingImpl::new);
        put(R.layout.dp_button_container, "layout/dp_button_container_0", app.databinding.DialogButtonsBindingImpl::new);
        put(R.layout.dp_card_title_view, "layout/dp_card_title_view_0", app.databinding.CardTitleViewBindingImpl::new);
        put(R.layout.dp_confirm_dialog_content, "layout/dp_confirm_dialog_content_0", app.databinding.ConfirmDialogContentBindingImpl::new);
        put(R.layout.dp_dialog_bottom, "layout/dp_dialog_bottom_0", app.databinding.DialogBottomBindingImpl::new);
        put(R.layout.dp_dialog_pattern, "layout/dp_dialog_pattern_0", app.databinding.DialogPatternBindingImpl::new);
        put(R.layout.dp_edit_text, "layout/dp_edit_text_0", app.databinding.EditTextBindingImpl::new);
        put(R.layout.dp_edit_text_left, "layout/dp_edit_text_left_0", app.databinding.EditTextBindingImpl::new);
        put(R.layout.dp_edit_text_middle, "layout/dp_edit_text_middle_0", app.databinding.EditTextBindingImpl::new);
        put(R.layout.dp_edit_text_right, "layout/dp_edit_text_right_0", app.databinding.EditTextBindingImpl::new);
        put(R.layout.dp_event_badge, "layout/dp_event_badge_0", app.databinding.EventBadgeBindingImpl::new);
        put(R.layout.dp_general_list_cell, "layout/dp_general_list_cell_0", app.databinding.GeneralListCellBindingImpl::new);
        put(R.layout.dp_general_list_cell_right, "layout/dp_general_list_cell_right_0", app.databinding.GeneralListCellRightBindingImpl::new);
        put(R.layout.dp_line_tab_view, "layout/dp_line_tab_view_0", app.databinding.LineTabViewBindingImpl::new);
        put(R.layout.dp_list_dialog_content, "layout/dp_list_dialog_content_0", app.databinding.ListDialogContentBindingImpl::new);
        put(R.layout.dp_load_more_footer_view, "layout/dp_load_more_footer_view_0", app.databinding.LoadMoreFooterBindingImpl::new);
        put(R.layout.dp_popup_menu_view, "layout/dp_popup_menu_view_0", app.databinding.PopupMenuViewBindingImpl::new);
        put(R.layout.dp_radio_list_dialog_bottom, "layout/dp_radio_list_dialog_bottom_0", app.databinding.RadioListDialogBottomBindingImpl::new);
        put(R.layout.dp_search_view, "layout/dp_search_view_0", app.databinding.SearchViewBindingImpl::new);
        put(R.layout.dp_title_bar, "layout/dp_title_bar_0", app.databinding.TitleBarBindingImpl::new);
        TAGS.put(R.layout.dp_warning_tip_view, "layout/dp_warning_tip_view_0");
        LAYOUTS.put("layout/dp_warning_tip_view_0", R.layout.dp_warning_tip_view);
    }

    private static void put(int layoutId, String tag, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        TAGS.put(layoutId, tag);
        BINDERS.put(layoutId, binder);
        LAYOUTS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(layoutId);
        if (binder == null) {
            return null;
        }
        if (!TAGS.get(layoutId).equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: "
                    + view.getTag());
        }
        return binder.apply(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutId != R.layout.dp_warning_tip_view) {
            return null;
        }
        return new app.databinding.WarningTipViewBindingImpl(bindingComponent, views);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
