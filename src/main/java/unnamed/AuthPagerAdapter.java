/*
 * Supplies a two-page pager with the login page at position 0 and the registration page at
 * position 1, creating a new fragment whenever getItem is asked and looking up each tab title
 * through the stored Context.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.auth.fragment.LoginFragment;
import com.cyrafen.foodplan.main.auth.fragment.RegistrationFragment;

public class AuthPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;

    public AuthPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle, since positions beyond them have no
        // page.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 leave this null, and it is returned as is.
        BaseDialogFragment dialogFragment = null;
        switch (position) {
            case 0:
                dialogFragment = LoginFragment.newInstance();
                break;
            case 1:
                dialogFragment = RegistrationFragment.newInstance();
                break;
        }
        return dialogFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 keep this empty title.
        String title = "";
        switch (position) {
            case 0:
                title = context.getString(R.string.login_title);
                break;
            case 1:
                title = context.getString(R.string.reg_title);
                break;
        }
        return title;
    }
}
