/*
 * Backs the list of drug groups found by a search: groups whose ids are in the special set go into
 * a starred block at the top and get a distinct background. The superclass list and groupsData
 * both come from polpharmaDrugFirst, which also sets the static noOfStarred. The section loop,
 * getView's headers and isSpecial all read that static state, so whichever adapter was built last
 * sets it for every instance. A row shows an inline header when its section differs from the row
 * above, and taps either fill the search box with the inn or open the group's drug page.
 */
package com.draralia.drwidget_calcmed.data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.RowGroupSearchPageBinding;
import com.draralia.drwidget_calcmed.fragments.DrugPageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.math.NumberUtils;

/** Data adapter for listing a drug_groups found */
public class GroupAdapter extends ArrayAdapter<Group> implements SectionIndexer {
  static class ViewHolder {
    private TextView groupNameView, innView, companyView, sectionTV;
    private View llRow;
  }

  private final Activity context;
  private static final String POLPHARMA_SIGN = "*";
  /**
   * Lists shorter than this get no starred block, so every row in them is shown once.
   */
  private static final int MIN_REPEAT_CTR = 20;
  /**
   * Static and rewritten by each call of polpharmaDrugFirst, including the one in PromptAdapter;
   * it holds the length of the starred block at the front of the list.
   */
  private static int noOfStarred;
  private static Set<Integer> specialGids;
  private final List<Item> items = new ArrayList<>();
  private final List<Section> sections = new ArrayList<>();
  private final ArrayList<Group> groupsData;
  /** null is allowed */
  public GroupAdapter(Activity context, ArrayList<Group> groupsData, Set<Integer> specialGids) {
    // The special set has to be in the static field before polpharmaDrugFirst runs, and nothing
    // can be assigned before super, so withSpecialGids stores it inside the argument expression.
    super(context, android.R.layout.simple_dropdown_item_1line, polpharmaDrugFirst(withSpecialGids(groupsData, specialGids)));
    this.context = context;
    GroupAdapter.specialGids = specialGids;
    // A second list built the same way, with the same order and noOfStarred as the superclass's
    // list; getView and the click listener read this one.
    this.groupsData = polpharmaDrugFirst(groupsData);
    //prepare sorted items and sections to build a fast index
    String previousLetter = null;
    // The first row starts a "*" section when the starred block exists. Rows inside the starred block never
    // start a new section, so they all stay under "*". After that block, each change of first
    // letter opens a section, and names must be non-empty.
    for (int i=0; i<this.groupsData.size(); ++i) {
      Item item = new Item();
      item.name = this.groupsData.get(i).getName();
      String letter = item.name.substring(0,1).toUpperCase();
      if ((previousLetter == null) && (i < noOfStarred)) {
        Section section = new Section();
        section.header = POLPHARMA_SIGN;
        section.startPosition = i;
        sections.add(section);
        previousLetter = POLPHARMA_SIGN;
      } else if ( !letter.equals(previousLetter) && (i >= noOfStarred)) {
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

  private static ArrayList<Group> withSpecialGids(ArrayList<Group> groupsData, Set<Integer> gids) {
    GroupAdapter.specialGids = gids;
    return groupsData;
  }

  /**
   * Special groups are copied to the front and the whole input follows, so each special group
   * appears twice: with 20 groups of which two are special, the result has 22 rows and noOfStarred
   * is 2. The input list itself is left unchanged.
   */
  protected static ArrayList<Group> polpharmaDrugFirst (ArrayList<Group> groupsData) {
    //special groups to front
    ArrayList<Group> temList = new ArrayList<>();
    noOfStarred = 0;
    if (groupsData.size() >= GroupAdapter.MIN_REPEAT_CTR)
      for(Group g: groupsData) if (isSpecial(g)) {
        temList.add(g);
        noOfStarred++;
      }
    temList.addAll(groupsData);
    return temList;
  }

  /**
   * False for every group when no special set was given, since null is allowed.
   */
  private static boolean isSpecial(Group g) {
    return (specialGids != null) && (specialGids.contains(g.getId()));
  }

  private ViewHolder createViewHolder() {
    ViewHolder holder = new ViewHolder();
    holder.groupNameView = binding.groupName;
    holder.innView = binding.inn;
    holder.companyView = binding.company;
    holder.sectionTV = binding.sectionName;
    holder.llRow = binding.llRow;
    return holder;
  }

  private RowGroupSearchPageBinding binding;
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    ViewHolder holder;

    if (convertView == null){
      LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      //Optimization (ViewHolder pattern)
      binding = RowGroupSearchPageBinding.inflate(inflater);
      view = binding.getRoot();
      holder = createViewHolder();
      view.setTag(holder);

    } else{
      view = convertView;
      holder = (ViewHolder) convertView.getTag();
      if (holder == null) holder = createViewHolder();
    }

    Group group = groupsData.get(position);

    String currSec;
    String prevSec = null;
    final String POLPHARMA_DRUGS = "*";
    final String OTHER_DRUGS = "0 - 9";
    // Headers are worked out from the row above rather than from the section lists. Names starting
    // with a digit share "0 - 9" and starred rows share "*", so with noOfStarred 2 the row at
    // position 1 hides its header and the row at position 2 shows its own letter. The fast-scroll
    // index still keeps one section per digit.
    if (position != 0) {
      prevSec = groupsData.get(position-1).getName().substring(0,1).toUpperCase();
      if ( NumberUtils.isDigits(prevSec) ) prevSec = OTHER_DRUGS;
      if ( position-1 < noOfStarred) prevSec = POLPHARMA_DRUGS;
    }
    String t = group.getName().substring(0,1).toUpperCase();
    if (NumberUtils.isDigits(t)) t = OTHER_DRUGS;
    currSec = t;
    if (position < noOfStarred) currSec = POLPHARMA_DRUGS;
    if ((prevSec != null) && (prevSec.equals(currSec))) holder.sectionTV.setVisibility(View.GONE);
    else {
      holder.sectionTV.setText(currSec);
      holder.sectionTV.setVisibility(View.VISIBLE);
    }

    holder.groupNameView.setText(group.getName());
    if ( !group.getInn().isEmpty() ) EditTextUtils.setTextFormHtml(holder.innView,group.getInn());
    else holder.innView.setText("");
    holder.companyView.setText(group.getCompany());

    // The tap copies the row's inn into the activity's textEdit field and moves the cursor to its
    // end, so the activity must contain that view; with "search_inINN" off only a toast is shown.
    holder.innView.setOnClickListener(v -> {
      boolean searchINN = PreferenceManager.getDefaultSharedPreferences(context.getBaseContext()).getBoolean("search_inINN",true);
      if(searchINN) {
        EditText search = context.findViewById(R.id.textEdit);
        TextView selected = (TextView) v;
        search.setText(selected.getText());
        search.setSelection(search.getText().toString().length());
      } else Toast.makeText(context,context.getString(R.string.turnOnInnSearch),Toast.LENGTH_SHORT).show();
    });

    holder.llRow.setOnClickListener(new showVersionsViewClickListener(position));

    // Both branches set the background, so a recycled row that was special does not keep its
    // highlight.
    if (isSpecial(group)) holder.llRow.setBackgroundResource(R.drawable.content_background_special);
    else holder.llRow.setBackgroundResource(R.drawable.content_background);


    return view;
  }

  protected class showVersionsViewClickListener implements View.OnClickListener {
    int position;

    public showVersionsViewClickListener(int position) { this.position = position; }

    @Override
    public void onClick(View v) {
      // Passes the group id and name to DrugPageFragment at the SECOND level; when checkSearch
      // holds, the hosting activity then finishes.
      Group group = groupsData.get(position);
      Bundle bundle = new Bundle();
      bundle.putInt(Util.GROUP_ID,group.getId());
      bundle.putString(Util.GROUP_NAME,group.getName());
      ((NavigateActivity)context).navigate(new DrugPageFragment(bundle), NavigationLevel.SECOND);
      if ( CalcUtils.checkSearch(context)) context.finish();
    }
  }

  protected static class Item {
    public String name;
    public int sectionNumber;
  }

  protected static class Section {
    public String header;
    public int startPosition;

    @Override
    public String toString() {
      return header;
    }
  }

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
