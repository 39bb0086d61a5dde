/*
 * Plain holder pairing a Cling Device with its display name and model text.
 */
package com.jaldavan.common.contract;

import org.fourthline.cling.model.meta.Device;

public class DeviceViewModel extends BaseCustomViewModel {
    public String deviceName;
    public String deviceModel;
    public Device device;
}
