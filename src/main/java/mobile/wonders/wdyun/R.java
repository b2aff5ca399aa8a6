package mobile.wonders.wdyun;

public final class R {

	public R() {
	}
}
