/*
 * Owns a response body source and closes it through AutoCloseable, so try-with-resources releases
 * it. Equality, hashing and text all come from the source.
 */
package coil3.network;

import java.io.IOException;

import okio.k_2;

public final class SourceResponseBody implements AutoCloseable {
    public final k_2 source;

    public SourceResponseBody(k_2 source) {
        this.source = source;
    }

    @Override // java.lang.AutoCloseable
    public final void close() throws IOException {
        this.source.close();
    }

    /**
     * Has no identity shortcut: two bodies are equal whenever their sources are equal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof SourceResponseBody)) {
            return false;
        }
        k_2 other = ((SourceResponseBody) obj).source;
        return this.source.equals(other);
    }

    public final int hashCode() {
        return this.source.hashCode();
    }

    public final String toString() {
        return "SourceResponseBody(source=" + this.source + ')';
    }
}
