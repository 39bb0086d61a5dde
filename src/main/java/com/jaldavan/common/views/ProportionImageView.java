/*
 * An image view that keeps a fixed height-to-width ratio while measuring. The ratio comes from the
 * proportHeight and proportWidth XML attributes, or from setProport. When the ratio is zero or
 * less, the view measures normally. Otherwise onMeasure forces one dimension to an exact size
 * derived from the other.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.jaldavan.common.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Description: 比例ImageView
 */
public class ProportionImageView extends ShapeableImageView {

    /**
     * Height divided by width; 0 means no ratio.
     */
    private float mProport = 0F;

    /**
     * Code-only construction skips init, so the ratio stays 0 until setProport is called.
     */
    public ProportionImageView(Context context) {
        super(context);
    }

    public ProportionImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public ProportionImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs){
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProportionImageView);
            int height = typedArray.getInteger(R.styleable.ProportionImageView_proportHeight, 0);
            int width = typedArray.getInteger(R.styleable.ProportionImageView_proportWidth, 0);
            // For example, proportHeight 9 and proportWidth 16 give 9 / 16 = 0.5625. A width of
            // zero or less leaves the ratio at 0, which also avoids dividing by zero.
            if(width > 0){
                mProport = (height * 1F) / width;
            }

            typedArray.recycle();

        }catch (Throwable e){
            e.printStackTrace();
            // Any failure while reading the attributes falls back to normal measurement.
            mProport = 0f;
        }
    }


    public void setProport(float proport) {
        // Only the field changes, so the new ratio applies at the next measure pass.
        this.mProport = proport;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(mProport <= 0F){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When the width spec carries no size, the width is taken from the height divided by the same
        // ratio.
        if(width == 0){
            // With a ratio of 0.5625 and a height of 225, the width becomes 225 / 0.5625 = 400.
            int height = (int) (MeasureSpec.getSize(heightMeasureSpec) / mProport);
            super.onMeasure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), heightMeasureSpec);

            return;
        }

        // With a ratio of 0.5625 and a width of 400, the height is fixed at exactly 225, whatever
        // height mode the parent gave.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mProport);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
