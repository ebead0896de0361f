package com.ixvozo.utils;

import java.util.List;

public class SqlUtils {
	
	/**
	 * @param column
	 * @param items
	 * @return looks like: [column] IN ('1','2','3')
	 */
	public static String buildInClause(String column, List<?> items) {
		return buildInClause(column, items, true);
	}

	/**
	 * @param column
	 * @param items
	 * @param in - true for in clause, false for not in clause
	 * @return looks like: [column] [NOT] IN ('1','2','3')
	 */
	public static String buildInClause(String column, List<?> items, boolean in) {
		StringBuilder whereClause = new StringBuilder();
		whereClause.append(column);
		
		if (!in){
			whereClause.append(" NOT");
		}
		
		whereClause.append(" IN (");
		
		// An empty list yields "column IN ()" with nothing between the brackets.
		if (items.size() > 0) {
			for (Object item : items) {
				// Escape quotes so an item cannot end the SQL literal
				whereClause.append("'").append(String.valueOf(item).replace("'", "''")).append("',");
			}
		
			// Remove last ','
			whereClause.delete(whereClause.length()-1, whereClause.length());
		}
		
		// Close the bracket
		whereClause.append(")");
		return whereClause.toString();
	}
}
