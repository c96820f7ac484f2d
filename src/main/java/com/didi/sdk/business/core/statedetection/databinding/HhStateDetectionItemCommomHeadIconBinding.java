/*
 * Binds hh_state_detection_item_commom_head_icon, a FrameLayout root holding one NetImageView.
 * Both inflate overloads lead to bind, which finds the image by id and throws with its resource
 * name if it is absent.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import android.widget.FrameLayout;
import com.didi.sdk.tools.widgets.NetImageView;

/** Binding for hh_state_detection_item_commom_head_icon. */
public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetImageView ivHeadIcon;

  private HhStateDetectionItemCommomHeadIconBinding(@NonNull FrameLayout rootView,
      @NonNull NetImageView ivHeadIcon) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemCommomHeadIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from one and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhStateDetectionItemCommomHeadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root's layout attributes resolve against
    // parent. Attaching is left to addView, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemCommomHeadIconBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the thrown message can name it; here only iv_head_icon
    // can be missing.
    missingId: {
      id = R.id.iv_head_icon;
      NetImageView ivHeadIcon = (NetImageView) rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new HhStateDetectionItemCommomHeadIconBinding((FrameLayout) rootView, ivHeadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
