package net.privovik.sushitycoonlite;

// 각종 상수의 선언을 위한 인터페이스
public interface Constants {
	
	// 사용되는 레이어의 설정
	int LAYER_BACKGROUND = 0;
	/**
	 * Layer names are not layer numbers: LAYER_6 is index 3 and LAYER_210 is index 31. The order
	 * of these indices gives the drawing order.
	 */
	int LAYER_1 = 1;
	int LAYER_2 = 2;
	int LAYER_6 = 3;
	int LAYER_7 = 4;
	int LAYER_8 = 5;
	int LAYER_9 = 6;
	int LAYER_10 = 7;
	int LAYER_11 = 8;
	int LAYER_12 = 9;
	int LAYER_13 = 10;
	int LAYER_14 = 11;
	int LAYER_15 = 12;
	int LAYER_40 = 13;
	int LAYER_50 = 14;
	int LAYER_51 = 15;
	int LAYER_52 = 16;
	int LAYER_53 = 17;
	int LAYER_54 = 18;
	int LAYER_97 = 19;
	int LAYER_98 = 20;
	int LAYER_99 = 21;
	int LAYER_100 = 22;
    int LAYER_101 = 23;
    int LAYER_199 = 24;
    int LAYER_200 = 25;
    int LAYER_201 = 26;
    int LAYER_202 = 27;
    int LAYER_203 = 28;
    int LAYER_205 = 29;
    int LAYER_206 = 30;
    int LAYER_210 = 31;
	/**
	 * All layer indices must stay below this count.
	 */
	int MAX_LAYERS = 32;

	// 게임의 모드
	byte MODE_TITLE = 0;
	byte MODE_MAINMENU = 1;
	byte MODE_GAMESELECT = 2;
	byte MODE_STORY = 3;
	byte MODE_GAMEPLAY = 4;
	byte MODE_UPGRADE = 5;
	byte MODE_LITECHOOSE = 6;

	
	// 게임의 스토리 종류
	byte STORY_PROLOG = 1;
	byte STORY_FAILED = 2;
	byte STORY_SUCCESS = 3;
	byte STORY_MISSION = 4;

	// 큰 버튼 설정값
	int BUTTON_DX = 50; // 버턴x 크기 설정
	int BUTTON_DY = 50; // 버턴y 크기 설정
	int BUTTON_SX = 7; // 버턴 시작 x좌표 설정
	int BUTTON_SY = 87; // 버턴 시작 y좌표 설정
	/**
	 * These values are pixel sizes and offsets for the large buttons.
	 */
	int BUTTON_D2Y = 34;
	int BUTTON_GAPX = 52;
	int BUTTON_GAPY = 80;
    
    // 종류별 재료들
    byte RAW_CHOBAP = 1; // 초밥
    byte RAW_LAVER = 2; // 김
    byte RAW_SALMON = 3; // 훈제연어
    byte RAW_VEGETABLE = 4; // 아채
    byte RAW_SAUCE = 5; // 소스
    byte RAW_FISHEGG = 6; // 알
    byte RAW_SHRIMP = 7; // 새우
    byte RAW_FLATFISH = 8; // 광어회
    byte RAW_ABALONE = 9; // 전복
    /**
     * RAW_ values run from 1 to 9. An array sized MAX_RAWS only fits index value-1.
     */
    byte MAX_RAWS = 9;
    
    // 종류별 요리들
    byte DISH_GIMBAP = 1; // 김밥
    byte DISH_UBUCHOBAP = 2; // 우부쵸밥
    byte DISH_SACHO = 3; // 사초
    byte DISH_SALAD = 4; // 샐러드
    byte DISH_GIMMARI = 5; // 김말이
    byte DISH_FICHO = 6; // 피쵸
    byte DISH_SHICHO = 7; // 시쵸
    byte DISH_FRIEDFISH = 8; // 튀김 생선
    byte DISH_CALIFORNIAROLL = 9; // 캘리포니아 롤
    byte DISH_MODAMARI = 10; // 모다마리
    byte DISH_RAINBOWROLL = 11; // 레인보우 롤
    byte DISH_FLACHO = 12; // 그릴 생선
    byte DISH_ABACHO = 13; // 전복 회
    byte DISH_DAESET = 14; // 대세트
    byte DISH_BAKSET = 15; // 2~3인 세트
    byte DISH_BEER = 16; // 맥주
    byte DISH_SAKE = 17; // 사케
	byte DISH_WINE = 18; // 와인
    
    // 게임 최대 요리 종류 갯수
    byte MAX_DISHES = 30;
    
    // 메뉴 종류 갯수
    byte MAX_MENUS = 15;
	
	// 각종 기척별 최대 갯수
	byte MAX_CUTTINGBOARD_RAWS = 6; // 조리대 위 재료 최대 갯수
	byte MAX_TABLES = 5;
	/**
	 * The OPT_ indices 0..7 index an array of this size.
	 */
	int MAX_OPTIONS = 8;
    byte MAX_MESSAGES = 10;
    byte MAX_PRICEDISH = 8;
	
	// 각종 설정 값
	byte OPT_COOKSPD = 0; // 요리 속도
	byte OPT_BUYRAWTIME = 1; // 재료를 구입하는 시간
	byte OPT_BUYRAWCOUNT = 2; // 한라인에 비축할 수 있는 재료의 개수
	byte OPT_BUYRAWSAMETIME = 3; // 동시에 살 수 있는 재료의 개수
	byte OPT_BELTSPD = 4; // 벨트 속도
	byte OPT_TABLECOUNT = 5; // 테이블의 개수
	byte OPT_INTERIOR = 6; // 인테리어 단계
	byte OPT_NEWMENU = 7; // 기본 해금 메뉴 개수
	/**
	 * This shares the value 7 with OPT_NEWMENU, so the two must not index the same array.
	 */
	byte ACT_DELAY = 7; // 각종동작의 대기 시간
	
	// 손님 정보
	byte GST_READY = 1; // 준비중.. (입장후 자리 지정받기전까지 상태)
	byte GST_EATING = 2; // 식사중... (첫 오더부터 모든 식사가 끝날때까지 상태) 
	/**
	 * The DIST_ values reuse 1 and 2 from the GST_ values. They belong to a separate state field.
	 */
	byte DIST_MOVING = 1; // 이동중...
	byte DIST_EATING = 2; // 식사중...
	
	// 손님의 종류
	byte GUEST_1 = 1;
	byte GUEST_2 = 2;
	byte GUEST_3 = 3;
	byte GUEST_4 = 4;
	byte GUEST_5 = 5;
	byte GUEST_6 = 6;

	//---------------------------------------------------------------------------------

	// 좌표 구분을 위한 상수
	int GET_X = 0x01; // x축
	int GET_Y = 0x02; // y축
	
    // 게임 플레이시의 메세지 종류
    byte MSG_EATMONEY = 1;
    
	// 음료 상태
	byte LIQ_ST_PREPARE = 1;
	byte LIQ_ST_READY = 2;
	
	// 풀 타이머
	int MAX_PLAYTIMER = 7200;
	
	// 음료 타이머 
	int MAX_LIQUORTIMER = 600;
}
