/*
 * Fetches one page of the recommend video list over HTTP and reports either the parsed
 * RecommendListBean or an error message through BaseModel's loadSuccess and loadFail. The category
 * id is sent with every request, so set it before loading. The first load and a refresh both ask
 * for page 1, while loadMore passes on the page it is given. The handle of the latest request is
 * kept so cancel can stop it.
 */
package com.jaldavan.home.recommend;

import android.text.TextUtils;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.RecommendListBean;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import io.reactivex.disposables.Disposable;

public class RecommendModel<T> extends BaseModel<T> {

    /**
     * Overwritten by each request, so cancel only reaches the most recent one.
     */
    private Disposable disposable;
    private String cateId = "";

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    @Override
    protected void load() {
        loadDataList(1);
    }

    protected void loadFirst() {
        loadDataList(1);
    }

    protected void loadMore(int page) {
        loadDataList(page);
    }

    public void loadDataList(int page) {
        int homeVideoSource = PreferencesManager.getInstance().getHomeVideoSource();
        String UMOAID = DeviceUtils.getUMOAID();
        String locationLatitude = PreferencesManager.getInstance().getLocationLatitude();
        String locationLongitude = PreferencesManager.getInstance().getLocationLongitude();
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Token", PreferencesManager.getInstance().getSso_tk());
        headers.put("timestap", "" + DateTimeUtils.getServerTimestamp());
        headers.put("XX-Device-Type", "android");
        // Location headers are sent only when a value is stored; empty coordinates are left out.
        if (!TextUtils.isEmpty(locationLatitude)) {
            headers.put("lat", locationLatitude);
        }
        if (!TextUtils.isEmpty(locationLongitude)) {
            headers.put("lon", locationLongitude);
        }
        disposable = EasyHttp.get("/api/portal/videos/videolist")
                .headers(headers)
                .params("page", String.valueOf(page))
                .params("cate_id", cateId)
                .params("imei", UMOAID)
                .params("homeVideoSource", String.valueOf(homeVideoSource))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            RecommendListBean bean = GsonUtils.fromLocalJson(s, RecommendListBean.class);
                            // A null parse result and any exception thrown while parsing both end
                            // as a load failure with the same fixed message.
                            if (bean == null) {
                                loadFail("数据加载失败");
                                return;
                            }
                            // The cast is unchecked; RecommendViewModel uses this model with T as
                            // RecommendListBean, so the types match there.
                            loadSuccess((T) bean);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            loadFail("数据加载失败");
                        }
                    }
                });

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
