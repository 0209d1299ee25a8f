/*
 * Declares one call that receives an InfoListFragment to inject into.
 */
package app.ui.list;

public interface FragmentInjector {
    void inject(InfoListFragment infoListFragment);
}
