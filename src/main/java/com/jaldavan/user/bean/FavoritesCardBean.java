/*
 * Models one favourites entry decoded from the backend, with getters only. Only id is numeric;
 * object_id, collect_id and vod_id arrive as strings, and callers that need numbers must parse
 * them.
 */
package com.jaldavan.user.bean;

/**
 * One favourite: object_id is the video, collect_id the collection and vod_id the film.
 */
public class FavoritesCardBean {
    /**
     * Numeric id of this favourite record, separate from the string item ids below.
     */
    private int id;
    private String object_id;
    private String title;
    private String url;
    private String description;
    private String thumbnail;
    private String user_nickname;
    private String vod_id;
    private String collect_id;

    public int getId() {
        return id;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getVod_id() {
        return vod_id;
    }

    public String getCollect_id() {
        return collect_id;
    }
}
