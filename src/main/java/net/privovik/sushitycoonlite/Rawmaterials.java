package net.privovik.sushitycoonlite;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

// 재료 구입 관련된 클래스
public class Rawmaterials implements Constants {
	
	// 컨텍스트
	Context context;
	
    public Rawmaterials(Context ct) {
        context = ct;
    }	
	// 재료의 구입에 사용되는 변수들

	// 해당 메뉴가 떠있나?
	boolean buyOn;
	
	// 한번에 표시될 구매 가능 재료의 개수
	int count;

	// 각각 팔 재료에 대한 스프라이트
	Sprite[] spr_each = new Sprite[12]; // count
	
	// 텍스트 설정
	ChangeableText[] c_txt = new ChangeableText[2];
	
	// 각각 재료의 이름의 뒷배경 스프라이트
	Sprite spr_tbar;
                                    
	// 움직이는 스프라이트
	Sprite spr_tcar;
	
	// 구입하는데 걸리는 시간
	int buyTimer;
	
	// 재료 구입창 스프라이트 제거
	public void RemoveRes(Engine mEngine) {
		
		// count can be larger than the 12 sprite slots, so the check below stops the index from
		// going past spr_each.
		for(int j = 0 ; j < count ; j++) {
			if(j<12) {
		        mEngine.getScene().getLayer(LAYER_52).removeEntity(spr_each[j]);
		        spr_each[j] = null;				
			}
		}
		
        // Each sprite is removed from the layer it was added to: tbar from 98, tcar from 99, the
        // texts from 54.
        mEngine.getScene().getLayer(LAYER_98).removeEntity(spr_tbar);
        spr_tbar = null;

        mEngine.getScene().getLayer(LAYER_99).removeEntity(spr_tcar);
        spr_tcar = null;
        
        mEngine.getScene().getLayer(LAYER_54).removeEntity(c_txt[0]);
        c_txt[0] = null;
        mEngine.getScene().getLayer(LAYER_54).removeEntity(c_txt[1]);
        c_txt[1] = null;
        
	}
	
	// 각각 재료의 스프라이트 제거
    public void removeSprEach(Engine mEngine, int j) {
        // j must be between 0 and 11.
        mEngine.getScene().getLayer(LAYER_52).removeEntity(spr_each[j]);
        spr_each[j] = null;
    } 
}
