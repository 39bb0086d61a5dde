package com.zhouyou.http.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for RxEasyHttp's PostRequest (not served): a POST whose parameters go into a form body,
 * or, once files are added, into a multipart form with the files.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** Files sent under one form field. No caller asks for upload progress (it passes null). */
    public PostRequest addFileParams(String key, List<File> files, Object progressCallBack) {
        // The progress callback is ignored here, unlike RxEasyHttp's PostRequest, where a non-null
        // callback is told how much of the file upload has been sent.
        List<File> list = fileParams.get(key);
        if (list == null) {
            fileParams.put(key, list = new ArrayList<>());
        }
        list.addAll(files);
        return this;
    }

    @Override
    protected Request.Builder newRequest() {
        RequestBody body;
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, List<File>> field : fileParams.entrySet()) {
                for (File file : field.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(field.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
            }
            body = multipart.build();
        }
        return new Request.Builder().url(fullUrl()).post(body);
    }
}
