package app.configuration.adapter;

/**
 * A name/value row of a signal (its id kept for change checks), or of a failure reason: the
 * two-text rows of cfg_set_sonfig_res_adapter_item show name and value.
 */
public class TextInfo {
    private String signalId;
    private String name;
    private String value;
    private String reason;
    private String formattedReason;

    public TextInfo(String signalId, String name, String value) {
        this.signalId = signalId;
        this.name = name;
        this.value = value;
    }

    public String getSignalId() {
        return signalId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }

    public void setFormattedReason(String formattedReason) {
        this.formattedReason = formattedReason;
    }
}
