/*
 * Shows one collection in a single fragment placed in layoutContent. On a fresh start it builds
 * that fragment from the intent extras; after recreation it reuses the fragment the fragment
 * manager restored. Back presses are offered to the fragment first.
 */
package com.jaldavan.home.featured;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.home.R;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

/**
 * 合集播放页: hosts FeaturedCollectFragment with the extras its callers send (collectId,
 * playVideoId, source_page, sharedPlayer, play_video_info). Back goes through the fragment, which
 * may use it up by turning to portrait.
 */
@Route(path = "/home/CollectFeaturedDetails")
public class FeaturedCollectActivity extends AppCompatActivity {
    /**
     * Kept so onBackPressed can reach the fragment; it may be null after recreation if nothing was
     * restored.
     */
    private FeaturedCollectFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.main_activity_featured_collect);
        if (savedInstanceState != null) {
            // The fragment manager restores the fragment itself, so adding another here would
            // stack a second copy.
            fragment = (FeaturedCollectFragment) getSupportFragmentManager().findFragmentById(R.id.layoutContent);
            return;
        }
        Intent intent = getIntent();
        // Missing string extras arrive as null and a missing sharedPlayer as false; the fifth
        // argument is always true from this activity.
        fragment = FeaturedCollectFragment.Companion.newInstance(intent.getStringExtra("collectId"),
                intent.getStringExtra("playVideoId"), (VideoInfo) intent.getSerializableExtra("play_video_info"),
                intent.getStringExtra("source_page"), true, intent.getBooleanExtra("sharedPlayer", false));
        getSupportFragmentManager().beginTransaction().add(R.id.layoutContent, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when there is no fragment or the fragment returns true,
        // meaning it did not use the press itself.
        if (fragment == null || fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
