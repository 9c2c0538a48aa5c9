/*
 * Wraps CommonSettingAdapter.isItemVisible as a raw Predicate for filtering common-setting items;
 * any object that is not an ICommonSettingData throws ClassCastException.
 */
package app.alarm.ui;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

// Predicate delegating to CommonSettingAdapter.isItemVisible
public final class CommonSettingFilter implements Predicate {
  public CommonSettingFilter() {
  }

  @Override
  public final boolean test(Object obj) {
      return CommonSettingAdapter.isItemVisible((ICommonSettingData) obj);
  }
}
