/*
 * Turns a list of items into data-bound rows for one section of a vlayout DelegateAdapter.
 * Subclasses supply the layout id and bindItem. getItemCount takes the row count from visible,
 * hasEmptyItem and items. onCreateViewHolder inflates the layout, and onBindViewHolder attaches
 * row click and long-click listeners for the position before handing the binding and item to
 * bindItem. The LayoutHelper passed in, or a LinearLayoutHelper by default, is what
 * onCreateLayoutHelper gives vlayout to place the section.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.view.DestroyableView;
import app.view.OnItemClickListener;
import app.view.OnItemLongClickListener;

import androidx.databinding.DataBindingUtil;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public abstract class BaseListAdapter<T ,V extends ViewDataBinding> extends DelegateAdapter.Adapter implements DestroyableView {
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;

    /**
     * getItemCount and onBindViewHolder treat null as no items, but callers that clear or add to
     * this list need it to be non-null.
     */
    public List<T> items;
    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getLayoutId();
    public abstract void bindItem(RecyclerView.ViewHolder holder, int pos, V binding, T item);

    /**
     * When true, the adapter reports exactly one row whatever items holds, and that row is bound
     * to items.get(0).
     */
    public boolean hasEmptyItem(){
        return false;
    }
    public OnItemClickListener itemListener;
    public boolean visible=true;
    @Override
    public int getItemCount() {

        // When visible is false, the whole section reports 0 rows; BaseListFragment toggles this
        // on its empty adapter. Example: with visible true, hasEmptyItem false and 3 items, the
        // section has 3 rows.
        if(visible){
            if(hasEmptyItem()){
                return 1;
            }

            return items==null?0:items.size();
        }else{
            return 0;
        }
    }
    /**
     * Routes clicks on a child view through onItemClick to itemListener, not to clickListener,
     * which handles whole-row clicks.
     */
    public void setItemClick(View view, final int pos){
        view.setOnClickListener(v -> onItemClick(pos,v));
    }
    public void onItemClick(int pos, View view){
        if(itemListener!=null){
            itemListener.onItemClick(view,pos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener clickListener) {
        this.longClickListener = clickListener;
    }
    public LayoutHelper delegate;
    public Context context;
    public BaseListAdapter(Context context) {
        this.context = context;
        this.delegate = new LinearLayoutHelper();
        LayoutInflater.from(context);
    }

    public BaseListAdapter(Context context, LayoutHelper delegate) {
        this.context = context;
        this.delegate = delegate;
        LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout must be a data binding layout; the holder keeps only the root view, and the
        // binding is fetched again at bind time.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),getLayoutId(), viewGroup,false);
        return new BindingViewHolder(binding.getRoot());
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Listeners are attached again on every bind so they capture the position i being bound
        // now.
        viewHolder.itemView.setOnClickListener(view -> {
            if (clickListener!=null){
                clickListener.onItemClick(view,i);
            }
        });
        viewHolder.itemView.setOnLongClickListener(view -> {
            if (longClickListener!=null) {
                return longClickListener.onItemLongClick(view,i);
            }
            // Returning false leaves the long press unconsumed when no listener is set.
            return false;
        });

        V binding = (V)DataBindingUtil.bind(viewHolder.itemView);
        // A single-row adapter is always handed item 0; with null items it is handed null.
        bindItem(viewHolder,i,binding,items==null?null:items.get(hasEmptyItem()?0:i));
    }
    public void setViewOnClick(View.OnClickListener listener){

    }
    public void setListener(OnItemClickListener listener){
        itemListener = listener;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return delegate;
    }
    @Override
    public void onDestroy() {

    }
}
