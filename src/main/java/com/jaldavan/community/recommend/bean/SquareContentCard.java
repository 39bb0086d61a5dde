package com.jaldavan.community.recommend.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One square of the recommend strip: a picture with a title and a subtitle.
 */
public class SquareContentCard extends BaseCustomViewModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String subTitle;
        private String bgPicture;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getBgPicture() {
            return bgPicture;
        }
    }
}
