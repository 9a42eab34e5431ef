/*
 * Joins a titled header adapter and the empty-list adapter in one vlayout DelegateAdapter, then
 * checks the row counts, the header's bound text and which listener each click reaches. Each
 * change to visible is followed by notifyDataSetChanged before the count is read, so the delegate
 * counts again. A second header without a subtitle is created and bound directly, outside the
 * delegate.
 */
package ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.binding.TabMoreBaseBinding;

/** Row rules of the list base adapter, as the list screens join a header and the empty row. */
@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    @Test
    public void headerAndEmptyRowsFollowVisibleAndClicksReachTheirListeners() {
        Context context = RuntimeEnvironment.getApplication();
        SingleTabAdapter header = new SingleTabAdapter(context, "消息通知", "全部");
        EmptyListAdapter empty = new EmptyListAdapter(context);
        List<DelegateAdapter.Adapter> sections = new ArrayList<>();
        sections.add(header);
        sections.add(empty);
        DelegateAdapter delegate = new DelegateAdapter(new VirtualLayoutManager(context));
        delegate.setAdapters(sections);

        // An empty-item adapter shows one row whatever its items; hidden, it shows none.
        empty.visible = false;
        empty.notifyDataSetChanged();
        // With the empty row hidden, only the header's single row is counted.
        assertEquals(1, delegate.getItemCount());
        empty.visible = true;
        empty.notifyDataSetChanged();
        assertEquals(2, delegate.getItemCount());

        FrameLayout parent = new FrameLayout(context);
        // Position 0 is the header, so this creates and binds the header row through the delegate.
        RecyclerView.ViewHolder row = delegate.onCreateViewHolder(parent, delegate.getItemViewType(0));
        delegate.onBindViewHolder(row, 0);
        TabMoreBaseBinding binding = (TabMoreBaseBinding) androidx.databinding.DataBindingUtil.bind(row.itemView);
        assertEquals("消息通知", binding.tvTab1.getText().toString());
        assertEquals("全部", binding.tvMore.getText().toString());
        assertEquals(View.VISIBLE, binding.viewMore.getVisibility());

        // -1 marks a listener that has not been called.
        int[] rowClicks = {-1};
        int[] itemClicks = {-1};
        header.setOnItemClickListener((view, pos) -> rowClicks[0] = pos);
        header.setListener((view, pos) -> itemClicks[0] = pos);
        // The more view reaches only the listener set by setListener, with position 0; the row
        // listener stays at -1.
        binding.viewMore.performClick();
        assertEquals(-1, rowClicks[0]);
        assertEquals(0, itemClicks[0]);
        // A click on the whole row goes to the row listener instead.
        row.itemView.performClick();
        assertEquals(0, rowClicks[0]);

        // Without a subtitle the "more" part is gone.
        SingleTabAdapter plain = new SingleTabAdapter(context, "快速接单", "");
        // Created and bound at position 0 straight on the adapter, without the delegate.
        RecyclerView.ViewHolder plainRow = plain.onCreateViewHolder(parent, 0);
        plain.onBindViewHolder(plainRow, 0);
        TabMoreBaseBinding plainBinding = (TabMoreBaseBinding) androidx.databinding.DataBindingUtil.bind(plainRow.itemView);
        assertEquals(View.GONE, plainBinding.viewMore.getVisibility());
    }
}
