package com.wellebex.jingyinghui.application.activity.self.view;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

/**
 * The type Auto push update task.
 */
class AutoPushUpdateTask implements Runnable {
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
     * Instantiates a new Auto push update task.
     *
     * @param stockView the stock view
     * @param packet    the packet
     * @param codeInfo  the code info
     */
    AutoPushUpdateTask(FenshiView stockView, QuoteRtdAutoPacket packet,
                       CodeInfo codeInfo) {
        this.view = stockView;
        this.packet = packet;
        this.info = codeInfo;
    }

    @Override
    public void run() {
        // Applies only when the push carries info. isLead chooses which packet is merged, and the
        // other packet is left untouched even if it is set.
        if (packet != null && info!= null && packet.setAnsCodeInfo(info)) {
            if (view.isLead && null != view.leadTrendPacket) {
                view.leadTrendPacket.updateAutoPushData(packet);
                // Re-selects info on the packet after merging, before dataCount is read from it.
                view.leadTrendPacket.setAnsCodeInfo(info);
                // dataCount follows the merged size so the redraw covers the new points.
                view.dataCount = view.leadTrendPacket.getDataSize();
                view.refresh();
            }else if(!view.isLead && null != view.trendPacket){
                view.trendPacket.updateAutoPushData(packet);
                view.trendPacket.setAnsCodeInfo(info);
                view.dataCount = view.trendPacket.getDataSize();
                view.refresh();
            }

        }
    }
}
