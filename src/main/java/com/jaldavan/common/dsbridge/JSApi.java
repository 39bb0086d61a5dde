/*
 * Exposes native actions to page JavaScript through dsbridge: each @JavascriptInterface method
 * takes a message and a CompletionHandler, and those that answer build a JSON string with
 * fastjson, mostly from stored preferences, and pass it to handler.complete. Most methods act on
 * the activity AppManager reports as current at call time. Sharing runs from share to sharePop to
 * shareWebPage, which uses buildTransaction for a request tag. share, close, showQrcode, feedback
 * and signContract never complete the handler, so the page gets no callback from them.
 */
package com.jaldavan.common.dsbridge;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.CommonModuleInit;
import com.jaldavan.common.R;
import com.jaldavan.common.bean.TokenBean;
import com.jaldavan.common.bean.UrlBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.dialog.ShareQRPopUp;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.ui.WebViewFaceActivity;
import com.jaldavan.common.utils.ClipboardUtil;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.main.utils.FeedBackUtils;
import com.jaldavan.common.utils.ImageUtils;
import com.jaldavan.common.utils.ScreenDimenUtil;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.UserUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JSApi {

    /**
     * Synchronous call whose return value goes straight back to JavaScript; a null message becomes
     * the text "null" through string concatenation.
     */
    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "［syn call］";
    }

    /**
     * Asynchronous counterpart of testSyn, answering once through the handler instead of through a
     * return value.
     */
    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        handler.complete(msg + " [ asyn call]");
    }

    //分享
    @JavascriptInterface
    public void share(Object msg, CompletionHandler<String> handler) {
        Activity activity = AppManager.getInstance().currentActivity();
        // A logged-out user is sent to one-key login instead of sharing; the click is still logged
        // below in every branch.
        if (!UserUtils.isUserLogin()) {
            //跳转登录
            ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(activity);
        } else {
            //分享
            final IWXAPI msgApi = CommonModuleInit.getWXInstancce(BaseApplication.getInstance());
            // With a WeChat API object present but the WeChat app not installed, the promo link is
            // copied to the clipboard; a null API object falls through to the share popup instead.
            if (msgApi != null && !msgApi.isWXAppInstalled()) {
                String userName = PreferencesManager.getInstance().getUserName();
                // Same link that shareWebPage sends, with the user id and the user name passed
                // through ShareQRPopUp.queryValue.
                String shareContent = "https://promo.example/extend/index_promote.html" + "?uid=" + PreferencesManager.getInstance().getUserId() + "&user_name=" + ShareQRPopUp.queryValue(userName);
                ClipboardUtil.copy(shareContent, activity);
                ToastUtil.show(activity, "分享链接已复制");
            } else {
                sharePop();
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("event_name", "share_promote_click");
        StatisticUtils.addPromoteLog(activity, map);
    }

    //状态栏高度
    @JavascriptInterface
    public void getStatusBarHeight(Object msg, CompletionHandler<String> handler) {
        // Answers with the status bar height as a decimal string, in whatever units
        // ScreenDimenUtil reports.
        handler.complete(String.valueOf(ScreenDimenUtil.getInstance().getStatusBarHeight()));
    }

    @JavascriptInterface
    public void createToken(Object msg, CompletionHandler<String> handler) {
        // The message must be a JSONObject carrying the TokenBean fields; for null nothing is done
        // and the handler is never completed.
        JSONObject obj = (JSONObject) msg;
        if (obj != null && obj instanceof JSONObject) {
            TokenBean paramBean = GsonUtils.fromLocalJson(obj.toString(), TokenBean.class);
            // Builds the full request URL from the base URL plus the bean's path and its params,
            // which getTkToken then takes together with the current time.
            String queryUrl = HttpUtil.getQueryUrlNoGenlang(paramBean.getParam(), (EasyHttp.getBaseUrl() + paramBean.getPath()));
            // Milliseconds divided by 1000 give whole seconds, truncated: 1234567 ms becomes 1234,
            // which is turned into text and parsed back to an int.
            String ttKK = HttpUtil.getTkToken(Integer.valueOf("" + new Date().getTime() / 1000L).intValue(), queryUrl, paramBean.getParam());
            Map userMap = new HashMap();
            userMap.put("user_token", PreferencesManager.getInstance().getSso_tk());
            userMap.put("token", ttKK);
            // Answers with a JSON object of two keys: user_token from preferences and the token
            // just computed.
            String pContent = JSON.toJSONString(userMap);
            handler.complete(pContent);
        }
    }

    @JavascriptInterface
    public void getSystemInfo(Object msg, CompletionHandler<String> handler) {
        // Collects seven device and app fields into one JSON object; the values come from
        // GlobalConfig and DeviceUtils as they stand at call time.
        Map userMap = new HashMap();
        userMap.put("os", "android");
        userMap.put("os_version", GlobalConfig.getOSVersionName());
        userMap.put("app_version", GlobalConfig.getClientVersionName());
        userMap.put("device_id", DeviceUtils.getUMOAID());
        userMap.put("model", GlobalConfig.getModelName());
        userMap.put("brand", GlobalConfig.getBrandName());
        userMap.put("app_pcode", GlobalConfig.getPcode());
        String pContent = JSON.toJSONString(userMap);
        handler.complete(pContent);
    }

    @JavascriptInterface
    public void getUserInfo(Object msg, CompletionHandler<String> handler) {
        Map userMap = new HashMap();
        userMap.put("user_id", PreferencesManager.getInstance().getUserId());
        userMap.put("user_name", PreferencesManager.getInstance().getUserName());
        // Stored user info is parsed only to supply a fallback avatar; if parsing yields null, the
        // fallback is skipped.
        UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
        String userAvatar = PreferencesManager.getInstance().getUserAvatar();
        // An empty or null stored avatar falls back to the bean's avatar, so user_avatar can still
        // be empty or null when neither is set.
        if (TextUtils.isEmpty(userAvatar) && userBean != null) {
            userAvatar = userBean.getAvatar();
        }
        userMap.put("user_avatar", userAvatar);
        userMap.put("user_token", PreferencesManager.getInstance().getSso_tk());
        String pContent = JSON.toJSONString(userMap);
        handler.complete(pContent);
    }

    //关闭当前页面
    @JavascriptInterface
    public void close(Object msg, CompletionHandler<String> handler) {
        // Finishes the activity through AppManager; no answer reaches the page.
        AppManager.getInstance().finishActivity();
    }

    //显示二维码图案
    @JavascriptInterface
    public void showQrcode(Object msg, CompletionHandler<String> handler) {
        Activity activity = AppManager.getInstance().currentActivity();
        String userNameStr = PreferencesManager.getInstance().getUserName();
        String userIdStr = PreferencesManager.getInstance().getUserId();
        UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
        String userAvatar = PreferencesManager.getInstance().getUserAvatar();
        if (TextUtils.isEmpty(userAvatar) && userBean != null) {
            userAvatar = userBean.getAvatar();
        }
        Map<String, String> map = new HashMap<>();
        map.put("event_name", "qrcode_click");
        StatisticUtils.addPromoteLog(activity, map);
        // Logs qrcode_click, then shows a ShareQRPopUp built from the current activity alone.
        new XPopup.Builder(activity)
                .asCustom(new ShareQRPopUp(activity))
                .show();
    }

    @JavascriptInterface
    public void feedback(Object msg, CompletionHandler<String> handler) {
        // Sends feedback info with an empty argument before opening the feedback screen; any
        // exception from either call is printed and swallowed, and the page is never answered.
        try {
            FeedBackUtils.sendFeedbackInfo("");
            FeedbackAPI.openFeedbackActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void signContract(Object msg, CompletionHandler<String> handler) {
        // Captured now and used for the toasts; the success path reads the current activity again
        // when the response arrives, and that activity may differ.
        Activity activity = AppManager.getInstance().currentActivity();
        JSONObject obj = (JSONObject) msg;
        if (obj != null && obj instanceof JSONObject) {
            // optString returns an empty string for a missing key, so absent fields are posted as
            // empty values rather than failing.
            String user_name = obj.optString("name");
            String id_card_no = obj.optString("code");
            String mobile = obj.optString("phone");
            String jump_page = obj.optString("url");
            //请求签约接口
            PostRequest post = EasyHttp.post("/pay/withdrawal/signContract");
            // The stored SSO token goes in the User-Token header, business is fixed to 1, and
            // NO_CACHE forces a fresh request each time.
            post.headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                    .params("user_name", user_name)
                    .params("id_cardno", id_card_no)
                    .params("mobile", mobile)
                    .params("jump_page", jump_page)
                    .params("business", "1")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Error messages are shown only when present; a null exception or a
                            // null message shows nothing.
                            if (e != null && e.getMessage() != null) {
                                ToastUtil.show(activity, e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(String data) {
                            // A response with a non-empty data.url opens WebViewFaceActivity; any
                            // other parsed response shows its msg if it has one, and a response
                            // that fails to parse shows nothing.
                            UrlBean bean = GsonUtils.fromLocalJson(data, UrlBean.class);
                            if (bean != null && bean.getData() != null) {
                                String url = bean.getData().getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    WebViewFaceActivity.start(AppManager.getInstance().currentActivity(), url);
                                } else {
                                    String msg = bean.getMsg();
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.show(activity, msg);
                                    }
                                }
                            } else if (bean != null && bean.getData() == null) {
                                String msg = bean.getMsg();
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.show(activity, msg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds a WeChat webpage message with the promo link, a fixed title and description, and the
     * app icon as thumbnail, then sends it; friendsFlag true targets the timeline and false
     * targets a chat session.
     */
    private void shareWebPage(boolean friendsFlag) {
        Activity activity = AppManager.getInstance().currentActivity();
        String userNameStr = PreferencesManager.getInstance().getUserName();
        String url = "https://promo.example/extend/index_promote.html" + "?uid=" + PreferencesManager.getInstance().getUserId() + "&user_name=" + ShareQRPopUp.queryValue(userNameStr);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例影音";
        msg.description = "海量资源，你想看的全都有";

        // Thumbnail bytes come from the app_icon resource, decoded against the current activity's
        // resources.
        msg.thumbData = ImageUtils.bmpToOriginByteArray(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_icon), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = friendsFlag ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // A new IWXAPI is created here with the app id string, not the instance from
        // CommonModuleInit that share checks.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.sendReq(req);
        Map<String, String> map = new HashMap<>();
        map.put("event_name", "share_promote");
        // share_path records the target: "2" for the timeline and "1" for a chat session.
        map.put("share_path", friendsFlag ? "2" : "1");

        StatisticUtils.addLog(activity, map);
    }

    /**
     * Appends the current millisecond time to the type, so "webpage" at 1234 ms gives
     * "webpage1234"; a null type yields the time alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shows an untitled bottom list over the current activity and routes the picked row to
     * shareWebPage.
     */
    private void sharePop() {
        Activity activity = AppManager.getInstance().currentActivity();
        new XPopup.Builder(activity)
                .asBottomList("", new String[]{"分享到微信", "分享到朋友圈"},
                        (i, s) -> {
                            // Row 0 shares to a chat session and row 1 to the timeline; any other
                            // index does nothing.
                            switch (i) {
                                case 0:
                                    shareWebPage(false);
                                    break;
                                case 1:
                                    shareWebPage(true);
                                    break;
                                default:
                                    break;
                            }
                        })
                .show();
    }
}
