/*
 * Shows a list of the user's subscriptions that the user could switch to, and hands the chosen one
 * back to the fragment that opened this one. newInstance stores the current subscription id in the
 * arguments. onCreate reads that id back and takes the listener from the target fragment.
 * onCreateView filters the profile's subscriptions into an InActiveSubscriptionsAdapter. When the
 * adapter reports a pick, onSubscriptionSelected forwards it and closes this fragment, so the
 * caller must set a target fragment implementing SubscriptionSelectListener before this one is
 * created.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.profile.adapter.InActiveSubscriptionsAdapter;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.TitledView;
import unnamed.UserProfileHolder;

public class InactiveSubscriptionsFragment extends BaseDialogFragment implements InActiveSubscriptionsAdapter.SubscriptionSelectedCallback, TitledView {
    /**
     * Read from the arguments in onCreate, and used only to keep the current subscription out of
     * the list.
     */
    private String currentSubscriptionId;
    @BindView(R.id.fragment_inactive_subscriptions_list)
    RecyclerView listView;
    /**
     * Stays null when there is no target fragment or the target does not implement the interface.
     */
    private SubscriptionSelectListener selectListener;

    public interface SubscriptionSelectListener {
        void onSubscriptionSelected(UserProfileSubscriptions userProfileSubscriptions);
    }

    /**
     * Passing the id through the arguments Bundle rather than a field lets it survive when the
     * framework re-creates the fragment.
     */
    public static Fragment newInstance(String currentSubscriptionId) {
        Fragment fragment = new InactiveSubscriptionsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CURRENT_ID", currentSubscriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "Изменить на";
    }

    @Override
    public void onSubscriptionSelected(UserProfileSubscriptions subscription) {
        if (this.selectListener != null) {
            this.selectListener.onSubscriptionSelected(subscription);
            // The fragment removes itself only when a listener received the choice; without a
            // listener, a tap leaves it open.
            FragmentNavigator.removeFragment(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.currentSubscriptionId = getArguments().getString("EXTRA_CURRENT_ID");
        // Takes the listener from the target fragment only when that fragment implements
        // SubscriptionSelectListener.
        if (getTargetFragment() != null && (getTargetFragment() instanceof SubscriptionSelectListener)) {
            this.selectListener = (SubscriptionSelectListener) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inactive_subscriptions, container, false);
        ButterKnife.bind(this, view);
        List<UserProfileSubscriptions> subscriptions = new ArrayList<>();
        // The list is built once, from the profile UserProfileHolder holds when the view is
        // created, and is not refreshed afterwards.
        for (UserProfileSubscriptions sub : UserProfileHolder.getInstance().getProfile().getSubscriptions()) {
            // Drops id "1093", then the current subscription and any with status "active". For
            // example, with current id "5" and entries 1093, 5, 7 (active) and 8 (any other
            // status), only 8 is listed.
            if (!sub.getId().equals("1093")) {
                if (!(sub.getId().equals(this.currentSubscriptionId) || sub.getStatus().equals("active"))) {
                    subscriptions.add(sub);
                }
            }
        }
        // The adapter gets this fragment as its callback, which is how a tap reaches
        // onSubscriptionSelected.
        this.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.listView.setAdapter(new InActiveSubscriptionsAdapter(subscriptions, this));
        return view;
    }
}
