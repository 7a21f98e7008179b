/*
 * Gives each string resource a named int id as a public static final field. Some fields are
 * constants that the compiler copies into callers; the rest are blank finals that the static block
 * assigns at class initialization and that callers read at run time. All values rise with the
 * alphabetical order of the names, so no two fields share an id.
 */
package app.res;

/**
 * String resource ids.
 */
public final class StringIds {
	/**
	 * The 27 abc ids run without gaps from 2131755012 to 2131755038.
	 */
	public static final int abc_action_bar_home_description=2131755012;
	public static final int abc_action_bar_up_description=2131755013;
	public static final int abc_action_menu_overflow_description=2131755014;
	public static final int abc_action_mode_done=2131755015;
	public static final int abc_activity_chooser_view_see_all=2131755016;
	public static final int abc_activitychooserview_choose_application=2131755017;
	public static final int abc_capital_off=2131755018;
	public static final int abc_capital_on=2131755019;
	public static final int abc_menu_alt_shortcut_label=2131755020;
	public static final int abc_menu_ctrl_shortcut_label=2131755021;
	public static final int abc_menu_delete_shortcut_label=2131755022;
	public static final int abc_menu_enter_shortcut_label=2131755023;
	public static final int abc_menu_function_shortcut_label=2131755024;
	public static final int abc_menu_meta_shortcut_label=2131755025;
	public static final int abc_menu_shift_shortcut_label=2131755026;
	public static final int abc_menu_space_shortcut_label=2131755027;
	public static final int abc_menu_sym_shortcut_label=2131755028;
	public static final int abc_prepend_shortcut_label=2131755029;
	public static final int abc_search_hint=2131755030;
	public static final int abc_searchview_description_clear=2131755031;
	public static final int abc_searchview_description_query=2131755032;
	public static final int abc_searchview_description_search=2131755033;
	public static final int abc_searchview_description_submit=2131755034;
	public static final int abc_searchview_description_voice=2131755035;
	public static final int abc_shareactionprovider_share_with=2131755036;
	public static final int abc_shareactionprovider_share_with_application=2131755037;
	public static final int abc_toolbar_collapse_description=2131755038;
	/**
	 * This is a blank final that the static block sets to 2131755095. Since it is not a constant
	 * variable, it cannot be used as a switch case label, and reading it triggers initialization
	 * of StringIds.
	 */
	public static final int mr_button_content_description;
	public static final int mr_cast_button_connected;
	public static final int mr_cast_button_connecting;
	public static final int mr_cast_button_disconnected;
	public static final int mr_cast_dialog_title_view_placeholder;
	/**
	 * The mr_ ids from 2131755095 to 2131755118 are contiguous. Inline constants such as this one
	 * (2131755100) sit among block-assigned fields such as mr_chooser_title (2131755101).
	 */
	public static final int mr_chooser_searching=2131755100;
	public static final int mr_chooser_title;
	public static final int mr_controller_album_art=2131755102;
	public static final int mr_controller_casting_screen;
	public static final int mr_controller_close_description=2131755104;
	public static final int mr_controller_collapse_group;
	public static final int mr_controller_disconnect;
	public static final int mr_controller_expand_group;
	public static final int mr_controller_no_info_available;
	public static final int mr_controller_no_media_selected;
	public static final int mr_controller_pause;
	public static final int mr_controller_play;
	public static final int mr_controller_stop;
	public static final int mr_controller_stop_casting;
	public static final int mr_controller_volume_slider=2131755114;
	public static final int mr_dialog_groupable_header;
	public static final int mr_dialog_transferable_header;
	public static final int mr_system_route_name;
	public static final int mr_user_route_category_name;
	/**
	 * The ids jump from mr_user_route_category_name (2131755118) to 2131755179, and then to
	 * 2131755184 for the last field.
	 */
	public static final int search_menu_title=2131755179;
	public static final int status_bar_notification_info_overflow=2131755184;

	static {
		// Each blank final gets exactly one assignment here. A missing or repeated assignment
		// would not compile, and every value fills its slot in the ascending sequence.
		mr_button_content_description=2131755095;
		mr_cast_button_connected=2131755096;
		mr_cast_button_connecting=2131755097;
		mr_cast_button_disconnected=2131755098;
		mr_cast_dialog_title_view_placeholder=2131755099;
		mr_chooser_title=2131755101;
		mr_controller_casting_screen=2131755103;
		mr_controller_collapse_group=2131755105;
		mr_controller_disconnect=2131755106;
		mr_controller_expand_group=2131755107;
		mr_controller_no_info_available=2131755108;
		mr_controller_no_media_selected=2131755109;
		mr_controller_pause=2131755110;
		mr_controller_play=2131755111;
		mr_controller_stop=2131755112;
		mr_controller_stop_casting=2131755113;
		mr_dialog_groupable_header=2131755115;
		mr_dialog_transferable_header=2131755116;
		mr_system_route_name=2131755117;
		mr_user_route_category_name=2131755118;
	}
}
