/*
 * Sets RecordActivity's viewModel field directly, so that field must stay public.
 */
package com.dh.oxcalendar.ui.record;

public final class RecordViewModelInjector {
    public static void injectViewModel(RecordActivity activity, RecordViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
