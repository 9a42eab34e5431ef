/*
 * Shows a bottom-anchored list dialog for picking several department entries and reports the
 * chosen set. The dialog, adapter and views are built on the first show and reused after that. The
 * adapter holds the same list object as partments, so callers fill that list and the adapter reads
 * it. Confirm passes the adapter's selected set to the listener, and showingSelection tracks
 * whether the dialog is open from the caller's side.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.PartmentResponse;

import app.order.adapter.DepartmentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PartmentSelectDialog {
    public Context context;
    public Dialog dialog;
    public DepartmentAdapter adapter;
    public RecyclerView recyclerView;
    public List<PartmentResponse.DataBean> partments = new ArrayList<>();
    public TextView cancelView;
    public TextView confirmView;
    public boolean selectionConfirmed;
    public boolean showingSelection;
    public OnPartmentSelectListener listener;

    public PartmentSelectDialog(Context context) {
        this.context = context;
    }

    /**
     * The context must be an Activity, because the first call casts it when creating the Dialog.
     */
    public void show(boolean showingSelection) {
        // When the list is empty and the adapter already exists, a refresh makes the list redraw
        // with no rows.
        if (partments.isEmpty()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        if (dialog == null) {
            View rootView = View.inflate(context, R.layout.dialog_select_partment, null);
            dialog = new Dialog((Activity) context, R.style.TranslucentNoTitleDialog);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialog_animate);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            adapter = new DepartmentAdapter(R.layout.item_select_partment, partments);
            recyclerView = dialog.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            cancelView = dialog.findViewById(R.id.tvCancel);
            confirmView = dialog.findViewById(R.id.tvConfirm);
            confirmView.setOnClickListener(this::onConfirmClick);
            cancelView.setOnClickListener(v -> {
                dialog.dismiss();
                this.showingSelection = false;
            });
        }
        this.showingSelection = showingSelection;
        dialog.show();
    }

    /**
     * Requires show to have run first, since the adapter is created there. It joins group names
     * with commas and drops the trailing one, and an empty selection returns "".
     */
    public String getSelectedNames() {
        StringBuilder names = new StringBuilder();
        for (PartmentResponse.DataBean dataBean : adapter.selectedItems) {
            names.append(dataBean.getGroupName()).append(",");
        }
        return (names.length() > 0) ? names.toString().substring(0, names.length() - 1) : "";
    }

    /**
     * selectionConfirmed is only ever set true here, so it stays true after a later empty confirm.
     * The listener is called even with an empty set.
     */
    public void onConfirmClick(View view) {
        dialog.dismiss();
        if (!adapter.selectedItems.isEmpty()) {
            this.selectionConfirmed = true;
        }
        if (this.listener != null) {
            this.listener.onSelected(adapter.selectedItems);
        }
        this.showingSelection = false;
    }

    public interface OnPartmentSelectListener {
        void onSelected(Set<PartmentResponse.DataBean> set);
    }
}
