/*
 * Checks the game rules directly on a launched activity, setting its public fields (cutting board,
 * menu flags, dishes, grades, record) by hand instead of tapping, so each rule is tested alone.
 * When a rule needs a loaded day, dayWith seeds the save file and plays into that day first.
 * Random draws are repeated many times into sorted sets, so a test compares every value seen
 * against the exact expected set.
 */
package net.privovik.sushitycoonlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rules the jobs rest on, on the launched game.
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Only the first raws.length entries are overwritten; older types past rawCount stay, and the
	 * empty call returning -1 shows rawCount bounds the check.
	 */
	private static int cook(SushiTycoonLite game, int... raws) {
		game.cuttingboard.rawCount = raws.length;
		for (int i = 0; i < raws.length; i++) {
			game.cuttingboard.rawtype[i] = raws[i];
		}
		return game.getCookingResult();
	}

	@Test
	public void cookingResultNeedsTheExactRecipeInAnyOrder() {
		SushiTycoonLite game = new Host().game;
		// Raw types are 1-based and recipes[dish - 1] is the recipe for dish.
		int[][] recipes = {{1, 2}, {1, 1, 4}, {1, 3, 3}, {4, 5, 5}, {1, 2, 4}, {1, 2, 6}, {1, 1, 5, 7}, {3, 4, 7, 7},
				{1, 2, 5, 6}, {1, 2, 2, 4, 8}, {2, 3, 5, 6, 7}, {1, 1, 4, 5, 8}, {1, 1, 4, 5, 9, 9}, {2, 3, 5, 5, 7, 8},
				{1, 2, 4, 6, 9, 9}};
		for (int dish = 1; dish <= 15; dish++) {
			assertEquals(dish, cook(game, recipes[dish - 1]));
		}
		// Order is ignored: {2, 1} is still dish 1, and a scrambled dish 15 matches too.
		assertEquals(1, cook(game, 2, 1));
		assertEquals(15, cook(game, 9, 6, 9, 4, 2, 1));
		assertEquals(-1, cook(game));
		assertEquals(-1, cook(game, 1));
		// A recipe plus an extra piece fails, e.g. dish 12's five pieces plus a 9 give -1.
		assertEquals(-1, cook(game, 1, 2, 3));
		assertEquals(-1, cook(game, 1, 1, 2));
		assertEquals(-1, cook(game, 1, 1, 4, 5, 8, 9));
	}

	private static Set<Integer> menus(SushiTycoonLite game, int condition) {
		Set<Integer> drawn = new TreeSet<Integer>();
		// 400 draws make it very likely every allowed menu turns up.
		for (int i = 0; i < 400; i++) {
			drawn.add(game.getMenu(condition));
		}
		return drawn;
	}

	@Test
	public void ordersDrawFromTheFirstFiveAllOrTheLastThreeUnlockedMenus() {
		SushiTycoonLite game = new Host().game;
		// Flags 0 to 2 and 4 to 7 stand for dish types 1 to 3 and 5 to 8.
		for (int i : new int[] {0, 1, 2, 4, 5, 6, 7}) {
			game.menuListOn[i] = true;
		}
		// Condition 0 draws from the first five unlocked menus (1, 2, 3, 5, 6), 1 from all of
		// them, and 2 from the last three (6, 7, 8).
		assertEquals(new TreeSet<Integer>(Arrays.asList(1, 2, 3, 5, 6)), menus(game, 0));
		assertEquals(new TreeSet<Integer>(Arrays.asList(1, 2, 3, 5, 6, 7, 8)), menus(game, 1));
		assertEquals(new TreeSet<Integer>(Arrays.asList(6, 7, 8)), menus(game, 2));
		game.menuListOn[4] = game.menuListOn[5] = game.menuListOn[6] = game.menuListOn[7] = false;
		// With only three menus unlocked, condition 0 can draw just those three.
		assertEquals(new TreeSet<Integer>(Arrays.asList(1, 2, 3)), menus(game, 0));
	}

	private static SushiTycoonLite dayWith(int day, int[] grade) {
		// The caps are fixed here, so only the record's grades and day vary the result.
		Host.saveRecord(day, 0, grade, new int[] {2, 2, 3, 3, 3, 3, 5, 2});
		Host h = new Host();
		h.continueIntoDay();
		return h.game;
	}

	private static void assertDay(SushiTycoonLite game, String unlocked, int[] prices, int maxGrade7) {
		StringBuilder on = new StringBuilder();
		int[] upPrice = new int[8];
		for (int i = 0; i < 15; i++) {
			on.append(game.menuListOn[i] ? '1' : '0');
		}
		for (int i = 0; i < 8; i++) {
			upPrice[i] = game.grade[i].upPrice;
		}
		assertEquals(unlocked, on.toString());
		assertArrayEquals(prices, upPrice);
		// Caps for upgrades 5 and 6 come out as 1 and 2 whatever the record's caps; only upgrade
		// 7's varies.
		assertEquals(1, game.grade[5].maxGrade);
		assertEquals(2, game.grade[6].maxGrade);
		assertEquals(maxGrade7, game.grade[7].maxGrade);
	}

	@Test
	public void upgradesSetTheMenusPricesAndCapsOfADay() {
		// Day 1 unlocks just the first three menus, even with every grade at its cap, and sets
		// grade[6] back to 1.
		SushiTycoonLite first = dayWith(1, new int[] {2, 2, 3, 3, 3, 3, 5, 2});
		assertDay(first, "111000000000000", new int[] {200, 500, 100, 100, 200, 500, 300, 100}, 1);
		assertEquals(1, first.grade[6].grade);

		assertDay(dayWith(3, new int[] {2, 2, 2, 2, 2, 2, 3, 2}), "111111111000000",
				new int[] {200, 500, 200, 500, 1000, 1000, 1000, 100}, 2);
		// Higher grades in indexes 2 to 6 raise those prices and unlock most menus, though menu 4
		// stays off.
		assertDay(dayWith(3, new int[] {1, 1, 3, 3, 3, 3, 5, 1}), "111011111111111",
				new int[] {200, 500, 300, 900, 1800, 1500, 2000, 100}, 2);
	}

	@Test
	public void dishesAreWantedOnlyInFrontOfTheirTable() {
		SushiTycoonLite game = new Host().game;
		DishInfo dish = game.dish[4];
		dish.on = true;
		dish.state = 1;
		dish.type = 3;
		for (float x : new float[] {207f, 253.9f}) {
			dish.x = x;
			// Table 2 takes rail x from 207 up to, but not including, 254; 254 is table 1's and
			// 206.9 table 3's.
			assertEquals(4, game.checkWantCook(2, 3));
		}
		dish.x = 254f;
		assertEquals(-1, game.checkWantCook(2, 3));
		assertEquals(4, game.checkWantCook(1, 3));
		dish.x = 206.9f;
		assertEquals(4, game.checkWantCook(3, 3));
		// A wrong type, a liquor check on a dish, or a dish not in state 1 each give -1.
		assertEquals(-1, game.checkWantCook(3, 2));
		assertEquals(-1, game.checkWantLiquor(3, 3));
		dish.state = 2;
		assertEquals(-1, game.checkWantCook(3, 3));

		dish.state = 1;
		dish.type = 17;
		assertEquals(4, game.checkWantLiquor(3, 17));
		assertEquals(-1, game.checkWantLiquor(3, 16));
		game.dish[9].on = true;
		game.dish[9].state = 1;
		game.dish[9].type = 17;
		game.dish[9].x = 170f;
		game.dish[2].on = true;
		game.dish[2].state = 1;
		game.dish[2].type = 17;
		game.dish[2].x = 200f;
		// Three matching drinks are in reach and index 2 is returned, not 4 or 9.
		assertEquals(2, game.checkWantLiquor(3, 17));
	}

	@Test
	public void dishPricesRiseInSevenTiers() {
		SushiTycoonLite game = new Host().game;
		// tier[type] is the price tier each dish type must give; type 16 and -1 both give tier 0.
		int[] tier = {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 0};
		for (int type = 0; type <= 16; type++) {
			assertEquals(tier[type], game.getDishPriceGrade(type));
		}
		assertEquals(0, game.getDishPriceGrade(-1));
	}

	@Test
	public void theGoalNeeds2000AndEveryUpgradeAtItsMax() {
		SushiTycoonLite game = new Host().game;
		for (int i = 0; i < 8; i++) {
			game.grade[i].grade = game.grade[i].maxGrade = 2;
		}
		game.record.totalMoney = 2000;
		// The goal needs at least 2000 with every grade at its cap; 1999, or a single grade below
		// its cap, misses.
		assertTrue(game.GameObjectClear());
		game.record.totalMoney = 1999;
		assertFalse(game.GameObjectClear());
		game.record.totalMoney = 2000;
		game.grade[7].grade = 1;
		assertFalse(game.GameObjectClear());
	}

	private static Set<Integer> missions(SushiTycoonLite game, int day, int grade5, int grade6) {
		Set<Integer> drawn = new TreeSet<Integer>();
		game.record.storyType = 4;
		game.record.nowDay = day;
		game.record.grade[5] = grade5;
		game.record.grade[6] = grade6;
		for (int i = 0; i < 80; i++) {
			// Resetting missionMoney to -1 before each LoadStoryRes makes every pass draw anew;
			// with grade 5 at 4 it stays -1, and day 1 gives 0.
			game.record.missionMoney = -1;
			game.LoadStoryRes();
			drawn.add(game.record.missionMoney);
		}
		return drawn;
	}

	private static Set<Integer> range(int from, int to, int step) {
		Set<Integer> values = new TreeSet<Integer>();
		for (int v = from; v <= to; v += step) {
			values.add(v);
		}
		return values;
	}

	@Test
	public void missionMoneyFallsInTheBandOfTheUpgrades() {
		SushiTycoonLite game = new Host().game;
		// Each band is five steps of 5, except the top two, which step by 10.
		assertEquals(range(15, 35, 5), missions(game, 5, 1, 1));
		assertEquals(range(30, 50, 5), missions(game, 5, 1, 2));
		assertEquals(range(60, 80, 5), missions(game, 5, 2, 2));
		assertEquals(range(80, 100, 5), missions(game, 5, 2, 3));
		assertEquals(range(100, 120, 5), missions(game, 5, 3, 3));
		assertEquals(range(120, 160, 10), missions(game, 5, 3, 4));
		assertEquals(range(150, 180, 10), missions(game, 5, 3, 5));
		assertEquals(range(-1, -1, 1), missions(game, 5, 4, 1));
		assertEquals(range(0, 0, 1), missions(game, 1, 3, 5));
	}
}
