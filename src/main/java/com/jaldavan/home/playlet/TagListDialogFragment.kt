/*
 * Shows a bottom filter dialog where the user picks any number of tags and at most one sex, order
 * and episode option, starting from the last saved choice. bindView attaches four three-column
 * grids to four adapters, then initTagList reads the cached tag list and saved selection and marks
 * the matching items checked. Taps go to selectTag, which flips isChecked on the listed items in
 * place, so the selection lives only in those items. Confirming dismisses the dialog, then gathers
 * the checked items into a PlayletTagSelectBean for onSelectListener.
 */
package com.jaldavan.home.playlet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.jaldavan.base.base.DataCacheManager
import com.jaldavan.common.bean.PlayletTagListBean
import com.jaldavan.common.bean.PlayletTagSelectBean
import com.jaldavan.common.utils.StatisticUtils
import com.jaldavan.home.R
import com.jaldavan.home.playlet.adapter.TagSelectListAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment
import java.util.ArrayList
import java.util.HashMap

class TagListDialogFragment : BottomDialogFragment() {

    private var rvTags: RecyclerView? = null
    private var rvSex: RecyclerView? = null
    private var rvOrder: RecyclerView? = null
    private var rvEpisode: RecyclerView? = null
    /**
     * Each adapter holds one category; its rows are the TagBean objects whose isChecked flag is
     * the whole selection state.
     */
    private val mTagAdapter = TagSelectListAdapter(PlayletTagListDiffCallback())
    private val mSexAdapter = TagSelectListAdapter(PlayletTagListDiffCallback())
    private val mOrderAdapter = TagSelectListAdapter(PlayletTagListDiffCallback())
    private val mEpisodeAdapter = TagSelectListAdapter(PlayletTagListDiffCallback())

    /**
     * Called once per confirm tap; if it is null when tvOk is tapped, the selection is dropped.
     */
    var onSelectListener: OnSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyBottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The exposure log runs every time the view is created, so a recreated view logs again.
        addExposure(context)
    }

    /**
     * Use this rather than a plain show: it supplies the layout the base class inflates. The
     * height is the full screen so layoutRoot covers everything behind the content, and a tap
     * there dismisses.
     */
    fun showDialog(activity: FragmentActivity) {
        setLayoutRes(R.layout.layout_dialog_tag_list)
        setDimAmount(0f) // 背景透明
        setTag("TagListDialogFragment")
        setCancelOutside(true)
        setHeight(ScreenUtils.getScreenHeight())
        show(activity.supportFragmentManager)
    }

    override fun bindView(v: View?) {
        if (v == null) {
            return
        }
        rvTags = v.findViewById(R.id.rvTags)
        rvTags?.run {
            layoutManager = GridLayoutManager(this@TagListDialogFragment.context, 3)
            adapter = mTagAdapter
        }
        mTagAdapter.setOnAdapterClickListener(object : TagSelectListAdapter.OnAdapterClickListener {
            override fun onItemClick(item: PlayletTagListBean.TagBean?, position: Int) {
                // Only the tag grid passes false, which makes it multi-select; the other three
                // grids allow one choice.
                selectTag(mTagAdapter, item, false)
            }
        })

        rvSex = v.findViewById(R.id.rvSex)
        rvSex?.run {
            layoutManager = GridLayoutManager(this@TagListDialogFragment.context, 3)
            adapter = mSexAdapter
        }
        mSexAdapter.setOnAdapterClickListener(object : TagSelectListAdapter.OnAdapterClickListener {
            override fun onItemClick(item: PlayletTagListBean.TagBean?, position: Int) {
                selectTag(mSexAdapter, item, true)
            }
        })

        rvOrder = v.findViewById(R.id.rvOrder)
        rvOrder?.run {
            layoutManager = GridLayoutManager(this@TagListDialogFragment.context, 3)
            adapter = mOrderAdapter
        }
        mOrderAdapter.setOnAdapterClickListener(object : TagSelectListAdapter.OnAdapterClickListener {
            override fun onItemClick(item: PlayletTagListBean.TagBean?, position: Int) {
                selectTag(mOrderAdapter, item, true)
            }
        })

        rvEpisode = v.findViewById(R.id.rvEpisode)
        rvEpisode?.run {
            layoutManager = GridLayoutManager(this@TagListDialogFragment.context, 3)
            adapter = mEpisodeAdapter
        }
        mEpisodeAdapter.setOnAdapterClickListener(object : TagSelectListAdapter.OnAdapterClickListener {
            override fun onItemClick(item: PlayletTagListBean.TagBean?, position: Int) {
                selectTag(mEpisodeAdapter, item, true)
            }
        })
        // Runs after all four adapters are attached, so the submitted lists appear at once.
        initTagList()
        // This empty listener takes taps on the content so they do not reach layoutRoot, which
        // would dismiss the dialog.
        v.findViewById<View>(R.id.layoutContent)?.setOnClickListener {
            // 拦截点击事件，防止穿透
        }
        v.findViewById<View>(R.id.layoutRoot)?.setOnClickListener {
            dismissDialogFragment()
        }
        v.findViewById<View>(R.id.dialog_cancel)?.setOnClickListener { dismissDialogFragment() }
        v.findViewById<View>(R.id.tvClear)?.setOnClickListener { clearAllSelect() }
        // getSelectBean reads the adapters' current lists, which still hold the items after
        // dismissal.
        v.findViewById<View>(R.id.tvOk)?.setOnClickListener {
            dismissDialogFragment()
            onSelectListener?.onSelect(getSelectBean())
        }
        super.bindView(v)
    }

    private fun initTagList() {
        // With nothing cached under this key, every grid stays empty.
        val bean: PlayletTagListBean.DataBean? = DataCacheManager.getInternal().get("PLAYLET_TAG_LIST", null);
        if (bean == null) {
            return
        }
        // The Gson round trip makes fromJson build new objects, so isChecked changes here and in
        // selectTag touch this copy, not the cached bean.
        val gson = GsonBuilder().create()
        val json = Gson().toJson(bean)
        val bean1: PlayletTagListBean.DataBean? = gson.fromJson(json, PlayletTagListBean.DataBean::class.java)
        if (bean1 == null) {
            return
        }
        val bean2: PlayletTagSelectBean? = DataCacheManager.getInternal().get("PLAYLET_TAG_LIST_SELECT", null)
        bean1.tags?.run {
            forEach {
                // With no saved selection, bean2 is null and every tag starts unchecked.
                var checked = bean2?.tagChecked(it) == true
                it.isChecked = checked
            }
        }
        bean1.sex?.run {
            forEach {
                it.isChecked = it.item_id == bean2?.sex
            }
        }
        bean1.order?.run {
            forEach {
                it.isChecked = it.item_id == bean2?.order
            }
        }
        bean1.episodes?.run {
            forEach {
                it.isChecked = it.item_id == bean2?.episodes
            }
        }
        // A fresh ArrayList is passed each time, and notifyDataSetChanged then redraws every row.
        mTagAdapter.submitList(ArrayList<PlayletTagListBean.TagBean>().apply { addAll(bean1.tags ?: listOf()) })
        mTagAdapter.notifyDataSetChanged()
        mSexAdapter.submitList(ArrayList<PlayletTagListBean.TagBean>().apply { addAll(bean1.sex ?: listOf()) })
        mSexAdapter.notifyDataSetChanged()
        mOrderAdapter.submitList(ArrayList<PlayletTagListBean.TagBean>().apply { addAll(bean1.order ?: listOf()) })
        mOrderAdapter.notifyDataSetChanged()
        mEpisodeAdapter.submitList(ArrayList<PlayletTagListBean.TagBean>().apply { addAll(bean1.episodes ?: listOf()) })
        mEpisodeAdapter.notifyDataSetChanged()
    }


    /**
     * getSelectBean never returns null, so onSelect receives a bean even when nothing is checked.
     */
    interface OnSelectListener {
        fun onSelect(selectBean: PlayletTagSelectBean?)
    }

    /**
     * Single selection example: A is checked and B is tapped, so every item is cleared, then B is
     * checked. Tapping B again unchecks it, leaving nothing selected. Multi-select only toggles
     * the tapped item. Because items change in place, the adapter must redraw all rows.
     */
    private fun selectTag(adapter: TagSelectListAdapter, tagBean: PlayletTagListBean.TagBean?, singleSelection: Boolean) {
        if (tagBean == null) {
            return
        }
        if (!singleSelection) {
            tagBean.isChecked = !tagBean.isChecked
            adapter.notifyDataSetChanged()
        } else {
            if (tagBean.isChecked) {
                tagBean.isChecked = false
                adapter.notifyDataSetChanged()
            } else {
                adapter.currentList.forEach {
                    it.isChecked = false
                }
                tagBean.isChecked = true
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Checked tags are added in list order. Sex keeps the last checked item, while order and
     * episodes stop at the first. selectTag keeps at most one checked in those lists, so the
     * result matches. Categories with nothing checked keep the bean's default values.
     */
    private fun getSelectBean(): PlayletTagSelectBean {
        val bean = PlayletTagSelectBean()
        mTagAdapter.currentList.forEach {
            if (it.isChecked) {
                bean.tagList.add(it)
            }
        }
        mSexAdapter.currentList.forEach {
            if (it.isChecked) {
                bean.sex = it.item_id
            }
        }
        for (it in mOrderAdapter.currentList) {
            if (it.isChecked) {
                bean.order = it.item_id
                break
            }
        }
        for (it in mEpisodeAdapter.currentList) {
            if (it.isChecked) {
                bean.episodes = it.item_id
                break
            }
        }
        return bean
    }

    /**
     * This only clears flags and redraws; nothing is reported or saved until tvOk is tapped.
     */
    private fun clearAllSelect() {
        mTagAdapter.currentList.forEach {
            it.isChecked = false
        }
        mTagAdapter.notifyDataSetChanged()
        mSexAdapter.currentList.forEach {
            it.isChecked = false
        }
        mSexAdapter.notifyDataSetChanged()
        mOrderAdapter.currentList.forEach {
            it.isChecked = false
        }
        mOrderAdapter.notifyDataSetChanged()
        mEpisodeAdapter.currentList.forEach {
            it.isChecked = false
        }
        mEpisodeAdapter.notifyDataSetChanged()
    }

    /**
     * Sends a single page parameter to StatisticUtils; it is public, and onViewCreated also calls
     * it.
     */
    fun addExposure(context: Context?) {
        val paramMap = HashMap<String, String>()
        paramMap.put("page", "home_shortplay_select")
        StatisticUtils.addLog(context, paramMap)
    }

}
