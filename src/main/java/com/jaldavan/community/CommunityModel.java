/*
 * Requests the film category list over HTTP, parses it into CategoryBean and hands it to
 * BaseModel's loadSuccess, or passes the error message to loadFail; cancel also stops the pending
 * request.
 */
package com.jaldavan.community;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.common.bean.CategoryBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

public class CommunityModel<T> extends BaseModel<T> {
    /**
     * Subscription of the latest request; each getCategories call overwrites it, so cancel stops
     * only the most recent request.
     */
    private Disposable disposable;

    @Override
    protected void load() {
        getCategories();
    }

    /**
     * 获取分类列表
     */
    public void getCategories() {
        disposable = ((GetRequest) EasyHttp.get("/api/portal/categories/filmCategories")
                .cacheKey("getCategories_2"))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        CategoryBean bean = GsonUtils.fromLocalJson(response, CategoryBean.class);
                        // Unchecked cast: the model must be used with T as CategoryBean or a
                        // supertype of it.
                        loadSuccess((T) bean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

}
