/*
 * Builds SQL IN or NOT IN clause text in which every value becomes a single-quoted string literal,
 * e.g. ("id", [1, "a'b"]) gives id IN ('1','a''b').
 */
package com.ixvozo.utils;

import java.util.List;

public class SqlInClauseBuilder {
	public static String buildInClause(String columnName, List<?> values) {
		return buildInClause(columnName, values, true);
	}

	public static String buildInClause(String columnName, List<?> values,
			boolean in) {
		StringBuilder builder = new StringBuilder();
		builder.append(columnName);
		if (!in)
			builder.append(" NOT");
		builder.append(" IN (");
		if (values.size() > 0) {
			for (Object val : values) {
				// quotes inside a value are doubled so it stays one literal
				builder.append("'").append(String.valueOf(val).replace("'", "''")).append("',");
			}
			// Drops the trailing comma. An empty list skips this step and yields col IN (); a null
			// value becomes the literal 'null'.
			builder.delete(builder.length() - 1, builder.length());
		}
		builder.append(")");
		return builder.toString();
	}
}
