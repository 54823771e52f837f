/*
 * Empty serializable base type with a fixed serialVersionUID.
 */
package com.wellebex.jingyinghui.ta.common;

import java.io.Serializable;

public class TABaseEntity implements Serializable {

    private static final long serialVersionUID = -7995717179024306707L;

}
