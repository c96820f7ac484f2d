/*
 * Holds typed references to the order-boom intercept dialog's views. inflate builds the layout and
 * hands it to bind. bind looks up each required view by id and fails with a NullPointerException
 * naming the first one absent. getRoot returns the LinearLayout root.
 */
package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.recyclerview.MaxHeightRecyclerView;

/** Binding for hh_carstatus_order_boom_intercept_dialog.xml, written by hand in the form of the generated ones. */
public final class HhCarstatusOrderBoomInterceptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hhCloseButton;

  @NonNull
  public final KfTextView hhLeftButton;

  @NonNull
  public final KfTextView hhRightButton;

  @NonNull
  public final KfTextView hhTitle;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  private HhCarstatusOrderBoomInterceptDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView hhCloseButton, @NonNull KfTextView hhLeftButton, @NonNull KfTextView hhRightButton, @NonNull KfTextView hhTitle, @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.hhCloseButton = hhCloseButton;
    this.hhLeftButton = hhLeftButton;
    this.hhRightButton = hhRightButton;
    this.hhTitle = hhTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCarstatusOrderBoomInterceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and its root layout params are not computed from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCarstatusOrderBoomInterceptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view itself,
    // which bind needs; passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.hh_carstatus_order_boom_intercept_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCarstatusOrderBoomInterceptDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so when a lookup breaks out of the block, id still
    // names the view that was absent.
    missingId: {
      id = R.id.hh_close_button;
      ImageView hhCloseButton = (ImageView) rootView.findViewById(id);
      if (hhCloseButton == null) {
        break missingId;
      }

      id = R.id.hh_left_button;
      KfTextView hhLeftButton = (KfTextView) rootView.findViewById(id);
      if (hhLeftButton == null) {
        break missingId;
      }

      id = R.id.hh_right_button;
      KfTextView hhRightButton = (KfTextView) rootView.findViewById(id);
      if (hhRightButton == null) {
        break missingId;
      }

      id = R.id.hh_title;
      KfTextView hhTitle = (KfTextView) rootView.findViewById(id);
      if (hhTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new HhCarstatusOrderBoomInterceptDialogBinding((LinearLayout) rootView, hhCloseButton, hhLeftButton, hhRightButton, hhTitle, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
