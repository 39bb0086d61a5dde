/*
 * Renders one card per uploaded video in the user's video manager list and handles the actions a
 * user can take on it. convert casts each item to VideoManagerCardViewModel, hands it to the row's
 * data binding, wires the cover and title to open the player, and wires the more button to a
 * bottom list. Each list choice leads to a private helper that posts to the profile API. Every
 * request carries a shared header set built from one server timestamp, and each one reports its
 * outcome in a toast. Deletion takes the row out of the adapter before its request is sent.
 */
package com.jaldavan.user.adapter;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserItemVideoManagerCardViewBinding;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * List items are typed as BaseCustomViewModel, but convert treats every item as a
 * VideoManagerCardViewModel, so only that subtype may be added to this adapter.
 */
public class VideoManagerRecyclerAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    /**
     * Holds the delete confirmation dialog so that its confirm and cancel lambdas can dismiss it;
     * each delete choice replaces it with a new dialog.
     */
    private ConfirmPopupView confirmPopupView;

    public VideoManagerRecyclerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to the item view when the holder is created, so that convert can
        // read it back from the holder.
        UserItemVideoManagerCardViewBinding binding = DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCustomViewModel item) {

        if (item == null) return;
        // When the view carries no binding, the whole row is left as it is: no model, no listeners
        // and no status.
        UserItemVideoManagerCardViewBinding binding = (UserItemVideoManagerCardViewBinding) helper.getBinding();
        if (binding != null) {
            VideoManagerCardViewModel videoManagerCardViewModel = (VideoManagerCardViewModel) item;
            binding.setViewModel(videoManagerCardViewModel);
            // The cover and the title lead to the same player route, passing the video id as a
            // string and tagging the source page so the player knows where it was opened from.
            binding.imgCover.setOnClickListener(v -> {
                String workId = String.valueOf(videoManagerCardViewModel.id);
                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("workId", workId)
                        .withString("source_page", "my_work")
                        .navigation();
            });

            binding.videoTitleTv.setOnClickListener(v -> {
                String workId = String.valueOf(videoManagerCardViewModel.id);
                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("workId", workId)
                        .withString("source_page", "my_work")
                        .navigation();
            });

            binding.moreImageView.setOnClickListener(v -> new XPopup.Builder(getContext())
                    .asBottomList("选择操作", new String[]{"评论权限", "置顶", "分享", "删除"},
                            (position, text) -> {
                                // The position is the index into the four labels just above, so
                                // the order of that array decides which action each entry runs.
                                switch (position) {
                                    case 0:
                                        commentPopup(videoManagerCardViewModel);
                                        break;
                                    case 1:
                                        top(videoManagerCardViewModel.id);
                                        break;
                                    case 2:
                                        // Share reads the stored user JSON from preferences and
                                        // passes its avatar and nickname, together with the video
                                        // id, title and fm field, to the share card screen.
                                        UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
                                        ShareCardActivity.start(getContext(), String.valueOf(videoManagerCardViewModel.id),
                                                userBean.getAvatar(), userBean.getUser_nickname(), videoManagerCardViewModel.title, videoManagerCardViewModel.fm);
                                        break;
                                    case 3:
                                        confirmPopupView = new XPopup.Builder(getContext())
                                                .asConfirm("", "确实删除这个视频？",
                                                        "取消", "确定",
                                                        () -> {
                                                            // The row leaves the adapter before the delete
                                                            // request is sent, so the list changes at once; if
                                                            // the request fails, only the error toast follows
                                                            // and the row stays gone.
                                                            remove(item);
                                                            delete(videoManagerCardViewModel.id);
                                                            confirmPopupView.dismiss();
                                                        }, () -> confirmPopupView.dismiss(), false);
                                        confirmPopupView.show();
                                        break;
                                }
                            })
                    .show());

            // Each known status picks its own text color, label and background drawable. A value
            // outside -2..2 sets none of them, so a recycled view keeps whatever the previous item
            // left there.
            int status = videoManagerCardViewModel.status;
            if (status == -2) {
                binding.videoStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                binding.videoStatusTv.setText("已下架");
                binding.videoStatusTv.setBackgroundResource(R.drawable.video_status_1);
            } else if (status == -1) {
                binding.videoStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_EA4161));
                binding.videoStatusTv.setText("被拒绝");
                binding.videoStatusTv.setBackgroundResource(R.drawable.video_status_2);
            } else if (status == 0) {
                binding.videoStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_EA4161));
                binding.videoStatusTv.setText("待上架");
                binding.videoStatusTv.setBackgroundResource(R.drawable.video_status_2);
            } else if (status == 1) {
                binding.videoStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FE8402));
                binding.videoStatusTv.setText("已上架");
                binding.videoStatusTv.setBackgroundResource(R.drawable.video_status_3);
            } else if (status == 2) {
                binding.videoStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0095FF));
                binding.videoStatusTv.setText("草稿箱");
                binding.videoStatusTv.setBackgroundResource(R.drawable.video_status_4);
            }
        }
    }

    /**
     * Offers four commenting audiences; the chosen index goes unchanged to comment(), so the third
     * entry sends comment_type "2".
     */
    private void commentPopup(VideoManagerCardViewModel videoManagerCardViewModel) {
        new XPopup.Builder(getContext())
                .asBottomList("哪些人可以评论", new String[]{"所有人", "我关注的人", "我的粉丝", "我自己"},
                        (position, text) -> {
                            comment(videoManagerCardViewModel.id, position);
                        })
                .show();
    }

    private void comment(Long id, int position) {
        // The timestamp is read once so that the timestap header and the TK-Token computed from
        // it, together with the full endpoint URL, describe the same moment; delete and top build
        // their headers the same way.
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.post("/api/user/profile/videoEdit")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp,
                        UrlConstant.BASE_URL + "/api/user/profile/videoEdit"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("id", String.valueOf(id))
                .params("comment_type", String.valueOf(position))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(getContext(), "设置评论权限出错");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A response code of 1 gives the fixed success text, any other code shows
                        // the server's msg, and a body that does not parse shows no toast at all.
                        BaseBean baseBean = GsonUtils.fromLocalJson(s, BaseBean.class);
                        if (baseBean != null) {
                            ToastUtil.show(getContext(), baseBean.getCode() == 1 ? "设置评论权限成功" : baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the deletion for a single video id; the caller has already taken the row out of the
     * list.
     */
    private void delete(Long id) {
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.post("/api/user/profile/deletevideo")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp,
                        UrlConstant.BASE_URL + "/api/user/profile/deletevideo"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("id", String.valueOf(id))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(getContext(), "删除出错");
                    }

                    @Override
                    public void onSuccess(String s) {
                        BaseBean baseBean = GsonUtils.fromLocalJson(s, BaseBean.class);
                        if (baseBean != null) {
                            ToastUtil.show(getContext(), baseBean.getCode() == 1 ? "删除成功" : baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the same edit endpoint as comment(), but sends top=1 instead of comment_type. It can
     * only set the pin, never clear it.
     */
    private void top(Long id) {
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.post("/api/user/profile/videoEdit")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp,
                        UrlConstant.BASE_URL + "/api/user/profile/videoEdit"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("id", String.valueOf(id))
                .params("top", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(getContext(), "置顶出错");
                    }

                    @Override
                    public void onSuccess(String s) {
                        BaseBean baseBean = GsonUtils.fromLocalJson(s, BaseBean.class);
                        if (baseBean != null) {
                            ToastUtil.show(getContext(), baseBean.getCode() == 1 ? "置顶成功" : baseBean.getMsg());
                        }
                    }
                });
    }
}
