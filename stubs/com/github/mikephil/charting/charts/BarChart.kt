// Stand-in for MPAndroidChart's BarChart (not served by Maven Central): a View, usable in layout XML,
// that draws one bar per entry of each data set of its BarData (x from the entry's x, height from its
// y on the left axis' scale, the set's colour) with the value texts, axes, legend and description it
// is told to show. Written from its callers.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

/**
 * This chart only draws and has no touch handling, so taps don't highlight bars and drags don't
 * pan, unlike MPAndroidChart's BarChart.
 */
class BarChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The description starts with empty text, so none is drawn until one is set, unlike
     * MPAndroidChart, whose default description reads "Description Label".
     */
    var description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var data: BarData? = null
        set(value) {
            field = value
            invalidate()
        }

    // Share of each bar's height drawn; animateY runs it from 0 to 1.
    private var phaseY = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val plot = RectF()

    // The stand-in has no touch zoom, so there is nothing to switch off.
    fun setScaleEnabled(enabled: Boolean) {}

    fun notifyDataSetChanged() = invalidate()

    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                phaseY = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets ?: return
        val entries = sets.flatMap { set -> List(set.entryCount) { set.getEntryForIndex(it) } }
        if (entries.isEmpty()) return
        val dp = resources.displayMetrics.density
        val text = 10 * dp
        val onTop = xAxis.position == XAxis.XAxisPosition.TOP
        val xLabelRoom = if (xAxis.isEnabled && xAxis.labelsShown) 1.5f * text else 0f
        val legendRoom = if (legend.isEnabled) 1.5f * text else 0f
        plot.set(
            paddingLeft + yLabelRoom(axisLeft, text),
            paddingTop + (if (onTop) xLabelRoom else 0f) + sets.maxOf { it.valueTextSize }.coerceAtLeast(0f) * dp + 4 * dp,
            width - paddingRight - yLabelRoom(axisRight, text),
            height - paddingBottom - (if (onTop) 0f else xLabelRoom) - legendRoom
        )
        if (plot.width() <= 0 || plot.height() <= 0) return
        paint.strokeWidth = dp
        paint.textSize = text
        val ys = entries.map { it.y }
        drawYAxis(canvas, axisLeft, ys, plot.left, Paint.Align.RIGHT, text)
        drawYAxis(canvas, axisRight, ys, plot.right, Paint.Align.LEFT, text)

        val xMin = entries.minOf { it.x } - BAR_WIDTH / 2
        val xMax = entries.maxOf { it.x } + BAR_WIDTH / 2
        fun px(x: Float) = plot.left + (x - xMin) / (xMax - xMin) * plot.width()
        if (xAxis.isEnabled) {
            val y = if (onTop) plot.top else plot.bottom
            paint.color = Color.GRAY
            paint.textAlign = Paint.Align.CENTER
            if (xAxis.axisLineShown) canvas.drawLine(plot.left, y, plot.right, y, paint)
            for (x in entries.map { it.x }.distinct()) {
                if (xAxis.gridLinesShown) canvas.drawLine(px(x), plot.top, px(x), plot.bottom, paint)
                if (xAxis.labelsShown) canvas.drawText(format(x), px(x), if (onTop) paddingTop + text else y + 1.2f * text, paint)
            }
        }

        val (low, high) = axisLeft.range(ys)
        fun py(y: Float) = plot.bottom - (y.coerceIn(low, high) - low) / (high - low) * plot.height()
        val base = py(0f)
        paint.textAlign = Paint.Align.CENTER
        for (set in sets) {
            for (i in 0 until set.entryCount) {
                val entry = set.getEntryForIndex(i)
                val top = minOf(py(entry.y * phaseY), base)
                paint.color = set.color
                canvas.drawRect(px(entry.x - BAR_WIDTH / 2), top, px(entry.x + BAR_WIDTH / 2), maxOf(py(entry.y * phaseY), base), paint)
                if (set.valueTextSize > 0) {
                    paint.color = Color.BLACK
                    paint.textSize = set.valueTextSize * dp
                    canvas.drawText(format(entry.y), px(entry.x), top - 4 * dp, paint)
                }
            }
        }

        paint.textSize = text
        if (legend.isEnabled) {
            var x = paddingLeft.toFloat()
            val y = height - paddingBottom - text / 2
            paint.textAlign = Paint.Align.LEFT
            for (set in sets) {
                paint.color = set.color
                canvas.drawRect(x, y - 0.8f * text, x + 0.8f * text, y, paint)
                paint.color = Color.BLACK
                canvas.drawText(set.label, x + text, y, paint)
                x += 2 * text + paint.measureText(set.label)
            }
        }
        if (description.isEnabled && description.text.isNotEmpty()) {
            paint.color = Color.BLACK
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(description.text, width - paddingRight - 4 * dp, height - paddingBottom - 4 * dp, paint)
        }
    }

    private fun yLabelRoom(axis: YAxis, text: Float) = if (axis.isEnabled && axis.labelsShown) 3 * text else 0f

    /** Grid lines and labels at six even steps of the axis' own range, its zero line and axis line. */
    private fun drawYAxis(canvas: Canvas, axis: YAxis, ys: List<Float>, x: Float, align: Paint.Align, text: Float) {
        if (!axis.isEnabled) return
        val (low, high) = axis.range(ys)
        paint.color = Color.GRAY
        paint.textAlign = align
        for (step in 0..Y_STEPS) {
            val y = plot.bottom - plot.height() * step / Y_STEPS
            if (axis.gridLinesShown) canvas.drawLine(plot.left, y, plot.right, y, paint)
            if (axis.labelsShown && (step < Y_STEPS || axis.topLabelShown)) {
                val labelX = if (align == Paint.Align.LEFT) x + text / 2 else x - text / 2
                canvas.drawText(format(low + (high - low) * step / Y_STEPS), labelX, y + text / 3, paint)
            }
        }
        if (axis.zeroLineShown && 0f in low..high) {
            val y = plot.bottom - (0 - low) / (high - low) * plot.height()
            canvas.drawLine(plot.left, y, plot.right, y, paint)
        }
        if (axis.axisLineShown) canvas.drawLine(x, plot.top, x, plot.bottom, paint)
    }

    private fun format(value: Float) =
        if (value == value.toInt().toFloat()) value.toInt().toString() else "%.1f".format(value)

    private companion object {
        // This is one fixed width in x units for every set, whereas MPAndroidChart's BarData has a
        // settable bar width that is 0.85 by default.
        const val BAR_WIDTH = 0.8f
        const val Y_STEPS = 5
    }
}
