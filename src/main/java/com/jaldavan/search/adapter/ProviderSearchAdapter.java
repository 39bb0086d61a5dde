/*
 * Lists mixed search results through BaseProviderMultiAdapter, with one provider registered per
 * card kind and getItemType mapping each model class to a type number. It also carries exposure
 * tracking: innerCheckExposureData decides whether a card's view is visible enough, and
 * getExposureList pulls out of a list the items whose shown duration reached exposureTime. The two
 * public collections and the exposure time are state that callers read, swap and fill.
 */
package com.jaldavan.search.adapter;

import android.graphics.Rect;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.bean.ExpItem;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.search.adapter.provider.SearchResultAlbumProvider;
import com.jaldavan.search.adapter.provider.SearchResultCardProvider;
import com.jaldavan.search.adapter.provider.SearchResultCollectProvider;
import com.jaldavan.search.adapter.provider.SearchResultTabProvider;
import com.jaldavan.search.adapter.provider.SearchResultUserProvider;
import com.jaldavan.search.adapter.provider.SearchResultUserTabProvider;
import com.jaldavan.search.adapter.provider.SearchResultVideoCardProvider;
import com.jaldavan.search.bean.SearchCollectViewModel;
import com.jaldavan.search.bean.SearchTabViewModel;
import com.jaldavan.search.bean.UserCardViewModel;
import com.jaldavan.search.bean.UserTabCardViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索结果列表
 *
 */
public class ProviderSearchAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public List<ExpItem> collectDatas = new ArrayList<>();//在展示的集合
    public List<ExpItem> expDatas = new ArrayList<>();//要曝光的集合
    //用于控制在指定itemView曝光条件：默认曝光控件出现的高度占比
    private float outPercent = 0.1F;
    //用于控制在指定itemView曝光条件：默认曝光控件出现的时间
    private long exposureTime = 0;

    /**
     * Seven providers are registered, one for each result card kind that getItemType routes.
     */
    public ProviderSearchAdapter() {
        addItemProvider(new SearchResultTabProvider());
        addItemProvider(new SearchResultCardProvider());
        addItemProvider(new SearchResultVideoCardProvider());
        addItemProvider(new SearchResultCollectProvider());
        addItemProvider(new SearchResultUserProvider());
        addItemProvider(new SearchResultUserTabProvider());
        addItemProvider(new SearchResultAlbumProvider());
    }

    public void setExposureTime(long time) {
        this.exposureTime = time;
    }

    public long getExposureTime() {
        return this.exposureTime;
    }

    public List<ExpItem> getCollectDatas() {
        return collectDatas;
    }

    public void setCollectDatas(List<ExpItem> collectDatas) {
        this.collectDatas = collectDatas;
    }

    public List<ExpItem> getExpDatas() {
        return expDatas;
    }

    public void setExpDatas(List<ExpItem> list) {
        this.expDatas = list;
    }

    /**
     * Returns true only when the view has a visible area on screen and at least outPercent of its
     * measured height shows: a 200 px card needs 20 px visible. A null item or null view yields
     * false.
     */
    public boolean innerCheckExposureData(ExpItem expItem) {
        if (expItem == null || expItem.itemView == null) {
            return false;
        }
        Rect viewRect = new Rect();
        if (expItem.itemView.getGlobalVisibleRect(viewRect)) {
            if (viewRect.height() >= expItem.itemView.getMeasuredHeight() * outPercent) {
                //当view出现高度大于设置高度的10%时，可准备记录曝光时间
                return true;
            }
        }
        return false;
    }

    /**
     * 从集合中剔除出符合条件的情况
     */
    public ArrayList<ExpItem> getExposureList(List<ExpItem> list) {
        // Mutates the passed list: every item with an endTime is removed and kept in the result
        // only if endTime minus startTime reached exposureTime, while an item still showing
        // (endTime 0) is stamped and moved once it has lasted that long. With exposureTime 1000
        // and startTime 5000, an ended item at 5600 is dropped for good, while a showing item
        // checked at 6200 is moved with endTime set. Items still short of the threshold stay in
        // the list.
        ArrayList<ExpItem> exposureList = new ArrayList<>();
        Iterator<ExpItem> it = list.iterator();
        while (it.hasNext()) {
            ExpItem item = it.next();
            if (item.endTime != 0) {
                if ((item.endTime - item.startTime) >= exposureTime) {
                    exposureList.add(item);
                }
                it.remove();
            } else {
                long curTime = System.currentTimeMillis();
                if ((curTime - item.startTime) >= exposureTime) {
                    item.endTime = System.currentTimeMillis();
                    exposureList.add(item);
                    it.remove();
                }
            }
        }
        return exposureList;
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int i) {
        // Each card class maps to a fixed type number; a model matching none of these classes gets
        // -1.
        if (list.get(i) instanceof VideoCardViewModel) {
            return 3;
        } else if (list.get(i) instanceof SearchTabViewModel) {
            return 0;
        } else if (list.get(i) instanceof UserCardViewModel) {
            return 4;
        } else if (list.get(i) instanceof SearchCollectViewModel) {
            return 6;
        } else if(list.get(i) instanceof UserTabCardViewModel){
            return 8;
        }else if(list.get(i) instanceof AlbumDetailCardViewModel){
            return 9;
        }
        return -1;
    }
}
