/*
 * Base for these stock trade packets, fixing subsystem number 1000 in both its request and reply
 * constructors.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class ItnStockTradePacket extends TablePacket
{


    public ItnStockTradePacket(byte[] buffer)
    {
        super(buffer);
        setSubSystemNo(1000);
    }

    public ItnStockTradePacket( int aFuncNo )
    {
        super(1000, aFuncNo);

    }


}
