/*
 * Holds a carousel page's cover and title as plain fields; the setters store values unchecked, so
 * either may be null.
 */
package com.jaldavan.community.filmChannel.bean;

/**
 * One page of the film channel carousel.
 */
public class BannerCardBean {
    private String cover;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
