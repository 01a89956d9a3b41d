/*
 * Dialog that is opened with a MenuReviewFragment as its target. It reads that fragment's menuType
 * to label two choices with the dish names. A tap reports the choice back through the target's
 * OnRateChoiceListener and then closes the dialog. The target must be set before showing, and it
 * must be both a MenuReviewFragment and an OnRateChoiceListener, or the casts throw.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.model.menu.MenuType;

/**
 * Asks which dish of its target MenuReviewFragment to rate: the main one answers true, the side
 * dish false.
 */
public class ChooseMenuDialogFragment extends BaseDialogFragment {

    // Main dish chosen
    static void onActionClick(ChooseMenuDialogFragment fragment, View view) {
        ((OnRateChoiceListener) fragment.getTargetFragment()).onRateChoice(true);
        // Dismissed only after the listener has run, so the target receives the choice first.
        fragment.dismiss();
    }

    // Side dish chosen
    static void onToggleClick(ChooseMenuDialogFragment fragment, View view) {
        ((OnRateChoiceListener) fragment.getTargetFragment()).onRateChoice(false);
        fragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_menu, container, false);
        MenuType menuType = ((MenuReviewFragment) getTargetFragment()).menuType;

        TextView mainView = view.findViewById(R.id.choose_menu_main);
        mainView.setText(menuType.getMenuMain().getName());
        mainView.setOnClickListener(ChooseMenuActionClickListener.create(this));

        TextView addView = view.findViewById(R.id.choose_menu_add);
        addView.setText(menuType.getMenuAdd().getName());
        addView.setOnClickListener(ChooseMenuToggleClickListener.create(this));
        return view;
    }

    public interface OnRateChoiceListener {
        void onRateChoice(boolean soup);
    }
}
