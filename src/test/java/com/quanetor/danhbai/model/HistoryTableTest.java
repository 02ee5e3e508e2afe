package com.quanetor.danhbai.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.object.History;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A game's history row, as the Sam/Tien Len screens open it and PlayGame/PlayPoker add each round. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTableTest {

    private DatabaseDAO dao;

    @Before
    public void open() {
        DatabaseDAO.resetInstance();
        dao = DatabaseDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        DatabaseDAO.resetInstance();
    }

    /** What ScreenTLMN.onCreate does for its game. */
    private void openTable(long gameId, long userId) {
        if (HistoryTable.checkGameExists(dao, gameId)) {
            HistoryTable.insertHistory(dao, 0L, 0L, 0, 0, "", userId, gameId);
        }
    }

    @Test
    public void roundsAccumulateOnOneRowPerGame() {
        openTable(2, 1);
        openTable(2, 1);
        HistoryTable.updateHistory(dao, 2, 1, 60000, 3000, true, "");
        HistoryTable.updateHistory(dao, 2, 1, 30000, -1000, false, "");
        HistoryTable.updateHistory(dao, 2, 1, 10000, -500, false, "");
        assertFalse(HistoryTable.checkGameExists(dao, 2));
        assertTrue(HistoryTable.checkGameExists(dao, 1));

        List<History> rows = HistoryTable.getHistory(dao);
        assertEquals(1, rows.size());
        History h = rows.get(0);
        assertEquals(2, h.getGameID());
        assertEquals(1, h.getUserID());
        assertEquals(100000, h.getTime());
        assertEquals(1500, h.getBalance());
        assertEquals(1, h.getWin());
        assertEquals(2, h.getLose());
    }
}
