/*
 * Implements ProfileStore by forwarding each call to a boundary object. Every method first checks
 * m_2.g and throws m_2.a() if it is not allowed, so nothing reaches the boundary without that
 * flag. Profiles come back as InvocationHandler objects. Each one is turned into a
 * ProfileBoundaryInterface proxy and wrapped in a new object on every call, so repeated lookups
 * return different wrappers.
 */
package androidx.webkit.internal;

import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class ProfileStoreAdapter implements ProfileStore {
    public static ProfileStoreAdapter instance;
    public final ProfileStoreBoundaryInterface boundary;
    public ProfileStoreAdapter(ProfileStoreBoundaryInterface provider) {
        this.boundary = provider;
    }
    @Override
    public final List getAllProfileNames() {
        if (!m_2.g.isAllowed()) {
            throw m_2.a();
        }
        return this.boundary.getAllProfileNames();
    }
    @Override
    public final androidx.webkit.a getProfile(String profileName) {
        if (!m_2.g.isAllowed()) {
            throw m_2.a();
        }
        InvocationHandler publicProfile = this.boundary.getProfile(profileName);
        // A null handler from the boundary means no profile has that name, so null is returned
        // instead of a wrapper.
        return publicProfile != null ? new com.google.firebase.platforminfo.c_2(16, (ProfileBoundaryInterface) org.chromium.support_lib_boundary.util.a.a(ProfileBoundaryInterface.class, publicProfile)) : null;
    }
    @Override
    public final androidx.webkit.a getOrCreateProfile(String profileName) {
        if (!m_2.g.isAllowed()) {
            throw m_2.a();
        }
        // Unlike getProfile, the handler is wrapped without a null check.
        return new com.google.firebase.platforminfo.c_2(16, (ProfileBoundaryInterface) org.chromium.support_lib_boundary.util.a.a(ProfileBoundaryInterface.class, this.boundary.getOrCreateProfile(profileName)));
    }
    @Override
    public final boolean deleteProfile(String profileName) {
        if (!m_2.g.isAllowed()) {
            throw m_2.a();
        }
        return this.boundary.deleteProfile(profileName);
    }
}
