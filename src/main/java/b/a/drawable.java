/*
 * Maps names to fixed int identifiers, one public static final field per name. Every value in this
 * class has the upper half 0x7F06, and the lower 16 bits rise in declaration order. Nothing is
 * computed at run time: callers read the fields directly. Because each field is a compile-time
 * constant, the Java compiler copies its value into any class that references it, so changing a
 * number here only reaches callers once they are recompiled. The class holds no state and needs no
 * order of calls.
 */
package b.a;

/**
 * Final, so it cannot be subclassed, and every member is static, so the class only serves as a
 * namespace for the constants below.
 */
public final class drawable
{
    /**
     * The shared upper half 0x7F06 keeps these values apart from those in layout (0x7F0A) and
     * string (0x7F0D). A number equal here and there is therefore impossible as long as new
     * entries keep this prefix.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F060000;
    public static final int abc_action_bar_item_background_material = 0x7F060001;
    public static final int abc_btn_borderless_material = 0x7F060002;
    public static final int abc_btn_check_material = 0x7F060003;
    public static final int abc_btn_check_material_anim = 0x7F060004;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F060005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F060006;
    public static final int abc_btn_colored_material = 0x7F060007;
    public static final int abc_btn_default_mtrl_shape = 0x7F060008;
    public static final int abc_btn_radio_material = 0x7F060009;
    public static final int abc_btn_radio_material_anim = 0x7F06000A;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F06000B;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F06000C;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F06000D;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F06000E;
    public static final int abc_cab_background_internal_bg = 0x7F06000F;
    public static final int abc_cab_background_top_material = 0x7F060010;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F060011;
    public static final int abc_control_background_material = 0x7F060012;
    public static final int abc_dialog_material_background = 0x7F060013;
    public static final int abc_edit_text_material = 0x7F060014;
    public static final int abc_ic_ab_back_material = 0x7F060015;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F060016;
    public static final int abc_ic_clear_material = 0x7F060017;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F060018;
    public static final int abc_ic_go_search_api_material = 0x7F060019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F06001A;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F06001B;
    public static final int abc_ic_menu_overflow_material = 0x7F06001C;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F06001D;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F06001E;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F06001F;
    public static final int abc_ic_search_api_material = 0x7F060020;
    public static final int abc_ic_star_black_16dp = 0x7F060021;
    public static final int abc_ic_star_black_36dp = 0x7F060022;
    public static final int abc_ic_star_black_48dp = 0x7F060023;
    public static final int abc_ic_star_half_black_16dp = 0x7F060024;
    public static final int abc_ic_star_half_black_36dp = 0x7F060025;
    public static final int abc_ic_star_half_black_48dp = 0x7F060026;
    public static final int abc_ic_voice_search_api_material = 0x7F060027;
    public static final int abc_item_background_holo_dark = 0x7F060028;
    public static final int abc_item_background_holo_light = 0x7F060029;
    public static final int abc_list_divider_material = 0x7F06002A;
    public static final int abc_list_divider_mtrl_alpha = 0x7F06002B;
    public static final int abc_list_focused_holo = 0x7F06002C;
    public static final int abc_list_longpressed_holo = 0x7F06002D;
    public static final int abc_list_pressed_holo_dark = 0x7F06002E;
    public static final int abc_list_pressed_holo_light = 0x7F06002F;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F060030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F060031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F060032;
    public static final int abc_list_selector_disabled_holo_light = 0x7F060033;
    public static final int abc_list_selector_holo_dark = 0x7F060034;
    public static final int abc_list_selector_holo_light = 0x7F060035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F060036;
    public static final int abc_popup_background_mtrl_mult = 0x7F060037;
    public static final int abc_ratingbar_indicator_material = 0x7F060038;
    public static final int abc_ratingbar_material = 0x7F060039;
    public static final int abc_ratingbar_small_material = 0x7F06003A;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F06003B;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F06003C;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F06003D;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F06003E;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F06003F;
    public static final int abc_seekbar_thumb_material = 0x7F060040;
    public static final int abc_seekbar_tick_mark_material = 0x7F060041;
    public static final int abc_seekbar_track_material = 0x7F060042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F060043;
    public static final int abc_spinner_textfield_background_material = 0x7F060044;
    public static final int abc_switch_thumb_material = 0x7F060045;
    public static final int abc_switch_track_mtrl_alpha = 0x7F060046;
    public static final int abc_tab_indicator_material = 0x7F060047;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F060048;
    public static final int abc_text_cursor_material = 0x7F060049;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F06004A;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F06004B;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F06004C;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F06004D;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F06004E;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F06004F;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F060050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F060051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F060052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F060053;
    public static final int abc_textfield_search_material = 0x7F060054;
    public static final int abc_vector_test = 0x7F060055;
    /**
     * The sequence is not contiguous: abc_vector_test is 0x7F060055 and this field is 0x7F060057.
     * A constant must never be derived by adding an offset to a neighbour's value; refer to it by
     * name instead.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F060057;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F060058;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F060059;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F06005A;
    public static final int btn_radio_off_mtrl = 0x7F06005B;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F06005C;
    public static final int btn_radio_on_mtrl = 0x7F06005D;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F06005E;
    /**
     * The lower half jumps again here, from 0x5E to 0x77. So the low 16 bits are not a dense
     * index. The class declares 108 fields, yet the highest lower half is 0x88 (136), and any
     * array sized by field count and indexed by that half would overrun.
     */
    public static final int notification_action_background = 0x7F060077;
    public static final int notification_bg = 0x7F060078;
    public static final int notification_bg_low = 0x7F060079;
    public static final int notification_bg_low_normal = 0x7F06007A;
    public static final int notification_bg_low_pressed = 0x7F06007B;
    public static final int notification_bg_normal = 0x7F06007C;
    public static final int notification_bg_normal_pressed = 0x7F06007D;
    public static final int notification_icon_background = 0x7F06007E;
    public static final int notification_template_icon_bg = 0x7F06007F;
    public static final int notification_template_icon_low_bg = 0x7F060080;
    public static final int notification_tile_bg = 0x7F060081;
    public static final int notify_panel_notification_icon_bg = 0x7F060082;
    /**
     * One more jump, from 0x82 to 0x87. Declaration order still matches numeric order, so a new
     * entry placed by value stays sorted.
     */
    public static final int tooltip_frame_dark = 0x7F060087;
    public static final int tooltip_frame_light = 0x7F060088;


    /**
     * Empty constructor; since every field is static, an instance carries nothing and the
     * constants are read through the class name.
     */
    public drawable()
    {
    }
}
