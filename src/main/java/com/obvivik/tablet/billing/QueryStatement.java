/*
 * A SQL query with its argument values: the SQL text, and the values written onto a RecordWriter
 * by their 1-based parameter index.
 */
package com.obvivik.tablet.billing;

public interface QueryStatement {

    String getSql();

    void bindTo(RecordWriter writer);
}
