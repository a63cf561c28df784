/*
 * Carries four read-only counters from a response; no constructor assigns them, so any key missing
 * from the JSON leaves that count at 0.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MailCountData extends ExtensionData implements Serializable {
    private int MailCount;
    private int ViewedCount;
    private int DeliverCount;
    private int ChatCount;

    public int getChatCount() {
        return ChatCount;
    }

    public int getDeliverCount() {
        return DeliverCount;
    }

    public int getMailCount() {
        return MailCount;
    }

    public int getViewedCount() {
        return ViewedCount;
    }
}
