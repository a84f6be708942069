package com.jieli.jl_filebrowse.util;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.List;

/**
 * Stands in for the Jieli SDK class DeviceChoseUtil: the storage the app works on (the first
 * online one; null when the device has none, as the simulated earbuds).
 */
public class DeviceChoseUtil {

    public static SDCardBean getTargetDev() {
        List<SDCardBean> online = FileBrowseManager.getInstance().getOnlineDev();
        return online.isEmpty() ? null : online.get(0);
    }
}
