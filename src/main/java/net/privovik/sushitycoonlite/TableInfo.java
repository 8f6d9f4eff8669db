package net.privovik.sushitycoonlite;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

// 손님 등장한 테이블과 관련된 정보, 다양한 가게 상태를 표현하기 위한 클래스
public class TableInfo implements Constants{

    // 컨텍스트
    Context context;
    
	// 생성자 함수
	public TableInfo(Context ct) {
	    context = ct;
	}
	
	// 각각의 테이블
	Sprite spr_table;
	                            
	// 각각의 테이블 태그 관련 스프라이트
	Sprite[] spr_tag = new Sprite[5];
    
    // 각각의 테이블의 샐러드 관련 스프라이트
    Sprite[] spr_salad = new Sprite[5];
	
	// 테이블 콤보
	Sprite spr_combo; // 콤보표
            
	// 테이블 응원
	Sprite spr_cheer;
	
	// 손님의 동작별 스프라이트
	Sprite[] spr_guest = new Sprite[9];
	
	// 손님의 타이머
	Sprite[] spr_timer = new Sprite[2];
    
    // 이모티콘이 담긴 토크박스를 위한 스프라이트
	Sprite spr_talkbox;

	// ----------------------------------------------------------------------

	// 손님의 이모티콘
	Sprite[] spr_imoticon = new Sprite[2];

	// 손님이 주문할 때
	Sprite spr_wantcook;
	
	// 입장하는 데 걸리는 시간
	int guestEnterTimer;
	
	// 식사하는 데 걸리는 시간
	int guestEatingTimer;
	
	// 손님 대기 했을두 나타나는 시간
	int guestWaitTimer;
	
	// 손님의 상호교류때의 동작
	int guestActTimer;
	
	// 현재 보여줄 손님 동작 번호
	int guestActNum;
	
	// 몇번째 ACT인가?
	int guestActTurn;
	
	// 응원하는 시간	
	int cheerTimer;
	
	// 콤보 보너스
	int comboCount;
	
	// 콤보 보여주는 시간
	int comboTimer;

	// 테이블의 사용 유무
	boolean on;

    // 손님의 지속적인 상태 표시
	int guestState;
    
    // 손님 존재
    boolean guestOn;
    
	// 손님 등급 타입
	int	guestType;
    
    // 손님이 먹은 접시 갯수
    int eatCount;

    // 손님이 먹은 접시들의 가격
    int eatMoney;
	
	// 콤보 사용 여부
	boolean comboOn;
	
	// 손님이 먹고픈 음식
	int guestWantCook;
    
    // 손님이 선택한 음식 번호
    int guestEatDishNum;	
    
	// 샐러드의 종류
	int saladType;
	
	// 샐러드가 나왔는가?
	boolean saladOk;
	
	// 샐러드가 나오는 데 걸리는 시간
	int saladTimer;
	
	// ---------------------------------------------------
	
	// 배경 테이블 리소스 불러오기 (tord+3 레이어 위에 올린다)
	public void LoadTableRes(TextureRegion mRg, int tord,
			Engine mEngine) {
	    
		// Each table index tord moves the sprite 47 px left and 24 px down. For example, tord 2
		// gives (138, 63). The layer is tord+3, so tord 0..4 maps to layer indices 3..7
		// (LAYER_6..LAYER_10).
		spr_table = new Sprite(232-tord*47, 15+tord*24, mRg);
		mEngine.getScene().getLayer(tord+3).addEntity(spr_table);
	}

	// 콤보표 리소스 불러오기(LAYER_14 위에 올린다)
	public void LoadComboRes(TextureRegion mRg, int tord, Engine mEngine) {
		
        // The combo and cheer sprites are placed relative to the table, 14 px and 25 px further
        // left. They start hidden and are shown by the caller.
        spr_combo = new Sprite(218-tord*47, 6+tord*24, mRg);
        mEngine.getScene().getLayer(LAYER_14).addEntity(spr_combo);
        spr_combo.setVisible(false); // 처음은 안 보인다
	}
	
	// 응원 리소스 불러오기(LAYER_14 위에 올린다)
	public void LoadCheerRes(TextureRegion mRg, int tord, Engine mEngine) { 
        spr_cheer = new Sprite(207-tord*47, 6+tord*24, mRg);                                      
        mEngine.getScene().getLayer(LAYER_14).addEntity(spr_cheer);
        spr_cheer.setVisible(false); // 처음은 안 보인다
	}
	
	// 테이블 관련 리소스 제거
	public void RemoveRes(Engine mEngine, int tord) {
	    
        // Must use the same tord that was used when loading, or removal looks at the wrong layer.
        mEngine.getScene().getLayer(tord+3).removeEntity(spr_table);
        spr_table = null;

        mEngine.getScene().getLayer(LAYER_14).removeEntity(spr_combo);
        spr_combo = null;
        
        mEngine.getScene().getLayer(LAYER_14).removeEntity(spr_cheer);
        spr_cheer = null;
	}
	
    // 타이머 스프라이트 제거
    public void removeSprTimer(Engine mEngine, int j) {
        // j must be 0 or 1.
        mEngine.getScene().getLayer(LAYER_14).removeEntity(spr_timer[j]);
        spr_timer[j] = null;        
    } 
    
    // 이모티콘 스프라이트 제거
    public void removeSprImoticon(Engine mEngine, int j) {
        
        mEngine.getScene().getLayer(LAYER_13).removeEntity(
                spr_imoticon[j]);
        spr_imoticon[j] = null;
    } 
    
    // 먹고싶어요 스프라이트 제거
    public void removeSprWantcook(Engine mEngine) {
        mEngine.getScene().getLayer(LAYER_13).removeEntity(spr_wantcook);
        spr_wantcook = null;      
    }
    
    // 토크박스 스프라이트 제거
    public void removeSprTalkbox(Engine mEngine) {
        
        mEngine.getScene().getLayer(LAYER_12).removeEntity(spr_talkbox);
        spr_talkbox = null;
    } 
    
    // 게스트 관련 스프라이트 제거
    public void removeSprGuest(Engine mEngine, int j) {
        // j must be between 0 and 8. The guest sprites live on LAYER_11.
        mEngine.getScene().getLayer(LAYER_11).removeEntity(spr_guest[j]);
        spr_guest[j] = null;
    } 
    
	// 테이블 관련 태그 스프라이트 제거
    public void removeSprTag(Engine mEngine, int j) {
        // j must be between 0 and 4. Tags and salads share LAYER_15.
        mEngine.getScene().getLayer(LAYER_15).removeEntity(spr_tag[j]);
        spr_tag[j] = null;
    }
    
    // 테이블 관련 샐러드 스프라이트 제거
    public void removeSprSalad(Engine mEngine, int j) {
        mEngine.getScene().getLayer(LAYER_15).removeEntity(spr_salad[j]);
        spr_salad[j] = null;
    }
    
    // 손님 표정 스프라이트 업데이트
    public void renewSprGuest() {
        
        // All 9 guest sprites must be loaded, or this throws NullPointerException. guestActNum
        // must be between 0 and 8.
        for (int i = 0; i < 9; i++) {
            spr_guest[i].setVisible(false);
        }
        spr_guest[guestActNum].setVisible(true);
    }
}
