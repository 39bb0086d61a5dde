package com.bytedance.sdk.djx.model;

import java.io.Serializable;

/** Stand-in for the Pangle drama SDK's drama (com.bytedance.sdk.djx): the fields the app reads. */
public class DJXDrama implements Serializable {
    public long id;
    public String title;
    public String coverImage;
    public String type;
    public String desc;
    public int total;
    public int index;
    public long groupId;
    public long createTime;
    public int levelLabel;
    public boolean isPotential;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", type=" + type + ", total=" + total + "}";
    }
}
