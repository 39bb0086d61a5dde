package com.jaldavan.user.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.NoticeNumBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.NoticeManagerRecyclerAdapter;
import com.jaldavan.user.databinding.UserNoticeCenterLayoutBinding;
import com.jaldavan.user.viewmodel.INoticeManagerView;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.jaldavan.user.viewmodel.NoticeManagerViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知主页
 */
@Route(path = "/user/NoticeCenter")
public class NoticeCenterActivity extends MvvmBaseActivity<UserNoticeCenterLayoutBinding, NoticeManagerViewModel> implements INoticeManagerView {

    private LinearLayoutManager linearLayoutManager;
    private NoticeManagerRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        initData();
    }

    private void initData() {
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh and load-more are handled by the view model. Its results come back
        // through onDataLoadFinish, onLoadMoreFailure, onLoadMoreEmpty or showEmpty, which close
        // the matching header or footer.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        viewModel.initModel();
        // Unread counts are fetched once here and only ever switch the red dots on.
        loadMsgNum();

        linearLayoutManager = new LinearLayoutManager(this);
        viewDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NoticeManagerRecyclerAdapter(R.layout.user_item_notice_manager_card_view);
        viewDataBinding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.user_notice_manager_error_layout);
        viewDataBinding.setActivity(this);
        // The card is marked read and redrawn locally before the server is told, so the read state
        // shows at once and stays even if changeMsgStatus fails. Type "4" is sent with this one
        // card's id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast relies on every item given to this adapter being a
            // NoticeManagerCardViewModel.
            NoticeManagerCardViewModel cardViewModel = (NoticeManagerCardViewModel) this.adapter.getItem(position);
            cardViewModel.status = 1;
            this.adapter.notifyDataSetChanged();
            changeMsgStatus(cardViewModel.id + "", "4");

            UserBean user = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
            WebViewActivity.start(NoticeCenterActivity.this, UrlConstant.MSG_SYSTEM_DETAIL + "?id=" + cardViewModel.id+"&user_id="+user.getId()+"&_debug=1");

        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_notice_center_layout;
    }

    @Override
    protected NoticeManagerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NoticeManagerViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void showEmpty() {
        viewDataBinding.refreshLayout.finishRefresh(true);
        viewDataBinding.refreshLayout.finishLoadMore(true);
        // Clearing the data lets the empty view set in initData show.
        adapter.setNewInstance(null);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> viewModels, boolean isRefresh) {
        // A refresh replaces the list and closes the header. More data is appended and closes the
        // footer.
        if (isRefresh) {
            adapter.setNewInstance(viewModels);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(viewModels);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Marks the footer as having no more data to load.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void back() {
        finish();
    }

    /**
     * Type 2 clears comment notices. The red dot is hidden at once, without waiting for the
     * server.
     */
    public void myComment() {
        changeMsgStatus("", "2");
        viewDataBinding.commentRedTip.setVisibility(View.GONE);
        NoticeFavCommentActivity.start(this, 2);
    }

    public void myFollow() {
        changeMsgStatus("", "1");
        viewDataBinding.followRedTip.setVisibility(View.GONE);
        ARouter.getInstance().build("/home/fans").navigation();

    }

    /**
     * Both 3 and 5 are cleared because the list opened with type 3 loads message types "3,5"
     * together.
     */
    public void fav() {
        changeMsgStatus("", "3");
        changeMsgStatus("","5");
        viewDataBinding.zanFavRedTip.setVisibility(View.GONE);
        NoticeFavCommentActivity.start(this, 3);
    }

    /**
     * Only types 1, 2 and 3 with a positive total turn a dot on. Other types are ignored, and
     * nothing here turns a dot off. Errors leave the dots as they are.
     */
    public void loadMsgNum() {

        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get("/api/user/Profile/msgnum")
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + "/api/user/Profile/msgnum"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        NoticeNumBean numBean = GsonUtils.fromLocalJson(response, NoticeNumBean.class);

                        List<NoticeNumBean.MsgData> data = numBean.getData();
                        for (NoticeNumBean.MsgData msgData : data) {
                            if (msgData.getMsg_type() == 1 && msgData.getTotal() > 0) {//关注未读
                                viewDataBinding.followRedTip.setVisibility(View.VISIBLE);
                            } else if (msgData.getMsg_type() == 2 && msgData.getTotal() > 0) {//评论未读
                                viewDataBinding.commentRedTip.setVisibility(View.VISIBLE);
                            } else if (msgData.getMsg_type() == 3 && msgData.getTotal() > 0) {//赞与收藏未读
                                viewDataBinding.zanFavRedTip.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 修改消息状态
     *
     * @param ids
     * @param type
     */
    public void changeMsgStatus(String ids, String type) {
        // Status is always "1". The buttons send an empty ids with a group type, and an item click
        // sends one id with type "4". Both callbacks are empty, so a failed call is not reported,
        // and the screen has already been updated.
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get("/api/user/Profile/changemsg")
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + "/api/user/Profile/changemsg"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("status", "1")
                .params("ids", ids)
                .params("type", type)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });

    }



}
