/*
 * Resolves data bindings for this module's layouts through three parallel tables that must stay in
 * step: layoutKeys from resource id to key, LAYOUT_NAMES indexed by key minus one for error text,
 * and LayoutIds from root tag back to resource id. The single-view getDataBinder turns a layout id
 * into a key, demands a tag on the root and switches on the key; it builds the binding only when
 * the tag is that layout's exact string and throws otherwise. The view-array overload serves the
 * merge layout alone, getLayoutId runs the tag table in reverse, and collectDependencies chains
 * one further mapper.
 */
package com.velrotia.jalrevia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of the widget module (its dp_* layouts, bound by app.databinding):
 * layoutKeys maps a layout resource id to a local key (1..33), the root view's tag
 * ("layout/<name>_0") must then match, and the key picks the binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once by the static block below with keys 1 to 33; since 0 is what SparseIntArray
     * returns for a missing id, no layout may be given key 0, and a layout left out of this table
     * is treated as foreign.
     */
    public static final SparseIntArray layoutKeys = new SparseIntArray(33);

    /**
     * Layout names in key order: key n is index n - 1.
     */
    public static final String[] LAYOUT_NAMES = {
        "dp_bubble_popup_window",
        "dp_button_container",
        "dp_card_title_view",
        "dp_combine_button",
        "dp_confirm_dialog_content",
        "dp_content_title_view",
        "dp_dialog_bottom",
        "dp_dialog_pattern",
        "dp_edit_text",
        "dp_edit_text_left",
        "dp_edit_text_middle",
        "dp_edit_text_right",
        "dp_event_badge",
        "dp_general_list_cell",
        "dp_general_list_cell_right",
        "dp_input_dialog_content",
        "dp_line_tab_view",
        "dp_list_cell_header",
        "dp_list_desc_item_view",
        "dp_list_dialog_content",
        "dp_list_dialog_content_item",
        "dp_load_more_footer_view",
        "dp_popup_menu_view",
        "dp_radio_list_dialog_bottom",
        "dp_search_title_bar",
        "dp_search_view",
        "dp_step_indicator_view",
        "dp_tab_title_bar",
        "dp_title_bar",
        "drag_content",
        "radio_card",
        "dp_warning_tip_view",
        "dp_popup_menu_view_item"
    };

    /**
     * Kept in its own nested class, so its table is built on the first use of LayoutIds, such as
     * the first getLayoutId call, and not when the mapper itself loads.
     */
    public static class LayoutIds {
        /**
         * Maps a view tag back to its layout resource id; getLayoutId reads it.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(33);

        static {
            // Each key is the exact tag a layout's root view carries: the layout name plus "_0".
            // The same strings are compared in the switch of getDataBinder, so renaming a layout
            // means changing both places as well as layoutKeys and LAYOUT_NAMES.
            layoutIds.put("layout/dp_bubble_popup_window_0", R.layout.dp_bubble_popup_window);
            layoutIds.put("layout/dp_button_container_0", R.layout.dp_button_container);
            layoutIds.put("layout/dp_card_title_view_0", R.layout.dp_card_title_view);
            layoutIds.put("layout/dp_combine_button_0", R.layout.dp_combine_button);
            layoutIds.put("layout/dp_confirm_dialog_content_0", R.layout.dp_confirm_dialog_content);
            layoutIds.put("layout/dp_content_title_view_0", R.layout.dp_content_title_view);
            layoutIds.put("layout/dp_dialog_bottom_0", R.layout.dp_dialog_bottom);
            layoutIds.put("layout/dp_dialog_pattern_0", R.layout.dp_dialog_pattern);
            layoutIds.put("layout/dp_edit_text_0", R.layout.dp_edit_text);
            layoutIds.put("layout/dp_edit_text_left_0", R.layout.dp_edit_text_left);
            layoutIds.put("layout/dp_edit_text_middle_0", R.layout.dp_edit_text_middle);
            layoutIds.put("layout/dp_edit_text_right_0", R.layout.dp_edit_text_right);
            layoutIds.put("layout/dp_event_badge_0", R.layout.dp_event_badge);
            layoutIds.put("layout/dp_general_list_cell_0", R.layout.dp_general_list_cell);
            layoutIds.put("layout/dp_general_list_cell_right_0", R.layout.dp_general_list_cell_right);
            layoutIds.put("layout/dp_input_dialog_content_0", R.layout.dp_input_dialog_content);
            layoutIds.put("layout/dp_line_tab_view_0", R.layout.dp_line_tab_view);
            layoutIds.put("layout/dp_list_cell_header_0", R.layout.dp_list_cell_header);
            layoutIds.put("layout/dp_list_desc_item_view_0", R.layout.dp_list_desc_item_view);
            layoutIds.put("layout/dp_list_dialog_content_0", R.layout.dp_list_dialog_content);
            layoutIds.put("layout/dp_list_dialog_content_item_0", R.layout.dp_list_dialog_content_item);
            layoutIds.put("layout/dp_load_more_footer_view_0", R.layout.dp_load_more_footer_view);
            layoutIds.put("layout/dp_popup_menu_view_0", R.layout.dp_popup_menu_view);
            layoutIds.put("layout/dp_radio_list_dialog_bottom_0", R.layout.dp_radio_list_dialog_bottom);
            layoutIds.put("layout/dp_search_title_bar_0", R.layout.dp_search_title_bar);
            layoutIds.put("layout/dp_search_view_0", R.layout.dp_search_view);
            layoutIds.put("layout/dp_step_indicator_view_0", R.layout.dp_step_indicator_view);
            layoutIds.put("layout/dp_tab_title_bar_0", R.layout.dp_tab_title_bar);
            layoutIds.put("layout/dp_title_bar_0", R.layout.dp_title_bar);
            layoutIds.put("layout/drag_content_0", R.layout.drag_content);
            layoutIds.put("layout/radio_card_0", R.layout.radio_card);
            // The merge layout has its tag here too, so getLayoutId resolves it, although only the
            // view-array overload binds it.
            layoutIds.put("layout/dp_warning_tip_view_0", R.layout.dp_warning_tip_view);
            layoutIds.put("layout/dp_popup_menu_view_item_0", R.layout.dp_popup_menu_view_item);
        }
    }

    static {
        // Keys follow LAYOUT_NAMES order: dp_bubble_popup_window gets 1 and is LAYOUT_NAMES[0].
        // Likewise dp_edit_text gets 9 and LAYOUT_NAMES[8] is "dp_edit_text", which is what the
        // tag error message prints.
        layoutKeys.put(R.layout.dp_bubble_popup_window, 1);
        layoutKeys.put(R.layout.dp_button_container, 2);
        layoutKeys.put(R.layout.dp_card_title_view, 3);
        layoutKeys.put(R.layout.dp_combine_button, 4);
        layoutKeys.put(R.layout.dp_confirm_dialog_content, 5);
        layoutKeys.put(R.layout.dp_content_title_view, 6);
        layoutKeys.put(R.layout.dp_dialog_bottom, 7);
        layoutKeys.put(R.layout.dp_dialog_pattern, 8);
        layoutKeys.put(R.layout.dp_edit_text, 9);
        layoutKeys.put(R.layout.dp_edit_text_left, 10);
        layoutKeys.put(R.layout.dp_edit_text_middle, 11);
        layoutKeys.put(R.layout.dp_edit_text_right, 12);
        layoutKeys.put(R.layout.dp_event_badge, 13);
        layoutKeys.put(R.layout.dp_general_list_cell, 14);
        layoutKeys.put(R.layout.dp_general_list_cell_right, 15);
        layoutKeys.put(R.layout.dp_input_dialog_content, 16);
        layoutKeys.put(R.layout.dp_line_tab_view, 17);
        layoutKeys.put(R.layout.dp_list_cell_header, 18);
        layoutKeys.put(R.layout.dp_list_desc_item_view, 19);
        layoutKeys.put(R.layout.dp_list_dialog_content, 20);
        layoutKeys.put(R.layout.dp_list_dialog_content_item, 21);
        layoutKeys.put(R.layout.dp_load_more_footer_view, 22);
        layoutKeys.put(R.layout.dp_popup_menu_view, 23);
        layoutKeys.put(R.layout.dp_radio_list_dialog_bottom, 24);
        layoutKeys.put(R.layout.dp_search_title_bar, 25);
        layoutKeys.put(R.layout.dp_search_view, 26);
        layoutKeys.put(R.layout.dp_step_indicator_view, 27);
        layoutKeys.put(R.layout.dp_tab_title_bar, 28);
        layoutKeys.put(R.layout.dp_title_bar, 29);
        layoutKeys.put(R.layout.drag_content, 30);
        layoutKeys.put(R.layout.radio_card, 31);
        // Key 32 is also checked by value in the view-array overload, so changing this number
        // means changing it there too, or that layout can no longer be bound.
        layoutKeys.put(R.layout.dp_warning_tip_view, 32);
        // 33 is the highest key and LAYOUT_NAMES holds 33 names, so localizedLayoutId - 1 in the
        // error message stays within 0..32.
        layoutKeys.put(R.layout.dp_popup_menu_view_item, 33);
    }

    /**
     * Binds a layout whose content has one root view; it returns null for any layout id not in
     * layoutKeys, so the caller can try other mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layout id, so a key above 0 means the layout
        // belongs to this module.
        int localizedLayoutId = layoutKeys.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once and compared as a string in the case for this key.
            final Object tag = view.getTag();
            // A layout of this module inflated without its tag is an error, whereas a foreign
            // layout never gets here and just yields null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: it accepts only its own layout's tag and otherwise
            // breaks out to the IllegalArgumentException below the switch.
            switch (localizedLayoutId) {
                // Case labels are the local keys from layoutKeys, so key 1 here is
                // dp_bubble_popup_window because layoutKeys gave it 1.
                case 1:
                    if ("layout/dp_bubble_popup_window_0".equals(tag)) {
                        return new app.databinding.BubblePopupWindowBindingImpl(dataBindingComponent, view);
                    }
                    // This is break and not return, so a wrong tag reaches the exception that
                    // names the layout.
                    break;
                case 2:
                    if ("layout/dp_button_container_0".equals(tag)) {
                        return new app.databinding.ButtonContainerBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 3:
                    if ("layout/dp_card_title_view_0".equals(tag)) {
                        return new app.databinding.CardTitleViewBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 4:
                    if ("layout/dp_combine_button_0".equals(tag)) {
                        // Binding class names do not follow layout names, so the pairing of layout
                        // to class lives only in this switch; dp_combine_button, for one, gets
                        // DialogButtonsBindingImpl.
                        return new app.databinding.DialogButtonsBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 5:
                    if ("layout/dp_confirm_dialog_content_0".equals(tag)) {
                        return new app.databinding.ConfirmDialogContentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 6:
                    if ("layout/dp_content_title_view_0".equals(tag)) {
                        // dp_content_title_view is paired with ListCellWithRightBindingImpl and
                        // not with a class named after it, so match by case key, not by name, when
                        // editing.
                        return new app.databinding.ListCellWithRightBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 7:
                    if ("layout/dp_dialog_bottom_0".equals(tag)) {
                        return new app.databinding.DialogBottomBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 8:
                    if ("layout/dp_dialog_pattern_0".equals(tag)) {
                        return new app.databinding.DialogPatternBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 9:
                    if ("layout/dp_edit_text_0".equals(tag)) {
                        return new app.databinding.EditTextBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 10:
                    if ("layout/dp_edit_text_left_0".equals(tag)) {
                        return new app.databinding.EditTextLeftBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 11:
                    if ("layout/dp_edit_text_middle_0".equals(tag)) {
                        return new app.databinding.EditTextMiddleBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 12:
                    if ("layout/dp_edit_text_right_0".equals(tag)) {
                        return new app.databinding.EditTextRightBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 13:
                    if ("layout/dp_event_badge_0".equals(tag)) {
                        return new app.databinding.EventBadgeBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 14:
                    if ("layout/dp_general_list_cell_0".equals(tag)) {
                        // GeneralListCellBinding2 serves dp_general_list_cell here, while
                        // GeneralListCellBindingImpl serves dp_list_dialog_content_item in case
                        // 21; the two must not be swapped.
                        return new app.databinding.GeneralListCellBinding2(dataBindingComponent, view);
                    }
                    break;
                case 15:
                    if ("layout/dp_general_list_cell_right_0".equals(tag)) {
                        return new app.databinding.GeneralListCellRightBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 16:
                    if ("layout/dp_input_dialog_content_0".equals(tag)) {
                        return new app.databinding.InputDialogContentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 17:
                    if ("layout/dp_line_tab_view_0".equals(tag)) {
                        return new app.databinding.LineTabViewBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 18:
                    if ("layout/dp_list_cell_header_0".equals(tag)) {
                        return new app.databinding.ListCellHeaderBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 19:
                    if ("layout/dp_list_desc_item_view_0".equals(tag)) {
                        return new app.databinding.DescItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 20:
                    if ("layout/dp_list_dialog_content_0".equals(tag)) {
                        return new app.databinding.ListDialogContentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 21:
                    if ("layout/dp_list_dialog_content_item_0".equals(tag)) {
                        return new app.databinding.GeneralListCellBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 22:
                    if ("layout/dp_load_more_footer_view_0".equals(tag)) {
                        return new app.databinding.LoadMoreFooterBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 23:
                    if ("layout/dp_popup_menu_view_0".equals(tag)) {
                        return new app.databinding.PopupMenuViewBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 24:
                    if ("layout/dp_radio_list_dialog_bottom_0".equals(tag)) {
                        return new app.databinding.RadioListDialogBottomBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 25:
                    if ("layout/dp_search_title_bar_0".equals(tag)) {
                        return new app.databinding.NavSearchBarBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 26:
                    if ("layout/dp_search_view_0".equals(tag)) {
                        return new app.databinding.SearchViewBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 27:
                    if ("layout/dp_step_indicator_view_0".equals(tag)) {
                        return new app.databinding.LinearRootBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 28:
                    if ("layout/dp_tab_title_bar_0".equals(tag)) {
                        // dp_tab_title_bar is bound by SubTabBindingImpl, and dp_search_title_bar
                        // by NavSearchBarBindingImpl in case 25.
                        return new app.databinding.SubTabBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 29:
                    if ("layout/dp_title_bar_0".equals(tag)) {
                        return new app.databinding.TitleBarBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 30:
                    // drag_content and radio_card lack the dp_ prefix but follow the same tag
                    // rule.
                    if ("layout/drag_content_0".equals(tag)) {
                        return new app.databinding.DragContentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 31:
                    if ("layout/radio_card_0".equals(tag)) {
                        return new app.databinding.RadioCardBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // The cases jump from 31 to 33: key 32, the merge layout, has no case and so falls
                // to default.
                case 33:
                    if ("layout/dp_popup_menu_view_item_0".equals(tag)) {
                        return new app.databinding.PopupMenuViewItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Returns null without a tag check, so key 32 reaching this overload yields null
                // rather than an exception.
                default:
                    return null;
            }
            // Reached only when a case's tag did not match. For example, key 9 with tag
            // "layout/dp_edit_text_1" gives "The tag for dp_edit_text is invalid. Received:
            // layout/dp_edit_text_1".
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[localizedLayoutId - 1]
                    + " is invalid. Received: " + tag);
        }
        // Null tells the caller that this module has no binding for the layout.
        return null;
    }

    /**
     * Binds a layout whose content has several root views, passed in order; only
     * dp_warning_tip_view is handled here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int layoutId) {
        // Any layout of this module whose first root has no tag throws here, not only the merge
        // layout; a foreign layout, a null array or an empty one passes through to the null
        // result.
        if (view != null && view.length != 0 && layoutKeys.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // dp_warning_tip_view is a <merge>: its roots are bound together.
        if (view != null && view.length != 0 && layoutKeys.get(layoutId) == 32
                && "layout/dp_warning_tip_view_0".equals(view[0].getTag())) {
            // All roots go to one binding. On key 32 with any other tag, the code falls through to
            // null instead of throwing as the single-view path does.
            return new app.databinding.WarningTipViewBindingImpl(dataBindingComponent, view);
        }
        // Null as well for single-root layouts of this module, which the other overload binds.
        return null;
    }

    /**
     * Reverses the tag table: "layout/dp_title_bar_0" gives R.layout.dp_title_bar, and a tag from
     * another module gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which means no layout.
        return tag != null ? LayoutIds.layoutIds.getOrDefault(tag, 0) : 0;
    }

    /**
     * Returns null for every localId, so no variable name ever comes from this mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The variable ids are the base module's; its mapper names them.
        return null;
    }

    /**
     * Makes a new list with one entry on each call; the androidx base-adapters mapper it holds is
     * the next one data binding asks about layouts and ids not handled here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added next.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
