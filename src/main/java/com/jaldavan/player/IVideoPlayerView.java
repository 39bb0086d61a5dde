/*
 * View callback receiving the loaded list of view-model items when data loading finishes.
 */
package com.jaldavan.player;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface IVideoPlayerView extends IBaseView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> list);
}
