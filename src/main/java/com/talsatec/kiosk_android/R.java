package com.talsatec.kiosk_android;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131951693;
        public static int app_name_label = 2131951694;
        public static int app_user_agent = 2131951695;
        public static int authenticator_account_type = 2131951729;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951886;
        public static int continue_string = 2131953498;
        public static int default_web_client_id = 2131951967;
        public static int error_message = 2131953634;
        public static int firebase_database_url = 2131952121;
        public static int gcm_defaultSenderId = 2131952136;
        public static int google_api_key = 2131952139;
        public static int google_app_id = 2131952140;
        public static int google_crash_reporting_api_key = 2131952141;
        public static int google_storage_bucket = 2131952142;
        public static int oauth_redirect_scheme = 2131953061;
        public static int ok = 2131953635;
        public static int privacy_policy = 2131953636;
        public static int log_out = 2131953637;
        public static int policy_support_line = 2131953638;
        public static int project_id = 2131953096;
        public static int test_tag_build_dialog_form_content = 2131953271;
        public static int test_tag_dropdown_layout_item = 2131953297;
        public static int test_tag_dropdown_layout_menu = 2131953298;
        public static int test_tag_dropdown_layout_selected_text = 2131953299;
        public static int test_tag_grid_layout = 2131953319;
        public static int test_tag_grid_layout_button = 2131953320;
        public static int test_tag_grid_layout_text = 2131953321;
        public static int test_tag_one_button_bottom_navigation = 2131953355;
        public static int test_tag_type_component_title = 2131953405;

        private string() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_assessment_types = 2131558431;
        public static int activity_main = 2131558434;
        public static int activity_main_with_drawer = 2131558435;
        public static int fragment_all_squads_training_session = 2131558470;
        public static int fragment_home = 2131558472;
        public static int item_all_squads_training_session = 2131558517;
        public static int item_individual_training_session = 2131558518;
        public static int user_details_header = 2131558616;

        private layout() {
        }
    }

    public static final class id {
        public static int all_squads_training_session_item_date = 2131361875;
        public static int all_squads_training_session_item_duration = 2131361876;
        public static int all_squads_training_session_item_duration_container = 2131361877;
        public static int all_squads_training_session_item_duration_label = 2131361878;
        public static int all_squads_training_session_item_month = 2131361879;
        public static int all_squads_training_session_item_squad_name = 2131361880;
        public static int all_squads_training_session_item_title = 2131361881;
        public static int all_squads_training_session_item_year = 2131361882;
        public static int composableFooter = 2131361973;
        public static int compose_view_top_bar = 2131361977;
        public static int drawerLayout = 2131362036;
        public static int feature_title = 2131362117;
        public static int fragment_container = 2131362137;
        public static int fragment_toolbar = 2131362144;
        public static int imageButton = 2131362175;
        public static int individual_loading_recyclerview = 2131362183;
        public static int individual_loading_title = 2131362184;
        public static int individual_training_session_title = 2131362185;
        public static int mainContainer = 2131362282;
        public static int navigationView = 2131362352;
        public static int refreshLayout = 2131362461;
        public static int squad_loading_recyclerview = 2131362541;
        public static int squad_loading_title = 2131362542;
        public static int to_training_session = 2131362639;
        public static int training_session_loading_container = 2131362651;
        public static int training_session_progress_bar = 2131362652;
        public static int training_session_state = 2131362653;
        public static int training_sessions_scrollview = 2131362654;

        private id() {
        }
    }

    public static final class drawable {
        public static int assessment_scale_question_circle = 2131230844;
        public static int avatar_placeholder = 2131230845;
        public static int balance_test_double = 2131230850;
        public static int balance_test_single = 2131230851;
        public static int balance_test_tandem = 2131230852;
        public static int ic_baseline_check_24 = 2131230989;
        public static int ic_baseline_close_24 = 2131230990;
        public static int ic_check_circle = 2131230998;
        public static int ic_cross_mark = 2131231227;
        public static int ic_launcher_background = 2131231009;
        public static int ic_launcher_foreground = 2131231010;
        public static int ic_medical_forms = 2131231014;
        public static int ic_outline_mode_edit_outline_24 = 2131231019;
        public static int ic_round_add_24 = 2131231021;
        public static int ic_round_arrow_down_24 = 2131231022;
        public static int ic_round_arrow_up_24 = 2131231023;
        public static int ic_round_remove_24 = 2131231025;
        public static int ic_warning_square = 2131231033;
        public static int login_background = 2131231132;
        public static int splash_icon = 2131231224;
        public static int splash_screen = 2131231225;
        public static int tandem_gait = 2131231226;

        private drawable() {
        }
    }

    public static final class bool {
        public static int is_tablet = 2131034117;

        private bool() {
        }
    }

    public static final class color {
        public static int assessment_background_grey = 2131099677;
        public static int assessment_boolean_btns_divider_grey = 2131099678;
        public static int assessment_bottom_nav_btn_text_grey = 2131099679;
        public static int assessment_button_label_blue = 2131099680;
        public static int assessment_element_title_deep_blue = 2131099681;
        public static int assessment_form_data_submission_failed = 2131099682;
        public static int assessment_form_data_submission_successful = 2131099683;
        public static int assessment_immediate_memory_list_button_selected = 2131099684;
        public static int assessment_input_cursor = 2131099685;
        public static int assessment_number_input_symbol_background = 2131099686;
        public static int black = 2131099719;
        public static int close_icon_tint = 2131100603;
        public static int ic_launcher_background = 2131099830;
        public static int purple_200 = 2131100562;
        public static int purple_500 = 2131100563;
        public static int purple_700 = 2131100564;
        public static int range_button_bg_grey = 2131100565;
        public static int range_category_label_grey_blue = 2131100566;
        public static int range_category_label_overline_grey = 2131100567;
        public static int tandem_gait_clickable_text = 2131100593;
        public static int teal_200 = 2131100594;
        public static int teal_700 = 2131100595;
        public static int training_sessions_divider_grey = 2131100598;
        public static int white = 2131100601;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int assessment_bottom_nav_btn_width = 2131165281;
        public static int assessment_bottom_nav_component_height = 2131165282;
        public static int assessment_bottom_nav_component_padding = 2131165283;
        public static int assessment_bottom_nav_progress_font_size = 2131165284;
        public static int assessment_box_corner_radius = 2131165285;
        public static int assessment_element_boolean_text_font_size = 2131165286;
        public static int assessment_element_group_h_padding = 2131165287;
        public static int assessment_element_range_btn_diameter = 2131165288;
        public static int assessment_element_range_btn_group_top_padding = 2131165289;
        public static int assessment_element_range_btn_label_font_size = 2131165290;
        public static int assessment_element_range_category_font_size = 2131165291;
        public static int assessment_element_range_category_top_line_top_padding = 2131165292;
        public static int assessment_element_range_element_top_line_padding_bottom = 2131165293;
        public static int assessment_element_range_element_top_line_thickness = 2131165294;
        public static int assessment_element_range_item_title_vertical_padding = 2131165295;
        public static int assessment_element_section_element_card_padding_bottom = 2131165296;
        public static int assessment_element_section_element_font_size = 2131165297;
        public static int assessment_element_section_element_title_font_size = 2131165298;
        public static int assessment_element_section_subtitle_font_size = 2131165299;
        public static int assessment_element_section_subtitle_top_padding = 2131165300;
        public static int assessment_element_section_title_font_size = 2131165301;
        public static int assessment_element_section_title_padding_bottom = 2131165302;
        public static int assessment_element_section_title_padding_top = 2131165303;
        public static int assessment_element_title_text_font_size = 2131165304;
        public static int assessment_expend_down_btn_height = 2131165305;
        public static int assessment_expend_down_btn_width = 2131165306;
        public static int assessment_one_button_bottom_nav_row_bottom_padding = 2131165307;
        public static int assessment_one_button_bottom_nav_text_padding = 2131165308;
        public static int assessment_one_button_bottom_nav_text_size = 2131165309;
        public static int assessment_orientation_element_btn_divider_height = 2131165310;
        public static int assessment_orientation_element_btn_divider_width = 2131165311;
        public static int assessment_orientation_element_btn_height = 2131165312;
        public static int assessment_orientation_element_btn_width = 2131165313;
        public static int assessment_orientation_element_vertical_padding = 2131165314;
        public static int assessment_range_elements_group_top_padding = 2131165315;
        public static int assessment_read_more_top_padding = 2131165316;
        public static int assessment_section_group_subtitle_font_size = 2131165317;
        public static int assessment_section_group_title_font_size = 2131165318;
        public static int assessment_section_list_item_divider_thickness = 2131165319;
        public static int assessment_section_list_top_and_bottom_divider_thickness = 2131165320;
        public static int assessment_section_read_more_font_size = 2131165321;
        public static int assessment_section_subtitle_padding_bottom = 2131165322;
        public static int assessment_section_title_top_padding = 2131165323;
        public static int assessment_submission_snackbar_color_bar_width = 2131165324;
        public static int assessment_submission_snackbar_height = 2131165325;
        public static int assessment_submission_snackbar_padding_bottom = 2131165326;
        public static int assessment_submission_snackbar_padding_end = 2131165327;
        public static int assessment_submission_snackbar_state_close_btn_padding_end = 2131165328;
        public static int assessment_submission_snackbar_state_close_btn_size = 2131165329;
        public static int assessment_submission_snackbar_state_icon_padding_start = 2131165330;
        public static int assessment_submission_snackbar_state_msg_padding_start = 2131165331;
        public static int assessment_submission_snackbar_width = 2131165332;
        public static int balance_test_body_image_bottom_padding = 2131165361;
        public static int balance_test_body_image_height = 2131165362;
        public static int balance_test_body_image_top_padding = 2131165363;
        public static int balance_test_component_top_padding = 2131165364;
        public static int balance_test_counter_btn_width = 2131165365;
        public static int balance_test_counter_component_height = 2131165366;
        public static int balance_test_counter_component_width = 2131165367;
        public static int balance_test_counter_font_size = 2131165368;
        public static int balance_test_counter_label_padding_bottom = 2131165369;
        public static int balance_test_counter_label_padding_top = 2131165370;
        public static int balance_test_counter_title_font_size = 2131165371;
        public static int balance_test_element_h_padding = 2131165372;
        public static int balance_test_element_top_padding = 2131165373;
        public static int balance_test_error_font_size = 2131165374;
        public static int balance_test_error_list_item_h_padding = 2131165375;
        public static int balance_test_error_list_item_v_padding = 2131165376;
        public static int balance_test_errors_bottom_padding = 2131165377;
        public static int balance_test_errors_component_bottom_padding = 2131165378;
        public static int balance_test_table_bottom_padding = 2131165379;
        public static int balance_test_time_display_font_size = 2131165380;
        public static int balance_test_timer_btn_height = 2131165381;
        public static int balance_test_timer_btn_width = 2131165382;
        public static int balance_test_timer_button_radius = 2131165383;
        public static int balance_test_top_content_line_indent = 2131165384;
        public static int balance_test_type_of_errors_title_bottom_padding = 2131165385;
        public static int balance_test_type_of_errors_title_section_height = 2131165386;
        public static int button_text_font_size = 2131166915;
        public static int concussion_actionbar_subtitle_text_size = 2131165481;
        public static int concussion_actionbar_title_text_size = 2131165482;
        public static int concussion_edit_list_arrow_padding = 2131165483;
        public static int concussion_edit_list_header_btn_group_height = 2131165484;
        public static int concussion_edit_list_header_btn_group_width = 2131165485;
        public static int concussion_edit_list_header_instruction_bottom_padding = 2131165486;
        public static int concussion_edit_list_list_font_size = 2131165487;
        public static int concussion_edit_list_list_label_right_padding = 2131165488;
        public static int concussion_edit_list_list_padding = 2131165489;
        public static int concussion_edit_list_sub_list_item_bottom_padding = 2131165490;
        public static int concussion_edit_list_sub_list_item_end_padding = 2131165491;
        public static int concussion_list_edit_btn_font_size = 2131165492;
        public static int concussion_list_edit_btn_height = 2131165493;
        public static int concussion_list_edit_btn_width = 2131165494;
        public static int concussion_list_frag_list_item_font_size = 2131165495;
        public static int concussion_list_frag_list_item_padding_horizontal = 2131165496;
        public static int concussion_list_frag_list_item_padding_vertical = 2131165497;
        public static int concussion_list_frag_list_top_margin = 2131165498;
        public static int concussion_list_frag_title_font_size = 2131165499;
        public static int concussion_list_frag_view_padding = 2131165500;
        public static int concussion_list_frag_view_title_start_padding = 2131165501;
        public static int concussion_list_frag_view_title_top_padding = 2131165502;
        public static int concussion_result_card_height = 2131165503;
        public static int concussion_result_card_horizontal_padding = 2131165504;
        public static int delayed_recall_button_spacer_width = 2131165525;
        public static int delayed_recall_card_padding_horizontal = 2131165526;
        public static int delayed_recall_dialog_height = 2131165527;
        public static int delayed_recall_font_size_body = 2131165528;
        public static int delayed_recall_font_size_button = 2131165529;
        public static int delayed_recall_font_size_timer = 2131165530;
        public static int delayed_recall_font_size_title = 2131165531;
        public static int delayed_recall_padding_body = 2131165532;
        public static int delayed_recall_padding_timer = 2131165533;
        public static int delayed_recall_padding_title = 2131165534;
        public static int dialog_form_height = 2131165589;
        public static int dialog_form_width = 2131165590;
        public static int digits_backwards_attempt_font_size = 2131165598;
        public static int digits_backwards_boolean_prompt_font_size = 2131165599;
        public static int digits_backwards_digits_font_size = 2131165600;
        public static int digits_backwards_elements_group_h_padding = 2131165601;
        public static int digits_backwards_elements_group_top_padding = 2131165602;
        public static int digits_backwards_elements_inner_h_padding = 2131165603;
        public static int digits_backwards_inner_divider_padding = 2131165604;
        public static int digits_backwards_list_item_container_max_width = 2131165605;
        public static int digits_backwards_list_item_width = 2131165606;
        public static int error_dialog_height = 2131165637;
        public static int error_dialog_width = 2131165638;
        public static int game_rpe_header_divider_team_weight = 2131165723;
        public static int game_rpe_header_left_team_weight = 2131165724;
        public static int game_rpe_header_match_details_padding = 2131165725;
        public static int game_rpe_header_padding = 2131165726;
        public static int game_rpe_header_padding_bottom = 2131165727;
        public static int game_rpe_header_right_team_weight = 2131165728;
        public static int game_rpe_header_team_text_padding = 2131165729;
        public static int immediate_memory_instruction_indent = 2131165764;
        public static int immediate_memory_instruction_line_height = 2131165765;
        public static int immediate_memory_list_btn_height = 2131165766;
        public static int immediate_memory_list_btn_width = 2131165767;
        public static int immediate_memory_list_item_bottom_padding = 2131165768;
        public static int immediate_memory_list_list_label_bottom_padding = 2131165769;
        public static int immediate_memory_list_title_bottom_padding = 2131165770;
        public static int injury_linking_avatar_rounding = 2131165771;
        public static int injury_linking_avatar_size = 2131165772;
        public static int injury_linking_dialog_athlete_column_start_padding = 2131165773;
        public static int injury_linking_dialog_column_bottom_padding = 2131165774;
        public static int injury_linking_dialog_column_horizontal_padding = 2131165775;
        public static int injury_linking_dialog_column_top_padding = 2131165776;
        public static int injury_linking_dialog_user_row_bottom_padding = 2131165777;
        public static int injury_linking_dialog_user_row_top_padding = 2131165778;
        public static int injury_linking_icon_size = 2131165779;
        public static int injury_linking_injury_row_header_padding = 2131165780;
        public static int injury_linking_injury_row_padding = 2131165781;
        public static int injury_linking_row_subtitle_font_size = 2131165782;
        public static int injury_linking_row_title_font_size = 2131165783;
        public static int injury_linking_subtitle_font_size = 2131165784;
        public static int injury_linking_text_weight = 2131165785;
        public static int injury_linking_title_font_size = 2131165786;
        public static int injury_linking_title_padding = 2131165787;
        public static int nav_bar_shadow_height = 2131166528;
        public static int red_flag_modal_horizontal_spacing = 2131166668;
        public static int red_flag_modal_icon_padding = 2131166669;
        public static int red_flag_modal_icon_size = 2131166670;
        public static int red_flag_modal_icon_top_padding = 2131166671;
        public static int red_flag_modal_item_spacing = 2131166672;
        public static int red_flag_modal_subtitle_top_padding = 2131166673;
        public static int red_flag_modal_text_start_padding = 2131166674;
        public static int results_screen_results_baseline_score_text_weight = 2131166678;
        public static int results_screen_results_date_font_size = 2131166679;
        public static int results_screen_results_header_font_size = 2131166680;
        public static int results_screen_results_header_spacer_height = 2131166681;
        public static int results_screen_results_row_subtitle_font_size = 2131166682;
        public static int results_screen_results_row_subtitle_spacer_height = 2131166683;
        public static int results_screen_results_row_title_font_size = 2131166684;
        public static int results_screen_results_row_title_spacer_height = 2131166685;
        public static int results_screen_results_score_font_size = 2131166686;
        public static int results_screen_results_score_text_weight = 2131166687;
        public static int results_screen_results_section_header_score_text_weight = 2131166688;
        public static int results_screen_results_section_header_score_text_weight_with_baseline = 2131166689;
        public static int results_screen_results_section_header_title_text_weight = 2131166690;
        public static int results_screen_results_section_name_text_weight = 2131166691;
        public static int results_screen_results_section_score_text_weight = 2131166692;
        public static int results_screen_results_section_title_text_padding = 2131166693;
        public static int results_screen_results_section_title_text_weight = 2131166694;
        public static int results_screen_results_section_title_text_weight_with_baseline = 2131166695;
        public static int results_screen_results_section_title_vertical_padding = 2131166696;
        public static int results_screen_results_subtitle_font_size = 2131166697;
        public static int seven_inches_horizontal_padding = 2131166732;
        public static int sign_off_screen_canvas_height = 2131166745;
        public static int sign_off_screen_diagnose_section_padding_top = 2131166746;
        public static int sign_off_screen_diagnosis_section_padding_vertical = 2131166747;
        public static int sign_off_screen_edit_btn_start_padding = 2131166748;
        public static int sign_off_screen_link_injury_icon_size = 2131166749;
        public static int sign_off_screen_link_injury_icon_start_padding = 2131166750;
        public static int sign_off_screen_section_padding_bottom = 2131166751;
        public static int sign_off_screen_section_padding_horizontal = 2131166752;
        public static int sign_off_screen_section_padding_top = 2131166753;
        public static int sign_off_screen_section_title_padding_bottom = 2131166754;
        public static int sign_off_screen_title_padding_top = 2131166755;
        public static int sign_off_screen_undo_btn_font_size = 2131166756;
        public static int sign_off_screen_undo_btn_height = 2131166757;
        public static int sign_off_screen_undo_btn_width = 2131166758;
        public static int single_choice_button_text_padding = 2131166767;
        public static int single_choice_button_text_size = 2131166768;
        public static int single_choice_grid_content_padding_horizontal = 2131166769;
        public static int single_choice_text_padding = 2131166770;
        public static int single_choice_text_size = 2131166771;
        public static int symptom_evaluation_additional_question_bottom_padding = 2131166818;
        public static int symptom_evaluation_input_field_corner_radius = 2131166819;
        public static int symptom_evaluation_number_input_card_vertical_padding = 2131166820;
        public static int symptom_evaluation_number_input_component_height = 2131166821;
        public static int symptom_evaluation_number_input_component_width = 2131166822;
        public static int symptom_evaluation_number_input_field_width = 2131166823;
        public static int symptom_evaluation_number_input_font_size = 2131166824;
        public static int symptom_evaluation_text_input_field_height = 2131166825;
        public static int training_session_list_padding_horizontal = 2131166871;

        private dimen() {
        }
    }

    public static final class xml {
        public static int authenticator = 2132148224;
        public static int backup_rules_android_12_or_higher = 2132148226;
        public static int backup_rules_older_android_versions = 2132148227;

        private xml() {
        }
    }

    public static final class style {
        public static int DatePickerDialogTheme = 2132017474;
        public static int Theme_App_Starting = 2132017793;
        public static int Theme_KioskAndroid = 2132017823;

        private style() {
        }
    }
}
