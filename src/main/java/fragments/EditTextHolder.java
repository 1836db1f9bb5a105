package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midero.newmobileselect.R;

/**
 * Shows an activity's screens in its content layout: each fragment is added once under its class
 * name and then shown, the one shown before being hidden.
 */
public final class EditTextHolder {
    public final int kind;
    public Fragment currentFragment;
    /** The shown fragment under the names other readers use. */
    public Fragment fragment, first;
    public FragmentManager fragmentManager;

    public EditTextHolder(int kind) {
        this.kind = kind;
    }

    private void commit(FragmentTransaction transaction) {
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            transaction.commitAllowingStateLoss();
        }
    }

    /** Adds the fragment hidden, unless one of its class is already added. */
    public void addFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.contentLayout, fragment, tag);
        transaction.hide(fragment);
        commit(transaction);
    }

    public void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.contentLayout, fragment, fragment.getClass().getName());
        }
        currentFragment = this.fragment = first = fragment;
        commit(transaction);
    }

    /** Shows the already-added fragment whose tag is this class name; nothing if none is. */
    public void showFragment(String className) {
        showFragment(fragmentManager.findFragmentByTag(className));
    }

    public void showFragmentByName(String className) {
        showFragment(className);
    }

    public void showByName(String className) {
        showFragment(className);
    }

    public void show(Fragment fragment) {
        showFragment(fragment);
    }

    public void pushFragment(Fragment fragment) {
        showFragment(fragment);
    }

    public void navigateTo(Fragment fragment) {
        showFragment(fragment);
    }

    public void navigate(Fragment fragment) {
        showFragment(fragment);
    }

    /** Puts the fragment in place of everything in the content layout. */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contentLayout, fragment, fragment.getClass().getName());
        currentFragment = this.fragment = first = fragment;
        commit(transaction);
    }
}
