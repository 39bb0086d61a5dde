/*
 * Shows a creator's statistics as a line chart inside a pull-to-refresh page and switches between
 * a count series and a duration series. Setup waits until the fragment is first visible: it wires
 * refresh to the view model, shows the loading state, starts the model and styles the chart once.
 * Results come back through onDataLoadFinish, which shows either the empty or the content state,
 * caches the data in mData and draws the count series. The two tab views redraw from mData, so
 * tapping them before any data has arrived does nothing.
 */
package com.jaldavan.player.fragment;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProviders;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.bean.CreationAsDataBean;
import com.jaldavan.player.R;
import com.jaldavan.player.creationAssistant.CreationAssistantViewModel;
import com.jaldavan.player.creationAssistant.ICreationAssistantView;
import com.jaldavan.player.databinding.CreationAsFragmentLayoutBinding;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :  创作助手
 */

public class CreationAssistantFragment extends MvvmLazyFragment<CreationAsFragmentLayoutBinding, CreationAssistantViewModel> implements ICreationAssistantView {

    /**
     * Holds the last non-empty result so the tabs can redraw without reloading; it stays null
     * until a load returns data.
     */
    CreationAsDataBean mData;
    public static CreationAssistantFragment newInstance() {
        return new CreationAssistantFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.creation_as_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected CreationAssistantViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes.
        return ViewModelProviders.of(this).get(CreationAssistantViewModel.class);
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();

    }

    private void initView() {
        //设置 Header 为 经典 样式
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        //关闭加载更多
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // A pull only calls tryToRefresh; the spinner is stopped later in onDataLoadFinish, not
        // here.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());

        setLoadSir(viewDataBinding.refreshLayout);

        showLoading();
        // Loading is shown before the model starts, so the page already has a state while it waits
        // for the first result.
        viewModel.initModel();

        viewDataBinding.lineChart.setDrawBorders(false);
        YAxis leftAxis = viewDataBinding.lineChart.getAxisLeft();
        YAxis rightAxis = viewDataBinding.lineChart.getAxisRight();

        //设置图表左边的Y轴上从0开始
        leftAxis.setAxisMinimum(0);
        rightAxis.setEnabled(false);

        // Granularity 1 prevents fractional steps, which suits the integer values that are
        // plotted. The label count of 10 below is not forced, so the chart may place fewer labels.
        // The dashed grid uses 10-unit dashes and 10-unit gaps with no phase offset.
        leftAxis.setGranularity(1f);
        //设置分段数
        leftAxis.setLabelCount(10, false);
        //设置字体颜色
        leftAxis.setTextColor(getResources().getColor(R.color.alivc_common_font_gray_999));
        //设置字体大小
        leftAxis.setTextSize(12f);
        //设置网格线的颜色
        leftAxis.setGridColor(getResources().getColor(R.color.alivc_common_font_gray_999));
        //设置虚线样式
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置轴线颜色
        leftAxis.setAxisLineColor(Color.TRANSPARENT);

        Legend lineChartLegend = viewDataBinding.lineChart.getLegend();//图例
        lineChartLegend.setTextColor(Color.BLACK);//设置图例的颜色
        //上下左右排版
        lineChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        lineChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineChartLegend.setWordWrapEnabled(false);
        lineChartLegend.setEnabled(false);// 隐藏图例


        //底部描述
        Description description = new Description();
        description.setEnabled(false);//不设置描述LineChart底下会出现一条英文线
        description.setText("");
        description.setTextColor(Color.WHITE);

        viewDataBinding.lineChart.setDescription(description);

        // Animates both axes over 3000 ms each.
        viewDataBinding.lineChart.animateXY(3000, 3000);

        // 设置触摸
        viewDataBinding.lineChart.setDragEnabled(false);

        // 设置缩放
        viewDataBinding.lineChart.setScaleEnabled(false);
        viewDataBinding.lineChart.setScaleXEnabled(false);
        viewDataBinding.lineChart.setScaleYEnabled(false);

        //启用/禁用双指缩放手势
        viewDataBinding.lineChart.setPinchZoom(true);



        // In both tab handlers, the tapped tab gets the selected background and the other tab is
        // cleared. The chart is then redrawn from the cached mData, with type 0 for count and 1
        // for duration.
        viewDataBinding.countLv.setOnClickListener(view -> {
            viewDataBinding.countLv.setBackground(getActivity().getDrawable(R.drawable.data_selected_bg));
            viewDataBinding.durationLv.setBackground(null);
            if (mData != null) showLineChart(mData,0);
        });
        viewDataBinding.durationLv.setOnClickListener(view -> {
            viewDataBinding.durationLv.setBackground(getActivity().getDrawable(R.drawable.data_selected_bg));
            viewDataBinding.countLv.setBackground(null);
            if (mData != null) showLineChart(mData,1);
        });

    }

    @Override
    public void onDataLoadFinish(CreationAsDataBean data,boolean ifEmpty) {
        // Both branches stop the refresh spinner with success. Only the non-empty branch replaces
        // mData, so after an empty result the tabs still redraw the previous data.
        if (ifEmpty) {
                showEmpty();
                viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
            mData = data;
            // Binds the bean into the layout; the chart itself is filled in by code below.
            viewDataBinding.setViewModel(data);
            // A fresh load always draws the count series, even if the duration tab was selected.
            showLineChart(data,0);
        }
    }

    /**
     * Builds a single series from data.count (type 0) or data.duration (type 1) and puts the i-th
     * value at x = i. Any other type, or a null or empty list, gives an empty series. For example,
     * count [3, 7, 2] becomes the points (0,3), (1,7) and (2,2), and the x labels come from
     * data.date at the same indexes.
     */
    public void showLineChart(CreationAsDataBean data,int type) {

        List<Entry> rawEntries = new ArrayList<>();//对应坐标点的数据

        // type 0; count
        if (type==0) {
            if (!BaseTypeUtils.isListEmpty(data.count)) {
                for (int i = 0; i < data.count.size(); i++) {
                    // intValue() truncates any fractional part toward zero before plotting.
                    rawEntries.add(new Entry(i, data.count.get(i).intValue()));
                }
            }
            // type 1: duration
        } else if (type==1) {
            if (!BaseTypeUtils.isListEmpty(data.duration)) {
                for (int i = 0; i < data.duration.size(); i++) {
                    rawEntries.add(new Entry(i, data.duration.get(i).intValue()));
                }
            }
        }


        LineDataSet lineDataSet = new LineDataSet(rawEntries, "");
        //数值文字设为透明，不在线上显示
        lineDataSet.setValueTextColor(Color.TRANSPARENT);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        //设置折线的颜色
        lineDataSet.setColor(getResources().getColor(R.color.count_line_color));

        //设置 点颜色
        lineDataSet.setCircleColor(getResources().getColor(R.color.count_line_color));

        //设置线条宽度
        lineDataSet.setLineWidth(2f);

        //设置点圆的宽度
        lineDataSet.setCircleRadius(4f);
        //设置点圆的空心圆的宽度
        lineDataSet.setCircleHoleRadius(3f);

        XAxis xAxis = viewDataBinding.lineChart.getXAxis();
        //设置x坐标在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Requests one label per date without forcing the count; with granularity 1, each label
        // falls on an integer x.
        xAxis.setLabelCount(data.date.size(),false);
        xAxis.setTextColor(getResources().getColor(R.color.alivc_common_font_gray_999));
        xAxis.setTextSize(12f);
        //隐藏x轴垂直线的颜色
        xAxis.setGridColor(Color.TRANSPARENT);
        //x轴底线的样式
        xAxis.setAxisLineColor(Color.WHITE);
        // IndexAxisValueFormatter maps x index i to data.date at i, so the dates must line up with
        // the series by position.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(data.date));

        // 设置触摸
        viewDataBinding.lineChart.setDragEnabled(false);

        // 设置缩放
        viewDataBinding.lineChart.setScaleEnabled(false);
        viewDataBinding.lineChart.setScaleXEnabled(false);
        viewDataBinding.lineChart.setScaleYEnabled(false);

        //启用/禁用双指缩放手势
        viewDataBinding.lineChart.setPinchZoom(true);


        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();

        iLineDataSets.add(lineDataSet);

        LineData data1 = new LineData(iLineDataSets);
        // Replaces the chart data, and invalidate() then redraws the chart with the new series.
        viewDataBinding.lineChart.setData(data1);
        viewDataBinding.lineChart.invalidate();


    }

}
