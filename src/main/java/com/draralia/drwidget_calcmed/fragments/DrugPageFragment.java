/*
 * Lists the drugs of one group, given as "GROUP_ID" and "GROUP_NAME" in the fragment's arguments.
 * onCreate reads the arguments again so a recreated fragment keeps its group, and onViewCreated
 * sets the title from the group name, loads the group's drugs from DB and hands them with the
 * group id to a DrugAdapter on the list view. The group name is also set as the advert name on
 * view creation and on each resume. The arrow navigation icon is shown on phones and turned off
 * again on back press.
 */
package com.draralia.drwidget_calcmed.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.DB;
import com.draralia.drwidget_calcmed.data.Drug;
import com.draralia.drwidget_calcmed.data.DrugAdapter;
import com.draralia.drwidget_calcmed.databinding.DrugPageFragmentBinding;

import java.util.ArrayList;

public class DrugPageFragment extends BaseFragment {
    /**
     * Stays -1 only when no arguments were given; a Bundle without the key gives 0 instead.
     */
    private int gid = -1;
    private String gName;
    private NavigateActivity parent;
    private DrugPageFragmentBinding binding;

    public DrugPageFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * A null Bundle throws InternalError. The Bundle is kept as the arguments, which onCreate
     * reads again after the system recreates the fragment through the no-argument constructor.
     */
    public DrugPageFragment(Bundle args) {
        if(args != null) {
            gid = args.getInt("GROUP_ID");
            gName = args.getString("GROUP_NAME");
            setArguments(args);
        } else {
            throw new InternalError("Bundle jest nullem w konstruktorze DrugPageFragment");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Unlike the drug details screen, small tablets count as tablets here and keep the items.
        if (!Utils.isTablet(requireContext())) {
            menu.findItem(R.id.search).setVisible(false);
            menu.findItem(R.id.noDrugButt).setVisible(false);
            menu.findItem(R.id.noCalcButt).setVisible(false);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DrugPageFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before onCreate, so the DB call there receives the activity; a host that is not a
        // NavigateActivity fails the cast.
        parent = (NavigateActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is the productForGroup text, a space, then gName; a null gName is printed as
        // "null".
        parent.setTitle(String.format("%s %s", getString(R.string.productForGroup), gName));
        // Loads again each time the view is created, so returning to this fragment shows the
        // current drugs of the group.
        showData(DB.getInstance(parent).loadDrugs(getActivity(), gid));
        parent.setDrugForAdvert(gName);
        reloadAdvert();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i("WIDGET_INFO", "Start -> DrugPageActivity");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gid = getArguments().getInt("GROUP_ID");
            gName = getArguments().getString("GROUP_NAME");
        }
        DB.getInstance(parent);
    }

    @Override
    public void onResume() {
        parent.setDrugForAdvert(gName);
        super.onResume();
        ((NavigateActivity) requireActivity()).showNavigationAsArrow(!Utils.isTablet(requireActivity()));

    }

    //wyswietla liste lekow
    private void showData(ArrayList<Drug> drugs)
    {
        Log.i("WIDGET_INFO", "DrugPageActivity -> showData");

        // The adapter also gets gid, so items it opens can belong to this group.
        DrugAdapter adapter=new DrugAdapter(parent, gid, drugs);
        binding.listViewDrugs.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The arrow is turned off only after the base class has handled back.
        super.onBackPressed();
        ((NavigateActivity) requireActivity()).showNavigationAsArrow(false);
    }
}
