/*
 * Robolectric tests of DataManager's two stores. One is an in-memory store that hands back the
 * very object stored. The other persists strings, integers and booleans in the "LocalData" shared
 * preferences. Every entry is removed after each test, so the next test starts empty.
 */
package com.lorderel.CustomLib.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** DataManager keeps values in memory, or in the "LocalData" preferences when asked to persist. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void clear() {
        // Runs after each test, so values set here cannot reach the next one.
        DataManager.getInstance(context).removeAllData();
    }

    @Test
    public void memoryValueIsTheSameObjectUntilRemoved() {
        DataManager dm = DataManager.getInstance(context);
        ArrayList<String> list = new ArrayList<>();
        dm.setData("LIST", list);
        // A second getInstance call sees the same list, so the memory store is shared and holds
        // the reference, not a copy.
        assertSame(list, DataManager.getInstance(context).getData("LIST"));
        dm.removeData("LIST");
        assertNull(dm.getData("LIST"));
    }

    @Test
    public void persistedValuesLiveInLocalDataPreferences() {
        DataManager dm = DataManager.getInstance(context);
        dm.setData("TOKEN", "abc", true);
        dm.setData("COUNT", 3, true);
        dm.setData("FLAG", true, true);
        assertEquals("abc", dm.getData("TOKEN", true));
        assertEquals(3, dm.getData("COUNT", true));
        assertEquals(true, dm.getData("FLAG", true));
        // Reads the preferences file directly to check that the value landed under "LocalData".
        assertEquals("abc", context.getSharedPreferences("LocalData", 0).getString("TOKEN", null));
        // not in memory, only in the preferences
        assertNull(dm.getData("TOKEN"));
        dm.removeData("TOKEN", true);
        assertNull(dm.getData("TOKEN", true));
    }

    @Test
    public void persistingAnUnsupportedTypeStoresNothing() {
        DataManager dm = DataManager.getInstance(context);
        // An ArrayList is not one of the persisted types, so reading it back gives null.
        dm.setData("LIST", new ArrayList<String>(), true);
        assertNull(dm.getData("LIST", true));
    }
}
