/*
 * Binds the empty-state views (icon, main text and extra text) from an already inflated root. This
 * class offers only bind, so it is reached by passing it that root, as
 * HhSfcFragmentUnavailableBinding does with its included content view.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/** Binding for hh_sfc_layout_empty (included by hh_sfc_fragment_unavailable). */
public final class HhSfcLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView extra;

  private HhSfcLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyText, @NonNull TextView extra) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.extra = extra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked as icon, text, extra, and id keeps the last one tried. For example, a
    // layout lacking only extra passes two checks, and the message names extra.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = (ImageView) rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = (TextView) rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      // The passed view must be the LinearLayout holding these views, or the cast throws.
      return new HhSfcLayoutEmptyBinding((LinearLayout) rootView, emptyIcon, emptyText, extra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
