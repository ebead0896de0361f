/*
 * Adapts an SQLiteStatement to SqlStatement, and each getter runs the statement again. getIntValue
 * runs it as an update or delete and returns the affected row count. getLongValue runs it as an
 * insert and returns the new row id.
 */
package com.obvivik.tablet.billing;

import android.database.sqlite.SQLiteStatement;

class SqliteStatementWrapper extends SqliteStatementBase implements SqlStatement {
	private final SQLiteStatement statement;

	SqliteStatementWrapper(SQLiteStatement statement) {
		super(statement);
		this.statement = statement;
	}

	@Override
	public int getIntValue() {
		return statement.executeUpdateDelete();
	}

	@Override
	public long getLongValue() {
		return statement.executeInsert();
	}
}
