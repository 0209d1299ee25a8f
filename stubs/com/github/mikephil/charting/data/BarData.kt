// Stand-in for MPAndroidChart's bar data classes (not served by Maven Central): an entry (x, y), a
// coloured set of entries and the chart data holding the sets. Written from their callers.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class BarEntry(val x: Float, val y: Float)

class BarDataSet(private val entries: List<BarEntry>, override val label: String) : IBarDataSet {
    /**
     * Light blue in MPAndroidChart; grey here.
     */
    override var color = Color.GRAY
    override var valueTextSize = 10f
    override val entryCount get() = entries.size

    override fun getEntryForIndex(index: Int) = entries[index]
}

class BarData(val dataSets: List<IBarDataSet>)
