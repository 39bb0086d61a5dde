/*
 * Unread-notice response that adds to the BaseBean fields a list of MsgData entries, each pairing
 * a message type with its unread total.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * 通知消息内容未读bean
 */
public class NoticeNumBean extends BaseBean {

    /**
     * Not created on construction, so it is null until set; an empty list and a missing list are
     * different states.
     */
    private List<MsgData> data;

    public List<MsgData> getData() {
        return data;
    }

    public void setData(List<MsgData> data) {
        this.data = data;
    }

    public static class MsgData {

        private int msg_type; // 消息类型
        private int total;  // 未读消息数量

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
