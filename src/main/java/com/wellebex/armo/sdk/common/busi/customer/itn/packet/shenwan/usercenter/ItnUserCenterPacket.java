/*
 * Base for the user-center packets. A parsed packet gets subsystem number 1 through
 * setSubSystemNo, and a new packet passes 1 together with the function ID to TablePacket.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.usercenter;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class ItnUserCenterPacket extends TablePacket {

    public ItnUserCenterPacket(byte[] src) {
        super(src);
        setSubSystemNo(1);
    }

    public ItnUserCenterPacket(int functionId) {
        super(1, functionId);
    }

}
