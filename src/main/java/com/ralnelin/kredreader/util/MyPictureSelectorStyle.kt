/*
 * Builds the PictureSelector theme used by the app: a blue title bar, a white bottom bar with grey
 * and blue preview text, and a numbered selection style in the main grid and the preview. Title
 * bar, bottom bar and main style objects are each filled on their own, then attached to one
 * PictureSelectorStyle container that is returned. Every colour is resolved from the app's
 * resources through the given context, while drawables and the select text are set as resource
 * ids. Each call builds fresh objects, so callers can change the result without affecting other
 * callers.
 */
package com.ralnelin.kredreader.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralnelin.kredreader.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

class MyPictureSelectorStyle {
    companion object {
        /**
         * The context is used only to resolve colour resources through ContextCompat.getColor.
         */
        fun getPictureSelectorStyle(context: Context): PictureSelectorStyle {
            val mPictureSelectorStyle = PictureSelectorStyle()
            // 头部TitleBar 风格
            val mTitleBarStyle = TitleBarStyle()
            mTitleBarStyle.titleBackgroundColor =
                ContextCompat.getColor(context, R.color.ps_color_blue)

            // 底部NavBar 风格
            val mBottomNavBarStyle = BottomNavBarStyle()
            mBottomNavBarStyle.bottomPreviewNormalTextColor =
                ContextCompat.getColor(context, R.color.ps_color_9b)
            mBottomNavBarStyle.bottomPreviewSelectTextColor =
                ContextCompat.getColor(context, R.color.ps_color_blue)
            mBottomNavBarStyle.bottomNarBarBackgroundColor =
                ContextCompat.getColor(context, R.color.white)
            // Set as a drawable resource id rather than a resolved colour.
            mBottomNavBarStyle.bottomSelectNumResources = R.drawable.ps_demo_blue_num_selected
            mBottomNavBarStyle.bottomEditorTextColor =
                ContextCompat.getColor(context, R.color.ps_color_53575e)
            mBottomNavBarStyle.bottomOriginalTextColor =
                ContextCompat.getColor(context, R.color.ps_color_53575e)

            // 主体 风格
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.statusBarColor = ContextCompat.getColor(context, R.color.ps_color_blue)
            // Both number flags are set alongside selectBackground and previewSelectBackground,
            // which point to the number selector drawables below.
            selectMainStyle.isSelectNumberStyle = true
            selectMainStyle.isPreviewSelectNumberStyle = true
            selectMainStyle.selectBackground = R.drawable.ps_demo_blue_num_selector
            selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, R.color.white)
            selectMainStyle.previewSelectBackground = R.drawable.ps_demo_preview_blue_num_selector
            selectMainStyle.selectNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_9b)
            selectMainStyle.selectTextColor = ContextCompat.getColor(context, R.color.ps_color_blue)
            // Passes a string resource id, not literal text.
            selectMainStyle.setSelectText(R.string.ps_completed)
            // Nothing is attached before this point, so the three sub-styles can be filled in any
            // order.
            mPictureSelectorStyle.titleBarStyle = mTitleBarStyle
            mPictureSelectorStyle.bottomBarStyle = mBottomNavBarStyle
            mPictureSelectorStyle.selectMainStyle = selectMainStyle
            return mPictureSelectorStyle
        }
    }
}
