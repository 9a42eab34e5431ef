/*
 * Binds three orders of different status into separate holders of VideoOrderAdapter. For each
 * status it checks the button labels, their visibility and the date text, then taps the buttons
 * and the card. An OrderActionListener records each callback as its name plus position, so the
 * final list shows which taps reached a callback and in what order. Rebinding the last holder with
 * a new order checks that the earlier card tap does not carry over.
 */
package app.doctor.order.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.response.VideoOrderResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.OrderItemBaseBinding;

/** The doctor's consult rows: the order status picks the row's buttons and what a tap reports. */
@RunWith(RobolectricTestRunner.class)
public class VideoOrderAdapterTest {

    /**
     * Fills every field the row shows, and showButton is the label that a report-due row puts on
     * its right button.
     */
    private static VideoOrderResponse.ReqOrdListBean order(String statusId, String accompanyType) {
        VideoOrderResponse.ReqOrdListBean bean = new VideoOrderResponse.ReqOrdListBean();
        bean.statusId = statusId;
        bean.accompanyType = accompanyType;
        bean.appointmentDate = "2026-12-16";
        bean.appointmentTime = "09:00";
        bean.examinerName = "Li";
        bean.examinerAge = "30";
        bean.showButton = "上传报告";
        return bean;
    }

    @Test
    public void statusPicksButtonsAndTheirReports() {
        Context context = RuntimeEnvironment.getApplication();
        VideoOrderAdapter adapter = new VideoOrderAdapter(context);
        adapter.items = new ArrayList<>(Arrays.asList(order("REQ_CREATED", "10087"),
                order("REQ_REPORT", "10088"), order("ORDER_COMPLETED", "10087")));
        List<String> calls = new ArrayList<>();
        // The position comes from the callback, so accept0 means the row at index 0.
        adapter.setOrderItemClick(new VideoOrderAdapter.OrderActionListener() {
            public void onItemClick(int position) { calls.add("item" + position); }
            public void onRejectClick(int position) { calls.add("reject" + position); }
            public void onAcceptClick(int position) { calls.add("accept" + position); }
            public void onDetailClick(int position) { calls.add("detail" + position); }
            public void onReportClick(int position) { calls.add("report" + position); }
        });
        FrameLayout parent = new FrameLayout(context);
        OrderItemBaseBinding[] rows = new OrderItemBaseBinding[3];
        RecyclerView.ViewHolder[] holders = new RecyclerView.ViewHolder[3];
        for (int i = 0; i < 3; i++) {
            // One holder per row keeps the three bindings apart, and 0 is the view type passed in.
            holders[i] = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holders[i], i);
            rows[i] = DataBindingUtil.getBinding(holders[i].itemView);
        }

        // A new video order: refuse on the left, take on the right.
        assertEquals("拒绝接诊", rows[0].leftButton.getText().toString());
        assertEquals(View.VISIBLE, rows[0].leftButton.getVisibility());
        assertEquals("确认接诊", rows[0].rightButton.getText().toString());
        // The time text joins appointmentDate and appointmentTime with one space.
        assertEquals("2026-12-16 09:00", rows[0].timeText.getText().toString());
        // Both taps on the new order show up in the final list as accept0 then reject0.
        rows[0].leftButton.performClick();
        rows[0].rightButton.performClick();
        // A report is due: the server's label, no left button for an appointment (10088).
        assertEquals("上传报告", rows[1].rightButton.getText().toString());
        assertEquals(View.GONE, rows[1].leftButton.getVisibility());
        rows[1].rightButton.performClick();
        // Done: details only.
        assertEquals("查看详情", rows[2].rightButton.getText().toString());
        assertEquals(View.GONE, rows[2].leftButton.getVisibility());
        rows[2].rightButton.performClick();
        rows[2].itemLayout.performClick();
        // The done row's view, reused for a 10090 order, has no card tap of its own.
        VideoOrderResponse.ReqOrdListBean reused = order("ORDER_COMPLETED", "10090");
        // The reused order carries one empty product entry.
        reused.productList = Arrays.asList(new VideoOrderResponse.ReqOrdListBean.ProductListBean());
        adapter.items.add(reused);
        // Binds position 3 into the holder that showed position 2.
        adapter.onBindViewHolder(holders[2], 3);
        // This tap adds nothing, so the list still ends with item2.
        rows[2].itemLayout.performClick();

        // Five calls in total: two from row 0, one from row 1, two from row 2 and none from the
        // rebind.
        assertEquals(Arrays.asList("accept0", "reject0", "report1", "detail2", "item2"), calls);
    }
}
