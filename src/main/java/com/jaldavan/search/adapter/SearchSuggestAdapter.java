/*
 * Lists search suggestion strings and colors the part of each that matches the current search
 * word.
 */
package com.jaldavan.search.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.search.R;

import java.util.List;

/**
 * 搜索联想补全适配器
 *
 */
public class SearchSuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 搜索词
     */
    private String searchWord;
    public SearchSuggestAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * 设置当前的搜索词
     */
    public void setSearchWord(String key) {
        // Set this before a refresh; rows bound earlier keep their old highlight until rebound.
        this.searchWord = key;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        TextView tv_suggest_title = holder.getView(R.id.search_suggest_key_name);
        tv_suggest_title.setText(data);
        if (!TextUtils.isEmpty(data)) {
            tv_suggest_title.setVisibility(View.VISIBLE);
            SpannableStringBuilder highColor = null;
            // Only the first occurrence is colored and the match is case-sensitive: for "abcab"
            // with word "ab", start is 0 and end is 2, leaving the second "ab" plain.
            if(!TextUtils.isEmpty(searchWord)&&data.contains(searchWord)) {
                int start = data.indexOf(searchWord);
                int end = start + searchWord.length();
                //查找相同文字，添加颜色
                highColor = DensityUtils.setTextHighlightColor(data, start, end);
            }
            // Falls back to plain text when no span was built.
            tv_suggest_title.setText(highColor != null ? highColor : data);
        } else {
            // An empty or null suggestion hides its row instead of showing a blank line.
            tv_suggest_title.setVisibility(View.GONE);
        }
    }
}
