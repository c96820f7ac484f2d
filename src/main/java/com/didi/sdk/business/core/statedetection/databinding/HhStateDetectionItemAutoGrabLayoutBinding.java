/*
 * Inflates or binds a single layout resource and gathers eight of its child views, typed by their
 * known classes, into public final fields next to the ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks each view up by ID and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.AutoFitNetImageView;
import com.didi.sdk.tools.widgets.KfTextView;

public final class HhStateDetectionItemAutoGrabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KfTextView btSetting;

  @NonNull
  public final AutoFitNetImageView icTips;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final KfTextView txContent;

  @NonNull
  public final KfTextView txContentTips;

  @NonNull
  public final KfTextView txTips;

  @NonNull
  public final KfTextView txTitle;

  private HhStateDetectionItemAutoGrabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull KfTextView btSetting, @NonNull AutoFitNetImageView icTips,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llView,
      @NonNull KfTextView txContent, @NonNull KfTextView txContentTips,
      @NonNull KfTextView txTips, @NonNull KfTextView txTitle) {
    this.rootView = rootView;
    this.btSetting = btSetting;
    this.icTips = icTips;
    this.llContent = llContent;
    this.llView = llView;
    this.txContent = txContent;
    this.txContentTips = txContentTips;
    this.txTips = txTips;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as the root view.
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemAutoGrabLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated on its own and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhStateDetectionItemAutoGrabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true, addView then attaches the root here, and bind runs in both cases.
    View root = inflater.inflate(R.layout.hh_state_detection_item_auto_grab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemAutoGrabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // This is a labelled block. A null lookup breaks out of it with id still holding the failing
    // ID, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bt_setting;
      KfTextView btSetting = (KfTextView) rootView.findViewById(id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.ic_tips;
      AutoFitNetImageView icTips = (AutoFitNetImageView) rootView.findViewById(id);
      if (icTips == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = (LinearLayout) rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tx_content;
      KfTextView txContent = (KfTextView) rootView.findViewById(id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_content_tips;
      KfTextView txContentTips = (KfTextView) rootView.findViewById(id);
      if (txContentTips == null) {
        break missingId;
      }

      id = R.id.tx_tips;
      KfTextView txTips = (KfTextView) rootView.findViewById(id);
      if (txTips == null) {
        break missingId;
      }

      id = R.id.tx_title;
      KfTextView txTitle = (KfTextView) rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // This cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HhStateDetectionItemAutoGrabLayoutBinding((ConstraintLayout) rootView, btSetting,
          icTips, llContent, llView, txContent, txContentTips, txTips, txTitle);
    }
    // This turns the numeric ID into its full resource name, so the error message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
