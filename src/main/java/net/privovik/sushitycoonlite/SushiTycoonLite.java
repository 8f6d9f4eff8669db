package net.privovik.sushitycoonlite;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class SushiTycoonLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants{

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;
	int MAX_GUESTWAITTIMER;
	
	private Camera mCamera;
	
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
	
	private Font mFont;
	private Font mChgFont;
	
	//<<BGM & SOUND Part
	private Music mBGM;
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
	private Sprite[] spr_help = new Sprite[5];
	
	private TextureRegion[] mMissionFrameRegion = new TextureRegion[4];
	private Text[] dayText = new Text[5];
	private Text[] missionText = new Text[5];
	private Text[] moneyText = new Text[5];
	private Text[] upgradeText = new Text[5];

	private TextureRegion[] mSceneRegion = new TextureRegion[5];
	private TextureRegion[] mRailRegion = new TextureRegion[3];
	private TextureRegion[] mRawsRegion = new TextureRegion[9];
	private TextureRegion[] mRawRegion = new TextureRegion[9];
	private TextureRegion[] mEDishRegion = new TextureRegion[9];
	private TextureRegion[] mCookaniRegion = new TextureRegion[4];
	private TextureRegion[] mFaceRegion = new TextureRegion[2];
	private TextureRegion mMenupanRegion[] = new TextureRegion[5];
	private TextureRegion mDishRegion[] = new TextureRegion[15];
	private TextureRegion mRawdishRegion;
	private TextureRegion mRawbtnRegion;
	
	//店内メイン画面用
	private TextureRegion[] mTableRegion = new TextureRegion[5];
	
	//客用
	private TextureRegion[][] mGuestRegion = new TextureRegion[6][9];
	private TextureRegion[] mTimerRegion = new TextureRegion[2];
	private TextureRegion[] mTalkboxRegion = new TextureRegion[2];
	private TextureRegion[] mImoticonRegion = new TextureRegion[2];
	private TextureRegion[] mLiqIconRegion = new TextureRegion[3];
	//蘊蓄ダイアログアイコン
	private TextureRegion mTipRegion;
	//リスポーン訴えメッセージ
	private TextureRegion mRespanRegion;

	private Sprite[] spr_rail = new Sprite[3];
	private Sprite[] spr_rawBtn = new Sprite[9];
	private Sprite[] spr_rawdish = new Sprite[9];
	private Sprite[] spr_raws = new Sprite[9];
	private Sprite[] spr_edish = new Sprite[8];
	private Sprite[] spr_cookani = new Sprite[4];
	private Sprite[] spr_face = new Sprite[2];
	
	private Sprite[] spr_tclick = new Sprite[2];
	private Sprite spr_mainmenu;
	private Sprite spr_mainmenu2;
	private Sprite spr_bottom_frm;
	private Sprite spr_missionFrame;
	private Sprite spr_upscene;
	private Sprite spr_scene;
	private Sprite spr_tutor;
	private Sprite[] spr_tutorpan = new Sprite[4];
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
	
	private TextureRegion mIconEffectRegion[] = new TextureRegion[4];
	
	private TextureRegion mBottomfrmRegion;
	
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
	
	private Text[] dishcnt_TXT = new Text[8];
	private Text[] resMoney_TXT = new Text[5];
	private Text[] resMission_txt = new Text[5];
	private Text[] resBonus_txt = new Text[5];
	private Text[] up_tmoney_TXT = new Text[5];
	
	private ChangeableText[] timer_TXT = new ChangeableText[5];
    private Text[] tutor_TXT = new Text[4];

    private Sprite spr_q_buy, spr_q_upgrade, spr_q_buyIt, spr_litechoose, spr_qclear;
    
	private ChangeableText[] money_txt = new ChangeableText[2];
	private Text[] day_txt = new Text[5];

	private int GameMode = 0;
	private int gameTimer = 0;
	int gameClearTimer;
	boolean gameClear;
	private boolean GameplayStepReturn;
	private boolean helpshowOn = false;
	private boolean onLoadingRes = false; //Resource Loading flag
	private int helppage = 1;
	
	/* テューター表示フラグ */
	boolean tutorialOn;
	int tutorTurn;
	boolean tutorPause;

	/* 各ステージの構築情報 */
	int playTimer, faceTimer;
	int cookaniTurn;
	int[] eatDishCount = new int[8];
	int dishCnt;
	int earnMoney;
	int tableCount;
	int menupanPage;
	int rawbuycount;
	int buyCount;
	int buyIt;
	
	UpgradeInfo[] grade = new UpgradeInfo[8];
	boolean upgradeOn;
	int upgradePage;
	int upgradeWhat;
	
	TableInfo[] table = new TableInfo[5];
	
	Rawmaterials[] rawmaterial = new Rawmaterials[9];
	CuttingBoard cuttingboard;
	
	Message_Info[] msgInfo = new Message_Info[10];

	DishInfo[] dish = new DishInfo[30];
	boolean[] menuListOn = new boolean[15];
	int[] def_rawcount = new int[9];
	int[] def_interiorRaws = new int[5];

	/* 各ステージの設定情報 */
	RecordData record = new RecordData(this);
	ConfigData config = new ConfigData(this);

	//PauseDialog
	boolean pause;
	private PhoneStateListener phoneStateListener;
	private TelephonyManager telephonyManager;
	private boolean callOn;

	//AdView
	private AdView ad;
	
	/* ファイル名 */
	String cfgFile = "sushitycConfig.dat";
	String recFile = "sushitycRecord.dat";

	/* メッセージ描画フラグ */
	boolean liquorOn;
	int liquorState;
	int liquorTimer;
	int liquorType;
	boolean q_buyOn;
	boolean q_upgradeOn;

	private boolean qclearOn = false;
    
	@Override
	protected int getLayoutID() {
		return R.layout.xmllayoutexample;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	public Engine onLoadEngine(){
		// The game works in a fixed 480x320 space; RatioResolutionPolicy keeps that 3:2 ratio on
		// any screen, letterboxing as needed.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// setNeedsMusic(true) is required for getMusicManager() to be usable when sounds are
		// created in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
			//フォントテクスチャを読み込み
	    FontFactory.setAssetBasePath("font/");
	    // 512x512 leaves room for the 24px glyph atlas; the 14px bold font below fits in 256x256.
	    this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "arial.ttf", 24, true, Color.WHITE);
			// A texture and font are only usable after both the texture manager and font manager
			// have them loaded, so each pair is registered right after it is created.
			this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
			this.mEngine.getFontManager().loadFont(this.mFont);
			this.mChgFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.mChgFont = new Font(this.mChgFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 14, true, Color.WHITE);
			this.mEngine.getTextureManager().loadTexture(this.mChgFontTexture);
			this.mEngine.getFontManager().loadFont(this.mChgFont);
			
			//PreResの読み込み
			LoadPreRes();
			
			MusicFactory.setAssetBasePath("sound/");
			// All effects and the BGM share one try block, so one missing or unreadable asset
			// skips every file after it and leaves those fields null; later play calls on them
			// need that in mind.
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
				// The BGM loops for as long as it plays; the effects are left at the default and
				// play once.
				mBGM.setLooping(true);

			} catch (IOException e) {
				Debug.e("Error", e);
			}
		
		//コンフィグの読み込み
		if(!config.load(cfgFile)){
			//エラー時の処理
			config.soundOn = true;
		}

		// Cleared before loading so a successful load leaves it false, while the failure branch
		// below sets it true for a new player.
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
			// Only reached right after grade[6] was set to 1, so this test is always false here
			// and a fresh save gets maxGrade[7] = 1; the check matters only if the default for
			// grade[6] changes.
			if( record.grade[6] >= 2 )
				record.maxGrade[7] = 2;
			else
				record.maxGrade[7] = 1;
			
		}
		
		// These arrays are filled only after the saved record is settled, and each holder except
		// UpgradeInfo and Message_Info gets a reference to this activity.
		for(int i=0;i<8;i++) this.grade[i] = new UpgradeInfo();
		
		for(int i=0;i<5;i++) table[i] = new TableInfo(this);
		
		for(int i=0;i<9;i++) rawmaterial[i] = new Rawmaterials(this);
		cuttingboard = new CuttingBoard(this);
		
		for(int i=0;i<10;i++){
			msgInfo[i] = new Message_Info();
		}
		
		// All 30 dish slots are created up front so later code can reuse them without null checks.
		for(int i=0;i<30;i++){
			dish[i] = new DishInfo(this);
		}
		
		//電話
		callOn = false;

	}
	@Override
	public Scene onLoadScene() {
		// The scene is built with 32 layers; only layer 0 gets the title sprite here.
		final Scene scene = new Scene(32);
		// Background drawing is off, so the title sprite at 0,0 has to cover the full 480x320
		// view.
		scene.setBackgroundEnabled(false);

		this.spr_title = new Sprite(0, 0, this.mTitleRegion);
		scene.getLayer(0).addEntity(spr_title);

		// This activity handles every scene touch through Scene.IOnSceneTouchListener.
		scene.setOnSceneTouchListener(this);

		return scene;
	}

	@Override
	public void onLoadComplete() {
		
		try {
			//Pause Dialog
			telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			phoneStateListener = new PhoneStateListener()
			{
				@Override
				public void onCallStateChanged(int state, String incomingNumber) {
					if(state == TelephonyManager.CALL_STATE_RINGING){
						// Only a live round is paused: GameMode 4 with no upgrade screen open and
						// no clear. callOn keeps a second ring from pausing again.
						if(GameMode == 4 && !upgradeOn && !gameClear && !callOn){
							//ポーズ処理
							callOn = true;
							pause = true;
							pause_TXT.setVisible(true);
							// The BGM is paused only if sound is on and it is playing, so nothing
							// here starts it when the call ends.
							if(config.soundOn && mBGM.isPlaying()){
								mBGM.pause();
							}
						}
					}else if(state ==TelephonyManager.CALL_STATE_IDLE ){
						//電話が終了した場合
						if(GameMode == 4 && !upgradeOn && !gameClear && callOn){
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
		// The AdView built just above is replaced by the one from the XML layout, so the ad that
		// loads is the one defined with id ad.
		ad = (AdView) findViewById(R.id.ad);
		// Runs in onLoadComplete, after the layout from getLayoutID() has been set, so
		// findViewById can find the ad view.
		ad.loadAd(new AdRequest());
	}
		
}
