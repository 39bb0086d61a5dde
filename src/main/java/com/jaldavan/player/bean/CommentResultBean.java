/*
 * Two independent data holders for posting a comment: DataBean exposes a result code, a message
 * and a nested CommentIdBean through getters only, while LocalCommentInfo is filled through
 * setters only with the text, author name, avatar, list position and reply target of the comment
 * being posted. Neither holds logic, and nothing here links the two.
 */
package com.jaldavan.player.bean;

/**
 * The answer to posting a comment (DataBean: code 1 = posted, with the new comment's id) and the
 * locally known facts of a comment being posted (LocalCommentInfo).
 */
public class CommentResultBean {

    public static class DataBean {
        private int code;
        private String msg;
        /**
         * Stays null unless filled from outside; getData returns it as is, so check it before
         * calling getCommentId.
         */
        private CommentIdBean data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public CommentIdBean getData() {
            return data;
        }

        public static class CommentIdBean {
            private String commentId;

            public String getCommentId() {
                return commentId;
            }
        }
    }

    public static class LocalCommentInfo {
        private String msg;
        private String userName;
        private String avatar;
        private int finalPos;
        private boolean reply;
        private String replyId;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFinalPos(int finalPos) {
            this.finalPos = finalPos;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }
    }
}
