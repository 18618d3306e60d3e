/*
 * Keeps albums in the order they are added and binds each one to a recycled grid cell that shows
 * its cover image and a "name(count)" label. addData appends a single album and refreshes the grid
 * right away, so albums can be fed in one at a time.
 */
package com.elnovio.baselib.image.photochooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnovio.baselib.databinding.ItemAlbumLayoutBinding;
import com.elnovio.baselib.image.imageloader.YImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of AlbumActivity: each album's cover picture and "name(count)".
 */
public class AlbumAdapter extends BaseAdapter {

    private final Context context;
    private final List<Album> albums = new ArrayList<>();

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each call fires notifyDataSetChanged, so adding n albums redraws the grid n times. The same
     * album added twice gets two cells.
     */
    public void addData(Album album) {
        albums.add(album);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list only ever grows at the end, so a position-based id stays fixed for every album
        // already shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemAlbumLayoutBinding binding;
        // A new cell is inflated once and its binding is stored in the view tag. A recycled cell
        // reads the binding back from the tag instead of inflating again.
        if (convertView == null) {
            binding = ItemAlbumLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemAlbumLayoutBinding) convertView.getTag();
        }
        Album album = albums.get(position);
        // For example, an album named Camera with 12 pictures shows "Camera(12)".
        binding.nameTxt.setText(album.getName() + "(" + album.getPicCount() + ")");
        YImageLoader.getInstance().displayImageByPath(album.getCoverPath(), binding.coverImg);
        return convertView;
    }
}
