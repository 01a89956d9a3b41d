/*
 * Shows menu types as rows: the main dish picture and name, an optional side dish, a header, and
 * add or remove labels. The labels reflect whether the dish is in the MenuCart singleton. Row
 * clicks and label clicks go through two shared listeners. These read the row position from the
 * clicked view's tag and call the static handlers, which report to OnMenuItemActionListener. bind
 * stores the computed added state on each MenuType, so a toggle reports the state as of the row's
 * last bind.
 */
package com.cyrafen.foodplan.main.menu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.cyrafen.foodplan.model.menu.MenuType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.squareup.picasso.Picasso;
import unnamed.MenuCart;

public class MenuContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so later changes to the caller's list show up here. Calling the notify
     * methods is left to the caller.
     */
    List<MenuType> menuTypes;
    OnMenuItemActionListener listener;
    /**
     * One instance of each listener is shared by all rows. The row is found through the view tag
     * set in onBindViewHolder.
     */
    private final View.OnClickListener itemClickListener = ItemClickListener.create(this);
    private final View.OnClickListener toggleListener = ToggleClickListener.create(this);

    public MenuContentAdapter(List<MenuType> menuTypes, OnMenuItemActionListener listener) {
        this.menuTypes = menuTypes;
        this.listener = listener;
    }

    static void handleToggleClick(MenuContentAdapter adapter, View view) {
        // The tag holds the position at bind time. Tapping the visible add label on row 2 sends
        // menuTypes.get(2) with addedBefore false, since that label shows only when the item is
        // not added.
        int position = (Integer) view.getTag();
        adapter.listener.onItemToggled(adapter.menuTypes.get(position), adapter.menuTypes.get(position).isAdded());
    }

    static void handleItemClick(MenuContentAdapter adapter, View view) {
        int position = (Integer) view.getTag();
        // Item clicks are handled only while the first entry is active
        if (adapter.menuTypes.size() > 0 && adapter.menuTypes.get(0).isActive()) {
            adapter.listener.onItemClicked(adapter.menuTypes.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return menuTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuContentViewHolder menuContentViewHolder = (MenuContentViewHolder) holder;
        // Listeners and tags are set on every bind because holders are recycled across positions.
        menuContentViewHolder.itemView.setOnClickListener(itemClickListener);
        menuContentViewHolder.itemView.setTag(position);

        menuContentViewHolder.mDishInclude.setOnClickListener(toggleListener);
        menuContentViewHolder.mDishExclude.setOnClickListener(toggleListener);

        menuContentViewHolder.mDishExclude.setTag(position);
        menuContentViewHolder.mDishInclude.setTag(position);

        // With 5 items, position 4 is the last row, so its divider is hidden.
        menuContentViewHolder.bind(menuTypes.get(position), position == getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MenuContentViewHolder(inflater.inflate(R.layout.item_menu_content, parent, false));
    }


    class MenuContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dish_image)CircleImageView mImage;
        @BindView(R.id.dish_main_name)TextView mName;
        @BindView(R.id.dish_add_name)TextView mDescription;
        @BindView(R.id.menu_item_type_name)TextView mMenuItemTypeName;
        @BindView(R.id.menu_item_add)TextView mDishInclude;
        @BindView(R.id.menu_item_remove)TextView mDishExclude;
        @BindView(R.id.dish_divider) View mDishDivider;
        @BindView(R.id.menu_item_blocked)TextView blockedView;

        MenuContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Works out the added state from the cart and stores it on menuType. An active type shows
         * exactly one of the add or remove labels; an inactive type shows only the blocked label.
         */
        public void bind(MenuType menuType, boolean isLast) {
            MenuMain menuMain = menuType.getMenuMain();
            MenuMain menuAdd = menuType.getMenuAdd();

            // Without a picture source no image request is made, and a recycled row drops the
            // picture of the dish it showed before.
            if (!menuMain.getPic().getSrc().equals(""))
                Picasso.with(mImage.getContext())
                        .load("http://dishes.example/" + menuMain.getPic().getSrc())
                        .into(mImage);
            else {
                Picasso.with(mImage.getContext()).cancelRequest(mImage);
                mImage.setImageResource(R.color.colorTintGrey1);
            }
            mName.setText(menuMain.getName());

            // Without a side dish the description is set to GONE, so the row has no blank line.
            if (menuAdd != null) {
                mDescription.setVisibility(View.VISIBLE);
                mDescription.setText(menuAdd.getName());
            } else {
                mDescription.setVisibility(View.GONE);
            }

            mDishDivider.setVisibility((isLast ? View.GONE : View.VISIBLE));

            mMenuItemTypeName.setText(menuType.getHeader());
            boolean added;
            // A pairing counts as added if either its main dish or its side dish is in the cart.
            if (menuType.getMenuAdd() != null) {
                added = MenuCart.getInstance().containsMenu(menuType.getMenuMain())
                        || MenuCart.getInstance().containsMenu(menuType.getMenuAdd());
            } else {
                added = MenuCart.getInstance().containsMenu(menuType.getMenuMain());
            }
            menuType.setAdded(added);
            // INVISIBLE rather than GONE keeps the row layout fixed when the labels swap.
            if (menuType.isActive()) {
                if (added) {
                    mDishExclude.setVisibility(View.VISIBLE);
                    mDishInclude.setVisibility(View.INVISIBLE);
                } else {
                    mDishExclude.setVisibility(View.INVISIBLE);
                    mDishInclude.setVisibility(View.VISIBLE);
                }
                blockedView.setVisibility(View.INVISIBLE);
            } else {
                mDishExclude.setVisibility(View.INVISIBLE);
                mDishInclude.setVisibility(View.INVISIBLE);
                blockedView.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * onItemToggled gets the added state from before the tap; the listener decides whether to add
     * or remove.
     */
    public interface OnMenuItemActionListener {
        void onItemClicked(MenuType menuType);

        void onItemToggled(MenuType menuType, boolean addedBefore);
    }
}
