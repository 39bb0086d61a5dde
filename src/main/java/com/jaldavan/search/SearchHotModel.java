/*
 * Loads hot-search categories. load() issues a GET through EasyHttp, parses the response string
 * into a SearchHotCategoryBean and reports it through loadSuccess, or reports the error message
 * through loadFail. The request's Disposable is kept so that cancel() can stop the request after
 * the base class cancel runs.
 */
package com.jaldavan.search;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.search.searchhot.bean.SearchHotCategoryBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class SearchHotModel<T> extends BaseModel<T> {

    @Override
    protected void load() {
        getCategories();
    }



    private Disposable disposable;

    public void getCategories(){
        // Each call replaces the stored Disposable, so cancel() reaches only the most recent
        // request.
        disposable = EasyHttp.get("/api/portal/videos/hottype")
                .cacheKey("search_hot_getCategories_1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Parsing happens only on the success path; an error goes straight to
                        // loadFail with the exception's message.
                        SearchHotCategoryBean bean =  GsonUtils.fromLocalJson(s,SearchHotCategoryBean.class);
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
