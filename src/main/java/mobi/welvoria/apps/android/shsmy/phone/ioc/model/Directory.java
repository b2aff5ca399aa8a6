/*
 * Holds a fixed, in-memory catalogue of seven lettered categories, A to G, each with its own icon
 * and entries. initializeDirectory builds the static array, and every other method reads it, so it
 * must be called first; until then mCategories is null and any getter throws a
 * NullPointerException.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class Directory {
	private static DirectoryCategory[] mCategories;

	/**
	 * Flattens the entries in category order, then entry order (A1, A2, B1, …), which gives 20
	 * entries.
	 */
	public static List<DirectoryEntry> getAllDirectory() {
		List<DirectoryEntry> directoryEntryList = new ArrayList<DirectoryEntry>();
		for (DirectoryCategory category : mCategories) {
			DirectoryEntry[] entries = category.getEntrys();
			for(DirectoryEntry entry:entries)
				directoryEntryList.add(entry);
		}
		return directoryEntryList;
	}

	/**
	 * index must be between 0 and getCategoryCount() - 1; anything else throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static DirectoryCategory getCategory(int index) {
		return mCategories[index];
	}

	public static int getCategoryCount() {
		return mCategories.length;
	}

	/**
	 * The list is a fixed-size view backed by the array: add and remove throw
	 * UnsupportedOperationException, and set writes through to the array.
	 */
	public static List<DirectoryCategory> getCategoryList() {
		return Arrays.asList(mCategories);
	}

	/**
	 * Each call builds new category and entry objects and replaces any earlier array. Entry ids
	 * use their category's letter as a prefix, such as B3 in B.
	 */
	public static void initializeDirectory() {
		mCategories = new DirectoryCategory[] {
				new DirectoryCategory("A", "打斗", R.drawable.ioc_ic_menu_dadou,
					new DirectoryEntry[] {
							new DirectoryEntry("A1", "群殴", R.drawable.ioc_ic_menu_dadou_qo),
							new DirectoryEntry("A2", "小冲突", R.drawable.ioc_ic_menu_dadou_xct) }),
				new DirectoryCategory("B", "火灾", R.drawable.ioc_ic_menu_huozai,
					new DirectoryEntry[] {
							new DirectoryEntry("B1", "车辆", R.drawable.ioc_ic_menu_huozai_che),
							new DirectoryEntry("B2", "居民楼", R.drawable.ioc_ic_menu_huozai_jml),
							new DirectoryEntry("B3", "绿化", R.drawable.ioc_ic_menu_huozai_lh),
							new DirectoryEntry("B4", "工厂", R.drawable.ioc_ic_menu_huozai_gc) }),
				new DirectoryCategory("C", "事故", R.drawable.ioc_ic_menu_shigu,
					new DirectoryEntry[] {
							new DirectoryEntry("C1", "小事故", R.drawable.ioc_ic_menu_shigu_xiao),
							new DirectoryEntry("C2", "大事故", R.drawable.ioc_ic_menu_shigu_da) }),
				new DirectoryCategory("D", "公共设施",
						R.drawable.ioc_ic_menu_gonggong,
						new DirectoryEntry[] {
								new DirectoryEntry("D1", "设备丢失",
										R.drawable.ioc_ic_menu_gonggong_sbds),
								new DirectoryEntry("D2", "设备损坏",
										R.drawable.ioc_ic_menu_gonggong_sbsh) }),
				new DirectoryCategory("E", "摆摊设点", R.drawable.ioc_ic_menu_baitan,
					new DirectoryEntry[] {
									new DirectoryEntry("E1", "占道经营",R.drawable.ioc_ic_menu_baitan_zdjy),
									new DirectoryEntry("E2", "乱堆乱放", R.drawable.ioc_ic_menu_baitan_ldlf),
									new DirectoryEntry("E3", "污水排放", R.drawable.ioc_ic_menu_baitan_wspf) }),
				new DirectoryCategory(
					"F",
					"流浪乞讨",
					R.drawable.ioc_ic_menu_liulangqitao,
					new DirectoryEntry[] {
									new DirectoryEntry("F1", "儿童", R.drawable.ioc_ic_menu_liulangqitao_et),
									new DirectoryEntry("F2", "残疾人", R.drawable.ioc_ic_menu_liulangqitao_cj),
									new DirectoryEntry("F3", "老人", R.drawable.ioc_ic_menu_liulangqitao_lr) }),
				new DirectoryCategory(
					"G",
					"其他",
					R.drawable.ioc_ic_menu_qita,
					new DirectoryEntry[] {
									new DirectoryEntry("G1", "黑诊所", R.drawable.ioc_ic_menu_qita_hzs),
									new DirectoryEntry("G2", "黑作坊", R.drawable.ioc_ic_menu_qita_hzf),
									new DirectoryEntry("G3", "邪教活动", R.drawable.ioc_ic_menu_qita_xjhd),
									new DirectoryEntry("G4", "违章搭建", R.drawable.ioc_ic_menu_qita_wzdj) }) };
	}
}
