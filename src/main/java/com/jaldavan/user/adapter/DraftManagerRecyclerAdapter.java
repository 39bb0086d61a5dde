/*
 * Lists the user's uploaded videos as cards with delete and edit actions. Each holder is bound
 * once when it is created, and convert attaches the view model and both click listeners. A
 * confirmed delete first removes the card from the adapter and then posts a signed delete request
 * whose result is shown only as a toast. The edit action only shows a toast asking the user to
 * edit on the PC site.
 */
package com.jaldavan.user.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.databinding.UserItemDraftManagerCardViewBinding;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class DraftManagerRecyclerAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    /**
     * Holds the most recently built confirm dialog so that its own confirm and cancel callbacks
     * can dismiss it; each tap on delete replaces it with a new dialog.
     */
    private ConfirmPopupView confirmPopupView;

    public DraftManagerRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

        // Binding the item view attaches the binding, which convert reads back through
        // holder.getBinding(); without it convert skips the row.
        UserItemDraftManagerCardViewBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        UserItemDraftManagerCardViewBinding binding = ((UserItemDraftManagerCardViewBinding) holder.getBinding());
        if (binding != null) {
            // Every item must be a VideoManagerCardViewModel, or this cast throws.
            VideoManagerCardViewModel viewModel = (VideoManagerCardViewModel) baseCustomViewModel;
            binding.setViewModel(viewModel);
            binding.deleteTv.setOnClickListener(v -> {
                // The dialog has an empty title, and the final false keeps the cancel button. On
                // confirm the card is removed locally before the request is sent, so it disappears
                // even when the server call later fails.
                confirmPopupView = new XPopup.Builder(getContext()).asConfirm(
                        "",
                                "确实删除这个视频？", "取消", "确定", () -> {
                                    remove(baseCustomViewModel);
                                    delete(viewModel.id);
                                    confirmPopupView.dismiss();
                                },
                                () -> confirmPopupView.dismiss(), false);
                confirmPopupView.show();
            });
            binding.editTv.setOnClickListener(v -> {
                ToastUtil.show("请前往pc端(https://video-site.example)编辑视频");
            });

        }
    }

    /**
     * The same server timestamp goes into the timestap header and into the TK-Token, which is
     * computed from that timestamp and the full endpoint URL, so both headers must use this one
     * value. User-Token carries the stored session token, and caching is turned off for this post.
     */
    private void delete(Long id) {
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.post("/api/user/profile/deletevideo")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + "/api/user/profile/deletevideo"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("id", String.valueOf(id))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network or API failure only shows an error toast; the card already
                        // removed from the list is not put back.
                        ToastUtil.show(getContext(), "删除出错");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A result code of 1 shows a success toast, and any other code shows the
                        // server's message; if parsing yields null, no toast appears.
                        BaseBean baseBean = GsonUtils.fromLocalJson(s, BaseBean.class);
                        if (null != baseBean) {
                            ToastUtil.show(getContext(), baseBean.getCode() == 1 ? "删除成功" : baseBean.getMsg());
                        }
                    }
                });
    }
}
