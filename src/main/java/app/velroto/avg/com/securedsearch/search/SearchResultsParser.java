/*
 * Extracts suggestion strings from a response that wraps a JSON object in an acp_new(...) call,
 * reading the object's items array in order. Any failure is logged and returns whatever was
 * collected, usually an empty list.
 */
package app.velroto.avg.com.securedsearch.search;

import com.ixvozo.toolkit.log2.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SearchResultsParser {

    Pattern pattern = Pattern.compile(".*acp_new\\((.*)\\);.*");

    public ArrayList<CharSequence> parseResponse(String response) {
        ArrayList<CharSequence> results = new ArrayList<>();
        try {
            // The pattern must match the whole response, and the dot does not cross line breaks,
            // so a multi-line body fails. For example, acp_new({"items":["a","b"]}); gives the
            // group {"items":["a","b"]} and the list a, b. A null response throws here and ends up
            // as an empty list.
            Matcher matcher = pattern.matcher(response);
            if (matcher.matches()) {
                String group = matcher.group(1);
                JSONTokener tokener = new JSONTokener(group);
                JSONObject json = (JSONObject) tokener.nextValue();
                JSONArray itemsArray = json.getJSONArray("items");
                for (int i = 0; i < itemsArray.length(); i++) {
                    results.add(itemsArray.getString(i));
                }
            } else {
                Logger.error("response matcher error");
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return results;
    }
}
