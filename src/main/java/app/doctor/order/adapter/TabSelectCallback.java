package app.doctor.order.adapter;

import app.binding.TabLayoutBaseBinding;
import f.g.a.d.b_2;

/**
 * Tab selection callback. b stores the tab in the adapter and notifies its listener; a does
 * nothing.
 */
public class TabSelectCallback implements b_2 {
    public final SingleTabAdapter singleTabAdapter;
    public final TabLayoutBaseBinding binding;
    public TabSelectCallback(SingleTabAdapter singleTabAdapter,TabLayoutBaseBinding binding) {
        this.singleTabAdapter=singleTabAdapter;
        this.binding=binding;
    }

    @Override
    public void b(int position) {
        singleTabAdapter.currentTab = position;
        // The listener is optional. currentTab is updated even when no listener is set.
        if (singleTabAdapter.tabChangeListener != null) {
            singleTabAdapter.tabChangeListener.onTabChanged(position,binding.tabLayout);
        }
    }

    @Override
    public void a(int position) {
    }

}
