package com.hummingbird.zhaoqin.platform;

/**
 * Base class of the channel platforms.
 */
public abstract class AbstractPlatform implements Platform {
}
