package com.zhouyou.http.request;

import com.zhouyou.http.utils.HttpUtil;

import okhttp3.Request;

/**
 * Stand-in for RxEasyHttp's GetRequest (not served): a GET whose parameters go into the query,
 * built by the app's own HttpUtil (as its request signatures are), empty values left out.
 */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest() {
        String absoluteUrl = HttpUtil.getAbsoluteUrl(fullUrl(), params);
        return new Request.Builder().url(absoluteUrl != null ? absoluteUrl : fullUrl()).get();
    }
}
