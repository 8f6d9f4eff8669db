package net.privovik.sushitycoonlite;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

// Handles scene touch input and moves the game between its menu, story and gameplay modes.
public class SushiTycoonLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants
{
	private boolean GameplayStepReturn;

	private Music mBGM;				// BGM

	// Sound effect
	private Music mBtn1;			// 버튼 클릭 사운드

	// Mainmenu Texture
	private TextureRegion mLiteChooseRegion;

	// Mainmenu Sprite
	private Sprite spr_title;
	private Sprite spr_litechoose;
	private Sprite spr_mainmenu;
	private Sprite spr_mainmenu2;
	private Sprite spr_on, spr_off;		// 사운드 On/Off
	private Sprite spr_qclear;
	private Sprite[] spr_help = new Sprite[5];

	// 게임상태 변수
	private int GameMode;		// 0=타이틀화면, 1=초기메뉴, 2=시작메뉴, 3=스토리모드, 4=게임화면,
								// 6 = Choose LITE/Full

	RecordData record;
	ConfigData config;

	String cfgFile, recFile;

	private boolean onLoadingRes;
	private boolean qclearOn;
	private boolean helpshowOn;
	private int helppage;

	UpgradeInfo[] grade;

	// 터치 이벤트 처리
	public boolean onSceneTouchEvent (final Scene pScene, final TouchEvent pSceneTouchEvent){

		// All state changes run on the engine's update thread, so they never race with scene
		// updates; the touch is handled after this method has already returned false.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				// Mode 0 reacts to any touch action, not only ACTION_DOWN, and moves straight to
				// the Lite/Full choice screen.
				if (GameMode == 0){		// 타이틀화면

					pScene.getLayer(0).removeEntity(spr_title);
					spr_title = null;

					// 사운드
					if (config.soundOn)
						mBtn1.play();

					spr_litechoose = new Sprite(0, 0, mLiteChooseRegion);
					pScene.getLayer(0).addEntity(spr_litechoose);

					GameMode = 6;

				}else if (GameMode == 6){

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						// Bottom-left corner (x < 150, y > 245) opens the market page;
						// bottom-right (x > 330, y > 245) continues in the Lite game.
						if (pSceneTouchEvent.getX() < 150 && pSceneTouchEvent.getY() > 245){
							Intent itt = new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.example.sushitycoon"));		// 마켓으로 연결
							startActivity(itt);
						}else if (pSceneTouchEvent.getX() > 330 && pSceneTouchEvent.getY() > 245){
							pScene.getLayer(0).removeEntity(spr_litechoose);
							spr_litechoose = null;

							LoadMainmenuRes();
							GameMode = 1;

							// 사운드
							if (config.soundOn)
								mBtn1.play();
						}
					}

				}else if (GameMode == 1){	// 메뉴화면

					if (helpshowOn){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							// Help navigation uses a right-edge strip (x > 430) split by y: below
							// 105 is next, 105 to 214 is back, above 214 is previous; y exactly
							// 105 or 214 hits nothing.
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
								// Pages run 1 to 5 and map to spr_help[0..4]; clamping keeps
								// next/previous from leaving the array.
								helppage++;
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
							if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 228 && pSceneTouchEvent.getY() < 282){
								// 사운드가 켜져있을때 옵션버튼을 누르면
								if (config.soundOn){
									// The on/off sprites swap before the flag flips, so what is
									// shown matches the new state.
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
								// Help always opens on page 1; pages hidden earlier stay hidden.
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

								GameMode = 2;

								// 사운드
								if (config.soundOn)
									mBtn1.play();
							}
						}
					}
				}else if (GameMode == 2){	// 시작메뉴

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						// While the quick-clear prompt is up, only its yes/no buttons respond.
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
								// grade[6] was set to 1 just above, so this test is false here and
								// maxGrade[7] always becomes 1 on a reset.
								if (record.grade[6] >= 2)
									record.maxGrade[7] = 2;
								else
									record.maxGrade[7] = 1;

								// A reset always replays the opening story, like a first play.
								record.storyType = 1;		// 처음시작 스토리재생
								RemoveMainmenuRes();
								GameMode = 3;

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

								GameMode = 1;

							}else if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 86 && pSceneTouchEvent.getY() < 140){
								// 새로시작

								// 사운드
								if (config.soundOn)
									mBtn1.play();

								// On a first play the record is reset without asking, and grade
								// and maxGrade are left as they are.
								if (record.firstPlay){		// 첫플레이의 경우 Quick Clear 선택메뉴 안나타남
									record.totalMoney = 0;
									record.nowDay = 1;
									record.missionMoney = 0;
									record.storyType = 1;		// 처음시작 스토리재생
									RemoveMainmenuRes();

									LoadStoryRes();		// 스토리 이미지 로딩
									GameMode = 3;

								}else{
									spr_qclear.setVisible(true);
									qclearOn = true;
								}
							}else if (pSceneTouchEvent.getX() > 206 && pSceneTouchEvent.getY() > 156 && pSceneTouchEvent.getY() < 211){
								// 이어하기

								// 사운드
								if (config.soundOn)
									mBtn1.play();

								// If the record file fails to load, the touch only plays the click
								// and the start menu stays.
								if (record.load(recFile)){		// 게임기록파일 로딩
									record.storyType = 4;// 이어하기 스토리재생, 게임플레이화면으로
									RemoveMainmenuRes();

									LoadStoryRes();		// 스토리 이미지 로딩
									GameMode = 3;

								}
							}
						}
					}
				}

				// 스토리화면
				else if (GameMode == 3){
					// 사운드
					if (config.soundOn)
						mBtn1.play();

					RemoveStoryRes();	// 스토리이미지 제거
					// Story type 1 is the opening story; it always advances to type 4, so the next
					// touch starts play.
					if (record.storyType == 1){		// 처음시작 스토리
						record.storyType = 4;
						LoadStoryRes();
						GameMode = 3;

					}else if (record.storyType == 4){	// 게임플레이 시작, 이어하기로 시작
						LoadGameplayRes();
						GameMode = 4;
						// Reset before the timer's first tick so GameplayStep starts from a fresh
						// play step.
						GameplayStepReturn = true;
						// When sound is off the music is left untouched, so it neither starts nor
						// resumes.
						if (config.soundOn)
							if (mBGM.isPlaying())
								mBGM.resume();
							else
								mBGM.play();

						// Polls the game logic about 30 times a second (1/30 s period, repeating)
						// and is unregistered from inside its own callback once GameplayStep
						// returns false.
						pScene.registerUpdateHandler(new TimerHandler(1/30f, true,
								new ITimerCallback() {
							public void onTimePassed(final TimerHandler pTimerHandler){
								// While resources are being swapped the tick is skipped so
								// GameplayStep never sees a half-built scene.
								if (!onLoadingRes){	// 리소스 로딩 중에는 건너뜀

									// 매 프레임마다 게임로직에서 처리한 리턴값을 받음
									if (GameMode == 4){
										if (GameplayStep() == false){
											// return값이 false면 게임플레이가 끝난 상태
											// 스토리화면으로 전환한다.
											pScene.unregisterUpdateHandler(pTimerHandler);

											// The flag is raised before gameplay resources are
											// removed and lowered only after the story ones are
											// loaded, covering the whole swap.
											onLoadingRes = true;

											RemoveGameplayRes();	// 모든 게임화면 이미지를 지우고,

											LoadStoryRes();		// 스토리 이미지 로딩
											GameMode = 3;

											onLoadingRes = false;
										}
									}
								}
							}
						}));

					}else if (record.storyType == 2){
						// 게임클리어 화면의 터치처리
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							if (pSceneTouchEvent.getX() < 150 && pSceneTouchEvent.getY() > 245){
								Intent itt = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.example.sushitycoon"));		// 마켓으로 연결
								startActivity(itt);
							}else if (pSceneTouchEvent.getX() > 330 && pSceneTouchEvent.getY() > 245){
								// 사운드
								if (config.soundOn)
									mBtn1.play();

								LoadMainmenuRes();
								GameMode = 1;
							}
						}

					}else if (record.storyType == 3){	// 게임끝
						// 사운드
						if (config.soundOn)
							mBtn1.play();

						LoadMainmenuRes();
						GameMode = 1;
					}
				}

				// 게임화면
				else if (GameMode == 4){
					// 게임 터치처리
					GameplayTouchEnd(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				}
			}
		} );

		// Always returns false so the touch is not reported as consumed.
		return false;
	}
}
