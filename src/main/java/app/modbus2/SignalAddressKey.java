/*
 * Returns a Signal's sigId so that signal lists can be sorted by register address.
 */
package app.modbus2;

import app.device.callback.Signal;

import java.util.function.Function;

public final class SignalAddressKey implements Function {
  @Override
  public final Object apply(Object obj) {
    return ((Signal) obj).getSigId();
  }
}
