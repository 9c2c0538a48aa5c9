/*
 * Returns the value stored under a key fixed at construction from a LinkedHashMap; an absent key
 * gives null, and a non-String value throws ClassCastException.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class MapValueGetter implements Function {
  private final String key;

  public MapValueGetter(String key) {
    this.key = key;
  }

  @Override
  public Object apply(Object linkedHashMap) {
    return (String) ((LinkedHashMap) linkedHashMap).get(key);
  }
}
