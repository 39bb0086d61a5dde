package com.jaldavan.common.utils

import com.jaldavan.common.bean.JzvdCustom

/** What the play logs tell of the video a player widget plays. */
class MediaUtils {
    companion object {
        /** The source (playfrom) the widget plays the album's episode from. */
        fun getPlayfrom(jzvd: JzvdCustom): String = jzvd.currentSource ?: ""
    }
}
