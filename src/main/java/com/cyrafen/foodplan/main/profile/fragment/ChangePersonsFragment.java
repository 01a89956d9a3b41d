/*
 * Dialog that lets the user pick a persons count from two radio options, writes the pick to both
 * AppPrefs and MenuCart, and tells the host activity through onPersonsChanged. onCreate takes the
 * host as the listener, and onCreateView checks the option that matches the stored count before it
 * attaches the change listeners. Each static handler stores its count, unchecks the other option
 * and notifies the listener.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;

import unnamed.MenuCart;
import unnamed.TitledView;

public class ChangePersonsFragment extends BaseDialogFragment implements TitledView {
    /**
     * Set from the host activity in onCreate, so the host must implement PersonsChangeListener or
     * the cast throws.
     */
    PersonsChangeListener listener;
    @BindView(R.id.persons_2_3)
    RadioButton twoPersonsView;
    @BindView(R.id.persons_4_6)
    RadioButton fourPersonsView;

    // Check-change handler for the 4-6 persons option
    static void onFourPersonsChecked(ChangePersonsFragment fragment, CompoundButton button, boolean isChecked) {
        // Acts only on the checked event, so an option being unchecked writes nothing and sends no
        // notice.
        if (isChecked) {
            // The 4-6 option is stored as count 2 and the 2-3 option as count 1; onCreateView
            // reads 1 as 2-3 and any other value as 4-6.
            AppPrefs.setPersonsCount(fragment.getActivity(), 2);
            MenuCart.setPersonsCount(2);
            // Clears the other option by hand so that only one of the two stays checked.
            fragment.twoPersonsView.setChecked(false);
            if (fragment.listener != null) {
                fragment.listener.onPersonsChanged();
            }
        }
    }

    // Check-change handler for the 2-3 persons option
    static void onTwoPersonsChecked(ChangePersonsFragment fragment, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Count 1 is the value onCreateView maps back to the 2-3 option.
            AppPrefs.setPersonsCount(fragment.getActivity(), 1);
            MenuCart.setPersonsCount(1);
            fragment.fourPersonsView.setChecked(false);
            if (fragment.listener != null) {
                fragment.listener.onPersonsChanged();
            }
        }
    }

    public static ChangePersonsFragment newInstance() {
        return new ChangePersonsFragment();
    }

    @Override
    public String getTitle() {
        return "Ингредиенты для";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listener = (PersonsChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_persons, container, false);
        ButterKnife.bind(this, view);

        // A stored count of 1 checks the 2-3 option; any other value checks the 4-6 option.
        if (AppPrefs.getPersonsCount(getActivity()) == 1) {
            twoPersonsView.setChecked(true);
        } else {
            fourPersonsView.setChecked(true);
        }

        // Listeners are attached only after the initial setChecked, so restoring the stored choice
        // neither writes the count again nor notifies the listener.
        twoPersonsView.setOnCheckedChangeListener(ChangePersonsSwitchListener.create(this));
        fourPersonsView.setOnCheckedChangeListener(ChangePersonsCheckListener.create(this));

        return view;
    }

    public interface PersonsChangeListener {
        void onPersonsChanged();
    }
}
