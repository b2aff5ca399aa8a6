/*
 * Declares fifty-one public static final int constants with no behaviour. All values are distinct,
 * but unlike the drawable constants they are not in numeric order, because declarations follow the
 * names alphabetically while the values cluster in separate consecutive runs.
 */
package mobile.wonders.wdyun;

public final class R$id {
    public static final int btnCancelAttention = 2131427895;
    /**
     * btnMenu01 to btnMenu03 close a run of twenty consecutive values that starts at relayout and
     * includes mainbody, imgback, listview and the menu and input entries.
     */
    public static final int btnMenu01 = 2131427688;
    public static final int btnMenu02 = 2131427689;
    public static final int btnMenu03 = 2131427690;
    public static final int buttonsend = 2131427684;
    public static final int coverview = 2131427679;
    public static final int coverviewfirstchild = 2131427680;
    public static final int desc = 2131428289;
    public static final int editinput = 2131427683;
    public static final int image = 2131428202;
    public static final int imgKeyboard = 2131427686;
    public static final int imgMenu = 2131427682;
    /**
     * One below txtMenuTxt.
     */
    public static final int imgMenuPic = 2131428293;
    public static final int imgProgress = 2131427726;
    public static final int imgback = 2131427673;
    /**
     * imgclose, webViewMain, layoutProgress, imgProgress, textProgress and layoutAlert form
     * another consecutive run in that order.
     */
    public static final int imgclose = 2131427723;
    public static final int imglocal = 2131428286;
    public static final int layoutAlert = 2131427728;
    public static final int layoutProgress = 2131427725;
    public static final int listview = 2131427676;
    public static final int llMenu = 2131427685;
    public static final int llParent = 2131427687;
    public static final int llRefresh = 2131427787;
    public static final int llsendMsg = 2131427681;
    public static final int mainbody = 2131427672;
    public static final int prepage = 2131427919;
    public static final int progressBody = 2131427677;
    public static final int progressImg = 2131427678;
    public static final int refresh = 2131427920;
    public static final int relayout = 2131427671;
    public static final int serviceDescription = 2131427675;
    /**
     * serviceImage opens a run of ten consecutive values that continues through the txtService
     * entries, txtAppId, txtSecrityId, txtchannal and txttype and ends at btnCancelAttention.
     */
    public static final int serviceImage = 2131427886;
    public static final int subMenu = 2131428571;
    public static final int subcontent = 2131428288;
    public static final int subtitle = 2131428389;
    /**
     * text, imglocal, topcontent, subcontent and desc hold five consecutive values in that order.
     */
    public static final int text = 2131428285;
    public static final int textProgress = 2131427727;
    public static final int textsname = 2131427674;
    public static final int time = 2131427777;
    public static final int title = 2131427775;
    public static final int topcontent = 2131428287;
    public static final int txtAppId = 2131427891;
    public static final int txtMenuTxt = 2131428294;
    public static final int txtSecrityId = 2131427892;
    public static final int txtServiceDescription = 2131427889;
    public static final int txtServiceId = 2131427888;
    public static final int txtServiceName = 2131427887;
    public static final int txtServiceURL = 2131427890;
    public static final int txtchannal = 2131427893;
    public static final int txttype = 2131427894;
    public static final int webViewMain = 2131427724;
}
