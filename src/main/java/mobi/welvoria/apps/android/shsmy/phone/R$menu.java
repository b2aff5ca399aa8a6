/*
 * Holds one int identifier per menu resource as public static final fields. The values run without
 * gaps from 2131689472 to 2131689489, one per field, and rise in the same order as the field names
 * sort alphabetically.
 */
package mobi.welvoria.apps.android.shsmy.phone;

public final class R$menu {
	public static final int ioc_action_common;
	public static final int ioc_action_display_options;
	public static final int ioc_action_event_detail = 2131689474;
	public static final int ioc_action_event_forward = 2131689475;
	public static final int ioc_action_event_list = 2131689476;
	public static final int ioc_action_event_preview = 2131689477;
	public static final int ioc_action_map_view;
	public static final int ioc_action_report_detail_view;
	public static final int ioc_action_task_edit = 2131689480;
	public static final int ioc_action_task_list = 2131689481;
	public static final int ioc_action_task_preview;
	public static final int ioc_action_task_preview_resend;
	public static final int ioc_actions = 2131689484;
	public static final int ioc_camera;
	public static final int ioc_camera_main = 2131689486;
	public static final int ioc_context_menu_report_item;
	public static final int ioc_main;
	public static final int ioc_main_action = 2131689489;

	static {
		// Fields left unassigned at their declaration get their values here, once, when the class
		// is initialized. Because they lack a constant initializer, other classes read them at run
		// time rather than copying the number in when compiled.
		ioc_context_menu_report_item = 2131689487;
		ioc_camera = 2131689485;
		ioc_action_task_preview = 2131689482;
		ioc_action_task_preview_resend = 2131689483;
		ioc_action_report_detail_view = 2131689479;
		ioc_action_map_view = 2131689478;
		ioc_action_display_options = 2131689473;
		ioc_action_common = 2131689472;
		ioc_main = 2131689488;
	}
}
