/*
 * Backs the list of drug variants in one group, binding each Drug to a data-bound row and
 * supplying a letter index for fast scrolling. The constructor walks the list once, noting each
 * section's first row and each row's section, and the three SectionIndexer methods answer from
 * those lists. getView reuses rows through a tag-held ViewHolder and attaches three listeners that
 * capture the row position: the inn starts a forced search, the name opens details or returns data
 * to a calculation, and the indicator shows a dialog.
 */
package com.draralia.drwidget_calcmed.data;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.user_interface.BaseActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.RowDrugSearchPageBinding;
import com.draralia.drwidget_calcmed.fragments.DrugDescrFragment;
import com.draralia.drwidget_calcmed.fragments.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/** Data adapter for listing all drugs (variants) within drug_group */
public class DrugAdapter extends ArrayAdapter<Drug> implements SectionIndexer {
  private final NavigateActivity parent;

  /**
   * Positions from getView and from the listeners index this list, and the index lists are built
   * from it once, so later changes to its order leave the index stale.
   */
  private final ArrayList<Drug> drugsData;
  private final int gid;

  private final List<Item> items = new ArrayList<>();
  private final List<Section> sections = new ArrayList<>();

  static class ViewHolder {
    private TextView drugNameView, kindView, doseView, boxView, innView, companyView, indicView;
  }

  public DrugAdapter(NavigateActivity parent, int gid, ArrayList<Drug> drugsData) {
    super(parent, android.R.layout.simple_dropdown_item_1line, drugsData);
    this.parent = parent;
    this.gid = gid;
    this.drugsData = drugsData;

    //prepare sorted items and sections to build a fast index
    String previousLetter = null;

    // Sections follow runs of equal first letters, so the input should be sorted: names Apap,
    // Aspirin, Bio give section A at 0 and section B at 2, and row section numbers 0, 0, 1.
    for (int i=0; i<drugsData.size(); ++i) {
      Item item = new Item();
      item.name = drugsData.get(i).getName();
      // An empty name throws here, since substring(0,1) needs at least one character.
      String letter = item.name.substring(0,1).toUpperCase();
      if ( !letter.equals(previousLetter)) {
        Section section = new Section();
        section.header = letter;
        section.startPosition = i;
        sections.add(section);

        previousLetter = letter;
      }
      item.sectionNumber = sections.size() - 1;
      items.add(item);
    }
  }

  /**
   * Reads the binding field, so it belongs right after inflate assigns that field for a new row.
   */
  private ViewHolder createViewHolder() {
    ViewHolder holder = new ViewHolder();
    holder.drugNameView = binding.drugName;
    holder.kindView = binding.kind;
    holder.doseView = binding.output;
    holder.boxView = binding.box;
    holder.innView = binding.inn;
    holder.companyView = binding.company;
    holder.indicView = binding.indic;
    return holder;
  }

  private RowDrugSearchPageBinding binding;
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    ViewHolder holder;

    if (convertView == null){

      LayoutInflater inflater =
              (LayoutInflater)this.parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          //Optimization (ViewHolder pattern)
          binding = RowDrugSearchPageBinding.inflate(inflater);
      view = binding.getRoot();
      holder = createViewHolder();
      view.setTag(holder);

    } else{
      view = convertView;
      holder = (ViewHolder) convertView.getTag();
      if (holder == null) holder = createViewHolder();
    }

    // Every text and listener is rebound because a recycled row still carries the previous drug's
    // values.
    Drug drug = drugsData.get(position);
    holder.drugNameView.setText(drug.getName());

    holder.kindView.setText(String.format(this.parent.getString(R.string.kindText),drug.getKind()));

    if ( !drug.getDose().isEmpty()) holder.doseView.setText(String.format(this.parent.getString(R.string.doseText),drug.getDose()));
    else holder.doseView.setText("");

    holder.boxView.setText(String.format(this.parent.getString(R.string.boxText),drug.getBox()));

    // Without an inn the listener is cleared as well, or a recycled row would still search for
    // another drug's inn.
    if ( !drug.getInn().isEmpty() ) {
      EditTextUtils.setTextFormHtml(holder.innView, drug.getInn());
      holder.innView.setOnClickListener(new searchInnClickListener(position));
    } else {
      holder.innView.setText("");
      holder.innView.setOnClickListener(null);
    }

    holder.companyView.setText(drug.getCompany());

    holder.indicView.setText(drug.getIndication().getName());
    // The helper yields a color resource id, which ContextCompat turns into the color value that
    // is painted.
    final int color = GraphicUtils.getIndicatorColor(drug.getIndication().getIndicID());
    int mColor = ContextCompat.getColor(this.parent, color);
    holder.indicView.setBackgroundColor(mColor);

    holder.drugNameView.setOnClickListener(new showDetailsViewClickListener(position));
    holder.indicView.setOnClickListener(new showIndicDialogClickListener(position));

    return view;
  }

  /** onclick for search */
  private class searchInnClickListener implements View.OnClickListener {
    int position;

    public searchInnClickListener(int position) { this.position = position; }

    @Override public void onClick(View v) {
      // The "search_inINN" preference defaults to true; when it is off, the tap only shows a hint
      // toast instead of opening SearchFragment with the inn under FORCE_SEARCH.
      boolean searchINN = PreferenceManager.getDefaultSharedPreferences(DrugAdapter.this.parent).getBoolean("search_inINN",true);
      if(searchINN) {
        Drug drug = drugsData.get(position);

        Bundle bundle = new Bundle();
        bundle.putString(Util.FORCE_SEARCH, drug.getInn());
        parent.navigate(new SearchFragment(bundle), NavigationLevel.FIRST);

      }
      else Toast.makeText(parent,parent.getString(R.string.turnOnInnSearch),Toast.LENGTH_SHORT).show();
    }
  }

  private class showDetailsViewClickListener implements View.OnClickListener {
    int position;

    public showDetailsViewClickListener(int position) { this.position = position; }

    @Override
    public void onClick(View v) {
      Drug drug = drugsData.get(position);
      // When checkSearch is false, the tap records the name through setDrugForAdvert and opens
      // DrugDescrFragment with the group id as Gid and the drug id as Wid.
      if ( !CalcUtils.checkSearch(v.getContext()) ) {
        ((BaseActivity)getContext()).setDrugForAdvert(drug.getName());
        Bundle bundle = new Bundle();
        bundle.putInt("Gid", gid);
        bundle.putInt("Wid", drug.getId());
        parent.navigate(new DrugDescrFragment(bundle),NavigationLevel.THIRD);
      }
      else {
        //clicked through calcActivity, so get data needed to start calcs & propagate it back
        CalcUtils.disableSearch(parent);

        // After the search flag is cleared, six drug texts are stored through CalcUtils and then
        // the activity finishes.
        String dosageLong = drug.getDosageLong();
        String dosageShort = drug.getDosageShort();
        String name = drug.getName();
        String output = drug.getDose();
        String kind = drug.getKind();
        String box = drug.getBox();

        CalcUtils.setDosageLong(parent,dosageLong);
        CalcUtils.setDosageShort(parent,dosageShort);
        CalcUtils.setName(parent,name);
        CalcUtils.setOutput(parent,output);
        CalcUtils.setKind(parent,kind);
        CalcUtils.setBox(parent,box);
        parent.finish();
      }
    }
  }

  private class showIndicDialogClickListener implements  View.OnClickListener {
    int position;

    public showIndicDialogClickListener(int position) { this.position = position; }

    @Override
    public void onClick(View v) {
      // The title is the fixed prefix plus the indication name, and the message is the indication
      // description.
      Drug drug = drugsData.get(position);
      new AlertDialog.Builder(parent)
          .setTitle("Oznaczenie: " + drug.getIndication().getName())
          .setMessage(drug.getIndication().getDescr())
          .setPositiveButton("OK", null)
          .show();
    }
  }

  private static class Item {
    public String name;
    public int sectionNumber;
  }

  /**
   * toString returns the header because the section objects of a SectionIndexer are shown to the
   * user through their string form.
   */
  private static class Section {
    public String header;
    public int startPosition;

    @Override
    public String toString() {
      return header;
    }
  }

  /**
   * An index outside the built lists throws, and an empty drug list has no sections at all.
   */
  @Override
  public int getPositionForSection(int i) {
      return sections.get(i).startPosition;
  }

  @Override
  public int getSectionForPosition(int i) {
    return items.get(i).sectionNumber;
  }

  @Override
  public Object[] getSections() {
    return sections.toArray();
  }
}
