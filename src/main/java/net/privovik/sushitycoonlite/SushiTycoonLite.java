/*
 * Runs a conveyor-belt sushi restaurant game on AndEngine. It loads every texture atlas and sound
 * once, then moves through a chain of modes (title, lite choice, main menu, game select, story,
 * gameplay) driven by scene touches. Each mode adds its sprites to numbered scene layers on entry
 * and takes them off on exit through matching Load/Remove methods. During play a repeating timer
 * calls GameplayStep every tick to advance cooking, belt dishes, guests, deliveries and the day
 * clock, while GameplayTouchEnd handles taps; both work on the shared grade, table, rawmaterial,
 * dish and cuttingboard state. When GameplayStep returns false, the timer tears gameplay down and
 * shows the story screen named by record.storyType; progress persists through record and config.
 */
package net.privovik.sushitycoonlite;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

public class SushiTycoonLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants{

	/**
	 * The camera covers a fixed 480x320 scene, and every hard-coded hit box and sprite position in
	 * this class is given in that coordinate space.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;
	/**
	 * Set in LoadGameplayRes to (52 - 2 * interior grade) * 60 ticks, so interior grade 1 gives
	 * 3000 and grade 2 gives 2880; a guest's wait timer starts here, and the happy/angry switch
	 * happens at half of it.
	 */
	int MAX_GUESTWAITTIMER;
	
	private Camera mCamera;
	
	/**
	 * Each atlas is filled and loaded once in LoadPreRes; every TextureRegion field below points
	 * into one of them, so the sprites built later never load textures themselves.
	 */
	private Texture mTableTexture;
	private Texture mFontTexture;
	private Texture mHelpTexture;
	private Texture mTitleTexture;
	private Texture mRawmaterialsTexture;
	private Texture mGame1Texture;
	private Texture mGame2Texture;
	private Texture mGame3Texture;
	private Texture mStoryTexture;
	private Texture mChgFontTexture;

	private Texture mMainmenuTexture;
	
	private TextureRegion mTagRegion;
	private TextureRegion mMainmenuRegion;
	private TextureRegion mMainmenu2Region;
	
	private Sprite spr_title;
	
	/**
	 * mFont is the 24 px white Arial asset used on story screens and for the PAUSE label; mChgFont
	 * is a 14 px bold system font used for counters, prices and tutorial lines.
	 */
	private Font mFont;
	private Font mChgFont;
	
	//<<BGM & SOUND Part
	private Music mBGM;
	/**
	 * Sound effects are created as Music objects in onLoadResources; every play call in this class
	 * is guarded by config.soundOn.
	 */
	private Music mBtn1;
	private Music mBuy;
	private Music mArrive;
	private Music mGreat;
	private Music mSuccess;
	private Music mFailed;
	private Music mIncome;
	private Music mRawclick;
	private Music mBadend;
	private Music mGoodend;
	private Music mCook,mCook1,mTick;
	private Music mLiquor;
	private Music mGuest;
	//End of >>
	 
	private TextureRegion[] mHelpRegion = new TextureRegion[5];
	/**
	 * One sprite per help page; only the page at helppage - 1 is visible while help is open.
	 */
	private Sprite[] spr_help = new Sprite[5];
	
	private TextureRegion[] mMissionFrameRegion = new TextureRegion[4];
	/**
	 * Five copies of each story-screen number: copies 0 to 3 sit one pixel off centre in each
	 * direction and copy 4 is drawn in the middle in a contrasting colour, giving an outline
	 * effect.
	 */
	private Text[] dayText = new Text[5];
	private Text[] missionText = new Text[5];
	private Text[] moneyText = new Text[5];
	private Text[] upgradeText = new Text[5];

	/**
	 * Restaurant backgrounds, indexed by interior grade minus one.
	 */
	private TextureRegion[] mSceneRegion = new TextureRegion[5];
	private TextureRegion[] mRailRegion = new TextureRegion[3];
	/**
	 * mRawsRegion holds the small icons on the stock buttons; mRawRegion holds the larger images
	 * shown in the quick-buy popup.
	 */
	private TextureRegion[] mRawsRegion = new TextureRegion[9];
	private TextureRegion[] mRawRegion = new TextureRegion[9];
	/**
	 * Result-panel icons: entries 0 to 6 are the price tiers, entry 7 is the big tag for bonus
	 * servings, and entry 8 is reused in GameplayStep as the sprite for a failed dish.
	 */
	private TextureRegion[] mEDishRegion = new TextureRegion[9];
	private TextureRegion[] mCookaniRegion = new TextureRegion[4];
	private TextureRegion[] mFaceRegion = new TextureRegion[2];
	private TextureRegion mMenupanRegion[] = new TextureRegion[5];
	/**
	 * One image per recipe, indexed by recipe number minus one; used for belt dishes and for the
	 * order bubble above a guest.
	 */
	private TextureRegion mDishRegion[] = new TextureRegion[15];
	private TextureRegion mRawdishRegion;
	private TextureRegion mRawbtnRegion;
	
	//店内メイン画面用
	private TextureRegion[] mTableRegion = new TextureRegion[5];
	
	//客用
	private TextureRegion[][] mGuestRegion = new TextureRegion[6][9];
	/**
	 * Index 0 is the happy wait bar and index 1 the angry one; each table swaps between them at
	 * half the guest's wait time.
	 */
	private TextureRegion[] mTimerRegion = new TextureRegion[2];
	/**
	 * Index 1 is used only for table 2, whose order bubble sits in a different spot; every other
	 * table uses index 0.
	 */
	private TextureRegion[] mTalkboxRegion = new TextureRegion[2];
	private TextureRegion[] mImoticonRegion = new TextureRegion[2];
	/**
	 * Beer, sake and wine icons, in the order that the saladType checks in GameplayStep use.
	 */
	private TextureRegion[] mLiqIconRegion = new TextureRegion[3];
	//蘊蓄ダイアログアイコン
	private TextureRegion mTipRegion;
	//リスポーン訴えメッセージ
	private TextureRegion mRespanRegion;

	/**
	 * Three belt frames that GameplayStep cycles every 15 ticks to animate the rail.
	 */
	private Sprite[] spr_rail = new Sprite[3];
	/**
	 * Per-raw stock button parts at x = 7 + 52 * i; the dish and icon sprites exist only for raws
	 * the interior grade unlocks.
	 */
	private Sprite[] spr_rawBtn = new Sprite[9];
	private Sprite[] spr_rawdish = new Sprite[9];
	private Sprite[] spr_raws = new Sprite[9];
	/**
	 * Eight result-panel icons revealed one per 10 ticks when the day ends.
	 */
	private Sprite[] spr_edish = new Sprite[8];
	private Sprite[] spr_cookani = new Sprite[4];
	private Sprite[] spr_face = new Sprite[2];
	
	/**
	 * Two blinking click markers the tutorial moves onto the button it wants pressed.
	 */
	private Sprite[] spr_tclick = new Sprite[2];
	private Sprite spr_mainmenu;
	private Sprite spr_mainmenu2;
	private Sprite spr_bottom_frm;
	private Sprite spr_missionFrame;
	private Sprite spr_upscene;
	private Sprite spr_scene;
	private Sprite spr_tutor;
	/**
	 * One panel behind each of the four tutorial text lines.
	 */
	private Sprite[] spr_tutorpan = new Sprite[4];
	/**
	 * Icon and cover for each of the three rows on the current upgrade page; a visible cover marks
	 * a row that is already at its cap.
	 */
	private Sprite[] spr_upicon = new Sprite[3];
	private Sprite[] spr_upcover = new Sprite[3];
	private TextureRegion mUpFrameRegion;
	private TextureRegion mOnRegion, mOffRegion;
	private Sprite spr_on, spr_off;
	private TextureRegion mUpCoverRegion;
	private TextureRegion mUpAmountRegion;
	private TextureRegion mUpChairRegion;
	private TextureRegion mUpConbeltRegion;
	private TextureRegion mUpSpeedRegion;
	private TextureRegion mUpInterRegion;
	private TextureRegion mUpCookRegion;
	private TextureRegion mUpDoubleRegion;
	private TextureRegion mUpAmount2Region;
	private TextureRegion mUpInter2Region;
	private TextureRegion mUpChair2Region;
	private TextureRegion mUpConbelt2Region;
	private TextureRegion mUpDouble2Region;
	private TextureRegion mUpInter3Region;
	private TextureRegion mUpNewrecipeRegion;
	private TextureRegion mUpInter4Region;
	
	private TextureRegion mTutorpanRegion;
	private TextureRegion mTutorcircleRegion;
	private TextureRegion mTBarRegion[] = new TextureRegion[2];
	private TextureRegion mTCarRegion[] = new TextureRegion[2];
	
	private TextureRegion mCheerRegion;
	private TextureRegion mTitleRegion;
	
	private TextureRegion mLiqBoxRegion;
	private TextureRegion mLiqBarRegion;
	private TextureRegion mLiqMainRegion;
	//失敗失敗
	private TextureRegion mLiqFailRegion;
	private TextureRegion mLiqSakeRegion;
	private TextureRegion mLiqWineRegion;
	private TextureRegion mLiqBeerRegion;
	
	/**
	 * Four frames of the effect shown after a table receives the liquor it asked for, stepped
	 * through by saladTimer.
	 */
	private TextureRegion mIconEffectRegion[] = new TextureRegion[4];
	
	private TextureRegion mBottomfrmRegion;
	
	/**
	 * Small piece images shared by the stock display and the cutting board, indexed by raw index.
	 */
	private TextureRegion[] mEachRegion = new TextureRegion[9];
	
	private TextureRegion mComboRegion;
	
	//FT_buy
	private TextureRegion mFTPenaltyRegion;
	private TextureRegion mFTBonusRegion;
	private TextureRegion mFTClickRegion;
	private TextureRegion mFtbuyRegion;
	private TextureRegion mQUpgradeRegion;
	private TextureRegion mQBuyRegion;
	private TextureRegion mQClearRegion;
	private TextureRegion mBuytagRegion;

	private TextureRegion mLiteEndRegion;
	private TextureRegion mLiteChooseRegion;
	private TextureRegion mArrowLRegion;
	private TextureRegion mArrowRRegion;
	private TextureRegion mCookguageRegion;
	private TextureRegion mDishSakeRegion;
	private TextureRegion mDishBeerRegion;
	private TextureRegion mDishWineRegion;

	private Sprite spr_menupan, spr_arrowL, spr_arrowR;

	private Sprite spr_liqBox, spr_liqBar, spr_liqMain;
	//失敗失敗
	private Sprite spr_liqFail;
	
	private Sprite spr_buytag, spr_cookguage;
	private Sprite spr_ftbuy, spr_ftbonus;
	
	private Sprite spr_tip;
	private Sprite spr_respan;

	private Text buy_TXT,pause_TXT;
	private ChangeableText q_up_TXT;
	
	/**
	 * Per-tier serving counts on the result panel; rebuilt with the real counts when the day ends.
	 */
	private Text[] dishcnt_TXT = new Text[8];
	private Text[] resMoney_TXT = new Text[5];
	private Text[] resMission_txt = new Text[5];
	private Text[] resBonus_txt = new Text[5];
	private Text[] up_tmoney_TXT = new Text[5];
	
	/**
	 * Remaining day time in outline form, refreshed every 60 ticks.
	 */
	private ChangeableText[] timer_TXT = new ChangeableText[5];
    private Text[] tutor_TXT = new Text[4];

    private Sprite spr_q_buy, spr_q_upgrade, spr_q_buyIt, spr_litechoose, spr_qclear;
    
	/**
	 * Black shadow copy and white copy one pixel apart showing the day's earnings.
	 */
	private ChangeableText[] money_txt = new ChangeableText[2];
	private Text[] day_txt = new Text[5];

	/**
	 * Current screen mode; onSceneTouchEvent branches on it and the gameplay timer only steps
	 * while it is MODE_GAMEPLAY.
	 */
	private int GameMode = MODE_TITLE;
	/**
	 * Counts gameplay ticks from zero each day; its remainders time the blinking, belt, rail,
	 * cooking animation and text refreshes.
	 */
	private int gameTimer = 0;
	/**
	 * Ticks since the day's result panel appeared; taps are ignored until it passes 90, when the
	 * panel is fully shown.
	 */
	int gameClearTimer;
	boolean gameClear;
	/**
	 * What GameplayStep returns each tick; GameplayTouchEnd sets it to false to end the day and
	 * hand control back to the story screens.
	 */
	private boolean GameplayStepReturn;
	private boolean helpshowOn = false;
	/**
	 * The gameplay timer callback skips its tick entirely while this is set, so a tick never runs
	 * against sprites being built or removed.
	 */
	private boolean onLoadingRes = false; //Resource Loading flag
	private int helppage = 1;
	
	/* テューター表示フラグ */
	boolean tutorialOn;
	/**
	 * Tutorial step: 1 waits for the first guest, 2 asks for the recipe button, 3 asks for two
	 * pieces, 4 asks for cook, and 5 runs until the tutorial ends.
	 */
	int tutorTurn;
	/**
	 * While true, GameplayStep only blinks the tutorial markers and everything else in the day
	 * stands still.
	 */
	boolean tutorPause;

	/* 各ステージの構築情報 */
	int playTimer, faceTimer;
	/**
	 * Cooking animation phase 0 to 5, which plays frames 0, 1, 2, 3, 2, 1 in a loop.
	 */
	int cookaniTurn;
	/**
	 * Servings counted by price tier 0 to 6, with index 7 counting bonus units from combos and
	 * liquor.
	 */
	int[] eatDishCount = new int[8];
	/**
	 * Rotating start point for getEmptyDish, so new dishes reuse pool slots round-robin.
	 */
	int dishCnt;
	/**
	 * Day earnings in whole dollars; quick buys subtract one, and the total is added to
	 * record.totalMoney when the day ends.
	 */
	int earnMoney;
	/**
	 * Number of active tables, grade[5].grade + 2.
	 */
	int tableCount;
	/**
	 * Recipe panel page, 0 to 4, three recipes per page.
	 */
	int menupanPage;
	int rawbuycount;
	/**
	 * Deliveries now on the way; a new order needs buyCount below grade[3].grade, and each arrival
	 * lowers it again.
	 */
	int buyCount;
	/**
	 * Raw index shown in the open quick-buy popup.
	 */
	int buyIt;
	
	/**
	 * Eight upgrade lines, going by how the code uses them: 0 cooking time, 1 delivery time, 2
	 * delivery amount, 3 parallel deliveries, 4 belt speed, 5 table count, 6 interior (background,
	 * raws, recipes, guest patience, eating time), 7 liquor machine.
	 */
	UpgradeInfo[] grade = new UpgradeInfo[8];
	boolean upgradeOn;
	/**
	 * Upgrade page 0 shows grades 0 to 2, page 1 grades 3 to 5, and page 2 grades 6 and 7.
	 */
	int upgradePage;
	/**
	 * Grade index awaiting the buy confirmation in the upgrade popup.
	 */
	int upgradeWhat;
	
	/**
	 * Five table slots; LoadGameplayRes switches on grade[5].grade + 2 of them in the order 2, 3,
	 * 4, 1, 0.
	 */
	TableInfo[] table = new TableInfo[5];
	
	/**
	 * Stock state for each of the nine raws, indexed the same way as the stock buttons.
	 */
	Rawmaterials[] rawmaterial = new Rawmaterials[9];
	/**
	 * Holds up to six chosen pieces as 1-based raw numbers in rawtype, plus the cooking flag and
	 * timer.
	 */
	CuttingBoard cuttingboard;
	
	/**
	 * Pool of ten floating income messages; a message that finds no free slot is dropped.
	 */
	Message_Info[] msgInfo = new Message_Info[10];

	/**
	 * Pool of thirty belt dishes reused through getEmptyDish; a slot is in use while its on flag
	 * is set.
	 */
	DishInfo[] dish = new DishInfo[30];
	/**
	 * Which of the fifteen recipes guests may order; entries 0 to 2 are always on and the rest
	 * open with the liquor and interior grades.
	 */
	boolean[] menuListOn = new boolean[15];
	/**
	 * Starting stock per raw, which is also the base amount a delivery brings.
	 */
	int[] def_rawcount = new int[9];
	/**
	 * Highest raw index usable at each interior grade; because the tests use <=, grade 1 unlocks
	 * indices 0 to 3.
	 */
	int[] def_interiorRaws = new int[5];

	/* 各ステージの設定情報 */
	RecordData record = new RecordData(this);
	/**
	 * Both stores receive this activity and are filled in onLoadResources; record also holds the
	 * running money, day, grades and next story screen.
	 */
	ConfigData config = new ConfigData(this);

	//PauseDialog
	boolean pause;
	/**
	 * Registered in onLoadComplete and unregistered in onDestroy.
	 */
	private PhoneStateListener phoneStateListener;
	private TelephonyManager telephonyManager;
	/**
	 * Set when a ringing call paused the game, so one call produces one pause and the idle state
	 * only clears the flag.
	 */
	private boolean callOn;

	//AdView
	private AdView ad;
	
	/* ファイル名 */
	String cfgFile = "sushitycConfig.dat";
	/**
	 * Both names are passed to the stores' load and save calls; the formats are handled inside
	 * those classes.
	 */
	String recFile = "sushitycRecord.dat";

	/* メッセージ描画フラグ */
	boolean liquorOn;
	/**
	 * Liquor machine state, either LIQ_ST_PREPARE while liquorTimer counts down or LIQ_ST_READY
	 * once it finishes.
	 */
	int liquorState;
	int liquorTimer;
	/**
	 * Drink produced when the machine became ready, a DISH_ liquor type or 0 when the batch
	 * failed.
	 */
	int liquorType;
	/**
	 * Whether the quick-buy confirmation is open; while it is, gameplay taps only reach its yes
	 * and no areas.
	 */
	boolean q_buyOn;
	boolean q_upgradeOn;

	/**
	 * Whether the confirm dialog before a new game is open on the game select screen.
	 */
	private boolean qclearOn = false;
    
	/**
	 * The layout holds both the render surface and the ad banner found in onLoadComplete.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.xmllayoutexample;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	/**
	 * Locks the game to landscape with a ratio policy that keeps the 480x320 scene's proportions;
	 * setNeedsMusic must be on for the MusicFactory calls in onLoadResources.
	 */
	@Override
	public Engine onLoadEngine(){
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
			//フォントテクスチャを読み込み
	    FontFactory.setAssetBasePath("font/");
	    // The 512x512 atlas holds the glyphs the font renders; it must be loaded before the font
	    // is registered.
	    this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "arial.ttf", 24, true, Color.WHITE);
			this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
			this.mEngine.getFontManager().loadFont(this.mFont);
			this.mChgFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.mChgFont = new Font(this.mChgFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 14, true, Color.WHITE);
			this.mEngine.getTextureManager().loadTexture(this.mChgFontTexture);
			this.mEngine.getFontManager().loadFont(this.mChgFont);
			
			//PreResの読み込み
			LoadPreRes();
			
			MusicFactory.setAssetBasePath("sound/");
			// The sounds load in order inside one try; an IOException ends the sequence, the error
			// is logged, and any sound after the failing one keeps its null value.
			try {
				//SEの初期化
				mBtn1 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "btn1.ogg");
				mCook1 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "cook1.ogg");
				mBadend = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "badend.ogg");
				mGoodend = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "goodend.ogg");
				mGreat = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "great.ogg");
				mGuest = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "guest.ogg");
				mIncome = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "income.ogg");
				mRawclick = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "rawclick.ogg");
				mTick = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "tick.ogg");
				mCook = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "cook.ogg");
				mArrive = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "arrive.ogg");
				mBuy = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "buy.ogg");
				mFailed = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "failed.ogg");
				mLiquor = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "liquor.ogg");
				mSuccess = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "success.ogg");
				//BGMの初期化
				mBGM = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), SushiTycoonLite.this, "bgm.ogg");
				// Only the background music loops; it is started, paused and resumed by the mode
				// handlers rather than here.
				mBGM.setLooping(true);

			} catch (IOException e) {
				Debug.e("Error", e);
			}
		
		//コンフィグの読み込み
		if(!config.load(cfgFile)){
			//エラー時の処理
			config.soundOn = true;
		}

		// firstPlay starts false, and the failure branch below sets it to true, so a missing or
		// unreadable record skips the new-game confirmation on the first start.
		record.firstPlay = false;
		//セーブデータの読み込み
		if(!record.load(recFile)){
			//エラー時の処理
			record.scoreDay = 200;
			record.totalMoney = 0;
			record.nowDay = 1;
			record.firstPlay = true;

			record.missionMoney = 0;
			record.grade[0] = 1;
			record.maxGrade[0] = 2;
			record.grade[1] = 1;
			record.maxGrade[1] = 2;
			record.grade[2] = 1;
			record.maxGrade[2] = 3;
			record.grade[3] = 1;
			record.maxGrade[3] = 3;
			record.grade[4] = 1;
			record.maxGrade[4] = 3;
			record.grade[5] = 1;
			record.maxGrade[5] = 3;
			record.grade[6] = 1;
			record.maxGrade[6] = 5;
			record.grade[7] = 1;
			// grade[6] was set to 1 just above, so this check always chooses a liquor cap of 1
			// here.
			if( record.grade[6] >= 2 )
				record.maxGrade[7] = 2;
			else
				record.maxGrade[7] = 1;
			
		}
		
		// The object pools are created after both loads and before any mode runs; the gameplay
		// loaders only reset their fields and never allocate them.
		for(int i=0;i<8;i++) this.grade[i] = new UpgradeInfo();
		
		for(int i=0;i<5;i++) table[i] = new TableInfo(this);
		
		for(int i=0;i<9;i++) rawmaterial[i] = new Rawmaterials(this);
		cuttingboard = new CuttingBoard(this);
		
		for(int i=0;i<10;i++){
			msgInfo[i] = new Message_Info();
		}
		
		for(int i=0;i<30;i++){
			dish[i] = new DishInfo(this);
		}
		
		//電話
		callOn = false;

	}
	@Override
	public Scene onLoadScene() {
		// The title image is the only entity at start; every later mode adds and removes its own
		// sprites on the layers of this one scene.
		final Scene scene = new Scene(MAX_LAYERS);
		scene.setBackgroundEnabled(false);

		this.spr_title = new Sprite(0, 0, this.mTitleRegion);
		scene.getLayer(0).addEntity(spr_title);

		scene.setOnSceneTouchListener(this);

		return scene;
	}

	@Override
	public void onLoadComplete() {
		
		// Watches call state: a ringing call pauses active play, but only when no upgrade or
		// result screen is up and no call pause is already set; any exception while setting up the
		// listener is swallowed.
		try {
			//Pause Dialog
			telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			phoneStateListener = new PhoneStateListener()
			{
				@Override
				public void onCallStateChanged(int state, String incomingNumber) {
					if(state == TelephonyManager.CALL_STATE_RINGING){
						// The checks match those for a tap-driven pause, so a call never pauses
						// the menus, the upgrade page or the results.
						if(GameMode == MODE_GAMEPLAY && !upgradeOn && !gameClear && !callOn){
							//ポーズ処理
							callOn = true;
							pause = true;
							pause_TXT.setVisible(true);
							if(config.soundOn && mBGM.isPlaying()){
								mBGM.pause();
							}
						}
					}else if(state ==TelephonyManager.CALL_STATE_IDLE ){
						//電話が終了した場合
						if(GameMode == MODE_GAMEPLAY && !upgradeOn && !gameClear && callOn){
							// Ending the call only clears the flag; the game stays paused until
							// the player taps, which GameplayTouchEnd treats as resume.
							callOn = false;
						}
					}
				}
			};

			// 電話の発着信状態を監視するリスナを登録
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		} catch(Exception e) {
		}

		//AdView
		ad = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		// The banner shown is the AdView declared in the layout, and each start requests a fresh
		// ad for it.
		ad = (AdView) findViewById(R.id.ad);
		ad.loadAd(new AdRequest());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The call-state listener from onLoadComplete ends with the activity.
		if (telephonyManager != null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}
		

	// 터치 이벤트 처리
	public boolean onSceneTouchEvent (final Scene pScene, final TouchEvent pSceneTouchEvent){

		// Posts all handling to the update thread so that adding and removing entities never races
		// a frame update; returns false, and each branch changes at most one mode per touch.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				if (GameMode == MODE_TITLE){		// 타이틀화면

					// The title advances on any touch action, not only a press, and the title
					// sprite is dropped for good.
					pScene.getLayer(0).removeEntity(spr_title);
					spr_title = null;

					// 사운드
					if (config.soundOn)
						mBtn1.play();

					spr_litechoose = new Sprite(0, 0, mLiteChooseRegion);
					pScene.getLayer(0).addEntity(spr_litechoose);

					GameMode = MODE_LITECHOOSE;

				}else if (GameMode == MODE_LITECHOOSE){

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						// Both lite-choice buttons sit along the bottom edge: the left area opens
						// the store page and the right area continues to the main menu.
						if (pSceneTouchEvent.getX() < 150 && pSceneTouchEvent.getY() > 245){
							Intent itt = new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.example.sushitycoon"));		// 마켓으로 연결
							startActivity(itt);
						}else if (pSceneTouchEvent.getX() > 330 && pSceneTouchEvent.getY() > 245){
							pScene.getLayer(0).removeEntity(spr_litechoose);
							spr_litechoose = null;

							LoadMainmenuRes();
							GameMode = MODE_MAINMENU;

							// 사운드
							if (config.soundOn)
								mBtn1.play();
						}
					}

				}else if (GameMode == MODE_MAINMENU){	// 메뉴화면

					if (helpshowOn){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							// Help buttons share the right column past x = 430: above y 105 is
							// next, 105 to 214 is back, and below 214 is previous.
							if (pSceneTouchEvent.getX() > 430 && pSceneTouchEvent.getY() > 105 && pSceneTouchEvent.getY() < 214){
								// 돌아가기
								helpshowOn = false;
								spr_help[0].setVisible(false);
								spr_help[1].setVisible(false);
								spr_help[2].setVisible(false);
								spr_help[3].setVisible(false);
								spr_help[4].setVisible(false);

								// 사운드
								if (config.soundOn)
									mBtn1.play();

							}else if (pSceneTouchEvent.getX() > 430 && pSceneTouchEvent.getY() < 105){
								// 다음
								spr_help[helppage-1].setVisible(false);
								helppage++;
								// The page is clamped to 1 to 5; pressing next on page 5 hides
								// page 5, counts to 6, clamps back to 5 and shows page 5 again.
								if (helppage > 5)
									helppage = 5;
								spr_help[helppage-1].setVisible(true);

								// 사운드
								if (config.soundOn)
									mBtn1.play();

							}else if (pSceneTouchEvent.getX() > 430 && pSceneTouchEvent.getY() > 214){
								// 이전
								spr_help[helppage-1].setVisible(false);
								helppage--;
								if (helppage < 1)
									helppage = 1;
								spr_help[helppage-1].setVisible(true);

								// 사운드
								if (config.soundOn)
									mBtn1.play();
							}
						}
					}else{
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							// The sound toggle flips both icons and saves the config right away;
							// the click sound plays only after sound has just been turned on.
							if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 228 && pSceneTouchEvent.getY() < 282){
								// 사운드가 켜져있을때 옵션버튼을 누르면
								if (config.soundOn){
									spr_on.setVisible(false);
									spr_off.setVisible(true);

									config.soundOn = false;
								}else{
									spr_on.setVisible(true);
									spr_off.setVisible(false);

									config.soundOn = true;

									// 사운드
									if (config.soundOn)
										mBtn1.play();
								}

								// 환경파일 저장
								config.save(cfgFile);

							}else if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 156 && pSceneTouchEvent.getY() < 208){
								// 도움말
								// 사운드
								if (config.soundOn)
									mBtn1.play();

								helpshowOn = true;
								helppage = 1;
								spr_help[helppage-1].setVisible(true);

							}else if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 86 && pSceneTouchEvent.getY() < 140){
								// 시작
								// 터치한 버튼이미지 변경
								spr_mainmenu.setVisible(false);
								spr_mainmenu2.setVisible(true);

								// 사운드 On/Off 버튼은 안보이게
								spr_on.setVisible(false);
								spr_off.setVisible(false);

								GameMode = MODE_GAMESELECT;

								// 사운드
								if (config.soundOn)
									mBtn1.play();
							}
						}
					}
				}else if (GameMode == MODE_GAMESELECT){	// 시작메뉴

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						if (qclearOn){
							if (pSceneTouchEvent.getX() > 160 && pSceneTouchEvent.getX() < 240
									&& pSceneTouchEvent.getY() > 165 && pSceneTouchEvent.getY() < 210){
								// yes

								spr_qclear.setVisible(false);
								qclearOn = false;

								// 사운드
								if (config.soundOn)
									mBtn1.play();

								// 기록 초기화
								record.totalMoney = 0;
								record.nowDay = 1;
								record.missionMoney = 0;

								record.grade[0] = 1;
								record.maxGrade[0] = 2;
								record.grade[1] = 1;
								record.maxGrade[1] = 2;
								record.grade[2] = 1;
								record.maxGrade[2] = 3;
								record.grade[3] = 1;
								record.maxGrade[3] = 3;
								record.grade[4] = 1;
								record.maxGrade[4] = 3;
								record.grade[5] = 1;
								record.maxGrade[5] = 3;
								record.grade[6] = 1;
								record.maxGrade[6] = 5;
								record.grade[7] = 1;
								if (record.grade[6] >= 2)
									record.maxGrade[7] = 2;
								else
									record.maxGrade[7] = 1;

								record.storyType = STORY_PROLOG;		// 처음시작 스토리재생
								// The menu sprites go before the story sprites are built, because
								// both screens draw their background on layer 0.
								RemoveMainmenuRes();
								GameMode = MODE_STORY;

								LoadStoryRes();		// 스토리 이미지 로딩

							}else if (pSceneTouchEvent.getX() > 240 && pSceneTouchEvent.getX() < 340
									&& pSceneTouchEvent.getY() > 165 && pSceneTouchEvent.getY() < 210){
								// No

								spr_qclear.setVisible(false);
								qclearOn = false;

								// 사운드
								if (config.soundOn)
									mBtn1.play();
							}
						}else{
							if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 228 && pSceneTouchEvent.getY() < 282){
								// 메뉴로 돌아가기

								// 시작버튼 초기상태로
								spr_mainmenu.setVisible(true);
								spr_mainmenu2.setVisible(false);

								// 사운드 On/Off 버튼 ( 현재상태에 따라서 달라짐. )
								if (config.soundOn){
									spr_on.setVisible(true);
									spr_off.setVisible(false);
								}else{
									spr_on.setVisible(false);
									spr_off.setVisible(true);
								}

								// 사운드
								if (config.soundOn)
									mBtn1.play();

								GameMode = MODE_MAINMENU;

							}else if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 86 && pSceneTouchEvent.getY() < 140){
								// 새로시작

								// 사운드
								if (config.soundOn)
									mBtn1.play();

								// A fresh record skips the confirmation dialog and starts the
								// prologue directly.
								if (record.firstPlay){		// 첫플레이의 경우 Quick Clear 선택메뉴 안나타남
									record.totalMoney = 0;
									record.nowDay = 1;
									record.missionMoney = 0;
									record.storyType = STORY_PROLOG;		// 처음시작 스토리재생
									RemoveMainmenuRes();

									LoadStoryRes();		// 스토리 이미지 로딩
									GameMode = MODE_STORY;

								}else{
									spr_qclear.setVisible(true);
									qclearOn = true;
								}
							}else if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 156 && pSceneTouchEvent.getY() < 211){
								// 이어하기

								// 사운드
								if (config.soundOn)
									mBtn1.play();

								// Continue reloads the save file; if loading fails, nothing
								// happens and the player stays on this screen.
								if (record.load(recFile)){		// 게임기록파일 로딩
									record.storyType = STORY_MISSION;// 이어하기 스토리재생, 게임플레이화면으로
									RemoveMainmenuRes();

									LoadStoryRes();		// 스토리 이미지 로딩
									GameMode = MODE_STORY;

								}
							}
						}
					}
				}

				// 스토리화면
				else if (GameMode == MODE_STORY && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// 사운드
					if (config.soundOn)
						mBtn1.play();

					// The lite ending keeps its image until its main-menu corner is pressed.
					if (record.storyType != STORY_FAILED) RemoveStoryRes();	// 스토리이미지 제거
					// RemoveStoryRes above already ran with the old storyType, which it uses to
					// decide what to remove, so storyType may only change after it.
					if (record.storyType == STORY_PROLOG){		// 처음시작 스토리
						record.storyType = STORY_MISSION;
						LoadStoryRes();
						GameMode = MODE_STORY;

					}else if (record.storyType == STORY_MISSION){	// 게임플레이 시작, 이어하기로 시작
						LoadGameplayRes();
						GameMode = MODE_GAMEPLAY;
						GameplayStepReturn = true;
						if (config.soundOn)
							if (mBGM.isPlaying())
								mBGM.resume();
							else
								mBGM.play();

						// One timer handler runs per day: it is registered when the day starts and
						// unregisters itself once GameplayStep returns false, so it never doubles
						// up.
						pScene.registerUpdateHandler(new TimerHandler(1/30f, true,
								new ITimerCallback() {
							public void onTimePassed(final TimerHandler pTimerHandler){
								if (!onLoadingRes){	// 리소스 로딩 중에는 건너뜀

									// 매 프레임마다 게임로직에서 처리한 리턴값을 받음
									if (GameMode == MODE_GAMEPLAY){
										if (GameplayStep() == false){
											// return값이 false면 게임플레이가 끝난 상태
											// 스토리화면으로 전환한다.
											pScene.unregisterUpdateHandler(pTimerHandler);

											// The flag stops this callback from re-entering
											// mid-teardown; RemoveGameplayRes runs before
											// LoadStoryRes, which builds the screen named by the
											// storyType that the touch code set.
											onLoadingRes = true;

											RemoveGameplayRes();	// 모든 게임화면 이미지를 지우고,

											LoadStoryRes();		// 스토리 이미지 로딩
											GameMode = MODE_STORY;

											onLoadingRes = false;
										}
									}
								}
							}
						}));

					}else if (record.storyType == STORY_FAILED){
						// 게임클리어 화면의 터치처리
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							// This lite ending screen uses the same two bottom buttons as the
							// lite-choice screen; its image was kept above and is removed only
							// when returning to the menu.
							if (pSceneTouchEvent.getX() < 150 && pSceneTouchEvent.getY() > 245){
								Intent itt = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.example.sushitycoon"));		// 마켓으로 연결
								startActivity(itt);
							}else if (pSceneTouchEvent.getX() > 330 && pSceneTouchEvent.getY() > 245){
								// 사운드
								if (config.soundOn)
									mBtn1.play();

								RemoveStoryRes();
								LoadMainmenuRes();
								GameMode = MODE_MAINMENU;
							}
						}

					}else if (record.storyType == STORY_SUCCESS){	// 게임끝
						// 사운드
						if (config.soundOn)
							mBtn1.play();

						// The success image was already removed before this branch, so only the
						// menu needs loading.
						LoadMainmenuRes();
						GameMode = MODE_MAINMENU;
					}
				}

				// 게임화면
				else if (GameMode == MODE_GAMEPLAY && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					// 게임 터치처리
					GameplayTouchEnd(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				}
			}
		} );

		return false;
	}

    /**
     * Packs every image into fixed atlas positions that must not overlap inside their atlas, then
     * loads each atlas once its regions exist; the later loaders only build sprites from these
     * regions.
     */
    public void LoadPreRes() {
        // ingame game1
        mGame1Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TextureRegionFactory.setAssetBasePath("grp/");
        mSceneRegion[0] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "act1.png", 0, 0);
        mRailRegion[0] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "rail1.png", 480, 0);
        mRailRegion[1] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "rail2.png", 480, 286);
        mRailRegion[2] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "rail3.png", 480, 572);
        mBottomfrmRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "frame.png",0, 320);
        mFtbuyRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ft_buy.png" , 0, 640);
        mRawbtnRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "recipe_btn.png" , 0, 709);
        mRawdishRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "rawdish.png" , 50, 709);
        mBuytagRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "buyicon.png" , 346, 709);
        // q-upgrade
        mQBuyRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "q_buy.png" , 0, 789);
        mQUpgradeRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "q_upgrade.png" , 200, 789);

        for (int i = 0; i < 9; i++) {
            // Stock icons sit in one row 50 px apart at y 659, so raw 4 (i = 3) starts at x 150.
            mRawsRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ft_raw" + (i+1) + ".png", i * 50, 659);
        }

        for (int i = 0; i < 9; i++) {
            mRawRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "raw" + (i+1) + ".png", i * 50, 955);
        }

        for (int i = 0; i < 9; i++) {
            // Entries 0 to 6 are tier icons 32 px apart; entry 7 is the big tag in the next slot
            // and entry 8 reuses the first dish image at its own spot.
            if (i == 7) {
                mEDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "tagicon_big.png", i * 32 + 100, 709);
            } else if (i == 8) {
                mEDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "edish1.png", 386, 709);
            } else {
                mEDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "edish" + (i+1) + "s.png", i * 32 + 100, 709);
            }
        }

        for (int i = 0; i < 15; i++) {
            // Fifteen recipe images 34 px apart on one row at y 923, in recipe order.
            mDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "dish" + (i+1) + ".png", i * 34, 923);
        }

        // FeverTime
        mFTBonusRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ft_bonus.png" , 100, 734);
        mFTPenaltyRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ft_penalty.png" , 169, 734);
        // Liquor dish
        mDishWineRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "liq_wine.png" , 245, 735);
        mDishBeerRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "liq_beer.png" , 279, 735);
        mDishSakeRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "liq_sake.png" , 313, 735);
        mEngine.getTextureManager().loadTextures(mGame1Texture);

        // ingame game2
        mGame2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRespanRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "resPan.png", 0, 0);
        for (int i = 0; i < 4; i++) {
            mCookaniRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "cookany" + (i+1) + ".png", i * 46, 270);
        }
        mCookguageRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "gauge_cook.png", 184, 270);
        mFaceRegion[0] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "face_happy.png", 184, 279);
        mFaceRegion[1] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "face_angry.png", 221, 279);
        for (int i = 0; i < 5; i++) {
            // Five recipe pages in two columns at x 262 and 528, with rows 224 px apart; page i =
            // 3 lands at (528, 224).
            mMenupanRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "menu_freeact" + (i+1) + ".png", (i % 2) * 266 + 262, (i / 2) * 224);
        }
        mArrowLRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "arrow_lt.png", 0, 326);
        mArrowRRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "arrow_rt.png", 31, 326);
        mTutorcircleRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutorCircle.png" , 62, 326);
        mFTClickRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ft_click.png" , 108, 326);
        mTutorpanRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutorpan.png", 528, 449);
        // liquor machine
        mLiqMainRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "liquor_main.png" , 0, 372);
        mLiqBeerRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "liquor_beer.png" , 0, 461);
        mLiqSakeRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "liquor_sake.png" , 0, 550);
        mLiqWineRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "liquor_wine.png" , 0, 639);
        mLiqFailRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "liquor_main_failure.png" , 184, 326);
        mLiqBoxRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "liquor_main_prepare.png" , 62, 372);
        mLiqBarRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "liquor_main_prepagauge.png" , 121, 372);

        // upgrade-material
        mUpAmountRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_amount.png", 62, 672);
        mUpAmount2Region = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_amount2.png", 62, 748);
        mUpChairRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_chair.png", 62, 824);
        mUpChair2Region = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_chair2.png", 62, 900);
        mUpConbeltRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_conbelt.png", 528, 470);
        mUpConbelt2Region = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_conbelt2.png", 528, 546);
        mUpCookRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_cook.png", 528, 622);
        mUpDoubleRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_double.png", 528, 698);
        mUpDouble2Region = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_double2.png", 528, 774);
        mUpNewrecipeRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "up_newrecipe.png", 528, 850);
        mUpCoverRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "cover.png", 528, 926);
        mEngine.getTextureManager().loadTextures(mGame2Texture);

        // ingame scene 3
        mGame3Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mSceneRegion[1] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act2.png", 0, 700);
        mSceneRegion[2] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act3.png", 480, 0);
        mSceneRegion[3] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act4.png", 480, 320);
        mSceneRegion[4] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act5.png", 480, 640);
        mUpFrameRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "upgrade_frm.png", 0, 0);
        mUpSpeedRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "up_speed.png", 0, 320);
        mUpInterRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "up_inte.png", 0, 396);
        mUpInter2Region = TextureRegionFactory.createFromAsset(mGame3Texture, this, "up_inte2.png", 0, 472);
        mUpInter3Region = TextureRegionFactory.createFromAsset(mGame3Texture, this, "up_inte3.png", 0, 548);
        mUpInter4Region = TextureRegionFactory.createFromAsset(mGame3Texture, this, "up_inte4.png", 0, 624);

        mEngine.getTextureManager().loadTextures(mGame3Texture);

        // table texture atlas
        mTableTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTableRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "table1.png", 0, 0);
        mTableRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "table2.png", 424, 0);
        mTableRegion[2] = TextureRegionFactory.createFromAsset(mTableTexture, this, "table3.png", 628, 0);
        mTableRegion[3] = TextureRegionFactory.createFromAsset(mTableTexture, this, "table4.png", 0, 646);
        mTableRegion[4] = TextureRegionFactory.createFromAsset(mTableTexture, this, "table5.png", 204, 646);
        mComboRegion = TextureRegionFactory.createFromAsset(mTableTexture, this, "ft_combo.png", 0, 102);
        mCheerRegion = TextureRegionFactory.createFromAsset(mTableTexture, this, "ft_cheers.png" , 62, 102);
        for(int i = 0 ; i < 6 ; i++) {
            for (int j = 0; j < 9; j++) {
                // One atlas row per guest type at y = 88 * type + 117 and one column per pose at
                // 100 * pose, so type index 2, pose 4 lands at (400, 293).
                mGuestRegion[i][j] = TextureRegionFactory.createFromAsset(mTableTexture, this, "guest" + (i+1) + "_" + j + ".png", j * 100, i * 88 + 117);
            }
        }
        mTalkboxRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "talkbox1.png", 204, 0);
        mTalkboxRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "talkbox2.png", 249, 0);
        mTimerRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "happybar.png", 204, 42);
        mTimerRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "badbar.png", 210, 42);
        mImoticonRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "happyicon.png", 216, 42);
        mImoticonRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "badicon.png",234, 42);
        // liquor icon
        mLiqIconRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "liq_beericon.png", 253, 42);
        mLiqIconRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "liq_sakeicon.png", 270, 42);
        mLiqIconRegion[2] = TextureRegionFactory.createFromAsset(mTableTexture, this, "liq_wineicon.png", 287, 42);
        mTagRegion = TextureRegionFactory.createFromAsset(mTableTexture, this, "tagicon.png", 253, 61);
        for (int i = 0; i < 4; i++) {
            mIconEffectRegion[i] = TextureRegionFactory.createFromAsset(mTableTexture, this, "iconeffect" + (i+1) + ".png", i * 32 + 296, 0);
        }
        mEngine.getTextureManager().loadTextures(mTableTexture);

        // ingame briefing, popup
        mStoryTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Regions in this atlas hold the story frames, the tip icon and the lite choice and ending
        // screens.
        TextureRegionFactory.setAssetBasePath("grp/");
        mMissionFrameRegion[0] = TextureRegionFactory.createFromAsset(mStoryTexture, this, "day_missionui.png", 0, 0);
        mMissionFrameRegion[1] = TextureRegionFactory.createFromAsset(mStoryTexture, this, "prolog.png", 0, 320);
        mMissionFrameRegion[2] = TextureRegionFactory.createFromAsset(mStoryTexture, this, "epilog_suc.png", 0, 640);
        mMissionFrameRegion[3] = TextureRegionFactory.createFromAsset(mStoryTexture, this, "epilog_fail.png", 480,0);
        mTipRegion = TextureRegionFactory.createFromAsset(mStoryTexture, this, "tip.png", 481, 321);
        mLiteChooseRegion = TextureRegionFactory.createFromAsset(mStoryTexture, this, "sushilite_choose.png", 480, 372);
        mLiteEndRegion = TextureRegionFactory.createFromAsset(mStoryTexture, this, "sushilite_end.png", 480, 692);
        mEngine.getTextureManager().loadTextures(mStoryTexture);

        // mainMenu texture atlas
        mMainmenuTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mMainmenuRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "mainmenu.png", 0, 0);
        mMainmenu2Region = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "mainmenu2.png", 480, 0);
        mOnRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "on.png", 960, 0);
        mOffRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "off.png", 960, 18);
        // q-clear
        mQClearRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "q_clear.png" , 0, 320);
        mEngine.getTextureManager().loadTextures(mMainmenuTexture);

        // help texture atlas
        mHelpTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mHelpRegion[0] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help1.png", 0, 0);
        mHelpRegion[1] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help2.png", 480, 0);
        mHelpRegion[2] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help3.png", 0, 320);
        mHelpRegion[3] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help4.png", 480, 320);
        mHelpRegion[4] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help5.png", 0, 640);
        mEngine.getTextureManager().loadTextures(mHelpTexture);

        // title
        mTitleTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTitleRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "title.png", 0, 0);
        mEngine.getTextureManager().loadTextures(mTitleTexture);

        // raw materials and delivery vehicles
        mRawmaterialsTexture = new Texture(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        for(int i = 0 ; i<9 ; i++){
            mEachRegion[i] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "raws"+(i+1)+".png", i*21, 0);
        }
        mTBarRegion[0] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go1lv.png", 0, 35);
        mTBarRegion[1] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go2lv.png", 51, 35);
        mTCarRegion[0] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go1_autobi.png", 102, 35);
        mTCarRegion[1] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go2_car.png", 153, 35);
        mEngine.getTextureManager().loadTextures(mRawmaterialsTexture);
    }

	/**
	 * Builds the main menu, sound icons, confirm dialog and five hidden help pages, and resets
	 * help state so the menu always opens on its front page.
	 */
	public void LoadMainmenuRes() { 		
		spr_mainmenu = new Sprite(0, 0, mMainmenuRegion); 
		spr_mainmenu2 = new Sprite(0, 0, mMainmenu2Region); 
		spr_on = new Sprite(366, 253, mOnRegion); 
		spr_off = new Sprite(417, 253, mOffRegion);		
		spr_qclear = new Sprite(140, 94, mQClearRegion);

		spr_mainmenu2.setVisible(false);
		// Only the icon that matches the saved sound setting stays visible.
		if (config.soundOn) spr_off.setVisible(false);
		else spr_on.setVisible(false);
		spr_qclear.setVisible(false);
		qclearOn = false;
		
		spr_help[0] = new Sprite(0, 0, mHelpRegion[0]);
		spr_help[1] = new Sprite(0, 0, mHelpRegion[1]);
		spr_help[2] = new Sprite(0, 0, mHelpRegion[2]);
		spr_help[3] = new Sprite(0, 0, mHelpRegion[3]);
		spr_help[4] = new Sprite(0, 0, mHelpRegion[4]); 
		
		mEngine.getScene().getLayer(0).addEntity(spr_mainmenu);
		mEngine.getScene().getLayer(0).addEntity(spr_mainmenu2);
		mEngine.getScene().getLayer(1).addEntity(spr_on);
		mEngine.getScene().getLayer(1).addEntity(spr_off);
		mEngine.getScene().getLayer(2).addEntity(spr_qclear);
		
		// Help pages sit on layer 9 so they cover the menu art and icons on the lower layers.
		mEngine.getScene().getLayer(9).addEntity(spr_help[0]);
		mEngine.getScene().getLayer(9).addEntity(spr_help[1]);
		mEngine.getScene().getLayer(9).addEntity(spr_help[2]);
		mEngine.getScene().getLayer(9).addEntity(spr_help[3]);
		mEngine.getScene().getLayer(9).addEntity(spr_help[4]);
		
		spr_help[0].setVisible(false);
		spr_help[1].setVisible(false);
		spr_help[2].setVisible(false);
		spr_help[3].setVisible(false);
		spr_help[4].setVisible(false);
		helpshowOn = false;
		helppage = 1;
	}

	/**
	 * Removes exactly the sprites LoadMainmenuRes added and clears the fields, so the next load
	 * starts from nothing.
	 */
	public void RemoveMainmenuRes() {
		mEngine.getScene().getLayer(0).removeEntity(spr_mainmenu);
		spr_mainmenu = null;
		mEngine.getScene().getLayer(0).removeEntity(spr_mainmenu2);
		spr_mainmenu2 = null;
		mEngine.getScene().getLayer(1).removeEntity(spr_on);
		spr_on = null;
		mEngine.getScene().getLayer(1).removeEntity(spr_off);
		spr_off = null;
		mEngine.getScene().getLayer(2).removeEntity(spr_qclear);
		spr_qclear = null;
		
		mEngine.getScene().getLayer(9).removeEntity(spr_help[0]);
		spr_help[0] = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_help[1]);
		spr_help[1] = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_help[2]);
		spr_help[2] = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_help[3]);
		spr_help[3] = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_help[4]);
		spr_help[4] = null;
		System.gc();
	}

	/**
	 * Builds the story screen for record.storyType; on a mission day it also sets the day's target
	 * and shows day, target, money and upgrade progress.
	 */
	public void LoadStoryRes() {		
		if (record.storyType==STORY_MISSION) spr_missionFrame = new Sprite(0, 0, mMissionFrameRegion[0]); 
		else if (record.storyType==STORY_PROLOG) spr_missionFrame = new Sprite(0, 0, mMissionFrameRegion[1]); 
		else if (record.storyType==STORY_SUCCESS) spr_missionFrame = new Sprite(0, 0, mMissionFrameRegion[2]); 
		else if (record.storyType==STORY_FAILED) spr_missionFrame = new Sprite(0, 0, mLiteEndRegion);
		spr_tip = new Sprite(5, 269, mTipRegion);
		
		mEngine.getScene().getLayer(0).addEntity(spr_missionFrame);
		mEngine.getScene().getLayer(1).addEntity(spr_tip);		
		
		if (record.storyType==STORY_MISSION) {	
			// The tip icon appears only on mission days that are multiples of 3 before day 30: day
			// 6 shows it, day 7 does not.
			if (record.nowDay%3!=0 || record.nowDay>=30) spr_tip.setVisible(false);
			// The target comes from the saved table and interior grades; with both at 1 it is
			// RAND(5) * 5 + 15, one of 15, 20, 25, 30 or 35.
			if (record.grade[5]==1) {
				if (record.grade[6]==1) record.missionMoney = RAND(5)*5+15;
				else record.missionMoney = RAND(5)*5+30;
			} else if (record.grade[5]==2) {
				if (record.grade[6]<=2) record.missionMoney = RAND(5)*5+60;
				else record.missionMoney = RAND(5)*5+80;
			} else if (record.grade[5]==3) {
				if (record.grade[6]<=3) record.missionMoney = RAND(5)*5+100;
				else if (record.grade[6]==4) record.missionMoney = RAND(5)*10+120;
				else if (record.grade[6]==5) record.missionMoney = RAND(4)*10+150;
			}
			// Day 1, the tutorial day, has no target, so any earnings meet it.
			if (record.nowDay<=1) record.missionMoney = 0;
						
			for (int i=0; i<5; i++) {
				dayText[i] = new Text(0, 0, mFont, ""+record.nowDay, HorizontalAlign.CENTER); 
				dayText[i].setColor(1, 1, 1);
				mEngine.getScene().getLayer(1).addEntity(dayText[i]);	
			}
			// Each copy is centred on (50, 32) after measuring its width, then moved one pixel
			// left, right, up or down; copy 4 stays centred and is turned black.
			dayText[0].setPosition(49-(dayText[0].getWidth()/2), 32-(dayText[0].getHeight()/2));
			dayText[1].setPosition(51-(dayText[1].getWidth()/2), 32-(dayText[1].getHeight()/2));
			dayText[2].setPosition(50-(dayText[2].getWidth()/2), 31-(dayText[2].getHeight()/2));
			dayText[3].setPosition(50-(dayText[3].getWidth()/2), 33-(dayText[3].getHeight()/2));
			dayText[4].setPosition(50-(dayText[4].getWidth()/2), 32-(dayText[4].getHeight()/2));
			dayText[4].setColor(0, 0, 0);
			
			for (int i=0; i<5; i++) {
				missionText[i] = new Text(276, 107, mFont, ""+record.missionMoney, HorizontalAlign.CENTER); 
				missionText[i].setColor(1, 1, 1);
				mEngine.getScene().getLayer(1).addEntity(missionText[i]);	
			}
			missionText[0].setPosition(275-(missionText[0].getWidth()/2), 107-(missionText[0].getHeight()/2));			
			missionText[1].setPosition(277-(missionText[1].getWidth()/2), 107-(missionText[1].getHeight()/2));			
			missionText[2].setPosition(276-(missionText[2].getWidth()/2), 106-(missionText[2].getHeight()/2));			
			missionText[3].setPosition(276-(missionText[3].getWidth()/2), 108-(missionText[3].getHeight()/2));			
			missionText[4].setPosition(276-(missionText[4].getWidth()/2), 107-(missionText[4].getHeight()/2));
			missionText[4].setColor(0, 0, 0);
						
			for (int i=0; i<5; i++) {
				moneyText[i] = new Text(300, 239, mFont, ""+record.totalMoney+".00", HorizontalAlign.CENTER); 
				moneyText[i].setColor((float)59/255, (float)59/255, (float)59/255);
				mEngine.getScene().getLayer(1).addEntity(moneyText[i]);	
			}
			moneyText[0].setPosition(299-(moneyText[0].getWidth()/2), 239-(moneyText[0].getHeight()/2));			
			moneyText[1].setPosition(301-(moneyText[1].getWidth()/2), 239-(moneyText[1].getHeight()/2));			
			moneyText[2].setPosition(300-(moneyText[2].getWidth()/2), 238-(moneyText[2].getHeight()/2));			
			moneyText[3].setPosition(300-(moneyText[3].getWidth()/2), 240-(moneyText[3].getHeight()/2));			
			moneyText[4].setPosition(300-(moneyText[4].getWidth()/2), 239-(moneyText[4].getHeight()/2));	
			// Green marks reaching 2000, the same money threshold GameObjectClear checks.
			if (record.totalMoney>=2000) moneyText[4].setColor(0, 1, 0);
			else moneyText[4].setColor((float)251/255, (float)138/255, (float)138/255);
			
	    	int nowUpgrade=0, maxUpgrade=0;
	    	for (int i=0; i<8; i++) {
	    		nowUpgrade+=record.grade[i];
	        	maxUpgrade+=record.maxGrade[i];
	    	}
	    	// Every grade starts at 1, so 8 is subtracted from both sums; the default caps
	    	// 2+2+3+3+3+3+5+1 = 22 leave 14 steps, and a fresh record shows 0 / 14 = 0%.
	    	nowUpgrade-=8;
	    	maxUpgrade-=8;

			for (int i=0; i<5; i++) {
				// The percentage is truncated toward zero, so 5 of 14 steps shows 35%.
				upgradeText[i] = new Text(312, 196, mFont, ""+(int)((float)nowUpgrade/(float)maxUpgrade*100)+"%", HorizontalAlign.CENTER); 
				upgradeText[i].setColor((float)59/255, (float)59/255, (float)59/255);
				mEngine.getScene().getLayer(1).addEntity(upgradeText[i]);
			}
			upgradeText[0].setPosition(311-(upgradeText[0].getWidth()/2), 196-(upgradeText[0].getHeight()/2));			
			upgradeText[1].setPosition(313-(upgradeText[1].getWidth()/2), 196-(upgradeText[1].getHeight()/2));			
			upgradeText[2].setPosition(312-(upgradeText[2].getWidth()/2), 195-(upgradeText[2].getHeight()/2));			
			upgradeText[3].setPosition(312-(upgradeText[3].getWidth()/2), 197-(upgradeText[3].getHeight()/2));			
			upgradeText[4].setPosition(312-(upgradeText[4].getWidth()/2), 196-(upgradeText[4].getHeight()/2));			
			if (nowUpgrade==maxUpgrade) upgradeText[4].setColor(0, 1, 0);
			else upgradeText[4].setColor((float)251/255, (float)138/255, (float)138/255);
		} else {
			spr_tip.setVisible(false);
		}
		
		if (record.storyType==STORY_FAILED) {
			// The failed and success endings both play the same jingle.
			if (config.soundOn) mGoodend.play();
		} else if (record.storyType==STORY_SUCCESS) {
			if (config.soundOn) mGoodend.play();
		}
	}

	/**
	 * Removes what LoadStoryRes added; the text arrays exist only for mission screens, so
	 * storyType must still hold the value used when loading.
	 */
	public void RemoveStoryRes() {
		mEngine.getScene().getLayer(0).removeEntity(spr_missionFrame);
		spr_missionFrame = null;
		mEngine.getScene().getLayer(1).removeEntity(spr_tip);
		spr_tip = null;
		
		if (record.storyType==STORY_MISSION) {
			for (int i=0; i<5; i++) {
				mEngine.getScene().getLayer(1).removeEntity(dayText[i]);
				dayText[i] = null;
				mEngine.getScene().getLayer(1).removeEntity(missionText[i]);
				missionText[i] = null;			
				mEngine.getScene().getLayer(1).removeEntity(moneyText[i]);
				moneyText[i] = null;			
				mEngine.getScene().getLayer(1).removeEntity(upgradeText[i]);
				upgradeText[i] = null;			
			}
		}
		System.gc();
	}

	/**
	 * Builds the whole day screen from the grades and resets all per-day counters; the update
	 * callback skips ticks while onLoadingRes is set.
	 */
	public void LoadGameplayRes() {
		onLoadingRes = true;

		int i;
		int adadj = 15;

		// Day 1 ignores any saved grades, starts every line at grade 1 and turns the tutorial on.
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
			// Prices grow with each step: grade 3 at level 2 costs (2 - 1) * 400 + 100 = 500, and
			// grade 4 at level 2 costs 1000.
			grade[3].upPrice = (grade[3].grade - 1) * 400 + 100;
			grade[4].grade = record.grade[4];
			grade[4].maxGrade = record.maxGrade[4];
			grade[4].upPrice = (grade[4].grade - 1) * 800 + 200;
			grade[5].grade = record.grade[5];
			grade[5].maxGrade = record.maxGrade[5];
			grade[5].upPrice = grade[5].grade * 500;
			grade[6].grade = record.grade[6];
			grade[6].maxGrade = record.maxGrade[6];
			if (grade[6].grade == 1) {
				grade[6].upPrice = 300;
			} else {
				// The interior step costs 300 from level 1 and 500 per level after that, so level
				// 3 costs 1000.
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
		// These caps override both branches: tables stay at grade 1 and the interior at grade 2,
		// and the upgrade covers and GameObjectClear both compare against them.
		grade[5].maxGrade = 1;
		grade[6].maxGrade = 2;

		for (i = 0; i < 15; i++) {
			menuListOn[i] = false;
		}

		// Recipes 0 to 2 are always on, which keeps at least three orders available for getMenu;
		// the others open with liquor and interior grades.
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

		// Guest patience shrinks by 120 ticks per interior grade: grade 1 gives 3000 and grade 2
		// gives 2880.
		MAX_GUESTWAITTIMER = (52 - (grade[6].grade * 2)) * 60;

		spr_scene = new Sprite(0, 0, mSceneRegion[grade[6].grade - 1]);

		spr_rail[0] = new Sprite(0, 0, mRailRegion[0]);
		spr_rail[1] = new Sprite(0, 0, mRailRegion[1]);
		spr_rail[2] = new Sprite(0, 0, mRailRegion[2]);

		spr_bottom_frm = new Sprite(0, 0, mBottomfrmRegion);

		spr_ftbuy = new Sprite(12, 288, mFtbuyRegion);

		mEngine.getScene().getLayer(0).addEntity(spr_scene);
		mEngine.getScene().getLayer(12).addEntity(spr_rail[0]);
		mEngine.getScene().getLayer(12).addEntity(spr_rail[1]);
		mEngine.getScene().getLayer(12).addEntity(spr_rail[2]);
		mEngine.getScene().getLayer(14).addEntity(spr_bottom_frm);
		mEngine.getScene().getLayer(19).addEntity(spr_ftbuy);

		// Only the first rail frame starts visible; GameplayStep cycles the three.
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
			// With interior grade 1, def_interiorRaws[0] is 3, so raws 0 to 3 get dish and icon
			// sprites while every button frame is still drawn.
			if (i <= def_interiorRaws[grade[6].grade - 1]) {
				spr_rawdish[i] = new Sprite(i * 52 + 7, 233, mRawdishRegion);
				mEngine.getScene().getLayer(15).addEntity(spr_rawdish[i]);

				spr_raws[i] = new Sprite(i * 52 + 7, 233, mRawsRegion[i]);
				mEngine.getScene().getLayer(17).addEntity(spr_raws[i]);
			}
		}

		// Table 리소스 로딩
		tableCount = grade[5].grade + 2;

		// Tables fill from the middle out: three tables open slots 2, 3 and 4.
		int tord[] = {2, 3, 4, 1, 0};
		for (i = 0; i < tableCount; i++) {
			table[tord[i]].on = true;
			table[tord[i]].guestOn = false;

			if (tutorialOn) {
				table[tord[i]].guestEnterTimer = 60;
			} else {
				// Outside the tutorial the first guest arrives after 60, 120, 180, 240 or 300
				// ticks.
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

		// Starting stock is also the base delivery size; cheaper raws come in larger batches.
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
					// Raws 0, 1, 4 and 5 show their pieces in a 4 x 3 grid 10 px apart and the
					// others in a 6 x 2 grid 5 px apart; piece j = 5 of raw 0 sits at (17, 241).
					if (i == 0 || i == 1 || i == 4 || i == 5) {
						rawmaterial[i].spr_each[j] = new Sprite(
								i * 52 + 7 + ((j % 4) * 10), (j / 4) * 12 + 229,
								mEachRegion[i]);
					} else {
						rawmaterial[i].spr_each[j] = new Sprite(
								i * 52 + 10 + ((j % 6) * 5), (j / 6) * 22 + 229,
								mEachRegion[i]);
					}
					// All twelve piece sprites are always created and only the first count of them
					// are shown, so any count change just flips visibility.
					rawmaterial[i].spr_each[j].setScale(0.7f);
					mEngine.getScene().getLayer(16).addEntity(
							rawmaterial[i].spr_each[j]);
					rawmaterial[i].spr_each[j].setVisible(false);
				}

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

				// Two copies one pixel apart give a shadowed count; the initial text only sizes
				// the field before the real count is set.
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
				// Result icons form two columns 90 px apart with rows 30 px apart, shifted down by
				// adadj.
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
		// A ChangeableText is created once and only retyped with setText, so the price shown can
		// change without making a new text.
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
		// Scaling from the gauge's left edge makes it grow to the right as cooking progresses.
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

		// The tutorial day runs 1800 ticks instead of the usual length.
		playTimer = MAX_PLAYTIMER;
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

		// Tutorial sprites exist only on a tutorial day, and the teardown removes them only under
		// the same flag.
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

		if (grade[7].grade == 2) {
			liquorOn = true;
		} else {
			liquorOn = false;
		}
		// The machine exists only with the liquor upgrade and starts a full preparation countdown.
		if (liquorOn) {
			liquorState = LIQ_ST_PREPARE;
			liquorTimer = MAX_LIQUORTIMER;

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

		for (i = 0; i < 10; i++) {
			msgInfo[i].on = false;
		}

		pause_TXT = new Text(240, 160, mFont, "PAUSE",
				HorizontalAlign.CENTER);
		pause_TXT.setColor(50f / 255f, 1f, 50f / 255f);
		mEngine.getScene().getLayer(31).addEntity(pause_TXT);
		pause_TXT.setPosition(240 - pause_TXT.getWidth() / 2, 160
				- pause_TXT.getHeight() / 2);
		pause_TXT.setVisible(false);

		// A new day always starts unpaused with the tick counter at zero.
		pause = false;

		gameTimer = 0;

		onLoadingRes = false;
    }

		/**
		 * Clears one row of the upgrade page before the page is rebuilt.
		 */
		public void removeSprUpicon(int index) {
			mEngine.getScene().getLayer(27).removeEntity(spr_upicon[index]);
			spr_upicon[index] = null;
		}

		public void removeSprUpcover(int index) {
			mEngine.getScene().getLayer(28).removeEntity(spr_upcover[index]);
			spr_upcover[index] = null;
		}

		/**
		 * Removes every gameplay entity; which sprites exist depends on grade[6], the table and
		 * guest states, gameClear, tutorialOn, liquorOn and upgradeOn, so these must still match
		 * what was built.
		 */
		public void RemoveGameplayRes() {
			int i;
			
			for (i = 0; i < 30; i++) {
				// Dishes still on the belt go back to the pool so the next day starts with all
				// thirty free.
				if (dish[i].on) {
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
						// A guest who is eating has already had its bubble and order image
						// removed, so those go only for waiting guests.
						if (table[i].guestState != GST_EATING) {
							table[i].removeSprTalkbox(mEngine);
							table[i].removeSprWantcook(mEngine);
						}

						for (int j = 0; j < 9; j++) {
							table[i].removeSprGuest(mEngine, j);
						}
						// Tags exist for indices 0 to comboCount - 1, added in order by serving
						// and liquor bonuses.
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
			// The bonus or penalty badge is created only when the day's results are built, which
			// also sets gameClear.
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

			// Pieces still on the board when the day ends are removed and the count cleared.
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
			
			// An explicit collection hint after dropping many sprites at once.
			System.gc();
		}

		// Game Define ////////////////////////////////////////////////////////////////////////
		public int RAND(int max_range) {
			// Returns 0 to max_range - 1, so RAND(5) is one of 0 to 4 and RAND(100) >= 70 happens
			// 30 times in 100.
			return MathUtils.random(0, (max_range - 1));
		}

		/**
		 * Starts a floating message in the first free slot of ten; it lives 90 ticks and
		 * GameplayStep moves it up one pixel per tick.
		 */
		public void setNewMessage(int msgtype, int msgx, int msgy, int price) {

			for (int i = 0; i < 10; i++) {
				if (!msgInfo[i].on) {
					msgInfo[i].on = true;
					msgInfo[i].x = msgx;
					msgInfo[i].y = msgy;
					msgInfo[i].timer = 90;
					switch (msgtype) {
					case MSG_EATMONEY:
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
					// Stops after the first free slot, so each call uses at most one slot.
					break;
				}
			}
		}

		/**
		 * Counts the board's pieces by raw and compares the counts with fifteen exact recipes; any
		 * missing or extra piece returns -1.
		 */
		public int getCookingResult() {
			int res = -1;
			int[] check_raw = new int[9];
			for (int i = 0; i < 9; i++)
				check_raw[i] = 0;
			// rawtype holds 1-based raw numbers, so piece type 1 is counted at index 0.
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
		 * Searches the dish pool round-robin from dishCnt and returns the first free slot, or -1
		 * after 31 probes when all thirty are in use.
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
				// dishCnt moves past every slot probed, found or not; with dishCnt at 29 and slot
				// 29 free, 29 is returned and dishCnt wraps to 0.
				dishCnt++;
				if (dishCnt >= 30)
					dishCnt = 0;
				count++;
				if (count > 30)
					go_on = false;
			}

			return res;
		}

		/**
		 * True when no active table has a guest; the day only ends once every guest has left.
		 */
		public boolean NoWaitingGuest() {
			boolean res = true;

			for (int i = 0; i < 5; i++)
				if (table[i].on && table[i].guestOn)
					res = false;

			return res;
		}

		/**
		 * Picks an order from the enabled recipes in index order and returns a 1-based recipe
		 * number; condition is the table's combo count.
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

			// A first order draws from the first five enabled recipes, one combo allows any, and
			// two or more draw from the last three; since recipes 0 to 2 are always on, the last
			// branch never indexes below zero.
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

		/**
		 * Returns the first moving dish of the wanted type inside this table's belt window, or -1.
		 */
		public int checkWantCook(int table_num, int cookresult) {
			int res = -1;

			for (int i = 0; i < 30; i++)
				if (dish[i].on && dish[i].state == DIST_MOVING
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
		 * Maps a recipe number to a price tier from 0 to 6; the guest earns 1 + tier, and failed
		 * or liquor types fall to tier 0.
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

		/**
		 * Same window test as checkWantCook, limited to liquor dishes.
		 */
		public int checkWantLiquor(int table_num, int cookresult) {
			int res = -1;

			for (int i = 0; i < 30; i++)
				if (dish[i].on && dish[i].state == DIST_MOVING
						&& dish[i].type >= DISH_BEER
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
		 * The game is won with at least 2000 total money and every upgrade line at its current
		 * cap.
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

		/**
		 * Replaces one tutorial line: line n is centred on x 350 at y 235 + 20n and scaled to 0.7;
		 * callers remove the old text before calling.
		 */
		public void setTutorText(int txt_index, String str) {
			tutor_TXT[txt_index] = new Text(350, 235, mChgFont, str);
			tutor_TXT[txt_index].setColor(0, 0, 0);
			mEngine.getScene().getLayer(27).addEntity(tutor_TXT[txt_index]);
			tutor_TXT[txt_index].setPosition(350 - tutor_TXT[txt_index].getWidth()/2, txt_index*20 + 235 - tutor_TXT[txt_index].getHeight()/2);
			tutor_TXT[txt_index].setScale(0.7F);
		}

	/**
	 * Handles a tap released during play; checks run in priority order: pause, upgrade page, day
	 * results, quick-buy popup, then the play field.
	 */
	public void GameplayTouchEnd (float _x, float _y) {
		CGPoint point = new CGPoint();
		boolean frameone=false;
		point.x=_x;
		// y is flipped so the hit boxes count up from the bottom: a tap at scene y 300 becomes 20,
		// and the stock buttons drawn at y 233 to 283 become 37 to 87.
		point.y=320-_y;
		String temps;
		
			// While paused, any tap only resumes the game, and the music restarts only during
			// active play.
			if(pause){
				pause_TXT.setVisible(false);
				pause=false;
				if(GameMode==MODE_GAMEPLAY && upgradeOn==false && gameClear==false){
					if(config.soundOn) mBGM.resume();
				}
			}
			else{
					 
			if(upgradeOn){
				boolean chg=false;
				
				// The confirm popup's yes area is x 130 to 238 and no is x 242 to 350, both at y
				// 100 to 160.
				if(q_upgradeOn){
					if(point.x<=238&&point.x>=130&&point.y<=160&&point.y>=100){
						if(config.soundOn) mBtn1.play();
						q_upgradeOn=false;
						spr_q_upgrade.setVisible(false);
						q_up_TXT.setVisible(false);
						
						// A buy happens only below the cap and with enough money; either way chg
						// rebuilds the page so prices and covers match.
						if(grade[upgradeWhat].grade<grade[upgradeWhat].maxGrade){
						if(record.totalMoney>=grade[upgradeWhat].upPrice){
							record.totalMoney-=grade[upgradeWhat].upPrice;
							grade[upgradeWhat].grade++;
							
						// The money text is rebuilt rather than retyped because plain Text cannot
						// change its string.
						temps=(Integer.toString(record.totalMoney))+".00";
						for(int i=0;i<5;i++){
							mEngine.getScene().getLayer(29).removeEntity(up_tmoney_TXT[i] );
							up_tmoney_TXT[i]=null;
							up_tmoney_TXT[i]=new Text(75,15,mChgFont,temps);
							up_tmoney_TXT[i].setColor(0,0,0);
							mEngine.getScene().getLayer(29).addEntity(up_tmoney_TXT[i]);
						}
						up_tmoney_TXT[0].setPosition(74 - up_tmoney_TXT[0].getWidth()/2, 15 - up_tmoney_TXT[0].getHeight()/2);
						up_tmoney_TXT[1].setPosition(76 - up_tmoney_TXT[1].getWidth()/2, 15 - up_tmoney_TXT[1].getHeight()/2);
						up_tmoney_TXT[2].setPosition(75 - up_tmoney_TXT[2].getWidth()/2, 14 - up_tmoney_TXT[2].getHeight()/2);
						up_tmoney_TXT[3].setPosition(75 - up_tmoney_TXT[3].getWidth()/2, 16 - up_tmoney_TXT[3].getHeight()/2);
						up_tmoney_TXT[4].setPosition(75 - up_tmoney_TXT[4].getWidth()/2, 15 - up_tmoney_TXT[4].getHeight()/2);
						up_tmoney_TXT[4].setColor(1,1,1);
						
						
						}
						
						}
						
						chg=true;
					}
					if(point.x<=350&&point.x>=242&&point.y<=160&&point.y>=100){
						if(config.soundOn) mBtn1.play();
						q_upgradeOn=false;
						spr_q_upgrade.setVisible(false);
						q_up_TXT.setVisible(false);

					}
				}
				else{
				
				// Touch Upgrade list rows 1/2/3
				if(point.y<=276&&point.y>=206){ // Top
					// The top row opens a confirm for grade 0, 3 or 6, depending on the page.
					if(upgradePage==0){
						if(grade[0].grade<grade[0].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=0;
							temps="$"+grade[0].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
					else if(upgradePage==1){
						if(grade[3].grade<grade[3].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=3;
							temps="$"+grade[3].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
					else if(upgradePage==2){
						if(grade[6].grade<grade[6].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=6;
							temps="$"+grade[6].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
					
				}
				// The middle row covers grades 1, 4 and 7.
				if(point.y<=196&&point.y>=126){ // Middle
					if(upgradePage==0){
						if(grade[1].grade<grade[1].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=1;
							temps="$"+grade[1].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
					else if(upgradePage==1){
						if(grade[4].grade<grade[4].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=4;
							temps="$"+grade[4].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
					else if(upgradePage==2){
						if(grade[7].grade<grade[7].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=7;
							temps="$"+grade[7].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
				}
				// The bottom row covers grades 2 and 5; page 2 has no third upgrade.
				if(point.y<=116&&point.y>=50){ // Bottom
					
					if(upgradePage==0){
						if(grade[2].grade<grade[2].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=2;
							temps="$"+grade[2].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
					else if(upgradePage==1){
						if(grade[5].grade<grade[5].maxGrade){
							if(config.soundOn) mBtn1.play();
							q_upgradeOn=true;
							spr_q_upgrade.setVisible(true);
							q_up_TXT.setVisible(true);
							
							upgradeWhat=5;
							temps="$"+grade[5].upPrice+".00";
							q_up_TXT.setText(temps);
						}
					}
				}
				
				// Touch Upgrade Title Previous or Next
				if(point.x<=100&&point.y<=40){
					if(config.soundOn) mBtn1.play();
					upgradePage--;
					if(upgradePage<0) upgradePage=0;
					
					chg=true;
				}
				if(point.x>=380&&point.y<=40){
					if(config.soundOn) mBtn1.play();
					upgradePage++;
					if(upgradePage>2) upgradePage=2;
					
					chg=true;
				}
				
				// The centre of the strip starts the next day: the grades are saved, and
				// GameplayStepReturn = false makes the update timer tear down and show the mission
				// briefing.
				if(point.x>=180&&point.x<=300&&point.y<=40){
					if(config.soundOn) mBtn1.play();
					
					for(int i=0;i<8;i++){
						record.grade[i]=grade[i].grade;
						record.maxGrade[i]=grade[i].maxGrade;
						}

					record.save(recFile);
					
					GameplayStepReturn=false;
					
					record.storyType=STORY_MISSION;
					
					return;
				}
				
			} // end of q_Upgrade
				
			// Rebuilds the three rows for the current page, recomputing prices with the same
			// formulas as LoadGameplayRes so a bought level shows its new price.
			if(chg){
				//Reload spr_upIcon & spr_upCover setting
				removeSprUpicon(0);
				removeSprUpicon(1);
				removeSprUpicon(2);
				removeSprUpcover(0);
				removeSprUpcover(1);
				removeSprUpcover(2);
				
				if(upgradePage==0){
					spr_upicon[0]=new Sprite(19,52,mUpCookRegion);
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[0]);
					spr_upicon[1]=new Sprite(19,130,mUpSpeedRegion);
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[1]);
					// Upgraded lines swap to their second-level icon once past grade 1.
					if(grade[2].grade==1){
						spr_upicon[2]=new Sprite(19,208,mUpAmountRegion);
					}
					else if(grade[2].grade>=2){
						spr_upicon[2]=new Sprite(19,208,mUpAmount2Region);
					}
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[2]);
					
					grade[2].upPrice=grade[2].grade*100;
					
					spr_upcover[0]=new Sprite(19,52,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[0]);
					if(grade[0].grade==grade[0].maxGrade) spr_upcover[0].setVisible(true);
					else spr_upcover[0].setVisible(false);
					
					spr_upcover[1]=new Sprite(19,130,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[1]);
					if(grade[1].grade==grade[1].maxGrade) spr_upcover[1].setVisible(true);
					else spr_upcover[1].setVisible(false);
					
					spr_upcover[2]=new Sprite(19,208,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[2]);
					if(grade[2].grade==grade[2].maxGrade) spr_upcover[2].setVisible(true);
					else spr_upcover[2].setVisible(false);
				}
				else if(upgradePage==1){
					if(grade[3].grade==1){
						spr_upicon[0]=new Sprite(19,52,mUpDoubleRegion);
					}
					else if(grade[3].grade>=2){
						spr_upicon[0]=new Sprite(19,52,mUpDouble2Region);
					}
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[0]);
					grade[3].upPrice=(grade[3].grade-1)*400+100;
									
					if(grade[4].grade==1){
						spr_upicon[1]=new Sprite(19,130,mUpConbeltRegion);
					}
					else if(grade[4].grade>=2){
						spr_upicon[1]=new Sprite(19,130,mUpConbelt2Region);
					}
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[1]);
					grade[4].upPrice=(grade[4].grade-1)*800+200;
					
					
					
					if(grade[5].grade==1){
						spr_upicon[2]=new Sprite(19,208,mUpChairRegion);
					}
					else if(grade[5].grade>=2){
						spr_upicon[2]=new Sprite(19,208,mUpChair2Region);
					}
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[2]);
					grade[5].upPrice=grade[5].grade*500;
					
					spr_upcover[0]=new Sprite(19,52,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[0]);
					if(grade[3].grade==grade[3].maxGrade) spr_upcover[0].setVisible(true);
					else spr_upcover[0].setVisible(false);
					
					spr_upcover[1]=new Sprite(19,130,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[1]);
					if(grade[4].grade==grade[4].maxGrade) spr_upcover[1].setVisible(true);
					else spr_upcover[1].setVisible(false);
					
					spr_upcover[2]=new Sprite(19,208,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[2]);
					if(grade[5].grade==grade[5].maxGrade) spr_upcover[2].setVisible(true);
					else spr_upcover[2].setVisible(false);
				}
				else if(upgradePage==2){

					
					// Interior icons show the current level: 1 to 3 each have their own, and 4 or
					// above share the last.
					if(grade[6].grade==1){
						spr_upicon[0]=new Sprite(19,52,mUpInterRegion);
					}
					else if(grade[6].grade==2){
						spr_upicon[0]=new Sprite(19,52,mUpInter2Region);
					}
					else if(grade[6].grade==3){
						spr_upicon[0]=new Sprite(19,52,mUpInter3Region);
					}
					else if(grade[6].grade>=4){
						spr_upicon[0]=new Sprite(19,52,mUpInter4Region);
					}
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[0]);
					if(grade[6].grade==1) grade[6].upPrice=300;
					else grade[6].upPrice=(grade[6].grade-1)*500;
					
				

					spr_upicon[1]=new Sprite(19,130,mUpNewrecipeRegion);
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[1]);
				

					// Page 2's third row is built but kept hidden so all three icon slots always
					// exist for removal.
					spr_upicon[2]=new Sprite(19,208,mUpChairRegion);
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[2]);
					spr_upicon[2].setVisible(false);
					

					spr_upcover[0]=new Sprite(19,52,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[0]);
					if(grade[6].grade==grade[6].maxGrade) spr_upcover[0].setVisible(true);
					else spr_upcover[0].setVisible(false);
					
					spr_upcover[1]=new Sprite(19,130,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[1]);
					if(grade[7].grade==grade[7].maxGrade) spr_upcover[1].setVisible(true);
					else spr_upcover[1].setVisible(false);
					
					spr_upcover[2]=new Sprite(19,208,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[2]);
					spr_upcover[2].setVisible(false);
				}
			}
				
			} // end of else (Upgrade)
			
				else if(gameClear){
					
					// Taps are ignored until the result panel finishes revealing at 90 ticks.
					if(gameClearTimer>90){
						// The day counter advances before the win test; on a win it is taken back,
						// so the day recorded is the one just played.
						record.nowDay++;
						for(int i=0;i<8;i++){
							record.grade[i]=grade[i].grade;
							record.maxGrade[i]=grade[i].maxGrade;
							}
						
						if(GameObjectClear()){
							record.nowDay--;
							if(record.scoreDay>record.nowDay) record.scoreDay=record.nowDay;
							record.save(recFile);
							
							record.storyType=STORY_SUCCESS;
							GameplayStepReturn=false;
							return;
						}
						
						// After day 20 the game switches to the lite ending: finishing day 20
						// makes nowDay 21, which is past the limit.
						if(record.nowDay>20){
							record.storyType=STORY_FAILED;
							record.save(recFile);
							GameplayStepReturn=false;
							return;
						}
							
						// Upgrade list & UpIcons & UpCover
						record.save(recFile);
						
						// Otherwise the record is saved and the upgrade page opens on page 0 over
						// the hidden results.
						spr_upscene=new Sprite(0,0,mUpFrameRegion);
						mEngine.getScene().getLayer(26).addEntity(spr_upscene);
						
						spr_upicon[0]=new Sprite(19,52,mUpCookRegion);
						mEngine.getScene().getLayer(27).addEntity(spr_upicon[0]);
						spr_upicon[1]=new Sprite(19,130,mUpSpeedRegion);
						mEngine.getScene().getLayer(27).addEntity(spr_upicon[1]);
						if(grade[2].grade==1){
							spr_upicon[2]=new Sprite(19,208,mUpAmountRegion);
						}
						else if(grade[2].grade>=2){
							spr_upicon[2]=new Sprite(19,208,mUpAmount2Region);
						}
						mEngine.getScene().getLayer(27).addEntity(spr_upicon[2]);
						
						spr_upcover[0]=new Sprite(19,52,mUpCoverRegion);
						mEngine.getScene().getLayer(28).addEntity(spr_upcover[0]);
						if(grade[0].grade==grade[0].maxGrade) spr_upcover[0].setVisible(true);
						else spr_upcover[0].setVisible(false);
						
						spr_upcover[1]=new Sprite(19,130,mUpCoverRegion);
						mEngine.getScene().getLayer(28).addEntity(spr_upcover[1]);
						if(grade[1].grade==grade[1].maxGrade) spr_upcover[1].setVisible(true);
						else spr_upcover[1].setVisible(false);
						
						spr_upcover[2]=new Sprite(19,208,mUpCoverRegion);
						mEngine.getScene().getLayer(28).addEntity(spr_upcover[2]);
						if(grade[2].grade==grade[2].maxGrade) spr_upcover[2].setVisible(true);
						else spr_upcover[2].setVisible(false);
						
						// Total-Money Number
						temps=(Integer.toString(record.totalMoney))+".00";
						for(int i=0;i<5;i++){
						mEngine.getScene().getLayer(29).removeEntity(up_tmoney_TXT[i] );
						up_tmoney_TXT[i]=null;
						up_tmoney_TXT[i]=new Text(75,15,mChgFont,temps);
						up_tmoney_TXT[i].setColor(0,0,0);
						mEngine.getScene().getLayer(29).addEntity(up_tmoney_TXT[i]);
						}
						up_tmoney_TXT[0].setPosition(74 - up_tmoney_TXT[0].getWidth()/2, 15 - up_tmoney_TXT[0].getHeight()/2);
						up_tmoney_TXT[1].setPosition(76 - up_tmoney_TXT[1].getWidth()/2, 15 - up_tmoney_TXT[1].getHeight()/2);
						up_tmoney_TXT[2].setPosition(75 - up_tmoney_TXT[2].getWidth()/2, 14 - up_tmoney_TXT[2].getHeight()/2);
						up_tmoney_TXT[3].setPosition(75 - up_tmoney_TXT[3].getWidth()/2, 16 - up_tmoney_TXT[3].getHeight()/2);
						up_tmoney_TXT[4].setPosition(75 - up_tmoney_TXT[4].getWidth()/2, 15 - up_tmoney_TXT[4].getHeight()/2);
						up_tmoney_TXT[4].setColor(1,1,1);
						
						// Set upgradePage 0 & Hide resPan, dishCnt
							upgradePage=0;
							spr_respan.setVisible(false);
							for(int i=0;i<8;i++) dishcnt_TXT[i].setVisible(false);
							spr_buytag.setVisible(false);
							buy_TXT.setVisible(false);
							
							for(int i=0;i<5;i++){
							resMoney_TXT[i].setVisible(false);
							resMission_txt[i].setVisible(false);
							resBonus_txt[i].setVisible(false);
							}
							// spr_ftbonus exists here because GameplayStep builds it together with
							// the results that set gameClear.
							spr_ftbonus.setVisible(false);
													
						// Upgrade Conditions
						upgradeOn=true;

							return;
							}
					
						return;
					}
				
				else{
				if(q_buyOn){
					if(point.x<=238&&point.x>=130&&point.y<=160&&point.y>=100){
						// Each quick buy costs one dollar from the day's earnings.
						earnMoney--;
						q_buyOn=false;
						spr_q_buy.setVisible(false);
						mEngine.getScene().getLayer(22).removeEntity(spr_q_buyIt);
						spr_q_buyIt=null;
						
						rawmaterial[buyIt].buyOn=true;
						// Delivery time uses integer division: grade 1 gives (10 / 1) * 60 = 600
						// ticks and grade 2 gives 300.
						rawmaterial[buyIt].buyTimer=(10/grade[1].grade)*60;
						rawmaterial[buyIt].spr_tbar.setVisible(true);
						rawmaterial[buyIt].spr_tcar.setVisible(true);
						rawmaterial[buyIt].spr_tcar.setPosition(8+52*buyIt,284);
						
						buyCount++;
						rawbuycount++;
						if(config.soundOn) mBuy.play();
					}
					if(point.x<=350&&point.x>=242&&point.y<=160&&point.y>=100){
						q_buyOn=false;
						spr_q_buy.setVisible(false);
						mEngine.getScene().getLayer(22).removeEntity(spr_q_buyIt);
						spr_q_buyIt=null;
						
						if(config.soundOn) mBtn1.play();
					}
				} // end of q_buyOn
				
		else{ // nothing [in Gameplay]
			
			// Click Interior-Rawmaterials
			
			if(cuttingboard.cookOn==false&&cuttingboard.rawCount<6 && (tutorialOn==false ||(tutorialOn&&tutorPause&&tutorTurn==3))  ){
			for(int i=0;i<9;i++){
			// Stock buttons are 50 px wide, 52 px apart from x 7, at point.y 37 to 87, and only
			// for unlocked raws.
			if(i<=def_interiorRaws[grade[6].grade-1]&&point.x>=(i)*52+7&&point.x<=(i)*52+7+50&&point.y<=87&&point.y>=37){
			if(frameone==false){
				// At tutorial step 3 only raws 0 and 1 count, once each: a second tap on the raw
				// already placed first is refused.
				if(tutorPause&&tutorTurn==3){
					if(i>1){
						break;
					}
					else if(i==0&&cuttingboard.rawCount>0&&cuttingboard.rawtype[0]==1){
						break;
					}
					else if(i==1&&cuttingboard.rawCount>0&&cuttingboard.rawtype[0]==2){
						break;
					}
				}
				
				
				// frameone makes one tap act on at most one button.
				frameone=true;
				if(rawmaterial[i].count>0){
					
					for(int j=0;j<12;j++) rawmaterial[i].spr_each[j].setVisible(false);
					
					if(config.soundOn) mRawclick.play();
					rawmaterial[i].count--;
					
					// Piece n goes to board position (344 + 25 * (n % 3), 143 + 31 * (n / 3)), so
					// the fourth piece (n = 3) sits at (344, 174).
					cuttingboard.rawtype[cuttingboard.rawCount]=i+1;
					
					cuttingboard.spr_cbraws[cuttingboard.rawCount]=new Sprite(19,42,mEachRegion[(cuttingboard.rawtype[cuttingboard.rawCount])-1]);
					cuttingboard.spr_cbraws[cuttingboard.rawCount].setPosition(((cuttingboard.rawCount)%3)*25+344, ((cuttingboard.rawCount)/3)*31+143);
					cuttingboard.spr_cbraws[cuttingboard.rawCount].setScale(0.9f);
					mEngine.getScene().getLayer(15).addEntity(cuttingboard.spr_cbraws[cuttingboard.rawCount]);
					cuttingboard.rawCount++;
				
					// Update the count text

					rawmaterial[i].c_txt[0].setText(""+rawmaterial[i].count);
					rawmaterial[i].c_txt[1].setText(""+rawmaterial[i].count);
					
					// Shows the first count pieces, capped at the twelve sprites that exist.
					for(int j=0;j<rawmaterial[i].count;j++){
						if(j<12){
						rawmaterial[i].spr_each[j].setVisible(true);
						}
					}
					
					// Two pieces placed in the tutorial moves it to step 4, which points at the
					// cook button.
					if(cuttingboard.rawCount==2&&tutorPause&&tutorTurn==3){
						tutorTurn=4;
						spr_tutor.setPosition(435-spr_tutor.getWidth()/2, 177 - spr_tutor.getHeight()/2);
						spr_tutor.setVisible(true);
						spr_tclick[0].setPosition( 435-spr_tclick[0].getWidth()/2, 177 - spr_tclick[0].getHeight()/2);
						spr_tclick[0].setVisible(true);
						spr_tclick[1].setVisible(false);
						for(int k=0;k<4;k++){
							mEngine.getScene().getLayer(27).removeEntity(tutor_TXT[k]);
							tutor_TXT[k]=null;	
						}
						setTutorText(0, "To finish the Gim-Chobap, you need to click");
						setTutorText(1, "'cook' button on the kitchen board.");
						setTutorText(2, "When you put the wrong ingredient on the");
						setTutorText(3, "kitchen board, click 'cancel' to put it back.");
						spr_tutorpan[0].setVisible(true);spr_tutorpan[1].setVisible(true);spr_tutorpan[2].setVisible(true);spr_tutorpan[3].setVisible(true);
						
						
						// Menu-pan will be hidden (right side)
						spr_menupan.setVisible(false);spr_arrowL.setVisible(false);spr_arrowR.setVisible(false);
					}
					
				}
				
			}
			}
	}
}
			
			// Click buy button of a rawmaterial
			for(int i=0;i<9;i++){
				// Buy buttons sit under the stock at point.y 3 to 37; an order needs no delivery
				// already running for that raw and buyCount below grade[3].grade, so grade 1
				// allows one delivery at a time.
				if(i<=def_interiorRaws[grade[6].grade-1]&&point.x<=(i)*52+7+50&&point.x>=(i)*52+7&&point.y<37&&point.y>=3&&frameone==false&&rawmaterial[i].buyOn==false&&buyCount<=grade[3].grade-1){
			frameone=true;
			q_buyOn=true;
			spr_q_buy.setVisible(true);
			buyIt=i;
			
			if(config.soundOn) mBtn1.play();
			
			spr_q_buyIt=new Sprite(257,135,mRawRegion[i]);
			spr_q_buyIt.setPosition(257-spr_q_buyIt.getWidth()/2, 135 - spr_q_buyIt.getHeight()/2);
			mEngine.getScene().getLayer(22).addEntity(spr_q_buyIt);
				}
			}
			
			// Click CookButton
			if(point.x<=480&&point.x>=387&&point.y<=185&&point.y>=108){
				if(tutorialOn==false || (tutorialOn&&tutorTurn==4) ){
					if(cuttingboard.rawCount>0&&cuttingboard.cookOn==false){
						cuttingboard.cookOn=true;
						// Integer division makes cooking take 120 ticks at grade 1 and 60 at grade
						// 2.
						cuttingboard.cookTimer=(2/grade[0].grade)*60;
						
						spr_cookguage.setVisible(true);
						spr_cookguage.setScaleX(0.1f);
						spr_cookani[0].setVisible(true);cookaniTurn=0;
						spr_face[0].setVisible(true);faceTimer=20;
						
						// Only the board sprites go now; rawtype and rawCount stay until cooking
						// ends so getCookingResult can read them.
						for(int i=0;i<cuttingboard.rawCount;i++)	cuttingboard.removeSprCbraws(mEngine, i); 
						
						if(config.soundOn)	 mCook.play();
						
						if(tutorialOn){
							tutorPause=false;
							tutorTurn=5;
							spr_tutor.setVisible(false);
							spr_tclick[0].setVisible(false);
							spr_tclick[1].setVisible(false);
							for(int k=0;k<4;k++){
								mEngine.getScene().getLayer(27).removeEntity(tutor_TXT[k]);
								tutor_TXT[k]=null;	
							}
							setTutorText(0, "If you are running low on ingredients,");
							setTutorText(1, "click 'buy' button to order it.");
							setTutorText(2, "txt");
							setTutorText(3, "txt");
							tutor_TXT[2].setVisible(false);tutor_TXT[3].setVisible(false);
							spr_tutorpan[0].setVisible(true); spr_tutorpan[1].setVisible(true);spr_tutorpan[2].setVisible(false);spr_tutorpan[3].setVisible(false);
						}
					}
				}
				
			}
			
			// Click CancelButton
			else if(point.x<=340&&point.x>=276&&point.y<=185&&point.y>=108){
				// Cancel returns the most recently placed piece, last in, first out.
				if(cuttingboard.rawCount>0&&cuttingboard.cookOn==false){
					cuttingboard.removeSprCbraws(mEngine, cuttingboard.rawCount-1);
					cuttingboard.rawCount--;
					// The piece goes back to its stock, as the tutorial tells.
					Rawmaterials back = rawmaterial[cuttingboard.rawtype[cuttingboard.rawCount]-1];
					if (back.count<12) back.spr_each[back.count].setVisible(true);
					back.count++;
					back.c_txt[0].setText(""+back.count);
					back.c_txt[1].setText(""+back.count);
					
					spr_face[1].setVisible(true);faceTimer=20;
					if(config.soundOn) mBtn1.play();
				}
			}
			
			// Click Menu_panButton
			if(point.x<=480&&point.x>=414&&point.y<=262&&point.y>=190){
				// The recipe button toggles the panel; when opening, the right arrow shows only if
				// the next three recipes include an enabled one.
				if(tutorPause==false || (tutorPause&&tutorTurn==2) ){
					if(spr_menupan.isVisible()){
						spr_menupan.setVisible(false);
						spr_arrowL.setVisible(false);spr_arrowR.setVisible(false);
					}
					else{
						mEngine.getScene().getLayer(20).removeEntity(spr_menupan);
						spr_menupan=null;

						spr_menupan=new Sprite(0,32,mMenupanRegion[menupanPage]);
						mEngine.getScene().getLayer(20).addEntity(spr_menupan);
						spr_menupan.setVisible(true);
						
						if(menupanPage==0){
							spr_arrowL.setVisible(false);
						}
						else{
							spr_arrowL.setVisible(true);
						}
						if(menupanPage==4){
							spr_arrowR.setVisible(false);
						}
						else if( (menuListOn[(menupanPage+1)*3]||menuListOn[(menupanPage+1)*3+1]||menuListOn[(menupanPage+1)*3+2])==false){
							spr_arrowR.setVisible(false);
						}
						else{
							spr_arrowR.setVisible(true);
						}
					} // end of else(spr_menupan.isVisible()==false)
				}

				// At tutorial step 2 a press of the recipe button moves to step 3 and marks the
				// two raws to pick.
				if(tutorPause){
					tutorTurn=3;
					spr_tutor.setPosition(68-spr_tutor.getWidth()/2, 82 - spr_tutor.getHeight()/2);
					spr_tutor.setVisible(true);
					spr_tclick[0].setPosition( 29-spr_tclick[0].getWidth()/2, 257 - spr_tclick[0].getHeight()/2);
					spr_tclick[0].setVisible(true);
					spr_tclick[1].setPosition( 85-spr_tclick[1].getWidth()/2, 257 - spr_tclick[1].getHeight()/2);
					spr_tclick[1].setVisible(true);
					for(int k=0;k<4;k++){
						mEngine.getScene().getLayer(27).removeEntity(tutor_TXT[k]);
						tutor_TXT[k]=null;	
					}
					setTutorText(0, "GOOD.");
					setTutorText(1, "To make Gim-Chobap you need 1 chobap and");
					setTutorText(2, "1 laver.");
					setTutorText(3, "Click 1 chobap and 1 laver.");
				}	// end of tutorPause	
			}
			
			// Click inside the menu pan to close it
			if(point.x<=237&&point.x>=159&&point.y<=180&&point.y>=120){
				if(tutorPause==false ||(tutorPause&&tutorTurn==2) ){
					if(spr_menupan.isVisible()){
						spr_menupan.setVisible(false);
						spr_arrowL.setVisible(false);spr_arrowR.setVisible(false);
						return;
					}
				}
			}
				
				// Click the liquor machine when it is ready
				if(liquorOn){
				// Tapping the machine when ready sends its drink onto the belt if one was made,
				// then starts a new preparation in both the success and failure cases.
				if(point.x>337&&point.x<408&&point.y<284&&point.y>190 && liquorState==LIQ_ST_READY)
				{
					if(liquorType!=0){ // serve the liquor on an empty dish
						int dishIndex=getEmptyDish();
						if(dishIndex>=0){
							dish[dishIndex].on=true;
							dish[dishIndex].type=liquorType;
							dish[dishIndex].state=DIST_MOVING;
							dish[dishIndex].x=19;  dish[dishIndex].y=209;
	
							if(liquorType==DISH_BEER) 
								dish[dishIndex].LoadSpr(mDishBeerRegion,mEngine);
							else if(liquorType==DISH_SAKE)
								dish[dishIndex].LoadSpr(mDishSakeRegion,mEngine);
							else if(liquorType==DISH_WINE)
								dish[dishIndex].LoadSpr(mDishWineRegion,mEngine);
							
							if(config.soundOn)  mCook1.play();	
						}
					}
					
					spr_liqFail.setVisible(false);
					liquorState=LIQ_ST_PREPARE;
					liquorTimer=MAX_LIQUORTIMER;
					spr_liqBar.setVisible(true);
					spr_liqBox.setVisible(true);
					
					mEngine.getScene().getLayer(20).removeEntity(spr_liqMain);
					spr_liqMain=null;
					spr_liqMain=new Sprite(341,54,mLiqMainRegion);
					mEngine.getScene().getLayer(20).addEntity(spr_liqMain);
					
				}
				}
				
				// Click menu_page Next or Previous(arrowL & arrowR)
				if(point.x<=60&&point.x>=0&&point.y<=320&&point.y>=230){
					if(spr_menupan.isVisible()){
						mEngine.getScene().getLayer(20).removeEntity(spr_menupan);
						spr_menupan=null;
						
						menupanPage--;
						if(menupanPage<0) menupanPage=0;
						
						if(menupanPage==0){
							spr_arrowL.setVisible(false);
						}
						else{
							spr_arrowL.setVisible(true);
						}
						
						if(menupanPage==4){
							spr_arrowR.setVisible(false);
						}
						else if( (menuListOn[(menupanPage+1)*3]||menuListOn[(menupanPage+1)*3+1]||menuListOn[(menupanPage+1)*3+2])==false){
							spr_arrowR.setVisible(false);
						}
						else{
							spr_arrowR.setVisible(true);
						}
						
						spr_menupan=new Sprite(0,32,mMenupanRegion[menupanPage]);
						mEngine.getScene().getLayer(20).addEntity(spr_menupan);
						spr_menupan.setVisible(true);
						
					} // end of If(spr_menupan.isVisible()
				}
				
				if(point.x<=265&&point.x>=205&&point.y<=320&&point.y>=230){
					if(spr_menupan.isVisible()){
						mEngine.getScene().getLayer(20).removeEntity(spr_menupan);
						spr_menupan=null;
						
						menupanPage++;
						if(menupanPage>=5) menupanPage=4;
						// Moving right onto a page with no enabled recipes steps back, so the
						// panel never shows an empty page.
						if( (menuListOn[menupanPage*3]||menuListOn[(menupanPage)*3+1]||menuListOn[(menupanPage)*3+2])==false)
							menupanPage--;
						
						if(menupanPage==0){
							spr_arrowL.setVisible(false);
						}
						else{
							spr_arrowL.setVisible(true);
						}
						
						if(menupanPage==4){
							spr_arrowR.setVisible(false);
						}
						else if( (menuListOn[(menupanPage+1)*3]||menuListOn[(menupanPage+1)*3+1]||menuListOn[(menupanPage+1)*3+2])==false){
							spr_arrowR.setVisible(false);
						}
						else{
							spr_arrowR.setVisible(true);
						}
						
						spr_menupan=new Sprite(0,32,mMenupanRegion[menupanPage]);
						mEngine.getScene().getLayer(20).addEntity(spr_menupan);
						spr_menupan.setVisible(true);
					} // end of If(spr_menupan.isVisible()
				}
				
									
				// Click pause
				if(point.x>=180&&point.x<=265&&point.y>100&&point.y<=140&&spr_menupan.isVisible()==false){
					
					pause=true;
					pause_TXT.setVisible(true);
					if(config.soundOn){
						if(mBGM.isPlaying()) mBGM.pause();
					}
				}
				} // end of qbuyOn ?
		} // end of gameplay
	} // end of else(for gameClear)
	
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public boolean GameplayStep() {
		// vertical offset of the results panel
		int adadj = 15;

		// While the tutorial waits, only its markers blink (10 ticks on, 10 off) and nothing else
		// in the day advances.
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

		// While paused nothing moves and gameTimer stands still, so the timed patterns resume in
		// step.
		if (!pause) {
			int i;

			for (i = 0; i < 10; i++) {
				if (msgInfo[i].on) {
					msgInfo[i].y--;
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

					// A message is removed after its 90 ticks, having risen 90 px.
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

			// Results appear one row per 10 ticks: ticks 0 to 79 show rows 0 to 7, then ticks 80
			// to 89 show the buy count and the money texts.
			if (gameClear) {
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
				// The cooking frame changes every 10 ticks in the order 0, 1, 2, 3, 2, 1.
				if (gameTimer % 10 == 0) {
					if (cookaniTurn == 0) {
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

				// The gauge fills by the fraction of time used: at grade 1, 60 ticks left of 120
				// gives scale 0.5.
				float cookLeft = cuttingboard.cookTimer
						/ (60 * (2f / grade[0].grade));
				spr_cookguage.setScaleX(1f - cookLeft);
				if ((--cuttingboard.cookTimer) <= 0) {
					cuttingboard.cookTimer = 0;
					cuttingboard.cookOn = false;
					spr_cookguage.setVisible(false);
					spr_cookani[0].setVisible(false);
					spr_cookani[1].setVisible(false);
					spr_cookani[2].setVisible(false);
					spr_cookani[3].setVisible(false);
					int ckres = getCookingResult();
					int dishIndex;
					// A valid recipe becomes a belt dish with its own image; a failed mix also
					// rides the belt as type -1 with the failed-dish image.
					if (ckres >= 0) {
						dishIndex = getEmptyDish();
						if (dishIndex >= 0) {
							dish[dishIndex].on = true;
							dish[dishIndex].type = ckres;
							dish[dishIndex].state = DIST_MOVING;
							dish[dishIndex].x = 19;
							dish[dishIndex].y = 209;
							dish[dishIndex].LoadSpr(mDishRegion[(dish[dishIndex].type - 1)],
									mEngine);
							if (config.soundOn) {
								mCook1.play();
							}
						}
					} else {
						dishIndex = getEmptyDish();
						if (dishIndex >= 0) {
							dish[dishIndex].on = true;
							dish[dishIndex].type = ckres;
							dish[dishIndex].state = DIST_MOVING;
							dish[dishIndex].x = 19;
							dish[dishIndex].y = 209;
							dish[dishIndex].LoadSpr(mEDishRegion[8], mEngine);
						}
					}
					// Clearing the count here ends the board's use of rawtype for this dish.
					cuttingboard.rawCount = 0;
				}
			}

			// Belt speed sets how often dishes move: every 4, 3 or 2 ticks at grades 1 to 3.
			if (grade[4].grade == 1) {
				i = 4;
			} else if (grade[4].grade == 2) {
				i = 3;
			} else if (grade[4].grade == 3) {
				i = 2;
			}

			if (gameTimer % i == 0) {
				for (i = 0; i < 30; i++) {
					if (dish[i].on) {
						if (dish[i].state == DIST_MOVING) {
							// Dishes move diagonally 1.4 px right and 0.7 px up per move, so one
							// pass from x 19 to 343 takes about 232 moves.
							dish[i].x += 1.4f;
							dish[i].y -= 0.7f;
							dish[i].spr.setPosition(dish[i].x, dish[i].y);

							if (dish[i].x >= 343f) {
								// At the end of the belt, failed and liquor dishes are removed
								// while recipe dishes go back to the start.
								if (dish[i].type == -1 || dish[i].type == DISH_BEER
										|| dish[i].type == DISH_SAKE
										|| dish[i].type == DISH_WINE) {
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

			// Each rail frame shows for 15 ticks in a 45-tick cycle.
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
						// No new guests sit down during the last 300 ticks, so the room can empty
						// before time runs out.
						if (playTimer >= 300) {
							if ((--table[i].guestEnterTimer) <= 0) {
								// During the tutorial only the middle table, 2, receives a guest.
								if (!tutorialOn || (tutorialOn && i == 2)) {
									int j;
									if (config.soundOn)
										mGuest.play();
									table[i].guestOn = true;
									// Guest type is 1 to 6, and its nine pose sprites are all
									// built now and swapped through renewSprGuest.
									table[i].guestType = (RAND(6) + 1);
									for (j = 0; j < 9; j++) {
										table[i].spr_guest[j] = new Sprite(
												214 - (i * 47), (i * 24) - 12,
												mGuestRegion[table[i].guestType - 1][j]);
										mEngine.getScene().getLayer(8)
												.addEntity(table[i].spr_guest[j]);
									}
									table[i].guestState = GST_READY;
									table[i].guestWantCook = getMenu(0);
									table[i].guestWaitTimer = MAX_GUESTWAITTIMER;
									// The first idle pose change comes after 0 to 599 ticks.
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

									// Table 2 uses its own bubble image and offsets; the others
									// follow a shared layout.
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

									// Scaling from the bar's top-left keeps it anchored as the bar
									// shrinks.
									table[i].spr_timer[0].setScaleCenter(0, 18);
									table[i].spr_timer[1].setScaleCenter(0, 18);

									// When liquor is on, 30 in 100 guests also want a drink;
									// saladType holds the drink type and 0 means none.
									if (RAND(100) >= 70 && liquorOn) {
										table[i].saladType = ((RAND(3)) + DISH_BEER);
										if (table[i].saladType == DISH_SAKE) {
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
										} else if (table[i].saladType == DISH_BEER) {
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
										} else if (table[i].saladType == DISH_WINE) {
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
										// Effect frames 1 to 4 sit at the same centre as the drink
										// icon and start hidden.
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
									// The effect timer is reset to 32 once the drink is served.
									table[i].saladTimer = 600;

									// The first tutorial guest pauses the day and points at the
									// recipe button.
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
							// Drink deliveries are checked every 5 ticks while the drink is still
							// owed.
							if (gameTimer % 5 == 0) {
								int j = checkWantLiquor(i, table[i].saladType);
								if (j >= 0) {
									table[i].saladOk = true;
									table[i].saladTimer = 32;
									table[i].spr_cheer.setVisible(true);
									table[i].cheerTimer = 60;

									if (config.soundOn)
										mLiquor.play();

									// A served drink adds one tag worth $1, with a 40 in 100
									// chance of a second; each tag moves 5 px right and 3 px up
									// from the one before.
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

									// A served drink also resets the guest's patience and puts
									// back the happy bar.
									table[i].guestWaitTimer = MAX_GUESTWAITTIMER;
									if (table[i].guestState == GST_READY) {
										table[i].spr_timer[0].setVisible(true);
										table[i].spr_timer[1].setVisible(false);
										table[i].spr_timer[0].setScaleY(1f);
										table[i].spr_timer[1].setScaleY(1f);
										table[i].spr_imoticon[0]
												.setVisible(true);
										table[i].spr_imoticon[1]
												.setVisible(false);
									}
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
							// The effect counts down from 32: 31 to 25 shows frame 1, 24 to 17
							// frame 2, 16 to 9 frame 3, 8 to 1 frame 4, and 0 hides all.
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
							// The cheer sign rises half a pixel per tick from 15 px up, since (90
							// - cheerTimer) / 2 starts at 15 when cheerTimer is 60.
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

						if (table[i].guestState == GST_READY) {
							if (table[i].guestWaitTimer >= (MAX_GUESTWAITTIMER / 2)) {
								// The happy bar shows the upper half of the wait: with 3000 total
								// and 2250 left, (2250 - 1500) / 1500 gives scale 0.5.
								float nowgwtimer = table[i].guestWaitTimer
										- (MAX_GUESTWAITTIMER / 2f);
								float mgwtimer = MAX_GUESTWAITTIMER / 2f;
								float waitLeft = nowgwtimer / mgwtimer;
								table[i].spr_timer[0].setScaleY(waitLeft);

								// Idle motion: a short pose (15 ticks happy or 20 ticks angry),
								// then the base pose for 120 to 599 ticks.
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
								float waitLeft = nowgwtimer / mgwtimer;
								table[i].spr_timer[1].setScaleY(waitLeft);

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
							// A new order ignores the belt for its first 20 ticks so that a dish
							// already in front is not taken at once.
							if (table[i].guestWaitTimer <= MAX_GUESTWAITTIMER - 20) {
								j = checkWantCook(i, table[i].guestWantCook);
							}

							if (j >= 0) {
								// Only recipe dishes, types up to 15, can be eaten; drinks are
								// handled by the liquor check.
								if (dish[j].type <= 15) {
									table[i].guestState = GST_EATING;
									table[i].guestActNum = 4;
									table[i].guestActTurn = 1;
									table[i].guestActTimer = 7;
									table[i].renewSprGuest();

									dish[j].state = DIST_EATING;
									dish[j].spr.setPosition((274 - (i * 47)),
											(i * 24) + 52);

									// Higher interior grades eat faster: 420 ticks at grades 1 and
									// 2, down to 240 at grade 5.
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

									// Serving while the guest is still happy earns a combo tag and
									// a bonus, and counts toward the three-combo limit.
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
								// At exactly half the wait the bar turns angry and a pose change
								// comes soon.
								if (table[i].guestWaitTimer == (MAX_GUESTWAITTIMER / 2)) {
									table[i].spr_timer[0].setVisible(false);
									table[i].spr_timer[1].setVisible(true);
									table[i].spr_timer[1].setScaleY(1f);
									table[i].spr_imoticon[0].setVisible(false);
									table[i].spr_imoticon[1].setVisible(true);
									table[i].guestActTimer = 3;
									table[i].guestActTurn = 1;
								}

								// A guest who waits out the timer leaves without paying, and the
								// next one arrives after 180, 240, 300 or 360 ticks.
								if ((--table[i].guestWaitTimer) <= 0) {
									table[i].guestWaitTimer = 0;
									table[i].guestOn = false;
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
						} else if (table[i].guestState == GST_EATING) {
							if ((--table[i].guestActTimer) <= 0) {
								// Eating poses change every 7 ticks in the order 4, 5, 6, 7, 8, 7,
								// 8 until 5 ticks remain.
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

							// A finished dish pays 1 + its tier, plus $1 if it was a combo; a
							// tier-3 combo dish pays 5.
							if ((--table[i].guestEatingTimer) <= 0) {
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

								// The guest leaves after a plain serving, after three combos, or
								// when time is up; otherwise it reorders with getMenu(comboCount),
								// which allows pricier dishes.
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

									// The amount floats up from above the table's seat.
									int msgX = 266 - (i * 47);
									int msgY = 35 + (i * 24);
									setNewMessage(MSG_EATMONEY, msgX, msgY, table[i].eatMoney);
									if (config.soundOn)
										mIncome.play();
								} else {
									table[i].guestState = GST_READY;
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

						// A delivery adds the base batch plus 2 per amount upgrade: raw 0 at grade
						// 2 gets 12 + 2 = 14.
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
						// The vehicle crosses 34 px of the bar as the delivery progresses.
						float deliveryLeft = rawmaterial[i].buyTimer
								/ (60f * (10f / grade[1].grade));
						rawmaterial[i].spr_tcar.setPosition(
								8 + (i * 52) + 34f * (1f - deliveryLeft), 284);
					}
				}
			}

			String temps;

			if (tutorialOn) {
				// After the cook step the tutorial stays up until 420 more unpaused ticks pass
				// (1800 down to 1380), then it ends and tables 0 and 1 get entry timers.
				if (tutorTurn == 5) {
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
				// During the last 300 ticks a tick sound plays every 60 ticks.
				if (playTimer % 60 == 59) {
					if (config.soundOn)mTick.play();
				}
			}

			// Time holds at 0 until every guest has left; only then are the results built, once,
			// since later ticks return in the gameClear block above.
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

					// The day's earnings are banked before the mission bonus or penalty is
					// applied.
					record.totalMoney += earnMoney;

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

					// Meeting the target adds half of it (integer division: 35 gives 17), and
					// missing it takes away the same amount.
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
				// Preparation ends with a drink in 80 of 100 cases, a random one of three types;
				// otherwise a failure image shows until the machine is tapped.
				if (liquorState == LIQ_ST_PREPARE) {
					if ((--liquorTimer) <= 0) {
						spr_liqBar.setVisible(false);
						spr_liqBox.setVisible(false);
						liquorTimer = 0;
						liquorState = LIQ_ST_READY;
						if (RAND(100) < 80)
							liquorType = RAND(3) + DISH_BEER;
						else
							liquorType = 0;

						if (liquorType == 0) {
							spr_liqFail.setVisible(true);
						} else {
							mEngine.getScene().getLayer(20)
									.removeEntity(spr_liqMain);
							spr_liqMain = null;
							if (liquorType == DISH_BEER)
								spr_liqMain = new Sprite(341, 54,
										mLiqBeerRegion);
							else if (liquorType == DISH_SAKE)
								spr_liqMain = new Sprite(341, 54,
										mLiqSakeRegion);
							else if (liquorType == DISH_WINE)
								spr_liqMain = new Sprite(341, 54,
										mLiqWineRegion);
							mEngine.getScene().getLayer(20)
									.addEntity(spr_liqMain);
						}
					} else {
						// The preparation bar grows from 0 to 50 px as the timer counts down.
						spr_liqBar.setWidth(50f * (MAX_LIQUORTIMER - liquorTimer) / MAX_LIQUORTIMER);
					}
				}
			}

			// Earnings refresh every 180 ticks, and every tick while the results are up.
			if (gameTimer % 180 == 0 || gameClear) {
				money_txt[0].setText("$" + earnMoney + ".00");
				money_txt[1].setText("$" + earnMoney + ".00");
			}

			if (gameTimer % 60 == 0) {
				String temps2 = "";
				// The clock shows playTimer / 3600 and (playTimer % 3600) / 60 with a padded
				// second field, so 5400 shows 1:30.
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

				System.gc();
			}

			gameTimer++;
			return GameplayStepReturn;
		}
		// Reached only while paused, returning the current flag without advancing anything.
		return GameplayStepReturn;
	}
}
