package com.wellebex.jingyinghui.application.activity.self.view;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

/**
 * The type Auto push simple task.
 */
class AutoPushSimpleTask implements Runnable {
    /**
     * The View.
     */
    final FenshiView view;
    /**
     * The Packet.
     */
    final QuoteRtdAutoPacket packet;
    /**
     * The Info.
     */
    final CodeInfo info;

    /**
     * Instantiates a new Auto push simple task.
     *
     * @param stockView the stock view
     * @param packet    the packet
     * @param codeInfo  the code info
     */
    AutoPushSimpleTask(FenshiView stockView, QuoteRtdAutoPacket packet,
                       CodeInfo codeInfo) {
        this.view = stockView;
        this.packet = packet;
        this.info = codeInfo;
    }

    @Override
    public void run() {
        // packet and view.comparePacket are used without null checks, so both must be set. Only
        // the compare data is merged and no refresh is requested.
        if (packet.setAnsCodeInfo(info)) {
            view.comparePacket.updateAutoPushData(packet);
        }
    }
}
