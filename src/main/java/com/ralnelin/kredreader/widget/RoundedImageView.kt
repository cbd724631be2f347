/*
 * Draws an image clipped to a rounded rectangle whose corner radius comes from the cornerRadius
 * XML attribute, read once at construction.
 */
package com.ralnelin.kredreader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralnelin.kredreader.R

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        // 获取自定义属性 cornerRadius
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView).apply {
                // The default is 0, so without the attribute the corners stay square.
                cornerRadius = getDimension(R.styleable.RoundedImageView_cornerRadius, 0f)
                recycle()
            }
        }
    }
    /**
     * The clip is applied before the parent draws, so the parent's image drawing is confined to
     * the rounded path.
     */
    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        // The path is rebuilt on every draw from the current size, so the clip follows layout
        // changes; for a 100x100 view with radius 16 the clip is a 100x100 rectangle with 16px
        // corner arcs.
        path.reset()
        path.addRoundRect(
            0f,
            0f,
            width,
            height,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )

        // 使用 Canvas.clipPath 裁剪
        canvas.clipPath(path)

        // 调用父类绘制
        super.onDraw(canvas)
    }
}
