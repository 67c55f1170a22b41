/*
 * Fluent builder that assembles an Android WifiConfiguration from an SSID, a password and a
 * security mode. Each setter stores one value and returns the builder so calls can be chained.
 * build() creates the configuration, sets the SSID, marks it enabled, and lets applySecurity fill
 * in key management and the key fields for the chosen mode. The plain setters wrap their value in
 * double quotes, while the raw setters store it as given.
 */
package com.teltatix.sdk.util;

import android.net.wifi.WifiConfiguration;


public class WifiConfigurationBuilder {
    
    public static enum SecurityMode {
        OPEN,
        WEP,
        PSK;
    }
    
    private String ssid;
    private String password;
    private SecurityMode securityMode;
    
    private void applySecurity(WifiConfiguration config) {
        // Switching on a null enum throws NullPointerException, so setSecurityMode must be called
        // before build().
        switch (this.securityMode) {
        case OPEN:
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            break;
        case WEP:
            // WEP puts the password in key slot 0 and selects that slot for sending; key
            // management stays NONE, the same as for an open network.
            config.wepKeys[0] = this.password;
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            break;
        case PSK:
            // For PSK the password goes into preSharedKey, and WPA_PSK is the only key management
            // bit this method sets.
            config.preSharedKey = this.password;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            break;
        }
    }
    
    public WifiConfiguration build() {
        WifiConfiguration result = new WifiConfiguration();
        result.SSID = this.ssid;
        result.status = WifiConfiguration.Status.ENABLED;
        applySecurity(result);
        
        return result;
    }
    
    public WifiConfigurationBuilder setPassword(String password) {
        // Adds quote marks, so setPassword("abc") stores "\"abc\"".
        this.password = "\"" + password + "\"";
        return this;
    }
    
    /**
     * Stores the value unchanged, unlike setPassword, which puts it between quote
     * marks.
     */
    public WifiConfigurationBuilder setRawPassword(String password) {
        this.password = password;
        return this;
    }
    
    public WifiConfigurationBuilder setRawSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }
    
    public WifiConfigurationBuilder setSecurityMode(SecurityMode securityMode) {
        this.securityMode = securityMode;
        return this;
    }
    
    public WifiConfigurationBuilder setSsid(String ssid) {
        // Adds quote marks in the same way as setPassword, so "home" is stored as "\"home\"".
        this.ssid = "\"" + ssid + "\"";
        return this;
    }
}
