/*
 * Checks the feature-group adapter by binding it to a real RecyclerView under Robolectric. item()
 * builds the groups; the list is laid out inside a FrameLayout, and the second row's two text
 * views and its click callback are read back. Rows are only created and bound during the layout
 * pass, so every assertion on rows depends on the measure and layout calls coming first.
 */
package app.order.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A check-item list on the quick adapter: rows filled from their items, taps give the row. */
@RunWith(RobolectricTestRunner.class)
public class ProductFeatureDetailAdapterTest {

    /**
     * Only the product name and description are filled, the two values the row's tv_item and
     * tv_detail views are checked against.
     */
    private static ProductFeatureGroupBean item(String name, String description) {
        ProductFeatureGroupBean.ProductDataBean data = new ProductFeatureGroupBean.ProductDataBean();
        data.setProductName(name);
        data.setDescription(description);
        ProductFeatureGroupBean group = new ProductFeatureGroupBean();
        group.setProductData(data);
        return group;
    }

    @Test
    public void rowsShowTheirItemsAndTapsReportTheirPosition() {
        Context context = RuntimeEnvironment.getApplication();
        List<ProductFeatureGroupBean> items = new ArrayList<>();
        items.add(item("血常规", "空腹采血"));
        items.add(item("尿常规", "晨尿"));
        ProductFeatureDetailAdapter adapter = new ProductFeatureDetailAdapter(items);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        FrameLayout host = new FrameLayout(context);
        host.addView(list);
        // Without measure and layout the RecyclerView attaches no children, and
        // findViewHolderForAdapterPosition(1) would return null.
        host.measure(1080, 1920);
        host.layout(0, 0, 1080, 1920);

        // Both rows fit into the laid-out height, so both are attached as children.
        assertEquals(2, list.getChildCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("尿常规", ((TextView) second.itemView.findViewById(R.id.tv_item)).getText().toString());
        assertEquals("晨尿", ((TextView) second.itemView.findViewById(R.id.tv_detail)).getText().toString());

        // The lambda cannot assign captured locals, so it writes into this array instead: slot 0
        // takes the adapter passed to the listener and slot 1 takes the position.
        Object[] tapped = new Object[2];
        adapter.setOnItemClickListener((a, view, position) -> {
            tapped[0] = a;
            tapped[1] = position;
        });
        second.itemView.performClick();
        assertSame(adapter, tapped[0]);
        assertEquals(1, tapped[1]);
        // The adapter hands back the same instance it was given, not an equal copy.
        assertSame(items.get(1), adapter.getItem(1));
    }
}
