// Stand-in for XPopup 2 (com.lxj.xpopup): a RecyclerView with a vertical LinearLayoutManager and
// a one-pixel divider between rows.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {
    private DividerItemDecoration divider;

    public VerticalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Dark rows get a dark grey divider, light rows a light grey one. */
    public void setupDivider(boolean isDarkTheme) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(isDarkTheme ? 0xFF333333 : 0xFFEEEEEE);
        line.setSize(0, 1);
        if (divider != null) removeItemDecoration(divider);
        divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(line);
        addItemDecoration(divider);
    }
}
