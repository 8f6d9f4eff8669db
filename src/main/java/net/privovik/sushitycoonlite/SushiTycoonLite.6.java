package net.privovik.sushitycoonlite;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

public class SushiTycoonLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
	
		// For Engine /////////////////////////////////////////////////////////////////////////

		private Text pause_TXT;
		private Font mChgFont;

		// For Sprites(Common) ////////////////////////////////////////////////////////////////

		private Sprite spr_scene;
		private Sprite[] spr_rail;
		private Sprite spr_bottom_frm;

		private Sprite[] spr_rawBtn;
		private Sprite[] spr_rawdish;
		private Sprite[] spr_raws;
		private Sprite[] spr_edish;

		private Sprite spr_buytag;
		private Text buy_TXT;
		private Text[] dishcnt_TXT;

		private Text[] resMoney_TXT;
		private Text[] resMission_txt;
		private Text[] resBonus_txt;

		private Sprite spr_ftbuy;
		private Sprite spr_ftbonus;

		private Sprite spr_q_buy;
		private Sprite spr_q_upgrade;
		private ChangeableText q_up_TXT;

		private Sprite spr_respan;
		private Sprite[] spr_cookani;
		private Sprite spr_cookguage;
		private Sprite[] spr_face;
		private Sprite[] spr_tclick;
		private Sprite[] spr_tutorpan;

		private Sprite[] spr_upicon;
		private Sprite[] spr_upcover;

		private Text[] up_tmoney_TXT;
		private Text[] tutor_TXT;

		private ChangeableText[] timer_TXT;

		private Sprite spr_menupan;
		private Sprite spr_arrowL;
		private Sprite spr_arrowR;

		private Sprite spr_liqMain;
		private Sprite spr_liqFail;
		private Sprite spr_liqBox;
		private Sprite spr_liqBar;

		private Sprite spr_upscene;
		private Sprite spr_tutor;

		private ChangeableText[] money_txt;

		// For Sprites(Member) ////////////////////////////////////////////////////////////////

		CuttingBoard cuttingboard;

		public void removeSprUpicon(int index) {
			// The array slot is nulled after removal, so callers must not call this twice for the
			// same index.
			mEngine.getScene().getLayer(27).removeEntity(spr_upicon[index]);
			spr_upicon[index] = null;
		}

		public void removeSprUpcover(int index) {
			mEngine.getScene().getLayer(28).removeEntity(spr_upcover[index]);
			spr_upcover[index] = null;
		}
		
		/**
		 * Removes every gameplay entity from its scene layer and nulls the field. Each layer
		 * number must match the one used when the entity was added, or the entity stays on screen.
		 * Conditional blocks mirror the flags (gameClear, tutorialOn, liquorOn, upgradeOn) under
		 * which those sprites exist.
		 */
		public void RemoveGameplayRes() {
			int i;
			
			for (i = 0; i < 30; i++) {
				if (dish[i].on) {
					// The flag is cleared before its sprites are removed, so the slot reads as
					// free once cleanup starts.
					dish[i].on = false;
					dish[i].RemoveSpr(mEngine);
				}
			}

			// Sprites(Common)
			mEngine.getScene().getLayer(0).removeEntity(spr_scene);
			spr_scene = null;
			mEngine.getScene().getLayer(12).removeEntity(spr_rail[0]);
			spr_rail[0] = null;
			mEngine.getScene().getLayer(12).removeEntity(spr_rail[1]);
			spr_rail[1] = null;
			mEngine.getScene().getLayer(12).removeEntity(spr_rail[2]);
			spr_rail[2] = null;

			mEngine.getScene().getLayer(14).removeEntity(spr_bottom_frm);
			spr_bottom_frm = null;
			mEngine.getScene().getLayer(19).removeEntity(spr_ftbuy);
			spr_ftbuy = null;

			for (i = 0; i < 9; i++) {
				// rawbtn
				mEngine.getScene().getLayer(14).removeEntity(spr_rawBtn[i]);
				spr_rawBtn[i] = null;

				// Raw dishes exist only for indices up to def_interiorRaws at the current grade[6]
				// level, which is 1-based and hence the -1. The same bound gates the rawmaterial
				// cleanup below, so both loops must stay in step with whatever created them.
				if (i <= def_interiorRaws[grade[6].grade - 1]) {
					mEngine.getScene().getLayer(15).removeEntity(spr_rawdish[i]);
					spr_rawdish[i] = null;
					mEngine.getScene().getLayer(17).removeEntity(spr_raws[i]);
					spr_raws[i] = null;
				}
			}

			for (i = 0; i < 5; i++) {
				if (table[i].on) {
					table[i].on = false;
					table[i].RemoveRes(mEngine, i);

					if (table[i].guestOn) {
						table[i].guestOn = false;

						table[i].removeSprImoticon(mEngine, 0);
						table[i].removeSprImoticon(mEngine, 1);
						table[i].removeSprTimer(mEngine, 0);
						table[i].removeSprTimer(mEngine, 1);
						// Talk box and wanted-dish sprites are removed only when guestState is not
						// 2, which assumes they are already gone in that state.
						if (table[i].guestState != 2) {
							table[i].removeSprTalkbox(mEngine);
							table[i].removeSprWantcook(mEngine);
						}

						for (int j = 0; j < 9; j++) {
							table[i].removeSprGuest(mEngine, j);
						}
						// Only comboCount tag sprites are removed, matching how many were created
						// for this guest.
						for (int j = 0; j < table[i].comboCount; j++) {
							table[i].removeSprTag(mEngine, j);
						}
						if (table[i].saladType != 0) {
							for (int j = 0; j < 5; j++) {
								table[i].removeSprSalad(mEngine, j);
							}
						}
					}
				}
			}

			for (i = 0; i < 9; i++) {
				if (i <= def_interiorRaws[grade[6].grade - 1]) {
					rawmaterial[i].RemoveRes(mEngine);
				}
			}

			for (i = 0; i < 8; i++) {
				mEngine.getScene().getLayer(25).removeEntity(spr_edish[i]);
				spr_edish[i] = null;
				mEngine.getScene().getLayer(25).removeEntity(dishcnt_TXT[i]);
				dishcnt_TXT[i] = null;
			}

			mEngine.getScene().getLayer(25).removeEntity(spr_buytag);
			spr_buytag = null;
			mEngine.getScene().getLayer(25).removeEntity(buy_TXT);
			buy_TXT = null;

			for (i = 0; i < 5; i++) {
				// resultpan
				mEngine.getScene().getLayer(26).removeEntity(resMoney_TXT[i]);
				resMoney_TXT[i] = null;
				mEngine.getScene().getLayer(26).removeEntity(resMission_txt[i]);
				resMission_txt[i] = null;
				mEngine.getScene().getLayer(26).removeEntity(resBonus_txt[i]);
				resBonus_txt[i] = null;
			}
			if (gameClear) {
				mEngine.getScene().getLayer(25).removeEntity(spr_ftbonus);
				spr_ftbonus = null;
			}

			mEngine.getScene().getLayer(21).removeEntity(spr_q_buy);
			spr_q_buy = null;
			mEngine.getScene().getLayer(29).removeEntity(spr_q_upgrade);
			spr_q_upgrade = null;
			mEngine.getScene().getLayer(30).removeEntity(q_up_TXT);
			q_up_TXT = null;

			// respan
			mEngine.getScene().getLayer(24).removeEntity(spr_respan);
			spr_respan = null;

			for (i = 0; i < 4; i++) {
				mEngine.getScene().getLayer(24).removeEntity(spr_cookani[i]);
				spr_cookani[i] = null;
			}
			mEngine.getScene().getLayer(24).removeEntity(spr_cookguage);
			spr_cookguage = null;

			// Board sprites are removed for the current rawCount before the count is reset to 0.
			// Reversing the order would leave them on screen.
			for (i = 0; i < cuttingboard.rawCount; i++) {
				cuttingboard.removeSprCbraws(mEngine, i);
			}
			cuttingboard.rawCount = 0;

			// facepan
			for (i = 0; i < 2; i++) {
				mEngine.getScene().getLayer(24).removeEntity(spr_face[i]);
				spr_face[i] = null;
			}

			// upgrade prices and table timers
			for (i = 0; i < 5; i++) {
				mEngine.getScene().getLayer(29).removeEntity(up_tmoney_TXT[i]);
				up_tmoney_TXT[i] = null;
				mEngine.getScene().getLayer(19).removeEntity(timer_TXT[i]);
				timer_TXT[i] = null;
			}

			// menupan
			mEngine.getScene().getLayer(20).removeEntity(spr_menupan);
			spr_menupan = null;
			mEngine.getScene().getLayer(21).removeEntity(spr_arrowL);
			spr_arrowL = null;
			mEngine.getScene().getLayer(21).removeEntity(spr_arrowR);
			spr_arrowR = null;

			// Tutorial_msg
			if (tutorialOn) {
				mEngine.getScene().getLayer(26).removeEntity(spr_tutor);
				spr_tutor = null;

				mEngine.getScene().getLayer(28).removeEntity(spr_tclick[0]);
				spr_tclick[0] = null;
				mEngine.getScene().getLayer(28).removeEntity(spr_tclick[1]);
				spr_tclick[1] = null;

				for (i = 0; i < 4; i++) {
					mEngine.getScene().getLayer(25).removeEntity(spr_tutorpan[i]);
					spr_tutorpan[i] = null;
					mEngine.getScene().getLayer(27).removeEntity(tutor_TXT[i]);
					tutor_TXT[i] = null;
				}
			}

			// money
			mEngine.getScene().getLayer(23).removeEntity(money_txt[0]);
			money_txt[0] = null;
			mEngine.getScene().getLayer(23).removeEntity(money_txt[1]);
			money_txt[1] = null;

			// liquor
			if (liquorOn) {
				mEngine.getScene().getLayer(20).removeEntity(spr_liqMain);
				spr_liqMain = null;

				mEngine.getScene().getLayer(21).removeEntity(spr_liqFail);
				spr_liqFail = null;

				mEngine.getScene().getLayer(21).removeEntity(spr_liqBox);
				spr_liqBox = null;

				mEngine.getScene().getLayer(22).removeEntity(spr_liqBar);
				spr_liqBar = null;
			}

			// pause
			mEngine.getScene().getLayer(31).removeEntity(pause_TXT);
			pause_TXT = null;

			// upgrade
			if (upgradeOn) {
				mEngine.getScene().getLayer(26).removeEntity(spr_upscene);
				spr_upscene = null;
				removeSprUpicon(0);
				removeSprUpicon(1);
				removeSprUpicon(2);
				removeSprUpcover(0);
				removeSprUpcover(1);
				removeSprUpcover(2);
			}
			
			System.gc();
		}

		// Game Define ////////////////////////////////////////////////////////////////////////

		public int RAND(int max_range) {
			// Returns a value in 0..max_range-1, since the bound passed is max_range - 1. For
			// example, RAND(5) yields 0 to 4, so it can index an array of length max_range. With
			// max_range 0 the range becomes 0..-1.
			return MathUtils.random(0, (max_range - 1));
		}

		/**
		 * Takes the first free slot of the 10 message slots and shows it for 90 timer ticks. If
		 * all slots are in use, the message is silently dropped. Only msgtype 1 creates text. Any
		 * other type still marks the slot on with no text.
		 */
		public void setNewMessage(int msgtype, int msgx, int msgy, int price) {

			for (int i = 0; i < 10; i++) {
				if (!msgInfo[i].on) {
					msgInfo[i].on = true;
					msgInfo[i].x = msgx;
					msgInfo[i].y = msgy;
					msgInfo[i].timer = 90;
					switch (msgtype) {
					case 1:
						// outline
						msgInfo[i].mtext[0] = new Text(msgInfo[i].x - 1, msgInfo[i].y, mChgFont, "+$" + price + ".00",
								HorizontalAlign.CENTER);
						msgInfo[i].mtext[0].setColor(0, 0, 0);
						mEngine.getScene().getLayer(24).addEntity(msgInfo[i].mtext[0]);
						msgInfo[i].mtext[1] = new Text(msgInfo[i].x + 1, msgInfo[i].y, mChgFont, "+$" + price + ".00",
								HorizontalAlign.CENTER);
						msgInfo[i].mtext[1].setColor(0, 0, 0);
						mEngine.getScene().getLayer(24).addEntity(msgInfo[i].mtext[1]);
						msgInfo[i].mtext[2] = new Text(msgInfo[i].x, msgInfo[i].y - 1, mChgFont, "+$" + price + ".00",
								HorizontalAlign.CENTER);
						msgInfo[i].mtext[2].setColor(0, 0, 0);
						mEngine.getScene().getLayer(24).addEntity(msgInfo[i].mtext[2]);
						msgInfo[i].mtext[3] = new Text(msgInfo[i].x, msgInfo[i].y + 1, mChgFont, "+$" + price + ".00",
								HorizontalAlign.CENTER);
						msgInfo[i].mtext[3].setColor(0, 0, 0);
						mEngine.getScene().getLayer(24).addEntity(msgInfo[i].mtext[3]);
						// foreground text
						msgInfo[i].mtext[4] = new Text(msgInfo[i].x, msgInfo[i].y, mChgFont, "+$" + price + ".00",
								HorizontalAlign.CENTER);
						msgInfo[i].mtext[4].setColor(1, 1, 1);
						mEngine.getScene().getLayer(24).addEntity(msgInfo[i].mtext[4]);
						break;
					default:
						break;
					}
					break;
				}
			}
		}

		/**
		 * Returns a recipe number 1..15 only when the counts on the cutting board exactly match a
		 * recipe, with every other raw absent. Otherwise it returns -1. Order on the board does
		 * not matter. For example, one of raw 1 plus one of raw 2 gives 1.
		 */
		public int getCookingResult() {
			int res = -1;
			int[] check_raw = new int[9];
			for (int i = 0; i < 9; i++)
				check_raw[i] = 0;
			// Raw types are numbered 1..9 and the counts are stored at type-1. A rawtype of 0 or
			// above 9 would index out of bounds.
			for (int i = 0; i < cuttingboard.rawCount; i++)
				check_raw[cuttingboard.rawtype[i] - 1]++;

			// match the counted raws against each recipe
			if (check_raw[1 - 1] == 1&& check_raw[2 - 1] == 1
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 0&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 1;
			if (check_raw[1 - 1] == 2&& check_raw[2 - 1] == 0
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 2;
			if (check_raw[1 - 1] == 1&& check_raw[2 - 1] == 0
					&& check_raw[3 - 1] == 2&& check_raw[4 - 1] == 0&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 3;
			if (check_raw[1 - 1] == 0&& check_raw[2 - 1] == 0
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 2&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 4;
			if (check_raw[1 - 1] == 1&& check_raw[2 - 1] == 1
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 5;
			if (check_raw[1 - 1] == 1&& check_raw[2 - 1] == 1
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 0&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 1
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 6;
			if (check_raw[1 - 1] == 2&& check_raw[2 - 1] == 0
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 0&& check_raw[5 - 1] == 1&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 1&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 7;
			if (check_raw[1 - 1] == 0&& check_raw[2 - 1] == 0
					&& check_raw[3 - 1] == 1&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 2&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 8;
			if (check_raw[1 - 1] == 1&& check_raw[2 - 1] == 1
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 0&& check_raw[5 - 1] == 1&& check_raw[6 - 1] == 1
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 9;
			if (check_raw[1 - 1] == 1&& check_raw[2 - 1] == 2
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 1&& check_raw[9 - 1] == 0)
				res = 10;
			if (check_raw[1 - 1] == 0&& check_raw[2 - 1] == 1
					&& check_raw[3 - 1] == 1&& check_raw[4 - 1] == 0&& check_raw[5 - 1] == 1&& check_raw[6 - 1] == 1
					&& check_raw[7 - 1] == 1&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 0)
				res = 11;
			if (check_raw[1 - 1] == 2&& check_raw[2 - 1] == 0
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 1&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 1&& check_raw[9 - 1] == 0)
				res = 12;
			// This recipe and the one above share raws 1, 4 and 5. They differ only in a second
			// raw 8 versus two of raw 9, so the matches stay exclusive.
			if (check_raw[1 - 1] == 2&& check_raw[2 - 1] == 0
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 1&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 2)
				res = 13;
			if (check_raw[1 - 1] == 0&& check_raw[2 - 1] == 1
					&& check_raw[3 - 1] == 1&& check_raw[4 - 1] == 0&& check_raw[5 - 1] == 2&& check_raw[6 - 1] == 0
					&& check_raw[7 - 1] == 1&& check_raw[8 - 1] == 1&& check_raw[9 - 1] == 0)
				res = 14;
			if (check_raw[1 - 1] == 1&& check_raw[2 - 1] == 1
					&& check_raw[3 - 1] == 0&& check_raw[4 - 1] == 1&& check_raw[5 - 1] == 0&& check_raw[6 - 1] == 1
					&& check_raw[7 - 1] == 0&& check_raw[8 - 1] == 0&& check_raw[9 - 1] == 2)
				res = 15;

			return res;
		}

		/**
		 * Searches the 30 dish slots round-robin, starting at dishCnt, and returns the first free
		 * index, or -1 if all are busy. dishCnt advances past the slot it returns, so the next
		 * call starts at the following slot and new dishes rotate through the array.
		 */
		public int getEmptyDish() {
			int res = -1;
			boolean go_on = true;
			int count = 0;

			while (go_on) {
				if (!dish[dishCnt].on) {
					res = dishCnt;
					go_on = false;
				}
				dishCnt++;
				if (dishCnt >= 30)
					dishCnt = 0;
				count++;
				// The loop stops after 31 checks (count 1..31), so one full pass plus one slot
				// always ends the search when every dish is on.
				if (count > 30)
					go_on = false;
			}

			return res;
		}

		public boolean NoWaitingGuest() {
			boolean res = true;

			// This is false if any active table still has a guest, and true when there are no
			// tables or guests at all.
			for (int i = 0; i < 5; i++)
				if (table[i].on && table[i].guestOn)
					res = false;

			return res;
		}

		/**
		 * Condition 0 draws from the first five enabled menus, condition 1 from all of them, and
		 * any other value from the last three. The result is 1-based. At least one menu must be
		 * enabled for conditions 0 and 1, and at least three for the last branch. Otherwise RAND
		 * gets a bound of 0 or the index goes negative.
		 */
		public int getMenu(int condition) {
			int res;

			int[] canOrderList = new int[15];
			int canOrderCount = 0;
			for (int i = 0; i < 15; i++)
				if (menuListOn[i]) {
					canOrderList[canOrderCount] = i;
					canOrderCount++;
				}

			if (condition == 0) {
				// only the first five available menus
				if (canOrderCount > 5)
					res = canOrderList[RAND(5)] + 1;
				else
					res = canOrderList[RAND(canOrderCount)] + 1;
			} else if (condition == 1) {
				// All menu
				res = canOrderList[RAND(canOrderCount)] + 1;
			} else {
				// one of the last three available menus
				res = canOrderList[canOrderCount - 3 + RAND(3)] + 1;
			}

			return res;
		}

		public int checkWantCook(int table_num, int cookresult) {
			int res = -1;

			// The x range in front of table t is [301 - 47t, 301 - 47(t-1)), which is 47 pixels
			// wide. For example, table 2 covers 207 <= x < 254. Only dishes in state 1 are
			// counted, and the loop returns the lowest-index match.
			for (int i = 0; i < 30; i++)
				if (dish[i].on && dish[i].state == 1
						&& dish[i].x >= (300 + 1) - table_num * 47
						&& dish[i].x < (300 + 1) - (table_num - 1)
								* 47) {
					// dish is in front of this table
					if (dish[i].type == cookresult) {
						res = i;
						break;
					}
				}
			return res;
		}

		/**
		 * Maps dish types 1..15 onto price tiers 0..6. Any other type, including liquor at 16 and
		 * above, falls through to 0.
		 */
		public int getDishPriceGrade(int type) {
			int res = 0;
			if (type == 1 || type == 2)
				res = 0;
			if (type == 3 || type == 5
					|| type == 4)
				res = 1;
			if (type == 7 || type == 8
					|| type == 6)
				res = 2;
			if (type == 9 || type == 10)
				res = 3;
			if (type == 11 || type == 12)
				res = 4;
			if (type == 13)
				res = 5;
			if (type == 14 || type == 15)
				res = 6;
			return res;
		}

		public int checkWantLiquor(int table_num, int cookresult) {
			int res = -1;

			// This is the same table-range test as checkWantCook. It also requires type >= 16, so
			// sushi types 1..15 are never matched here.
			for (int i = 0; i < 30; i++)
				if (dish[i].on && dish[i].state == 1
						&& dish[i].type >= 16
						&& dish[i].x >= (300 + 1) - table_num * 47
						&& dish[i].x < (300 + 1) - (table_num - 1)
								* 47) {
					// dish is in front of this table
					if (dish[i].type == cookresult) {
						res = i;
						break;
					}
				}

			return res;
		}

		// Game Play //////////////////////////////////////////////////////////////////////////

		UpgradeInfo[] grade;
		RecordData record;
		Message_Info[] msgInfo;
		TableInfo[] table;
		Rawmaterials[] rawmaterial;
		DishInfo[] dish;
		boolean[] menuListOn;
		int[] def_interiorRaws;

		boolean liquorOn;

		// upgrade //
		boolean upgradeOn;

		boolean tutorialOn;
		int dishCnt;
		boolean gameClear;

		/**
		 * The goal is met only with at least 2000 total money and all eight upgrades at their max
		 * grade.
		 */
		public boolean GameObjectClear() {
			boolean res = true;

			if (record.totalMoney < 2000)
				res = false;
			for (int i = 0; i < 8; i++)
				if (grade[i].grade < grade[i].maxGrade)
					res = false;

			return res;
		}

		public void setTutorText(int txt_index, String str) {
			tutor_TXT[txt_index] = new Text(350, 235, mChgFont, str);
			tutor_TXT[txt_index].setColor(0, 0, 0);
			mEngine.getScene().getLayer(27).addEntity(tutor_TXT[txt_index]);
			// The text is created first so its width and height are known. It is then centred on x
			// 350, and each line index steps 20 pixels down from 235. Scaling afterward keeps the
			// position based on the unscaled size.
			tutor_TXT[txt_index].setPosition(350 - tutor_TXT[txt_index].getWidth()/2, txt_index*20 + 235 - tutor_TXT[txt_index].getHeight()/2);
			tutor_TXT[txt_index].setScale(0.7F);
		}
	}
