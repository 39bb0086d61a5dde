/*
 * Maps this module's layout resource ids to data-binding classes. A static SparseIntArray turns
 * each R.layout id into a small local number, and getDataBinder switches on that number, checks
 * the root view's tag string and builds the matching BindingImpl. getLayoutId goes the other way,
 * from tag string to R.layout id, and convertBrIdToString turns a BR number into its variable name
 * through InnerBrLookup. collectDependencies returns the mappers of nine other modules and
 * libraries for the data-binding runtime to consult as well.
 */
package com.jaldavan.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.search.databinding.ActivitySearchHotlistLayoutBindingImpl;
import com.jaldavan.search.databinding.HotwordFragmentLayoutBindingImpl;
import com.jaldavan.search.databinding.ItemSearchAlbumLayoutBindingImpl;
import com.jaldavan.search.databinding.ItemSearchCollectLayoutBindingImpl;
import com.jaldavan.search.databinding.ItemSearchComplexUserItemBindingImpl;
import com.jaldavan.search.databinding.ItemSearchHorizontalVideoCardBindingImpl;
import com.jaldavan.search.databinding.ItemSearchUserItemBindingImpl;
import com.jaldavan.search.databinding.ItemSearchhotRanklistCardBindingImpl;
import com.jaldavan.search.databinding.SearchActivityLayoutBindingImpl;
import com.jaldavan.search.databinding.SearchItemVideoCardViewBindingImpl;
import com.jaldavan.search.databinding.SearchItemVideoItemBindingImpl;
import com.jaldavan.search.databinding.SearchResultFragmentLayoutBindingImpl;
import com.jaldavan.search.databinding.SearchhotRanklistFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 13 with no zero, because 0 is what SparseIntArray.get
   * returns for an unknown key and getDataBinder treats 0 as no match. The numbers follow the
   * alphabetical order of the layout file names, so item_search_user_item gets 7 and
   * item_searchhot_ranklist_card gets 8, even though the constants are listed the other way round.
   */
  private static final int LAYOUT_ACTIVITYSEARCHHOTLISTLAYOUT = 1;

  private static final int LAYOUT_HOTWORDFRAGMENTLAYOUT = 2;

  private static final int LAYOUT_ITEMSEARCHALBUMLAYOUT = 3;

  private static final int LAYOUT_ITEMSEARCHCOLLECTLAYOUT = 4;

  private static final int LAYOUT_ITEMSEARCHCOMPLEXUSERITEM = 5;

  private static final int LAYOUT_ITEMSEARCHHORIZONTALVIDEOCARD = 6;

  private static final int LAYOUT_ITEMSEARCHHOTRANKLISTCARD = 8;

  private static final int LAYOUT_ITEMSEARCHUSERITEM = 7;

  private static final int LAYOUT_SEARCHACTIVITYLAYOUT = 9;

  private static final int LAYOUT_SEARCHHOTRANKLISTFRAGMENTLAYOUT = 13;

  private static final int LAYOUT_SEARCHITEMVIDEOCARDVIEW = 10;

  private static final int LAYOUT_SEARCHITEMVIDEOITEM = 11;

  private static final int LAYOUT_SEARCHRESULTFRAGMENTLAYOUT = 12;

  /**
   * Keyed by R.layout id and valued by the local numbers above; sized for the 13 layouts
   * registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_hotlist_layout, LAYOUT_ACTIVITYSEARCHHOTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotword_fragment_layout, LAYOUT_HOTWORDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_album_layout, LAYOUT_ITEMSEARCHALBUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_collect_layout, LAYOUT_ITEMSEARCHCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_complex_user_item, LAYOUT_ITEMSEARCHCOMPLEXUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_horizontal_video_card, LAYOUT_ITEMSEARCHHORIZONTALVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user_item, LAYOUT_ITEMSEARCHUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searchhot_ranklist_card, LAYOUT_ITEMSEARCHHOTRANKLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_layout, LAYOUT_SEARCHACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_video_card_view, LAYOUT_SEARCHITEMVIDEOCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_video_item, LAYOUT_SEARCHITEMVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment_layout, LAYOUT_SEARCHRESULTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchhot_ranklist_fragment_layout, LAYOUT_SEARCHHOTRANKLISTFRAGMENTLAYOUT);
  }

  /**
   * Resolution takes two steps: the layout id must be one of this module's 13 layouts, and the
   * root view's tag must equal "layout/<name>_0" for that layout. For example,
   * R.layout.hotword_fragment_layout looks up 2, and a view tagged
   * "layout/hotword_fragment_layout_0" yields a HotwordFragmentLayoutBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in this module's table, so the method skips the view
    // entirely and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout id, an untagged view throws instead of returning null, because the
      // per-layout tag check below would have nothing to compare.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCHHOTLISTLAYOUT: {
          // Each case accepts exactly one tag string; any other tag throws
          // IllegalArgumentException, naming the layout and the tag received.
          if ("layout/activity_search_hotlist_layout_0".equals(tag)) {
            return new ActivitySearchHotlistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_hotlist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTWORDFRAGMENTLAYOUT: {
          if ("layout/hotword_fragment_layout_0".equals(tag)) {
            return new HotwordFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotword_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHALBUMLAYOUT: {
          if ("layout/item_search_album_layout_0".equals(tag)) {
            return new ItemSearchAlbumLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_album_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCOLLECTLAYOUT: {
          if ("layout/item_search_collect_layout_0".equals(tag)) {
            return new ItemSearchCollectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_collect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCOMPLEXUSERITEM: {
          if ("layout/item_search_complex_user_item_0".equals(tag)) {
            return new ItemSearchComplexUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_complex_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHORIZONTALVIDEOCARD: {
          if ("layout/item_search_horizontal_video_card_0".equals(tag)) {
            return new ItemSearchHorizontalVideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_horizontal_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHUSERITEM: {
          if ("layout/item_search_user_item_0".equals(tag)) {
            return new ItemSearchUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTRANKLISTCARD: {
          if ("layout/item_searchhot_ranklist_card_0".equals(tag)) {
            return new ItemSearchhotRanklistCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searchhot_ranklist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITYLAYOUT: {
          if ("layout/search_activity_layout_0".equals(tag)) {
            return new SearchActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMVIDEOCARDVIEW: {
          if ("layout/search_item_video_card_view_0".equals(tag)) {
            return new SearchItemVideoCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_video_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMVIDEOITEM: {
          if ("layout/search_item_video_item_0".equals(tag)) {
            return new SearchItemVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTFRAGMENTLAYOUT: {
          if ("layout/search_result_fragment_layout_0".equals(tag)) {
            return new SearchResultFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHOTRANKLISTFRAGMENTLAYOUT: {
          if ("layout/searchhot_ranklist_fragment_layout_0".equals(tag)) {
            return new SearchhotRanklistFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchhot_ranklist_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and it throws if the first view
   * of a known layout has no tag. Otherwise it also returns null, since no switch over the 13
   * layouts exists in this form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Looks up the same tag strings that getDataBinder compares against. A null tag or an unknown
    // tag gives 0; for example, "layout/search_activity_layout_0" gives
    // R.layout.search_activity_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 14, so callers receive null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, holding one mapper each for the androidx base adapters, the
    // adapter library and seven app modules. The initial capacity of 9 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.advertise.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.download.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    result.add(new com.jaldavan.main.DataBinderMapperImpl());
    result.add(new com.jaldavan.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR: each key is a BR constant and each value is that constant's field name, so the
   * pairs must match BR exactly.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "avatar");
      sKeys.put(3, "blurred");
      sKeys.put(4, "order");
      sKeys.put(5, "orderArrow");
      sKeys.put(6, "remark");
      sKeys.put(7, "sex");
      sKeys.put(8, "status");
      sKeys.put(9, "statusArrow");
      sKeys.put(10, "userBean");
      sKeys.put(11, "userInfoBean");
      sKeys.put(12, "user_nickname");
      sKeys.put(13, "versionName");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Maps the tag string that each layout's root view carries to its R.layout id. The keys are the
   * same strings getDataBinder checks, so the tag text must change in both places together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_search_hotlist_layout_0", R.layout.activity_search_hotlist_layout);
      sKeys.put("layout/hotword_fragment_layout_0", R.layout.hotword_fragment_layout);
      sKeys.put("layout/item_search_album_layout_0", R.layout.item_search_album_layout);
      sKeys.put("layout/item_search_collect_layout_0", R.layout.item_search_collect_layout);
      sKeys.put("layout/item_search_complex_user_item_0", R.layout.item_search_complex_user_item);
      sKeys.put("layout/item_search_horizontal_video_card_0", R.layout.item_search_horizontal_video_card);
      sKeys.put("layout/item_search_user_item_0", R.layout.item_search_user_item);
      sKeys.put("layout/item_searchhot_ranklist_card_0", R.layout.item_searchhot_ranklist_card);
      sKeys.put("layout/search_activity_layout_0", R.layout.search_activity_layout);
      sKeys.put("layout/search_item_video_card_view_0", R.layout.search_item_video_card_view);
      sKeys.put("layout/search_item_video_item_0", R.layout.search_item_video_item);
      sKeys.put("layout/search_result_fragment_layout_0", R.layout.search_result_fragment_layout);
      sKeys.put("layout/searchhot_ranklist_fragment_layout_0", R.layout.searchhot_ranklist_fragment_layout);
    }
  }
}
