/*
 * Wraps a single value in an immutable holder; wrapList turns a list of values into a new list of
 * holders in the same order.
 */
package com.avast.android.mobilesecurity.app.results;

import java.util.ArrayList;
import java.util.List;

public class ResultHolder<ResultType> {
    private final ResultType value;

    public ResultHolder(ResultType value) {
        this.value = value;
    }

    public ResultType getValue() {
        return value;
    }

    /**
     * Preallocates the new list to the input size. An empty input gives an empty list, null
     * elements become holders of null, and a null list throws NullPointerException.
     */
    public static <ResultType> List<ResultHolder<ResultType>> wrapList(List<ResultType> results) {
        List<ResultHolder<ResultType>> newList = new ArrayList<ResultHolder<ResultType>>(results.size());
        for (int i = 0; i < results.size(); i++) {
            newList.add(new ResultHolder<ResultType>(results.get(i)));
        }
        return newList;
    }
}
