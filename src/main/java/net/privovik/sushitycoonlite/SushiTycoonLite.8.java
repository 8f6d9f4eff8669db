package net.privovik.sushitycoonlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/*
 * This file is one section of the main game activity. It holds the per-frame
 * game step: tutorial blinking, message fading, cooking, dish movement, guest
 * arrival and eating, raw material deliveries, the play timer, the end-of-day
 * results and the liquor event.
 *
 * Members from other sections that this code calls:
 *   public int RAND(int r)
 *   public void setNewMessage(int mtype, int x, int y, int pt)
 *   public int getCookingResult()
 *   public int getEmptyDish()
 *   public boolean NoWaitingGuest()
 *   public int getMenu(int cb)
 *   public int checkWantCook(int tbl, int ck)
 *   public int getDishPriceGrade(int ck)
 *   public int checkWantLiquor(int tbl, int ck)
 *   public void setTutorText(int i, String ts)
 */
public class SushiTycoonLite extends LayoutGameActivity implements
		Scene.IOnSceneTouchListener, Constants {
	// ===========================================================
	// Fields
	// ===========================================================

	private Font mChgFont;

	private TextureRegion[] mEDishRegion = new TextureRegion[9];
	private TextureRegion[] mDishRegion = new TextureRegion[15];
	private TextureRegion mFTBonusRegion;
	private TextureRegion mFTPenaltyRegion;
	private TextureRegion mTagRegion;
	private TextureRegion[] mTalkboxRegion = new TextureRegion[2];
	private TextureRegion[][] mGuestRegion;
	private TextureRegion[] mTimerRegion;
	private TextureRegion[] mImoticonRegion;
	private TextureRegion[] mIconEffectRegion;
	private TextureRegion mLiqWineRegion;
	private TextureRegion mLiqSakeRegion;
	private TextureRegion mLiqBeerRegion;
	private TextureRegion[] mLiqIconRegion;

	private Music mTick;
	private Music mIncome;
	private Music mGuest;
	private Music mArrive;

	private Music mCook1;
	private Music mSuccess;
	private Music mFailed;
	private Music mGreat;
	private Music mLiquor;
	private Music mBGM;

	private Sprite[] spr_rail;
	private Sprite[] spr_edish;
	private Sprite[] spr_cookani;
	private Sprite spr_cookguage;
	private Sprite[] spr_face;
	private Sprite[] spr_tclick;
	private Sprite spr_tutor;
	private Sprite[] spr_tutorpan;

	private Sprite spr_ftbonus;
	private Sprite spr_buytag;
	private Sprite spr_respan;
	private Sprite spr_liqBar;
	private Sprite spr_liqBox;
	private Sprite spr_liqFail;
	private Sprite spr_liqMain;

	private Text buy_TXT;
	private Text[] dishcnt_TXT;
	private Text[] resMoney_TXT;
	private Text[] resMission_txt;
	private Text[] resBonus_txt;
	private ChangeableText[] timer_TXT;
	private Text[] tutor_TXT;
	private ChangeableText[] money_txt;

	int MAX_GUESTWAITTIMER;
	int buyCount;
	CuttingBoard cuttingboard;
	int earnMoney;
	int faceTimer;
	int rawbuycount;
	RecordData record;
	ConfigData config;
	Message_Info[] msgInfo;
	TableInfo[] table;
	Rawmaterials[] rawmaterial;
	DishInfo[] dish;
	int[] eatDishCount;
	UpgradeInfo[] grade;
	int[] def_rawcount;

	private boolean GameplayStepReturn;
	int playTimer;
	boolean pause;
	boolean tutorPause;
	private int gameTimer;
	int gameClearTimer;
	boolean gameClear;
	int tutorTurn;
	boolean tutorialOn;
	int cookaniTurn;
	int liquorTimer;
	int liquorState;
	int liquorType;
	boolean liquorOn;

	// ===========================================================
	// Methods
	// ===========================================================

	public boolean GameplayStep() {
		// vertical offset of the results panel
		int adadj = 15;

		// While the tutorial waits, only the blinking hints run, on a 20-frame cycle. The game
		// state is frozen.
		if (tutorPause) {
			if (tutorTurn == 2 || tutorTurn == 3 || tutorTurn == 4) {
				if (gameTimer % 20 < 10) {
					spr_tutor.setVisible(true);
				} else {
					spr_tutor.setVisible(false);
				}
			}

			if (tutorTurn == 2 || tutorTurn == 3 || tutorTurn == 4) {
				if (gameTimer % 20 < 10) {
					spr_tclick[0].setVisible(true);
				} else {
					spr_tclick[0].setVisible(false);
				}
			}

			if (tutorTurn == 3) {
				if (gameTimer % 20 < 10) {
					spr_tclick[1].setVisible(true);
				} else {
					spr_tclick[1].setVisible(false);
				}
			}

			gameTimer++;
			return GameplayStepReturn;
		}

		if (!pause) {
			int i;

			for (i = 0; i < 10; i++) {
				if (msgInfo[i].on) {
					msgInfo[i].y--;
					// Five copies offset by 1 px draw an outlined message. The message rises 1 px
					// per frame until its timer runs out.
					msgInfo[i].mtext[0].setPosition(msgInfo[i].x - 1,
							msgInfo[i].y);
					msgInfo[i].mtext[1].setPosition(msgInfo[i].x + 1,
							msgInfo[i].y);
					msgInfo[i].mtext[2].setPosition(msgInfo[i].x,
							msgInfo[i].y - 1);
					msgInfo[i].mtext[3].setPosition(msgInfo[i].x,
							msgInfo[i].y + 1);
					msgInfo[i].mtext[4].setPosition(msgInfo[i].x,
							msgInfo[i].y);

					if ((--msgInfo[i].timer) <= 0) {
						msgInfo[i].on = false;
						mEngine.getScene().getLayer(24)
								.removeEntity(msgInfo[i].mtext[0]);
						mEngine.getScene().getLayer(24)
								.removeEntity(msgInfo[i].mtext[1]);
						mEngine.getScene().getLayer(24)
								.removeEntity(msgInfo[i].mtext[2]);
						mEngine.getScene().getLayer(24)
								.removeEntity(msgInfo[i].mtext[3]);
						mEngine.getScene().getLayer(24)
								.removeEntity(msgInfo[i].mtext[4]);
						msgInfo[i].mtext[0] = null;
						msgInfo[i].mtext[1] = null;
						msgInfo[i].mtext[2] = null;
						msgInfo[i].mtext[3] = null;
						msgInfo[i].mtext[4] = null;
					}
				}
			}

			if (gameClear) {
				// Frames 0..79 reveal one dish count every 10 frames, then the rest appear by
				// frame 89.
				if (gameClearTimer < 80) {
					spr_edish[gameClearTimer / 10].setVisible(true);
					dishcnt_TXT[gameClearTimer / 10].setVisible(true);
				} else if (gameClearTimer < 90) {
					spr_buytag.setVisible(true);
					buy_TXT.setVisible(true);
					for (i = 0; i < 5; i++) {
						resMoney_TXT[i].setVisible(true);
						resMission_txt[i].setVisible(true);
						resBonus_txt[i].setVisible(true);
					}
				}
				gameClearTimer++;
				return GameplayStepReturn;
			}

			if (cuttingboard.cookOn) {
				if (gameTimer % 10 == 0) {
					if (cookaniTurn == 0) {
						// The sprite frames cycle 0,1,2,3,2,1, one step every 10 frames.
						spr_cookani[0].setVisible(false);
						spr_cookani[1].setVisible(true);
						cookaniTurn = 1;
					} else if (cookaniTurn == 1) {
						spr_cookani[1].setVisible(false);
						spr_cookani[2].setVisible(true);
						cookaniTurn = 2;
					} else if (cookaniTurn == 2) {
						spr_cookani[2].setVisible(false);
						spr_cookani[3].setVisible(true);
						cookaniTurn = 3;
					} else if (cookaniTurn == 3) {
						spr_cookani[3].setVisible(false);
						spr_cookani[2].setVisible(true);
						cookaniTurn = 4;
					} else if (cookaniTurn == 4) {
						spr_cookani[2].setVisible(false);
						spr_cookani[1].setVisible(true);
						cookaniTurn = 5;
					} else if (cookaniTurn == 5) {
						spr_cookani[1].setVisible(false);
						spr_cookani[0].setVisible(true);
						cookaniTurn = 0;
					}
				}

				// Fraction of cooking time left. The full time is 60 * (2 / grade) frames. At
				// grade 2 that is 60 frames, so a cookTimer of 30 gives 0.5 and the gauge is drawn
				// at half width.
				float cgdx = cuttingboard.cookTimer
						/ (60 * (2f / grade[0].grade));
				spr_cookguage.setScaleX(1f - cgdx);
				if ((--cuttingboard.cookTimer) <= 0) {
					cuttingboard.cookTimer = 0;
					cuttingboard.cookOn = false;
					spr_cookguage.setVisible(false);
					spr_cookani[0].setVisible(false);
					spr_cookani[1].setVisible(false);
					spr_cookani[2].setVisible(false);
					spr_cookani[3].setVisible(false);
					int ckres = getCookingResult();
					int kk;
					if (ckres >= 0) {
						kk = getEmptyDish();
						// When no free dish slot exists, the cooked result is lost. rawCount is
						// still cleared below either way.
						if (kk >= 0) {
							dish[kk].on = true;
							dish[kk].type = ckres;
							dish[kk].state = 1;
							dish[kk].x = 19;
							dish[kk].y = 209;
							// Dish types start at 1, while region indices start at 0.
							dish[kk].LoadSpr(mDishRegion[(dish[kk].type - 1)],
									mEngine);
							if (config.soundOn) {
								mCook1.play();
							}
						}
					} else {
						kk = getEmptyDish();
						if (kk >= 0) {
							dish[kk].on = true;
							dish[kk].type = ckres;
							dish[kk].state = 1;
							dish[kk].x = 19;
							dish[kk].y = 209;
							dish[kk].LoadSpr(mEDishRegion[8], mEngine);
						}
					}
					cuttingboard.rawCount = 0;
				}
			}

			if (grade[4].grade == 1) {
				i = 4;
			} else if (grade[4].grade == 2) {
				i = 3;
			} else if (grade[4].grade == 3) {
				i = 2;
			}

			// i holds the frames per dish move: 4 at grade 1, 3 at grade 2, 2 at grade 3. Any
			// other grade[4] value leaves i at 4 from the message loop above, because that loop
			// always exits with i == 10 only when it runs, so keep grade[4] within 1..3.
			if (gameTimer % i == 0) {
				for (i = 0; i < 30; i++) {
					if (dish[i].on) {
						if (dish[i].state == 1) {
							// Each move goes 1.4 px right and 0.7 px up. About 232 moves cover x
							// from 19 to 343.
							dish[i].x += 1.4f;
							dish[i].y -= 0.7f;
							dish[i].spr.setPosition(dish[i].x, dish[i].y);

							if (dish[i].x >= 343f) {
								// Failed dishes and drinks that reach the end of the rail are
								// discarded. Food loops back to the start at (19, 209).
								if (dish[i].type == -1 || dish[i].type == 16
										|| dish[i].type == 17
										|| dish[i].type == 18) {
									dish[i].on = false;
									dish[i].RemoveSpr(mEngine);
								} else {
									dish[i].x = 19f;
									dish[i].y = 209f;
								}
							}
						}
					}
				}
			}

			// The rail animation loops over 45 frames, 15 frames per sprite.
			if (gameTimer % 45 < 15) {
				spr_rail[0].setVisible(true);
				spr_rail[1].setVisible(false);
				spr_rail[2].setVisible(false);
			} else if (gameTimer % 45 < 30) {
				spr_rail[0].setVisible(false);
				spr_rail[1].setVisible(true);
				spr_rail[2].setVisible(false);
			} else {
				spr_rail[0].setVisible(false);
				spr_rail[1].setVisible(false);
				spr_rail[2].setVisible(true);
			}

			for (i = 0; i < 5; i++) {
				if (table[i].on) {
					if (!table[i].guestOn) {
						// Guests only arrive while at least 300 frames of play time remain.
						if (playTimer >= 300) {
							if ((--table[i].guestEnterTimer) <= 0) {
								// During the tutorial only table 2 may seat a guest. That guest
								// always orders dish 1.
								if (!tutorialOn || (tutorialOn && i == 2)) {
									int j;
									if (config.soundOn)
										mGuest.play();
									table[i].guestOn = true;
									table[i].guestType = (RAND(6) + 1);
									for (j = 0; j < 9; j++) {
										table[i].spr_guest[j] = new Sprite(
												214 - (i * 47), (i * 24) - 12,
												mGuestRegion[table[i].guestType - 1][j]);
										mEngine.getScene().getLayer(8)
												.addEntity(table[i].spr_guest[j]);
									}
									table[i].guestState = 1;
									table[i].guestWantCook = getMenu(0);
									table[i].guestWaitTimer = MAX_GUESTWAITTIMER;
									table[i].guestActTimer = RAND(600);
									table[i].guestActNum = 1;
									table[i].guestActTurn = 1;

									table[i].eatMoney = 0;

									if (tutorialOn) {
										table[i].guestWantCook = 1;
									}

									table[i].saladOk = false;
									table[i].comboOn = false;
									table[i].comboCount = 0;
									table[i].eatCount = 0;

									if (i == 2) {
										table[i].spr_talkbox = new Sprite(273
												- (i * 47), (i * 24) + 0,
												mTalkboxRegion[1]);
										mEngine.getScene().getLayer(9)
												.addEntity(table[i].spr_talkbox);
									} else {
										table[i].spr_talkbox = new Sprite(226
												- (i * 47), (i * 24) - 24,
												mTalkboxRegion[0]);
										mEngine.getScene().getLayer(9)
												.addEntity(table[i].spr_talkbox);
									}

									if (i == 2) {
										table[i].spr_wantcook = new Sprite(278
												- (i * 47), (i * 24) + 4,
												mDishRegion[(table[i].guestWantCook - 1)]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_wantcook);
									} else {
										table[i].spr_wantcook = new Sprite(231
												- (i * 47), (i * 24) - 20,
												mDishRegion[(table[i].guestWantCook - 1)]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_wantcook);
									}

									if (i == 2) {
										table[i].spr_timer[0] = new Sprite(
												290 - (i * 47) + 32, (i * 24)
														+ 8, mTimerRegion[0]);
										mEngine.getScene().getLayer(11)
												.addEntity(table[i].spr_timer[0]);
										table[i].spr_imoticon[0] = new Sprite(
												284 - (i * 47) + 32,
												(i * 24) + 3, mImoticonRegion[0]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_imoticon[0]);
									} else {
										table[i].spr_timer[0] = new Sprite(
												245 - (i * 47) + 32, (i * 24)
														- 16, mTimerRegion[0]);
										mEngine.getScene().getLayer(11)
												.addEntity(table[i].spr_timer[0]);
										table[i].spr_imoticon[0] = new Sprite(
												239 - (i * 47) + 32,
												(i * 24) - 21, mImoticonRegion[0]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_imoticon[0]);
									}

									if (i == 2) {
										table[i].spr_timer[1] = new Sprite(
												290 - (i * 47) + 32, (i * 24)
														+ 8, mTimerRegion[1]);
										mEngine.getScene().getLayer(11)
												.addEntity(table[i].spr_timer[1]);
										table[i].spr_imoticon[1] = new Sprite(
												284 - (i * 47) + 32,
												(i * 24) + 3, mImoticonRegion[1]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_imoticon[1]);
									} else {
										table[i].spr_timer[1] = new Sprite(
												245 - (i * 47) + 32, (i * 24)
														- 16, mTimerRegion[1]);
										mEngine.getScene().getLayer(11)
												.addEntity(table[i].spr_timer[1]);
										table[i].spr_imoticon[1] = new Sprite(
												239 - (i * 47) + 32,
												(i * 24) - 21, mImoticonRegion[1]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_imoticon[1]);
									}

									if (table[i].guestWaitTimer >= (MAX_GUESTWAITTIMER / 2)) {
										table[i].spr_timer[0].setVisible(true);
										table[i].spr_imoticon[0].setVisible(true);
										table[i].spr_timer[1].setVisible(false);
										table[i].spr_imoticon[1].setVisible(false);
									} else {
										table[i].spr_timer[0].setVisible(false);
										table[i].spr_imoticon[0]
												.setVisible(false);
										table[i].spr_timer[1].setVisible(true);
										table[i].spr_imoticon[1]
												.setVisible(true);
									}

									table[i].spr_timer[0].setScaleCenter(0, 18);
									table[i].spr_timer[1].setScaleCenter(0, 18);

									// Drink requests appear about 30% of the time, and only while
									// the liquor event is active. saladType 16..18 selects the
									// icon.
									if (RAND(100) >= 70 && liquorOn) {
										table[i].saladType = ((RAND(3)) + 16);
										if (table[i].saladType == 17) {
											table[i].spr_salad[0] = new Sprite(
													264 - (i * 47) - 30,
													(i * 24) + 0 + 90 - 72,
													mLiqIconRegion[1]);
											table[i].spr_salad[0]
													.setPosition(
															264
																	- (i * 47)
																	- 15
																	- table[i].spr_salad[0]
																			.getWidth()
																	/ 2f,
															(i * 24)
																	+ 0
																	+ 97
																	- 72
																	- table[i].spr_salad[0]
																			.getHeight()
																	/ 2f);
											mEngine.getScene().getLayer(12)
													.addEntity(
															table[i].spr_salad[0]);
										} else if (table[i].saladType == 16) {
											table[i].spr_salad[0] = new Sprite(
													264 - (i * 47) - 30,
													(i * 24) + 0 + 90 - 72,
													mLiqIconRegion[0]);
											table[i].spr_salad[0]
													.setPosition(
															264
																	- (i * 47)
																	- 15
																	- table[i].spr_salad[0]
																			.getWidth()
																	/ 2f,
															(i * 24)
																	+ 0
																	+ 97
																	- 72
																	- table[i].spr_salad[0]
																			.getHeight()
																	/ 2f);
											mEngine.getScene().getLayer(12)
													.addEntity(
															table[i].spr_salad[0]);
										} else if (table[i].saladType == 18) {
											table[i].spr_salad[0] = new Sprite(
													264 - (i * 47) - 30,
													(i * 24) + 0 + 90 - 72,
													mLiqIconRegion[2]);
											table[i].spr_salad[0]
													.setPosition(
															264
																	- (i * 47)
																	- 15
																	- table[i].spr_salad[0]
																			.getWidth()
																	/ 2f,
															(i * 24)
																	+ 0
																	+ 97
																	- 72
																	- table[i].spr_salad[0]
																			.getHeight()
																	/ 2f);
											mEngine.getScene().getLayer(12)
													.addEntity(
															table[i].spr_salad[0]);
										}
										for (j = 1; j < 5; j++) {
											table[i].spr_salad[j] = new Sprite(
													256 - (i * 47) - 30,
													(i * 24) - 13 + 90 - 72,
													mIconEffectRegion[j - 1]);
											table[i].spr_salad[j]
													.setPosition(
															264
																	- (i * 47)
																	- 15
																	- table[i].spr_salad[j]
																			.getWidth()
																	/ 2f,
															(i * 24)
																	+ 0
																	+ 97
																	- 72
																	- table[i].spr_salad[j]
																			.getHeight()
																	/ 2f);
											mEngine.getScene().getLayer(12)
													.addEntity(
															table[i].spr_salad[j]);
											table[i].spr_salad[j]
													.setVisible(false);
										}
									} else {
										table[i].saladType = 0;
									}
									table[i].saladTimer = 600;

									if (tutorialOn) {
										tutorPause = true;
										tutorTurn = 2;
										spr_tutor
												.setPosition(
														198f
																- spr_tutor
																		.getWidth()
																/ 2f,
														63f
																- spr_tutor
																		.getHeight()
																/ 2f);
										spr_tutor.setVisible(true);
										spr_tclick[0]
												.setPosition(
														447f
																- spr_tclick[0]
																		.getWidth()
																/ 2f,
														87f
																- spr_tclick[0]
																		.getHeight()
																/ 2f);
										spr_tclick[0].setVisible(true);

										// This loop reuses i, the table index. It exits with i ==
										// 4, so the outer table loop ends after this pass and
										// tables 3 and 4 are not processed on this frame.
										for (i = 0; i < 4; i++) {
											mEngine.getScene().getLayer(27)
													.removeEntity(tutor_TXT[i]);
											tutor_TXT[i] = null;
										}

										setTutorText(0,
												"Here is your first customer.");
										setTutorText(1,
												"He is ordering Gim-Chobap.");
										setTutorText(2,
												"To find out the Gim-Chobap's ingredients,");
										setTutorText(3,
												"click the 'RECIPE' button.");

										spr_tutorpan[0].setVisible(true);
										spr_tutorpan[1].setVisible(true);
										spr_tutorpan[2].setVisible(true);
										spr_tutorpan[3].setVisible(true);
									}
								}
							}
						}
					} else {
						if (table[i].saladType != 0 && (!table[i].saladOk)) {
							if (gameTimer % 5 == 0) {
								int j = checkWantLiquor(i, table[i].saladType);
								if (j >= 0) {
									table[i].saladOk = true;
									table[i].saladTimer = 32;
									table[i].spr_cheer.setVisible(true);
									table[i].cheerTimer = 60;

									if (config.soundOn)
										mLiquor.play();

									// comboCount indexes spr_tag, and a drink can add 2 tags at
									// once. The tag array must hold every tag a guest can collect.
									table[i].spr_tag[table[i].comboCount] = new Sprite(
											272 - (i * 47)
													+ (table[i].comboCount * 5),
											(i * 24) + 8
													- (table[i].comboCount * 3)
													+ 72, mTagRegion);
									mEngine.getScene().getLayer(12)
											.addEntity(
													table[i].spr_tag[table[i].comboCount]);
									table[i].comboCount++;
									table[i].eatMoney++;
									earnMoney++;
									eatDishCount[7]++;

									if (RAND(100) < 40) {
										table[i].spr_tag[table[i].comboCount] = new Sprite(
												272 - (i * 47)
														+ (table[i].comboCount * 5),
												(i * 24)
														+ 8
														- (table[i].comboCount * 3)
														+ 72, mTagRegion);
										mEngine.getScene().getLayer(12)
												.addEntity(
														table[i].spr_tag[table[i].comboCount]);
										table[i].comboCount++;
										table[i].eatMoney++;
										earnMoney++;
										eatDishCount[7]++;
									}

									table[i].comboOn = true;
									if (config.soundOn)
										mGreat.play();

									table[i].guestWaitTimer = MAX_GUESTWAITTIMER;
									if (table[i].guestState == 1) {
										table[i].spr_timer[0].setVisible(true);
										table[i].spr_timer[1].setVisible(false);
										table[i].spr_timer[0].setScaleY(1f);
										table[i].spr_timer[1].setScaleY(1f);
										table[i].spr_imoticon[0]
												.setVisible(true);
										table[i].spr_imoticon[1]
												.setVisible(false);
									}
									// j comes from checkWantLiquor and is used as a dish index.
									// The served drink dish is consumed here.
									dish[j].on = false;
									dish[j].RemoveSpr(mEngine);
								}
							}
						}

						if (table[i].saladOk && table[i].saladTimer > 0) {
							table[i].spr_salad[0].setVisible(false);
							table[i].spr_salad[1].setVisible(false);
							table[i].spr_salad[2].setVisible(false);
							table[i].spr_salad[3].setVisible(false);
							table[i].spr_salad[4].setVisible(false);
							if ((--table[i].saladTimer) <= 0) {
								table[i].saladTimer = 0;
							} else {
								if (table[i].saladTimer > 24) {
									table[i].spr_salad[1].setVisible(true);
								} else if (table[i].saladTimer > 16) {
									table[i].spr_salad[2].setVisible(true);
								} else if (table[i].saladTimer > 8) {
									table[i].spr_salad[3].setVisible(true);
								} else {
									table[i].spr_salad[4].setVisible(true);
								}
							}
						}

						if (table[i].spr_cheer.isVisible()) {
							table[i].spr_cheer
									.setPosition(
											249 - (i * 47)
													- table[i].spr_cheer
															.getWidth() / 2f,
											(i * 24)
													+ 13
													- ((90 - table[i].cheerTimer) / 2)
													- table[i].spr_cheer
															.getHeight() / 2f);

							if ((--table[i].cheerTimer) <= 0) {
								table[i].spr_cheer
										.setPosition(249
												- (i * 47)
												- table[i].spr_cheer.getWidth()
												/ 2f, (i * 24) + 13
												- table[i].spr_cheer
														.getHeight() / 2f);
								table[i].spr_cheer.setVisible(false);
							}
						}

						if (table[i].guestState == 1) {
							if (table[i].guestWaitTimer >= (MAX_GUESTWAITTIMER / 2)) {
								float nowgwtimer = table[i].guestWaitTimer
										- (MAX_GUESTWAITTIMER / 2f);
								float mgwtimer = MAX_GUESTWAITTIMER / 2f;
								float titk = nowgwtimer / mgwtimer;
								table[i].spr_timer[0].setScaleY(titk);

								if ((--table[i].guestActTimer) <= 0) {
									if (table[i].guestActTurn == 1) {
										table[i].guestActTimer = 15;
										table[i].guestActTurn = 2;
										table[i].guestActNum = 1;
									} else if (table[i].guestActTurn == 2) {
										table[i].guestActTimer = RAND(480) + 120;
										table[i].guestActTurn = 1;
										table[i].guestActNum = 0;
									}
									table[i].renewSprGuest();
								}
							} else {
								float nowgwtimer = table[i].guestWaitTimer;
								float mgwtimer = MAX_GUESTWAITTIMER / 2f;
								float titk = nowgwtimer / mgwtimer;
								table[i].spr_timer[1].setScaleY(titk);

								if ((--table[i].guestActTimer) <= 0) {
									if (table[i].guestActTurn == 1) {
										table[i].guestActTimer = 20;
										table[i].guestActTurn = 2;
										table[i].guestActNum = 3;
									} else if (table[i].guestActTurn == 2) {
										table[i].guestActTimer = RAND(480) + 120;
										table[i].guestActTurn = 1;
										table[i].guestActNum = 0;
									}
									table[i].renewSprGuest();
								}
							}

							int j = -1;
							// A dish is accepted only after the guest has waited at least 20
							// frames. This keeps a dish already at the table from being taken on
							// the arrival frame.
							if (table[i].guestWaitTimer <= MAX_GUESTWAITTIMER - 20) {
								j = checkWantCook(i, table[i].guestWantCook);
							}

							if (j >= 0) {
								// Types 16 to 18 are drinks and -1 is a failed dish. Only types up
								// to 15 count as food, and only food starts eating.
								if (dish[j].type <= 15) {
									table[i].guestState = 2;
									table[i].guestActNum = 4;
									table[i].guestActTurn = 1;
									table[i].guestActTimer = 7;
									table[i].renewSprGuest();

									dish[j].state = 2;
									dish[j].spr.setPosition((274 - (i * 47)),
											(i * 24) + 52);

									if (grade[6].grade == 1
											|| grade[6].grade == 2) {
										table[i].guestEatingTimer = 420;
									} else if (grade[6].grade == 3) {
										table[i].guestEatingTimer = 360;
									} else if (grade[6].grade == 4) {
										table[i].guestEatingTimer = 300;
									} else if (grade[6].grade == 5) {
										table[i].guestEatingTimer = 240;
									}
									table[i].guestEatDishNum = j;

									// Serving in the first half of the wait earns a combo tag.
									// comboOn later lets the guest order again and pays one extra
									// unit.
									if (table[i].guestWaitTimer >= (MAX_GUESTWAITTIMER / 2)) {
										table[i].spr_tag[table[i].comboCount] = new Sprite(
												272 - (i * 47)
														+ (table[i].comboCount * 5),
												(i * 24)
														+ 8
														- (table[i].comboCount * 3)
														+ 72, mTagRegion);
										mEngine.getScene()
												.getLayer(12)
												.addEntity(
														table[i].spr_tag[table[i].comboCount]);
										table[i].comboOn = true;
										table[i].comboCount++;
										table[i].eatCount++;

										table[i].spr_combo.setVisible(true);
										table[i].comboTimer = 90;

										if (config.soundOn)
											mGreat.play();
									}
									table[i].removeSprTalkbox(mEngine);
									table[i].removeSprWantcook(mEngine);
									table[i].spr_timer[0].setVisible(false);
									table[i].spr_timer[1].setVisible(false);
									table[i].spr_imoticon[0].setVisible(false);
									table[i].spr_imoticon[1].setVisible(false);
								}
							} else {
								// The exact equality fires only on the frame the wait crosses its
								// halfway point. That frame swaps in the second timer and face
								// sprites and makes the guest react after 3 frames.
								if (table[i].guestWaitTimer == (MAX_GUESTWAITTIMER / 2)) {
									table[i].spr_timer[0].setVisible(false);
									table[i].spr_timer[1].setVisible(true);
									table[i].spr_timer[1].setScaleY(1f);
									table[i].spr_imoticon[0].setVisible(false);
									table[i].spr_imoticon[1].setVisible(true);
									table[i].guestActTimer = 3;
									table[i].guestActTurn = 1;
								}

								if ((--table[i].guestWaitTimer) <= 0) {
									table[i].guestWaitTimer = 0;
									table[i].guestOn = false;
									// The next guest arrives after 180, 240, 300 or 360 frames.
									table[i].guestEnterTimer = RAND(4) * 60
											+ 180;

									int k;
									for (k = 0; k < 9; k++) {
										table[i].removeSprGuest(mEngine, k);
									}
									table[i].removeSprImoticon(mEngine, 0);
									table[i].removeSprImoticon(mEngine, 1);
									table[i].removeSprTalkbox(mEngine);
									table[i].removeSprTimer(mEngine, 0);
									table[i].removeSprTimer(mEngine, 1);
									table[i].removeSprWantcook(mEngine);
									for (k = 0; k < table[i].comboCount; k++) {
										table[i].removeSprTag(mEngine, k);
									}
									if (table[i].saladType != 0) {
										for (k = 0; k < 5; k++) {
											table[i].removeSprSalad(mEngine, k);
										}
									}
								}
							}
						} else if (table[i].guestState == 2) {
							if ((--table[i].guestActTimer) <= 0) {
								if (table[i].guestEatingTimer > 5) {
									if (table[i].guestActTurn == 1) {
										table[i].guestActTurn = 2;
										table[i].guestActNum = 5;
									} else if (table[i].guestActTurn == 2) {
										table[i].guestActTurn = 3;
										table[i].guestActNum = 6;
									} else if (table[i].guestActTurn == 3) {
										table[i].guestActTurn = 4;
										table[i].guestActNum = 7;
									} else if (table[i].guestActTurn == 4) {
										table[i].guestActTurn = 5;
										table[i].guestActNum = 8;
									} else if (table[i].guestActTurn == 5) {
										table[i].guestActTurn = 6;
										table[i].guestActNum = 7;
									} else if (table[i].guestActTurn == 6) {
										table[i].guestActTurn = 7;
										table[i].guestActNum = 8;
									} else if (table[i].guestActTurn == 7) {
										table[i].guestActTurn = 1;
										table[i].guestActNum = 4;
									}
									table[i].guestActTimer = 7;
									table[i].renewSprGuest();
								}
							}

							if (table[i].spr_combo.isVisible()) {
								table[i].spr_combo
										.setPosition(
												249 - (table[i].spr_combo
														.getWidth() / 2f)
														- (i * 47),
												(13 - (table[i].spr_combo
														.getHeight() / 2f))
														+ (i * 24)
														- ((90 - table[i].comboTimer) / 2));
								if ((--table[i].comboTimer) <= 0) {
									table[i].spr_combo
											.setPosition(
													249 - (table[i].spr_combo
															.getWidth() / 2f)
															- (i * 47),
													(13 - (table[i].spr_combo
															.getHeight() / 2f))
															+ (i * 24));
									table[i].spr_combo.setVisible(false);
								}
							}

							if ((--table[i].guestEatingTimer) <= 0) {
								// The price grade is also used as an index into eatDishCount. Slot
								// 7 collects combo and drink bonuses, so grades must stay within
								// 0..6.
								table[i].eatMoney += 1 + getDishPriceGrade(table[i].guestWantCook);
								earnMoney += 1 + getDishPriceGrade(table[i].guestWantCook);
								eatDishCount[getDishPriceGrade(table[i].guestWantCook)]++;

								if (table[i].comboOn) {
									table[i].eatMoney++;
									earnMoney++;
									eatDishCount[7]++;
								}

								dish[table[i].guestEatDishNum].on = false;
								dish[table[i].guestEatDishNum].RemoveSpr(mEngine);
								table[i].guestActNum = 0;
								table[i].guestActTurn = 0;
								table[i].renewSprGuest();

								// The guest leaves when no combo was earned, after 3 combo meals,
								// or once time is up. Otherwise a new order is taken, using
								// comboCount to pick the menu.
								if ((!table[i].comboOn)
										|| table[i].eatCount >= 3
										|| playTimer <= 0) {
									table[i].guestOn = false;
									table[i].guestEnterTimer = RAND(4) * 60
											+ 180;

									int j;
									for (j = 0; j < 9; j++) {
										table[i].removeSprGuest(mEngine, j);
									}
									table[i].removeSprTimer(mEngine, 0);
									table[i].removeSprTimer(mEngine, 1);
									table[i].removeSprImoticon(mEngine, 0);
									table[i].removeSprImoticon(mEngine, 1);

									for (j = 0; j < table[i].comboCount; j++) {
										table[i].removeSprTag(mEngine, j);
									}

									if (table[i].saladType != 0) {
										for (j = 0; j < 5; j++) {
											table[i].removeSprSalad(mEngine, j);
										}
									}

									int msgX = 266 - (i * 47);
									int msgY = 35 + (i * 24);
									setNewMessage(1, msgX, msgY, table[i].eatMoney);
									if (config.soundOn)
										mIncome.play();
								} else {
									table[i].guestState = 1;
									table[i].guestWantCook = getMenu(table[i].comboCount);
									table[i].guestWaitTimer = MAX_GUESTWAITTIMER;
									table[i].comboOn = false;

									if (i == 2) {
										table[i].spr_talkbox = new Sprite(273
												- (i * 47), (i * 24) + 0,
												mTalkboxRegion[1]);
										mEngine.getScene().getLayer(9)
												.addEntity(table[i].spr_talkbox);
									} else {
										table[i].spr_talkbox = new Sprite(226
												- (i * 47), (i * 24) - 24,
												mTalkboxRegion[0]);
										mEngine.getScene().getLayer(9)
												.addEntity(table[i].spr_talkbox);
									}

									if (i == 2) {
										table[i].spr_wantcook = new Sprite(278
												- (i * 47), (i * 24) + 4,
												mDishRegion[(table[i].guestWantCook - 1)]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_wantcook);
									} else {
										table[i].spr_wantcook = new Sprite(231
												- (i * 47), (i * 24) - 20,
												mDishRegion[(table[i].guestWantCook - 1)]);
										mEngine.getScene().getLayer(10)
												.addEntity(table[i].spr_wantcook);
									}

									table[i].spr_timer[0].setVisible(true);
									table[i].spr_timer[0].setScaleY(1f);
									table[i].spr_timer[1].setVisible(false);
									table[i].spr_imoticon[0].setVisible(true);
									table[i].spr_imoticon[1].setVisible(false);
								}
							}
						}
					}
				}
			}

			for (i = 0; i < 9; i++) {
				if (rawmaterial[i].buyOn) {
					if ((--rawmaterial[i].buyTimer) <= 0) {
						if (config.soundOn)
							mArrive.play();

						int j;
						for (j = 0; j < 12; j++) {
							rawmaterial[i].spr_each[j].setVisible(false);
						}
						rawmaterial[i].buyOn = false;

						// Each delivery adds the base count plus 2 per grade above 1. Only the
						// first 12 units get an icon.
						rawmaterial[i].count += def_rawcount[i] + ((grade[2].grade - 1) * 2);
						rawmaterial[i].spr_tbar.setVisible(false);
						rawmaterial[i].spr_tcar.setVisible(false);

						if ((--buyCount) < 0) {
							buyCount = 0;
						}

						rawmaterial[i].c_txt[0].setText(""
								+ rawmaterial[i].count);
						rawmaterial[i].c_txt[1].setText(""
								+ rawmaterial[i].count);

						for (j = 0; j < rawmaterial[i].count; j++) {
							if (j >= 12)
								break;
							rawmaterial[i].spr_each[j].setVisible(true);
						}
					} else {
						// Fraction of delivery time left. The full time is 60 * (10 / grade)
						// frames. At grade 2 that is 300 frames, so a buyTimer of 150 puts the
						// cart 17 px along its 34 px track.
						float hhdd = rawmaterial[i].buyTimer
								/ (60f * (10f / grade[1].grade));
						rawmaterial[i].spr_tcar.setPosition(
								8 + (i * 52) + 34f * (1f - hhdd), 284);
					}
				}
			}

			String temps;

			if (tutorialOn) {
				if (tutorTurn == 5) {
					// Once the tutorial finishes and playTimer reaches 1380, normal play resumes.
					// The other tables then get staggered arrival times.
					if (playTimer <= 1380) {
						tutorialOn = false;
						tutorPause = false;

						spr_tutor.setVisible(false);
						tutor_TXT[0].setVisible(false);
						tutor_TXT[1].setVisible(false);
						tutor_TXT[2].setVisible(false);
						tutor_TXT[3].setVisible(false);

						spr_tutorpan[0].setVisible(false);
						spr_tutorpan[1].setVisible(false);
						spr_tutorpan[2].setVisible(false);
						spr_tutorpan[3].setVisible(false);

						table[0].guestEnterTimer = 120;
						table[1].guestEnterTimer = 240;
					}
				}
			}

			if (playTimer <= 300) {
				if (playTimer % 60 == 59) {
					if (config.soundOn)mTick.play();
				}
			}

			// playTimer stays at 0 until every guest is gone. Only then does the day end, which
			// happens once, because gameClear returns early on later frames.
			if ((--playTimer) <= 0) {
				playTimer = 0;
				if (NoWaitingGuest()) {
					gameClear = true;
					gameClearTimer = 0;
					spr_respan.setVisible(true);

					for (i = 0; i < 8; i++) {
						temps = "x " + eatDishCount[i];
						mEngine.getScene().getLayer(25)
								.removeEntity(dishcnt_TXT[i]);
						dishcnt_TXT[i] = null;
						dishcnt_TXT[i] = new Text(220 + (i % 2) * 90,
								adadj + 78 + (i / 2) * 30, mChgFont, temps);
						dishcnt_TXT[i].setColor(0f, 0f, 0f);
						mEngine.getScene().getLayer(25)
								.addEntity(dishcnt_TXT[i]);
						dishcnt_TXT[i].setVisible(false);
					}

					temps = "x " + rawbuycount;
					mEngine.getScene().getLayer(25).removeEntity(buy_TXT);
					buy_TXT = null;
					buy_TXT = new Text(260, adadj + 203, mChgFont, temps);
					buy_TXT.setColor(1f, 0f, 0f);
					mEngine.getScene().getLayer(25).addEntity(buy_TXT);
					buy_TXT.setVisible(false);

					record.totalMoney += earnMoney;

					// Five copies are offset by 1 px around the same centre, with the last drawn
					// white. This draws outlined text; the other two text loops work the same way.
					for (i = 0; i < 5; i++) {
						mEngine.getScene().getLayer(26)
								.removeEntity(resMoney_TXT[i]);
						resMoney_TXT[i] = null;
						resMoney_TXT[i] = new Text(230, 247, mChgFont, earnMoney
								+ ".00");
						resMoney_TXT[i].setColor(0f, 0f, 0f);
						mEngine.getScene().getLayer(26)
								.addEntity(resMoney_TXT[i]);
						resMoney_TXT[i].setVisible(false);
					}
					resMoney_TXT[0].setPosition(229 - resMoney_TXT[0].getWidth()
							/ 2f, adadj + 247 - resMoney_TXT[0].getHeight() / 2f);
					resMoney_TXT[1].setPosition(231 - resMoney_TXT[1].getWidth()
							/ 2f, adadj + 247 - resMoney_TXT[1].getHeight() / 2f);
					resMoney_TXT[2].setPosition(230 - resMoney_TXT[2].getWidth()
							/ 2f, adadj + 246 - resMoney_TXT[2].getHeight() / 2f);
					resMoney_TXT[3].setPosition(230 - resMoney_TXT[3].getWidth()
							/ 2f, adadj + 248 - resMoney_TXT[3].getHeight() / 2f);
					resMoney_TXT[4].setPosition(230 - resMoney_TXT[4].getWidth()
							/ 2f, adadj + 247 - resMoney_TXT[4].getHeight() / 2f);
					resMoney_TXT[4].setColor(1f, 1f, 1f);

					for (i = 0; i < 5; i++) {
						mEngine.getScene().getLayer(26)
								.removeEntity(resMission_txt[i]);
						resMission_txt[i] = null;
						resMission_txt[i] = new Text(238, 273, mChgFont,
								record.missionMoney + ".00");
						resMission_txt[i].setColor(0f, 0f, 0f);
						mEngine.getScene().getLayer(26)
								.addEntity(resMission_txt[i]);
						resMission_txt[i].setVisible(false);
					}
					resMission_txt[0].setPosition(
							237 - resMission_txt[0].getWidth() / 2f,
							adadj + 273 - resMission_txt[0].getHeight() / 2f);
					resMission_txt[1].setPosition(
							239 - resMission_txt[1].getWidth() / 2f,
							adadj + 273 - resMission_txt[1].getHeight() / 2f);
					resMission_txt[2].setPosition(
							238 - resMission_txt[2].getWidth() / 2f,
							adadj + 272 - resMission_txt[2].getHeight() / 2f);
					resMission_txt[3].setPosition(
							238 - resMission_txt[3].getWidth() / 2f,
							adadj + 274 - resMission_txt[3].getHeight() / 2f);
					resMission_txt[4].setPosition(
							238 - resMission_txt[4].getWidth() / 2f,
							adadj + 273 - resMission_txt[4].getHeight() / 2f);
					resMission_txt[4].setColor(1f, 1f, 1f);

					if (config.soundOn)mBGM.pause();

					// Meeting the mission adds half the mission to totalMoney as a bonus. Missing
					// it subtracts that same half, so the amount can go below the day's earnings.
					if (earnMoney >= record.missionMoney) {
						if (config.soundOn)mSuccess.play();

						record.totalMoney += (record.missionMoney / 2);

						spr_ftbonus = new Sprite(289, adadj + 240, mFTBonusRegion);
						mEngine.getScene().getLayer(25).addEntity(spr_ftbonus);

						for (i = 0; i < 5; i++) {
							mEngine.getScene().getLayer(26)
									.removeEntity(resBonus_txt[i]);
							resBonus_txt[i] = null;
							resBonus_txt[i] = new Text(315, 275, mChgFont,
									(record.missionMoney / 2) + ".00");
							resBonus_txt[i].setColor(0f, 0f, 0f);
							mEngine.getScene().getLayer(26)
									.addEntity(resBonus_txt[i]);
							resBonus_txt[i].setVisible(false);
						}
						resBonus_txt[0].setPosition(314
								- resBonus_txt[0].getWidth() / 2f,
								adadj + 275 - resBonus_txt[0].getHeight() / 2f);
						resBonus_txt[1].setPosition(316
								- resBonus_txt[1].getWidth() / 2f,
								adadj + 275 - resBonus_txt[1].getHeight() / 2f);
						resBonus_txt[2].setPosition(315
								- resBonus_txt[2].getWidth() / 2f,
								adadj + 274 - resBonus_txt[2].getHeight() / 2f);
						resBonus_txt[3].setPosition(315
								- resBonus_txt[3].getWidth() / 2f,
								adadj + 276 - resBonus_txt[3].getHeight() / 2f);
						resBonus_txt[4].setPosition(315
								- resBonus_txt[4].getWidth() / 2f,
								adadj + 275 - resBonus_txt[4].getHeight() / 2f);
						resBonus_txt[4].setColor(1f, 1f, 1f);
					} else {
						if (config.soundOn)mFailed.play();

						record.totalMoney -= (record.missionMoney / 2);

						spr_ftbonus = new Sprite(286, adadj + 238,
								mFTPenaltyRegion);
						mEngine.getScene().getLayer(25).addEntity(spr_ftbonus);

						for (i = 0; i < 5; i++) {
							mEngine.getScene().getLayer(26)
									.removeEntity(resBonus_txt[i]);
							resBonus_txt[i] = null;
							resBonus_txt[i] = new Text(315, 275, mChgFont,
									(record.missionMoney / 2) + ".00");
							resBonus_txt[i].setColor(0f, 0f, 0f);
							mEngine.getScene().getLayer(26)
									.addEntity(resBonus_txt[i]);
							resBonus_txt[i].setVisible(false);
						}
						resBonus_txt[0].setPosition(314
								- resBonus_txt[0].getWidth() / 2f,
								adadj + 275 - resBonus_txt[0].getHeight() / 2f);
						resBonus_txt[1].setPosition(316
								- resBonus_txt[1].getWidth() / 2f,
								adadj + 275 - resBonus_txt[1].getHeight() / 2f);
						resBonus_txt[2].setPosition(315
								- resBonus_txt[2].getWidth() / 2f,
								adadj + 274 - resBonus_txt[2].getHeight() / 2f);
						resBonus_txt[3].setPosition(315
								- resBonus_txt[3].getWidth() / 2f,
								adadj + 276 - resBonus_txt[3].getHeight() / 2f);
						resBonus_txt[4].setPosition(315
								- resBonus_txt[4].getWidth() / 2f,
								adadj + 275 - resBonus_txt[4].getHeight() / 2f);
						resBonus_txt[4].setColor(1f, 1f, 1f);
					}
				}
			}

			if (faceTimer > 0) {
				if ((--faceTimer) <= 0) {
					faceTimer = 0;
					spr_face[0].setVisible(false);
					spr_face[1].setVisible(false);
				}
			}

			if (liquorOn) {
				if (liquorState == 1) {
					if ((--liquorTimer) <= 0) {
						spr_liqBar.setVisible(false);
						spr_liqBox.setVisible(false);
						liquorTimer = 0;
						liquorState = 2;
						// About 80% of the time a drink type from 16 to 18 is chosen; the rest is
						// a failure, shown as liqFail.
						if (RAND(100) < 80)
							liquorType = RAND(3) + 16;
						else
							liquorType = 0;

						if (liquorType == 0) {
							spr_liqFail.setVisible(true);
						} else {
							mEngine.getScene().getLayer(20)
									.removeEntity(spr_liqMain);
							spr_liqMain = null;
							if (liquorType == 16)
								spr_liqMain = new Sprite(341, 54,
										mLiqBeerRegion);
							else if (liquorType == 17)
								spr_liqMain = new Sprite(341, 54,
										mLiqSakeRegion);
							else if (liquorType == 18)
								spr_liqMain = new Sprite(341, 54,
										mLiqWineRegion);
							mEngine.getScene().getLayer(20)
									.addEntity(spr_liqMain);
						}
					} else {
						// The bar grows from 0 to 50 px over a 600-frame countdown. It is half
						// full when liquorTimer is 300.
						spr_liqBar.setWidth(50f * (600 - liquorTimer) / 600f);
					}
				}
			}

			if (gameTimer % 180 == 0 || gameClear) {
				money_txt[0].setText("$" + earnMoney + ".00");
				money_txt[1].setText("$" + earnMoney + ".00");
			}

			if (gameTimer % 60 == 0) {
				String temps2 = "";
				// playTimer counts frames at 60 per second, so 3600 frames is one minute. 1380
				// frames gives "0:23".
				if ((playTimer % 3600) / 60 < 10) {
					temps2 = (playTimer / 3600) + ":0"
							+ ((playTimer % 3600) / 60);
				} else {
					temps2 = (playTimer / 3600) + ":"
							+ ((playTimer % 3600) / 60);
				}

				for (i = 0; i < 5; i++) {
					timer_TXT[i].setText(temps2);
				}

				// A forced collection runs once per second, from the game step.
				System.gc();
			}

			gameTimer++;
			return GameplayStepReturn;
		}
		return GameplayStepReturn;
	}
}
