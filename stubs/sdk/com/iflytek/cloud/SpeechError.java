package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (a device): a speech failure. The stand-in never fails, so
 * completion always comes with null.
 */
public class SpeechError extends Exception {
}
