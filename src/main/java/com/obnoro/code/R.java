package com.obnoro.code;

public final class R {

    public static final class attr {
        public static final int blockCorner = 2130968744;
        public static final int blockErrorColor = 2130968745;
        public static final int blockFocusColor = 2130968746;
        public static final int blockLineWidth = 2130968747;
        public static final int blockNormalColor = 2130968748;
        public static final int blockShape = 2130968749;
        public static final int blockSpace = 2130968750;
        public static final int codeInputType = 2130968926;
        public static final int codeTextColor = 2130968927;
        public static final int codeTextSize = 2130968928;
        public static final int cursorColor = 2130969013;
        public static final int cursorDuration = 2130969014;
        public static final int cursorWidth = 2130969015;
        public static final int dotRadius = 2130969046;
        public static final int maxCodeLength = 2130969430;
        public static final int showCursor = 2130969976;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int CodeEditText_blockCorner = 0;
        public static final int CodeEditText_blockErrorColor = 1;
        public static final int CodeEditText_blockFocusColor = 2;
        public static final int CodeEditText_blockLineWidth = 3;
        public static final int CodeEditText_blockNormalColor = 4;
        public static final int CodeEditText_blockShape = 5;
        public static final int CodeEditText_blockSpace = 6;
        public static final int CodeEditText_codeInputType = 7;
        public static final int CodeEditText_codeTextColor = 8;
        public static final int CodeEditText_codeTextSize = 9;
        public static final int CodeEditText_cursorColor = 10;
        public static final int CodeEditText_cursorDuration = 11;
        public static final int CodeEditText_cursorWidth = 12;
        public static final int CodeEditText_dotRadius = 13;
        public static final int CodeEditText_maxCodeLength = 14;
        public static final int CodeEditText_showCursor = 15;
        public static final int[] CodeEditText = {2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968926, 2130968927, 2130968928, 2130969013, 2130969014, 2130969015, 2130969046, 2130969430, 2130969976};

        private styleable() {
        }
    }

    public static final class id {
        public static final int none = 2131296923;
        public static final int password = 2131296951;
        public static final int solid = 2131297107;
        public static final int stroke = 2131297138;
        public static final int text = 2131297159;
        public static final int underline = 2131297385;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820590;

        private string() {
        }
    }

    private R() {
    }
}
