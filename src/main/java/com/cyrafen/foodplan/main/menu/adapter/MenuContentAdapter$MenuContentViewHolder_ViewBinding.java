/*
 * Looks up the eight views of one menu row inside the holder's item view and stores them in its
 * fields; unbind sets all eight back to null. Each lookup throws if the id is absent, or, for the
 * typed lookups, if the view has another class. The exception message names the field.
 */
package com.cyrafen.foodplan.main.menu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuContentAdapter$MenuContentViewHolder_ViewBinding implements Unbinder {
  private MenuContentAdapter.MenuContentViewHolder target;

  public MenuContentAdapter$MenuContentViewHolder_ViewBinding(MenuContentAdapter.MenuContentViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.dish_image, "field 'mImage'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.dish_main_name, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.dish_add_name, "field 'mDescription'", TextView.class);
    target.mMenuItemTypeName = Utils.findRequiredViewAsType(source, R.id.menu_item_type_name, "field 'mMenuItemTypeName'", TextView.class);
    target.mDishInclude = Utils.findRequiredViewAsType(source, R.id.menu_item_add, "field 'mDishInclude'", TextView.class);
    target.mDishExclude = Utils.findRequiredViewAsType(source, R.id.menu_item_remove, "field 'mDishExclude'", TextView.class);
    // The divider is looked up as a plain View, so no class check applies to it.
    target.mDishDivider = Utils.findRequiredView(source, R.id.dish_divider, "field 'mDishDivider'");
    target.blockedView = Utils.findRequiredViewAsType(source, R.id.menu_item_blocked, "field 'blockedView'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuContentAdapter.MenuContentViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mDescription = null;
    target.mMenuItemTypeName = null;
    target.mDishInclude = null;
    target.mDishExclude = null;
    target.mDishDivider = null;
    target.blockedView = null;
  }
}
