/*
 * Holds the result of pinging one server: latency, jitter, remote IP, success flag, server version
 * and the individual ping samples, with Gson writing only the fields marked for exposure.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Entity
@Data
@Accessors(fluent = true, chain = true)
public class ClosestPingDetails {
    @Expose
    public Integer server;
    @Expose
    public Double latency;
    @Expose
    public Double jitter;
    @Expose
    public String remoteIp;
    @Expose
    public boolean success;
    @Expose
    public ServerVersion serverVersion;
    @Expose
    public List<Double> pings;
    @Expose
    public boolean forcePingSelect;

    /**
     * Lombok's generated equals calls this on the other object so that comparison stays symmetric;
     * it accepts any ClosestPingDetails, including subclasses.
     */
    public boolean canEqual(Object o) {
        return o instanceof ClosestPingDetails;
    }

    @Override
    public String toString() {
        return "ClosestPingDetails{server=" + server + ", latency=" + latency + ", jitter=" + jitter
                + ", remoteIp='" + remoteIp + "', success=" + success + ", serverVersion=" + serverVersion
                + ", pings=" + pings + ", forcePingSelect=" + forcePingSelect + "}";
    }
}
