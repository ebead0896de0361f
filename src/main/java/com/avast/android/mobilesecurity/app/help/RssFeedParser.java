/*
 * Reads an RSS document from a StreamSource and turns each item element into a FeedItem holding
 * its title, link and description. fetchItems opens the stream, sets up a pull parser with
 * namespace processing off, and hands it to parseItems, which walks the parse events and appends
 * to the shared items list. Open, setup and parse failures are only logged, so the caller always
 * gets the list back with whatever was collected before the failure.
 */
package com.avast.android.mobilesecurity.app.help;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.StreamSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses RSS feed to get news items.
 */
class RssFeedParser {

    private final StreamSource feedSource;

    /**
     * Created once in the constructor and returned as the same instance by every fetchItems call;
     * it is never cleared, so a second call appends to the items of the first.
     */
    private final List<FeedItem> items;

    RssFeedParser(StreamSource feedSource) {
        this.feedSource = feedSource;
        this.items = new ArrayList<>();
    }

    List<FeedItem> fetchItems() {
        InputStream is = null;
        try {
            is = feedSource.openStream();
            // A null stream skips parsing entirely, and the list comes back unchanged, for example
            // empty on the first call.
            if (is != null) {
                XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
                xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                xmlPullParser.setInput(is, null);

                parseItems(xmlPullParser);

                is.close();
            }
        } catch (IOException e) {
            FeatureTags.help.error(e, "Failed to open connection");
        } catch (XmlPullParserException e) {
            FeatureTags.help.error(e, "Failed to initialize Xml parser");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    FeatureTags.help.error(e, "Failed to close feed stream");
                }
            }
        }
        return items;
    }

    private void parseItems(XmlPullParser parser) {
        int eventType;
        String name;
        // Holds the text of the most recent TEXT event; END_TAG copies it into a field, so an
        // element with no text takes whatever text came before it.
        String text = null;
        String title = "";
        String link = "";
        String description = "";
        // Only tags seen between an item start and its end fill the fields, so the channel's own
        // title, link and description are ignored.
        boolean isItem = false;

        try {
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns the tag name on START_TAG and END_TAG; the name is only compared
                // in those two cases.
                name = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.equals("item")) {
                            isItem = true;
                        }
                        break;

                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equals("title") && isItem) {
                            title = text;
                        } else if (name.equals("link") && isItem) {
                            link = text;
                        } else if (name.equals("description") && isItem) {
                            description = text;
                        } else if (name.equals("item")) {
                            FeedItem item = new FeedItem(title, link, description);

                            items.add(item);
                            isItem = false;
                        }

                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (IOException e) {
            FeatureTags.help.error(e, "Failure while getting next parsing event.");
        } catch (XmlPullParserException e) {
            FeatureTags.help.error(e, "Failure during parsing.");
        }
    }
}
