/*
 * Plain holder pairing a name with an integer count through public fields.
 */
package com.wellebex.jingyinghui.model;

public class NamedCount {
	public String name;
    public int count;
}
