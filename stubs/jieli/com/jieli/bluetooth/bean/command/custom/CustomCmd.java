package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.CustomParam;

/**
 * Stands in for the Jieli SDK class CustomCmd: the custom command (id 255) carrying the app's
 * own protocol bytes in a CustomParam.
 */
public class CustomCmd extends CommandBase {

    public CustomCmd(int type, CustomParam param) {
        super(255, type);
        this.param = param;
    }

    @Override
    public CustomParam getParam() {
        return (CustomParam) param;
    }

    public void setParam(CustomParam param) {
        this.param = param;
    }
}
