/*
 * User list filter: page number and page size for paging, plus optional email, phone, user name
 * and parent node dn. Every field has a getter only, and the ints read as 0 when never set.
 */
package com.velrotia.app.platform.usermanager.bean;

public class UserFilterParams {
    private int currentPage;
    private String email;
    private int pageSize;
    private String parentNodeDn;
    private String phone;
    private String userName;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getEmail() {
        return email;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getParentNodeDn() {
        return parentNodeDn;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }
}
