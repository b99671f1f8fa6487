/*
 * Backs a searchable list of medical calculators. The static calculators table pairs each
 * calculator class with its label, icon, description and shortcut text. The adapter copies that
 * table into allCalcs, sorts it by label with a collator, and shows a filtered, sorted copy in
 * toShow. The constructor starts an empty-string filter, so toShow fills with every entry once
 * publishResults runs on the UI thread. Each row binds a label and an icon, plus two buttons: one
 * opens a description dialog, the other creates the calculator by reflection and navigates to it.
 * Two static lookups map a label back to a class or to shortcut text, re-creating outdated
 * shortcuts along the way.
 */
package com.draralia.drwidget_calcmed.data;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.calcs.AbiCalculator;
import com.draralia.drwidget_calcmed.calcs.AbsCalc;
import com.draralia.drwidget_calcmed.calcs.AcidAlcalineCalculator;
import com.draralia.drwidget_calcmed.calcs.AnionGapCalculator;
import com.draralia.drwidget_calcmed.calcs.AsdasCalc;
import com.draralia.drwidget_calcmed.calcs.AvaCalculator;
import com.draralia.drwidget_calcmed.calcs.BasdaiCalc;
import com.draralia.drwidget_calcmed.calcs.BerlinQuestionnaireCalc;
import com.draralia.drwidget_calcmed.calcs.BmiCalculator;
import com.draralia.drwidget_calcmed.calcs.BodyMassCalculator;
import com.draralia.drwidget_calcmed.calcs.BodyMassWithoutFatCalc;
import com.draralia.drwidget_calcmed.calcs.BodySurfaceCalculator;
import com.draralia.drwidget_calcmed.calcs.CalciumCorrectionCalculator;
import com.draralia.drwidget_calcmed.calcs.CerebralCalculator;
import com.draralia.drwidget_calcmed.calcs.ChildDoseCalc;
import com.draralia.drwidget_calcmed.calcs.ChildbirthCalc;
import com.draralia.drwidget_calcmed.calcs.CorticosteroidsCalculator;
import com.draralia.drwidget_calcmed.calcs.CpmCalculator;
import com.draralia.drwidget_calcmed.calcs.CrohnsDiseaseActivityCalculator;
import com.draralia.drwidget_calcmed.calcs.Das28Calculator;
import com.draralia.drwidget_calcmed.calcs.DialysisCalculator;
import com.draralia.drwidget_calcmed.calcs.DoseCalculator;
import com.draralia.drwidget_calcmed.calcs.EgfrCalculator;
import com.draralia.drwidget_calcmed.calcs.FenaCalculator;
import com.draralia.drwidget_calcmed.calcs.GanzoniCalculator;
import com.draralia.drwidget_calcmed.calcs.GfrCalculator;
import com.draralia.drwidget_calcmed.calcs.GlucouseCalculator;
import com.draralia.drwidget_calcmed.calcs.GlycemicCalculator;
import com.draralia.drwidget_calcmed.calcs.HCGCalculator;
import com.draralia.drwidget_calcmed.calcs.HomaCalculator;
import com.draralia.drwidget_calcmed.calcs.IdealBodyMassCalc;
import com.draralia.drwidget_calcmed.calcs.IncidenceOfDiseasesCalc;
import com.draralia.drwidget_calcmed.calcs.InrCalculator;
import com.draralia.drwidget_calcmed.calcs.LdlCalculator;
import com.draralia.drwidget_calcmed.calcs.LungCapacityCalculator;
import com.draralia.drwidget_calcmed.calcs.MaddreyCalculator;
import com.draralia.drwidget_calcmed.calcs.MagentaIndicatorCalculator;
import com.draralia.drwidget_calcmed.calcs.MapCalculator;
import com.draralia.drwidget_calcmed.calcs.MeldCalculator;
import com.draralia.drwidget_calcmed.calcs.NatriumCorrectionCalculator;
import com.draralia.drwidget_calcmed.calcs.OederCalculator;
import com.draralia.drwidget_calcmed.calcs.OpioidRotationCalculator;
import com.draralia.drwidget_calcmed.calcs.OsmolalityCalculator;
import com.draralia.drwidget_calcmed.calcs.OxygenationCalculator;
import com.draralia.drwidget_calcmed.calcs.ParklandCalculator;
import com.draralia.drwidget_calcmed.calcs.PeakSystolicVelocityCalc;
import com.draralia.drwidget_calcmed.calcs.PolscoreCalculator;
import com.draralia.drwidget_calcmed.calcs.PpmCalculator;
import com.draralia.drwidget_calcmed.calcs.PralCalculator;
import com.draralia.drwidget_calcmed.calcs.PredictedHeightCalculator;
import com.draralia.drwidget_calcmed.calcs.PregnancyWeightGainCalc;
import com.draralia.drwidget_calcmed.calcs.PtsCalc;
import com.draralia.drwidget_calcmed.calcs.PulseMaxCalculator;
import com.draralia.drwidget_calcmed.calcs.QtCalc;
import com.draralia.drwidget_calcmed.calcs.RomaCalculator;
import com.draralia.drwidget_calcmed.calcs.RtsCalculator;
import com.draralia.drwidget_calcmed.calcs.SolutionCalculator;
import com.draralia.drwidget_calcmed.calcs.StrokeVolumeCalculator;
import com.draralia.drwidget_calcmed.calcs.TestosteronCalculator;
import com.draralia.drwidget_calcmed.calcs.UnitsCalculator;
import com.draralia.drwidget_calcmed.calcs.UreaCalculator;
import com.draralia.drwidget_calcmed.calcs.WateryCalculator;
import com.draralia.drwidget_calcmed.calcs.WhrCalculator;
import com.draralia.drwidget_calcmed.calcs.YmcaCalculator;
import com.draralia.drwidget_calcmed.databinding.RowCalculatorPageBinding;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

/**
 * List adapter whose rows come only from toShow. getCount, getItem and getView all index into it,
 * so it must hold the current filter result before the list asks for rows.
 */
public class CalcAdapter extends BaseAdapter implements Filterable
{
	/**
	 * One immutable row of the calculator table: resource ids for the label, icon, description and
	 * shortcut text, plus the class to create when the row is opened.
	 */
	public static class CalculatorRef
	{
		private final int labelId;
		private final int iconRes;
		private final int descrRes;
		/**
		 * Unlike the other fields this one is public and not final; the static lookups and the
		 * click handler read it directly to get the class to create or return.
		 */
		public Class clazz;
		/**
		 * Resource id returned as text by getShortcutTextByName; several entries reuse their label
		 * id here, so their shortcut text equals the label.
		 */
		private final int shortcutTextId;
		private final String releaseDate;

		/**
		 * Private, so instances exist only in the static calculators table below.
		 */
		private CalculatorRef(int labelId, int iconRes, int descrRes, Class<?> clazz, int shortcutTextId, String releaseDate) {
			super();
			this.labelId = labelId;
			this.iconRes = iconRes;
			this.descrRes = descrRes;
			this.clazz = clazz;
			this.shortcutTextId = shortcutTextId;
			this.releaseDate = releaseDate;
		}

		/**
		 * Creates the calculator through its no-argument constructor by reflection and returns it
		 * as Object; callers cast it to AbsCalc. A class without an accessible no-arg constructor
		 * fails here with an InternalError whose message is "Instantiating " plus the class's
		 * toString. The failure surfaces at click time, not when the table is built.
		 */
		public Object newInstance() {
			try
			{
				return clazz.newInstance();
			}
			catch (IllegalAccessException | InstantiationException e)
			{
				throw new InternalError(String.format("Instantiating %s", clazz.toString()));
			}
		}

		public int getLabelId() {
			return labelId;
		}

		public int getIconRes() {
			return iconRes;
		}

		public int getDescrRes() {
			return descrRes;
		}

		public String getReleaseDate() {
			return releaseDate;
		}
	}

	/**
	 * Master table of every calculator offered. Its order does not affect what the list shows,
	 * because the adapter sorts by label. Order does matter to getCalculatorClassByName, whose
	 * loops return the first entry in table order that matches.
	 */
	public final static CalculatorRef[] calculators = new CalculatorRef[]{
			new CalculatorRef(R.string.calcBodyMassTitle, R.drawable.mass_icon, R.string.body_mass_calc_descr, BodyMassCalculator.class, R.string.calcBodyMassShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcAqueosSolutionsTitle, R.drawable.solution_icon, R.string.solution_calc_descr, SolutionCalculator.class, R.string.calcAqueosSolutionsShortcut, "2019-07-01"),
			new CalculatorRef(R.string.units_calculator, R.drawable.units_icon, R.string.units_calc_descr, UnitsCalculator.class, R.string.units_calculator, "2019-07-01"),
			new CalculatorRef(R.string.calcBodySurfaceTitle, R.drawable.surface_icon, R.string.body_surf_calc_descr, BodySurfaceCalculator.class, R.string.calcBodySurfaceShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcBmiTitle, R.drawable.bmi_icon, R.string.calcBmiInfo, BmiCalculator.class, R.string.calcBmiShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcEgfrTitle, R.drawable.egfr_icon, R.string.calcEgfrInfo, EgfrCalculator.class, R.string.calcEgfrShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcMapTitle, R.drawable.map_icon, R.string.calcMapInfo, MapCalculator.class, R.string.calcMapTitle, "2019-07-01"),
			new CalculatorRef(R.string.calcLdlTitle, R.drawable.ldl_icon, R.string.calcLdlInfo, LdlCalculator.class, R.string.calcLdlShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcPpmTitle, R.drawable.ppm_icon, R.string.calcPpmInfo, PpmCalculator.class, R.string.calcPpmShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcChildDoseTitle, R.drawable.child_dose_icon, R.string.calcChildDoseInfo, ChildDoseCalc.class, R.string.calcChildDoseTitle, "2019-07-01"),
			new CalculatorRef(R.string.calcQtTitle, R.drawable.qt_icon, R.string.calcQtInfo, QtCalc.class, R.string.calcQtShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcGlucoseTitle, R.drawable.glucose_icon, R.string.calcGlucoseInfo, GlucouseCalculator.class, R.string.calcGlucoseShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcParklandTitle, R.drawable.parkland_icon, R.string.calcParklandInfo, ParklandCalculator.class, R.string.calcParklandShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcRtsTitle, R.drawable.rts_icon, R.string.calcRtsInfo, RtsCalculator.class, R.string.calcRtsShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcMeldTitle, R.drawable.meld_icon, R.string.calcMeldInfo, MeldCalculator.class, R.string.calcMeldShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcFenTitle, R.drawable.fena_icon, R.string.calcFenInfo, FenaCalculator.class, R.string.calcFenShortcut, "2020-02-13"),
			new CalculatorRef(R.string.calcPregnancyWeightGainTitle, R.drawable.ic_pregnancy_gain_icon, R.string.calcPregnancyWeightGainInfo, PregnancyWeightGainCalc.class, R.string.calcPregnancyWeightGainShortcut, "2020-05-22"),
			new CalculatorRef(R.string.calcBerlinQuestionnaireTitle, R.drawable.sleep_icon, R.string.calcBerlinQuestionnaireInfo, BerlinQuestionnaireCalc.class, R.string.calcBerlinQuestionnaireShortcut, "2020-04-09"),
			new CalculatorRef(R.string.IncidenceOfDiseasesTitle, R.drawable.incidence_of_disease_icon, R.string.IncidenceOfDiseasesInfo, IncidenceOfDiseasesCalc.class, R.string.IncidenceOfDiseasesShortcut, "2020-04-09"),
			new CalculatorRef(R.string.calcCrohnsDiseaseActivityTitle, R.drawable.crohns_disease_activity_calc_icon, R.string.calcCrohnsDiseaseActivityInfo, CrohnsDiseaseActivityCalculator.class, R.string.calcCrohnsDiseaseActivityShortcut, "2020-04-09"),
			new CalculatorRef(R.string.calcBASDAIActivityTitle, R.drawable.basdai_calc_icon, R.string.calcBASDAIActivityInfo, BasdaiCalc.class, R.string.calcBASDAIActivityShortcut, "2020-05-22"),
			new CalculatorRef(R.string.calcASDASActivityTitle, R.drawable.asdas_calc_icon, R.string.calcASDASActivityInfo, AsdasCalc.class, R.string.calcASDASActivityShortcut, "2020-05-22"),
			new CalculatorRef(R.string.peakSystolicVelocityCalcTitle, R.drawable.peak_systolic_velocity_calc_icon, R.string.peakSystolicVelocityCalcInfo, PeakSystolicVelocityCalc.class, R.string.peakSystolicVelocityCalcShortcut, "2020-10-29"),
			new CalculatorRef(R.string.calcAbiTitle, R.drawable.abi_icon, R.string.calcAbiInfo, AbiCalculator.class, R.string.calcAbiShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcDas28Title, R.drawable.das28_icon, R.string.calcDas28Info, Das28Calculator.class, R.string.calcDas28Shortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcChildbirthTitle, R.drawable.childbirth_icon, R.string.calcChildbirthInfo, ChildbirthCalc.class, R.string.calcChildbirthShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcPtsTitle, R.drawable.ic_pts_icon, R.string.calcPtsInfo, PtsCalc.class, R.string.calcPtsShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcWhrTitle, R.drawable.whr_icon, R.string.calcWhrInfo, WhrCalculator.class, R.string.calcWhrShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcOederTitle, R.drawable.oeder_icon, R.string.calcOederInfo, OederCalculator.class, R.string.calcOederShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcIdealBodyMassTitle, R.drawable.ideal_body_mass_icon, R.string.calcIdealBodyMassInfo, IdealBodyMassCalc.class, R.string.calcIdealBodyMassShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcCpmTitle, R.drawable.cpm_icon, R.string.calcCpmInfo, CpmCalculator.class, R.string.calcCpmShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcGanzoniTitle, R.drawable.ganzoni_icon, R.string.calcGanzoniInfo, GanzoniCalculator.class, R.string.calcGanzoniShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcPralTitle, R.drawable.pral_icon, R.string.calcPralInfo, PralCalculator.class, R.string.calcPralShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcYmcaTitle, R.drawable.ymca_icon, R.string.calcYmcaInfo, YmcaCalculator.class, R.string.calcYmcaShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcGlycemicTitle, R.drawable.glycemic_icon, R.string.calcGlycemicInfo, GlycemicCalculator.class, R.string.calcGlycemicShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcMaddreyTitle, R.drawable.maddrey_icon, R.string.calcMaddreyInfo, MaddreyCalculator.class, R.string.calcMaddreyShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcCorticosteroidsTitle, R.drawable.corticosteroids_icon, R.string.calcCorticosteroidsInfo, CorticosteroidsCalculator.class, R.string.calcCorticosteroidsShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcLbmTitle, R.drawable.lbm_icon, R.string.calcLbmInfo, BodyMassWithoutFatCalc.class, R.string.calcLbmShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcGfrTitle, R.drawable.gfr_icon, R.string.calcGfrInfo, GfrCalculator.class, R.string.calcGfrShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcOxygenationTitle, R.drawable.oxygenation_icon, R.string.calcOxygenationInfo, OxygenationCalculator.class, R.string.calcOxygenationShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcDialysisTitle, R.drawable.dialysis_icon, R.string.calcDialysisInfo, DialysisCalculator.class, R.string.calcDialysisShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcInrTitle, R.drawable.inr_icon, R.string.calcInrInfo, InrCalculator.class, R.string.calcInrShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcOsmolalityTitle, R.drawable.osmolality_icon, R.string.calcOsmolalityInfo, OsmolalityCalculator.class, R.string.calcOsmolalityShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcCerebralTitle, R.drawable.cerebral_icon, R.string.calcCerebralInfo, CerebralCalculator.class, R.string.calcCerebralShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcAnionGapTitle, R.drawable.anion_gap_icon, R.string.calcAnionGapInfo, AnionGapCalculator.class, R.string.calcAnionGapShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcAcidAlcalineTitle, R.drawable.acid_alcaline_icon, R.string.calcAcidAlcalineInfo, AcidAlcalineCalculator.class, R.string.calcAcidAlcalineShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcPulseMaxTitle, R.drawable.pulse_max_icon, R.string.calcPulseMaxInfo, PulseMaxCalculator.class, R.string.calcPulseMaxShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcWateryTitle, R.drawable.watery_icon, R.string.calcWateryInfo, WateryCalculator.class, R.string.calcWateryShortcut, "2019-07-01"),
			new CalculatorRef(R.string.calcUreaTitle, R.drawable.mocznik, R.string.calcUreaInfo, UreaCalculator.class, R.string.calcUreaShortcut, "2019-07-01"),
			new CalculatorRef(R.string.predicted_height_calc_title, R.drawable.wzrost, R.string.calcPredHeightInfo, PredictedHeightCalculator.class, R.string.predicted_height_calc_shortcut, "2019-07-01"),
			new CalculatorRef(R.string.polscoreCalcTitle, R.drawable.ic_ryzyko_wiencowe, R.string.calcPolscoreInfo, PolscoreCalculator.class, R.string.polscoreCalcNewShortcut, "2019-07-01"),
			new CalculatorRef(R.string.homaCalcTitle, R.drawable.homa_icon, R.string.calcHomaInfo, HomaCalculator.class, R.string.homaCalcShortcut, "2019-07-01"),
			new CalculatorRef(R.string.testosteronCalcTitle, R.drawable.fai_icon, R.string.calcTestosteronInfo, TestosteronCalculator.class, R.string.testosteronCalcShortcut, "2019-07-01"),
			new CalculatorRef(R.string.strokeVolumeCalcTitle, R.drawable.blood_icon, R.string.strokeVolumeCalcInfo, StrokeVolumeCalculator.class, R.string.strokeVolumeCalcShortcut, "2019-08-26"),
			new CalculatorRef(R.string.calcLungCapacityTitle, R.drawable.lungs_icon, R.string.calcLungCapacityInfo, LungCapacityCalculator.class, R.string.calcLungCapacityShortcut, "2019-08-26"),
			new CalculatorRef(R.string.HCGCalcTitle, R.drawable.hcg_icon, R.string.calcHCGInfo, HCGCalculator.class, R.string.HCGCalcShortcut, "2019-08-26"),
			new CalculatorRef(R.string.calcDosesTitle, R.drawable.oblicz_dawke, R.string.calcDosesInfo, DoseCalculator.class, R.string.calcDosesShortcut, "2019-08-26"),
			new CalculatorRef(R.string.calcCalciumCorrectionTitle, R.drawable.calcium, R.string.calcCalciumCorrectionInfo, CalciumCorrectionCalculator.class, R.string.calcCalciumCorrectionShortcut, "2019-08-26"),
			new CalculatorRef(R.string.calcNatriumCorrectionTitle, R.drawable.natrium, R.string.calcNatriumCorrectionInfo, NatriumCorrectionCalculator.class, R.string.calcNatriumCorrectionShortcut, "2019-08-26"),
			new CalculatorRef(R.string.romaCalcTitle, R.drawable.roma_icon, R.string.romaCalcInfo, RomaCalculator.class, R.string.romaCalcShortcut, "2021-03-24"),
			new CalculatorRef(R.string.opioidRotationCalcTitle, R.drawable.opioid_calc, R.string.opioidRotationCalcInfo, OpioidRotationCalculator.class, R.string.opioidRotationCalcShortcut, "2021-03-24"),
			new CalculatorRef(R.string.avaCalcTitle, R.drawable.ic_ava_icon, R.string.avaCalcInfo, AvaCalculator.class, R.string.avaCalcShortcut, "2022-07-13"),
			new CalculatorRef(R.string.magentaIndicatorCalcTitle, R.drawable.ic_magenta_icon, R.string.magentaIndicatorCalcInfo, MagentaIndicatorCalculator.class, R.string.magentaIndicatorCalcShortcut, "2019-07-01"),
	};

	/**
	 * Full sorted copy of the table; the filter always searches this list, never toShow, so
	 * narrowing a search never loses entries.
	 */
	private final ArrayList<CalculatorRef> allCalcs = new ArrayList<>();

	/**
	 * Binding of the most recently inflated row; createViewHolder reads its views, so it must be
	 * called right after an inflate.
	 */
	private RowCalculatorPageBinding binding;

	private final NavigateActivity activity;

	/**
	 * Copies the table, sorts it, then runs an empty filter. Android's Filter does the work off
	 * the UI thread and publishes on it. Until publishResults runs, toShow is empty and getCount
	 * returns 0.
	 */
	public CalcAdapter(NavigateActivity activity) {
		allCalcs.addAll(Arrays.asList(calculators));
		this.activity = activity;
		sortCalcs(allCalcs);
		getFilter().filter("");
	}

	/**
	 * Maps a calculator name to its class, or to null when nothing matches. A null text throws at
	 * the first equals call. Every branch that finds a match by an old name or a prefix casts
	 * context to NavigateActivity, so context must be one there. Exact matches are not cast.
	 */
	public static Class getCalculatorClassByName(final Context context, final String text) {
		// Outdated short urea label: the shortcut stored under that name is removed and re-created
		// under the full urea title, then the urea class is returned. If reflection fails, the
		// trace is printed and the class is still returned.
		if (text.equals(context.getString(R.string.calcUreaTitleShort)))
		{
			try
			{
				AbsCalc calc = (AbsCalc) UreaCalculator.class.newInstance();
				calc.removeShortcut(text, (NavigateActivity) context);
				calc.createShorcut(context.getString(R.string.calcUreaTitle), (NavigateActivity) context);
			}
			catch (IllegalAccessException | InstantiationException e)
			{
				e.printStackTrace();
			}

			return UreaCalculator.class;
		}
		else if (text.equals(context.getString(R.string.polscoreOldCalcTitle))) {
			try
			{
				AbsCalc calc = (AbsCalc) PolscoreCalculator.class.newInstance();
				calc.removeShortcut(text, (NavigateActivity) context);
				calc.createShorcut(context.getString(R.string.polscoreCalcNewShortcut), (NavigateActivity) context);
			}
			catch (IllegalAccessException | InstantiationException e)
			{
				e.printStackTrace();
			}

			return PolscoreCalculator.class;
		}

		// First pass: a case-insensitive exact match on the label returns that class with no
		// shortcut changes.
		for (CalculatorRef calc : calculators)
		{
			if (context.getString(calc.labelId).equalsIgnoreCase(text))
			{
				return calc.clazz;
			}
		}

        // Second pass, only when no exact label matched: the first table entry whose lowercase
        // label starts with the lowercase text wins. Its shortcut is renamed from text to the full
        // label. For example, "bm" picks the earliest entry in table order whose label begins with
        // "bm". An empty text matches the first table entry, since every string starts with "".
        for (CalculatorRef calc : calculators) {
            final String currentCalcName = context.getString(calc.labelId);
            if (currentCalcName.toLowerCase().startsWith(text.toLowerCase())) {
                AbsCalc newCalc = ((AbsCalc) calc.newInstance());
                newCalc.removeShortcut(text, (NavigateActivity) context);
                newCalc.createShorcut(currentCalcName, (NavigateActivity) context);
                return calc.clazz;
            }
        }

		// Reached when neither a special case, an exact label nor a prefix matched.
		return null;
	}

	/**
	 * Case-insensitive exact label match only, with no prefix fallback and no shortcut changes;
	 * unknown names return null.
	 */
	public static String getShortcutTextByName(final Context context, final String text) {
		for (CalculatorRef calc : calculators)
		{
			if (context.getString(calc.labelId).equalsIgnoreCase(text))
			{
				return context.getString(calc.shortcutTextId);
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return toShow.size();
	}

	@Override
	public Object getItem(int position) {
		return toShow.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the four row views so a recycled row need not look them up again.
	 */
	private static class ViewHolder 
	{
		private TextView calculatorName;
		private LinearLayout calculatorNameBtn;
		private ImageView calcImage;
		private ImageView infoButton;
	}

    /**
     * Rows currently shown, in sorted order. Only publishResults replaces its contents, on the UI
     * thread.
     */
    private final ArrayList<CalculatorRef> toShow = new ArrayList<>();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder viewHolder;
		// No row to recycle: inflate a new one, remember its binding, and store the holder as the
		// view's tag for later reuse.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			binding = RowCalculatorPageBinding.inflate(inflater);
			view = binding.getRoot();
			viewHolder = createViewHolder();
			view.setTag(viewHolder);
		}
		else
		{
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
			// A recycled view without a tag gets a holder built from the last inflated binding.
			if (viewHolder == null) {
				viewHolder = createViewHolder();
			}
		}

		final int calculatorLabel = toShow.get(position).labelId;

		viewHolder.calculatorName.setText(calculatorLabel);

		viewHolder.calcImage.setImageResource(toShow.get(position).iconRes);
		// Both listeners capture the position and look up toShow only when clicked. They rely on
		// rows being re-bound after each publish, which notifyDataSetChanged requests.
		viewHolder.infoButton.setOnClickListener(new ShowInfoListener(position, activity));
		viewHolder.calculatorNameBtn.setOnClickListener(new ShowCalculator(position));

		return view;
	}

	private Filter filter;

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					final ArrayList<CalculatorRef> filtered = new ArrayList<>();
					// A null, empty or whitespace-only constraint keeps every calculator.
					// Otherwise a label is kept when its lowercased text contains the lowercased
					// constraint: "AB" keeps any label containing "ab" in any case.
					if (StringUtils.isNotBlank(constraint)) {
						for (CalculatorRef calculator : allCalcs) {
							if (activity.getString(calculator.labelId).toLowerCase().contains(constraint.toString().toLowerCase())) {
								filtered.add(calculator);
							}
						}
					} else {
						filtered.addAll(allCalcs);
					}
					// allCalcs is already sorted and filtering keeps its order, so this sort only
					// re-confirms that order.
					sortCalcs(filtered);
					final FilterResults results = new FilterResults();
					// publishResults copies results.values into toShow on the UI thread; the
					// adapter always reads toShow.
					results.values = filtered.toArray(new CalculatorRef[filtered.size()]);
					results.count = filtered.size();
					return results;
				}

				@Override
				@SuppressWarnings("unchecked")
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Clears toShow and refills it in place rather than replacing the list, then
					// tells the list view to redraw from the new contents.
					toShow.clear();
					toShow.addAll(Arrays.asList((CalculatorRef[]) results.values));
					notifyDataSetChanged();
				}
			};
		}
		return filter;
	}

	/**
	 * Sorts in place by label text under a collator for the locale Utils.PL at PRIMARY strength.
	 * At that strength, labels that differ only in case or accents compare equal. Collections.sort
	 * is stable, so such labels keep their prior relative order. A new collator is obtained for
	 * every comparison.
	 */
	private void sortCalcs(final ArrayList<CalculatorRef> listToSort) {
		Collections.sort(listToSort, (calculatorOne, calculatorTwo) -> {
			java.text.Collator collator = java.text.Collator.getInstance(Utils.PL);
			collator.setStrength(Collator.PRIMARY);
			return collator.compare(activity.getString(calculatorOne.labelId),
					activity.getString(calculatorTwo.labelId));
		});
	}

	/**
	 * Info-button handler: shows the description of the calculator at the captured position in a
	 * dialog with a single dismissing button.
	 */
	private class ShowInfoListener implements View.OnClickListener {

		int id;
		Context context;

		public ShowInfoListener(int id, Context context) {
			this.id = id;
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			// The description is read from toShow at click time, not at bind time.
			final int descriptionTextId = toShow.get(id).descrRes;
			new AlertDialog.Builder(context)
					.setTitle("Opis kalkulatora")
					.setMessage(context.getString(descriptionTextId))
					.setPositiveButton("OK", null).show();
		}
	}

	/**
	 * Name-button handler: creates a new calculator instance on each click and asks the activity
	 * to navigate to it at the full-screen second level.
	 */
	protected class ShowCalculator implements View.OnClickListener
	{
		int position;

		private ShowCalculator(int position)
		{
			this.position = position;
		}

		@Override
		public void onClick(View v)
		{
			// Throws ClassCastException if the table's class is not an AbsCalc, and InternalError
			// if it cannot be instantiated.
			final AbsCalc showCalc = ((AbsCalc) toShow.get(position).newInstance());
			activity.navigate(showCalc, NavigationLevel.SECOND_FULL_SCREEN);
		}
	}

	/**
	 * Fills a holder from the shared binding field, so it reflects whichever row was inflated
	 * last.
	 */
	private ViewHolder createViewHolder() {
		final ViewHolder viewHolder = new ViewHolder();
		viewHolder.calculatorName = binding.calculatorName;
		viewHolder.calcImage = binding.calcImage;
		viewHolder.infoButton = binding.infoButton;
		viewHolder.calculatorNameBtn = binding.calculatorNameBtn;
		return viewHolder;
	}
}
