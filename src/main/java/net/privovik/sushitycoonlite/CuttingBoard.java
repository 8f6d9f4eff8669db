package net.privovik.sushitycoonlite;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

// 주방을 구성하는 각각의 요소들을 다루기 위한 클래스 (조리대)
public class CuttingBoard implements Constants {

	
	// 컨텍스트
	Context context;
	
	// 주방의 구성을 위한 생성자
	public CuttingBoard(Context ct) {
		// The board holds at most MAX_CUTTINGBOARD_RAWS items. rawCount is expected to stay within
		// 0..6.
		context = ct;
	}

	// 주방_조리대 영역 설정
	
	// 재료의 영역 설정
	int[] rawtype = new int[MAX_CUTTINGBOARD_RAWS]; // 재료의 종류
	
	// 조리대 재료의 개수
	int rawCount; 
	
	// 재료의 텍스쳐 설정
	Texture mCuttingTexture;
	
	// 재료의 자투리 그림 설정
	TextureRegion [] mCBRawsRegion = new TextureRegion[MAX_RAWS];
	
	// 조리대에 쌓이는 재료들의 설정을 위한 스프라이트 변수
	Sprite[] spr_cbraws = new Sprite[MAX_CUTTINGBOARD_RAWS];
	
	// 조리 중인가?
	boolean cookOn;
	
	// 조리 타이머
	int cookTimer;

	// 조리대 위에 올라가는 재료를 제거
    public void removeSprCbraws(Engine mEngine, int j) {
        // j must be between 0 and 5. The sprite must have been added to LAYER_51, because removal
        // looks only at that layer.
        mEngine.getScene().getLayer(LAYER_51).removeEntity(spr_cbraws[j]);
        spr_cbraws[j] = null;
    } 
}
