/*
 * Binds a list of AppsItem entries to RecyclerView rows, each showing a name, a points value and
 * an icon fetched from a fixed thumbnail base path. RecyclerView calls onCreateViewHolder to
 * inflate a row, which also creates a fresh ImageLoaderNw stored in the shared imageLoader field.
 * It then calls onBindViewHolder, which reads that field to load the icon, so binding relies on at
 * least one holder having been created first. The adapter keeps the caller's list reference rather
 * than a copy.
 */
package com.app.task_moneyz.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.task_moneyz.R;
import com.app.task_moneyz.imageLoader.ImageLoaderNw;
import com.app.task_moneyz.model.AppsItem;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {

    private static final int NATIVE_AD_VIEW_TYPE = 2;
    private static final int INVITE_VIEW_TYPE = 3;
    private static final int DEFAULT_VIEW_TYPE = 1;
    Context ctx;
    public ImageLoaderNw imageLoader;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvPoints;
        public ImageView imgAppIcon;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvPoints = view.findViewById(R.id.tvPoints);
            imgAppIcon = view.findViewById(R.id.imgAppIcon);
        }
    }

    ArrayList<AppsItem> items;

    public AppsAdapter(ArrayList<AppsItem> items, Context ctx) {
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
        // Each call replaces the shared loader, so rows bound afterwards use the most recently
        // created instance.
        imageLoader = new ImageLoaderNw(ctx);

        // Every view type inflates the same list_item_apps layout, so a holder of any type can
        // display any row.
        switch (viewType) {

            case NATIVE_AD_VIEW_TYPE:
                view = layoutInflater.inflate(R.layout.list_item_apps, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;

            case INVITE_VIEW_TYPE:
                view = layoutInflater.inflate(R.layout.list_item_apps, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;

            case DEFAULT_VIEW_TYPE:
            default:
                view = layoutInflater.inflate(R.layout.list_item_apps, parent, false);
                myViewHolder = new MyViewHolder(view);
        }

        return myViewHolder;
    }

    public void setFont(TextView tv) {
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Null entries are not bound, and the holder's views keep whatever they last showed.
        if (items.get(position) != null) {
            holder.tvTitle.setText(items.get(position).getApp_name());
            holder.tvPoints.setText(items.get(position).getPoints());

            // The item's image name is appended to the base path, so an image of icon.png yields
            // that base followed by icon.png. The same URL is logged under the HitUrl tag.
            String img = items.get(position).getImage();
            imageLoader.DisplayImage("http://api.example/task/uploads/thumb/" + img, holder.imgAppIcon, R.drawable.ic_paisa_tm);
            Log.d("HitUrl", "http://api.example/task/uploads/thumb/" + img);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
