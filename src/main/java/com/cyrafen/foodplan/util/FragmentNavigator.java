package com.cyrafen.foodplan.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Opens screens over the current one in MainActivity's container. MainActivity hands over its
 * FragmentManager and container in onCreate.
 */
public final class FragmentNavigator {
    private static FragmentManager fragmentManager;
    private static int containerId;

    private FragmentNavigator() {
    }

    public static void init(FragmentManager manager, int container) {
        fragmentManager = manager;
        containerId = container;
    }

    // Добавляет экран поверх текущего и кладёт его в back stack, так что нижний сохраняет свой view
    public static void addFragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public static void removeFragment(Fragment fragment) {
        fragmentManager.popBackStack();
    }
}
