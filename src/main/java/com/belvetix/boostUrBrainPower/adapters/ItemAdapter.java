/*
 * Shows each item's title and favourite icon in a RecyclerView list, and gives every row two taps.
 * Each ViewHolder has its own DataBaseHelper. Tapping the favourite area flips the flag in the
 * in-memory ItemModel and writes it to the database row, so the list and the stored data stay in
 * step. Tapping the row opens ItemDetailActivity with the item's id and the selection value the
 * adapter was built with.
 */
package com.belvetix.boostUrBrainPower.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvetix.boostUrBrainPower.ItemDetailActivity;
import com.belvetix.boostUrBrainPower.R;
import com.belvetix.boostUrBrainPower.helper.DataBaseHelper;
import com.belvetix.boostUrBrainPower.models.ItemModel;
import com.belvetix.boostUrBrainPower.utils.Constant;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference rather than copied, so favourite changes made in bind also show in the
     * caller's list.
     */
    private final ArrayList<ItemModel> items;
    private  final OnItemClickListener listener=null;
    private int lastPosition = -1;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Passed on unchanged as the "from" extra on every detail launch.
     */
    private int mSelection;

    public ItemAdapter(Context context, ArrayList<ItemModel> items,int selection) {
        this.context = context;
        this.items = items;
        this.mSelection = selection;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Views are recycled, so bind must reset the icon and both click listeners on every call,
        // not only when the view is created.
        holder.bind(items.get(position), listener);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView image;
        /**
         * Each holder builds its own helper from the adapter's context, and updateFavourite
         * reopens the shared static connection on each write.
         */
        final DataBaseHelper db = new DataBaseHelper(context);
        private LinearLayout ll_favourite;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvTitle);
            image = view.findViewById(R.id.ivFavorite);
            ll_favourite = view.findViewById(R.id.llFavoriteClcik);
        }


        public void bind(final ItemModel item, final OnItemClickListener listener) {

            // The icon is set from the stored state first, because a recycled view may still show
            // the previous item's icon.
            if (item.isFavorite()) {
                image.setImageResource(R.drawable.ic_detail_favourite_icon);
            } else {
                image.setImageResource(R.drawable.ic_detail_unfavourite_icon);
            }
            ll_favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model's flag is read when the tap happens, not when the row is bound, so
                    // repeated taps alternate between favourite and not favourite.
                    if (item.isFavorite()) {
                        image.setImageResource(R.drawable.ic_detail_unfavourite_icon);
                        item.setFavorite(false);
                        db.updateFavourite(item.getId(),false);
                    } else {
                        image.setImageResource(R.drawable.ic_detail_favourite_icon);
                        item.setFavorite(true);
                        db.updateFavourite(item.getId(),true);
                    }
                }
            });
            name.setText(item.getTitle());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts detail launches in shared static state.
                    Constant.openCount = Constant.openCount +1 ;
                    Intent intent = new Intent(context, ItemDetailActivity.class);
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The keys "id" and "from" are the same strings as Extras.DATA and
                    // Extras.SELECTION.
                    intent.putExtra("id", item.getId());
                    intent.putExtra("from",mSelection);
                    context.startActivity(intent);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ItemModel item);
    }
}
