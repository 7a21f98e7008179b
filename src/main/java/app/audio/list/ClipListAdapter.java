/*
 * Binds a list of songs to list rows. Each row shows the song name and shows an equalizer while
 * the song is playing. A row offers share, download and select actions, and both download and
 * select first run the interstitial ad check. updateClip swaps in a changed song and redraws. Row
 * clicks reach the caller through OnClipSelectedListener, which may be unset.
 */
package app.audio.list;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.session.PlaybackState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.esafirm.rxdownloader.RxDownloader;
import com.free.dowloader.music.R;
import com.free.dowloader.music.ui.EqualizerView;
import com.free.dowloader.music.ui.InterstitialManager;

import app.norrabex.Song;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ClipListAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference, so updateClip writes into that same list.
	 */
	private List<Song> clips;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * May stay null; row clicks then only run the ad check.
	 */
	public OnClipSelectedListener listener;

	public ClipListAdapter(final Context context, final List<Song> clips) {
		this.clips = clips;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		ColorStateList highlightedTitleTextColorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent));
		ColorStateList normalTitleTextColorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.md_blue_grey_500_75));
	}

	// only the playing state shows the equalizer
	private int visibilityFor(final Context context, int state) {
		switch (state) {
			case PlaybackState.STATE_PLAYING:
				return View.VISIBLE;
			default:
				return View.INVISIBLE;
		}
	}

	public void updateClip(Song clip) {
		if (this.clips != null && clip != null) {
			// indexOf matches by equals. If that fails, the first entry whose getId() value matches
			// ignoring case is used instead.
			int idx = this.clips.indexOf(clip);
			if (idx == -1) {
				for (int i = 0; i < this.clips.size(); i++) {
					// Each stored entry needs a non-null id here, or this call throws.
					if (this.clips.get(i).getId().equalsIgnoreCase(clip.getId())) {
						idx = i;
						break;
					}
				}
			}
			// When nothing matched, idx is -1 and the list is left unchanged, but the redraw below
			// still runs.
			if (idx >= 0 && idx < this.clips.size()) {
				this.clips.set(idx, clip);
			}
		}
		this.notifyDataSetChanged();
	}

	public static class ViewHolder {

		public ImageView downIcon;
		public ImageView playIcon;
		public ImageView shareIcon;
		public TextView clipName;
		public EqualizerView equalizer;
	}

	public void setListener(OnClipSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// The list must be non-null whenever rows are counted; only updateClip tolerates null.
		return this.clips.size();
	}

	@Override
	public Object getItem(int i) {
		return this.clips.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		ViewHolder holder;

		// Rows are recycled: a fresh row is inflated once and its views cached in the tag, and
		// reused rows take the holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.clip_item, null);
			holder.downIcon = convertView.findViewById(R.id.downicon);
			holder.playIcon = convertView.findViewById(R.id.playicon);
			holder.shareIcon = convertView.findViewById(R.id.shareicon);
			holder.clipName = convertView.findViewById(R.id.clip_name);
			holder.equalizer = convertView.findViewById(R.id.equalizer);
			// The bars are started once per inflated row; later bindings only switch the view's
			// visibility.
			holder.equalizer.animateBars();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every binding reloads the song at this position, since a recycled row may have shown
		// another one.
		Song track = this.clips.get(position);
		holder.clipName.setText(track.getName());

		holder.equalizer.setVisibility(visibilityFor(this.context, track.getState()));
		holder.shareIcon = convertView.findViewById(R.id.shareicon);
		// The click listeners are replaced on every binding so they use this row's position; each
		// reads the list again when clicked.
		holder.shareIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// The shared text is the song URL followed by a fixed store line.
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Listen :\n"+ clips.get(position).getUrl() + "\n\n And Down More On :\n http://play.google.com/store/apps/details?id=com.free.dowloader.music");
				context.startActivity(Intent.createChooser(sendIntent,"Share Application via"));
			}
		});
		holder.downIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// The ad check runs before the download starts. The file is named getName() plus ".mp3";
				// for example, "song" becomes "song.mp3". Every callback only shows a short toast.
				InterstitialManager.getInstance().showAdIfDue();
				new RxDownloader(v.getContext())
						.download(clips.get(position).getUrl(), clips.get(position).getName()+".mp3", context.getResources().getString(R.string.app_name), "audio/mp3", true)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<String>() {
							@Override
							public void onComplete() {

								Toast.makeText(context, "download success", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onNext(String s) {
								Toast.makeText(context, "Downloaded to "+s, Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onSubscribe(Disposable o) {
								Toast.makeText(context, "starting download", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onError(Throwable throwable) {
								Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
							}
						});
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (ClipListAdapter.this.listener != null) {
					// The listener receives whatever song sits at this position at click time.
					ClipListAdapter.this.listener.onClipSelected(ClipListAdapter.this.clips.get(position));
				}
				InterstitialManager.getInstance().showAdIfDue();
			}
		});
		return convertView;
	}

	/**
	 * Implemented by the screen that reacts to a row being chosen.
	 */
	public interface OnClipSelectedListener {
		void onClipSelected(Song track);
	}
}
