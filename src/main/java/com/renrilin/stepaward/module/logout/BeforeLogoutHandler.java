package com.renrilin.stepaward.module.logout;

/**
 * The handler the ad SDK runs before a logout (handed to it in the ad params).
 */
public class BeforeLogoutHandler {
}
