package app.charger3;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

/**
 * Maps a LiveSignalInfo to its signal id. The int constructor argument is unused.
 */
public final class SignalIdExtractor implements Function {
  public SignalIdExtractor() {}

  @Override
  public Object apply(Object p0) {
    return ((LiveSignalInfo) p0).getSignalId();
  }

  public SignalIdExtractor(int i) {}
}
