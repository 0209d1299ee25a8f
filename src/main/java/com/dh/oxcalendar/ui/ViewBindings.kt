@file:JvmName("ViewBindings")

package com.dh.oxcalendar.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarListAdapter
import app.ui.list.DashboardAdapter
import calendar2.ChartData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.text.SimpleDateFormat
import java.util.Locale
import today.TodayAdapter

// RecyclerView 아이템 설정을 위한 데이터 바인딩 함수
fun <T> setAdapterItems(view: RecyclerView, list: List<T>?) {
    // A null list leaves the current items unchanged, and an adapter that is not one of the three
    // listed types is skipped rather than cast.
    list?.let {
        // 지원하는 어댑터일 때만 목록을 전달
        val adapter = when (view.adapter) {
            is TodayAdapter -> view.adapter
            is DashboardAdapter -> view.adapter
            is CalendarListAdapter -> view.adapter
            else -> return
        }
        (adapter as ListAdapter<T, *>).submitList(it)
    }
}

// BarChart에 데이터를 바인딩하는 함수
fun bindBarChart(
    chartView: BarChart,
    chartData: ChartData
) {
    val info = chartData.info

    // 차트 일반 설정
    chartView.run {
        setScaleEnabled(false) // 사용자가 차트를 확대/축소하는 것을 비활성화
        description = Description().apply { text = "" } // 차트 설명
        animateY(1000) // 1초 애니메이션
        legend.isEnabled = false // 범례 비활성화
    }

    // x축
    chartView.xAxis.run {
        position = XAxis.XAxisPosition.BOTTOM // x축을 아래에 배치
        setCenterAxisLabels(true) // 막대의 가운데에 축 레이블 설정
        setDrawAxisLine(false)
        setDrawGridLines(false) // x축 그리드 비활성화
        setDrawLabels(false) // x축 레이블 비활성화
        setDrawLimitLinesBehindData(false)
    }

    // y축
    chartView.axisRight.isEnabled = false // 우측 y축 비활성화
    chartView.axisLeft.run {
        // The axis is fixed to the range 0 to 100, so both bars are drawn as percentages on the
        // same scale whatever their values are.
        axisMaximum = 100f
        axisMinimum = 0f
        setDrawTopYLabelEntry(false)
        setDrawZeroLine(true)
        setDrawLimitLinesBehindData(false)
        setDrawLabels(false) // y축 레이블 비활성화
        setDrawAxisLine(false)
        setDrawGridLines(false)
    }

    // Set data
    val entries1 = arrayListOf(BarEntry(1f, info.goal.toFloat()))
    val entries2 = arrayListOf(BarEntry(2f, chartData.percent))
    val dataSets: MutableList<IBarDataSet> = ArrayList()
    dataSets.add(BarDataSet(entries1, "").apply {
        color = Color.parseColor("#DE888888"); valueTextSize = 10f
    })
    dataSets.add(BarDataSet(entries2, "").apply {
        color = Color.parseColor("#DE00FF00"); valueTextSize = 10f
    })
    chartView.data = BarData(dataSets)
    // The chart is told its data changed after the new BarData is set, so it recalculates from the
    // new values.
    chartView.notifyDataSetChanged()
}


// TextView의 텍스트를 Int로 읽는 함수
fun parseIntText(view: TextView): Int = view.text.toString().toInt()

// TextView의 텍스트를 Int 타입으로 설정하는 바인딩
fun setIntText(view: TextView, value: Int) {
    // The text is set only when it differs, so writing the bound value back does not restart the
    // text watcher and its two-way update.
    if (view.text.toString() != value.toString()) {
        view.text = value.toString() // 텍스트 값 설정
    }
}

// ImageView의 리소스 ID를 설정하는 바인딩
fun setImageResourceId(view: ImageView, resId: Int) {
    view.setImageResource(resId) // 리소스 ID를 이용하여 이미지 설정
}

// TextView의 글자 색상을 설정하는 바인딩 함수
fun setTextColorString(textView: TextView, textColorString: String) {
    textView.setTextColor(Color.parseColor(textColorString)) // Parse the color string to set the text color
}

// View의 배경 리소스 ID를 설정하는 바인딩
fun setBackgroundResourceId(view: View, resId: Int) {
    view.setBackgroundResource(resId) // 배경 리소스 설정
}

// 주어진 타임스탬프를 기반으로 날짜 문자열을 설정하는 함수
fun setDateText(view: TextView, timestamp: Long) {
    val simpleDateFormat = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())
    val formattedDate = simpleDateFormat.format(timestamp)
    view.text = formattedDate // 텍스트뷰 텍스트 설정
}

// 주어진 타임스탬프를 기반으로 시간 문자열을 설정하는 함수
fun setTimeText(view: TextView, timestamp: Long) {
    // Formats the time as a 24-hour clock, so 14:05 appears as "14시 05분의 기록".
    val formattedDate = SimpleDateFormat("HH시 mm분의 기록", Locale.getDefault()).format(timestamp)
    view.text = formattedDate // 형식을 적용한 날짜 문자열 설정
}

// 텍스트 변화가 있을 때 콜백을 추가하는 함수
fun bindTextWatcher(view: EditText, textAttrChanged: InverseBindingListener) {
    view.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A non-numeric or empty entry, including one the user has just cleared, stops here
            // without notifying the binding, so the bound value keeps its last valid number.
            val number = try {
                sequence.toString().toInt()
            } catch (e: Exception) {
                return
            }
            if (number < 0) return
            // Typing a third digit onto "99" gives 990, so the last character is dropped and the
            // text goes back to "99"; the setText call runs this watcher again with a valid value,
            // and that pass notifies the binding.
            if (number > 100) {
                // 100을 넘으면 마지막 글자를 지움
                val text = sequence.toString().let { it.slice(0..it.length - 2) }
                view.setText(text)
                // The cursor is moved to the end because setText otherwise puts it back at the
                // start.
                view.setSelection(text.length)
                return
            }
            textAttrChanged.onChange()
        }
    })
}
