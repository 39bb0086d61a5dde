/*
 * Reuses PageBean's paging fields with DataBean as the element type, so getData() on this page
 * returns a list of DataBean, each wrapping the listed user's profile. Every field has a getter
 * only.
 */
package com.jaldavan.user.bean;

/**
 * One page of a follow or fans list; each entry holds the other user (tuserinfo).
 */
public class AttentionListBean extends PageBean<AttentionListBean.DataBean> {

    public static class DataBean {
        private TuserinfoDTO tuserinfo;

        public TuserinfoDTO getTuserinfo() {
            return tuserinfo;
        }

        public static class TuserinfoDTO {
            private int id;
            private String user_nickname;
            private String avatar;
            /**
             * fanscount and videocount are plain int counts, and they default to 0 when the
             * response leaves them out.
             */
            private int fanscount;
            private int videocount;
            private int is_follow;
            private int is_qy;
            private int is_sm;
            /**
             * This boolean follow state is kept beside the integer is_follow; nothing in this
             * class keeps the two in step.
             */
            private boolean isAttention;

            public int getId() {
                return id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getFanscount() {
                return fanscount;
            }

            public int getVideocount() {
                return videocount;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public int getIs_qy() {
                return is_qy;
            }

            public int getIs_sm() {
                return is_sm;
            }

            public boolean isAttention() {
                return isAttention;
            }
        }
    }
}
