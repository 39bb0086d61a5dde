/*
 * Builds data-binding objects for this module's layouts: given an inflated root view and its
 * layout resource id, getDataBinder returns the matching binding class. A static table first turns
 * each layout resource id into a small local number from 1 to 28, and the method switches on that
 * number, checking the root view's tag string before it constructs the binding. Two nested holder
 * tables serve the reverse lookups, from a tag string back to a resource id and from a
 * binding-variable number to its name. collectDependencies returns nine further mappers from other
 * packages alongside this one.
 */
package com.jaldavan.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.databinding.NoticeFavCommentBindingImpl;
import com.jaldavan.user.databinding.UserAboutLayoutBindingImpl;
import com.jaldavan.user.databinding.UserAccountSecurityLayoutBindingImpl;
import com.jaldavan.user.databinding.UserActivityLoginBindingImpl;
import com.jaldavan.user.databinding.UserAdolescentModePasswordBindingImpl;
import com.jaldavan.user.databinding.UserApplyRemoveCountBindingImpl;
import com.jaldavan.user.databinding.UserAuthBindingImpl;
import com.jaldavan.user.databinding.UserCacheBindingImpl;
import com.jaldavan.user.databinding.UserDraftManagerBindingImpl;
import com.jaldavan.user.databinding.UserFavlistFragmentLayoutBindingImpl;
import com.jaldavan.user.databinding.UserFavoritesBindingImpl;
import com.jaldavan.user.databinding.UserFragmentLayoutBindingImpl;
import com.jaldavan.user.databinding.UserHistoryBindingImpl;
import com.jaldavan.user.databinding.UserInfoEditLayoutBindingImpl;
import com.jaldavan.user.databinding.UserItemCacheCardViewBindingImpl;
import com.jaldavan.user.databinding.UserItemDraftManagerCardViewBindingImpl;
import com.jaldavan.user.databinding.UserItemFavoritesCardViewBindingImpl;
import com.jaldavan.user.databinding.UserItemHistoryCardViewBindingImpl;
import com.jaldavan.user.databinding.UserItemHistoryCardViewListBindingImpl;
import com.jaldavan.user.databinding.UserItemNoticeFavCommentBindingImpl;
import com.jaldavan.user.databinding.UserItemNoticeManagerCardViewBindingImpl;
import com.jaldavan.user.databinding.UserItemVideoManagerCardViewBindingImpl;
import com.jaldavan.user.databinding.UserNoticeCenterLayoutBindingImpl;
import com.jaldavan.user.databinding.UserRemoveAccountCheckBindingImpl;
import com.jaldavan.user.databinding.UserRemoveAccountFinalVeritifyLayoutBindingImpl;
import com.jaldavan.user.databinding.UserRemoveAccountPhoneVertifyBindingImpl;
import com.jaldavan.user.databinding.UserSettingLayoutBindingImpl;
import com.jaldavan.user.databinding.UserVideoManagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes four matching edits: a new local constant, a put in the static block
 * below, a switch case in getDataBinder, and a tag entry in InnerLayoutIdLookup. A layout left out
 * of the static table makes getDataBinder return null for it, even if a switch case exists.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers run from 1 to 28 with no gaps or repeats, and each must stay above 0.
     * SparseIntArray.get returns 0 for an unknown key, so 0 has to stay free to mean "not a layout
     * of this module".
     */
    private static final int LAYOUT_NOTICEFAVCOMMENT = 1;

    private static final int LAYOUT_USERABOUTLAYOUT = 2;

    private static final int LAYOUT_USERACCOUNTSECURITYLAYOUT = 3;

    private static final int LAYOUT_USERACTIVITYLOGIN = 4;

    private static final int LAYOUT_USERADOLESCENTMODEPASSWORD = 5;

    private static final int LAYOUT_USERAPPLYREMOVECOUNT = 6;

    private static final int LAYOUT_USERAUTH = 7;

    private static final int LAYOUT_USERCACHE = 8;

    private static final int LAYOUT_USERDRAFTMANAGER = 9;

    private static final int LAYOUT_USERFAVLISTFRAGMENTLAYOUT = 10;

    private static final int LAYOUT_USERFAVORITES = 11;

    private static final int LAYOUT_USERFRAGMENTLAYOUT = 12;

    private static final int LAYOUT_USERHISTORY = 13;

    private static final int LAYOUT_USERINFOEDITLAYOUT = 14;

    private static final int LAYOUT_USERITEMCACHECARDVIEW = 15;

    private static final int LAYOUT_USERITEMDRAFTMANAGERCARDVIEW = 16;

    private static final int LAYOUT_USERITEMFAVORITESCARDVIEW = 17;

    private static final int LAYOUT_USERITEMHISTORYCARDVIEW = 18;

    private static final int LAYOUT_USERITEMHISTORYCARDVIEWLIST = 19;

    private static final int LAYOUT_USERITEMNOTICEFAVCOMMENT = 20;

    private static final int LAYOUT_USERITEMNOTICEMANAGERCARDVIEW = 21;

    private static final int LAYOUT_USERITEMVIDEOMANAGERCARDVIEW = 22;

    private static final int LAYOUT_USERNOTICECENTERLAYOUT = 23;

    private static final int LAYOUT_USERREMOVEACCOUNTCHECK = 24;

    private static final int LAYOUT_USERREMOVEACCOUNTFINALVERITIFYLAYOUT = 25;

    private static final int LAYOUT_USERREMOVEACCOUNTPHONEVERTIFY = 26;

    private static final int LAYOUT_USERSETTINGLAYOUT = 27;

    private static final int LAYOUT_USERVIDEOMANAGER = 28;

    /**
     * The capacity of 28 matches the 28 layouts put in below. The table keys are resource ids from
     * R.layout and its values are the local constants above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // Each put pairs one layout resource with its local number, so an id looked up in
        // getDataBinder falls into exactly one switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_fav_comment, LAYOUT_NOTICEFAVCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_about_layout, LAYOUT_USERABOUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_account_security_layout, LAYOUT_USERACCOUNTSECURITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_adolescent_mode_password, LAYOUT_USERADOLESCENTMODEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_apply_remove_count, LAYOUT_USERAPPLYREMOVECOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_auth, LAYOUT_USERAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_cache, LAYOUT_USERCACHE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_draft_manager, LAYOUT_USERDRAFTMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_favlist_fragment_layout, LAYOUT_USERFAVLISTFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_favorites, LAYOUT_USERFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_layout, LAYOUT_USERFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_history, LAYOUT_USERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_edit_layout, LAYOUT_USERINFOEDITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_cache_card_view, LAYOUT_USERITEMCACHECARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_draft_manager_card_view, LAYOUT_USERITEMDRAFTMANAGERCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_favorites_card_view, LAYOUT_USERITEMFAVORITESCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_history_card_view, LAYOUT_USERITEMHISTORYCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_history_card_view_list, LAYOUT_USERITEMHISTORYCARDVIEWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_notice_fav_comment, LAYOUT_USERITEMNOTICEFAVCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_notice_manager_card_view, LAYOUT_USERITEMNOTICEMANAGERCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_video_manager_card_view, LAYOUT_USERITEMVIDEOMANAGERCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_notice_center_layout, LAYOUT_USERNOTICECENTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_remove_account_check, LAYOUT_USERREMOVEACCOUNTCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_remove_account_final_veritify_layout, LAYOUT_USERREMOVEACCOUNTFINALVERITIFYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_remove_account_phone_vertify, LAYOUT_USERREMOVEACCOUNTPHONEVERTIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_setting_layout, LAYOUT_USERSETTINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_video_manager, LAYOUT_USERVIDEOMANAGER);
    }

    /**
     * Gets its result in three steps: the resource id is mapped to a local number, the root view's
     * tag must be present, and the tag must equal the exact "layout/<name>_0" string of that case
     * before the binding is built. Any layout outside this module's table gives null rather than
     * an exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table comes back as 0, which the check below treats as "not
        // ours".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here. A view from some
            // other module's layout never reaches the null-tag exception.
            final Object tag = view.getTag();
            // A layout of this module whose root view has no tag fails at once with a
            // RuntimeException, not with null. This means the view was not inflated in a form this
            // method can bind.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so control reaches the final
            // return null only when the local number matches no case. With the table and cases
            // kept in step, that does not happen.
            switch(localizedLayoutId) {
                case  LAYOUT_NOTICEFAVCOMMENT: {
                    // The literal is compared with equals on the tag, so a non-String tag or any
                    // other string, including the tag of a different layout, fails this test and
                    // reaches the throw.
                    if ("layout/notice_fav_comment_0".equals(tag)) {
                        return new NoticeFavCommentBindingImpl(component, view);
                    }
                    // The message includes the received tag, which shows which layout's root
                    // actually reached this case.
                    throw new IllegalArgumentException("The tag for notice_fav_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_USERABOUTLAYOUT: {
                    if ("layout/user_about_layout_0".equals(tag)) {
                        return new UserAboutLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_about_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACCOUNTSECURITYLAYOUT: {
                    if ("layout/user_account_security_layout_0".equals(tag)) {
                        return new UserAccountSecurityLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_account_security_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYLOGIN: {
                    if ("layout/user_activity_login_0".equals(tag)) {
                        return new UserActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_USERADOLESCENTMODEPASSWORD: {
                    if ("layout/user_adolescent_mode_password_0".equals(tag)) {
                        return new UserAdolescentModePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_adolescent_mode_password is invalid. Received: " + tag);
                }
                case  LAYOUT_USERAPPLYREMOVECOUNT: {
                    if ("layout/user_apply_remove_count_0".equals(tag)) {
                        return new UserApplyRemoveCountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_apply_remove_count is invalid. Received: " + tag);
                }
                case  LAYOUT_USERAUTH: {
                    if ("layout/user_auth_0".equals(tag)) {
                        return new UserAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_auth is invalid. Received: " + tag);
                }
                // Worked example: with layoutId R.layout.user_cache the table gives 8, this case
                // runs, and a root tagged "layout/user_cache_0" yields a UserCacheBindingImpl
                // wrapping that view and component.
                case  LAYOUT_USERCACHE: {
                    if ("layout/user_cache_0".equals(tag)) {
                        return new UserCacheBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_cache is invalid. Received: " + tag);
                }
                case  LAYOUT_USERDRAFTMANAGER: {
                    if ("layout/user_draft_manager_0".equals(tag)) {
                        return new UserDraftManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_draft_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFAVLISTFRAGMENTLAYOUT: {
                    if ("layout/user_favlist_fragment_layout_0".equals(tag)) {
                        return new UserFavlistFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_favlist_fragment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFAVORITES: {
                    if ("layout/user_favorites_0".equals(tag)) {
                        return new UserFavoritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_favorites is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFRAGMENTLAYOUT: {
                    if ("layout/user_fragment_layout_0".equals(tag)) {
                        return new UserFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERHISTORY: {
                    if ("layout/user_history_0".equals(tag)) {
                        return new UserHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_history is invalid. Received: " + tag);
                }
                case  LAYOUT_USERINFOEDITLAYOUT: {
                    if ("layout/user_info_edit_layout_0".equals(tag)) {
                        return new UserInfoEditLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_info_edit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMCACHECARDVIEW: {
                    if ("layout/user_item_cache_card_view_0".equals(tag)) {
                        return new UserItemCacheCardViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_cache_card_view is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMDRAFTMANAGERCARDVIEW: {
                    if ("layout/user_item_draft_manager_card_view_0".equals(tag)) {
                        return new UserItemDraftManagerCardViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_draft_manager_card_view is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMFAVORITESCARDVIEW: {
                    if ("layout/user_item_favorites_card_view_0".equals(tag)) {
                        return new UserItemFavoritesCardViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_favorites_card_view is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMHISTORYCARDVIEW: {
                    if ("layout/user_item_history_card_view_0".equals(tag)) {
                        return new UserItemHistoryCardViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_history_card_view is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMHISTORYCARDVIEWLIST: {
                    if ("layout/user_item_history_card_view_list_0".equals(tag)) {
                        return new UserItemHistoryCardViewListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_history_card_view_list is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMNOTICEFAVCOMMENT: {
                    if ("layout/user_item_notice_fav_comment_0".equals(tag)) {
                        return new UserItemNoticeFavCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_notice_fav_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMNOTICEMANAGERCARDVIEW: {
                    if ("layout/user_item_notice_manager_card_view_0".equals(tag)) {
                        return new UserItemNoticeManagerCardViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_notice_manager_card_view is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMVIDEOMANAGERCARDVIEW: {
                    if ("layout/user_item_video_manager_card_view_0".equals(tag)) {
                        return new UserItemVideoManagerCardViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_video_manager_card_view is invalid. Received: " + tag);
                }
                case  LAYOUT_USERNOTICECENTERLAYOUT: {
                    if ("layout/user_notice_center_layout_0".equals(tag)) {
                        return new UserNoticeCenterLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_notice_center_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERREMOVEACCOUNTCHECK: {
                    if ("layout/user_remove_account_check_0".equals(tag)) {
                        return new UserRemoveAccountCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_remove_account_check is invalid. Received: " + tag);
                }
                case  LAYOUT_USERREMOVEACCOUNTFINALVERITIFYLAYOUT: {
                    if ("layout/user_remove_account_final_veritify_layout_0".equals(tag)) {
                        return new UserRemoveAccountFinalVeritifyLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_remove_account_final_veritify_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERREMOVEACCOUNTPHONEVERTIFY: {
                    if ("layout/user_remove_account_phone_vertify_0".equals(tag)) {
                        return new UserRemoveAccountPhoneVertifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_remove_account_phone_vertify is invalid. Received: " + tag);
                }
                case  LAYOUT_USERSETTINGLAYOUT: {
                    if ("layout/user_setting_layout_0".equals(tag)) {
                        return new UserSettingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_setting_layout is invalid. Received: " + tag);
                }
                // The last local number, 28. A new layout needs its own case after this one, using
                // the next free number.
                case  LAYOUT_USERVIDEOMANAGER: {
                    if ("layout/user_video_manager_0".equals(tag)) {
                        return new UserVideoManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_video_manager is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, so the caller gets
        // null rather than an exception.
        return null;
    }

    /**
     * Overload for a layout given as several root views. Empty or null input gives null, and a
     * layout of this module whose first view has no tag throws. Otherwise it returns null in every
     * case, since no case here builds a binding from several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same id-to-local mapping as the single-view overload, so the check below covers only
        // layouts of this module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The other views in the array are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both a found and an unfound layout end here with null. The only other outcomes are the
        // null-tag exception and the early empty-input return.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: it maps a tag string such as "layout/user_auth_0"
     * back to R.layout.user_auth. A null tag or an unknown tag both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap would accept a null key, but returning 0 here keeps null out of the lookup and
        // matches the "not found" result.
        if (tag == null) {
            return 0;
        }
        // The first call here loads InnerLayoutIdLookup, so its map is filled once, on first use
        // rather than when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A boxed null from the map becomes 0 instead of being unboxed, which would throw a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable number to its name, for example 10 to "userBean" and 0 to "_all".
     * The first call loads InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a number not in the table, so callers can receive null
        // here, for example for 15 or -1.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns nine other mappers, and each call builds a fresh list with new instances. The
     * initial capacity of 9 matches the nine adds below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adding or removing a dependency means editing both the adds below and, to keep it exact,
        // this capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.jaldavan.advertise.DataBinderMapperImpl());
        result.add(new com.jaldavan.base.DataBinderMapperImpl());
        result.add(new com.jaldavan.common.DataBinderMapperImpl());
        result.add(new com.jaldavan.download.DataBinderMapperImpl());
        result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
        result.add(new com.jaldavan.main.DataBinderMapperImpl());
        result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the number-to-name table of binding variables in a nested class, so the table is built
     * only when convertBrIdToString first touches sKeys. Java class initialization also makes that
     * filling happen once across threads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 14 is only a starting size. SparseArray grows as needed, so the 15
         * entries below all fit.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            // Number 0, "_all", sits beside the named variables. The other numbers run from 1 to
            // 14 in alphabetical order of their names.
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
            // Worked example for convertBrIdToString: 10 gives "userBean", and 11 gives
            // "userInfoBean".
            sKeys.put(10, "userBean");
            sKeys.put(11, "userInfoBean");
            sKeys.put(12, "user_nickname");
            sKeys.put(13, "versionName");
            sKeys.put(14, "viewModel");
        }
    }

    /**
     * Holds the tag-to-layout map, filled only when getLayoutId first reads sKeys. Its 28 keys are
     * the same tag strings that getDataBinder compares, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The values are resource ids, not the local numbers 1 to 28, so getLayoutId's result can
         * be passed straight back into getDataBinder as its layoutId.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

        static {
            // The com.jaldavan.user.R qualifier names the same R class that the unqualified R in
            // INTERNAL_LAYOUT_ID_LOOKUP refers to, so the ids here and there agree.
            sKeys.put("layout/notice_fav_comment_0", com.jaldavan.user.R.layout.notice_fav_comment);
            // Each key here must match, character for character, the literal in the matching
            // switch case of getDataBinder. Otherwise a tag that getDataBinder accepts would map
            // to 0 here.
            sKeys.put("layout/user_about_layout_0", com.jaldavan.user.R.layout.user_about_layout);
            sKeys.put("layout/user_account_security_layout_0", com.jaldavan.user.R.layout.user_account_security_layout);
            sKeys.put("layout/user_activity_login_0", com.jaldavan.user.R.layout.user_activity_login);
            sKeys.put("layout/user_adolescent_mode_password_0", com.jaldavan.user.R.layout.user_adolescent_mode_password);
            sKeys.put("layout/user_apply_remove_count_0", com.jaldavan.user.R.layout.user_apply_remove_count);
            sKeys.put("layout/user_auth_0", com.jaldavan.user.R.layout.user_auth);
            sKeys.put("layout/user_cache_0", com.jaldavan.user.R.layout.user_cache);
            sKeys.put("layout/user_draft_manager_0", com.jaldavan.user.R.layout.user_draft_manager);
            sKeys.put("layout/user_favlist_fragment_layout_0", com.jaldavan.user.R.layout.user_favlist_fragment_layout);
            sKeys.put("layout/user_favorites_0", com.jaldavan.user.R.layout.user_favorites);
            sKeys.put("layout/user_fragment_layout_0", com.jaldavan.user.R.layout.user_fragment_layout);
            sKeys.put("layout/user_history_0", com.jaldavan.user.R.layout.user_history);
            sKeys.put("layout/user_info_edit_layout_0", com.jaldavan.user.R.layout.user_info_edit_layout);
            sKeys.put("layout/user_item_cache_card_view_0", com.jaldavan.user.R.layout.user_item_cache_card_view);
            sKeys.put("layout/user_item_draft_manager_card_view_0", com.jaldavan.user.R.layout.user_item_draft_manager_card_view);
            sKeys.put("layout/user_item_favorites_card_view_0", com.jaldavan.user.R.layout.user_item_favorites_card_view);
            sKeys.put("layout/user_item_history_card_view_0", com.jaldavan.user.R.layout.user_item_history_card_view);
            sKeys.put("layout/user_item_history_card_view_list_0", com.jaldavan.user.R.layout.user_item_history_card_view_list);
            sKeys.put("layout/user_item_notice_fav_comment_0", com.jaldavan.user.R.layout.user_item_notice_fav_comment);
            sKeys.put("layout/user_item_notice_manager_card_view_0", com.jaldavan.user.R.layout.user_item_notice_manager_card_view);
            sKeys.put("layout/user_item_video_manager_card_view_0", com.jaldavan.user.R.layout.user_item_video_manager_card_view);
            sKeys.put("layout/user_notice_center_layout_0", com.jaldavan.user.R.layout.user_notice_center_layout);
            sKeys.put("layout/user_remove_account_check_0", com.jaldavan.user.R.layout.user_remove_account_check);
            sKeys.put("layout/user_remove_account_final_veritify_layout_0", com.jaldavan.user.R.layout.user_remove_account_final_veritify_layout);
            sKeys.put("layout/user_remove_account_phone_vertify_0", com.jaldavan.user.R.layout.user_remove_account_phone_vertify);
            sKeys.put("layout/user_setting_layout_0", com.jaldavan.user.R.layout.user_setting_layout);
            // The last of the 28 tag entries. A new layout must be added here as well as in
            // INTERNAL_LAYOUT_ID_LOOKUP and the switch.
            sKeys.put("layout/user_video_manager_0", com.jaldavan.user.R.layout.user_video_manager);
        }
    }
}
