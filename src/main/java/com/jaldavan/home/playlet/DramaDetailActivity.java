package com.jaldavan.home.playlet;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.home.R;

/**
 * 短剧详情: the page of one drama (extras dramaId, episode, groupId, from). Its player is the
 * drama SDK's detail widget, which the SDK stand-in does not rebuild, so layoutContent stays empty.
 */
@Route(path = "/home/drama_detail_douyin")
public class DramaDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_drama_detail);
    }
}
