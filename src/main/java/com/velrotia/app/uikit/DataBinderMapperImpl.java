/*
 * Turns a layout id plus an inflated root view into the matching ViewDataBinding for this
 * package's layouts. LAYOUT_CODES first maps the incoming layoutId to a dense internal id from 1
 * to 122. getDataBinder then checks that the root view's tag is the exact "layout/<name>_0" string
 * expected for that layout, and one of three switch helpers, chosen by blocks of fifty ids, builds
 * the binding. A second getDataBinder overload serves the seven widget layouts whose bindings are
 * built from an array of root views. LayoutIdMap runs the reverse lookup from tag to layoutId for
 * getLayoutId, and BrIdNameMap turns binding-variable ids into names. All tables are filled in
 * static initializers and only read afterwards, so no setup call is needed before any lookup.
 */
package com.velrotia.app.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platimpl.serviceconnector.chargeone.MapEntryPutter;
import app.uikit.databinding.CheckItemBinding;
import app.uikit.databinding.DateTimeWheelBinding;
import app.uikit.databinding.InfoFillItemBinding;
import app.uikit.databinding.CardSettingBinding;
import app.uikit.databinding.StepItemBinding;
import app.uikit.databinding.ConfigItemBinding;
import app.uikit.databinding.InputEditBinding;
import app.uikit.databinding.LabelIconBinding;
import app.uikit.databinding.WifiConnectBinding;
import app.uikit.databinding.CheckBoxItemBinding;
import app.uikit.databinding.PrivacyChangeDialogBinding2;
import app.uikit.databinding.InfoFillItemBinding3;
import app.uikit.databinding.CheckItemBinding2;
import app.uikit.databinding.StepItemBinding2;
import app.uikit.databinding.ConfigItemSelectBinding;
import app.uikit.databinding.EditImageBinding;
import app.uikit.databinding.FlowItemBinding;
import app.uikit.databinding.ResultBinding;
import app.uikit.databinding.ToolbarContainerBinding;
import app.uikit.databinding.FilterListBinding;
import app.uikit.databinding.CardItemBinding;
import app.uikit.databinding.InfoFillItemBinding4;
import app.uikit.databinding.FlowItemBinding2;
import app.uikit.databinding.HeadBinding;
import app.uikit.databinding.SwitchItemBinding;
import app.uikit.databinding.ErrorTipEditBinding;
import app.uikit.databinding.KpiInfoItemBindingImpl;
import app.uikit.databinding.SearchBarBindingImpl;
import app.uikit.databinding.NetworkBannerBinding;
import app.uikit.databinding.CheckBoxItemBinding2;
import app.uikit.databinding.FileItemBinding;
import app.uikit.databinding.InfoFillBinding;
import app.uikit.databinding.FootLineBinding;
import app.uikit.databinding.TwoTextBinding;
import app.uikit.databinding.PermissionDialogBinding;
import app.uikit.databinding.EditTipBinding;
import app.uikit.databinding.GenericItemBinding2;
import app.uikit.databinding.RegionSelectBindingImpl;
import app.uikit.databinding.LabelBindingImpl;
import app.uikit.databinding.RegionSelectBinding;
import app.uikit.databinding.FilterPopWindowBinding;
import app.uikit.databinding.FileListBinding;
import app.uikit.databinding.NormalChoiceItemBinding;
import app.uikit.databinding.AlphaTextBinding;
import app.uikit.databinding.LoadingFooterBinding;
import app.uikit.databinding.LoadingAnimationBinding;
import app.uikit.databinding.EditTextBinding;
import app.uikit.databinding.SectionTitleBinding;
import app.uikit.databinding.HeaderTitleBinding;
import app.uikit.databinding.StepIndicatorBinding;
import app.uikit.databinding.MenuRecyclerBinding;
import app.uikit.databinding.TimePickerBinding2;
import app.uikit.databinding.ImageItemBinding;
import app.uikit.databinding.IndicatorViewPagerBinding;
import app.uikit.databinding.FunItemBinding;
import app.uikit.databinding.FragmentContainerBinding2;
import app.uikit.databinding.PasswordEditBinding;
import app.uikit.databinding.RadiusCardBinding;
import app.uikit.databinding.ItemTitleValueBinding;
import app.uikit.databinding.StepIndicatorBinding2;
import app.uikit.databinding.CheckItemBinding3;
import app.uikit.databinding.RecyclerBinding;
import app.uikit.databinding.BluetoothScanItemBinding;
import app.uikit.databinding.ParamsConfigBinding;
import app.uikit.databinding.InputFieldBinding;
import app.uikit.databinding.SearchHistoryBinding;
import app.uikit.databinding.CheckRadioItemBinding;
import app.uikit.databinding.NumberPickerDialogBinding;
import app.uikit.databinding.StepIndicatorBinding3;
import app.uikit.databinding.CheckItemBinding4;
import app.uikit.databinding.FunItemBinding2;
import app.uikit.databinding.AlarmSummaryBinding;
import app.uikit.databinding.PicBottomMenuItemBinding;
import app.uikit.databinding.ContactTypeItemBinding;
import app.uikit.databinding.AppSelectTabBinding;
import app.uikit.databinding.FragmentContainerBinding3;
import app.uikit.databinding.CheckItemBindingImpl;
import app.uikit.databinding.WebViewBindingImpl;
import app.uikit.databinding.CheckDataBindingImpl;
import app.uikit.databinding.FunHeaderItemBindingImpl;
import app.uikit.databinding.UikitItemCardEfficiencyBinding;
import app.uikit.databinding.UikitItemNormalEditDialogBinding;
import app.uikit.databinding.UikitNonetViewBinding;
import app.uikit.databinding.UikitSelectPicDialogBinding;
import app.uikit.databinding.LayoutCommonPlaceholderBinding;
import app.uikit.databinding.TermPolicyDialogBinding;
import app.uikit.databinding.AuthenticationPdBinding;
import app.uikit.databinding.CommonDialogBinding;
import app.uikit.databinding.FunItemBinding3;
import app.uikit.databinding.EnvCardBinding;
import app.uikit.databinding.PicBottomMenuBinding;
import app.uikit.databinding.NetworkSetupBinding;
import app.uikit.databinding.ListContainerBinding;
import app.uikit.databinding.TitleContentBinding;
import app.uikit.databinding.FileItemBinding3;
import app.uikit.databinding.RadioDialogBinding;
import app.uikit.databinding.CommonDialogBinding2;
import app.uikit.databinding.CheckItemBinding5;
import app.uikit.databinding.UikitItemCardMaintenanceBinding;
import app.uikit.databinding.UikitItemNormalTipCheckDialogBinding;
import app.uikit.databinding.UikitObtainVerifyCodeInputLayoutBinding;
import app.uikit.databinding.UikitTimePickerDialogBinding;
import app.uikit.databinding.PliPopupWindowInfoFillItemTipsBinding;
import app.uikit.databinding.FileManagerBinding2;
import app.uikit.databinding.UikitBottomButtonBinding;
import app.uikit.databinding.UikitCommonSearchLayoutBinding;
import app.uikit.databinding.UikitInfoFillDescBinding;
import app.uikit.databinding.UikitItemCardNameValueBinding;
import app.uikit.databinding.UikitItemOptionAreaDropBinding;
import app.uikit.databinding.UikitParamSetAdapter2GroupBinding;
import app.uikit.databinding.UikitWidgetCheckBoxBinding;
import app.uikit.databinding.PmCommonConfigurableItemViewBinding;
import app.uikit.databinding.TextStatusBinding;
import app.uikit.databinding.CommonDialogBinding3;
import app.uikit.databinding.ConfirmDialogBinding2;
import app.uikit.databinding.DropItemBinding;
import app.uikit.databinding.InfoItemBinding;
import app.uikit.databinding.SelectPicItemBinding;
import app.uikit.databinding.CommonSettingItemBinding;
import app.uikit.databinding.InputEditBinding2;
import app.uikit.databinding.FragmentContainerBinding4;
import app.uikit.databinding.IconEnergyFlowBinding2;
import app.uikit.databinding.MainNavigationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data binding runtime reaches it through
 * getDataBinder, getLayoutId, convertBrIdToString and collectDependencies. Every lookup reads
 * static tables only, so an instance carries no state of its own and any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal id 27 for uikit_activity_intermidiate; (27 - 1) / 50 = 0 routes it to
   * createBindingFor1To50, which builds WifiConnectBinding.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_INTERMIDIATE = 27;

  /**
   * Id 79 for uikit_item_choice; (79 - 1) / 50 = 1 sends it to createBindingFor51To100, where it
   * becomes CheckItemBinding2.
   */
  public static final int LAYOUT_UIKIT_ITEM_CHOICE = 79;

  /**
   * Id 28 for uikit_activity_response_result, bound as ResultBinding in the first block of fifty.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_RESPONSE_RESULT = 28;

  /**
   * Id 80 for uikit_item_flow_view, bound as FlowItemBinding2; item_flow_view_text at id 15 is a
   * different layout and yields FlowItemBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_FLOW_VIEW = 80;

  /**
   * Id 29 for uikit_activity_search; createBindingFor1To50 builds SearchBarBindingImpl for it.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_SEARCH = 29;

  /**
   * Id 81 for uikit_item_foot_select_dialog, bound as FootLineBinding by createBindingFor51To100.
   */
  public static final int LAYOUT_UIKIT_ITEM_FOOT_SELECT_DIALOG = 81;

  /**
   * Id 30 for uikit_activity_select_region, the only layout with two accepted tags: the portrait
   * tag gives RegionSelectBindingImpl and the layout-land tag gives RegionSelectBinding.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_SELECT_REGION = 30;

  /**
   * Id 82 for uikit_item_head_select_dialog, bound as AlphaTextBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_HEAD_SELECT_DIALOG = 82;

  /**
   * Id 31 for uikit_activity_step_base, bound as StepIndicatorBinding; its ux1 and ux2 variants
   * follow at 32 and 33.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_STEP_BASE = 31;

  /**
   * Id 83 for uikit_item_img_select_dialog, bound as IndicatorViewPagerBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_IMG_SELECT_DIALOG = 83;

  /**
   * Id 32, the ux1 step-base variant, bound as StepIndicatorBinding2.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_STEP_BASE_UX1 = 32;

  /**
   * Id 84 for uikit_item_normal_2_edit_dialog, bound as ParamsConfigBinding in the 51-to-100
   * block.
   */
  public static final int LAYOUT_UIKIT_ITEM_NORMAL_2_EDIT_DIALOG = 84;

  /**
   * Id 33, the ux2 step-base variant, bound as StepIndicatorBinding3.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_STEP_BASE_UX2 = 33;

  /**
   * Id 85 for uikit_item_normal_choose_select_dialog, bound as PicBottomMenuItemBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_NORMAL_CHOOSE_SELECT_DIALOG = 85;

  /**
   * Id 34 for uikit_activity_web, bound as WebViewBindingImpl.
   */
  public static final int LAYOUT_UIKIT_ACTIVITY_WEB = 34;

  /**
   * Id 86 for uikit_item_normal_edit_dialog, bound as UikitItemNormalEditDialogBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_NORMAL_EDIT_DIALOG = 86;

  /**
   * Id 35 for uikit_authentication_dialog, bound as AuthenticationPdBinding.
   */
  public static final int LAYOUT_UIKIT_AUTHENTICATION_DIALOG = 35;

  /**
   * Id 87 for uikit_item_normal_text_dialog, bound as PicBottomMenuBinding, which is a different
   * class from the PicBottomMenuItemBinding used for id 85.
   */
  public static final int LAYOUT_UIKIT_ITEM_NORMAL_TEXT_DIALOG = 87;

  /**
   * Id 36 for uikit_base_confirm_dialog, bound as RadioDialogBinding.
   */
  public static final int LAYOUT_UIKIT_BASE_CONFIRM_DIALOG = 36;

  /**
   * Id 88 for uikit_item_normal_tip_check_dialog, bound as UikitItemNormalTipCheckDialogBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_NORMAL_TIP_CHECK_DIALOG = 88;

  /**
   * Id 37 for uikit_bottom_button, bound as UikitBottomButtonBinding.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_BUTTON = 37;

  /**
   * Id 89 for uikit_item_option_area_drop, bound as UikitItemOptionAreaDropBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_OPTION_AREA_DROP = 89;

  /**
   * Id 38 for uikit_bottom_common_dialog, bound as CommonDialogBinding3; the ux2 dialog layouts at
   * 48 and 49 use CommonDialogBinding and CommonDialogBinding2.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_COMMON_DIALOG = 38;

  /**
   * Id 90 for uikit_item_pic_select, bound as SelectPicItemBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_PIC_SELECT = 90;

  /**
   * Ids 39 to 42 are the four uikit_bottom_filter_choice layouts; 39, the fixed item, is bound as
   * CheckItemBinding.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_FIXED_ITEM = 39;

  /**
   * Id 91 for uikit_item_step_indicator, bound as StepItemBinding; its ux1 variant at 92 uses
   * StepItemBinding2.
   */
  public static final int LAYOUT_UIKIT_ITEM_STEP_INDICATOR = 91;

  /**
   * Id 40, the filter-choice flow item, bound as CheckBoxItemBinding.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_FLOW_ITEM = 40;

  /**
   * Id 92, the ux1 step indicator item, bound as StepItemBinding2.
   */
  public static final int LAYOUT_UIKIT_ITEM_STEP_INDICATOR_UX1 = 92;

  /**
   * Id 41, the filter-choice layout that holds the items, bound as FilterListBinding.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_LAYOUT = 41;

  /**
   * Id 93 for uikit_item_tip_head_dialog, bound as HeadBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_TIP_HEAD_DIALOG = 93;

  /**
   * Id 42, the filter-choice match item, bound as CheckBoxItemBinding2.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_MATCH_ITEM = 42;

  /**
   * Id 94 for uikit_item_top_value_bottom_name, bound as TwoTextBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_TOP_VALUE_BOTTOM_NAME = 94;

  /**
   * Id 43 for uikit_bottom_filter_panel, bound as FilterPopWindowBinding.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_FILTER_PANEL = 43;

  /**
   * Id 95 for uikit_load_more_view, bound as LoadingFooterBinding.
   */
  public static final int LAYOUT_UIKIT_LOAD_MORE_VIEW = 95;

  /**
   * Id 44 for uikit_bottom_linearn_list_dialog, bound as MenuRecyclerBinding.
   */
  public static final int LAYOUT_UIKIT_BOTTOM_LINEARN_LIST_DIALOG = 44;

  /**
   * Id 96 for uikit_me_setting_item, bound as FunItemBinding; the fun grid and row items at 59 and
   * 61 use FunItemBinding2 and FunItemBinding3.
   */
  public static final int LAYOUT_UIKIT_ME_SETTING_ITEM = 96;

  /**
   * Ids 45 to 47 are the three check-list dialog layouts; 45, the checkbox variant, is bound as
   * CheckItemBinding3.
   */
  public static final int LAYOUT_UIKIT_CHECK_LIST_DIALOG_CHECKBOX = 45;

  /**
   * Id 97 for uikit_multi_function_item, bound as InputFieldBinding.
   */
  public static final int LAYOUT_UIKIT_MULTI_FUNCTION_ITEM = 97;

  /**
   * Id 46, the radio check-list dialog, bound as CheckItemBinding4.
   */
  public static final int LAYOUT_UIKIT_CHECK_LIST_DIALOG_RADIO = 46;

  /**
   * Id 98 for uikit_no_right_apply_adapter_item, bound as ContactTypeItemBinding.
   */
  public static final int LAYOUT_UIKIT_NO_RIGHT_APPLY_ADAPTER_ITEM = 98;

  /**
   * Id 47, the short-checkbox check-list dialog, bound as CheckDataBindingImpl.
   */
  public static final int LAYOUT_UIKIT_CHECK_LIST_DIALOG_SHORT_CHECKBOX = 47;

  /**
   * Id 99 for uikit_nonet_view, bound as UikitNonetViewBinding.
   */
  public static final int LAYOUT_UIKIT_NONET_VIEW = 99;

  /**
   * Id 48 for uikit_common_dialog_ux2_msg, bound as CommonDialogBinding.
   */
  public static final int LAYOUT_UIKIT_COMMON_DIALOG_UX2_MSG = 48;

  /**
   * Id 100, the top of the middle block: (100 - 1) / 50 = 1, so uikit_nonet_view_small still goes
   * to createBindingFor51To100 and becomes NetworkSetupBinding.
   */
  public static final int LAYOUT_UIKIT_NONET_VIEW_SMALL = 100;

  /**
   * Id 49 for uikit_common_dialog_ux2_second_challenge, bound as CommonDialogBinding2.
   */
  public static final int LAYOUT_UIKIT_COMMON_DIALOG_UX2_SECOND_CHALLENGE = 49;

  /**
   * Id 101, the first of the last block: (101 - 1) / 50 = 2 sends
   * uikit_obtain_verify_code_input_layout to createBindingFor101To122, which builds
   * UikitObtainVerifyCodeInputLayoutBinding.
   */
  public static final int LAYOUT_UIKIT_OBTAIN_VERIFY_CODE_INPUT_LAYOUT = 101;

  /**
   * Id 50, the top of the first block: (50 - 1) / 50 = 0 keeps uikit_common_search_layout in
   * createBindingFor1To50, bound as UikitCommonSearchLayoutBinding.
   */
  public static final int LAYOUT_UIKIT_COMMON_SEARCH_LAYOUT = 50;

  /**
   * Ids 102 to 106 are the five param_set_adapter2 layouts; 102, the group row, is bound as
   * UikitParamSetAdapter2GroupBinding.
   */
  public static final int LAYOUT_UIKIT_PARAM_SET_ADAPTER2_GROUP = 102;

  /**
   * Id 51, the first of the middle block: (51 - 1) / 50 = 1, so uikit_dialog_config_confirm_info
   * goes to createBindingFor51To100 and becomes ConfirmDialogBinding2.
   */
  public static final int LAYOUT_UIKIT_DIALOG_CONFIG_CONFIRM_INFO = 51;

  /**
   * Id 103, the param_set_adapter2 input row, bound as CommonSettingItemBinding.
   */
  public static final int LAYOUT_UIKIT_PARAM_SET_ADAPTER2_INPUT = 103;

  /**
   * Id 52 for uikit_dialog_date_or_time_picker, bound as DateTimeWheelBinding;
   * date_and_time_picker at id 7 uses NumberPickerDialogBinding instead.
   */
  public static final int LAYOUT_UIKIT_DIALOG_DATE_OR_TIME_PICKER = 52;

  /**
   * Id 104 for uikit_param_set_adapter2_pd, bound as ConfigItemBinding; the constant's name has no
   * UIKIT_ segment, while the layout's tag string still starts with uikit_.
   */
  public static final int LAYOUT_PARAM_SET_ADAPTER2_PD = 104;

  /**
   * Id 1 is the lowest value LAYOUT_CODES stores, here for base_bottom_tab_layout, bound as
   * MainNavigationBinding. No layout gets 0, because 0 is what SparseIntArray.get returns for a
   * missing key.
   */
  public static final int LAYOUT_BASE_BOTTOM_TAB_LAYOUT = 1;

  /**
   * Id 53 for uikit_dialog_privacy_change, bound as PrivacyChangeDialogBinding2;
   * dialog_privacy_statement at id 9 uses TermPolicyDialogBinding.
   */
  public static final int LAYOUT_UIKIT_DIALOG_PRIVACY_CHANGE = 53;

  /**
   * Id 105, the param_set_adapter2 select row, bound as ConfigItemSelectBinding.
   */
  public static final int LAYOUT_UIKIT_PARAM_SET_ADAPTER2_SELECT = 105;

  /**
   * Id 2 for base_main_layout, bound as ToolbarContainerBinding.
   */
  public static final int LAYOUT_BASE_MAIN = 2;

  /**
   * Id 54 for uikit_empty_guide, bound as CardItemBinding.
   */
  public static final int LAYOUT_UIKIT_EMPTY_GUIDE = 54;

  /**
   * Id 106, the param_set_adapter2 switch row, bound as SwitchItemBinding.
   */
  public static final int LAYOUT_UIKIT_PARAM_SET_ADAPTER2_SWITCH = 106;

  /**
   * Id 55 for uikit_file_item_v2, bound as FileItemBinding, while file_item at id 10 uses
   * FileItemBinding3.
   */
  public static final int LAYOUT_UIKIT_FILE_ITEM_V2 = 55;

  /**
   * Id 107 for uikit_permission_reason_dialog, bound as PermissionDialogBinding;
   * permission_reason_dialog without the prefix is a separate layout at id 23, bound as
   * TitleContentBinding.
   */
  public static final int LAYOUT_UIKIT_PERMISSION_REASON_DIALOG = 107;

  /**
   * Id 3 for binding_toolbar_layout, bound as NetworkBannerBinding.
   */
  public static final int LAYOUT_BINDING_TOOLBAR = 3;

  /**
   * Id 56 for uikit_file_manager_v2, bound as FileListBinding; file_manager at id 11 uses
   * FileManagerBinding2.
   */
  public static final int LAYOUT_UIKIT_FILE_MANAGER_V2 = 56;

  /**
   * Id 108 for uikit_popup_window_loading_view, bound as LoadingAnimationBinding.
   */
  public static final int LAYOUT_UIKIT_POPUP_WINDOW_LOADING_VIEW = 108;

  /**
   * Id 4 for chart_marker_value_item, bound as LabelBindingImpl.
   */
  public static final int LAYOUT_CHART_MARKER_VALUE_ITEM = 4;

  /**
   * Id 57 for uikit_fragment_time_picker, bound as TimePickerBinding2; uikit_time_picker_dialog at
   * id 114 uses UikitTimePickerDialogBinding.
   */
  public static final int LAYOUT_UIKIT_FRAGMENT_TIME_PICKER = 57;

  /**
   * Id 109 for uikit_rescard_fragment_container_no_card, bound as FragmentContainerBinding2.
   */
  public static final int LAYOUT_UIKIT_RESCARD_FRAGMENT_CONTAINER_NO_CARD = 109;

  /**
   * Id 5 for common_configurable_header_view, bound as HeaderTitleBinding.
   */
  public static final int LAYOUT_COMMON_CONFIGURABLE_HEADER_VIEW = 5;

  /**
   * Id 58 for uikit_fun_fragment_layout, bound as RecyclerBinding.
   */
  public static final int LAYOUT_UIKIT_FUN_FRAGMENT_LAYOUT = 58;

  /**
   * Id 110 for uikit_search_with_history, bound as SearchHistoryBinding.
   */
  public static final int LAYOUT_UIKIT_SEARCH_WITH_HISTORY = 110;

  /**
   * Id 6 for common_configurable_item_view, bound as ItemTitleValueBinding; the pm_ layout at id
   * 25 has its own PmCommonConfigurableItemViewBinding.
   */
  public static final int LAYOUT_COMMON_CONFIGURABLE_ITEM_VIEW = 6;

  /**
   * Id 59 for uikit_fun_grid_item, bound as FunItemBinding2.
   */
  public static final int LAYOUT_UIKIT_FUN_GRID_ITEM = 59;

  /**
   * Id 111 for uikit_select_app_or_history, bound as AppSelectTabBinding.
   */
  public static final int LAYOUT_UIKIT_SELECT_APP_OR_HISTORY = 111;

  /**
   * Id 7 for date_and_time_picker, bound as NumberPickerDialogBinding.
   */
  public static final int LAYOUT_DATE_AND_TIME_PICKER = 7;

  /**
   * Id 60 for uikit_fun_header_item, bound as FunHeaderItemBindingImpl.
   */
  public static final int LAYOUT_UIKIT_FUN_HEADER_ITEM = 60;

  /**
   * Id 112 for uikit_select_pic_dialog, bound as UikitSelectPicDialogBinding.
   */
  public static final int LAYOUT_UIKIT_SELECT_PIC_DIALOG = 112;

  /**
   * Id 8 for dialog_background_active_optimize, bound as CheckItemBindingImpl.
   */
  public static final int LAYOUT_DIALOG_BACKGROUND_ACTIVE_OPTIMIZE = 8;

  /**
   * Id 61 for uikit_fun_row_item, bound as FunItemBinding3.
   */
  public static final int LAYOUT_UIKIT_FUN_ROW_ITEM = 61;

  /**
   * Id 113 for uikit_single_choice_pop, bound as ListContainerBinding.
   */
  public static final int LAYOUT_UIKIT_SINGLE_CHOICE_POP = 113;

  /**
   * Id 9 for dialog_privacy_statement, bound as TermPolicyDialogBinding.
   */
  public static final int LAYOUT_DIALOG_PRIVACY_STATEMENT = 9;

  /**
   * Ids 62 to 68 are the seven uikit_info_fill layouts; 62, the check box, is bound as
   * CheckItemBinding5.
   */
  public static final int LAYOUT_UIKIT_INFO_FILL_CHECK_BOX = 62;

  /**
   * Id 114 for uikit_time_picker_dialog, the last single-view layout before the widget range that
   * both getDataBinder overloads serve.
   */
  public static final int LAYOUT_UIKIT_TIME_PICKER_DIALOG = 114;

  /**
   * Id 10 for file_item, bound as FileItemBinding3.
   */
  public static final int LAYOUT_FILE_ITEM = 10;

  /**
   * Id 63, the info-fill description, bound as UikitInfoFillDescBinding.
   */
  public static final int LAYOUT_UIKIT_INFO_FILL_DESC = 63;

  /**
   * Id 115 for uikit_widget_check_box, the first of seven ids, 115 to 121, that both getDataBinder
   * overloads serve; the single-view path wraps the one view in a one-element array.
   */
  public static final int LAYOUT_UIKIT_WIDGET_CHECK_BOX = 115;

  /**
   * Id 11 for file_manager, bound as FileManagerBinding2.
   */
  public static final int LAYOUT_FILE_MANAGER = 11;

  /**
   * Id 64, the info-fill drop item, bound as DropItemBinding.
   */
  public static final int LAYOUT_UIKIT_INFO_FILL_DROP_ITEM = 64;

  /**
   * Id 116, the linear error-tips text view widget, bound as InputEditBinding2 from a View array.
   */
  public static final int LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_LINEAR = 116;

  /**
   * Id 12 for file_path_item, bound as TextStatusBinding.
   */
  public static final int LAYOUT_FILE_PATH_ITEM = 12;

  /**
   * Id 65, the info-fill header, bound as InfoFillItemBinding.
   */
  public static final int LAYOUT_UIKIT_INFO_FILL_HEADER = 65;

  /**
   * Id 117, the white error-tips text view widget, bound as InputEditBinding from a View array.
   */
  public static final int LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_WHITE = 117;

  /**
   * Id 13 for icon_energy_flow, bound as IconEnergyFlowBinding2.
   */
  public static final int LAYOUT_ICON_ENERGY_FLOW = 13;

  /**
   * Id 66, the info-fill item, bound as InfoFillItemBinding3.
   */
  public static final int LAYOUT_UIKIT_INFO_FILL_ITEM = 66;

  /**
   * Id 118, the image verify edit view widget, bound as EditImageBinding from a View array.
   */
  public static final int LAYOUT_UIKIT_WIDGET_IMAGE_VERIFY_EDIT_VIEW = 118;

  /**
   * Id 14 for item_dp_popup_menu_view, bound as LabelIconBinding.
   */
  public static final int LAYOUT_ITEM_DP_POPUP_MENU_VIEW = 14;

  /**
   * Id 67, the info-fill sub header, bound as InfoFillItemBinding4.
   */
  public static final int LAYOUT_UIKIT_INFO_FILL_SUB_HEADER = 67;

  /**
   * Id 119, the linear password edit view widget, bound as ErrorTipEditBinding from a View array.
   */
  public static final int LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_LINEAR = 119;

  /**
   * Id 15 for item_flow_view_text, bound as FlowItemBinding.
   */
  public static final int LAYOUT_ITEM_FLOW_VIEW_TEXT = 15;

  /**
   * Id 68, the info-fill summary, bound as InfoFillBinding.
   */
  public static final int LAYOUT_UIKIT_INFO_FILL_SUMMARY = 68;

  /**
   * Id 120, the white password edit view widget, bound as EditTipBinding from a View array.
   */
  public static final int LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_WHITE = 120;

  /**
   * Id 16 for item_kpi_section_item, bound as KpiInfoItemBindingImpl.
   */
  public static final int LAYOUT_ITEM_KPI_SECTION_ITEM = 16;

  /**
   * Id 69 for uikit_item_associate_site_dialog, bound as NormalChoiceItemBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_ASSOCIATE_SITE_DIALOG = 69;

  /**
   * Id 121, the last multi-view widget, the verify code edit view, bound as EditTextBinding from a
   * View array.
   */
  public static final int LAYOUT_UIKIT_WIDGET_VERIFY_CODE_EDIT_VIEW = 121;

  /**
   * Id 17 for item_multi_type_generic_item, bound as GenericItemBinding2; the generic section at
   * id 18 uses SectionTitleBinding.
   */
  public static final int LAYOUT_ITEM_MULTI_TYPE_GENERIC_ITEM = 17;

  /**
   * Id 70 for uikit_item_banner_img, bound as ImageItemBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_BANNER_IMG = 70;

  /**
   * Id 122, the highest, for view_common_setting_edit; (122 - 1) / 50 = 2, and it is bound as
   * PasswordEditBinding from a single view, not an array.
   */
  public static final int LAYOUT_VIEW_COMMON_SETTING_EDIT = 122;

  /**
   * Id 18 for item_multi_type_generic_section, bound as SectionTitleBinding.
   */
  public static final int LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION = 18;

  /**
   * Id 71 for uikit_item_bluetooth_device, bound as BluetoothScanItemBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_BLUETOOTH_DEVICE = 71;

  /**
   * Id 19 for item_pop_menu, bound as RadiusCardBinding.
   */
  public static final int LAYOUT_ITEM_POP_MENU = 19;

  /**
   * Ids 72 to 78 are the uikit_item_card layouts; 72, the alarm card, is bound as
   * AlarmSummaryBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_CARD_ALARM = 72;

  /**
   * Id 20 for item_tree_node, bound as CheckRadioItemBinding.
   */
  public static final int LAYOUT_ITEM_TREE_NODE = 20;

  /**
   * Id 73, the efficiency card, bound as UikitItemCardEfficiencyBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_CARD_EFFICIENCY = 73;

  /**
   * Id 21 for landscape_activity, bound as FragmentContainerBinding3.
   */
  public static final int LAYOUT_LANDSCAPE_ACTIVITY = 21;

  /**
   * Id 74, the env card, bound as EnvCardBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_CARD_ENV = 74;

  /**
   * Id 22 for layout_common_placeholder, bound as LayoutCommonPlaceholderBinding.
   */
  public static final int LAYOUT_COMMON_PLACEHOLDER = 22;

  /**
   * Id 75, the maintenance card, bound as UikitItemCardMaintenanceBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_CARD_MAINTENANCE = 75;

  /**
   * Id 23 for permission_reason_dialog, bound as TitleContentBinding.
   */
  public static final int LAYOUT_PERMISSION_REASON_DIALOG = 23;

  /**
   * Id 76, the name-value card, bound as UikitItemCardNameValueBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_CARD_NAME_VALUE = 76;

  /**
   * Id 24 for pli_popup_window_info_fill_item_tips, bound as
   * PliPopupWindowInfoFillItemTipsBinding.
   */
  public static final int LAYOUT_PLI_POPUP_WINDOW_INFO_FILL_ITEM_TIPS = 24;

  /**
   * Id 77, the two-line name-value card, bound as InfoItemBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_CARD_NAME_VALUE_TWO_LINE = 77;

  /**
   * Id 25 for pm_common_configurable_item_view, bound as PmCommonConfigurableItemViewBinding.
   */
  public static final int LAYOUT_PM_COMMON_CONFIGURABLE_ITEM_VIEW = 25;

  /**
   * Id 78, the setting card, bound as CardSettingBinding.
   */
  public static final int LAYOUT_UIKIT_ITEM_CARD_SETTING = 78;

  /**
   * Id 26 for uikit_acitivity_base_fragment_container, bound as FragmentContainerBinding4; the
   * uikit_activity_ layouts follow from id 27.
   */
  public static final int LAYOUT_UIKIT_ACITIVITY_BASE_FRAGMENT_CONTAINER = 26;

  /**
   * Keyed by layoutId, with the internal id as value; the capacity of 122 equals the number of
   * puts below. SparseIntArray.get returns 0 for an unknown key and no entry stores 0, so the > 0
   * test in getDataBinder separates layouts this class knows from all others.
   */
  public static final SparseIntArray LAYOUT_CODES = new SparseIntArray(122);

  static {
    // Entries run in alphabetical order of layout name and take internal ids 1 to 122 in that same
    // order. To keep that order when a layout is inserted in the middle, every later constant
    // shifts by one, and a case near 50 or 100 may move to a different helper.
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.base_bottom_tab_layout, LAYOUT_BASE_BOTTOM_TAB_LAYOUT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.base_main_layout, LAYOUT_BASE_MAIN);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.binding_toolbar_layout, LAYOUT_BINDING_TOOLBAR);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.chart_marker_value_item, LAYOUT_CHART_MARKER_VALUE_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.common_configurable_header_view, LAYOUT_COMMON_CONFIGURABLE_HEADER_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.common_configurable_item_view, LAYOUT_COMMON_CONFIGURABLE_ITEM_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.date_and_time_picker, LAYOUT_DATE_AND_TIME_PICKER);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.dialog_background_active_optimize, LAYOUT_DIALOG_BACKGROUND_ACTIVE_OPTIMIZE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.dialog_privacy_statement, LAYOUT_DIALOG_PRIVACY_STATEMENT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.file_item, LAYOUT_FILE_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.file_manager, LAYOUT_FILE_MANAGER);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.file_path_item, LAYOUT_FILE_PATH_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.icon_energy_flow, LAYOUT_ICON_ENERGY_FLOW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.item_dp_popup_menu_view, LAYOUT_ITEM_DP_POPUP_MENU_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.item_flow_view_text, LAYOUT_ITEM_FLOW_VIEW_TEXT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.item_kpi_section_item, LAYOUT_ITEM_KPI_SECTION_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.item_multi_type_generic_item, LAYOUT_ITEM_MULTI_TYPE_GENERIC_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.item_multi_type_generic_section, LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.item_pop_menu, LAYOUT_ITEM_POP_MENU);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.item_tree_node, LAYOUT_ITEM_TREE_NODE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.landscape_activity, LAYOUT_LANDSCAPE_ACTIVITY);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.layout_common_placeholder, LAYOUT_COMMON_PLACEHOLDER);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.permission_reason_dialog, LAYOUT_PERMISSION_REASON_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.pli_popup_window_info_fill_item_tips, LAYOUT_PLI_POPUP_WINDOW_INFO_FILL_ITEM_TIPS);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.pm_common_configurable_item_view, LAYOUT_PM_COMMON_CONFIGURABLE_ITEM_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_acitivity_base_fragment_container, LAYOUT_UIKIT_ACITIVITY_BASE_FRAGMENT_CONTAINER);
    // The uikit_ layouts begin here at id 27; the 26 entries above hold every layout without that
    // prefix, since they sort before it.
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_intermidiate, LAYOUT_UIKIT_ACTIVITY_INTERMIDIATE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_response_result, LAYOUT_UIKIT_ACTIVITY_RESPONSE_RESULT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_search, LAYOUT_UIKIT_ACTIVITY_SEARCH);
    // One key covers both the portrait and the landscape variant of this layout; the two are told
    // apart later by the view's tag, not by this table.
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_select_region, LAYOUT_UIKIT_ACTIVITY_SELECT_REGION);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_step_base, LAYOUT_UIKIT_ACTIVITY_STEP_BASE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_step_base_ux1, LAYOUT_UIKIT_ACTIVITY_STEP_BASE_UX1);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_step_base_ux2, LAYOUT_UIKIT_ACTIVITY_STEP_BASE_UX2);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_activity_web, LAYOUT_UIKIT_ACTIVITY_WEB);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_authentication_dialog, LAYOUT_UIKIT_AUTHENTICATION_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_base_confirm_dialog, LAYOUT_UIKIT_BASE_CONFIRM_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_button, LAYOUT_UIKIT_BOTTOM_BUTTON);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_common_dialog, LAYOUT_UIKIT_BOTTOM_COMMON_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_fixed_item, LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_FIXED_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_flow_item, LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_FLOW_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_layout, LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_LAYOUT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_match_item, LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_MATCH_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_filter_panel, LAYOUT_UIKIT_BOTTOM_FILTER_PANEL);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_bottom_linearn_list_dialog, LAYOUT_UIKIT_BOTTOM_LINEARN_LIST_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_check_list_dialog_checkbox, LAYOUT_UIKIT_CHECK_LIST_DIALOG_CHECKBOX);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_check_list_dialog_radio, LAYOUT_UIKIT_CHECK_LIST_DIALOG_RADIO);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_check_list_dialog_short_checkbox, LAYOUT_UIKIT_CHECK_LIST_DIALOG_SHORT_CHECKBOX);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_common_dialog_ux2_msg, LAYOUT_UIKIT_COMMON_DIALOG_UX2_MSG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_common_dialog_ux2_second_challenge, LAYOUT_UIKIT_COMMON_DIALOG_UX2_SECOND_CHALLENGE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_common_search_layout, LAYOUT_UIKIT_COMMON_SEARCH_LAYOUT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_dialog_config_confirm_info, LAYOUT_UIKIT_DIALOG_CONFIG_CONFIRM_INFO);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_dialog_date_or_time_picker, LAYOUT_UIKIT_DIALOG_DATE_OR_TIME_PICKER);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_dialog_privacy_change, LAYOUT_UIKIT_DIALOG_PRIVACY_CHANGE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_empty_guide, LAYOUT_UIKIT_EMPTY_GUIDE);
    // The v2 file layouts sit at 55 and 56, in the middle block, well away from file_item and
    // file_manager at 10 and 11, because ids follow name order.
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_file_item_v2, LAYOUT_UIKIT_FILE_ITEM_V2);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_file_manager_v2, LAYOUT_UIKIT_FILE_MANAGER_V2);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_fragment_time_picker, LAYOUT_UIKIT_FRAGMENT_TIME_PICKER);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_fun_fragment_layout, LAYOUT_UIKIT_FUN_FRAGMENT_LAYOUT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_fun_grid_item, LAYOUT_UIKIT_FUN_GRID_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_fun_header_item, LAYOUT_UIKIT_FUN_HEADER_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_fun_row_item, LAYOUT_UIKIT_FUN_ROW_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_info_fill_check_box, LAYOUT_UIKIT_INFO_FILL_CHECK_BOX);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_info_fill_desc, LAYOUT_UIKIT_INFO_FILL_DESC);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_info_fill_drop_item, LAYOUT_UIKIT_INFO_FILL_DROP_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_info_fill_header, LAYOUT_UIKIT_INFO_FILL_HEADER);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_info_fill_item, LAYOUT_UIKIT_INFO_FILL_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_info_fill_sub_header, LAYOUT_UIKIT_INFO_FILL_SUB_HEADER);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_info_fill_summary, LAYOUT_UIKIT_INFO_FILL_SUMMARY);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_associate_site_dialog, LAYOUT_UIKIT_ITEM_ASSOCIATE_SITE_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_banner_img, LAYOUT_UIKIT_ITEM_BANNER_IMG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_bluetooth_device, LAYOUT_UIKIT_ITEM_BLUETOOTH_DEVICE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_card_alarm, LAYOUT_UIKIT_ITEM_CARD_ALARM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_card_efficiency, LAYOUT_UIKIT_ITEM_CARD_EFFICIENCY);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_card_env, LAYOUT_UIKIT_ITEM_CARD_ENV);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_card_maintenance, LAYOUT_UIKIT_ITEM_CARD_MAINTENANCE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_card_name_value, LAYOUT_UIKIT_ITEM_CARD_NAME_VALUE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_card_name_value_two_line, LAYOUT_UIKIT_ITEM_CARD_NAME_VALUE_TWO_LINE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_card_setting, LAYOUT_UIKIT_ITEM_CARD_SETTING);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_choice, LAYOUT_UIKIT_ITEM_CHOICE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_flow_view, LAYOUT_UIKIT_ITEM_FLOW_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_foot_select_dialog, LAYOUT_UIKIT_ITEM_FOOT_SELECT_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_head_select_dialog, LAYOUT_UIKIT_ITEM_HEAD_SELECT_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_img_select_dialog, LAYOUT_UIKIT_ITEM_IMG_SELECT_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_normal_2_edit_dialog, LAYOUT_UIKIT_ITEM_NORMAL_2_EDIT_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_normal_choose_select_dialog, LAYOUT_UIKIT_ITEM_NORMAL_CHOOSE_SELECT_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_normal_edit_dialog, LAYOUT_UIKIT_ITEM_NORMAL_EDIT_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_normal_text_dialog, LAYOUT_UIKIT_ITEM_NORMAL_TEXT_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_normal_tip_check_dialog, LAYOUT_UIKIT_ITEM_NORMAL_TIP_CHECK_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_option_area_drop, LAYOUT_UIKIT_ITEM_OPTION_AREA_DROP);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_pic_select, LAYOUT_UIKIT_ITEM_PIC_SELECT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_step_indicator, LAYOUT_UIKIT_ITEM_STEP_INDICATOR);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_step_indicator_ux1, LAYOUT_UIKIT_ITEM_STEP_INDICATOR_UX1);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_tip_head_dialog, LAYOUT_UIKIT_ITEM_TIP_HEAD_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_item_top_value_bottom_name, LAYOUT_UIKIT_ITEM_TOP_VALUE_BOTTOM_NAME);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_load_more_view, LAYOUT_UIKIT_LOAD_MORE_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_me_setting_item, LAYOUT_UIKIT_ME_SETTING_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_multi_function_item, LAYOUT_UIKIT_MULTI_FUNCTION_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_no_right_apply_adapter_item, LAYOUT_UIKIT_NO_RIGHT_APPLY_ADAPTER_ITEM);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_nonet_view, LAYOUT_UIKIT_NONET_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_nonet_view_small, LAYOUT_UIKIT_NONET_VIEW_SMALL);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_obtain_verify_code_input_layout, LAYOUT_UIKIT_OBTAIN_VERIFY_CODE_INPUT_LAYOUT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_group, LAYOUT_UIKIT_PARAM_SET_ADAPTER2_GROUP);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_input, LAYOUT_UIKIT_PARAM_SET_ADAPTER2_INPUT);
    // The pd layout maps to LAYOUT_PARAM_SET_ADAPTER2_PD, whose value 104 still sits in name order
    // between input (103) and select (105).
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_pd, LAYOUT_PARAM_SET_ADAPTER2_PD);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_select, LAYOUT_UIKIT_PARAM_SET_ADAPTER2_SELECT);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_switch, LAYOUT_UIKIT_PARAM_SET_ADAPTER2_SWITCH);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_permission_reason_dialog, LAYOUT_UIKIT_PERMISSION_REASON_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_popup_window_loading_view, LAYOUT_UIKIT_POPUP_WINDOW_LOADING_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_rescard_fragment_container_no_card, LAYOUT_UIKIT_RESCARD_FRAGMENT_CONTAINER_NO_CARD);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_search_with_history, LAYOUT_UIKIT_SEARCH_WITH_HISTORY);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_select_app_or_history, LAYOUT_UIKIT_SELECT_APP_OR_HISTORY);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_select_pic_dialog, LAYOUT_UIKIT_SELECT_PIC_DIALOG);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_single_choice_pop, LAYOUT_UIKIT_SINGLE_CHOICE_POP);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_time_picker_dialog, LAYOUT_UIKIT_TIME_PICKER_DIALOG);
    // The widget layouts from here through the verify code edit view, ids 115 to 121, are also
    // handled by the View[] overload of getDataBinder.
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_widget_check_box, LAYOUT_UIKIT_WIDGET_CHECK_BOX);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_widget_error_tips_text_view_linear, LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_LINEAR);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_widget_error_tips_text_view_white, LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_WHITE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_widget_image_verify_edit_view, LAYOUT_UIKIT_WIDGET_IMAGE_VERIFY_EDIT_VIEW);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_widget_password_edit_view_linear, LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_LINEAR);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_widget_password_edit_view_white, LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_WHITE);
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.uikit_widget_verify_code_edit_view, LAYOUT_UIKIT_WIDGET_VERIFY_CODE_EDIT_VIEW);
    // Last entry, id 122; (122 - 1) / 50 = 2 routes it to createBindingFor101To122, the highest
    // block.
    LAYOUT_CODES.put(com.velrotia.app.uikit.R.layout.view_common_setting_edit, LAYOUT_VIEW_COMMON_SETTING_EDIT);
  }

  /**
   * Serves internal ids 1 to 50, the block where (id - 1) / 50 is 0. Each case accepts only its
   * layout's tag string, builds the binding from the single root view, and otherwise throws
   * IllegalArgumentException naming the layout and the tag received, so a view inflated from one
   * layout is never bound as another.
   */
  private final ViewDataBinding createBindingFor1To50(DataBindingComponent dataBindingComponent, View v,
      int internalId, Object tag) {
    switch(internalId) {
        case  LAYOUT_BASE_BOTTOM_TAB_LAYOUT: {
          // equals is called on the literal, so a tag of another type or value just fails the
          // match and reaches the throw; getDataBinder has already rejected a null tag before
          // calling here.
          if ("layout/base_bottom_tab_layout_0".equals(tag)) {
            return new MainNavigationBinding(dataBindingComponent, v);
          }
          // The message names the layout and the tag actually received, which shows directly when
          // a view's tag and the layoutId it was looked up with disagree.
          throw new IllegalArgumentException("The tag for base_bottom_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASE_MAIN: {
          if ("layout/base_main_layout_0".equals(tag)) {
            return new ToolbarContainerBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for base_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDING_TOOLBAR: {
          if ("layout/binding_toolbar_layout_0".equals(tag)) {
            return new NetworkBannerBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for binding_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHART_MARKER_VALUE_ITEM: {
          if ("layout/chart_marker_value_item_0".equals(tag)) {
            // A chart marker item yields LabelBindingImpl; which class a layout gets is fixed only
            // by this switch, so look it up here rather than inferring it from names.
            return new LabelBindingImpl(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for chart_marker_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMON_CONFIGURABLE_HEADER_VIEW: {
          if ("layout/common_configurable_header_view_0".equals(tag)) {
            return new HeaderTitleBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for common_configurable_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMON_CONFIGURABLE_ITEM_VIEW: {
          if ("layout/common_configurable_item_view_0".equals(tag)) {
            return new ItemTitleValueBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for common_configurable_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DATE_AND_TIME_PICKER: {
          if ("layout/date_and_time_picker_0".equals(tag)) {
            return new NumberPickerDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for date_and_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_BACKGROUND_ACTIVE_OPTIMIZE: {
          if ("layout/dialog_background_active_optimize_0".equals(tag)) {
            // dialog_background_active_optimize yields CheckItemBindingImpl, a class distinct from
            // the numbered CheckItemBinding variants used by the filter and check-list layouts.
            return new CheckItemBindingImpl(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for dialog_background_active_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PRIVACY_STATEMENT: {
          if ("layout/dialog_privacy_statement_0".equals(tag)) {
            return new TermPolicyDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FILE_ITEM: {
          if ("layout/file_item_0".equals(tag)) {
            return new FileItemBinding3(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILE_MANAGER: {
          if ("layout/file_manager_0".equals(tag)) {
            return new FileManagerBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FILE_PATH_ITEM: {
          if ("layout/file_path_item_0".equals(tag)) {
            return new TextStatusBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for file_path_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ICON_ENERGY_FLOW: {
          if ("layout/icon_energy_flow_0".equals(tag)) {
            return new IconEnergyFlowBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for icon_energy_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DP_POPUP_MENU_VIEW: {
          if ("layout/item_dp_popup_menu_view_0".equals(tag)) {
            return new LabelIconBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for item_dp_popup_menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FLOW_VIEW_TEXT: {
          if ("layout/item_flow_view_text_0".equals(tag)) {
            return new FlowItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for item_flow_view_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_KPI_SECTION_ITEM: {
          if ("layout/item_kpi_section_item_0".equals(tag)) {
            return new KpiInfoItemBindingImpl(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for item_kpi_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MULTI_TYPE_GENERIC_ITEM: {
          if ("layout/item_multi_type_generic_item_0".equals(tag)) {
            return new GenericItemBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for item_multi_type_generic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION: {
          if ("layout/item_multi_type_generic_section_0".equals(tag)) {
            return new SectionTitleBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for item_multi_type_generic_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_POP_MENU: {
          if ("layout/item_pop_menu_0".equals(tag)) {
            return new RadiusCardBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for item_pop_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TREE_NODE: {
          if ("layout/item_tree_node_0".equals(tag)) {
            return new CheckRadioItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for item_tree_node is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDSCAPE_ACTIVITY: {
          if ("layout/landscape_activity_0".equals(tag)) {
            // landscape_activity is a layout under the plain "layout/" tag; its tag has no
            // layout-land prefix, unlike the select-region variant below.
            return new FragmentContainerBinding3(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for landscape_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMON_PLACEHOLDER: {
          if ("layout/layout_common_placeholder_0".equals(tag)) {
            return new LayoutCommonPlaceholderBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for layout_common_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSION_REASON_DIALOG: {
          if ("layout/permission_reason_dialog_0".equals(tag)) {
            return new TitleContentBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for permission_reason_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PLI_POPUP_WINDOW_INFO_FILL_ITEM_TIPS: {
          if ("layout/pli_popup_window_info_fill_item_tips_0".equals(tag)) {
            return new PliPopupWindowInfoFillItemTipsBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for pli_popup_window_info_fill_item_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_PM_COMMON_CONFIGURABLE_ITEM_VIEW: {
          if ("layout/pm_common_configurable_item_view_0".equals(tag)) {
            return new PmCommonConfigurableItemViewBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for pm_common_configurable_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACITIVITY_BASE_FRAGMENT_CONTAINER: {
          if ("layout/uikit_acitivity_base_fragment_container_0".equals(tag)) {
            // The tag must match the layout name exactly as spelled in the tag string; any other
            // spelling reaches the throw below.
            return new FragmentContainerBinding4(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_acitivity_base_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACTIVITY_INTERMIDIATE: {
          if ("layout/uikit_activity_intermidiate_0".equals(tag)) {
            return new WifiConnectBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_intermidiate is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACTIVITY_RESPONSE_RESULT: {
          if ("layout/uikit_activity_response_result_0".equals(tag)) {
            return new ResultBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_response_result is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACTIVITY_SEARCH: {
          if ("layout/uikit_activity_search_0".equals(tag)) {
            return new SearchBarBindingImpl(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_search is invalid. Received: " + tag);
        }
        // The one case with two accepted tags: the portrait tag builds RegionSelectBindingImpl and
        // the layout-land tag builds RegionSelectBinding, so the tag, not the layoutId, picks the
        // class.
        case  LAYOUT_UIKIT_ACTIVITY_SELECT_REGION: {
          if ("layout/uikit_activity_select_region_0".equals(tag)) {
            return new RegionSelectBindingImpl(dataBindingComponent, v);
          }
          // Checked after the portrait tag; a tag matching neither variant falls through to the
          // throw.
          if ("layout-land/uikit_activity_select_region_0".equals(tag)) {
            return new RegionSelectBinding(dataBindingComponent, v);
          }
          // The message names only the base layout, so a bad landscape tag reports the same layout
          // name as a bad portrait tag.
          throw new IllegalArgumentException("The tag for uikit_activity_select_region is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACTIVITY_STEP_BASE: {
          if ("layout/uikit_activity_step_base_0".equals(tag)) {
            return new StepIndicatorBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_step_base is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACTIVITY_STEP_BASE_UX1: {
          if ("layout/uikit_activity_step_base_ux1_0".equals(tag)) {
            return new StepIndicatorBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_step_base_ux1 is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACTIVITY_STEP_BASE_UX2: {
          if ("layout/uikit_activity_step_base_ux2_0".equals(tag)) {
            return new StepIndicatorBinding3(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_step_base_ux2 is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ACTIVITY_WEB: {
          if ("layout/uikit_activity_web_0".equals(tag)) {
            return new WebViewBindingImpl(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_AUTHENTICATION_DIALOG: {
          if ("layout/uikit_authentication_dialog_0".equals(tag)) {
            return new AuthenticationPdBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_authentication_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BASE_CONFIRM_DIALOG: {
          if ("layout/uikit_base_confirm_dialog_0".equals(tag)) {
            return new RadioDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_base_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BOTTOM_BUTTON: {
          if ("layout/uikit_bottom_button_0".equals(tag)) {
            return new UikitBottomButtonBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_button is invalid. Received: " + tag);
        }
        // Id 38 falls in this block because 37 / 50 = 0; the bottom common dialog gets
        // CommonDialogBinding3, while the two ux2 dialogs at 48 and 49 below get
        // CommonDialogBinding and CommonDialogBinding2.
        case  LAYOUT_UIKIT_BOTTOM_COMMON_DIALOG: {
          if ("layout/uikit_bottom_common_dialog_0".equals(tag)) {
            return new CommonDialogBinding3(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_FIXED_ITEM: {
          if ("layout/uikit_bottom_filter_choice_fixed_item_0".equals(tag)) {
            return new CheckItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_filter_choice_fixed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_FLOW_ITEM: {
          if ("layout/uikit_bottom_filter_choice_flow_item_0".equals(tag)) {
            return new CheckBoxItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_filter_choice_flow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_LAYOUT: {
          if ("layout/uikit_bottom_filter_choice_layout_0".equals(tag)) {
            return new FilterListBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_filter_choice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BOTTOM_FILTER_CHOICE_MATCH_ITEM: {
          if ("layout/uikit_bottom_filter_choice_match_item_0".equals(tag)) {
            return new CheckBoxItemBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_filter_choice_match_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BOTTOM_FILTER_PANEL: {
          if ("layout/uikit_bottom_filter_panel_0".equals(tag)) {
            return new FilterPopWindowBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_filter_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_BOTTOM_LINEARN_LIST_DIALOG: {
          if ("layout/uikit_bottom_linearn_list_dialog_0".equals(tag)) {
            return new MenuRecyclerBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_bottom_linearn_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_CHECK_LIST_DIALOG_CHECKBOX: {
          if ("layout/uikit_check_list_dialog_checkbox_0".equals(tag)) {
            return new CheckItemBinding3(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_check_list_dialog_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_CHECK_LIST_DIALOG_RADIO: {
          if ("layout/uikit_check_list_dialog_radio_0".equals(tag)) {
            return new CheckItemBinding4(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_check_list_dialog_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_CHECK_LIST_DIALOG_SHORT_CHECKBOX: {
          if ("layout/uikit_check_list_dialog_short_checkbox_0".equals(tag)) {
            // The short-checkbox dialog yields CheckDataBindingImpl, not another numbered
            // CheckItemBinding like its two neighbours.
            return new CheckDataBindingImpl(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_check_list_dialog_short_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_COMMON_DIALOG_UX2_MSG: {
          if ("layout/uikit_common_dialog_ux2_msg_0".equals(tag)) {
            return new CommonDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_common_dialog_ux2_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_COMMON_DIALOG_UX2_SECOND_CHALLENGE: {
          if ("layout/uikit_common_dialog_ux2_second_challenge_0".equals(tag)) {
            return new CommonDialogBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_common_dialog_ux2_second_challenge is invalid. Received: " + tag);
        }
        // Id 50 is the last case here; (50 - 1) / 50 = 0, so this helper never sees id 51.
        case  LAYOUT_UIKIT_COMMON_SEARCH_LAYOUT: {
          if ("layout/uikit_common_search_layout_0".equals(tag)) {
            return new UikitCommonSearchLayoutBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_common_search_layout is invalid. Received: " + tag);
        }
    }
    // Reached only when no case matches; every id from 1 to 50 has a case above, so no value from
    // LAYOUT_CODES routed here gets this far.
    return null;
  }

  /**
   * Serves internal ids 51 to 100, where (id - 1) / 50 is 1, with the same
   * check-tag-then-construct pattern and the same IllegalArgumentException on a mismatched tag.
   */
  private final ViewDataBinding createBindingFor51To100(DataBindingComponent dataBindingComponent, View v,
      int internalId, Object tag) {
    switch(internalId) {
        // Id 51 is the first id where (id - 1) / 50 equals 1: (51 - 1) / 50 = 1, while id 50 gives
        // 49 / 50 = 0 and stays in the previous helper.
        case  LAYOUT_UIKIT_DIALOG_CONFIG_CONFIRM_INFO: {
          if ("layout/uikit_dialog_config_confirm_info_0".equals(tag)) {
            return new ConfirmDialogBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_dialog_config_confirm_info is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_DIALOG_DATE_OR_TIME_PICKER: {
          if ("layout/uikit_dialog_date_or_time_picker_0".equals(tag)) {
            return new DateTimeWheelBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_dialog_date_or_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_DIALOG_PRIVACY_CHANGE: {
          if ("layout/uikit_dialog_privacy_change_0".equals(tag)) {
            return new PrivacyChangeDialogBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_dialog_privacy_change is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_EMPTY_GUIDE: {
          if ("layout/uikit_empty_guide_0".equals(tag)) {
            return new CardItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_empty_guide is invalid. Received: " + tag);
        }
        // uikit_file_item_v2 yields FileItemBinding, and file_item in the first block yields
        // FileItemBinding3; the class suffix does not follow the layout name.
        case  LAYOUT_UIKIT_FILE_ITEM_V2: {
          if ("layout/uikit_file_item_v2_0".equals(tag)) {
            return new FileItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_file_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_FILE_MANAGER_V2: {
          if ("layout/uikit_file_manager_v2_0".equals(tag)) {
            return new FileListBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_file_manager_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_FRAGMENT_TIME_PICKER: {
          if ("layout/uikit_fragment_time_picker_0".equals(tag)) {
            return new TimePickerBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_fragment_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_FUN_FRAGMENT_LAYOUT: {
          if ("layout/uikit_fun_fragment_layout_0".equals(tag)) {
            return new RecyclerBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_fun_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_FUN_GRID_ITEM: {
          if ("layout/uikit_fun_grid_item_0".equals(tag)) {
            return new FunItemBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_fun_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_FUN_HEADER_ITEM: {
          if ("layout/uikit_fun_header_item_0".equals(tag)) {
            return new FunHeaderItemBindingImpl(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_fun_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_FUN_ROW_ITEM: {
          if ("layout/uikit_fun_row_item_0".equals(tag)) {
            return new FunItemBinding3(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_fun_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_INFO_FILL_CHECK_BOX: {
          if ("layout/uikit_info_fill_check_box_0".equals(tag)) {
            return new CheckItemBinding5(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_info_fill_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_INFO_FILL_DESC: {
          if ("layout/uikit_info_fill_desc_0".equals(tag)) {
            return new UikitInfoFillDescBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_info_fill_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_INFO_FILL_DROP_ITEM: {
          if ("layout/uikit_info_fill_drop_item_0".equals(tag)) {
            return new DropItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_info_fill_drop_item is invalid. Received: " + tag);
        }
        // The info-fill header, item and sub header all map to InfoFillItemBinding variants
        // (plain, 3 and 4); the summary below uses InfoFillBinding.
        case  LAYOUT_UIKIT_INFO_FILL_HEADER: {
          if ("layout/uikit_info_fill_header_0".equals(tag)) {
            return new InfoFillItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_info_fill_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_INFO_FILL_ITEM: {
          if ("layout/uikit_info_fill_item_0".equals(tag)) {
            return new InfoFillItemBinding3(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_info_fill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_INFO_FILL_SUB_HEADER: {
          if ("layout/uikit_info_fill_sub_header_0".equals(tag)) {
            return new InfoFillItemBinding4(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_info_fill_sub_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_INFO_FILL_SUMMARY: {
          if ("layout/uikit_info_fill_summary_0".equals(tag)) {
            return new InfoFillBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_info_fill_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_ASSOCIATE_SITE_DIALOG: {
          if ("layout/uikit_item_associate_site_dialog_0".equals(tag)) {
            return new NormalChoiceItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_associate_site_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_BANNER_IMG: {
          if ("layout/uikit_item_banner_img_0".equals(tag)) {
            return new ImageItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_banner_img is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_BLUETOOTH_DEVICE: {
          if ("layout/uikit_item_bluetooth_device_0".equals(tag)) {
            return new BluetoothScanItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_bluetooth_device is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CARD_ALARM: {
          if ("layout/uikit_item_card_alarm_0".equals(tag)) {
            return new AlarmSummaryBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_card_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CARD_EFFICIENCY: {
          if ("layout/uikit_item_card_efficiency_0".equals(tag)) {
            return new UikitItemCardEfficiencyBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_card_efficiency is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CARD_ENV: {
          if ("layout/uikit_item_card_env_0".equals(tag)) {
            return new EnvCardBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_card_env is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CARD_MAINTENANCE: {
          if ("layout/uikit_item_card_maintenance_0".equals(tag)) {
            return new UikitItemCardMaintenanceBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_card_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CARD_NAME_VALUE: {
          if ("layout/uikit_item_card_name_value_0".equals(tag)) {
            return new UikitItemCardNameValueBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_card_name_value is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CARD_NAME_VALUE_TWO_LINE: {
          if ("layout/uikit_item_card_name_value_two_line_0".equals(tag)) {
            return new InfoItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_card_name_value_two_line is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CARD_SETTING: {
          if ("layout/uikit_item_card_setting_0".equals(tag)) {
            return new CardSettingBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_card_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_CHOICE: {
          if ("layout/uikit_item_choice_0".equals(tag)) {
            return new CheckItemBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_FLOW_VIEW: {
          if ("layout/uikit_item_flow_view_0".equals(tag)) {
            return new FlowItemBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_flow_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_FOOT_SELECT_DIALOG: {
          if ("layout/uikit_item_foot_select_dialog_0".equals(tag)) {
            return new FootLineBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_foot_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_HEAD_SELECT_DIALOG: {
          if ("layout/uikit_item_head_select_dialog_0".equals(tag)) {
            return new AlphaTextBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_head_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_IMG_SELECT_DIALOG: {
          if ("layout/uikit_item_img_select_dialog_0".equals(tag)) {
            return new IndicatorViewPagerBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_img_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_NORMAL_2_EDIT_DIALOG: {
          if ("layout/uikit_item_normal_2_edit_dialog_0".equals(tag)) {
            return new ParamsConfigBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_normal_2_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_NORMAL_CHOOSE_SELECT_DIALOG: {
          if ("layout/uikit_item_normal_choose_select_dialog_0".equals(tag)) {
            return new PicBottomMenuItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_normal_choose_select_dialog is invalid. Received: " + tag);
        }
        // Both edit dialogs live in this block: the two-field one at 84 gives ParamsConfigBinding
        // and this one gives UikitItemNormalEditDialogBinding.
        case  LAYOUT_UIKIT_ITEM_NORMAL_EDIT_DIALOG: {
          if ("layout/uikit_item_normal_edit_dialog_0".equals(tag)) {
            return new UikitItemNormalEditDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_normal_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_NORMAL_TEXT_DIALOG: {
          if ("layout/uikit_item_normal_text_dialog_0".equals(tag)) {
            return new PicBottomMenuBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_normal_text_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_NORMAL_TIP_CHECK_DIALOG: {
          if ("layout/uikit_item_normal_tip_check_dialog_0".equals(tag)) {
            return new UikitItemNormalTipCheckDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_normal_tip_check_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_OPTION_AREA_DROP: {
          if ("layout/uikit_item_option_area_drop_0".equals(tag)) {
            return new UikitItemOptionAreaDropBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_option_area_drop is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_PIC_SELECT: {
          if ("layout/uikit_item_pic_select_0".equals(tag)) {
            return new SelectPicItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_pic_select is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_STEP_INDICATOR: {
          if ("layout/uikit_item_step_indicator_0".equals(tag)) {
            return new StepItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_step_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_STEP_INDICATOR_UX1: {
          if ("layout/uikit_item_step_indicator_ux1_0".equals(tag)) {
            return new StepItemBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_step_indicator_ux1 is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_TIP_HEAD_DIALOG: {
          if ("layout/uikit_item_tip_head_dialog_0".equals(tag)) {
            return new HeadBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_tip_head_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ITEM_TOP_VALUE_BOTTOM_NAME: {
          if ("layout/uikit_item_top_value_bottom_name_0".equals(tag)) {
            return new TwoTextBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_item_top_value_bottom_name is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_LOAD_MORE_VIEW: {
          if ("layout/uikit_load_more_view_0".equals(tag)) {
            return new LoadingFooterBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_load_more_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_ME_SETTING_ITEM: {
          if ("layout/uikit_me_setting_item_0".equals(tag)) {
            return new FunItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_me_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_MULTI_FUNCTION_ITEM: {
          if ("layout/uikit_multi_function_item_0".equals(tag)) {
            return new InputFieldBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_multi_function_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_NO_RIGHT_APPLY_ADAPTER_ITEM: {
          if ("layout/uikit_no_right_apply_adapter_item_0".equals(tag)) {
            return new ContactTypeItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_no_right_apply_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_NONET_VIEW: {
          if ("layout/uikit_nonet_view_0".equals(tag)) {
            return new UikitNonetViewBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_nonet_view is invalid. Received: " + tag);
        }
        // Id 100 is the last case here; (100 - 1) / 50 = 1 keeps it in this helper, and 101 moves
        // on to the next.
        case  LAYOUT_UIKIT_NONET_VIEW_SMALL: {
          if ("layout/uikit_nonet_view_small_0".equals(tag)) {
            return new NetworkSetupBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_nonet_view_small is invalid. Received: " + tag);
        }
    }
    // Reached only when no case matches; every id from 51 to 100 has a case above.
    return null;
  }

  /**
   * Serves internal ids 101 to 122, where (id - 1) / 50 is 2. The arithmetic would send ids up to
   * 150 here, but LAYOUT_CODES holds nothing above 122, so only these 22 cases are needed.
   */
  private final ViewDataBinding createBindingFor101To122(DataBindingComponent dataBindingComponent, View v,
      int internalId, Object tag) {
    switch(internalId) {
        // Id 101, the first of this block: (101 - 1) / 50 = 2.
        case  LAYOUT_UIKIT_OBTAIN_VERIFY_CODE_INPUT_LAYOUT: {
          if ("layout/uikit_obtain_verify_code_input_layout_0".equals(tag)) {
            return new UikitObtainVerifyCodeInputLayoutBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_obtain_verify_code_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_PARAM_SET_ADAPTER2_GROUP: {
          if ("layout/uikit_param_set_adapter2_group_0".equals(tag)) {
            return new UikitParamSetAdapter2GroupBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_param_set_adapter2_group is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_PARAM_SET_ADAPTER2_INPUT: {
          if ("layout/uikit_param_set_adapter2_input_0".equals(tag)) {
            return new CommonSettingItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_param_set_adapter2_input is invalid. Received: " + tag);
        }
        // Uses the constant without the UIKIT_ segment, while the tag checked still starts with
        // uikit_param_set_adapter2_pd.
        case  LAYOUT_PARAM_SET_ADAPTER2_PD: {
          if ("layout/uikit_param_set_adapter2_pd_0".equals(tag)) {
            return new ConfigItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_param_set_adapter2_pd is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_PARAM_SET_ADAPTER2_SELECT: {
          if ("layout/uikit_param_set_adapter2_select_0".equals(tag)) {
            return new ConfigItemSelectBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_param_set_adapter2_select is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_PARAM_SET_ADAPTER2_SWITCH: {
          if ("layout/uikit_param_set_adapter2_switch_0".equals(tag)) {
            return new SwitchItemBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_param_set_adapter2_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_PERMISSION_REASON_DIALOG: {
          if ("layout/uikit_permission_reason_dialog_0".equals(tag)) {
            return new PermissionDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_permission_reason_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_POPUP_WINDOW_LOADING_VIEW: {
          if ("layout/uikit_popup_window_loading_view_0".equals(tag)) {
            return new LoadingAnimationBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_popup_window_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_RESCARD_FRAGMENT_CONTAINER_NO_CARD: {
          if ("layout/uikit_rescard_fragment_container_no_card_0".equals(tag)) {
            return new FragmentContainerBinding2(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_rescard_fragment_container_no_card is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_SEARCH_WITH_HISTORY: {
          if ("layout/uikit_search_with_history_0".equals(tag)) {
            return new SearchHistoryBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_search_with_history is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_SELECT_APP_OR_HISTORY: {
          if ("layout/uikit_select_app_or_history_0".equals(tag)) {
            return new AppSelectTabBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_select_app_or_history is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_SELECT_PIC_DIALOG: {
          if ("layout/uikit_select_pic_dialog_0".equals(tag)) {
            return new UikitSelectPicDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_select_pic_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_SINGLE_CHOICE_POP: {
          if ("layout/uikit_single_choice_pop_0".equals(tag)) {
            return new ListContainerBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_single_choice_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_TIME_PICKER_DIALOG: {
          if ("layout/uikit_time_picker_dialog_0".equals(tag)) {
            return new UikitTimePickerDialogBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for uikit_time_picker_dialog is invalid. Received: " + tag);
        }
        // From here through the verify code edit view, the bindings take a View[]; the single root
        // view is wrapped as a one-element array so the same constructors serve both getDataBinder
        // overloads.
        case  LAYOUT_UIKIT_WIDGET_CHECK_BOX: {
          if ("layout/uikit_widget_check_box_0".equals(tag)) {
            // The array built here always has length one; the View[] overload of getDataBinder
            // instead passes through whatever array it was given.
            return new UikitWidgetCheckBoxBinding(dataBindingComponent, new View[]{v});
          }
          throw new IllegalArgumentException("The tag for uikit_widget_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_LINEAR: {
          if ("layout/uikit_widget_error_tips_text_view_linear_0".equals(tag)) {
            return new InputEditBinding2(dataBindingComponent, new View[]{v});
          }
          throw new IllegalArgumentException("The tag for uikit_widget_error_tips_text_view_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_WHITE: {
          if ("layout/uikit_widget_error_tips_text_view_white_0".equals(tag)) {
            return new InputEditBinding(dataBindingComponent, new View[]{v});
          }
          throw new IllegalArgumentException("The tag for uikit_widget_error_tips_text_view_white is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_IMAGE_VERIFY_EDIT_VIEW: {
          if ("layout/uikit_widget_image_verify_edit_view_0".equals(tag)) {
            return new EditImageBinding(dataBindingComponent, new View[]{v});
          }
          throw new IllegalArgumentException("The tag for uikit_widget_image_verify_edit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_LINEAR: {
          if ("layout/uikit_widget_password_edit_view_linear_0".equals(tag)) {
            return new ErrorTipEditBinding(dataBindingComponent, new View[]{v});
          }
          throw new IllegalArgumentException("The tag for uikit_widget_password_edit_view_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_WHITE: {
          if ("layout/uikit_widget_password_edit_view_white_0".equals(tag)) {
            return new EditTipBinding(dataBindingComponent, new View[]{v});
          }
          throw new IllegalArgumentException("The tag for uikit_widget_password_edit_view_white is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_VERIFY_CODE_EDIT_VIEW: {
          if ("layout/uikit_widget_verify_code_edit_view_0".equals(tag)) {
            return new EditTextBinding(dataBindingComponent, new View[]{v});
          }
          throw new IllegalArgumentException("The tag for uikit_widget_verify_code_edit_view is invalid. Received: " + tag);
        }
        // Id 122 goes back to the single-View constructor, like every layout outside the 115 to
        // 121 widget range.
        case  LAYOUT_VIEW_COMMON_SETTING_EDIT: {
          if ("layout/view_common_setting_edit_0".equals(tag)) {
            return new PasswordEditBinding(dataBindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for view_common_setting_edit is invalid. Received: " + tag);
        }
    }
    // Reached only when no case matches; every id from 101 to 122 has a case above.
    return null;
  }

  /**
   * Returns a new list on each call that holds three other mappers, so the data binding runtime
   * can also consult them for layouts and variable ids this class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another package of the app, created fresh here like the other two.
    result.add(new com.velrotia.app.base.DataBinderMapperImpl());
    result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name for a binding-variable id in BrIdNameMap. SparseArray.get returns null for
   * ids outside 0 to 80, so callers get null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNameMap.BR_ID_NAMES.get(localId);
  }

  /**
   * Turns layoutId into the internal id, requires a tag on the view, then routes by block to one
   * of three helpers. Example: the layoutId for uikit_item_card_env maps to 74, (74 - 1) / 50 = 1,
   * so createBindingFor51To100 builds EnvCardBinding if the tag is "layout/uikit_item_card_env_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A result of 0 means LAYOUT_CODES has no entry for this layoutId.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // For a layoutId this class does not know, the method skips straight to the final return null
    // instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so an untagged view for a foreign layout
      // returns null rather than throwing.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected tag
      // string, so the method fails fast with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts 1 to 50 in block 0, 51 to 100 in block 1 and 101 to 150 in block 2;
      // since no stored id exceeds 122, only these three blocks occur.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingFor1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingFor51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingFor101To122(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Also the result when the id is unknown; the switch above returns from each of its three
    // cases.
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string back to its layoutId through LayoutIdMap. Returns
   * 0 for a null or unknown tag, so a caller can test for absence without catching an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes first so a missing tag returns 0 before any map lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a tag not stored, and unboxing that null to int would throw,
    // which is why the result is checked before it is returned.
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Serves layouts whose bindings are built from several root views. Only the seven widget
   * layouts, ids 115 to 121, have cases; any other known layout leaves the switch and returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, since views[0] below needs at least
    // one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the layoutId is not in LAYOUT_CODES.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; it must carry the layout's own "layout/<name>_0"
      // string, just as in the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same fail-fast rule as the single-view overload when a known layout's first view has no
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly rather than by block, since all seven cases lie in
      // one range.
      switch(localizedLayoutId) {
        case  LAYOUT_UIKIT_WIDGET_CHECK_BOX: {
          if ("layout/uikit_widget_check_box_0".equals(tag)) {
            // Passes the whole array through, while createBindingFor101To122 wraps a single view
            // in a one-element array for this same constructor.
            return new UikitWidgetCheckBoxBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uikit_widget_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_LINEAR: {
          if ("layout/uikit_widget_error_tips_text_view_linear_0".equals(tag)) {
            return new InputEditBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uikit_widget_error_tips_text_view_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_ERROR_TIPS_TEXT_VIEW_WHITE: {
          if ("layout/uikit_widget_error_tips_text_view_white_0".equals(tag)) {
            return new InputEditBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uikit_widget_error_tips_text_view_white is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_IMAGE_VERIFY_EDIT_VIEW: {
          if ("layout/uikit_widget_image_verify_edit_view_0".equals(tag)) {
            return new EditImageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uikit_widget_image_verify_edit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_LINEAR: {
          if ("layout/uikit_widget_password_edit_view_linear_0".equals(tag)) {
            return new ErrorTipEditBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uikit_widget_password_edit_view_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_PASSWORD_EDIT_VIEW_WHITE: {
          if ("layout/uikit_widget_password_edit_view_white_0".equals(tag)) {
            return new EditTipBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uikit_widget_password_edit_view_white is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKIT_WIDGET_VERIFY_CODE_EDIT_VIEW: {
          if ("layout/uikit_widget_verify_code_edit_view_0".equals(tag)) {
            return new EditTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uikit_widget_verify_code_edit_view is invalid. Received: " + tag);
        }
      }
    }
    // Also the result for a known layout outside 115 to 121, so the array path returns null for
    // every layout whose binding takes a single view.
    return null;
  }

  /**
   * Holds names for binding-variable ids 0 to 80; after "_all" the names run in alphabetical order
   * as the ids rise. convertBrIdToString is the only reader in this class.
   */
  public static class BrIdNameMap {
    /**
     * Capacity 81 matches ids 0 to 80.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(81);
    static {
      // Id 0, "_all", is the data binding library's id for a change to every property of a binding
      // at once.
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "adapter");
      BR_ID_NAMES.put(2, "agreement");
      BR_ID_NAMES.put(3, "alarm");
      BR_ID_NAMES.put(4, "bean");
      BR_ID_NAMES.put(5, "canFileSelect");
      BR_ID_NAMES.put(6, "cardData");
      BR_ID_NAMES.put(7, "checked");
      BR_ID_NAMES.put(8, "childrenNum");
      BR_ID_NAMES.put(9, "choiceFun");
      BR_ID_NAMES.put(10, "clickFun");
      BR_ID_NAMES.put(11, "count");
      BR_ID_NAMES.put(12, "dateMode");
      BR_ID_NAMES.put(13, "description");
      BR_ID_NAMES.put(14, "emptyImg");
      BR_ID_NAMES.put(15, "emptyText");
      BR_ID_NAMES.put(16, "enableCardRadius");
      BR_ID_NAMES.put(17, "enableDivider");
      BR_ID_NAMES.put(18, "enableLeftButton");
      BR_ID_NAMES.put(19, "enableRightButton");
      BR_ID_NAMES.put(20, "enableRightTime");
      BR_ID_NAMES.put(21, "enableSingleLine");
      BR_ID_NAMES.put(22, "envCardInfo");
      BR_ID_NAMES.put(23, "file");
      BR_ID_NAMES.put(24, "filterItem");
      BR_ID_NAMES.put(25, "filterName");
      BR_ID_NAMES.put(26, "groupInfo");
      BR_ID_NAMES.put(27, "guideButton");
      BR_ID_NAMES.put(28, "inputFun");
      BR_ID_NAMES.put(29, "inputHint");
      BR_ID_NAMES.put(30, "isAgree");
      BR_ID_NAMES.put(31, "isAntohillApp");
      BR_ID_NAMES.put(32, "isChecked");
      BR_ID_NAMES.put(33, "isCurrent");
      BR_ID_NAMES.put(34, "isDateStyle");
      BR_ID_NAMES.put(35, "isDirectory");
      BR_ID_NAMES.put(36, "isEmpty");
      BR_ID_NAMES.put(37, "isFirst");
      BR_ID_NAMES.put(38, "isLast");
      BR_ID_NAMES.put(39, "isLastItem");
      BR_ID_NAMES.put(40, "isOddStep");
      BR_ID_NAMES.put(41, "isSelect");
      BR_ID_NAMES.put(42, "isSelected");
      BR_ID_NAMES.put(43, "isSingleChoice");
      BR_ID_NAMES.put(44, "item");
      BR_ID_NAMES.put(45, "itemData");
      BR_ID_NAMES.put(46, "launcher");
      BR_ID_NAMES.put(47, "leftButton");
      BR_ID_NAMES.put(48, "leftText");
      BR_ID_NAMES.put(49, "maintanence");
      BR_ID_NAMES.put(50, "multiSelect");
      BR_ID_NAMES.put(51, "name");
      BR_ID_NAMES.put(52, "nameInfo");
      BR_ID_NAMES.put(53, "needBottomSelectApp");
      BR_ID_NAMES.put(54, "needPaddingTop");
      BR_ID_NAMES.put(55, "notCloud");
      BR_ID_NAMES.put(56, "pathName");
      BR_ID_NAMES.put(57, "placeholderInfo");
      BR_ID_NAMES.put(58, "plantCreate");
      BR_ID_NAMES.put(59, "progress");
      BR_ID_NAMES.put(60, "rightButton");
      BR_ID_NAMES.put(61, "rightText");
      BR_ID_NAMES.put(62, "searchHinText");
      BR_ID_NAMES.put(63, "secTitle");
      BR_ID_NAMES.put(64, "selectPicFun");
      BR_ID_NAMES.put(65, "sendVerifyCodeDesc");
      BR_ID_NAMES.put(66, "showAlarmSite");
      BR_ID_NAMES.put(67, "showErrorPage");
      BR_ID_NAMES.put(68, "state");
      BR_ID_NAMES.put(69, "status");
      BR_ID_NAMES.put(70, "switchFun");
      BR_ID_NAMES.put(71, "textWeight");
      BR_ID_NAMES.put(72, "title");
      BR_ID_NAMES.put(73, "toolbarInfo");
      BR_ID_NAMES.put(74, "unit");
      BR_ID_NAMES.put(75, "value");
      BR_ID_NAMES.put(76, "valueInfo");
      BR_ID_NAMES.put(77, "verBehaviorDesc");
      BR_ID_NAMES.put(78, "verifyCode");
      BR_ID_NAMES.put(79, "visible");
      // Id 80 is the highest stored, so convertBrIdToString(81) returns null.
      BR_ID_NAMES.put(80, "vm");
    }
  }

  /**
   * Maps each accepted tag string back to its layoutId for getLayoutId. Its keys are the same
   * literals the create helpers compare against, so a tag renamed in one place must be renamed in
   * the other or getLayoutId and getDataBinder will disagree.
   */
  public static class LayoutIdMap {
    /**
     * Capacity 123 is one more than LAYOUT_CODES holds, matching the one layout that accepts a
     * second, layout-land tag.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(123);
    static {
      // Each tag is "layout/" plus the layout name plus "_0", the exact string the matching case
      // in the create helpers tests.
      LAYOUT_IDS_BY_TAG.put("layout/base_bottom_tab_layout_0", com.velrotia.app.uikit.R.layout.base_bottom_tab_layout);
      LAYOUT_IDS_BY_TAG.put("layout/base_main_layout_0", com.velrotia.app.uikit.R.layout.base_main_layout);
      LAYOUT_IDS_BY_TAG.put("layout/binding_toolbar_layout_0", com.velrotia.app.uikit.R.layout.binding_toolbar_layout);
      LAYOUT_IDS_BY_TAG.put("layout/chart_marker_value_item_0", com.velrotia.app.uikit.R.layout.chart_marker_value_item);
      LAYOUT_IDS_BY_TAG.put("layout/common_configurable_header_view_0", com.velrotia.app.uikit.R.layout.common_configurable_header_view);
      LAYOUT_IDS_BY_TAG.put("layout/common_configurable_item_view_0", com.velrotia.app.uikit.R.layout.common_configurable_item_view);
      LAYOUT_IDS_BY_TAG.put("layout/date_and_time_picker_0", com.velrotia.app.uikit.R.layout.date_and_time_picker);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_background_active_optimize_0", com.velrotia.app.uikit.R.layout.dialog_background_active_optimize);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_privacy_statement_0", com.velrotia.app.uikit.R.layout.dialog_privacy_statement);
      LAYOUT_IDS_BY_TAG.put("layout/file_item_0", com.velrotia.app.uikit.R.layout.file_item);
      LAYOUT_IDS_BY_TAG.put("layout/file_manager_0", com.velrotia.app.uikit.R.layout.file_manager);
      LAYOUT_IDS_BY_TAG.put("layout/file_path_item_0", com.velrotia.app.uikit.R.layout.file_path_item);
      LAYOUT_IDS_BY_TAG.put("layout/icon_energy_flow_0", com.velrotia.app.uikit.R.layout.icon_energy_flow);
      LAYOUT_IDS_BY_TAG.put("layout/item_dp_popup_menu_view_0", com.velrotia.app.uikit.R.layout.item_dp_popup_menu_view);
      LAYOUT_IDS_BY_TAG.put("layout/item_flow_view_text_0", com.velrotia.app.uikit.R.layout.item_flow_view_text);
      LAYOUT_IDS_BY_TAG.put("layout/item_kpi_section_item_0", com.velrotia.app.uikit.R.layout.item_kpi_section_item);
      LAYOUT_IDS_BY_TAG.put("layout/item_multi_type_generic_item_0", com.velrotia.app.uikit.R.layout.item_multi_type_generic_item);
      LAYOUT_IDS_BY_TAG.put("layout/item_multi_type_generic_section_0", com.velrotia.app.uikit.R.layout.item_multi_type_generic_section);
      LAYOUT_IDS_BY_TAG.put("layout/item_pop_menu_0", com.velrotia.app.uikit.R.layout.item_pop_menu);
      LAYOUT_IDS_BY_TAG.put("layout/item_tree_node_0", com.velrotia.app.uikit.R.layout.item_tree_node);
      LAYOUT_IDS_BY_TAG.put("layout/landscape_activity_0", com.velrotia.app.uikit.R.layout.landscape_activity);
      LAYOUT_IDS_BY_TAG.put("layout/layout_common_placeholder_0", com.velrotia.app.uikit.R.layout.layout_common_placeholder);
      LAYOUT_IDS_BY_TAG.put("layout/permission_reason_dialog_0", com.velrotia.app.uikit.R.layout.permission_reason_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/pli_popup_window_info_fill_item_tips_0", com.velrotia.app.uikit.R.layout.pli_popup_window_info_fill_item_tips);
      LAYOUT_IDS_BY_TAG.put("layout/pm_common_configurable_item_view_0", com.velrotia.app.uikit.R.layout.pm_common_configurable_item_view);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_acitivity_base_fragment_container_0", com.velrotia.app.uikit.R.layout.uikit_acitivity_base_fragment_container);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_activity_intermidiate_0", com.velrotia.app.uikit.R.layout.uikit_activity_intermidiate);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_activity_response_result_0", com.velrotia.app.uikit.R.layout.uikit_activity_response_result);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_activity_search_0", com.velrotia.app.uikit.R.layout.uikit_activity_search);
      // The select-region id is read once into a local because it is passed twice in the call
      // below.
      int selectRegionLayout = com.velrotia.app.uikit.R.layout.uikit_activity_select_region;
      // Unlike the plain puts, this entry goes through MapEntryPutter.putEntries with the id, the
      // map, the portrait tag, the id again and the layout-land tag; getLayoutId can resolve
      // either tag only through what that helper stores.
      MapEntryPutter.putEntries(selectRegionLayout, LAYOUT_IDS_BY_TAG,
          "layout/uikit_activity_select_region_0", selectRegionLayout,
          "layout-land/uikit_activity_select_region_0");
      LAYOUT_IDS_BY_TAG.put("layout/uikit_activity_step_base_0", com.velrotia.app.uikit.R.layout.uikit_activity_step_base);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_activity_step_base_ux1_0", com.velrotia.app.uikit.R.layout.uikit_activity_step_base_ux1);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_activity_step_base_ux2_0", com.velrotia.app.uikit.R.layout.uikit_activity_step_base_ux2);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_activity_web_0", com.velrotia.app.uikit.R.layout.uikit_activity_web);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_authentication_dialog_0", com.velrotia.app.uikit.R.layout.uikit_authentication_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_base_confirm_dialog_0", com.velrotia.app.uikit.R.layout.uikit_base_confirm_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_button_0", com.velrotia.app.uikit.R.layout.uikit_bottom_button);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_common_dialog_0", com.velrotia.app.uikit.R.layout.uikit_bottom_common_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_filter_choice_fixed_item_0", com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_fixed_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_filter_choice_flow_item_0", com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_flow_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_filter_choice_layout_0", com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_layout);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_filter_choice_match_item_0", com.velrotia.app.uikit.R.layout.uikit_bottom_filter_choice_match_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_filter_panel_0", com.velrotia.app.uikit.R.layout.uikit_bottom_filter_panel);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_bottom_linearn_list_dialog_0", com.velrotia.app.uikit.R.layout.uikit_bottom_linearn_list_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_check_list_dialog_checkbox_0", com.velrotia.app.uikit.R.layout.uikit_check_list_dialog_checkbox);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_check_list_dialog_radio_0", com.velrotia.app.uikit.R.layout.uikit_check_list_dialog_radio);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_check_list_dialog_short_checkbox_0", com.velrotia.app.uikit.R.layout.uikit_check_list_dialog_short_checkbox);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_common_dialog_ux2_msg_0", com.velrotia.app.uikit.R.layout.uikit_common_dialog_ux2_msg);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_common_dialog_ux2_second_challenge_0",
          com.velrotia.app.uikit.R.layout.uikit_common_dialog_ux2_second_challenge);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_common_search_layout_0", com.velrotia.app.uikit.R.layout.uikit_common_search_layout);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_dialog_config_confirm_info_0", com.velrotia.app.uikit.R.layout.uikit_dialog_config_confirm_info);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_dialog_date_or_time_picker_0", com.velrotia.app.uikit.R.layout.uikit_dialog_date_or_time_picker);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_dialog_privacy_change_0", com.velrotia.app.uikit.R.layout.uikit_dialog_privacy_change);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_empty_guide_0", com.velrotia.app.uikit.R.layout.uikit_empty_guide);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_file_item_v2_0", com.velrotia.app.uikit.R.layout.uikit_file_item_v2);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_file_manager_v2_0", com.velrotia.app.uikit.R.layout.uikit_file_manager_v2);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_fragment_time_picker_0", com.velrotia.app.uikit.R.layout.uikit_fragment_time_picker);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_fun_fragment_layout_0", com.velrotia.app.uikit.R.layout.uikit_fun_fragment_layout);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_fun_grid_item_0", com.velrotia.app.uikit.R.layout.uikit_fun_grid_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_fun_header_item_0", com.velrotia.app.uikit.R.layout.uikit_fun_header_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_fun_row_item_0", com.velrotia.app.uikit.R.layout.uikit_fun_row_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_info_fill_check_box_0", com.velrotia.app.uikit.R.layout.uikit_info_fill_check_box);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_info_fill_desc_0", com.velrotia.app.uikit.R.layout.uikit_info_fill_desc);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_info_fill_drop_item_0", com.velrotia.app.uikit.R.layout.uikit_info_fill_drop_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_info_fill_header_0", com.velrotia.app.uikit.R.layout.uikit_info_fill_header);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_info_fill_item_0", com.velrotia.app.uikit.R.layout.uikit_info_fill_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_info_fill_sub_header_0", com.velrotia.app.uikit.R.layout.uikit_info_fill_sub_header);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_info_fill_summary_0", com.velrotia.app.uikit.R.layout.uikit_info_fill_summary);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_associate_site_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_associate_site_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_banner_img_0", com.velrotia.app.uikit.R.layout.uikit_item_banner_img);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_bluetooth_device_0", com.velrotia.app.uikit.R.layout.uikit_item_bluetooth_device);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_card_alarm_0", com.velrotia.app.uikit.R.layout.uikit_item_card_alarm);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_card_efficiency_0", com.velrotia.app.uikit.R.layout.uikit_item_card_efficiency);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_card_env_0", com.velrotia.app.uikit.R.layout.uikit_item_card_env);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_card_maintenance_0", com.velrotia.app.uikit.R.layout.uikit_item_card_maintenance);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_card_name_value_0", com.velrotia.app.uikit.R.layout.uikit_item_card_name_value);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_card_name_value_two_line_0", com.velrotia.app.uikit.R.layout.uikit_item_card_name_value_two_line);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_card_setting_0", com.velrotia.app.uikit.R.layout.uikit_item_card_setting);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_choice_0", com.velrotia.app.uikit.R.layout.uikit_item_choice);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_flow_view_0", com.velrotia.app.uikit.R.layout.uikit_item_flow_view);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_foot_select_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_foot_select_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_head_select_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_head_select_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_img_select_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_img_select_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_normal_2_edit_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_normal_2_edit_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_normal_choose_select_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_normal_choose_select_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_normal_edit_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_normal_edit_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_normal_text_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_normal_text_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_normal_tip_check_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_normal_tip_check_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_option_area_drop_0", com.velrotia.app.uikit.R.layout.uikit_item_option_area_drop);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_pic_select_0", com.velrotia.app.uikit.R.layout.uikit_item_pic_select);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_step_indicator_0", com.velrotia.app.uikit.R.layout.uikit_item_step_indicator);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_step_indicator_ux1_0", com.velrotia.app.uikit.R.layout.uikit_item_step_indicator_ux1);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_tip_head_dialog_0", com.velrotia.app.uikit.R.layout.uikit_item_tip_head_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_item_top_value_bottom_name_0", com.velrotia.app.uikit.R.layout.uikit_item_top_value_bottom_name);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_load_more_view_0", com.velrotia.app.uikit.R.layout.uikit_load_more_view);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_me_setting_item_0", com.velrotia.app.uikit.R.layout.uikit_me_setting_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_multi_function_item_0", com.velrotia.app.uikit.R.layout.uikit_multi_function_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_no_right_apply_adapter_item_0", com.velrotia.app.uikit.R.layout.uikit_no_right_apply_adapter_item);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_nonet_view_0", com.velrotia.app.uikit.R.layout.uikit_nonet_view);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_nonet_view_small_0", com.velrotia.app.uikit.R.layout.uikit_nonet_view_small);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_obtain_verify_code_input_layout_0", com.velrotia.app.uikit.R.layout.uikit_obtain_verify_code_input_layout);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_param_set_adapter2_group_0", com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_group);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_param_set_adapter2_input_0", com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_input);
      // The pd tag keeps the uikit_ prefix even though the internal constant
      // LAYOUT_PARAM_SET_ADAPTER2_PD does not; only the tag string matters for this map.
      LAYOUT_IDS_BY_TAG.put("layout/uikit_param_set_adapter2_pd_0", com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_pd);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_param_set_adapter2_select_0", com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_select);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_param_set_adapter2_switch_0", com.velrotia.app.uikit.R.layout.uikit_param_set_adapter2_switch);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_permission_reason_dialog_0", com.velrotia.app.uikit.R.layout.uikit_permission_reason_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_popup_window_loading_view_0", com.velrotia.app.uikit.R.layout.uikit_popup_window_loading_view);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_rescard_fragment_container_no_card_0",
          com.velrotia.app.uikit.R.layout.uikit_rescard_fragment_container_no_card);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_search_with_history_0", com.velrotia.app.uikit.R.layout.uikit_search_with_history);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_select_app_or_history_0", com.velrotia.app.uikit.R.layout.uikit_select_app_or_history);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_select_pic_dialog_0", com.velrotia.app.uikit.R.layout.uikit_select_pic_dialog);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_single_choice_pop_0", com.velrotia.app.uikit.R.layout.uikit_single_choice_pop);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_time_picker_dialog_0", com.velrotia.app.uikit.R.layout.uikit_time_picker_dialog);
      // The widget tags from here to the verify code edit view are also the ones the View[]
      // overload of getDataBinder compares against views[0].
      LAYOUT_IDS_BY_TAG.put("layout/uikit_widget_check_box_0", com.velrotia.app.uikit.R.layout.uikit_widget_check_box);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_widget_error_tips_text_view_linear_0",
          com.velrotia.app.uikit.R.layout.uikit_widget_error_tips_text_view_linear);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_widget_error_tips_text_view_white_0", com.velrotia.app.uikit.R.layout.uikit_widget_error_tips_text_view_white);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_widget_image_verify_edit_view_0", com.velrotia.app.uikit.R.layout.uikit_widget_image_verify_edit_view);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_widget_password_edit_view_linear_0", com.velrotia.app.uikit.R.layout.uikit_widget_password_edit_view_linear);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_widget_password_edit_view_white_0", com.velrotia.app.uikit.R.layout.uikit_widget_password_edit_view_white);
      LAYOUT_IDS_BY_TAG.put("layout/uikit_widget_verify_code_edit_view_0", com.velrotia.app.uikit.R.layout.uikit_widget_verify_code_edit_view);
      // Last tag, for internal id 122; like every entry here, it must match the literal checked in
      // createBindingFor101To122.
      LAYOUT_IDS_BY_TAG.put("layout/view_common_setting_edit_0", com.velrotia.app.uikit.R.layout.view_common_setting_edit);
    }
  }
}
