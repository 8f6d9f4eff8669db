package net.privovik.sushitycoonlite;

import android.content.Context;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.IOException;

// 데이터정보를 파일에서 읽기 위한 클래스
public class SFileRead {
    
    // 컨텍스트
    Context context;
    
    // 생성자
    public SFileRead(Context CT) {
        context = CT;
    }    
	
	// 입력스트림
	FileInputStream fins = null;
	
	// 바이트 배열
	byte[] data = null;
	
	// 읽은 데이터의 길이와 읽기 위치
	int len,pos,os;
	
	// 읽은 바이트 수
	int count;
	
    // 저장된 파일의 위치
    String sdpath = Environment.getDataDirectory().getAbsolutePath();
    
    // 해당 파일에 대한 준비
    public boolean rOpenF(String f) throws IOException {
        try {
            // 해당 파일의 스트림을 연다
            fins = context.openFileInput(f);
            // 열린게 NULL이?
            if (fins != null) {
                pos = 0;
                os = 0;
                // available() is taken as the file size, and the whole file is read in a single
                // call. A short read makes this return false.
                len = fins.available();
                data = new byte[len];
                
                // 파일 전체를 한번에 읽는다
                if (fins.read(data) == len) {
                    count = len;
                    // The stream is closed here, so close() only clears data.
                    fins.close();
                    return true;
                } else {
                    // fail
                    data = null;
                    fins.close();
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
	
	// 작업 완료한 후의 입력 스트림 닫기
	void close() throws Exception {
		if(fins != null) fins.close();
		if(data!=null) data=null;
	}
	
	// 4개를 읽어 int 처리한다
	int readI(){
	    // This reads big-endian. For example, the bytes 00 00 01 02 give 258. Reading past the end
	    // of data throws ArrayIndexOutOfBoundsException.
	    int c1 = data[os++] & 0xff;
	    int c2 = data[os++] & 0xff;
		int c3 = data[os++] & 0xff;
		int c4 = data[os++] & 0xff;
		int i = (c1<<24) + (c2<<16) + (c3<<8) + (c4<<0);

		return i;
	}
	
	// 8개를 읽어 long 처리한다 
	long readL() {
        long c1 = data[os++] & 0xff;
        long c2 = data[os++] & 0xff;
        long c3 = data[os++] & 0xff;
        long c4 = data[os++] & 0xff;
        long c5 = data[os++] & 0xff;
        long c6 = data[os++] & 0xff;
        long c7 = data[os++] & 0xff;
        long c8 = data[os++] & 0xff;
        long i = (c1<<56) + (c2<<48) + (c3<<40) + (c4<<32) + (c5<<24) + (c6<<16) + (c7<<8) + (c8<<0);

		return i;
	}
	
	// 1바이트를 읽어 boolean 처리한다
	// boolean: True/False (참/거짓)
	boolean readB(){
	    int r = data[os++];
	    
	    // Only the byte 1 gives true. Any other value, such as 2, gives false.
	    return (r != 0x0 && r == 0x1);
	}

    // 1바이트 읽기
    byte readBy(){
        byte r = data[os++];
        
        return r;
    }

	/**
	 * The array length decides how many values are read, so the caller must size it to match what
	 * was written.
	 */
	void readBA(boolean b[]){
	    int size = b.length;
	    
		for(int i=0;i<size;i++){
			b[i] = readB();
		}
	}

    void readByA(byte b[]){
        int size = b.length;
        
        for(int i=0;i<size;i++){
            b[i] = readBy();
        }
    }

	void readSA(short b[]){
	    int size = b.length;
	    
		for(int i=0;i<size;i++){
			b[i] = readS();
		}
	}

	void readIA(int b[]){
	    int size = b.length;
	    
		for(int i=0;i<size;i++){
			b[i] = readI();
		}
	}
	
	void readLA(long b[]){
	    int size = b.length;
	    
		for(int i=0;i<size;i++){
			b[i] = readL();
		}
	}
	
	// 2개를 읽어 short 처리한다
	short readS(){
        int c1 = data[os++] & 0xff;
        int c2 = data[os++] & 0xff;
        int i = (c1<<8)  + (c2<<0);

		return (short) i;
	}
	
	// 길이와 바이트를 읽어 문자열로 리턴
	String readString() {
        int sLen = readI();
        String ret = null;
        // A length of 0 or less returns null and consumes no bytes, so an empty string written by
        // writeS reads back as null. The text is decoded with the platform default charset.
        if (sLen > 0) {
            ret = new String(data, os, sLen);
            os += sLen;
        }
	    return ret;
	}
}
