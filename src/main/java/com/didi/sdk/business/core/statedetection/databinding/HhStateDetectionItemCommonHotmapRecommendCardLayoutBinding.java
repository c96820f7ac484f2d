/*
 * Binds the hot-map recommendation card layout: a LinearLayout root whose inner container, head
 * icon, title and list are found by id in bind, reached either directly or after inflate. Every
 * view is required. The first missing one stops bind with an exception naming it, so a layout that
 * drops or renames any of these ids fails as soon as the card is bound.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

/** Binding for hh_state_detection_item_common_hotmap_recommend_card_layout. */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NetImageView ivHeadIcon;

  @NonNull
  public final KfTextView tvTitle;

  @NonNull
  public final RecyclerView rvList;

  private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull NetImageView ivHeadIcon,
      @NonNull KfTextView tvTitle,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.container = container;
    this.ivHeadIcon = ivHeadIcon;
    this.tvTitle = tvTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout's root is returned, not parent, because attachToRoot is false here. Attaching
    // happens only through addView when asked for.
    View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id advances through container, iv_head_icon, tv_title and rv_list. For example, if tv_title
    // is missing, the first two checks pass and the message names tv_title.
    missingId: {
      id = R.id.container;
      // findViewById also matches the view it is called on, so a root carrying this id would be
      // returned here.
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      NetImageView ivHeadIcon = (NetImageView) rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      KfTextView tvTitle = (KfTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The views are passed in field order, and the root cast requires the layout's root to be a
      // LinearLayout.
      return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((LinearLayout) rootView, container, ivHeadIcon, tvTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
