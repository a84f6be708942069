package com.jieli.bluetooth.bean;

/**
 * Stands in for the Jieli SDK class BleScanMessage of the RCSP generation: the advertising
 * message shown with a "device found" popup (the callback that carries it is only relayed by the
 * app; the simulated device's scan goes through com.jieli.bluetooth_connect's message).
 */
public class BleScanMessage {
}
