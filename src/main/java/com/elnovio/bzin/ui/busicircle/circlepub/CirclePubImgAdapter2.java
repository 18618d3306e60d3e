/*
 * RecyclerView adapter for the same picture grid, written directly on RecyclerView.Adapter.
 * Positions below the list size bind a NormalHolder that loads the local file through Glide, with
 * placeholder and error drawables. The position just after the list binds an AddHolder, and it
 * exists only while fewer than nine pictures are chosen. getItemViewType picks the holder (0
 * picture, 1 add) and onCreateViewHolder inflates the matching layout. Taps reach
 * OnPicItemClickListener as either a picture index or an add request. The caller's list is kept by
 * reference, so removals here change that same list.
 */
package com.elnovio.bzin.ui.busicircle.circlepub;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;

import java.io.File;
import java.util.List;

public class CirclePubImgAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final String TAG = CirclePubImgAdapter2.class.getSimpleName();
    private Context mContext;
    private List<CircleFile> mData;
    private OnPicItemClickListener mListener;

    public List<CircleFile> getList(){
        return mData;
    }

    /**
     * Ignores a null list and out-of-range positions; otherwise removes the picture and sends the
     * notifications that keep RecyclerView's cells matching getItemCount.
     */
    public void removeItemFromDrag(int position){
        if(mData == null){
            return ;
        }
        if(position < 0 || position >= mData.size()){
            return;
        }

        // The count is taken before removal so it can be compared after. With 5 pictures it drops
        // from 6 to 5, but with 9 pictures it stays 9 (8 pictures plus the add cell).
        int count = getItemCount();
        mData.remove(position);
        notifyItemRemoved(position);
        // From nine pictures on the count stays nine: the add slot (or the next picture) comes
        // into the last cell.
        if (getItemCount() == count) {
            notifyItemInserted(count - 1);
        }
        // Cells from the removed index onward have shifted, so they are rebound; this also renews
        // the position each click listener captured. Example: removing index 2 from 5 pictures
        // leaves 5 cells, so positions 2 to 4 are rebound.
        notifyItemRangeChanged(position, getItemCount() - position, "payload");
    }

    public CirclePubImgAdapter2(Context context, List<CircleFile> list, OnPicItemClickListener listener){
        mContext = context;
        mData = list;
        mListener = listener;
    }

    // 创建ViewHolder，通过viewType来加载不同的layout，
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 inflates the picture layout, 1 the add layout.
        switch (viewType){
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_pub_img, parent, false);
                return new NormalHolder(itemView);
            case 1:
                View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_pub_img_add, parent, false);
                return new AddHolder(addView);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType does not produce.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof NormalHolder){
            // A NormalHolder is only created for positions below mData.size(), so this lookup is
            // in range.
            CircleFile circleFile = mData.get(position);
            NormalHolder normalHolder = (NormalHolder)viewHolder;
            normalHolder.itemView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(new File(circleFile.getLocalPath()))
                    .asBitmap()
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .error(R.drawable.icon_live_photo_error)
                    .into(normalHolder.imageView);
            // The listener keeps the position from bind time, which stays accurate because
            // removeItemFromDrag rebinds every shifted cell.
            normalHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onPicClick(position);
                    }
                }
            });
        }else if(viewHolder instanceof AddHolder){
            Log.d(TAG, "onBindViewHolder AddHolder: " + position);
            AddHolder addHolder = (AddHolder) viewHolder;
            addHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onPicAddClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The only position at or past the list size is the trailing add cell.
        if(position < mData.size()){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Example: no pictures give one add cell; 8 give 9 cells with the add cell last; 9 give 9
        // pictures and no add cell.
        return mData.size() < 9 ? mData.size() + 1 : 9;
    }

    class NormalHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public NormalHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
        }
    }

    public class AddHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public AddHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic_add);
        }
    }

    /**
     * onPicClick receives the tapped picture's adapter position; onPicAddClick fires from the add
     * cell.
     */
    interface OnPicItemClickListener {
        void onPicClick(int position);

        void onPicAddClick();
    }
}
