/*
 * Public-field header data that is Parcelable, so it can travel in an Intent. The field-wise
 * constructor fills only the header part, leaving isFollow, coverUrl, collect_id, album_id,
 * album_vid and the three time values unset. The Parcel constructor and writeToParcel must handle
 * the same fields, in the same order, with the same types. commonWord from the base class is not
 * written, so it does not survive a round trip through a Parcel.
 */
package com.jaldavan.common.contract;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Header of a video's detail page (title, author, counts), handed to the page as the "videoInfo"
 * extra; also the record of a played video in the local play history (progress, duration and
 * updateTime in seconds), for a short video (workId / collect_id) or an album episode (album_id /
 * album_vid).
 */
public class VideoHeaderBean extends BaseCustomViewModel implements Parcelable {
    public String workId;
    public String videoTitle;
    public String category;
    public String video_description;
    public int collectionCount;
    public int shareCount;
    public String avatar;
    public String nickName;
    public String user_description;
    public String playerUrl;
    public String blurredUrl;
    public int videoId;
    public int commentCount;
    public String authorId;
    public String isFollow;
    public String coverUrl;
    public String collect_id;
    public String album_id;
    public long progress;
    public long duration;
    public long updateTime;

    /**
     * Leaves every field null or 0, for callers that set the public fields one by one.
     */
    public VideoHeaderBean() {
    }

    /**
     * Sets the 14 header fields in this order. Every field not listed keeps its default until it
     * is assigned directly.
     */
    public VideoHeaderBean(String workId, String videoTitle, String category, String video_description,
                           int collectionCount, int shareCount, String avatar, String nickName,
                           String user_description, String playerUrl, String blurredUrl, int videoId,
                           int commentCount, String authorId) {
        this.workId = workId;
        this.videoTitle = videoTitle;
        this.category = category;
        this.video_description = video_description;
        this.collectionCount = collectionCount;
        this.shareCount = shareCount;
        this.avatar = avatar;
        this.nickName = nickName;
        this.user_description = user_description;
        this.playerUrl = playerUrl;
        this.blurredUrl = blurredUrl;
        this.videoId = videoId;
        this.commentCount = commentCount;
        this.authorId = authorId;
    }

    /**
     * Reads 22 values in exactly the order writeToParcel writes them. Adding a field means adding
     * it at the same place in both methods; otherwise every later value is read into the wrong
     * field.
     */
    protected VideoHeaderBean(Parcel in) {
        workId = in.readString();
        videoTitle = in.readString();
        category = in.readString();
        video_description = in.readString();
        collectionCount = in.readInt();
        shareCount = in.readInt();
        avatar = in.readString();
        nickName = in.readString();
        user_description = in.readString();
        playerUrl = in.readString();
        blurredUrl = in.readString();
        videoId = in.readInt();
        commentCount = in.readInt();
        authorId = in.readString();
        isFollow = in.readString();
        coverUrl = in.readString();
        collect_id = in.readString();
        album_id = in.readString();
        // album_vid is declared in BaseCustomViewModel but travels with this class's fields.
        album_vid = in.readString();
        // The three times are read with readLong to match writeLong. Reading an int instead would
        // misalign every later value.
        progress = in.readLong();
        duration = in.readLong();
        updateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workId);
        dest.writeString(videoTitle);
        dest.writeString(category);
        dest.writeString(video_description);
        dest.writeInt(collectionCount);
        dest.writeInt(shareCount);
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(user_description);
        dest.writeString(playerUrl);
        dest.writeString(blurredUrl);
        dest.writeInt(videoId);
        dest.writeInt(commentCount);
        dest.writeString(authorId);
        dest.writeString(isFollow);
        dest.writeString(coverUrl);
        dest.writeString(collect_id);
        dest.writeString(album_id);
        dest.writeString(album_vid);
        dest.writeLong(progress);
        dest.writeLong(duration);
        dest.writeLong(updateTime);
    }

    @Override
    public int describeContents() {
        // 0 because the Parcel holds only strings and numbers, no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a public static field named exactly CREATOR to rebuild the object on the
     * receiving side.
     */
    public static final Creator<VideoHeaderBean> CREATOR = new Creator<VideoHeaderBean>() {
        @Override
        public VideoHeaderBean createFromParcel(Parcel in) {
            return new VideoHeaderBean(in);
        }

        @Override
        public VideoHeaderBean[] newArray(int size) {
            return new VideoHeaderBean[size];
        }
    };

    public String getWorkId() {
        return workId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getCategory() {
        return category;
    }

    public String getVideo_description() {
        return video_description;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUser_description() {
        return user_description;
    }

    /**
     * The only setter, so follow state is the one header value meant to change after creation. It
     * is a String here, not an int flag as in the user beans.
     */
    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }
}
