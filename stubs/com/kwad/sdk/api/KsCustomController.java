/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

/** What the app lets the SDK read; the stand-in reads nothing. */
public abstract class KsCustomController {
    public boolean canUseNetworkState() {
        return true;
    }
}
