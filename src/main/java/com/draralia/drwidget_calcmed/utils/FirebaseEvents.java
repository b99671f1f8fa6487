package com.draralia.drwidget_calcmed.utils;

/**
 * Nazwy kategorii, akcji i zdarzeń analitycznych
 */
public class FirebaseEvents
{
  /** Kategoria zdarzeń skrótów aplikacji */
  public static final String APP_SHORTCUT_CATEGORY = "AppShortcuts";
  /** Akcja przypięcia skrótu */
  public static final String PIN_SHORTCUT_ACTION = "Przypiecie";
  /** Akcja odpięcia skrótu */
  public static final String UNPIN_SHORTCUT_ACTION = "Odpiecie";

  /** Przejście do NIS */
  public static final String GO_TO_NIS_ACTION = "Przej\u015bcie_do_NIS";
  /** Przejście do aplikacji POL SCORE */
  public static final String GO_TO_POLSCORE_ACTION = "Przej\u015bcie_do_PolSCORE";

  /** Kategoria przejścia do innej aplikacji */
  public static final String GO_OTHER_APP_CATEGORY = "Przej\u015bcie_do_aplikacji";

  /** Wydłużony odstęp QT */
  public static final String WYDLUZONY_ODSTEP_QT = "QT";
  /** Formuła Ganzoniego */
  public static final String FORMULA_GANZONIEGO = "Ganzoniego";
  /** Termin porodu */
  public static final String TERMIN_PORODU = "DateOfBirth";
  /** Należna masa ciała */
  public static final String NALEZNA_MASA_CIALA = "Weight";
  /** Wskaźnik masy ciała */
  public static final String WSKAZNIK_MASY_CIALA = "BMI";
  /** Przyrost wagi w ciąży */
  public static final String PRZYTOST_WAGI_W_CIAZY = "WeightGainPregnancy";
  /** Dawka na recepcie */
  public static final String OBLICZ_DAWKE_NA_RECEPTE = "RecipeDose";
  /** Dawka wg masy ciała */
  public static final String DAWKA_WG_MASY_CIALA = "BodyMass";
  /** Powierzchnia ciała */
  public static final String POWIERCHNIA_CIALA = "BodySurface";
  /** Kalkulacja osmolalności surowicy */
  public static final String OSMOLALNOSC_SUROWICY = "Osmolality";
  /** Pediatryczna skala ciężkości urazu (PTS) */
  public static final String PEDIATRYCZNA_SKALA_CIEZKOSCI_URAZU = "PTS";
  /** Skala ciężkości urazów (RTS) */
  public static final String SKALA_CIEZKOSCI_URAZOW= "RTS";
  /** Szczytowa prędkość skurczowa */
  public static final String SZCZYTOWA_PREDKOSC_SKURCZOWA = "PeakSystolicVelocity";
  /** Wskaźnik kostkowo-ramienny (ABI) */
  public static final String WSKAZNIK_KOSTKOWO_RAMIENNY = "ABI";
  /** Jednostki glikemii */
  public static final String JEDNOSTKI_GLIKEMII = "Glucose";
  /** Ocena czynności nerek */
  public static final String OCENA_CZYNNOSCI_NEREK = "Creatinine";
  /** Przeliczenia jednostek fizycznych */
  public static final String PRZELICZNIK_JEDNOSTEK_FIZYCZNYCH = "Units";
  /** Dawki leków u dzieci */
  public static final String DAWKI_U_DZIECI = "KidsDose";
  /** Kalkulator roztworów wodnych */
  public static final String KALKULAOTR_ROZTWOROW_WODNYCH = "Solution";
  /** Wskaźnik Maddreya */
  public static final String WSKAZNIK_MADDREYA = "Maddrey";
  /** Dializa KTV i URR */
  public static final String WSKAZNIK_DIALIZY_KTV_I_URR = "URR";
  /** Procentowa zawartość tkanki tłuszczowej w organizmie (YMCA) */
  public static final String PROCENTOWA_ZAWARTOSC_TKANKI_TLUSZCZOWEJ_W_ORGANIZMIE  = "YMCA";
  /** Kalkulator ROMA */
  public static final String KALKULATOR_ROMA  = "ROMA";
  /** Wskaźnik aktywności choroby (DAS28) */
  public static final String WSKAZNIK_AKTYWNOSCI_CHOROBY  = "Das28";
  /** Wskaźnik aktywności w chorobie Leśniowskiego-Crohna (CDAI) */
  public static final String WSKAZNIK_AKTYWNOSCI_W_CHOROBIE_LESNIOWSKIEGO_CROHNA  = "CDAI";
  /** Kalkulacja stężenia wapnia skorygowanego */
  public static final String WAPN_SKORYGOWANY  = "CorrectedCalcium";
  /** Kalkulacja sodu skorygowanego */
  public static final String SOD_SKORYGOWANY = "CorrectedSodium";
  /** Kalkulator kortykosteroidów */
  public static final String KALKULATOR_KORTYKOSTEROIDOW  = "Kortyko";
  /** Wskaźnik odżywienia Oedera */
  public static final String WSKAZNIK_ODZYWIENIA_OEDERA  = "Oedera";
  /** Bezdech senny */
  public static final String BEZDECH_SENNY = "Berliner";
  /** Kalkulacja rotacji opioidów (OPIOIDY) */
  public static final String KALKULATOR_ROTACJI_OPIOIDOW  = "OPIOIDY";
  /** Skala ciężkości przewlekłej choroby wątroby (MELD) */
  public static final String SKALA_CIEZKOSCI_PRZEWKLEKLEJ_CHOROBY_WATROBY  = "MELD";
  /** Kalkulator testosteronu (FAI) */
  public static final String KALKULATOR_TESTOSTERONU  = "FAI";
  /** Poziom hCG */
  public static final String POZIOM_HCG  = "hCG";
  /** Kalkulator wskaźników stomatologicznych */
  public static final String KALKULATOR_WSKAZNIKOW_STOMATOLOGICZNYCH  = "STOMATOLOG";
  /** Kalkulator typu otyłości (WHR) */
  public static final String KALKULATOR_TYPU_OTYLOSCI  = "WHR";
  /** Mierniki statystyczne częstości występowania chorób */
  public static final String MIERNIKI_STATYSTYCZNE_CZESTOSCI_WYSTEPOWANIA_CHOROB  = "Miernik";
  /** Całkowita przemiana materii (CPM) */
  public static final String CALKOWITA_PRZEMIANA_MATERII = "CPM";
  /** Wzór na frakcyjne wydalanie sodu (FENa) */
  public static final String FRAKCYJNE_WYDALANIE_SODU = "FENa";
  /** Kalkulator współczynnika przesączania kłębuszkowego (GFR) */
  public static final String WSPOLCZYNNIK_PRZESACZANIA_KLEBUSZKOWEGO = "GFR";
  /** Obliczanie czasu protrombinowego */
  public static final String CZAS_PROTROMBINOWY = "INR";
  /** Wskaźnik oksygenacji */
  public static final String WSKAZNIK_OKSYGENACJI = "Oxygenation";
  /** Kalkulator SCORE / POL-SCORE */
  public static final String KALKULATOR_SCORE_POL_SCORE = "Polscore";
  /** Kalkulator przepływu mózgowego (CBF) */
  public static final String KALKULATOR_PRZEPLYWU_MOZGOWEGO = "CBF";
  /** Kalkulator przewidywania wzrostu dziecka */
  public static final String KALKULATOR_PRZEWIDYWANIA_WZROSTU_DZIECKA = "MPH";
  /** Całkowita pojemność płuc */
  public static final String POJEMNOSC_CALKOWITA_PLUC = "LungCapacity";
  /** Objętość wyrzutowa serca */
  public static final String OBJETOSC_WYRZUTOWA_SERCA = "StrokeVolume";
  /** Średnie ciśnienie tętnicze */
  public static final String SREDNIE_CISNIENIE_TETNICZE = "MAP";
  /** Podstawowa przemiana materii */
  public static final String PODSTAWOWA_PRZEMIANA_MATERII = "Metabolism";
  /** Cholesterol */
  public static final String CHOLESTEROL = "CHOLESTEROL";
  /** Kalkulator nawodnienia (TBW) */
  public static final String KALKULATOR_NAWODNIENIA  = "TBW";
  /** Skala ASDAS */
  public static final String ASDAS  = "ASDAS";
  /** Potencjalna zdolność danego produktu do obciążenia nerek kwasami (PRAL) */
  public static final String POTENCJALNA_ZDOLNOSC_DANEGO_PRODUKTU_DO_OBCIAZENIA_NEREK_KWASAMI  = "PRAL";
  /** Ładunek glikemiczny */
  public static final String LADUNEK_GLIKEMICZNY  = "GL";
  /** Kalkulator wskaźnika insulinooporności (HOMA) */
  public static final String KALKULATOR_INSULINOODPORNOSCI  = "HOMA";
  /** Kalkulator składu ciała (LBM) */
  public static final String KALKULATOR_SKLADU_CIALA  = "LBM";
  /** Równowaga kwasowo-zasadowa */
  public static final String ROWNOWAGA_KWASOWO_ZASADOWA  = "AcidAlkaline";
  /** Kalkulator przeliczenia mocznika na azot mocznika */
  public static final String PRZELICZNIK_MOCZNIKA_I_AZOTU_W_MOCZNIKU  = "Urea";
  /** Kalkulator przelicznika luki anionowej */
  public static final String LUKA_ANIONOWA  = "Anion";
  /** Kalkulator reguły Parkland */
  public static final String REGULA_PARKLAND  = "Parkland";
  /** Skala BASDAI */
  public static final String BASDAI  = "BASDAI";
}
