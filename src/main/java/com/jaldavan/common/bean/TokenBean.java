package com.jaldavan.common.bean;

import java.util.LinkedHashMap;

/**
 * A request the web page asks the app to sign: its path and parameters.
 */
public class TokenBean {
    private String path;
    private LinkedHashMap<String, String> param;

    public String getPath() {
        return path;
    }

    public LinkedHashMap<String, String> getParam() {
        return param;
    }
}
