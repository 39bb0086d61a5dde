/*
 * Holds one block of dramas for a card: the block's id and name plus its list of DJXDrama items.
 */
package com.jaldavan.community.filmChannel.bean;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class DramaCardViewModel extends BaseCustomViewModel {

    public String block_id;

    public String block_name;

    public List<DJXDrama> contents;
}
