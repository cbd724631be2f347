package com.ralnelin.kredreader.read.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.animation.doOnEnd
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ChapterProvider
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.entity.TextPage
import com.ralnelin.kredreader.read.utils.invisible
import com.ralnelin.kredreader.read.utils.visible
import kotlin.math.abs

/** The reading surface: the current page, tap zones, swipes, page-turn animations, auto paging, long-press selection. */
class ReadView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val curPage = PageView(context)
    private val animPage = PageView(context) // shows the page being left during a turn
    private val content get() = curPage.binding.contentTextView
    var callBack: CallBack? = null
    private var animator: ValueAnimator? = null
    var isAutoPage = false
        private set
    private val autoPage = Runnable { if (turnPage(true)) startAutoPage() else stopAutoPage() }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val p = toContent(e.x, e.y)
            if (AppConfig.textSelectAble && content.selectWordAt(p.x, p.y)) callBack?.onTextSelected()
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1 ?: return false).x
            if (abs(dx) > abs(e2.y - e1.y)) turnPage(dx < 0)
            return true
        }
    })

    init {
        detector.setOnDoubleTapListener(null) // quick taps each turn a page
        addView(animPage)
        addView(curPage)
        animPage.invisible()
        content.onSizeChange = { w, h -> if (ChapterProvider.upViewSize(w, h)) ReadBook.loadContent() }
        upStyle()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private fun onTap(x: Float, y: Float) {
        if (content.selStart >= 0) {
            callBack?.onCancelSelect()
            return
        }
        val col = (x * 3 / width).toInt().coerceIn(0, 2)
        val row = (y * 3 / height).toInt().coerceIn(0, 2)
        val action = when {
            row == 1 && col == 1 -> 0
            col == 0 -> intArrayOf(AppConfig.clickActionTL, AppConfig.clickActionML, AppConfig.clickActionBL)[row]
            col == 2 || row == 2 -> 1
            else -> 2
        }
        when (action) {
            0 -> callBack?.clickCenter()
            1 -> turnPage(true)
            2 -> turnPage(false)
        }
    }

    /** Moves one page and draws the turn with the chosen animation; false at the book's start or end. */
    fun turnPage(next: Boolean): Boolean {
        animator?.end()
        val old = curPage.textPage
        if (!(if (next) ReadBook.moveToNextPage() else ReadBook.moveToPrevPage())) {
            Toast.makeText(context, if (next) R.string.no_next_page else R.string.no_prev_page, Toast.LENGTH_SHORT).show()
            return false
        }
        animate(next, old)
        return true
    }

    private fun animate(next: Boolean, old: TextPage?) {
        val anim = ReadBookConfig.pageAnim
        if (anim == 4) return
        animPage.setContent(old)
        animPage.visible()
        val top = if (next) animPage else curPage // the page that moves over the other one
        top.bringToFront()
        top.pivotX = 0f
        val w = width.toFloat()
        val h = height.toFloat()
        val sign = if (next) -1 else 1
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val f = it.animatedValue as Float
                val away = if (next) f else 1 - f // how far the top page is off the screen
                when (anim) {
                    0 -> top.translationX = -w * away
                    1 -> {
                        animPage.translationX = sign * w * f
                        curPage.translationX = -sign * w * (1 - f)
                    }
                    2 -> top.rotationY = -90f * away
                    3 -> {
                        animPage.translationY = sign * h * f
                        curPage.translationY = -sign * h * (1 - f)
                    }
                }
            }
            doOnEnd {
                listOf(curPage, animPage).forEach { v ->
                    v.translationX = 0f
                    v.translationY = 0f
                    v.rotationY = 0f
                }
                animPage.invisible()
            }
            start()
        }
    }

    fun upContent() {
        curPage.setContent(ReadBook.curPage())
    }

    fun upStyle() {
        curPage.upStyle()
        animPage.upStyle()
    }

    fun upTime(time: String) = listOf(curPage, animPage).forEach { it.upTime(time) }

    fun upBattery(level: Int) = listOf(curPage, animPage).forEach { it.upBattery(level) }

    fun startAutoPage() {
        isAutoPage = true
        removeCallbacks(autoPage)
        postDelayed(autoPage, AppConfig.autoReadSpeed * 1000L)
    }

    fun stopAutoPage() {
        isAutoPage = false
        removeCallbacks(autoPage)
    }

    val selectedText: String get() = content.selectedText

    fun cancelSelect() = content.select(-1, -1)

    private fun contentOffset(): PointF {
        val p = PointF()
        var v: View = content
        while (v !== this) {
            p.offset(v.left + v.translationX, v.top + v.translationY)
            v = v.parent as View
        }
        return p
    }

    private fun toContent(x: Float, y: Float): PointF = contentOffset().let { PointF(x - it.x, y - it.y) }

    /** The selection's start and end points in this view's coordinates. */
    fun selectionPoints(): Pair<PointF, PointF> {
        val o = contentOffset()
        val start = content.pointOf(content.selStart).apply { offset(o.x, o.y) }
        val end = content.pointOf(content.selEnd, true).apply { offset(o.x, o.y) }
        return start to end
    }

    /** A dragged cursor moves the selection's start or end to (x, y) of this view. */
    fun moveSelection(start: Boolean, x: Float, y: Float) {
        val p = toContent(x, y)
        val pos = content.offsetAt(p.x, p.y)
        if (pos < 0) return
        if (start) content.select(pos, content.selEnd) else content.select(content.selStart, pos + 1)
    }

    interface CallBack {
        fun clickCenter()
        fun onTextSelected()
        fun onCancelSelect()
    }
}
