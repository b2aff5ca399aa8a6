/*
 * Lookup tables for the bill screens, kept as arrays that are read together by index.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

public interface BillConstants {

	/**
	 * The three relation arrays line up by index: index 1 pairs type 2 with code "01" and the name
	 * "父母".
	 */
	public static final int[] relationTypes = { 1, 2, 3, 4 };
	public static final String[] relationNames = { "我家", "父母", "房东", "朋友" };
	public static final String[] relationCodes = { "00", "01", "02", "03" };
	public static final String[] billStatusNames = { "未销账", "已销账", "已支付", "处理中" };
	public static final String[] billTypeCodes = { "1", "2", "3" }; 	// 01(1):水费(SF); 02(2):燃气(RQ); 03(3):电力(DL)
	public static final String[] utilityTypeNames = { "水费", "燃气", "电力" };
	public static final String[] utilityIconNames = { "icon_sf", "icon_rq", "icon_dl" };
	
	/**
	 * resultCodes and subscribeStatusMessages each hold six entries, and the two payment arrays
	 * hold five each, so an index that is valid in one array of a pair is valid in the other.
	 */
	public static final String[] resultCodes = {"0","1","-1","-8","-9","-99"};

	public static final String[] subscribeStatusMessages = {"初始化状态", "订阅成功", "订阅失败", "订阅中", "订阅异常", "同步时用户先期删除了导致数据不一致、暂不处理"};

	public static final String[] paymentResultCodes = {"-1","1","2","3","4"};
	public static final String[] paymentStatusNames = {"支付失败", "已付费", "未付费", "超时", "待付款"};
}
