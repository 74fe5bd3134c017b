/*
 * Base adapter that owns the item list, the inflater and one click listener for subclasses to
 * attach to their rows. The mutators change only the list; callers must call notifyDataSetChanged
 * or a notifyItem method afterwards for the view to update.
 */
package com.prirarix.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List-backed adapter; rows forward clicks to onItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<T> items = new ArrayList<>();
    /**
     * Subclasses attach this during binding, so a listener set later reaches rows only when they
     * are bound again.
     */
    protected View.OnClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException outside the range 0 to getItemCount() - 1.
        return items.get(position);
    }

    public void add(T item) {
        items.add(item);
    }

    public void addAll(Collection<? extends T> newItems) {
        items.addAll(newItems);
    }

    public void remove(T item) {
        // Removes only the first element equal to item, as decided by that element's equals.
        items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
