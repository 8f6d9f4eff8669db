package net.privovik.sushitycoonlite;

import android.content.Context;

// 게임의 레코드 정보를 저장하기 위한 클래스
public class RecordData implements Constants {
    
    // 컨텍스트
    Context context;
    
    // 생성자 함수
    public RecordData(Context CT) {
        context = CT;
    }
    
    // 최고 기록 저장용 변수들
	int scoreDay; // 기록된 일수를 저장한다
	int totalMoney; // 지금까지의 모은 돈을 나타낸다
	int [] grade = new int[8]; // 지금 레벨을 모두 나타낸다
	int [] maxGrade = new int[8]; // 그동안의 최대 레벨
	int nowDay; // 지금 일수를 나타낸다
	int storyType; // 지금 나왔을 때 storytype=3 성공/storytype=2 실패
	boolean firstPlay; // 첫 시작인가?
	int missionMoney; // 스테이지 별 목표 금액
	
    // 각종 데이터의 저장
    boolean save(String file) {
        
        // The file layout is 3 ints (scoreDay, totalMoney, nowDay), then 8 grade ints, then 8
        // maxGrade ints, 76 bytes in total. The storyType, firstPlay and missionMoney fields are
        // not saved.
        int [] temp1 = new int[3];

        SFileWrite sfw = new SFileWrite(context);
        try {
            if (sfw.wOpenF(file) == true) {                
                
                // 3개의 int 값과 등급 배열들 저장                
                temp1[0] = scoreDay;
                temp1[1] = totalMoney;
                temp1[2] = nowDay;
                
                sfw.writeIA(temp1);
                sfw.writeIA(grade);
                sfw.writeIA(maxGrade);
                
                sfw.close(); // close
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // 각종 데이터의 로딩
    boolean load(String file) {
        
        int [] temp1 = new int[3];
        
        SFileRead sfr = new SFileRead(context);
        try {
            // load must read in exactly the same order as save. A file shorter than 76 bytes
            // throws partway through, after some fields have already been overwritten.
            if (sfr.rOpenF(file) == true) {
                
                // 3개의 int 값과 등급 배열들 불러오기
                sfr.readIA(temp1);
                
                scoreDay = temp1[0];
                totalMoney = temp1[1];
                nowDay = temp1[2];
                
                sfr.readIA(grade);
                sfr.readIA(maxGrade);

                sfr.close(); // close
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
