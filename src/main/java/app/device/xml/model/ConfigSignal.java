/*
 * Holds one Counter element's attributes as raw strings, each field tagged with the XML attribute
 * name it takes, and returns them unchanged through plain getters. No value is parsed or checked
 * here, so limits such as MinValue arrive as text and the caller converts them.
 */
package app.device.xml.model;

/**
 * A Counter element of ConfigSignalInfo.xml: a sampling signal's fields plus the setting rules. The
 * fields are declared here again because the parsers map only a class's own declared fields.
 */
public class ConfigSignal {
    /**
     * The annotation value gives the attribute name, which can differ from the field name in case,
     * for example SigID for sigId and GroupID for groupId.
     */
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

    /**
     * Precision, like ValueLength and DataType, comes back as the raw attribute text, so callers
     * parse it themselves.
     */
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

    /**
     * The setting-rule attributes start here; like the fields above, each keeps its text exactly
     * as read.
     */
    @FieldAnnotation("SecondaryGroupID")
    public String secondaryGroupId;

    @FieldAnnotation("Control")
    public String control;

    @FieldAnnotation("ConfirmAgain")
    public String confirmAgain;

    @FieldAnnotation("AuthAgain")
    public String authAgain;

    @FieldAnnotation("MinValue")
    public String minValue;

    @FieldAnnotation("MaxValue")
    public String maxValue;

    @FieldAnnotation("MinExp")
    public String minExp;

    @FieldAnnotation("MaxExp")
    public String maxExp;

    @FieldAnnotation("SetExp")
    public String setExp;

    @FieldAnnotation("StaticVerifyRule")
    public String staticVerifyRule;

    public String getSecondaryGroupId() {
        return secondaryGroupId;
    }

    public String getControl() {
        return control;
    }

    public String getConfirmAgain() {
        return confirmAgain;
    }

    public String getAuthAgain() {
        return authAgain;
    }

    /**
     * Returns the text as stored. For example, "10" stays the string "10", so comparing it with a
     * number needs a numeric parse first.
     */
    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinExp() {
        return minExp;
    }

    public String getMaxExp() {
        return maxExp;
    }

    /**
     * SetExp, like MinExp and MaxExp, is kept as text; nothing in this class evaluates it.
     */
    public String getSetExp() {
        return setExp;
    }

    /**
     * Returned unchanged; any check against this rule is made outside this class.
     */
    public String getStaticVerifyRule() {
        return staticVerifyRule;
    }
}
