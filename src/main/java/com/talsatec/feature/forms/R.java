package com.talsatec.feature.forms;

public final class R {

    public static final class dimen {
        public static int blood_pressure_column_width = 2131165387;
        public static int blood_pressure_input_text_size = 2131165388;
        public static int blood_pressure_slash_box_width = 2131165389;
        public static int dialog_title_text_size = 2131165595;
        public static int dialog_width = 2131165597;
        public static int dropdown_menu_item_icon_left_padding = 2131165614;
        public static int dropdown_menu_title_bottom_padding = 2131165618;
        public static int menu_card_elevation = 2131166286;
        public static int menu_group_box_height = 2131166287;
        public static int menu_group_box_padding_horz = 2131166288;
        public static int menu_group_box_padding_vert = 2131166289;
        public static int menu_group_divider_width = 2131166290;
        public static int menu_group_text_padding_start = 2131166291;
        public static int menu_group_text_size = 2131166292;
        public static int menu_item_card_height = 2131166293;
        public static int menu_item_icon_padding = 2131166294;
        public static int menu_item_icon_size = 2131166295;
        public static int menu_item_question_text_size = 2131166296;
        public static int menu_item_spacer_height = 2131166297;
        public static int menu_item_text_size = 2131166298;
        public static int menu_row_padding_horz = 2131166299;
        public static int menu_row_padding_vert = 2131166300;
        public static int multi_choice_field_width_percentage = 2131166517;
        public static int repeatable_component_divider_bottom_padding = 2131166675;
        public static int repeatable_component_divider_thickness = 2131166676;
        public static int repeatable_component_divider_top_padding = 2131166677;

        private dimen() {
        }
    }

    public static final class id {
        public static int composeViewContent = 2131361974;
        public static int compose_view_top_bar = 2131361977;
        public static int fragment_container = 2131362137;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_form_host = 2131558433;

        private layout() {
        }
    }

    public static final class string {
        public static int blood_pressure_diastolic_input_test_tag = 2131951742;
        public static int blood_pressure_systolic_input_test_tag = 2131951743;
        public static int button_test_tag = 2131951819;
        public static int menu_card_test_tag = 2131952939;
        public static int menu_complete_icon_test_tag = 2131952940;
        public static int menu_progress_icon_test_tag = 2131952941;
        public static int repeatable_divider_test_tag = 2131953147;
        public static int single_choice_display_test_tag = 2131953214;
        public static int text_display_test_tag = 2131953408;

        private string() {
        }
    }

    private R() {
    }
}
