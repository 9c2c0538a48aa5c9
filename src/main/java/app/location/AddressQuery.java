/*
 * Holds the parameters of a paged address search: a city, a country code and an address name as
 * filters, plus the page size and page index. Without setters, a query asks for the first page of
 * 10 results.
 */
package app.location;

public class AddressQuery {
    /**
     * 每页查询数
     */
    private int pageSize = 10;

    /**
     * 页码
     */
    private int pageIndex = 0;

    /**
     * 城市
     */
    private String city;

    /**
     * 国家代码
     */
    private String countryCode;

    /**
     * 地址名称
     */
    private String addressName;

    public String getAddressName() {
        return addressName;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The value is stored as the page index with no conversion, so callers must pass a page
     * number.
     */
    public void setPageIndex(int offset) {
        this.pageIndex = offset;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
