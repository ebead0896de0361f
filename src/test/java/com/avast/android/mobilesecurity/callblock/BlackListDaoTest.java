package com.avast.android.mobilesecurity.callblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlackListDaoTest {

    @Test
    public void onlyActiveEntriesBlockUntilReactivated() throws Exception {
        BlackListDao dao = new CallBlockDatabaseHelper(RuntimeEnvironment.getApplication()).getBlackListDao();
        BlackListEntry contact = new BlackListEntry("lookup-1", "Alice", null, true);
        dao.create(contact);
        dao.create(new BlackListEntry(null, "+420603111222", "+420603111222", true));

        assertEquals(2, dao.getAll().size());
        assertNotNull(dao.getByKey("lookup-1", false));

        dao.setActive(contact.getId(), false);

        assertEquals(1, dao.getAll().size());
        assertNull(dao.getByKey("lookup-1", false));
        // the add screens find the inactive entry and enable it again instead of adding a twin
        BlackListEntry inactive = dao.findByLookupKey("lookup-1", true);
        assertEquals(contact.getId(), inactive.getId());
        dao.setEnabled(inactive.getId(), true);
        assertEquals(2, dao.getAll().size());
        assertEquals("+420603111222", dao.findByNumber("+420603111222").getPhoneNumber());
    }
}
