/*
 * Computes an expected childbirth date from one picked date, using a method chosen in a spinner.
 * Choosing a method shows only the input rows that method needs, puts that method's hint text into
 * the date field and recomputes. Picking a date stores it in choosenDate and recomputes, and edits
 * to the date or period-length fields recompute too. Each computation clears the result and stops
 * while the date field still shows a hint; otherwise it shifts the stored date by days, months and
 * years and writes it as year-month-day. CalcMethod pairs each method with its hint string and the
 * rows it shows.
 */
package com.draralia.drwidget_calcmed.calcs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.ChildbirthCalcLayoutBinding;
import com.draralia.drwidget_calcmed.utils.TextViewListAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang3.ArrayUtils;

public class ChildbirthCalc extends AbsCalc {

    /**
     * Holds the last date picked in the dialog. It starts as the moment the view is created, and
     * only its year, month and day are overwritten later.
     */
    private Calendar choosenDate;

    private ChildbirthCalcLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an analytics event named DateOfBirth each time the fragment is created.
        TrackingApplication.trackerEvent("DateOfBirth");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ChildbirthCalcLayoutBinding.inflate(inflater);
        setupCalcContent(binding.getRoot());
        return abstractBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        choosenDate = Calendar.getInstance();

        if (binding.periodLength.getVisibility() == View.VISIBLE) {
            binding.periodLength.setFieldAsLast();
        }
        // Clearing puts the current method's hint back into the date field. That text change fires
        // the watcher, and executeCalc then stops at its hint check with the result already
        // emptied. choosenDate keeps its old value, but it is not read while the hint is shown.
        binding.ibClear.setOnClickListener(clearButton -> createHintForDataField(binding.sMethod));


        if (getActivity() != null) {
            binding.dateDay.setOnClickListener(dateView -> {
                Utils.hideKeyboard(dateView, getActivity());
                // The dialog always opens on today's date, not on the last picked one.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(getActivity(), (picker, year1, month1, dayOfMonth) -> {

                    String dayS = String.valueOf(dayOfMonth);
                    String monthS = String.valueOf(month1 + 1);
                    // The picker's month is zero-based, so month1 4 becomes "5" and then "05".
                    // Days below 10 get the same leading zero, which keeps the text in the
                    // yyyy-MM-dd form the result also uses.
                    monthS = month1 + 1 < 10 ? String.format("0%s", monthS) : monthS;
                    dayS = dayOfMonth < 10 ? String.format("0%s", dayS) : dayS;

                    // Setting the text fires the text watcher before choosenDate is updated below,
                    // so that recomputation still sees the previous date. The explicit executeCalc
                    // after the updates recomputes with the new one.
                    binding.dateDay.setText(String.format(Utils.PL, "%d-%s-%s", year1, monthS, dayS));
                    binding.dateDay.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                    choosenDate.set(Calendar.YEAR, year1);
                    choosenDate.set(Calendar.MONTH, month1);
                    choosenDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                    executeCalc(((CalcMethod) binding.sMethod.getSelectedItem()));
                }, year, month, day);
                dpd.show();
            });
        }

        binding.periodLength.setDigitValueLimit(40, getString(R.string.limit_is_40), getActivity(), false);


        binding.sMethod.setAdapter(new TextViewListAdapter<>(getActivity(), CalcMethod.values()));

        binding.sMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedView, int i, long l) {
                CalcMethod selectedMethod = ((CalcMethod) binding.sMethod.getSelectedItem());
                // Changing the method resets the date field to that method's hint, so a previously
                // picked date must be chosen again before a result appears.
                CalcMethod.Data data = createHintForDataField(binding.sMethod);
                // Each row in sectionsAll is shown only if the chosen method lists it, and hidden
                // otherwise. NAEGELLI shows the period-length row, BODY_TEMPERATURE_JUMP shows the
                // info row, and FERTILIZATION_DATE shows neither. Ids not found in this view are
                // skipped.
                for (int section : data.sectionsAll) {
                    View viewById = view.findViewById(section);
                    if (viewById != null) {
                        if (ArrayUtils.contains(data.sections, section)) {
                            viewById.setVisibility(View.VISIBLE);
                        } else {
                            viewById.setVisibility(View.GONE);
                        }
                    }
                }
                if (binding.periodLength.getVisibility() == View.VISIBLE) {
                    binding.periodLength.setFieldAsLast();
                    // The period length is emptied on each switch to a method that shows it, so it
                    // must be entered again.
                    binding.periodLength.setText("");
                }
                executeCalc(selectedMethod);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // do nothing
            }
        });

        // One watcher serves both fields. It recomputes on every character change, so partial
        // input such as a single digit of the period length is evaluated too.
        TextWatcher watcherDataField = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore this kind of change
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                executeCalc(((CalcMethod) binding.sMethod.getSelectedItem()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // ignore this kind of change
            }
        };

        binding.dateDay.addTextChangedListener(watcherDataField);
        binding.periodLength.addTextChangedListener(watcherDataField);
    }


    /**
     * Loads the hint through the string-resource overload of setText and greys it to mark it as a
     * placeholder. Callers use the returned Data to decide which rows to show.
     */
    private CalcMethod.Data createHintForDataField(Spinner sMethod) {
        CalcMethod.Data data = ((CalcMethod) sMethod.getSelectedItem()).getMethodData();
        binding.dateDay.setText(data.dateHintResource);
        if (getActivity() != null) {
            binding.dateDay.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));
        }
        return data;
    }

    private void executeCalc(CalcMethod calcMethod) {
        binding.etResult.setText(null);
        // The date field doubles as the placeholder, so text equal to any of the four hint strings
        // means no date has been picked, and nothing is computed. A null method also stops here.
        if (calcMethod == null || binding.dateDay.getText().toString().equals(getString(R.string.firstDayOfLastPeriod)) || binding.dateDay.getText().toString().equals
                (getString(R.string.fertilizationDateText)) || binding.dateDay.getText().toString().equals
                (getString(R.string.bodyTemperatureJumpText)) || binding.dateDay.getText().toString().equals
                (getString(R.string.heightOfUterusBottomText))) {
            return;
        }
        try {
            // Matches the format the date picker writes: year-month-day with a two-digit month and
            // day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Utils.PL);
            Calendar calendar;
            switch (calcMethod) {
                case NAEGELLI:
                    // Period lengths under 20 give no result. The warning toast appears only for
                    // 10–19, so while typing a value such as 28 the intermediate "2" passes
                    // without a toast.
                    if (binding.periodLength.getText().toString().isEmpty() || Integer.parseInt(binding.periodLength.getText().toString()) < 20) {
                        binding.etResult.setText("");
                        if (Integer.parseInt(binding.periodLength.getText().toString()) > 9) {
                            Toast.makeText(getActivity(), getString(R.string.periodLengthShouldBe20days), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    if (binding.dateDay.getText().equals(getString(R.string.firstDayOfLastPeriod)) && binding.periodLength.getText().toString().isEmpty()) {
                        binding.etResult.setText("");
                        break;
                    }

                    // Works on a copy, so choosenDate stays unchanged between recomputations.
                    calendar = Calendar.getInstance();
                    calendar.setTime(choosenDate.getTime());
                    //schemat naeglego - ostatnia miesiączka + 7 dni - 3 miesiące + 1 rok
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                    calendar.add(Calendar.MONTH, -3);
                    calendar.add(Calendar.YEAR, 1);
                    // The rule assumes a 28-day cycle, so the result moves by the difference. A
                    // 30-day cycle lands 2 days later, and a 25-day cycle lands 3 days earlier.
                    calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(binding.periodLength.getText().toString()) - 28);
                    binding.etResult.setText(formatter.format(calendar.getTime()));
                    break;
                // Both methods share one calculation. It goes 7 days back instead of NAEGELLI's 7
                // forward, then applies the same month and year steps, with no period-length
                // correction.
                case FERTILIZATION_DATE:
                case BODY_TEMPERATURE_JUMP:
                    if (binding.dateDay.getText().equals(getString(R.string.fertilizationDateText))) {
                        binding.etResult.setText("");
                        break;
                    }
                    //dni - 7, miesiące - 3, lata + 1
                    calendar = Calendar.getInstance();
                    calendar.setTime(choosenDate.getTime());
                    // The day step runs before the month step, and Calendar clamps the day when
                    // the target month is shorter, so this order can change results near month
                    // ends.
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                    calendar.add(Calendar.MONTH, -3);
                    calendar.add(Calendar.YEAR, 1);
                    binding.etResult.setText(formatter.format(calendar.getTime()));
                    break;
            }

        } catch (NumberFormatException e) {
            // Parsing failures are only logged. The result stays empty from the clearing above.
            Log.w("WTF", e.getMessage(), e);
        }
    }


    /**
     * Spinner items. Each constant supplies its display label from resources and its Data: the
     * hint for the date field and the ids of the rows to show.
     */
    public enum CalcMethod implements TextViewListAdapter.ToStringContext {
        NAEGELLI {
            @Override
            public String toString(Context context) {
                return context.getString(R.string.NaegelliRule);
            }


            @Override
            Data getMethodData() {
                return new Data(R.string.firstDayOfLastPeriod, new int[]{
                        R.id.trPeriodLength
                });
            }
        },
        FERTILIZATION_DATE {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.fertilizationDate);
            }

            @Override
            Data getMethodData() {
                return new Data(R.string.fertilizationDateText, new int[]{
                });
            }
        },
        BODY_TEMPERATURE_JUMP {
            @Override
            public CharSequence toString(Context context) {
                return context.getString(R.string.bodyTemperatureJump);
            }

            @Override
            Data getMethodData() {
                return new Data(R.string.bodyTemperatureJumpText, new int[]{
                        R.id.etInfo
                });
            }
        };


        abstract Data getMethodData();

        /**
         * sectionsAll lists every row any method can toggle and is the same in each instance.
         * sections is the subset shown for one method.
         */
        static class Data {
            int[] sectionsAll = new int[]{
                    R.id.trPeriodLength,
                    R.id.etInfo
            };
            int dateHintResource;
            int[] sections;

            Data(int dateHintResource, int[] sections) {
                this.dateHintResource = dateHintResource;
                this.sections = sections;
            }
        }
    }

    @Override
    CharSequence getCalcShortcut() {
        return getString(R.string.calcChildbirthShortcut);
    }

    @Override
    public CharSequence getCalcTitle() {
        return getString(R.string.calcChildbirthTitle);
    }


}
