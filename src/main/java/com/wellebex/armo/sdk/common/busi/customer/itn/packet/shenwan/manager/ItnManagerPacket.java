/*
 * Base for the manager packets: both constructors give the packet sub-system number 1001, by
 * parsing then setting it, or by passing it upward.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class ItnManagerPacket extends TablePacket{

    /**
     * @param pkgData
     * 根据应答包数据创建包对象
     */
    public ItnManagerPacket(byte [] pkgData){
        super(pkgData);
        setSubSystemNo(1001);
    }

    /**
     * 创建请求包对象
     */
    public ItnManagerPacket(int functionId) {
        super(1001, functionId);

    }

}
