/*
 * Loads alarm definitions from a CSV asset into a map keyed by alarm id and reason id.
 * getAlarmInfo builds the asset path from the type name and version, skips the header line, and
 * feeds each later line to a LineProcessor. The LineProcessor joins physical lines until their
 * quotes balance, then splits the joined row into seven fields in column order. Each finished row
 * becomes an AlarmInfo whose key holds the id in the upper bits and the reason id in the low eight
 * bits.
 */
package com.velrotia.app.platform.model;

import android.content.res.AssetManager;

import com.velrotia.app.base.base.BaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.log.AppLogger;
import app.modbus.bytes.FileUtils2;
import app.modbus.bytes.StringUtils2;

/**
 * FileMetadataReader
 * <p>
 * class implements MetadataReader interface
 * </p>
 *
 */
public class FileMetadataReader implements MetadataReader {
    private static final String TAG = "FileMetadataReader";

    private static final String FILE_TYPE_CSV = ".csv";

    private static final String FILE_NAME_ALARM = "alarm_*";

    private static final String DEFAULT_VERSION = "default";

    private static final String DEFAULT_LANGUAGE = "cn";

    private final String mVersion;

    private final String mTypeName;

    private final String mLanguage;

    public FileMetadataReader(String typeName) {
        this(typeName, DEFAULT_VERSION, DEFAULT_LANGUAGE);
    }

    public FileMetadataReader(String typeName, String version, String language) {
        mTypeName = typeName;
        mVersion = version;
        mLanguage = language;
        AppLogger.debug(TAG, "this.mLanguage= " + language);
    }

    /**
     * getAlarmInfo
     *
     * @return alarminfo map
     */
    @Override
    public Map<Integer, AlarmInfo> getAlarmInfo() {
        Map<Integer, AlarmInfo> alarmInfoMap = new HashMap<>();
        String alarmPath =
            mTypeName + File.separatorChar + mVersion + File.separatorChar + FILE_NAME_ALARM + FILE_TYPE_CSV;
        AssetManager assetManager = BaseApp.getContext().getAssets();
        // Without an asset manager there is nothing to read, so an empty map is returned before
        // any stream is opened.
        if (assetManager == null) {
            return new HashMap<>();
        }
        BufferedReader bufferReader = null;
        // try-with-resources closes the asset stream, and the reader that wraps it is closed
        // separately in the finally block.
        try (InputStream input = assetManager.open(alarmPath)) {
            bufferReader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            LineProcessor lineProcessor = new LineProcessor();
            // skip the header line
            bufferReader.readLine();
            String line;
            while ((line = bufferReader.readLine()) != null) {
                // feed returns false while a quoted field spans several lines, so those lines are
                // held and joined before the row is parsed.
                if (lineProcessor.feed(line)) {
                    // Key example: id 5 and reason id 3 give 5 << 8 = 1280, and 1280 | 3 = 1283.
                    // Keys stay distinct only while reason ids fit in eight bits, and a repeated
                    // key replaces the earlier row.
                    AlarmInfo alarmInfo = lineProcessor.getAlarmInfo();
                    // key combines alarm id and reason id
                    alarmInfoMap.put(alarmInfo.getId() << 8 | alarmInfo.getReasonId(), alarmInfo);
                }
            }
            AppLogger.error("test", "Read " + alarmInfoMap.size() + " lines");
        } catch (IOException exception) {
            // An IOException, such as a missing asset, is logged, and any rows added before it are
            // still returned.
            AppLogger.error(TAG, "Read assets file failed");
        } finally {
            FileUtils2.closeQuietly(bufferReader);
        }
        return alarmInfoMap;
    }

    /**
     * Holds the row being assembled (rowStr) and a read cursor (start) that getField and
     * getEndQuotaPosition share. Call getAlarmInfo only after feed returns true, because it parses
     * and then clears the row.
     */
    public static class LineProcessor {
        private static final char QUOTA_CHAR = '\"';

        private static final char COMMA_CHAR = ',';

        private String rowStr = "";

        private int start = 0;

        private LineProcessor() {
        }

        // appends a line; the row is complete once its quotes are balanced
        private boolean feed(String str) {
            // readLine strips the line break, so continuation lines are joined with no separator.
            // Splitting on the quote with limit -1 gives one more part than there are quotes. For
            // a,"b that is two parts, meaning one quote, so the row waits for more input.
            this.rowStr = this.rowStr + str;
            int len = this.rowStr.split(String.valueOf(QUOTA_CHAR), -1).length;
            return len % 2 != 0;
        }

        private AlarmInfo getAlarmInfo() {
            AlarmInfo result = new AlarmInfo();
            // Fields are read left to right from the cursor. An unparsable id or reason id becomes
            // -1, and an unparsable level becomes 3.
            start = 0;
            result.setId(StringUtils2.parseIntOrDefault(getField(false), -1));
            result.setOriginId(getField(false));
            result.setReasonId(StringUtils2.parseIntOrDefault(getField(false), -1));
            result.setName(getField(false));
            result.setLevel(StringUtils2.parseIntOrDefault(getField(false), 3));
            result.setCause(getField(false));
            result.setSuggestion(getField(true));
            // Clearing the row lets the next call to feed start a new record.
            this.rowStr = "";
            return result;
        }

        /**
         * Finds the closing quote of a quoted field by moving to later commas until the text from
         * start holds an even number of quotes. Example: for the row "a,b",x with start 0, the
         * comma at 2 leaves one quote, so it moves to the comma at 5, where the text has two
         * quotes, and returns 4.
         */
        private int getEndQuotaPosition() {
            int end = rowStr.indexOf(COMMA_CHAR, start);
            if (isErrIndex(end)) {
                return -1;
            }
            String subStr = this.rowStr.substring(start, end);
            int len = subStr.split(String.valueOf(QUOTA_CHAR), -1).length;
            while (len % 2 == 0) {
                int newEnd = rowStr.indexOf(COMMA_CHAR, end + 1);
                if (isErrIndex(end)) {
                    return -1;
                }
                end = newEnd;
                subStr = this.rowStr.substring(start, end);
                len = subStr.split(String.valueOf(QUOTA_CHAR), -1).length;
            }
            return end - 1;
        }

        private String getField(boolean isLastColumn) {
            // A cursor at or past the last character means no field is left, so missing trailing
            // columns read as empty.
            if (isErrIndex(this.rowStr.length() - 1)) {
                return "";
            }
            try {
                String result;
                if (isLastColumn) {
                    // The last column runs to the end of the row; when it is quoted, its first and
                    // last characters are dropped as the quotes.
                    if (this.rowStr.charAt(start) == QUOTA_CHAR) {
                        result = this.rowStr.substring(start + 1, this.rowStr.length() - 1);
                    } else {
                        result = this.rowStr.substring(start);
                    }
                } else if (this.rowStr.charAt(start) == QUOTA_CHAR) {
                    int end = getEndQuotaPosition();
                    if (isErrIndex(end)) {
                        return "";
                    }
                    result = this.rowStr.substring(start + 1, end);
                    // Skips the closing quote and the comma after it; in the example above, start
                    // moves from 0 to 6.
                    start = end + 2;
                } else {
                    int end = this.rowStr.indexOf(COMMA_CHAR, start);
                    if (isErrIndex(end)) {
                        return "";
                    }
                    result = this.rowStr.substring(start, end);
                    start = end + 1;
                }
                return result.trim();
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * This check also catches a -1 from indexOf, because start is never negative.
         */
        private boolean isErrIndex(int end) {
            return start >= end;
        }
    }
}
