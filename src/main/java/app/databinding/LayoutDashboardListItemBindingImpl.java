/*
 * Fills a dashboard chart card from a ChartData and sends its next and previous button clicks to a
 * DashboardViewModel. Setters and the observed RecordInfo mark bits in mDirtyFlags and request a
 * rebind. executeBindings then rereads only what the bits call for. When chartData changes or on a
 * full rebind, it rereads the card's strings and chart. Whenever the info object or its title may
 * have changed, it rereads the footer title. The RecordInfo from chartData.getInfo() is
 * re-registered on every pass that reads it, and click listeners are attached only on the full
 * rebind that the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import com.dh.oxcalendar.R;
import com.dh.oxcalendar.ui.ViewBindings;
import calendar2.ChartData;
import calendar2.RecordInfo;
import app.ui.list.DashboardViewModel;

/**
 * Dirty bits: 0x1 info RecordInfo notified all properties, 0x2 chartData, 0x4 viewModel, 0x8 info
 * title property, 0x10 full rebind.
 */
public class LayoutDashboardListItemBindingImpl extends LayoutDashboardListItemBinding implements ClickListenerImpl.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four layout containers have ids but no bindings; this map places them in slots 14 to
        // 17 of the bindings array.
        sViewsWithIds.put(R.id.leftContainer, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.rightContainer, 16);
        sViewsWithIds.put(R.id.buttonContainer, 17);
    }
    /**
     * mboundView5 to mboundView8 are text views with no id field; they show the up rate, the down
     * rate and their two totals.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * mCallback40 carries source id 2 and goes on previousButton. mCallback41 carries source id 1
     * and goes on nextButton. onClick dispatches on that id.
     */
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x10 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutDashboardListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, bound views at 1 to 13 and containers at 14 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the RecordInfo from chartData.getInfo().
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (com.github.mikephil.charting.charts.BarChart) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            );
        this.chart.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.previousButton.setTag(null);
        this.summaryText.setTag(null);
        // The root and the four unnamed text views have no field in the base class, so they are
        // taken from their slots here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.firstText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        mCallback40 = new ClickListenerImpl(this, 2);
        mCallback41 = new ClickListenerImpl(this, 1);
        // Sets 0x10, so the first pass reads everything and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bits already pending from setters fold into the full
            // rebind, which covers every block anyway.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 routes to setChartData and 16 to setViewModel; other ids return false.
        if (7 == variableId) {
            setChartData((ChartData) variable);
        } else if (16 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChartDataInfo((RecordInfo) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed and sets 0x1; 15 is the title property and sets 0x8;
     * any other property is ignored.
     */
    private boolean onChangeChartDataInfo(RecordInfo ChartDataInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setChartData(@Nullable ChartData chartData) {
        // Sets 0x2. On the next pass this rereads every string and moves the observer to the new
        // data's info object.
        this.mChartData = chartData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        // Sets 0x4, which no view block checks; the view model is used only in onClick, where it
        // is read at click time.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a skipped read leaves them null. Each one is written to a view
        // only under the same mask that read it.
        java.lang.String chartDataUpRate = null;
        java.lang.String chartDataStatusLabel = null;
        java.lang.String chartDataDownRateTotal = null;
        java.lang.String chartDataUpRateTotal = null;
        java.lang.String chartDataTitle = null;
        java.lang.String chartDataStatusColor = null;
        java.lang.String chartDataDownRate = null;
        java.lang.String chartDataGoalText = null;
        java.lang.String chartDataDday = null;
        RecordInfo chartDataInfo = null;
        java.lang.String chartDataInfoTitle = null;
        java.lang.String chartDataPercentColor = null;
        java.lang.String chartDataPeriod = null;
        ChartData chartData = mChartData;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10: anything that can change the info title. A viewModel
        // change, 0x4, skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {
                // 0x12 is chartData or full rebind; only these reread the card's strings, not an
                // info property change.
                if ((dirtyFlags & 0x12L) != 0) {
                    // A null chartData leaves every string null, so the text views are cleared and
                    // bindBarChart receives null.
                    if (chartData != null) {
                        // read chartData.upRate
                        chartDataUpRate = chartData.getUpRate();
                        // read chartData.downRate
                        chartDataDownRate = chartData.getDownRate();
                        // read chartData.statusLabel
                        chartDataStatusLabel = chartData.getStatusLabel();
                        // read chartData.period
                        chartDataPeriod = chartData.getPeriod();
                        // read chartData.percentColor
                        chartDataPercentColor = chartData.getPercentColor();
                        // read chartData.statusColor
                        chartDataStatusColor = chartData.getStatusColor();
                        // read chartData.upRateTotal
                        chartDataUpRateTotal = chartData.getUpRateTotal();
                        // read chartData.title
                        chartDataTitle = chartData.getTitle();
                        // read chartData.downRateTotal
                        chartDataDownRateTotal = chartData.getDownRateTotal();
                        // read chartData.goalText
                        chartDataGoalText = chartData.getGoalText();
                        // read chartData.dday
                        chartDataDday = chartData.getDday();
                    }
                }


                // Take a title change, which sets 0x8. Since 0x8 & 0x1b is 8, this info read and
                // the footer text run. Since 0x8 & 0x12 is 0, the chart and the other texts are
                // left alone.
                if (chartData != null) {
                    // read chartData.info
                    chartDataInfo = chartData.getInfo();
                }
                // Registers on the current info object, so replacing chartData moves the
                // observer; null stops observing.
                updateRegistration(0, chartDataInfo);


                // A null info, whether from a null chartData or none inside it, leaves the footer
                // text null.
                if (chartDataInfo != null) {
                    // read chartData.info.title
                    chartDataInfoTitle = chartDataInfo.getTitle();
                }
        }
        // bindBarChart receives the whole ChartData, null included, rather than any single field.
        if ((dirtyFlags & 0x12L) != 0) {

            // dday fills titleText, goalText fills summaryText, and percentColor and statusColor
            // are used as text colours.
            ViewBindings.bindBarChart(this.chart, chartData);
            TextViewBindingAdapter.setText(this.titleText, chartDataDday);
            TextViewBindingAdapter.setText(this.subtitleText, chartDataPeriod);
            TextViewBindingAdapter.setText(this.summaryText, chartDataGoalText);
            ViewBindings.setTextColorString(this.summaryText, chartDataPercentColor);
            TextViewBindingAdapter.setText(this.mboundView5, chartDataUpRate);
            TextViewBindingAdapter.setText(this.mboundView6, chartDataDownRate);
            TextViewBindingAdapter.setText(this.mboundView7, chartDataUpRateTotal);
            TextViewBindingAdapter.setText(this.mboundView8, chartDataDownRateTotal);
            TextViewBindingAdapter.setText(this.firstText, chartDataTitle);
            TextViewBindingAdapter.setText(this.valueText, chartDataStatusLabel);
            ViewBindings.setTextColorString(this.footerText, chartDataStatusColor);
        }
        // The listeners never change, so they are set only on the full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nextButton.setOnClickListener(mCallback41);
            this.previousButton.setOnClickListener(mCallback40);
        }
        // footerText gets its colour in the block above and its text here, so a title change alone
        // refreshes only the text.
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.footerText, chartDataInfoTitle);
        }
    }

    /**
     * Reads chartData at click time so the view model receives the card's current data; no view
     * model means the buttons do nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, so a click after setChartData sends the new data;
        // chartData may be null.
        ChartData chartData = mChartData;
        DashboardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 1, nextButton, passes the card's data to requestUpdate.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestUpdate(chartData);
                }
                break;
            }
            // Source 2, previousButton, passes the card's data to requestDelete.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestDelete(chartData);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x4 alone still reports pending, even though its pass writes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
