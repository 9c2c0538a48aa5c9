/*
 * Wraps a ConnectParam.BtParam accessor as a raw java.util.function.Function whose result comes
 * back as Object; input that is not a BtParam throws ClassCastException.
 */
package app.charger3;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Returns isLeBtDevice of the given BtParam.
 */
public final class ConnectionTypeGetter implements Function {
  public ConnectionTypeGetter() {}

  @Override
  public Object apply(Object p0) {
    return ((ConnectParam.BtParam) p0).isLeBtDevice();
  }
}
