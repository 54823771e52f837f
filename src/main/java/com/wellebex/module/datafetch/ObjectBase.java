/*
 * Serializable base for objects filled from a JSON response string.
 */
package com.wellebex.module.datafetch;

import java.io.Serializable;

public abstract class ObjectBase implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public abstract void createFromResponse(String json) throws DataFetchException;
	
}
