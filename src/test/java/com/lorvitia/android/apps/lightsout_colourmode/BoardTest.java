/*
 * Drives the two board activities through GameTest.open and checks what presses do to the light
 * arrays, the click counter and the restart, rules and sound buttons, and what completion writes
 * to the score and unlock tables and to preferences. Each board is opened by first setting the
 * static mode, set and level fields that it reads on start, so those fields are state shared
 * between calls and between tests. Helpers copy a board before a press and list the changed cells,
 * so the pattern of a press can be checked as text.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class BoardTest extends GameTest {

	/**
	 * The statics are set before open because the board reads them while it is created; the action
	 * suffix is taken from MainMenu.games for the mode.
	 */
	private static SGame board(int dif, boolean bon, int level) throws Exception {
		Selecter.dif = dif;
		Selecter.bon = bon;
		SGame.levelselect = level;
		return open(MainMenu.games[dif]);
	}

	private static void press(SGame board, int position) {
		board.gridView.performItemClick(null, position, 0);
	}

	/** Presses each cell in turn, restarting after each miss, until one press finishes the level. */
	private static int solveInOne(SGame board) {
		// MakeLevels builds level 1 of each main set from a single press, so some cell finishes
		// it; restarter puts back the start board between tries so that misses do not pile up.
		for (int p = 0; p < board.gridView.getCount(); p++) {
			press(board, p);
			if (board.complete)
				return p;
			board.restarter();
		}
		throw new AssertionError("no single press finishes the level");
	}

	private static boolean[][] copy(boolean[][] a) {
		// Rows are cloned one by one, since cloning only the outer array would share its rows with
		// the live board.
		boolean[][] c = new boolean[a.length][];
		for (int i = 0; i < a.length; i++)
			c[i] = a[i].clone();
		return c;
	}

	/** The cells where two boards differ, as "row,col " in order. */
	private static String changed(boolean[][] before, boolean[][] after) {
		StringBuilder s = new StringBuilder();
		for (int r = 0; r < before.length; r++)
			for (int c = 0; c < before[r].length; c++)
				if (before[r][c] != after[r][c])
					s.append(r).append(',').append(c).append(' ');
		return s.toString();
	}

	@Test
	public void classicPressCountsAndRestartRulesAndSoundButtonsWork() throws Exception {
		Board68 board = (Board68) board(0, false, 0);
		boolean[][] start = copy(board.earr);
		// Cell 0 is the top-left corner; classic mode does not wrap, so only the cell, its right
		// neighbour and the one below switch.
		press(board, 0);
		assertEquals("0,0 0,1 1,0 ", changed(start, board.earr));
		assertEquals("Clicks: 1", ((TextView) board.findViewById(R.id.textView1)).getText().toString());

		// The refresher is expected to restore the board copied at start and reset the count to
		// zero.
		board.findViewById(R.id.refresher).performClick();
		assertArrayEquals(start, board.earr);
		assertEquals(0, board.clickcount);

		board.findViewById(R.id.rulebutton).performClick();
		AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
		rules.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The second dialog is checked only after the main looper has run its pending work.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog edges = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(edges != rules && edges.isShowing());
		assertEquals("Ok,got it", edges.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		board.findViewById(R.id.togg68).performClick();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(board).getBoolean("setsound", true));
	}

	@Test
	public void hardCornerPressSwitchesWrappedPlusDiagonalsAndKnightCells() throws Exception {
		Board812 board = (Board812) board(3, false, 0);
		boolean[][] red = copy(board.arr);
		boolean[][] yellow = copy(board.arr2);
		// Position 0 is (0,0) on the 12 by 8 board. Red: the wrapped plus gives 0,0 0,1 0,7 1,0
		// 11,0, and the eight knight moves give 1,2 1,6 2,1 2,7 10,1 10,7 11,2 11,6, which makes
		// 13 cells. Yellow: the wrapped diagonals 1,1 1,7 11,1 11,7 plus the same eight knight
		// cells, which makes 12.
		press(board, 0);
		assertEquals("0,0 0,1 0,7 1,0 1,2 1,6 2,1 2,7 10,1 10,7 11,0 11,2 11,6 ", changed(red, board.arr));
		assertEquals("1,1 1,2 1,6 1,7 2,1 2,7 10,1 10,7 11,1 11,2 11,6 11,7 ", changed(yellow, board.arr2));
		assertEquals("Clicks: 1", ((TextView) board.findViewById(R.id.textView812)).getText().toString());
		board.findViewById(R.id.togg812).performClick();
		assertFalse(MainMenu.sound);
	}

	@Test
	public void solvingLevelOneOfEachModeSavesScoreAndUnlockerAndOpensLevelTwo() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		for (int dif = 0; dif < 4; dif++) {
			SGame board = board(dif, false, 0);
			// At level index 0, completion stores a score of 1 and raises the unlocker to
			// levelselect+2 = 2; the next board started is the same class, with levelselect moved
			// to 1.
			solveInOne(board);
			assertEquals(1, MainMenu.scores[dif][0]);
			assertEquals(1, prefs.getInt(MainMenu.scoreKeys[dif] + 0, 0));
			assertEquals(2, MainMenu.unlockers[dif]);
			assertEquals(2, prefs.getInt(MainMenu.unlockKeys[dif], 1));
			assertEquals(board.getClass(), next(board).getClass());
			assertEquals(1, SGame.levelselect);
		}
	}

	@Test
	public void aWorseScoreKeepsTheBest() throws Exception {
		int cell = solveInOne(board(0, false, 0));
		SGame again = board(0, false, 0);
		// Pressing one cell twice undoes itself, so the third press finishes in 3 clicks; 3 is
		// worse than the stored 1, so the table keeps 1.
		press(again, cell == 0 ? 1 : 0);
		press(again, cell == 0 ? 1 : 0);
		press(again, cell);
		assertTrue(again.complete);
		assertEquals(1, MainMenu.scores[0][0]);
	}

	@Test
	public void theLastBonusLevelOpensFullAndCompletesItsSet() throws Exception {
		Board812 board = (Board812) board(3, true, 99);
		// 96 is 12 rows times 8 columns, so both layers of the hard board read a full line.
		assertEquals(96, Loada.line1.length());
		assertEquals(96, Loada.line2.length());
		assertFalse(changed(new boolean[12][8], board.arr).isEmpty());
		assertFalse(changed(new boolean[12][8], board.arr2).isEmpty());

		// With both layers empty, the first press lights cells and the second switches the same
		// cells back, finishing the level with a count of 2.
		board.arr = new boolean[12][8];
		board.arr2 = new boolean[12][8];
		press(board, 5);
		press(board, 5);
		// unlockers[7] is the bonus hard set, and 99+2 gives 101; because levelselect is 99, no
		// next level is started and the board only finishes.
		assertEquals(2, MainMenu.bonusscores[3][99]);
		assertEquals(101, MainMenu.unlockers[7]);
		assertNull(shadowOf(board).getNextStartedActivity());
		assertTrue(board.isFinishing());
	}

	@Test
	public void afterTheProcessIsKilledTheBoardReopensTheSavedLevel() throws Exception {
		Selecter.dif = 1;
		Selecter.bon = true;
		SGame.levelselect = 4;
		// The statics are reset and loaded is cleared as after a process restart, and the test
		// expects BOARDA to come back with the mode, set and level that were in place when the
		// first board paused.
		ActivityController<Board68> played = start(new Intent(ACTION + "BOARDA"));
		boolean[][] level = copy(played.get().earr);
		played.pause();

		MainMenu.loaded = false;
		Selecter.dif = 0;
		Selecter.bon = false;
		SGame.levelselect = 0;
		Board68 board = open("BOARDA");
		assertEquals(4, SGame.levelselect);
		assertEquals(1, Selecter.dif);
		assertTrue(Selecter.bon);
		assertArrayEquals(level, board.earr);
	}
}
