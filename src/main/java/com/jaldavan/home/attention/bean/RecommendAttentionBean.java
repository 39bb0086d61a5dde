package com.jaldavan.home.attention.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.contract.UserInfoNew;

import java.util.List;

/**
 * The answer of /api/user/public/myfollow for a user who follows nobody: recommended authors.
 */
public class RecommendAttentionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserInfoNew> recommend;

        public List<UserInfoNew> getRecommend() {
            return recommend;
        }
    }
}
