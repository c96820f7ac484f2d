/*
 * Binds hh_sfc_layout_around_city_view. inflate creates the layout under an optional parent and
 * passes its root to bind. bind finds the title TextView and the RecyclerView by id, and if either
 * is absent it fails with the missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;

/** Binding for hh_sfc_layout_around_city_view. */
public final class HhSfcLayoutAroundCityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * bind casts without a check, so the view with id recycler_view must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private HhSfcLayoutAroundCityViewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutAroundCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent. Attaching,
    // when asked for, is done by the addView on the next line.
    View root = inflater.inflate(R.layout.hh_sfc_layout_around_city_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutAroundCityViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If only title_view exists, the break leaves id at
    // recycler_view and the message names it.
    missingId: {
      id = R.id.title_view;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view passed to bind must be the layout's LinearLayout root, or this cast fails.
      return new HhSfcLayoutAroundCityViewBinding((LinearLayout) rootView, titleView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
