/*
 * Binds the views of the hh_sfc_fragment_unavailable layout. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up the container and the included content view by
 * id and wraps content in its own HhSfcLayoutEmptyBinding. A missing view therefore fails at bind
 * time, with its resource name, rather than later on first use.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/** Binding for hh_sfc_fragment_unavailable. */
public final class HhSfcFragmentUnavailableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Wraps the included empty layout, so its views are reached as content.emptyIcon,
   * content.emptyText and content.extra.
   */
  @NonNull
  public final HhSfcLayoutEmptyBinding content;

  private HhSfcFragmentUnavailableBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull HhSfcLayoutEmptyBinding content) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back even when parent is given.
    // Attaching happens only through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // content is bound as HhSfcLayoutEmptyBinding, whose own bind throws if its icon, text or
      // extra is missing. The root must be a FrameLayout for this cast.
      return new HhSfcFragmentUnavailableBinding((FrameLayout) rootView, container,
          HhSfcLayoutEmptyBinding.bind(content));
    }
    // getResourceName gives the full name, such as package:id/content, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
