package net.privovik.sushitycoonlite;

import android.content.Context;

// 설정값의 저장용 클래스
public class ConfigData {
    
    // 컨텍스트
    Context context;
    
    // 생성자
    public ConfigData(Context CT) {
        context = CT;
    }
    
    // 각종 설정값
    boolean soundOn;    // 사운드 온,오프
        
    // 각종 설정값의 저장
    boolean save(String file) {
        SFileWrite sfw = new SFileWrite(context);
        try {
            // Writes one byte, 1 for on and 0 for off, so load must read the fields back in the
            // same order. Any exception, or a file that can't be opened, returns false.
            if (sfw.wOpenF(file) == true) {
                sfw.writeB(soundOn);    // 사운드 온,오프
                sfw.close(); // close
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    
    // 각종 설정값의 불러오기
    boolean load(String file) {
        SFileRead sfr = new SFileRead(context);
        try {
            // A missing or short file returns false and leaves soundOn unchanged.
            if (sfr.rOpenF(file) == true) {
                soundOn = sfr.readB();  // 사운드 온,오프
                sfr.close(); // close
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
