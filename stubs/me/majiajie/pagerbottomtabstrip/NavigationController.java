// Stand-in for pager-bottom-tab-strip's NavigationController (not served): which tab is selected, its
// listeners, and the message numbers of the tabs.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        if (old == index) {
            for (OnTabItemSelectedListener l : listeners) l.onRepeat(index);
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        for (OnTabItemSelectedListener l : listeners) l.onSelected(index, old);
    }
}
