/*
 * OrmLite DAO of the apps the privacy advisor was told to ignore (PrivacyAdvisorIgnoredAppItem).
 */
package com.avast.android.mobilesecurity.privacyadvisor.db.dao;

import com.avast.android.mobilesecurity.privacyadvisor.db.model.PrivacyAdvisorIgnoredAppItem;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class PrivacyAdvisorIgnoredAppItemDaoImpl extends BaseDaoImpl<PrivacyAdvisorIgnoredAppItem, Integer> {

    public PrivacyAdvisorIgnoredAppItemDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, PrivacyAdvisorIgnoredAppItem.class);
    }
}
