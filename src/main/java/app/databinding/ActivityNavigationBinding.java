/*
 * Binds the navigation activity layout, whose root is a DrawerLayout, to typed view fields. Both
 * inflate overloads inflate the layout unattached, add it to the parent only when asked, and then
 * hand the root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The included content view is bound
 * through ContentNavigationBinding.bind, so its own required views are checked as well. The app
 * bar and coordinator layout must exist but are not kept after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dh.oxcalendar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class ActivityNavigationBinding {
    /**
     * Same object as drawerLayout, because bind passes the cast root for both arguments.
     */
    private final DrawerLayout rootView;

    public final ContentNavigationBinding contentNavigation;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final Toolbar toolbar;

    private ActivityNavigationBinding(DrawerLayout rootView, AppBarLayout appBarLayout,
            ContentNavigationBinding contentNavigation, CoordinatorLayout coordinatorLayout,
                                      DrawerLayout drawerLayout, NavigationView navigationView,
                                      Toolbar toolbar) {
        this.rootView = rootView;
        this.contentNavigation = contentNavigation;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so the returned view is the layout root and
        // not the parent; attaching is done separately by addView.
        android.view.View root = inflater.inflate(R.layout.activity_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNavigationBinding bind(View rootView) {
        // id is reassigned before every lookup so that, when a lookup fails, it still holds the id
        // that was missing; for example, a null toolbar leaves id as R.id.toolbar for the message.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {

            id = R.id.contentNavigation;
            View contentNavigation = ViewBindings.findChildViewById(rootView, id);
            if (contentNavigation != null) {
                // This fails inside ContentNavigationBinding.bind if the included layout is missing its
                // own required views.
                ContentNavigationBinding contentNavigationBinding = ContentNavigationBinding.bind(contentNavigation);

                id = R.id.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                if (coordinatorLayout != null) {

                    // The root itself is the drawer; the cast throws ClassCastException if the
                    // layout root is some other type.
                    DrawerLayout drawerLayout = (DrawerLayout) rootView;

                    id = R.id.navigationView;
                    NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
                    if (navigationView != null) {

                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new ActivityNavigationBinding(drawerLayout, appBarLayout, contentNavigationBinding,
                                    coordinatorLayout, drawerLayout, navigationView, toolbar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
