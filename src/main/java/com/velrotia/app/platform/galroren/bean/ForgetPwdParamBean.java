/*
 * Request body holding a password, uid and userId. The full constructor sets all three and the
 * empty one leaves them null, and Jackson reads and writes the private fields through field
 * visibility.
 */
package com.velrotia.app.platform.galroren.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ForgetPwdParamBean {

    private String password;
    private String uid;
    private String userId;

    public ForgetPwdParamBean() {
    }

    public ForgetPwdParamBean(String password, String uid, String userId) {
        this.password = password;
        this.uid = uid;
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }
}
