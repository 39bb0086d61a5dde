/*
 * Opens an author's page: it reads the author id and source page from the launching intent,
 * inflates home_activity_author, and requests /api/user/public/uservideos for that author with
 * caching off. On success the JSON becomes an AuthorInfoBean, and showAuthor builds every tab from
 * that single response. The tabs are a horizontal and a vertical AuthorVideosFragment, each handed
 * the whole bean, then a CollectionListFragment fed the bean's collect list. Page order and the
 * title list must stay aligned by index. On error only a toast appears and no tabs are built.
 */
package com.jaldavan.home.author;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.home.R;
import com.jaldavan.home.author.adapter.AuthorFragmentPageAdapter;
import com.jaldavan.home.author.bean.AuthorInfoBean;
import com.jaldavan.home.databinding.HomeActivityAuthorBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作者主页: loads the author once, then shows the author's videos, short videos and collections
 * in tabs.
 */
@Route(path = "/home/Author")
public class AuthorActivity extends AppCompatActivity {
    private String userId;
    private String sourcePage;
    private HomeActivityAuthorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null for a missing extra; userId and sourcePage are passed on
        // unchanged to the request and to every page.
        userId = getIntent().getStringExtra("user_id");
        sourcePage = getIntent().getStringExtra("source_page");
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity_author);
        // The full address is used only to derive the TK-Token header, while the request itself
        // uses the relative path, so both must name the same endpoint.
        String url = EasyHttp.getBaseUrl() + "/api/user/public/uservideos";
        // One timestamp feeds both the timestap header and the token, so the two describe the same
        // moment.
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get("/api/user/public/uservideos")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .params("user_id", userId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(AuthorActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        // showAuthor returns early when the parsed bean or its data is null,
                        // leaving the pager empty.
                        showAuthor(GsonUtils.fromLocalJson(json, AuthorInfoBean.class));
                    }
                });
    }

    private void showAuthor(AuthorInfoBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        // Without userinfo the title keeps whatever the layout set.
        if (bean.getData().getUserinfo() != null) {
            binding.titleView.setTitle(bean.getData().getUserinfo().getUser_nickname());
        }
        List<Fragment> pages = new ArrayList<>();
        // Index 0 is the horizontal page and index 1 the vertical one, matching 全部 and 小视频 in the
        // title list below.
        for (int type : new int[]{AuthorVideosModel.TYPE_HORIZONTAL, AuthorVideosModel.TYPE_VERTICAL}) {
            AuthorVideosFragment videos = AuthorVideosFragment.newInstance();
            videos.initWithUid(userId, type, sourcePage);
            videos.setInitData(bean);
            pages.add(videos);
        }
        CollectionListFragment collections = CollectionListFragment.get();
        collections.setData(bean.getData().getCollect());
        collections.setSource_page(sourcePage);
        pages.add(collections);
        AuthorFragmentPageAdapter adapter = new AuthorFragmentPageAdapter(getSupportFragmentManager(), 0);
        adapter.setTitleList(Arrays.asList("全部", "小视频", "合集"));
        adapter.setData(pages);
        binding.vpAuthorContent.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.vpAuthorContent);
    }
}
