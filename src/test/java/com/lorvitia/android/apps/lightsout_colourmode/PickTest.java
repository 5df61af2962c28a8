/*
 * Checks the mode picker, the bonus picker and the level list: which screen each image or grid
 * cell starts, and which static mode, set and level it leaves for that screen.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.GridView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PickTest extends GameTest {

	@Test
	public void difficultyOpensTheLevelListOfAModeOrTheBonusScreen() throws Exception {
		Difficulty modes = open("DIFF");
		modes.findViewById(R.id.classicImage).performClick();
		assertTrue(next(modes) instanceof Selecter);
		assertEquals(0, Selecter.dif);
		modes.findViewById(R.id.hardImage).performClick();
		assertTrue(next(modes) instanceof Selecter);
		assertEquals(3, Selecter.dif);
		assertFalse(Selecter.bon);
		modes.findViewById(R.id.bonusImage).performClick();
		assertTrue(next(modes) instanceof BonusSelect);
	}

	@Test
	public void aBonusSetOpensOnlyOnceItsModeIsComplete() throws Exception {
		MainMenu.unlockers[1] = 101;
		// 100 means hard level index 99 is open but not finished; finishing it raises the unlocker
		// to 101, which the bonus hard set needs.
		MainMenu.unlockers[3] = 100;
		BonusSelect bonus = open("BONUS");
		bonus.findViewById(R.id.bonhardImage).performClick();
		assertNull(shadowOf(bonus).getNextStartedActivity());
		assertEquals("You need to complete Hard mode to play the bonus levels", ShadowToast.getTextOfLatestToast());
		bonus.findViewById(R.id.boneasyImage).performClick();
		assertTrue(next(bonus) instanceof Selecter);
		assertEquals(1, Selecter.dif);
		assertTrue(Selecter.bon);

		// The process is recreated with this screen on top: the saved unlockers open the set.
		PreferenceManager.getDefaultSharedPreferences(bonus).edit().putInt("har", 101).commit();
		// Only the value stored under the key har remains, with the unlockers cleared and loaded
		// false, so that stored value is what must open the hard bonus set.
		MainMenu.loaded = false;
		MainMenu.unlockers = new int[8];
		bonus = open("BONUS");
		bonus.findViewById(R.id.bonhardImage).performClick();
		assertTrue(next(bonus) instanceof Selecter);
	}

	private static void press(Selecter list, int position) {
		GridView grid = list.findViewById(R.id.levelgrid);
		grid.performItemClick(null, position, 0);
	}

	@Test
	public void anOpenLevelOpensItsBoardAndALockedOneNothing() throws Exception {
		Selecter.bon = false;
		Selecter.dif = 0;
		Selecter list = open("SELECT");
		// The test expects a fresh list to open only index 0, so position 1 starts nothing.
		press(list, 1);
		assertNull(shadowOf(list).getNextStartedActivity());
		press(list, 0);
		assertTrue(next(list) instanceof Board68);
		assertEquals(0, SGame.levelselect);

		Selecter.dif = 2;
		MainMenu.unlockers[2] = 30;
		list = open("SELECT");
		list.findViewById(R.id.pagenext).performClick();
		// On page 2, the cell at position 1 is level 1 + 25 = 26, below the unlocker of 30, so it
		// opens, and intermediate uses Board812.
		press(list, 1);
		assertTrue(next(list) instanceof Board812);
		assertEquals(26, SGame.levelselect);
	}
}
