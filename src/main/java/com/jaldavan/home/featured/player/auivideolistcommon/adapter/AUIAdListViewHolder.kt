/*
 * Shows an ad inside a video list row: onBind reads the DrawAd cached under the item's adId and
 * has it render into adLayout, with a listener that logs show, click and show-error events tagged
 * with the bound position. The player hooks inherited from AUIBaseViewHolder are left inert, so
 * this row offers the list no render view and no video info.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.adapter

import android.view.View
import android.widget.FrameLayout
import com.jaldavan.base.base.DataCacheManager
import com.jaldavan.home.R
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliyunRenderView
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.norvonix.ads.api.draw.KpyDrawListener
import com.norvonix.ads.base.DrawAd
import com.norvonix.ads.model.KpyAdError

class AUIAdListViewHolder(itemView: View) : AUIBaseViewHolder(itemView) {
    var mVideoInfo: VideoInfo? = null //该item绑定的视频信息实体
        protected set

    protected val adLayout: FrameLayout = itemView.findViewById(R.id.adLayout)

    override fun onBind(position: Int, videoInfo: VideoInfo?) {
        itemView.tag = position
        mVideoInfo = videoInfo
        if (videoInfo != null && !videoInfo.adId.isNullOrEmpty()) {
            // The adId must map to a DrawAd in the cache, because the non-null cast throws if the
            // lookup yields null or another type.
            val drawAd = DataCacheManager.getInternal()[videoInfo.adId, null] as DrawAd
            drawAd.showAd(
                adLayout,
                object : KpyDrawListener {
                    override fun onAdShow() {
                        PlayerLog.logI(javaClass, "onBind() 广告展示 position=$position")
                    }

                    override fun onAdClick() {
                        PlayerLog.logI(javaClass, "onBind() 广告点击 position=$position")
                    }

                    override fun onDislikeClicked() {

                    }

                    override fun onAdShowError(error: KpyAdError) {
                        PlayerLog.logI(
                            javaClass, "onBind() 广告展示错误 position=$position error=$error"
                        )
                    }
                })
        }
    }

    /**
     * Returning null here and in getVideoInfo keeps player attachment away from ad rows.
     */
    override fun getPlayerView(): AliyunRenderView? {
        return null
    }

    override fun setPlayerView(renderView: AliyunRenderView?) {

    }

    override fun getVideoInfo(): VideoInfo? {
        return null
    }
}
