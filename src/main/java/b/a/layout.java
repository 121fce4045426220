/*
 * Maps layout names to fixed int identifiers sharing the upper half 0x7F0A, with the lower half
 * rising in declaration order. As in the other constant classes here, the values are compile-time
 * constants inlined into referencing code, so a changed number only takes effect after callers are
 * recompiled.
 */
package b.a;

public final class layout
{
    /**
     * The prefix 0x7F0A sets these apart from drawable (0x7F06) and string (0x7F0D), so no value
     * here equals one there.
     */
    public static final int abc_action_bar_title_item = 0x7F0A0000;
    public static final int abc_action_bar_up_container = 0x7F0A0001;
    public static final int abc_action_menu_item_layout = 0x7F0A0002;
    public static final int abc_action_menu_layout = 0x7F0A0003;
    public static final int abc_action_mode_bar = 0x7F0A0004;
    public static final int abc_action_mode_close_item_material = 0x7F0A0005;
    public static final int abc_activity_chooser_view = 0x7F0A0006;
    public static final int abc_activity_chooser_view_list_item = 0x7F0A0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7F0A0008;
    public static final int abc_alert_dialog_material = 0x7F0A0009;
    public static final int abc_alert_dialog_title_material = 0x7F0A000A;
    public static final int abc_cascading_menu_item_layout = 0x7F0A000B;
    public static final int abc_dialog_title_material = 0x7F0A000C;
    public static final int abc_expanded_menu_layout = 0x7F0A000D;
    public static final int abc_list_menu_item_checkbox = 0x7F0A000E;
    public static final int abc_list_menu_item_icon = 0x7F0A000F;
    public static final int abc_list_menu_item_layout = 0x7F0A0010;
    public static final int abc_list_menu_item_radio = 0x7F0A0011;
    public static final int abc_popup_menu_header_item_layout = 0x7F0A0012;
    public static final int abc_popup_menu_item_layout = 0x7F0A0013;
    public static final int abc_screen_content_include = 0x7F0A0014;
    public static final int abc_screen_simple = 0x7F0A0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7F0A0016;
    public static final int abc_screen_toolbar = 0x7F0A0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7F0A0018;
    public static final int abc_search_view = 0x7F0A0019;
    public static final int abc_select_dialog_material = 0x7F0A001A;
    public static final int abc_tooltip = 0x7F0A001B;
    /**
     * The lower half jumps from 0x1B to 0x1F here. Values must be taken by name rather than
     * computed from a neighbour.
     */
    public static final int custom_dialog = 0x7F0A001F;
    public static final int notification_action = 0x7F0A0027;
    public static final int notification_action_tombstone = 0x7F0A0028;
    /**
     * A further jump, from 0x28 to 0x2F. The class declares 39 fields, but the lower halves reach
     * 0x39 (57), so they cannot serve as a dense index.
     */
    public static final int notification_template_custom_big = 0x7F0A002F;
    public static final int notification_template_icon_group = 0x7F0A0030;
    public static final int notification_template_part_chronometer = 0x7F0A0034;
    public static final int notification_template_part_time = 0x7F0A0035;
    public static final int select_dialog_item_material = 0x7F0A0036;
    public static final int select_dialog_multichoice_material = 0x7F0A0037;
    public static final int select_dialog_singlechoice_material = 0x7F0A0038;
    public static final int support_simple_spinner_dropdown_item = 0x7F0A0039;


    /**
     * Empty constructor; all members are static, so an instance holds nothing.
     */
    public layout()
    {
    }
}
