/*
 * Measures a view's natural size with no parent limits, so its height or width can be read before
 * it has been laid out.
 */
package com.ralnelin.kredreader.util

import android.view.View

object ViewUtils {

    /**
     * @param view
     * View视图对象
     * @return 获取View视图的高度
     */
    fun getViewMeasuredHeight(view: View): Int {
        calculateViewMeasure(view)
        return view.measuredHeight
    }

    /**
     * @param view
     * View视图对象
     * @return 获取View视图的宽度
     */
    fun getViewMeasuredWidth(view: View): Int {
        calculateViewMeasure(view)
        return view.measuredWidth
    }

    /**
     * 测量View的宽高
     *
     * @param view
     * 计算View
     */
    private fun calculateViewMeasure(view: View) {
        // UNSPECIFIED in both directions lets the view report the size it wants. Each getter
        // re-measures, replacing the view's previous measured values.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED))
    }
}
