/*
 * A form screen where the user marks one of six option rows, types text and submits it for the
 * video_id passed in by start() or an ARouter route. onCreate wires the views, makes des_1_tv the
 * default choice (type 0) and calls inject last, which fills video_id. onClick moves the selection
 * marker and updates type. The commit button rejects empty text and then calls commitJubao, which
 * sends vid, type and the text in one POST. A success result closes the screen; any failure leaves
 * it open with the text intact.
 */
package com.jaldavan.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

@Route(path = "/user/jubao")
public class JubaoActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText contentEt;
    private TextView contentNumTv;
    private String jubaoDes;
    /**
     * Index of the selected option row, 0 for des_1_tv up to 5 for des_6_tv, sent as the "type"
     * parameter.
     */
    private int type;
    /**
     * The row that now shows the selected drawable; onClick resets this row before marking the
     * tapped one, so only one row appears selected.
     */
    private TextView selectTv;
    /**
     * Public so the generated injector can assign it directly; it stays null until inject runs in
     * onCreate.
     */
    public String video_id;

    /**
     * Stores video_id under the same "video_id" key the injector reads, so the value reaches the
     * field once onCreate calls inject.
     */
    public static void start(Context context, String video_id) {
        //直接跳转
        Intent intent = new Intent(context, JubaoActivity.class);
        intent.putExtra("video_id", video_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        ImmersionBar.with(this).navigationBarColor(R.color.color_black).statusBarDarkFont(true).init();
        contentEt = findViewById(R.id.content_et);
        contentNumTv = findViewById(R.id.content_num_tv);
        // des_1_tv starts as the selection, which matches type = 0 two lines below.
        selectTv = findViewById(R.id.des_1_tv);
        jubaoDes = selectTv.getText().toString();
        type = 0;
        findViewById(R.id.des_1_tv).setOnClickListener(this);
        findViewById(R.id.des_2_tv).setOnClickListener(this);
        findViewById(R.id.des_3_tv).setOnClickListener(this);
        findViewById(R.id.des_4_tv).setOnClickListener(this);
        findViewById(R.id.des_5_tv).setOnClickListener(this);
        findViewById(R.id.des_6_tv).setOnClickListener(this);
        findViewById(R.id.commit_tv).setOnClickListener(v -> {
            // TextUtils.isEmpty only catches zero length, so text of only spaces passes and is
            // submitted.
            if(TextUtils.isEmpty(contentEt.getText().toString())){
                ToastUtil.show("请输入举报内容");
                return;
            }
            commitJubao();
        });
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. 37 characters gives "37/200"; this
                // watcher only displays the count and does not cut the input.
                int selectLen = s.toString().length();
                contentNumTv.setText(selectLen + "/200");
            }
        });
        // Must run before any submit, because commitJubao reads video_id, which is set only by
        // this call.
        ARouter.getInstance().inject(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // 收起键盘（隐藏输入法键盘）
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus()
                    .getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jubao_select, 0, 0, 0);
        TextView tv = (TextView) v;
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jubao_selected, 0, 0, 0);
        if (id == R.id.des_1_tv) {
            type = 0;
        } else if (id == R.id.des_2_tv) {
            type = 1;
        } else if (id == R.id.des_3_tv) {
            type = 2;
        } else if (id == R.id.des_4_tv) {
            type = 3;
        } else if (id == R.id.des_5_tv) {
            type = 4;
        } else if (id == R.id.des_6_tv) {
            type = 5;
        }
        jubaoDes = tv.getText().toString();
        selectTv = tv;
    }

    /**
     * Sends vid, type and the current text to UrlConstant.JUBAO. A network or API error shows a
     * failure toast. On a response, CommonBean.handleCommonData extracts the data: non-empty data
     * closes the screen, while empty or null data shows a failure toast and keeps the screen open
     * so the user can resubmit.
     */
    public void commitJubao() {

        String api = UrlConstant.JUBAO;

        // TK-Token is computed from the server timestamp that "timestap" carries and the api
        // path; NO_CACHE sends every submit to the network.
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.post(api)
                .headers("TK-Token", Validator.getTkToken(timestamp, api))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .params("vid", video_id)
                .params("type", type + "")
                .params("cont", contentEt.getText().toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show("举报失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        String data = CommonBean.handleCommonData(response);
                        if(!TextUtils.isEmpty(data)){
                            ToastUtil.show("举报成功");
                            finish();
                        }else{
                            ToastUtil.show("举报失败");
                        }
                    }
                });
    }
}
