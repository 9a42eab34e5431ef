/*
 * Joins the sections in an androidx ConcatAdapter and passes on that adapter's change events as
 * its own. vlayout's DelegateAdapter instead gives each section's LayoutHelper to the
 * VirtualLayoutManager, which lays out and paints whole sections. Here a helper's colour only
 * fills a row view that has no background of its own.
 */
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for vlayout's DelegateAdapter (library not served): shows its sub-adapters one after
 * another in one RecyclerView. The joining is handed to androidx's ConcatAdapter; each row gets
 * its section's background colour when its own view has none.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One section of a DelegateAdapter; onCreateLayoutHelper tells how its rows are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    public final VirtualLayoutManager layoutManager;
    public ConcatAdapter concat = new ConcatAdapter();
    public final RecyclerView.AdapterDataObserver relay = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        concat.registerAdapterDataObserver(relay);
    }

    /** Replaces the sections; later changes to the list itself are not followed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapters(List<Adapter> adapters) {
        concat.unregisterAdapterDataObserver(relay);
        concat = new ConcatAdapter();
        for (Adapter adapter : adapters) {
            concat.addAdapter(adapter);
        }
        concat.registerAdapterDataObserver(relay);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return concat.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return concat.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return concat.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        concat.onBindViewHolder(holder, position);
        RecyclerView.Adapter section = holder.getBindingAdapter();
        if (section instanceof Adapter && holder.itemView.getBackground() == null) {
            LayoutHelper helper = ((Adapter) section).onCreateLayoutHelper();
            if (helper != null && helper.getBgColor() != 0) {
                holder.itemView.setBackgroundColor(helper.getBgColor());
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        concat.onViewRecycled(holder);
    }
}
