/*
 * Bundles one measurement's identifiers with its app, config, device and server-selection data, to
 * be stored as a Room row and written as JSON through Gson.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.experimental.Accessors;

@Entity
@Data
@Accessors(fluent = true, chain = true)
public class PingDetailsReport {
    /**
     * Leaving this at zero on a new object lets Room generate the key on insert; without Expose,
     * it is left out of JSON when Gson excludes unexposed fields.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @Expose
    public String measurementId;
    @Expose
    public String measurementType;
    @Expose
    public App app;
    @Expose
    public Config config;
    @Expose
    public Device device;
    /**
     * Written to and read from JSON under the key serverSelection rather than the field name.
     */
    @Expose
    @SerializedName("serverSelection")
    public ServerSelectionResult serverSelectionResult;

    public boolean canEqual(Object o) {
        return o instanceof PingDetailsReport;
    }

    @Override
    public String toString() {
        return "PingDetailsReport{id=" + id + ", measurementId='" + measurementId + "', measurementType='"
                + measurementType + "', app=" + app + ", config=" + config + ", device=" + device
                + ", serverSelectionResult=" + serverSelectionResult + "}";
    }
}
