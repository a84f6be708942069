package com.jieli.jl_rcsp.model;

/**
 * Stands in for the Jieli SDK class RecordState: the state of a voice recording on the device
 * (the app only imports the type; the simulated earbuds record nothing).
 */
public class RecordState {
}
