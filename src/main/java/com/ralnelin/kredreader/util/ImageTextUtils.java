/*
 * Returns a copy of a bitmap with a white strip added below it and one line of black text centred
 * in that strip. The paints and size fields are reused across calls, and the input bitmap is only
 * drawn from.
 */
package com.ralnelin.kredreader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 分享带文字的图片
 */
public class ImageTextUtils {

    private Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//绘制新位图所需的画笔
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);;//设置文本画笔

    private Bitmap mNewBitmap;

    private int mBitmapWidth;
    private int mBitmapHeight;
    private String mText;//文本内容
    private int mTextSize; //字体大小
    private int mPadding;

    /**
     * 绘制文字到图像上，调用此方法，生成新的位图
     *
     * @param curBitmap 当前图像位图
     * @param text      要添加的文字
     * @return
     */
    public Bitmap drawTextToBitmap(Context context,Bitmap curBitmap, String text) {
        mPadding = DisplayUtil.dip2px(context, 10);
        mTextSize = DisplayUtil.dip2px(context, 6);
        mBitmapWidth = curBitmap.getWidth();
        mBitmapHeight = curBitmap.getHeight();
        // The strip holds padding above and below the text size: if dip2px returns 20 and 12, a
        // 300x400 image becomes 300x452.
        int mNewBitmapHeight = mPadding*2 +mTextSize +mBitmapHeight;
        mNewBitmap = Bitmap.createBitmap(mBitmapWidth, mNewBitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mNewBitmap);
        canvas.drawBitmap(curBitmap, 0, 0, mBitmapPaint);

        mTextPaint.setColor(Color.WHITE);
        canvas.drawRect(0,mBitmapHeight,mBitmapWidth,mNewBitmapHeight,mTextPaint);

        mTextPaint.setColor(Color.BLACK); // 画笔颜色
        mTextPaint.setTextSize(mTextSize); // 字体大小

        // 计算居中的x,y 坐标，保证文字居中
        Rect bounds = new Rect();
        text.substring(text.length());
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
        // x centres the measured text width, and the baseline sits half the text height below the
        // top padding, so with the numbers above and text 10 pixels tall, y = 400 + 20 + 5 = 425.
        canvas.drawText(text, mBitmapWidth/2-bounds.width()/2, mBitmapHeight+mPadding+bounds.height()/2, mTextPaint);

        canvas.save();
        canvas.restore();

        return mNewBitmap;
    }
}
