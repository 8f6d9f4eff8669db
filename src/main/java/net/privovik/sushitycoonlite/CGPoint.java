package net.privovik.sushitycoonlite;

// 액션시 사용되는 좌표 이동을 위한 클래스
public class CGPoint {
    
    // 좌표 X
	float x;
	
	// 좌표 Y
	float y;
}
