/*
 * Binds a list of Artist objects to list rows, each showing the artist's name and a thumbnail
 * loaded from its URL. Rows are recycled: a freshly inflated row gets a holder stored as its tag,
 * and later calls reuse that holder. The count, the items and the rows all come from the list
 * passed to the constructor.
 */
package com.free.dowloader.music.ui.artist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bitmap.Picasso;
import com.squareup.picasso.RequestCreator;

import com.free.dowloader.music.R;

import java.util.ArrayList;

public class ArtistAdapter extends BaseAdapter {


	Context context;
	ArrayList<Artist> artists;
	LayoutInflater inflater;
 
    private ArrayList<Artist> filteredArtists = null;
    
	public ArtistAdapter(Context context, ArrayList<Artist> artists) {
        this.artists=artists;
        this.context=context;
        inflater=LayoutInflater.from(context);
        filteredArtists = new ArrayList<Artist>();
        filteredArtists.addAll(artists);
    }

    
	@Override
	public int getCount() {
		return artists.size();
	}
 
	@Override
	public Object getItem(int position) {
		return artists.get(position);
	}
 
	@Override
	public long getItemId(int position) {
		return 0;
	}
 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ArtistViewHolder artistViewHolder;
        
		// Only a newly inflated row looks up its child views; storing the holder as the view's tag
		// lets a recycled row skip the findViewById calls.
		if (convertView == null) {
			convertView=inflater.inflate(R.layout.artist_item,parent,false);
			artistViewHolder=new ArtistViewHolder(convertView);
			convertView.setTag(artistViewHolder);
		
		} else{
			artistViewHolder = (ArtistViewHolder) convertView.getTag();
		}

        
		// The name is set and the image requested on every call, including for recycled rows, so a
		// reused view never keeps the previous artist's content.
		Artist artist = artists.get(position);
		artistViewHolder.nameView.setText(artist.getName());
        // The placeholder shows until the image arrives; resize comes before centerCrop because
        // center-cropping needs a target size, here 80 by 80.
        RequestCreator requestCreator = Picasso.with(context).load(artist.getThumbnailUrl());
        requestCreator.placeholder(R.mipmap.ic_launcher_foreground);
        requestCreator.resize(80, 80);
        requestCreator.centerCrop();
        requestCreator.into(artistViewHolder.thumbnailView);

        
		return convertView;
	}


	/**
	 * Holds the two child views of one row so they are looked up once per inflated row.
	 */
	private class ArtistViewHolder {
		TextView nameView ;
		ImageView thumbnailView ;
		
		public ArtistViewHolder(View itemView) { 
			nameView = itemView.findViewById(R.id.tv_name);
			thumbnailView = itemView.findViewById(R.id.tv_imgUrl);
		}
	}
}
