/*
 * Serves a list of ready-made views as ViewPager pages. instantiateItem adds a page's view to the
 * container and returns that same view as its key, so isViewFromObject can match by identity.
 * destroyItem removes the view again.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager适配器，用于适配ViewPager
 * 
 * 
 */
public class ViewPagerAdapter extends PagerAdapter {

	// 界面列表
	private List<View> pages;

	/**
	 * 销毁arg1位置的界面
	 */
	@Override
	public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		arg0.removeView(pages.get(arg1));
	}

	// 设置页面数量
	@Override
	public int getCount() {
		return pages.size();
	}

	// 初始化arg1位置的界面
	@Override
	public Object instantiateItem(ViewGroup arg0, int arg1) {
		arg0.addView(pages.get(arg1), 0);
		return pages.get(arg1);
	}

	// 判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}
}
