package com.jaldavan.user.login;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.UserBean;

/**
 * The logged-in user's profile (/api/user/Profile/userInfo), with score and sex (0 unset, 1 male,
 * 2 female).
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends UserBean {
        private long score;
        private int sex;

        public long getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }
    }
}
