/*
 * Robolectric tests of the onboarding a logged-out user reaches from the launcher. openOnboarding
 * builds MainActivity from a launcher intent, then builds OnBoardingActivity from the intent that
 * activity started. follow checks the onboarding is finishing, builds the MainActivity it started
 * and keeps it in controller. Pages are found among the onboarding's fragments: 0 to 2 by their
 * EXTRA_IMAGE_ID argument, and 3 as the last-page fragment.
 */
package com.cyrafen.foodplan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.auth.fragment.AuthorizationFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuFragment;
import com.cyrafen.foodplan.onboarding.OnBoardingActivity;
import com.cyrafen.foodplan.onboarding.OnBoardingFragment;
import com.cyrafen.foodplan.onboarding.OnBoardingLastFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnboardingTest extends AppHarness {

    /** Launches the app logged out from the launcher and follows it into the onboarding it opens. */
    private OnBoardingActivity openOnboarding() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Takes the intent the launcher activity started and builds the onboarding from it.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        idle();
        return onboarding;
    }

    /** Follows the intent an onboarding button started into MainActivity. */
    private MainActivity follow(OnBoardingActivity onboarding) {
        // A button must finish the onboarding before handing over.
        assertTrue(onboarding.isFinishing());
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Kept in controller, unlike the onboarding activity, which stays a local.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return controller.get();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The view of onboarding page index (all four pages stay created). */
    private static View page(OnBoardingActivity onboarding, int index) {
        for (Fragment fragment : onboarding.getSupportFragmentManager().getFragments()) {
            // Index 3 is a different fragment type; lower indexes match an OnBoardingFragment
            // whose image-id argument equals the index.
            if (index == 3 ? fragment instanceof OnBoardingLastFragment : fragment instanceof OnBoardingFragment
                    && fragment.getArguments().getInt("EXTRA_IMAGE_ID") == index) {
                return fragment.getView();
            }
        }
        // Fails when no created fragment matches the index.
        throw new AssertionError("page " + index + " not created");
    }

    @Test
    public void fourPagesWithCaptionsThenSkipOpensMenu() {
        OnBoardingActivity onboarding = openOnboarding();
        String[][] pages = {
                {"Меню на неделю", "Каждую неделю готовое меню на все дни: просто выберите блюда"},
                {"Пошаговые рецепты", "Подробные рецепты с временем приготовления и видеоинструкциями"},
                {"Список покупок", "Ингредиенты выбранных блюд собираются в один список для магазина"},
                {"Подписки", "Оформите подписку на классическое, низкоуглеводное или вегетарианское меню"}};
        ViewPager pager = (ViewPager) onboarding.findViewById(R.id.activity_promo_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Each page must show both its caption and its text.
        for (int i = 0; i < pages.length; i++) {
            View page = page(onboarding, i);
            assertTrue("caption " + i, showsText(page, pages[i][0]));
            assertTrue("text " + i, showsText(page, pages[i][1]));
        }
        // Skip goes straight to MainActivity on the menu screen.
        onboarding.findViewById(R.id.promo_item_skip).performClick();
        assertTrue(shown(follow(onboarding)) instanceof MenuFragment);
    }

    @Test
    public void lastPageButtonsOpenAuthOnRegistrationAndLoginTabs() {
        // Each button id is paired with the auth pager tab expected after it: registration on tab
        // 1, login on tab 0.
        int[][] buttons = {{R.id.last_onboarding_registration, 1}, {R.id.last_onboarding_authorization, 0}};
        for (int[] button : buttons) {
            // Each button gets a fresh launch, since tapping one finishes the onboarding.
            OnBoardingActivity onboarding = openOnboarding();
            page(onboarding, 3).findViewById(button[0]).performClick();
            MainActivity activity = follow(onboarding);
            assertTrue(shown(activity) instanceof AuthorizationFragment);
            assertEquals(button[1], ((ViewPager) activity.findViewById(R.id.auth_view_pager)).getCurrentItem());
            // Closes this MainActivity before the next round.
            closeActivity();
        }
        // Cleared after both rounds have closed their activities.
        controller = null;
    }
}
