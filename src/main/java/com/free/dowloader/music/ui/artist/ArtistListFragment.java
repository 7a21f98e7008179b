/*
 * Shows a page of artists scraped from a web listing and lets the user page through it, search,
 * refresh and open an artist. Every load runs an ArtistSearchTask, which shows a blocking progress
 * dialog and fetches and parses the HTML off the main thread. On the main thread it then swaps in
 * the new list, a new ArtistAdapter and a click handler that starts SongActivity. The URL comes
 * from the fragment argument, with "page/N/" appended for later pages, or from a submitted search.
 * The fields currentPage, totalPages and loading are shared between the menu handler, the scroll
 * listener and the task.
 */
package com.free.dowloader.music.ui.artist;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orhanobut.logger.Logger;

import com.free.dowloader.music.R;
import com.free.dowloader.music.slidinguppanel.BounceAnimations;
import com.free.dowloader.music.ui.activity.SongActivity;
import com.google.android.material.tabs.TabLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

public class ArtistListFragment extends Fragment {
	View rootView ;
	
	/**
	 * Replaced by each finished load's list, so it is the same object the adapter shows.
	 */
	ArrayList<Artist> artists = new ArrayList<Artist>();
	/**
	 * Parsed from the page-count text on each load; when parsing fails it keeps its last value,
	 * which is 0 at first, and that blocks moreUp.
	 */
	int totalPages;
		
	private ProgressDialog progressDialog;
	private ArtistAdapter adapter;
	ListView listView;
	
	/**
	 * One-based page index; moreUp and moreDown keep it between 1 and totalPages.
	 */
	int currentPage = 1 ;
	/**
	 * Set in doInBackground and cleared in onPostExecute; the scroll listener's condition reads
	 * it.
	 */
	boolean loading = false;
	 
	private int firstVisibleItem, visibleItemCount, totalItemCount;
	
	private SwipeRefreshLayout swipeRefresh;
    

	private boolean searchActive ;
	
	public ArtistListFragment() {
	}
	
	/**
	 * The selected text is stored as an argument and later used as the URL for the first load and
	 * refresh, and as the base for paging.
	 */
	public static ArtistListFragment newInstance(String selectedText)
	{
		ArtistListFragment fragment = new ArtistListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("TEXT_FRAGMENT", selectedText);
		fragment.setArguments(bundle);
	    return fragment;
	}

	/**
	 * Builds a view intent for "base?id=<this app's package>"; the flags open the store page in
	 * its own new task and keep it out of the history.
	 */
	private Intent buildStoreIntent(final String baseUrl) {
		final Intent intent =
				new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseUrl, getActivity().getPackageName())));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// called.
		setHasOptionsMenu(true);
		ArtistFragmentHelper.setUp(getActivity(), getContext());
		
	}

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		
		inflater.inflate(R.menu.menu, menu);
		 MenuItem item = menu.findItem(R.id.menu_search);
         item.setVisible(true);
			
		 SearchView searchView=(SearchView) item.getActionView();
		 
		 searchView.setQueryHint(getString(R.string.search));
		 
		 // navigate to the txt search id to set Style text color     	 
		 EditText editText = searchView.findViewById(R.id.search_src_text);
		 editText.setHintTextColor(getResources().getColor(R.color.whitetr));
		
		 searchView.setOnQueryTextListener(queryListener);
		 
		 // Reset each time the menu is built; only selecting the search item sets it to true.
		 searchActive = false;
		 
    }
	   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.main_fragment, container,	false);
		
		swipeRefresh = rootView.findViewById(R.id.swipeContainer);
		
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
		@Override
		public void onRefresh() {
		    // A pull reloads the argument URL only when the list shown is empty; otherwise it just
		    // stops the spinner.
		    if (adapter.isEmpty()) {
	    		new ArtistSearchTask().execute(getArguments().getString("TEXT_FRAGMENT"));
		    } else swipeRefresh.setRefreshing(false);		
			}
			});
	 		 
	 	listView = rootView.findViewById(R.id.mfListview);

	 	// The first page starts loading as soon as the view is built.
	 	new ArtistSearchTask().execute(getArguments().getString("TEXT_FRAGMENT"));
	 	
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
						 
			@Override
			 public void onScroll(AbsListView view, int firstVisibleItem,
			   int visibleItemCount, int totalItemCount) {
				// Runs on every scroll callback, so the tabs are hidden whenever the list moves.
				TabLayout tabs = getActivity().findViewById(R.id.tabs);
			    BounceAnimations.hideWithBounce(tabs);
			 }

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
		 
			  if(firstVisibleItem + visibleItemCount == totalItemCount && scrollState == SCROLL_STATE_IDLE 
			    && currentPage<totalPages && loading==false) {
			   
			  }
			 }
			});
		

		// Makes the fragment's root fill its container in both directions.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(params);

        return rootView;
	  
    }

    private SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
               Toast.makeText(getContext(),"search "+ query, Toast.LENGTH_SHORT).show();               
            	// Spaces become "+" for the query string, so "red roses" turns into "red+roses",
            	// and characters a query string reserves are percent-encoded. Returning false lets
            	// the SearchView apply its default handling too.
            	query = Uri.encode(query, " ").replaceAll("\\s", "+");
               // Search results replace the shown list, and currentPage is left unchanged.
               new ArtistSearchTask().execute("https://www.jdid2018.com/?s="+query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {   
            return false;
        }
    };

    //	SearchTask
	class ArtistSearchTask extends AsyncTask<String, Void, Void>{
		// Each load fills its own list, which onPostExecute hands to the fragment on the main
		// thread, so the list shown never changes under the adapter.
		ArrayList<Artist> artists = new ArrayList<Artist>();

		@Override
		protected Void doInBackground(String... params) {
			// The list starts empty, so each load replaces the previous page instead of
			// appending to it.
			loading = true;
			artists.clear();
		    try {
		    	  // params[0] is the full page URL built by the caller.
		    	  String query = params[0];

				   // The Jsoup fetch blocks on the network, which is why it runs here; an
				   // IOException ends the load with the list left empty, and onPostExecute still
				   // shows that empty list.
				   Element document = Jsoup.connect(query).get();
				   // Titles and images are paired by index: the i-th article heading link gives
				   // the name and page URL, and the i-th article image gives the thumbnail.
				   ArrayList<Element> titleElements = document.select("article h2 a");
				   ArrayList<Element> imageElements = document.select("article img");
				   String totalPagesStr = document.select("span.pages").text();
				   
				   //PARSE THE NUMBER OF TOTAL PAGES
				   try {
					   // The fourth whitespace-separated token is taken; for example, text such as
					   // "Page 1 of 12" splits into "Page", "1", "of", "12", which gives 12.
					   totalPages = Integer.parseInt(totalPagesStr.split("\\s")[3]);
				   } catch(Exception e) { }
				   
				   
				   // The loop count is the number of images found.
				   for (int i = 0; i < imageElements.size(); i++) {
					  String thumbnailUrl="";
					   // Names are lowercased before they are stored.
					   String title = titleElements.get(i).text().toLowerCase();
						
						String pageUrl = titleElements.get(i).attr("href");

						thumbnailUrl = imageElements.get(i).attr("src");
					
					  if (title.contains("soolking")) {
					   title = "Artist " + i + "TupeMp3";
					   artists.add(new Artist(title.replace("soolking", "Mourceau"), thumbnailUrl, pageUrl));
				  } else  artists.add(new Artist(title, thumbnailUrl,pageUrl));
				  
				   }

		       } catch (IOException e) {
					e.printStackTrace();
					return null;
			}	
			return null;
		}
		 
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Runs on the main thread: it closes the dialog from onPreExecute, clears the loading
			// flag and stops the swipe spinner before the data is swapped.
			progressDialog.dismiss();
      		loading = false;
      		swipeRefresh.setRefreshing(false);
      		
			progressDialog.dismiss();
			ArtistListFragment.this.artists = artists;
			// A fragment replaced or closed while loading has no context for the adapter.
			if (getContext() == null) return;
      		// A new adapter wraps this load's list, and the click handler below indexes that
      		// list, so positions match the rows shown.
      		adapter=new ArtistAdapter(getContext(), artists);
      		listView.setAdapter(adapter);
      		
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
				@Override
					public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// The extras carry the tapped artist's name, thumbnail URL and page URL to
					// SongActivity.
					Intent intent = new Intent(getActivity(), SongActivity.class);
					intent.putExtra("ARTIST_NAME" , artists.get(position).getName());
					intent.putExtra("ARTIST_THUMBLE" , artists.get(position).getThumbnailUrl());
					intent.putExtra("ARTIST_DATA" , artists.get(position).getPageUrl());
					startActivity(intent);
				}
         	});
		}
		    
		@Override
		protected void onCancelled() {
		   	// AsyncTask calls this instead of onPostExecute when the task is cancelled; it closes
		   	// the dialog and shows an error toast near the top in place of new data.
		   	progressDialog.dismiss();
		   	Toast toast =
		 	          Toast.makeText(getActivity(), "Error connecting to Server", Toast.LENGTH_LONG);
		 	        toast.setGravity(Gravity.TOP, 25, 400);
		 	        toast.show();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A new non-cancelable dialog is created for each load and blocks input until
			// onPostExecute or onCancelled dismisses it.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}   

    public void openPlayStore()  {
		// Tries the market: scheme first; an ActivityNotFoundException means no app handles that
		// scheme, so the web details page opens instead.
		try {
        startStoreActivity(buildStoreIntent("market://details"));
    } catch (ActivityNotFoundException anfe) {
        startStoreActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
    }
	}

	private void startStoreActivity(Intent intent) {
		startActivity(intent);
	}


		@Override
		public boolean onOptionsItemSelected(MenuItem item){
			int id = item.getItemId();
			Intent intent = null;
			// Search and rate return at once; the other cases break and fall through to the final
			// return true, so every selection is reported as handled.
			switch (id) {
	        case R.id.menu_search:
                searchActive = true;
				return true;
			case R.id.menu_rate:
                Logger.d("Rate Click" );
                openPlayStore();
				return true;

			case R.id.menu_share:

                Logger.d("Share Click" );

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "http://play.google.com/store/apps/details?id=com.free.dowloader.music";
				// The store link is shared as plain text, preceded by two blank lines.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n\n"+shareBody);
				intent = Intent.createChooser(sharingIntent, "Share Application via");

				 this.getActivity().startActivity(intent);
			break;

			case R.id.menu_privacy:
				intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse("https://privacy.example/policy"));
				 this.getActivity().startActivity(intent);
				break;

			case R.id.moreUp:
				// For example, with base "B/" on page 1 of 12, the page becomes 2 and "B/page/2/"
				// is loaded; on page 12 nothing happens.
				if (this.currentPage<totalPages) {
					  this.currentPage++;
					  new ArtistSearchTask().execute(this.getArguments().getString("TEXT_FRAGMENT")+"page/"+this.currentPage+"/");
			          Toast.makeText(this.getActivity(), "page "+this.currentPage+"/"+totalPages, Toast.LENGTH_SHORT).show();
		    						
				} 
				break;
            case R.id.moreDown:
				if (this.currentPage>1) {
					  // Clearing the shared list and notifying the adapter empties the rows while
					  // the previous page loads.
					  artists.clear();
					  adapter.notifyDataSetChanged();
					  this.currentPage--;
				      new ArtistSearchTask().execute(this.getArguments().getString("TEXT_FRAGMENT")+"page/"+this.currentPage+"/");
				      Toast.makeText(this.getActivity(), "page "+String.valueOf(this.currentPage)+"/"+totalPages, Toast.LENGTH_SHORT).show();
				} 
				break;
			}
				return true;
			}	   			


	/**
	 * Returns the list of the latest finished load, or the initial empty list before any load
	 * finishes.
	 */
	public ArrayList<Artist> getArtists() {
		return artists;
	}

}
