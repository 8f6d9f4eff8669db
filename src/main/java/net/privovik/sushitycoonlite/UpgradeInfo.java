package net.privovik.sushitycoonlite;

// 업그레이드와 관련된 정보를 나타내기 위한 클래스
public class UpgradeInfo {
	
	int  upPrice;// 업그레이드 가격
	/**
	 * grade is expected to stay at or below maxGrade.
	 */
	int grade;// 현재 등급
	int maxGrade; // 최고 등급
}
