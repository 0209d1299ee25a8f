/*
 * Maps a layout resource id to the generated binding class that wraps a view inflated from that
 * layout. Only the single-view getDataBinder does real work. The array overload, the tag lookup
 * and the id-to-name conversion return null or 0 for every input.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ActivityRecordBindingImpl;
import app.databinding.SeqChangeDialogBindingImpl;
import app.databinding.FragmentDashboardBindingImpl;
import app.databinding.InfoFormBindingImpl;
import app.databinding.FragmentPageBindingImpl;
import app.databinding.LayoutTodayListItemBindingImpl;
import app.databinding.FragmentTodayBindingImpl;
import app.databinding.LayoutCalendarListItemBindingImpl;
import app.databinding.LayoutTodayRecordItemBindingImpl;
import app.databinding.LayoutDashboardListItemBindingImpl;
import app.databinding.ActivityAdsRemoveBindingImpl;
import app.databinding.InfoSeqChangeDialogItemBindingImpl;

import com.dh.oxcalendar.R;

/**
 * What the data-binding compiler generates for a build: DataBindingUtil creates this class and
 * asks it for the binding of each data-binding layout (root tag "layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // one case per data-binding layout: the layout id picks the binding class
        if (layoutId == R.layout.activity_info) {
            // The binding class names don't always follow the layout names. For example,
            // activity_info gives InfoFormBindingImpl and layout_info_seq_change_dialog gives
            // SeqChangeDialogBindingImpl.
            return new InfoFormBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_record) {
            return new ActivityRecordBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_dashboard) {
            return new FragmentDashboardBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_page) {
            return new FragmentPageBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_today) {
            return new FragmentTodayBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_calendar_list_item) {
            return new LayoutCalendarListItemBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_dashboard_list_item) {
            return new LayoutDashboardListItemBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_info_seq_change_dialog) {
            return new SeqChangeDialogBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_info_seq_change_dialog_item) {
            return new InfoSeqChangeDialogItemBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_today_list_item) {
            return new LayoutTodayListItemBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_today_record_item) {
            return new LayoutTodayRecordItemBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_ads_remove) {
            return new ActivityAdsRemoveBindingImpl(component, view);
        }
        // An id not listed above, such as the id of a layout without data binding, yields null
        // here instead of throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts whose binding spans several root views get no binding: every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no tag is resolved to a layout id here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No id is turned into a property name: every id gives null.
        return null;
    }
}
