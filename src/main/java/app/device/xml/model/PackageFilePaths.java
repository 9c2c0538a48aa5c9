/*
 * Groups the paths of the six XML files of one package: device type info, alarm, sampling and
 * configuration signals, and the English and Chinese resources. There are only getters, so a
 * filler writes the public fields directly, and an unset path reads as null.
 */
package app.device.xml.model;

/**
 * The six XML files of one package directory.
 */
public class PackageFilePaths {
    public String deviceTypeInfoPath;

    public String alarmSignalPath;

    public String samplingSignalPath;

    public String configSignalPath;

    public String enUsResourcePath;

    public String zhCnResourcePath;

    public String getDeviceTypeInfoPath() {
        return deviceTypeInfoPath;
    }

    public String getAlarmSignalPath() {
        return alarmSignalPath;
    }

    public String getSamplingSignalPath() {
        return samplingSignalPath;
    }

    public String getConfigSignalPath() {
        return configSignalPath;
    }

    public String getEnUsResourcePath() {
        return enUsResourcePath;
    }

    public String getZhCnResourcePath() {
        return zhCnResourcePath;
    }
}
