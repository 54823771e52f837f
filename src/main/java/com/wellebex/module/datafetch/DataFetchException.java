/*
 * Checked error carrying a numeric code, with its message also kept in extraMsg.
 */
package com.wellebex.module.datafetch;

public class DataFetchException extends Exception {
	public int code;
	public String extraMsg;
	
    public DataFetchException(int code,String errorMsg){
    	super(errorMsg);
    	this.code=code;
    	extraMsg=errorMsg;
    }
}
