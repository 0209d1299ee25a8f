/*
 * Assigns a view model straight into an InfoListFragment's public field.
 */
package app.ui.list;

public final class ViewModelInjector {
    public static void injectViewModel(InfoListFragment fragment, DashboardViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
