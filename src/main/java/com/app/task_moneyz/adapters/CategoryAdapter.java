/*
 * Shows a list of CategoryItem entries as single-text rows, each labelled as a numbered task and
 * marked with a check image when its status is complete. RecyclerView asks getItemViewType, then
 * onCreateViewHolder, which inflates item_single_text for every type, then onBindViewHolder for
 * each visible position. The adapter reads the caller's list directly on each of these calls.
 */
package com.app.task_moneyz.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.task_moneyz.R;
import com.app.task_moneyz.model.CategoryItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private static final int NATIVE_AD_VIEW_TYPE = 2;
    private static final int INVITE_VIEW_TYPE = 3;
    private static final int DEFAULT_VIEW_TYPE = 1;
    Context ctx;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView imgCheck;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgCheck = view.findViewById(R.id.imgCheck);
        }
    }

    ArrayList<CategoryItem> items;

    public CategoryAdapter(ArrayList<CategoryItem> items, Context ctx) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to INVITE_VIEW_TYPE (3), and every non-null entry maps to
        // DEFAULT_VIEW_TYPE (1).
        return (items.get(position) == null) ? INVITE_VIEW_TYPE : items.get(position) == null ? NATIVE_AD_VIEW_TYPE : DEFAULT_VIEW_TYPE;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        MyViewHolder myViewHolder;

        // All three branches inflate item_single_text, so holders are interchangeable across
        // types.
        switch (viewType) {

            case NATIVE_AD_VIEW_TYPE:
                view = layoutInflater.inflate(R.layout.item_single_text, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;

            case INVITE_VIEW_TYPE:
                view = layoutInflater.inflate(R.layout.item_single_text, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;

            case DEFAULT_VIEW_TYPE:
            default:
                view = layoutInflater.inflate(R.layout.item_single_text, parent, false);
                myViewHolder = new MyViewHolder(view);
        }

        return myViewHolder;
    }

    public void setFont(TextView tv) {
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Null entries are skipped and keep the recycled holder's previous content.
        if (items.get(position) != null) {
            // The label is the word Task followed by the category id, so an id of 7 gives Task 7.
            holder.tvTitle.setText("Task " + items.get(position).getCategoryId());

            String status = items.get(position).getStatus();

            // Only the exact strings COMPLETE and PENDING change the check image. COMPLETE shows
            // it, PENDING removes it from layout with GONE, and any other status leaves the
            // visibility the recycled holder last had.
            if(status.equals("COMPLETE")) {
                holder.imgCheck.setVisibility(View.VISIBLE);
            } else if (status.equals("PENDING")) {
                holder.imgCheck.setVisibility(View.GONE);
            }

            setFont(holder.tvTitle);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
