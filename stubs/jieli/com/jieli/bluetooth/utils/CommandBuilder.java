package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;

/**
 * Stands in for the Jieli SDK class CommandBuilder: builds the custom command (id 255, type 2 =
 * expects a reply) that carries the app's own protocol bytes.
 */
public class CommandBuilder {

    public static CustomCmd buildCustomCmd(byte[] data) {
        return new CustomCmd(2, new CustomParam(data));
    }
}
