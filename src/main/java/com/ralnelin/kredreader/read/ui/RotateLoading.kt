package com.ralnelin.kredreader.read.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralnelin.kredreader.R

/** Loading indicator: two arcs turning while the view is shown (styleable RotateLoading). */
class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val speed: Int
    private val bounds = RectF()
    private var angle = 10f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading)
        paint.color = a.getColor(R.styleable.RotateLoading_loading_color, context.getColor(R.color.main_color))
        paint.strokeWidth = a.getDimension(R.styleable.RotateLoading_loading_width, resources.displayMetrics.density * 4)
        speed = a.getInt(R.styleable.RotateLoading_loading_speed, 10)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 90f, false, paint)
        canvas.drawArc(bounds, angle + 180, 90f, false, paint)
        angle = (angle + speed) % 360
        if (isShown) postInvalidateOnAnimation()
    }
}
