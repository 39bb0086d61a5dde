/*
 * Maps this module's data-binding layout resource ids to the binding classes that wrap inflated
 * views, and answers the reverse and name lookups the data-binding runtime asks of a module
 * mapper. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the one string
 * that layout expects before building the matching binding object. getLayoutId goes the other way,
 * from a tag string back to a resource id, and convertBrIdToString names bindable property ids.
 * collectDependencies lists the other modules' mappers, so ids this class does not know can be
 * resolved by them.
 */
package com.jaldavan.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.databinding.ActivityDramaDetailBindingImpl;
import com.jaldavan.home.databinding.ActivityMyAttentionBindingImpl;
import com.jaldavan.home.databinding.ActivityMyFansBindingImpl;
import com.jaldavan.home.databinding.AttentionItemAvatarViewBindingImpl;
import com.jaldavan.home.databinding.DialogSelectEpBindingImpl;
import com.jaldavan.home.databinding.DialogSelectVideoSpeedBindingImpl;
import com.jaldavan.home.databinding.DialogVideoPlayerMenuBindingImpl;
import com.jaldavan.home.databinding.HomeActivityAuthorBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentAttentionBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentAuthorBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentAuthorvideosBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentDailyBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentFeaturedBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentFeaturedCollectBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentFeaturedPlayBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentFindMoreBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentHomeBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentInformationBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentNominateBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentPlayletBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentRecommendBindingImpl;
import com.jaldavan.home.databinding.HomeItemAdvertFreeViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemAuthorVideoCardBindingImpl;
import com.jaldavan.home.databinding.HomeItemBannerViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemBriefCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemCategoryCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemCategoryItemCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemCategoryItemSubjectCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemContentBannerViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemFollowCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemSingleTitleViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemSubjectCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemTitleLeftRightViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemTopBannerViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemVerticalCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemVideoCardViewBindingImpl;
import com.jaldavan.home.databinding.HomeRecAttentionItemViewBindingImpl;
import com.jaldavan.home.databinding.HomeRecFansItemViewBindingImpl;
import com.jaldavan.home.databinding.HomeRecFollowsItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout added to this module must be registered in four places that have to agree: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view switch that checks its
 * tag, and an entry in InnerLayoutIdLookup. Missing any one of them makes the lookups disagree for
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 39 with no gaps or repeats, and none of them is 0. SparseIntArray.get
   * returns 0 for a key it does not hold, so 0 is kept free to mean "not a layout of this module."
   * Each value must also match exactly one switch case below.
   */
  private static final int LAYOUT_ACTIVITYDRAMADETAIL = 1;

  private static final int LAYOUT_ACTIVITYMYATTENTION = 2;

  private static final int LAYOUT_ACTIVITYMYFANS = 3;

  private static final int LAYOUT_ATTENTIONITEMAVATARVIEW = 4;

  private static final int LAYOUT_DIALOGSELECTEP = 5;

  private static final int LAYOUT_DIALOGSELECTVIDEOSPEED = 6;

  private static final int LAYOUT_DIALOGVIDEOPLAYERMENU = 7;

  private static final int LAYOUT_HOMEACTIVITYAUTHOR = 8;

  private static final int LAYOUT_HOMEFRAGMENTATTENTION = 9;

  private static final int LAYOUT_HOMEFRAGMENTAUTHOR = 10;

  private static final int LAYOUT_HOMEFRAGMENTAUTHORVIDEOS = 11;

  private static final int LAYOUT_HOMEFRAGMENTDAILY = 12;

  private static final int LAYOUT_HOMEFRAGMENTFEATURED = 13;

  private static final int LAYOUT_HOMEFRAGMENTFEATUREDCOLLECT = 14;

  private static final int LAYOUT_HOMEFRAGMENTFEATUREDPLAY = 15;

  private static final int LAYOUT_HOMEFRAGMENTFINDMORE = 16;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 17;

  private static final int LAYOUT_HOMEFRAGMENTINFORMATION = 18;

  private static final int LAYOUT_HOMEFRAGMENTNOMINATE = 19;

  private static final int LAYOUT_HOMEFRAGMENTPLAYLET = 20;

  private static final int LAYOUT_HOMEFRAGMENTRECOMMEND = 21;

  private static final int LAYOUT_HOMEITEMADVERTFREEVIEW = 22;

  private static final int LAYOUT_HOMEITEMAUTHORVIDEOCARD = 23;

  private static final int LAYOUT_HOMEITEMBANNERVIEW = 24;

  private static final int LAYOUT_HOMEITEMBRIEFCARDVIEW = 25;

  private static final int LAYOUT_HOMEITEMCATEGORYCARDVIEW = 26;

  private static final int LAYOUT_HOMEITEMCATEGORYITEMCARDVIEW = 27;

  private static final int LAYOUT_HOMEITEMCATEGORYITEMSUBJECTCARDVIEW = 28;

  private static final int LAYOUT_HOMEITEMCONTENTBANNERVIEW = 29;

  private static final int LAYOUT_HOMEITEMFOLLOWCARDVIEW = 30;

  private static final int LAYOUT_HOMEITEMSINGLETITLEVIEW = 31;

  private static final int LAYOUT_HOMEITEMSUBJECTCARDVIEW = 32;

  private static final int LAYOUT_HOMEITEMTITLELEFTRIGHTVIEW = 33;

  private static final int LAYOUT_HOMEITEMTOPBANNERVIEW = 34;

  private static final int LAYOUT_HOMEITEMVERTICALCARDVIEW = 35;

  private static final int LAYOUT_HOMEITEMVIDEOCARDVIEW = 36;

  private static final int LAYOUT_HOMERECATTENTIONITEMVIEW = 37;

  private static final int LAYOUT_HOMERECFANSITEMVIEW = 38;

  private static final int LAYOUT_HOMERECFOLLOWSITEMVIEW = 39;

  /**
   * Maps a resource id such as R.layout.home_fragment_home to its local number, here 17. The
   * initial capacity of 39 equals the number of puts in the static block, so the array is not
   * expected to grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // The static initializer fills the table once, when the class is initialised, so both
    // getDataBinder overloads can read it without further setup. Each resource id appears once as
    // a key; a second put for the same key would replace the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_detail, LAYOUT_ACTIVITYDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_attention, LAYOUT_ACTIVITYMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attention_item_avatar_view, LAYOUT_ATTENTIONITEMAVATARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_ep, LAYOUT_DIALOGSELECTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_video_speed, LAYOUT_DIALOGSELECTVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_player_menu, LAYOUT_DIALOGVIDEOPLAYERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_author, LAYOUT_HOMEACTIVITYAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_attention, LAYOUT_HOMEFRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_author, LAYOUT_HOMEFRAGMENTAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_authorvideos, LAYOUT_HOMEFRAGMENTAUTHORVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_daily, LAYOUT_HOMEFRAGMENTDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_featured, LAYOUT_HOMEFRAGMENTFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_featured_collect, LAYOUT_HOMEFRAGMENTFEATUREDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_featured_play, LAYOUT_HOMEFRAGMENTFEATUREDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_find_more, LAYOUT_HOMEFRAGMENTFINDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_information, LAYOUT_HOMEFRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_nominate, LAYOUT_HOMEFRAGMENTNOMINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_playlet, LAYOUT_HOMEFRAGMENTPLAYLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_recommend, LAYOUT_HOMEFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_advert_free_view, LAYOUT_HOMEITEMADVERTFREEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_author_video_card, LAYOUT_HOMEITEMAUTHORVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_banner_view, LAYOUT_HOMEITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_brief_card_view, LAYOUT_HOMEITEMBRIEFCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_category_card_view, LAYOUT_HOMEITEMCATEGORYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_category_item_card_view, LAYOUT_HOMEITEMCATEGORYITEMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_category_item_subject_card_view, LAYOUT_HOMEITEMCATEGORYITEMSUBJECTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_content_banner_view, LAYOUT_HOMEITEMCONTENTBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_follow_card_view, LAYOUT_HOMEITEMFOLLOWCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_single_title_view, LAYOUT_HOMEITEMSINGLETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_subject_card_view, LAYOUT_HOMEITEMSUBJECTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_title_left_right_view, LAYOUT_HOMEITEMTITLELEFTRIGHTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_top_banner_view, LAYOUT_HOMEITEMTOPBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_vertical_card_view, LAYOUT_HOMEITEMVERTICALCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_video_card_view, LAYOUT_HOMEITEMVIDEOCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_rec_attention_item_view, LAYOUT_HOMERECATTENTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_rec_fans_item_view, LAYOUT_HOMERECFANSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_rec_follows_item_view, LAYOUT_HOMERECFOLLOWSITEMVIEW);
  }

  /**
   * Builds the binding for a single-root layout. The call returns a binding object, throws when
   * the view's tag does not match the layout, or returns null when the layout does not belong to
   * this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the platform resource id into the compact 1 to 39 number so the switch can branch
    // on a dense range. Any id not registered above, for example a layout owned by another module,
    // comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips all checks and reaches the final return null. That leaves a foreign
    // layout to the mappers listed in collectDependencies instead of raising an error here.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout identity string that the case below compares
      // against. Only layouts this module knows ever reach this check, so a tagless view from
      // another module does not throw here.
      final Object tag = view.getTag();
      // A view of a known layout with no tag at all fails with a RuntimeException before the
      // switch runs. Without this check, the equals tests below would treat it as a wrong tag and
      // report it as one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local id with one expected tag and one binding class. Every case
      // either returns or throws, so control never falls into the next case.
      switch(localizedLayoutId) {
        // Traced example: getDataBinder(c, v, R.layout.activity_drama_detail) looks up 1 and lands
        // here. If v's tag is exactly "layout/activity_drama_detail_0", an
        // ActivityDramaDetailBindingImpl is built on v; any other non-null tag throws.
        case  LAYOUT_ACTIVITYDRAMADETAIL: {
          // The string literal sits on the left of equals, so the comparison cannot throw even for
          // an unusual tag object. Tags that are not Strings, or Strings with different text,
          // simply do not match.
          if ("layout/activity_drama_detail_0".equals(tag)) {
            return new ActivityDramaDetailBindingImpl(component, view);
          }
          // The message includes the tag that was received, which shows which layout's view was
          // actually passed in. The mismatch is reported as an IllegalArgumentException, separate
          // from the RuntimeException used for a missing tag.
          throw new IllegalArgumentException("The tag for activity_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYATTENTION: {
          if ("layout/activity_my_attention_0".equals(tag)) {
            return new ActivityMyAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFANS: {
          if ("layout/activity_my_fans_0".equals(tag)) {
            return new ActivityMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENTIONITEMAVATARVIEW: {
          if ("layout/attention_item_avatar_view_0".equals(tag)) {
            return new AttentionItemAvatarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attention_item_avatar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTEP: {
          if ("layout/dialog_select_ep_0".equals(tag)) {
            return new DialogSelectEpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_ep is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTVIDEOSPEED: {
          if ("layout/dialog_select_video_speed_0".equals(tag)) {
            return new DialogSelectVideoSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_video_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOPLAYERMENU: {
          if ("layout/dialog_video_player_menu_0".equals(tag)) {
            return new DialogVideoPlayerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_player_menu is invalid. Received: " + tag);
        }
        // From here the layouts whose names start with home_ follow the same pattern: one exact
        // tag string, then either a new binding or an IllegalArgumentException.
        case  LAYOUT_HOMEACTIVITYAUTHOR: {
          if ("layout/home_activity_author_0".equals(tag)) {
            return new HomeActivityAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_author is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTATTENTION: {
          if ("layout/home_fragment_attention_0".equals(tag)) {
            return new HomeFragmentAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTAUTHOR: {
          if ("layout/home_fragment_author_0".equals(tag)) {
            return new HomeFragmentAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_author is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTAUTHORVIDEOS: {
          if ("layout/home_fragment_authorvideos_0".equals(tag)) {
            return new HomeFragmentAuthorvideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_authorvideos is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTDAILY: {
          if ("layout/home_fragment_daily_0".equals(tag)) {
            return new HomeFragmentDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFEATURED: {
          if ("layout/home_fragment_featured_0".equals(tag)) {
            return new HomeFragmentFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFEATUREDCOLLECT: {
          if ("layout/home_fragment_featured_collect_0".equals(tag)) {
            return new HomeFragmentFeaturedCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_featured_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFEATUREDPLAY: {
          if ("layout/home_fragment_featured_play_0".equals(tag)) {
            return new HomeFragmentFeaturedPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_featured_play is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFINDMORE: {
          if ("layout/home_fragment_find_more_0".equals(tag)) {
            return new HomeFragmentFindMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_find_more is invalid. Received: " + tag);
        }
        // Traced example: R.layout.home_fragment_home maps to 17, and a root view tagged
        // "layout/home_fragment_home_0" yields a HomeFragmentHomeBindingImpl. The same view tagged
        // "layout/home_fragment_daily_0" would throw here; it would not be rerouted to case 12.
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTINFORMATION: {
          if ("layout/home_fragment_information_0".equals(tag)) {
            return new HomeFragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTNOMINATE: {
          if ("layout/home_fragment_nominate_0".equals(tag)) {
            return new HomeFragmentNominateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_nominate is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTPLAYLET: {
          if ("layout/home_fragment_playlet_0".equals(tag)) {
            return new HomeFragmentPlayletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_playlet is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTRECOMMEND: {
          if ("layout/home_fragment_recommend_0".equals(tag)) {
            return new HomeFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_recommend is invalid. Received: " + tag);
        }
        // The case order follows the numeric constants 22 to 36, but a switch matches on value,
        // not position. Reordering the cases changes nothing as long as each constant stays
        // unique.
        case  LAYOUT_HOMEITEMADVERTFREEVIEW: {
          if ("layout/home_item_advert_free_view_0".equals(tag)) {
            return new HomeItemAdvertFreeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_advert_free_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMAUTHORVIDEOCARD: {
          if ("layout/home_item_author_video_card_0".equals(tag)) {
            return new HomeItemAuthorVideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_author_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMBANNERVIEW: {
          if ("layout/home_item_banner_view_0".equals(tag)) {
            return new HomeItemBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMBRIEFCARDVIEW: {
          if ("layout/home_item_brief_card_view_0".equals(tag)) {
            return new HomeItemBriefCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_brief_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCATEGORYCARDVIEW: {
          if ("layout/home_item_category_card_view_0".equals(tag)) {
            return new HomeItemCategoryCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_category_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCATEGORYITEMCARDVIEW: {
          if ("layout/home_item_category_item_card_view_0".equals(tag)) {
            return new HomeItemCategoryItemCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_category_item_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCATEGORYITEMSUBJECTCARDVIEW: {
          if ("layout/home_item_category_item_subject_card_view_0".equals(tag)) {
            return new HomeItemCategoryItemSubjectCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_category_item_subject_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCONTENTBANNERVIEW: {
          if ("layout/home_item_content_banner_view_0".equals(tag)) {
            return new HomeItemContentBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_content_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMFOLLOWCARDVIEW: {
          if ("layout/home_item_follow_card_view_0".equals(tag)) {
            return new HomeItemFollowCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_follow_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMSINGLETITLEVIEW: {
          if ("layout/home_item_single_title_view_0".equals(tag)) {
            return new HomeItemSingleTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_single_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMSUBJECTCARDVIEW: {
          if ("layout/home_item_subject_card_view_0".equals(tag)) {
            return new HomeItemSubjectCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_subject_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTITLELEFTRIGHTVIEW: {
          if ("layout/home_item_title_left_right_view_0".equals(tag)) {
            return new HomeItemTitleLeftRightViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_title_left_right_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTOPBANNERVIEW: {
          if ("layout/home_item_top_banner_view_0".equals(tag)) {
            return new HomeItemTopBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_top_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMVERTICALCARDVIEW: {
          if ("layout/home_item_vertical_card_view_0".equals(tag)) {
            return new HomeItemVerticalCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_vertical_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMVIDEOCARDVIEW: {
          if ("layout/home_item_video_card_view_0".equals(tag)) {
            return new HomeItemVideoCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_video_card_view is invalid. Received: " + tag);
        }
        // Local ids 37 to 39 are the last three entries. Their tags follow the same
        // "layout/<name>_0" form as all the others, and InnerLayoutIdLookup must list those same
        // strings.
        case  LAYOUT_HOMERECATTENTIONITEMVIEW: {
          if ("layout/home_rec_attention_item_view_0".equals(tag)) {
            return new HomeRecAttentionItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_rec_attention_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERECFANSITEMVIEW: {
          if ("layout/home_rec_fans_item_view_0".equals(tag)) {
            return new HomeRecFansItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_rec_fans_item_view is invalid. Received: " + tag);
        }
        // Highest local id, 39. A new layout would take 40, and both INTERNAL_LAYOUT_ID_LOOKUP's
        // capacity and InnerLayoutIdLookup's capacity would then fall one short.
        case  LAYOUT_HOMERECFOLLOWSITEMVIEW: {
          if ("layout/home_rec_follows_item_view_0".equals(tag)) {
            return new HomeRecFollowsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_rec_follows_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered in this module. Every registered id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. Only views[0] is inspected, so the first
   * root must carry the layout's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made. This check also protects the
    // views[0] access below from NullPointerException and ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local mapping as the single-view method, so an unknown id again
    // yields 0 and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; tags on later views in the array are never looked
      // at.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws here, matching the single-view rule.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every tagged known layout leaves it without returning.
      // Such calls reach the final return null, just as unknown layouts do.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its layout resource id. It returns 0 when the tag
   * is null or is not one of this module's tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that holder class, so its
    // map is built on the first call, not when this mapper loads. For example,
    // "layout/home_fragment_home_0" gives R.layout.home_fragment_home, while
    // "layout/home_fragment_home_1" is absent and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly would throw
    // NullPointerException for any unknown tag. 0 is used as the "not found" value, the same
    // meaning it has in INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a bindable id, for example 10 gives "userBean" and 14 gives
   * "viewModel". Any id outside 0 to 14 gives null, because SparseArray.get returns null for a
   * missing key and this method passes that through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here initialises InnerBrLookup, so the name table is built only when a name is
    // first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this module builds on, so a layout id this
   * class answers with null can be tried against each of them in turn. A new instance of each is
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten adds that follow. Adding or removing a dependency
    // changes only the number of adds; the capacity is a sizing hint, not a limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The base-adapters mapper from the data-binding library is listed first. The rest are the
    // other library and app module mappers, each a distinct DataBinderMapperImpl class in its own
    // package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.advertise.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.download.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    result.add(new com.jaldavan.main.DataBinderMapperImpl());
    result.add(new com.jaldavan.player.DataBinderMapperImpl());
    result.add(new com.jaldavan.user.DataBinderMapperImpl());
    // The returned list is a new mutable ArrayList owned by the caller; no state is kept between
    // calls.
    return result;
  }

  /**
   * The property-name table is held in a nested static class so it is built only when
   * convertBrIdToString first reads it. The JVM runs a static initializer once per class, so no
   * extra locking code is needed here.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 matches the ids 0 to 14 put below, so the array holds every name without
     * growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is reserved for the name "_all"; the property names start at 1.
      sKeys.put(0, "_all");
      // Ids 1 to 14 follow the alphabetical order of the names, with upper-case letters sorting
      // before lower-case and the underscore sorting between them, so "userInfoBean" at 11 comes
      // before "user_nickname" at 12. That order must stay consistent with the numeric ids the
      // binding classes use.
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
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that the single-view switch
   * compares against. Like InnerBrLookup, it is built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 39 makes HashMap allocate a table of 64 buckets with a resize threshold of
     * 48 at the default load factor of 0.75, so the 39 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key must be the exact string checked in the matching switch case. If a key here
      // differs from the case's literal, getLayoutId and getDataBinder will disagree about which
      // views belong to that layout.
      sKeys.put("layout/activity_drama_detail_0", R.layout.activity_drama_detail);
      sKeys.put("layout/activity_my_attention_0", R.layout.activity_my_attention);
      sKeys.put("layout/activity_my_fans_0", R.layout.activity_my_fans);
      sKeys.put("layout/attention_item_avatar_view_0", R.layout.attention_item_avatar_view);
      sKeys.put("layout/dialog_select_ep_0", R.layout.dialog_select_ep);
      sKeys.put("layout/dialog_select_video_speed_0", R.layout.dialog_select_video_speed);
      sKeys.put("layout/dialog_video_player_menu_0", R.layout.dialog_video_player_menu);
      sKeys.put("layout/home_activity_author_0", R.layout.home_activity_author);
      sKeys.put("layout/home_fragment_attention_0", R.layout.home_fragment_attention);
      sKeys.put("layout/home_fragment_author_0", R.layout.home_fragment_author);
      sKeys.put("layout/home_fragment_authorvideos_0", R.layout.home_fragment_authorvideos);
      sKeys.put("layout/home_fragment_daily_0", R.layout.home_fragment_daily);
      sKeys.put("layout/home_fragment_featured_0", R.layout.home_fragment_featured);
      sKeys.put("layout/home_fragment_featured_collect_0", R.layout.home_fragment_featured_collect);
      sKeys.put("layout/home_fragment_featured_play_0", R.layout.home_fragment_featured_play);
      sKeys.put("layout/home_fragment_find_more_0", R.layout.home_fragment_find_more);
      sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      sKeys.put("layout/home_fragment_information_0", R.layout.home_fragment_information);
      sKeys.put("layout/home_fragment_nominate_0", R.layout.home_fragment_nominate);
      sKeys.put("layout/home_fragment_playlet_0", R.layout.home_fragment_playlet);
      sKeys.put("layout/home_fragment_recommend_0", R.layout.home_fragment_recommend);
      sKeys.put("layout/home_item_advert_free_view_0", R.layout.home_item_advert_free_view);
      sKeys.put("layout/home_item_author_video_card_0", R.layout.home_item_author_video_card);
      sKeys.put("layout/home_item_banner_view_0", R.layout.home_item_banner_view);
      sKeys.put("layout/home_item_brief_card_view_0", R.layout.home_item_brief_card_view);
      sKeys.put("layout/home_item_category_card_view_0", R.layout.home_item_category_card_view);
      sKeys.put("layout/home_item_category_item_card_view_0", R.layout.home_item_category_item_card_view);
      sKeys.put("layout/home_item_category_item_subject_card_view_0", R.layout.home_item_category_item_subject_card_view);
      sKeys.put("layout/home_item_content_banner_view_0", R.layout.home_item_content_banner_view);
      sKeys.put("layout/home_item_follow_card_view_0", R.layout.home_item_follow_card_view);
      sKeys.put("layout/home_item_single_title_view_0", R.layout.home_item_single_title_view);
      sKeys.put("layout/home_item_subject_card_view_0", R.layout.home_item_subject_card_view);
      sKeys.put("layout/home_item_title_left_right_view_0", R.layout.home_item_title_left_right_view);
      sKeys.put("layout/home_item_top_banner_view_0", R.layout.home_item_top_banner_view);
      sKeys.put("layout/home_item_vertical_card_view_0", R.layout.home_item_vertical_card_view);
      sKeys.put("layout/home_item_video_card_view_0", R.layout.home_item_video_card_view);
      sKeys.put("layout/home_rec_attention_item_view_0", R.layout.home_rec_attention_item_view);
      sKeys.put("layout/home_rec_fans_item_view_0", R.layout.home_rec_fans_item_view);
      // Last of the 39 entries, one for each LAYOUT_ constant. A tag put twice would overwrite the
      // first entry's resource id and leave the map one entry short.
      sKeys.put("layout/home_rec_follows_item_view_0", R.layout.home_rec_follows_item_view);
    }
  }
}
