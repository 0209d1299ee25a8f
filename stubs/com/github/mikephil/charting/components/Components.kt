// Stand-in for MPAndroidChart's chart components (not served by Maven Central): the description,
// legend and axis settings a BarChart keeps and reads when it draws. Written from its callers.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

class Description : ComponentBase() {
    /**
     * This starts empty and draws nothing. MPAndroidChart's starts as "Description Label" and
     * draws it.
     */
    var text = ""
}

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    internal var axisLineShown = true
    internal var gridLinesShown = true
    internal var labelsShown = true

    fun setDrawAxisLine(enabled: Boolean) { axisLineShown = enabled }
    fun setDrawGridLines(enabled: Boolean) { gridLinesShown = enabled }
    fun setDrawLabels(enabled: Boolean) { labelsShown = enabled }

    // The stand-in draws no limit lines (none can be added), so there is nothing to order.
    fun setDrawLimitLinesBehindData(enabled: Boolean) {}
}

class XAxis : AxisBase() {
    var position = XAxisPosition.TOP

    // The labels already sit under the centre of each bar, which is where centred labels go.
    fun setCenterAxisLabels(enabled: Boolean) {}

    enum class XAxisPosition { TOP, BOTTOM }
}

class YAxis : AxisBase() {
    // NaN: taken from the data (and 0).
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    internal var topLabelShown = true
    internal var zeroLineShown = false

    fun setDrawTopYLabelEntry(enabled: Boolean) { topLabelShown = enabled }
    fun setDrawZeroLine(enabled: Boolean) { zeroLineShown = enabled }

    /** The values shown from the bottom to the top of the chart for these y values. */
    internal fun range(ys: List<Float>): Pair<Float, Float> {
        val low = if (axisMinimum.isNaN()) minOf(0f, ys.min()) else axisMinimum
        val high = if (axisMaximum.isNaN()) maxOf(0f, ys.max()) else axisMaximum
        return low to if (high > low) high else low + 1f
    }
}
