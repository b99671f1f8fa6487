package com.weldanor.libedittextwithclear;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int enabled = 2130968738;
        public static final int gravity = 2130968767;
        public static final int hint = 2130968770;
        public static final int inputType = 2130968782;
        public static final int text = 2130968923;

        private attr() {
        }
    }

    public static final class color {
        public static final int edit_text_background = 2131099735;
        public static final int edit_text_disabled_background = 2131099736;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cross = 2131230846;
        public static final int rect_text = 2131230966;
        public static final int rect_text_edit = 2131230967;
        public static final int rect_text_edit_disabled = 2131230969;

        private drawable() {
        }
    }

    public static final class id {
        public static final int etText = 2131296651;
        public static final int ibClear = 2131296714;
        public static final int viewContent = 2131297171;

        private id() {
        }
    }

    public static final class layout {
        public static final int edit_text_with_clear = 2131492926;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755200;
        public static final int cannotStartWithComma = 2131755474;
        public static final int closeX = 2131755516;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] EditTextWithClear = new int[]{2130968738, 2130968767, 2130968770, 2130968782, 2130968923};
        public static final int EditTextWithClear_enabled = 0;
        public static final int EditTextWithClear_gravity = 1;
        public static final int EditTextWithClear_hint = 2;
        public static final int EditTextWithClear_inputType = 3;
        public static final int EditTextWithClear_text = 4;

        private styleable() {
        }
    }
}
