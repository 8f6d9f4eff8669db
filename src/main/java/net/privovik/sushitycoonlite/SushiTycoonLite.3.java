package net.privovik.sushitycoonlite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity that builds every texture atlas and its regions. LoadPreRes uses mEngine, so it can
 * only run once the engine exists.
 */
public class SushiTycoonLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

    private Texture mGame1Texture;
    private TextureRegion[] mSceneRegion = new TextureRegion[5];
    private Texture mGame2Texture;
    private TextureRegion mRespanRegion;
    private TextureRegion[] mCookaniRegion = new TextureRegion[4];
    private TextureRegion mCookguageRegion;
    private TextureRegion[] mFaceRegion = new TextureRegion[2];
    private TextureRegion[] mMenupanRegion = new TextureRegion[5];
    private TextureRegion mArrowLRegion;
    private TextureRegion mArrowRRegion;
    private TextureRegion mTutorcircleRegion;
    private TextureRegion mFTClickRegion;
    private TextureRegion mTutorpanRegion;
    private TextureRegion mLiqMainRegion;
    private TextureRegion mLiqBeerRegion;
    private TextureRegion mLiqSakeRegion;
    private TextureRegion mLiqWineRegion;
    private TextureRegion mLiqFailRegion;
    private TextureRegion mLiqBoxRegion;
    private TextureRegion mLiqBarRegion;
    private TextureRegion mFTBonusRegion;
    private TextureRegion mFTPenaltyRegion;
    private TextureRegion mDishWineRegion;
    private TextureRegion mDishBeerRegion;
    private TextureRegion mDishSakeRegion;
    private TextureRegion mRawbtnRegion;
    private TextureRegion mRawdishRegion;
    private TextureRegion mBuytagRegion;
    private TextureRegion mBottomfrmRegion;
    private TextureRegion mCheerRegion;
    private TextureRegion mComboRegion;
    private TextureRegion mFtbuyRegion;
    private Texture mGame3Texture;
    private TextureRegion mUpFrameRegion;
    private TextureRegion mUpSpeedRegion;
    private TextureRegion mUpInterRegion;
    private TextureRegion mUpInter2Region;
    private TextureRegion mUpInter3Region;
    private TextureRegion mUpInter4Region;
    private TextureRegion mUpAmountRegion;
    private TextureRegion mUpAmount2Region;
    private TextureRegion mUpChairRegion;
    private TextureRegion mUpChair2Region;
    private TextureRegion mUpDoubleRegion;
    private TextureRegion mUpDouble2Region;
    private TextureRegion mUpCookRegion;
    private TextureRegion mUpConbeltRegion;
    private TextureRegion mUpConbelt2Region;
    private TextureRegion mUpNewrecipeRegion;
    private TextureRegion mUpCoverRegion;
    private Texture mStoryTexture;
    private TextureRegion[] mMissionFrameRegion = new TextureRegion[4];
    private TextureRegion mTipRegion;
    private TextureRegion mLiteChooseRegion;
    private TextureRegion mLiteEndRegion;
    private Texture mTitleTexture;
    private TextureRegion mTitleRegion;
    private Texture mRawmaterialsTexture;
    private TextureRegion[] mEachRegion;
    private Texture mMainmenuTexture;
    private TextureRegion mMainmenuRegion;
    private TextureRegion mMainmenu2Region;
    private TextureRegion mOnRegion;
    private TextureRegion mOffRegion;
    private TextureRegion mQBuyRegion;
    private TextureRegion mQUpgradeRegion;
    private TextureRegion mQClearRegion;
    private Texture mHelpTexture;
    private TextureRegion[] mHelpRegion = new TextureRegion[5];
    private Texture mTableTexture;
    private TextureRegion[] mTableRegion = new TextureRegion[5];
    private TextureRegion[] mRailRegion = new TextureRegion[3];
    private TextureRegion[] mRawsRegion = new TextureRegion[9];
    private TextureRegion[] mRawRegion = new TextureRegion[9];
    private TextureRegion[] mEDishRegion = new TextureRegion[9];
    private TextureRegion[] mDishRegion = new TextureRegion[15];
    private TextureRegion[][] mGuestRegion;
    private TextureRegion[] mTalkboxRegion = new TextureRegion[2];
    private TextureRegion[] mTimerRegion;
    private TextureRegion[] mImoticonRegion;
    private TextureRegion[] mLiqIconRegion;
    private TextureRegion mTagRegion;
    private TextureRegion[] mIconEffectRegion ;
    private TextureRegion[] mTBarRegion;
    private TextureRegion[] mTCarRegion;

    /**
     * Builds every atlas from assets under "grp/" and hands each one to the texture manager. Each
     * atlas is loaded only after all of its regions are placed, so regions added after its
     * loadTextures call would not be part of that load. The arrays mGuestRegion (at least 6 by 9),
     * mTimerRegion, mImoticonRegion (2 each), mLiqIconRegion (3), mIconEffectRegion (4),
     * mEachRegion (9), mTBarRegion and mTCarRegion (2 each) are not allocated here and must exist
     * before this runs.
     */
    public void LoadPreRes() {
        // ingame game1
        mGame1Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The base path is static factory state, so it must be set before the first
        // createFromAsset call. Every asset name below is relative to it.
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

        // Nine raw icons sit side by side in 50-pixel columns on row 659, so x runs from 0 to 400.
        for (int i = 0; i < 9; i++) {
            mRawsRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ft_raw" + (i+1) + ".png", i * 50, 659);
        }

        // Same 50-pixel column layout as above, on row 955, which leaves 69 pixels above the 1024
        // edge for these images.
        for (int i = 0; i < 9; i++) {
            mRawRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "raw" + (i+1) + ".png", i * 50, 955);
        }

        // Slots 0 to 6 are small dish icons at x = 100 + 32*i, from 100 to 292. Slot 7 falls in
        // the next column at 324 but holds the big tag icon. Slot 8 reuses edish1 at x 386, so the
        // icon for dish 1 appears twice.
        for (int i = 0; i < 9; i++) {
            if (i == 7) {
                mEDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "tagicon_big.png", i * 32 + 100, 709);
            } else if (i == 8) {
                mEDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "edish1.png", 386, 709);
            } else {
                mEDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "edish" + (i+1) + "s.png", i * 32 + 100, 709);
            }
        }

        // Fifteen dishes in 34-pixel columns on row 923. The last one starts at x 476.
        for (int i = 0; i < 15; i++) {
            mDishRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "dish" + (i+1) + ".png", i * 34, 923);
        }

        // FeverTime
        mFTBonusRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ft_bonus.png" , 100, 734);
        mFTPenaltyRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ft_penalty.png" , 169, 734);
        // Liquor dish
        mDishWineRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "liq_wine.png" , 245, 735);
        mDishBeerRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "liq_beer.png" , 279, 735);
        mDishSakeRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "liq_sake.png" , 313, 735);
        // From here on, mGame1Texture must not receive new regions; regions are placed on it only
        // before this call.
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
            // Lays out five menu panels two per row, 266 by 224 apart, starting at x 262. This
            // gives (262,0), (528,0), (262,224), (528,224) and (262,448). The fifth panel ends
            // near y 449, where tutorpan starts.
            mMenupanRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "menu_freeact" + (i+1) + ".png", (i % 2) * 266 + 262, (i / 2) * 224);
        }
        mArrowLRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "arrow_lt.png", 0, 326);
        mArrowRRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "arrow_rt.png", 31, 326);
        mTutorcircleRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutorCircle.png" , 62, 326);
        mFTClickRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ft_click.png" , 108, 326);
        // Placed at 528,449, beside the fifth menu panel and above the upgrade column that starts
        // at 528,470.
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
        // act2 goes at y 700 in the left column because upgrade_frm and the stacked up_* icons
        // take x 0 from y 0 to about 700.
        mSceneRegion[1] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act2.png", 0, 700);
        mSceneRegion[2] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act3.png", 480, 0);
        mSceneRegion[3] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act4.png", 480, 320);
        mSceneRegion[4] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "act5.png", 480, 640);
        mUpFrameRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "upgrade_frm.png", 0, 0);
        mUpSpeedRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "up_speed.png", 0, 320);
        // The up_inte* images continue the 76-pixel stack under up_speed: 396, 472, 548 and 624.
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
        // Six guest types by nine frames. Frame j is at x 100*j (up to 800) and type i is at y 117
        // + 88*i (up to 557). The file names use a 1-based type and a 0-based frame, for example
        // "guest3_0.png" goes to mGuestRegion[2][0].
        for(int i = 0 ; i < 6 ; i++) {
            for (int j = 0; j < 9; j++) {
                mGuestRegion[i][j] = TextureRegionFactory.createFromAsset(mTableTexture, this, "guest" + (i+1) + "_" + j + ".png", j * 100, i * 88 + 117);
            }
        }
        mTalkboxRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "talkbox1.png", 204, 0);
        mTalkboxRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "talkbox2.png", 249, 0);
        // The timer bars and emoticons are packed into one narrow strip at y 42. The x offsets
        // follow each image's width, so resizing any of these assets means shifting the ones to
        // its right.
        mTimerRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "happybar.png", 204, 42);
        mTimerRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "badbar.png", 210, 42);
        mImoticonRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "happyicon.png", 216, 42);
        mImoticonRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "badicon.png",234, 42);
        // liquor icon
        mLiqIconRegion[0] = TextureRegionFactory.createFromAsset(mTableTexture, this, "liq_beericon.png", 253, 42);
        mLiqIconRegion[1] = TextureRegionFactory.createFromAsset(mTableTexture, this, "liq_sakeicon.png", 270, 42);
        mLiqIconRegion[2] = TextureRegionFactory.createFromAsset(mTableTexture, this, "liq_wineicon.png", 287, 42);
        mTagRegion = TextureRegionFactory.createFromAsset(mTableTexture, this, "tagicon.png", 253, 61);
        // Four effect frames in 32-pixel columns from x 296, ending at x 392 plus the frame width.
        for (int i = 0; i < 4; i++) {
            mIconEffectRegion[i] = TextureRegionFactory.createFromAsset(mTableTexture, this, "iconeffect" + (i+1) + ".png", i * 32 + 296, 0);
        }
        mEngine.getTextureManager().loadTextures(mTableTexture);

        // ingame briefing, popup
        mStoryTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // This resets the same base path that is already in effect. It only matters if something
        // changes the path between the two atlases.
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
        // Five 480 by 320 help pages in a two-column grid. The fifth page at (0,640) fills up to y
        // 960.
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
        // Index 0 is the first delivery level and index 1 the second, for both the bar and the
        // vehicle arrays.
        mTBarRegion[0] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go1lv.png", 0, 35);
        mTBarRegion[1] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go2lv.png", 51, 35);
        mTCarRegion[0] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go1_autobi.png", 102, 35);
        mTCarRegion[1] = TextureRegionFactory.createFromAsset(mRawmaterialsTexture, this, "buy_go2_car.png", 153, 35);
        mEngine.getTextureManager().loadTextures(mRawmaterialsTexture);
    }

}
