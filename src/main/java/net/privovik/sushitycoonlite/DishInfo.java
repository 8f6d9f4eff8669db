package net.privovik.sushitycoonlite;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

// 조리가 완료된 요리의 현재 진행중인 상황을 설정하기 위한 클래스
public class DishInfo implements Constants{

    // 컨텍스트
    Context context;
    
	// 생성자 함수
	public DishInfo(Context ct) {
	    context = ct;
	}
	
	// 현재 진행상태
	// 요리의 On / Off 설정
	boolean on;
	
	// 요리의 종류
	int type;
	
	// 요리의 상태
	int state;
	
	// 요리의 x좌표 설정
	float x;
	
	// 요리의 y좌표 설정
	float y;

    Sprite spr;
    
    // 동적으로 스프라이트를 부여
    public void LoadSpr(TextureRegion mSprRegion, Engine mEngine) {
        // This replaces any previous spr without removing it from the scene. Call RemoveSpr first
        // to avoid leaving an orphan sprite on the layer.
        spr = new Sprite(x, y, mSprRegion);
        mEngine.getScene().getLayer(LAYER_40).addEntity(spr);
        spr.setPosition(x, y);
    }
    
    // 동적으로 스프라이트를 제거
    public void RemoveSpr(Engine mEngine) {
        // This is only valid after LoadSpr, since removal targets LAYER_40.
        mEngine.getScene().getLayer(LAYER_40).removeEntity(spr);
        spr = null;
    }
}
