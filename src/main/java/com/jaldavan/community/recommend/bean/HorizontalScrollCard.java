package com.jaldavan.community.recommend.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * The horizontal strip of square cards of the recommend list.
 */
public class HorizontalScrollCard extends BaseCustomViewModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SquareContentCard> itemList;

        public List<SquareContentCard> getItemList() {
            return itemList;
        }
    }
}
