package net.privovik.sushitycoonlite;

import org.anddev.andengine.entity.text.Text;

// (시간의 경과로 삭제될) 게임 플레이중 나타나는 메세지를 설정하는 클래스
public class Message_Info {
	
	// 메세지의 종류
	int type; 
	
	// x 좌표
	int x;
	
	// y 좌표
	int y;
	
	// 이게 살아있냐?
	boolean on;
	
	// 글자
	Text[] mtext = new Text[5];
	
	// 지속되는 시간
	int timer;

}
