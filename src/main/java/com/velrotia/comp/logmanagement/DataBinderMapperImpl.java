/*
 * Binds six log-management layouts. A layout resource id is translated into a local number from 1
 * to 6, the root view's tag is matched against "layout/<name>_0", and the binding class for that
 * layout is built from the view. The same tags lead back to resource ids through getLayoutId, and
 * convertBrIdToString names the 116 binding property ids. All tables are static, filled once when
 * the class or its nested lookups load, and read without further setup.
 */
package com.velrotia.comp.logmanagement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.logs.ui.DailyRecordExportBinding;
import app.logs.ui.DailyRecordExportResultBinding;
import app.logs.ui.FileDownloadItemBinding;
import app.logs.ui.OperLogDetailBinding;
import app.logs.ui.OperationLogBinding;
import app.logs.ui.OperationLogItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 6 and must stay non-zero. SparseIntArray.get returns 0 when a
   * layout id is missing, and getDataBinder uses 0 to mean the layout is not one of these six.
   */
  public static final int LAYOUT_ACTIVITYDAILYRECORDEXPORT = 1;

  public static final int LAYOUT_ACTIVITYDAILYRECORDEXPORTRESULT = 2;

  public static final int LAYOUT_ACTIVITYOPERLOGDETAIL = 3;

  public static final int LAYOUT_ACTIVITYOPERATIONLOG = 4;

  public static final int LAYOUT_ITEMDAILYRECORDEXPORT = 5;

  public static final int LAYOUT_ITEMOPERATIONLOG = 6;

  /**
   * Capacity 6 matches the six puts below. Each layout appears in three places that must agree:
   * this table, a switch case in getDataBinder, and a tag key in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.logmanagement.R.layout.logm_activity_daily_record_export, LAYOUT_ACTIVITYDAILYRECORDEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.logmanagement.R.layout.logm_activity_daily_record_export_result, LAYOUT_ACTIVITYDAILYRECORDEXPORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.logmanagement.R.layout.logm_activity_oper_log_detail, LAYOUT_ACTIVITYOPERLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.logmanagement.R.layout.logm_activity_operation_log, LAYOUT_ACTIVITYOPERATIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.logmanagement.R.layout.logm_item_daily_record_export, LAYOUT_ITEMDAILYRECORDEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.logmanagement.R.layout.logm_item_operation_log, LAYOUT_ITEMOPERATIONLOG);
  }

  /**
   * Builds a new list on each call with five mappers: the library base adapters plus the base,
   * login, uikit and jalrevia packages' mappers. Capacity 5 fits them exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrotia.app.base.DataBinderMapperImpl());
    result.add(new com.velrotia.app.login.DataBinderMapperImpl());
    result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
    result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the property name for a binding id using this class's own numbering, e.g. 115 is "vm"
   * and 113 is "viewModel". Ids below 0 or above 115 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * For a layout missing from INTERNAL_LAYOUT_ID_LOOKUP, the view is not inspected and null comes
   * back. For one of the six, a missing tag raises RuntimeException before the switch, and a tag
   * that differs from the expected string raises IllegalArgumentException quoting the received
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource id of logm_activity_oper_log_detail yields 3 and reaches the
    // OperLogDetailBinding case, while a layout id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDAILYRECORDEXPORT: {
          // The literal's equals accepts a tag of any type without a cast, and only an identical
          // String, including the "_0" suffix, passes.
          if("layout/logm_activity_daily_record_export_0".equals(tag)) {
            return new DailyRecordExportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logm_activity_daily_record_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYRECORDEXPORTRESULT: {
          if("layout/logm_activity_daily_record_export_result_0".equals(tag)) {
            return new DailyRecordExportResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logm_activity_daily_record_export_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERLOGDETAIL: {
          if("layout/logm_activity_oper_log_detail_0".equals(tag)) {
            return new OperLogDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logm_activity_oper_log_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATIONLOG: {
          if("layout/logm_activity_operation_log_0".equals(tag)) {
            return new OperationLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logm_activity_operation_log is invalid. Received: " + tag);
        }
        // The daily-record-export item layout is bound with FileDownloadItemBinding. The class
        // name and the layout name differ, so pair them by the tag string rather than by name.
        case  LAYOUT_ITEMDAILYRECORDEXPORT: {
          if("layout/logm_item_daily_record_export_0".equals(tag)) {
            return new FileDownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logm_item_daily_record_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONLOG: {
          if("layout/logm_item_operation_log_0".equals(tag)) {
            return new OperationLogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logm_item_operation_log is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts outside this table reach this return, because each of the six cases returns a
    // binding or throws.
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id, returning 0 for null or unknown tags.
   * For example, "layout/logm_item_operation_log_0" gives R.layout.logm_item_operation_log.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The array form builds no binding. A null or empty array returns null; for a mapped layout,
   * views[0] must carry a tag or RuntimeException is thrown; every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is read; the other views in the array are not inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Property names for binding ids 0 to 115, one per id with no gaps, in name order; the capacity
   * of 116 equals the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(116);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "address");
      sKeys.put(3, "agreement");
      sKeys.put(4, "alarm");
      sKeys.put(5, "allSelected");
      sKeys.put(6, "appInfo");
      sKeys.put(7, "bean");
      sKeys.put(8, "canFileSelect");
      sKeys.put(9, "cardData");
      sKeys.put(10, "certConfig");
      sKeys.put(11, "certInfo");
      sKeys.put(12, "checked");
      sKeys.put(13, "childrenNum");
      sKeys.put(14, "choiceFun");
      sKeys.put(15, "clickFun");
      sKeys.put(16, "coLoginVm");
      sKeys.put(17, "count");
      sKeys.put(18, "crl");
      sKeys.put(19, "dateMode");
      sKeys.put(20, "description");
      sKeys.put(21, "deviceServiceSize");
      sKeys.put(22, "emptyImg");
      sKeys.put(23, "emptyText");
      sKeys.put(24, "enableBluetooth");
      sKeys.put(25, "enableCardRadius");
      sKeys.put(26, "enableDivider");
      sKeys.put(27, "enableLeftButton");
      sKeys.put(28, "enableRightButton");
      sKeys.put(29, "enableRightTime");
      sKeys.put(30, "enableSingleLine");
      sKeys.put(31, "enableWifi");
      sKeys.put(32, "envCardInfo");
      sKeys.put(33, "eventHandler");
      sKeys.put(34, "file");
      sKeys.put(35, "filterItem");
      sKeys.put(36, "filterName");
      sKeys.put(37, "firmwareResult");
      sKeys.put(38, "fragment");
      sKeys.put(39, "groupInfo");
      sKeys.put(40, "groupName");
      sKeys.put(41, "guideButton");
      sKeys.put(42, "inputFun");
      sKeys.put(43, "inputHint");
      sKeys.put(44, "isAgree");
      sKeys.put(45, "isAntohillApp");
      sKeys.put(46, "isCharge");
      sKeys.put(47, "isChargeHost");
      sKeys.put(48, "isChecked");
      sKeys.put(49, "isChoice");
      sKeys.put(50, "isCurrent");
      sKeys.put(51, "isDateStyle");
      sKeys.put(52, "isDirectory");
      sKeys.put(53, "isDownLoading");
      sKeys.put(54, "isDownload");
      sKeys.put(55, "isEmpty");
      sKeys.put(56, "isFirst");
      sKeys.put(57, "isGroup");
      sKeys.put(58, "isLast");
      sKeys.put(59, "isLastItem");
      sKeys.put(60, "isOddStep");
      sKeys.put(61, "isSelect");
      sKeys.put(62, "isSelected");
      sKeys.put(63, "isSingleChoice");
      sKeys.put(64, "isSuccess");
      sKeys.put(65, "item");
      sKeys.put(66, "itemData");
      sKeys.put(67, "launcher");
      sKeys.put(68, "leftButton");
      sKeys.put(69, "leftText");
      sKeys.put(70, "loginHistory");
      sKeys.put(71, "maintanence");
      sKeys.put(72, "maxLength");
      sKeys.put(73, "multiMode");
      sKeys.put(74, "multiSelect");
      sKeys.put(75, "name");
      sKeys.put(76, "nameInfo");
      sKeys.put(77, "needBottomSelectApp");
      sKeys.put(78, "needPaddingTop");
      sKeys.put(79, "notCloud");
      sKeys.put(80, "operationLog");
      sKeys.put(81, "pathName");
      sKeys.put(82, "placeholderInfo");
      sKeys.put(83, "plantCreate");
      sKeys.put(84, "progress");
      sKeys.put(85, "rightButton");
      sKeys.put(86, "rightText");
      sKeys.put(87, "ruleDes");
      sKeys.put(88, "searchHinText");
      sKeys.put(89, "secTitle");
      sKeys.put(90, "secretCodeLoginAccountHint");
      sKeys.put(91, "selectPicFun");
      sKeys.put(92, "selected");
      sKeys.put(93, "sendVerifyCodeDesc");
      sKeys.put(94, "serverInfo");
      sKeys.put(95, "showAlarmSite");
      sKeys.put(96, "showErrorPage");
      sKeys.put(97, "state");
      sKeys.put(98, "status");
      sKeys.put(99, "submitVm");
      sKeys.put(100, "switchFun");
      sKeys.put(101, "systemServiceSize");
      sKeys.put(102, "textWeight");
      sKeys.put(103, "title");
      sKeys.put(104, "toolbarInfo");
      sKeys.put(105, "twoFactorPath");
      sKeys.put(106, "unit");
      sKeys.put(107, "userInfo");
      sKeys.put(108, "value");
      sKeys.put(109, "valueInfo");
      sKeys.put(110, "verBehaviorDesc");
      sKeys.put(111, "verifyCode");
      sKeys.put(112, "versionDownload");
      sKeys.put(113, "viewModel");
      sKeys.put(114, "visible");
      sKeys.put(115, "vm");
    }
  }

  /**
   * Keys are the six tag strings getDataBinder compares against, each mapped to its layout
   * resource id. A tag changed in one place must change in the other, or getLayoutId returns 0.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/logm_activity_daily_record_export_0", com.velrotia.comp.logmanagement.R.layout.logm_activity_daily_record_export);
      sKeys.put("layout/logm_activity_daily_record_export_result_0", com.velrotia.comp.logmanagement.R.layout.logm_activity_daily_record_export_result);
      sKeys.put("layout/logm_activity_oper_log_detail_0", com.velrotia.comp.logmanagement.R.layout.logm_activity_oper_log_detail);
      sKeys.put("layout/logm_activity_operation_log_0", com.velrotia.comp.logmanagement.R.layout.logm_activity_operation_log);
      sKeys.put("layout/logm_item_daily_record_export_0", com.velrotia.comp.logmanagement.R.layout.logm_item_daily_record_export);
      sKeys.put("layout/logm_item_operation_log_0", com.velrotia.comp.logmanagement.R.layout.logm_item_operation_log);
    }
  }
}
