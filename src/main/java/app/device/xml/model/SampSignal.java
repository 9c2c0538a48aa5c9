/*
 * Holds one sampling signal as raw strings, each tagged with the XML element name it maps to.
 * Numeric-looking values such as DataType, ValueLength and Precision stay unparsed, so callers
 * convert them themselves. The fields named after NameResID, UnitResID and EnumResID hold ids, and
 * ParsedDeviceData's maps, keyed by resource id, give their text. Only getters exist, so the
 * public fields are written directly, and any field not filled reads as null.
 */
package app.device.xml.model;

/**
 * A Counter element of SamplingSignalInfo.xml.
 */
public class SampSignal {
    @FieldAnnotation("SigID")
    public String sigId;

    @FieldAnnotation("NameResID")
    public String nameResId;

    @FieldAnnotation("UnitResID")
    public String unitResId;

    @FieldAnnotation("DataType")
    public String dataType;

    @FieldAnnotation("ValueLength")
    public String valueLength;

    @FieldAnnotation("Precision")
    public String precision;

    @FieldAnnotation("DisplayExp")
    public String displayExp;

    @FieldAnnotation("EnumResID")
    public String enumResId;

    @FieldAnnotation("GroupID")
    public String groupId;

    @FieldAnnotation("SigCategory2")
    public String sigCategory2;

    @FieldAnnotation("DisplayFlag")
    public String displayFlag;

    public String getSigId() {
        return sigId;
    }

    public String getNameResId() {
        return nameResId;
    }

    public String getUnitResId() {
        return unitResId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getValueLength() {
        return valueLength;
    }

    public String getPrecision() {
        return precision;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public String getEnumResId() {
        return enumResId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSigCategory2() {
        return sigCategory2;
    }

    public String getDisplayFlag() {
        return displayFlag;
    }
}
