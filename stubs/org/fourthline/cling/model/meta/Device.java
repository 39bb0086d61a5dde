package org.fourthline.cling.model.meta;

/** Stand-in for Cling's UPnP Device (org.fourthline.cling, not served): a name and its details. */
public class Device<DI, D, S> {
    private final DeviceDetails details;
    private final String displayString;

    public Device(DeviceDetails details, String displayString) {
        this.details = details;
        this.displayString = displayString;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public String getDisplayString() {
        return displayString;
    }
}
