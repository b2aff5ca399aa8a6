package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 应用类别
 */
public class AppTypeInfo {
	/**
	 * id is a primitive int, so an absent value reads as 0, not null.
	 */
	private int id;		// 类别ID
	private String name;	// 类别名称

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
