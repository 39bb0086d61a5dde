package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * 实名认证结果 (/api/user/profile/idCheck): is_ok when name and ID number match.
 */
public class UserAuthBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean is_ok;

        public boolean isIs_ok() {
            return is_ok;
        }
    }
}
