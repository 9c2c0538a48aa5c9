/*
 * Extends the base fields with a keyword, a category, an offset, a limit and two flags for
 * query-style settings. Every setter stores its argument unchanged and returns this. The overrides
 * of setHint, setLabel and setValue narrow the return type so a chain can go on to the query
 * setters. setTitle is inherited and returns the base type.
 */
package domain.model;

/**
 * 查询型领域层参数
 *
 */
public class DomainQueryParams extends DomainParams {
    /**
     * 关键字
     */
    public String keyword;
    /**
     * 类别
     */
    public String category;
    /**
     * 跳过数量
     */
    public int offset = 0;
    /**
     * 限制返回的数量
     */
    public int limit = -1;

    /**
     * Both flags start false, Java's default, until their setters run.
     */
    public boolean enabled;

    public boolean required;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCategory() {
        return category;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getRequired() {
        return required;
    }

    @Override
    public DomainQueryParams setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public DomainQueryParams setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public DomainQueryParams setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Stored as given with no range check; until it is set, limit holds -1 and offset holds 0.
     */
    public DomainQueryParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public DomainQueryParams setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public DomainQueryParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DomainQueryParams setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public DomainQueryParams setCategory(String category) {
        this.category = category;
        return this;
    }

    public DomainQueryParams setRequired(boolean required) {
        this.required = required;
        return this;
    }
}
