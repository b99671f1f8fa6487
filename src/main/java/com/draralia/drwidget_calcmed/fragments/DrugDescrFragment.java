/*
 * Shows the details of one drug, chosen by a drug id ("Wid") within a group id ("Gid") from the
 * fragment's arguments. onAttach stores the host activity, onCreate loads the group's drugs from
 * DB and keeps the one whose id matches, and onViewCreated fills the views only when such a drug
 * was found. showData fills the text fields and sets the click handlers; its "make choice"
 * handler, setCurrentChoice, copies the drug's fields into CalcUtils for the calculator screen.
 * The drug's name also drives the advert, both on creation and on each resume.
 */
package com.draralia.drwidget_calcmed.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.weldanor.libprescription.MakePrescription;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;
import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.CalcUtils;
import com.draralia.drwidget_calcmed.data.DB;
import com.draralia.drwidget_calcmed.data.Drug;
import com.draralia.drwidget_calcmed.databinding.DrugDescrFragmentBinding;

import java.util.ArrayList;

public class DrugDescrFragment extends BaseFragment {

    /**
     * Set in onAttach, which runs before onCreate, so onCreate can use it; a host that is not a
     * NavigateActivity fails the cast with ClassCastException.
     */
    private NavigateActivity parent;
    private int vid, gid;
    /**
     * Stays null when no drug in group gid has id vid, and then no views are filled and no click
     * handlers are set.
     */
    private Drug drug;
    /**
     * Assigned in onCreateView, so showData can only run from onViewCreated or later.
     */
    private DrugDescrFragmentBinding binding;

    public DrugDescrFragment(){
        setHasOptionsMenu(true);
    }

    /**
     * Reads the "Gid" and "Wid" keys. A missing key gives 0. The Bundle is kept as the arguments,
     * which onCreate reads again after the system recreates the fragment through the no-argument
     * constructor.
     */
    public DrugDescrFragment(Bundle args){
        setHasOptionsMenu(true);
        gid = args.getInt("Gid");
        vid = args.getInt("Wid");
        setArguments(args);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Phones and small tablets hide all three items; only larger tablets keep them.
        if (!Utils.isTablet(requireActivity()) || Utils.isSmallTablet(requireActivity())) {
            menu.findItem(R.id.search).setVisible(false);
            menu.findItem(R.id.noDrugButt).setVisible(false);
            menu.findItem(R.id.noCalcButt).setVisible(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        parent = (NavigateActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DrugDescrFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (drug != null)
            showData(drug);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gid = getArguments().getInt("Gid");
            vid = getArguments().getInt("Wid");
        }
        // Each drug is checked, so if several share the id vid, the last one in the list wins.
        ArrayList<Drug> drugs=DB.getInstance(getActivity()).loadDrugs(getActivity(),gid);
        // Cleared before the search, so a drug is kept only when the list just loaded has a match.
        drug=null;
        for(Drug d:drugs)
            if(d.getId()==vid)
                drug=d;
        if (drug != null)
            parent.setDrugForAdvert(drug.getName());
        // Runs whether or not a drug was found; with no match the advert name is left as it was.
        reloadAdvert();
    }

    @Override
    public void onResume() {
        // Set again on every resume when a drug was found, so the advert follows this drug each
        // time the fragment comes back to the front.
        if (drug != null)
            parent.setDrugForAdvert(drug.getName());
        super.onResume();
        // Same phone and small-tablet rule as onPrepareOptionsMenu; larger tablets leave the
        // navigation icon unchanged.
        if (getActivity() != null && (!Utils.isTablet(getActivity()) || Utils.isSmallTablet(getActivity()))) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        }
    }

    private String parse(String A)
    {
        // An empty string becomes the noDrug text, for example "" gives that string and
        // "Ibuprofen" is returned as it is.
        if(A.isEmpty())return getString(R.string.noDrug);
        return A;
    }

    private void showData(Drug d)
    {
        binding.makeChoice.setOnClickListener(this::setCurrentChoice);
        // The prescription layout gets the same group and drug ids this fragment was opened with.
        MakePrescription.navigateToRecipesView(binding.presctiptionLayout, parent, gid, vid);
        binding.drugBaseLayout.setOnClickListener(v -> {
          // A false result from the navigation call leads to the download dialog instead.
          if (!NavigationUtils.navigateToDrugBaseDrWidgetWithSelectedVid(parent, gid, vid)) {
              NavigationUtils.displayDownloadDrWidgetDialog(parent);
          }
        });
        TextView name=binding.name;
        name.setText(d.getName());
        TextView kindDetails = binding.kindDetails;
        kindDetails.setText(d.getKind());
        binding.doseDetails.setText(d.getDose());
        binding.boxDetails.setText(d.getBox());
        // With an empty INN the inn view is not filled and gets no click handler.
        if(!d.getInn().isEmpty()) {
            EditTextUtils.setTextFormHtml(binding.inn, d.getInn());
            binding.inn.setOnClickListener(v -> {
                // The preference counts as on when it has never been set.
                boolean searchInSubstance = PreferenceManager.getDefaultSharedPreferences(parent).getBoolean("search_inINN", true);
                if (searchInSubstance) {
                    Bundle args = new Bundle();
                    // Reads the field drug, which is the same object passed in as d, since
                    // showData is only called with drug.
                    args.putString("FORCE_SEARCH", this.drug.getInn());
                    NavigateActivity activity = parent;
                    activity.navigate(new SearchFragment(args), NavigationLevel.FIRST);
                } else
                    Toast.makeText(parent, parent.getString(R.string.turnOnInnSearch), Toast.LENGTH_SHORT).show();
            });
        }
        TextView company = binding.company;
        company.setText(d.getCompany());
        // Each section becomes visible only when its text is non-empty; otherwise it keeps the
        // visibility set in the layout.
        if(!d.getDosageShort().isEmpty()) {
            binding.dosageShortLayout.setVisibility(View.VISIBLE);
            EditTextUtils.setTextFormHtml(binding.dosageSh, d.getDosageShort());

        }
        if(!d.getDosageLong().isEmpty()) {
            binding.dosageLongLayout.setVisibility(View.VISIBLE);
            binding.dosageLongLayout.setOnClickListener(v-> {
                // A visible arrow marks the collapsed state: a tap hides the arrow and shows the
                // full HTML text, and the next tap shows the arrow again and puts back the
                // collapseDescr text.
                if (binding.dosageArrow.getVisibility() == View.VISIBLE) {
                    binding.dosageArrow.setVisibility(View.GONE);
                    EditTextUtils.setTextFormHtml(binding.dosageL, d.getDosageLong());
                } else {
                    binding.dosageArrow.setVisibility(View.VISIBLE);
                    binding.dosageL.setText(getString(R.string.collapseDescr));
                }
            });
        }
        if(!d.getWarnDescr().isEmpty()) {
            binding.warnDescr.setVisibility(View.VISIBLE);
            binding.warnDescrL.setVisibility(View.VISIBLE);
            EditTextUtils.setTextFormHtml(binding.warnDescr,d.getWarnDescr());
        }
    }

    /**
     * Only reachable from the click handler set in showData, so drug is non-null here.
     */
    public void setCurrentChoice(View view) {

        String dosageL = drug.getDosageLong();
        String dosageSh = drug.getDosageShort();
        String name = drug.getName();
        String dose = drug.getDose();
        String kind = drug.getKind();
        String box = drug.getBox();

        CalcUtils.setDosageLong(parent, dosageL);
        CalcUtils.setDosageShort(parent, dosageSh);
        CalcUtils.setName(parent, name);
        CalcUtils.setOutput(parent, dose);
        CalcUtils.setKind(parent, kind);
        CalcUtils.setBox(parent, box);
        // Called after all six values are stored; the cast throws ClassCastException if the host
        // is not a CalcActivity.
        CalcUtils.displayDosageInfo((CalcActivity) parent);

        Toast.makeText(parent, getString(R.string.drugDescrLoaded), Toast.LENGTH_SHORT).show();
    }
}
