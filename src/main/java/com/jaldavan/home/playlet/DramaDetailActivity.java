/*
 * Builds the whole screen in onCreate. It wraps layoutContent in a LoadSir service, turns the
 * intent extras into SDK detail params with a callback, and then adds the SDK's detail fragment
 * into that same container.
 */
package com.jaldavan.home.playlet;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.jaldavan.base.loadsir.EmptyCallback;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.ActivityDramaDetailBinding;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * 短剧详情: the page of one drama (extras dramaId, episode, groupId, from). Its content is the drama
 * SDK's detail widget in layoutContent; each episode it shows becomes the drama's play record
 * ("d" + id + "_" + episode), and a drama the SDK does not know shows the empty page.
 */
@Route(path = "/home/drama_detail_douyin")
public class DramaDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDramaDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_drama_detail);
        // LoadSir wraps layoutContent so that onError can swap the empty page in over it; no retry
        // listener is given.
        LoadService loadService = LoadSir.beginBuilder().addCallback(new EmptyCallback()).build().register(binding.layoutContent, null);
        Intent intent = getIntent();
        // dramaId arrives as a string extra and is parsed to long, so a missing or non-numeric
        // value throws here. The episode defaults to 1, and "from" is cast to the SDK's enter-from
        // enum.
        DJXWidgetDramaDetailParams params = DJXWidgetDramaDetailParams.obtain(Long.parseLong(intent.getStringExtra("dramaId")),
                intent.getIntExtra("episode", 1), (DJXWidgetDramaDetailParams.DJXDramaEnterFrom) intent.getSerializableExtra("from"),
                new IDJXService.IDJXCallback<DJXDrama>() {
                    @Override
                    public void onSuccess(DJXDrama drama, DJXOthers others) {
                        // The record key joins the drama id and the episode index reported by the
                        // SDK, e.g. drama 12 at episode 3 gives "12_3", and the drama id is passed
                        // again as a string.
                        PlayHistoryUtils.saveLocalPlayRecord(drama.id + "_" + drama.index, drama.title, drama.id + "", 0, 0,
                                drama.coverImage, PlayHistoryUtils.VIDEOSOURCE_DRAMA_DOUYIN);
                    }

                    @Override
                    public void onError(DJXError error) {
                        // Any SDK error replaces the content with the empty page.
                        loadService.showCallback(EmptyCallback.class);
                    }
                });
        // The fragment goes into the container LoadSir registered; commit is asynchronous, so the
        // fragment appears after onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layoutContent, DJXSdk.factory().createDramaDetail(params).getFragment()).commit();
    }
}
