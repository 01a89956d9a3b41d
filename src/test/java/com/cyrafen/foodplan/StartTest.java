package com.cyrafen.foodplan;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.auth.fragment.AuthorizationFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuFragment;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.cyrafen.foodplan.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppHarness {

    @Test
    public void launcherWhenLoggedOutOpensOnboarding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(OnBoardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherWhenLoggedInShowsMenuTab() throws Exception {
        loginAs("Анна", "anna@example.com", "secret1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MenuFragment);
        activity.finish();
    }

    @Test
    public void registrationModeShowsAuthOnRegistrationTab() {
        MainActivity activity = launch(MainActivityMode.REGISTRATION);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof AuthorizationFragment);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.auth_view_pager);
        assertEquals(1, pager.getCurrentItem());
    }
}
