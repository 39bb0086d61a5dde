/*
 * Shows a five-column grid of episodes as a full-height panel at the bottom-right, built from the
 * cached collection list, and reports the tapped episode's video id through onPlayVideo. create
 * packs the current video id into the arguments, and initView reads it back to mark that episode
 * as selected.
 */
package com.jaldavan.home.featured.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldavan.base.base.DataCacheManager
import com.jaldavan.common.bean.HomeVideoListBean
import com.jaldavan.home.R
import com.jaldavan.home.databinding.DialogSelectEpBinding
import com.jaldavan.home.featured.adapter.SelectEpAdapter
import com.jaldavan.home.featured.bean.EpisodeIndexBean

/**
 * @desc :选择集弹窗
 */
class SelectEpDialog : UiBaseDialog<DialogSelectEpBinding>() {
    /**
     * Read at click time, so the caller may assign it after create but before the user taps; the
     * default does nothing, and the dialog does not dismiss itself.
     */
    var onPlayVideo: (playInfoId: Int) -> Unit = {}
    private var playInfoId = 0

    companion object {
        private const val KEY_PLAY_INFO_ID = "key_play_info_id"
        fun create(playInfoId: Int) = SelectEpDialog().also {
            val bundle = Bundle()
            bundle.putInt(KEY_PLAY_INFO_ID, playInfoId)
            it.arguments = bundle
        }
    }

    override fun dialogLayout(): Int = R.layout.dialog_select_ep
    override fun gravity(): Int = Gravity.BOTTOM or Gravity.RIGHT
    override fun width(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun height(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun transparentBackground(): Boolean = true
    override fun initView() {
        // Missing arguments fall back to 0, which marks only an item whose id is 0.
        playInfoId = arguments?.getInt(KEY_PLAY_INFO_ID, 0) ?: 0

        mDataBinding.rvEp.layoutManager = GridLayoutManager(context, 5)

        val adapter = SelectEpAdapter(EpisodeIndexBean.DiffCallback())
        mDataBinding.rvEp.adapter = adapter

        adapter.setOnItemClickListener {
            onPlayVideo(it.infoId)
        }

        // A missing cache entry or null nested data yields an empty grid rather than an error.
        val dataBean =
            DataCacheManager.getInternal().get<HomeVideoListBean>("COLLECT_LIST_BEAN", null)
        // ad cards are skipped
        val list =
            dataBean?.data?.data?.filter { it.adId.isNullOrEmpty() }?.map {
                val bean = EpisodeIndexBean()
                bean.infoId = it.id
                bean.indexRange = it.episode.toString()
                // With playInfoId 42, only the entry whose id is 42 is highlighted.
                bean.select = playInfoId == it.id
                bean
            } ?: emptyList()

        adapter.submitList(list)
    }
}
