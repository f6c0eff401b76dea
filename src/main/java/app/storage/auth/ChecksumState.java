/*
 * Holds a message digest, its algorithm name and a running byte count.
 */
package app.storage.auth;

import java.security.MessageDigest;

public final class ChecksumState {

    public MessageDigest digest;
    public String algorithmName;
    public long byteCount;
}
