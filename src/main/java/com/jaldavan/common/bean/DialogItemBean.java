package com.jaldavan.common.bean;

/**
 * One entry of a list dialog.
 */
public class DialogItemBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
