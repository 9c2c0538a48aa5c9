/*
 * Resolves data-binding classes for the alarm module's 23 layouts and answers the reverse lookups
 * the data-binding runtime asks of each module mapper. A layout resource id is first turned into a
 * local constant from 1 to 23 through INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is then
 * checked against the expected "layout/<name>_0" string, and only a match builds the binding.
 * getLayoutId goes the other way, from that tag string to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable id into its name through
 * InnerBrLookup. Layouts this mapper does not own yield null or 0.
 */
package com.velrotia.app.alarm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.databinding.ActiveAlarmItemBindingImpl;
import app.alarm.databinding.ActiveAlarmListBinding;
import app.alarm.databinding.ActiveListBindingImpl;
import app.alarm.databinding.ActivityAlarmBindingImpl;
import app.alarm.databinding.AlarmCauseNoneBinding;
import app.alarm.databinding.AlarmDetailBindingImpl;
import app.alarm.databinding.AlarmDetailBindingImpl2;
import app.alarm.databinding.AlarmFilterBinding;
import app.alarm.databinding.AlarmFilterListBinding;
import app.alarm.databinding.AlarmFilterTimeBinding;
import app.alarm.databinding.AlarmItemBinding;
import app.alarm.databinding.AlarmItemBinding2;
import app.alarm.databinding.AlarmListBinding;
import app.alarm.databinding.AlarmListBinding2;
import app.alarm.databinding.AlarmNotificationCardInfoBindingImpl;
import app.alarm.databinding.AlarmSelectTimeBindingImpl;
import app.alarm.databinding.AlarmSettingBinding;
import app.alarm.databinding.AlarmTimeFilterBinding;
import app.alarm.databinding.CheckBoxItemBinding;
import app.alarm.databinding.FilterChoiceFixedItemCheckedBinding;
import app.alarm.databinding.HistoryAlarmItemBindingImpl;
import app.alarm.databinding.HistoryListBindingImpl;
import app.alarm.databinding.ItemAlarmListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 23 without gaps; none may be 0, because the lookup below
   * returns 0 for any unmapped resource id and getDataBinder treats 0 as a layout it does not own.
   */
  public final static int LAYOUT_ACTIVITYALARM = 1;

  public final static int LAYOUT_ACTIVITYALARMDETAIL = 2;

  public final static int LAYOUT_ACTIVITYALARMFILTER = 3;

  public final static int LAYOUT_ALARMACTIVITYDETAIL = 4;

  public final static int LAYOUT_ALARMBOTTOMFILTERLAYOUT = 5;

  public final static int LAYOUT_ALARMCOMMBOTTOMFILTERCHOICEFIXEDITEM = 6;

  public final static int LAYOUT_ALARMCOMMBOTTOMFILTERCHOICEFLOWITEM = 7;

  public final static int LAYOUT_ALARMCOMMBOTTOMFILTERCHOICELAYOUT = 8;

  public final static int LAYOUT_ALARMCOMMBOTTOMFILTERLAYOUT = 9;

  public final static int LAYOUT_ALARMFRAGMENTACTIVELIST = 10;

  public final static int LAYOUT_ALARMFRAGMENTHISTORYLIST = 11;

  public final static int LAYOUT_ALARMITEMACTIVE = 12;

  public final static int LAYOUT_ALARMITEMHISTORY = 13;

  public final static int LAYOUT_ALARMNOTIFICATIONCARDINFO = 14;

  public final static int LAYOUT_ALARMSELECTTIME = 15;

  public final static int LAYOUT_FRAGMENTACTIVEALARMLIST = 16;

  public final static int LAYOUT_FRAGMENTALARM = 17;

  public final static int LAYOUT_FRAGMENTHISTORYALARMLIST = 18;

  public final static int LAYOUT_FRAGMENTLIBATTERYALARMLIST = 19;

  public final static int LAYOUT_ITEMALARMCAUSEINFO = 20;

  public final static int LAYOUT_ITEMALARMLIST = 21;

  public final static int LAYOUT_ITEMHISTORYALARMLIST = 22;

  /**
   * The highest constant, 23, equals both the SparseIntArray capacity below and the number of
   * cases in the single-view switch.
   */
  public final static int LAYOUT_ITEMLIBATTERYALARMLIST = 23;

  /**
   * Keyed by R.layout id and valued by the local constant; the capacity of 23 equals the number of
   * puts in the static block, and each constant appears exactly once.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs a resource id with the constant whose switch case builds its binding, so
    // adding a layout needs a new constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_detail, LAYOUT_ACTIVITYALARMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_filter, LAYOUT_ACTIVITYALARMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_activity_detail, LAYOUT_ALARMACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_bottom_filter_layout, LAYOUT_ALARMBOTTOMFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_comm_bottom_filter_choice_fixed_item, LAYOUT_ALARMCOMMBOTTOMFILTERCHOICEFIXEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_comm_bottom_filter_choice_flow_item, LAYOUT_ALARMCOMMBOTTOMFILTERCHOICEFLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_comm_bottom_filter_choice_layout, LAYOUT_ALARMCOMMBOTTOMFILTERCHOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_comm_bottom_filter_layout, LAYOUT_ALARMCOMMBOTTOMFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_fragment_active_list, LAYOUT_ALARMFRAGMENTACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_fragment_history_list, LAYOUT_ALARMFRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_item_active, LAYOUT_ALARMITEMACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_item_history, LAYOUT_ALARMITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_notification_card_info, LAYOUT_ALARMNOTIFICATIONCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_select_time, LAYOUT_ALARMSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_alarm_list, LAYOUT_FRAGMENTACTIVEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm, LAYOUT_FRAGMENTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_alarm_list, LAYOUT_FRAGMENTHISTORYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_li_battery_alarm_list, LAYOUT_FRAGMENTLIBATTERYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_cause_info, LAYOUT_ITEMALARMCAUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_list, LAYOUT_ITEMALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_alarm_list, LAYOUT_ITEMHISTORYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_li_battery_alarm_list, LAYOUT_ITEMLIBATTERYALARMLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, so a layout from another module gives 0, skips
    // the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name; a missing tag throws instead of returning
      // null, so the caller cannot fall back to another mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Trace: R.layout.alarm_item_active maps to 12, case LAYOUT_ALARMITEMACTIVE compares the tag
      // with "layout/alarm_item_active_0", and a match returns a new ActiveAlarmItemBindingImpl;
      // any other tag throws IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARM: {
          if ("layout/activity_alarm_0".equals(tag)) {
            // The comparison calls equals on the string literal, so a tag that is not a String
            // never matches and leads to the exception below.
            return new ActivityAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMDETAIL: {
          if ("layout/activity_alarm_detail_0".equals(tag)) {
            // activity_alarm_detail is bound by AlarmDetailBindingImpl, whereas
            // alarm_activity_detail in case 4 uses AlarmDetailBindingImpl2; the two layouts do not
            // share a class.
            return new AlarmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMFILTER: {
          if ("layout/activity_alarm_filter_0".equals(tag)) {
            // Binding class names here do not follow the layout file names, so the class for a
            // layout must be read from its case rather than inferred; activity_alarm_filter builds
            // AlarmFilterBinding.
            return new AlarmFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMACTIVITYDETAIL: {
          if ("layout/alarm_activity_detail_0".equals(tag)) {
            return new AlarmDetailBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMBOTTOMFILTERLAYOUT: {
          if ("layout/alarm_bottom_filter_layout_0".equals(tag)) {
            // alarm_bottom_filter_layout builds AlarmTimeFilterBinding, while
            // alarm_comm_bottom_filter_layout in case 9 builds AlarmFilterTimeBinding; the two
            // class names differ only in word order.
            return new AlarmTimeFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_bottom_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMCOMMBOTTOMFILTERCHOICEFIXEDITEM: {
          if ("layout/alarm_comm_bottom_filter_choice_fixed_item_0".equals(tag)) {
            return new FilterChoiceFixedItemCheckedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_comm_bottom_filter_choice_fixed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMCOMMBOTTOMFILTERCHOICEFLOWITEM: {
          if ("layout/alarm_comm_bottom_filter_choice_flow_item_0".equals(tag)) {
            return new CheckBoxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_comm_bottom_filter_choice_flow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMCOMMBOTTOMFILTERCHOICELAYOUT: {
          if ("layout/alarm_comm_bottom_filter_choice_layout_0".equals(tag)) {
            return new AlarmFilterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_comm_bottom_filter_choice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMCOMMBOTTOMFILTERLAYOUT: {
          if ("layout/alarm_comm_bottom_filter_layout_0".equals(tag)) {
            return new AlarmFilterTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_comm_bottom_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMFRAGMENTACTIVELIST: {
          if ("layout/alarm_fragment_active_list_0".equals(tag)) {
            // alarm_fragment_active_list and alarm_fragment_history_list build
            // ActiveListBindingImpl and HistoryListBindingImpl, distinct from the classes built
            // for the fragment_*_alarm_list layouts in cases 16, 18 and 19.
            return new ActiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_fragment_active_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMFRAGMENTHISTORYLIST: {
          if ("layout/alarm_fragment_history_list_0".equals(tag)) {
            return new HistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_fragment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMITEMACTIVE: {
          if ("layout/alarm_item_active_0".equals(tag)) {
            // alarm_item_active and alarm_item_history build ActiveAlarmItemBindingImpl and
            // HistoryAlarmItemBindingImpl, not the AlarmItemBinding classes of cases 22 and 23.
            return new ActiveAlarmItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_item_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMITEMHISTORY: {
          if ("layout/alarm_item_history_0".equals(tag)) {
            return new HistoryAlarmItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMNOTIFICATIONCARDINFO: {
          if ("layout/alarm_notification_card_info_0".equals(tag)) {
            return new AlarmNotificationCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_notification_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMSELECTTIME: {
          if ("layout/alarm_select_time_0".equals(tag)) {
            return new AlarmSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVEALARMLIST: {
          if ("layout/fragment_active_alarm_list_0".equals(tag)) {
            // fragment_active_alarm_list builds ActiveAlarmListBinding, separate from
            // alarm_fragment_active_list in case 10, which builds ActiveListBindingImpl.
            return new ActiveAlarmListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARM: {
          if ("layout/fragment_alarm_0".equals(tag)) {
            return new AlarmSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYALARMLIST: {
          if ("layout/fragment_history_alarm_list_0".equals(tag)) {
            // fragment_history_alarm_list and fragment_li_battery_alarm_list build
            // AlarmListBinding and AlarmListBinding2; cases 22 and 23 pair item_history_alarm_list
            // and item_li_battery_alarm_list the same way with AlarmItemBinding and
            // AlarmItemBinding2.
            return new AlarmListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBATTERYALARMLIST: {
          if ("layout/fragment_li_battery_alarm_list_0".equals(tag)) {
            return new AlarmListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_li_battery_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMCAUSEINFO: {
          if ("layout/item_alarm_cause_info_0".equals(tag)) {
            // item_alarm_cause_info builds AlarmCauseNoneBinding, a class name unrelated to the
            // layout name.
            return new AlarmCauseNoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_cause_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMLIST: {
          if ("layout/item_alarm_list_0".equals(tag)) {
            // item_alarm_list is the only item_ layout whose binding class carries the layout's
            // own name.
            return new ItemAlarmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYALARMLIST: {
          if ("layout/item_history_alarm_list_0".equals(tag)) {
            return new AlarmItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBATTERYALARMLIST: {
          if ("layout/item_li_battery_alarm_list_0".equals(tag)) {
            return new AlarmItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_li_battery_alarm_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // either returns or throws; null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a mapped layout with a tag falls through to return null; no
      // layout of this module is bound from several root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value for both a null tag and an unknown one, the same 0 the resource
    // lookup above uses for an unmapped layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/alarm_select_time_0" returns R.layout.alarm_select_time, while a tag from
    // another module returns 0; the ternary keeps a missing entry from being unboxed as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unknown ids, so 6 gives "alarm" while 129 or any negative
    // id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added: the base adapters library and four
    // other modules, whose layouts this mapper itself resolves to null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrotia.app.base.DataBinderMapperImpl());
    result.add(new com.velrotia.app.login.DataBinderMapperImpl());
    result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
    result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 128 map without gaps to binding-variable names in alphabetical order, 129 entries
     * matching the capacity; id 0 is the data-binding "_all" id that stands for every property.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(129);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "activiy");
      sKeys.put(3, "adapter");
      sKeys.put(4, "address");
      sKeys.put(5, "agreement");
      sKeys.put(6, "alarm");
      sKeys.put(7, "alarmCount");
      sKeys.put(8, "alarmListFragment");
      sKeys.put(9, "allSelected");
      sKeys.put(10, "appInfo");
      sKeys.put(11, "bean");
      sKeys.put(12, "canFileSelect");
      sKeys.put(13, "cardData");
      sKeys.put(14, "cause");
      sKeys.put(15, "certConfig");
      sKeys.put(16, "certInfo");
      sKeys.put(17, "checked");
      sKeys.put(18, "childrenNum");
      sKeys.put(19, "choiceFun");
      sKeys.put(20, "clickFun");
      sKeys.put(21, "coLoginVm");
      sKeys.put(22, "count");
      sKeys.put(23, "crl");
      sKeys.put(24, "dateMode");
      sKeys.put(25, "description");
      sKeys.put(26, "detail");
      sKeys.put(27, "deviceServiceSize");
      sKeys.put(28, "emptyImg");
      sKeys.put(29, "emptyText");
      sKeys.put(30, "enableAlarmSourceTypeFilter");
      sKeys.put(31, "enableBluetooth");
      sKeys.put(32, "enableCardRadius");
      sKeys.put(33, "enableDivider");
      sKeys.put(34, "enableLeftButton");
      sKeys.put(35, "enableRightButton");
      sKeys.put(36, "enableRightTime");
      sKeys.put(37, "enableSingleLine");
      sKeys.put(38, "enableTimeFilter");
      sKeys.put(39, "enableWifi");
      sKeys.put(40, "endTime");
      sKeys.put(41, "envCardInfo");
      sKeys.put(42, "eventHandler");
      sKeys.put(43, "file");
      sKeys.put(44, "filter");
      sKeys.put(45, "filterItem");
      sKeys.put(46, "filterName");
      sKeys.put(47, "firmwareResult");
      sKeys.put(48, "fragment");
      sKeys.put(49, "fromHistory");
      sKeys.put(50, "groupInfo");
      sKeys.put(51, "groupName");
      sKeys.put(52, "guideButton");
      sKeys.put(53, "inputFun");
      sKeys.put(54, "inputHint");
      sKeys.put(55, "isAgree");
      sKeys.put(56, "isAntohillApp");
      sKeys.put(57, "isChecked");
      sKeys.put(58, "isChoice");
      sKeys.put(59, "isCurrent");
      sKeys.put(60, "isDateStyle");
      sKeys.put(61, "isDirectory");
      sKeys.put(62, "isEmpty");
      sKeys.put(63, "isFakeBold");
      sKeys.put(64, "isFirst");
      sKeys.put(65, "isGroup");
      sKeys.put(66, "isLast");
      sKeys.put(67, "isLastItem");
      sKeys.put(68, "isOddStep");
      sKeys.put(69, "isSelect");
      sKeys.put(70, "isSelected");
      sKeys.put(71, "isSingleChoice");
      sKeys.put(72, "item");
      sKeys.put(73, "itemData");
      sKeys.put(74, "launcher");
      sKeys.put(75, "leftButton");
      sKeys.put(76, "leftText");
      sKeys.put(77, "levelFilterPopIsShow");
      sKeys.put(78, "loginHistory");
      sKeys.put(79, "maintanence");
      sKeys.put(80, "maxLength");
      sKeys.put(81, "multiMode");
      sKeys.put(82, "multiSelect");
      sKeys.put(83, "name");
      sKeys.put(84, "nameInfo");
      sKeys.put(85, "needBottomSelectApp");
      sKeys.put(86, "needPaddingTop");
      sKeys.put(87, "notCloud");
      sKeys.put(88, "pathName");
      sKeys.put(89, "placeholderInfo");
      sKeys.put(90, "plantCreate");
      sKeys.put(91, "position");
      sKeys.put(92, "progress");
      sKeys.put(93, "rightButton");
      sKeys.put(94, "rightText");
      sKeys.put(95, "ruleDes");
      sKeys.put(96, "searchHinText");
      sKeys.put(97, "secTitle");
      sKeys.put(98, "secretCodeLoginAccountHint");
      sKeys.put(99, "selectPicFun");
      sKeys.put(100, "selected");
      sKeys.put(101, "sendVerifyCodeDesc");
      sKeys.put(102, "serverInfo");
      sKeys.put(103, "showAlarmSite");
      sKeys.put(104, "showErrorPage");
      sKeys.put(105, "sourceTypeFilterPopIsShow");
      sKeys.put(106, "startTime");
      sKeys.put(107, "state");
      sKeys.put(108, "stateDefault");
      sKeys.put(109, "status");
      sKeys.put(110, "submitVm");
      sKeys.put(111, "supportFeature");
      sKeys.put(112, "switchFun");
      sKeys.put(113, "systemServiceSize");
      sKeys.put(114, "textWeight");
      sKeys.put(115, "timeZone");
      sKeys.put(116, "title");
      sKeys.put(117, "toolbarInfo");
      sKeys.put(118, "twoFactorPath");
      sKeys.put(119, "unit");
      sKeys.put(120, "userInfo");
      sKeys.put(121, "value");
      sKeys.put(122, "valueInfo");
      sKeys.put(123, "verBehaviorDesc");
      sKeys.put(124, "verifyCode");
      sKeys.put(125, "versionDownload");
      sKeys.put(126, "viewModel");
      sKeys.put(127, "visible");
      sKeys.put(128, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps a tag to its resource id, the inverse of the tag checks in getDataBinder, so each key
     * must equal its case's expected string exactly; capacity 23 rounds up to a 32-slot table that
     * resizes only past 24 entries, so the 23 puts fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_alarm_0", com.velrotia.app.alarm.R.layout.activity_alarm);
      sKeys.put("layout/activity_alarm_detail_0", com.velrotia.app.alarm.R.layout.activity_alarm_detail);
      sKeys.put("layout/activity_alarm_filter_0", com.velrotia.app.alarm.R.layout.activity_alarm_filter);
      sKeys.put("layout/alarm_activity_detail_0", com.velrotia.app.alarm.R.layout.alarm_activity_detail);
      sKeys.put("layout/alarm_bottom_filter_layout_0", com.velrotia.app.alarm.R.layout.alarm_bottom_filter_layout);
      sKeys.put("layout/alarm_comm_bottom_filter_choice_fixed_item_0", com.velrotia.app.alarm.R.layout.alarm_comm_bottom_filter_choice_fixed_item);
      sKeys.put("layout/alarm_comm_bottom_filter_choice_flow_item_0", com.velrotia.app.alarm.R.layout.alarm_comm_bottom_filter_choice_flow_item);
      sKeys.put("layout/alarm_comm_bottom_filter_choice_layout_0", com.velrotia.app.alarm.R.layout.alarm_comm_bottom_filter_choice_layout);
      sKeys.put("layout/alarm_comm_bottom_filter_layout_0", com.velrotia.app.alarm.R.layout.alarm_comm_bottom_filter_layout);
      sKeys.put("layout/alarm_fragment_active_list_0", com.velrotia.app.alarm.R.layout.alarm_fragment_active_list);
      sKeys.put("layout/alarm_fragment_history_list_0", com.velrotia.app.alarm.R.layout.alarm_fragment_history_list);
      sKeys.put("layout/alarm_item_active_0", com.velrotia.app.alarm.R.layout.alarm_item_active);
      sKeys.put("layout/alarm_item_history_0", com.velrotia.app.alarm.R.layout.alarm_item_history);
      sKeys.put("layout/alarm_notification_card_info_0", com.velrotia.app.alarm.R.layout.alarm_notification_card_info);
      sKeys.put("layout/alarm_select_time_0", com.velrotia.app.alarm.R.layout.alarm_select_time);
      sKeys.put("layout/fragment_active_alarm_list_0", com.velrotia.app.alarm.R.layout.fragment_active_alarm_list);
      sKeys.put("layout/fragment_alarm_0", com.velrotia.app.alarm.R.layout.fragment_alarm);
      sKeys.put("layout/fragment_history_alarm_list_0", com.velrotia.app.alarm.R.layout.fragment_history_alarm_list);
      sKeys.put("layout/fragment_li_battery_alarm_list_0", com.velrotia.app.alarm.R.layout.fragment_li_battery_alarm_list);
      sKeys.put("layout/item_alarm_cause_info_0", com.velrotia.app.alarm.R.layout.item_alarm_cause_info);
      sKeys.put("layout/item_alarm_list_0", com.velrotia.app.alarm.R.layout.item_alarm_list);
      sKeys.put("layout/item_history_alarm_list_0", com.velrotia.app.alarm.R.layout.item_history_alarm_list);
      sKeys.put("layout/item_li_battery_alarm_list_0", com.velrotia.app.alarm.R.layout.item_li_battery_alarm_list);
    }
  }
}
