/*
 * Looks up the ads container and content frame inside an existing ConstraintLayout root and
 * returns them as fields. There is no inflate method, so the caller must already hold a root view;
 * bind checks both ids in order and throws on the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.oxcalendar.R;

import androidx.viewbinding.ViewBindings;

public final class ContentNavigationBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * The root is accepted but not stored, and no getRoot method exposes it.
   */
  private ContentNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull FrameLayout container) {
    this.adsContainer = adsContainer;
    this.container = container;
  }

  @NonNull
  public static ContentNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // adsContainer is searched first, so when both views are absent the error names
      // adsContainer.
      id = R.id.adsContainer;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ContentNavigationBinding((ConstraintLayout) rootView, adsContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
