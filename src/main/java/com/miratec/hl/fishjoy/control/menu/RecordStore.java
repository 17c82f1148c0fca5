/*
 * Mimics a record-store API by keeping each record in an app-private file named store name plus
 * record id, reached through AndMobAds.rateContext, which must be set before any read or write.
 * The store name lives in the static dbName, so each openRecordStore call points every instance at
 * the newest name. put and getByteArray frame each file as key, length and bytes, and setRecord
 * and getRecord map numeric ids onto those keys.
 */
package com.miratec.hl.fishjoy.control.menu;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordStore{
	/**
	 * Shared by all instances, and replaced by the first openRecordStore call.
	 */
	public  static String  dbName =  "DB_Android_fishjoy";
	
	/**
	 * Always returns a new instance and sets dbName to the given name.
	 */
	public static RecordStore  openRecordStore(String recordStoreName,boolean createIfNecessary){ 
		RecordStore rs = new RecordStore();
		dbName = recordStoreName;
		return rs;
	}
	/**
	 * Returns null when the record's file is missing or too short.
	 */
	public byte[]  getRecord(int recordId){ 		
		return getByteArray(String.valueOf(recordId));
	}
	
	
	/**
	 * Copies only numBytes from offset, so callers may pass a larger buffer. Offsets out of range
	 * make arraycopy throw.
	 */
	public void  setRecord(int recordId,byte[] buffer,int offset, int numBytes){		
		byte[] value = new byte[numBytes];	  	
    	System.arraycopy(buffer, offset, value, 0, numBytes);
    	put(String.valueOf(recordId),value);
	}
	
	
	public int getNumRecords(){ 
		return 2;
		
	}
	
	
	public int addRecord(byte[] buffer,int offset, int numBytes){ 
		return numBytes;
	}

	public void closeRecordStore(){ 

	}

	/**
	 * Takes a full path, not a name under the private files area. Returns true only for an
	 * existing regular file that deletes, and prints the result either way.
	 */
	public static boolean deleteFile(String rms) {
	    File file = new File(rms);
	    if (file.isFile() && file.exists() && file.delete()) {
        	System.out.println("删除单个文件" + rms + "成功！");
        	return true;       
        }else{
        	System.out.println("删除单个文件" + rms + "失败！");
            return false;
        }     	    
	}

	/**
	 * Reads in 1 KB chunks until end of stream. On failure it returns what was read so far, which
	 * is an empty array when the file is missing.
	 */
	public byte[] fileRead( String file ) {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	byte[] buffer = new byte[ 1024 ];
    	try {
    		FileInputStream fis = AndMobAds.rateContext.openFileInput( file );
    		while( true )
    		{
    			int len = fis.read( buffer );
    			if( len == -1 )break;
    			baos.write( buffer, 0, len );
    		}
    		fis.close( );
    	} catch( IOException e ) {
    		e.printStackTrace( );
    	}
        return baos.toByteArray( );
	}


    /**
     * MODE_PRIVATE replaces any earlier content, and finally closes the stream even if the write
     * throws.
     */
    public void write( String file, byte[] msg ) throws IOException {
        FileOutputStream stream = AndMobAds.rateContext.openFileOutput( file, Context.MODE_PRIVATE );
        try {
            stream.write( msg );
            stream.flush( );
        } finally {
            stream.close( );
        }
	}	
    
    /**
     * Writes the key via writeUTF (a 2-byte length, then its bytes), then a 4-byte length, then
     * the value. Example: key "1" with value {1} gives 2+1+4+1 = 8 bytes in file dbName+"1". A
     * null value throws before any file is touched, and an I/O failure returns false.
     */
    public boolean put(String key, byte[] value){
    	 if (value == null){
             throw new NullPointerException();
         }
    	 boolean bSaveOk = false;
         try{
             ByteArrayOutputStream bout = new ByteArrayOutputStream();
             DataOutputStream dout = new DataOutputStream(bout);
             dout.writeUTF(key);
             dout.writeInt(value.length);
             dout.write(value, 0, value.length);
             byte[] data = bout.toByteArray();
             write(dbName+key,data);       
             bSaveOk = true;
     	}catch(Exception e){
     		bSaveOk = false;
     		e.printStackTrace();
     	}
     	return bSaveOk;
    }

    /**
     * Skips the stored key without checking it, then reads the length and that many bytes. An
     * empty or short file throws EOFException, which is caught and yields null.
     */
    public byte[] getByteArray(String key){  
    	try{
    	   DataInputStream din = new DataInputStream(new ByteArrayInputStream(fileRead(dbName+key)));
    	   din.readUTF();
    	   int length = din.readInt();
           byte[] data = new byte[length];
           din.read(data);
           din.close();
           return data;
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return null;
    }


}
