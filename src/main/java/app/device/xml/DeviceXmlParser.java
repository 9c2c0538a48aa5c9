/*
 * Turns a compat package file into parsed device data. parse calls extractAndDecompress, which
 * untars the file into a fresh directory named after it and then decompresses each dotted entry
 * there into its own fresh subdirectory. parseFiles then treats each subdirectory as a package
 * with six XML files at fixed relative paths. For each package it opens all six files and runs one
 * parser per file, and the parsers share one reflection Field cache for the call. A package is
 * left out when a file cannot be opened or read, or when its device type parses to null; every
 * other package gives one ParsedDeviceData.
 */
package app.device.xml;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import app.xml.AlarmSignalParser;
import app.xml.ConfigSignalParser;
import app.xml.DeviceTypeInfoParser;
import app.xml.ResourceParser;
import app.xml.SampSignalParser;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.base.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.device.xml.model.DeviceTypeData;
import app.device.xml.model.InfoNode;
import app.device.xml.model.PackageFilePaths;
import app.device.xml.model.ParsedDeviceData;

public class DeviceXmlParser {
    public static final String logTag = "XmlParser";

    /**
     * Relative paths that start with the separator, so collectPackageDirs appends them directly to
     * a package directory path; the ones after this one sit under the signal or resource
     * subfolders.
     */
    public static final String deviceTypeInfoFile = File.separator + "DeviceTypeInfo.xml";

    public static final String alarmSignalFile = File.separator + "signal" + File.separator + "AlarmSignalInfo.xml";

    public static final String samplingSignalFile = File.separator + "signal" + File.separator + "SamplingSignalInfo.xml";

    public static final String configSignalFile = File.separator + "signal" + File.separator + "ConfigSignalInfo.xml";

    public static final String enUsResourceFile =
            File.separator + "resource" + File.separator + "en_US" + File.separator + "Resource.xml";

    public static final String zhCnResourceFile =
            File.separator + "resource" + File.separator + "zh_CN" + File.separator + "Resource.xml";

    public DeviceXmlParser() {}

    /**
     * Prepares an empty directory beside the file, named by the text before its first dot, e.g.
     * "/d/pkg.tar.gz" gives "/d/pkg". An existing directory is deleted first so old files never
     * mix with new ones. Returns "" when the directory cannot be obtained or created, or when the
     * name has no dot and the directory would be the file itself.
     */
    public final String prepareExtractDir(String compatFilePath) {
        File xmlFileOrigin = FileUtils.getFile(compatFilePath);
        if (xmlFileOrigin == null) {
            return "";
        }
        String xmlFileName = xmlFileOrigin.getName().split("\\.")[0];
        if (xmlFileName.equals(xmlFileOrigin.getName())) {
            return "";
        }
        File xmlDecompressDir = FileUtils.getFile(xmlFileOrigin.getParentFile() + File.separator + xmlFileName);
        if (xmlDecompressDir == null) {
            return "";
        }
        if (xmlDecompressDir.exists()) {
            FileUtils.delete(xmlDecompressDir);
        }
        if (FileUtils.createDir(xmlDecompressDir)) {
            return xmlDecompressDir.getPath();
        }
        return "";
    }

    /**
     * Returns one PackageFilePaths per subdirectory of the given directory. A path FileUtils
     * cannot resolve, or a null result from listFiles (not a directory, or an I/O error), gives an
     * empty list rather than null.
     */
    public final List<PackageFilePaths> findPackageEntries(String packageDirPath) {
        List<PackageFilePaths> result = new ArrayList<>();
        Optional.ofNullable(FileUtils.getFile(packageDirPath))
                .map(File::listFiles)
                .ifPresent(files -> collectPackageDirs(result, files));
        return result;
    }

    /**
     * Decompresses each entry into the directory prepareExtractDir makes for it; entries whose
     * names have no dot get "" and are skipped. The array is a listing taken before the loop, so
     * directories created here are not visited again.
     */
    public final void extractAll(File[] files) {
        for (File keyFile : files) {
            String decompressDir = prepareExtractDir(keyFile.getPath());
            if (!TextUtils.isEmpty(decompressDir)) {
                ZipUtils.decompress(keyFile.getPath(), decompressDir);
            }
        }
    }

    /**
     * Example: "/d/pkg.tar" is untarred into a fresh "/d/pkg", and an entry "/d/pkg/a.zip" is then
     * decompressed into "/d/pkg/a", which parseFiles later reads as a package. Returns "/d/pkg",
     * or "" with nothing extracted when that directory could not be prepared.
     */
    public final String extractAndDecompress(String compatFilePath) {
        String decompressDir = prepareExtractDir(compatFilePath);
        if (TextUtils.isEmpty(decompressDir)) {
            return "";
        }
        ZipUtils.unTar(compatFilePath, decompressDir);
        // The directory is listed only after unTar, so the newly extracted entries are seen; a
        // null listing skips the second stage.
        Optional.ofNullable(FileUtils.getFile(decompressDir))
                .map(File::listFiles)
                .ifPresent(this::extractAll);
        return decompressDir;
    }

    /**
     * Never returns null; the list is empty when the directory has no subdirectories or every
     * package is skipped.
     */
    @NonNull
    public final List<ParsedDeviceData> parseFiles(String dirPath) {
        long begin = System.currentTimeMillis();
        Map<Class, Map<String, Field>> fieldCache = new HashMap<>(); // Field cache shared by all parsers
        List<PackageFilePaths> packageFilePaths = findPackageEntries(dirPath);
        List<ParsedDeviceData> parsedDeviceDataList = new ArrayList<>();
        for (int i = 0; i < packageFilePaths.size(); i++) {
            PackageFilePaths packageFilePath = packageFilePaths.get(i);
            ParsedDeviceData parsedData = new ParsedDeviceData();
            // All six streams are opened before any parsing. If one file is missing,
            // FileInputStream throws FileNotFoundException, the streams already opened are closed,
            // and the catch below logs it and skips the whole package.
            try (InputStream deviceTypeInfoStream = new FileInputStream(packageFilePath.getDeviceTypeInfoPath());
                    InputStream alarmSignalStream = new FileInputStream(packageFilePath.getAlarmSignalPath());
                    InputStream samplingSignalStream = new FileInputStream(packageFilePath.getSamplingSignalPath());
                    InputStream configSignalStream = new FileInputStream(packageFilePath.getConfigSignalPath());
                    InputStream enResourceInput = new FileInputStream(packageFilePath.getEnUsResourcePath());
                    InputStream zhResourceInput = new FileInputStream(packageFilePath.getZhCnResourcePath())) {
                // Get basic device data, if deviceType can't read, the other data won't be parsed.
                DeviceTypeData deviceTypeData =
                        new DeviceTypeInfoParser(fieldCache).parseDeviceTypeInfo(deviceTypeInfoStream);
                if (deviceTypeData == null) {
                    // Leaving through continue still closes all six streams, and the partly filled
                    // parsedData is dropped.
                    continue;
                }
                parsedData.deviceType = deviceTypeData;
                // Get AlarmSignals, SampSignals, ConfigSignals
                parsedData.alarmSignals =
                        new AlarmSignalParser(fieldCache).parseAlarmSignals(alarmSignalStream);
                parsedData.sampSignals =
                        new SampSignalParser(fieldCache).parseSampSignals(samplingSignalStream);
                parsedData.configSignals =
                        new ConfigSignalParser(fieldCache).parseConfigSignals(configSignalStream);
                // Get Resources, keeping the first node for a duplicate key
                parsedData.enUsResources = new ResourceParser(LanguageType.EN_US, fieldCache)
                        .parseResources(enResourceInput)
                        .stream()
                        .collect(Collectors.toMap(ResourceKeyFunction.INSTANCE, ResourceSelectFunction.INSTANCE,
                                ResourceMergeOperator.INSTANCE));
                // The Chinese map is built the same way but resolves duplicate ids with
                // ResourceCombineOperator instead of ResourceMergeOperator.
                parsedData.zhCnResources = new ResourceParser(LanguageType.ZH_CN, fieldCache)
                        .parseResources(zhResourceInput)
                        .stream()
                        .collect(Collectors.toMap(ResourceKeyFunction.INSTANCE, ResourceSelectFunction.INSTANCE,
                                ResourceCombineOperator.INSTANCE));
                // Reached only when every parser call returned without throwing, so the list holds
                // entries in the order listFiles returned the package directories.
                parsedDeviceDataList.add(parsedData);
            } catch (IOException e) {
                // Only IOException is caught, so the loop moves on to the next package; any other
                // exception from a parser propagates out of parseFiles.
                AppLogger.error(logTag, "Parse xml files exception: " + e.getMessage());
            }
        }
        fieldCache.clear(); // Clear field cache after work.
        // Logs the wall-clock time of the whole call in milliseconds.
        AppLogger.info(logTag, "parseFiles cost: " + (System.currentTimeMillis() - begin) + "ms");
        return parsedDeviceDataList;
    }

    /**
     * parse data from a compat package file
     *
     * @param compatFilePath compat package file path
     * @return 多份解析结果, 每个包目录1份数据
     */
    public List<ParsedDeviceData> parse(@NonNull String compatFilePath) {
        // A null or empty path returns an immutable empty list before the file system is touched.
        if (TextUtils.isEmpty(compatFilePath)) {
            return Collections.emptyList();
        }
        // xmlPath is the extraction directory, not an XML file; "" means it could not be prepared.
        String xmlPath = extractAndDecompress(compatFilePath);
        if (TextUtils.isEmpty(xmlPath)) {
            return Collections.emptyList();
        }
        return parseFiles(xmlPath);
    }

    /**
     * Resources are looked up by their id.
     */
    public static String identity(InfoNode node) {
        return node.getId();
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static InfoNode identityOf(InfoNode node) {
        return node;
    }

    /**
     * The first node read for a resource id is kept.
     */
    public static InfoNode pickFirst(InfoNode first, InfoNode second) {
        return first;
    }

    /**
     * Same as pickFirst: returns the first argument and ignores the second.
     */
    public static InfoNode pickFirstOf(InfoNode first, InfoNode second) {
        return first;
    }

    /**
     * Plain files are skipped. Paths are only built here, not checked, so a missing XML file shows
     * up later as a FileNotFoundException in parseFiles.
     */
    public static void collectPackageDirs(List<PackageFilePaths> result, File[] files) {
        for (File packageFile : files) {
            if (packageFile.isDirectory()) {
                PackageFilePaths packageFilePaths = new PackageFilePaths();
                // With "/" as separator, "/d/pkg/a" gives "/d/pkg/a/DeviceTypeInfo.xml", and the
                // signal paths likewise give "/d/pkg/a/signal/AlarmSignalInfo.xml" and so on.
                packageFilePaths.deviceTypeInfoPath = new StringBuilder().append(packageFile.getPath()).append(deviceTypeInfoFile).toString();
                packageFilePaths.alarmSignalPath = new StringBuilder().append(packageFile.getPath()).append(alarmSignalFile).toString();
                packageFilePaths.samplingSignalPath = new StringBuilder().append(packageFile.getPath()).append(samplingSignalFile).toString();
                packageFilePaths.configSignalPath = new StringBuilder().append(packageFile.getPath()).append(configSignalFile).toString();
                packageFilePaths.enUsResourcePath = new StringBuilder().append(packageFile.getPath()).append(enUsResourceFile).toString();
                packageFilePaths.zhCnResourcePath = new StringBuilder().append(packageFile.getPath()).append(zhCnResourceFile).toString();
                result.add(packageFilePaths);
            }
        }
    }
}
