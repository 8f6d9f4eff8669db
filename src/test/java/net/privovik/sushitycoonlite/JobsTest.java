/*
 * Runs the real activity under Robolectric through Host, one test per player-facing behaviour:
 * each test builds a new Host, which launches the game, then taps scene coordinates, advances the
 * main looper and asserts on the visible images and texts of numbered layers. Host.saveRecord
 * writes the save file before the Host is built, so the game starts from that record. Files
 * persist within a test, so a second Host in the same test sees what the first saved. The private
 * helpers read the persisted record back, check the store intent, and run a day to its results
 * panel.
 */
package net.privovik.sushitycoonlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a job of ../shared/JOBS.md, through the activity as a player runs it.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Reads the record the game itself wrote and fails at once if it won't load, so later
	 * assertions check what was persisted rather than in-memory fields.
	 */
	private static RecordData savedRecord() {
		RecordData record = new RecordData(RuntimeEnvironment.getApplication());
		assertTrue(record.load("sushitycRecord.dat"));
		return record;
	}

	/**
	 * getNextStartedActivity consumes the launch it returns, so each call checks exactly one store
	 * launch since the last check.
	 */
	private static void assertMarketOpened(Host h) {
		Intent intent = shadowOf(h.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market", intent.getData().getScheme());
	}

	/** Lets time pass until the day's results are up, then past the 90 frames they take. */
	private static void playOutDay(Host h) {
		// Polls in 10-second steps for at most 420 seconds of looper time, stopping as soon as the
		// results panel shows. The assert below turns a timeout into a failure rather than a
		// silent pass.
		for (int s = 0; s < 420 && !h.shows("resPan.png"); s += 10) {
			h.waitSeconds(10);
		}
		assertTrue(h.shows("resPan.png"));
		// The extra 4 seconds covers the 90 frames the results take, so later reads and taps see
		// the finished panel.
		h.waitSeconds(4);
	}

	@Test
	public void launchShowsTitleWithAdViewAndCallListener() {
		Host h = new Host();
		// Layer 0 holds the full-screen backdrop, so one image there identifies the current
		// screen.
		assertEquals(Arrays.asList("title.png"), h.images(0));
		assertTrue(h.game.findViewById(R.id.ad) instanceof AdView);
		// A registered call-state listener is what lets pauseByTapOrIncomingCall pause the game on
		// a ringing call.
		assertNotNull(shadowOf(h.game.getSystemService(TelephonyManager.class)).getListener());
		// A new player's defaults: sound on.
		h.toMainMenu();
		// Layer 1 carries the sound toggle on the main menu.
		assertEquals(Arrays.asList("on.png"), h.images(1));
	}

	@Test
	public void titleLeadsToLiteChoiceThenMarketOrMainMenu() {
		Host h = new Host();
		h.tap(240, 160);
		assertEquals(Arrays.asList("sushilite_choose.png"), h.images(0));
		// The left button on the Lite choice opens the store; the screen is still the choice after
		// the next tap, and only the right button moves on.
		h.tap(60, 290);
		assertMarketOpened(h);
		h.tap(240, 160);
		assertEquals(Arrays.asList("sushilite_choose.png"), h.images(0));
		h.tap(400, 290);
		assertEquals(Arrays.asList("mainmenu.png"), h.images(0));
	}

	@Test
	public void soundToggleIsSavedAndRestoredOnNextLaunch() {
		Host h = new Host();
		h.toMainMenu();
		// The toggle is checked in the config file straight away, before any relaunch.
		h.tap(300, 255);
		assertEquals(Arrays.asList("off.png"), h.images(1));
		ConfigData config = new ConfigData(RuntimeEnvironment.getApplication());
		assertTrue(config.load("sushitycConfig.dat"));
		assertFalse(config.soundOn);

		// A second launch in the same test reads the config the first one wrote, so it starts with
		// sound off.
		Host again = new Host();
		again.toMainMenu();
		assertEquals(Arrays.asList("off.png"), again.images(1));
		again.tap(300, 255);
		assertEquals(Arrays.asList("on.png"), again.images(1));
	}

	@Test
	public void helpPagesTurnWithinOneToFiveAndClose() {
		Host h = new Host();
		h.toMainMenu();
		h.tap(300, 180);
		// Help pages draw on layer 9 and start at page 1.
		assertEquals(Arrays.asList("help1.png"), h.images(9));
		// The bottom-right spot turns back a page; on page 1 it stays put.
		h.tap(450, 267);
		assertEquals(Arrays.asList("help1.png"), h.images(9));
		// Six forward turns from page 1 would pass page 5, so reaching exactly help5 shows the
		// upper clamp.
		for (int i = 0; i < 6; i++) {
			h.tap(450, 50);
		}
		assertEquals(Arrays.asList("help5.png"), h.images(9));
		h.tap(450, 267);
		assertEquals(Arrays.asList("help4.png"), h.images(9));
		// Closing help empties layer 9 and leaves the main menu beneath.
		h.tap(450, 160);
		assertTrue(h.images(9).isEmpty());
		assertEquals(Arrays.asList("mainmenu.png"), h.images(0));
	}

	@Test
	public void startMenuBackAndNewGameStraightToPrologOnFirstPlay() {
		Host h = new Host();
		h.toStartMenu();
		assertEquals(Arrays.asList("mainmenu2.png"), h.images(0));
		h.tap(300, 255);
		assertEquals(Arrays.asList("mainmenu.png"), h.images(0));
		// The first tap re-enters the start menu and the second, at the same spot, is New Game;
		// with no record it skips the clear question.
		h.tap(300, 110);
		h.tap(300, 110);
		assertEquals(Arrays.asList("prolog.png"), h.images(0));
	}

	@Test
	public void newGameOverASavedRecordAsksBeforeClearing() {
		// The record must exist before the launch so New Game finds it and asks.
		Host.saveRecord(6, 700, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.toStartMenu();
		h.tap(300, 110);
		assertTrue(h.shows("q_clear.png"));
		// This spot on the question declines and returns to the start menu; the spot tapped below
		// accepts.
		h.tap(300, 190);
		assertFalse(h.shows("q_clear.png"));
		assertEquals(Arrays.asList("mainmenu2.png"), h.images(0));
		h.tap(300, 110);
		h.tap(200, 190);
		assertEquals(Arrays.asList("prolog.png"), h.images(0));
		h.tap(240, 160);
		assertEquals(Arrays.asList("day_missionui.png"), h.images(0));
		// A cleared game starts at day 1 with no money.
		assertTrue(h.texts(1).contains("1"));
		assertTrue(h.texts(1).contains("0.00"));
	}

	@Test
	public void continueShowsTheSavedDayMissionOrNothingWithoutARecord() {
		Host none = new Host();
		none.toStartMenu();
		// Without a saved record, Continue leaves the start menu unchanged.
		none.tap(300, 183);
		assertEquals(Arrays.asList("mainmenu2.png"), none.images(0));

		// Only grade[0] is raised, to 2, which gives the one grade counted in the 7% below.
		Host.saveRecord(5, 300, new int[] {2, 1, 1, 1, 1, 1, 1, 1}, Host.FIRST_MAX);
		Host h = new Host();
		h.toStartMenu();
		h.tap(300, 183);
		assertEquals(Arrays.asList("day_missionui.png"), h.images(0));
		List<String> texts = h.texts(1);
		assertEquals(5, texts.stream().filter("5"::equals).count());
		assertEquals(5, texts.stream().filter("300.00"::equals).count());
		// One grade of the 14 above the first: 7%.
		assertEquals(5, texts.stream().filter("7%"::equals).count());
		// Text 5 of layer 1 holds the mission amount; the 15 to 35 range matches the band
		// RulesTest finds for grades 5 and 6 at 1.
		int mission = Integer.parseInt(texts.get(5));
		assertTrue(mission >= 15 && mission <= 35);
	}

	@Test
	public void storyTapsAdvanceOneScreenEachIntoTimedPlay() throws Exception {
		Host h = new Host();
		h.toStartMenu();
		h.tap(300, 110);
		h.tap(240, 160);
		assertEquals(Arrays.asList("day_missionui.png"), h.images(0));
		// Music stays silent through the mission screen and starts only with play.
		assertFalse(h.bgm().isPlaying());
		h.tap(240, 160);
		assertEquals(Arrays.asList("act1.png"), h.images(0));
		assertTrue(h.bgm().isPlaying());
		// Day 1's clock starts at 0:29, and the money text sits on layer 23.
		assertEquals(5, h.count("\"0:29\""));
		assertTrue(h.texts(23).contains("$0.00"));

		// A day-2 record starts its clock at 1:59, so day 1 runs shorter.
		Host.saveRecord(2, 0, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host day2 = new Host();
		day2.continueIntoDay();
		assertEquals(5, day2.count("\"1:59\""));
		day2.waitSeconds(3);
		// Three seconds of looper time move the displayed clock by exactly one step.
		assertEquals(5, day2.count("\"1:58\""));
	}

	@Test
	public void oneTapIsOneActionInPlay() {
		Host.saveRecord(2, 0, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.continueIntoDay();
		// The recipe button toggles: one down/up pair opens the panel and the next closes it, so a
		// tap never acts twice.
		h.tap(447, 94);
		assertTrue(h.shows("menu_freeact1.png"));
		h.tap(447, 94);
		assertFalse(h.shows("menu_freeact1.png"));
		// Pause holds through idle time and any tap resumes.
		h.tap(222, 200);
		assertTrue(h.shows("\"PAUSE\""));
		h.waitSeconds(2);
		assertTrue(h.shows("\"PAUSE\""));
		h.tap(100, 100);
		assertFalse(h.shows("\"PAUSE\""));
		h.pick(0);
		// Each slot's stock shows as two texts on layer 18 and as images on layer 16; one pick
		// removes exactly one piece from both.
		assertEquals(Arrays.asList("11", "11"), h.texts(18).subList(0, 2));
		assertEquals(11, Collections.frequency(h.images(16), "raws1.png"));
	}

	@Test
	public void cookingMakesTheRecipesDishOrAFailedDishOnTheRail() {
		Host.saveRecord(2, 0, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.continueIntoDay();
		// Snapshots of stock and counts taken before picking, to compare after the cancel.
		List<String> stock = h.images(16);
		List<String> counts = h.texts(18);
		h.pick(0);
		h.pick(1);
		h.pick(3);
		// Slots 0, 1 and 3 are picked, then this spot cancels the last pick, leaving raws1 and
		// raws2 among the board's four plates.
		h.tap(308, 173);
		assertEquals(Arrays.asList("rawdish.png", "rawdish.png", "rawdish.png", "rawdish.png", "raws1.png", "raws2.png"), h.images(15));
		// Cancel puts the last piece back into its stock.
		assertEquals(counts.subList(6, 8), h.texts(18).subList(6, 8));
		assertEquals(Collections.frequency(stock, "raws4.png"), Collections.frequency(h.images(16), "raws4.png"));
		// Cooking starts the cookany1 animation and clears the board back to its four empty
		// plates.
		h.cook();
		assertTrue(h.shows("cookany1.png"));
		assertEquals(Arrays.asList("rawdish.png", "rawdish.png", "rawdish.png", "rawdish.png"), h.images(15));
		h.waitSeconds(5);
		// Slots 0 and 1 make recipe 1, so five seconds later dish1 sits on the rail on layer 13.
		assertEquals(Arrays.asList("dish1.png"), h.images(13));
		Entity dish = h.shown(13).get(0);
		float x = dish.getX();
		h.waitSeconds(2);
		// Over two seconds the dish moves right along the rail and stays above y 209.
		assertTrue(dish.getX() > x && dish.getY() < 209);

		// One piece from slot 0 matches no recipe, so cooking yields the failed dish edish1 behind
		// the first.
		h.pick(0);
		h.cook();
		h.waitSeconds(5);
		assertEquals(Arrays.asList("dish1.png", "edish1.png"), h.images(13));
	}

	/**
	 * 0-based stock slots for dish types 1 to 3, with index 0 unused; each is RulesTest's 1-based
	 * raw types minus one, e.g. {1, 1, 4} becomes {0, 0, 3}.
	 */
	private static final int[][] RECIPES = {{}, {0, 1}, {0, 0, 3}, {0, 2, 2}};

	@Test
	public void guestsOrderEatPayAndLeave() {
		Host.saveRecord(2, 0, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.continueIntoDay();
		// Waits up to 300 seconds for the first guest to appear on layer 8.
		for (int s = 0; s < 300 && h.shown(8).isEmpty(); s++) {
			h.waitSeconds(1);
		}
		// Serve whatever is wanted, one dish at a time, until a guest pays and leaves.
		boolean paid = false;
		for (int s = 0; s < 400 && !paid; s++) {
			// Requested dishes are the dish images on layer 10; List.remove drops one match per
			// dish already on the rail, so two requests for dish1 with one on the rail still leave
			// one wanted.
			List<String> wanted = new ArrayList<String>(h.images(10));
			wanted.removeIf(n -> !n.startsWith("dish"));
			for (String onRail : h.images(13)) {
				wanted.remove(onRail);
			}
			// Reorders slot 0 when it falls below three pieces and no delivery is under way, so
			// cooking never runs dry.
			if (Integer.parseInt(h.texts(18).get(0)) < 3 && !h.shows("buy_go1lv.png")) {
				h.tap(30, 300);
				h.tap(180, 190);
			}
			// Every recipe here uses slot 0, and dish 2 takes two pieces from it, so at least two
			// are required before picking.
			if (!wanted.isEmpty() && !h.shows("cookany1.png") && Integer.parseInt(h.texts(18).get(0)) >= 2) {
				// Stripping non-digits turns an asset name such as dish2.png into the type 2 that
				// indexes RECIPES.
				int type = Integer.parseInt(wanted.get(0).replaceAll("\\D", ""));
				for (int slot : RECIPES[type]) {
					h.pick(slot);
				}
				h.cook();
			}
			h.waitSeconds(1);
			// A payment shows as a "+$" text on layer 24.
			paid = h.texts(24).stream().anyMatch(t -> t.startsWith("+$"));
		}
		assertTrue(paid);
		h.waitSeconds(6);
		// Six seconds later the paid money has reached the total on layer 23.
		assertFalse(h.texts(23).contains("$0.00"));

		// An unserved guest leaves when patience runs out (3000 frames).
		Host.saveRecord(2, 0, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host idle = new Host();
		idle.continueIntoDay();
		for (int s = 0; s < 300 && idle.shown(8).isEmpty(); s++) {
			idle.waitSeconds(1);
		}
		// The guest is held as an entity and checked with all(), so being hidden does not count as
		// leaving.
		Entity guest = idle.shown(8).get(0);
		idle.waitSeconds(95);
		// 95 seconds in the guest is still there, and by 105 it is gone, which brackets the
		// patience limit.
		assertTrue(idle.all(8).contains(guest));
		idle.waitSeconds(10);
		assertFalse(idle.all(8).contains(guest));
	}

	@Test
	public void orderingRawMaterialsConfirmsDeliversAndIsLimited() {
		Host.saveRecord(2, 0, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.continueIntoDay();
		h.pick(1);
		// With slot 1 picked, its buy button asks first and shows raw2 on layer 22; the spot
		// tapped next cancels.
		h.tap(84, 300);
		assertTrue(h.shows("q_buy.png"));
		assertEquals(Arrays.asList("raw2.png"), h.images(22));
		h.tap(300, 190);
		assertFalse(h.shows("q_buy.png"));
		assertTrue(h.images(22).isEmpty());
		h.tap(84, 300);
		// Confirming starts the delivery with its two indicator images.
		h.tap(180, 190);
		assertFalse(h.shows("q_buy.png"));
		assertTrue(h.shows("buy_go1lv.png") && h.shows("buy_go1_autobi.png"));
		// One order at a time at the first order grade.
		h.tap(30, 300);
		assertFalse(h.shows("q_buy.png"));
		// After 21 seconds the delivery ends: slot 1 goes from 11 to 23 while layer 16 still shows
		// 12 of its images.
		h.waitSeconds(21);
		assertFalse(h.shows("buy_go1lv.png"));
		assertEquals(Arrays.asList("12", "12", "23", "23"), h.texts(18).subList(0, 4));
		assertEquals(12, Collections.frequency(h.images(16), "raws2.png"));
		// Once the delivery is done, ordering asks again.
		h.tap(30, 300);
		assertTrue(h.shows("q_buy.png"));
	}

	@Test
	public void recipePanelPagesOverUnlockedMenus() {
		// grade[6] at 2 unlocks a second recipe page.
		Host.saveRecord(3, 0, new int[] {1, 1, 1, 1, 1, 1, 2, 1}, new int[] {2, 2, 3, 3, 3, 3, 5, 1});
		Host h = new Host();
		h.continueIntoDay();
		h.tap(447, 94);
		assertEquals(Arrays.asList("menu_freeact1.png"), h.images(20));
		assertEquals(Arrays.asList("arrow_rt.png"), h.images(21));
		// The right arrow turns to page 2 and clamps there; the left arrow returns, and the spot
		// tapped last closes the panel.
		h.tap(235, 45);
		assertEquals(Arrays.asList("menu_freeact2.png"), h.images(20));
		assertEquals(Arrays.asList("arrow_lt.png"), h.images(21));
		h.tap(235, 45);
		assertEquals(Arrays.asList("menu_freeact2.png"), h.images(20));
		h.tap(30, 45);
		assertEquals(Arrays.asList("menu_freeact1.png"), h.images(20));
		h.tap(198, 170);
		assertFalse(h.shows("menu_freeact1.png"));
	}

	@Test
	public void liquorMachineBrewsAndServesDrinks() {
		// grade[5] at 3 and grade[7] at 2 put the liquor machine in the shop.
		Host.saveRecord(3, 0, new int[] {1, 1, 1, 1, 1, 3, 2, 2}, new int[] {2, 2, 3, 3, 3, 3, 5, 2});
		Host h = new Host();
		h.continueIntoDay();
		assertTrue(h.shows("liquor_main.png") && h.shows("liquor_main_prepare.png"));
		// After 19 seconds the machine is still preparing its first drink.
		h.waitSeconds(19);
		assertTrue(h.shows("liquor_main_prepare.png"));
		// Drinks and drink requests are drawn at random: play on, day after day, until both came up.
		boolean served = false;
		boolean asked = false;
		// Up to 2400 seconds of play; a request counts once a liq_ image appears among the orders
		// on layer 12.
		for (int s = 0; s < 2400 && !(served && asked); s++) {
			h.waitSeconds(1);
			asked |= h.images(12).stream().anyMatch(n -> n.startsWith("liq_"));
			// At day end this waits out the results, then taps through results, the upgrade screen
			// and the next mission back into play.
			if (h.shows("resPan.png")) {
				h.waitSeconds(4);
				h.tap(240, 160);
				h.tap(240, 300);
				h.waitSeconds(0.1);
				h.tap(240, 160);
			} else if (!h.shows("liquor_main_prepare.png")) {
				// A drink counts as served only if it wasn't a failure and a liq_ image reached
				// the rail; taking it restarts preparation.
				boolean drink = !h.shows("liquor_main_failure.png");
				h.tap(370, 80);
				assertTrue(h.shows("liquor_main.png") && h.shows("liquor_main_prepare.png"));
				served |= drink && h.images(13).stream().anyMatch(n -> n.startsWith("liq_"));
			}
		}
		assertTrue(served);
		assertTrue(asked);
	}

	@Test
	public void pauseByTapOrIncomingCall() throws Exception {
		Host.saveRecord(2, 0, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.continueIntoDay();
		h.tap(222, 200);
		assertTrue(h.shows("\"PAUSE\""));
		assertFalse(h.bgm().isPlaying());
		// Layer 19 holds the clock, which must not move while paused.
		String timer = h.texts(19).get(0);
		h.waitSeconds(3);
		assertEquals(timer, h.texts(19).get(0));
		h.tap(10, 10);
		assertFalse(h.shows("\"PAUSE\""));
		assertTrue(h.bgm().isPlaying());

		// The telephony shadow pushes a ringing state to the game's listener, which pauses play
		// and music within 0.1 seconds.
		shadowOf(h.game.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		h.waitSeconds(0.1);
		assertTrue(h.shows("\"PAUSE\""));
		assertFalse(h.bgm().isPlaying());
	}

	@Test
	public void dayOneTutorialGuidesTheFirstOrder() {
		Host h = new Host();
		h.toStartMenu();
		h.tap(300, 110);
		h.tap(240, 160);
		h.tap(240, 160);
		// After three seconds the tutorial on layer 27 asks for the recipe button.
		h.waitSeconds(3);
		assertTrue(h.texts(27).contains("click the 'RECIPE' button."));
		h.pick(0);
		// A pick before that step puts no piece on the board.
		assertTrue(h.images(15).stream().noneMatch(n -> n.startsWith("raws")));
		h.tap(447, 94);
		assertTrue(h.texts(27).contains("Click 1 chobap and 1 laver."));
		// The picks include ones outside the hint, yet the hint still reaches the cook step.
		h.pick(2);
		h.pick(0);
		h.pick(0);
		h.pick(1);
		assertTrue(h.texts(27).contains("'cook' button on the kitchen board."));
		h.cook();
		assertTrue(h.texts(27).contains("click 'buy' button to order it."));
		h.waitSeconds(5);
		assertEquals(Arrays.asList("dish1.png"), h.images(13));
		h.waitSeconds(20);
		// Twenty seconds after the dish appears, the tutorial texts are gone.
		assertTrue(h.texts(27).isEmpty());
	}

	@Test
	public void dayEndShowsResultsAndUpdatesMoney() {
		Host.saveRecord(2, 500, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.toStartMenu();
		h.tap(300, 183);
		// The mission amount is read from the mission screen before play starts.
		int mission = Integer.parseInt(h.texts(1).get(5));
		h.tap(240, 160);
		playOutDay(h);
		// Serving nothing earns 0.00, so the penalty shows; the 9 "x 0" texts are the assertion's
		// own count.
		assertTrue(h.shows("ft_penalty.png"));
		assertEquals(5, h.count("\"0.00\""));
		assertEquals(5, h.count("\"" + mission + ".00\""));
		assertEquals(5, h.count("\"" + mission / 2 + ".00\""));
		assertEquals(9, h.count("\"x 0\""));
		h.tap(240, 160);
		// The penalty is half the mission by integer division, e.g. mission 25 gives 12 and leaves
		// 488 of 500; the record saved on the tap holds the same total.
		assertEquals(5, h.count("\"" + (500 - mission / 2) + ".00\""));
		assertEquals(500 - mission / 2, savedRecord().totalMoney);
	}

	@Test
	public void reachingTheGoalShowsTheSuccessEnding() {
		// Grades equal the caps the game sets, grade[5] at 1 included, and 5000 is above the 2000
		// goal.
		Host.saveRecord(4, 5000, new int[] {2, 2, 3, 3, 3, 1, 2, 2}, new int[] {2, 2, 3, 3, 3, 3, 5, 2});
		Host h = new Host();
		h.continueIntoDay();
		playOutDay(h);
		h.tap(240, 160);
		h.waitSeconds(0.1);
		assertEquals(Arrays.asList("epilog_suc.png"), h.images(0));
		RecordData record = savedRecord();
		// Success leaves nowDay at 4 and records 4 as scoreDay.
		assertEquals(4, record.nowDay);
		assertEquals(4, record.scoreDay);
		h.tap(240, 160);
		assertEquals(Arrays.asList("mainmenu.png"), h.images(0));
	}

	@Test
	public void pastDayTwentyTheLiteEndingStays() {
		Host.saveRecord(20, 100, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.continueIntoDay();
		playOutDay(h);
		h.tap(240, 160);
		h.waitSeconds(0.1);
		assertEquals(Arrays.asList("sushilite_end.png"), h.images(0));
		// Finishing day 20 saves day 21 and shows the Lite ending; its store button doesn't move
		// past it.
		assertEquals(21, savedRecord().nowDay);
		h.tap(60, 290);
		assertMarketOpened(h);
		h.tap(240, 160);
		assertEquals(Arrays.asList("sushilite_end.png"), h.images(0));
		h.tap(400, 290);
		assertEquals(Arrays.asList("mainmenu.png"), h.images(0));
	}

	@Test
	public void upgradesArePricedBoughtWithMoneyAndSaved() {
		Host.saveRecord(2, 300, Host.FIRST_GRADES, Host.FIRST_MAX);
		Host h = new Host();
		h.continueIntoDay();
		playOutDay(h);
		h.tap(240, 160);
		// After results, layer 27 offers three upgrades.
		assertEquals(Arrays.asList("up_cook.png", "up_speed.png", "up_amount.png"), h.images(27));
		int money = savedRecord().totalMoney;
		h.tap(240, 80);
		// This upgrade costs $200, the first upPrice RulesTest sets for grade[0].
		assertTrue(h.shows("q_upgrade.png") && h.shows("\"$200.00\""));
		h.tap(300, 190);
		assertFalse(h.shows("q_upgrade.png"));
		h.tap(240, 80);
		h.tap(180, 190);
		assertEquals(5, h.count("\"" + (money - 200) + ".00\""));
		// A bought upgrade shows cover.png on layer 28 and its price leaves the total.
		assertEquals(Arrays.asList("cover.png"), h.images(28));
		// The conveyor costs 200: more than is left, so nothing changes.
		h.tap(450, 300);
		h.tap(240, 160);
		assertTrue(h.shows("\"$200.00\""));
		h.tap(180, 190);
		assertEquals(5, h.count("\"" + (money - 200) + ".00\""));
		// Leaving the upgrade screen saves the record and opens the next day's mission, day 3.
		h.tap(240, 300);
		h.waitSeconds(0.1);
		assertEquals(Arrays.asList("day_missionui.png"), h.images(0));
		assertTrue(h.texts(1).contains("3"));
		RecordData record = savedRecord();
		assertEquals(2, record.grade[0]);
		assertEquals(1, record.grade[4]);
		assertEquals(money - 200, record.totalMoney);
	}
}
