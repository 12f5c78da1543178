/*
 * Moves the first ad source in its array from the manager's waiting pool to the requesting pool,
 * then starts a request for it. Nothing happens if the manager is paused or the source is no
 * longer waiting.
 */
package com.fn.adsdk.loader;

import com.fn.adsdk.config.model.AdConfig;

public final class DefaultAdSourceLoader implements Runnable {
    public final AdRequestManager manager;
    public final AdConfig[] adSources;

    public DefaultAdSourceLoader(AdRequestManager manager, AdConfig[] adSources) {
        this.manager = manager;
        this.adSources = adSources;
    }

    @Override
    public final void run() {
        AdRequestManager.printStatus(this.manager);
        String startMessage = "addDefaultAdSourceToRequestingPool: startLoadDefaultAdSource:" + this.adSources[0].name + "--content:" + this.adSources[0].content;
        // This check stops a paused manager, or a source already taken from the waiting pool, from
        // starting a second request.
        if (this.manager.paused || !this.manager.waitingSources.contains(this.adSources[0])) {
            return;
        }
        this.manager.waitingSources.remove(this.adSources[0]);
        this.manager.requestingSources.add(this.adSources[0]);
        AdRequestManager.printStatus(this.manager);
        String statusMessage = "addDefaultAdSourceToRequestingPool:start to request: waiting size:" + this.manager.waitingSources.size() + "; requesting size:" + this.manager.requestingSources.size();
        AdRequestManager.startRequest(this.manager, this.adSources[0], true, false, false);
    }
}
