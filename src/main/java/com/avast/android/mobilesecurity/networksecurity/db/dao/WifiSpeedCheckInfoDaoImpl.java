package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.WifiSpeedCheckInfo;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class WifiSpeedCheckInfoDaoImpl extends BaseNotifyingDao<WifiSpeedCheckInfo, Integer> implements WifiSpeedCheckInfoDao {

    public WifiSpeedCheckInfoDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, WifiSpeedCheckInfo.class);
    }

    @Override
    public WifiSpeedCheckInfo getLastUpdate(String ssid, String bssid) throws SQLException {
        QueryBuilder<WifiSpeedCheckInfo, Integer> builder = queryBuilder();
        Where<WifiSpeedCheckInfo, Integer> where = builder.where().eq(WifiSpeedCheckInfo.COLUMN_SSID, ssid);
        if (bssid != null) {
            where.and().eq(WifiSpeedCheckInfo.COLUMN_BSSID, bssid);
        }
        return builder.orderBy(WifiSpeedCheckInfo.COLUMN_LAST_CHECKED, false).queryForFirst();
    }

    @Override
    public void save(WifiSpeedCheckInfo info) throws SQLException {
        DeleteBuilder<WifiSpeedCheckInfo, Integer> builder = deleteBuilder();
        builder.where().eq(WifiSpeedCheckInfo.COLUMN_SSID, info.getSsid())
                .and().eq(WifiSpeedCheckInfo.COLUMN_BSSID, info.getBssid());
        builder.delete();
        create(info);
    }
}
