/*
 * Fetches pages of the information list with EasyHttp and passes the parsed InformationListBean to
 * BaseModel's loadSuccess or loadFail. load requests cursor "0", which marks the result as a
 * refresh, and loadMore requests the cursor saved from the last non-empty page. The latest
 * request's Disposable is kept so cancel can stop it.
 */
package com.jaldavan.home.information;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.common.bean.InformationListBean;
import com.jaldavan.common.utils.AppUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

/**
 * @des 资讯列表数据控制器
 */
public class InformationModel<T> extends BaseModel<T> {

    private Disposable disposable;

    /**
     * Stays 0 until a page with items and a non-zero cursor arrives. Until then, loadMore sends
     * "0" and its result is treated as a refresh.
     */
    private int nextCursor = 0;

    @Override
    protected void load() {
        loadInformationList("0");
    }

    protected void loadMore() {
        loadInformationList(String.valueOf(nextCursor));
    }

    public void loadInformationList(String cursor) {
        disposable = ((GetRequest) EasyHttp.get("/api/portal/information/getInformationList")
                .params("cursor", cursor)
                .params("page_size", "50")
                .cacheKey("HOME_INFORMATION_LIST"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            InformationListBean config = GsonUtils.fromLocalJson(t, InformationListBean.class);
                            if (config != null && config.getData() != null) {
                                config.getData().setRefresh("0".equals(cursor));
                                // An empty page or a zero cursor leaves nextCursor unchanged. A
                                // page with items and cursor 120 makes the next loadMore send
                                // "120".
                                if (!AppUtils.isNullOrEmptyList(config.getData().getList())
                                        && config.getData().getCursor() != 0) {
                                    nextCursor = config.getData().getCursor();
                                    LogUtils.i("MainActivity", "loadInformationList" + " nextCursor=" + nextCursor);
                                }
                            }
                            // A null parse or null data is still passed on and shown as empty.
                            // Because this call sits inside the try, an exception thrown while
                            // handling success is also reported through loadFail.
                            loadSuccess((T) config);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            loadFail(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        //取消当前请求
        EasyHttp.cancelSubscription(disposable);
    }
}
