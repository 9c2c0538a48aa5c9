/*
 * Writes a header and rows as comma-separated UTF-8 text after a leading byte order mark, and
 * reads such files back as lists of fields. createCsvFile writes nothing when the path is empty,
 * either list is empty, or FileUtils.createFile fails. readCsvFile accepts only existing regular
 * files whose path ends in .csv, ignoring case, and splits each line at every comma.
 */
package com.velrotia.app.base.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.log.AppLogger;

/**
 * csv文件读写工具
 */
public class CsvWriteUtil {
    /**
     * EXPORT_FILE_SUFFIX
     */
    private static final String EXPORT_FILE_SUFFIX = ".csv";

    private static final String TAG = "CsvWriteUtil";

    /**
     * 根据文件路径导出CSV文件
     *
     * @param filePath filePath
     * @param header   header
     * @param data     data
     */
    public static void createCsvFile(String filePath, List<String> header, List<List<String>> data) {
        if (StringUtils.isEmptySting(filePath)) {
            return;
        }
        if (CollectionUtil.isEmpty(header)
                || CollectionUtil.isEmpty(data)) {
            return;
        }
        if (!FileUtils.createFile(filePath)) {
            return;
        }

        // 因为csv表格每一列都是以逗号分隔，且比如遇到需要换行的情况，则另起一行，可以理解excel表格为二维数组
        ArrayList<List<String>> csvList = new ArrayList<>();
        // The header comes first, then each data row in order.
        csvList.addAll(getRowData(header));
        for (List<String> csvData : data) {
            csvList.addAll(getRowData(csvData));
        }
        // Append mode places the text after anything already in the file.
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, true),
                StandardCharsets.UTF_8))) {
            StringBuilder builder = new StringBuilder();
            for (List<String> row : csvList) {
                for (int i = 0; i < row.size(); i++) {
                    if (i != row.size() - 1) {
                        // Every value but the last gets a trailing comma, so ["a","b","c"] becomes
                        // "a,b,c" plus the line separator; an empty row adds nothing.
                        builder.append(String.valueOf(row.get(i))).append(",");
                    } else {
                        builder.append(row.get(i)).append(System.getProperty("line.separator"));
                    }
                }
            }
            // 防止中文乱码,先加入0xEF,0xBB,0xBF三个字节，才能正常打开.csv和内容。
            char bomChar0 = 0xEF;
            char bomChar1 = 0xBB;
            char bomChar2 = 0xBF;
            byte[] bom = new byte[]{(byte) bomChar0, (byte) bomChar1, (byte) bomChar2};
            // The three bytes decode to one character, which the UTF-8 writer encodes back to the
            // same three bytes ahead of all rows.
            writer.write(new String(bom, StandardCharsets.UTF_8));
            writer.write(builder.toString());
            writer.flush();
        } catch (IOException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * 转换为csv行的数据
     *
     * @param csvLine csvLine
     * @return List<List<String>>
     */
    private static List<List<String>> getRowData(List<String> csvLine) {
        // Copies the line into a fixed-size list and returns it as the only element of a new list.
        String[] arr = new String[csvLine.size()];
        for (int i = 0; i < csvLine.size(); i++) {
            arr[i] = csvLine.get(i);
        }
        ArrayList<List<String>> csvContent = new ArrayList<>();
        csvContent.add(Arrays.asList(arr));
        return csvContent;
    }

    /**
     * 按行读取csv文件
     *
     * @param filePath filePath
     * @param hasHeader 是否跳过首行
     * @return List<List<String>>
     */
    public static List<List<String>> readCsvFile(String filePath, boolean hasHeader) {
        ArrayList<List<String>> csvContent = new ArrayList<>();
        if (StringUtils.isEmptySting(filePath)
                || !filePath.toLowerCase(Locale.ROOT).endsWith(EXPORT_FILE_SUFFIX)) {
            return csvContent;
        }
        File csvFile = new File(filePath);
        if (!csvFile.exists() || !csvFile.isFile()) {
            return csvContent;
        }
        try (InputStream inputStream = new FileInputStream(filePath);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            // Only the first line is skipped.
            if (hasHeader) {
                // 如果含有头，且头仅有一行，则跳过
                bufferedReader.readLine();
            }
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // split drops trailing empty fields and ignores quotes, so "a,b,," gives [a, b].
                // Each row is a fixed-size list.
                csvContent.add(Arrays.asList(line.split(",")));
            }
        } catch (IOException e) {
            // The rows read before the error are still returned.
            AppLogger.error(TAG, "readCsvFile IOException");
        }
        return csvContent;
    }
}
