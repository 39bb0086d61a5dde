/*
 * Shows the comments for one video on a full-window portrait screen: start() puts the video id
 * into the intent, onCreate() reuses or adds the comment fragment and hands it that id, and a tap
 * on the top margin view closes the screen.
 */
package com.jaldavan.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.player.fragment.CommentFragment;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class CommentActivity extends AppCompatActivity {

    /**
     * Only sets the "videoId" extra; onCreate() reads it back under the same key, so both strings
     * must match.
     */
    public static void start(Context context, String videoId){
        Intent i = new Intent(context,CommentActivity.class);
        i.putExtra("videoId",videoId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // init() must come after setContentView(), because it looks up top_margin_view, which
        // exists only once the layout is inflated.
        init();

        String videoId = getIntent().getStringExtra("videoId");

        // videoId is null when the activity is opened without start(). It is passed to the
        // fragment unchanged.
        // After recreation the restored fragment is reused; it keeps its arguments but not the id.
        CommentFragment mCommentFragment = (CommentFragment) getSupportFragmentManager().findFragmentById(R.id.comment_container);
        if (mCommentFragment == null) {
            mCommentFragment = CommentFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction().add(R.id.comment_container, mCommentFragment).commit();
        }
        mCommentFragment.setWorkId(videoId);

    }

    public void init() {
        // Any exception from locking portrait is swallowed, so the bar, window and click setup
        // below still run.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        findViewById(R.id.top_margin_view).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that closing plays no enter animation and plays
        // dialog_view_out_anim for the leaving screen.
        overridePendingTransition(0,R.anim.dialog_view_out_anim);
    }
}
