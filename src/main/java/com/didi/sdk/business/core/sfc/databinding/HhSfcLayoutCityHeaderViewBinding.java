/*
 * Binds hh_sfc_layout_city_header_view, a LinearLayout root holding one title TextView. inflate
 * creates the view, and bind checks that the title exists before wrapping both.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/** Binding for hh_sfc_layout_city_header_view. */
public final class HhSfcLayoutCityHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  private HhSfcLayoutCityHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params from it without attaching. The root is added
    // only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.hh_sfc_layout_city_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block has two exits: a found title returns the binding, and a
    // missing one breaks to the error naming title_view.
    missingId: {
      id = R.id.title_view;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root means bind accepts only the layout's LinearLayout root, not a view above
      // it.
      return new HhSfcLayoutCityHeaderViewBinding((LinearLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
