/*
 * Builds the main screen: it asks for storage write permission, starts the consent flow, loads a
 * banner ad and sets the bottom app bar as the action bar. It then reads the urls string array and
 * shows an ArtistListFragment for one entry in the container view. Each tab selection swaps in a
 * new fragment for the entry at that tab's position, so urls and the fragment manager are shared
 * between onCreate and the tab listener. The bottom bar's navigation button shows or hides the tab
 * strip with a bounce animation.
 */
package com.free.dowloader.music.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.free.dowloader.music.R;
import com.free.dowloader.music.slidinguppanel.BounceAnimations;
import com.free.dowloader.music.ui.ConsentManager;
import com.free.dowloader.music.ui.MyApplication;
import com.free.dowloader.music.ui.artist.ArtistListFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    /**
     * Filled from resources in onCreate; entry i is the argument for tab i, so the array order
     * must follow the tab order.
     */
    String[] urls;
    TabLayout tabLayout;
    Fragment currentFragment;




    private BottomAppBar bottomAppBar;
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Asks only when the permission is not already granted; request code 0 is the case
            // handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }
    private void loadAd() {
        AdRequest adRequest = MyApplication.getInstance().buildAdRequest();
        AdView adView = findViewById(R.id.adView_frag);
        adView.loadAd(adRequest);
    }
    private void setupBottomAppBar() {

        bottomAppBar = findViewById(R.id.bottomAppBar);
        // With the bottom bar as the support action bar, a click on its navigation icon goes to
        // the listener set below.
        setSupportActionBar(bottomAppBar);
        bottomAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tabLayout is assigned later in onCreate, but this runs only on a click, after
                // onCreate has finished.
                if (tabLayout.getVisibility()==(View.VISIBLE)){
                    BounceAnimations.hideWithBounce(tabLayout);
                }
                else {
                    BounceAnimations.showWithBounce(tabLayout);
                }


            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Request storage permission
        requestStoragePermission();

        ConsentManager consentManager = new ConsentManager();
        consentManager.start(this);

        loadAd();

        setupBottomAppBar();

        urls = getResources().getStringArray(R.array.urls);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The first screen shows entry 1 of urls before any tab is picked, so the array needs at
        // least two entries.
        currentFragment = ArtistListFragment.newInstance(urls[1]);
        if (currentFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment the container holds before adding the new one.
            fragmentTransaction.replace(R.id.container, currentFragment);
            fragmentTransaction.commit();
        }

        tabLayout = findViewById(R.id.tabs);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ArtistListFragment fragment = new ArtistListFragment();
                fragment.getArtists().clear();

            }


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every index getPosition() can return needs a matching entry in urls, or this throws
                // ArrayIndexOutOfBoundsException.
                currentFragment = ArtistListFragment.newInstance(urls[tab.getPosition()]);
                if (currentFragment != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, currentFragment);
                    fragmentTransaction.commit();
                }
            }
        }

        );
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 0, sent by requestStoragePermission, is handled here.
        switch (requestCode) {
            case 0: { // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }
}
