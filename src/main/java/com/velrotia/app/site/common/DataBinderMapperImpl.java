/*
 * Maps the site module's six data-binding layouts to their binding classes. It also translates
 * between layout tags, layout resource ids and binding variable ids. A layout resource id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. That index picks a switch
 * case in getDataBinder, and the view's tag must then match the expected "layout/<name>_0" string
 * before the binding is built. InnerLayoutIdLookup holds the same tag strings in reverse, so
 * getLayoutId can go from a tag back to a resource id, and InnerBrLookup turns variable ids into
 * their names. All three tables are filled in static initializers when their class loads.
 */
package com.velrotia.app.site.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.item.ActivityBatteryInfoBindingImpl;
import app.binding.item.DialogInputBindingImpl;
import app.binding.item.FragmentOpenSiteSysSettingsBindingImpl;
import app.binding.item.FragmentSceneBindingImpl;
import app.binding.item.ItemSettingOrConfigFooterBindingImpl;
import app.binding.item.OpenSiteSettingItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout this mapper does not recognise yields null from getDataBinder or 0 from getLayoutId
 * rather than an error, leaving such layouts to other mappers such as those returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's layouts". So no index may be 0, and each
   * must stay distinct and match a case in the switch.
   */
  public static final int LAYOUT_ACTIVITYBATTERYINFO = 1;

  public static final int LAYOUT_DIALOGINPUT = 2;

  public static final int LAYOUT_FRAGMENTOPENSITESYSSETTINGS = 3;

  public static final int LAYOUT_FRAGMENTSCENE = 4;

  public static final int LAYOUT_ITEMSETTINGORCONFIGFOOTER = 5;

  public static final int LAYOUT_ITEMSETTINGORCONFIGNORMAL = 6;

  /**
   * Maps a layout resource id to its local index; the capacity of 6 fits the six entries. Adding a
   * layout needs a new constant, an entry here, a switch case and a matching tag in
   * InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_activity_battery_info, LAYOUT_ACTIVITYBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_fragment_open_site_sys_settings_or_dev_config, LAYOUT_FRAGMENTOPENSITESYSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_fragment_scene, LAYOUT_FRAGMENTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_item_setting_or_config_footer, LAYOUT_ITEMSETTINGORCONFIGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_item_setting_or_config_normal, LAYOUT_ITEMSETTINGORCONFIGNORMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a recognised layout whose root has no tag fails
      // with RuntimeException before any tag text is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.site_dialog_input maps to 2. The LAYOUT_DIALOGINPUT case then
      // needs the tag "layout/site_dialog_input_0", and that tag yields a new
      // DialogInputBindingImpl. Any other tag value throws IllegalArgumentException naming the
      // layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBATTERYINFO: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // instead of causing a ClassCastException.
          if("layout/site_activity_battery_info_0".equals(tag)) {
            return new ActivityBatteryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for site_activity_battery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if("layout/site_dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for site_dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENSITESYSSETTINGS: {
          if("layout/site_fragment_open_site_sys_settings_or_dev_config_0".equals(tag)) {
            return new FragmentOpenSiteSysSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for site_fragment_open_site_sys_settings_or_dev_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENE: {
          if("layout/site_fragment_scene_0".equals(tag)) {
            return new FragmentSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for site_fragment_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGORCONFIGFOOTER: {
          if("layout/site_item_setting_or_config_footer_0".equals(tag)) {
            return new ItemSettingOrConfigFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for site_item_setting_or_config_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGORCONFIGNORMAL: {
          if("layout/site_item_setting_or_config_normal_0".equals(tag)) {
            return new OpenSiteSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for site_item_setting_or_config_normal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since each matched case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. This overload has no per-layout cases, so once the
      // check passes the result is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or for any tag missing from InnerLayoutIdLookup. For example,
    // "layout/site_fragment_scene_1" gives 0, because only the "_0" variants are stored.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key, and that null is turned into 0 here rather than
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 239, so callers get null rather than an
    // exception. For example, 0 gives "_all" and 238 gives "vm".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below. A new instance of each is created
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrotia.app.DataBinderMapperImpl());
    result.add(new com.velrotia.app.base.DataBinderMapperImpl());
    result.add(new com.velrotia.app.configuration.DataBinderMapperImpl());
    result.add(new com.velrotia.app.monitor.DataBinderMapperImpl());
    result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
    result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
    result.add(new com.velrotia.upgrade.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to their names: 240 entries with ids 0 to 239 and no gaps, which is
   * why the array is sized 240.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(240);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activateGyroscope");
      sKeys.put(2, "activity");
      sKeys.put(3, "activiy");
      sKeys.put(4, "adapter");
      sKeys.put(5, "address");
      sKeys.put(6, "agreement");
      sKeys.put(7, "alarm");
      sKeys.put(8, "alarmCount");
      sKeys.put(9, "alarmListFragment");
      sKeys.put(10, "allDay");
      sKeys.put(11, "allSelected");
      sKeys.put(12, "appInfo");
      sKeys.put(13, "attr");
      sKeys.put(14, "autoTypeIsIp");
      sKeys.put(15, "battery");
      sKeys.put(16, "batteryCellInfo");
      sKeys.put(17, "batteryInfo");
      sKeys.put(18, "batteryList");
      sKeys.put(19, "batteryTestInfo");
      sKeys.put(20, "bean");
      sKeys.put(21, "buttonTxt");
      sKeys.put(22, "bypassList");
      sKeys.put(23, "canFileSelect");
      sKeys.put(24, "cardData");
      sKeys.put(25, "cause");
      sKeys.put(26, "certConfig");
      sKeys.put(27, "certInfo");
      sKeys.put(28, "checkDevKey");
      sKeys.put(29, "checkDevName");
      sKeys.put(30, "checkProductKey");
      sKeys.put(31, "checked");
      sKeys.put(32, "childrenNum");
      sKeys.put(33, "choiceFun");
      sKeys.put(34, "clickFun");
      sKeys.put(35, "clickHelper");
      sKeys.put(36, "clickListener");
      sKeys.put(37, "coLoginVm");
      sKeys.put(38, "config");
      sKeys.put(39, "connInfo");
      sKeys.put(40, "connectInfo");
      sKeys.put(41, "connectTypeIsIp");
      sKeys.put(42, "content");
      sKeys.put(43, "count");
      sKeys.put(44, "crl");
      sKeys.put(45, "dateMode");
      sKeys.put(46, "description");
      sKeys.put(47, "detail");
      sKeys.put(48, "deviceItem");
      sKeys.put(49, "deviceServiceSize");
      sKeys.put(50, "domainNameItemBean");
      sKeys.put(51, "empty");
      sKeys.put(52, "emptyImg");
      sKeys.put(53, "emptyText");
      sKeys.put(54, "enableAlarmSourceTypeFilter");
      sKeys.put(55, "enableBluetooth");
      sKeys.put(56, "enableCardRadius");
      sKeys.put(57, "enableDivider");
      sKeys.put(58, "enableEdit");
      sKeys.put(59, "enableKpi");
      sKeys.put(60, "enableLeftButton");
      sKeys.put(61, "enableRightButton");
      sKeys.put(62, "enableRightTime");
      sKeys.put(63, "enableSingleLine");
      sKeys.put(64, "enableTimeFilter");
      sKeys.put(65, "enableWifi");
      sKeys.put(66, "endTime");
      sKeys.put(67, "endTimeText");
      sKeys.put(68, "envCardInfo");
      sKeys.put(69, "eventHandler");
      sKeys.put(70, "exportFileInfo");
      sKeys.put(71, "file");
      sKeys.put(72, "filter");
      sKeys.put(73, "filterItem");
      sKeys.put(74, "filterName");
      sKeys.put(75, "finish");
      sKeys.put(76, "firmwareResult");
      sKeys.put(77, "flashlightOn");
      sKeys.put(78, "fragment");
      sKeys.put(79, "fromHistory");
      sKeys.put(80, "fromLogin");
      sKeys.put(81, "generalBatteryInfoList");
      sKeys.put(82, "groupInfo");
      sKeys.put(83, "groupName");
      sKeys.put(84, "guideButton");
      sKeys.put(85, "httpsUpload");
      sKeys.put(86, "index");
      sKeys.put(87, "info");
      sKeys.put(88, "inputFun");
      sKeys.put(89, "inputHint");
      sKeys.put(90, "is4G");
      sKeys.put(91, "isAgree");
      sKeys.put(92, "isAntohillApp");
      sKeys.put(93, "isChecked");
      sKeys.put(94, "isChoice");
      sKeys.put(95, "isConnectionNetWork");
      sKeys.put(96, "isCurrent");
      sKeys.put(97, "isDateStyle");
      sKeys.put(98, "isDel");
      sKeys.put(99, "isDetail");
      sKeys.put(100, "isDirectory");
      sKeys.put(101, "isEmpty");
      sKeys.put(102, "isExpanded");
      sKeys.put(103, "isFE");
      sKeys.put(104, "isFakeBold");
      sKeys.put(105, "isFirst");
      sKeys.put(106, "isGroup");
      sKeys.put(107, "isHaveProgress");
      sKeys.put(108, "isIp");
      sKeys.put(109, "isLast");
      sKeys.put(110, "isLastItem");
      sKeys.put(111, "isLoadSuccess");
      sKeys.put(112, "isLoading");
      sKeys.put(113, "isNotNeedBtn");
      sKeys.put(114, "isOcpp");
      sKeys.put(115, "isOddStep");
      sKeys.put(116, "isProprietary");
      sKeys.put(117, "isRegex");
      sKeys.put(118, "isSelect");
      sKeys.put(119, "isSelected");
      sKeys.put(120, "isSingleChoice");
      sKeys.put(121, "isSupportExport");
      sKeys.put(122, "isWifi");
      sKeys.put(123, "item");
      sKeys.put(124, "itemAlarmSetting");
      sKeys.put(125, "itemData");
      sKeys.put(126, "itemOpenSiteData");
      sKeys.put(127, "lastIndex");
      sKeys.put(128, "launcher");
      sKeys.put(129, "leftButton");
      sKeys.put(130, "leftText");
      sKeys.put(131, "legacyStyle");
      sKeys.put(132, "levelFilterPopIsShow");
      sKeys.put(133, "listSize");
      sKeys.put(134, "listener");
      sKeys.put(135, "loadList");
      sKeys.put(136, "loginHistory");
      sKeys.put(137, "mainList");
      sKeys.put(138, "maintanence");
      sKeys.put(139, "manager");
      sKeys.put(140, "maxLength");
      sKeys.put(141, "moduleName");
      sKeys.put(142, "monitorData");
      sKeys.put(143, "moreInfo");
      sKeys.put(144, "multiMode");
      sKeys.put(145, "multiSelect");
      sKeys.put(146, "name");
      sKeys.put(147, "nameInfo");
      sKeys.put(148, "needBottomSelectApp");
      sKeys.put(149, "needPaddingTop");
      sKeys.put(150, "networkModePriority");
      sKeys.put(151, "networkModeSignName");
      sKeys.put(152, "normal");
      sKeys.put(153, "notCloud");
      sKeys.put(154, "omConnectStatus");
      sKeys.put(155, "openPlatform");
      sKeys.put(156, "openSite");
      sKeys.put(157, "param");
      sKeys.put(158, "pathName");
      sKeys.put(159, "paths");
      sKeys.put(160, "pcVm");
      sKeys.put(161, "picPlaceHolderShowing");
      sKeys.put(162, "pickingStartTime");
      sKeys.put(163, "placeholderInfo");
      sKeys.put(164, "plantCreate");
      sKeys.put(165, "pmsOperationEnabled");
      sKeys.put(166, "position");
      sKeys.put(167, "progress");
      sKeys.put(168, "protocolType");
      sKeys.put(169, "reason");
      sKeys.put(170, "redDot");
      sKeys.put(171, "regTlsEnable");
      sKeys.put(172, "registerInfo");
      sKeys.put(173, "rightButton");
      sKeys.put(174, "rightText");
      sKeys.put(175, "ruleDes");
      sKeys.put(176, "runningInfoData");
      sKeys.put(177, "scanBean");
      sKeys.put(178, "searchHinText");
      sKeys.put(179, "secTitle");
      sKeys.put(180, "secretCodeLoginAccountHint");
      sKeys.put(181, "selectPicFun");
      sKeys.put(182, "selected");
      sKeys.put(183, "selectedNum");
      sKeys.put(184, "sendVerifyCodeDesc");
      sKeys.put(185, "serverInfo");
      sKeys.put(186, "showAlarmSite");
      sKeys.put(187, "showAuthMode");
      sKeys.put(188, "showBottom");
      sKeys.put(189, "showEmpty");
      sKeys.put(190, "showErrorPage");
      sKeys.put(191, "showFeNetworkConfig");
      sKeys.put(192, "showIcon");
      sKeys.put(193, "showLine");
      sKeys.put(194, "showSubPackage");
      sKeys.put(195, "showUseEnable");
      sKeys.put(196, "sigIds");
      sKeys.put(197, "sigNameList");
      sKeys.put(198, "signalDataBean");
      sKeys.put(199, "signalMap");
      sKeys.put(200, "signalName");
      sKeys.put(201, "singleSetting");
      sKeys.put(202, "siteConfigBean");
      sKeys.put(203, "sourceTypeFilterPopIsShow");
      sKeys.put(204, "ssid");
      sKeys.put(205, "startTime");
      sKeys.put(206, "startTimeText");
      sKeys.put(207, "state");
      sKeys.put(208, "stateDefault");
      sKeys.put(209, "status");
      sKeys.put(210, "submitVm");
      sKeys.put(211, "supportFeature");
      sKeys.put(212, "switchFun");
      sKeys.put(213, "systemServiceSize");
      sKeys.put(214, "task");
      sKeys.put(215, "textWeight");
      sKeys.put(216, "threeLevel");
      sKeys.put(217, "timeTips");
      sKeys.put(218, "timeZone");
      sKeys.put(219, "timeZoneInfo");
      sKeys.put(220, "title");
      sKeys.put(221, "toolbarInfo");
      sKeys.put(222, "towLevel");
      sKeys.put(223, "tripletTlsEnable");
      sKeys.put(224, "twoFactorPath");
      sKeys.put(225, "type");
      sKeys.put(226, "typeUser");
      sKeys.put(227, "uikitStatus");
      sKeys.put(228, "unit");
      sKeys.put(229, "userInfo");
      sKeys.put(230, "value");
      sKeys.put(231, "valueInfo");
      sKeys.put(232, "verBehaviorDesc");
      sKeys.put(233, "verifyCode");
      sKeys.put(234, "versionDownload");
      sKeys.put(235, "versionStr");
      sKeys.put(236, "viewModel");
      sKeys.put(237, "visible");
      sKeys.put(238, "vm");
      sKeys.put(239, "wifiBean");
    }
  }

  /**
   * Maps each tag to its resource id, the reverse of what getDataBinder checks. Each key here must
   * equal the string compared in the matching switch case, or getLayoutId and getDataBinder will
   * disagree about which tags are valid.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/site_activity_battery_info_0", R.layout.site_activity_battery_info);
      sKeys.put("layout/site_dialog_input_0", R.layout.site_dialog_input);
      sKeys.put("layout/site_fragment_open_site_sys_settings_or_dev_config_0", R.layout.site_fragment_open_site_sys_settings_or_dev_config);
      sKeys.put("layout/site_fragment_scene_0", R.layout.site_fragment_scene);
      sKeys.put("layout/site_item_setting_or_config_footer_0", R.layout.site_item_setting_or_config_footer);
      sKeys.put("layout/site_item_setting_or_config_normal_0", R.layout.site_item_setting_or_config_normal);
    }
  }
}
