/*
 * Checks UserDao, U2iDao, StageDao and Panel01Dao against the seeded rows. Each DAO test loads a
 * seeded row, changes it and saves it back as an update. It then clears the rowid of a loaded copy
 * so that save inserts it, and deletes that copy to bring the count back. Panel01Dao is checked
 * last, after the stage insert and delete, so it sees the same nine stage rows.
 */
package com.games.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.games.database.dto.Stage;
import com.games.database.dto.U2i;
import com.games.database.dto.User;
import com.games.database.logic.Panel01Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Save (insert and update), load, list and delete on the seeded DB_AR01.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void userDao() {
		UserDao dao = new UserDao(context);
		User player = dao.load(0L);
		assertEquals("Player", player.getUserName());
		assertEquals(1, (int) player.getUserStage());

		player.setUserPoint01(30);
		assertEquals(30, (int) dao.save(player).getUserPoint01());
		assertEquals(30, (int) dao.load(0L).getUserPoint01());

		User other = dao.load(0L);
		// With a null rowid, save inserts a new row and returns the user with its new rowid, while
		// a user that keeps its rowid is updated.
		other.setRowid(null);
		other.setUserName("Other");
		other = dao.save(other);
		assertNotNull(other.getRowid());
		assertEquals(2, dao.list().size());
		// The seeded Player is still first in the list after the insert.
		assertEquals("Player", dao.list().get(0).getUserName());

		dao.delete(other);
		assertEquals(1, dao.list().size());
	}

	@Test
	public void u2iDao() {
		U2iDao dao = new U2iDao(context);
		assertEquals(8, dao.list().size());
		U2i gloves = dao.load(1L);
		assertEquals(1L, (long) gloves.getItemId());
		assertEquals(2, (int) gloves.getU2iNumber());
		assertEquals(50, (int) gloves.getU2iDurability());

		gloves.setU2iNumber(5);
		dao.save(gloves);
		assertEquals(5, (int) dao.load(1L).getU2iNumber());

		U2i added = dao.load(1L);
		added.setRowid(null);
		// The same null-rowid copy is inserted as for users, which takes the list from 8 rows to
		// 9.
		added = dao.save(added);
		assertEquals(9, dao.list().size());
		dao.delete(added);
		assertEquals(8, dao.list().size());
	}

	@Test
	public void stageDaoAndPanel01Dao() {
		StageDao dao = new StageDao(context);
		assertEquals(9, dao.list().size());
		Stage third = dao.load(3L);
		assertEquals("Stage03", third.getStageName());
		assertEquals(20, (int) third.getStageEnemys());

		third.setStageEnemys(25);
		dao.save(third);
		assertEquals(25, (int) dao.load(3L).getStageEnemys());

		Stage added = dao.load(3L);
		added.setRowid(null);
		added = dao.save(added);
		// With nine seeded stages, the inserted copy gets rowid 10.
		assertEquals(10L, (long) added.getRowid());
		dao.delete(added);
		assertEquals(9, dao.list().size());

		Panel01Dao panel = new Panel01Dao(context);
		assertEquals("Stage02", panel.load(2L).getStageName());
		assertEquals(2, (int) panel.load(2L).getStageLevel());
		assertEquals(9, panel.list().size());
		// the deleted row 10 is no more
		assertNull(panel.load(10L));
	}
}
