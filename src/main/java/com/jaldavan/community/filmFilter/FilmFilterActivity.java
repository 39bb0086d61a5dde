package com.jaldavan.community.filmFilter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Host of the film filter that a block's "more" link and the community tab's filter button open,
 * with the channelType, area and subcat extras.
 */
@Route(path = "/community/filter")
public class FilmFilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FilmFilterFragment fragment = FilmFilterFragment.newInstance();
            fragment.setCurrentFilter(getIntent().getIntExtra("channelType", 0),
                    getIntent().getStringExtra("area"), getIntent().getStringExtra("subcat"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
