/*
 * Binds the guide dialog layout. inflate creates it under an optional parent, and bind finds the
 * known button and the content container and keeps them in final fields for the dialog code.
 * Unlike the item bindings, its root is a FrameLayout, and getRoot returns it typed so.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

/** Binding for hh_home_sfc_layout_guide_dialog.xml, written by hand in the form of the generated ones. */
public final class HhHomeSfcLayoutGuideDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KfTextView btnKnown;

  @NonNull
  public final LinearLayout content;

  private HhHomeSfcLayoutGuideDialogBinding(@NonNull FrameLayout rootView, @NonNull KfTextView btnKnown, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.btnKnown = btnKnown;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeSfcLayoutGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeSfcLayoutGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, and the root is added by hand when attachToParent is true.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeSfcLayoutGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // btn_known is checked before content, so when both are absent the thrown message names
    // btn_known.
    missingId: {
      id = R.id.btn_known;
      KfTextView btnKnown = (KfTextView) rootView.findViewById(id);
      if (btnKnown == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a FrameLayout, or the cast throws.
      return new HhHomeSfcLayoutGuideDialogBinding((FrameLayout) rootView, btnKnown, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
