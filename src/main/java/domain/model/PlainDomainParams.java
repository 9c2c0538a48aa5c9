/*
 * Adds no fields to the base class; it only overrides setHint, setLabel and setValue so that
 * chained calls return PlainDomainParams instead of the base type.
 */
package domain.model;

/**
 * 普通领域层参数
 *
 */
public class PlainDomainParams extends DomainParams {
    public PlainDomainParams() {
    }

    @Override
    public PlainDomainParams setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public PlainDomainParams setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public PlainDomainParams setValue(String value) {
        this.value = value;
        return this;
    }
}
