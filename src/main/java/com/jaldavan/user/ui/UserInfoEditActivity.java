/*
 * The layout calls back, sexPopup, selectImage and save through the activity set on the binding.
 * save reads the nickname and remark from userInfoBean, and those are the values the binding
 * shows. onCreate seeds the fields from the stored user JSON. A picked image goes through
 * onActivityResult to UploadUtils, which reports to onUploadResult. save posts the fields with the
 * login token, and on success it rewrites the stored user info and name.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.services.listener.UploadResultListener;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.ImageUtils;
import com.jaldavan.common.utils.UploadUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.UserInfoEditBean;
import com.jaldavan.user.databinding.UserInfoEditLayoutBinding;
import com.jaldavan.user.login.UserInfoBean;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

/**
 * 编辑资料: avatar, nickname, sex and signature of the logged-in user, saved at the backend and
 * in the stored user info. A picked picture is uploaded to the image host; the URL it answers
 * becomes the avatar that is shown and saved, an empty one (a failed upload) leaves the avatar as it
 * was.
 */
@Route(path = "/user/UserInfoEdit")
public class UserInfoEditActivity extends MvvmBaseActivity<UserInfoEditLayoutBinding, IMvvmBaseViewModel> implements UploadResultListener {
    /**
     * Index 0 is the label for an unset sex; codes 1 and 2 equal their indices, so SEX[sex] is the
     * label for the current code.
     */
    private static final String[] SEX = {"未设置", "男", "女"};
    private static final int PICK_IMAGE = 1;
    private final UserInfoEditBean userInfoBean = new UserInfoEditBean();
    /**
     * Always 0, 1 or 2, which keeps SEX[sex] in range.
     */
    private int sex;
    /**
     * Null when no user is stored; save then sends no avatar.
     */
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoBean.DataBean user = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserInfoBean.DataBean.class);
        if (user != null) {
            userInfoBean.setUser_nickname(user.getUser_nickname());
            userInfoBean.setRemark(user.getRemark());
            // Any stored value other than 1 or 2 becomes 0. Example: a stored 3 shows 未设置 and is
            // sent as "0" unless the user changes it.
            sex = user.getSex() == 1 || user.getSex() == 2 ? user.getSex() : 0;
            avatar = user.getAvatar();
        }
        viewDataBinding.setUserInfoBean(userInfoBean);
        viewDataBinding.setSex(SEX[sex]);
        viewDataBinding.setActivity(this);
        GlideUtil.loadCircle(viewDataBinding.avatarImageView, R.drawable.avatar, avatar);
    }

    public void back() {
        finish();
    }

    public void sexPopup() {
        // Only the two real values are offered, so position 0 becomes 1 (男) and position 1 becomes
        // 2 (女); there is no way back to unset.
        new XPopup.Builder(this).asBottomList("性别", new String[]{SEX[1], SEX[2]}, (position, text) -> {
            sex = position + 1;
            viewDataBinding.setSex(text);
        }).show();
    }

    public void selectImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            String path = ImageUtils.getImageAbsolutePath(this, data.getData());
            // When no file path can be resolved from the returned URI, nothing is uploaded and no
            // message is shown.
            if (!TextUtils.isEmpty(path)) {
                UploadUtils.uploadImage(path, this);
            }
        }
    }

    @Override
    public void onUploadResult(boolean isSuccess, String url) {
        // Only the URL is checked here, not isSuccess.
        if (!TextUtils.isEmpty(url)) {
            avatar = url;
            GlideUtil.loadCircle(viewDataBinding.avatarImageView, R.drawable.avatar, avatar);
        }
    }

    public void save() {
        // A null nickname counts as empty and the text is trimmed: "  ab " is sent as "ab", and a
        // nickname of only spaces is refused.
        String nickname = userInfoBean.getUser_nickname() == null ? "" : userInfoBean.getUser_nickname().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.show(this, "昵称不能为空");
            return;
        }
        PostRequest request = EasyHttp.post("/api/user/profile/userInfoEdit")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("user_nickname", nickname)
                .params("remark", userInfoBean.getRemark() == null ? "" : userInfoBean.getRemark())
                .params("sex", String.valueOf(sex));
        // The avatar parameter is left out entirely when there is none.
        if (!TextUtils.isEmpty(avatar)) {
            request.params("avatar", avatar);
        }
        request.cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(UserInfoEditActivity.this, "保存失败");
            }

            @Override
            public void onSuccess(String response) {
                // Nothing is stored and the page stays open unless handleCommonData returns
                // non-empty text.
                if (TextUtils.isEmpty(CommonBean.handleCommonData(response))) {
                    return;
                }
                UserInfoBean info = GsonUtils.fromLocalJson(response, UserInfoBean.class);
                // The answer's data replaces the stored user JSON as a whole, so other pages that
                // read it see the new values.
                PreferencesManager.getInstance().setUserInfo(GsonUtils.toJson(info.getData()));
                PreferencesManager.getInstance().setUserName(info.getData().getUser_nickname());
                ToastUtil.show(UserInfoEditActivity.this, "保存成功");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_edit_layout;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
