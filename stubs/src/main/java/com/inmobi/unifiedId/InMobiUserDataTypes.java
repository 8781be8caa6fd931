package com.inmobi.unifiedId;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the InMobi SDK's hashed user value: its hashes by name.
 */
public final class InMobiUserDataTypes {
    final Map<String, String> hashes;

    private InMobiUserDataTypes(Map<String, String> hashes) {
        this.hashes = hashes;
    }

    public static class Builder {
        private final Map<String, String> hashes = new HashMap<>();

        public Builder md5(String md5) {
            hashes.put("md5", md5);
            return this;
        }

        public Builder sha1(String sha1) {
            hashes.put("sha1", sha1);
            return this;
        }

        public Builder sha256(String sha256) {
            hashes.put("sha256", sha256);
            return this;
        }

        public InMobiUserDataTypes build() {
            return new InMobiUserDataTypes(hashes);
        }
    }
}
