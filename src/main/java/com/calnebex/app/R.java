package com.calnebex.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int background = 0x7f05001d;

        public static int error = 0x7f050059;

        public static int ic_launcher_background = 0x7f050060;

        public static int primary = 0x7f05023c;

        public static int primary_dark = 0x7f05023d;

        public static int primary_light = 0x7f050240;

        public static int secondary = 0x7f05024e;

        public static int success = 0x7f050253;

        public static int surface = 0x7f050254;

        public static int text_primary = 0x7f05025e;

        public static int text_secondary = 0x7f05025f;

        public static int warning = 0x7f050261;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_foreground = 0x7f070066;

        public static int ic_logo = 0x7f070067;

        public static int ic_offline = 0x7f07006e;

        public static int splash_background = 0x7f070098;
    }

    public static final class id {
        private id() {}

        public static int offlineView = 0x7f080141;

        public static int progressBar = 0x7f080157;

        public static int retryButton = 0x7f08015d;

        public static int swipeRefreshLayout = 0x7f0801a2;

        public static int webView = 0x7f0801e4;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0b001c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0c0000;

        public static int ic_launcher_foreground = 0x7f0c0001;

        public static int ic_launcher_round = 0x7f0c0002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0e001c;

        public static int camera_permission_required = 0x7f0e0020;

        public static int download_started = 0x7f0e0026;

        public static int loading = 0x7f0e002f;

        public static int no_internet = 0x7f0e0077;

        public static int retry = 0x7f0e007d;
    }

    public static final class style {
        private style() {}

        public static int Theme_CalneBex = 0x7f0f0214;

        public static int Theme_CalneBex_Splash = 0x7f0f0215;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 0x7f110000;
    }
}
