/*
 * Fills SearchListManager's table under two types and checks that a name is kept once per type,
 * listed newest first. It also checks that the lookup matches whole names only and that clearing
 * empties every type.
 */
package com.vellavel.fresh.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The search history's table, as SearchActivity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchListManagerTest {

    @Test
    public void keepsEachNameOnceNewestFirstPerTypeUntilCleared() {
        SearchListManager manager = new SearchListManager(RuntimeEnvironment.getApplication(), "SearchDataBase", "search");
        manager.addRecords("草莓", 1);
        manager.addRecords("土豆", 1);
        // The repeat is not stored again and does not move up: list 1 still reads 土豆 then 草莓.
        manager.addRecords("草莓", 1);
        // each type keeps its own names; a quote is stored as it is
        manager.addRecords("土豆", 2);
        manager.addRecords("5'8\" 鱼", 2);
        assertEquals(Arrays.asList("土豆", "草莓"), manager.getRecordsList(1));
        assertEquals(Arrays.asList("5'8\" 鱼", "土豆"), manager.getRecordsList(2));
        // isHasRecord takes no type and matches whole names only, so the prefix 草 is not found.
        assertTrue(manager.isHasRecord("草莓"));
        assertFalse(manager.isHasRecord("草"));

        manager.deleteAllRecords();
        assertEquals(Collections.emptyList(), manager.getRecordsList(1));
        assertEquals(Collections.emptyList(), manager.getRecordsList(2));
    }
}
