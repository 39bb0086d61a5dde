package com.jaldavan.user.login;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.UserBean;

/**
 * Answer of a login (ylogin, xxlogin): the token for the User-Token header and the user.
 */
public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
