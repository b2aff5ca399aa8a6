/*
 * Holds the menu resource IDs in the same 0xPPTTEEEE form, but with type byte 0x0f. A menu ID
 * therefore never equals a layout ID (type 0x03) or the raw ID (type 0x06), even where the entry
 * indices match. All 18 names carry the ioc_ prefix and take entries 0 through 17 with no gap.
 */
package mobi.welvoria.apps.android.ypsmy.phone;

public final class R$menu {
    public static final int ioc_action_common = 0x7f0f0000;
    public static final int ioc_action_display_options = 0x7f0f0001;
    public static final int ioc_action_event_detail = 0x7f0f0002;
    public static final int ioc_action_event_forward = 0x7f0f0003;
    public static final int ioc_action_event_list = 0x7f0f0004;
    public static final int ioc_action_event_preview = 0x7f0f0005;
    public static final int ioc_action_map_view = 0x7f0f0006;
    public static final int ioc_action_report_detail_view = 0x7f0f0007;
    public static final int ioc_action_task_edit = 0x7f0f0008;
    public static final int ioc_action_task_list = 0x7f0f0009;
    public static final int ioc_action_task_preview = 0x7f0f000a;
    public static final int ioc_action_task_preview_resend = 0x7f0f000b;
    public static final int ioc_actions = 0x7f0f000c;
    public static final int ioc_camera = 0x7f0f000d;
    public static final int ioc_camera_main = 0x7f0f000e;
    public static final int ioc_context_menu_report_item = 0x7f0f000f;
    public static final int ioc_main = 0x7f0f0010;
    /**
     * This is entry 0x11 = 17, the last of the 18.
     */
    public static final int ioc_main_action = 0x7f0f0011;
}
