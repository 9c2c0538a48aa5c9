/*
 * Carries the value, label, hint and title strings that build() hands to a new
 * CommonSettingDialog. Each setter stores its argument and returns this for chaining, and the
 * subclasses override setHint, setLabel and setValue so that a chain keeps their own type.
 */
package domain.model;

import app.ui.settings.CommonSettingDialog;

/**
 * 领域层参数
 *
 */
public class DomainParams {
    public String value;
    public String label;
    public String hint;
    public String title;

    public DomainParams() {
    }

    public CommonSettingDialog build() {
        return new CommonSettingDialog(this);
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }


    /**
     * No subclass overrides this method, so it returns DomainParams and ends a chain of
     * subclass-only setters.
     */
    public DomainParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public DomainParams setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public DomainParams setLabel(String label) {
        this.label = label;
        return this;
    }

    public DomainParams setValue(String value) {
        this.value = value;
        return this;
    }
}
