package com.jieli.bluetooth.bean;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;

/**
 * Stands in for the Jieli SDK class DeviceStatus: what the SDK keeps about one connected device,
 * here its last settings answer.
 */
public class DeviceStatus {
    private final ADVInfoResponse advInfo;

    public DeviceStatus(ADVInfoResponse advInfo) {
        this.advInfo = advInfo;
    }

    public ADVInfoResponse getADVInfo() {
        return advInfo;
    }
}
