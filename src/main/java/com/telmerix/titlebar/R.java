package com.telmerix.titlebar;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int behindOffset;
        public static final int behindScrollScale;
        public static final int behindWidth;
        public static final int border_color;
        public static final int border_width;
        public static final int centerText;
        public static final int centerTextColor;
        public static final int centerTextSize;
        public static final int centerVisibility;
        public static final int fadeDegree;
        public static final int fadeEnabled;
        public static final int leftSrc;
        public static final int leftVisibility;
        public static final int mode;
        public static final int onFail;
        public static final int onLoading;
        public static final int ptrAdapterViewBackground;
        public static final int ptrAnimationStyle;
        public static final int ptrDrawable;
        public static final int ptrDrawableBottom;
        public static final int ptrDrawableEnd;
        public static final int ptrDrawableStart;
        public static final int ptrDrawableTop;
        public static final int ptrHeaderBackground;
        public static final int ptrHeaderSubTextColor;
        public static final int ptrHeaderTextAppearance;
        public static final int ptrHeaderTextColor;
        public static final int ptrListViewExtrasEnabled;
        public static final int ptrMode;
        public static final int ptrOverScroll;
        public static final int ptrRefreshableViewBackground;
        public static final int ptrRotateDrawableWhilePulling;
        public static final int ptrScrollingWhileRefreshingEnabled;
        public static final int ptrShowIndicator;
        public static final int ptrSubHeaderTextAppearance;
        public static final int rightSrc;
        public static final int rightText;
        public static final int rightTextColor;
        public static final int rightTextSize;
        public static final int rightVisibility;
        public static final int selectorDrawable;
        public static final int selectorEnabled;
        public static final int shadowDrawable;
        public static final int shadowWidth;
        public static final int touchModeAbove;
        public static final int touchModeBehind;
        public static final int viewAbove;
        public static final int viewBehind;

        static {
            behindOffset = 2130968724;
            behindScrollScale = 2130968725;
            behindWidth = 2130968726;
            border_color = 2130968752;
            border_width = 2130968753;
            centerText = 2130968872;
            centerTextColor = 2130968873;
            centerTextSize = 2130968874;
            centerVisibility = 2130968875;
            fadeDegree = 2130969119;
            fadeEnabled = 2130969120;
            leftSrc = 2130969376;
            leftVisibility = 2130969377;
            mode = 2130969538;
            onFail = 2130969603;
            onLoading = 2130969604;
            ptrAdapterViewBackground = 2130969633;
            ptrAnimationStyle = 2130969634;
            ptrDrawable = 2130969635;
            ptrDrawableBottom = 2130969636;
            ptrDrawableEnd = 2130969637;
            ptrDrawableStart = 2130969638;
            ptrDrawableTop = 2130969639;
            ptrHeaderBackground = 2130969640;
            ptrHeaderSubTextColor = 2130969641;
            ptrHeaderTextAppearance = 2130969642;
            ptrHeaderTextColor = 2130969643;
            ptrListViewExtrasEnabled = 2130969644;
            ptrMode = 2130969645;
            ptrOverScroll = 2130969646;
            ptrRefreshableViewBackground = 2130969647;
            ptrRotateDrawableWhilePulling = 2130969648;
            ptrScrollingWhileRefreshingEnabled = 2130969649;
            ptrShowIndicator = 2130969650;
            ptrSubHeaderTextAppearance = 2130969651;
            rightSrc = 2130969672;
            rightText = 2130969673;
            rightTextColor = 2130969674;
            rightTextSize = 2130969675;
            rightVisibility = 2130969676;
            selectorDrawable = 2130969966;
            selectorEnabled = 2130969967;
            shadowDrawable = 2130969968;
            shadowWidth = 2130969969;
            touchModeAbove = 2130970312;
            touchModeBehind = 2130970313;
            viewAbove = 2130970361;
            viewBehind = 2130970362;
        }

        private attr() {
        }
    }

    public static final class color {

        public static final int title_bar_background_black;
        public static final int title_bar_background_gray;
        public static final int title_bar_background_red;
        public static final int title_bar_background_white;
        public static final int title_bar_background_yellow;
        public static final int title_bar_text_black;
        public static final int title_bar_text_white;

        static {
            title_bar_background_black = 2131100053;
            title_bar_background_gray = 2131100055;
            title_bar_background_red = 2131100056;
            title_bar_background_white = 2131100058;
            title_bar_background_yellow = 2131100059;
            title_bar_text_black = 2131100060;
            title_bar_text_white = 2131100061;
        }

        private color() {
        }
    }

    public static final class dimen {

        public static final int margin;
        public static final int marginBottom;
        public static final int marginLeft;
        public static final int marginRight;
        public static final int marginTop;
        public static final int padding;
        public static final int paddingBottom;
        public static final int paddingLeft;
        public static final int paddingRight;
        public static final int paddingTop;
        public static final int titlebar_height;

        static {
            margin = 2131165489;
            marginBottom = 2131165490;
            marginLeft = 2131165492;
            marginRight = 2131165494;
            marginTop = 2131165496;
            padding = 2131165659;
            paddingBottom = 2131165660;
            paddingLeft = 2131165662;
            paddingRight = 2131165664;
            paddingTop = 2131165666;
            titlebar_height = 2131165691;
        }

        private dimen() {
        }
    }

    public static final class id {

        public static final int fullscreen;
        public static final int icon_left;
        public static final int icon_right;
        public static final int invisible;
        public static final int left;
        public static final int margin;
        public static final int none;
        public static final int right;
        public static final int rl_center;
        public static final int rl_left;
        public static final int rl_right;
        public static final int rl_titlebar;
        public static final int tv_right;
        public static final int tv_title;
        public static final int visibleImage;
        public static final int visibleTextView;

        static {
            fullscreen = 2131296606;
            icon_left = 2131296644;
            icon_right = 2131296645;
            invisible = 2131296703;
            left = 2131296751;
            margin = 2131296870;
            none = 2131296923;
            rl_center = 2131297025;
            rl_left = 2131297026;
            rl_right = 2131297030;
            rl_titlebar = 2131297033;
            right = 2131297007;
            tv_right = 2131297326;
            tv_title = 2131297353;
            visibleImage = 2131297407;
            visibleTextView = 2131297408;
        }

        private id() {
        }
    }

    public static final class layout {

        public static final int layout_titlebar;

        static {
            layout_titlebar = 2131493087;
        }

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int iv_back_black = 2131624108;
        public static final int iv_back_white = 2131624109;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int app_name = 2131820590;

        private string() {
        }
    }

    public static final class style {

        public static final int style_titlebar = 2131886970;
        public static final int style_titlebar_center = 2131886971;
        public static final int style_titlebar_center_text_black = 2131886972;
        public static final int style_titlebar_center_text_white = 2131886973;
        public static final int style_titlebar_frame = 2131886974;
        public static final int style_titlebar_left = 2131886975;
        public static final int style_titlebar_right = 2131886976;
        public static final int style_titlebar_right_text_black = 2131886977;
        public static final int style_titlebar_right_text_white = 2131886978;

        private style() {
        }
    }

    public static final class styleable {

        public static final int CacheImageView_onFail = 0;
        public static final int CacheImageView_onLoading = 1;


        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
        public static final int CircleImageView_civ_border_color = 2;
        public static final int CircleImageView_civ_border_overlay = 3;
        public static final int CircleImageView_civ_border_width = 4;
        public static final int CircleImageView_civ_circle_background_color = 5;
        public static final int CircleImageView_civ_fill_color = 6;


        public static final int PullToRefresh_ptrAdapterViewBackground = 0;
        public static final int PullToRefresh_ptrAnimationStyle = 1;
        public static final int PullToRefresh_ptrDrawable = 2;
        public static final int PullToRefresh_ptrDrawableBottom = 3;
        public static final int PullToRefresh_ptrDrawableEnd = 4;
        public static final int PullToRefresh_ptrDrawableStart = 5;
        public static final int PullToRefresh_ptrDrawableTop = 6;
        public static final int PullToRefresh_ptrHeaderBackground = 7;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 8;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 9;
        public static final int PullToRefresh_ptrHeaderTextColor = 10;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 11;
        public static final int PullToRefresh_ptrMode = 12;
        public static final int PullToRefresh_ptrOverScroll = 13;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;
        public static final int PullToRefresh_ptrShowIndicator = 17;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 18;


        public static final int SlidingMenu_behindOffset = 0;
        public static final int SlidingMenu_behindScrollScale = 1;
        public static final int SlidingMenu_behindWidth = 2;
        public static final int SlidingMenu_fadeDegree = 3;
        public static final int SlidingMenu_fadeEnabled = 4;
        public static final int SlidingMenu_mode = 5;
        public static final int SlidingMenu_selectorDrawable = 6;
        public static final int SlidingMenu_selectorEnabled = 7;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 10;
        public static final int SlidingMenu_touchModeBehind = 11;
        public static final int SlidingMenu_viewAbove = 12;
        public static final int SlidingMenu_viewBehind = 13;


        public static final int TitleBarView_centerText = 0;
        public static final int TitleBarView_centerTextColor = 1;
        public static final int TitleBarView_centerTextSize = 2;
        public static final int TitleBarView_centerVisibility = 3;
        public static final int TitleBarView_leftSrc = 4;
        public static final int TitleBarView_leftVisibility = 5;
        public static final int TitleBarView_rightSrc = 6;
        public static final int TitleBarView_rightText = 7;
        public static final int TitleBarView_rightTextColor = 8;
        public static final int TitleBarView_rightTextSize = 9;
        public static final int TitleBarView_rightVisibility = 10;
        public static final int[] CacheImageView;
        public static final int[] CircleImageView = { 2130968752, 2130968753, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914 };
        public static final int[] PullToRefresh;
        public static final int[] SlidingMenu;
        public static final int[] TitleBarView;

        static {
            int[] cacheImageViewAttrs = new int[2];
            cacheImageViewAttrs[0] = 2130969603;
            cacheImageViewAttrs[1] = 2130969604;
            CacheImageView = cacheImageViewAttrs;
            int[] pullToRefreshAttrs = new int[19];
            pullToRefreshAttrs[0] = 2130969633;
            pullToRefreshAttrs[1] = 2130969634;
            pullToRefreshAttrs[2] = 2130969635;
            pullToRefreshAttrs[3] = 2130969636;
            pullToRefreshAttrs[4] = 2130969637;
            pullToRefreshAttrs[5] = 2130969638;
            pullToRefreshAttrs[6] = 2130969639;
            pullToRefreshAttrs[7] = 2130969640;
            pullToRefreshAttrs[8] = 2130969641;
            pullToRefreshAttrs[9] = 2130969642;
            pullToRefreshAttrs[10] = 2130969643;
            pullToRefreshAttrs[11] = 2130969644;
            pullToRefreshAttrs[12] = 2130969645;
            pullToRefreshAttrs[13] = 2130969646;
            pullToRefreshAttrs[14] = 2130969647;
            pullToRefreshAttrs[15] = 2130969648;
            pullToRefreshAttrs[16] = 2130969649;
            pullToRefreshAttrs[17] = 2130969650;
            pullToRefreshAttrs[18] = 2130969651;
            PullToRefresh = pullToRefreshAttrs;
            int[] slidingMenuAttrs = new int[14];
            slidingMenuAttrs[0] = 2130968724;
            slidingMenuAttrs[1] = 2130968725;
            slidingMenuAttrs[2] = 2130968726;
            slidingMenuAttrs[3] = 2130969119;
            slidingMenuAttrs[4] = 2130969120;
            slidingMenuAttrs[5] = 2130969538;
            slidingMenuAttrs[6] = 2130969966;
            slidingMenuAttrs[7] = 2130969967;
            slidingMenuAttrs[8] = 2130969968;
            slidingMenuAttrs[9] = 2130969969;
            slidingMenuAttrs[10] = 2130970312;
            slidingMenuAttrs[11] = 2130970313;
            slidingMenuAttrs[12] = 2130970361;
            slidingMenuAttrs[13] = 2130970362;
            SlidingMenu = slidingMenuAttrs;
            int[] titleBarViewAttrs = new int[11];
            titleBarViewAttrs[0] = 2130968872;
            titleBarViewAttrs[1] = 2130968873;
            titleBarViewAttrs[2] = 2130968874;
            titleBarViewAttrs[3] = 2130968875;
            titleBarViewAttrs[4] = 2130969376;
            titleBarViewAttrs[5] = 2130969377;
            titleBarViewAttrs[6] = 2130969672;
            titleBarViewAttrs[7] = 2130969673;
            titleBarViewAttrs[8] = 2130969674;
            titleBarViewAttrs[9] = 2130969675;
            titleBarViewAttrs[10] = 2130969676;
            TitleBarView = titleBarViewAttrs;
        }

        private styleable() {
        }
    }

}
