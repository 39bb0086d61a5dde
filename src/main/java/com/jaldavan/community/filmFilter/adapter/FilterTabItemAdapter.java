/*
 * Shows one row of filter options as tappable tabs and reports each tap. The caller passes the
 * options with setListData and the filter kind with setFilterType, which also resets the selected
 * key. A tap stores the tapped option's value as the selected key and rebinds every row, so only
 * the matching row is highlighted. It then posts a FilterSelectEvent with the filter kind and that
 * key on the default EventBus.
 */
package com.jaldavan.community.filmFilter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.event.FilterSelectEvent;
import com.jaldavan.community.R;
import com.jaldavan.community.filmFilter.bean.FilmFilterCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选Tab选择
 */
public class FilterTabItemAdapter extends RecyclerView.Adapter<FilterTabItemAdapter.ViewHolder> {
    private List<FilmFilterCategoryBean.KeyValueBean> mList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private int mFilterType;//筛选类型

    /**
     * Option value compared with each bean's value during binding; a null or empty key highlights
     * no row.
     */
    private String mCurrentkey = "0";//当前选中的key

    public FilterTabItemAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list itself and does not refresh the rows; a null list is read as empty by
     * getItemCount and onBindViewHolder.
     */
    public void setListData(List<FilmFilterCategoryBean.KeyValueBean> list) {
        this.mList = list;
    }

    public void setCurrentKey(String currentkey) {
        this.mCurrentkey = currentkey;
    }

    /**
     * Type 4 starts on key "1" and every other type on "0", replacing any key set earlier, so
     * setCurrentKey must be called after this to start on a different key.
     */
    public void setFilterType(int filtertype) {
        this.mFilterType = filtertype;

        //类型为4时默认选中"1"，其余默认选中"0"
        if (mFilterType == 4) {
            mCurrentkey = "1";
        } else {
            mCurrentkey = "0";
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.filter_tab_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (mList == null) {
            return;
        }
        FilmFilterCategoryBean.KeyValueBean bean = mList.get(position);
        viewHolder.tv_tab_title.setText(bean.getName());

        //根据key设置当前选中。有筛选条件选中了，则修改颜色即可。
        if (!TextUtils.isEmpty(mCurrentkey) && mCurrentkey.equals(bean.getValue())) {
            viewHolder.tv_tab_title.setTextColor(Color.parseColor("#FE8402"));
            viewHolder.tv_tab_title.setBackgroundResource(R.drawable.bg_filter_tab);
        } else {
            viewHolder.tv_tab_title.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_tab_title.setBackgroundResource(0);
        }

        //添加点击事件
        viewHolder.itemView.setOnClickListener((view) -> {
            // The tapped value becomes the key for every later bind, and it is also the key that
            // the event reports.
            mCurrentkey = bean.getValue();
            viewHolder.tv_tab_title.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_tab_title.setBackgroundResource(0);
            // Rebinding all rows moves the highlight to the tapped tab and clears it from the one
            // chosen before.
            notifyDataSetChanged();

            FilterSelectEvent filterSelectEvent = new FilterSelectEvent(mFilterType, mCurrentkey);
            EventBus.getDefault().post(filterSelectEvent);
        });
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tab_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_tab_title = itemView.findViewById(R.id.tv_tab_title);
        }
    }
}
