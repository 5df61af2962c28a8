/*
 * Checks the main menu that the launcher intent starts: loading the best-click tables, saving the
 * sound toggle, quitting, the play button's choice of the next level, and the best-clicks list.
 * The play helper writes unlocker values into the shared static table before it opens the menu, so
 * values left by earlier calls in the same test stay in place unless they are reset.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.ToggleButton;
import org.junit.Test;

public class MenuTest extends GameTest {

	private MainMenu menu() throws Exception {
		return GameTest.<MainMenu>start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.lorvitia.android.apps.lightsout_colourmode")).get();
	}

	@Test
	public void launcherStartsTheMenuWhichLoadsTablesSavesSoundAndQuits() throws Exception {
		MainMenu.loaded = false;
		MainMenu.limiter = new int[4][100];
		MainMenu.bonuslimiter = new int[4][100];
		MainMenu menu = menu();
		assertTrue(MainMenu.loaded);
		// These values match MakeLevels, where k is 1 + level/5 for main sets and 6 + level/5 for
		// bonus sets: index 0 gives 1, index 99 gives 20 in hard and 25 in bonus hard.
		assertEquals(1, MainMenu.limiter[0][0]);
		assertEquals(20, MainMenu.limiter[3][99]);
		assertEquals(25, MainMenu.bonuslimiter[3][99]);

		menu.findViewById(R.id.toggleButton1).performClick();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("setsound", true));
		MainMenu.loaded = false;
		MainMenu.sound = null;
		assertFalse(((ToggleButton) menu().findViewById(R.id.toggleButton1)).isChecked());
		menu.findViewById(R.id.rules).performClick();
		assertTrue(menu.isFinishing());
	}

	private SGame play(int... unlockers) throws Exception {
		System.arraycopy(unlockers, 0, MainMenu.unlockers, 0, unlockers.length);
		MainMenu menu = menu();
		menu.findViewById(R.id.play).performClick();
		return next(menu);
	}

	@Test
	public void playOpensTheNextLevelOfTheFirstUnfinishedMode() throws Exception {
		assertTrue(play() instanceof Board68);
		assertEquals(0, Selecter.dif);
		assertFalse(Selecter.bon);
		assertEquals(0, SGame.levelselect);

		// An unlocker of 101 is one past level index 99 and so marks a finished set; the bonus
		// classic entry of 7 gives level index 6.
		assertTrue(play(101, 101, 101, 101, 7) instanceof Board68);
		assertEquals(0, Selecter.dif);
		assertTrue(Selecter.bon);
		assertEquals(6, SGame.levelselect);

		// The previous call left 7 here, so it is put back to 1.
		MainMenu.unlockers[4] = 1;
		assertTrue(play(101, 101, 101, 12) instanceof Board812);
		assertEquals(3, Selecter.dif);
		assertFalse(Selecter.bon);
		assertEquals(11, SGame.levelselect);

		assertTrue(play(101, 101, 101, 101, 101, 101, 101, 101) instanceof Board68);
		assertEquals(99, SGame.levelselect);
	}

	@Test
	public void bestClicksListsTheLevelsPlayedInFewerClicksThanTheTable() throws Exception {
		for (int m = 0; m < 4; m++)
			for (int l = 0; l < 100; l++) {
				MainMenu.scores[m][l] = 99;
				MainMenu.bonusscores[m][l] = 99;
			}
		// The best-click numbers are limiter[2][7] = 1 + 7/5 = 2 and bonuslimiter[0][0] = 6; the
		// records 1 and 5 beat them, while every level left at 99 does not and stays unlisted.
		MainMenu.scores[2][7] = 1;
		MainMenu.bonusscores[0][0] = 5;
		Bclicks list = open("BCLICKS");
		assertEquals("M2L7\nM0L0\n", ((TextView) list.findViewById(R.id.bclevels)).getText().toString());
		assertEquals("1\n5\n", ((TextView) list.findViewById(R.id.bcrecord)).getText().toString());
		assertEquals("2\n6\n", ((TextView) list.findViewById(R.id.bcbestclicks)).getText().toString());
	}
}
