/*
 * List adapter that shows calculators in the order of the given list, with a date header above
 * each row that starts a new day. The constructor walks the list once and splits it into sections
 * wherever the first ten characters of the release date change. It records each row's section
 * number so the SectionIndexer methods can map between rows and sections. getView reuses rows
 * through a ViewHolder kept in the view's tag, hides the header when the previous row has the same
 * day, and attaches two click handlers: one opens the calculator full screen, the other shows its
 * description in a dialog.
 */
package com.draralia.drwidget_calcmed.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.calcs.AbsCalc;
import com.draralia.drwidget_calcmed.databinding.RowChronoCalcPageBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChronoCalcAdapter extends BaseAdapter implements SectionIndexer {
    private final Activity context;
    /**
     * items and sections are computed once from this list in the constructor, so they reflect its
     * contents at that moment.
     */
    private final ArrayList<CalcAdapter.CalculatorRef> groupsData;
    /**
     * Holds the binding of the most recently inflated row; createViewHolder reads its views from
     * here.
     */
    private RowChronoCalcPageBinding binding;
    private final List<Item> items = new ArrayList<>();
    private final List<Section> sections = new ArrayList<>();

    public ChronoCalcAdapter(Activity c, ArrayList<CalcAdapter.CalculatorRef> list) {
        context = c;
        groupsData = list;

        String previousSectionName = null;

        // For example, if rows 0 and 1 share the same ten-character date prefix and row 2 differs,
        // sections start at 0 and 2, and the rows get section numbers 0, 0 and 1.
        for (int i = 0; i < groupsData.size(); i++) {

            Item item = new Item();
            item.date = groupsData.get(i).getReleaseDate();

            // Each release date must have at least ten characters, or substring throws.
            String sectionName = item.date.substring(0, 10).toUpperCase();

            if (previousSectionName == null) {
                Section section = new Section();
                section.header = sectionName;
                section.startPosition = i;
                sections.add(section);
                previousSectionName = sectionName;
            } else {
                if (!sectionName.equals(previousSectionName)) {
                    Section section = new Section();
                    section.header = sectionName;
                    section.startPosition = i;
                    sections.add(section);
                    previousSectionName = sectionName;
                }
            }

            // The row belongs to the last section added, whether or not it opened that section.
            item.sectionNumber = sections.size() - 1;
            items.add(item);
        }
    }

    private ViewHolder createViewHolder() {
        ViewHolder holder = new ViewHolder();
        holder.groupNameView = binding.groupName;
        holder.btnCalc = binding.groupNameBtn;
        holder.sectionTV = binding.sectionName;
        holder.iv = binding.calcImageChrono;
        holder.info = binding.infoButton;
        return holder;
    }

    @Override
    public View getView(int position, View _view, ViewGroup parent) {
        ChronoCalcAdapter.ViewHolder holder;
        View view;
        // Stays null for the first row, which therefore always shows its header.
        String prevDate = null;
        if (_view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.binding = RowChronoCalcPageBinding.inflate(inflater);
            view = binding.getRoot();
            holder = createViewHolder();
            view.setTag(holder);
        } else {
            view = _view;
            holder = (ChronoCalcAdapter.ViewHolder) view.getTag();
            // A reused view without a tag gets a holder built from the current binding field.
            if (holder == null) {
                holder = createViewHolder();
            }
        }

        CalcAdapter.CalculatorRef cur = groupsData.get(position);
        if (position != 0) {
            prevDate = groupsData.get(position - 1).getReleaseDate();
            prevDate = prevDate.substring(0, 10);
        }
        String nextDate = cur.getReleaseDate();
        nextDate = nextDate.substring(0, 10);
        // The header is hidden only when this row's ten-character prefix equals the previous
        // row's, so consecutive rows of the same day share one header.
        if ((prevDate != null) && (prevDate.equals(nextDate))) {
            holder.sectionTV.setVisibility(View.GONE);
        } else {
            // Reformats the day from year-month-day to day.month.year, using the locale constant
            // from Utils.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Utils.PL);
            SimpleDateFormat output = new SimpleDateFormat("dd.MM.yyyy", Utils.PL);
            // shows the raw date when it can't be parsed
            String print = nextDate;
            try {
                Date dateFromInput = input.parse(nextDate);
                // A null parse result prints an empty header.
                print = dateFromInput != null ? output.format(dateFromInput) : "";
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.sectionTV.setText(print);
            holder.sectionTV.setVisibility(View.VISIBLE);
        }
        holder.groupNameView.setText(cur.getLabelId());
        holder.iv.setImageResource(cur.getIconRes());
        // New listeners are attached on every bind, so a recycled row always acts on its current
        // position and calculator.
        holder.info.setOnClickListener(new ShowInfoListener(position, context, cur));
        holder.btnCalc.setOnClickListener(new showVersionsViewClickListener(position));
        return view;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Maps a section back to the row that opened it.
        return sections.get(sectionIndex).startPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        return items.get(position).sectionNumber;
    }

    @Override
    public Object[] getSections() {
        // The array holds Section objects, whose toString gives the header text.
        return sections.toArray();
    }

    /**
     * Show versions view click listener.
     */
    protected class showVersionsViewClickListener implements View.OnClickListener {

        int position;

        // constructor
        public showVersionsViewClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View arg0) {
            CalcAdapter.CalculatorRef ref = groupsData.get(position);
            // Creates a fresh calculator on each click; the adapter's activity must be a
            // NavigateActivity, or the cast throws.
            AbsCalc calculator = (AbsCalc) ref.newInstance();
            ((NavigateActivity) context).navigate(calculator, NavigationLevel.THIRD_FULL_SCREEN);
        }
    }

    protected static class Section {
        public String header;
        public int startPosition;

        /**
         * @see Object#toString()
         */
        @Override
        public String toString() {
            return header;
        }
    }

    protected static class Item {
        public String date;
        public int sectionNumber;
    }

    @Override
    public int getCount() {
        // One item is built per list entry, so getItem and getSectionForPosition accept the same
        // positions as this count.
        return groupsData.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        private ImageView info;
        private TextView groupNameView;
        private ImageView iv;
        private TextView sectionTV;
        private RelativeLayout btnCalc;
    }

    ///////////////////////// implementations of embedded classes ///////////////////////////////

    private static class ShowInfoListener implements View.OnClickListener {

        Context context;
        int id;
        CalcAdapter.CalculatorRef calcs;

        public ShowInfoListener(int id, Context c, CalcAdapter.CalculatorRef calc) {
            super();
            this.id = id;
            this.context = c;
            this.calcs = calc;
        }


        @Override
        public void onClick(View v) {

            // Reads the description string resource at click time; the OK button has a null
            // listener, so it only closes the dialog.
            int descrRes = calcs.getDescrRes();
            new AlertDialog.Builder(context)
                    .setTitle(R.string.calc_descr).setMessage(context.getString(descrRes))
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

}
