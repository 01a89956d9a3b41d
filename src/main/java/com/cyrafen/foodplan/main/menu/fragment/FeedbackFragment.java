/*
 * Collects a star rating and a comment for one dish and sends them through a RecipePresenter.
 * newInstance puts the dish and the soup flag into the arguments, and onCreate reads them and
 * creates the presenter. onLikeClick builds a FeedbackRequest and shows progress. The presenter's
 * answer arrives in showSuccess or showError, and both hide the progress. On success the screen
 * removes itself through FragmentNavigator; on error it stays open with a message, so the user can
 * send again.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.profile.widget.CustomRatingBar;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.util.FragmentNavigator;
import com.cyrafen.foodplan.util.Preconditions;

import unnamed.FeedbackRequest;
import unnamed.RecipeContract;
import unnamed.RecipePresenterImpl;

/**
 * Rating of one dish: stars, a comment and a send button. soup true rates the main dish, false the
 * side dish.
 */
public class FeedbackFragment extends BaseDialogFragment implements RecipeContract.FeedbackView {
    @BindView(R.id.dish_rating_bar) CustomRatingBar mDishRatingBar;
    @BindView(R.id.comment_input) EditText mCommentInput;
    @BindView(R.id.send_feedback_btn) Button mSendFeedbackBtn;

    private MenuType menuType;
    private boolean soup;
    private RecipeContract.RecipePresenter presenter;

    public static FeedbackFragment newInstance(MenuType menuType, boolean soup) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putSerializable("DISH", menuType);
        args.putBoolean("SOUP", soup);
        fragment.setArguments(args);
        return fragment;
    }

    // Send button: the rating goes to the server for the chosen dish
    static void onLikeClick(FeedbackFragment fragment, View view) {
        FeedbackRequest request = new FeedbackRequest();
        request.setUserId(AppPrefs.getUserId(fragment.getActivity()));
        // Picks the dish id by the flag: with soup true the main dish's id is sent, with false the
        // side dish's id.
        request.setMenuId(fragment.soup ? fragment.menuType.getMenuMain().getId() : fragment.menuType.getMenuAdd().getId());
        request.setRating(fragment.mDishRatingBar.getCurrentRating());
        request.setComment(fragment.mCommentInput.getText().toString());
        // Progress is shown before the call, so showSuccess or showError, which both hide it, find
        // the dialog already created.
        fragment.showProgress();
        fragment.presenter.submitRating(request);
    }

    @Override
    public void accept(RecipeContract.RecipePresenter presenter) {
        // Rejects a null presenter at once rather than failing later in onLikeClick.
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showSuccess() {
        hideProgress();
        Toast.makeText(getActivity(), "Спасибо за оценку!", Toast.LENGTH_SHORT).show();
        FragmentNavigator.removeFragment(this);
    }

    @Override
    public void showError(String error) {
        hideProgress();
        showMessage(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuType = (MenuType) getArguments().getSerializable("DISH");
        soup = getArguments().getBoolean("SOUP");
        // onCreate runs before onCreateView, so the arguments and the presenter are ready by the
        // time the send button is wired.
        presenter = new RecipePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);
        mSendFeedbackBtn.setOnClickListener(FeedbackClickListener.create(this));
        return view;
    }
}
