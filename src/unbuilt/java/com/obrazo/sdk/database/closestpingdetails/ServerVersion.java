/*
 * Holds a server's major, minor and patch numbers plus a build string; fluent, chained accessors
 * let callers set values as version.major(1).minor(2).
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;

import lombok.Data;
import lombok.experimental.Accessors;

@Entity
@Data
@Accessors(fluent = true, chain = true)
public class ServerVersion {
    @Expose
    public Integer major;
    @Expose
    public Integer minor;
    @Expose
    public Integer patch;
    @Expose
    public String build;

    public boolean canEqual(Object o) {
        return o instanceof ServerVersion;
    }

    @Override
    public String toString() {
        // Lists build before the numeric parts, unlike the order in which the fields are declared.
        return "ServerVersion{build='" + build + "', major=" + major + ", minor=" + minor + ", patch=" + patch + "}";
    }
}
