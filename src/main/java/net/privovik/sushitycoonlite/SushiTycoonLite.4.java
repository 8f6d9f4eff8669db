package net.privovik.sushitycoonlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/*
 * Loads and removes the main menu, help and story screen resources, and sets up
 * the mission, day, money and upgrade texts.
 */
public class SushiTycoonLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
	// mainmenu scene
	private TextureRegion mMainmenuRegion;
	private TextureRegion mMainmenu2Region;
	private Sprite spr_mainmenu; // main menu bg
	private Sprite spr_mainmenu2; // main menu bg
	
	private TextureRegion mOnRegion;
	private TextureRegion mOffRegion; 
	private Sprite spr_on; // sound on button
	private Sprite spr_off; // sound off button
	
	private TextureRegion mQClearRegion;	
	private Sprite spr_qclear;
	
	private TextureRegion[] mHelpRegion = new TextureRegion[5];
	private Sprite[] spr_help = new Sprite[5]; // help bg

	// story scene
	private TextureRegion mLiteEndRegion;	
	private TextureRegion[] mMissionFrameRegion = new TextureRegion[4];
	private Sprite spr_missionFrame; // mission bg
	private TextureRegion mTipRegion;
	private Sprite spr_tip; // tip depend on day	
	
	private Font mFont;
	private Text[] dayText = new Text[5];
	private Text[] missionText = new Text[5];
	private Text[] moneyText = new Text[5];
	private Text[] upgradeText = new Text[5];
	
	private Music mGoodend;
		
	RecordData record;
	ConfigData config;
	
	private boolean qclearOn, helpshowOn;
	private int helppage;

	/**
	 * Builds the main menu sprites on layers 0, 1, 2 and 9, with everything but the first
	 * background and one sound button hidden.
	 */
	public void LoadMainmenuRes() { 		
		spr_mainmenu = new Sprite(0, 0, mMainmenuRegion); 
		spr_mainmenu2 = new Sprite(0, 0, mMainmenu2Region); 
		spr_on = new Sprite(366, 253, mOnRegion); 
		spr_off = new Sprite(417, 253, mOffRegion);		
		spr_qclear = new Sprite(140, 94, mQClearRegion);

		// The second menu background starts hidden behind the first on layer 0.
		spr_mainmenu2.setVisible(false);
		// Only the button for the current sound state is shown; toggling swaps which one is
		// visible.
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
		
		// Help pages go on layer 9 so they cover the menu, buttons and qclear overlay when shown.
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
		// Help pages count from 1, so page n maps to spr_help[n-1].
		helppage = 1;
	}

	/**
	 * Undoes LoadMainmenuRes on the same layers; every sprite is nulled, so LoadMainmenuRes must
	 * run again before any of them is used.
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
	 * Builds the story screen chosen by record.storyType; for type 4 it also rolls the day's
	 * mission money and writes the day, mission, money and upgrade figures.
	 */
	public void LoadStoryRes() {		
		// storyType 4 is the day mission screen; 1 and 3 use their own frames, and 2 shows the
		// lite ending.
		if (record.storyType==4) spr_missionFrame = new Sprite(0, 0, mMissionFrameRegion[0]); 
		else if (record.storyType==1) spr_missionFrame = new Sprite(0, 0, mMissionFrameRegion[1]); 
		else if (record.storyType==3) spr_missionFrame = new Sprite(0, 0, mMissionFrameRegion[2]); 
		else if (record.storyType==2) spr_missionFrame = new Sprite(0, 0, mLiteEndRegion);
		spr_tip = new Sprite(5, 269, mTipRegion);
		
		mEngine.getScene().getLayer(0).addEntity(spr_missionFrame);
		mEngine.getScene().getLayer(1).addEntity(spr_tip);		
		
		if (record.storyType==4) {	
			// The tip shows only on days divisible by 3 and before day 30.
			if (record.nowDay%3!=0 || record.nowDay>=30) spr_tip.setVisible(false);
			// grade[5] picks the price band and grade[6] the step inside it. A grade[5] outside 1
			// to 3, or grade[6] above 5 in band 3, leaves missionMoney as it was.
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
			// Day 1 and earlier always have no mission target, whatever the grades gave.
			if (record.nowDay<=1) record.missionMoney = 0;
						
			for (int i=0; i<5; i++) {
				dayText[i] = new Text(0, 0, mFont, ""+record.nowDay, HorizontalAlign.CENTER); 
				dayText[i].setColor(1, 1, 1);
				mEngine.getScene().getLayer(1).addEntity(dayText[i]);	
			}
			// The five copies of each number are drawn one pixel apart (left, right, up, down,
			// centre) so the first four form an outline and the last, added last and recoloured,
			// sits on top as the fill.
			dayText[0].setPosition(49-(dayText[0].getWidth()/2), 32-(dayText[0].getHeight()/2));
			dayText[1].setPosition(51-(dayText[1].getWidth()/2), 32-(dayText[1].getHeight()/2));
			dayText[2].setPosition(50-(dayText[2].getWidth()/2), 31-(dayText[2].getHeight()/2));
			dayText[3].setPosition(50-(dayText[3].getWidth()/2), 33-(dayText[3].getHeight()/2));
			dayText[4].setPosition(50-(dayText[4].getWidth()/2), 32-(dayText[4].getHeight()/2));
			// The day reads as black fill inside a white outline.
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
			// The money fill turns green from 2000 upwards, otherwise light red; the outline
			// copies stay dark grey.
			if (record.totalMoney>=2000) moneyText[4].setColor(0, 1, 0);
			else moneyText[4].setColor((float)251/255, (float)138/255, (float)138/255);
			
	    	int nowUpgrade=0, maxUpgrade=0;
	    	for (int i=0; i<8; i++) {
	    		nowUpgrade+=record.grade[i];
	        	maxUpgrade+=record.maxGrade[i];
	    	}
	    	// Each of the eight grade slots counts from 1, so that baseline is taken off both
	    	// sums. Example: grades summing to 12 out of a max of 24 give 4/16, shown as "25%".
	    	nowUpgrade-=8;
	    	maxUpgrade-=8;

			for (int i=0; i<5; i++) {
				// The cast truncates, so 99.9% shows as "99%" and only nowUpgrade == maxUpgrade
				// reaches "100%".
				upgradeText[i] = new Text(312, 196, mFont, ""+(int)((float)nowUpgrade/(float)maxUpgrade*100)+"%", HorizontalAlign.CENTER); 
				upgradeText[i].setColor((float)59/255, (float)59/255, (float)59/255);
				mEngine.getScene().getLayer(1).addEntity(upgradeText[i]);
			}
			upgradeText[0].setPosition(311-(upgradeText[0].getWidth()/2), 196-(upgradeText[0].getHeight()/2));			
			upgradeText[1].setPosition(313-(upgradeText[1].getWidth()/2), 196-(upgradeText[1].getHeight()/2));			
			upgradeText[2].setPosition(312-(upgradeText[2].getWidth()/2), 195-(upgradeText[2].getHeight()/2));			
			upgradeText[3].setPosition(312-(upgradeText[3].getWidth()/2), 197-(upgradeText[3].getHeight()/2));			
			upgradeText[4].setPosition(312-(upgradeText[4].getWidth()/2), 196-(upgradeText[4].getHeight()/2));			
			// Green fill only when every slot is at its max grade.
			if (nowUpgrade==maxUpgrade) upgradeText[4].setColor(0, 1, 0);
			else upgradeText[4].setColor((float)251/255, (float)138/255, (float)138/255);
		} else {
			// Other story types always hide the tip.
			spr_tip.setVisible(false);
		}
		
		// Types 2 and 3 play the good-end music, only when sound is on.
		if (record.storyType==2) {
			if (config.soundOn) mGoodend.play();
		} else if (record.storyType==3) {
			if (config.soundOn) mGoodend.play();
		}
	}

	/**
	 * Undoes LoadStoryRes on the same layers and drops the references so they can be collected.
	 */
	public void RemoveStoryRes() {
		mEngine.getScene().getLayer(0).removeEntity(spr_missionFrame);
		spr_missionFrame = null;
		mEngine.getScene().getLayer(1).removeEntity(spr_tip);
		spr_tip = null;
		
		// The text arrays exist only for storyType 4, so this must run before storyType changes
		// from the value LoadStoryRes saw.
		if (record.storyType==4) {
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
	
}
