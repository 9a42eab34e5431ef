/*
 * Receives a tab position together with its CommonTabLayout.
 */
package app.view;

import com.flyco.tablayout.CommonTabLayout;

public interface OnTabChangeListener {
    void onTabChanged(int position, CommonTabLayout tabLayout);
}
