/*
 * Carries a user list as one string and nests UserInfo, a serializable record for one user with
 * login source, user name, password and an integer result. Only the password and result of
 * UserInfo can be set. Jackson reads UserInfo's private fields directly, while the outer field has
 * only its getter.
 */
package com.velrotia.app.platform.usermanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.io.Serializable;

public class ForceUpdateDefaultPass {
    private String userList;

    public String getUserList() {
        return userList;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class UserInfo implements Serializable {
        /**
         * A fixed serial version, so Java serialization only accepts a stream written with the
         * same number.
         */
        private static final long serialVersionUID = 1L;

        private int loginSrc;
        private String password;
        private int result;
        private String userName;

        public int getLoginSrc() {
            return loginSrc;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getUserName() {
            return userName;
        }
    }
}
