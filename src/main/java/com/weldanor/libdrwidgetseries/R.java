package com.weldanor.libdrwidgetseries;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int appNameAndVersion = 2131296410;
        public static final int bAbout = 2131296414;
        public static final int bDescr = 2131296416;
        public static final int bDoUpdate = 2131296417;
        public static final int bExplains = 2131296418;
        public static final int bHelp = 2131296419;
        public static final int bInfo = 2131296420;
        public static final int bLicense = 2131296421;
        public static final int bRate = 2131296422;
        public static final int bRecommended = 2131296423;
        public static final int dbText = 2131296522;
        public static final int dbTitle = 2131296523;
        public static final int extraText = 2131296666;
        public static final int ivIcon = 2131296747;
        public static final int refText = 2131296896;
        public static final int refTitle = 2131296897;
        public static final int tvCaption = 2131297146;
        public static final int tvNameApp = 2131297147;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_aktualizuj = 2131230867;
        public static final int objasnienia = 2131230932;
        public static final int pobierz_opisy = 2131230940;
        public static final int polecane = 2131230942;
        public static final int r_drwidget_icd10_icon = 2131230956;
        public static final int r_icd9_icon = 2131230959;
        public static final int r_interakcje_icon = 2131230960;
        public static final int r_lep_icon = 2131230961;
        public static final int r_nis_icon = 2131230962;
        public static final int r_pes_icon = 2131230964;
        public static final int rr = 2131230983;
        public static final int tlo_ustawien = 2131231002;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int f_about_drwidget_section_new = 2131492930;
        public static final int recommended_item = 2131492997;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755200;

        private string() {
        }
    }
}
