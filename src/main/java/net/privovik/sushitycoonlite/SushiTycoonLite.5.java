package net.privovik.sushitycoonlite;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class SushiTycoonLite extends LayoutGameActivity implements
		Scene.IOnSceneTouchListener, Constants {

	int tableCount; // 영업 테이블 수

	Rawmaterials rawmaterial[];

	TableInfo table[];

	UpgradeInfo grade[];

	CuttingBoard cuttingboard;

	Message_Info msgInfo[];

	private ChangeableText money_txt[];

	private Sprite spr_scene;

	private TextureRegion mSceneRegion[] = new TextureRegion[5];

	private Sprite spr_rail[];

	private TextureRegion mRailRegion[] = new TextureRegion[3];

	private Sprite spr_rawBtn[];

	private TextureRegion mRawbtnRegion;

	private Sprite spr_rawdish[];

	private TextureRegion mRawdishRegion;

	private Sprite spr_raws[];

	private TextureRegion mRawsRegion[] = new TextureRegion[9];

	private Sprite spr_edish[];

	private TextureRegion mEDishRegion[] = new TextureRegion[9];

	private Text dishcnt_TXT[];

	private Sprite spr_bottom_frm;

	private TextureRegion mBottomfrmRegion;

	private Sprite spr_ftbuy;

	private TextureRegion mFtbuyRegion;

	private ChangeableText timer_TXT[];

	private Text up_tmoney_TXT[];

	private Text resMoney_TXT[];
	private Text resMission_txt[];
	private Text resBonus_txt[];

	private Text buy_TXT;
	private Sprite spr_buytag;

	private ChangeableText q_up_TXT;
	private Sprite spr_q_buy;
	private Sprite spr_q_upgrade;
	private Sprite spr_respan;
	private Sprite spr_cookani[];
	private Sprite spr_cookguage;
	private Sprite spr_face[];

	private Sprite spr_menupan;
	private Sprite spr_arrowL;
	private Sprite spr_arrowR;

	private Sprite spr_liqMain;
	private Sprite spr_liqBox;
	private Sprite spr_liqBar;

	private Sprite spr_tutor;
	private Sprite spr_tclick[];
	private Sprite spr_tutorpan[];
	private Text tutor_TXT[];

	private TextureRegion mBuytagRegion;
	private TextureRegion mQBuyRegion;
	private TextureRegion mQUpgradeRegion;
	private TextureRegion mRespanRegion;
	private TextureRegion mCookguageRegion;
	private TextureRegion mCookaniRegion[] = new TextureRegion[4];
	private TextureRegion mFaceRegion[] = new TextureRegion[2];

	private TextureRegion mArrowLRegion;
	private TextureRegion mArrowRRegion;

	private TextureRegion mMenupanRegion[] = new TextureRegion[5];

	private TextureRegion mLiqMainRegion;
	private TextureRegion mLiqBoxRegion;
	private TextureRegion mLiqBarRegion;
	private TextureRegion mLiqFailRegion;

	private TextureRegion mTutorcircleRegion;
	private TextureRegion mFTClickRegion;
	private TextureRegion mTutorpanRegion;

	private TextureRegion mTableRegion[] = new TextureRegion[5];

	private TextureRegion mEachRegion[];
	private TextureRegion mTBarRegion[];
	private TextureRegion mTCarRegion[];

	private TextureRegion mComboRegion;

	private TextureRegion mCheerRegion;

	private Font mFont;
	private Font mChgFont;

	int def_interiorRaws[];

	int def_rawcount[];

	int playTimer;
	int menupanPage;

	int liquorTimer;
	int liquorState;
	boolean liquorOn;

	int faceTimer;

	boolean pause;

	private Text pause_TXT;

	boolean upgradeOn;
	boolean q_buyOn;
	int buyCount;
	boolean q_upgradeOn;
	int earnMoney;
	int dishCnt;
	int rawbuycount;

	boolean tutorialOn;
	boolean tutorPause;
	int tutorTurn;

	boolean gameClear;
	int gameClearTimer;

	private Sprite spr_liqFail;

	private boolean onLoadingRes;

	int[] eatDishCount;

	RecordData record;

	int MAX_GUESTWAITTIMER;
	private int gameTimer;

	boolean[] menuListOn;

	/**
	 * Builds every gameplay sprite and text for one day and resets the per-day state. onLoadingRes
	 * stays true for the whole build and is cleared only at the very end, so other code can tell
	 * the scene is half-built.
	 */
	public void LoadGameplayRes() {
		onLoadingRes = true;

		int i;
		int adadj = 15;

		// Day 1 ignores the saved record and starts from fixed upgrade levels with the tutorial
		// on. Every later day restores levels from record and derives each upgrade price from its
		// level.
		if (record.nowDay == 1) {
			tutorialOn = true;
			tutorTurn = 1;

			grade[0].grade = 1;
			grade[0].maxGrade = 2;
			grade[0].upPrice = 200;
			grade[1].grade = 1;
			grade[1].maxGrade = 2;
			grade[1].upPrice = 500;
			grade[2].grade = 1;
			grade[2].maxGrade = 3;
			grade[2].upPrice = 100;
			grade[3].grade = 1;
			grade[3].maxGrade = 3;
			grade[3].upPrice = 100;
			grade[4].grade = 1;
			grade[4].maxGrade = 3;
			grade[4].upPrice = 200;
			grade[5].grade = 1;
			grade[5].maxGrade = 3;
			grade[5].upPrice = 500;
			grade[6].grade = 1;
			grade[6].maxGrade = 5;
			grade[6].upPrice = 300;
			grade[7].grade = 1;

			// grade[6].grade was set to 1 just above, so on day 1 this always picks 1.
			if (grade[6].grade >= 2) {
				grade[7].maxGrade = 2;
			} else {
				grade[7].maxGrade = 1;
			}
			grade[7].upPrice = 100;
		} else {
			tutorialOn = false;

			grade[0].grade = record.grade[0];
			grade[0].maxGrade = record.maxGrade[0];
			grade[0].upPrice = 200;
			grade[1].grade = record.grade[1];
			grade[1].maxGrade = record.maxGrade[1];
			grade[1].upPrice = 500;
			grade[2].grade = record.grade[2];
			grade[2].maxGrade = record.maxGrade[2];
			grade[2].upPrice = grade[2].grade * 100;
			grade[3].grade = record.grade[3];
			grade[3].maxGrade = record.maxGrade[3];
			// Each level adds 400 to the price. Level 1 costs 100, level 2 costs 500 and level 3
			// costs 900.
			grade[3].upPrice = (grade[3].grade - 1) * 400 + 100;
			grade[4].grade = record.grade[4];
			grade[4].maxGrade = record.maxGrade[4];
			// Each level adds 800 to the price. Level 1 costs 200 and level 2 costs 1000.
			grade[4].upPrice = (grade[4].grade - 1) * 800 + 200;
			grade[5].grade = record.grade[5];
			grade[5].maxGrade = record.maxGrade[5];
			grade[5].upPrice = grade[5].grade * 500;
			grade[6].grade = record.grade[6];
			grade[6].maxGrade = record.maxGrade[6];
			// Level 1 keeps a flat 300. From level 2 on the price is (level - 1) * 500, so level 2
			// costs 500 and level 3 costs 1000.
			if (grade[6].grade == 1) {
				grade[6].upPrice = 300;
			} else {
				grade[6].upPrice = (grade[6].grade - 1) * 500;
			}
			grade[7].grade = record.grade[7];

			if (grade[6].grade >= 2) {
				grade[7].maxGrade = 2;
			} else {
				grade[7].maxGrade = 1;
			}
			grade[7].upPrice = 100;
		}
		// These caps are applied after both branches, so they override both the day-1 values and
		// the saved record.
		grade[5].maxGrade = 1;
		grade[6].maxGrade = 2;

		// Clears all 15 menu slots before unlocking. The first three are always on, slot 3 needs
		// grade[7] at 2, and the rest open in groups as grade[6] rises from 2 to 5.
		for (i = 0; i < 15; i++) {
			menuListOn[i] = false;
		}

		menuListOn[0] = true;
		menuListOn[1] = true;
		menuListOn[2] = true;
		if (grade[7].grade == 2) {
			menuListOn[3] = true;
		}
		if (grade[6].grade >= 2) {
			menuListOn[4] = true;
			menuListOn[5] = true;
		}

		if (grade[6].grade >= 3) {
			menuListOn[6] = true;
			menuListOn[7] = true;
			menuListOn[8] = true;
		}
		if (grade[6].grade >= 4) {
			menuListOn[9] = true;
			menuListOn[10] = true;
			menuListOn[11] = true;
		}
		if (grade[6].grade >= 5) {
			menuListOn[12] = true;
			menuListOn[13] = true;
			menuListOn[14] = true;
		}

		// Guest patience shrinks by 2 seconds (at 60 ticks a second) per grade[6] level. Level 1
		// gives (52 - 2) * 60 = 3000 ticks and level 5 gives 42 * 60 = 2520.
		MAX_GUESTWAITTIMER = (52 - (grade[6].grade * 2)) * 60;

		// grade[6].grade indexes five-entry region arrays here and below, so it must stay within
		// 1..5.
		spr_scene = new Sprite(0, 0, mSceneRegion[grade[6].grade - 1]);

		spr_rail[0] = new Sprite(0, 0, mRailRegion[0]);
		spr_rail[1] = new Sprite(0, 0, mRailRegion[1]);
		spr_rail[2] = new Sprite(0, 0, mRailRegion[2]);

		spr_bottom_frm = new Sprite(0, 0, mBottomfrmRegion);

		spr_ftbuy = new Sprite(12, 288, mFtbuyRegion);

		// Layer numbers set the draw order, and a higher layer draws over a lower one. The
		// background uses layer 0 and the pause text uses layer 31, on top of everything.
		mEngine.getScene().getLayer(0).addEntity(spr_scene);
		mEngine.getScene().getLayer(12).addEntity(spr_rail[0]);
		mEngine.getScene().getLayer(12).addEntity(spr_rail[1]);
		mEngine.getScene().getLayer(12).addEntity(spr_rail[2]);
		mEngine.getScene().getLayer(14).addEntity(spr_bottom_frm);
		mEngine.getScene().getLayer(19).addEntity(spr_ftbuy);

		// Only the first rail frame is shown at start.
		spr_rail[1].setVisible(false);
		spr_rail[2].setVisible(false);

		// 업그레이드에 따라 재료수량 변화
		def_interiorRaws[0] = 3;
		def_interiorRaws[1] = 5;
		def_interiorRaws[2] = 6;
		def_interiorRaws[3] = 7;
		def_interiorRaws[4] = 8;

		for (i = 0; i < 9; i++) {
			spr_rawBtn[i] = new Sprite(i * 52 + 7, 233, mRawbtnRegion);
			mEngine.getScene().getLayer(14).addEntity(spr_rawBtn[i]);
			// The comparison is inclusive, so grade[6] level 1 (value 3) builds raw slots 0
			// through 3. Every slot past that limit still gets a button sprite but no dish, icon
			// or count.
			if (i <= def_interiorRaws[grade[6].grade - 1]) {
				spr_rawdish[i] = new Sprite(i * 52 + 7, 233, mRawdishRegion);
				mEngine.getScene().getLayer(15).addEntity(spr_rawdish[i]);

				spr_raws[i] = new Sprite(i * 52 + 7, 233, mRawsRegion[i]);
				mEngine.getScene().getLayer(17).addEntity(spr_raws[i]);
			}
		}

		// Table 리소스 로딩
		tableCount = grade[5].grade + 2;

		// Tables open in this order, starting from the middle seat index 2, so with 3 tables only
		// seats 2, 3 and 4 are used.
		int tord[] = {2, 3, 4, 1, 0};
		for (i = 0; i < tableCount; i++) {
			table[tord[i]].on = true;
			table[tord[i]].guestOn = false;

			if (tutorialOn) {
				// At 60 ticks a second, the first guest arrives after 1 second in the tutorial.
				// Otherwise the delay is 1 second plus RAND(5) whole seconds.
				table[tord[i]].guestEnterTimer = 60;
			} else {
				table[tord[i]].guestEnterTimer = 60 + (RAND(5) * 60); // 1초후 5초내로
																		// 손님은
																		// 들어온다.
			}

			table[tord[i]].LoadTableRes(mTableRegion[grade[6].grade - 1],
					tord[i], mEngine);

			table[tord[i]].LoadComboRes(mComboRegion, tord[i], mEngine);
			table[tord[i]].LoadCheerRes(mCheerRegion, tord[i], mEngine);
		}

		// 재료 1~9 리소스 로딩
		cuttingboard.rawCount = 0;
		cuttingboard.cookOn = false;

		// Starting stock for each raw material. No value may exceed 12, the number of stock
		// sprites built for each slot.
		def_rawcount[0] = 12;
		def_rawcount[1] = 12;
		def_rawcount[2] = 12;
		def_rawcount[3] = 10;
		def_rawcount[4] = 10;
		def_rawcount[5] = 5;
		def_rawcount[6] = 5;
		def_rawcount[7] = 3;
		def_rawcount[8] = 3;

		for (i = 0; i < 9; i++) {
			if (i <= def_interiorRaws[grade[6].grade - 1]) {
				rawmaterial[i].count = def_rawcount[i];
				rawmaterial[i].buyOn = false;

				int j;
				for (j = 0; j < 12; j++) {
					// Slots 0, 1, 4 and 5 lay out their 12 stock pieces as a 4x3 grid (10 px by 12
					// px steps). The other slots use a 6x2 grid (5 px by 22 px steps).
					if (i == 0 || i == 1 || i == 4 || i == 5) {
						rawmaterial[i].spr_each[j] = new Sprite(
								i * 52 + 7 + ((j % 4) * 10), (j / 4) * 12 + 229,
								mEachRegion[i]);
					} else {
						rawmaterial[i].spr_each[j] = new Sprite(
								i * 52 + 10 + ((j % 6) * 5), (j / 6) * 22 + 229,
								mEachRegion[i]);
					}
					rawmaterial[i].spr_each[j].setScale(0.7f);
					mEngine.getScene().getLayer(16).addEntity(
							rawmaterial[i].spr_each[j]);
					rawmaterial[i].spr_each[j].setVisible(false);
				}

				// All 12 pieces are created hidden, and only the first count are shown, so later
				// stock changes can simply toggle visibility.
				for (j = 0; j < rawmaterial[i].count; j++) {
					rawmaterial[i].spr_each[j].setVisible(true);
				}

				// 장바구니 추가
				if (grade[1].grade == 1) {
					rawmaterial[i].spr_tbar = new Sprite(i * 52 + 8, 284,
							mTBarRegion[0]);
					rawmaterial[i].spr_tcar = new Sprite(i * 52 + 8, 284,
							mTCarRegion[0]);
				} else {
					rawmaterial[i].spr_tbar = new Sprite(i * 52 + 8, 284,
							mTBarRegion[1]);
					rawmaterial[i].spr_tcar = new Sprite(i * 52 + 8, 284,
							mTCarRegion[1]);
				}
				mEngine.getScene().getLayer(20)
						.addEntity(rawmaterial[i].spr_tbar);
				mEngine.getScene().getLayer(21)
						.addEntity(rawmaterial[i].spr_tcar);
				rawmaterial[i].spr_tbar.setVisible(false);
				rawmaterial[i].spr_tcar.setVisible(false);

				// The count is drawn twice, in black at a 1 px offset under a white copy, to give
				// a drop shadow. The "12" placeholder sets the initial text before the real count
				// replaces it.
				rawmaterial[i].c_txt[0] = new ChangeableText(i * 52 + 26, 252,
						mChgFont, "12");
				rawmaterial[i].c_txt[0].setColor(0f, 0f, 0f);
				rawmaterial[i].c_txt[0].setText("" + rawmaterial[i].count);
				mEngine.getScene().getLayer(18)
						.addEntity(rawmaterial[i].c_txt[0]);

				rawmaterial[i].c_txt[1] = new ChangeableText(i * 52 + 25, 251,
						mChgFont, "12");
				rawmaterial[i].c_txt[1].setColor(1f, 1f, 1f);
				rawmaterial[i].c_txt[1].setText("" + rawmaterial[i].count);
				mEngine.getScene().getLayer(18)
						.addEntity(rawmaterial[i].c_txt[1]);
			}
		}

		// 팔리는 초밥 리소스 로딩
		for (i = 0; i < 8; i++) {
			eatDishCount[i] = 0;
			if (i < 8) {
				spr_edish[i] = new Sprite(190 + (90 * (i % 2)), adadj + 71
						+ ((i / 2) * 30), mEDishRegion[i]);
				mEngine.getScene().getLayer(25).addEntity(spr_edish[i]);
				spr_edish[i].setVisible(false);
			}
			// 초밥 개수 TXT 추가
			dishcnt_TXT[i] = new Text(220 + (90 * (i % 2)),
					adadj + 78 + ((i / 2) * 30), mChgFont, "x1");
			dishcnt_TXT[i].setColor(0f, 0f, 0f);
			mEngine.getScene().getLayer(25).addEntity(dishcnt_TXT[i]);
			dishcnt_TXT[i].setVisible(false);
		}

		// 초과해서 살수 없게 마크
		spr_buytag = new Sprite(219, adadj + 194, mBuytagRegion);
		mEngine.getScene().getLayer(25).addEntity(spr_buytag);
		spr_buytag.setVisible(false);

		buy_TXT = new Text(260, adadj + 203, mChgFont, "x1");
		buy_TXT.setColor(1f, 0f, 0f);
		mEngine.getScene().getLayer(25).addEntity(buy_TXT);
		buy_TXT.setVisible(false);

		// 1픽셀씩 어긋난 검은 글자 4개 위에 흰 글자를 겹쳐 외곽선 효과
		for (i = 0; i < 5; i++) {
			resMoney_TXT[i] = new Text(230, adadj + 247, mChgFont, "$0.00");
			resMoney_TXT[i].setColor(0f, 0f, 0f);
			mEngine.getScene().getLayer(26).addEntity(resMoney_TXT[i]);
			resMoney_TXT[i].setVisible(false);
		}
		resMoney_TXT[0].setPosition(229 - resMoney_TXT[0].getWidth() / 2, adadj
				+ 247 - resMoney_TXT[0].getHeight() / 2);
		resMoney_TXT[1].setPosition(231 - resMoney_TXT[1].getWidth() / 2, adadj
				+ 247 - resMoney_TXT[1].getHeight() / 2);
		resMoney_TXT[2].setPosition(230 - resMoney_TXT[2].getWidth() / 2, adadj
				+ 246 - resMoney_TXT[2].getHeight() / 2);
		resMoney_TXT[3].setPosition(230 - resMoney_TXT[3].getWidth() / 2, adadj
				+ 248 - resMoney_TXT[3].getHeight() / 2);
		resMoney_TXT[4].setPosition(230 - resMoney_TXT[4].getWidth() / 2, adadj
				+ 247 - resMoney_TXT[4].getHeight() / 2);
		resMoney_TXT[4].setColor(1f, 1f, 1f);

		// MISSION 참 FAIL 메시지 추가
		for (i = 0; i < 5; i++) {
			resMission_txt[i] = new Text(238, 273, mChgFont, "$0.00");
			resMission_txt[i].setColor(0f, 0f, 0f);
			mEngine.getScene().getLayer(26).addEntity(resMission_txt[i]);
			resMission_txt[i].setVisible(false);
		}
		resMission_txt[0].setPosition(237 - resMission_txt[0].getWidth() / 2,
				adadj + 273 - resMission_txt[0].getHeight() / 2);
		resMission_txt[1].setPosition(239 - resMission_txt[1].getWidth() / 2,
				adadj + 273 - resMission_txt[1].getHeight() / 2);
		resMission_txt[2].setPosition(238 - resMission_txt[2].getWidth() / 2,
				adadj + 272 - resMission_txt[2].getHeight() / 2);
		resMission_txt[3].setPosition(238 - resMission_txt[3].getWidth() / 2,
				adadj + 274 - resMission_txt[3].getHeight() / 2);
		resMission_txt[4].setPosition(238 - resMission_txt[4].getWidth() / 2,
				adadj + 273 - resMission_txt[4].getHeight() / 2);
		resMission_txt[4].setColor(1f, 1f, 1f);

		// 보너스 메시지 추가
		for (i = 0; i < 5; i++) {
			resBonus_txt[i] = new Text(315, 275, mChgFont, "$0.00");
			resBonus_txt[i].setColor(0f, 0f, 0f);
			mEngine.getScene().getLayer(26).addEntity(resBonus_txt[i]);
			resBonus_txt[i].setVisible(false);
		}
		resBonus_txt[0].setPosition(314 - resBonus_txt[0].getWidth() / 2, adadj
				+ 275 - resBonus_txt[0].getHeight() / 2);
		resBonus_txt[1].setPosition(316 - resBonus_txt[1].getWidth() / 2, adadj
				+ 275 - resBonus_txt[1].getHeight() / 2);
		resBonus_txt[2].setPosition(315 - resBonus_txt[2].getWidth() / 2, adadj
				+ 274 - resBonus_txt[2].getHeight() / 2);
		resBonus_txt[3].setPosition(315 - resBonus_txt[3].getWidth() / 2, adadj
				+ 276 - resBonus_txt[3].getHeight() / 2);
		resBonus_txt[4].setPosition(315 - resBonus_txt[4].getWidth() / 2, adadj
				+ 275 - resBonus_txt[4].getHeight() / 2);
		resBonus_txt[4].setColor(1f, 1f, 1f);

		// 퀵바이
		spr_q_buy = new Sprite(140, 94, mQBuyRegion);
		mEngine.getScene().getLayer(21).addEntity(spr_q_buy);
		spr_q_buy.setVisible(false);

		// upgrade
		spr_q_upgrade = new Sprite(140, 94, mQUpgradeRegion);
		mEngine.getScene().getLayer(29).addEntity(spr_q_upgrade);
		spr_q_upgrade.setVisible(false);
		// The "$1000.00" placeholder sets the width used for centring at (240, 153) before
		// scaling.
		q_up_TXT = new ChangeableText(240, 160, mChgFont, "$1000.00");
		q_up_TXT.setColor(0f, 0f, 0f);
		q_up_TXT.setPosition(240 - q_up_TXT.getWidth() / 2, 153
				- q_up_TXT.getHeight() / 2);
		mEngine.getScene().getLayer(30).addEntity(q_up_TXT);
		q_up_TXT.setScale(1.5f);
		q_up_TXT.setVisible(false);

		spr_respan = new Sprite(110, adadj + 25, mRespanRegion);
		mEngine.getScene().getLayer(24).addEntity(spr_respan);
		spr_respan.setVisible(false);

		for (i = 0; i < 4; i++) {
			spr_cookani[i] = new Sprite(354, 146, mCookaniRegion[i]);
			mEngine.getScene().getLayer(24).addEntity(spr_cookani[i]);
			spr_cookani[i].setVisible(false);
		}

		spr_cookguage = new Sprite(339, 205, mCookguageRegion);
		mEngine.getScene().getLayer(24).addEntity(spr_cookguage);
		// Scales from the left edge, so the gauge grows to the right as cooking progresses.
		spr_cookguage.setScaleCenter(0, 5);
		spr_cookguage.setVisible(false);

		spr_face[0] = new Sprite(436, 182, mFaceRegion[0]);
		mEngine.getScene().getLayer(24).addEntity(spr_face[0]);
		spr_face[0].setVisible(false);
		spr_face[1] = new Sprite(285, 182, mFaceRegion[1]);
		mEngine.getScene().getLayer(24).addEntity(spr_face[1]);
		spr_face[1].setVisible(false);

		faceTimer = 0;

		q_buyOn = false; // 퀵버튼걸림변수
		buyCount = 0;
		q_upgradeOn = false;
		earnMoney = 0;
		dishCnt = 0; // 일시적 초밥 팔린 개수를 조사할 변수

		rawbuycount = 0; // 재료 하루동안 구입횟수

		for (i = 0; i < 5; i++) {
			up_tmoney_TXT[i] = new Text(75, 15, mChgFont, "$0.00");
			up_tmoney_TXT[i].setColor(0f, 0f, 0f);
			mEngine.getScene().getLayer(29).addEntity(up_tmoney_TXT[i]);
			up_tmoney_TXT[i].setVisible(false);
		}
		up_tmoney_TXT[0].setPosition(74 - up_tmoney_TXT[0].getWidth() / 2,
				15 - up_tmoney_TXT[0].getHeight() / 2);
		up_tmoney_TXT[1].setPosition(76 - up_tmoney_TXT[1].getWidth() / 2,
				15 - up_tmoney_TXT[1].getHeight() / 2);
		up_tmoney_TXT[2].setPosition(75 - up_tmoney_TXT[2].getWidth() / 2,
				14 - up_tmoney_TXT[2].getHeight() / 2);
		up_tmoney_TXT[3].setPosition(75 - up_tmoney_TXT[3].getWidth() / 2,
				16 - up_tmoney_TXT[3].getHeight() / 2);
		up_tmoney_TXT[4].setPosition(75 - up_tmoney_TXT[4].getWidth() / 2,
				15 - up_tmoney_TXT[4].getHeight() / 2);
		up_tmoney_TXT[4].setColor(1f, 1f, 1f);

		for (i = 0; i < 5; i++) {
			timer_TXT[i] = new ChangeableText(247, 193, mChgFont, "0:00");
			timer_TXT[i].setColor(0f, 0f, 0f);
			mEngine.getScene().getLayer(19).addEntity(timer_TXT[i]);
		}
		timer_TXT[0].setPosition(246 - timer_TXT[0].getWidth() / 2,
				193 - timer_TXT[0].getHeight() / 2);
		timer_TXT[1].setPosition(248 - timer_TXT[1].getWidth() / 2,
				193 - timer_TXT[1].getHeight() / 2);
		timer_TXT[2].setPosition(247 - timer_TXT[2].getWidth() / 2,
				192 - timer_TXT[2].getHeight() / 2);
		timer_TXT[3].setPosition(247 - timer_TXT[3].getWidth() / 2,
				194 - timer_TXT[3].getHeight() / 2);
		timer_TXT[4].setPosition(247 - timer_TXT[4].getWidth() / 2,
				193 - timer_TXT[4].getHeight() / 2);
		timer_TXT[4].setColor(1f, 1f, 1f);

		// 7200 ticks is 2 minutes of play at 60 ticks a second, and the tutorial day is cut to
		// 1800 ticks (30 seconds).
		playTimer = 7200;
		if (tutorialOn) {
			playTimer = 1800;
		}

		spr_menupan = new Sprite(0, 32, mMenupanRegion[0]);
		mEngine.getScene().getLayer(20).addEntity(spr_menupan);
		spr_menupan.setVisible(false);

		spr_arrowL = new Sprite(0, 32, mArrowLRegion);
		mEngine.getScene().getLayer(21).addEntity(spr_arrowL);
		spr_arrowL.setVisible(false);

		spr_arrowR = new Sprite(235, 40, mArrowRRegion);
		mEngine.getScene().getLayer(21).addEntity(spr_arrowR);
		spr_arrowR.setVisible(false);

		// The tutorial sprites are created only on day 1. Any code touching spr_tutor, spr_tclick
		// or tutor_TXT must check tutorialOn first, because on other days they are not built by
		// this method.
		if (tutorialOn) { // 튜토리얼 메시지
			spr_tutor = new Sprite(240, 160, mTutorcircleRegion);
			mEngine.getScene().getLayer(26).addEntity(spr_tutor);
			spr_tutor.setVisible(false);
			spr_tclick[0] = new Sprite(240, 160, mFTClickRegion);
			mEngine.getScene().getLayer(28).addEntity(spr_tclick[0]);
			spr_tclick[0].setVisible(false);
			spr_tclick[1] = new Sprite(240, 160, mFTClickRegion);
			mEngine.getScene().getLayer(28).addEntity(spr_tclick[1]);
			spr_tclick[1].setVisible(false);

			for (i = 0; i < 4; i++) {
				spr_tutorpan[i] = new Sprite(205, 225 + (i * 20), mTutorpanRegion);
				mEngine.getScene().getLayer(25).addEntity(spr_tutorpan[i]);
				spr_tutorpan[i].setVisible(false);

				tutor_TXT[i] = new Text(350, 235, mChgFont,
						"Tutorial");
				tutor_TXT[i].setColor(0f, 0f, 0f);
				mEngine.getScene().getLayer(27).addEntity(tutor_TXT[i]);
				tutor_TXT[i].setPosition(350 - tutor_TXT[i].getWidth() / 2,
						235+ (i * 20) - tutor_TXT[i].getHeight() / 2);
				tutor_TXT[i].setScale(0.7f);
				tutor_TXT[i].setVisible(false);

			}
		}

		money_txt[0] = new ChangeableText(10, 5, mChgFont, "$1000.00");
		money_txt[0].setColor(0f, 0f, 0f);
		mEngine.getScene().getLayer(23).addEntity(money_txt[0]);
		money_txt[1] = new ChangeableText(9, 4, mChgFont, "$1000.00");
		money_txt[1].setColor(1f, 1f, 1f);
		mEngine.getScene().getLayer(23).addEntity(money_txt[1]);

		tutorPause = false;

		// The liquor feature runs only when grade[7] is at level 2. Its sprites exist only then,
		// so liquor code must be guarded by liquorOn.
		if (grade[7].grade == 2) {
			liquorOn = true;
		} else {
			liquorOn = false;
		}
		if (liquorOn) {
			liquorState = 1;
			// 600 ticks is 10 seconds at 60 ticks a second.
			liquorTimer = 600;

			spr_liqMain = new Sprite(341, 54, mLiqMainRegion);
			mEngine.getScene().getLayer(20).addEntity(spr_liqMain);

			spr_liqFail = new Sprite(344, 78, mLiqFailRegion);
			mEngine.getScene().getLayer(21).addEntity(spr_liqFail);
			spr_liqFail.setVisible(false);

			spr_liqBox = new Sprite(343, 84, mLiqBoxRegion);
			mEngine.getScene().getLayer(21).addEntity(spr_liqBox);
			spr_liqBar = new Sprite(346, 100, mLiqBarRegion);
			mEngine.getScene().getLayer(22).addEntity(spr_liqBar);
		}

		menupanPage = 0;
		gameClear = false;
		gameClearTimer = 0;
		upgradeOn = false;

		// Resets all 10 message slots so no message from a previous day survives.
		for (i = 0; i < 10; i++) {
			msgInfo[i].on = false;
		}

		pause_TXT = new Text(240, 160, mFont, "PAUSE",
				HorizontalAlign.CENTER);
		// Sets a bright green; the colour takes 0..1 floats, so 50 / 255 is used.
		pause_TXT.setColor(50f / 255f, 1f, 50f / 255f);
		mEngine.getScene().getLayer(31).addEntity(pause_TXT);
		pause_TXT.setPosition(240 - pause_TXT.getWidth() / 2, 160
				- pause_TXT.getHeight() / 2);
		pause_TXT.setVisible(false);

		pause = false;

		gameTimer = 0;

		onLoadingRes = false;
    }
}
