/*
 * Holds one question category: an int id, a name, a parent id and an allType selector, with plain
 * accessors.
 */
package mobi.welvoria.adapter.android.shsmy.po;

public class QuestionTypeInfo {
	private int id;			// 主键
	private String name;	// 名称
	private int parent_class;	// 父ID
	private int allType;	// 0为全部，1为未解决，2为已解决，3为悬赏，4为我的

	public int getAllType() {
		return allType;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getParent_class() {
		return parent_class;
	}

	/**
	 * @param allType 0为全部，1为未解决，2为已解决，3为悬赏，4为我的
	 */
	public void setAllType(int allType) {
		this.allType = allType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParent_class(int parent_class) {
		this.parent_class = parent_class;
	}

	/**
	 * Returns only name, so anything that renders the object via toString shows the name; it
	 * returns null when no name was set.
	 */
	@Override
	public String toString() {
		return name;
	}
}
