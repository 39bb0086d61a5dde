package org.fourthline.cling.model.meta;

/** Stand-in for Cling's DeviceDetails (org.fourthline.cling, not served). */
public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
