// Stand-in for me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener (pager-bottom-tab-strip by
// majiajie), which Maven Central does not serve: told when a tab is selected, or tapped again while selected.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
