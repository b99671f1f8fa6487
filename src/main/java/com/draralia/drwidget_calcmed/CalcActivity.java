/*
 * Main screen that hosts the calculator list, search, info and settings through NavigateActivity's
 * fragment navigation, with a left menu backed by NavAdapter. On API 25 and above, startup first
 * syncs launcher shortcuts. It saves the IDs of the current dynamic shortcuts under
 * PINNED_CALC_NAMES, which Splash reads to rebuild them, and then relabels shortcuts whose label
 * still equals their ID. A "calc" extra in the launching intent, as set by those shortcuts, opens
 * that calculator full screen. The layout binding made in onCreate carries a sliding pane that the
 * back key collapses before leaving.
 */
package com.draralia.drwidget_calcmed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.preference.PreferenceManager;

import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.SettingsActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;
import com.draralia.drwidget_calcmed.calcs.AbsCalc;
import com.draralia.drwidget_calcmed.data.CalcAdapter;
import com.draralia.drwidget_calcmed.data.CalcUtils;
import com.draralia.drwidget_calcmed.data.NavAdapter;
import com.draralia.drwidget_calcmed.databinding.ActivityMainActivityBinding;
import com.draralia.drwidget_calcmed.fragments.CalculatorListFragment;
import com.draralia.drwidget_calcmed.fragments.InfoFragment;
import com.draralia.drwidget_calcmed.fragments.SearchFragment;

import java.util.HashSet;
import java.util.List;

public class CalcActivity extends NavigateActivity implements View.OnClickListener{
    private ActivityMainActivityBinding activityBinding;


    /**
     * Dispatches a left-menu choice by position: 0 search, 1 calculator list, 2 settings activity,
     * 3 info, 4 close the activity; any other value does nothing. Only 1 and 2 call disableSearch
     * first.
     */
    public void onMenuItemChoose(View view, int which) {
        switch (which) {
            case 0:
                //szukajka
                loadDrug(view);
                break;
            case 1:
                CalcUtils.disableSearch(this);
                CalculatorListFragment calculatorListFragment = new CalculatorListFragment();
                navigate(calculatorListFragment, NavigationLevel.FIRST);
                break;
            case 2:
                //preferencje
                CalcUtils.disableSearch(this);
                Intent showSettings = new Intent(this, SettingsActivity.class);
                showSettings.addFlags(65536);//no animation flag
                startActivity(showSettings);
                break;
            case 3:
                //info
                InfoFragment infoFragment = new InfoFragment();
                navigate(infoFragment, NavigationLevel.FIRST);
                break;
            case 4:
                //wyjście
                finish();
                break;
        }
    }

    @Override
    protected BaseFragment getStartFragment(){
        // Both stored search values are cleared with null, so each request for the start fragment
        // begins with no remembered query or calculator.
        CalcUtils.commitLastSearch(CalcActivity.this, null);
        CalcUtils.commitLastSearchCalc(CalcActivity.this, null);

        return new CalculatorListFragment();
    }

    @Override
    protected View getMenuView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View leftMenu = inflater.inflate(R.layout.left_menu, container);
        ActionBar bar = getSupportActionBar();
        if(bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setDisplayShowTitleEnabled(true);
        }

        ListView menuList = leftMenu.findViewById(R.id.menu_list);
        // A layout without menu_list fails at once with InternalError instead of showing a menu
        // with no entries.
        if (menuList == null)
            throw new InternalError("Brak menu_list dołączonego do widoku");

        NavAdapter adapter = new NavAdapter(this);

        menuList.setAdapter(adapter);

        return leftMenu;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.actionbarmenu, menu);

        // Hides the title again, undoing setDisplayShowTitleEnabled(true) from getMenuView when
        // that ran earlier.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IDs are saved before relabelling; both steps use ShortcutManager, which exists from API
        // 25 (N_MR1).
        if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
            getShortcutIdFromManager();
            updateShortcutsText();
        }

        // Set by the launcher shortcuts built in Splash, where it holds the shortcut ID; when
        // getCalculatorClassByName returns null, nothing is opened.
        String passedCalc = getIntent().getStringExtra("calc");
        Class<?> calcClass;
        if(passedCalc != null) {
            try {
                calcClass = CalcAdapter.getCalculatorClassByName(this, passedCalc);
                if(calcClass != null) {
                    // newInstance needs an accessible no-argument constructor, and the class must
                    // extend AbsCalc for the cast; reflection failures are only printed, and the
                    // start fragment remains.
                    navigate((AbsCalc)calcClass.newInstance(), NavigationLevel.SECOND_FULL_SCREEN);
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        // The binding is created after any shortcut navigation above, so getActivityBinding
        // returns null until this line has run.
        activityBinding = ActivityMainActivityBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        activityBinding.slidingLayout.setButton(activityBinding.changeDrug);

        CalcUtils.displayDosageInfo(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void getShortcutIdFromManager() {
        if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
            ShortcutManager sm = getSystemService(ShortcutManager.class);
            HashSet<String> names = new HashSet<>();
            for (int i = 0; i < sm.getDynamicShortcuts().size(); i++) {
                names.add(sm.getDynamicShortcuts().get(i).getId());
            }
            SharedPreferencesUtils.setPreferencesStringSetValue(this, "PINNED_CALC_NAMES", names);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void updateShortcutsText() {
        if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            boolean firstTime = prefs.getBoolean("firstTime", false);
            if (!firstTime) {
                ShortcutManager sm = getSystemService(ShortcutManager.class);
                for (int i = 0; i < sm.getDynamicShortcuts().size(); i++) {
                    String idFromMan = sm.getDynamicShortcuts().get(i).getId();
                    String labelFromMan = (String) sm.getDynamicShortcuts().get(i).getShortLabel();
                    String newLabel = CalcAdapter.getShortcutTextByName(this, idFromMan);
                    if (idFromMan.equals(labelFromMan)) {
                        //proceed if id is equal to text
                        ShortcutInfo tempShortcut = null;
                        if (newLabel != null) {
                            tempShortcut = new ShortcutInfo.Builder(this, idFromMan)
                                    .setShortLabel(newLabel)
                                    .build();

                        }
                        if (tempShortcut != null) {
                            sm.updateShortcuts(List.of(tempShortcut));
                        }
                    }
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("firstTime", true);
                editor.apply();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens SearchFragment at the first navigation level; menu position 0 comes here.
     */
    public void loadDrug(View view) {
        SearchFragment sw = new SearchFragment();
        navigate(sw, NavigationLevel.FIRST);
    }

    @Override
    protected View getSmallAdvert() {
        // A banner is fetched only for users isDoctor accepts; otherwise null is passed on to
        // advertFromBitmap.
        Banner b = null;
        if (FragmentDialogUtil.UserDialog.isDoctor(this))
            b = DB.getInstance(this).getSmallAdvert(this);

        String drug;
        drug = getDrugForAdvert();
        // With no drug name the one-argument overload is used; otherwise the name goes to the
        // three-argument overload together with false.
        if (drug == null)
            return advertFromBitmap(b);
        else
            return advertFromBitmap(b, false, drug);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded or anchored pane; in any other pane state the activity
        // handles back normally.
        if(activityBinding.slidingLayout.isExpanded()|| activityBinding.slidingLayout.isAnchored()) {
            activityBinding.slidingLayout.collapsePane();
        } else {
            super.onBackPressed();
        }
    }

    public ActivityMainActivityBinding getActivityBinding() {
        return activityBinding;
    }
}
