package com.dh.oxcalendar.ui;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view model is injected before its view is created.
 */
public abstract class ViewModelFragment extends Fragment {
    /**
     * Returns the view model that the fragment component's inject call set.
     */
    public abstract BaseViewModel getViewModel();
}
