/*
 * Mutable shortcut holder: id, title and icon all have setters, so the page can build shortcuts in
 * code as well as parse them. No field is checked.
 */
package com.jaldavan.common.bean;

/**
 * A channel shortcut of the film channel page.
 */
public class SymbolBean {
    private String id;
    private String title;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
