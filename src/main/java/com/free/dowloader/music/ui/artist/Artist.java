/*
 * Immutable value for one artist entry, holding the name, thumbnail URL and page URL given to its
 * constructor. It has plain getters and no checks, so any field may be null.
 */
package com.free.dowloader.music.ui.artist;

/**
 * One artist of a listing page: its name, its thumbnail image URL and the URL of its page, which
 * lists its tracks.
 */
public class Artist {

    private final String name;
    private final String thumbnailUrl;
    private final String pageUrl;

    public Artist(String name, String thumbnailUrl, String pageUrl) {
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.pageUrl = pageUrl;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
