package com.jaldavan.more;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.more.databinding.PublishFragmentBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Publish page with no view model. getViewModel returns null and the binding variable id is 0.
 */
public class PublishFragment extends MvvmLazyFragment<PublishFragmentBinding, IMvvmBaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.publish_fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * Runs once, on first visibility. The camera permission prompt appears only when that group is
     * not yet granted, and the request uses code 1000.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // 相机权限
        if (!PermissionUtils.checkPermissionsGroup(getContext(), PermissionUtils.PERMISSION_CAMERA)) {
            new XPopup.Builder(getContext())
                    .asConfirm("权限请求", "为了能拍摄您喜欢的视频，录制您的声音，并且可供您存储上传，需要向您获取相机、录音以及存储等权限\n", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    PermissionUtils.requestPermissions(getActivity(), PermissionUtils.PERMISSION_CAMERA, 1000);
                                }
                            }
                    )
                    .show();
        }
        // The popup does not block, so the view is wired up whatever the user answers.
        initView();
    }

    private void initView() {
        // 录制
        viewDataBinding.ivRecordLayout.setOnClickListener(v -> {
            if (!UserUtils.isUserLogin()) {
                ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            ARouter.getInstance().build("/shortvideo/aliRecordSetting").withString("entrance", "svideo").navigation();
        });
        //草稿
        viewDataBinding.ivRecycleLayout.setOnClickListener(v -> {
            if (!UserUtils.isUserLogin()) {
                ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            ARouter.getInstance().build("/user/DraftManage").navigation();
        });
        // 编辑
        viewDataBinding.ivEditLayout.setOnClickListener(v -> {
            if (!UserUtils.isUserLogin()) {
                ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            ARouter.getInstance().build("/shortvideo/aliEditorSetting").withString("entrance", "svideo").navigation();
        });
        // Releases every Jzvd player, stopping video playback left running when this page first
        // appears.
        Jzvd.releaseAllVideos();
    }

}
