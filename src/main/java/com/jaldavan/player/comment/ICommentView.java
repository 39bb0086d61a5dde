/*
 * Comment screen contract that receives each loaded page and whether more pages remain.
 */
package com.jaldavan.player.comment;

import com.jaldavan.base.activity.IBasePagingView;

import java.util.ArrayList;

public interface ICommentView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<Object> data, boolean isEnd);
}
