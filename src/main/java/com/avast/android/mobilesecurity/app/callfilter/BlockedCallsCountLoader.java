/*
 * Counts blocked calls recorded after the time stored in the call filter settings, and runs the
 * count off the main thread through DatabaseLoader. The block history DAO is both queried and
 * returned from getDaos as the DAO this loader works with.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;

public class BlockedCallsCountLoader extends DatabaseLoader
{
	private final BlockHistoryDao blockHistoryDao;

	private final AppSettings settings;

	private final NotifyingDao[] daos;

	public BlockedCallsCountLoader(Context context, BlockHistoryDao blockHistoryDao, AppSettings settings)
	{
		super(context);
		this.blockHistoryDao = blockHistoryDao;
		this.settings = settings;

		daos = new NotifyingDao[]{
				blockHistoryDao
		};
	}

	@Override
	protected NotifyingDao[] getDaos()
	{
		return daos;
	}

	@Override
	public Object loadInBackground()
	{
		return countBlockedCalls();
	}

	public Long countBlockedCalls(){
		try
		{
			// The blocked-calls-seen timestamp from the call filter settings is passed to the
			// DAO's count-since query.
			return blockHistoryDao.countBlockedCallsSince(settings.getCallFilterSettings().getBlockedCallsSeenTimestamp());
		}
		catch (SQLException e)
		{
			// A database error gives a count of 0 instead of failing the load.
			FeatureTags.callBlock.e(e, "Failed to count blocked calls.");
			return 0L;
		}
	}
}
