/*
 * Lets the data binding library turn an inflated layout of this module into its binding object,
 * and turn tags and variable ids back into layout ids and names. A layout resource id first maps
 * to a small local constant, which picks the binding class. The view's tag must then match the
 * expected tag string, or the call throws. Reverse lookups use two static tables, and
 * collectDependencies returns the mappers of the modules this one uses.
 */
package com.jaldavan.more;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.more.databinding.MoreFragmentMessageBindingImpl;
import com.jaldavan.more.databinding.MoreFragmentMoreBindingImpl;
import com.jaldavan.more.databinding.MoreFragmentThemesBindingImpl;
import com.jaldavan.more.databinding.MoreFragmentThemesContentBindingImpl;
import com.jaldavan.more.databinding.MoreFragmentTopicBindingImpl;
import com.jaldavan.more.databinding.MoreItemMessageViewBindingImpl;
import com.jaldavan.more.databinding.MoreItemThemesViewBindingImpl;
import com.jaldavan.more.databinding.PublishFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray returns for an unknown key, can mean "not
   * a layout of this module".
   */
  private static final int LAYOUT_MOREFRAGMENTMESSAGE = 1;

  private static final int LAYOUT_MOREFRAGMENTMORE = 2;

  private static final int LAYOUT_MOREFRAGMENTTHEMES = 3;

  private static final int LAYOUT_MOREFRAGMENTTHEMESCONTENT = 4;

  private static final int LAYOUT_MOREFRAGMENTTOPIC = 5;

  private static final int LAYOUT_MOREITEMMESSAGEVIEW = 6;

  private static final int LAYOUT_MOREITEMTHEMESVIEW = 7;

  private static final int LAYOUT_PUBLISHFRAGMENT = 8;

  /**
   * Sized for exactly the eight layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment_message, LAYOUT_MOREFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment_more, LAYOUT_MOREFRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment_themes, LAYOUT_MOREFRAGMENTTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment_themes_content, LAYOUT_MOREFRAGMENTTHEMESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment_topic, LAYOUT_MOREFRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_item_message_view, LAYOUT_MOREITEMMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_item_themes_view, LAYOUT_MOREITEMTHEMESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_fragment, LAYOUT_PUBLISHFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 and falls through to return null, leaving that layout to
    // another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a binding, so it is a hard error rather
      // than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MOREFRAGMENTMESSAGE: {
          // Tags have the form layout/<name>_0. Any other tag on a known layout is rejected with
          // IllegalArgumentException; for example, a layout/more_fragment_more_0 tag on a view
          // inflated as more_fragment_message fails here.
          if ("layout/more_fragment_message_0".equals(tag)) {
            return new MoreFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENTMORE: {
          if ("layout/more_fragment_more_0".equals(tag)) {
            return new MoreFragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENTTHEMES: {
          if ("layout/more_fragment_themes_0".equals(tag)) {
            return new MoreFragmentThemesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENTTHEMESCONTENT: {
          if ("layout/more_fragment_themes_content_0".equals(tag)) {
            return new MoreFragmentThemesContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment_themes_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENTTOPIC: {
          if ("layout/more_fragment_topic_0".equals(tag)) {
            return new MoreFragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREITEMMESSAGEVIEW: {
          if ("layout/more_item_message_view_0".equals(tag)) {
            return new MoreItemMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_item_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREITEMTHEMESVIEW: {
          if ("layout/more_item_themes_view_0".equals(tag)) {
            return new MoreItemThemesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_item_themes_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHFRAGMENT: {
          if ("layout/publish_fragment_0".equals(tag)) {
            return new PublishFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since each case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For known layouts this overload only checks that the first view has a tag, and it still
    // returns null. So none of this module's layouts gets a binding through the multi-view path.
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
    // A null tag maps to 0, the same value as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    // Works as the reverse of the tag checks in getDataBinder. For example,
    // "layout/publish_fragment_0" returns the publish_fragment layout id, and an unregistered tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered, as "_all" and "viewModel". SparseArray.get returns null for
    // any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the five mappers added. The data binding library combines them with this
    // one to resolve layouts and ids from those modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keeping each table in a nested class delays building it until its first lookup, because Java
     * initializes a nested class only when it is first used.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks; values are the matching layout
     * resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/more_fragment_message_0", com.jaldavan.main.R.layout.more_fragment_message);
      sKeys.put("layout/more_fragment_more_0", com.jaldavan.main.R.layout.more_fragment_more);
      sKeys.put("layout/more_fragment_themes_0", com.jaldavan.main.R.layout.more_fragment_themes);
      sKeys.put("layout/more_fragment_themes_content_0", com.jaldavan.main.R.layout.more_fragment_themes_content);
      sKeys.put("layout/more_fragment_topic_0", com.jaldavan.main.R.layout.more_fragment_topic);
      sKeys.put("layout/more_item_message_view_0", com.jaldavan.main.R.layout.more_item_message_view);
      sKeys.put("layout/more_item_themes_view_0", com.jaldavan.main.R.layout.more_item_themes_view);
      sKeys.put("layout/publish_fragment_0", com.jaldavan.main.R.layout.publish_fragment);
    }
  }
}
