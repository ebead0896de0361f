package com.obvivik.callmessagefilter;

import com.obvivik.core.callfilter.contacts.ContactRecord;
import com.obvivik.ui.callfilter.contacts.ContactItem;

import java.util.HashMap;
import java.util.Map;

public class ValueWrapMapper {

    /**
     * Wraps each value in a ContactItem, which is then stored into a HashMap.
     * Basically, converts Map<String,ContactRecord> to be Map<String,ContactItem>
     */
    public static Map<String, ContactItem> wrapContacts (Map<String, ContactRecord> dataToWrap){
        Map<String, ContactItem> resultMap = new HashMap<String, ContactItem>();
        // Builds a new map with the same keys, each value wrapped one to one; an empty input gives
        // an empty map.
        for (String key : dataToWrap.keySet())
        {
            ContactItem tmpItem = new ContactItem(dataToWrap.get(key));
            resultMap.put(key, tmpItem);
        }
        return resultMap;
    }
}
