/*
 * Loads the home category list with one GET request and passes the parsed CategoryBean to
 * BaseModel's success path, or the error message to its failure path. load() simply runs that
 * request, and cancel() disposes the latest request's subscription as well as doing the base
 * cancel.
 */
package com.jaldavan.home;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CategoryBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

/**
 * 首页model
 */
public class HomeModel<T> extends BaseModel<T> {
    /**
     * Holds the subscription of the most recent request and is replaced on every call.
     */
    private Disposable disposable;

    public HomeModel() {
    }

    @Override
    protected void load() {
        getCategories();
    }

    /**
     * Returns 1 while adolescent mode is on and 0 otherwise; it is read each time a request is
     * built, so every reload reflects the current setting.
     */
    private int boysSwitch() {
        return PreferencesManager.getInstance().getAdolescentModel() ? 1 : 0;
    }


    /**
     * 获取首页分类列表
     */
    public void getCategories() {
        // Sends the fixed category id 1 with the adolescent switch and the user token, and
        // EasyHttp caches the response under a fixed key.
        GetRequest getRequest = EasyHttp.get("/api/portal/categories/subCategories");
        //添加公共请求参数
        disposable = getRequest.headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("category_id", "1")
                .params("teenage_switch", String.valueOf(boysSwitch()))
                .cacheKey("getCategories_1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The response is parsed with GsonUtils.fromLocalJson and passed on
                        // through an unchecked cast to T.
                        CategoryBean categoryBean = GsonUtils.fromLocalJson(data, CategoryBean.class);
                        loadSuccess((T) categoryBean);
                    }
                });
    }


    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
