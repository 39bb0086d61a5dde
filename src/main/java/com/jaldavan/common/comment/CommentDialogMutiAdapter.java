/*
 * Binds a mixed comment list into one RecyclerView. The constructor maps each item type to its
 * layout and registers the clickable child ids. convert() tags those children with the row type,
 * casts the item to its bean by type, and passes both comment kinds to bindComment(), because
 * their layouts share the same view ids. Type 3 only sets its count text, and type 4 gets nothing
 * but the tag.
 */
package com.jaldavan.common.comment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.R;
import com.jaldavan.common.comment.bean.CommentMoreBean;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.comment.bean.SecondLevelBean;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.TimeUtil;

import java.util.List;

/**
 * The comment list: type 1 a top-level comment, 2 a reply, 3 the "more replies" row, 4 the
 * empty row. Each clickable child (rl_group: the row, ll_like: the like button) carries its row's
 * type as its tag, which the click listener switches on.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_comment_new);
        addItemType(2, R.layout.item_comment_child_new);
        addItemType(3, R.layout.item_comment_more);
        addItemType(4, R.layout.item_comment_empty);
        // Clicks on these ids go to the adapter's child-click listener, which tells rows apart by
        // the tag set in convert().
        addChildClickViewIds(R.id.rl_group, R.id.ll_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        int type = item.getItemType();
        // Every layout, including the more and empty rows, needs an rl_group view, because getView
        // on a missing id fails here.
        holder.getView(R.id.rl_group).setTag(type);
        // Only comment rows have a like button, so ll_like is looked up and tagged only for types
        // 1 and 2.
        if (type == 1 || type == 2) {
            holder.getView(R.id.ll_like).setTag(type);
        }
        if (type == 1) {
            // The cast holds only while type 1 comes from FirstLevelBean; any other class
            // reporting 1 throws ClassCastException here.
            FirstLevelBean bean = (FirstLevelBean) item;
            bindComment(holder, bean.getHeadImg(), bean.getUserName(), bean.getContent(), bean.getCreateTime(), bean.getLikeCount(), bean.getIsLike());
        } else if (type == 2) {
            SecondLevelBean bean = (SecondLevelBean) item;
            // A reply to a reply gets a prefix: isReply 1, replyUsername "Tom" and content "ok"
            // show as "回复 Tom：ok". Any other isReply shows the content alone.
            String content = bean.getIsReply() == 1 ? "回复 " + bean.getReplyUsername() + "：" + bean.getContent() : bean.getContent();
            bindComment(holder, bean.getHeadImg(), bean.getUserName(), content, bean.getCreateTime(), bean.getLikeCount(), bean.getIsLike());
        } else if (type == 3) {
            // A totalCount of 12 shows as "展开12条回复". Type 4 falls past every branch with nothing
            // bound.
            holder.setText(R.id.tv_more, "展开" + ((CommentMoreBean) item).getTotalCount() + "条回复");
        }
    }

    /**
     * Fills the views both comment layouts share. The avatar loads as a circle, with
     * R.drawable.avatar as its placeholder.
     */
    private void bindComment(BaseViewHolder holder, String headImg, String userName, String content, long createTime, long likeCount, int isLike) {
        GlideUtil.loadCircle((ImageView) holder.getView(R.id.iv_header), R.drawable.avatar, headImg);
        holder.setText(R.id.tv_user_name, userName);
        holder.setText(R.id.tv_content, content);
        // createTime is handed to TimeUtil as the raw long from the bean.
        holder.setText(R.id.tv_time, TimeUtil.getTimeFormatText(createTime));
        TextView like = holder.getView(R.id.tv_like_count);
        like.setText(String.valueOf(likeCount));
        // The selected flag carries the like state: isLike 1 selects the view and any other value
        // clears it, so a recycled row never keeps the previous row's state.
        like.setSelected(isLike == 1);
    }
}
