/*
 * One help topic read from the RSS feed: its title, link and description.
 */
package com.avast.android.mobilesecurity.app.help;

public class FeedItem {

    private final String title;
    private final String url;
    private final String description;

    public FeedItem(String title, String url, String description) {
        this.title = title;
        this.url = url;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
