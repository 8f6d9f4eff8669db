package net.privovik.sushitycoonlite;

import android.content.Context;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;

// (환경)정보를 파일에 저장하기 위한 클래스
public class SFileWrite {    
    
    // 컨텍스트
    Context context;
    
    // 생성자 함수
    public SFileWrite(Context CT) {
        context = CT;
    }
	
	// 출력 스트림 객체 생성
	FileOutputStream fouts = null;
	
	// Byte 객체 타입 멤버 개체(변수)
	// Byte 타입 처리를 위한 연산류
	byte[] data = null;
	
	// 데이터의 길이와 위치
	int len,pos,os;
	
	int count;
	
    // 저장될 파일의 위치
    String sdpath = Environment.getDataDirectory().getAbsolutePath();

    // 해당 파일에 대한 준비
    public boolean wOpenF(String f) throws IOException {    
        boolean fineFlag;
        
        try {
            // 주어진 파일의 경로로 출력스트림 생성
            fouts = context.openFileOutput(f,
                    Context.MODE_PRIVATE);
            
            fineFlag = true;
        } catch (Exception e) {
            // On failure fouts stays null and the caller gets false.
            e.printStackTrace();
            fineFlag = false;
        }
        return fineFlag;
    }
	    
	// 작업 완료한 후의 출력 스트림 닫기
	void close() throws Exception {
		if (fouts != null) fouts.close();
		if (data!=null) data=null;
	}

	// int 타입 데이터 처리하기
	void setInt (int i, int off) {
	    // data is never allocated in this class, so callers must set it before calling this.
	    data[off+0]=(byte) ((i>>>24)&0xff);
	    data[off+1]=(byte) ((i>>>16)&0xff);
	    data[off+2]=(byte) ((i>>>8)&0xff);
	    data[off+3]=(byte) ((i>>>0)&0xff);
	}

	// data 배열을 파일에 쓴다
	void writeData () throws Exception{
	    fouts.write(data, 0, data.length);		
	}

	// boolean 타입 처리을 위한 연산류
	void writeB (boolean b) throws Exception {
	    
	    // Writes one byte, 1 or 0, to match readB.
	    byte[] a = new byte[1];
	    if (b == true){
	        // boolean으로 true 를 선언
	        a[0]=0x01;
        } else {
            a[0]=0x00;
        }
		fouts.write(a,0,1);
	}
    
    // 1바이트 쓰기
    void writeBy (byte b) throws Exception {
        
        byte[] a = new byte[1];
        a[0] = b;
        fouts.write(a,0,1);
    }

	// integer 타입 처리를 위한 연산류
	void writeI (int i) throws Exception {

	    // int < (24) < (16) < (8) < 0 << 연산을 해서 해당 값을 가져온다.
	    byte[] w = new byte[4];
	    // Writes big-endian, with the most significant byte first, to mirror SFileRead.readI. For
	    // example, 258 becomes 00 00 01 02.
	    w[0]=(byte) ((i>>>24)&0xff);
        w[1]=(byte) ((i>>>16)&0xff);
        w[2]=(byte) ((i>>>8)&0xff);
        w[3]=(byte) ((i>>>0)&0xff);
	    fouts.write(w,0,4);
	}
	
	// 16비트 short 타입 정수 처리를 위한 연산류
	void writeS (short i) throws Exception {
	    byte[] w = new byte[2];
	    w[0]=(byte) ((i>>>8)&0xff);
	    w[1]=(byte) ((i>>>0)&0xff);
		fouts.write(w,0,2);
	}
	
	// Long 타입 정수 처리를 위한 연산류
	void writeL (long i) throws Exception {
        byte[] w = new byte[8];
        w[0]=(byte) ((i>>>56)&0xff);
        w[1]=(byte) ((i>>>48)&0xff);
        w[2]=(byte) ((i>>>40)&0xff);
        w[3]=(byte) ((i>>>32)&0xff);
        w[4]=(byte) ((i>>>24)&0xff);
        w[5]=(byte) ((i>>>16)&0xff);
        w[6]=(byte) ((i>>>8)&0xff);
        w[7]=(byte) ((i>>>0)&0xff);
		fouts.write(w,0,8);
	}
	
	// boolean 타입 처리를 위한 연산류
	void writeBA (boolean[] b) throws Exception {
	    
	    int size = b.length;
		byte[] a = new byte[size];
		for(int i = 0; i < size; i++ ){
			if(b[i]==true){
				// boolean[i] 값이 true 라면
			    a[i] = 0x01;
			}
			else{
				// boolean[i] 값이 false 라면
			    a[i]=0x00;
			}
		}
		fouts.write(a,0,size);
	}

	// byte 타입 처리를 위한 연산류
    void writeByA (byte[] b) throws Exception {
        
        int size = b.length;
        byte[] a = new byte[size];
        for(int i = 0; i < size; i++ ){
            a[i] = b[i];
        }
        fouts.write(a,0,size);
    }
	
	// short 타입 정수 처리를 위한 연산류
	void writeSA (short[] b) throws Exception {
	    
	    // Each short takes 2 bytes. No length prefix is written, so the reader must know the array
	    // size.
	    int size = b.length;
	    int len = size*2;
		byte[] w = new byte[len];
		for(int i = 0; i <size; i++ ){
		    w[i*2]= (byte) ((b[i]>>>8)&0xff);
	        w[i*2+1]= (byte) ((b[i]>>>0)&0xff);
		}
		fouts.write(w, 0, len);
	}

	/**
	 * Writes 4 bytes per element big-endian, with no count. For example, an 8-element array takes
	 * 32 bytes.
	 */
	void writeIA (int[] b) throws Exception {
	    
	    int size = b.length;
	    int len = size*4;
	    byte[] w = new byte[len];
	    for(int i = 0; i <size; i++ ){
            w[i*4]= (byte) ((b[i]>>>24)&0xff);
            w[i*4+1]= (byte) ((b[i]>>>16)&0xff);
            w[i*4+2]= (byte) ((b[i]>>>8)&0xff);
            w[i*4+3]= (byte) ((b[i]>>>0)&0xff);
        }
        fouts.write(w, 0, len);		
	}
	
	void writeLA (long[] b) throws Exception {
	    
	    int size = b.length;
	    int len = size*8;
        byte[] w = new byte[len];
        for(int i = 0; i <size; i++ ){
            w[i*8]= (byte) ((b[i]>>>56)&0xff);
            w[i*8+1]= (byte) ((b[i]>>>48)&0xff);
            w[i*8+2]= (byte) ((b[i]>>>40)&0xff);
            w[i*8+3]= (byte) ((b[i]>>>32)&0xff);
            w[i*8+4]= (byte) ((b[i]>>>24)&0xff);
            w[i*8+5]= (byte) ((b[i]>>>16)&0xff);
            w[i*8+6]= (byte) ((b[i]>>>8)&0xff);
            w[i*8+7]= (byte) ((b[i]>>>0)&0xff);
        }
        fouts.write(w, 0, len);        
	}
	
	// 문자열, 인코딩 처리 (길이를 먼저 쓴다)
	void writeS(String m) throws Exception {
		// null and "" both write a length of 0 and no bytes. The bytes use the platform default
		// charset, and the length counts bytes, not characters.
		if ( m!=null && !"".equals(m) ) {
			byte[] data = m.getBytes();
			int len = data.length;
			writeI(len);
			fouts.write(data, 0, len);
		}else
			writeI(0);
	}	
}
