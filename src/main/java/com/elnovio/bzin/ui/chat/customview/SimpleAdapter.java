/*
 * Subclasses supply the layout id, build holders and bind each position, while this base class
 * handles the count, cell recycling and holder storage.
 */
package com.elnovio.bzin.ui.chat.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over strings: each cell is inflated from getViewStyle(), its holder is kept in the
 * cell's tag and filled by updateView.
 */
public abstract class SimpleAdapter extends BaseAdapter {

    /**
     * Marker type with no members; subclass holders implement it so getView can store and cast
     * them without knowing their type.
     */
    public interface ISimpleViewHolder {
    }

    protected Context context;
    private List<String> data = new ArrayList<>();

    public SimpleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        // A null list becomes an empty one, so getCount never fails. A non-null list is kept by
        // reference, not copied.
        this.data = data == null ? new ArrayList<String>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ISimpleViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the cell its layout params without
            // adding it to the parent; the list attaches it.
            convertView = LayoutInflater.from(context).inflate(getViewStyle(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ISimpleViewHolder) convertView.getTag();
        }
        updateView(holder, position);
        return convertView;
    }

    protected abstract void updateView(ISimpleViewHolder holder, int position);

    protected abstract ISimpleViewHolder getViewHolder(View view);

    protected abstract int getViewStyle();
}
