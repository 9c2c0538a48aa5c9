/*
 * Adapts LogFileUtil.compare to the raw Comparator interface; any element that is not a
 * LogFileInfo fails the cast.
 */
package app.log;

import java.util.Comparator;

public final class LogFileComparator implements Comparator {

  public LogFileComparator() {
  }

  @Override
  public final int compare(Object fileInfo, Object otherFileInfo) {
    return LogFileUtil.compare((LogFileInfo) fileInfo, (LogFileInfo) otherFileInfo);
  }
}
