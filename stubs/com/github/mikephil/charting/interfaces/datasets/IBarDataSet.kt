// Stand-in for MPAndroidChart's IBarDataSet (not served by Maven Central): what a BarChart reads
// from one set of bars when it draws them. Written from its callers.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.BarEntry

interface IBarDataSet {
    val label: String
    val color: Int
    /** In dp; 0 or less draws no value texts. */
    val valueTextSize: Float
    val entryCount: Int
    fun getEntryForIndex(index: Int): BarEntry
}
