/*
 * Holds one question record as plain fields with getters and setters, including its category,
 * counters, timestamps and the goodanswer id, author, body and time fields. There is no logic:
 * every value is stored exactly as given, and int fields read 0 while String fields read null
 * until set. The class is Serializable, so a whole instance can be written through Java object
 * serialization; all of its fields are Strings and ints, which serialize directly.
 */
package mobi.welvoria.adapter.android.shsmy.po;

import java.io.Serializable;

/**
 * The explicit serialVersionUID keeps already serialized instances readable after compatible field
 * changes; changing it makes older streams fail to deserialize with InvalidClassException.
 */
public class QuestionInfo implements Serializable {
	/**
	 * 本类设置成可序列化
	 */
	private static final long serialVersionUID = -4105549811994810878L;

	private int id;						// 主键
	private String alias;				// 别名
	private String username;			// 用户名
	/**
	 * Flags such as alreadyindex, approved, finished and is_display are Strings, not booleans, and
	 * are never parsed here.
	 */
	private String alreadyindex;		// 是否被索引
	private String approved;			// 是否通过
	private String area_id;				// 地区ID
	private String flag;				// 标志
	private String userrealname;		// 用户真名
	/**
	 * An int, so an unset value reads 0; nothing here checks that it names a real answer or agrees
	 * with the goodanswer author, body and time fields.
	 */
	private int goodanswerid;
	private String finished;
	private String content;
	private int points;
	private String city_id;
	private String title;				// 标题
	/**
	 * Set independently of any answer list, so it can differ from the number of answers actually
	 * loaded.
	 */
	private int answer_count;			// 答复
	private String school_id;
	private String is_display;			// 是否显示
	/**
	 * class_id and class_name are set separately and nothing keeps them consistent with each
	 * other.
	 */
	private int class_id;				// 分类id
	private String class_name;			// 分类名称
	private int click_count;			// 点击数
	/**
	 * Times are plain Strings; no format is checked and no date is parsed here.
	 */
	private String updatetime;			// 修改时间
	private String unit;
	private String goodanswerauthor;
	private String goodanswerbody;
	private String goodanswertime;		// 最佳答案时间
	private String portrait_question;	// 用户头像
	private String createtime;			// 创建时间

	public String getAlias() {
		return alias;
	}

	public String getAlreadyindex() {
		return alreadyindex;
	}

	public int getAnswer_count() {
		return answer_count;
	}

	public String getApproved() {
		return approved;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getCity_id() {
		return city_id;
	}

	/**
	 * Returns 0 if the category was never set, which a caller cannot tell apart from a real id of
	 * 0.
	 */
	public int getClass_id() {
		return class_id;
	}

	/**
	 * @return 获取分类名称
	 */
	public String getClass_name() {
		return class_name;
	}

	public int getClick_count() {
		return click_count;
	}

	public String getContent() {
		return content;
	}

	/**
	 * @return 创建时间
	 */
	public String getCreatetime() {
		return createtime;
	}

	public String getFinished() {
		return finished;
	}

	public String getFlag() {
		return flag;
	}

	public String getGoodanswerauthor() {
		return goodanswerauthor;
	}

	public String getGoodanswerbody() {
		return goodanswerbody;
	}

	/**
	 * @return 获取最佳答案ID
	 */
	public int getGoodanswerid() {
		return goodanswerid;
	}

	/**
	 * @return 获取最佳答案时间
	 */
	public String getGoodanswertime() {
		return goodanswertime;
	}

	public int getId() {
		return id;
	}

	public String getIs_display() {
		return is_display;
	}

	public int getPoints() {
		return points;
	}

	public String getPortrait_question() {
		return portrait_question;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * @return 获取单位
	 */
	public String getUnit() {
		return unit;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getUsername() {
		return username;
	}

	public String getUserrealname() {
		return userrealname;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setAlreadyindex(String alreadyindex) {
		this.alreadyindex = alreadyindex;
	}

	public void setAnswer_count(int answer_count) {
		this.answer_count = answer_count;
	}

	public void setApproved(String approved) {
		this.approved = approved;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}

	/**
	 * @param class_name 分类名称
	 */
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public void setClick_count(int click_count) {
		this.click_count = click_count;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @param createtime 创建时间
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setFinished(String finished) {
		this.finished = finished;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setGoodanswerauthor(String goodanswerauthor) {
		this.goodanswerauthor = goodanswerauthor;
	}

	public void setGoodanswerbody(String goodanswerbody) {
		this.goodanswerbody = goodanswerbody;
	}

	/**
	 * @param goodanswerid 设置最佳答案ID
	 */
	public void setGoodanswerid(int goodanswerid) {
		this.goodanswerid = goodanswerid;
	}

	/**
	 * @param goodanswertime 设置最佳答案时间
	 */
	public void setGoodanswertime(String goodanswertime) {
		this.goodanswertime = goodanswertime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_display(String is_display) {
		this.is_display = is_display;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setPortrait_question(String portrait_question) {
		this.portrait_question = portrait_question;
	}

	public void setSchool_id(String school_id) {
		this.school_id = school_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param unit 设置单位
	 */
	public void setUnit(String unit) {
		// Stores the value as given, including null or an empty string.
		this.unit = unit;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUserrealname(String userrealname) {
		// Like every setter here it overwrites without validation; the last call wins.
		this.userrealname = userrealname;
	}
}
