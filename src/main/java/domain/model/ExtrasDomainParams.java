/*
 * Adds a LinkedHashMap of extra string pairs to the base fields; the map keeps its insertion order
 * when it is iterated.
 */
package domain.model;

import java.util.LinkedHashMap;

/**
 * 带附加数据的领域层参数
 *
 */
public class ExtrasDomainParams extends DomainParams {
    public LinkedHashMap<String, String> extras;

    public LinkedHashMap<String, String> getExtras() {
        return extras;
    }

    @Override
    public ExtrasDomainParams setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public ExtrasDomainParams setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public ExtrasDomainParams setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Stores the caller's map itself, not a copy, so later edits to that map are seen through
     * getExtras.
     */
    public ExtrasDomainParams setExtras(LinkedHashMap<String, String> extras) {
        this.extras = extras;
        return this;
    }
}
