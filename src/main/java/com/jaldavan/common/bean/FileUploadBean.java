package com.jaldavan.common.bean;

/**
 * Answer of the image upload service: err 0 means done, url is the uploaded file.
 */
public class FileUploadBean {
    private int err;
    private String msg;
    private String url;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
