// Stand-in for the Pangle (openadsdk) download callback interface a
// (com.bytedance.sdk.openadsdk.downloadnew.a.a): whether the host's download side is ready.
package com.bytedance.sdk.openadsdk.downloadnew.a.a;

public interface a {

    boolean isReady();
}
