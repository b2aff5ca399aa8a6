/*
 * Holds one pattern point's x and y position, its index and its state, which is one of the static
 * codes 0, 1 or 2 and starts at 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

/**
 * 图案密码点
 *
 *
 */
public final class LocusPoint {

    /** 一般状态 */
    public static int STATE_NORMAL = 0;

    /** 实心圆 */
    public static int STATE_CHECKED = 1;

    /** 错误点 */
    public static int STATE_ERROR = 2;

    /** 当前点的状态 */
    public int state = 0;

    /** 当前点的位置 */
    public int index = 0;

    /** 点的x坐标 */
    public float x;

    /** 点的y坐标 */
    public float y;

    public LocusPoint() {
    }

    public LocusPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

}
