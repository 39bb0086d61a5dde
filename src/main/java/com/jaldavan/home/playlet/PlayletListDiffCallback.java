/*
 * Tells the list adapter's diff which drama entries are the same item and whether their content
 * changed, comparing only albumid in both checks.
 */
package com.jaldavan.home.playlet;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.common.bean.PlayletListBean;

import java.util.Objects;

public class PlayletListDiffCallback extends DiffUtil.ItemCallback<PlayletListBean.PlayletBean> {
    @Override
    public boolean areItemsTheSame(@NonNull PlayletListBean.PlayletBean oldItem,
                                   @NonNull PlayletListBean.PlayletBean newItem) {
        // Items match when they share an albumid, so copies from a reload keep their identity.
        return Objects.equals(oldItem.getAlbumid(), newItem.getAlbumid());
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull PlayletListBean.PlayletBean oldItem,
                                      @NonNull PlayletListBean.PlayletBean newItem) {
        // Content equality also uses only albumid, so a reloaded drama with the same id but a new
        // title or cover counts as unchanged and the diff does not rebind its row.
        return Objects.equals(oldItem.getAlbumid(), newItem.getAlbumid());
    }
}
