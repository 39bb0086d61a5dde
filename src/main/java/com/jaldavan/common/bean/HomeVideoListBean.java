/*
 * Data holder for one page of video cards; fields are named as the server's keys. The outer data
 * object holds the card list, the paging numbers and the page's collection. Two helpers turn
 * current_page into the path of the next request. Most fields are read-only once parsed. The
 * setters cover only ids, flags and two counts, so a screen can change a card's like, favorite or
 * follow state in place without reloading the page.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.global.UrlConstant;

import java.util.ArrayList;

/**
 * A page of video cards (feeds, a collection's episodes, an author's or a search's videos):
 * each HomeCardBean is one video with its author (userinfo) and, for a collection episode, its
 * collection (collectInfo); collect_info describes the collection the page belongs to. is_like /
 * is_favorite / is_follow are 0/1 flags, time_long is in seconds.
 */
public class HomeVideoListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<HomeCardBean> data;
        private CollectInfoBean collect_info;
        /**
         * Paging numbers of this page; only getNextCollectDetailPageUrl compares current_page with
         * last_page, and the search helper uses current_page alone.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;

        public ArrayList<HomeCardBean> getData() {
            return data;
        }

        public CollectInfoBean getCollect_info() {
            return collect_info;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        /** The next page of a collection's episodes; null on the last page. */
        public String getNextCollectDetailPageUrl() {
            // Example: current_page 2 and last_page 5 give
            // "/api/portal/videos/collectdetail?page=3". Page 5 of 5 gives null, and so does 0 of
            // 0 when both keys are missing, since 0 < 0 is false.
            return current_page < last_page ? "/api/portal/videos/collectdetail?page=" + (current_page + 1) : null;
        }

        /** The next page of the search results' videos. */
        public String getNextSearchPageUrl() {
            // No last-page check: page 3 gives SEARCH_DETAIL + "?page=4" even when 3 is the last,
            // so stopping at the end is left to whoever calls this.
            return UrlConstant.SEARCH_DETAIL + "?page=" + (current_page + 1);
        }

        /**
         * One video card. Its collectInfo is the collection of this single episode, unlike the
         * page-level collect_info.
         */
        public static class HomeCardBean {
            private int id;
            private String video_id;
            private String title;
            private String intro;
            private String fm;
            private String fm_bak;
            private String src;
            private String src_bak;
            private float ratio;
            private int orientation;
            private int time_long;
            private String create_time;
            private long publish_time;
            private int source_type;
            private String cate_id;
            private String type;
            private String subject_ids;
            private String user_id;
            private UserinfoBean userinfo;
            /**
             * The 0/1 flags compare as ints, e.g. getIs_like() == 1. A missing key reads as 0.
             */
            private int is_like;
            private int is_favorite;
            private int is_follow;
            /**
             * Counts are ints. Only support and favorite have setters; playCount, comment,
             * videoCount and episode stay as parsed.
             */
            private int playCount;
            private int support;
            private int comment;
            private int favorite;
            private int videoCount;
            private int episode;
            private String relate_album_id;
            private String relate_collect_id;
            private String trace_id;
            private String trace_info;
            private VideoCollectInfo collectInfo;
            /**
             * adId and id both have setters, so a card can be filled in by the app rather than
             * only parsed.
             */
            private String adId;

            public int getId() {
                return id;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getFm() {
                return fm;
            }

            public String getFm_bak() {
                return fm_bak;
            }

            public String getSrc() {
                return src;
            }

            public String getSrc_bak() {
                return src_bak;
            }

            public float getRatio() {
                return ratio;
            }

            public int getOrientation() {
                return orientation;
            }

            public int getTime_long() {
                return time_long;
            }

            public String getCreate_time() {
                return create_time;
            }

            public long getPublish_time() {
                return publish_time;
            }

            public int getSource_type() {
                return source_type;
            }

            public String getCate_id() {
                return cate_id;
            }

            public String getType() {
                return type;
            }

            public String getSubject_ids() {
                return subject_ids;
            }

            public String getUser_id() {
                return user_id;
            }

            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getSupport() {
                return support;
            }

            public int getComment() {
                return comment;
            }

            public int getFavorite() {
                return favorite;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public int getEpisode() {
                return episode;
            }

            public String getRelate_album_id() {
                return relate_album_id;
            }

            public String getRelate_collect_id() {
                return relate_collect_id;
            }

            public String getTrace_id() {
                return trace_id;
            }

            public String getTrace_info() {
                return trace_info;
            }

            public VideoCollectInfo getCollectInfo() {
                return collectInfo;
            }

            public String getAdId() {
                return adId;
            }

            /**
             * The setters cover only id, adId, the like, favorite and follow flags, and the
             * support and favorite counts. Everything else is fixed once the card is parsed.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            /**
             * Setting a flag leaves every count unchanged; counts move only through setSupport and
             * setFavorite, so a caller changing both must call both.
             */
            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public void setSupport(int support) {
                this.support = support;
            }

            public void setFavorite(int favorite) {
                this.favorite = favorite;
            }

            /**
             * Author of a card. is_qy and is_sm are ints read as sent; this class has no setters.
             */
            public static class UserinfoBean {
                private String id;
                private String user_id;
                private String user_login;
                private String user_nickname;
                private String avatar;
                private int is_qy;
                private int is_sm;

                public String getId() {
                    return id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_login() {
                    return user_login;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getIs_qy() {
                    return is_qy;
                }

                public int getIs_sm() {
                    return is_sm;
                }
            }

            /**
             * The collection a single card belongs to, with collectId as an int. The page-level
             * CollectInfoBean uses a String id.
             */
            public static class VideoCollectInfo {
                private int collectId;
                private String collectName;
                private int episode;

                public int getCollectId() {
                    return collectId;
                }

                public String getCollectName() {
                    return collectName;
                }

                public int getEpisode() {
                    return episode;
                }
            }
        }

        /**
         * The collection that the whole page belongs to. is_favorite is its only settable field,
         * so favoriting the collection updates this object in place.
         */
        public static class CollectInfoBean {
            private String id;
            private String title;
            private int is_favorite;
            /**
             * An int, so a missing key reads as 0.
             */
            private int last_play_videoid;
            private String user_id;
            private int playCount;
            private int updated_episodes;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getUpdated_episodes() {
                return updated_episodes;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public int getLast_play_videoid() {
                return last_play_videoid;
            }
        }
    }
}
