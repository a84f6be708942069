package com.jieli.jl_audio_decode.exceptions;

/**
 * Stands in for the Jieli SDK class OpusException: the OPUS decoder could not be set up or used.
 */
public class OpusException extends Exception {
    public OpusException(String message) {
        super(message);
    }
}
