/*
 * Declares fifteen public static final int constants and nothing else; their values are distinct
 * and ascend in declaration order.
 */
package mobile.wonders.wdyun;

public final class R$layout {
    public static final int activity_dialogactivity = 2130903091;
    public static final int activity_localweb = 2130903104;
    /**
     * The two opendialog layouts hold consecutive values.
     */
    public static final int activity_opendialogactivity = 2130903115;
    public static final int activity_opendialogwebstyleactivity = 2130903116;
    public static final int activity_service_description = 2130903133;
    public static final int activity_sublocalweb = 2130903138;
    /**
     * item_dialoglocal through item_dialogremoteitem_toptxt hold six consecutive values, and
     * item_menu skips one number after them.
     */
    public static final int item_dialoglocal = 2130903259;
    public static final int item_dialogremote = 2130903260;
    public static final int item_dialogremoteitem_subimgtxt = 2130903261;
    public static final int item_dialogremoteitem_topimgtxt = 2130903262;
    public static final int item_dialogremoteitem_topimgtxt_single = 2130903263;
    public static final int item_dialogremoteitem_toptxt = 2130903264;
    public static final int item_menu = 2130903266;
    public static final int item_menucontent = 2130903267;
    public static final int view_submenu = 2130903343;
}
