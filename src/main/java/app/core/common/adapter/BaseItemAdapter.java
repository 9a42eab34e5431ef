/*
 * Adapts a list to RecyclerView rows inflated from one layout. onCreateViewHolder inflates a row
 * and attaches a click handler, and onBindViewHolder passes the row and its item to the subclass's
 * convert. The list is kept by reference and replaced by setNewData, which redraws every row.
 */
package app.core.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows all come from one layout: convert fills a row from its item. A null list
 * starts empty.
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseItemAdapter adapter, View view, int position);
    }

    public final int layoutResId;
    public List<T> mData;
    public Context mContext;
    public OnItemClickListener onItemClickListener;

    public BaseItemAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(ItemViewHolder helper, T item);

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing: with three items, positions -1 and
        // 3 both return null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent, so mContext stays null until the first row is created.
        mContext = parent.getContext();
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        // The listener is read at click time, and the position is the row's current one.
        holder.itemView.setOnClickListener(v -> {
            // NO_POSITION when the row was removed or the data changed before layout; such clicks
            // are ignored.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Unlike getItem, this indexes directly; RecyclerView only asks for positions below
        // getItemCount.
        convert(holder, mData.get(position));
    }
}
