/*
 * Serializable pair of time and content strings with getters only, so nothing shown here sets
 * them.
 */
package com.jaldavan.libDownload.bean;

import java.io.Serializable;

public class DotBean implements Serializable {

    private String time;

    private String content;


    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
