/*
 * Declares an empty class with an empty nested UserGroupBean, and both are open to Jackson field
 * binding.
 */
package com.velrotia.app.platform.rennorel.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class MemberInfoBean {

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class UserGroupBean {
    }
}
