/*
 * Maps string names to fixed int identifiers whose upper half is 0x7F0D, with the lower half
 * ascending in declaration order. They are compile-time constants, copied into callers at compile
 * time, so edits here need those callers rebuilt.
 */
package b.a;

public final class string
{
    /**
     * The prefix 0x7F0D keeps these distinct from drawable (0x7F06) and layout (0x7F0A).
     */
    public static final int abc_action_bar_home_description = 0x7F0D0000;
    public static final int abc_action_bar_up_description = 0x7F0D0001;
    public static final int abc_action_menu_overflow_description = 0x7F0D0002;
    public static final int abc_action_mode_done = 0x7F0D0003;
    public static final int abc_activity_chooser_view_see_all = 0x7F0D0004;
    public static final int abc_activitychooserview_choose_application = 0x7F0D0005;
    public static final int abc_capital_off = 0x7F0D0006;
    public static final int abc_capital_on = 0x7F0D0007;
    public static final int abc_menu_alt_shortcut_label = 0x7F0D0008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F0D0009;
    public static final int abc_menu_delete_shortcut_label = 0x7F0D000A;
    public static final int abc_menu_enter_shortcut_label = 0x7F0D000B;
    public static final int abc_menu_function_shortcut_label = 0x7F0D000C;
    public static final int abc_menu_meta_shortcut_label = 0x7F0D000D;
    public static final int abc_menu_shift_shortcut_label = 0x7F0D000E;
    public static final int abc_menu_space_shortcut_label = 0x7F0D000F;
    public static final int abc_menu_sym_shortcut_label = 0x7F0D0010;
    public static final int abc_prepend_shortcut_label = 0x7F0D0011;
    public static final int abc_search_hint = 0x7F0D0012;
    public static final int abc_searchview_description_clear = 0x7F0D0013;
    public static final int abc_searchview_description_query = 0x7F0D0014;
    public static final int abc_searchview_description_search = 0x7F0D0015;
    public static final int abc_searchview_description_submit = 0x7F0D0016;
    public static final int abc_searchview_description_voice = 0x7F0D0017;
    public static final int abc_shareactionprovider_share_with = 0x7F0D0018;
    public static final int abc_shareactionprovider_share_with_application = 0x7F0D0019;
    public static final int abc_toolbar_collapse_description = 0x7F0D001A;
    /**
     * The lower half leaps from 0x1A to 0x3F here. The class declares 29 fields, while the highest
     * lower half is 0x47 (71), so values are not a dense index and must be read by name.
     */
    public static final int search_menu_title = 0x7F0D003F;
    public static final int status_bar_notification_info_overflow = 0x7F0D0047;


    /**
     * Empty constructor; the fields are static, so an instance carries no data.
     */
    public string()
    {
    }
}
