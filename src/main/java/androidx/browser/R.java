package androidx.browser;

public final class R {
    private R() {// Non-instantiable class.
    }

    public static final class color {
        public static final int browser_actions_bg_grey = 2131034152;
        public static final int browser_actions_divider_color = 2131034153;
        public static final int browser_actions_text_color = 2131034154;
        public static final int browser_actions_title_color = 2131034155;
        private color() {}
    }

    public static final class dimen {
        public static final int browser_actions_context_menu_max_width = 2131100493;
        public static final int browser_actions_context_menu_min_padding = 2131100494;
        private dimen() {}
    }

    public static final class id {
        public static final int browser_actions_header_text = 2131230830;
        public static final int browser_actions_menu_item_icon = 2131230831;
        public static final int browser_actions_menu_item_text = 2131230832;
        public static final int browser_actions_menu_items = 2131230833;
        public static final int browser_actions_menu_view = 2131230834;

        private id() {}
    }

    public static final class layout {
        public static final int browser_actions_context_menu_page = 2131427375;
        public static final int browser_actions_context_menu_row = 2131427376;
        private layout() {}
    }

    public static final class string {
        public static final int copy_toast_msg = 2131689531;
        public static final int fallback_menu_item_copy_link = 2131689542;
        public static final int fallback_menu_item_open_in_browser = 2131689543;
        public static final int fallback_menu_item_share_link = 2131689544;
        private string() {}
    }

    public static final class xml {
        public static final int image_share_filepaths = 2131886080;
        private xml() {}
    }

}
