package com.weldanor.utils.user_interface;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldanor.utils.R;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows its screens (BaseFragments) by NavigationLevel in the panes of its layout,
 * with a back stack, a left drawer holding getMenuView and a toolbar icon that is either the
 * drawer icon or a back arrow.
 * The layout, set by the subclass with setContentView after super.onCreate, must have the pane
 * content; content2 and content3 (tablets), the drawer_layout with its navigation_drawer and the
 * banner view are optional. The start fragment is shown once the layout is set.
 */
public abstract class NavigateActivity extends BaseActivity {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private boolean navigationAsArrow;
    /** Whether the layout is set, so fragments can go into its panes. */
    private boolean contentReady;
    /** Whether the activity is recreated, with its screens restored by the fragment manager. */
    private boolean restoring;
    /** Navigation asked for before the layout was set, e.g. a calculator from a shortcut. */
    private final List<PendingNavigation> pendingNavigation = new ArrayList<>();

    private static class PendingNavigation {
        final BaseFragment fragment;
        final NavigationLevel level;

        PendingNavigation(BaseFragment fragment, NavigationLevel level) {
            this.fragment = fragment;
            this.level = level;
        }
    }

    /** The first screen, shown at level FIRST. */
    protected abstract BaseFragment getStartFragment();

    /**
     * The content of the left drawer. The container is the drawer's own holder view and
     * attachToRoot is true; the menu may be attached to it.
     */
    protected abstract View getMenuView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoring = savedInstanceState != null;
        getSupportFragmentManager().addOnBackStackChangedListener(() -> hideInvisibleSections(getCurrentLevel(false)));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupNavigation();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupNavigation();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupNavigation();
    }

    private void setupNavigation() {
        if (contentReady)
            return;
        contentReady = true;

        drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.utils_drawer_open, R.string.utils_drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
        }
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
        }

        if (restoring) {
            // The screens, the drawer menu and the navigation asked for in the first onCreate are
            // restored by the fragment manager; repeating them would stack them twice.
            pendingNavigation.clear();
        } else {
            if (findViewById(R.id.navigation_drawer) != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.navigation_drawer, new MenuFragment())
                        .commit();
            }
            navigate(getStartFragment(), NavigationLevel.FIRST);
            // Queued screens go above the start screen, so Back returns to it.
            for (PendingNavigation pending : pendingNavigation)
                navigate(pending.fragment, pending.level);
            pendingNavigation.clear();
        }
        hideInvisibleSections(getCurrentLevel(false));

        reloadAdvert();
        FragmentDialogUtil.UserDialog.showIfNotAnswered(this, this::reloadAdvert);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null)
            drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null)
            drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Shows the fragment at the level. FIRST clears the back stack and replaces the main pane;
     * every other level is added to the back stack. Called before the layout is set, the
     * navigation waits until the start screen is shown.
     */
    public void navigate(BaseFragment fragment, NavigationLevel level) {
        if (!contentReady) {
            pendingNavigation.add(new PendingNavigation(fragment, level));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (level == NavigationLevel.FIRST)
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction().replace(getPaneId(level), fragment);
        if (level != NavigationLevel.FIRST)
            transaction.addToBackStack(level.name());
        transaction.commit();

        if (drawerLayout != null)
            drawerLayout.closeDrawers();
        hideInvisibleSections(level);
    }

    /**
     * Goes one screen back; with nothing left on the back stack the activity finishes. The pop
     * runs after the caller returns, so the leaving fragment stays attached meanwhile.
     */
    public void navigateBack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0)
            fm.popBackStack();
        else
            finish();
    }

    /**
     * The level of the screen on top. With afterBack, the level of the screen that Back would
     * show. The start screen (empty back stack) is FIRST.
     */
    public NavigationLevel getCurrentLevel(boolean afterBack) {
        FragmentManager fm = getSupportFragmentManager();
        int index = fm.getBackStackEntryCount() - (afterBack ? 2 : 1);
        if (index < 0)
            return NavigationLevel.FIRST;
        return NavigationLevel.valueOf(fm.getBackStackEntryAt(index).getName());
    }

    /**
     * Shows the panes that the level uses and hides the others: the second pane (with its
     * container) for SECOND and THIRD, the third pane for THIRD only. Layouts without these panes
     * are left as they are.
     */
    public void hideInvisibleSections(NavigationLevel level) {
        boolean second = level == NavigationLevel.SECOND || level == NavigationLevel.THIRD;
        boolean third = level == NavigationLevel.THIRD;
        setPaneVisible(R.id.content_2and3_container, second);
        setPaneVisible(R.id.content2, second);
        setPaneVisible(R.id.content3, third);
    }

    private void setPaneVisible(int paneId, boolean visible) {
        View pane = findViewById(paneId);
        if (pane != null)
            pane.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private int getPaneId(NavigationLevel level) {
        int paneId = R.id.content;
        if (level == NavigationLevel.SECOND)
            paneId = R.id.content2;
        else if (level == NavigationLevel.THIRD)
            paneId = R.id.content3;
        return findViewById(paneId) != null ? paneId : R.id.content;
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getPaneId(getCurrentLevel(false)));
    }

    /** Toolbar icon: the back arrow (true) or the drawer icon (false). */
    public void showNavigationAsArrow(boolean arrow) {
        navigationAsArrow = arrow;
        if (drawerToggle != null)
            drawerToggle.setDrawerIndicatorEnabled(!arrow);
        ActionBar bar = getSupportActionBar();
        if (bar != null)
            bar.setDisplayHomeAsUpEnabled(true);
    }

    /** Whether the drawer can be opened; a disabled drawer stays closed. */
    public void showNavigationDrawer(boolean show) {
        if (drawerLayout != null)
            drawerLayout.setDrawerLockMode(show ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (navigationAsArrow) {
                onBackPressed();
                return true;
            }
            if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item))
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** An open drawer is closed first; otherwise the screen on top handles Back. */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment current = getCurrentFragment();
        if (current instanceof BaseFragment)
            ((BaseFragment) current).onBackPressed();
        else
            navigateBack();
    }

    /**
     * Holds getMenuView in the drawer: views in a FragmentContainerView must belong to a fragment.
     */
    public static class MenuFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // getMenuView may attach the menu to the container it gets and return that container,
            // so it gets a holder of its own, which becomes this fragment's view.
            FrameLayout holder = new FrameLayout(inflater.getContext());
            View menu = ((NavigateActivity) requireActivity()).getMenuView(inflater, holder, true);
            if (menu != holder && menu.getParent() == null)
                holder.addView(menu);
            return holder;
        }
    }
}
