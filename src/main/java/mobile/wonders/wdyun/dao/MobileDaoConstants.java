/*
 * Brings Android's BaseColumns constants, such as _ID, into DAO classes.
 */
package mobile.wonders.wdyun.dao;

import android.provider.BaseColumns;

public interface MobileDaoConstants extends BaseColumns {

}
