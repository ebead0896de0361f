/*
 * Callback for a tap on a single list entry, passed as its text.
 */
package app.velroto.avg.com.securedsearch.search;

public interface IOnItemClickListener {
    void onItemClick(CharSequence item);
}
