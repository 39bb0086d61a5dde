/*
 * Binds the full-screen cards of a vertical video feed: cover image, author avatar and name,
 * title, favourite, like, comment and share buttons, a follow button, and a seek bar with time
 * labels. The host pushes playback state through setMediaDuration, setVideoPosition and
 * setBufferPosition, then calls updateSeekBar on the current holder. Drags on the seek bar go back
 * out through OnSeekListener. Favourite, like and follow clicks need a logged-in user, go through
 * services found via ARouter or an HTTP call, and write the new state into the shared list items
 * so a later bind shows it. setData must run before addMoreData, which appends to the same list.
 */
package com.aliyun.player.aliyunlistplayer.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.aliyunlistplayer.R;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.aliyun.svideo.common.utils.image.ImageLoaderRequestListener;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.event.StartCommentEvent;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.player.CommentActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AliyunRecyclerViewAdapter extends RecyclerView.Adapter<AliyunRecyclerViewAdapter.MyViewHolder>{

    /**
     * Used to inflate rows, fetch drawables, load images and start screens; covers load only when
     * it is an Activity.
     */
    private Context mContext;
    /**
     * Screen size in pixels, read once in the constructor and not updated afterwards; loadPicture
     * uses it for the fill width and the screen aspect ratio.
     */
    private Point mScreenPoint = new Point();
    /**
     * May stay null; every call on it is guarded.
     */
    private OnSeekListener mOnSeekListener;
    /**
     * Duration in milliseconds; updateSeekBar divides by 1000, so the seek bar works in whole
     * seconds.
     */
    private long mMediaDuration;
    private long mVideoPosition = 0;
    /**
     * Buffered position in milliseconds, shown as the seek bar's secondary progress.
     */
    private long mVideoBufferPosition;
    /**
     * Adapter-wide, not per holder: true from the start to the end of a drag, and while true
     * updateSeekBar leaves progress and position text alone.
     */
    private boolean isSeekbarTouching = false;

    // 关注相关
    private boolean isFollow;
    /**
     * Stored by reference from setData; the follow handler also rewrites flags on these items.
     */
    private List<HomeVideoListBean.DataBean.HomeCardBean> mVideoListBeanItems;

    /**
     * 收藏相关
     */
    private boolean isFav;

    /**
     * 点赞相关
     */
    private boolean isLike;

    /**
     * Only captures the context and the screen metrics; no data is set yet, so getItemCount
     * returns 0 until setData.
     */
    public AliyunRecyclerViewAdapter(Context context) {
        this.mContext = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mScreenPoint.x =  displayMetrics.widthPixels;//宽(即：宽度的像素点)
        mScreenPoint.y = displayMetrics.heightPixels;//高(即：高度的像素点)
    }

    /**
     * Pass null to stop seek callbacks; the bound listeners check for null each time.
     */
    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    /**
     * Takes effect only on the next updateSeekBar call.
     */
    public void setMediaDuration(long duration) {
        this.mMediaDuration = duration;
    }

    /**
     * Milliseconds; also called internally when a drag ends, so the bar does not jump back before
     * the player reports again.
     */
    public void setVideoPosition(long position) {
        this.mVideoPosition = position;
    }

    /**
     * Milliseconds; like the other setters, nothing is redrawn until updateSeekBar.
     */
    public void setBufferPosition(long position) {
        this.mVideoBufferPosition = position;
    }

    /**
     * Converts the stored millisecond values to seconds for the bar and labels. Example: duration
     * 65,500 ms gives max 65 and a label formatted from 65; position 12,345 ms gives progress 12.
     * A duration of zero or less gives max 0 and a zero label.
     */
    public void updateSeekBar(MyViewHolder viewHolder) {
        TextView durationTextView =  viewHolder.getDurantionTextView();
        TextView currentPositionTextView =   viewHolder.getCurrentPositionTextView();
        SeekBar seekBar = viewHolder.getSeekBar();

        if (mMediaDuration > 0){
            durationTextView.setText(DateTimeUtils.format((int)mMediaDuration / 1000));
            seekBar.setMax((int)mMediaDuration / 1000);
        }else {
            durationTextView.setText(DateTimeUtils.format(0));
            seekBar.setMax(0);
        }

        // Skipped during a drag so the thumb stays under the user's finger instead of snapping to
        // the playing position.
        if (!isSeekbarTouching) {
            seekBar.setSecondaryProgress((int)mVideoBufferPosition / 1000);
            seekBar.setProgress((int)mVideoPosition / 1000);
            currentPositionTextView.setText(DateTimeUtils.format((int)mVideoPosition / 1000));
        }

    }

    /**
     * 更新seekBar进度位置UI，如果不显示，隐藏起来
     * @param viewHolder ViewHolder
     * @param on ture or false
     */
    public void updatePositionLayout(MyViewHolder viewHolder, boolean on) {
        // A null holder, such as one not yet laid out, is ignored.
        if (viewHolder == null){
            return;
        }
        LinearLayout layout = viewHolder.getPositionLayout(); // 进度位置layout
        SeekBar seekBar = viewHolder.getSeekBar(); // 进度条
        Drawable thumbDrawable = ContextCompat.getDrawable(mContext,
                R.drawable.alivc_info_seekbar_thumb_orange);  // 拖动进度的小圆圈
        if (on) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_list_player_recyclerview_item,viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The item is captured as final so the click listeners below read and update this same
        // bean later.
        final HomeVideoListBean.DataBean.HomeCardBean videoListBean = mVideoListBeanItems.get(position);
        String picUrl = videoListBean.getFm();// 播放封面

        ImageView coverView = holder.getCoverView();
        // Covers load only for an Activity context; any other context leaves the cover unloaded.
        if (mContext != null && mContext instanceof Activity){
            // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) mContext).isFinishing() || !((Activity) mContext).isDestroyed()){
                    loadPicture(holder,picUrl,coverView);
                }
            }else {
                if (!((Activity) mContext).isFinishing()){
                    loadPicture(holder,picUrl,coverView);
                }
            }
        }


        // 头像
        RoundedImageView avatarView = holder.getAvatarView();
        // Empty defaults are used when the item has no user info, so the avatar and name still get
        // values.
        String avatarPic = "";
        String nickname = "";
        if (videoListBean.getUserinfo() != null) {
            avatarPic = videoListBean.getUserinfo().getAvatar();
            UserUtils.setUserV(holder.getUserVImg(), videoListBean.getUserinfo().getIs_qy(), videoListBean.getUserinfo().getIs_sm());
            nickname = videoListBean.getUserinfo().getUser_nickname();
        }
        GlideUtil.loadCircle(avatarView, R.drawable.avatar, avatarPic);

        // 名称
        TextView nickNameView = holder.getNickNameView();
        nickNameView.setText(nickname);// 名称

        // 视频标题
        TextView titleView = holder.getTitleView();
        titleView.setText(videoListBean.getTitle()); // 标题

        /**
         * 收藏相关
         */
        final TextView favTextView = holder.getFavTextView();
        // A zero count shows the "收藏" label instead of the digit 0.
        favTextView.setText(videoListBean.getFavorite() == 0 ? "收藏" : String.valueOf(videoListBean.getFavorite()));
        LinearLayout favLayout = holder.getFavLayout();
        // isFav is overwritten on every bind, so it only holds the last bound item's state; the
        // click handler uses favState instead.
        isFav = videoListBean.getIs_favorite() > 0;
        // A one-element array lets the anonymous listener flip a value captured at bind time,
        // since captured locals must be effectively final.
        final boolean[] favState = {isFav};
        if (isFav) {
            favTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.favorite_select), null, null);
        } else {
            favTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.favorite_white), null, null);
        }
        favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the click opens one-key login on the current activity and changes
                // nothing.
                if (!UserUtils.isUserLogin()) {
                    ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                    return;
                }
                // The local state flips before the request is sent; the icon and count change only
                // when the service reports success.
                favState[0] = !favState[0];
                final boolean fav = favState[0];
                ARouter.getInstance().navigation(IUserService.class).onFavRequest(videoListBean.getId() + "", fav, new UserActionResultListener() {
                    @Override
                    public void onUserActionResult(Boolean result) {
                        if (result) {
                            // The new count comes from the bean's count and flag, and the bean
                            // then takes the new state. Example: favorite 7 with is_favorite 0
                            // gives 8 after favouriting, and 7 again after unfavouriting.
                            int favNum = videoListBean.getFavorite();
                            if (fav) {
                                favTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.favorite_select), null, null);
                                if (videoListBean.getIs_favorite() <= 0) {
                                    favNum += 1;
                                }
                            } else {
                                favTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.favorite_white), null, null);
                                if (videoListBean.getIs_favorite() > 0) {
                                    favNum -= 1;
                                }
                            }
                            favTextView.setText(favNum == 0 ? "收藏" : String.valueOf(favNum));
                            videoListBean.setIs_favorite(fav ? 1 : 0);
                            videoListBean.setFavorite(favNum);
                        }
                    }
                });
            }
        });

        /**
         * 点赞相关
         */
        final TextView upTextView = holder.getUpTextView();
        // Unlike favourites, the like count is shown as a number even when it is zero.
        upTextView.setText("" + videoListBean.getSupport());
        LinearLayout upLayout = holder.getUpLayout();
        isLike = videoListBean.getIs_like() > 0;
        // Same one-element-array capture as favState, for likes.
        final boolean[] likeState = {isLike};
        if (isLike) {
            upTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.zan_select), null, null);
        } else {
            upTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.zan_white), null, null);
        }
        upLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as the favourite button.
                if (!UserUtils.isUserLogin()) {
                    ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                    return;
                }
                // Flipped before the request; the UI waits for a true result, as with favourites.
                likeState[0] = !likeState[0];
                final boolean like = likeState[0];
                ARouter.getInstance().navigation(IUserService.class).onLikeRequest(videoListBean.getId() + "", like, new UserActionResultListener() {
                    @Override
                    public void onUserActionResult(Boolean result) {
                        if (result) {
                            // Same rule as favourites: plus one only if the bean was not liked,
                            // minus one only if it was.
                            int upNum = videoListBean.getSupport();
                            if (like) {
                                upTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.zan_select), null, null);
                                if (videoListBean.getIs_like() <= 0) {
                                    upNum += 1;
                                }
                            } else {
                                upTextView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.zan_white), null, null);
                                if (videoListBean.getIs_like() > 0) {
                                    upNum -= 1;
                                }
                            }
                            upTextView.setText("" + upNum);
                            videoListBean.setIs_like(like ? 1 : 0);
                            videoListBean.setSupport(upNum);
                        }
                    }
                });
            }
        });

        /**
         * 评论相关
         */
        TextView commentTextView = holder.getCommentTextView();
        // A zero count shows the "评论" label instead of 0.
        commentTextView.setText(videoListBean.getComment() == 0 ? "评论" : String.valueOf(videoListBean.getComment()));
        // Further down this method, a second listener replaces this empty one on the same view and
        // opens comments.
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /**
         * 分享相关
         */
        TextView shareTextView = holder.getShareTextView();
        // When the item has no user info, share gets empty avatar and nickname strings; the id is
        // sent as a string.
        shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCardActivity.start(mContext, videoListBean.getId() + "",
                        videoListBean.getUserinfo() != null ? videoListBean.getUserinfo().getAvatar() : "",
                        videoListBean.getUserinfo() != null ? videoListBean.getUserinfo().getUser_nickname() : "",
                        videoListBean.getTitle(), videoListBean.getFm());
            }
        });


        // 快进展示进度相关
        final TextView currentPositionTextView =  holder.getCurrentPositionTextView();
        final LinearLayout positionLayout = holder.getPositionLayout();
        // Hidden until a drag starts; INVISIBLE keeps its space in the layout.
        positionLayout.setVisibility(View.INVISIBLE);

        SeekBar seekBar = holder.getSeekBar();

        // The orange thumb is shown during a drag, the transparent one after it ends.
        final Drawable largeThumb = ContextCompat.getDrawable(mContext,
                R.drawable.alivc_info_seekbar_thumb_orange);
        final Drawable tranThumb = ContextCompat.getDrawable(mContext,
                R.drawable.alivc_info_seekbar_thumb_tran);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in seconds, because updateSeekBar sets the max in seconds, so it is
                // formatted directly.
                currentPositionTextView.setText(DateTimeUtils.format(progress));
                if(mOnSeekListener != null){
                    mOnSeekListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Setting the flag first stops updateSeekBar from overwriting the drag while it is
                // in progress.
                isSeekbarTouching = true;
                seekBar.setThumb(largeThumb);
                positionLayout.setVisibility(View.VISIBLE);
                if(mOnSeekListener != null){
                    mOnSeekListener.onSeekStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarTouching = false;
                seekBar.setThumb(tranThumb);
                // Converts seconds back to milliseconds, e.g. progress 42 becomes 42,000, so the
                // next updateSeekBar keeps the dropped spot until the player reports a new one.
                setVideoPosition(seekBar.getProgress() * 1000L);
                positionLayout.setVisibility(View.INVISIBLE);
                if (mOnSeekListener != null){
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
            }
        });

        /**
         * 评论相关
         */
        holder.getCommentTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the comment screen opens, which receives the item id
                // as a string.
                EventBus.getDefault().post(new StartCommentEvent());
                CommentActivity.start(mContext, videoListBean.getId() + "");
            }
        });

        // 关注状态
        boolean isVisibily = videoListBean.getIs_follow() > 0;

        ImageView attentionImg = holder.getAttentionImg();
        if (isVisibily) {
            attentionImg.setVisibility(View.GONE);
        } else {
            attentionImg.setVisibility(View.VISIBLE);
        }
        // Login is checked first; the follow state is then read fresh from the bean, not captured
        // at bind time, so changes made from other cards of the same author are seen.
        attentionImg.setOnClickListener(v -> {
            if (!UserUtils.isUserLogin()) {
                ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            boolean s = videoListBean.getIs_follow() > 0;
            s = !s;
            // The request is sent and the button changes right away, without waiting for the
            // response; here it becomes INVISIBLE, while a later bind uses GONE.
            onAttentionRequest(videoListBean.getUser_id(), s);
            if (s) {
                attentionImg.setVisibility(View.INVISIBLE);
            } else {
                attentionImg.setVisibility(View.VISIBLE);
            }
            // Every loaded item by the same author gets the new flag, so their cards show it when
            // bound again; rows already on screen are not redrawn here.
            for (HomeVideoListBean.DataBean.HomeCardBean listBean : mVideoListBeanItems) {
                if (videoListBean.getUser_id().equals(listBean.getUser_id())) {
                    listBean.setIs_follow(s ? 1 : 0);
                }
            }
        });
        // Opens the author page route with the item's user_id; no login is required.
        holder.getAvatarView().setOnClickListener(v -> {
            ARouter.getInstance().build("/home/Author").withString("user_id", videoListBean.getUser_id()).navigation();
        });
    }

    /**
     * 加载图片
     * @param holder 列表中的 ViewHolder
     * @param imageUrl 图片地址
     * @param imageView ImageView控件
     */
    private void loadPicture(@NonNull final MyViewHolder holder, String imageUrl, ImageView imageView){

        // Loads the cover as a bitmap with a black placeholder and a 0.1-scale thumbnail first;
        // when the full bitmap is ready, the listener resizes the ImageView to match its aspect
        // ratio.
        new ImageLoaderImpl().loadImage(mContext, imageUrl,
                new ImageLoaderOptions.Builder().asBitmap()
                        .placeholder(android.R.color.black)
                        .thumbnail(0.1f).build())
                .listener(new ImageLoaderRequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, boolean isFirstResource) {
                        // 调整imageview大小，显示全部图片
                        float w = resource.getWidth(); // 图片宽
                        float h = resource.getHeight(); // 图片高
                        // Width over height; e.g. 1080×1920 gives 0.5625.
                        float imgRatio = w / h; // 图片宽高比例
                        float screenRatio = (float)mScreenPoint.x / (float)mScreenPoint.y; // 手机屏幕宽高比例

                        // Fits to height only when the image ratio is within 0.5525–0.5725 and the
                        // screen ratio is below 0.5525. Example: a 1080×1920 image (0.5625) on a
                        // 1080×2340 screen (about 0.4615) takes this branch; on a 1080×1920 screen
                        // (0.5625) it takes the else branch.
                        if (imgRatio <= 0.5725 && imgRatio >= 0.5525 && screenRatio < 0.5525){ // 宽屏
                            // Uses the row container's current height. Example: height 2340 with a
                            // 1080×1920 image gives width 2340×1080/1920 = 1316.25, stored as
                            // 1316.
                            float viewHeight = holder.getContainerView().getHeight();
                            float viewWidth = viewHeight * resource.getWidth() / resource.getHeight();
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = (int)viewWidth;
                            params.height = (int)viewHeight;
                            imageView.setLayoutParams(params);
                        }else {
                            // Fills the screen width and scales the height. Example: a 720×1280
                            // image on a 1080-wide screen gives 1080×1280/720 = 1920.
                            float viewWidth = mScreenPoint.x;
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            float viewHeight = viewWidth * resource.getHeight() / resource.getWidth();
                            params.width = (int)viewWidth;
                            params.height = (int)viewHeight;
                            imageView.setLayoutParams(params);

                        }

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(String resource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setData has not been called, so an empty list renders nothing.
        return mVideoListBeanItems == null ? 0 : mVideoListBeanItems.size();
    }

    /**
     * Only swaps the reference; no change notification is sent from here.
     */
    public void setData(List<HomeVideoListBean.DataBean.HomeCardBean> list) {
        mVideoListBeanItems = list;
    }

    /**
     * Needs a list from setData first. The inserted range starts at the old size. Example: 10
     * items plus 5 gives size 15, so the range starts at 15 − 5 = 10 with count 5.
     */
    public void addMoreData(final List<HomeVideoListBean.DataBean.HomeCardBean> list) {
        mVideoListBeanItems.addAll(list);
        notifyItemRangeInserted(mVideoListBeanItems.size() - list.size(), list.size());
    }


    /**
     * 关注或取消关注用户
     *
     * @param id
     */
    public void onAttentionRequest(String id, boolean isFollow) {
        // Picks the follow or unfollow endpoint from the flag, then sends a GET with the stored
        // user token, a device type header and the target id as to_id, bypassing the cache. The
        // outcome only shows a toast; the bean and button were already changed by the caller.
        String url = "/api/user/Profile/follow";
        if (!isFollow) {
            url = "/api/user/Profile/deletefollow";
        }
        EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("to_id", id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error only a toast is shown; the item flags and the button keep the
                        // new state.
                        ToastUtil.show(BaseApplication.getInstance(), isFollow ? "关注失败" : "取消关注失败");
                    }

                    @Override
                    public void onSuccess(String back) {
                        ToastUtil.show(BaseApplication.getInstance(), isFollow ? "关注成功" : "已取消关注");
                    }
                });
    }

    /**
     * 播放器触摸滑动监听器
     */
    public interface OnSeekListener {
        /**
         * 开始触摸seekBar
         * @param position  seekBar位置
         */
        void onSeekStart(int position);

        /**
         * 结束触摸viewSeekBar
         * @param position  seekBar位置
         */
        void onSeekEnd(int position);

        /**
         * seek bar拖动监听器
         * @param position seekBar位置
         */
        void onProgressChanged(int position);
    }

    /**
     * Looks up each child view once per row, so binding reuses the fields instead of searching the
     * view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        // 封面
        private ImageView mThumb;
        private RelativeLayout mPlayerViewRoot;
        private ViewGroup mRootView;
        // 作者头像
        private RoundedImageView mAvatarView;
        // 作者名称
        private TextView mNickNameView;
        // 视频标题
        private TextView mTitleView;

        private ImageView attentionImg;
        private ImageView userVImg;

        private LinearLayout mFavLayout;
        private LinearLayout mUpLayout;
        private TextView mCommentTextView;
        private TextView mShareTextView;
        private TextView mFavTextView;
        private TextView mUpTextView;

        // 视频底部拖动面板
        private TextView mLargePositionText; // 当前播放位置
        private TextView mLargeDurationText; // 视频时长
        private SeekBar mLargeSeekbar; // 可操作的 seekBar
        private LinearLayout mPositionLayout; // 拖动 seekBar 的时候，位置的布局


        /**
         * Each id must exist in layout_list_player_recyclerview_item; a missing id leaves its
         * field null, and binding that view would then fail.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mThumb = itemView.findViewById(R.id.img_thumb);
            mPlayerViewRoot = itemView.findViewById(R.id.list_player_root);
            mRootView = itemView.findViewById(R.id.root_view);
            mAvatarView = itemView.findViewById(R.id.aliplayer_avatar);
            mNickNameView = itemView.findViewById(R.id.tv_nickname);
            mTitleView = itemView.findViewById(R.id.tv_title);
            mFavLayout = itemView.findViewById(R.id.fav_layout);
            mUpLayout = itemView.findViewById(R.id.up_layout);
            mCommentTextView = itemView.findViewById(R.id.tv_video_comment);
            mShareTextView = itemView.findViewById(R.id.tv_video_share);
            mFavTextView = itemView.findViewById(R.id.tv_video_fav);
            mUpTextView = itemView.findViewById(R.id.tv_video_up);


            mLargePositionText = itemView.findViewById(R.id.alivc_info_large_position);
            mLargeDurationText = itemView.findViewById(R.id.alivc_info_large_duration);
            mLargeSeekbar =  itemView.findViewById(R.id.alivc_info_large_seekbar);
            mPositionLayout = itemView.findViewById(R.id.alivc_info_position_layout);
            attentionImg = itemView.findViewById(R.id.attention_img);
            userVImg = itemView.findViewById(R.id.user_v_img);
        }

        public ImageView getUserVImg() {
            return userVImg;
        }

        public ImageView getCoverView() {
            return mThumb;
        }

        public ViewGroup getContainerView() {
            return mRootView;
        }

        public RoundedImageView getAvatarView() {
            return mAvatarView;
        }

        public TextView getNickNameView() {
            return mNickNameView;
        }

        public TextView getTitleView() {
            return mTitleView;
        }

        public LinearLayout getFavLayout() {
            return mFavLayout;
        }

        public LinearLayout getUpLayout() {
            return mUpLayout;
        }

        public TextView getCommentTextView() {
            return mCommentTextView;
        }

        public TextView getShareTextView() {
            return mShareTextView;
        }


        public TextView getFavTextView() {
            return mFavTextView;
        }

        public TextView getUpTextView() {
            return mUpTextView;
        }

        public TextView getDurantionTextView() {
            return mLargeDurationText;
        }

        public TextView getCurrentPositionTextView() {
            return mLargePositionText;
        }

        public SeekBar getSeekBar() {
            return mLargeSeekbar;
        }

        public LinearLayout getPositionLayout() {
            return mPositionLayout;
        }

        public ImageView getAttentionImg() {
            return attentionImg;
        }

        /**
         * Uses the same rule as binding: GONE when followed, VISIBLE otherwise.
         */
        public void refreshAttention(boolean isFollow) {
            attentionImg.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        }
    }
}
