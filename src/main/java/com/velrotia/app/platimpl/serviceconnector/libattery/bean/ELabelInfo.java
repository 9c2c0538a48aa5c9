/*
 * Parses electronic-label text made of key=value lines into a bean with one field per known key.
 * create() keeps the raw text in tipContent and passes each line to fillELabelInfo, which matches
 * the key without regard to case and stores the value. deviceId and deviceName are never filled
 * from the text and can only be set through their setters.
 */
package com.velrotia.app.platimpl.serviceconnector.libattery.bean;

import androidx.annotation.Keep;

import com.velrotia.app.base.util.StringUtils;

import java.util.NoSuchElementException;
import java.util.Scanner;

import app.log.AppLogger;

/**
 * 电子标签指令返回数据解析类
 *
 */
@Keep
public class ELabelInfo {
    private static final String TAG = "ELabelInfo";

    private String barCode;
    private String boardType;
    private String description;
    private String deviceId;
    private String deviceName;
    private String issueNumber;
    private String item;
    private String manufactured;
    private String model;
    private String vendorName;
    private String tipContent;

    /**
     * Returns null when StringUtils.isEmptySting reports the input as empty. Otherwise it always
     * returns an object, even when no line matched.
     */
    public static ELabelInfo create(String tipContent) {
        if (StringUtils.isEmptySting(tipContent)) {
            return null;
        }
        ELabelInfo eLabelInfo = new ELabelInfo();
        eLabelInfo.tipContent = tipContent;
        try (Scanner scanner = new Scanner(tipContent)) {
            // hasNext looks for a further token, so whitespace left after the last line ends the
            // loop. nextLine then returns everything on the current line, spaces included.
            while (scanner.hasNext()) {
                fillELabelInfo(eLabelInfo, scanner.nextLine());
            }
        } catch (NoSuchElementException | IllegalStateException exception) {
            // A parse failure stops the loop but keeps the fields already filled, and the partly
            // filled object is still returned.
            AppLogger.info(TAG, "create exception " + exception.getMessage());
        }
        return eLabelInfo;
    }

    /**
     * For example, "model=AB12" sets model to "AB12", and "a=b=c" uses key "a" with value "b=c",
     * because only the first '=' splits the line. When a key appears twice, the later line
     * overwrites the earlier value. Unknown keys are ignored.
     */
    private static void fillELabelInfo(ELabelInfo eLabelInfo, String line) {
        if (StringUtils.isEmptySting(line)) {
            AppLogger.error(TAG, "fillELabelInfo text is empty");
            return;
        }
        String text = line.trim();
        int index = text.indexOf("=");
        // Rejects lines with no '=' (index -1) and lines that start with '=' (index 0), since both
        // have no key.
        if (index <= 0) {
            AppLogger.error(TAG, "fillELabelInfo index is error: " + index);
            return;
        }
        // The line is trimmed only at its ends, so "model = X" gives the key "model ", which
        // matches nothing and is skipped.
        String key = text.substring(0, index);
        // A line ending in '=', such as "item=", stores an empty string, not null.
        String value = index == text.length() - 1 ? "" : text.substring(index + 1);
        if ("boardType".equalsIgnoreCase(key)) {
            eLabelInfo.boardType = value;
        } else if ("barCode".equalsIgnoreCase(key)) {
            eLabelInfo.barCode = value;
        } else if ("item".equalsIgnoreCase(key)) {
            eLabelInfo.item = value;
        } else if ("description".equalsIgnoreCase(key)) {
            eLabelInfo.description = value;
        } else if ("manufactured".equalsIgnoreCase(key)) {
            eLabelInfo.manufactured = value;
        } else if ("vendorName".equalsIgnoreCase(key)) {
            eLabelInfo.vendorName = value;
        } else if ("issueNumber".equalsIgnoreCase(key)) {
            eLabelInfo.issueNumber = value;
        } else if ("model".equalsIgnoreCase(key)) {
            eLabelInfo.model = value;
        }
    }

    public String getBarCode() {
        return barCode;
    }

    public String getBoardType() {
        return boardType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Always null unless setDeviceId has been called.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public String getItem() {
        return item;
    }

    public String getManufactured() {
        return manufactured;
    }

    public String getModel() {
        return model;
    }

    public String getTipContent() {
        return tipContent;
    }

    public String getVendorName() {
        return vendorName;
    }
}
