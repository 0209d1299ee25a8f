package androidx.databinding;

import android.view.View;

import app.databinding.ProgressDialogBindingImpl;

import com.dh.oxcalendar.R;

/**
 * What the data-binding compiler generates for a build: DataBindingUtil creates this class and
 * asks it for the binding of each data-binding layout (root tag "layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // one case per data-binding layout: the layout id picks the binding class, the root tag
        // must match
        if (layoutId == R.layout.activity_ads_remove && "layout/activity_ads_remove_0".equals(tag)) {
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
