package com.download.library;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int download_click_open = 2131820624;
        public static final int download_coming_soon_download = 2131820625;
        public static final int download_current_downloaded_length = 2131820626;
        public static final int download_current_downloading_progress = 2131820627;
        public static final int download_download_fail = 2131820628;
        public static final int download_file_download = 2131820629;
        public static final int download_paused = 2131820630;
        public static final int download_tips = 2131820631;
        public static final int download_trickter = 2131820632;

        private string() {
        }
    }

    public static final class xml {
        public static final int download_files_public = 2132017152;

        private xml() {
        }
    }
}
