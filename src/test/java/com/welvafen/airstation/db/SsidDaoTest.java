/*
 * Checks that SsidDao merges saved networks by name: a batch with a repeated name and a later
 * batch holding a name already stored add each new name only once, and the last new name ends up
 * at the end of getAllSsids.
 */
package com.welvafen.airstation.db;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.welvafen.airstation.bean.SSID;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SsidDaoTest {

    /**
     * Builds beans with only the network name set, which is the field the merge is expected to go
     * by.
     */
    private static List<SSID> ssids(String... names) {
        List<SSID> list = new ArrayList<>();
        for (String name : names) {
            SSID ssid = new SSID();
            ssid.setSsid(name);
            list.add(ssid);
        }
        return list;
    }

    @Test
    public void savingKnownPortalSsidsAddsNoDuplicates() {
        SsidDao dao = new SsidDao(RuntimeEnvironment.getApplication());
        // The count is taken first because the dao may already hold default entries. Three names
        // with one repeat, then one name again, must add exactly 2.
        int defaults = dao.getAllSsids().size();
        dao.saveSsids(ssids("Station-Free", "Station-Free", "Hall-WiFi"));
        dao.saveSsids(ssids("Hall-WiFi"));
        List<SSID> all = dao.getAllSsids();
        assertEquals(defaults + 2, all.size());
        assertEquals("Hall-WiFi", all.get(all.size() - 1).getSsid());
    }
}
