/*
 * Gives readable names to fixed int values so other code can use a value by name instead of by
 * literal. Every field is public, static and final, and all but two get their value in their own
 * declaration. That makes them compile-time constants, which javac copies into each class that
 * uses them. The other two, bg_default_album_art and player, are set in the static initializer at
 * the end and are read from this class at run time. Values rise strictly in declaration order and
 * no two fields share one, so any value maps back to at most one name.
 */
package app.norrabex;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold no state because every field is static.
 * Callers read the fields through the class name.
 */
public final class DrawableIds {
	/**
	 * This is the smallest value in the class, and every later field holds a larger one. Keeping
	 * new entries in ascending order with unused values keeps the one-to-one mapping from value to
	 * name.
	 */
	public static final int ab_progress = 2131230727;
	/**
	 * A field set in its declaration like this one is a constant variable. It can therefore serve
	 * as a case label in a switch, and reading it from another class does not trigger
	 * initialization of this class.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
	public static final int abc_action_bar_item_background_material = 2131230729;
	public static final int abc_btn_borderless_material = 2131230730;
	public static final int abc_btn_check_material = 2131230731;
	public static final int abc_btn_check_material_anim = 2131230732;
	/**
	 * The _000 and _015 names hold consecutive values, 2131230733 and 2131230734. The radio,
	 * switch and scrubber pairs below follow the same pattern of two adjacent values.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
	public static final int abc_btn_colored_material = 2131230735;
	public static final int abc_btn_default_mtrl_shape = 2131230736;
	public static final int abc_btn_radio_material = 2131230737;
	public static final int abc_btn_radio_material_anim = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
	public static final int abc_cab_background_internal_bg = 2131230743;
	public static final int abc_cab_background_top_material = 2131230744;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
	public static final int abc_control_background_material = 2131230746;
	public static final int abc_dialog_material_background = 2131230747;
	public static final int abc_edit_text_material = 2131230748;
	public static final int abc_ic_ab_back_material = 2131230749;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
	public static final int abc_ic_clear_material = 2131230751;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
	public static final int abc_ic_go_search_api_material = 2131230753;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
	public static final int abc_ic_menu_overflow_material = 2131230756;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
	public static final int abc_ic_search_api_material = 2131230760;
	public static final int abc_ic_voice_search_api_material = 2131230761;
	public static final int abc_item_background_holo_dark = 2131230762;
	public static final int abc_item_background_holo_light = 2131230763;
	public static final int abc_list_divider_material = 2131230764;
	public static final int abc_list_divider_mtrl_alpha = 2131230765;
	/**
	 * These ten list names hold consecutive values, from 2131230766 up to 2131230775, with the
	 * dark and light variants next to each other.
	 */
	public static final int abc_list_focused_holo = 2131230766;
	public static final int abc_list_longpressed_holo = 2131230767;
	public static final int abc_list_pressed_holo_dark = 2131230768;
	public static final int abc_list_pressed_holo_light = 2131230769;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
	public static final int abc_list_selector_background_transition_holo_light = 2131230771;
	public static final int abc_list_selector_disabled_holo_dark = 2131230772;
	public static final int abc_list_selector_disabled_holo_light = 2131230773;
	public static final int abc_list_selector_holo_dark = 2131230774;
	public static final int abc_list_selector_holo_light = 2131230775;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
	public static final int abc_popup_background_mtrl_mult = 2131230777;
	public static final int abc_ratingbar_indicator_material = 2131230778;
	public static final int abc_ratingbar_material = 2131230779;
	public static final int abc_ratingbar_small_material = 2131230780;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
	public static final int abc_seekbar_thumb_material = 2131230786;
	public static final int abc_seekbar_tick_mark_material = 2131230787;
	public static final int abc_seekbar_track_material = 2131230788;
	public static final int abc_spinner_mtrl_am_alpha = 2131230789;
	public static final int abc_spinner_textfield_background_material = 2131230790;
	/**
	 * Because javac copies constant values into the classes that use them, changing a number here
	 * only reaches callers that are recompiled afterward. A caller compiled earlier keeps the old
	 * number.
	 */
	public static final int abc_switch_thumb_material = 2131230793;
	public static final int abc_switch_track_mtrl_alpha = 2131230794;
	public static final int abc_tab_indicator_material = 2131230795;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
	public static final int abc_text_cursor_material = 2131230797;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
	public static final int abc_textfield_default_mtrl_alpha = 2131230802;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
	public static final int abc_textfield_search_material = 2131230805;
	public static final int abc_vector_test = 2131230806;
	public static final int applemusiclogo = 2131230808;
	public static final int backarrow = 2131230813;
	public static final int bar_selector_white = 2131230818;
	/**
	 * This is a blank final with no initializer. Java requires exactly one assignment before class
	 * initialization finishes, and the static block at the end provides it. Since the field is not
	 * a constant variable, it cannot be a switch case label, and reading it from another class
	 * triggers initialization of this class.
	 */
	public static final int bg_default_album_art;
	/**
	 * These eight names form four still-or-transition groups for checkbox and radio. Their values
	 * run without a break from 2131230825 to 2131230832.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230825;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230826;
	public static final int btn_checkbox_unchecked_mtrl = 2131230827;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230828;
	public static final int btn_radio_off_mtrl = 2131230829;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230830;
	public static final int btn_radio_on_mtrl = 2131230831;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230832;
	public static final int forward = 2131230842;
	public static final int ic_action_pause = 2131230847;
	public static final int ic_action_play = 2131230848;
	public static final int ic_add_black_24dp = 2131230849;
	public static final int ic_audiotrack_dark = 2131230850;
	public static final int ic_audiotrack_light = 2131230851;
	public static final int ic_checked_checkbox = 2131230852;
	public static final int ic_close_black_24dp = 2131230854;
	public static final int ic_close_white = 2131230855;
	public static final int ic_dashboard_black_24dp = 2131230856;
	public static final int ic_delete_black_24dp = 2131230857;
	public static final int ic_dialog_close_dark = 2131230858;
	public static final int ic_dialog_close_light = 2131230859;
	public static final int ic_fast_rewind_black_24dp = 2131230860;
	public static final int ic_favorite_black_24dp = 2131230861;
	public static final int ic_fwd_dark = 2131230862;
	/**
	 * This is a series of sixteen numbered names, _00 through _15, whose values are one apart.
	 * Name _n holds 2131230863 + n, so _15 holds 2131230863 + 15 = 2131230878. The pattern is a
	 * fact of the current literals only, and nothing in the class ties them together, so callers
	 * should pick an entry by name rather than by offset from _00.
	 */
	public static final int ic_group_collapse_00 = 2131230863;
	public static final int ic_group_collapse_01 = 2131230864;
	public static final int ic_group_collapse_02 = 2131230865;
	public static final int ic_group_collapse_03 = 2131230866;
	public static final int ic_group_collapse_04 = 2131230867;
	public static final int ic_group_collapse_05 = 2131230868;
	public static final int ic_group_collapse_06 = 2131230869;
	public static final int ic_group_collapse_07 = 2131230870;
	public static final int ic_group_collapse_08 = 2131230871;
	public static final int ic_group_collapse_09 = 2131230872;
	public static final int ic_group_collapse_10 = 2131230873;
	public static final int ic_group_collapse_11 = 2131230874;
	public static final int ic_group_collapse_12 = 2131230875;
	public static final int ic_group_collapse_13 = 2131230876;
	public static final int ic_group_collapse_14 = 2131230877;
	public static final int ic_group_collapse_15 = 2131230878;
	/**
	 * This series has the same shape as the collapse series and starts right after it. Name _n
	 * holds 2131230879 + n, ending at 2131230894 for _15, and the next field, ic_home_black_24dp,
	 * takes 2131230895.
	 */
	public static final int ic_group_expand_00 = 2131230879;
	public static final int ic_group_expand_01 = 2131230880;
	public static final int ic_group_expand_02 = 2131230881;
	public static final int ic_group_expand_03 = 2131230882;
	public static final int ic_group_expand_04 = 2131230883;
	public static final int ic_group_expand_05 = 2131230884;
	public static final int ic_group_expand_06 = 2131230885;
	public static final int ic_group_expand_07 = 2131230886;
	public static final int ic_group_expand_08 = 2131230887;
	public static final int ic_group_expand_09 = 2131230888;
	public static final int ic_group_expand_10 = 2131230889;
	public static final int ic_group_expand_11 = 2131230890;
	public static final int ic_group_expand_12 = 2131230891;
	public static final int ic_group_expand_13 = 2131230892;
	public static final int ic_group_expand_14 = 2131230893;
	public static final int ic_group_expand_15 = 2131230894;
	public static final int ic_home_black_24dp = 2131230895;
	public static final int ic_launcher_background = 2131230897;
	public static final int ic_launcher_foreground = 2131230898;
	/**
	 * These six names run play, pause and stop in dark and light. Their values are consecutive,
	 * from 2131230899 to 2131230904.
	 */
	public static final int ic_media_pause_dark = 2131230899;
	public static final int ic_media_pause_light = 2131230900;
	public static final int ic_media_play_dark = 2131230901;
	public static final int ic_media_play_light = 2131230902;
	public static final int ic_media_stop_dark = 2131230903;
	public static final int ic_media_stop_light = 2131230904;
	/**
	 * This series has thirty-one indexes, _00 to _30, each with a _dark and a _light field. The
	 * _dark field of index n holds 2131230906 + 2n, and its _light partner is one higher. For
	 * index 30 that gives 2131230906 + 60 = 2131230966 and 2131230967. This pairing is a property
	 * of the literal values and is not enforced anywhere in the class.
	 */
	public static final int ic_mr_button_connected_00_dark = 2131230906;
	public static final int ic_mr_button_connected_00_light = 2131230907;
	public static final int ic_mr_button_connected_01_dark = 2131230908;
	public static final int ic_mr_button_connected_01_light = 2131230909;
	public static final int ic_mr_button_connected_02_dark = 2131230910;
	public static final int ic_mr_button_connected_02_light = 2131230911;
	public static final int ic_mr_button_connected_03_dark = 2131230912;
	public static final int ic_mr_button_connected_03_light = 2131230913;
	public static final int ic_mr_button_connected_04_dark = 2131230914;
	public static final int ic_mr_button_connected_04_light = 2131230915;
	public static final int ic_mr_button_connected_05_dark = 2131230916;
	public static final int ic_mr_button_connected_05_light = 2131230917;
	public static final int ic_mr_button_connected_06_dark = 2131230918;
	public static final int ic_mr_button_connected_06_light = 2131230919;
	public static final int ic_mr_button_connected_07_dark = 2131230920;
	public static final int ic_mr_button_connected_07_light = 2131230921;
	public static final int ic_mr_button_connected_08_dark = 2131230922;
	public static final int ic_mr_button_connected_08_light = 2131230923;
	public static final int ic_mr_button_connected_09_dark = 2131230924;
	public static final int ic_mr_button_connected_09_light = 2131230925;
	public static final int ic_mr_button_connected_10_dark = 2131230926;
	public static final int ic_mr_button_connected_10_light = 2131230927;
	public static final int ic_mr_button_connected_11_dark = 2131230928;
	public static final int ic_mr_button_connected_11_light = 2131230929;
	public static final int ic_mr_button_connected_12_dark = 2131230930;
	public static final int ic_mr_button_connected_12_light = 2131230931;
	public static final int ic_mr_button_connected_13_dark = 2131230932;
	public static final int ic_mr_button_connected_13_light = 2131230933;
	public static final int ic_mr_button_connected_14_dark = 2131230934;
	public static final int ic_mr_button_connected_14_light = 2131230935;
	public static final int ic_mr_button_connected_15_dark = 2131230936;
	public static final int ic_mr_button_connected_15_light = 2131230937;
	public static final int ic_mr_button_connected_16_dark = 2131230938;
	public static final int ic_mr_button_connected_16_light = 2131230939;
	public static final int ic_mr_button_connected_17_dark = 2131230940;
	public static final int ic_mr_button_connected_17_light = 2131230941;
	public static final int ic_mr_button_connected_18_dark = 2131230942;
	public static final int ic_mr_button_connected_18_light = 2131230943;
	public static final int ic_mr_button_connected_19_dark = 2131230944;
	public static final int ic_mr_button_connected_19_light = 2131230945;
	public static final int ic_mr_button_connected_20_dark = 2131230946;
	public static final int ic_mr_button_connected_20_light = 2131230947;
	public static final int ic_mr_button_connected_21_dark = 2131230948;
	public static final int ic_mr_button_connected_21_light = 2131230949;
	public static final int ic_mr_button_connected_22_dark = 2131230950;
	public static final int ic_mr_button_connected_22_light = 2131230951;
	public static final int ic_mr_button_connected_23_dark = 2131230952;
	public static final int ic_mr_button_connected_23_light = 2131230953;
	public static final int ic_mr_button_connected_24_dark = 2131230954;
	public static final int ic_mr_button_connected_24_light = 2131230955;
	public static final int ic_mr_button_connected_25_dark = 2131230956;
	public static final int ic_mr_button_connected_25_light = 2131230957;
	public static final int ic_mr_button_connected_26_dark = 2131230958;
	public static final int ic_mr_button_connected_26_light = 2131230959;
	public static final int ic_mr_button_connected_27_dark = 2131230960;
	public static final int ic_mr_button_connected_27_light = 2131230961;
	public static final int ic_mr_button_connected_28_dark = 2131230962;
	public static final int ic_mr_button_connected_28_light = 2131230963;
	public static final int ic_mr_button_connected_29_dark = 2131230964;
	public static final int ic_mr_button_connected_29_light = 2131230965;
	public static final int ic_mr_button_connected_30_dark = 2131230966;
	public static final int ic_mr_button_connected_30_light = 2131230967;
	/**
	 * This series has the same layout as the connected series, shifted to start where that one
	 * ends. The _dark field of index n is 2131230968 + 2n, so index 12 is 2131230992 and its
	 * _light field is 2131230993. Index 30 ends the run at 2131231028 and 2131231029.
	 */
	public static final int ic_mr_button_connecting_00_dark = 2131230968;
	public static final int ic_mr_button_connecting_00_light = 2131230969;
	public static final int ic_mr_button_connecting_01_dark = 2131230970;
	public static final int ic_mr_button_connecting_01_light = 2131230971;
	public static final int ic_mr_button_connecting_02_dark = 2131230972;
	public static final int ic_mr_button_connecting_02_light = 2131230973;
	public static final int ic_mr_button_connecting_03_dark = 2131230974;
	public static final int ic_mr_button_connecting_03_light = 2131230975;
	public static final int ic_mr_button_connecting_04_dark = 2131230976;
	public static final int ic_mr_button_connecting_04_light = 2131230977;
	public static final int ic_mr_button_connecting_05_dark = 2131230978;
	public static final int ic_mr_button_connecting_05_light = 2131230979;
	public static final int ic_mr_button_connecting_06_dark = 2131230980;
	public static final int ic_mr_button_connecting_06_light = 2131230981;
	public static final int ic_mr_button_connecting_07_dark = 2131230982;
	public static final int ic_mr_button_connecting_07_light = 2131230983;
	public static final int ic_mr_button_connecting_08_dark = 2131230984;
	public static final int ic_mr_button_connecting_08_light = 2131230985;
	public static final int ic_mr_button_connecting_09_dark = 2131230986;
	public static final int ic_mr_button_connecting_09_light = 2131230987;
	public static final int ic_mr_button_connecting_10_dark = 2131230988;
	public static final int ic_mr_button_connecting_10_light = 2131230989;
	public static final int ic_mr_button_connecting_11_dark = 2131230990;
	public static final int ic_mr_button_connecting_11_light = 2131230991;
	public static final int ic_mr_button_connecting_12_dark = 2131230992;
	public static final int ic_mr_button_connecting_12_light = 2131230993;
	public static final int ic_mr_button_connecting_13_dark = 2131230994;
	public static final int ic_mr_button_connecting_13_light = 2131230995;
	public static final int ic_mr_button_connecting_14_dark = 2131230996;
	public static final int ic_mr_button_connecting_14_light = 2131230997;
	public static final int ic_mr_button_connecting_15_dark = 2131230998;
	public static final int ic_mr_button_connecting_15_light = 2131230999;
	public static final int ic_mr_button_connecting_16_dark = 2131231000;
	public static final int ic_mr_button_connecting_16_light = 2131231001;
	public static final int ic_mr_button_connecting_17_dark = 2131231002;
	public static final int ic_mr_button_connecting_17_light = 2131231003;
	public static final int ic_mr_button_connecting_18_dark = 2131231004;
	public static final int ic_mr_button_connecting_18_light = 2131231005;
	public static final int ic_mr_button_connecting_19_dark = 2131231006;
	public static final int ic_mr_button_connecting_19_light = 2131231007;
	public static final int ic_mr_button_connecting_20_dark = 2131231008;
	public static final int ic_mr_button_connecting_20_light = 2131231009;
	public static final int ic_mr_button_connecting_21_dark = 2131231010;
	public static final int ic_mr_button_connecting_21_light = 2131231011;
	public static final int ic_mr_button_connecting_22_dark = 2131231012;
	public static final int ic_mr_button_connecting_22_light = 2131231013;
	public static final int ic_mr_button_connecting_23_dark = 2131231014;
	public static final int ic_mr_button_connecting_23_light = 2131231015;
	public static final int ic_mr_button_connecting_24_dark = 2131231016;
	public static final int ic_mr_button_connecting_24_light = 2131231017;
	public static final int ic_mr_button_connecting_25_dark = 2131231018;
	public static final int ic_mr_button_connecting_25_light = 2131231019;
	public static final int ic_mr_button_connecting_26_dark = 2131231020;
	public static final int ic_mr_button_connecting_26_light = 2131231021;
	public static final int ic_mr_button_connecting_27_dark = 2131231022;
	public static final int ic_mr_button_connecting_27_light = 2131231023;
	public static final int ic_mr_button_connecting_28_dark = 2131231024;
	public static final int ic_mr_button_connecting_28_light = 2131231025;
	public static final int ic_mr_button_connecting_29_dark = 2131231026;
	public static final int ic_mr_button_connecting_29_light = 2131231027;
	public static final int ic_mr_button_connecting_30_dark = 2131231028;
	public static final int ic_mr_button_connecting_30_light = 2131231029;
	/**
	 * Two more dark/light pairs continue the run from the previous series without a break,
	 * covering 2131231030 to 2131231033. They are followed by a single name at 2131231034 that has
	 * no dark or light suffix.
	 */
	public static final int ic_mr_button_disabled_dark = 2131231030;
	public static final int ic_mr_button_disabled_light = 2131231031;
	public static final int ic_mr_button_disconnected_dark = 2131231032;
	public static final int ic_mr_button_disconnected_light = 2131231033;
	public static final int ic_mr_button_grey = 2131231034;
	public static final int ic_notifications_black_24dp = 2131231039;
	public static final int ic_pause_black_24dp = 2131231041;
	public static final int ic_play_arrow_black_24dp = 2131231043;
	public static final int ic_playlist_add_black_24dp = 2131231044;
	public static final int ic_playlist_play_black_24dp = 2131231045;
	public static final int ic_rew_dark = 2131231048;
	public static final int ic_unchecked_checkbox = 2131231053;
	/**
	 * The mute and unmute names are not adjacent. The six vol_type names between them take the
	 * values 2131231056 to 2131231061, so ic_vol_unmute lands at 2131231062, seven above
	 * ic_vol_mute.
	 */
	public static final int ic_vol_mute = 2131231055;
	public static final int ic_vol_type_speaker_dark = 2131231056;
	public static final int ic_vol_type_speaker_group_dark = 2131231057;
	public static final int ic_vol_type_speaker_group_light = 2131231058;
	public static final int ic_vol_type_speaker_light = 2131231059;
	public static final int ic_vol_type_tv_dark = 2131231060;
	public static final int ic_vol_type_tv_light = 2131231061;
	public static final int ic_vol_unmute = 2131231062;
	public static final int loading_animation = 2131231063;
	public static final int logo = 2131231064;
	public static final int mainforward = 2131231065;
	public static final int mainplay = 2131231066;
	public static final int minus10 = 2131231074;
	/**
	 * These eight names form four groups, each listed dark first and then light. Their values are
	 * consecutive from 2131231075 to 2131231082.
	 */
	public static final int mr_button_connected_dark = 2131231075;
	public static final int mr_button_connected_light = 2131231076;
	public static final int mr_button_connecting_dark = 2131231077;
	public static final int mr_button_connecting_light = 2131231078;
	public static final int mr_button_dark = 2131231079;
	public static final int mr_button_dark_static = 2131231080;
	public static final int mr_button_light = 2131231081;
	public static final int mr_button_light_static = 2131231082;
	public static final int mr_cast_checkbox = 2131231083;
	public static final int mr_cast_group_seekbar_track = 2131231084;
	public static final int mr_cast_mute_button = 2131231085;
	public static final int mr_cast_route_seekbar_track = 2131231086;
	public static final int mr_cast_stop = 2131231087;
	public static final int mr_cast_thumb = 2131231088;
	public static final int mr_dialog_close_dark = 2131231089;
	public static final int mr_dialog_close_light = 2131231090;
	public static final int mr_dialog_material_background_dark = 2131231091;
	public static final int mr_dialog_material_background_light = 2131231092;
	public static final int mr_group_collapse = 2131231093;
	public static final int mr_group_expand = 2131231094;
	/**
	 * These six media names alternate dark and light. They hold 2131231095 to 2131231100, and the
	 * two audiotrack names that follow continue at 2131231101 and 2131231102.
	 */
	public static final int mr_media_pause_dark = 2131231095;
	public static final int mr_media_pause_light = 2131231096;
	public static final int mr_media_play_dark = 2131231097;
	public static final int mr_media_play_light = 2131231098;
	public static final int mr_media_stop_dark = 2131231099;
	public static final int mr_media_stop_light = 2131231100;
	public static final int mr_vol_type_audiotrack_dark = 2131231101;
	public static final int mr_vol_type_audiotrack_light = 2131231102;
	public static final int music = 2131231112;
	public static final int next = 2131231114;
	public static final int notfavorite = 2131231115;
	/**
	 * These twelve notification names hold consecutive values, 2131231116 through 2131231127, in
	 * the order they are declared.
	 */
	public static final int notification_action_background = 2131231116;
	public static final int notification_bg = 2131231117;
	public static final int notification_bg_low = 2131231118;
	public static final int notification_bg_low_normal = 2131231119;
	public static final int notification_bg_low_pressed = 2131231120;
	public static final int notification_bg_normal = 2131231121;
	public static final int notification_bg_normal_pressed = 2131231122;
	public static final int notification_icon_background = 2131231123;
	public static final int notification_template_icon_bg = 2131231124;
	public static final int notification_template_icon_low_bg = 2131231125;
	public static final int notification_tile_bg = 2131231126;
	public static final int notify_panel_notification_icon_bg = 2131231127;
	/**
	 * The pause and play names hold adjacent values. Their neighbors to the left and right in this
	 * list keep the ascending order around the blank final on the next line.
	 */
	public static final int pause = 2131231128;
	public static final int play = 2131231129;
	/**
	 * This is the second blank final, and it follows the same rules as bg_default_album_art. Code
	 * in another class that needs to branch on it must compare it with if/else, because it cannot
	 * be used as a case label.
	 */
	public static final int player;
	public static final int plus10 = 2131231131;
	public static final int prev = 2131231132;
	/**
	 * The off and on names sit side by side at 2131231142 and 2131231143. The next two names
	 * continue at 2131231144 and 2131231145.
	 */
	public static final int shuffleoff = 2131231142;
	public static final int shuffleon = 2131231143;
	public static final int sidepause = 2131231144;
	public static final int sideplay = 2131231145;
	/**
	 * The dark and light names hold adjacent values, 2131231151 and 2131231152, one below the last
	 * field in the class.
	 */
	public static final int tooltip_frame_dark = 2131231151;
	public static final int tooltip_frame_light = 2131231152;
	/**
	 * This is the largest value in the class. It is positive and leaves 2147483647 - 2131231153 =
	 * 16252494 of room before int overflows. Code that compares or sorts these values as signed
	 * ints therefore sees them in declaration order.
	 */
	public static final int transparent = 2131231153;

	static {
		// The static block runs once, when the class is initialized, and it is the only place the
		// two blank finals are set. Assigning either one a second time, or removing its
		// assignment, is a compile error, because each must be definitely assigned exactly once.
		// The value 2131230823 falls between bar_selector_white at 2131230818 and
		// btn_checkbox_checked_mtrl at 2131230825, which matches where the field is declared.
		bg_default_album_art = 2131230823;
		// The value 2131231130 places player between play at 2131231129 and plus10 at 2131231131,
		// so the ascending order that holds for the declared literals also holds for this field.
		player = 2131231130;
	}
}
