/*
 * Lists collections handed in with setData and, when one is tapped, requests its detail and opens
 * the collection detail screen at its first video. loadData builds the RecyclerView and adapter
 * from the list held at that moment, so setData and setSource_page need to be called before the
 * fragment loads. getCollectDetail signs the request with a server timestamp and a token derived
 * from the URL. On success, parseCollectListJson routes to /home/CollectFeaturedDetails; on error,
 * the failure is logged and shown as a toast.
 */
package com.jaldavan.home.author;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.LazyFragment;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.home.R;
import com.jaldavan.home.author.adapter.CollectionAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class CollectionListFragment extends LazyFragment {
    private RecyclerView collectionRv;
    /**
     * Held until loadData passes it to the adapter; later calls to setData do not reach an adapter
     * that has already been built.
     */
    private List<HomeVideoListBean.DataBean.HomeCardBean> list;
    private CollectionAdapter mAdapter;
    /**
     * Chooses the detail endpoint and is forwarded to the detail screen; any value other than
     * "idian" is sent there as "my_work".
     */
    private String source_page;

    public static CollectionListFragment get(){
        return new CollectionListFragment();
    }

    public void setData(List<HomeVideoListBean.DataBean.HomeCardBean> list){
        this.list = list;
    }

    public void setSource_page(String source_page){
        this.source_page = source_page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_list;
    }

    @Override
    protected void loadData() {
        collectionRv = rootView.findViewById(R.id.collection_rv);
        collectionRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CollectionAdapter(list);
        collectionRv.setAdapter(mAdapter);
        // The tapped item's id serves as the collection id for the detail request.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeVideoListBean.DataBean.HomeCardBean homeCardBean = mAdapter.getItem(position);
            getCollectDetail(homeCardBean.getId()+"");
        });
    }

    public void getCollectDetail(String collect_id) {
        String url = "/api/portal/videos/collectdetail";
        // "idian" replaces the relative path with an absolute URL on another host before the token
        // is computed from it.
        if("idian".equals(source_page)){
            url = "https://collect.example/api/portal/videos/collectdetail";
        }

        EasyHttp.get(url)
                .headers("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), url))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .headers("oaid", DeviceUtils.getUMOAID())
                .params(GlobalConfig.getHTTPCommonparams())
                .params("id", collect_id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("CollectionListFragment", "collect detail request failed", e);
                        // The callback can arrive after the fragment has detached, when there is
                        // no context for a toast.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseCollectListJson(s, collect_id);
                    }
                });
    }

    /**
     * Navigates only when the detail holds at least one entry; a null, unparsable or empty
     * response does nothing. With entry ids 42 and 57, the screen opens at 42. A source_page of
     * "idian" is passed through, and anything else, null included, becomes "my_work".
     */
    private void parseCollectListJson(String json, String collect_id) {
        HomeVideoListBean bean = GsonUtils.fromLocalJson(json, HomeVideoListBean.class);
        if (bean != null && bean.getData() != null) {
            ArrayList<HomeVideoListBean.DataBean.HomeCardBean> dataList = bean.getData().getData();
            if (dataList != null && dataList.size() > 0) {
                int playVideoId = dataList.get(0).getId();
                boolean isIdian = "idian".equals(source_page);

                ARouter.getInstance()
                        .build("/home/CollectFeaturedDetails")
                        .withString("collectId", collect_id)
                        .withString("playVideoId", playVideoId + "")
                        .withString("source_page", isIdian ? source_page : "my_work")
                        .navigation();
            }
        }
    }

}
