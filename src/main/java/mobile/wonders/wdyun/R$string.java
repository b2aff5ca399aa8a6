/*
 * Declares seven int constants whose values are distinct and consecutive, though not in
 * declaration order.
 */
package mobile.wonders.wdyun;

public final class R$string {
    public static final int app_name = 2131296256;
    public static final int emailhint = 2131296258;
    public static final int emailreg = 2131296259;
    public static final int hello_world = 2131296257;
    public static final int namereg = 2131296261;
    public static final int passwordhint = 2131296260;
    public static final int useridreg = 2131296262;
}
