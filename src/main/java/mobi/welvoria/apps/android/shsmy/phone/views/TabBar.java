/*
 * Tab strip built from a list of integers. setTabs creates one TabItem per value, adds its view,
 * routes its clicks to one shared TabClickListener and then selects the first tab. Selecting a tab
 * notifies the TabSelectListener with the view's tag, calls select() or highlight() on the chosen
 * item depending on setDefaultTab, and calls deselect() on the other items. Set the listener and
 * call setDefaultTab before setTabs.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 自定义TabBar控件
 *
 *
 */
public class TabBar extends LinearLayout {

    /** 提供TabBar中的项目对象的列表 **/
    public ArrayList<TabItem> tabItems;

    private final String namespace = "http://mobi.welvoria.android";

    /** TabBar点击监听器 **/
    TabSelectListener listener;

    /** tab当前选中项 **/
    int selectedIndex = -1;

    private View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Constructor of TabBar
     *
     * @param context
     */
    public TabBar(Context context) {
        super(context);
    }

    /**
     * Constructor of TabBar
     *
     * @param context
     * @param attrs
     */
    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选中tag与指定值相同的TabBar项，其余项取消选中
     */
    void selectTab(int tag) {
        // With no listener set, nothing changes, not even the item states.
        if (listener != null) {
            for (TabItem tabItem : tabItems) {
                // Expects Integer view tags and matches by tag rather than position, so every item
                // with an equal tag gets selected.
                if (((Integer) tabItem.getView().getTag()).intValue() == tag) {
                    int itemTag = (Integer) tabItem.getView().getTag();
                    listener.onTabSelected(itemTag);
                    // -1 means setDefaultTab has not run, so the item gets select(); once it has
                    // run, the item gets highlight().
                    if (selectedIndex == -1) {
                        tabItem.select();
                    } else {
                        tabItem.highlight();
                    }
                } else {
                    tabItem.deselect();
                }
            }
        }
    }

    /**
     * 刷新TabBar项选中状态
     */
    private void refreshTabStates() {
        // An empty list throws, so setTabs needs at least one value.
        if (tabItems.size() <= 0)
            throw new RuntimeException("指定的index不能大于items总数");
        for (int index = 0; index < tabItems.size(); index++) {
            // Index 0 is chosen first; unlike selectTab, the items update even without a listener.
            if (index == 0) { // 选中指定index项
                int tag = (Integer) tabItems.get(index).getView().getTag();
                if (listener != null) {
                    listener.onTabSelected(tag);
                }
                if (selectedIndex == -1) {
                    tabItems.get(index).select();
                } else {
                    tabItems.get(index).highlight();
                }
            } else {
                tabItems.get(index).deselect();
            }
        }
    }

    public final void setDefaultTab() {
        selectedIndex = 1;
    }

    /**
     * 设置TabBar项
     *
     * @param icontitles
     */
    public final void setTabs(ArrayList<Integer> icontitles) {
        tabItems = new ArrayList<TabItem>();
        for (int i = 0; i < icontitles.size(); i++) {
            TabItem tabItem;

            tabItem = new TabItem(getContext(), icontitles.get(i));

            tabItem.getView().setOnClickListener(tabClickListener);
            addView(tabItem.getView());
            tabItems.add(tabItem);
        }
        invalidate();
        // Runs after all views are added so every item exists when the first one is chosen.
        refreshTabStates();
    }

    /**
     * 设置TabBar监听器
     *
     * @param listener
     */
    public final void setOnTabSelectedListener(TabSelectListener listener) {
        this.listener = listener;
    }

}
