/*
 * Adapts the static toAppointChargingBean conversion to a raw java.util.function.Function; input
 * must be a ChargerOrderlyChargingBean.TimedChargingBean or the cast throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;

import java.util.function.Function;

/**
 * Adapts ChargerDeviceBinServiceV2.toAppointChargingBean to a Function.
 */
public final class TimedChargingConverter implements Function {
  public TimedChargingConverter() {}

  @Override
  public Object apply(Object p0) {
    return ChargerDeviceBinServiceV2.toAppointChargingBean(
        (ChargerOrderlyChargingBean.TimedChargingBean) p0);
  }
}
