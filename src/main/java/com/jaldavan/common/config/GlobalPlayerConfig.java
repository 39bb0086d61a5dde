package com.jaldavan.common.config;

/**
 * Player settings shared by the play pages and the download screens.
 */
public class GlobalPlayerConfig {
    /** Error "what" of a source that cannot be played: the player then tries the next source. */
    public static final int PLAYER_ERROR_SOURCE_ERROR = 9001;

    /** Folder of the player's local cache, below the app's storage folder. */
    public static final String CACHE_DIR_PATH = "/player_cache/";

    /** Latest play credential (PlayAuth) handed out by the server for a VOD video. */
    public static String mPlayAuth;

    public static class PlayCacheConfig {
        /** Cache folder in use, set when the player starts. */
        public static String mDir;
    }
}
