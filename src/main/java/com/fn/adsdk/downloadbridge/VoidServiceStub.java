/*
 * Binder stub that runs a local VoidService when the remote side invokes run, so a local task can
 * cross the binder as a VoidCallback.
 */
package com.fn.adsdk.downloadbridge;

import com.fn.adsdk.aidl.VoidCallback;
import com.fn.adsdk.aidl.VoidService;

public final class VoidServiceStub extends VoidCallback.VoidCallbackStub {

    public final VoidService service;

    public VoidServiceStub(VoidService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.run();
    }
}
