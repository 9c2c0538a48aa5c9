/*
 * Adds a page number, a page size and a sort field to the base fields, all set through chainable
 * setters that return this typed as PagedDomainParams.
 */
package domain.model;

/**
 * 带分页的领域层参数
 *
 */
public class PagedDomainParams extends DomainParams {
    public int pageNumber;
    public int pageSize;
    public String sortField;

    public String getSortField() {
        return sortField;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public PagedDomainParams setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    @Override
    public PagedDomainParams setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public PagedDomainParams setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public PagedDomainParams setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Stored as given: nothing rejects a zero or negative size or number, and both fields start at
     * 0 until they are set.
     */
    public PagedDomainParams setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PagedDomainParams setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
}
