package com.jaldavan.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.common.views.TitleView;

/**
 * 企业认证: the page the enterprise certification intro opens. The form and the backend request
 * of the enterprise certification are not part of the app; the page shows its title.
 */
public class ECertificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("企业认证");
        setContentView(titleView);
    }
}
