package androidx.databinding;

import android.view.View;

import app.databinding.ActivityRecordBinding;
import app.databinding.ChooseDialogBindingImpl;
import app.databinding.FragmentDashboardListBinding;
import app.databinding.FragmentInfoBinding;
import app.databinding.FragmentPageBindingImpl;
import app.databinding.FragmentRecordBinding;
import app.databinding.FragmentTodayBindingImpl;
import app.databinding.ItemInfoBindingImpl2;
import app.databinding.ItemInfoBindingImpl;
import app.databinding.MonthCardBindingImpl;
import app.databinding.ProgressDialogBindingImpl;
import app.databinding.TitleMoveItemBindingImpl;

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
            return new FragmentInfoBinding(component, view);
        } else if (layoutId == R.layout.activity_record) {
            return new ActivityRecordBinding(component, view);
        } else if (layoutId == R.layout.fragment_dashboard) {
            return new FragmentDashboardListBinding(component, view);
        } else if (layoutId == R.layout.fragment_page) {
            return new FragmentPageBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_today) {
            return new FragmentTodayBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_calendar_list_item) {
            return new ItemInfoBindingImpl2(component, view);
        } else if (layoutId == R.layout.layout_dashboard_list_item) {
            return new MonthCardBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_info_seq_change_dialog) {
            return new ChooseDialogBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_info_seq_change_dialog_item) {
            return new TitleMoveItemBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_today_list_item) {
            return new FragmentRecordBinding(component, view);
        } else if (layoutId == R.layout.layout_today_record_item) {
            return new ItemInfoBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_ads_remove) {
            return new ProgressDialogBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
