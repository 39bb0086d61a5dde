/*
 * Turns inflated views of this module's 20 data-binding layouts into their generated binding
 * classes. getDataBinder() maps a resource layout id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one expected string and builds
 * the matching binding. getLayoutId() and convertBrIdToString() go the other way, from tag string
 * to layout id and from property id to name, using nested tables built on first use.
 * collectDependencies() returns the mappers of the library modules. When a layout is added, the
 * constants, both lookup tables and the switch must be kept in step.
 */
package com.jaldavan.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.databinding.ActivityAlbumDetailBindingImpl;
import com.jaldavan.player.databinding.ActivityListviewDetailBindingImpl;
import com.jaldavan.player.databinding.CommentFragmentLayoutBindingImpl;
import com.jaldavan.player.databinding.CreationAsFragmentLayoutBindingImpl;
import com.jaldavan.player.databinding.IntroFragmentLayoutBindingImpl;
import com.jaldavan.player.databinding.PlayItemAlbumHorizontalVideoCardBindingImpl;
import com.jaldavan.player.databinding.PlayItemAlbumPeriodsHorizontalVideoCardBindingImpl;
import com.jaldavan.player.databinding.PlayItemAlbumRecommendItemCardBindingImpl;
import com.jaldavan.player.databinding.PlayerActivityVideoPlayerBindingImpl;
import com.jaldavan.player.databinding.PlayerActivityVideoPlayerNewBindingImpl;
import com.jaldavan.player.databinding.PlayerItemAlbumDetailViewBindingImpl;
import com.jaldavan.player.databinding.PlayerItemAlbumRecommendViewBindingImpl;
import com.jaldavan.player.databinding.PlayerItemCollectHorizontalVideoCardBindingImpl;
import com.jaldavan.player.databinding.PlayerItemCollectLayoutBindingImpl;
import com.jaldavan.player.databinding.PlayerItemIntroHeaderViewBindingImpl;
import com.jaldavan.player.databinding.PlayerItemReplyViewBindingImpl;
import com.jaldavan.player.databinding.PlayerItemTitleWhiteViewBindingImpl;
import com.jaldavan.player.databinding.PlayerItemVideoCardWhiteViewBindingImpl;
import com.jaldavan.player.databinding.PlayerItemVideoHeaderViewBindingImpl;
import com.jaldavan.player.databinding.PlayerViewCollectExpandLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts, used only inside this class as switch labels. They start at 1
   * because SparseIntArray.get() returns 0 for an unknown key, so 0 must stay free to mean "not a
   * layout of this module", and each number must be distinct.
   */
  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 1;

  private static final int LAYOUT_ACTIVITYLISTVIEWDETAIL = 2;

  private static final int LAYOUT_COMMENTFRAGMENTLAYOUT = 3;

  private static final int LAYOUT_CREATIONASFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_INTROFRAGMENTLAYOUT = 5;

  private static final int LAYOUT_PLAYITEMALBUMHORIZONTALVIDEOCARD = 6;

  private static final int LAYOUT_PLAYITEMALBUMPERIODSHORIZONTALVIDEOCARD = 7;

  private static final int LAYOUT_PLAYITEMALBUMRECOMMENDITEMCARD = 8;

  private static final int LAYOUT_PLAYERACTIVITYVIDEOPLAYER = 9;

  private static final int LAYOUT_PLAYERACTIVITYVIDEOPLAYERNEW = 10;

  private static final int LAYOUT_PLAYERITEMALBUMDETAILVIEW = 11;

  private static final int LAYOUT_PLAYERITEMALBUMRECOMMENDVIEW = 12;

  private static final int LAYOUT_PLAYERITEMCOLLECTHORIZONTALVIDEOCARD = 13;

  private static final int LAYOUT_PLAYERITEMCOLLECTLAYOUT = 14;

  private static final int LAYOUT_PLAYERITEMINTROHEADERVIEW = 15;

  private static final int LAYOUT_PLAYERITEMREPLYVIEW = 16;

  private static final int LAYOUT_PLAYERITEMTITLEWHITEVIEW = 17;

  private static final int LAYOUT_PLAYERITEMVIDEOCARDWHITEVIEW = 18;

  private static final int LAYOUT_PLAYERITEMVIDEOHEADERVIEW = 19;

  private static final int LAYOUT_PLAYERVIEWCOLLECTEXPANDLAYOUT = 20;

  /**
   * Maps R.layout ids, whose values come from the resource build, to the local numbers above. The
   * initial capacity of 20 equals the entry count; more entries would only make the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class is initialised, before any getDataBinder() call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listview_detail, LAYOUT_ACTIVITYLISTVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment_layout, LAYOUT_COMMENTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creation_as_fragment_layout, LAYOUT_CREATIONASFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_fragment_layout, LAYOUT_INTROFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_item_album_horizontal_video_card, LAYOUT_PLAYITEMALBUMHORIZONTALVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_item_album_periods_horizontal_video_card, LAYOUT_PLAYITEMALBUMPERIODSHORIZONTALVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_item_album_recommend_item_card, LAYOUT_PLAYITEMALBUMRECOMMENDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_video_player, LAYOUT_PLAYERACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_video_player_new, LAYOUT_PLAYERACTIVITYVIDEOPLAYERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_album_detail_view, LAYOUT_PLAYERITEMALBUMDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_album_recommend_view, LAYOUT_PLAYERITEMALBUMRECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_collect_horizontal_video_card, LAYOUT_PLAYERITEMCOLLECTHORIZONTALVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_collect_layout, LAYOUT_PLAYERITEMCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_intro_header_view, LAYOUT_PLAYERITEMINTROHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_reply_view, LAYOUT_PLAYERITEMREPLYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_title_white_view, LAYOUT_PLAYERITEMTITLEWHITEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_video_card_white_view, LAYOUT_PLAYERITEMVIDEOCARDWHITEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_video_header_view, LAYOUT_PLAYERITEMVIDEOHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_view_collect_expand_layout, LAYOUT_PLAYERVIEWCOLLECTEXPANDLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId
   * R.layout.comment_fragment_layout gives local 3, the root tag must be
   * "layout/comment_fragment_layout_0", and a CommentFragmentLayoutBindingImpl is returned. A
   * layout id that is not in the table skips everything and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive number means the layout belongs to this module. The tag is read only in that
    // case, so views of other layouts are never checked here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout requires a tagged root; a null tag fails with RuntimeException rather
      // than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals(). A tag of any other value
      // or type, including the tag of a different layout, throws an IllegalArgumentException that
      // reports the received tag instead of building the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMDETAIL: {
          if ("layout/activity_album_detail_0".equals(tag)) {
            return new ActivityAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTVIEWDETAIL: {
          if ("layout/activity_listview_detail_0".equals(tag)) {
            return new ActivityListviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listview_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTFRAGMENTLAYOUT: {
          if ("layout/comment_fragment_layout_0".equals(tag)) {
            return new CommentFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATIONASFRAGMENTLAYOUT: {
          if ("layout/creation_as_fragment_layout_0".equals(tag)) {
            return new CreationAsFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creation_as_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INTROFRAGMENTLAYOUT: {
          if ("layout/intro_fragment_layout_0".equals(tag)) {
            return new IntroFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intro_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYITEMALBUMHORIZONTALVIDEOCARD: {
          if ("layout/play_item_album_horizontal_video_card_0".equals(tag)) {
            return new PlayItemAlbumHorizontalVideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_item_album_horizontal_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYITEMALBUMPERIODSHORIZONTALVIDEOCARD: {
          if ("layout/play_item_album_periods_horizontal_video_card_0".equals(tag)) {
            return new PlayItemAlbumPeriodsHorizontalVideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_item_album_periods_horizontal_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYITEMALBUMRECOMMENDITEMCARD: {
          if ("layout/play_item_album_recommend_item_card_0".equals(tag)) {
            return new PlayItemAlbumRecommendItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_item_album_recommend_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERACTIVITYVIDEOPLAYER: {
          if ("layout/player_activity_video_player_0".equals(tag)) {
            return new PlayerActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERACTIVITYVIDEOPLAYERNEW: {
          if ("layout/player_activity_video_player_new_0".equals(tag)) {
            return new PlayerActivityVideoPlayerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_activity_video_player_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMALBUMDETAILVIEW: {
          if ("layout/player_item_album_detail_view_0".equals(tag)) {
            return new PlayerItemAlbumDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_album_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMALBUMRECOMMENDVIEW: {
          if ("layout/player_item_album_recommend_view_0".equals(tag)) {
            return new PlayerItemAlbumRecommendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_album_recommend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMCOLLECTHORIZONTALVIDEOCARD: {
          if ("layout/player_item_collect_horizontal_video_card_0".equals(tag)) {
            return new PlayerItemCollectHorizontalVideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_collect_horizontal_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMCOLLECTLAYOUT: {
          if ("layout/player_item_collect_layout_0".equals(tag)) {
            return new PlayerItemCollectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_collect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMINTROHEADERVIEW: {
          if ("layout/player_item_intro_header_view_0".equals(tag)) {
            return new PlayerItemIntroHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_intro_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMREPLYVIEW: {
          if ("layout/player_item_reply_view_0".equals(tag)) {
            return new PlayerItemReplyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_reply_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMTITLEWHITEVIEW: {
          if ("layout/player_item_title_white_view_0".equals(tag)) {
            return new PlayerItemTitleWhiteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_title_white_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMVIDEOCARDWHITEVIEW: {
          if ("layout/player_item_video_card_white_view_0".equals(tag)) {
            return new PlayerItemVideoCardWhiteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_video_card_white_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERITEMVIDEOHEADERVIEW: {
          if ("layout/player_item_video_header_view_0".equals(tag)) {
            return new PlayerItemVideoHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_item_video_header_view is invalid. Received: " + tag);
        }
        // This is the last case. Any new layout needs its own case here as well as entries in both
        // lookup tables; otherwise its views end at the null return below.
        case  LAYOUT_PLAYERVIEWCOLLECTEXPANDLAYOUT: {
          if ("layout/player_view_collect_expand_layout_0".equals(tag)) {
            return new PlayerViewCollectExpandLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_view_collect_expand_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside this module, and for a positive local number that has no
    // case.
    return null;
  }

  /**
   * Overload for layouts with several root views. A null or empty array returns null at once.
   * Otherwise, for a known layout, only views[0] is checked for a tag, and the method returns null
   * in every case, so no layout of this module is ever built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, so unknown layouts skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id, returning 0 for a null or unknown tag.
   * Example: "layout/intro_fragment_layout_0" returns R.layout.intro_fragment_layout, while
   * "layout/intro_fragment_layout_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a local id from InnerBrLookup, or null when the id has no entry,
   * because SparseArray.get() yields null for a missing key. For example, 1 gives "blurred" and 3
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates new instances of the seven dependency mappers in a fixed order on each call; the list
   * capacity of 7 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.advertise.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.download.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id-to-name table. As a nested static class, its initialiser runs only
   * when sKeys is first touched, so the table is built on the first convertBrIdToString() call
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "blurred");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId(), built on first use in the same way.
   * Its keys must match the tag strings tested in getDataBinder() exactly, or a tag accepted there
   * would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is a layout name wrapped as "layout/<name>_0", the same format the switch above
      // checks.
      sKeys.put("layout/activity_album_detail_0", com.jaldavan.player.R.layout.activity_album_detail);
      sKeys.put("layout/activity_listview_detail_0", com.jaldavan.player.R.layout.activity_listview_detail);
      sKeys.put("layout/comment_fragment_layout_0", com.jaldavan.player.R.layout.comment_fragment_layout);
      sKeys.put("layout/creation_as_fragment_layout_0", com.jaldavan.player.R.layout.creation_as_fragment_layout);
      sKeys.put("layout/intro_fragment_layout_0", com.jaldavan.player.R.layout.intro_fragment_layout);
      sKeys.put("layout/play_item_album_horizontal_video_card_0", com.jaldavan.player.R.layout.play_item_album_horizontal_video_card);
      sKeys.put("layout/play_item_album_periods_horizontal_video_card_0", com.jaldavan.player.R.layout.play_item_album_periods_horizontal_video_card);
      sKeys.put("layout/play_item_album_recommend_item_card_0", com.jaldavan.player.R.layout.play_item_album_recommend_item_card);
      sKeys.put("layout/player_activity_video_player_0", com.jaldavan.player.R.layout.player_activity_video_player);
      sKeys.put("layout/player_activity_video_player_new_0", com.jaldavan.player.R.layout.player_activity_video_player_new);
      sKeys.put("layout/player_item_album_detail_view_0", com.jaldavan.player.R.layout.player_item_album_detail_view);
      sKeys.put("layout/player_item_album_recommend_view_0", com.jaldavan.player.R.layout.player_item_album_recommend_view);
      sKeys.put("layout/player_item_collect_horizontal_video_card_0", com.jaldavan.player.R.layout.player_item_collect_horizontal_video_card);
      sKeys.put("layout/player_item_collect_layout_0", com.jaldavan.player.R.layout.player_item_collect_layout);
      sKeys.put("layout/player_item_intro_header_view_0", com.jaldavan.player.R.layout.player_item_intro_header_view);
      sKeys.put("layout/player_item_reply_view_0", com.jaldavan.player.R.layout.player_item_reply_view);
      sKeys.put("layout/player_item_title_white_view_0", com.jaldavan.player.R.layout.player_item_title_white_view);
      sKeys.put("layout/player_item_video_card_white_view_0", com.jaldavan.player.R.layout.player_item_video_card_white_view);
      sKeys.put("layout/player_item_video_header_view_0", com.jaldavan.player.R.layout.player_item_video_header_view);
      sKeys.put("layout/player_view_collect_expand_layout_0", com.jaldavan.player.R.layout.player_view_collect_expand_layout);
    }
  }
}
