/*
 * Base for packets in subsystem 5001: both constructors fix that subsystem number, one for parsed
 * bytes and one for a new function number.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class ItnCircleCloudPacket extends TablePacket{

    public ItnCircleCloudPacket(byte[] message) {
        super(message);
        setSubSystemNo(5001);
    }

    public ItnCircleCloudPacket(int functionid) {
        super(5001,functionid);
    }
}
