/*
 * Wraps LiveSignalInfo.getSignalId in a raw java.util.function.Function; the id comes back as
 * Object and non-LiveSignalInfo input throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

/**
 * Maps a LiveSignalInfo to its signal id.
 */
public final class SignalIdExtractor implements Function {
  public SignalIdExtractor() {}

  @Override
  public Object apply(Object liveSignalInfo) {
    return ((LiveSignalInfo) liveSignalInfo).getSignalId();
  }
}
