/*
 * Links the tab layout's selection events to SingleTabAdapter's shared state: it writes the
 * adapter's public currentTab field and reads its tabChangeListener on each selection. Because the
 * listener is read then, it can be set or replaced after this callback is created.
 */
package app.doctor.order.adapter;

import app.binding.TabLayoutBaseBinding;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Tab selection callback. onTabSelect stores the tab in the adapter and notifies its listener;
 * onTabReselect does nothing.
 */
public class TabSelectCallback implements OnTabSelectListener {
    public final SingleTabAdapter singleTabAdapter;
    /**
     * Fixed at construction; its tab layout is the one passed to the change listener.
     */
    public final TabLayoutBaseBinding binding;
    public TabSelectCallback(SingleTabAdapter singleTabAdapter,TabLayoutBaseBinding binding) {
        this.singleTabAdapter=singleTabAdapter;
        this.binding=binding;
    }

    @Override
    public void onTabSelect(int position) {
        // Stored before the listener runs, so a listener that reads currentTab sees the new index.
        singleTabAdapter.currentTab = position;
        if (singleTabAdapter.tabChangeListener != null) {
            singleTabAdapter.tabChangeListener.onTabChanged(position,binding.tabLayout);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

}
