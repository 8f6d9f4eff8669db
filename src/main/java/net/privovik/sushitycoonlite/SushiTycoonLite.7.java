package net.privovik.sushitycoonlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class SushiTycoonLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants{
	
		
	/* Gameplay-variable */
	private int GameMode;
	
	private boolean GameplayStepReturn;
	
	// My variable
	RecordData record;
	ConfigData config;
	String recFile;
	
	Rawmaterials[] rawmaterial; 
	CuttingBoard cuttingboard;
	DishInfo[] dish;
	UpgradeInfo[] grade;

	int earnMoney,buyCount;
	int rawbuycount;
	
	boolean[] menuListOn;
	int menupanPage;
	
	int liquorState,liquorType,liquorTimer;
	boolean liquorOn;
	
	int cookaniTurn,faceTimer;
	
	boolean pause,upgradeOn,q_upgradeOn,gameClear,q_buyOn;
	int upgradePage,upgradeWhat,buyIt;
	
	// Tutorial
	boolean tutorialOn,tutorPause;
	int tutorTurn;
	
	//For gameClear
	int gameClearTimer;

		
	// def_
	int[] def_interiorRaws;
	
	/* Game-variable */
	
	// my Sprite
	private Sprite spr_cookguage,spr_buytag;
	private Sprite spr_liqBar,spr_liqBox,spr_liqFail,spr_liqMain;
	private Sprite spr_menupan,spr_arrowL,spr_arrowR;
		
	private Sprite spr_upscene,spr_upicon[],spr_upcover[];
	private Sprite spr_q_upgrade,spr_q_buy,spr_q_buyIt,spr_respan,spr_ftbonus;
	private Sprite spr_face[];		
	private Sprite spr_cookani[];

	private Sprite spr_tutorpan[];
	private Sprite spr_tutor,spr_tclick[];
	
	private ChangeableText q_up_TXT;
	private Text buy_TXT,pause_TXT;
	private Text dishcnt_TXT[];
	private Text resMoney_TXT[],resMission_txt[],resBonus_txt[];
	private Text up_tmoney_TXT[];
	private Text tutor_TXT[];
	
	// TextureRegions
	private TextureRegion[] mRawRegion = new TextureRegion[9];
	private TextureRegion[] mEachRegion;
	
	private TextureRegion[] mMenupanRegion = new TextureRegion[5];

	private TextureRegion mLiqMainRegion;
	private TextureRegion mDishWineRegion,mDishBeerRegion,mDishSakeRegion;
	
	// Upgrade
	private TextureRegion mUpFrameRegion;
	// for sprite_Upicon
	private TextureRegion mUpCookRegion,mUpSpeedRegion,mUpAmountRegion,mUpAmount2Region,mUpDoubleRegion,mUpDouble2Region,mUpConbeltRegion,mUpConbelt2Region,mUpChairRegion,mUpChair2Region,mUpInterRegion,mUpInter2Region,mUpInter3Region,mUpInter4Region,mUpNewrecipeRegion;
	private TextureRegion mUpCoverRegion;

	
	// Font
	private Font mChgFont;
	
	// Sound
	private Music mBGM,mRawclick,mCook,mCook1,mBtn1,mBuy;
	
	
	/**
	 * Handles a finished touch for the whole gameplay screen. Only one mode runs per touch, in
	 * this order: pause, upgrade screen, day-clear result, buy confirmation, normal play.
	 */
	public void GameplayTouchEnd (float _x, float _y) {
		CGPoint point = new CGPoint();
		// Set once a raw-material slot or buy tag has taken the touch, so one tap never both picks
		// an ingredient and opens a buy dialog.
		boolean frameone=false;
		point.x=_x;
		// Touch y is flipped so the origin sits at the bottom-left of a 320-pixel-high screen;
		// every hit box below uses this flipped y, so y=0 from the engine becomes 320 here.
		point.y=320-_y;
		String temps;
		
			// Any touch while paused only resumes the game; the music comes back only in mode 4
			// with no upgrade screen and no clear result on show.
			if(pause){
				pause_TXT.setVisible(false);
				pause=false;
				if(GameMode==4 && upgradeOn==false && gameClear==false){
					if(config.soundOn) mBGM.resume();
				}
			}
			else{
					 
			if(upgradeOn){
				boolean chg=false;
				
				// While the upgrade confirm box is open, only its two buttons react; the list rows
				// and page arrows below are skipped.
				if(q_upgradeOn){
					// Left button: buy the upgrade picked in upgradeWhat. The box closes even if
					// the grade is maxed or money is short.
					if(point.x<=238&&point.x>=130&&point.y<=160&&point.y>=100){
						if(config.soundOn) mBtn1.play();
						q_upgradeOn=false;
						spr_q_upgrade.setVisible(false);
						q_up_TXT.setVisible(false);
						
						// Money is taken only when the grade can still rise and the full price is
						// covered, so totalMoney never goes below zero here.
						if(grade[upgradeWhat].grade<grade[upgradeWhat].maxGrade){
						if(record.totalMoney>=grade[upgradeWhat].upPrice){
							record.totalMoney-=grade[upgradeWhat].upPrice;
							grade[upgradeWhat].grade++;
							
						// The total is shown with a fixed ".00" suffix; for example 1250 shows as
						// "1250.00".
						temps=(Integer.toString(record.totalMoney))+".00";
						// Five copies of the same text are rebuilt: four black ones offset by one
						// pixel left, right, up and down, then a white one in the centre, which
						// draws an outlined number. They must be removed before re-adding so the
						// old copies don't stay on layer 29.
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
						
						// Marks the icons for reload, because a new grade can change the icon and
						// the max-grade cover.
						chg=true;
					}
					// Right button: close the box with no purchase.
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
					// Each page shows three of the upgrades: page 0 holds grades 0 to 2, page 1
					// holds 3 to 5, page 2 holds 6 and 7. A row opens the box only if that grade
					// is below its max.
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
				// Page 2 has no third upgrade, so its bottom row does nothing.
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
					// Pages are clamped to 0..2 instead of wrapping.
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
				
				// Leaving the upgrade screen: the first eight grades go back into the record and
				// are saved before the screen switch; storyType 4 sets the next screen.
				if(point.x>=180&&point.x<=300&&point.y<=40){
					if(config.soundOn) mBtn1.play();
					
					for(int i=0;i<8;i++){
						record.grade[i]=grade[i].grade;
						record.maxGrade[i]=grade[i].maxGrade;
						}

					record.save(recFile);
					
					GameplayStepReturn=false;
					
					record.storyType=4;
					
					return;
				}
				
			} // end of q_Upgrade
				
			// All three icon and cover sprites are removed and rebuilt for the current page, so
			// each page change or purchase reflects the new grades.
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
					// The icon is chosen by grade; if grade were below 1 none is built and the old
					// sprite slot would be added again.
					if(grade[2].grade==1){
						spr_upicon[2]=new Sprite(19,208,mUpAmountRegion);
					}
					else if(grade[2].grade>=2){
						spr_upicon[2]=new Sprite(19,208,mUpAmount2Region);
					}
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[2]);
					
					// Prices are recomputed from the grade each time the page is built. For
					// example grade 2 here costs 200; upgrade 3 at grade 2 costs (2-1)*400+100 =
					// 500; upgrade 4 at grade 2 costs 1000; upgrade 5 at grade 2 costs 1000.
					grade[2].upPrice=grade[2].grade*100;
					
					spr_upcover[0]=new Sprite(19,52,mUpCoverRegion);
					mEngine.getScene().getLayer(28).addEntity(spr_upcover[0]);
					// A cover sprite greys out an upgrade once it reaches its max grade.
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
					// Upgrade 6 costs 300 at grade 1, then (grade-1)*500, so 1000 at grade 3.
					if(grade[6].grade==1) grade[6].upPrice=300;
					else grade[6].upPrice=(grade[6].grade-1)*500;
					
				

					spr_upicon[1]=new Sprite(19,130,mUpNewrecipeRegion);
					mEngine.getScene().getLayer(27).addEntity(spr_upicon[1]);
				

					// Page 2 has only two upgrades; the third slot is still built but hidden so
					// the later remove calls always find a sprite.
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
					
					// The clear result takes touches only after the timer passes 90, so the result
					// panel can't be skipped by a tap made while it appears.
					if(gameClearTimer>90){
						// The day is counted and grades are stored before checking the goal, so
						// the saved record holds this day's upgrades.
						record.nowDay++;
						for(int i=0;i<8;i++){
							record.grade[i]=grade[i].grade;
							record.maxGrade[i]=grade[i].maxGrade;
							}
						
						// On reaching the goal the day step is undone, and scoreDay keeps the
						// lowest day count seen; storyType 3 is the goal screen.
						if(GameObjectClear()){
							record.nowDay--;
							if(record.scoreDay>record.nowDay) record.scoreDay=record.nowDay;
							record.save(recFile);
							
							record.storyType=3;
							GameplayStepReturn=false;
							return;
						}
						
						// Past day 20 the run ends with storyType 2 and no upgrade screen.
						if(record.nowDay>20){
							record.storyType=2;
							record.save(recFile);
							GameplayStepReturn=false;
							return;
						}
							
						// Upgrade list & UpIcons & UpCover
						record.save(recFile);
						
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
							spr_ftbonus.setVisible(false);
													
						// Upgrade Conditions
						upgradeOn=true;

							return;
							}
					
						return;
					}
				
				else{
				// While the buy box is open, only its two buttons react and normal play input is
				// skipped.
				if(q_buyOn){
					if(point.x<=238&&point.x>=130&&point.y<=160&&point.y>=100){
						// Each order costs one money unit from this day's earnings.
						earnMoney--;
						q_buyOn=false;
						spr_q_buy.setVisible(false);
						mEngine.getScene().getLayer(22).removeEntity(spr_q_buyIt);
						spr_q_buyIt=null;
						
						rawmaterial[buyIt].buyOn=true;
						// Delivery time falls with the speed grade under integer division: 10/1*60
						// = 600 frames, 10/2*60 = 300, 10/3*60 = 180.
						rawmaterial[buyIt].buyTimer=(10/grade[1].grade)*60;
						rawmaterial[buyIt].spr_tbar.setVisible(true);
						rawmaterial[buyIt].spr_tcar.setVisible(true);
						// The truck icon starts above slot buyIt, since slots are 52 pixels apart
						// starting at x=8.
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
			// Only slots up to the limit for the current interior grade can be used;
			// def_interiorRaws is looked up with grade-1, so grade must be at least 1.
			if(i<=def_interiorRaws[grade[6].grade-1]&&point.x>=(i)*52+7&&point.x<=(i)*52+7+50&&point.y<=87&&point.y>=37){
			if(frameone==false){
				// At tutorial step 3 only the first two ingredients may be picked, and each only
				// once, so the board ends with one of each.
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
				
				
				frameone=true;
				if(rawmaterial[i].count>0){
					
					// The stack sprites are hidden and then re-shown for the new count, with at
					// most 12 drawn even when more are held.
					for(int j=0;j<12;j++) rawmaterial[i].spr_each[j].setVisible(false);
					
					if(config.soundOn) mRawclick.play();
					rawmaterial[i].count--;
					
					cuttingboard.rawtype[cuttingboard.rawCount]=i+1;
					
					cuttingboard.spr_cbraws[cuttingboard.rawCount]=new Sprite(19,42,mEachRegion[(cuttingboard.rawtype[cuttingboard.rawCount])-1]);
					// Board pieces sit in a grid of 3 per row: piece 4 (index 3) lands at x=344,
					// y=174.
					cuttingboard.spr_cbraws[cuttingboard.rawCount].setPosition(((cuttingboard.rawCount)%3)*25+344, ((cuttingboard.rawCount)/3)*31+143);
					cuttingboard.spr_cbraws[cuttingboard.rawCount].setScale(0.9f);
					mEngine.getScene().getLayer(15).addEntity(cuttingboard.spr_cbraws[cuttingboard.rawCount]);
					cuttingboard.rawCount++;
				
					// Update the count text
					String s = "" + rawmaterial[i].count; 

					rawmaterial[i].c_txt[0].setText(""+rawmaterial[i].count);
					rawmaterial[i].c_txt[1].setText(""+rawmaterial[i].count);
					
					for(int j=0;j<rawmaterial[i].count;j++){
						if(j<12){
						rawmaterial[i].spr_each[j].setVisible(true);
						}
					}
					
					// Once the two tutorial ingredients are on the board, the tutorial moves on to
					// the cook step and closes the menu panel.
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
				// The buy tag above each slot opens the box only when that item has no order
				// pending and fewer orders than the order grade were made today (grade 1 allows
				// one).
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
						// Cook time uses integer division, so 2/1*60 = 120 frames, 2/2*60 = 60,
						// and grade 3 or more gives 0.
						cuttingboard.cookTimer=(2/grade[0].grade)*60;
						
						spr_cookguage.setVisible(true);
						spr_cookguage.setScaleX(0.1f);
						spr_cookani[0].setVisible(true);cookaniTurn=0;
						spr_face[0].setVisible(true);faceTimer=20;
						
						// Board sprites are removed as cooking starts; rawCount and rawtype stay
						// as they are for the finished dish.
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
							// The last two lines get placeholder text and are hidden right away,
							// so later code that removes all four entries still finds them.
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
				if(cuttingboard.rawCount>0&&cuttingboard.cookOn==false){
					cuttingboard.removeSprCbraws(mEngine, cuttingboard.rawCount-1);
					cuttingboard.rawCount--;
					
					spr_face[1].setVisible(true);faceTimer=20;
					if(config.soundOn) mBtn1.play();
				}
			}
			
			// Click Menu_panButton
			if(point.x<=480&&point.x>=414&&point.y<=262&&point.y>=190){
				// During the paused tutorial the menu button works only at step 2. The step-3
				// setup below runs on any menu-button touch while paused.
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
				// Serving works only in state 2; the machine then always restarts in state 1 with
				// a 600-frame timer, even if no dish was free.
				if(point.x>337&&point.x<408&&point.y<284&&point.y>190 && liquorState==2)
				{
					if(liquorType!=0){ // serve the liquor on an empty dish
						int dishIndex=getEmptyDish();
						// If every dish is in use the drink is lost.
						if(dishIndex>=0){
							dish[dishIndex].on=true;
							dish[dishIndex].type=liquorType;
							dish[dishIndex].state=1;
							dish[dishIndex].x=19;  dish[dishIndex].y=209;
	
							if(liquorType==16) 
								dish[dishIndex].LoadSpr(mDishBeerRegion,mEngine);
							else if(liquorType==17)
								dish[dishIndex].LoadSpr(mDishSakeRegion,mEngine);
							else if(liquorType==18)
								dish[dishIndex].LoadSpr(mDishWineRegion,mEngine);
							
							if(config.soundOn)  mCook1.play();	
						}
					}
					
					spr_liqFail.setVisible(false);
					liquorState=1;
					liquorTimer=600;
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
						// Moving forward stays on the current page if the next page has no
						// unlocked menus.
						if(menupanPage>=5) menupanPage=4;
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
}
