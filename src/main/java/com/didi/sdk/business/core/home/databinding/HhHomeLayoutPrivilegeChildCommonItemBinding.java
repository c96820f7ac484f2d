/*
 * Binds the common privilege item. inflate creates the layout and hands its root to bind, which
 * finds the highlight, subtitle and title text views and stores them in final fields. bind checks
 * them in that order and throws at the first one missing, so a returned binding always holds all
 * three.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

/** Binding for hh_home_layout_privilege_child_common_item.xml, written by hand in the form of the generated ones. */
public final class HhHomeLayoutPrivilegeChildCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KfTextView highlightView;

  @NonNull
  public final KfTextView subtitleView;

  @NonNull
  public final KfTextView titleView;

  private HhHomeLayoutPrivilegeChildCommonItemBinding(@NonNull LinearLayout rootView, @NonNull KfTextView highlightView, @NonNull KfTextView subtitleView, @NonNull KfTextView titleView) {
    this.rootView = rootView;
    this.highlightView = highlightView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, then adds the root by hand when attachToParent is true.
    // This way bind always receives the layout's own root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view sought. The checks
    // run highlight, subtitle, title, so a layout missing both subtitle_view and title_view
    // reports subtitle_view.
    missingId: {
      id = R.id.highlight_view;
      KfTextView highlightView = (KfTextView) rootView.findViewById(id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      KfTextView subtitleView = (KfTextView) rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      KfTextView titleView = (KfTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new HhHomeLayoutPrivilegeChildCommonItemBinding((LinearLayout) rootView, highlightView, subtitleView, titleView);
    }
    // The resource name turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
