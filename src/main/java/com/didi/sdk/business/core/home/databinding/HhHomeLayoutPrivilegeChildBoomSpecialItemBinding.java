/*
 * Binds the special boom privilege item. inflate builds the layout and passes its root to bind,
 * which finds the container, icon, tag layout, subtitle and title by id. bind keeps them in final
 * fields for direct access. A returned binding always holds all five views, because bind throws at
 * the first one it cannot find.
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
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.tag.TagLayout;

/** Binding for hh_home_layout_privilege_child_boom_special_item.xml, written by hand in the form of the generated ones. */
public final class HhHomeLayoutPrivilegeChildBoomSpecialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final NetImageView nivOrderCategoryIcon;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final KfTextView tvSubtitle;

  @NonNull
  public final KfTextView tvTitle;

  /**
   * Private, so instances come only through bind, after every view was found.
   */
  private HhHomeLayoutPrivilegeChildBoomSpecialItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDesc, @NonNull NetImageView nivOrderCategoryIcon, @NonNull TagLayout tagLayout, @NonNull KfTextView tvSubtitle, @NonNull KfTextView tvTitle) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.nivOrderCategoryIcon = nivOrderCategoryIcon;
    this.tagLayout = tagLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand afterwards. This way bind
    // receives the layout's own root rather than the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_boom_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view.
    // The labelled block sends every failed check to the single throw below.
    missingId: {
      id = R.id.ll_desc;
      LinearLayout llDesc = (LinearLayout) rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.niv_order_category_icon;
      NetImageView nivOrderCategoryIcon = (NetImageView) rootView.findViewById(id);
      if (nivOrderCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = (TagLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      KfTextView tvSubtitle = (KfTextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      KfTextView tvTitle = (KfTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the root to be a LinearLayout,
      // or a ClassCastException is thrown.
      return new HhHomeLayoutPrivilegeChildBoomSpecialItemBinding((LinearLayout) rootView, llDesc, nivOrderCategoryIcon, tagLayout, tvSubtitle, tvTitle);
    }
    // Example: if ll_desc is found but niv_order_category_icon is not, id still holds
    // R.id.niv_order_category_icon. The message then carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
