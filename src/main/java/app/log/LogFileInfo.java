/*
 * Holds one log file with a stored modification time and a zip flag; AppLogger keeps its current
 * file in one and works on lists of them.
 */
package app.log;

import java.io.File;

@Deprecated
public class LogFileInfo {
  public File file;
  public long lastModified;
  public boolean isZip;

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public long getLastModified() {
    return lastModified;
  }

  public void setLastModified(long lastModified) {
    this.lastModified = lastModified;
  }

  public boolean isZip() {
    return isZip;
  }

  public void setZip(boolean zip) {
    isZip = zip;
  }

  /**
   * 根据目录和文件名创建文件信息，文件名为 null 时返回 null
   */
  public LogFileInfo createFromName(String dirPath, String fileName) {
    if (fileName == null) {
      return null;
    }
    LogFileInfo info = new LogFileInfo();
    info.file = new File(dirPath + File.separator + fileName);
    info.lastModified = info.file.lastModified();
    if (fileName.endsWith(AppLogger.getFileSuffix())) {
      info.isZip = false;
    } else if (fileName.endsWith(LogConfig.ZIP_SUFFIX)) {
      info.isZip = true;
    }
    return info;
  }
}
