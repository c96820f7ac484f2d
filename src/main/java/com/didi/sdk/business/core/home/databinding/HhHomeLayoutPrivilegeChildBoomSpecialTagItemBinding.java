/*
 * Binds the single-tag layout. inflate creates it, and bind finds the one tag text view and keeps
 * it, or throws when it is absent. A returned binding therefore never holds a null view.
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

/** Binding for hh_home_layout_privilege_child_boom_special_tag_item.xml, written by hand in the form of the generated ones. */
public final class HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KfTextView tvTag;

  private HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding(@NonNull LinearLayout rootView, @NonNull KfTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand when asked, so bind always gets
    // the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_boom_special_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the labelled block still leads to the shared throw. When tv_tag is
    // missing, the message names that resource.
    missingId: {
      id = R.id.tv_tag;
      KfTextView tvTag = (KfTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding((LinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
