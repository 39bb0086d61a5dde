/*
 * Loads a trend series over a one-week window from /api/user/profile/trendAnysis and reports it
 * through BaseModel's loadSuccess or loadFail. Both load and refresh call getDatas. getDatas sends
 * the stored user token and keeps the request's Disposable, and its callback passes the raw body
 * to parseJson, which fills one CreationAsDataBean. cancel can only stop the most recent request,
 * because each call to getDatas overwrites the stored Disposable.
 */
package com.jaldavan.player.creationAssistant;

import android.util.Log;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CreationAsDataBean;
import com.jaldavan.common.utils.TimeUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreationAssistantModel<T> extends BaseModel<T> {
    private Disposable disposable;

    @Override
    protected void load() {
        getDatas();
    }

    public void refresh() {
        getDatas();
    }

    /**
     * Builds a new bean for each response. A missing "data" object is treated as a failure. A
     * missing date, count or duration array is skipped, and that list stays as the bean created
     * it.
     */
    private void parseJson(String result) {
        Log.e("lord-ting", "parseJson s : " + result);
        CreationAsDataBean datas = new CreationAsDataBean();
        try {
            JSONObject object = new JSONObject(result);
            JSONObject dataObject = object.optJSONObject("data");
            if (dataObject == null) {
                loadFail("response has no data object");
                return;
            }
            // This value is read from the top-level object, not from "data". When the key is
            // absent it is the string "0".
            datas.fansAddedNum = object.optString("yestoday_add_num", "0");
            //时间
            JSONArray timeArray = dataObject.optJSONArray("date");
            if (timeArray != null) {
                for (int i = 0; i < timeArray.length(); i++) {
                    String time = timeArray.optString(i);
                    // Each raw date is shortened by TimeUtil.getShortDate, so the list holds
                    // display text in response order.
                    datas.date.add(TimeUtil.getShortDate(time));
                }

            }
            JSONArray countArray = dataObject.optJSONArray("count");
            if (countArray != null) {
                for (int i = 0; i < countArray.length(); i++) {
                    // optInt gives 0 for a missing or non-numeric entry, so ["3","x"] becomes 3, 0
                    // and positions stay aligned with the dates.
                    datas.count.add(countArray.optInt(i));
                }
            }
            JSONArray durationArray = dataObject.optJSONArray("duration");
            if (durationArray != null) {
                for (int i = 0; i < durationArray.length(); i++) {
                    datas.duration.add(durationArray.optInt(i));
                }
            }
            // This is an unchecked cast, so the caller's T must accept a CreationAsDataBean.
            loadSuccess((T) datas);
        } catch (JSONException e) {
            // On malformed JSON the failure is reported through loadFail.
            e.printStackTrace();
            loadFail(e.getMessage());
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Runs after the base cancel and disposes only the subscription from the last getDatas
        // call.
        EasyHttp.cancelSubscription(disposable);//取消订阅
    }

    public void getDatas() {
        String ssotk = PreferencesManager.getInstance().getSso_tk();
        String start  = TimeUtil.getWeekAgoHM();
        String end  = TimeUtil.getCurrentTimeHM();

        Log.e("lord-ting", "start :  " + start + " , end : " + end);

        EasyHttp.getBaseUrl();
        // NO_CACHE makes every call go to the network. The returned Disposable replaces any
        // earlier one.
        disposable =  EasyHttp.get("/api/user/profile/trendAnysis")
                .headers("User-Token", ssotk)
                .headers("XX-Device-Type", "android")
                .params("type", "0")
                .params("start", start)
                .params("end", end)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseJson(s);
                    }
                });
    }
}
