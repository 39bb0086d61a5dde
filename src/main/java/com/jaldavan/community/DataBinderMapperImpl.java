/*
 * Maps this module's layout resource ids to their binding classes and back. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP from each R.layout id to a local index from 1 to 20; getDataBinder
 * looks up that index, checks the root view's tag string and constructs the matching binding.
 * getLayoutId does the reverse lookup from tag string to R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a property id into its name through InnerBrLookup.
 * collectDependencies returns fresh mapper instances from eight other packages.
 */
package com.jaldavan.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.databinding.ActivityRanklistLayoutBindingImpl;
import com.jaldavan.community.databinding.ChannelBlockVertivalViewBindingImpl;
import com.jaldavan.community.databinding.ChannelBlockViewBindingImpl;
import com.jaldavan.community.databinding.ChannelFilterFragmentLayoutBindingImpl;
import com.jaldavan.community.databinding.ChannelFragmentLayoutBindingImpl;
import com.jaldavan.community.databinding.ChannelMoreViewBindingImpl;
import com.jaldavan.community.databinding.ChannelSildeViewBindingImpl;
import com.jaldavan.community.databinding.ChannelSymbolViewBindingImpl;
import com.jaldavan.community.databinding.CommunityFragmentAttentionBindingImpl;
import com.jaldavan.community.databinding.CommunityFragmentCommunityBindingImpl;
import com.jaldavan.community.databinding.CommunityFragmentRecommendBindingImpl;
import com.jaldavan.community.databinding.CommunityItemAttentionCardViewBindingImpl;
import com.jaldavan.community.databinding.CommunityItemCommunityViewBindingImpl;
import com.jaldavan.community.databinding.CommunityItemSquareCardViewBindingImpl;
import com.jaldavan.community.databinding.CommunityItemSquareItemCardViewBindingImpl;
import com.jaldavan.community.databinding.FilterResultCardBindingImpl;
import com.jaldavan.community.databinding.FilterTabViewBindingImpl;
import com.jaldavan.community.databinding.ItemChannelBlockTitleBindingImpl;
import com.jaldavan.community.databinding.ItemRanklistCardBindingImpl;
import com.jaldavan.community.databinding.RanklistFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean the layout id is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYRANKLISTLAYOUT = 1;

  private static final int LAYOUT_CHANNELBLOCKVERTIVALVIEW = 2;

  private static final int LAYOUT_CHANNELBLOCKVIEW = 3;

  private static final int LAYOUT_CHANNELFILTERFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_CHANNELFRAGMENTLAYOUT = 5;

  private static final int LAYOUT_CHANNELMOREVIEW = 6;

  private static final int LAYOUT_CHANNELSILDEVIEW = 7;

  private static final int LAYOUT_CHANNELSYMBOLVIEW = 8;

  private static final int LAYOUT_COMMUNITYFRAGMENTATTENTION = 9;

  private static final int LAYOUT_COMMUNITYFRAGMENTCOMMUNITY = 10;

  private static final int LAYOUT_COMMUNITYFRAGMENTRECOMMEND = 11;

  private static final int LAYOUT_COMMUNITYITEMATTENTIONCARDVIEW = 12;

  private static final int LAYOUT_COMMUNITYITEMCOMMUNITYVIEW = 13;

  private static final int LAYOUT_COMMUNITYITEMSQUARECARDVIEW = 14;

  private static final int LAYOUT_COMMUNITYITEMSQUAREITEMCARDVIEW = 15;

  private static final int LAYOUT_FILTERRESULTCARD = 16;

  private static final int LAYOUT_FILTERTABVIEW = 17;

  private static final int LAYOUT_ITEMCHANNELBLOCKTITLE = 18;

  private static final int LAYOUT_ITEMRANKLISTCARD = 19;

  /**
   * Twenty indices in total, 1 to 20; a new layout takes the next free number and must not reuse
   * one, since the switch in getDataBinder dispatches on these values.
   */
  private static final int LAYOUT_RANKLISTFRAGMENTLAYOUT = 20;

  /**
   * Keys are R.layout ids and values the local indices above; the initial capacity of 20 matches
   * the twenty entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every constant above gets exactly one entry; a new layout needs a constant, an entry here, a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup, or getDataBinder falls through
    // to null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranklist_layout, LAYOUT_ACTIVITYRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_block_vertival_view, LAYOUT_CHANNELBLOCKVERTIVALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_block_view, LAYOUT_CHANNELBLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_filter_fragment_layout, LAYOUT_CHANNELFILTERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_fragment_layout, LAYOUT_CHANNELFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_more_view, LAYOUT_CHANNELMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_silde_view, LAYOUT_CHANNELSILDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_symbol_view, LAYOUT_CHANNELSYMBOLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_attention, LAYOUT_COMMUNITYFRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_community, LAYOUT_COMMUNITYFRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_recommend, LAYOUT_COMMUNITYFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_attention_card_view, LAYOUT_COMMUNITYITEMATTENTIONCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_community_view, LAYOUT_COMMUNITYITEMCOMMUNITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_square_card_view, LAYOUT_COMMUNITYITEMSQUARECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_square_item_card_view, LAYOUT_COMMUNITYITEMSQUAREITEMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_result_card, LAYOUT_FILTERRESULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_tab_view, LAYOUT_FILTERTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_block_title, LAYOUT_ITEMCHANNELBLOCKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranklist_card, LAYOUT_ITEMRANKLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranklist_fragment_layout, LAYOUT_RANKLISTFRAGMENTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.filter_tab_view yields 17 and leads to the
    // FilterTabViewBindingImpl case; an id not put in the static block yields 0 and the method
    // returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; it is compared with String.equals, so a tag that is not
      // a String never matches and ends in the case's exception.
      final Object tag = view.getTag();
      // Every listed layout needs a tag on its root view, since the chosen case compares that tag
      // against a fixed string; a tagless view fails here before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string ending in _0 for its layout and otherwise throws
      // IllegalArgumentException carrying the received tag, so a view whose tag names another
      // layout is rejected rather than bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRANKLISTLAYOUT: {
          if ("layout/activity_ranklist_layout_0".equals(tag)) {
            return new ActivityRanklistLayoutBindingImpl(component, view);
          }
          // Reached when layoutId named activity_ranklist_layout but the root view's tag is some
          // other value; the message echoes that value.
          throw new IllegalArgumentException("The tag for activity_ranklist_layout is invalid. Received: " + tag);
        }
        // The tag string, the binding class and the message all use the layout name
        // channel_block_vertival_view as spelled; renaming the layout means changing all of them
        // together.
        case  LAYOUT_CHANNELBLOCKVERTIVALVIEW: {
          if ("layout/channel_block_vertival_view_0".equals(tag)) {
            return new ChannelBlockVertivalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_block_vertival_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELBLOCKVIEW: {
          if ("layout/channel_block_view_0".equals(tag)) {
            return new ChannelBlockViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_block_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELFILTERFRAGMENTLAYOUT: {
          if ("layout/channel_filter_fragment_layout_0".equals(tag)) {
            return new ChannelFilterFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_filter_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELFRAGMENTLAYOUT: {
          if ("layout/channel_fragment_layout_0".equals(tag)) {
            return new ChannelFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELMOREVIEW: {
          if ("layout/channel_more_view_0".equals(tag)) {
            return new ChannelMoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_more_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSILDEVIEW: {
          if ("layout/channel_silde_view_0".equals(tag)) {
            return new ChannelSildeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_silde_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSYMBOLVIEW: {
          if ("layout/channel_symbol_view_0".equals(tag)) {
            return new ChannelSymbolViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_symbol_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTATTENTION: {
          if ("layout/community_fragment_attention_0".equals(tag)) {
            return new CommunityFragmentAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTCOMMUNITY: {
          if ("layout/community_fragment_community_0".equals(tag)) {
            return new CommunityFragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTRECOMMEND: {
          if ("layout/community_fragment_recommend_0".equals(tag)) {
            return new CommunityFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMATTENTIONCARDVIEW: {
          if ("layout/community_item_attention_card_view_0".equals(tag)) {
            return new CommunityItemAttentionCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_attention_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMCOMMUNITYVIEW: {
          if ("layout/community_item_community_view_0".equals(tag)) {
            return new CommunityItemCommunityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_community_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMSQUARECARDVIEW: {
          if ("layout/community_item_square_card_view_0".equals(tag)) {
            return new CommunityItemSquareCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_square_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMSQUAREITEMCARDVIEW: {
          if ("layout/community_item_square_item_card_view_0".equals(tag)) {
            return new CommunityItemSquareItemCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_square_item_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERRESULTCARD: {
          if ("layout/filter_result_card_0".equals(tag)) {
            return new FilterResultCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_result_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERTABVIEW: {
          if ("layout/filter_tab_view_0".equals(tag)) {
            return new FilterTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELBLOCKTITLE: {
          if ("layout/item_channel_block_title_0".equals(tag)) {
            return new ItemChannelBlockTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_block_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKLISTCARD: {
          if ("layout/item_ranklist_card_0".equals(tag)) {
            return new ItemRanklistCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranklist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKLISTFRAGMENTLAYOUT: {
          if ("layout/ranklist_fragment_layout_0".equals(tag)) {
            return new RanklistFragmentLayoutBindingImpl(component, view);
          }
          // Last case; with it all twenty indices stored in INTERNAL_LAYOUT_ID_LOOKUP have a case,
          // which is why the switch needs no default.
          throw new IllegalArgumentException("The tag for ranklist_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout a tagless first view still throws, but no case builds a binding from
    // several root views, so this method returns null for every input that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing; 0 also comes back for any tag not in
    // InnerLayoutIdLookup, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/filter_tab_view_0" gives R.layout.filter_tab_view, which
    // INTERNAL_LAYOUT_ID_LOOKUP maps to 17 in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so only 0, 1 and 2 produce a name
    // here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the number of mappers added below; each call builds new instances, so no
    // list or mapper is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // One mapper from androidx.databinding, one from com.chad.library and six from other
    // com.jaldavan packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.advertise.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.download.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    result.add(new com.jaldavan.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for property ids 0 to 2 only, read by convertBrIdToString; as a static nested
   * class it is initialised on its first use, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "blurred");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each key is the exact tag string one case
     * accepts, each value the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case;
     * capacity 20 matches the entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_ranklist_layout_0", R.layout.activity_ranklist_layout);
      sKeys.put("layout/channel_block_vertival_view_0", R.layout.channel_block_vertival_view);
      sKeys.put("layout/channel_block_view_0", R.layout.channel_block_view);
      sKeys.put("layout/channel_filter_fragment_layout_0", R.layout.channel_filter_fragment_layout);
      sKeys.put("layout/channel_fragment_layout_0", R.layout.channel_fragment_layout);
      sKeys.put("layout/channel_more_view_0", R.layout.channel_more_view);
      sKeys.put("layout/channel_silde_view_0", R.layout.channel_silde_view);
      sKeys.put("layout/channel_symbol_view_0", R.layout.channel_symbol_view);
      sKeys.put("layout/community_fragment_attention_0", R.layout.community_fragment_attention);
      sKeys.put("layout/community_fragment_community_0", R.layout.community_fragment_community);
      sKeys.put("layout/community_fragment_recommend_0", R.layout.community_fragment_recommend);
      sKeys.put("layout/community_item_attention_card_view_0", R.layout.community_item_attention_card_view);
      sKeys.put("layout/community_item_community_view_0", R.layout.community_item_community_view);
      sKeys.put("layout/community_item_square_card_view_0", R.layout.community_item_square_card_view);
      sKeys.put("layout/community_item_square_item_card_view_0", R.layout.community_item_square_item_card_view);
      sKeys.put("layout/filter_result_card_0", R.layout.filter_result_card);
      sKeys.put("layout/filter_tab_view_0", R.layout.filter_tab_view);
      sKeys.put("layout/item_channel_block_title_0", R.layout.item_channel_block_title);
      sKeys.put("layout/item_ranklist_card_0", R.layout.item_ranklist_card);
      sKeys.put("layout/ranklist_fragment_layout_0", R.layout.ranklist_fragment_layout);
    }
  }
}
